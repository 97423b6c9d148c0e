// Stand-in for the TSDB module's DTO MetaDataRequestDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.metadata;

public class MetaDataRequestDTO {
}
