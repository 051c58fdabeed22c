/*
 * Describes a role-info request for one game on command 36892, sub-command 22. The reply holds the
 * game's id, its icon URL and a list of RoleInfo. Param's constructor fills biz_id from the app's
 * meta-data.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.RoleInfo;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wglogin.framework.utils.PackageUtils;

import java.util.List;

public class GetRoleInfoSpecialGameProtocol extends BaseJsonHttpProtocol<GetRoleInfoSpecialGameProtocol.Param, GetRoleInfoSpecialGameProtocol.Result> {
  @Override
  protected int getCmd() {
    return 36892;
  }

  @Override
  protected int getSubCmd() {
    return 22;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public int biz_id = 0;
    public long game_id = 0;

    public Param() {
      // Reads the int stored under "wg_appid" in the application meta-data; any exception while
      // reading leaves biz_id at the fixed 10003.
      try {
        biz_id = PackageUtils.getMetaData(ContextHolder.getApplicationContext()).getInt("wg_appid");
      } catch (Exception e) {
        biz_id = 10003;
      }
    }
  }


  public static class Result extends ProtocolResult implements NonProguard {

    public long game_id;
    public String game_icon_url;
    public List<RoleInfo> roles;

  }
}
