// Stand-in for the TSDB module's DTO SubjectTags, which is not in this repository.
package com.dorrerio.tsdb.dto.common;

public class SubjectTags {
  private String key;
  private String value;
  private String sName;
  private String sMeta;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getsName() {
    return sName;
  }

  public void setsName(String sName) {
    this.sName = sName;
  }

  public String getsMeta() {
    return sMeta;
  }

  public void setsMeta(String sMeta) {
    this.sMeta = sMeta;
  }
}
