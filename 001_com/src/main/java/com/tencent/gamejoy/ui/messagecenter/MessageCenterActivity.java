/*
 * Runs the two-page message center, with interaction messages on page 0 and chat on page 1,
 * linking a tab strip to a ViewPager. The intent extra "syb_message_type" picks the first page.
 * Tab clicks go through setCurrentPage and swipes go through onPageSelected, and both call
 * selectTab, so the highlighted tab follows the visible page. While the activity lives, it sets
 * the static GameJoyMainTitleBarLogic.suppressNotify flag, and onDestroy clears it. On creation it
 * also asks NotifyCenterManager to reset and pull, and starts medal image downloads.
 */
package com.tencent.gamejoy.ui.messagecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.component.event.EventCenter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.notifycenter.NotifyCenterManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.GameJoyMainTitleBarLogic;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.information.common.DownLoadMedalUtil;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;
import com.tencent.gamejoy.ui.messagecenter.page.ChatMessageFragment;
import com.tencent.gamejoy.ui.messagecenter.page.InteractMessageFragment;

public class MessageCenterActivity extends TActivity {
    public static final String TAG = MessageCenterActivity.class.getSimpleName();
    private QQGameTitlebar titleBar = null;
    private ImageView rightImageView = null;
    private MessagePagerAdapter pagerAdapter = null;

    TotalTabLayout tabLayout;
    private ViewPager pager;

    /**
     * Filled by MessagePagerAdapter.getItem, which writes each newly created page here; slot 0 is
     * read in onDestroy to unregister the interaction page from EventCenter.
     */
    private Fragment[] fragments = new Fragment[2];
    /**
     * The order here fixes the page indices: index 0 is the interaction page and index 1 is the
     * chat page. getCount returns this array's length.
     */
    private int[] tabTitles = new int[] {R.string.messagecenter_post_communication, R.string.messagecenter_post_chat};
    protected void onCreate(Bundle paramv){
    	super.onCreate(paramv);

        DLog.debug(TAG, "tester---token=" + XGPushConfig.getToken(this));
    	setContentView(R.layout.activity_messagecenter);
        setTitleRes(R.string.messagecenter_title);
        //标识消息页面
        GameJoyMainTitleBarLogic.suppressNotify = true;

    	messageType = getIntent().getIntExtra("syb_message_type", 0);
    	
        tabLayout = (TotalTabLayout) findViewById(R.id.messagecenter_tab);
        tabLayout.setTabsFromResIds(this, tabTitles);
        // Each tab view is tagged with its own index, so the one shared tabClickListener can read
        // the position back from the tag.
        for(int i=0; i<tabTitles.length; i++){
            View view = tabLayout.getTabView(i);
            if(view != null){
                view.setTag(i);
                view.setOnClickListener(tabClickListener);
            }
        }
        
        pager = (ViewPager) findViewById(R.id.tab_content_viewflipper);
        // Converts a 5dp gap between pages to pixels for this screen.
        pager.setPageMargin(Tools.getPixFromDip(5, this));
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new MessagePagerAdapter(fm);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(onPageChangeListener);
        tabLayout.setTabSelected(messageType, true);
        tabLayout.moveIndicator(messageType);
        
        // Runs after setAdapter so that the pager already has pages to move to.
        setCurrentPage(messageType, true);
        onTitlebarReady();
        
        NotifyCenterManager.getInstance().resetAndPull();
        
        //预先下载勋章图片
        preloadMedals(7, 3);
    }

    /**
     * Downloads number consecutive medal URLs starting at start, each to the path getMedalPath
     * derives from it. For example, (7, 3) fetches indices 7, 8 and 9, so start + number must not
     * exceed MEDAL_URLS.length.
     */
    private void preloadMedals(int start, int number) {
        for (int i = start; i < start + number; i++) {
            DownLoadMedalUtil.downloadMedal(DownLoadMedalUtil.MEDAL_URLS[i],
                    DownLoadMedalUtil.getMedalPath(DownLoadMedalUtil.MEDAL_URLS[i]));
        }
    }
    
