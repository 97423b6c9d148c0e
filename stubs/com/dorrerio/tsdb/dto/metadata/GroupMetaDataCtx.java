// Stand-in for the TSDB module's DTO GroupMetaDataCtx, which is not in this repository.
package com.dorrerio.tsdb.dto.metadata;

import java.util.ArrayList;
import java.util.List;

public class GroupMetaDataCtx {
  private List<MetaDataCtx> mdata = new ArrayList<MetaDataCtx>();

  public List<MetaDataCtx> getMdata() {
    return mdata;
  }

  public void setMdata(List<MetaDataCtx> mdata) {
    this.mdata = mdata;
  }
}
