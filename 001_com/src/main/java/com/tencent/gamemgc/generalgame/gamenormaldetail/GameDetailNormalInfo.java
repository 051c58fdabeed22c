/*
 * Fetches a game's base details and its expert-comment articles from the game briefing server and
 * reports the results to a single registered listener. requestGameBasicInfo sends the base
 * request. Its listener turns the reply into basic info, a media list and an introduction, and
 * passes the article id list along. A caller can then hand that list to
 * requestRecommendCommentInfo. Both requesters unzip replies before parsing. Both listeners report
 * server failures with code -1 and missing payloads with -2, through onLoadFailed for the base
 * request and onUpdateFailed for the comment request.
 */
package com.tencent.gamemgc.generalgame.gamenormaldetail;

import android.os.Handler;
import android.os.Looper;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.gamebriefingsvr.ArticleSimpleInfo;
import com.tencent.mgcproto.gamebriefingsvr.ErrCode;
import com.tencent.mgcproto.gamebriefingsvr.GetGameBaseInfoByIdReq;
import com.tencent.mgcproto.gamebriefingsvr.GetGameBaseInfoByIdRsp;
import com.tencent.mgcproto.gamebriefingsvr.GetGameDaVipCommentReq;
import com.tencent.mgcproto.gamebriefingsvr.GetGameDaVipCommentRsp;
import com.tencent.mgcproto.gamebriefingsvr.gamebriefingsvr_cmd_type;
import com.tencent.mgcproto.gamebriefingsvr.gamebriefingsvr_submcd_type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class GameDetailNormalInfo {
    ALog.ALogger LOG = new ALog.ALogger("GameDetailNormalInfo", "GameDetail");

    // 回调接口
    OnGameDetailNormalInfoListener listener = null;


    /**
     * Bundles the game id with an optional article id list; each request sends exactly one
     * instance.
     */
    private static class RequestParams {
        public Long sybGameId;
        public List<ByteString> articleIds;
    }

    // 基本信息请求器
    private class GameBaseInfoRequester extends ProtoMessager {
        @Override
        protected byte[] encode(Object[] args) {
            // The args are treated as an array of RequestParams, and only the first element is
            // used.
            return buildRequest((RequestParams[]) args);
        }

        @Override
        protected int getCmd() {
            return gamebriefingsvr_cmd_type.CMD_GAMEBRIEFINGSVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return gamebriefingsvr_submcd_type.SUBCMD_GetGameBriefingInfoById.getValue();
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseResponse(data);
        }

        /**
         * getAccountId is only logged here; the request carries just the game id and a fixed
         * client type.
         */
        protected byte[] buildRequest(RequestParams... data) {
            GetGameBaseInfoByIdReq.Builder builder = new GetGameBaseInfoByIdReq.Builder();
            RequestParams params = data[0];
            String uuid = getAccountId();

            LOG.debug(String.format("Syb Game Id:%d, uuid: %s", params.sybGameId, uuid));

            builder.sybgameid(params.sybGameId);
            builder.clienttype(301);
            return builder.build().toByteArray();
        }

        /**
         * A null reply returns null, which the listener reports as error code -1. A parse
         * IOException is logged and then rethrown to the caller.
         */
        public GetGameBaseInfoByIdRsp parseResponse(byte[] data) throws IOException {
            if (data != null) {
                LOG.debug(String.format("Data Len: %d", data.length));
                // The payload is unzipped before decoding. The unzipped bytes are parsed even when
                // unzip returns null, because only the log is guarded.
                data = ZipUtils.unzip(data, 0, data.length);
                if (data != null) {
                    LOG.debug(String.format("UnZip Data Len: %d", data.length));
                }
                try {
                    return (GetGameBaseInfoByIdRsp) parseResponse(data, GetGameBaseInfoByIdRsp.class);
                } catch (IOException e) {
                    LOG.error("Parse GetGameBaseInfoByIdRsp failed, exception:" + e.toString());
                    throw e;
                }
            } else {
                LOG.error("null data");
                return null;
            }
        }
    }


    // 基本信息请求返回处理器
    class GameBaseInfoListener implements OnProtoMessagerListener<GetGameBaseInfoByIdRsp, Boolean> {

        @Override
        public void onResult(Boolean request, GetGameBaseInfoByIdRsp response) {
            // Success requires a non-null reply whose result equals ERR_CODE_OK; every other case
            // goes to the failure branch.
            if (response != null && response.result == ErrCode.ERR_CODE_OK.getValue()) {
                LOG.info("查询游戏基本信息成功");

                // An OK result without base_info is reported as onLoadFailed(-2, 0) rather than as
                // success.
                if (response.base_info == null) {
                    LOG.error("base_info为空");
                    if (listener != null) {
                        listener.onLoadFailed(-2, 0);
                    }
                } else {
                    // Each string field stays null when its ByteString is null or empty, because
                    // utf8() is only called behind isNullOrEmpty.
                    OnGameDetailNormalInfoListener.GameBasicInfo info = new OnGameDetailNormalInfoListener.GameBasicInfo();

                    // 获取基本信息
                    if (!isNullOrEmpty(response.base_info.gamename)) {
                        info.gameName = response.base_info.gamename.utf8();
                    }

                    // 图标URL
                    if (!isNullOrEmpty(response.base_info.iconurl)) {
                        info.iconUrl = response.base_info.iconurl.utf8();
                    }

                    // 下载量
                    info.downloadCount = response.base_info.webdownloadcount;

                    // 包大小，下载URL，包名
                    if (response.base_info.androidapkinfochannelmap != null) {
                        // Package size, download URL and package name are filled only when the
                        // channel map is present.
                        info.packageSize = response.base_info.androidapkinfochannelmap.filesize;
                        if (!isNullOrEmpty(response.base_info.androidapkinfochannelmap.apkdownloadurl)) {
                            info.downloadUrl = response.base_info.androidapkinfochannelmap.apkdownloadurl.utf8();
                        }
                        if (!isNullOrEmpty(response.base_info.androidapkinfochannelmap.pkgname)) {
                            info.packageName = response.base_info.androidapkinfochannelmap.pkgname.utf8();
                        }
                    }

                    //
                    // 游戏图片/视频
                    //
                    List<OnGameDetailNormalInfoListener.ScreenshotItemData> screenshotItemData = new ArrayList<OnGameDetailNormalInfoListener.ScreenshotItemData>();

                    // 游戏视频
                    if (!isNullOrEmpty(response.base_info.recommondvideopic) && !isNullOrEmpty(response.base_info.recommondvideoid)) {
                        OnGameDetailNormalInfoListener.ScreenshotItemData data = new OnGameDetailNormalInfoListener.ScreenshotItemData();
                        data.type = OnGameDetailNormalInfoListener.ScreenshotItemData.typeVideo;
                        data.description = response.base_info.recommondvideoid.utf8();
                        data.imageUrl = response.base_info.recommondvideopic.utf8();
                        screenshotItemData.add(data);
                    }

                    // 游戏截图
                    if (response.base_info.snapshoturllist != null) {
                        for (int i = 0, size = response.base_info.snapshoturllist.size(); i < size; i += 1) {
                            // Null or empty snapshot URLs are skipped, so list positions do not
                            // match the server list.
                            if (!isNullOrEmpty(response.base_info.snapshoturllist.get(i))) {
                                OnGameDetailNormalInfoListener.ScreenshotItemData data = new OnGameDetailNormalInfoListener.ScreenshotItemData();
                                data.type = OnGameDetailNormalInfoListener.ScreenshotItemData.typeImage;
                                data.imageUrl = response.base_info.snapshoturllist.get(i).utf8();
                                screenshotItemData.add(data);
                            }
                        }
                    }

                    //
                    // 游戏介绍
                    //
                    OnGameDetailNormalInfoListener.GameIntroduction introduction = new OnGameDetailNormalInfoListener.GameIntroduction();
                    // text takes the full description and briefText takes the plain-text version;
                    // either one may stay null.
                    if (!isNullOrEmpty(response.base_info.gamedesc)) {
                        introduction.text = response.base_info.gamedesc.utf8();
                        LOG.debug(introduction.text);
                    }
                    if (!isNullOrEmpty(response.base_info.gamedescpuretext)) {
                        introduction.briefText = response.base_info.gamedescpuretext.utf8();
                        LOG.debug(introduction.text);
                    }
                    // labels is always a list, possibly empty, with null or empty tags dropped.
                    introduction.labels = new ArrayList<String>();
                    if (response.base_info.taglist != null) {
                        for (int i = 0, size = response.base_info.taglist.size(); i < size; i += 1) {
                            if (!isNullOrEmpty(response.base_info.taglist.get(i))) {
                                introduction.labels.add(response.base_info.taglist.get(i).utf8());
                            }
                        }
                    }

                    if (listener != null) {
                        // The article id list is passed through unchanged and may be null or
                        // empty. requestRecommendCommentInfo returns -1 for both of those cases.
                        listener.onDetailInfoLoaded(info, screenshotItemData, introduction, response.base_info.varticleidlist);
                    }
                }
            } else {
                // A missing reply maps to -1; otherwise the server code is passed on. For example,
                // result 5 gives onLoadFailed(-1, 5).
                int errorCode = (response == null) ? -1 : response.result;
                LOG.error(String.format("查询游戏基本信息失败, ErrorCode:%d", errorCode));
                if (listener != null) {
                    listener.onLoadFailed(-1, errorCode);
                }
            }
        }

        @Override
        public void onError(final ProtoError error) {
            LOG.error(String.format("查询游戏基本信息出错, Error:%s", error.getErrorMsg()));
            // onError posts the callback to the main thread, whereas onResult calls the listener
            // directly on its own thread. The listener is read when the Runnable runs, so
            // unregistering before then drops the callback.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLoadFailed(-1, 0);
                    }
                }
            });
        }
    }


    // 推荐文章信息请求器
    private class RecommendCommentRequester extends ProtoMessager {

        @Override
        protected byte[] encode(Object[] args) {
            return buildRequest((RequestParams[]) args);
        }

        @Override
        protected int getCmd() {
            return gamebriefingsvr_cmd_type.CMD_GAMEBRIEFINGSVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return gamebriefingsvr_submcd_type.SUBCMD_GetGameDaVipComment.getValue();
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseResponse(data);
        }

        /**
         * Sends the article ids along with the game id and the same fixed client type as the base
         * request.
         */
        protected byte[] buildRequest(RequestParams... data) {
            GetGameDaVipCommentReq.Builder builder = new GetGameDaVipCommentReq.Builder();
            RequestParams params = data[0];
            String uuid = getAccountId();

            LOG.debug(String.format("Syb Game Id:%d, uuid: %s", params.sybGameId, uuid));

            builder.varticleidlist(params.articleIds);
            builder.sybgameid(params.sybGameId);
            builder.clienttype(301);
            return builder.build().toByteArray();
        }

        /**
         * Follows the same null, unzip and rethrow handling as the base info parser.
         */
        public GetGameDaVipCommentRsp parseResponse(byte[] data) throws IOException {
            if (data != null) {
                LOG.debug(String.format("Data Len: %d", data.length));
                data = ZipUtils.unzip(data, 0, data.length);
                if (data != null) {
                    LOG.debug(String.format("UnZip Data Len: %d", data.length));
                }
                try {
                    return (GetGameDaVipCommentRsp) parseResponse(data, GetGameDaVipCommentRsp.class);
                } catch (IOException e) {
                    LOG.error("Parse GetGameDaVipCommentRsp failed, exception:" + e.toString());
                    throw e;
                }
            } else {
                LOG.error("null data");
                return null;
            }
        }
    }


    // 推荐文章信息请求返回处理器
    class RecommendCommentListener implements OnProtoMessagerListener<GetGameDaVipCommentRsp, Boolean> {

        @Override
        public void onResult(Boolean request, GetGameDaVipCommentRsp response) {
            // Same success test as the base listener, but failures here go to onUpdateFailed.
            if (response != null && response.result == ErrCode.ERR_CODE_OK.getValue()) {
                LOG.info("查询达人点评文章详细信息成功");
                // A null article list is reported as onUpdateFailed(-2, 0).
                if (response.varticleinfolist == null) {
                    if (listener != null) {
                        LOG.error("返回列表为空");
                        listener.onUpdateFailed(-2, 0);
                    }
                } else {
                    List<OnGameDetailNormalInfoListener.RecommendArticleItemData> items = new ArrayList<OnGameDetailNormalInfoListener.RecommendArticleItemData>();
                    // Null entries are skipped, so items can be shorter than the server's list.
                    for (int i = 0, size = response.varticleinfolist.size(); i < size; i += 1) {
                        ArticleSimpleInfo info = response.varticleinfolist.get(i);
                        if (info != null) {
                            OnGameDetailNormalInfoListener.RecommendArticleItemData data = new OnGameDetailNormalInfoListener.RecommendArticleItemData();
                            // 文章Id
                            data.id = info.articleid;
                            // 文章标题
                            if (!isNullOrEmpty(info.title)) {
                                data.title = info.title.utf8();
                            }
                            // 文章描述摘要
                            if (!isNullOrEmpty(info.brief)) {
                                data.summary = info.brief.utf8();
                            }
                            // 发表时间
                            data.publishTime = info.icontentpubtime;
                            // 点赞数
                            data.likeCount = info.likecount;
                            // 点评数
                            data.readCount = info.commentcount;
                            // 图片列表
                            data.picUrls = new ArrayList<String>();

                            // Only the big pictures become picUrls; null or empty URLs are left
                            // out.
                            if (info.vecbigpics != null) {
                                LOG.debug("详细页大图--");
                                for (int j = 0, sizeJ = info.vecbigpics.size(); j < sizeJ; j += 1) {
                                    if (!isNullOrEmpty(info.vecbigpics.get(j))) {
                                        String url = info.vecbigpics.get(j).utf8();
                                        data.picUrls.add(url);
                                        LOG.debug(url);
                                    }
                                }
                            }

                            // 调试中才显示小图列表
                            if (DebugUtil.isDebug()) {
                                // In debug builds the small picture URLs are logged only and never
                                // stored.
                                LOG.debug("详细页小图");
                                for (int j = 0, sizeJ = info.vecsmallpics.size(); j < sizeJ; j += 1) {
                                    if (!isNullOrEmpty(info.vecsmallpics.get(j))) {
                                        String url = info.vecsmallpics.get(j).utf8();
                                        LOG.debug(url);
                                    }
                                }
                            }

                            items.add(data);
                        }
                    }
                    if (listener != null) {
                        // onRecommendLoaded is called even when items is empty.
                        listener.onRecommendLoaded(items);
                    }
                }
            } else {
                // Error codes map as in the base listener: -1 when the reply is null, otherwise
                // the server result.
                int errorCode = (response == null) ? -1 : response.result;
                LOG.error(String.format("查询达人点评文章详细信息失败, ErrorCode:%d", errorCode));

                if (listener != null) {
                    listener.onUpdateFailed(-1, errorCode);
                }
            }
        }

        @Override
        public void onError(final ProtoError error) {
            LOG.error(String.format("查询达人点评文章详细信息出错, Error:%s", error.getErrorMsg()));
            // Posts to the main looper and checks the listener only when the Runnable runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUpdateFailed(-1, 0);
                    }
                }
            });
        }
    }


    /**
       * 申请基本信息

       * @param sybGameId
     * @return int
     * 0	申请已提交
     */
    public int requestGameBasicInfo(Long sybGameId) {
        // A new requester and listener are created on each call, and 0 is always returned once the
        // request is sent. The result arrives later through whichever listener is registered at
        // that time.
        LOG.info(String.format("reqGameBasicInfo, sybGameId:%d", sybGameId));

        RequestParams params = new RequestParams();
        params.articleIds = null;
        params.sybGameId = sybGameId;
        new GameBaseInfoRequester().sendWithListener(new GameBaseInfoListener(), params);

        return 0;
    }


    /**
       * 申请推荐评论

     * @param sybGameId
     * @return int
     * 0	申请已提交
     * -1	没有数据
     */
    public int requestRecommendCommentInfo(Long sybGameId, List<ByteString> articleIds) {
        int ret = 0;
        LOG.info(String.format("reqRecommendCommentInfo, sybGameId:%d", sybGameId));

        // Nothing is sent for a null or empty id list; the caller gets -1 instead.
        if (articleIds != null && articleIds.size() > 0) {
            LOG.info(String.format("达人点评推荐文章数:%d", articleIds.size()));
            RequestParams params = new RequestParams();
            params.articleIds = articleIds;
            params.sybGameId = sybGameId;
            new RecommendCommentRequester().sendWithListener(new RecommendCommentListener(), params);
        } else {
            LOG.error("id列表为空");
            ret = -1;
        }

        return ret;
    }


    /**
       * 注册回调接口

     * @param l
     */
    public void registerListener(OnGameDetailNormalInfoListener l) {
        LOG.debug("registerListener");
        // Only one listener is held, and registering replaces any previous one.
        this.listener = l;
    }


    /**
       * 取消注册回调接口

     * @param l
     */
    public void unregisterListener(OnGameDetailNormalInfoListener l) {
        LOG.debug("unRegisterListener");
        // The listener is cleared only when the same instance is passed, so a late unregister from
        // an earlier owner leaves a newer listener in place.
        if (listener == l) {
            listener = null;
        }
    }


    /**
     * Treats both null and a zero-length ByteString as empty; the result is a boxed Boolean.
     */
    private static Boolean isNullOrEmpty(ByteString bs) {
        if (bs == null) {
            return true;
        } else {
            return bs.size() == 0;
        }
    }

}
