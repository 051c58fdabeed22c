/*
 * Shows a full-screen intro pager of image pages on black, with a bottom dot indicator that
 * follows the selected page; the dots start hidden when there is one page. The skip and start
 * buttons on every page lead to enterMainScreen. For show type 2 with recommended channels, that
 * method follows them and stops. Otherwise it opens the main screen or login, records that the
 * intro was seen for this version code, and finishes the hosting activity. Subclasses can replace
 * the whole layout by overriding initViews, which each constructor calls.
 */
package com.tencent.gamejoy.ui.global.widget;

import PindaoProto.TPindaoBriefInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.guide.RecommendChannelManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.login.LoginActivity;

import java.util.ArrayList;

/**
 * 
 * 介绍页面view
 * 
 */
public class WhatsNewView extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener
{

    // 显示view的viewgroup
    private ViewPager viewPager;

    // 各页面的图片
    private final int[] pageImages =
    { R.drawable.whats_new_1 };

    //各页的背景
    private final int[] pageColors =
    { 0xfff95454 };

    /**
     * Holds a DotProgressIndicator that is added with addView, so the instance must also be a
     * View.
     */
    private DotProgressBar dotProgressBar;

    private WhatsNewPagerAdapter pagerAdapter;

    /**
     * Set true in enterMainScreen; after that, onPageScrolled always keeps the dots visible.
     */
    private boolean userDismissed = false;

    /** 2: shown by the video guide in place of its video (VideoGuideFragment) */
    private int showType = 0;

    public WhatsNewView(Context context)
    {
        super(context);
        initViews();
    }

    /**
     * Type 2 is the video guide's intro: its start button follows the recommended channels, and
     * the guide moves on when RecommendChannelManager reports the result.
     */
    public WhatsNewView(Context context, int showType)
    {
        super(context);
        this.showType = showType;
        initViews();
    }

    public WhatsNewView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public WhatsNewView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Each constructor calls this after super. An override therefore runs before the subclass's
     * own field initializers.
     */
    protected void initViews()
    {

        viewPager = new ViewPager(getContext());
        this.addView(viewPager);
        // addView without params gives the pager RelativeLayout's default wrap-content params,
        // which are then widened here to fill the parent.
        LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();
        layoutParams.width = LayoutParams.FILL_PARENT;
        layoutParams.height = LayoutParams.FILL_PARENT;
        viewPager.setBackgroundColor(getResources().getColor(R.color.black));

        viewPager.setOnPageChangeListener(this);
        pagerAdapter = new WhatsNewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        dotProgressBar = new DotProgressIndicator(this.getContext());
        this.addView((View) dotProgressBar);
        // The dot count equals the page count, and the first dot starts selected.
        dotProgressBar.setTotalNum(pageImages.length);
        dotProgressBar.setCurProgress(0);
        if (pageImages.length<=1) {
        	dotProgressBar.setVisibility(View.GONE);
		}
        // The dots' params are adjusted in place after addView: 10dp high, 12dp above the bottom
        // edge, and centred horizontally.
        LayoutParams dotLayoutParms = (LayoutParams) dotProgressBar.getLayoutParams();
        dotLayoutParms.width = LayoutParams.WRAP_CONTENT;
        dotLayoutParms.height = Tools.getPixFromDip(10.0F, getContext());
        dotLayoutParms.bottomMargin = Tools.getPixFromDip(12.0F, getContext());
        dotLayoutParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotLayoutParms.addRule(RelativeLayout.CENTER_HORIZONTAL);
    }

    /**
     * userDismissed is set first. Type 2 with channels returns early, skipping navigation, the
     * preference write and finish. Otherwise it opens GameJoy while the login is valid, or the
     * login screen when it has expired. It then stores FIRST_USE plus versionCode as false in the
     * "starts" preferences, and finishes the context, which must be an Activity.
     */
    protected void enterMainScreen()
    {
        userDismissed = true;
        if (showType == 2 && followRecommendedChannels()) {
            return;
        }
        if (!MainLogicCtrl.sybLoginManager.isLoginExpired()) {
            Intent intent = new Intent(getContext(), GameJoy.class);
            this.getContext().startActivity(intent);
        } else {        	
            LoginActivity.startLogin(getContext());
        }
      SharedPreferences.Editor sPref = getContext().getSharedPreferences("starts", Context.MODE_PRIVATE).edit();
      sPref.putBoolean("FIRST_USE" + DLApp.versionCode, false);
      sPref.commit();
      ((Activity) getContext()).finish();

    }

