/*
 * Processes group-member replies on the looper that GangGroupMemberProvider supplies. Each reply
 * updates the provider's per-group cache and stored rows, and a copy of the message is then
 * forwarded to the main thread through postToMainThread. Most replies carry obj as a two-item
 * Object[] holding the request and the response, with arg1 0 for success. Before forwarding, the
 * handler swaps the response slot for a list of GangUserInfo, so observers receive the request
 * together with the processed members. Nick-name replies rebuild a group's member set, score and
 * join-time replies fill fields on the stored members, and batch info refreshes members that are
 * already cached.
 */
package com.tencent.qqgame.chatgame.core.data;

import BelbeRa.TBodyGetGroupMemberActiveScoreReq;
import BelbeRa.TBodyGetGroupMemberActiveScoreResp;
import BelbeRa.TBodyGetGroupMemberJoinTimeReq;
import BelbeRa.TBodyGetGroupMemberJoinTimeResp;
import BelbeRa.TBodyGetGroupMemberNickReq;
import BelbeRa.TBodyGetGroupMemberNickResp;
import BelbeRa.TBodyGetGroupUserInfoBatchReq;
import BelbeRa.TBodyGetGroupUserInfoBatchResp;
import BelbeRa.TGroupUserInfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 帮派成员数据请求
 */
