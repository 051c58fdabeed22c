/*
 * Provides one lazily created shared instance that builds a cookie map from the current session
 * held by MGCContext. The session token is hex-encoded under qt_token and the session uuid goes
 * under qt_uuid, each only when non-null. getInstance checks, locks on the class object, then
 * checks again before creating. The instance holds only a logger, so each getCookies call reads
 * the session afresh.
 */
package com.tencent.gamemgc.common.util;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.HashMap;

public class MGCCookiesUtil
{
  ALog.ALogger logger = new ALog.ALogger("MGCCookiesUtil", MGCCookiesUtil.class.getSimpleName());
  private static MGCCookiesUtil instance;
  
  private MGCCookiesUtil()
  {
  }
  
  public static MGCCookiesUtil getInstance()
  {
    if (instance == null) {
      synchronized (MGCCookiesUtil.class)
      {
        if (instance == null) {
          instance = new MGCCookiesUtil();
        }
      }
    }
    return instance;
  }
  
  public HashMap<String, String> getCookies()
  {
    // A null token leaves qq_token null, so no qt_token entry is added. The map can come back
    // empty, but never null.
    String qq_token = MGCContext.getSession().getQtToken() == null ? null : Hex.encodeHex(MGCContext.getSession().getQtToken());
    HashMap<String, String> cookies = new HashMap<String, String>();
    if (qq_token != null) {
      try
      {
        cookies.put("qt_token", qq_token);
      }
      catch (Exception e)
      {
        ALog.debug("sunbird", "getQTToken()" + e.toString());
      }
    }
    String cuid = MGCContext.getSession().getUuid();
    if (cuid != null) {
      cookies.put("qt_uuid", cuid);
    }
    return cookies;
  }
}
