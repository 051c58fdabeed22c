package com.tencent.gamemgc.model.msgcenter;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_BUSINESS_ID;
import com.tencent.mgcproto.msgnotifysvrprotocol.NOTIFY_MSG_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

import okio.ByteString;

public class ZoneMsgNumCache {
    private static class MsgCount {
        public int count = 0;
    }
    private HashMap<Integer, MsgCount> zoneCounts = new HashMap<Integer, MsgCount>();
    private int totalCount = 0;
    private OnMsgCenterManager.MsgContent latestMsg = null;
    private static ALog.ALogger log = new ALog.ALogger("ZonMsgNumCache", "MsgCenter");

    // 根据消息中心的结果更新各区及总消息数
    void update(Integer cmd, Integer ret, Integer flow, Integer zone,
            ArrayList<OnMsgCenterManager.MsgContent> msgRsp, ByteString cookie, Boolean isNew, Boolean isDetailSync) {
        if (cmd == null) {
            log.e("result is null");
            return;
        }
        log.i("update, result:" + cmd);
        if (cmd.equals(OnMsgCenterManager.querySuccess)) {
            int msgCnt = 0;
            if (msgRsp != null) {
                msgCnt = msgRsp.size();
            }
            if (isNew) {
                zoneCounts.clear();
            }
            int totalValidCnt = 0;
            for (int i = 0; i < msgCnt; i++) {
                if (false == isValidContent(msgRsp.get(i))) {
                    continue;
                }
                log.i("Timestamp:" + msgRsp.get(i).timestamp);
                if (i == msgCnt - 1) {
                    if (latestMsg == null) {
                        latestMsg = msgRsp.get(i);
                    } else if (msgRsp.get(i).timestamp > latestMsg.timestamp) {
                        latestMsg = msgRsp.get(i);
                    }
                }
                Integer zoneId = msgRsp.get(i).zone;
                if (zoneId != null) {
                    MsgCount zoneCount = zoneCounts.get(zoneId);
                    if (zoneCount == null) {
                        zoneCount = new ZoneMsgNumCache.MsgCount();
                        zoneCounts.put(zoneId, zoneCount);
                    }
                    zoneCount.count++;
                    totalValidCnt++;
                }
            }

            if (isNew) {
                totalCount = totalValidCnt;
            } else {
                totalCount += totalValidCnt;
            }
        } else if (cmd.equals(OnMsgCenterManager.notifyMsg)) {
            if (zone != null && msgRsp != null && isValidContent(msgRsp.get(0))) {

                latestMsg = msgRsp.get(0);

                MsgCount zoneCount = zoneCounts.get(zone);
                if (zoneCount == null) {
                    zoneCount = new ZoneMsgNumCache.MsgCount();
                    zoneCounts.put(zone, zoneCount);
                }
                zoneCount.count++;
                totalCount++;
            }
        } else if (cmd.equals(OnMsgCenterManager.pullSuccess)) {
            int pullMsgCnt = 0;
            if (msgRsp != null) {
                pullMsgCnt = msgRsp.size();
            }
            if (zone != null) {
                if (isDetailSync) {
                    if (isNew) {
                        if (zone.equals(OnMsgCenterManager.defaultZone)) {
                            totalCount = 0;
                            zoneCounts.clear();
                        } else {
                            MsgCount zoneCount = zoneCounts.get(zone);
                            if (zoneCount != null) {
                                totalCount -= zoneCount.count;
                                if (totalCount < 0)
                                    totalCount = 0;
                                zoneCount.count = 0;
                            }
                        }
                    }
                } else {
                    if (zone.equals(OnMsgCenterManager.defaultZone)) {
                        totalCount -= pullMsgCnt;
                        if (totalCount < 0)
                            totalCount = 0;
                    } else {
                        MsgCount zoneCount = zoneCounts.get(zone);
                        if (zoneCount != null) {
                            zoneCount.count -= pullMsgCnt;
                            if (zoneCount.count < 0)
                                zoneCount.count = 0;
                        }
                    }
                }
            }
            if (totalCount == 0) {
                latestMsg = null;
            }
        }

        if (DebugUtil.isDebug()) {
            dumpCounts();
        }
    }

    int getZoneCount(Integer zoneId) {
        int zoneCount = 0;
        MsgCount msgCount = zoneCounts.get(zoneId);
        if (msgCount != null) {
            zoneCount = msgCount.count;
        }
        return zoneCount;
    }

    private boolean isValidMsg(int bizType, int msgType) {
        boolean isValid = false;

        // 判断无效消息类型
        boolean isValidMsgtype = false;
        if ((msgType >= NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_COMMON.getValue() &&
                msgType <= NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_SYSTEM_NOTIFY.getValue()) ||
                msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_NEW_GAME.getValue() ||
                msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_NEW_SERVER_DISTRICT.getValue() ||
                msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_SCHEMA_URL_JUMP.getValue())
        {
            isValidMsgtype = true;
        } else if (msgType >= 101 && msgType <= 109) {
            isValidMsgtype = true;
        }
        if (!isValidMsgtype) {
            log.d("无效MSG TYPE:" + msgType);
            return false;
        }

        // 通用消息类型不考虑BIZ TYPE
        if (msgType == NOTIFY_MSG_TYPE.E_NOTIFY_MSG_TYPE_COMMON.getValue()) {
            log.d("通用消息类型，不考虑BIZ TYPE");
            return true;
        }

        // 判断无效BIZ TYPE
        boolean isValidBiztype = false;
        if ((bizType >= NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_GROUP_DEFAULT.getValue() &&
                bizType <= NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_PINDAO.getValue()) ||
                (bizType >= NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_TOPIC.getValue() &&
                        bizType <= NOTIFY_BUSINESS_ID.E_NOTIFY_BUSINESS_ID_STAR.getValue()))
        {
            isValidBiztype = true;
        }

        if (!isValidBiztype) {
            log.d("无效BIZ ID:" + bizType);
            return false;
        }

        isValid = true;
        return isValid;
    }

    private boolean isValidContent(OnMsgCenterManager.MsgContent content) {
        boolean isValid = true;
        if (content == null || content.business == null || content.type == null) {
            return false;
        }

        isValid = isValidMsg(content.business, content.type);
        return isValid;
    }

    int getTotalCount() {
        return totalCount;
    }

    private void dumpCounts() {
        log.i("Total Msg Num:" + totalCount);
        int zoneCount = zoneCounts.size();
        log.i("Zone Msg dump, Zone Count:" + zoneCount);
        Set<Entry<Integer,MsgCount>> entryPairs = zoneCounts.entrySet();
        for(Entry<Integer,ZoneMsgNumCache.MsgCount> e : entryPairs) {
            Integer zoneId = e.getKey();
            ZoneMsgNumCache.MsgCount zoneCountInfo = e.getValue();
            log.i(String.format("Zone %d, Msg num: %d", zoneId, zoneCountInfo.count));
        }
    }

    public String getLatestContent() {
        String content = null;
        if (latestMsg != null && latestMsg.userInfoList != null && latestMsg.userInfoList.size() != 0) {
            content = latestMsg.userInfoList.get(0).id;
        }
        return content;
    }

    public OnMsgCenterManager.MsgContent getLatestMsg() {
        return latestMsg;
    }
}
