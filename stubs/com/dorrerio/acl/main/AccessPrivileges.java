// Stand-in for the ACL module's AccessPrivileges: the tiers granted to a user, as the caller put them in; null for a user it does not know.
package com.dorrerio.acl.main;

import java.util.HashMap;

public class AccessPrivileges {
  private static final HashMap<String, HashMap<String, Integer>> tiersByUser = new HashMap<String, HashMap<String, Integer>>();
  private final String userName;

  public AccessPrivileges(String userName) {
    this.userName = userName;
  }

  public HashMap<String, Integer> getHmTiers() {
    HashMap<String, Integer> hmTiers = tiersByUser.get(userName);
    return hmTiers == null ? null : new HashMap<String, Integer>(hmTiers);
  }

  public static void setHmTiers(String userName, HashMap<String, Integer> hmTiers) {
    tiersByUser.put(userName, hmTiers);
  }
}
