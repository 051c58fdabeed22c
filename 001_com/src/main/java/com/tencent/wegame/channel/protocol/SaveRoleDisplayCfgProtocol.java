/*
 * Sends a user's per-game role display settings on command 36892, sub-command 19. They go as a
 * list of UserGameRoleDisplayCfg entries, each holding a game id, zone id, position and display
 * flag. The response has no fields beyond ProtocolResult.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wglogin.framework.utils.PackageUtils;

import java.util.List;

public class SaveRoleDisplayCfgProtocol extends BaseJsonHttpProtocol<SaveRoleDisplayCfgProtocol.Param, SaveRoleDisplayCfgProtocol.Result> {
  @Override
  protected int getCmd() {
    return 36892;
  }

  @Override
  protected int getSubCmd() {
    return 19;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public int biz_id = 0;
    /**
     * Starts as null; the caller must fill it before sending.
     */
    public List<UserGameRoleDisplayCfg> role_display_cfg_list;

    public Param() {
      try {
        // biz_id comes from "wg_appid" in the meta-data, and stays 10003 if reading it throws.
        biz_id = PackageUtils.getMetaData(ContextHolder.getApplicationContext()).getInt("wg_appid");
      } catch (Exception e) {
        biz_id = 10003;
      }
    }


  }

  public static class UserGameRoleDisplayCfg implements NonProguard {
    public int display_flag;
    public long game_id;
    public long zone_id;
    public int pos;

  }

  public static class Result extends ProtocolResult implements NonProguard {
  }
}
