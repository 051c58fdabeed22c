/*
 * Requests the hot comment list for a topic and reports it to a caller as CommentEntry objects.
 * requestHotList builds a HotParam. HotRequest encodes it as a GetCommentListHotReq and decodes
 * the reply body. HotListener checks the result code and calls the Callback given to setCallback.
 * Conversion delegates to TopicUtil.toCommentEntries with list type 1. The request and listener
 * objects are created lazily once and reused by later requests.
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.topic.TopicUtil;
import com.tencent.mgcproto.commentsvr.GetCommentListHotReq;
import com.tencent.mgcproto.commentsvr.GetCommentListHotRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Comment_HotProxy {
  static public interface Callback {
    public void onSuccess(List<CommentEntry> commentList,int start, int index, int first_start_pos, int get_item_cnt);
    public void onError(int ret);
  }

  /**
   * Read only when a reply is handled, not when the request is sent.
   */
  private Callback callback;

  private HotRequest hotRequest;
  private HotListener hotListener;

  private void initHelpers() {
    if (hotRequest == null) {
      hotRequest = new HotRequest();
    }
    if (hotListener == null) {
      hotListener = new HotListener();
    }
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * time_start is sent as the request's start field, and the request always asks for num 0. The
   * answer arrives asynchronously through Callback.
   */
  public void requestHotList(int app_id, int client_type, String topic_id, String op_uuid, int time_start,int topic_type, int index, int first_start_pos, int get_item_cnt) {

    initHelpers();
    HotParam hotParam = new HotParam(app_id, client_type, topic_id, op_uuid, time_start,topic_type,index, first_start_pos, get_item_cnt);

    // The listener is registered on the request before send, so the reply is delivered to
    // hotListener.
    hotRequest.sendWithListener(hotListener);
    hotRequest.send(new HotParam[] { hotParam });
  }

  private class HotListener implements OnProtoMessagerListener<GetCommentListHotRsp, Boolean> {

    @Override
    public void onResult(Boolean param, GetCommentListHotRsp result) {
      // Code 0 converts and reports the list. Code 3 reports a null list with all zeros. Any other
      // code is only logged, and the callback is not called at all.
      if (result.result == 0) {
        // Any exception from conversion or the callback is caught here, logged and reported through onError.
        try {
          // The conversion runs inside the try, so an exception there or inside the caller's
          // onSuccess ends in onError(0).
          callback.onSuccess(toCommentEntries(result), result.start, result.index, result.first_start_pos, result.get_item_cnt);
        } catch (Exception e) {
          ALog.e("Comment_HotProxy", "onResult failed: " + e.toString());
          if (callback != null) {
            callback.onError(0);
          }
        }
      } else if (result.result == 3) {
    	  callback.onSuccess(null, 0,0, 0, 0);
      } else{
    	  ALog.d("Comment_HotProxy", "\u8bf7\u6c42\u6700\u70ed\u52a8\u6001\u56de\u62a5\u9519\u8bef\uff0cresult = " + result.result);
      }
    }

    @Override
    public void onError(ProtoError error) {
      if (callback != null) {
        // This class passes 0 on both error paths, so ret never distinguishes a transport failure
        // from a conversion failure.
        callback.onError(0);
      }
    }

    /**
     * Returns null when the input is null or its result is nonzero, and an empty list when
     * hot_list is null. Otherwise it returns TopicUtil's list built with list type 1 and the
     * reply's has_more.
     */
    public List<CommentEntry> toCommentEntries(GetCommentListHotRsp input) {
      List<CommentEntry> commentList = null;
      if ((input != null) && (input.result == 0)) {
        commentList = new ArrayList<CommentEntry>();
        if (input.hot_list != null) {
          commentList = TopicUtil.toCommentEntries(input.hot_list, 1, input.has_more);
        }
      }
      return commentList;
    }
  }

  private class HotRequest extends ProtoMessager {

    @Override
    public byte[] encode(Object[] params) {
      return buildRequest((HotParam[]) params);
    }

    @Override
    public Object parse(byte[] body) throws IOException {
      return parseResponse(body);
    }

    @Override
    protected int getCmd() {
      return commentsvr_cmd.CMD_COMMENT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
      return commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_HOT.getValue();
    }

    /**
     * Only params[0] is read. Its start field carries the caller's time_start value.
     */
    public byte[] buildRequest(HotParam... params) {
      GetCommentListHotReq.Builder builder = new GetCommentListHotReq.Builder();
      HotParam hotParam = params[0];

      builder.app_id(hotParam.appId);
      builder.client_type(hotParam.clientType);
      builder.topic_id(hotParam.topicId);
      builder.op_uuid(hotParam.opUuid);
      builder.start(hotParam.start);
      builder.num(0);
      builder.topic_type(hotParam.topicType);
      builder.index(hotParam.index);
      builder.first_start_pos(hotParam.firstStartPos);
      builder.get_item_cnt(hotParam.getItemCnt);
      return builder.build().toByteArray();
    }

    /**
     * 【非阻塞】解析最热动态请求反馈
     * 
     * @param body 响应内容
     * @return 解析成功返回响应，失败返回null
     */
    public GetCommentListHotRsp parseResponse(byte[] body) throws IOException {
      GetCommentListHotRsp rsp;
      try {
        rsp = (GetCommentListHotRsp) parseResponse(body, GetCommentListHotRsp.class);
      } catch (IOException ex) {
        ALog.e("Comment_HotProxy", "parseResponse failed: " + ex.toString());
        rsp = null;
      }
      return rsp;

    }
  }

  /**
   * Plain holder passed from requestHotList to buildRequest. Its start field stores the time_start
   * argument.
   */
  private class HotParam {
    int appId;
    int clientType;
    String topicId;
    String opUuid;
    int start;
    int topicType;
    int index;
    int firstStartPos;
    int getItemCnt;

    HotParam(int app_id, int client_type, String topic_id, String op_uuid, int time_start,int topic_type, int index, int first_start_pos, int get_item_cnt) {

      this.appId = app_id;
      this.clientType = client_type;
      this.topicId = topic_id;
      this.opUuid = op_uuid;
      this.start = time_start;
      this.topicType = topic_type;
      this.index = index;
      this.firstStartPos = first_start_pos;
      this.getItemCnt = get_item_cnt;
    }
  }
}
