/*
 * Static facade for sending user-action reports to the UserAccessStatics singleton. Loading the
 * class installs a PluginProtocolAgent on that singleton, so the agent is in place before any
 * static method here runs. reportAction forwards its arguments unchanged, while reportNewDopAction
 * picks one of two reporting calls by the platform version.
 */
package com.tencent.qqgame.chatgame.constant;

import android.content.Context;

import com.tencent.component.protocol.IProtocolAgent;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.business.stat.UserAccessStatics;
import com.tencent.qqgame.chatgame.core.data.DataModel;

public class ReportAgent
{
  /**
   * Runs once, when the class is first used, so no report is made before the agent is set.
   */
  static
  {
    IProtocolAgent pa = new PluginProtocolAgent();
    UserAccessStatics.getInstance().setProtocolAgent(pa);
  }
  
  /**
   * Accepts its arguments but does nothing with them.
   */
  public static void init(int superId, Context context) {}
  
  public static void reportAction(String pageId, String originalPageId, int controlId, String extData, String dopType, String... extras)
  {
    UserAccessStatics.getInstance().reportAction(pageId, originalPageId, controlId, extData, dopType, extras);
  }
  
  public static void reportNewDopAction(String opername, String modelId, String menuId, int control, String actionId, String targetId)
  {
    // Version 1 maps the arguments onto the generic reportAction call; any other version uses
    // addNewDopAction, adding the plugin package names and a fixed "3".
    if (DataModel.getPlatformFactory().getVersion() == 1)
    {
      LogUtil.d("ReportAgent", "in joy addNewDopAction lastPage =" + opername + ";page = " + modelId + ";slot = " + menuId + "; order = " + control + ";action = " + actionId + "; res = " + targetId);
      // String.valueOf turns a null argument into the text "null" rather than passing null on.
      // menuId is sent as the only extra.
      UserAccessStatics.getInstance().reportAction(String.valueOf(opername), String.valueOf(modelId), control, String.valueOf(targetId), String.valueOf(actionId), new String[] { String.valueOf(menuId) });
    }
    else
    {
      LogUtil.d("ReportAgent", "in assis addNewDopAction lastPage =" + opername + ";page = " + modelId + ";slot = " + menuId + "; order = " + control + ";action = " + actionId + "; res = " + targetId);
      LogUtil.d("ReportAgent", "PluginConstant.getGamePackageName() = " + PluginConstant.gamePackageName + "; PluginConstant.getCurrentPacketName() = " + PluginConstant.currentPacketName);
      // These arguments are passed as given, so a null here stays null.
      UserAccessStatics.getInstance().addNewDopAction(opername, modelId, menuId, targetId, control, actionId, PluginConstant.gamePackageName, PluginConstant.currentPacketName, "3");
    }
  }
}
