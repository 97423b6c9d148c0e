// Stand-in for the TSDB module's DTO HierarchicalNodeDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.hierarchical;

import java.util.List;

public class HierarchicalNodeDTO {
  private String metadata;
  private String vector;
  private List<String> vectorList;

  public String getMetadata() {
    return metadata;
  }

  public void setMetadata(String metadata) {
    this.metadata = metadata;
  }

  public String getVector() {
    return vector;
  }

  public void setVector(String vector) {
    this.vector = vector;
  }

  public List<String> getVectorList() {
    return vectorList;
  }

  public void setVectorList(List<String> vectorList) {
    this.vectorList = vectorList;
  }
}
