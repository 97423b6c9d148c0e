/*
 * Wraps a TSDBAdapter so that hierarchical, derived-subject, metadata, tree and data responses
 * pass through tier filtering before they are returned. Each public call first fetches from the
 * adapter and logs the raw result. It then prunes entries whose tier name the current user may not
 * see, using PrivilegesUtility.checkTierCapability, which resolves the user from the request
 * header context. Filtering mostly replaces lists on the response object in place. An exception
 * during filtering is logged, and the response is returned as it stood at that point.
 */
package com.dorrerio.tier.filter;

import com.dorrerio.tsdb.adapter.TSDBAdapter;
import com.dorrerio.tsdb.dto.common.SubjectContext;
import com.dorrerio.tsdb.dto.common.SubjectTags;
import com.dorrerio.tsdb.dto.data.DataContextRequestDTO;
import com.dorrerio.tsdb.dto.data.DataResponseDTO;
import com.dorrerio.tsdb.dto.data.ResponseData;
import com.dorrerio.tsdb.dto.data.ResponseGraphData;
import com.dorrerio.tsdb.dto.data.ResponseMetricData;
import com.dorrerio.tsdb.dto.derivedsubject.DerivedSubjectReqDTO;
import com.dorrerio.tsdb.dto.hierarchical.HierarchicalNodeDTO;
import com.dorrerio.tsdb.dto.hierarchical.HierarchicalRequestDTO;
import com.dorrerio.tsdb.dto.hierarchical.HierarchicalResponseDTO;
import com.dorrerio.tsdb.dto.metadata.GroupMetaDataCtx;
import com.dorrerio.tsdb.dto.metadata.MetaDataCtx;
import com.dorrerio.tsdb.dto.metadata.MetaDataRequestDTO;
import com.dorrerio.tsdb.dto.metadata.MetaDataResponseDTO;
import com.dorrerio.tsdb.dto.tree.TreeNodeStructure;
import com.dorrerio.tsdb.dto.tree.TreeRequestDTO;
import com.dorrerio.tsdb.dto.tree.TreeResponseDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CavTSDBBridge {
   private final static Logger logger = LogManager.getLogger(CavTSDBBridge.class);
  
  private TSDBAdapter tsdbAdapter;
  
  {
	  // Instance initializer: each bridge gets its own adapter, and every public call goes through
	  // it.
	  tsdbAdapter = new TSDBAdapter();
    }
    
    
    public HierarchicalResponseDTO getHierarchicalDTO(HierarchicalRequestDTO reqDTO){
    	HierarchicalResponseDTO response = tsdbAdapter.getHierarchicalDTO(reqDTO);    	
    	try {
    		if(logger.isDebugEnabled()) {
    			logger.debug("getHierarchicalDTO res DTO ={}",response);
    	    }
    		// Only op types 18 and 9 are filtered; any other op type returns the adapter's
    		// hierarchy unchanged.
    		if (response != null && response.getHierarchy() != null && (reqDTO.getOpType() == 18 || reqDTO.getOpType() == 9)) {
    			List<HierarchicalNodeDTO> hierarchicalNodeArray = new ArrayList<HierarchicalNodeDTO>();
    			if(reqDTO.getOpType() == 18) {
    				// Op type 18 drops every node that is not a Tier node, while op type 9 keeps
    				// non-Tier nodes and narrows the vectors of Tier nodes.
    				hierarchicalNodeArray = filterHierarchicalListBasedOnTier(response.getHierarchy());
    			}else if(reqDTO.getOpType() == 9){
    				hierarchicalNodeArray = filterVectorListBasedOnTier(response.getHierarchy()); 
    			}
    			response.setHierarchy(hierarchicalNodeArray);
    		}
		} catch (Exception e) {
			logger.error("Exception = ",e);
			// On failure the response keeps whatever hierarchy it held when the exception was
			// thrown.
			return response;
		}
    	if(logger.isDebugEnabled()) {
			logger.debug("getHierarchicalDTO res DTO after Tier filter ={}",response);
    	}
    	return response;
    }
    
    /**
     * Same flow as getHierarchicalDTO, but fed by the adapter's derived-subject query; the first
     * debug message reuses the hierarchical label.
     */
    public HierarchicalResponseDTO getDerivedSubjectDTO(DerivedSubjectReqDTO reqDTO){
    	HierarchicalResponseDTO response = tsdbAdapter.getDerivedSubjectDTO(reqDTO);
    	if(logger.isDebugEnabled()) {
			logger.debug("getHierarchicalDTO res DTO ={}",response);
    	}
    	try {
    		if (response != null && response.getHierarchy() != null && (reqDTO.getOpType() == 18 || reqDTO.getOpType() == 9)) {
    			List<HierarchicalNodeDTO> hierarchicalNodeArray = new ArrayList<HierarchicalNodeDTO>();
    			if(reqDTO.getOpType() == 18) {
    				hierarchicalNodeArray = filterHierarchicalListBasedOnTier(response.getHierarchy());
    			}else if(reqDTO.getOpType() == 9){
    				hierarchicalNodeArray = filterVectorListBasedOnTier(response.getHierarchy()); 
    			}
    			response.setHierarchy(hierarchicalNodeArray);
    		}
		} catch (Exception e) {
			logger.error("Exception = ",e);
			return response;
		}
    	if(logger.isDebugEnabled()) {
			logger.debug("getDerivedSubjectDTO res DTO after Tier filter ={}",response);
    	}
    	return response;
    }
    
    public MetaDataResponseDTO getMetaDataDTO(MetaDataRequestDTO reqDTO){
    	MetaDataResponseDTO tsdbMetaDataResponse = tsdbAdapter.getMetaDataDTO(reqDTO);
    	
    	if(logger.isDebugEnabled()) {
			logger.debug("getMetaDataDTO res DTO ={}",tsdbMetaDataResponse);
    	}
    	
    	try {
    		// Only the group metadata list is filtered, and groups left with no entries are
    		// removed from it.
    		if(tsdbMetaDataResponse != null && tsdbMetaDataResponse.getGrpMetaData() != null) {
    			List<GroupMetaDataCtx> filterGrpMetaData = filterGrpMetaDataBasedOnTier(tsdbMetaDataResponse.getGrpMetaData());
    			tsdbMetaDataResponse.setGrpMetaData(filterGrpMetaData);
    		}
		} catch (Exception e) {			
			logger.error("Exception = ",e);
			return tsdbMetaDataResponse;
		}
    	if(logger.isDebugEnabled()) {
			logger.debug("getMetaDataDTO res DTO after Tier filter ={}",tsdbMetaDataResponse);
    	}
    	return tsdbMetaDataResponse;
    	
    }
   
	public TreeResponseDTO getTreeDTO(TreeRequestDTO reqDTO){
    	TreeResponseDTO treeResponseDto = tsdbAdapter.getTreeDTO(reqDTO);
    	
    	if(logger.isDebugEnabled()) {
			logger.debug("getTreeDTO res DTO ={}",treeResponseDto);
    	}
    	
    	try {
    		// The filter mutates treeResponseDto in place, so the same object is returned whether
    		// or not filtering succeeds.
    		filterTreeResponseBasedOnTier(treeResponseDto,reqDTO);
		} catch (Exception e) {
			logger.error("Exception = ",e);
			return treeResponseDto;
		}
    	if(logger.isDebugEnabled()) {
			logger.debug("getTreeDTO res DTO after Tier filter ={}",treeResponseDto);
    	}
    	return treeResponseDto;
    }
    
    public DataResponseDTO getDataDTO(DataContextRequestDTO reqDTO){
    	// Delegates with -1 for both the retry count and the recovery timeout; these values are
    	// passed unchanged to the adapter.
    	return getDataDTO(reqDTO, -1, -1);
    }
    
    public DataResponseDTO getDataDTO(DataContextRequestDTO reqDTO, int max_retry, long recovery_timeout){
    	DataResponseDTO tsdbDataResponse = tsdbAdapter.getDataDTO(reqDTO, max_retry, recovery_timeout);
    	
    	if(logger.isDebugEnabled()) {
			logger.debug("getDataDTO res DTO ={}",tsdbDataResponse);
    	}
    	
    	try {
    		// If the adapter returns null, the NullPointerException here is caught and logged, and
    		// null is returned.
    		filterResponseDataBasedOnTier(tsdbDataResponse.getGrpData());
		} catch (Exception e) {
			logger.error("Exception = ",e);
			return tsdbDataResponse;
		}
    	if(logger.isDebugEnabled()) {
			logger.debug("getDataDTO res DTO after Tier filter ={}",tsdbDataResponse);
    	}
    	return tsdbDataResponse;
    }
    
    /**
     * Keeps only nodes whose metadata is "Tier", that carry a vector, and whose vector the user
     * may see. Every other node, including null ones, is dropped. A null or empty input gives an
     * empty list, and an exception returns the nodes collected before it.
     */
    private List<HierarchicalNodeDTO> filterHierarchicalListBasedOnTier(List<HierarchicalNodeDTO> hierarchicalNodeArray){
    	List<HierarchicalNodeDTO> newHierarchicalNodeArray = new ArrayList<HierarchicalNodeDTO>();
    	 try {
    		 if(hierarchicalNodeArray != null && hierarchicalNodeArray.size() > 0) {
 				for(int i = 0 ; i < hierarchicalNodeArray.size();i++) {
 					 HierarchicalNodeDTO node = hierarchicalNodeArray.get(i);
 					  if(node != null && node.getMetadata() != null && node.getMetadata().equals("Tier") 
 							  && node.getVector() != null) {
 						boolean isNeedToAdd = PrivilegesUtility.checkTierCapability(node.getVector());
 						      if(isNeedToAdd) {
 						    	  newHierarchicalNodeArray.add(node);
 						      }
 					   }
 					 
 				 }
 			  }
    	 } catch (Exception e) {
    		logger.error("Exception = ",e);
 	    }
    	 return newHierarchicalNodeArray;
     }
     
       /**
        * Tier nodes with a non-empty vectorList are kept with that list narrowed to allowed
        * entries. Tier nodes with only a vector are kept if the vector is allowed, and Tier nodes
        * with neither are dropped. Non-Tier nodes pass unchanged. Example: a Tier node with
        * vectorList ["T1","T2"], where only T1 is allowed, is kept with ["T1"].
        */
       private List<HierarchicalNodeDTO> filterVectorListBasedOnTier(List<HierarchicalNodeDTO> hierarchicalNodeArray){
    	   List<HierarchicalNodeDTO> newHierarchicalNodeArray = new ArrayList<HierarchicalNodeDTO>();
    	   try {
    		   if(hierarchicalNodeArray != null && hierarchicalNodeArray.size() > 0) {
				   for(int i = 0 ; i < hierarchicalNodeArray.size();i++){
					   	HierarchicalNodeDTO node = hierarchicalNodeArray.get(i);
					   	if(node != null && node.getMetadata() != null && node.getMetadata().equals("Tier")) {
					   		List<String> vectorList = node.getVectorList();
					   		String vector = node.getVector();
					   		if(vectorList != null && vectorList.size() > 0) {
					   		   List<String> filterVectorList = PrivilegesUtility.filterListBasedOnTier(vectorList);
					   		   node.setVectorList(filterVectorList);
					   		   // The node is kept even when every vector was filtered out, leaving
					   		   // it with an empty list.
					   		   newHierarchicalNodeArray.add(node);
					   		}else if(vector != null) {
					   			boolean isNeedToAdd = PrivilegesUtility.checkTierCapability(vector);
					   			      if(isNeedToAdd) {
					   			    	  newHierarchicalNodeArray.add(node);
					   			      }
					   		}
					   	}else {
					   		// Null nodes also reach this branch and are kept as they are.
					   		newHierarchicalNodeArray.add(node);
					   	}
				    }
    		   }
			} catch (Exception e) {
				logger.error("Exception = ",e);
		    }
    	   return newHierarchicalNodeArray;
      }
      
       /**
        * Chooses one of three filtering scopes and mutates bufferResponse in place. If the request
        * subject's first tag is Tier=NA, the top-level tree and full-data lists are themselves
        * tier names and are filtered directly. For op type 3, the first Tier node found at any
        * depth in each list has both of its child lists filtered. Otherwise only top-level nodes
        * named Tier have their children filtered.
        */
       public void filterTreeResponseBasedOnTier(TreeResponseDTO bufferResponse, TreeRequestDTO treeReqDTO) {
		  	try {
		  		SubjectContext subject = treeReqDTO.getSubject();
		  		 // Only the first subject tag is examined; a null key or value throws, and the
		  		 // exception is caught and logged below.
		  		 if(bufferResponse != null && subject != null && subject.getTags() != null && subject.getTags().size() > 0 && subject.getTags().get(0) != null 
		  		    && subject.getTags().get(0).getKey().equals("Tier") && subject.getTags().get(0).getValue().equals("NA")) {
		  			  if(bufferResponse.getTree() != null) {
		  				  List<TreeNodeStructure> newNodeList = filterTreeBasedOnTier(bufferResponse.getTree());
		  				  bufferResponse.setTree(newNodeList);
		  			  }
		  			  if(bufferResponse.getTreeFullData() != null) {
		  				  List<TreeNodeStructure> newNodeFullDataList = filterTreeBasedOnTier(bufferResponse.getTreeFullData());
			  			  bufferResponse.setTreeFullData(newNodeFullDataList);
		  			  }
		  		 }else if(treeReqDTO.getOpType() == 3){
					 // A null bufferResponse throws here and is caught by the outer handler,
					 // leaving the response unfiltered.
					 TreeNodeStructure tierNode = getTierNode(bufferResponse.getTree());
				  	 if(tierNode != null && tierNode.getChildren().size() > 0){
				  		 List<TreeNodeStructure> newChildren = filterTreeBasedOnTier(tierNode.getChildren());
				  		 tierNode.setChildren(newChildren);
				  	 }
				  	// Both child lists are filtered separately because each holds its own node
				  	// objects.
				  	if(tierNode != null && tierNode.getChilrenFullData().size() > 0){
				  		 List<TreeNodeStructure> newChildren = filterTreeBasedOnTier(tierNode.getChilrenFullData());
				  		 tierNode.setChilrenFullData(newChildren);
				  	 }
				  	 // The full-data list is searched on its own, since its Tier node can be a
				  	 // different object from the one in the tree list.
				  	 TreeNodeStructure tierFullDataNode = getTierNode(bufferResponse.getTreeFullData());
				  	 if(tierFullDataNode != null && tierFullDataNode.getChildren().size() > 0){
				  		 List<TreeNodeStructure> newChildren = filterTreeBasedOnTier(tierFullDataNode.getChildren());
				  		 tierFullDataNode.setChildren(newChildren);
				  	 }
				  	 if(tierFullDataNode != null && tierFullDataNode.getChilrenFullData().size() > 0){
				  		 List<TreeNodeStructure> newChildren = filterTreeBasedOnTier(tierFullDataNode.getChilrenFullData());
				  		 tierFullDataNode.setChilrenFullData(newChildren);
				  	 }
				 }else {
					 // Unlike the op type 3 branch, only top-level nodes are checked for the Tier
					 // name here.
					 if(bufferResponse.getTree() != null) {
						for(int i = 0; i < bufferResponse.getTree().size(); i++) {
				  			 TreeNodeStructure treeNode = bufferResponse.getTree().get(i);
				  			 if(treeNode != null && treeNode.getName().equals("Tier")) {
				  				  List<TreeNodeStructure> children = treeNode.getChildren();
				  				  List<TreeNodeStructure> newChildren = filterTreeBasedOnTier(children);
							  	  treeNode.setChildren(newChildren);
							  	  
							  	  List<TreeNodeStructure> childrenFullData = treeNode.getChilrenFullData();
				  				  List<TreeNodeStructure> newChildrenFullData = filterTreeBasedOnTier(childrenFullData);
							  	  treeNode.setChilrenFullData(newChildrenFullData);
				  			 }
				  		 }
					 }
				  	 // The full-data list gets the same top-level treatment as the tree list
				  	 // above.
				  	 if(bufferResponse.getTreeFullData() != null) {
				  		 for(int i = 0; i < bufferResponse.getTreeFullData().size(); i++) {
				  			 TreeNodeStructure treeNode = bufferResponse.getTreeFullData().get(i);
				  			 if(treeNode != null && treeNode.getName().equals("Tier")) {
				  				  List<TreeNodeStructure> children = treeNode.getChildren();
				  				  List<TreeNodeStructure> newChildren = filterTreeBasedOnTier(children);
							  	  treeNode.setChildren(newChildren);
							  	  
							  	  List<TreeNodeStructure> childrenFullData = treeNode.getChilrenFullData();
				  				  List<TreeNodeStructure> newChildrenFullData = filterTreeBasedOnTier(childrenFullData);
							  	  treeNode.setChilrenFullData(newChildrenFullData);
				  			 }
				  		 }
				  	 }
				 }
		  	} catch (Exception e) {
		  	  logger.error("Exception = ",e);
		  	}	
		}
      
      /**
       * Returns a new list of the children whose name the user may see, preserving their order. A
       * null child throws inside the loop, which is caught, so only the allowed nodes before it
       * are returned. Example: for [A, B, null, C] with A and B allowed, the result is [A, B].
       */
      private List<TreeNodeStructure> filterTreeBasedOnTier(List<TreeNodeStructure> children){
      	List<TreeNodeStructure> newChildren = new ArrayList<TreeNodeStructure>();
      	try {
      		 if(children != null && children.size() > 0) {
 				for(int j = 0 ; j < children.size();j++) {
 					 TreeNodeStructure childNode = children.get(j);
 					 boolean needToAdd = PrivilegesUtility.checkTierCapability(childNode.getName());
 					  if(needToAdd) {
 						 newChildren.add(childNode);
 					  } 
 				 }
 			  }
		} catch (Exception e) {
			logger.error("Exception = ",e);
	    }
      	
       return newChildren;
      }
      
      /**
       * Depth-first pre-order search: a node is tested before its descendants, and only
       * getChildren is descended, not the full-data children. Returns null for a null or empty
       * list, when no node is named Tier, or on an exception.
       */
      private TreeNodeStructure getTierNode(List<TreeNodeStructure> tree){
      	 try {
      		 if(tree == null || tree.size() <= 0) {
      			 return null;
      		 }else {
      			for(int i = 0 ; i < tree.size(); i++) {
      				TreeNodeStructure treeNode = tree.get(i);
      				  if(treeNode != null && treeNode.getName().equals("Tier")) {
      					  return treeNode;
      				  }else if(treeNode != null) {
      					  TreeNodeStructure tierNode = getTierNode(treeNode.getChildren());
      					  if(tierNode != null) {
      						  return tierNode;
      					  }
      				  }
      			}
      		 }
		} catch (Exception e) {
			logger.error("Exception = ",e);
			return null;
		}
       return null;
      }
      
      /**
       * For each group with entries, rebuilds its mdata list. An entry whose first subject tag key
       * is "Tier" is kept only if that tag's value is allowed; other non-null entries are kept,
       * and null entries are dropped. Groups that end up with no entries are left out. Example: a
       * group whose only entry is tagged Tier=T2, with T2 not allowed, loses that entry and is
       * removed.
       */
      private List<GroupMetaDataCtx> filterGrpMetaDataBasedOnTier(List<GroupMetaDataCtx> grpMetaData){
      	List<GroupMetaDataCtx> newGrpMetaData = new ArrayList<GroupMetaDataCtx>();
      	try {
      		if(grpMetaData != null && grpMetaData.size() > 0) {
				for(int i = 0 ; i < grpMetaData.size(); i++) {
					GroupMetaDataCtx metaDataCtxObj = grpMetaData.get(i);
					     if(metaDataCtxObj != null && metaDataCtxObj.getMdata() != null && metaDataCtxObj.getMdata().size() > 0) {
					    	 List<MetaDataCtx> newMetaDataCtx = new ArrayList<MetaDataCtx>();
					    	 for(int j = 0 ; j < metaDataCtxObj.getMdata().size(); j++) {
					    		 MetaDataCtx metaData = metaDataCtxObj.getMdata().get(j);
					    		      if(metaData != null && metaData.getSubject() != null && metaData.getSubject().size() > 0) {
					    		    	  List<SubjectTags> subjectsTag = metaData.getSubject();
					    		    	  if(subjectsTag.get(0) != null && subjectsTag.get(0).getKey().equals("Tier")) {
					    		    		  boolean isNeedToAdd = PrivilegesUtility.checkTierCapability(subjectsTag.get(0).getValue());
					    		    		         if(isNeedToAdd) {
					    		    		        	newMetaDataCtx.add(metaData);
					    		    		         }
					    		    	  }else {
					    		    		  newMetaDataCtx.add(metaData);
					    		    	  }
					    		      }else if(metaData != null) {
					    		      	newMetaDataCtx.add(metaData);
					    		      }
					    	 }
					    	 // The filtered list replaces mdata on the original group object, not
					    	 // on a copy.
					    	 metaDataCtxObj.setMdata(newMetaDataCtx);
					     }
					     // This also drops groups that arrived with null or empty mdata, not just
					     // those emptied by filtering.
					     if(metaDataCtxObj != null && metaDataCtxObj.getMdata() != null && metaDataCtxObj.getMdata().size() > 0) {
					    	 newGrpMetaData.add(metaDataCtxObj);
					     }
				}
			}
		} catch (Exception e) {
			logger.error("Exception = ",e);
			
		}
     return newGrpMetaData;
  }
      
      // The tier value sits in sName at the position where sMeta has "Tier"; both are '>'-separated.
      private  void filterResponseDataBasedOnTier(ResponseData responseData) {
		  	// Walks every graph in mFrequency and rebuilds its data list. Example: sMeta
		  	// "Tier>Server>Instance" with sName "T1>S1>I1" gives tierIndex 0, so "T1" is checked.
		  	// Metrics with no usable first tag, or with no "Tier" segment, are kept; null metrics
		  	// are dropped. An exception stops filtering, leaving graphs already processed filtered
		  	// and the rest untouched.
		  	try {
		  		if(responseData != null && responseData.getMFrequency() != null) {
		  			for(int i = 0 ; i < responseData.getMFrequency().size(); i++) {        
		  				ResponseGraphData graphData =  responseData.getMFrequency().get(i);
		  				    if(graphData != null && graphData.getData() != null) {
		  				    	List<ResponseMetricData> newResMetricData = new ArrayList<ResponseMetricData>();
		  				    	for(int j = 0 ; j < graphData.getData().size(); j++) {
		  				    		ResponseMetricData metricData = graphData.getData().get(j);
		  				    		   if(metricData != null && metricData.getSubject() != null) {
		  				    			   SubjectContext subjects = metricData.getSubject();
		  				    			   if(subjects != null) {
		  				    				   List<SubjectTags> subjectTags = subjects.getTags();
		  				    				   // Only the first tag is considered; metrics whose
		  				    				   // first tag lacks sName or sMeta are kept
		  				    				   // unfiltered.
		  				    				   if(subjectTags != null && subjectTags.size() > 0 && subjectTags.get(0) != null && subjectTags.get(0).getsName() != null 
		  				    					  && subjectTags.get(0).getsMeta() != null) {
		  				    					   
		  				    					   String sMeta = subjectTags.get(0).getsMeta();
		  				    					   String sName = subjectTags.get(0).getsName();
		  				    					   String[] sMetaArr = sMeta.split(">");
		  				    					   String[] sNameArr = sName.split(">");
		  				    					   int tierIndex = -1;
		  				    					   if(sMetaArr != null && sNameArr != null) {
		  				    						   for(int k = 0 ; k < sMetaArr.length; k++) {
		  				    							   if(sMetaArr[k].equals("Tier")) {
		  				    								   tierIndex = k;
		  				    								   break;
		  				    							   }
		  				    						   }
		  				    					   }
		  				    					   // The bound check covers an sName with fewer
		  				    					   // segments than sMeta. Example: sMeta "A>Tier" with
		  				    					   // sName "X" gives tierIndex 1 and length 1, so the
		  				    					   // metric is kept.
		  				    					   if(tierIndex != -1 && tierIndex < sNameArr.length) {
		  				    						    String tierValue = sNameArr[tierIndex];
		  				    						    boolean isNeedToAdd = PrivilegesUtility.checkTierCapability(tierValue);
		  				    						    if(isNeedToAdd) {
		  				    						    	newResMetricData.add(metricData);
		  				    						    }
		  				    					   }else {
		  				    						    if(logger.isDebugEnabled()) {
		  				    						    	logger.debug("Tier is not available into the sMeta ");
		  				    						    }
		  				    						 newResMetricData.add(metricData);
		  				    					   }
		  				    				   }else {
		  				    				   	newResMetricData.add(metricData);
		  				    				   }
		  				    			   }
		  				    		   }else if(metricData != null) {
		  				    		   	newResMetricData.add(metricData);
		  				    		   }
		  				    	}
		  				    	// The filtered list replaces the graph's data in place on the
		  				    	// response.
		  				    	graphData.setData(newResMetricData);
		  				    }
		  			}
		  		}
		  	} catch (Exception e) {
			logger.error("Exception = ",e);
		  	}
      }
}
