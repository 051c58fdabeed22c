/*
 * Publishes a new or forwarded feed once the edit screen returns. submitFeed writes the edited
 * text, pictures and visible scope into the Param's feed, reports onSend and hands the feed to a
 * PubFeedWorker tied to a PubTrendsDialog. PubWorkerListener shows that dialog on the first
 * progress or failure event and moves it through loading, success and failed states.
 * PubDialogListener turns its buttons into retry, stop and close actions. Success and failure
 * reach the caller from the worker, but onDone comes only when the dialog is closed or the upload
 * is cancelled, so one edit can report several failures before onDone.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;
import com.tencent.gamemgc.activity.topic.PubTrendsDialog;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.FeedRichContentParcel;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.star.home.edit.BaseEditHelper;
import com.tencent.gamemgc.star.home.edit.EditParam;
import com.tencent.gamemgc.star.home.edit.EditResult;
import com.tencent.mgcproto.gamectx.GameCtxType;

import java.util.ArrayList;
import java.util.List;

public class FeedEditHelper extends BaseEditHelper implements EditHelper {

    private Activity activity;
    private UserGameInfoParcel userGameInfo;
    UserSybInfoParcel userSybInfo;

    /**
     * Narrows the base types to this helper's own; any other type throws ClassCastException.
     */
    @Override
    protected void deliverResult(EditResult result, Callback callback, EditParam param, Object[] extra) {
        submitFeed((FeedEditResult)result, callback, (Param)param, extra);
    }

    private FeedEditHelper() {
        super(FeedEditResult.class);
    }

    public FeedEditHelper(Activity activity, UserSybInfoParcel userSybInfo, UserGameInfoParcel userGameInfo) {
        this();

        this.activity = activity;
        this.userSybInfo = userSybInfo;
        this.userGameInfo = userGameInfo;
    }

    /**
     * applyEditResult runs first because the listener and the worker both see param.feedItem,
     * which only then holds the final text and pictures.
     */
    protected void submitFeed(final FeedEditResult result, final Callback callback, final Param param, final Object... extra) {
        param.applyEditResult(result);
        callback.onSend(param, extra);

        // A new worker and dialog per submit; both listeners share the same callback, param and
        // extra, so retries report against the same edit.
        PubFeedWorker worker = new PubFeedWorker(userSybInfo.getGameId(), FeedItemParcel.getTopicType());
        // Created but not shown; PubWorkerListener shows it when the first progress or failure
        // arrives.
        PubTrendsDialog dialog = new PubTrendsDialog(activity, R.style.CommonDialogTheme);
        worker.setListener(new PubWorkerListener(this, dialog, callback, param, extra));
        dialog.setListener(new PubDialogListener(this, worker, dialog, callback, param, extra));
        // The scope was copied from the edit result in applyEditResult.
        worker.enqueue(param.feedItem, param.visibleScope);
    }

    // shows the dialog only while the activity is alive; returns whether it was shown
    private boolean showDialogSafely(AlertDialog dlg) {
        boolean result = false;
        // A finishing activity skips show(); an exception from show() is printed and the method
        // returns false.
        if (!activity.isFinishing()) {
            try {
                dlg.show();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Feed editor settings: up to 4 pictures, 130 characters, a confirm on cancel and the scope
     * button. A feed with a refer id switches to forward mode.
     */
    public static class Param extends FeedEditParam {

        public FeedItemParcel feedItem;
        public FeedItemParcel sharedFeed;
        public FeedItemParcel referFeed;

        /**
         * Set in the constructor; picks the forward tick in PubWorkerListener and the text
         * fallbacks in applyEditResult.
         */
        boolean isReferFeed;

        private boolean hasRichContent;
        /**
         * Copied from the edit result; 0 until applyEditResult runs.
         */
        int visibleScope;

        Integer extraIntId;
        String extraText;

        public Param(FeedItemParcel feedItem, FeedItemParcel referFeed) {
            this.feedItem = feedItem;
            this.referFeed = referFeed;

            fragmentClass = NewFeedEditFragment.class;

            canChoosePics = true;
            maxPicCount = 4;

            sendBtnText = "发送";
            editTextHint = "发布新鲜事，可提升活跃值换礼包哦";
            maxCharCount = 130;
            needShowLeftCharCountWarning = true;
            thresholdWhenShowLeftCharCountWarning = 10;
            needPopupConfirmDlgWhenCancel = true;

            canShowVisibleScopeBtn = true;
            isSelectionBegin = false;

            lastSendTimestamp = LastSendTickBookKeeper.getOriginalFeedTick();
            minIntervalInMS = 10 * DateUtils.SECOND_IN_MILLIS;
            promptWhenViolateMinSendInterval = "发送新鲜事时间间隔%1$s秒";

            // Forward mode depends on the feed's own refer id, not on referFeed being non-null;
            // FeedEditFragmentHelper sets that id before building this Param.
            boolean isReferFeedNotNull = !TextUtils.isEmpty(feedItem.getReferId());
            // Runs in both modes, so the editor opens with whatever text and pictures the feed
            // already holds.
            boolean hasOldContent = copyRichContent(this, feedItem);

            if (isReferFeedNotNull) {
                isReferFeed = true;
                // Forward and original posts store different game context values on the feed.
                feedItem.setGameCtx(GameCtxType.GAME_CTX_TYPE_TTXD_TRAN_FEED.getValue());
                if (hasOldContent) {
                    hasRichContent = true;
                } else {
                    // referFeed must be non-null here. Only when it is itself a forward are its
                    // author and text quoted: nickname A with text hi gives //@A:hi.
                    boolean isReferReferIdNoNull = !TextUtils.isEmpty(referFeed.getReferId());
                    hasRichContent = false;
                    if (isReferReferIdNoNull) {
                        oldInputText = String.format("//@%s:%s",
                                referFeed.getUserGameInfo().getNickName(),
                                referFeed.getFeedContent().getContent());
                    }
                }
            } else {
                isReferFeed = false;
                feedItem.setGameCtx(GameCtxType.GAME_CTX_TYPE_TTXD_SEND_FEED.getValue());
                if (hasOldContent) {
                    hasRichContent = true;
                } else {
                    hasRichContent = false;
                }
            }

            // Forward settings override those above: no pictures, the send button always enabled,
            // the cursor held after the prefix, and the forward tick and prompt; the 10 second
            // interval stays.
            if (isReferFeed) {
                canChoosePics = false;
                sendBtnText = "转发";
                editTextHint = "转发新鲜事，也可提升活跃度换礼包哦";
                isSendBtnAlwaysEnabled = true;
                isSelectionBegin = true;

                lastSendTimestamp = LastSendTickBookKeeper.getReferFeedTick();
                promptWhenViolateMinSendInterval = "转发新鲜事时间间隔%1$s秒";
            }
        }

        // copies the feed's existing text and pictures into the param; true if it had either
        private boolean copyRichContent(Param param, FeedItemParcel feedItem) {
            boolean hasOldContent = false;
            if (param != null && feedItem != null) {
                FeedRichContentParcel richContent = feedItem.getFeedContent();
                if (richContent != null) {
                    // The read-only prefix is reset to empty whenever the feed has a content
                    // object.
                    param.inputTextReadonlyPrefix = "";

                    boolean hasOldInputText = false;
                    if (!TextUtils.isEmpty(richContent.getContent())) {
                        param.oldInputText = richContent.getContent();
                        hasOldInputText = true;
                    } else {
                        param.oldInputText = "";
                    }

                    List<PicInfo> picInfoList = richContent.getPicInfos();
                    // Pictures alone count as old content; with none, the result rests on the text
                    // alone.
                    if (picInfoList != null && !picInfoList.isEmpty()) {
                        String[] pics = new String[picInfoList.size()];
                        for (int i=0; i<picInfoList.size(); i++) {
                            // Each picture URL becomes a path through extractUriPath at the same
                            // index, so the array keeps the list order.
                            pics[i] = PreviewImageActivity.extractUriPath(picInfoList.get(i).getUrl());
                        }
                        param.oldSelectedPicPaths = pics;
                        hasOldContent = true;
                    } else {
                        param.oldSelectedPicPaths = new String[] {};
                        hasOldContent = hasOldInputText;
                    }
                }
            }

            return hasOldContent;
        }

        /**
         * Writes the edit result into feedItem in place, so every holder of that feed object sees
         * the new content.
         */
        private void applyEditResult(FeedEditResult result) {
            visibleScope = result.visibleScope;

            List<PicInfo> picInfoList = null;
            // With no pictures picInfoList stays null, and the feed's pictures are then set to
            // null.
            if (result.pics != null && result.pics.length > 0) {
                picInfoList = new ArrayList<PicInfo>();
                for (int i=0; i<result.pics.length; i++) {
                    picInfoList.add(new PicInfo(PreviewImageActivity.toFileUri(result.pics[i])));
                }
            }

            String content = result.text.toString();
            // Forward fallbacks: empty text becomes the forward word alone. Text left equal to
            // oldInputText gets the forward word in front, so an untouched //@A:hi is sent as that
            // word followed by //@A:hi.
            if (isReferFeed) {
                if (TextUtils.isEmpty(content)) {
                    content = "转发";
                } else if (StringUtils.compareStrings(content, oldInputText) == 0) {
                    content = String.format("转发%s", oldInputText);
                }
            }

            FeedRichContentParcel feedContent = feedItem.getFeedContent();
            // Creates a content object if the feed has none, otherwise updates the existing one.
            if (feedContent == null) {
                feedContent = new FeedRichContentParcel(content, picInfoList);
                feedItem.setFeedContent(feedContent);
            } else {
                feedContent.setContent(content);
                feedContent.setPicInfos(picInfoList);
            }
        }
    }

    /**
     * Drives the progress dialog from the worker and tells the caller the outcome. A sent feed
     * records its send tick, so the minimum interval counts from it.
     */
    private static class PubWorkerListener extends PubFeedWorker.ListenerAdapter {
        private final FeedEditHelper helper;
        private final PubTrendsDialog dialog;
        private final Callback callback;
        private final Param param;
        private final Object[] extra;

        PubWorkerListener(FeedEditHelper helper, PubTrendsDialog dialog, Callback callback, Param param, Object[] extra) {
            this.helper = helper;
            this.dialog = dialog;
            this.callback = callback;
            this.param = param;
            this.extra = extra;
        }

        @Override
        public void onProgress(int percentage, FeedItemParcel parcel, String id) {
            // The dialog is shown on the first progress event; if it cannot be shown, the update
            // is dropped rather than applied to a hidden dialog.
            if (!dialog.isShowing() && !helper.showDialogSafely(dialog)) {
                return;
            }
            dialog.setState(PubTrendsDialog.State.Loading);
            dialog.setProgress(percentage);
        }

        @Override
        public void onSuccess(FeedItemParcel parcel, String id) {
            // The tick is recorded before the callback, so a Param built during onSuccess already
            // sees it.
            if (param.isReferFeed) {
                LastSendTickBookKeeper.recordReferFeedTick();
            } else {
                LastSendTickBookKeeper.recordOriginalFeedTick();
            }
            // Only a dialog already showing switches to its success state.
            if (dialog.isShowing()) {
                dialog.setState(PubTrendsDialog.State.Suc);
            }
            callback.onSuccess(param, extra);
        }

        @Override
        public void onFailure(PubFeedWorker.State state, Integer errCode, String errMsg, FeedItemParcel parcel, String id) {
            // The dialog is shown on failure if needed so retry is offered; the caller hears of
            // the failure whether or not it could be shown.
            if (dialog.isShowing() || helper.showDialogSafely(dialog)) {
                dialog.setState(PubTrendsDialog.State.Failed);
                dialog.setErrorMessage(errMsg);
            }
            callback.onFailure(errCode, errMsg, param, extra);
        }

        @Override
        public void onCancelled(FeedItemParcel parcel, String id) {
            // Cancellation ends the edit at once: the dialog closes, then onCancel and onDone go
            // out.
            dialog.dismiss();
            callback.onCancel(param, extra);
            callback.onDone(param, extra);
        }
    }

    /**
     * The dialog's buttons: retry sends the feed again, cancelling stops the worker, closing ends
     * the edit.
     */
    private static class PubDialogListener implements PubTrendsDialog.Listener {
        private final FeedEditHelper helper;
        private final PubFeedWorker worker;
        private final PubTrendsDialog dialog;
        private final Callback callback;
        private final Param param;
        private final Object[] extra;

        PubDialogListener(FeedEditHelper helper, PubFeedWorker worker, PubTrendsDialog dialog, Callback callback,
                          Param param, Object[] extra) {
            this.helper = helper;
            this.worker = worker;
            this.dialog = dialog;
            this.callback = callback;
            this.param = param;
            this.extra = extra;
        }

        @Override
        public void onCancel() {
            dialog.dismiss();
            callback.onDone(param, extra);
        }

        @Override
        public void onRetry() {
            // Resets the dialog to loading at 0 and resends the same feed and scope through the
            // same worker, whose listener reports again.
            dialog.setState(PubTrendsDialog.State.Loading);
            dialog.setProgress(0);
            worker.enqueue(param.feedItem, param.visibleScope);
        }

        @Override
        public void onSuccessConfirm() {
            dialog.dismiss();
            callback.onDone(param, extra);
        }

        @Override
        public void onLoadingCancel() {
            // Only asks the worker to stop; PubWorkerListener.onCancelled closes the dialog if the
            // worker reports it.
            worker.cancelCurrent();
        }
    }
}
