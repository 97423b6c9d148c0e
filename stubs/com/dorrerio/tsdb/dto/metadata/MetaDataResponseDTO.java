// Stand-in for the TSDB module's DTO MetaDataResponseDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.metadata;

import java.util.List;

public class MetaDataResponseDTO {
  private List<GroupMetaDataCtx> grpMetaData;

  public List<GroupMetaDataCtx> getGrpMetaData() {
    return grpMetaData;
  }

  public void setGrpMetaData(List<GroupMetaDataCtx> grpMetaData) {
    this.grpMetaData = grpMetaData;
  }
}
