/*
 * Drives the channel home screen. It shows a pull-to-refresh list built from a header module and a
 * feeds module, a title bar that fades in and out with scrolling, and a publish bar configured
 * from the channel info. onCreate subscribes to EventCenter events, and onNotify routes them. A
 * matching header-info event fills the title, game id, content type and send type and reveals the
 * publish bar, a failure event hides the bar, and join, quit and praise events go to the header
 * module or the medal screen. After a list request succeeds, a channel whose content type is
 * outside 1 to 6 sends a start-info request; UpdateHandler turns the reply into an upgrade check
 * or a version-apply dialog, tracked by flags in the "starts" preferences file.
 */
package com.tencent.gamejoy.ui.channel.home;

import TelreZo.TBodyStartRsp;

import PindaoProto.TPraisePindaoTopicRsp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.IViewPageScroll;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.ChannelExposeFactory;
import com.tencent.gamejoy.ui.channel.flows.ChannelFeedsModule;
import com.tencent.gamejoy.ui.channel.home.model.ChannelHomeInfo;
import com.tencent.gamejoy.ui.channel.home.modules.ChannelPublishOperateView;
import com.tencent.gamejoy.ui.channel.home.modules.HeaderModule;
import com.tencent.gamejoy.ui.channel.information.ChannelMedalDisplayActivity;
import com.tencent.gamejoy.ui.channel.information.common.DownLoadMedalUtil;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamemgc.common.GameIdentity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChannelHomeFragment extends ListModuleFragmentEx implements
        View.OnClickListener, Observer, IViewPageScroll {
    static final String TAG = ChannelHomeFragment.class.getSimpleName();
    private View rootView;

    private ImageView backButton;
    private ImageView infoButton;
    private TextView titleView;
    private ChannelPublishOperateView publishView;

    /**
     * Filled once by initModules2, with the header module first and then the feeds module, and
     * returned from getModules.
     */
    List<UIModule<? extends ListAdapter>> modules;
    PullToRefreshListView listView;
    private HeaderModule headerModule;
    /**
     * Recreated on each onCreateView with the current activity. It holds the activity only through
     * a WeakReference, so a pending message does not keep a destroyed activity alive.
     */
    private UpdateHandler updateHandler;
    long channelId;
    /**
     * Stays 0 until a header-info event for this channel arrives. allModulesDone therefore first
     * passes 0 to the publish bar, and the event handler sends it again with the real id.
     */
    private long gameId;
    /**
     * Stays 0 until header info arrives. A list success before then falls outside 1..6 and so
     * sends the start-info request.
     */
    private int contentType;
    private int sendType;
    /**
     * Both animations are built on first use and reused afterwards.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    
    /**
     * Seven hint string resource ids, indexed 0 to 6.
     */
    public static int[] inputHintResIds ={
        R.string.input_hint_publish_text0,
        R.string.input_hint_publish_text1,
        R.string.input_hint_publish_text2,
        R.string.input_hint_publish_text3,
        R.string.input_hint_publish_text4,
        R.string.input_hint_publish_text5,
        R.string.input_hint_publish_text6
    };

    public interface OnFragmentInteractionListener {
    }

    /**
     * The arguments travel in the Bundle so they survive fragment re-creation. A medalId of -1
     * means no medal.
     */
    public static ChannelHomeFragment newInstance(long channel_id,int medalId) {
        ChannelHomeFragment fragment = new ChannelHomeFragment();
        Bundle args = new Bundle();
        args.putLong("chid", channel_id);
        args.putInt("medal_id", medalId);
        fragment.setArguments(args);
        return fragment;
    }

    public ChannelHomeFragment() {
    }
    
    @Override
    protected boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getLong("chid");
            int medalId = getArguments().getInt("medal_id");
            // A real medal id opens the medal display screen at once, before this fragment has a
            // view.
            if (medalId!=-1)ChannelMedalDisplayActivity.start(getActivity(), medalId,0);
            DLog.debug("morgan", "ChannelHomeFragment channel_id:" + channelId);
        }
        // Every source and code pair registered here is delivered to onNotify. From
        // ChannelHomePage: codes 1 and 2. From ChannelPublish: codes 3, 2 and 5. From ChannelInfo:
        // codes 13, 15 and 27.
        EventCenter.getInstance().addUIObserver(this,
                "ChannelHomePage", 1);
        EventCenter.getInstance().addUIObserver(this,
                "ChannelHomePage", 2);
        EventCenter.getInstance().addUIObserver(this,
                "ChannelPublish", 3);
        EventCenter.getInstance().addUIObserver(this,
                "ChannelPublish", 2);
        EventCenter.getInstance().addUIObserver(this,
                "ChannelInfo",
                13, 15);
        EventCenter.getInstance().addUIObserver(
                this,
                "ChannelPublish",
                5);
        EventCenter.getInstance().addUIObserver(
                this,
                "ChannelInfo",
                27);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	// The inflated view is kept across onCreateView calls, so list setup, module creation and
    	// the title bar run once per fragment instance.
    	if (rootView == null){
    		rootView = inflater.inflate(R.layout.fragment_channel_home,
                    container, false);
            listView = (PullToRefreshListView) rootView
                    .findViewById(R.id.ch_container);
            // onRequestSuccess sets this same mode 3 again when more pages remain, and mode 1 when
            // none do.
            listView.setMode(3);
            listView.setAutoLoadMore(true, 4);
            // A transparent selector hides the row press highlight. The next two calls turn off
            // drawing-cache use for the list.
            listView.getRefreshableView().setSelector(android.R.color.transparent);
            listView.getRefreshableView().setWillNotCacheDrawing(true);
            listView.getRefreshableView().setDrawingCacheEnabled(false);
            
            listView.setRefreshing(true);
            initModules2();
            listView.setOnScrollListener(new ChannelOnScrollListener(this));
            allModulesDone();
            initTitleBar();
    	}
    	// A reused view may still be attached to its previous container. Detaching it here avoids
    	// the "child already has a parent" exception when the framework adds it again.
    	if(rootView.getParent() != null){
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
         updateHandler = new UpdateHandler(getActivity());
        return rootView;
    }

    /**
     * gameId is normally still 0 at this point. The header-info event calls setChannelIds again
     * once the real game id is known.
     */
    private void allModulesDone() {
        publishView = (ChannelPublishOperateView) rootView
                .findViewById(R.id.channel_pub_view);
        publishView.setChannelIds(channelId, gameId);
    }

    private void initTitleBar() {
        backButton = (ImageView) findViewById(rootView,
                R.id.channel_home_back_menu);
        backButton.setOnClickListener(this);

        infoButton = (ImageView) findViewById(rootView,
                R.id.channel_home_info_menu);
        infoButton.setOnClickListener(this);
        infoButton.setImageResource(R.drawable.titlebar_btn_info_white);
        titleView = (TextView) findViewById(rootView,
                R.id.channel_home_title);

        // The title starts empty and is filled by the header-info event. The info button reads
        // this text back and passes it to the channel info screen.
        titleView.setText("");
    }

    /**
     * Besides building the modules, this starts downloads for the medal URLs at indices 7, 8 and
     * 9. Each file is saved to the path that getMedalPath derives from its URL.
     */
    private void initModules2() {
        modules = new ArrayList<UIModule<? extends ListAdapter>>();
        headerModule = new HeaderModule(this, channelId);
        modules.add(headerModule);
        ChannelFeedsModule m = new ChannelFeedsModule(this, channelId);
        modules.add(m);
        
        for(int i = 7;i<10;i++){
            String md = DownLoadMedalUtil.MEDAL_URLS[i];
            DownLoadMedalUtil.downloadMedal(md, DownLoadMedalUtil.getMedalPath(md));
        }
    }

    /**
     * Acts only while the first visible row is 0 or 1. The title should show when dy is below -30,
     * and the method acts only when that differs from the title's current visibility; hiding is
     * also held back while row 1 is first. Example: dy -50 with the title invisible at row 0 shows
     * it with a 500 ms fade-in and the non-white icons. Example: dy -10 with the title visible at
     * row 0 hides it with a 300 ms fade-out and the white icons. The same dy -10 at row 1 leaves
     * the title shown.
     */
    void updateTitleBarOnScroll(int dy) {
        int visibleItem0 = listView.getRefreshableView().getFirstVisiblePosition();
        if (visibleItem0 > 1) {
            return;
        }
        
        boolean shouldShow = dy < -30;
        boolean isShow = titleView.getVisibility() == View.VISIBLE;
        if (shouldShow != isShow && (!isShow || visibleItem0 != 1)) {
            if (shouldShow) {
                if (fadeInAnimation == null ) {
                    fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                    fadeInAnimation.setDuration(500);
                    fadeInAnimation.setInterpolator(new LinearInterpolator());
                }
                
                titleView.setVisibility(View.VISIBLE);
                
                backButton.setImageResource(R.drawable.titlebar_btn_back);
                infoButton.setImageResource(R.drawable.titlebar_btn_info);
                titleView.startAnimation(fadeInAnimation);
                

            } else {
                if (fadeOutAnimation == null ) {
                    // The starting alpha is taken once, from the title's alpha when this animation
                    // is first built, and then reused on every later fade-out.
                    fadeOutAnimation = new AlphaAnimation(titleView.getAlpha(), 0.0f);
                    fadeOutAnimation.setDuration(300);
                    fadeOutAnimation.setInterpolator(new LinearInterpolator());
                }
                
                titleView.setVisibility(View.INVISIBLE);
                
                
                backButton.setImageResource(R.drawable.titlebar_btn_back_white);
                infoButton.setImageResource(R.drawable.titlebar_btn_info_white);
                titleView.startAnimation(fadeOutAnimation);
                
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View getScrollView() {
        return listView;
    }

    @Override
    public View getContentView() {
        return listView;
    }

    @Override
    public List<UIModule<? extends ListAdapter>> getModules() {
        return modules;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.channel_home_back_menu:
                getActivity().onBackPressed();
                break;
            case R.id.channel_home_info_menu:
                // Passes the current title text, which is empty until header info has arrived.
                ChannelExposeFactory.getInstance().openChannelInfo(
                        getActivity(), channelId, titleView.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Casts the payload to Event and hands it to onNotify, so both delivery paths share one
     * handler.
     */
    @Override
    public void handleEvent(Object data) {
        onNotify((Event) data);
    }

    @Override
    public void onNotify(Event msg) {
        // Events that arrive while the host activity is finishing are dropped. When the fragment
        // is detached, getActivity is null and the event is still processed.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // ChannelPublish events are handled in this branch and never reach the switch below. This
        // matters because codes overlap between sources: code 2 is registered for both
        // ChannelPublish and ChannelHomePage.
        if ("ChannelPublish".equals(msg.source.name)) {
            switch (msg.what) {
                case 3:
                    if(headerModule != null){
                        headerModule.onJoinChannel();
                    }
                    break;
                case 5:
                    Object[] objs = (Object[])msg.params;
                    TPraisePindaoTopicRsp rsp = (TPraisePindaoTopicRsp)objs[0];
                    if(rsp == null)return;
                    // The medal screen opens only when the praise reply carries a medal id other
                    // than -1. A null reply returns before this point.
                    if(rsp.medalInfo.medalId != -1)ChannelMedalDisplayActivity.start(getActivity(), rsp.medalInfo.medalId,0);
                    break;
            }
            return;
        }
        switch (msg.what) {
            case 1:
                Object[] objs = (Object[]) msg.params;
                // For code 1, objs[0] is a ChannelHomeInfo. Info for a different channel is
                // ignored because the event source is not tied to one channel.
                if (titleView != null && objs != null && objs.length > 0) {
                    ChannelHomeInfo info = (ChannelHomeInfo) objs[0];
                    if (info != null && info.channelId == channelId) {
                        gameId = info.gameId;
                        // loadGameInfo does nothing unless gameId is above 0. Otherwise it looks
                        // up the game asynchronously and reports to GameInfoCallback.
                        loadGameInfo();
                        contentType = info.contentType;
                        sendType = info.sendType;
                        titleView.setText(info.name);
                        // Preselects the rating adapter's index from the member status, but only
                        // when the header module has that adapter.
                        if (info != null && headerModule.integralRatingAdapter != null) {
                        	headerModule.integralRatingAdapter.setSelectedIndex(info.memberStatus);
                        }
                        // Sends the ids again now that gameId is known, then shows the bar and
                        // configures it for the channel's content type and send type.
                        publishView.setChannelIds(channelId, gameId);
                        publishView.setVisibility(View.VISIBLE);
                        publishView.updateOperateView(contentType, sendType);
                    }
                }
                break;
            case 2:
                objs = (Object[]) msg.params;
                // For code 2, objs[1] is the channel id that failed. A failure for another channel
                // is ignored, but a payload without that id still hides the publish bar.
                if (objs != null && objs.length > 1) {
                    long ch = ((Long) objs[1]).longValue();
                    DLog.debug(
                            TAG,
                            "WHAT_LOAD_CHANNEL_HOME_INFO_FAILED  channel ="
                                    + ch + ",channelId=" + channelId);
                    if (ch != channelId) {
                        return;
                    }
                }
                publishView.setVisibility(View.GONE);
                break;
            case 27:
                objs = (Object[]) msg.params;
                if (objs != null && objs.length > 0) {
                    // For code 27, objs[0] is the channel whose feeds loaded. For content type 4,
                    // the publish bar then runs checkClipboardUrl.
                    long pindaoId = ((Long) objs[0]).longValue();
                    DLog.debug(
                            TAG,
                            "WHAT_CHANNEL_GET_FEEDS_SUCCESS channel ="
                                    + pindaoId + ",channelId=" + channelId);
                    if (pindaoId != channelId) {
                        return;
                    }
                }
                if(contentType == 4){
                    publishView.checkClipboardUrl();
                }
                break;
            case 13:
                 if(headerModule != null){
                    headerModule.onJoinChannel();
                }
                break;
            case 15:
                if(headerModule != null){
                    headerModule.onQuitChannel();
                }
                break;
        }
    }

    @Override
    protected void onRequestSuccess(boolean hasMore, boolean resultOK, String callbackKey) {
        if (hasMore) {
            listView.setMode(3);
        } else {
            listView.setMode(1);
        }

        if (contentType != 1 
                && contentType != 2 
                && contentType != 3 
                && contentType != 4  
                && contentType != 5 
                && contentType != 6) {
            StartInfoCtrl.sendStartRequest(updateHandler, 3);
        }
    }

    private void loadGameInfo() {
        if (gameId > 0 && getActivity() != null) {
            GameIdentity.findBySybGameAppIdAsync(gameId, new GameInfoCallback(
                    this));
        }
    }

    /**
     * Turns a start-info reply into update UI. A nonzero upgradeType calls checkClientUpdate
     * unless the is_down_load_new_version flag is set. Otherwise, if apply_new_channel_version is
     * unset, it shows a two-button apply dialog; once the flag is set, it shows only a
     * single-button submitted dialog.
     */
    static class UpdateHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public UpdateHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        /**
         * Callers pass -1 for layoutId when they want no content layout. A cancelStringId of -1
         * leaves the cancel button id untouched.
         */
        final AlertDialogCustom createDialog(final Context ctx, String message,
                int layoutId, int okStringId, int cancelStringId) {
            AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
            config.title = message;
            config.contentLayoutResId = layoutId;
            config.okButtonResIds[0] = okStringId;
            if (cancelStringId != -1) {
                config.cancelButtonResIds[0] = cancelStringId;
            }

            return new AlertDialogCustom(ctx, R.style.dialog, config);
        }

        @Override
        public void handleMessage(Message msg) {
            TBodyStartRsp rsp = null;
            if (msg.obj instanceof TBodyStartRsp) {
                rsp = (TBodyStartRsp) msg.obj;
            }
            // A reply with no start info, no download info or no download URL is ignored
            // completely, even if it carries an upgrade type.
            if (rsp == null || rsp.startInfo == null
                    || rsp.startInfo.downInfo == null || rsp.startInfo.downInfo.downUrl == null) {
                return;
            }

            // 升级
            Activity activity = activityRef.get();
            if (rsp.startInfo.upgradeType != 0) {

                if ((GameJoy.instance != null) && (activity != null)
                        && (!getStartFlag("is_down_load_new_version"))) {
                    GameJoy.instance.checkClientUpdate(
                            activity);
                }
            } else {
                if (activity != null) {
                    // The apply dialog fills its second content line with the server's
                    // clientVersionPrompt. Either button sets the flag. The back key shows the
                    // submitted dialog without setting the flag.
                    if (!getStartFlag("apply_new_channel_version")) {
                        final AlertDialogCustom subDlg = createDialog(activity,
                                activity.getString(R.string.channel_update_type),
                                R.layout.splash_not_focus_update,
                                R.string.channel_update_request,
                                R.string.self_update_dialog_cancel);

                        // The first listener sets the flag and follows with the submitted dialog.
                        // The second listener only dismisses the dialog and sets the flag.
                        subDlg.showDoubleButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                subDlg.dismiss();
                                Activity activity = activityRef.get();
                                if (activity != null) {
                                    setStartFlag(
                                            "apply_new_channel_version");
                                    final AlertDialogCustom suDlg = createDialog(
                                            activity,
                                            activity.getString(R.string.channel_update_sumit),
                                            -1,
                                            R.string.channel_update_cannel, -1);
                                    suDlg.showSingleButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            suDlg.dismiss();
                                        }
                                    });
                                    suDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(
                                                DialogInterface dialogInterface,
                                                int keyCode, KeyEvent event) {
                                            if (keyCode == KeyEvent.KEYCODE_BACK
                                                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                                                subDlg.dismiss();
                                            }
                                            // Returning false leaves the key unconsumed, so the
                                            // dialog's default back handling still runs.
                                            return false;
                                        }
                                    });

                                    ((TextView) suDlg.getContentViewById(R.id.alert_dailog_contentTextView)).setText("你已经成功提交申请了~");
                                    suDlg.show();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                subDlg.dismiss();

                                Activity activity = activityRef.get();
                                if (activity != null) {

                                    setStartFlag(
                                            "apply_new_channel_version");
                                }
                            }
                        });
                        ((TextView) subDlg.findViewById(
                                R.id.splash_not_focus_content_text2)).setText(
                                rsp.clientVersionPrompt);

                        subDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(
                                    DialogInterface dialogInterface,
                                    int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK
                                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                                    subDlg.dismiss();

                                    Activity activity = activityRef.get();
                                    if (activity != null) {
                                        final AlertDialogCustom suDlg = createDialog(
                                                activity,
                                                activity.getString(R.string.channel_update_sumit),
                                                -1,
                                                R.string.channel_update_cannel,
                                                -1);
                                        suDlg.showSingleButton(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                suDlg.dismiss();
                                            }
                                        });
                                        suDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                            @Override
                                            public boolean onKey(
                                                    DialogInterface dialogInterface,
                                                    int keyCode, KeyEvent event) {
                                                if (keyCode == KeyEvent.KEYCODE_BACK
                                                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                                                    subDlg.dismiss();
                                                }
                                                return false;
                                            }
                                        });

                                        ((TextView) suDlg.getContentViewById(R.id.alert_dailog_contentTextView)).setText("你已经成功提交申请了~");
                                        suDlg.show();
                                    }
                                }
                                return false;
                            }
                        });

                        subDlg.show();

                    } else {
                        // The flag is already set, so the prompt is skipped and only the submitted
                        // dialog is shown, each time such a reply arrives.
                        final AlertDialogCustom suDlg = createDialog(
                                activity,
                                activity.getString(R.string.channel_update_sumit),
                                -1,
                                R.string.channel_update_cannel, -1);

                        suDlg.showSingleButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                suDlg.dismiss();
                            }
                        });
                        suDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(
                                    DialogInterface dialogInterface,
                                    int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK
                                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                                    suDlg.dismiss();
                                }
                                return false;
                            }
                        });

                        ((TextView) suDlg.getContentViewById(R.id.alert_dailog_contentTextView)).setText("你已经成功提交申请了~");
                        suDlg.show();
                    }
                }
            }

        }

    }

    /**
     * Flags live in the app-wide "starts" preferences file and default to false, so an unset key
     * reads as not yet done.
     */
    public static boolean getStartFlag(String key) {
        SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("starts",
                Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Flags can only be switched to true here. commit writes synchronously, so the value is stored
     * before the caller continues.
     */
    public static void setStartFlag(String key) {
        SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("starts",
                Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, true).commit();
    }
}
