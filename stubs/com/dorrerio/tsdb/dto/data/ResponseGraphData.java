// Stand-in for the TSDB module's DTO ResponseGraphData, which is not in this repository.
package com.dorrerio.tsdb.dto.data;

import java.util.List;

public class ResponseGraphData {
  private List<ResponseMetricData> data;

  public List<ResponseMetricData> getData() {
    return data;
  }

  public void setData(List<ResponseMetricData> data) {
    this.data = data;
  }
}
