// Stand-in for the TSDB module's DTO DataContextRequestDTO, which is not in this repository.
package com.dorrerio.tsdb.dto.data;

public class DataContextRequestDTO {
}
