/*
 * Runs one tier-filtered hierarchy query without a TSDB server. It puts user alice in the current
 * thread's client context, grants her tiers in the ACL, and loads a five-node Tier answer into
 * TSDBAdapter. It then asks CavTSDBBridge for op type 18 and prints the tier names that remain.
 * All three setups write shared static or per-thread state, so they must be in place before the
 * bridge is called.
 */
package com.dorrerio.tier.example;

import com.dorrerio.acl.main.AccessPrivileges;
import com.dorrerio.tier.filter.CavTSDBBridge;
import com.dorrerio.tsdb.adapter.TSDBAdapter;
import com.dorrerio.tsdb.dto.hierarchical.HierarchicalNodeDTO;
import com.dorrerio.tsdb.dto.hierarchical.HierarchicalRequestDTO;
import com.dorrerio.tsdb.dto.hierarchical.HierarchicalResponseDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.dorrerio.main.auditlogging.dto.HTTPHeaderInfo;

// A caller's part: the user of the request, that user's tiers in the ACL and a TSDB answer, then the bridge's filtered answer.
public class TierFilterExample {
  public static void main(String[] args) {
    // The user name goes under the key "u", and the map is held per thread, so the bridge call has
    // to run on this same thread.
    HashMap<String, String> cctx = new HashMap<String, String>();
    cctx.put("u", "alice");
    HTTPHeaderInfo.setCctx(cctx);

    HashMap<String, Integer> tiers = new HashMap<String, Integer>();
    tiers.put("Billing", 1);
    // A key starting with Pattern## is a regular expression over tier names, and the utility tests
    // show it need only match part of a name, so ^Web admits WebFront and WebAdmin.
    tiers.put("Pattern##^Web", 1);
    AccessPrivileges.setHmTiers("alice", tiers);

    List<HierarchicalNodeDTO> hierarchy = new ArrayList<HierarchicalNodeDTO>();
    String[] answerTiers = {"Billing", "Payments", "WebFront", "WebAdmin", "Search"};
    for(String tier : answerTiers) {
      HierarchicalNodeDTO node = new HierarchicalNodeDTO();
      node.setMetadata("Tier");
      node.setVector(tier);
      hierarchy.add(node);
    }
    HierarchicalResponseDTO answer = new HierarchicalResponseDTO();
    answer.setHierarchy(hierarchy);
    TSDBAdapter.setHierarchicalResponse(answer);
    System.out.println("TSDB answer: " + String.join(", ", answerTiers));

    HierarchicalRequestDTO request = new HierarchicalRequestDTO();
    // Op type 18 keeps only Tier nodes naming a tier alice may see; by the rules the tests check,
    // the printed list should be Billing, WebFront, WebAdmin, with Payments and Search dropped.
    request.setOpType(18);
    HierarchicalResponseDTO response = new CavTSDBBridge().getHierarchicalDTO(request);
    List<String> visible = new ArrayList<String>();
    for(HierarchicalNodeDTO node : response.getHierarchy()) {
      visible.add(node.getVector());
    }
    System.out.println("alice (Billing, Pattern##^Web) sees: " + String.join(", ", visible));
  }
}
