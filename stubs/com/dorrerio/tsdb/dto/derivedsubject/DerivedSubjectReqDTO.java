// Stand-in for the TSDB module's DTO DerivedSubjectReqDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.derivedsubject;

public class DerivedSubjectReqDTO {
  private int opType;

  public int getOpType() {
    return opType;
  }

  public void setOpType(int opType) {
    this.opType = opType;
  }
}
