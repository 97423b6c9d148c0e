// Stand-in for the TSDB module's client of the TSDB server (not rebuilt): each call answers with the response last put in for it.
package com.dorrerio.tsdb.adapter;

import com.dorrerio.tsdb.dto.data.DataContextRequestDTO;
import com.dorrerio.tsdb.dto.data.DataResponseDTO;
import com.dorrerio.tsdb.dto.derivedsubject.DerivedSubjectReqDTO;
import com.dorrerio.tsdb.dto.hierarchical.HierarchicalRequestDTO;
import com.dorrerio.tsdb.dto.hierarchical.HierarchicalResponseDTO;
import com.dorrerio.tsdb.dto.metadata.MetaDataRequestDTO;
import com.dorrerio.tsdb.dto.metadata.MetaDataResponseDTO;
import com.dorrerio.tsdb.dto.tree.TreeRequestDTO;
import com.dorrerio.tsdb.dto.tree.TreeResponseDTO;

public class TSDBAdapter {
  private static HierarchicalResponseDTO hierarchicalResponse;
  private static HierarchicalResponseDTO derivedSubjectResponse;
  private static MetaDataResponseDTO metaDataResponse;
  private static TreeResponseDTO treeResponse;
  private static DataResponseDTO dataResponse;

  public HierarchicalResponseDTO getHierarchicalDTO(HierarchicalRequestDTO reqDTO) {
    return hierarchicalResponse;
  }

  public HierarchicalResponseDTO getDerivedSubjectDTO(DerivedSubjectReqDTO reqDTO) {
    return derivedSubjectResponse;
  }

  public MetaDataResponseDTO getMetaDataDTO(MetaDataRequestDTO reqDTO) {
    return metaDataResponse;
  }

  public TreeResponseDTO getTreeDTO(TreeRequestDTO reqDTO) {
    return treeResponse;
  }

  public DataResponseDTO getDataDTO(DataContextRequestDTO reqDTO, int max_retry, long recovery_timeout) {
    return dataResponse;
  }

  public static void setHierarchicalResponse(HierarchicalResponseDTO response) {
    hierarchicalResponse = response;
  }

  public static void setDerivedSubjectResponse(HierarchicalResponseDTO response) {
    derivedSubjectResponse = response;
  }

  public static void setMetaDataResponse(MetaDataResponseDTO response) {
    metaDataResponse = response;
  }

  public static void setTreeResponse(TreeResponseDTO response) {
    treeResponse = response;
  }

  public static void setDataResponse(DataResponseDTO response) {
    dataResponse = response;
  }
}
