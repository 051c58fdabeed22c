/*
 * Requests a guild's member information by command and subcommand, and turns the zipped reply into
 * a MemberListBean: column titles, one row of UTF-8 strings per member, and a map from member id
 * to duty level. buildRequestData encodes the positional request parameters into the request
 * message; parse unzips and decodes the reply and publishes either false with null or true with
 * the bean.
 */
package com.tencent.gamemgc.ttxd.sociaty.memberlist;

import android.text.TextUtils;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.dataaccess.pb.PBParser;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.SerialProtoMessager;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.gmprofilesvr.GetGuildMemberInfoReq;
import com.tencent.mgcproto.gmprofilesvr.GetGuildMemberInfoRsp;
import com.tencent.mgcproto.gmprofilesvr.GuildMemberInfo;
import com.tencent.mgcproto.gmprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gmprofilesvr.improxy_submcd_type;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okio.ByteString;

/**
 * Request parameters are plain Objects, the published result is a MemberListBean and the status is
 * a Boolean.
 */
public class GetMemberList extends SerialProtoMessager<Object, MemberListBean, Boolean> {

    private static final ALog.ALogger LOG = new ALog.ALogger("MemberInfo", "GetMemberList");

    public GetMemberList() {
    }

    @Override
    public int getCommand() {
        return gameprofilesvr_cmd_type.CMD_GMPROFILESVR_BASE.getValue();
    }

    @Override
    public int getSubCommand() {
        return improxy_submcd_type.SUBCMD_GET_GUILD_MEMBER_INFO.getValue();
    }

    @Override
    public byte[] buildRequestData(Object... params) {
        GetGuildMemberInfoReq.Builder builder;

        byte[] protoData = null;
        // Parameters are positional: guild id and open id as Strings, then area id, platform id
        // and login type as Integers. The check only requires one element, so fewer than five, a
        // wrong type or a null Integer throws inside the try, which logs and returns null.
        if (params != null && params.length >= 1) {
            try {
            	String guildID = (String)params[0];
            	String openID = (String)params[1];
            	int areaID    = (Integer)params[2];
            	int platID    = (Integer)params[3];
            	int loginType = (Integer)params[4];
            	
                builder = new GetGuildMemberInfoReq.Builder();
                // Strings are sent as their UTF-8 bytes.
                builder.guildid(ByteString.encodeUtf8(guildID));	  // 公会id
                builder.game_open_id(ByteString.encodeUtf8(openID)); // 游戏openID
                builder.areaid(areaID);  // 大区id
                builder.platid(platID);  // 平台id
                builder.logintype(loginType); // 登录类型
                
                LOG.d("请求参数:guildid=" + guildID + ",game_open_id=" + openID + ",areaid=" + areaID+ ",platid=" + platID + ",logintype=" + loginType);
                protoData = builder.build().toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                LOG.e("请求参数错误:" + e.toString());
            }
        } else {
        	LOG.e("请求参数错误");
        }

        return protoData;
    }

    @Override
    public void parse(Object[] requestParams, byte[] data, PBParser.ResultPublisher<MemberListBean, Boolean> publisher)
            throws IOException {

    	MemberListBean memberListInfo	 = null;

    	// The reply arrives zipped, so the whole buffer is unzipped before the message is decoded.
    	GetGuildMemberInfoRsp getMembers = parseMessage(ZipUtils.unzip(data, 0, data.length), GetGuildMemberInfoRsp.class);
    	// Each failure branch publishes false with a null bean: no message, a non-zero result (a
    	// missing result counts as -1 and fails too), no field names, or no member list.
    	if(getMembers == null) {
    		LOG.e("requesterror: null rsp");
    		publisher.publish(false, null);
    	}
    	else if(Wire.get(getMembers.result, -1) != 0) {
			LOG.e("requesterror: result != 0");
			publisher.publish(false, null); 		
    	}
    	else if(getMembers.field_name_list == null) {
    		LOG.e("requesterror: 成员属性字段名称列表为null");
			publisher.publish(false, null); 	
    	}
    	else if(getMembers.member_info_list == null) {
			LOG.e("requesterror: 工会成员信息列表为空");
			publisher.publish(false, null);    		
    	} else {
    		
    		// Reached only when every check passed, and publishes true even if the member list
    		// turns out empty.
    		memberListInfo = new MemberListBean();
    		
    		// 设置标题
    		memberListInfo.titles = StringUtils.byteStringListToUtf8(getMembers.field_name_list);

    		// 填充各栏项目
    		memberListInfo.rows   = new LinkedList<List<String>>();
    		memberListInfo.counts = new HashMap<String, Integer>();
    		
    		for(GuildMemberInfo info : getMembers.member_info_list) {

    			// Null members and members without values are skipped, so there can be fewer rows
    			// than entries in the member list.
    			if(info != null && info.filed_str_value_list != null) {
    				
        			List<String> elemStrsUTF8 = StringUtils.byteStringListToUtf8(info.filed_str_value_list);    	
    				memberListInfo.rows.add(elemStrsUTF8);
    				
    				// 添加成员职务信息
    				String userID  = StringUtils.byteStringToUtf8(info.ruid);
    				// Members with an empty id get a row but no duty level; a repeated id keeps
    				// the level of its last occurrence.
    				if(!TextUtils.isEmpty(userID)) {
    					memberListInfo.counts.put(userID, info.dutyLevel);
    				}
    			}
    		}

			// counts is the map of member id to dutyLevel that GuildMenberActivity reads as duty
			// levels.
			publisher.publish(true, memberListInfo);    		
    	}
    }
}
