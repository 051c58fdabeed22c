/*
 * Runs one publish as a small state machine held in Param. start stores the callback and either
 * sends the text at once or uploads the pictures first, moving state from PENDING to PUB_PICS and
 * then to PUB_TEXT. The uploaded picture list replaces the local one. buildCommentParam turns it
 * into the AddCommentProxyEx request once and caches it. On success setCommentParam swaps in the
 * server's answer and builds resultItem from it. Outcomes go through the callback as progress,
 * then success or error (with the state it failed in), then onDone. A cancelled upload reports
 * only onDone, and a cancelled text send reports nothing.
 */
package com.tencent.gamemgc.topic.edit.v2;

import android.text.TextUtils;

import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PicParamStructParcel;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.SinglePicInfoParcel;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.activity.topic.picuploader.UploadPicsHelper;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.commentsvr.PicSizeType;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * Publishes a trend, uploading its pictures first.
 */
public class PubTrendProxy {

    /**
     * percent comes from the uploader's progress truncated to int, and 100 is reported when the
     * text goes out. onDone follows both onSuccess and onError.
     */
    public interface Callback {
        void onProgress(int percent);
        void onSuccess(TrendItem trendItem);
        void onError(State state, Integer code, String msg);
        void onDone();
    }



    /**
     * A null param is ignored without any callback, so onDone never fires in that case.
     */
    public void publish(Callback callback, Param param){
        if(param != null){
            param.start(callback);
        }
    }


    /**
     * State tells onError which step failed: PUB_PICS for the upload, PUB_TEXT for the text
     * request.
     */
    public enum State{
        PENDING, PUB_PICS, PUB_TEXT
    }

    public static class Param{
        public TopicContext topicContext;
        public TrendItem trendItem;
        public Param(TopicContext topicContext, TrendItem trendItem){
            this.topicContext = topicContext;
            this.trendItem = trendItem;
            this.setState(State.PENDING);
        }

        /**
         * resultItem is null until setCommentParam runs after a successful text send.
         */
        public TrendItem resultItem;

        private State state;
        public void setState(State state){
            this.state = state;
        }

        /**
         * These are created on first use and kept, so a second start on the same Param reuses the
         * uploader, the proxy and the cached commentParam.
         */
        private UploadPicsHelper uploader;
        private AddCommentProxyEx commentProxy;
        private AddCommentProxyEx.Param commentParam;
        private Callback callback;

        /**
         * Without pictures the text is sent at once; with pictures the upload comes first and the
         * text follows it.
         */
        public void start(Callback callback){
            // The callback is stored before either branch because every notify method reads it.
            // With a null callback all notifications are skipped.
            this.callback = callback;

            if (!hasPics()){
                publishText();
            }else{
                uploadPics();
            }

        }

        /**
         * A null picture list and an empty one both count as no pictures.
         */
        private boolean hasPics(){
            return this.trendItem.getPicInfos() != null
                    && !this.trendItem.getPicInfos().isEmpty();
        }


        private List<UploadPicsHelper.PicParam> picParams;
        /**
         * The trend must have pictures here, because a null list would throw. start checks hasPics
         * before uploadPics calls this. Each URL is reduced to a local path with
         * PreviewImageActivity.extractUriPath and flagged true.
         */
        public List<UploadPicsHelper.PicParam> getPicParams() {
            if (picParams == null){
                picParams = new ArrayList<UploadPicsHelper.PicParam>();
                List<PicInfo> picInfos = this.trendItem.getPicInfos();
                for(int i = 0; i < picInfos.size(); i ++)
                    picParams.add(new UploadPicsHelper.PicParam(PreviewImageActivity.extractUriPath(picInfos.get(i).getUrl()), true));
            }
            return picParams;
        }


        private void uploadPics() {
            setState(State.PUB_PICS);

            // The uploader is built once from the topic's app id and type.
            if (uploader == null){
                uploader = new UploadPicsHelper(this.topicContext.getAppId(), this.topicContext.getTopicType());
            }
            uploader.startUpload(
                getPicParams(),
                new UploadPicsHelper.Listener() {
                    @Override
                    public void onUploadStart() {
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Upload progress is truncated, so 57.9 becomes 57.
                        notifyProgress((int) progress);
                    }

                    @Override
                    public void onUploadCancelled() {
                        // A cancelled upload ends the publish without onError and without sending
                        // the text.
                        notifyDone();
                    }

                    @Override
                    public void onUploadEnd(List<UploadPicsHelper.PicParam> params) {
                        notifyProgress(100);
                        // The uploaded params carry the ids and sizes that buildCommentParam
                        // reads, so they replace the local ones before the text request is built.
                        setPicParams(params);
                        // The trend is sent once the upload succeeds, with or without text.
                        publishText();
                    }

                    @Override
                    public void onUploadError() {
                        // Upload errors carry code -1 and state PUB_PICS.
                        notifyError(-1, "upload pics failed");
                        notifyDone();
                    }
                }
            );
        }

        public void setPicParams(List<UploadPicsHelper.PicParam> picParams) {
            // junit Assert throws AssertionFailedError on a null or empty list, so the uploader
            // must return at least one picture.
            Assert.assertTrue(picParams != null && !picParams.isEmpty());
            this.picParams = picParams;
        }

