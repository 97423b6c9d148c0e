// Stand-in for the TSDB module's DTO SubjectContext, which is not in this repository.
package com.dorrerio.tsdb.dto.common;

import java.util.List;

public class SubjectContext {
  private List<SubjectTags> tags;

  public List<SubjectTags> getTags() {
    return tags;
  }

  public void setTags(List<SubjectTags> tags) {
    this.tags = tags;
  }
}
