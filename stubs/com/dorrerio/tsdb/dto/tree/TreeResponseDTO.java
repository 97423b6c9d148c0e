// Stand-in for the TSDB module's DTO TreeResponseDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.tree;

import java.util.List;

public class TreeResponseDTO {
  private List<TreeNodeStructure> tree;
  private List<TreeNodeStructure> treeFullData;

  public List<TreeNodeStructure> getTree() {
    return tree;
  }

  public void setTree(List<TreeNodeStructure> tree) {
    this.tree = tree;
  }

  public List<TreeNodeStructure> getTreeFullData() {
    return treeFullData;
  }

  public void setTreeFullData(List<TreeNodeStructure> treeFullData) {
    this.treeFullData = treeFullData;
  }
}