        final void publishText(){
            // The state is set first so a failure reports PUB_TEXT.
            setState(State.PUB_TEXT);
            if(this.commentProxy == null){
                commentProxy = new AddCommentProxyEx();
            }

            // Progress reaches 100 before the request, so a text-only trend also reports full
            // progress.
            notifyProgress(100);

            commentProxy.send(
                    new BaseProxy.Callback<AddCommentProxyEx.Param>() {
                        // setCommentParam must run before notifySuccess, because notifySuccess
                        // passes resultItem, which setCommentParam builds.
                        @Override
                        public void onSuccess(AddCommentProxyEx.Param param) {
                            //merge result.
                            setCommentParam(param);
                            //done
                            notifySuccess();
                            notifyDone();
                        }

                        @Override
                        public void onFailure(Integer nRetCode, String strRetMsg) {
                            notifyError( nRetCode, strRetMsg);
                            notifyDone();
                        }

                        @Override
                        public void onCancel() {

                        }
                    },
                    buildCommentParam()
                );
        }


        /**
         * Built once, so later calls return the cached object and any change to the trend after
         * the first build is not sent. Picture ids and sizes are added only when picParams is
         * non-empty, which happens after an upload.
         */
        private AddCommentProxyEx.Param buildCommentParam() {
            if(commentParam == null){
                commentParam = new AddCommentProxyEx.Param();
                commentParam.appId = this.topicContext.getAppId();
                commentParam.clientType = 301;
                commentParam.topicId = this.topicContext.getTopicId();
                commentParam.topicUuid = this.topicContext.getTopicUuid();

                commentParam.content = this.trendItem.getContent();
                commentParam.opUuid = MGCContext.getInstance().getUuid();

                commentParam.topicType = this.topicContext.getTopicType();
                commentParam.title =this.topicContext.getTopicTitle();
                commentParam.digest = this.topicContext.getTopicDigest();

                commentParam.picUrl = this.topicContext.getTopicPicUrl();
                commentParam.detailUrl = this.topicContext.getTopicDetailUrl();

                commentParam.pkType = this.trendItem.getPkType();

                if(this.picParams != null && !this.picParams.isEmpty()) {
                    commentParam.picList = new ArrayList<AddCommentProxyEx.PicExtra>();
                    for(int i = 0; i < this.picParams.size(); i ++){
                        AddCommentProxyEx.PicExtra pic = new AddCommentProxyEx.PicExtra();
                        pic.picId = this.picParams.get(i).getPicId();
                        pic.picWidth = this.picParams.get(i).getWidth();
                        pic.picHeight = this.picParams.get(i).getHeight();
                        commentParam.picList.add( pic );
                    }
                }
            }
            return commentParam;
        }

        /**
         * The server's answer must carry a non-empty commentId and a positive timestamp, or junit
         * Assert throws AssertionFailedError.
         */
        public void setCommentParam(AddCommentProxyEx.Param commentParam) {
            Assert.assertTrue(commentParam != null);
            Assert.assertTrue(!TextUtils.isEmpty(commentParam.commentId) );
            Assert.assertTrue(commentParam.timestamp != null && commentParam.timestamp > 0);

            this.commentParam = commentParam;
            // Only a positive join count updates the topic, so a null or 0 from the server leaves
            // it unchanged.
            if (commentParam.topicJoinNum != null && commentParam.topicJoinNum > 0 )
                this.topicContext.setTopicJoinNum(commentParam.topicJoinNum);

            //build resultTrendItem
            List<PicInfo> listPicInfo = null;
            List<PicParamStructParcel> listPicStruct = null;
            // Each returned picture gets a PicInfo and a PicParamStructParcel listing an Original
            // and a Small size, with suffixes from UploadPicsHelper. Without pictures both lists
            // stay null.
            if (commentParam.picList != null && !commentParam.picList.isEmpty()){
                listPicInfo = new ArrayList<PicInfo>();
                listPicStruct = new ArrayList<PicParamStructParcel>();
                for(int i = 0; i < commentParam.picList.size(); i ++){
                    listPicInfo.add(new PicInfo(commentParam.picList.get(i).picId, commentParam.picList.get(i).picWidth, commentParam.picList.get(i).picHeight));
                    listPicStruct.add(new PicParamStructParcel(commentParam.picList.get(i).picId,
                        new ArrayList<SinglePicInfoParcel>(){{
                        add(new SinglePicInfoParcel(PicSizeType.Original, UploadPicsHelper.getSuffix0()));
                        add(new SinglePicInfoParcel(PicSizeType.Small, UploadPicsHelper.getSuffix320()));
                        }},
                    null));
                }
            }

            // The result keeps the local trend UUID and content and takes its id, timestamp and
            // floor from the server.
            resultItem = new TrendItem(commentParam.commentId,
                    this.trendItem.getTrendUUID(),
                    commentParam.timestamp,
                    this.trendItem.getContent(),
                    commentParam.floor,
                    listPicInfo
                );
            resultItem.setPicParams(listPicStruct);
            // PK counts are copied only when the server returns a positive value.
            if(commentParam.pkRedNum != null && commentParam.pkRedNum > 0){
                resultItem.setPkRedNum(commentParam.pkRedNum);
            }

            if(commentParam.pkBlueNum != null && commentParam.pkBlueNum > 0){
                resultItem.setPkBlueNum(commentParam.pkBlueNum);
            }
        }

        /** 进度通知*/
        final private void notifyProgress(int percent){
            // Each notify method does nothing when no callback was given to start.
            if(this.callback != null)
                callback.onProgress(percent);
        }

        /**成功通知*/
        final void notifySuccess(){
            if (callback != null) {
                callback.onSuccess(this.resultItem);
            }
        }

        /**错误通知*/
        final void notifyError(Integer code, String msg){
            // onError receives the current state, so the caller knows which step failed.
            if(this.callback != null)
                this.callback.onError(this.state, code, msg);
        }

        /**通知结束(成功或是失败）*/
        final void notifyDone(){
            if(this.callback != null)
                this.callback.onDone();
        }
    }


}