class GangMemberHandler extends Handler{
    final GangGroupMemberProvider provider;
    GangMemberHandler(GangGroupMemberProvider provider, Looper looper) {
        super(looper);
        this.provider = provider;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:{
                // batch user info
                Message message = Message.obtain(msg);
                message.what = 4;
                // If obj is not an array of at least two items, nothing is posted for this code,
                // unlike the other branches, which always post.
                if (message.obj != null && message.obj instanceof Object[]) {
                    Object[] objs = (Object[])msg.obj;
                    if (objs.length >= 2) {
                        // If the array holds other types, the message is still posted, with the
                        // response left as it was received.
                        if (objs.length == 2 && objs[1] instanceof TBodyGetGroupUserInfoBatchResp && objs[0] instanceof TBodyGetGroupUserInfoBatchReq) {
                            TBodyGetGroupUserInfoBatchResp resp = (TBodyGetGroupUserInfoBatchResp)objs[1];
                            TBodyGetGroupUserInfoBatchReq req = (TBodyGetGroupUserInfoBatchReq)objs[0];
                            if(msg.arg1 == 0) {
                                long currentTime = System.currentTimeMillis();
                                // Update times are kept in seconds; for example, 5,999 ms becomes
                                // 5.
                                currentTime = currentTime/1000;
                                ArrayList<GangUserInfo> users = new ArrayList<GangUserInfo>();
                                if (req != null && resp != null && resp.vUserInfo != null && !resp.vUserInfo.isEmpty()) {
                                    HashMap<Long, GangUserInfo> group = (HashMap<Long, GangUserInfo>) this.provider.groupMemberCache.get(req.groupId);
                                    // Only a group already in groupMemberCache is updated; if the
                                    // group is not cached, users stays empty and nothing is saved.
                                    if (group != null) {
                                        for (TGroupUserInfo info : resp.vUserInfo) {
                                            // Returned users that are not already members of the
                                            // cached group are ignored.
                                            if (group.containsKey(info.uid)) {
                                                GangUserInfo old = group.get(info.uid);
                                                GangUserInfo newer = new GangUserInfo(info, req.groupId);
                                                newer.updateTime = currentTime;
                                                // Join date and active score are copied from the
                                                // cached entry so that the new object does not lose
                                                // them.
                                                if (old != null) {
                                                    newer.enterDate = old.enterDate;
                                                    newer.activeScore = old.activeScore;
                                                }
                                                group.put(info.uid, newer);
                                                users.add(newer);
                                                this.provider.putUpdateTime(info.uid, currentTime);
                                            }
                                        }
                                        // The whole cached group is saved, not only the refreshed
                                        // users.
                                        this.provider.saveOrUpdateUsers(new ArrayList<GangUserInfo>(group.values()));
                                    }
                                }
                                // Observers receive only the users refreshed by this reply, in the
                                // order of the reply.
                                objs[1] = users;
                                message.obj = objs;
                                LogUtil.d(GangGroupMemberProvider.TAG, "get group member batch info");
                            } else {
                                LogUtil.d(GangGroupMemberProvider.TAG, "get group member batch info error");
                            }
                            // The uins of this request are removed from requestedUins whether or
                            // not arg1 was 0.
                            if (this.provider.requestedUins !=null && req != null && req.vUid != null && req.vUid.size() > 0) {
                                for (Long uin : req.vUid) {
                                    this.provider.requestedUins.remove(uin);
                                }
                            }
                        }
                        this.provider.postToMainThread(message);
                    }
                }
                break;
            }
            case 1: {
                // member nick names
                Message message = Message.obtain(msg);
                message.what = 1;
                if(msg.arg1 == 0) {
                    Object[] objs = (Object[])msg.obj;
                    if (objs.length == 2 && objs[1] instanceof TBodyGetGroupMemberNickResp && objs[0] instanceof TBodyGetGroupMemberNickReq) {
                        TBodyGetGroupMemberNickResp resp = (TBodyGetGroupMemberNickResp)objs[1];
                        TBodyGetGroupMemberNickReq req = (TBodyGetGroupMemberNickReq)objs[0];
                        // Holds the cached members for the group, or null when none are cached
                        // yet.
                        HashMap<Long, GangUserInfo> group = (HashMap<Long, GangUserInfo>) this.provider.groupMemberCache.get(req.groupId);
                        if (req != null && resp != null) {
                            // An empty nick map leaves the cache and the stored rows unchanged,
                            // but the request time is still saved below.
                            if (resp.mMemberNick != null && !resp.mMemberNick.isEmpty()) {
                                if (group == null) {
                                    group = new HashMap<Long, GangUserInfo>();
                                }
                                // First pass: each cached member found in the nick map gets its
                                // name updated, and each one missing from it is removed, so the
                                // map acts as the full member list. A uin listed in
                                // vUseNoteNameUid sets remarkName instead of nickName.
                                Iterator<Map.Entry<Long,GangUserInfo>> entry = group.entrySet().iterator();
                                while (entry.hasNext()) {
                                    Map.Entry<Long, GangUserInfo> temp = entry.next();
                                    GangUserInfo info = temp.getValue();
                                    if (info != null) {
                                        if (resp.mMemberNick.containsKey(info.uin)) {
                                            if (resp.vUseNoteNameUid != null && resp.vUseNoteNameUid.contains(info.uin)) {
                                                info.remarkName = resp.mMemberNick.get(info.uin);
                                            } else {
                                                info.nickName = resp.mMemberNick.get(info.uin);
                                            }
                                        } else {
                                            entry.remove();
                                        }
                                    }
                                }
                                // The second pass adds members that are in the reply but not
                                // cached. For example, a cache of {1,2} and a reply of {2,3}
                                // leaves 2 updated, 1 removed and 3 added.
                                for (Map.Entry<Long, String> temp : resp.mMemberNick.entrySet()) {
                                    Long uid = temp.getKey();
                                    String nick = temp.getValue();
                                    if (!group.containsKey(uid)) {
                                        GangUserInfo newer = new GangUserInfo(uid.longValue(), nick, req.groupId);
                                        group.put(uid, newer);
                                    }
                                }
                                // The group's stored rows are deleted before saving, so removed
                                // members also leave the database; refreshUpdateTimes then runs on
                                // the saved members.
                                if (group.size() > 0) {
                                    this.provider.deleteGroupMembers(req.groupId);
                                    ArrayList<GangUserInfo> users = new ArrayList<GangUserInfo>(group.values());
                                    this.provider.saveOrUpdateUsers(users);
                                    this.provider.refreshUpdateTimes(users, req.groupId);
                                }
                            }
                            // The reply's timestamp and expiry interval are recorded under request
                            // type 1.
                            this.provider.saveMemberRequest(req.groupId, resp.timestamp, resp.userInfoExpireTimeInterval, 1);
                        }
                        // A cached group with an empty nick map sends observers the cached
                        // members, while a group that was never cached sends an empty list.
                        objs[1] = group != null ? new ArrayList<GangUserInfo>(group.values()) : new ArrayList<GangUserInfo>();
                        message.obj = objs;
                        LogUtil.d(GangGroupMemberProvider.TAG, "get group member info nick ");
                    }
                }else {
                    LogUtil.d(GangGroupMemberProvider.TAG, "get group member info nick error");
                }
                // This runs for every outcome, including errors and mismatched arrays, always with
                // what 1.
                this.provider.postToMainThread(message);
                break;
            }
            case 3: {
                // member active scores
                Message message = Message.obtain(msg);
                // Incoming code 3, active scores, goes out to observers as what 2.
                message.what = 2;
                if(msg.arg1 == 0) {
                    Object[] objs = (Object[])msg.obj;
                    if (objs.length == 2 && objs[1] instanceof TBodyGetGroupMemberActiveScoreResp && objs[0] instanceof TBodyGetGroupMemberActiveScoreReq) {
                        TBodyGetGroupMemberActiveScoreResp resp = (TBodyGetGroupMemberActiveScoreResp)objs[1];
                        TBodyGetGroupMemberActiveScoreReq req = (TBodyGetGroupMemberActiveScoreReq)objs[0];
                        // Scores apply only to members already stored for the group, and uins in
                        // the reply that match no member are ignored.
                        List<GangUserInfo> users = this.provider.getGroupMembers(req.groupId);
                        if (req != null && resp != null) {
                            if (resp.mMemberActiveScoe != null && !resp.mMemberActiveScoe.isEmpty() && users != null) {
                                if (users.size() > 0) {
                                    for (GangUserInfo info : users) {
                                        if (resp.mMemberActiveScoe.containsKey(info.uin)) {
                                            info.activeScore = resp.mMemberActiveScoe.get(info.uin).intValue();
                                        }
                                    }
                                    this.provider.saveOrUpdateUsers(users);
                                }
                            }
						    // Recorded as request type 3, matching the incoming code.
						    this.provider.saveMemberRequest(req.groupId, resp.timestamp, resp.userInfoExpireTimeInterval, 3);
                        }
                        // The forwarded list is the set of members read above, whether or not any
                        // score changed.
                        objs[1] = users;
                        message.obj = objs;
                        LogUtil.d(GangGroupMemberProvider.TAG, "get group member actscore info ");
                    }
                }else {
                    LogUtil.d(GangGroupMemberProvider.TAG, "get group member actscore info error");
                }
                this.provider.postToMainThread(message);
                break;
            }
            case 2: {
                // member join times
                Message message = Message.obtain(msg);
                // Incoming code 2, join times, goes out as what 3, the reverse of the score
                // branch.
                message.what = 3;
                if(msg.arg1 == 0) {
                    Object[] objs = (Object[])msg.obj;
                    if (objs.length == 2 && objs[1] instanceof TBodyGetGroupMemberJoinTimeResp && objs[0] instanceof TBodyGetGroupMemberJoinTimeReq) {
                        TBodyGetGroupMemberJoinTimeResp resp = (TBodyGetGroupMemberJoinTimeResp)objs[1];
                        TBodyGetGroupMemberJoinTimeReq req = (TBodyGetGroupMemberJoinTimeReq)objs[0];
                        List<GangUserInfo> users = this.provider.getGroupMembers(req.groupId);
                        if (req != null && resp != null) {
                            // This follows the same pattern as scores: only stored members present
                            // in the reply get an enterDate, and then every member read is saved.
                            if (resp.mMemberJoinTime != null && !resp.mMemberJoinTime.isEmpty() && users != null) {
                                LogUtil.d(GangGroupMemberProvider.TAG, "MSG_MEMBER_TIME " + resp.mMemberJoinTime + ",SIZE=" + users.size());
                                if (users.size() > 0) {
                                    for (GangUserInfo info : users) {
                                        if (resp.mMemberJoinTime.containsKey(info.uin)) {
                                            info.enterDate = resp.mMemberJoinTime.get(info.uin);
                                        }
                                    }
                                    this.provider.saveOrUpdateUsers(users);
                                }
                            }
						    // Recorded as request type 2.
						    this.provider.saveMemberRequest(req.groupId, resp.timestamp, resp.userInfoExpireTimeInterval,2);
                        }
                        objs[1] = users;
                        message.obj = objs;
                        LogUtil.d(GangGroupMemberProvider.TAG, "get group member info time");
                    }
                }else {
                    LogUtil.d(GangGroupMemberProvider.TAG, "get  group member info time error");
                }
                this.provider.postToMainThread(message);
                break;
            }
            case 5: {
                // Codes 5 and 6 are forwarded with their content unchanged and the same what code.
                Message message = Message.obtain(msg);
                message.what = 5;
                this.provider.postToMainThread(message);
                break;
            }
            case 6: {
                Message message = Message.obtain(msg);
                message.what = 6;
                this.provider.postToMainThread(message);
                break;
            }
        }
    }
}
