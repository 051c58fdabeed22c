/*
 * Describes a request for a user's game roles on command 36892, sub-command 18, answered with a
 * list of GameRoleItem and an is_all_hide flag. Param's constructor fills biz_id from the app's
 * meta-data.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.bean.GameRoleItem;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wglogin.framework.utils.PackageUtils;

import java.util.List;

public class GetUserGameRoleInfoProtocol extends BaseJsonHttpProtocol<GetUserGameRoleInfoProtocol.Param, GetUserGameRoleInfoProtocol.Result> {
  @Override
  protected int getCmd() {
    return 36892;
  }

  @Override
  protected int getSubCmd() {
    return 18;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public int biz_id = 0;
    public int is_guest = 0;

    public Param() {
      // Uses the same lookup as the other role Param classes: "wg_appid" from the meta-data,
      // falling back to 10003 when reading throws.
      try {
        biz_id = PackageUtils.getMetaData(ContextHolder.getApplicationContext()).getInt("wg_appid");
      } catch (Exception e) {
        biz_id = 10003;
      }
    }
  }


  public static class Result extends ProtocolResult implements NonProguard {

    public int is_all_hide;
    public List<GameRoleItem> game_roles;

  }
}
