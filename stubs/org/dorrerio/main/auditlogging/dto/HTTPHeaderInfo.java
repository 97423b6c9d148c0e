// Stand-in for the audit-logging module's HTTPHeaderInfo: the client context ("u" is the user name) of the request the current thread serves.
package org.dorrerio.main.auditlogging.dto;

import java.util.HashMap;

public class HTTPHeaderInfo {
  private static final ThreadLocal<HashMap<String, String>> cctx = new ThreadLocal<HashMap<String, String>>();

  public static HashMap<String, String> getCctx() {
    return cctx.get();
  }

  public static void setCctx(HashMap<String, String> clientContext) {
    cctx.set(clientContext);
  }
}
