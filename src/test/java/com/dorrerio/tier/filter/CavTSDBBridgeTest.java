/*
 * Checks that CavTSDBBridge trims each kind of TSDB answer to the current user's tier grants.
 * Every test runs as alice with only TierA granted. Each loads a canned answer into TSDBAdapter's
 * slot for the call under test, calls the bridge and expects every TierB entry to be gone.
 * Hierarchies and derived subjects are filtered by op type and metadata by Tier tags. Trees are
 * filtered at a tier level whose position depends on the request, and graph data by the tier part
 * of each metric's subject path.
 */
package com.dorrerio.tier.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CavTSDBBridgeTest {
  /**
   * JUnit makes a new test instance per method, so each test has its own bridge; the canned
   * answers are static and outlive a test, so each test loads its own before calling.
   */
  private final CavTSDBBridge bridge = new CavTSDBBridge();

  /**
   * actAs comes first because it also clears alice's cached tiers; the grant then replaces her ACL
   * entry with TierA alone.
   */
  @BeforeEach
  void aliceSeesTierA() {
    PrivilegesUtilityTest.actAs("alice");
    PrivilegesUtilityTest.grant("alice", "TierA");
  }

  /**
   * Four nodes: two plain Tier nodes, a Tier node with no single vector whose vectorList names
   * both tiers, and a Host node; nodes() renders them as Tier:TierA, Tier:TierB, Tier:[TierA,
   * TierB], Host:h1.
   */
  private static HierarchicalResponseDTO hierarchy() {
    HierarchicalResponseDTO response = new HierarchicalResponseDTO();
    response.setHierarchy(new ArrayList<HierarchicalNodeDTO>());
    String[][] nodes = {{"Tier", "TierA"}, {"Tier", "TierB"}, {"Tier", null}, {"Host", "h1"}};
    for(String[] n : nodes) {
      HierarchicalNodeDTO node = new HierarchicalNodeDTO();
      node.setMetadata(n[0]);
      node.setVector(n[1]);
      if(n[1] == null) {
        node.setVectorList(Arrays.asList("TierA", "TierB"));
      }
      response.getHierarchy().add(node);
    }
    return response;
  }

  /**
   * Falls back to the vectorList's toString when vector is null, so trimming of that list shows up
   * in the compared strings.
   */
  private static List<String> nodes(HierarchicalResponseDTO response) {
    List<String> list = new ArrayList<String>();
    for(HierarchicalNodeDTO node : response.getHierarchy()) {
      list.add(node.getMetadata() + ":" + (node.getVector() != null ? node.getVector() : node.getVectorList()));
    }
    return list;
  }

  /**
   * With op type 18 only Tier nodes naming a visible tier survive: the TierB node, the vector-list
   * node and the Host node all go.
   */
  private static final List<String> OP18 = Arrays.asList("Tier:TierA");
  /**
   * With op type 9 only hidden tiers go: the TierB node is dropped, the vector list is cut to
   * [TierA], and the Host node stays.
   */
  private static final List<String> OP9 = Arrays.asList("Tier:TierA", "Tier:[TierA]", "Host:h1");

  /**
   * Loads a fresh hierarchy before every call, so one op type never sees what an earlier call did
   * to the list.
   */
  private List<String> hierarchical(int opType) {
    TSDBAdapter.setHierarchicalResponse(hierarchy());
    HierarchicalRequestDTO req = new HierarchicalRequestDTO();
    req.setOpType(opType);
    return nodes(bridge.getHierarchicalDTO(req));
  }

  private List<String> derivedSubject(int opType) {
    TSDBAdapter.setDerivedSubjectResponse(hierarchy());
    DerivedSubjectReqDTO req = new DerivedSubjectReqDTO();
    req.setOpType(opType);
    return nodes(bridge.getDerivedSubjectDTO(req));
  }

  @Test
  void hierarchyIsFilteredByOpType() {
    assertEquals(OP18, hierarchical(18));
    assertEquals(OP9, hierarchical(9));
    // Any other op type, here 5, is expected to leave all four nodes as they were; the left
    // argument builds its own fresh copy to compare with.
    assertEquals(nodes(hierarchy()), hierarchical(5));
  }

  @Test
  void derivedSubjectIsFilteredByOpType() {
    assertEquals(OP18, derivedSubject(18));
    assertEquals(OP9, derivedSubject(9));
  }

  private static SubjectTags tag(String key, String value) {
    SubjectTags tag = new SubjectTags();
    tag.setKey(key);
    tag.setValue(value);
    return tag;
  }

  /**
   * One MetaDataCtx per given tag, each with subject [tag, Server=s1], so only the first tag
   * differs between entries.
   */
  private static GroupMetaDataCtx group(SubjectTags... firstTags) {
    GroupMetaDataCtx group = new GroupMetaDataCtx();
    for(SubjectTags tag : firstTags) {
      MetaDataCtx ctx = new MetaDataCtx();
      ctx.setSubject(Arrays.asList(tag, tag("Server", "s1")));
      group.getMdata().add(ctx);
    }
    return group;
  }

  @Test
  void metadataDropsHiddenTiersAndEmptyGroups() {
    MetaDataResponseDTO answer = new MetaDataResponseDTO();
    // Group one holds Tier=TierA, Tier=TierB and Host=TierB, and group two only Tier=TierB. Group
    // two must vanish once emptied, and group one keeps TierA and Host=TierB, since only Tier keys
    // are judged.
    answer.setGrpMetaData(Arrays.asList(group(tag("Tier", "TierA"), tag("Tier", "TierB"), tag("Host", "TierB")), group(tag("Tier", "TierB"))));
    TSDBAdapter.setMetaDataResponse(answer);
    List<GroupMetaDataCtx> groups = bridge.getMetaDataDTO(new MetaDataRequestDTO()).getGrpMetaData();
    assertEquals(1, groups.size());
    List<String> kept = new ArrayList<String>();
    for(MetaDataCtx ctx : groups.get(0).getMdata()) {
      kept.add(ctx.getSubject().get(0).getKey() + "=" + ctx.getSubject().get(0).getValue());
    }
    assertEquals(Arrays.asList("Tier=TierA", "Host=TierB"), kept);
  }

  private static TreeNodeStructure node(String name, TreeNodeStructure... children) {
    TreeNodeStructure node = new TreeNodeStructure();
    node.setName(name);
    node.getChildren().addAll(Arrays.asList(children));
    return node;
  }

  private static TreeNodeStructure tierNode() {
    // Children and full-data children list the two tiers in opposite order, so [TierA] in both
    // cannot come from keeping a fixed position.
    TreeNodeStructure tier = node("Tier", node("TierA"), node("TierB"));
    tier.getChilrenFullData().addAll(Arrays.asList(node("TierB"), node("TierA")));
    return tier;
  }

  private static List<String> names(List<TreeNodeStructure> nodes) {
    List<String> list = new ArrayList<String>();
    for(TreeNodeStructure node : nodes) {
      list.add(node.getName());
    }
    return list;
  }

  /**
   * The checks that follow mostly inspect the node objects passed in rather than the returned
   * answer, so the bridge must trim those nodes themselves.
   */
  private TreeResponseDTO tree(TreeRequestDTO req, List<TreeNodeStructure> tree, List<TreeNodeStructure> treeFullData) {
    TreeResponseDTO answer = new TreeResponseDTO();
    answer.setTree(tree);
    answer.setTreeFullData(treeFullData);
    TSDBAdapter.setTreeResponse(answer);
    return bridge.getTreeDTO(req);
  }

  @Test
  void treeFiltersTheTierLevel() {
    List<String> tierA = Arrays.asList("TierA");

    TreeRequestDTO naReq = new TreeRequestDTO();
    SubjectContext subject = new SubjectContext();
    // A Tier tag of NA makes the top-level lists themselves the tier level, so both are cut to
    // TierA.
    subject.setTags(Arrays.asList(tag("Tier", "NA")));
    naReq.setSubject(subject);
    TreeResponseDTO na = tree(naReq, Arrays.asList(node("TierA"), node("TierB")), Arrays.asList(node("TierB"), node("TierA")));
    assertEquals(tierA, names(na.getTree()));
    assertEquals(tierA, names(na.getTreeFullData()));

    TreeRequestDTO op3Req = new TreeRequestDTO();
    op3Req.setOpType(3);
    TreeNodeStructure second = tierNode();
    TreeNodeStructure nested = tierNode();
    // With op type 3 the tier node is the second node of tree, while in full data it sits one
    // level lower as the second child of the second top node; its full-data children are not
    // checked.
    tree(op3Req, Arrays.asList(node("Overall"), second), Arrays.asList(node("Overall"), node("Group", node("Host"), nested)));
    assertEquals(tierA, names(second.getChildren()));
    assertEquals(tierA, names(second.getChilrenFullData()));
    assertEquals(tierA, names(nested.getChildren()));
    TreeNodeStructure first = tierNode();
    // With a single top node and null full data, op type 3 must use that one node and tolerate the
    // missing list.
    tree(op3Req, Arrays.asList(first), null);
    assertEquals(tierA, names(first.getChildren()));

    TreeRequestDTO otherReq = new TreeRequestDTO();
    TreeNodeStructure top = tierNode();
    TreeNodeStructure topFull = tierNode();
    // Default op type 0 and no subject: the tier node is the second node of tree but the first of
    // full data.
    tree(otherReq, Arrays.asList(node("Overall"), top), Arrays.asList(topFull));
    assertEquals(tierA, names(top.getChildren()));
    assertEquals(tierA, names(top.getChilrenFullData()));
    assertEquals(tierA, names(topFull.getChildren()));
  }

  /**
   * Reads only the first frequency group and each metric's first tag, giving "no subject" where a
   * metric has none.
   */
  private static List<String> metrics(DataResponseDTO response) {
    List<String> list = new ArrayList<String>();
    for(ResponseMetricData metric : response.getGrpData().getMFrequency().get(0).getData()) {
      list.add(metric.getSubject() == null ? "no subject" : metric.getSubject().getTags().get(0).getsName());
    }
    return list;
  }

  private static void dataAnswer() {
    List<ResponseMetricData> data = new ArrayList<ResponseMetricData>();
    // sMeta names each path's levels and sName their values, level by level at the > signs.
    // TierA>s1 stays and TierB>s1 goes. s2>TierA stays because the tier is located by its place in
    // sMeta. TierA>TierB goes because the second level is the tier, TierB. Paths with no Tier
    // level or no sMeta are kept.
    String[][] metrics = {{"Tier>Server", "TierA>s1"}, {"Tier>Server", "TierB>s1"}, {"Server>Tier", "s2>TierA"}, {"Server>Tier", "TierA>TierB"}, {"Server>Host", "s3>h1"}, {null, "s4"}};
    for(String[] m : metrics) {
      SubjectTags tag = new SubjectTags();
      tag.setsMeta(m[0]);
      tag.setsName(m[1]);
      SubjectContext subject = new SubjectContext();
      subject.setTags(Arrays.asList(tag));
      ResponseMetricData metric = new ResponseMetricData();
      metric.setSubject(subject);
      data.add(metric);
    }
    // A seventh metric with no subject at all, which must be kept.
    data.add(new ResponseMetricData());
    ResponseGraphData graph = new ResponseGraphData();
    graph.setData(data);
    ResponseData grpData = new ResponseData();
    grpData.setMFrequency(Arrays.asList(graph));
    DataResponseDTO answer = new DataResponseDTO();
    answer.setGrpData(grpData);
    TSDBAdapter.setDataResponse(answer);
  }

  @Test
  void graphDataKeepsMetricsOfVisibleTiers() {
    List<String> kept = Arrays.asList("TierA>s1", "s2>TierA", "s3>h1", "s4", "no subject");
    dataAnswer();
    assertEquals(kept, metrics(bridge.getDataDTO(new DataContextRequestDTO())));
    // Reloaded because the first call may have trimmed the shared data list; the overload taking 3
    // and 1000L must filter the same way.
    dataAnswer();
    assertEquals(kept, metrics(bridge.getDataDTO(new DataContextRequestDTO(), 3, 1000L)));
  }
}
