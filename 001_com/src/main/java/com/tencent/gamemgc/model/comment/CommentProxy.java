/*
 * Fetches one combined page of comments for a topic from the comment server and hands it to a
 * caller as CommentEntry objects. fetchCombinList packs its arguments into a Param. CombinRequest
 * encodes the Param as a GetCommentListCombinReq and decodes the reply body. CombinListener
 * inspects the decoded reply, converts it and calls the Callback given to setCallback. The request
 * and listener objects are created on first use and reused by later fetches. In the converted list
 * the hot entries (list type 1) come first, followed by the time-ordered entries (list type 2).
 */
package com.tencent.gamemgc.model.comment;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.commentsvr.GetCommentListCombinReq;
import com.tencent.mgcproto.commentsvr.GetCommentListCombinRsp;
import com.tencent.mgcproto.commentsvr.commentsvr_cmd;
import com.tencent.mgcproto.commentsvr.commentsvr_subcmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class CommentProxy {

  private static final ALog.ALogger logger = new ALog.ALogger("TopicFeeds", "CommentProxy");

  /**
   * Decodes the bytes as UTF-8 and passes null through unchanged, so a comment with no content
   * gets a null content string rather than an empty one.
   */
  private static String toStringOrNull(ByteString s) {
    return (s == null) ? null : s.utf8();
  }
  
  static public interface Callback {
    /**
     * On a data reply, oldCommentCount is the size of time_list, usersNum is topic_join_users and
     * commentsNum is comment_total_num. On result code 3, commentList is null and every number is
     * 0, so implementations must accept a null list.
     */
    public void onSuccess(List<CommentEntry> commentList, int endSec, int endUsec, int oldCommentCount, int usersNum, int commentsNum, int start,
        int index, int frist_start_pos, int get_item_cnt, int pk_red_num, int pk_blue_num, int pk_vote_state);

    public void onError();
  }

  /**
   * Read only when a reply arrives, not when the fetch is sent, so replacing it between a fetch
   * and its reply sends that reply to the new callback.
   */
  private Callback callback = null;
  private CombinRequest combinRequest = null;
  private CombinListener combinListener = null;

  /**
   * Lazy creation means repeated fetches share one CombinRequest and one CombinListener instead of
   * building new ones each time.
   */
  private void initHelpers() {
    if (combinRequest == null) {
      combinRequest = new CombinRequest();
    }
    if (combinListener == null) {
      combinListener = new CombinListener();
    }
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * Returns before the server answers. The outcome arrives later through Callback.onSuccess or
   * Callback.onError.
   */
  public void fetchCombinList(int app_id, int client_type, String topic_id, String op_uuid, int start, int num, int begin_sec, int begin_usec, int topic_type, int index) {
    initHelpers();
    Param param = new Param(app_id, client_type, topic_id, op_uuid, start, num, begin_sec, begin_usec, topic_type, index);
    // The listener is attached before send so that the reply to this request is routed to
    // combinListener.
    combinRequest.setListener(combinListener);
    // encode receives the same array as Object[], and buildRequest reads only element 0, so
    // exactly one Param is sent.
    combinRequest.send(new Param[] { param });
  }

  private class CombinRequest extends ProtoMessager {

    @Override
    protected byte[] encode(Object[] params) {
      // The cast holds because fetchCombinList always passes a Param[].
      return buildRequest((Param[]) params);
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
      return commentsvr_subcmd.SUBCMD_GET_COMMENT_LIST_COMBIN.getValue();
    }

    /**
     * order_flag is always 1, whatever the caller asked for. Every other field is copied from
     * params[0], and any further elements are ignored.
     */
    protected byte[] buildRequest(Param... params) {

      GetCommentListCombinReq.Builder builder = new GetCommentListCombinReq.Builder();

      Param param = params[0];
      builder.app_id(param.appId);
      builder.client_type(param.clientType);
      builder.topic_id(param.topicId);
      builder.op_uuid(param.opUuid);
      builder.start(param.start);
      builder.num(param.num);
      builder.begin_sec(param.beginSec);
      builder.begin_usec(param.beginUsec);
      builder.order_flag(1);
      builder.topic_type(param.topicType);
      builder.index(param.index);

      return builder.build().toByteArray();
    }

    /**
     * 【非阻塞】解析最新最热动态请求反馈
     * 
     * @param body 响应内容
     * @return 解析成功返回响应，失败返回null
     */
    public GetCommentListCombinRsp parseResponse(byte[] body) throws IOException {
      GetCommentListCombinRsp rsp;
      try {
        // Delegates to the inherited two-argument overload. A decoding IOException is logged under
        // the shared tag and becomes null, so the caller of parse never sees it.
        rsp = (GetCommentListCombinRsp) parseResponse(body, GetCommentListCombinRsp.class);
      } catch (IOException ex) {
        ALog.e("TopicFeeds", "parseResponse failed: " + ex.toString());
        rsp = null;
      }
      return rsp;
    }
  }

  private class CombinListener implements OnProtoMessagerListener<GetCommentListCombinRsp, Boolean> {

    @Override
    public void onResult(Boolean param, GetCommentListCombinRsp result) {
      // Code 0 carries data. Code 3 is reported as a success with no list and all zeros. Every
      // other code is logged and reported through onError.
      if (result.result == 0) {

        // Conversion and the callback run inside one try. Any exception from either, including
        // inside the caller's onSuccess, is logged here, reported through onError and not rethrown.
        try {
          // pk_vote_state is converted from its enum to an int with getValue before it is passed
          // on.
          callback.onSuccess(toCommentEntries(result), result.end_sec, result.end_usec, result.time_list.size(), result.topic_join_users, result.comment_total_num, result.start, result.index, result.frist_start_pos, result.get_item_cnt, result.pk_red_num, result.pk_blue_num,
              result.pk_vote_state.getValue());
          ALog.debug("TopicFeeds", "\u670d\u52a1\u5668\u8fd4\u56de\u652f\u6301\u4e3a\uff1a\u3010" + result.pk_vote_state + "\u3011\u503c\u4e3a\uff1a\u3010" + result.pk_vote_state.getValue() + "\u3011");
        } catch (Exception e) {
          logger.e("\u8bbe\u7f6e\u6700\u65b0\u6700\u70ed\u6570\u636e\u53d1\u751f\u5d29\u6e83\uff1a" + e.toString());
          e.printStackTrace();
          if (callback != null) {
            callback.onError();
          }
        }

      } else if (result.result == 3) {
        // No conversion happens here. The empty outcome reuses onSuccess so that callers see no
        // error for this code.
        callback.onSuccess(null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0);
      } else {
        ALog.d("TopicFeeds", "\u62c9\u53d6\u7efc\u5408\u8bc4\u8bba\u56de\u62a5result:" + result.result);
        if (callback != null) {
          callback.onError();
        }
      }

    }

    @Override
    public void onError(ProtoError error) {
      // Transport failures call the same parameterless onError as unexpected result codes, so the
      // callback cannot tell the two apart.
      if (callback != null) {
        callback.onError();
      }
    }

    /**
     * 【非阻塞】将服务器返回的最新最热评论数据转换为CommentEntry列表
     * 
     * @param input 服务器返回的 GetCommentListCombinRsp
     * @return 转换后的List<CommentEntry>，input为null或result非0时返回null
     */
    public List<CommentEntry> toCommentEntries(GetCommentListCombinRsp input) {
      // Builds hot entries first, then time entries, in one list. For example, 2 hot and 3 time
      // comments give 5 entries: indices 0 and 1 with list type 1, and indices 2 to 4 with list
      // type 2.
      int commentCountLatest;// 最新评论数量
      int commentSize;// 最热评论数量
      List<CommentEntry> commentList = null;
      if ((input != null) && (input.result == 0)) {
        commentList = new ArrayList<CommentEntry>();
        // The array is used only to read each list's length. It is overwritten by the hot list and
        // is not read again.
        Object[] payload_array = null;
        logger.debug("\u6700\u65b0\u6700\u70ed\u52a8\u6001\u6570\u636e\uff0crsp=" + input.toString());

        if (input.time_list != null) {
          payload_array = input.time_list.toArray();
          commentCountLatest = payload_array.length;
        } else {
          commentCountLatest = 0;
        }

        if (input.hot_list != null) {
          payload_array = input.hot_list.toArray();
          commentSize = payload_array.length;

        } else {
          commentSize = 0;
        }

        // Hot-list fields that may be missing are null-checked. Timestamp, favour and pk_type are
        // left untouched when absent, while end_sec and end_usec fall back to 0.
        if (commentSize > 0) {// 最热
          for (int i = 0; i < commentSize; ++i) {
            CommentEntry comment = new CommentEntry();
            comment.setListType(1);
            comment.setId(input.hot_list.get(i).comment_id);
            comment.setUuid(input.hot_list.get(i).comment_uuid);
            comment.setContent(toStringOrNull(input.hot_list.get(i).content));
            comment.setFloor(input.hot_list.get(i).floor);
            // has_more is attached only to the last hot entry. With 3 hot comments only index 2
            // carries it, and time entries never carry it.
            if (i == commentSize - 1) {
              if (input.has_more != null) {
                comment.setHasMore(input.has_more);
              }
            }
            if (input.hot_list.get(i).timestamp != null) {
              comment.setTimestamp(input.hot_list.get(i).timestamp);
            }
            if (input.hot_list.get(i).favour != null) {
              comment.setFavour(input.hot_list.get(i).favour);
            }
            comment.setFavourNum(input.hot_list.get(i).favour_num);

            if (input.hot_list.get(i).pk_type != null) {
              comment.setTopicType(input.hot_list.get(i).pk_type);
            }

            // The value is reset to 0 first so that an absent end_sec still leaves a defined 0
            // rather than whatever the entry held before.
            comment.setEndSec(0);
            if (input.hot_list.get(i).end_sec != null) {
              comment.setEndSec(input.hot_list.get(i).end_sec);
            }
            comment.setEndUsec(0);
            if (input.hot_list.get(i).end_usec != null) {
              comment.setEndUsec(input.hot_list.get(i).end_usec);
            }
            comment.setReplyNum(input.hot_list.get(i).reply_num);

            comment.setAreaName(input.hot_list.get(i).game_areaid_name == null ? null : input.hot_list.get(i).game_areaid_name.utf8());
            comment.setGameLevel(input.hot_list.get(i).game_level == null ? null : input.hot_list.get(i).game_level.utf8());
            comment.setGameNickname(input.hot_list.get(i).game_nickname == null ? null : input.hot_list.get(i).game_nickname.utf8());
            // Missing reply_left_num and share_num both default to 0.
            comment.setReplyLeftNum((input.hot_list.get(i).reply_left_num == null) ? 0 : input.hot_list.get(i).reply_left_num);
            comment.shareNum = (input.hot_list.get(i).share_num == null) ? 0 : input.hot_list.get(i).share_num;
            comment.setReplyItems(input.hot_list.get(i).reply_list);

            logger.debug("\u6700\u65b0\u6700\u70ed\u52a8\u6001\u6570\u636e\uff0c\u6700\u70ed\uff0cComment_id=" + input.hot_list.get(i).comment_id + ",content=" + toStringOrNull(input.hot_list.get(i).content) + ",Reply_num=" + input.hot_list.get(i).reply_num+ "\u8bc4\u8bba\u5217\u8868\u4e2d\u7684\u8bc4\u8bba\u6570=" + input.hot_list.get(i).reply_list.size());
            
            /* 处理图片列表 */
            comment.setPicParams(input.hot_list.get(i).pic_struct);
            if (input.hot_list.get(i).pic_info != null) {
              List<CommentEntry.picinfo> listPicinfos = new ArrayList<CommentEntry.picinfo>();
              for (int j = 0; j < input.hot_list.get(i).pic_info.size(); j++) {
                CommentEntry.picinfo m_picinfo = new CommentEntry.picinfo();
                // The pic_id value is what is stored in picUrl.
                m_picinfo.picUrl = input.hot_list.get(i).pic_info.get(j).pic_id;
                m_picinfo.width = input.hot_list.get(i).pic_info.get(j).pic_width;
                m_picinfo.height = input.hot_list.get(i).pic_info.get(j).pic_height;
                listPicinfos.add(m_picinfo);
              }

              comment.setPics(listPicinfos);
            }

            commentList.add(comment);

          }
        }

        if (commentCountLatest > 0) {// 最新
          // i continues numbering after the hot entries, and k maps it back into time_list. With 2
          // hot and 3 time comments, i runs from 2 to 4 and k from 0 to 2.
          for (int i = commentSize; i < commentSize + commentCountLatest; ++i) {
            CommentEntry comment = new CommentEntry();
            int k = i - commentSize;
            comment.setListType(2);
            comment.setId(input.time_list.get(k).comment_id);
            comment.setUuid(input.time_list.get(k).comment_uuid);
            comment.setContent(toStringOrNull(input.time_list.get(k).content));
            // Unlike the hot-list branch, these fields are handed to the setters directly, with no
            // null fallback.
            comment.setTimestamp(input.time_list.get(k).timestamp);
            comment.setFavour(input.time_list.get(k).favour);
            comment.setEndSec(input.time_list.get(k).end_sec);
            comment.setEndUsec(input.time_list.get(k).end_usec);
            comment.setFavourNum(input.time_list.get(k).favour_num);
            comment.setFloor(input.time_list.get(k).floor);

            comment.setReplyNum(input.time_list.get(k).reply_num);
            comment.setAreaName(input.time_list.get(k).game_areaid_name == null ? null : input.time_list.get(k).game_areaid_name.utf8());
            comment.setGameLevel(input.time_list.get(k).game_level == null ? null : input.time_list.get(k).game_level.utf8());
            comment.setGameNickname(input.time_list.get(k).game_nickname == null ? null : input.time_list.get(k).game_nickname.utf8());
            comment.setReplyLeftNum((input.time_list.get(k).reply_left_num == null) ? 0 : input.time_list.get(k).reply_left_num);
            comment.shareNum = (input.time_list.get(k).share_num == null) ? 0 : input.time_list.get(k).share_num;
            if (input.time_list.get(k).pk_type != null) {
              comment.setTopicType(input.time_list.get(k).pk_type);
            }
            comment.setReplyItems(input.time_list.get(k).reply_list);
            // Logs through the entry's getters, so it shows the values after conversion.
            logger.debug("\u6700\u65b0\u6700\u70ed\u52a8\u6001\u6570\u636e\uff0c\u6700\u65b0\uff0cComment_id=" + comment.getId() + ",content=" + comment.getContent() + ",Reply_num=" + comment.getReplyNum() + "\u8bc4\u8bba\u5217\u8868\u4e2d\u7684\u8bc4\u8bba\u6570=" + comment.getReplies().size());

            /* 处理图片列表 */
            comment.setPicParams(input.time_list.get(k).pic_struct);
            if (input.time_list.get(k).pic_info != null) {
              List<CommentEntry.picinfo> listPicinfos = new ArrayList<CommentEntry.picinfo>();
              for (int j = 0; j < input.time_list.get(k).pic_info.size(); j++) {
                CommentEntry.picinfo m_picinfo = new CommentEntry.picinfo();
                m_picinfo.picUrl = input.time_list.get(k).pic_info.get(j).pic_id;
                m_picinfo.width = input.time_list.get(k).pic_info.get(j).pic_width;
                m_picinfo.height = input.time_list.get(k).pic_info.get(j).pic_height;
                listPicinfos.add(m_picinfo);
              }
              comment.setPics(listPicinfos);
            }

            commentList.add(comment);

          }
        }

      }
      // Null when the input is null or its result is nonzero. An empty list when both lists are
      // null or empty.
      return commentList;
    }
  }

  /**
   * Non-static inner class, so a Param is tied to its enclosing CommentProxy. Its package-private
   * fields are read by buildRequest.
   */
  public class Param {
    int appId;
    int clientType;
    String topicId;
    String opUuid;
    int start;
    int num;
    int beginSec;
    int beginUsec;
    int topicType;
    int index;

    Param(int app_id, int client_type, String topic_id, String op_uuid, int start, int num, int begin_sec, int begin_usec, int topic_type, int index) {
      this.appId = app_id;
      this.clientType = client_type;
      this.topicId = topic_id;
      this.opUuid = op_uuid;
      this.start = start;
      this.num = num;
      this.beginSec = begin_sec;
      this.beginUsec = begin_usec;
      this.topicType = topic_type;
      this.index = index;
    }
  }

}
