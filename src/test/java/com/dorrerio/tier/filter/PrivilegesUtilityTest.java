/*
 * Checks how PrivilegesUtility decides whether a tier name is allowed, from the current thread's
 * user and that user's ACL grants. The bridge tests also use the grant and actAs helpers. Each
 * test starts as bob with his cache cleared. ACL entries are static and survive between tests, so
 * tests overwrite bob's grants rather than rely on earlier ones.
 */
package com.dorrerio.tier.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrerio.acl.main.AccessPrivileges;

import java.util.Arrays;
import java.util.HashMap;

import org.dorrerio.main.auditlogging.dto.HTTPHeaderInfo;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrivilegesUtilityTest {

  /**
   * Replaces the user's whole tier map, each tier with value 1; no tiers gives an empty map, which
   * still leaves the user known to the ACL.
   */
  static void grant(String userName, String... tiers) {
    HashMap<String, Integer> hmTiers = new HashMap<String, Integer>();
    for(String tier : tiers) {
      hmTiers.put(tier, 1);
    }
    AccessPrivileges.setHmTiers(userName, hmTiers);
  }

  /**
   * Clearing matters because checks keep the tiers they first read until clearCapability is
   * called, as tiersAreCachedUntilCleared shows.
   */
  static void actAs(String userName) {
    HashMap<String, String> cctx = new HashMap<String, String>();
    cctx.put("u", userName);
    HTTPHeaderInfo.setCctx(cctx);
    PrivilegesUtility.clearCapability(userName);
  }

  @BeforeEach
  void bob() {
    actAs("bob");
  }

  @Test
  void tierCheckFollowsTheUsersGrants() {
    // A Pattern## key is a regular expression that need only match part of a name: ^Web admits
    // WebFront and WebX, and ^App\d$ admits App7 but not App.
    grant("bob", "TierA", "Pattern##^Web", "Pattern##^App\\d$");
    assertTrue(PrivilegesUtility.checkTierCapability("TierA"));
    assertTrue(PrivilegesUtility.checkTierCapability("WebFront"));
    assertTrue(PrivilegesUtility.checkTierCapability("App7"));
    assertFalse(PrivilegesUtility.checkTierCapability("TierB"));
    assertFalse(PrivilegesUtility.checkTierCapability("App"));
    assertEquals(Arrays.asList("TierA", "WebX"), PrivilegesUtility.filterListBasedOnTier(Arrays.asList("TierA", "TierB", "WebX")));

    actAs("carol");
    // A grant of All admits every tier.
    grant("carol", "All");
    assertTrue(PrivilegesUtility.checkTierCapability("TierB"));
  }

  @Test
  void withoutAKnownUserNoTierIsAllowed() {
    actAs("nobody-in-the-acl");
    assertFalse(PrivilegesUtility.checkTierCapability("TierB"));
    // An empty grant, a context without a "u" key and no context at all each deny every tier.
    grant("bob");
    actAs("bob");
    assertFalse(PrivilegesUtility.checkTierCapability("TierB"));
    HTTPHeaderInfo.setCctx(new HashMap<String, String>());
    assertFalse(PrivilegesUtility.checkTierCapability("TierB"));
    HTTPHeaderInfo.setCctx(null);
    assertFalse(PrivilegesUtility.checkTierCapability("TierB"));
  }

  @Test
  void tiersAreCachedUntilCleared() {
    grant("bob", "TierA");
    assertFalse(PrivilegesUtility.checkTierCapability("TierB"));
    // The new map holds TierB instead of TierA, but the cached TierA grant still answers until it
    // is cleared.
    grant("bob", "TierB");
    assertFalse(PrivilegesUtility.checkTierCapability("TierB"));
    PrivilegesUtility.clearCapability("bob");
    assertTrue(PrivilegesUtility.checkTierCapability("TierB"));
  }
}
