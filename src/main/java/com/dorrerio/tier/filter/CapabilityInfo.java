/*
 * Holds one user's cached tier map and an optional compiled pattern built from its pattern keys;
 * PrivilegesUtility fills it and checks tier names against it.
 */
package com.dorrerio.tier.filter;

import java.util.HashMap;
import java.util.regex.Pattern;

public class CapabilityInfo {
  private HashMap<String, Integer> hmTiers = null;
  private Pattern patternObj = null;

  public HashMap<String, Integer> getHmTiers() {
    return hmTiers;
  }

  public void setHmTiers(HashMap<String, Integer> hmTiers) {
    this.hmTiers = hmTiers;
  }

  public Pattern getPatternObj() {
    return patternObj;
  }

  public void setPatternObj(Pattern patternObj) {
    this.patternObj = patternObj;
  }
  
}
