/*
 * Converts a chat Msg into a WGSMsgBody. The raw string form and the type are copied over, and
 * msgBody becomes JSON shaped {"MsgBody":[{...}]}, holding a single entry for this message.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wgroom.Service.WGSMsgBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgUtil {
    /**
     * Text adds MsgContent, image adds PicUrl ("" when dataExt is null), and any other type keeps
     * only MsgType in its entry.
     */
    public static WGSMsgBody toMsgBody(int extType, Msg msg) {
        WGSMsgBody body = new WGSMsgBody();
        body.rawMsg = msg.toString();
        body.msgType = extType;

        try {
            /* development notes
             * {"MsgBody":[
             *      {"MsgType":0, "MsgContent":"测试文字消息"},
             *      {"MsgType":1, "PicUrl":"..."}
             *   ]
             * }
             */
            JSONObject root = new JSONObject();
            JSONArray tmpObject = new JSONArray();

            JSONObject msgObj = new JSONObject();
            msgObj.put("MsgType", extType);
            if (extType == WGSMsgBody.TYPE_TEXT) {
                msgObj.put("MsgContent", msg.getContent());
            } else
                if (extType == WGSMsgBody.TYPE_IMAGE) {
                ImageExt ext = (ImageExt) msg.dataExt;
                msgObj.put("PicUrl", ext != null ? ext.url : "");
            }

            tmpObject.put(msgObj);

            root.put("MsgBody", tmpObject);

            body.msgBody = root.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return body;
    }
}
