// Stand-in for the TSDB module's DTO HierarchicalRequestDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.hierarchical;

public class HierarchicalRequestDTO {
  private int opType;

  public int getOpType() {
    return opType;
  }

  public void setOpType(int opType) {
    this.opType = opType;
  }
}
