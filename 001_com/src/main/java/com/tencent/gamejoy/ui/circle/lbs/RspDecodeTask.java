/*
 * Decodes the response bytes passed to the activity on a background thread. It sends the result to
 * the activity's handler as message 8200.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import TelreZo.TBodyNearbyUserRsp;

import android.os.Message;

import com.tencent.component.utils.WupTools;

class RspDecodeTask
  implements Runnable
{
  final NearbyFriendListActivity activity;
  final byte[] data;

  RspDecodeTask(NearbyFriendListActivity paramNearbyFriendListActivity, byte[] paramArrayOfByte)
  {
    this.activity = paramNearbyFriendListActivity;
    this.data = paramArrayOfByte;
  }

  @Override
  public void run()
  {
    try
    {
      TBodyNearbyUserRsp localTBodyNearbyUserRsp = WupTools.decodeWup(TBodyNearbyUserRsp.class, this.data);
      Message localMessage = Message.obtain();
      localMessage.what = 8200;
      localMessage.obj = localTBodyNearbyUserRsp;
      this.activity.handler.sendMessage(localMessage);
    }
    catch (Exception localException)
    {
      // A decode failure is only logged, so no message is sent and the list is not filled from the
      // passed data.
      localException.printStackTrace();
    }
  }
}
