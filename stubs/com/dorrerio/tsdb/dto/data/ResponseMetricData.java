// Stand-in for the TSDB module's DTO ResponseMetricData, which is not in this repository.
package com.dorrerio.tsdb.dto.data;

import com.dorrerio.tsdb.dto.common.SubjectContext;

public class ResponseMetricData {
  private SubjectContext subject;

  public SubjectContext getSubject() {
    return subject;
  }

  public void setSubject(SubjectContext subject) {
    this.subject = subject;
  }
}
