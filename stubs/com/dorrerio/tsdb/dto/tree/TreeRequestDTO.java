// Stand-in for the TSDB module's DTO TreeRequestDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.tree;

import com.dorrerio.tsdb.dto.common.SubjectContext;

public class TreeRequestDTO {
  private SubjectContext subject;
  private int opType;

  public SubjectContext getSubject() {
    return subject;
  }

  public void setSubject(SubjectContext subject) {
    this.subject = subject;
  }

  public int getOpType() {
    return opType;
  }

  public void setOpType(int opType) {
    this.opType = opType;
  }
}
