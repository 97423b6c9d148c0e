// Stand-in for the TSDB module's DTO HierarchicalResponseDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.hierarchical;

import java.util.List;

public class HierarchicalResponseDTO {
  private List<HierarchicalNodeDTO> hierarchy;

  public List<HierarchicalNodeDTO> getHierarchy() {
    return hierarchy;
  }

  public void setHierarchy(List<HierarchicalNodeDTO> hierarchy) {
    this.hierarchy = hierarchy;
  }
}
