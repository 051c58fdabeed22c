/*
 * Publishes a trend from the edit screen. deliverResult hands the EditResult to sendTrend, which
 * copies the edited text and pictures into the Param's TrendItem, reports the publish with whether
 * pictures are attached and the PK type, signals the start of the send and passes the item to
 * PubTrendProxy. PubTrendProxy's success records the topic's send tick and calls onSuccess, and
 * its error and done map to onError and onDone. Param configures a 140-character editor with up to
 * 4 pictures, a read-only topic prefix and a 30000 ms send interval.
 */
package com.tencent.gamemgc.topic.edit.v2;

import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PicParamStructParcel;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TopicReportHelper;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.star.home.edit.BaseEditHelper;
import com.tencent.gamemgc.star.home.edit.EditParam;
import com.tencent.gamemgc.star.home.edit.EditResult;

import java.util.ArrayList;
import java.util.List;

public class TrendEditHelper extends BaseEditHelper {



    public TrendEditHelper() {
        super(EditResult.class);
    }


    @Override
    protected void deliverResult(EditResult result, BaseEditHelper.Callback callback, EditParam param, Object[] requestData) {
        // param must be a TrendEditHelper.Param, or the cast throws ClassCastException.
        sendTrend(result, callback, (Param) param, requestData);
    }


    /** 应用编辑结果到trend参数中*/
    private static void applyEditResult(TrendItem draft, EditResult result){
        // A null draft or result leaves the draft unchanged.
        if (draft == null || result == null)
            return;

        CharSequence text= result.text;
        String[] pics = result.pics;

        List<PicInfo> listPicInfo = null;
        List<PicParamStructParcel> listPicStruct = null;
        // With no pictures both lists are set to null, which clears any pictures the draft had.
        // Each picked path becomes a file URI that serves as the picture id of both entries.
        if(pics != null && pics.length > 0){
            listPicInfo = new ArrayList<PicInfo>();
            listPicStruct = new ArrayList<PicParamStructParcel>();
            for (int i = 0; i < pics.length; i++){
                String uriPath = pics[i];
                String picId = PreviewImageActivity.toFileUri(uriPath);
                listPicInfo.add( new PicInfo( picId) );
                listPicStruct.add(new PicParamStructParcel(picId));
            }
        }
        draft.setPicInfos(listPicInfo);
        draft.setPicParams(listPicStruct);
        // result.text must be non-null here, or toString throws.
        draft.setContent(text.toString());
    }


    /** 发表动态*/
    protected void sendTrend(final EditResult result, final Callback callback, final Param param, final Object... requestData){
        // The edit is applied to param.trendItem itself, so a TrendItem passed to Param is changed
        // in place.
        applyEditResult( param.trendItem, result);
        new TopicReportHelper(param.topicContext).publishTrend(param.trendItem.getPicInfos() != null && !param.trendItem.getPicInfos().isEmpty(),
                        param.trendItem.getPkType());
        callback.onSend(param, requestData);
        callback.onSendWithCode(0, param, requestData);



        // Progress is not forwarded, and onSuccess passes on param rather than the published item.
        new PubTrendProxy().publish(new PubTrendProxy.Callback() {
                @Override
                public void onProgress(int percent) {

                }

                @Override
                public void onSuccess(TrendItem trendItem) {
                    // onDone is not called here because PubTrendProxy calls its own onDone after
                    // both success and error.
                    LastSendTickBookKeeper.recordSend(param.topicContext.getTopicId());
                    callback.onSuccess(param, requestData);
                }

                @Override
                public void onError(PubTrendProxy.State state, Integer code, String msg) {
                    callback.onError(code, msg, param, requestData);
                }

                @Override
                public void onDone() {
                    callback.onDone(param, requestData);
                }
            }, new PubTrendProxy.Param(param.topicContext, param.trendItem)
        );
    }










    public static class Param extends MyEditParam{

        public TrendItem resultTrendItem;

        /**真正的编辑实例*/
        public TrendItem trendItem = new TrendItem();

        /**
         * A new trend starts from the empty TrendItem created with the field.
         */
        public Param(TopicContext topicContext){
            this(topicContext, null);
        }

        public Param(TopicContext topicContext, TrendItem targetTrendItem){
            this.topicContext = topicContext;
            // A given TrendItem replaces the fresh one, so the edits go into the caller's object.
            if (targetTrendItem != null)
                this.trendItem = targetTrendItem;

            this.fragmentClass = MyWXLikeEditFragment.class;
            // Example: topic title abc gives the read-only prefix #abc#.
            this.inputTextReadonlyPrefix = String.format("#%s#", topicContext.getTopicTitle());
            this.sendBtnText = "发送";
            this.maxCharCount = 140;
            this.needShowLeftCharCountWarning = true;
            this.thresholdWhenShowLeftCharCountWarning = 10;
            this.needPopupConfirmDlgWhenCancel = true;
            this.confirmDlgTitle = "要放弃正在编辑的话题吗？";
            this.canChoosePics = true;
            this.maxPicCount = 4;
            this.isSendBtnAlwaysEnabled = false;
            this.canSendWithoutInputText = false;
            // This is 0 when the topic has no recorded send. The minimum interval is 30*1000 =
            // 30000 ms.
            this.lastSendTimestamp = LastSendTickBookKeeper.getLastSendTick(this.topicContext.getTopicId());
            this.minIntervalInMS = 30*1000l;
            this.promptWhenViolateMinSendInterval = "发表动态时间间隔%1$s秒";
        }
    }
}
