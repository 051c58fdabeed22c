package com.tencent.gamemgc.topic.edit.v2;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.star.home.edit.BaseEditHelper;
import com.tencent.gamemgc.star.home.edit.EditResult;

import java.util.HashSet;
import java.util.Set;

/**
 * Wraps a lazily created TrendEditHelper and forwards activity results to it once an edit has been
 * started.
 */
public class TrendEditHelperAdapter implements EditHelper{

    private TrendEditHelper        helper;

    TopicEditFragment.TrendEditListenerAdapter listener = new DefaultTrendEditListener(this);
    Set<TopicEditFragment.TrendEditListenerAdapter> listeners = new HashSet<TopicEditFragment.TrendEditListenerAdapter>();

    public void addListener(TopicEditFragment.TrendEditListenerAdapter l){
        // Null listeners are ignored, and the set keeps the same listener from being added twice.
        if(l != null){
           listeners.add(l);
        }
    }

    private TrendEditHelper getHelper() {
        if (helper == null) {
            helper = new TrendEditHelper();
        }
        return helper;
    }

    public void startEdit(Object owner, FragmentActivity activity,
            int requestCode, TopicContext topicContext) {

        TrendEditHelper.Param param = new TrendEditHelper.Param(topicContext);
        getHelper().startEdit(activity, requestCode,
                new EditStartCallback(this, owner, topicContext), param);
    }

    public void startEditItem(Object owner, int requestCode, TopicContext topicContext,TrendItem item) {
        TrendEditHelper.Param param = new TrendEditHelper.Param(topicContext, item);
        // Unlike startEdit, no screen is opened here: the item is sent straight away, with a null
        // edit result.
        getHelper().sendTrend((EditResult) null, (BaseEditHelper.Callback) new EditItemCallback(this, owner, topicContext), param);
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // A null helper means no edit was ever started here, so the result is dropped rather than
        // creating a helper just to forward it.
        if(helper != null){
            helper.onActivityResult(requestCode, resultCode, data);
        }
    }

}
