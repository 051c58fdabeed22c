/*
 * Processes system-message responses for a NotificationService on the Handler's thread. Message
 * 6002 with a TBodySysMsgRsp first updates the service's poll interval, then passes a non-empty
 * message list to the service with the sequence number from arg1; any other payload is ignored.
 * Message 6003 is only logged.
 */
package com.tencent.gamejoy.app.service;

import TelreZo.TBodySysMsgRsp;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;

class NotificationHandler extends Handler
{
  final NotificationService service;

  NotificationHandler(NotificationService service)
  {
    this.service = service;
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 6002:
    {
      Object obj = message.obj;
      if (obj instanceof TBodySysMsgRsp)
      {
        TBodySysMsgRsp rsp = (TBodySysMsgRsp)obj;
        // The interval is applied before the list is checked, so even an empty response changes
        // polling; a msgRefreshInterval of 30 becomes 30000.
        long interval = rsp.msgRefreshInterval * 1000;
        service.setPollInterval(interval);
        int seqNo = message.arg1;
        RLog.debug("Billy", "[TActivity handleMsg] Push_Msg_Suc seqNo=" + seqNo);
        if ((rsp != null) && (rsp.sysMsgs != null) && (rsp.sysMsgs.size() != 0))
        {
          service.handleRsp(rsp, seqNo);
          break;
        }
        RLog.debug("Billy", "[TActivity handleMsg] Push_Msg_Suc  null ");
      }
      break;
    }
    case 6003:
    {
      RLog.debug("Billy", "[TActivity handleMsg] obj:" + message.obj + " arg1:" + message.arg1 + " arg2:" + message.arg2);
      Object obj = message.obj;
      if (obj instanceof TBodySysMsgRsp)
        RLog.debug("Billy", "[TActivity rsp.size]" + ((TBodySysMsgRsp)obj).sysMsgs.size());
      break;
    }
    default:
      break;
    }
  }
}