    /**
     * FragmentStatePagerAdapter can call getItem again for a page whose fragment it destroyed.
     * Each call builds a new fragment and overwrites its slot in fragments, so the array holds the
     * latest instance of each page.
     */
    private class MessagePagerAdapter extends FragmentStatePagerAdapter{
        FragmentManager fragmentManager = null;
        public MessagePagerAdapter(FragmentManager fm){
            super(fm);
            this.fragmentManager = fm;
        }
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int index) {
            if(index>=fragments.length){
                return null;
            }
            switch(index){
                case 0:
                    fragments[index] = new InteractMessageFragment();
                    ((InteractMessageFragment)fragments[index]).setActivity(MessageCenterActivity.this);
                    break;
                case 1:
                    fragments[index] = new ChatMessageFragment();
                    break;
                default:
                    break;
            }
            return fragments[index];
        }
    }

    private int messageType = 0;
    
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener(){
        @Override
        public void onPageScrollStateChanged(int state) {
            DLog.debug(TAG, "onPageScrollStateChanged:" + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            DLog.debug(TAG, "onPageSelected:" + position);
            messageType = position;
            selectTab(position);
        }
        
    };
    
    /**
     * Accepts only positions 0 and 1 and ignores any others. It highlights the tab first and then
     * moves the pager; the move triggers onPageSelected, which selects the same tab again.
     */
    protected void setCurrentPage(int position, boolean animation){
        if(position>=0 && position<=1){
            selectTab(position);
            pager.setCurrentItem(position, animation);
        }
    }

    /**
     * Clears both tabs before selecting one, so exactly one tab stays highlighted whichever tab
     * was selected before.
     */
    private void selectTab(int position){
        if(position>=0 && position<=1){
            for(int i=0; i< 2; i++){
                tabLayout.setTabSelected(i, false);
            }
            tabLayout.setTabSelected(position, true);
        }
    }

    
    private View.OnClickListener tabClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Relies on the Integer tag set in onCreate. A tab click switches pages without
            // animation, unlike the initial page set in onCreate.
            int position = (Integer)v.getTag();
            setCurrentPage(position, false);
        }
    };

	/**
	 * onCreate calls this after setContentView. It shows the right-hand chat image, sets the title
	 * text with its colour and a size of 18, and sends clicks on the right area to
	 * TitleRightClickListener.
	 */
	protected void onTitlebarReady() {
		super.onTitlebarReady();
        titleBar = getTitlebar();
        if(titleBar != null){
            rightImageView = titleBar.getRightImageView();
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(R.drawable.messagecenter_chat_bg);
            titleBar.getTitleTextView().setText(R.string.messagecenter_title);
            titleBar.getTitleTextView().setTextColor(this.getResources().getColor(R.color.main_color_title));
            titleBar.getTitleTextView().setTextSize(18);

            titleBar.getRightLayout().setOnClickListener(new TitleRightClickListener(this));
        }
    }
	
	@Override
	protected ToolbarStyle getToolbarStyle() {
	    return ToolbarStyle.SUB_ACTIVITY;
	}
	
	@Override
	public String hasBaseApplication() {
		return "2046";
	}
	
	/**
	 * Resets NotifyCenterManager's current zone to 0 and always opens on the interaction page.
	 */
	public static void startFromActivity(Activity context, long uid){
		NotifyCenterManager.getInstance().setCurrentZone(0L);
		Intent i = new Intent(context, MessageCenterActivity.class);
        i.putExtra("syb_message_type", 0);
		context.startActivity(i);
	}
	
	/**
	 * Same as startFromActivity, but type picks the first page: 0 opens interaction and 1 opens
	 * chat.
	 */
	public static void startWithType(int type, Context context){
		NotifyCenterManager.getInstance().setCurrentZone(0L);
		
		Intent i = new Intent(context, MessageCenterActivity.class);
		i.putExtra("syb_message_type", type);
		context.startActivity(i);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the static flag set in onCreate, so other screens can notify again once the
        // message center is gone.
        GameJoyMainTitleBarLogic.suppressNotify = false;
        tabLayout.release();
        EventCenter.getInstance().removeObserver((InteractMessageFragment) fragments[0]);
    }

}
