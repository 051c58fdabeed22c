/*
 * Looks up profile details for a set of user uuids and returns them keyed by uuid. requestUserInfo
 * sends the keys of the caller's map as a GetCommentUserSybProfileReq through ProfileRequest.
 * ProfileListener turns a successful reply into a new map and passes it to the CallBack given to
 * setCallBack. Nonzero result codes and transport errors are only logged: the callback is not
 * called, so the caller gets no answer in those cases. The request and listener are created lazily
 * and reused.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.gameprofilesvr.GetCommentUserSybProfileReq;
import com.tencent.mgcproto.gameprofilesvr.GetCommentUserSybProfileRsp;
import com.tencent.mgcproto.gameprofilesvr.gameprofilesvr_cmd_type;
import com.tencent.mgcproto.gameprofilesvr.improxy_submcd_type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import okio.ByteString;

public class CommentUserInfoProxy {

  static public interface CallBack {
    public void onUserInfo(Map<String, UserInfo> info);
  }

  static public class UserInfo {
    public String uuid;
    public String nickName;
    public String headPicUrl;
    public long flag;

    public UserInfo(String uuid, String nickName, String headPicUrl) {
      this(uuid, nickName, headPicUrl, 0);

    }

    public UserInfo(String uuid, String nickName, String headPicUrl, long flag) {
      this.uuid = uuid;
      this.nickName = nickName;
      this.headPicUrl = headPicUrl;
      this.flag = flag;
    }

    /**
     * Compares uuids ignoring case and returns false for a null argument. This instance's own uuid
     * must be non-null.
     */
    public boolean equalsUuid(UserInfo info) {
      return (info == null) ? false : uuid.equalsIgnoreCase(info.uuid);
    }

    /**
     * @return flag的第2位(0x2)是否置位
     */
    public boolean hasSpecialFlag() {
      // For example, a flag of 3 gives true, while a flag of 4 gives false because the 0x2 bit is
      // clear.
      long flagMask = 0x00000002;
      return (flag & flagMask) == flagMask;
    }
  }

  /**
   * Read when a reply arrives, so it must be set before a successful response comes back or the
   * result map is dropped.
   */
  private CallBack callBack = null;

  private ProfileRequest profileRequest = null;
  private ProfileListener profileListener = null;

  public void initHelpers() {
    if (profileRequest == null) {
      profileRequest = new ProfileRequest();
    }
    if (profileListener == null) {
      profileListener = new ProfileListener();
    }
  }

  public void setCallBack(CallBack callBack) {
    this.callBack = callBack;
  }

  /**
   * Only the map's keys are sent, and its values are ignored. The answer arrives as a separate new
   * map, not as updates to this one.
   */
  public void requestUserInfo(Map<String, UserInfo> info) {

    initHelpers();
    profileRequest.setListener(profileListener);
    // Wrapped in a one-element array because encode receives Object[] and buildRequest reads only
    // element 0.
    profileRequest.send(new Map[] { info });
  }

  private class ProfileListener implements OnProtoMessagerListener<GetCommentUserSybProfileRsp, Boolean> {

    @Override
    public void onResult(Boolean param, GetCommentUserSybProfileRsp result) {
      if (result.result == 0) {
        if (callBack != null) {
          callBack.onUserInfo(toUserInfoMap(result));
        }
      } else {
        ALog.d("CommentUserInfoProxy", "\u62c9\u53d6\u4e2a\u4eba\u4fe1\u606f\u5931\u8d25" + result.result);
      }

    }

    @Override
    public void onError(ProtoError error) {
      ALog.d("CommentUserInfoProxy", "\u62c9\u53d6\u4e2a\u4eba\u4fe1\u606fOnError");
    }

    /*
     * 返回Map<uuid,UserInfo>
     */
    public Map<String, UserInfo> toUserInfoMap(GetCommentUserSybProfileRsp rsp) {
      // Builds one entry per returned user. If two users share a uuid, the later one replaces the
      // earlier one. A missing nickname or head picture URL stays null.
      Map<String, UserInfo> userInfos = new HashMap<String, UserInfo>();
      int size = rsp.user_info_list.size();

      for (int i = 0; i < size; i++) {
        UserInfo userInfo = new UserInfo(null, null, null);
        userInfo.uuid = rsp.user_info_list.get(i).uuid.utf8();
        if (rsp.user_info_list.get(i).nick_name != null) {
          userInfo.nickName = rsp.user_info_list.get(i).nick_name.utf8();
        } 

        if (rsp.user_info_list.get(i).head_pic_url != null) {
          userInfo.headPicUrl = rsp.user_info_list.get(i).head_pic_url.utf8();
        }
        userInfo.flag = rsp.user_info_list.get(i).flag;
        userInfos.put(userInfo.uuid, userInfo);

      }

      return userInfos;
    }

  }

  private class ProfileRequest extends ProtoMessager {

    @Override
    protected byte[] encode(Object[] params) {
      // The unchecked cast holds because requestUserInfo always passes a Map[].
      return buildRequest((Map<String, UserInfo>[]) params);
    }

    @Override
    public Object parse(byte[] body) throws IOException {
      return parseResponse(body);
    }

    @Override
    protected int getCmd() {
      return gameprofilesvr_cmd_type.CMD_GAMEPROFILESVR_BASE.getValue();
    }

    @Override
    protected int getSubCmd() {
      return improxy_submcd_type.SUBCMD_MT2_GET_COMMENT_USER_SYB_PROFILE.getValue();
    }

    protected byte[] buildRequest(Map<String, UserInfo>... info) {

      GetCommentUserSybProfileReq.Builder builder = new GetCommentUserSybProfileReq.Builder();

      Map<String, UserInfo> params = new HashMap<String, UserInfo>();
      params = info[0];
      List<ByteString> uuid_list = new ArrayList<ByteString>();
      Iterator<Entry<String, UserInfo>> iterator = params.entrySet().iterator();
      while (iterator.hasNext()) {
        Entry<String, UserInfo> entry = iterator.next();
        // Null keys are skipped. Every other key is sent as UTF-8 bytes, in the map's iteration
        // order.
        if (entry.getKey() != null) {
          uuid_list.add(ByteString.encodeUtf8(entry.getKey().toString()));
        }
      }

      builder.uuid_list(uuid_list);

      return builder.build().toByteArray();
    }

    public GetCommentUserSybProfileRsp parseResponse(byte[] body) throws IOException {
      GetCommentUserSybProfileRsp rsp;
      try {
        // A decoding IOException is logged and turned into null instead of being propagated.
        rsp = (GetCommentUserSybProfileRsp) parseResponse(body, GetCommentUserSybProfileRsp.class);

      } catch (IOException ex) {
        ALog.e("CommentUserInfoProxy", "parseResponse failed: " + ex.toString());
        rsp = null;
      }

      return rsp;
    }
  }
}
