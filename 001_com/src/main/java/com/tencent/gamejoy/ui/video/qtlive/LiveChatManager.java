/*
 * Wraps one QTLiveRoom for a room and sub id. It sends the local user's text chat as encoded
 * protobuf requests and turns server broadcasts into ChatMsg lists for a LiveChatListener. The
 * constructor creates the room at once and attaches a ChatRoomListener that holds this manager.
 * enterRoom should run before sendTextMsg, because it fills selfUin, nickName and gender, which
 * the encoder copies into every request. Each broadcast handler parses its bytes, drops incomplete
 * messages, and forwards results only while a listener is set.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.gamemgc.qtlive.QTLiveRoom;
import com.tencent.gamemgc.qtlive.QTLiveRoomManager;
import com.tencent.mgcproto.videogiftmsgsvr.GiftBroadcastMsg;
import com.tencent.mgcproto.videogiftmsgsvr.gift_types;
import com.tencent.mgcproto.videogiftsysmsgsvr.RoomMgrBroadCast;
import com.tencent.mgcproto.videogiftsysmsgsvr.UserInfoChangeBroadCast;
import com.tencent.mgcproto.videotextmsgsvr.ChatMsgProto;
import com.tencent.mgcproto.videotextmsgsvr.MsgBody;
import com.tencent.mgcproto.videotextmsgsvr.MsgHead;
import com.tencent.mgcproto.videotextmsgsvr.MsgInfo;
import com.tencent.mgcproto.videotextmsgsvr.MsgText;
import com.tencent.mgcproto.videotextmsgsvr.PublicChatMsgBroadcast;
import com.tencent.mgcproto.videotextmsgsvr.PublicChatMsgReq;

import java.io.IOException;
import java.util.ArrayList;

import okio.ByteString;

public class LiveChatManager {
    private QTLiveRoom room;

    private String nickName;

    private int gender;

    /**
     * Login uin captured in enterRoom, and 0 until then. It is used as the sender in requests and
     * to drop the user's own echoed chat broadcasts.
     */
    private long selfUin;

    long roomId;

    private long subId;

    private long anchorUin;

    long rootId;

    LiveChatListener listener;
    
    boolean entered = false;

    /**
     * listener may be null, in which case every broadcast handler returns without parsing.
     */
    public LiveChatManager(long roomId, long subId, long anchorUin, long rootId, LiveChatListener listener) {
        this.roomId = roomId;
        this.subId = subId;
        this.listener = listener;
        this.anchorUin = anchorUin;
        this.rootId = rootId;

        initRoom();
    }

    /**
     * Asks the shared QTLiveRoomManager for a room for roomId and subId and attaches a
     * ChatRoomListener that holds this manager.
     */
    private void initRoom() {
        room = QTLiveRoomManager.getInstance().createRoom(roomId, subId);
        room.setRoomListener(new ChatRoomListener(this));
    }

    
    /**
     * After this call, every on* handler returns immediately, because each one checks listener
     * first.
     */
    public void clearListener()
    {
    	listener = null;
    }
    
    /**
     * Profile fields come only from cached user info. With no cache entry, nickName and gender
     * keep their previous values (null and 0 on first entry), and the room is entered with that
     * nickname.
     */
    public void enterRoom() {
        selfUin = MainLogicCtrl.sybLoginManager.getCurrentUin();
        BusinessUserInfo businessUserInfo = MainLogicCtrl.userInfoService.getCachedUserInfo(selfUin);
        if (businessUserInfo != null) {
            nickName = businessUserInfo.getNickName();
            gender = businessUserInfo.getGender();
        }
        room.enterRoom(nickName);
        DLog.debug("LiveChatManager", "enter live room  roomId  = " + roomId + " subId =  " + subId);
    }

    public void exitRoom() {
        DLog.debug("LiveChatManager", "exit live room");
        room.exitRoom();
    }

    /**
     * Sends the encoded bytes with the fixed values 775 and 1 through sendRequest4, with a
     * ChatRequestCallback bound to this manager, and returns the room's Request handle.
     */
    public QTLiveRoom.Request sendTextMsg(TextChatMsg msg) {
    	return room.sendRequest4(775, 1, encodeTextMsg(msg),
                new ChatRequestCallback(this));
    }
    
    /**
     * Builds the nested protobufs from the inside out. The text goes into MsgText, then MsgBody,
     * then MsgInfo. MsgInfo is serialized and embedded as bytes in PublicChatMsgReq, which is
     * wrapped in ChatMsgProto with subcmd 1.
     */
    private byte[] encodeTextMsg(TextChatMsg chatMsg)
    {
        
        ChatMsgProto.Builder chatMsgProto = new ChatMsgProto.Builder();
        PublicChatMsgReq.Builder publicChatMsgReq = new PublicChatMsgReq.Builder();
        MsgInfo.Builder msgInfo = new MsgInfo.Builder();
        MsgHead.Builder msgHead = new MsgHead.Builder();
        MsgBody.Builder msgBody = new MsgBody.Builder();
        MsgText.Builder msgText = new MsgText.Builder();
        // Strings pass through ProtoUtils.encodeString on the way out, and the broadcast handlers
        // use decodeString on the way in.
        msgText.str(ProtoUtils.encodeString(chatMsg.content));
        // The message's seq travels in the head's random field.
        msgHead.random(chatMsg.seq);
        msgBody.Text(msgText.build());
        msgInfo.Head(msgHead.build());
        msgInfo.NewMsgBody(msgBody.build());
        
        DLog.debug("LiveChatManager", "casey---mUin=" + selfUin);
        
        publicChatMsgReq.Uin(selfUin);
        // Room and root ids are narrowed from long to int, so only values that fit in 32 bits
        // arrive unchanged.
        publicChatMsgReq.RoomID((int)roomId);
        publicChatMsgReq.RootID((int)rootId);
        publicChatMsgReq.Gender(gender);
        publicChatMsgReq.NickName(ProtoUtils.encodeString(nickName));
        publicChatMsgReq.ClientType(301);
        // MsgInfo travels as opaque bytes rather than as a nested message, which is why
        // onPublicChatMsg parses twice.
        publicChatMsgReq.Msg(ByteString.of(msgInfo
                .build().toByteArray()));
        publicChatMsgReq.CurAnchorUin(anchorUin);
        publicChatMsgReq.RoomMode(19);
        
        chatMsgProto.subcmd(1);
        chatMsgProto.public_chatmsg_req(publicChatMsgReq.build());
        
        return chatMsgProto.build().toByteArray();
    }

    /**
     * Parses in two stages: the outer PublicChatMsgBroadcast, then the MsgInfo bytes inside it.
     * Broadcasts whose Uin equals selfUin are skipped, as are those missing a nickname, body or
     * text. An IOException from parsing is printed and otherwise ignored.
     */
    public void onPublicChatMsg(byte[] broadCastContent) {
        if (listener != null) {
            PublicChatMsgBroadcast publicChatMsgBroadcast;
            try {
                publicChatMsgBroadcast = ProtoUtils.parse(broadCastContent, PublicChatMsgBroadcast.class);
                if (publicChatMsgBroadcast != null && selfUin != publicChatMsgBroadcast.Uin.longValue()
                        && publicChatMsgBroadcast.Msg != null) {
                    MsgInfo msgInfo = ProtoUtils.parse(publicChatMsgBroadcast.Msg.toByteArray(), MsgInfo.class);
                    if (msgInfo != null && msgInfo.NewMsgBody != null && publicChatMsgBroadcast.Nick_Name != null
                            && msgInfo.NewMsgBody.Text != null && msgInfo.NewMsgBody.Text.str != null) {
                        ArrayList<ChatMsg> msgs = new ArrayList<ChatMsg>();
                        // Sender uin, decoded text, user type and decoded nickname go into one
                        // ChatMsg with the fixed codes 11 and 10 and an empty byte payload.
                        ChatMsg chatMsg = new ChatMsg(publicChatMsgBroadcast.Uin.longValue(), ProtoUtils.decodeString(msgInfo.NewMsgBody.Text.str), 11, publicChatMsgBroadcast.UserType.intValue(),
                        		ProtoUtils.decodeString(publicChatMsgBroadcast.Nick_Name), 10, "".getBytes());
                        
                        msgs.add(chatMsg);
                        if(msgs != null && msgs.size() > 0)
                            listener.onChatMsgs(msgs);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    
    /**
     * A gift broadcast needs user_uid and user_name. A gift_type equal to FREE_GIFT gives a
     * ChatMsg with code 11, any other type gives code 12, and both carry the gift id and count.
     */
    public void onGiftMsg(byte[] broadCastContent) {
        if (listener != null) {
            GiftBroadcastMsg giftBroadcastMsg;
            try {
                giftBroadcastMsg = ProtoUtils.parse(broadCastContent, GiftBroadcastMsg.class);
                if (giftBroadcastMsg != null && giftBroadcastMsg != null
                        && giftBroadcastMsg.user_uid != null && giftBroadcastMsg.user_name != null) {
                    ArrayList<ChatMsg> msgs = new ArrayList<ChatMsg>();
                    ChatMsg chatMsg;
                    if(giftBroadcastMsg.gift_type.intValue() == gift_types.FREE_GIFT.getValue())
                    {
                    	chatMsg = new ChatMsg(-1, null, -1, giftBroadcastMsg.user_uid.longValue(),
                    			ProtoUtils.decodeString(giftBroadcastMsg.user_name), 11,null,
                    			giftBroadcastMsg.gift_id.intValue(),giftBroadcastMsg.gift_num.intValue());
                    }
                    else
                    {
                    	chatMsg = new ChatMsg(-1, null, -1, giftBroadcastMsg.user_uid.longValue(),
                    			ProtoUtils.decodeString(giftBroadcastMsg.user_name), 12,null,
                    			giftBroadcastMsg.gift_id.intValue(),giftBroadcastMsg.gift_num.intValue());
                    }
                    
                    
                    msgs.add(chatMsg);
                    if(msgs != null && msgs.size() > 0)
                        listener.onChatMsgs(msgs);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Builds one ChatMsg per entry in attr_list, each with the same uin, notify_msg and dst_nick.
     * For example, two entries deliver two identical messages, and an empty list delivers nothing.
     */
    public void onUserInfoChange(byte[] broadCastContent) {
        if (listener != null) {
            UserInfoChangeBroadCast userInfoChangeBroadCast;
            try {
                userInfoChangeBroadCast = ProtoUtils.parse(broadCastContent, UserInfoChangeBroadCast.class);
                if (userInfoChangeBroadCast != null && userInfoChangeBroadCast != null
                        && userInfoChangeBroadCast.uin != null && userInfoChangeBroadCast.src_nick != null) {
                    ArrayList<ChatMsg> msgs = new ArrayList<ChatMsg>();
                    for(UserInfoChangeBroadCast.AttrInfo attrInfo : userInfoChangeBroadCast.attr_list)
                    {
                        ChatMsg chatMsg = new ChatMsg(userInfoChangeBroadCast.uin.longValue(), ProtoUtils.decodeString(userInfoChangeBroadCast.notify_msg),
                                        -1, -1L, ProtoUtils.decodeString(userInfoChangeBroadCast.dst_nick),
                                        13, "".getBytes());
                            msgs.add(chatMsg);
                    }

                    
                    
                    if(msgs != null && msgs.size() > 0)
                        listener.onChatMsgs(msgs);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void onRoomMgrMsg(byte[] broadCastContent) {
        if (listener != null) {
            RoomMgrBroadCast roomMgrBroadCast;
            try {
                roomMgrBroadCast = ProtoUtils.parse(broadCastContent, RoomMgrBroadCast.class);
                if (roomMgrBroadCast != null && roomMgrBroadCast != null) {
                    ArrayList<ChatMsg> msgs = new ArrayList<ChatMsg>();
                    if(roomMgrBroadCast.notify_msg!= null&& roomMgrBroadCast.operated_name != null)
                    {
                    }
                    if(msgs != null && msgs.size() > 0)
                        listener.onChatMsgs(msgs);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
