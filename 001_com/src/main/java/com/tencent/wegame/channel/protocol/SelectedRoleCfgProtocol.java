/*
 * Sends a role selection for one game and zone on command 36892, sub-command 20; the response has
 * no fields beyond ProtocolResult.
 */
package com.tencent.wegame.channel.protocol;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wglogin.framework.utils.PackageUtils;

public class SelectedRoleCfgProtocol extends BaseJsonHttpProtocol<SelectedRoleCfgProtocol.Param, SelectedRoleCfgProtocol.Result> {
  @Override
  protected int getCmd() {
    return 36892;
  }

  @Override
  protected int getSubCmd() {
    return 20;
  }

  public static class Param implements NonProguard {

    public String user_id;
    public int biz_id = 0;
    public long game_id = 0;
    public long zone_id;

    public Param() {
      try {
        // As in the other role Param classes, biz_id falls back to 10003 when reading "wg_appid"
        // from the meta-data throws.
        biz_id = PackageUtils.getMetaData(ContextHolder.getApplicationContext()).getInt("wg_appid");
      } catch (Exception e) {
        biz_id = 10003;
      }
    }
  }


  public static class Result extends ProtocolResult implements NonProguard {
  }
}