    /**
     * Follows every recommended channel; false when there is none, so the intro ends as usual.
     */
    private boolean followRecommendedChannels()
    {
        ArrayList<TPindaoBriefInfo> channels = RecommendChannelManager.getInstance().getRecommPindaoList();
        if (channels == null || channels.isEmpty()) {
            return false;
        }
        // The ids follow the manager's list order; duplicates are passed on unchanged.
        ArrayList<Long> idList = new ArrayList<Long>();
        for (TPindaoBriefInfo channel : channels) {
            idList.add(channel.pindaoId);
        }
        RecommendChannelManager.getInstance().followPindaoBatch(idList);
        return true;
    }

    /**
     * Inflates one page per image. The page's root view doubles as its key object, which
     * isViewFromObject compares by identity.
     */
    class WhatsNewPagerAdapter extends PagerAdapter
    {

        @Override
        public int getCount()
        {

            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {

            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {

            View parentView = LayoutInflater.from(getContext()).inflate(R.layout.ly_newversion_page, null);
            ImageView imageView = (ImageView) parentView.findViewById(R.id.image);
            ImageView jumpView = (ImageView) parentView.findViewById(R.id.jump);
            Button startView = (Button) parentView.findViewById(R.id.start);

            // pageColors must have at least as many entries as pageImages, since both are indexed
            // by the same position.
            imageView.setImageResource(pageImages[position]);
            imageView.setBackgroundColor(pageColors[position]);
            jumpView.setOnClickListener(WhatsNewView.this);
            startView.setOnClickListener(WhatsNewView.this);
            // Every page except the last shows the jump button; the last shows the start button.
            // Both route to onClick.
            if (position < pageImages.length - 1) {
                jumpView.setVisibility(View.VISIBLE);
                startView.setVisibility(View.GONE);
            } else {
                jumpView.setVisibility(View.GONE);
                startView.setVisibility(View.VISIBLE);
            }
            container.addView(parentView);
            return parentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {

            if (object != null)
                container.removeView((View) object);
        }

    }

    /**
     * Draws its own dots in a centred row, one dotWidth-wide slot per page with 3 px gaps. The
     * pager's current item picks the highlighted bitmap.
     */
    private class DotProgressIndicator extends DotProgressBar
    {

        private int dotSpacing = 3;

        BitmapDrawable normalDot = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_dot_normal);

        BitmapDrawable currentDot = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_dot_current);;

        int dotWidth = currentDot.getIntrinsicWidth();

        int dotHeight = currentDot.getIntrinsicHeight();

        Paint paint2;

        /**
         * The Paint is created on the first draw and reused after that.
         */
        private Paint getPaint2()
        {

            if (paint2 == null) {
                paint2 = new Paint();
            }
            return paint2;

        }

        public DotProgressIndicator(Context context)
        {

            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas)
        {

            int totalCount = this.getTotalNum();
            int width = getWidth();
            int height = getHeight();
            // Left edge of the row. With width 100, 3 dots 10 px wide and 3 px gaps: (100 - 30 -
            // 6) / 2 = 32.
            int xOfStartShow = (width - dotWidth * totalCount - dotSpacing * (totalCount - 1)) / 2;
            int yOfcenter = 0;
            yOfcenter = (height - dotHeight) / 2;
            int showAreaWidth = xOfStartShow;
            for (int i = 0; i < totalCount; i++) {
                if (i == 0) {
                    showAreaWidth = xOfStartShow;
                } else {
                    // Each next slot starts dotWidth + spacing further right: 32, 45 and 58 in
                    // that example.
                    showAreaWidth += dotWidth + dotSpacing;
                }
                if (i != viewPager.getCurrentItem()) {
                    // Normal dots are drawn half a dot into their slot and the current dot a
                    // quarter in. Slot 32 with width 10 gives x 37 or 34, using integer division.
                    canvas.drawBitmap(normalDot.getBitmap(), showAreaWidth + dotWidth / 2, yOfcenter, this.getPaint2());
                } else {
                    canvas.drawBitmap(currentDot.getBitmap(), showAreaWidth + dotWidth / 4, yOfcenter, this.getPaint2());
                }
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {

        // The dots are hidden only while arg0 equals pageImages.length and the user has not yet
        // dismissed; every other call shows them.
        if (userDismissed || arg0 != pageImages.length) {
            dotProgressBar.setVisibility(VISIBLE);
        } else {
            dotProgressBar.setVisibility(GONE);
        }
    }

    @Override
    public void onPageSelected(int arg0)
    {

        // Positions at or past the page count are not passed to the indicator.
        if (arg0 < pageImages.length) {
            dotProgressBar.setCurProgress(arg0);
        }
    }

    @Override
    public void onClick(View v)
    {

        // The jump and start buttons of every page both lead here.
        enterMainScreen();
    }

    public int getStatusBarHeight()
    {

        Resources resources = getResources();
        // Looks up the platform's status_bar_height dimension by name; the height stays 0 when no
        // such resource exists.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

}
