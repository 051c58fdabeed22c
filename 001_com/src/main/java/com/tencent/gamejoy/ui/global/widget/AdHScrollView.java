/*
 * Shows ads as a horizontally paging banner. setAdInfo rebuilds the children from a
 * TAdLocationInfo and adds one image-and-title page per ad. With more than one ad it shows a dot
 * indicator and turns on circular paging and auto-scroll, which works through a Handler message
 * first sent 5000 ms after startAutoScroll. Tapping an ad image reads the TAdInfo in its tag and,
 * by actionType, opens a web page, a unit detail, a game detail or a topic list; the last three
 * need the activity held in activityRef.
 */
package com.tencent.gamejoy.ui.global.widget;

import TelreZo.TAdInfo;
import TelreZo.TAdLocationInfo;
import TelreZo.TInfomation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.message.MsgUtil;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;
import com.tencent.gamejoy.ui.game.GameSubListActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

import java.lang.ref.WeakReference;

public class AdHScrollView extends RelativeLayout implements View.OnClickListener {

    /**
     * Message code for an auto-scroll step; start and stop both remove pending messages by this
     * code.
     */
    private static final int MSG_SCROLLTO = 1;
    HorizonScrollLayout scrollLayout;

    private TAdLocationInfo adLocationInfo;
    boolean autoScrolling;

    private Handler handler = new AdHScrollViewHandler(this);
    DotProgressBar dotProgressBar;
    /**
     * Delay in milliseconds before the auto-scroll message is delivered.
     */
    private static final int AUTO_LOOP_FRASE = 5000;

    /**
     * Holds the host activity weakly; unit, game and topic taps do nothing if it is unset or
     * already collected.
     */
    WeakReference activityRef;

    public AdHScrollView(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
    }

