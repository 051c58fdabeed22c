/*
 * Shows one user's praise counters (total, today and remaining) above a two-tab pager of
 * praise-log lists. onCreate reads the user id and an optional channel id from the intent and
 * closes the screen when the user id is empty. Otherwise it requests the counters through
 * GetPraiseProtocol and labels the tabs by whether the user is the signed-in one. The fragments
 * call back into this activity: requestUpdate on pull-to-refresh, getRemainCount before praising,
 * and checkCountDownRemainPraise after a successful praise to lower the remaining balance locally.
 */
package com.tencent.wegame.gamevoice.chat.praise;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.ViewPagerFragmentActivity;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseCache;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseData;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseEvent;
import com.tencent.wegame.gamevoice.protocol.GetPraiseProtocol;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

@NavigationBar(title = "获赞记录")
public class ChannelPraiseLogActivity extends ViewPagerFragmentActivity {
    /**
     * Stays null until the first successful stats request; while null, getRemainCount returns 0
     * and checkCountDownRemainPraise changes nothing.
     */
    private GetPraiseProtocol.Result praiseResult;
    private String userId;
    /**
     * Null when the intent has no channel id or it does not parse; newInstance then leaves
     * FROM_CHANNEL_ID out of the fragment extras.
     */
    private Long fromChannelId;

    @Override
    protected Fragment getFragmentItem(int position) {
        ChannelPraiseLogFragment fragment;
        // Position 0 builds the received list (isPraiseFrom true) and position 1 the given list;
        // getFragmentCount fixes the count at 2, so the default branch is not reached in normal
        // paging.
        switch (position) {
            case 0:
                fragment = ChannelPraiseLogFragment.newInstance(userId, true, fromChannelId);
                break;
            case 1:
                fragment = ChannelPraiseLogFragment.newInstance(userId, false, fromChannelId);
                break;
            default:
            	fragment = ChannelPraiseLogFragment.newInstance(userId, false, fromChannelId);
                break;
        }
        return fragment;
    }

    private boolean isSelfUser() {
        // Depends on userId, so it is only meaningful after readIntentParams has succeeded.
        return GamejoyUtils.getCurrentUserId().equals(userId);
    }

    @Override
    protected int getFragmentCount() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paise_log_viewpager;
    }

    private void loadPraiseData() {
        requestUpdate();
    }

    @Override
    protected int getTabViewResoucesId() {
        return R.layout.tab_view_for_parise_activity;
    }

    @Override
    protected void onTabViewSelected(View tabView, int index, Object param, boolean isSelected) {
        TextView tabName = tabView.findViewById(R.id.tabTextView);
        View indicator = tabView.findViewById(R.id.tabLineIndicator);
        // param is the label from the list passed to setListData in onCreate.
        tabName.setText(param.toString());

        if (isSelected) {
            tabName.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.C1_GJ));
            indicator.setVisibility(View.VISIBLE);
        } else {
        	indicator.setVisibility(View.INVISIBLE);
            tabName.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.C2_GJ));
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// readIntentParams must run first because loadPraiseData and isSelfUser both read userId.
    	if (readIntentParams()) {
    		loadPraiseData();
    		if (isSelfUser()) {
    			getTabIndicator().setListData(Arrays.asList("谁赞过我", "我赞过谁"));
    		} else {
    			getTabIndicator().setListData(Arrays.asList("谁赞过Ta", "Ta赞过谁"));
    		}
    	} else {
    		finish();
    	}
    }

    private boolean readIntentParams() {
        String userId = getIntentParameter("userId");
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        String fromChannelId = getIntentParameter("fromChannelId");
        // Long.parseLong throws for a null or non-numeric value; the exception is dropped, leaving
        // fromChannelId null while the activity still opens.
        try {
        	this.fromChannelId = Long.parseLong(fromChannelId);
        } catch (Exception e) {
        }
        this.userId = userId;
        return true;
    }

    private void showPraiseStats(GetPraiseProtocol.Result result) {
        praiseResult = result;
        if (praiseResult != null) {
            TextView totalNumber = findViewById(R.id.totalNumber);
            TextView todayNumber = findViewById(R.id.todayNumber);
            TextView remainNumber = findViewById(R.id.remainNumber);

            // Appending "" turns each count into text; passing an int to setText would be treated
            // as a string resource id.
            totalNumber.setText(result.total_num + "");
            todayNumber.setText(result.today_num + "");
            remainNumber.setText(result.left_praise_prop +"");
        }

    }

    /**
     * 点赞后减少现有余额，更新上方的统计数据
     */
    public void checkCountDownRemainPraise() {
        // Only the signed-in user's own balance is decremented; on another user's log the counters
        // are left as loaded.
        if (!isSelfUser()) {
            return;
        }
        
        if(praiseResult != null) {
        	// Lowers both the header count and the cached PraiseData number by one, e.g. 5 becomes
        	// 4, and posts PraiseEvent(0). The TextView is only rewritten when cached data exists.
        	praiseResult.left_praise_prop --;
            PraiseCache cache = new PraiseCache();
            PraiseData data = cache.getPraiseData();
            if (data != null) {
            	cache.updateNumber(--data.number);
            	EventBus.getDefault().post(new PraiseEvent(0));
            	
            	TextView remainNumber = findViewById(R.id.remainNumber);
            	remainNumber.setText(praiseResult.left_praise_prop + "");
            }
        }
        
    }

    public void requestUpdate() {
        GetPraiseProtocol.Param param = new GetPraiseProtocol.Param();
        param.user_id = userId;

        // On failure, a non-empty server message is shown as a toast and the displayed counters
        // stay as they were.
        new GetPraiseProtocol().postReq(param, new ProtocolCallback<GetPraiseProtocol.Result>() {
            @Override
            public void onSuccess(GetPraiseProtocol.Result result) {
                handleSuccess(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, GetPraiseProtocol.Result result) {
                handleFail(errorCode, errMsg, result);
            }

            public void handleSuccess(GetPraiseProtocol.Result result) {
                showPraiseStats(result);
            }

            public void handleFail(int errorCode, String errMsg, GetPraiseProtocol.Result data) {
                if (!TextUtils.isEmpty(errMsg)) {
                    WGToast.showToast(getApplicationContext(), errMsg);
                }
            }
        });
    }

    public int getRemainCount() {
        int number = 0;
        // Returns 0 for another user's log or before the stats arrive; the fragment treats
        // anything below 1 as no praises left.
        if (isSelfUser() && praiseResult != null) {
            number = praiseResult.left_praise_prop;
        }
        return number;
    }
}
