/*
 * Decides whether the user named in the current request header context may see a tier name,
 * caching capability for each user. checkTierCapability reads user "u" from
 * HTTPHeaderInfo.getCctx() and builds the user's CapabilityInfo on first use via
 * setCapabilityByUser. That method loads the tier map by reflection from an ACL class. The check
 * then tests the "All" key, an exact key, then the combined pattern. clearCapability drops a
 * cached entry so the next check reloads it.
 */
package com.dorrerio.tier.filter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.dorrerio.main.auditlogging.dto.HTTPHeaderInfo;

public class PrivilegesUtility {
  private final static Logger logger = LogManager.getLogger(PrivilegesUtility.class);
  /**
   * Keyed by user name and shared by all threads; entries persist until clearCapability removes
   * them.
   */
  static Map<String, CapabilityInfo> userCapability = Collections.synchronizedMap(new HashMap<String,CapabilityInfo>());
  
  
  /**
   * Returns false when there is no user or no capability can be loaded. Returns true when the map
   * is empty, tierName is null, an "All" key exists, or tierName is an exact key. Otherwise the
   * pattern decides. Example: for map {"Pattern##web.*"=1} and tierName "webTier", the pattern
   * "web.*" is found, so the result is true.
   */
  public static boolean checkTierCapability(String tierName) {
	  HashMap<String, String> cctx = HTTPHeaderInfo.getCctx();
	  String userName = null;
	  if(cctx != null) {
		  userName = cctx.get("u");
	  }
	  logger.info("user name ={}",userName);
	  CapabilityInfo capabilityInfo = null;
	  if(userName != null) {
		  capabilityInfo = userCapability.get(userName);
	  }
	  if(capabilityInfo == null && userName != null) {
		  setCapabilityByUser(userName);
		  capabilityInfo = userCapability.get(userName);
	  }
	  logger.info("user name ={}",capabilityInfo);
	  if(capabilityInfo == null) {
		  return false;
	  }
	  if(capabilityInfo.getHmTiers() != null && capabilityInfo.getHmTiers().size() > 0 && tierName != null) {
		  if(capabilityInfo.getHmTiers().get("All") != null) {
			  return true;
		  }else  if(capabilityInfo.getHmTiers().get(tierName) == null) {
			  if(capabilityInfo.getPatternObj() != null) {
			      // find() matches anywhere in the name, so a pattern "web" also accepts "myweb1".
			      return capabilityInfo.getPatternObj().matcher(tierName).find();
			  }
			  return false;
		  }
	  }
	  return true;
  }
  
  
  public static void clearCapability(String userName) {
	  userCapability.remove(userName);
  }
  
  // Reads the user's tier map from the ACL module, looked up by reflection.
  public static HashMap<String,Integer> getHmTiers(String username){
	  try {
		  Class<?> clazz = Class.forName("com.dorrerio.acl.main.AccessPrivileges");
	      Constructor<?> constructor = clazz.getConstructor(String.class);
	      Object instance = constructor.newInstance(username);
	      Method method = clazz.getMethod("getHmTiers");
	      return (HashMap<String, Integer>) method.invoke(instance);
	  }catch(Exception e) {
		  logger.error("Exception = ",e);
		  return null;
	  }
  }
  
  
  /**
   * Caches only a non-empty map, so a user whose map is null or empty is looked up again on every
   * check.
   */
  public static void setCapabilityByUser(String userName) {
	  if(userName != null) {
		  HashMap<String,Integer> hmTiers = getHmTiers(userName);
		  if(hmTiers != null && hmTiers.size() > 0) {
			  CapabilityInfo  capabilityInfo = new CapabilityInfo();
			  capabilityInfo.setHmTiers(hmTiers);
			  String tierPatternValue = null;
			  if(hmTiers != null && hmTiers.size() > 0) {
				  // Keys marked with "Pattern##" hold tier name patterns; they are joined into one alternation.
				  for(String key : hmTiers.keySet()) {
					  if(key != null && (key.contains("Pattern##"))) {
						  // Removes every occurrence of the marker; for example, key
						  // "Pattern##db.*" yields "db.*".
						  String patternVal = key.replaceAll("Pattern##","");
						  if(patternVal != null && patternVal.length() > 0) {
							  if(tierPatternValue != null) {
								  tierPatternValue = tierPatternValue + "|" + patternVal;
							 }else {
								 tierPatternValue = patternVal;
							 }
						  }
					  }
				  }
				  if(tierPatternValue != null) {
				      // An invalid pattern throws PatternSyntaxException from here to the caller,
				      // and the user is not cached.
				      capabilityInfo.setPatternObj(Pattern.compile(tierPatternValue));
				  }
			  }
			  userCapability.put(userName, capabilityInfo);
		  }
	  }
  }
  
  public static List<String> filterListBasedOnTier(List<String> vectorList){
	  // Returns a new list holding, in order, the elements checkTierCapability allows.
	  return vectorList.stream().filter(str -> checkTierCapability(str)).collect(Collectors.toList());
  }
}
