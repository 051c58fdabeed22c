/*
 * Drives the recommendation grid. It fills a RecommendAdapter from cached showcases, swaps in a
 * new list on RichInContent event 1 and ends a refresh with a message on event 2. As the cards'
 * click listener it handles two kinds of tap, opening a recommendation's action or its author's
 * personal center, and reports statistics for each.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.ric.RichInContentManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.RICRecommend;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

public class RecommendUIModule extends UIModule implements Observer, OnShowcaseElementClickListener {

    private RecommendAdapter adapter;

    public RecommendUIModule(BaseFragment containerFragment) {
        super(containerFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing itself routes every card tap back to onElementClick.
        adapter = new RecommendAdapter(this);
        adapter.setDatas(RichInContentManager.getInstance().getRecommendShowcases());
        EventCenter.getInstance().addUIObserver(this, "RichInContent", 1, 2);
    }

    @Override
    public BaseAdapter getContent() {
        return adapter;
    }

    @Override
    public QQGameProtocolRequest getProtocolRequest() {
        return RichInContentManager.getInstance().newRecommendShowcaseRequest();
    }

    @Override
    public void onNotify(Event event) {
        if (event == null || !"RichInContent".equalsIgnoreCase(event.source.name)) {
            return;
        }
        // params[0] is the new list on success, params[1] the error message on failure.
        Object[] objs = (Object[]) event.params;
        switch (event.what) {
            case 1: {
                List<Object> datas = (List<Object>) objs[0];
                adapter.setDatas(datas);
                finishRefresh(true);
                break;
            }

            case 2: {
                finishRefreshWithMessage(false, (String) objs[1]);
                break;
            }
        }
    }

    @Override
    public void onElementClick(View view, int what, Object data) {
    	// what 1 is a tap on the recommendation itself and what 2 a tap on its author; other codes
    	// are ignored.
    	switch(what){
    	case 1:
    		RICRecommend ricRecommend=(RICRecommend)data;
    		// When the item or its action is null nothing happens, not even statistics.
    		if(ricRecommend!=null&&ricRecommend.action!=null){
    			// With a user attached, the action is handled with that user as extra data.
    			if(ricRecommend.user!=null){
    				this.handleActionWithExtra(ricRecommend.action, ricRecommend.user);
    			}else{
    				this.handleAction(ricRecommend.action);
    			}
    			int _statId=-1;
    			int type=ricRecommend.type;
    			// Type 5 is reported as 2118; every other type is reported as 2117.
    			if(type==5){
    				_statId=2118;
    			}else{
    				_statId=2117;
    			}
    			// The label prefers reportId, then reportParam, and falls back to "0" when both
    			// are empty or null.
    			String gameValue="0";
    			if(ricRecommend.action!=null){
    				if(!TextUtils.isEmpty(ricRecommend.action.reportId)){
        				gameValue=ricRecommend.action.reportId;
        			}else if(!TextUtils.isEmpty(ricRecommend.action.reportParam)){
        				gameValue=ricRecommend.action.reportParam;
        			}
    			}
    			if(_statId!=-1){
    				MainLogicCtrl.statics.reportEventLabel(_statId,gameValue);
    			}
    			// Position is one-based: the card at index 0 reports 1.
    			MainLogicCtrl.statics.reportActivityEventCode((TActivity)this.getActivity(),ricRecommend.position+1,ricRecommend.resourceId,new String[]{"03"});
    		}
    		break;
    	case 2:
    		RICRecommend ric=(RICRecommend)data;
    		if(ric!=null){
    			User author=ric.user;
    			// A uid of 0 is treated as no author.
    			if(author!=null&&author.uid!=0L){
    				this.openPersonCenter(author.uid);
    				MainLogicCtrl.statics.reportActivityEventFull((TActivity)this.getActivity(),ric.position+1,String.valueOf(author.uid),"1217",new String[]{"03"});
    			}
    		}
    		// Sent for every author tap, even when the item or author is missing.
    		MainLogicCtrl.statics.reportEventWithValue(2119,1);
    		break;
    	default:
    		break;
    	}
    }

}
