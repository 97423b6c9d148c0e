// Stand-in for the TSDB module's DTO MetaDataCtx, which is not in this repository.
package com.dorrerio.tsdb.dto.metadata;

import com.dorrerio.tsdb.dto.common.SubjectTags;
import java.util.List;

public class MetaDataCtx {
  private List<SubjectTags> subject;

  public List<SubjectTags> getSubject() {
    return subject;
  }

  public void setSubject(List<SubjectTags> subject) {
    this.subject = subject;
  }
}
