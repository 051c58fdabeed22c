/*
 * Hosts the channel home screen. The static starters pack a channel id and an optional medal id
 * into an Intent. onCreate reads them back and installs a ChannelHomeFragment built from them into
 * the fragment container. Activity results are forwarded to that fragment after the base class has
 * handled them.
 */
package com.tencent.gamejoy.ui.channel.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.TActivity;

/**
 * 频道主页
 * ChannelHome 
 */
public class ChannelHomeActivity extends TActivity
{
    private Fragment mFragment;
    private long channelId;
    private int medalId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_home);
        
        // A missing channel extra reads as 0. A missing medal extra reads as -1, the same value
        // the starter uses to mean no medal.
        channelId = this.getIntent().getLongExtra("__channel_id", 0);
        medalId = this.getIntent().getIntExtra("medal_id",-1);
        DLog.debug("morgan", "ChannelHomeActivity channel_id:" + channelId);
        addFragment();
    }
    
    private void addFragment()
    {
        mFragment = ChannelHomeFragment.newInstance(channelId,medalId);
        // replace swaps out whatever fragment already sits in the container instead of stacking
        // another one on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commit();
    }
    
    
    /**
     * Passes -1, so no medal extra is put on the Intent.
     */
    public static void startChannelHome(Context pContext, long channelId) {
        startChannelHomeWithMedal(pContext,channelId,-1);
    }
    
    public static void startChannelHomeWithMedal(Context pContext, long channelId,int medalId) {
        // A null context starts nothing and gives no error.
        if (pContext == null)
            return;
        Intent intent = new Intent(pContext, ChannelHomeActivity.class);
        intent.putExtra("__channel_id", channelId);
        // Only a real medal id is written. The receiving side reads an absent extra as -1.
        if (medalId!=-1)intent.putExtra("medal_id", medalId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity, such as the application context.
        if (!(pContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        pContext.startActivity(intent);
    }
    
    @Override
    protected boolean isGestureEnabled()
    {
        return true;
    }

    @Override
    public boolean isStatusBarTinted()
    {
        return false;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // mFragment is null only before addFragment has run in onCreate.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public String hasBaseApplication(){
    	return "4005";
    }
}
