// Stand-in for the TSDB module's DTO TreeNodeStructure, which is not in this repository.
package com.dorrerio.tsdb.dto.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNodeStructure {
  private String name;
  private List<TreeNodeStructure> children = new ArrayList<TreeNodeStructure>();
  private List<TreeNodeStructure> chilrenFullData = new ArrayList<TreeNodeStructure>();

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List<TreeNodeStructure> getChildren() {
    return children;
  }

  public void setChildren(List<TreeNodeStructure> children) {
    this.children = children;
  }

  public List<TreeNodeStructure> getChilrenFullData() {
    return chilrenFullData;
  }

  public void setChilrenFullData(List<TreeNodeStructure> chilrenFullData) {
    this.chilrenFullData = chilrenFullData;
  }
}