    public AdHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
    }

    public AdHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }

    }

    public void stopAutoScroll() {
        autoScrolling = false;
        if (handler != null) {
            handler.removeMessages(MSG_SCROLLTO);
        }
    }

    public void startAutoScroll() {
        autoScrolling = true;

        if (handler != null) {
            // Clearing pending messages first stops repeated calls from queuing several delayed
            // scroll steps.
            handler.removeMessages(MSG_SCROLLTO);
            handler.sendEmptyMessageDelayed(MSG_SCROLLTO, AUTO_LOOP_FRASE);
        }
    }

    @SuppressWarnings("deprecation")
    private void initAdViews() {

        // Clears the previous banner, so a later setAdInfo call replaces the pages instead of
        // adding to them.
        removeAllViews();

        LayoutInflater inflater = (LayoutInflater) DLApp.getAppContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View adTop = inflater.inflate(R.layout.news_ad_top, null);
        // The banner height is a third of the screen width; 1080 pixels wide gives 360.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (DLApp.screenWidth / 3f));
        addView(adTop, layoutParams);

        dotProgressBar = (DotProgressBar) adTop.findViewById(R.id.proBar);
        scrollLayout = (HorizonScrollLayout) adTop.findViewById(R.id.horizonlayout_adv_top);

        // 设置父容器触摸监听
        scrollLayout.setOnTouchScrollListener(new AdHScrollScrollListener(this));
        scrollLayout.setOnTouchListener(new AdHScrollTouchListener(this));

        scrollLayout.setEnableOverScroll(false);
        scrollLayout.setTouchScrollEnable(true);
        // The banner starts hidden, and setAdInfo shows it only after adding at least one ad page.
        setVisibility(View.GONE);

    }

    public void setAdInfo(TAdLocationInfo adInfo) {
        adLocationInfo = adInfo;
        final int ITEM_IMG_SORT = R.id.tag_image_sort;
        // A null argument leaves the current views as they are. A non-null one with no ads
        // rebuilds the banner and leaves it hidden.
        if (adLocationInfo != null) {
            initAdViews();
            if (adLocationInfo.adInfo != null && adLocationInfo.adInfo.size() > 0) {
                LayoutInflater inflater = (LayoutInflater) DLApp.getAppContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < adLocationInfo.adInfo.size(); i++) {
                    View item = inflater.inflate(R.layout.ad_header_item, null);
                    AsyncImageView adImage = (AsyncImageView) item
                            .findViewById(R.id.ad_image);
                    TAdInfo tAdInfo = (TAdInfo) adLocationInfo.adInfo.get(i);
                    adImage.setAsyncDefaultImage(R.drawable.game_icon_default);
                    adImage.setAsyncImageUrl(tAdInfo.picUrl);
                    adImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The ad record is stored on the image under this key, so onClick can get it
                    // back from the tapped view.
                    adImage.setTag(ITEM_IMG_SORT, tAdInfo);
                    adImage.setOnClickListener(this);

                    TextView adText = (TextView) item.findViewById(R.id.ad_title);
                    adText.setText(tAdInfo.content);
                    scrollLayout.addView(item);
                }

                if (adLocationInfo.adInfo.size() > 0) {
                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }

                // With two or more ads there is one dot per ad, the first one lit, and
                // lock-all-when-touch is enabled; a single ad hides the dots.
                if (adLocationInfo.adInfo.size() > 1) {
                    dotProgressBar.setVisibility(View.VISIBLE);
                    dotProgressBar.setTotalCount(adLocationInfo.adInfo.size());
                    dotProgressBar.setDrawables(R.drawable.dotprobar_normal_homeadv,
                            R.drawable.dotprobar_light_homeadv);
                    dotProgressBar.setCurProgress(0);
                    scrollLayout.setLockAllWhenTouch(true);
                } else {
                    dotProgressBar.setVisibility(View.GONE);
                }
                scrollLayout.requestLayout();
                // Circular paging and auto-scroll start only with several ads, so a single banner
                // stays still.
                if (adLocationInfo.adInfo.size() > 1) {
                    scrollLayout.setCircle(true);
                    startAutoScroll();
                }
            }
        }

    }

    public void onAdSelected(int which) {

        if (null == adLocationInfo) {
            return;
        }
    }

    @Override
    public void onClick(View v) {
        final int ITEM_IMG_SORT = R.id.tag_image_sort;

        // Only ad images get this listener, and setAdInfo tagged each one with its TAdInfo.
        TAdInfo tag = (TAdInfo) v.getTag(ITEM_IMG_SORT);
        // 指定广告页
        if (tag.actionType == 1) {
            TInfomation ti = new TInfomation();
            String contentUrl = tag.adAction;
            String gId = "";

            if (null != tag.adAction) {

                // For type 1, adAction is a content URL that may be followed by '|' and a game id.
                // "url|123" gives the URL "url" and id 123; with no '|' the id stays an empty
                // string.
                String[] split = tag.adAction.split("\\|");
                if (split.length >= 1) {
                    contentUrl = split[0];
                }
                if (split.length == 2) {
                    gId = split[1];
                }

            }

            ti.sContentUrl = contentUrl;
            ti.sOutline = "";
            ti.sPicUrl = tag.iconUrl;
            ti.sTitle = tag.content;
            try {
                // An empty or non-numeric id throws NumberFormatException here, which is caught,
                // and iGameId keeps the value the new TInfomation gave it.
                ti.iGameId = Long.parseLong(gId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // The page gets the URL, the game id and the whole info record serialized by
            // toByteArray.
            SubWebViewActivity.startWithContent(this.getContext(),
                    ti.sContentUrl,ti.iGameId,"",true, ti.toByteArray());

            // 单位
        } else if (tag.actionType == 2) {

            if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity != null) {
                    // adAction must be a numeric unit id; a non-numeric value throws
                    // NumberFormatException, which is not caught here.
                    long unitId = Long.parseLong(tag.adAction);
                    MsgUtil.openUnitDetail(activity, unitId);
                }
            }

        } else if (tag.actionType == 5) {// 游戏

            if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity != null) {
                    // adAction is parsed the same way, as a game id.
                    long gameId = Long.parseLong(tag.adAction);
                    QQGameDetailActivity.start(activity, gameId);
                }
            }
        } else if (tag.actionType == 3) { // 专题

            if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity != null) {
                    // Opens the topic list page with the ad's content as its title and adAction
                    // parsed as an int.
                    GameSubListActivity.start(activity, JceConstants.PageNo.Page_Topic_List.ordinal(),
                            tag.content, Integer.parseInt(tag.adAction));
                }
            }
        }

        // Runs after any action type; onAdSelected returns at once when no ad info has been set.
        onAdSelected(1);
    }

}
