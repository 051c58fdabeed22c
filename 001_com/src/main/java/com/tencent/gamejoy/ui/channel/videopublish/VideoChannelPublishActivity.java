/*
 * Screen for sharing a video link into a channel with a written description. The link comes from
 * the SHARE_URL_KEY extra, from typing, or from a clipboard URL offered in a popup; the screen
 * asks GetVideoInfoManager for the video's title and thumbnail and listens for the answer on the
 * "video_publish" source. onNotify fills the pending publishMsg from a successful answer and shows
 * a preview, or shows an error tip. With OPEN_FROM 0 the publish tap first fetches the info and a
 * successful answer publishes; any other value publishes straight from the tap unless an error tip
 * is showing.
 */
package com.tencent.gamejoy.ui.channel.videopublish;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.channel.publish.ChannelPublishBaseActivity;
import com.tencent.gamejoy.ui.channel.videopublish.data.AttachmentInfo;
import com.tencent.gamejoy.ui.channel.videopublish.data.VideoInfoData;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import rsp_errno.RspErrnoEnum;

public class VideoChannelPublishActivity extends ChannelPublishBaseActivity implements View.OnClickListener,
        Observer {

    private static String TAG = VideoChannelPublishActivity.class.getSimpleName();

    /**
     * Set from the OPEN_FROM extra; keeps its previous value when an intent has no extras.
     */
    private int openFrom = 0;

    EditText linksInput;
    LinearLayout linksClearLayout;
    ImageView linksImageView;
    private TextView emptyTipView;
    LinearLayout videoLayout;
    private GameJoyAsyncMultiMarkImageView videoCapture;
    private TextView videoTitle;

    PopupWindow popupWindow;
    /**
     * Last text read from the clipboard; kept between calls, so an empty clipboard reuses the
     * previous value.
     */
    String clipboardText = "";
    
    /**
     * True when the current fetch started automatically on open, so onNotify only previews; the
     * publish tap sets it false.
     */
    boolean autoFetch = false;

    /**
     * Replaced by the SHARE_URL_KEY extra whenever the intent has extras, and then empty if that
     * key is absent.
     */
    private String shareUrl = "http://video.example/cover/sample.html?vid=sample";
  
    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            openFrom = getIntent().getExtras().getInt("OPEN_FROM", 0);
            shareUrl = getIntent().getExtras().getString("SHARE_URL_KEY", "");
        }
        setContentView(R.layout.layout_video_channel_publish);
        // Must come before initPublishData, which reads linksInput and videoLayout that are only
        // looked up here.
        refreshNumberHint();

        initPublishData();
        
        // Registers for codes 1 to 5 on the source GetVideoInfoManager was built with; onNotify
        // acts on 1, 2, 3 and 5.
        EventCenter.getInstance().addUIObserver(this, "video_publish",
                1);
        EventCenter.getInstance().addUIObserver(this, "video_publish",
                2);
        EventCenter.getInstance().addUIObserver(this, "video_publish",
                3);
        EventCenter.getInstance().addUIObserver(this, "video_publish",
                4);
        EventCenter.getInstance().addUIObserver(this, "video_publish",
                5);
    }
    
    private void initPublishData() {
        // With OPEN_FROM 1 the fetch starts at once with the link field's text, which holds
        // shareUrl behind indentText; trimming strips that indent.
        if (openFrom == 1) {
            showLoading();
            GameJoyProtocolManager.getInstance().sendRequest(
                    GetVideoInfoManager.getInstance().createShareVideoInfoReq(
                            linksInput.getText().toString().trim()));
        } else if (URLUtil.isHttpsUrl(shareUrl) || URLUtil.isHttpUrl(shareUrl)) {
            // Reached only when OPEN_FROM is not 1 and shareUrl is an http or https URL; a link
            // without a scheme skips the fetch.
            showLoading();
            GameJoyProtocolManager.getInstance().sendRequest(
                    GetVideoInfoManager.getInstance().createShareVideoInfoReq(
                            linksInput.getText().toString().trim()));
            videoLayout.setVisibility(View.VISIBLE);
            // Marks this fetch as automatic so the success branch of onNotify shows the preview
            // without publishing.
            autoFetch = true;
        }
        if (publishMsg != null) {
            publishMsg.channelMsgType = 4;
        }
    }

    private void refreshNumberHint() {
        // Besides the title bar, this looks up and wires every view the screen uses; onNewIntent
        // calls it again, so listeners are set anew each time.
        setTitleText("分享视频");
        TextView rightText = getTitleBar().getRightTextView();
        getTitleBar().getRightLayout().setVisibility(View.VISIBLE);
        // The title bar's right side acts as the publish button; onClick recognises it by
        // comparing views.
        getTitleBar().getRightLayout().setOnClickListener(this);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.channel_publish_resourse);
        
        linksInput = (EditText) findViewById(R.id.channel_links_input);
        linksInput.setFocusable(false);
        linksInput.setOnTouchListener(new VideoLinksTouchListener(this));
        linksInput.setOnClickListener(new VideoLinksClickListener(this));
        linksInput.setOnFocusChangeListener(new VideoLinksFocusListener(this));

        if (shareUrl.trim().length() > 0) {
            linksInput.setText(indentText + shareUrl);
        }
        emptyTipView = (TextView) findViewById(R.id.empty_textview);
        inputEditText = (ChatplugEditText) findViewById(R.id.channel_video_desc_input);
        linksImageView = (ImageView) findViewById(R.id.channle_links_imageview);
        linksClearLayout = (LinearLayout) findViewById(R.id.channel_links_input_clear_layout);
        linksClearLayout.setOnClickListener(this);
        linksClearLayout.setVisibility(View.GONE);
        videoLayout = (LinearLayout) findViewById(R.id.video_layout);
        videoCapture = (GameJoyAsyncMultiMarkImageView) findViewById(R.id.video_capture);
        videoTitle = (TextView) findViewById(R.id.video_title);
        // With OPEN_FROM 1 the preview area shows with an empty title and the link cannot be
        // edited.
        if (openFrom == 1) {
            videoLayout.setVisibility(View.VISIBLE);
            videoTitle.setText("");
            linksInput.setEnabled(false);
            linksClearLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.GONE);
            linksInput.setEnabled(true);
            linksClearLayout.setVisibility(View.GONE);
        }
        setupEditText();
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        inputEditText.requestFocusFromTouch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the link field holds no http or https URL, a task is posted to run 300 ms after
        // resume; a field already holding a URL skips it.
        if (!(URLUtil.isHttpsUrl(linksInput.getText().toString().trim()) || URLUtil
                .isHttpUrl(linksInput.getText().toString().trim()))) {
            postToMainThreadDelayed(new DelayedVideoInfoFetch(this), 300L);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            openFrom = intent.getExtras().getInt("OPEN_FROM", 0);
            shareUrl = intent.getExtras().getString("SHARE_URL_KEY", "");
        }
        refreshNumberHint();
        initPublishData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the clipboard popup when the screen leaves the foreground.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: empty link shows the tip, empty description shows a toast, then the
        // OPEN_FROM flow decides.
        if (v == getTitleBar().getRightLayout()) {
            
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");
            
            if (linksInput.getText().toString().trim().length() == 0) {
                emptyTipView.setText("视频地址栏不能为空，请重新输入");
                emptyTipView.setVisibility(View.VISIBLE);
            } else if (inputEditText.getText().toString().trim().length() == 0) {
                showToast("发表内容不能为空，请重新输入");
            } else if (openFrom == 0) {
                // With OPEN_FROM 0 a valid link starts a fresh fetch; publishing waits for its
                // successful answer in onNotify, which sends with sendType 11.
                if (URLUtil.isHttpsUrl(linksInput.getText().toString().trim())
                        || URLUtil.isHttpUrl(linksInput.getText().toString().trim())) {
                    showLoading();
                    GameJoyProtocolManager.getInstance().sendRequest(
                            GetVideoInfoManager.getInstance().createShareVideoInfoReq(
                                    linksInput.getText().toString().trim()));
                    // Cleared so the success handler publishes, even if an earlier automatic fetch
                    // had set it.
                    autoFetch = false;
                } else {
                    emptyTipView.setText(R.string.channel_video_publish_error_tip);
                    emptyTipView.setVisibility(View.VISIBLE);
                }
            } else {
                // In other modes a visible tip is taken as a failed fetch and blocks publishing
                // with a toast; otherwise it sends with sendType 10.
                if (emptyTipView.getVisibility() == View.VISIBLE) {
                    showToastRes(R.string.channel_video_publish_error_tip);
                } else  if (publishMsg != null) {
                    publishMsg.sendType = 10;
                    doPublish(publishMsg);
                }
            }

        } else if (v == linksClearLayout) {
            // Clearing the link restores the placeholder image and hint and makes the field
            // unfocusable again, as at start.
            linksInput.setText("");
            linksImageView.setVisibility(View.VISIBLE);
            linksInput.setHint(R.string.channel_video_publish_links);
            linksInput.setFocusable(false);
        }
    }

    @Override
    protected void doPublish(ChannelPublishMsg pm) {
        if (pm != null) {
            pm.publishType = 0;
            pm.pindao_id = channelId;
            pm.channelMsgType = 4;
            // Unlike onClick, the length here is taken without trimming, so a description of only
            // spaces passes.
            if (inputEditText.getText().toString().length() == 0) {
                UITools.showToast("发表内容不能为空，请重新输入");
                return;
            }
            publishMsg.content = inputEditText.getText().toString();

            // After the message goes to the publish manager, a "ChannelPublish" event with code 4
            // and the message is broadcast.
            ChannelResourcePubManager.getInstance().publish(publishMsg);
            EventCenter.getInstance().notify(new EventSource("ChannelPublish"),
                    4, null, pm);
        }
    }

    // Offers a URL found on the clipboard in a popup below the link input
    final void resetFaceState() {
        // Any popup already showing is closed first, so at most one clipboard popup is open.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = cm.getPrimaryClip();
        if (data != null) {
            // Only the first clip item is read; its text is then put back as a plain-text clip.
            final ClipData.Item item = data.getItemAt(0);
            if (item != null && item.getText() != null) {
                clipboardText = item.getText().toString().trim();
                cm.setPrimaryClip(ClipData.newPlainText("text", item.getText()));
            }
        }
        if ((URLUtil.isHttpsUrl(clipboardText) || URLUtil.isHttpUrl(clipboardText))) {
            View contentView = LayoutInflater.from(this).inflate(
                    R.layout.popup_recommand_layout_up, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView textView = (TextView) contentView.findViewById(R.id.textview_video_url);
            textView.setText(clipboardText);
            contentView.findViewById(R.id.popup_linearlayout).setOnClickListener(
                    new PopupRecommendClickListener(this));
            contentView.findViewById(R.id.tips_close_layout).setOnClickListener(
                    new PopupCloseClickListener(this));
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            contentView.getMeasuredWidth();
            contentView.getMeasuredHeight();

            int[] location = new int[2];
            // The offset lifts the popup by half the link field's distance from the screen top;
            // with the field at y 400 the popup sits 200 pixels higher than a plain drop-down.
            linksInput.getLocationOnScreen(location);
            popupWindow.showAsDropDown(linksInput, 0, -location[1] / 2);
        }
    }

    @Override
    public String hasBaseApplication() {
        return "401804";
    }

    @Override
    public void onNotify(Event event) {
         // For every code from this source, params is cast to an Object[] before the switch.
         if (event.source.name.equals("video_publish")) {
            Object[] params = (Object[]) event.params; 
            switch (event.what) {
            // Code 1 is the video info answer; result 0 fills the publish resource as type 3 with
            // link, thumbnail and title, shows the preview and hides the tip.
            case 1:
                DLog.debug(TAG, "VideoPublish.WHAT_GET_VIDEO_INFO_SUCCESS");
                VideoInfoData mVideoInfoData = (VideoInfoData) params[0]; 
                if (mVideoInfoData != null) {
                    if (mVideoInfoData.result.result == 0) {
                        if (publishMsg != null) {
                            publishMsg.resource = new AttachmentInfo();
                            publishMsg.resource.type = 3;
                            publishMsg.resource.url = mVideoInfoData.reqUrl.utf8();
                            publishMsg.resource.thumbUrl = mVideoInfoData.videoInfo.pic_url.utf8();
                            publishMsg.resource.title = mVideoInfoData.videoInfo.title.utf8();
                        }
                        videoTitle.setText(mVideoInfoData.videoInfo.title.utf8());
                        videoCapture.setAsyncImageUrl(mVideoInfoData.videoInfo.pic_url.utf8());
                        emptyTipView.setVisibility(View.GONE);
                        // Publishes only when the fetch came from the publish tap with OPEN_FROM
                        // 0; an automatic fetch on open just previews.
                        if (openFrom == 0 && !autoFetch) {
                            publishMsg.sendType = 11;
                            doPublish(publishMsg);
                        }
                        hideLoading();
                    } else if (mVideoInfoData.result.result == RspErrnoEnum.ERR_PLAT_LOG_PINDAO_INVALID_VIDEO_URL
                            .getValue()) {         
                        // The invalid-URL and query-failure codes show the server's own message;
                        // any other non-zero result shows the generic server error string.
                        emptyTipView.setText(mVideoInfoData.result.res_msg.utf8());
                        hideLoading();
                        emptyTipView.setVisibility(View.VISIBLE);
                    } else if (mVideoInfoData.result.result == RspErrnoEnum.ERR_PLAT_LOG_PINDAO_QUERY_VIDEOINFO_FAIL
                            .getValue()) {         
                        emptyTipView.setText(mVideoInfoData.result.res_msg.utf8());
                        hideLoading();
                        emptyTipView.setVisibility(View.VISIBLE);
                    } else {
                        emptyTipView.setText(R.string.channel_video_publish_sever_error);
                        hideLoading();
                        emptyTipView.setVisibility(View.VISIBLE);
                    }

                }

                break;
            // Code 2 is a failed request; params[0] is the result code, where 1 sets the error tip
            // and 2 the server error, and other codes keep the tip's previous text but still show
            // it.
            case 2:
                DLog.debug(TAG, "VideoPublish.WHAT_GET_VIDEO_INFO_FAILTURE");
                if (params.length != 0) {
                    if ((Integer) params[0] == 1) {
                        emptyTipView.setText(R.string.channel_video_publish_error_tip);
                    } else if ((Integer) params[0] == 2) {
                        emptyTipView.setText(R.string.channel_video_publish_sever_error);
                    }
                }
                hideLoading();
                emptyTipView.setVisibility(View.VISIBLE);
                break;
            // Code 3 closes the screen and code 5 opens the channel home for channelId; code 4,
            // though registered, falls to default.
            case 3:
                finish();
                break;
            case 5:
                com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity.startChannelHome(this, channelId);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Shared by all instances; used only as the leading indent of the link text.
     */
    static String indentText = "      ";

}
