// Stand-in for the TSDB module's DTO DataResponseDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.data;

public class DataResponseDTO {
  private ResponseData grpData;

  public ResponseData getGrpData() {
    return grpData;
  }

  public void setGrpData(ResponseData grpData) {
    this.grpData = grpData;
  }
}
