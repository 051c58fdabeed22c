/*
 * Starts a trend edit or a direct trend send through one TrendEditHelper, created on first use,
 * and passes each outcome on to the listeners added here. startEdit hands the activity and request
 * code to the helper. Activity results must then come back through handleResult, which forwards
 * them to that helper. startEditItem sends a given item straight away. Each callback records the
 * owner and topic context and reports to `listener`, a DefaultTrendEditListener that loops over
 * the `listeners` set.
 */
package com.tencent.gamemgc.topic.edit.v2;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.star.home.edit.BaseEditHelper;
import com.tencent.gamemgc.star.home.edit.EditResult;

import java.util.HashSet;
import java.util.Set;

public class TrendEditHelperAdapter implements EditHelper{

    /**
     * Stays null until startEdit or startEditItem calls getHelper; handleResult depends on that to
     * tell whether any edit was started.
     */
    private TrendEditHelper        helper;

    /**
     * Every callback reports through this single relay, never to the set directly, so adding a
     * listener later still reaches callbacks already in flight.
     */
    TopicEditFragment.TrendEditListenerAdapter listener = new DefaultTrendEditListener(this);
    /**
     * A HashSet, so adding the same listener twice keeps one copy, and listeners are not called in
     * any set order.
     */
    Set<TopicEditFragment.TrendEditListenerAdapter> listeners = new HashSet<TopicEditFragment.TrendEditListenerAdapter>();

    /**
     * A null argument is ignored, so the relay loops never meet a null element.
     */
    public void addListener(TopicEditFragment.TrendEditListenerAdapter l){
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

    /**
     * The owner is not used here; it travels unchanged into every listener call as the requester
     * argument, so listeners can tell whose edit finished.
     */
    public void startEdit(Object owner, FragmentActivity activity,
            int requestCode, TopicContext topicContext) {

        TrendEditHelper.Param param = new TrendEditHelper.Param(topicContext);
        getHelper().startEdit(activity, requestCode,
                new EditStartCallback(this, owner, topicContext), param);
    }

    /**
     * Unlike startEdit, this uses EditItemCallback, which does not override onCancel, so no -1
     * failure is reported from this path.
     */
    public void startEditItem(Object owner, int requestCode, TopicContext topicContext,TrendItem item) {
        TrendEditHelper.Param param = new TrendEditHelper.Param(topicContext, item);
        getHelper().sendTrend((EditResult) null, (BaseEditHelper.Callback) new EditItemCallback(this, owner, topicContext), param);
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any edit was started have no helper to go to and are dropped.
        if(helper != null){
            helper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Passes each event on to every listener added.
     */
    private static class DefaultTrendEditListener extends TopicEditFragment.TrendEditListenerAdapter {
        private final TrendEditHelperAdapter adapter;

        DefaultTrendEditListener(TrendEditHelperAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onTrendSent(Object requester, TopicContext topicContext, TrendItem trendItem, boolean hasPics) {
            for (TopicEditFragment.TrendEditListenerAdapter l : adapter.listeners) {
                l.onTrendSent(requester, topicContext, trendItem, hasPics);
            }
        }

        @Override
        public void onTrendEdited(Object requester, TopicContext topicContext, TrendItem anOldTrend, TrendItem anNewTrend, boolean oldHasPics) {
            for (TopicEditFragment.TrendEditListenerAdapter l : adapter.listeners) {
                l.onTrendEdited(requester, topicContext, anOldTrend, anNewTrend, oldHasPics);
            }
        }

        @Override
        public void onTrendFailed(Object requester, TopicContext topicContext, TrendItem trendItem, int enumValue, boolean hasPics) {
            for (TopicEditFragment.TrendEditListenerAdapter l : adapter.listeners) {
                l.onTrendFailed(requester, topicContext, trendItem, enumValue, hasPics);
            }
        }

        @Override
        public void onTrendChanged(Object requester, TopicContext topicContext, TrendItem trendItem, boolean hasPics) {
            for (TopicEditFragment.TrendEditListenerAdapter l : adapter.listeners) {
                l.onTrendChanged(requester, topicContext, trendItem, hasPics);
            }
        }
    }

    /**
     * The outcome of a send goes to the listeners, with the owner that started it; -1 marks a
     * cancel, as for comments.
     */
    private static class EditItemCallback extends BaseEditHelper.Callback<TrendEditHelper.Param> {
        final TrendEditHelperAdapter adapter;
        final Object owner;
        final TopicContext topicContext;

        EditItemCallback(TrendEditHelperAdapter adapter, Object owner, TopicContext topicContext) {
            this.adapter = adapter;
            this.owner = owner;
            this.topicContext = topicContext;
        }

        /**
         * False when the item's picture list is null or empty. Param.trendItem must be non-null
         * here, since it is dereferenced without a check.
         */
        static boolean hasPics(TrendEditHelper.Param param) {
            return param.trendItem.getPicInfos() != null && !param.trendItem.getPicInfos().isEmpty();
        }

        @Override
        public void onSuccess(TrendEditHelper.Param param, Object... extras) {
            adapter.listener.onTrendSent(owner, topicContext, param.trendItem, hasPics(param));
        }

        @Override
        public void onError(int code, String msg, TrendEditHelper.Param param, Object... extras) {
            // The helper's error code is passed on unchanged as enumValue, and the same item goes
            // with it.
            adapter.listener.onTrendFailed(owner, topicContext, param.trendItem, code, hasPics(param));
        }
    }

    /**
     * Used by startEdit, where the user can leave the editor. It adds cancel reporting to the
     * success and error handling it inherits.
     */
    private static class EditStartCallback extends EditItemCallback {
        EditStartCallback(TrendEditHelperAdapter adapter, Object owner, TopicContext topicContext) {
            super(adapter, owner, topicContext);
        }

        @Override
        public void onCancel(TrendEditHelper.Param param, Object... extras) {
            adapter.listener.onTrendFailed(owner, topicContext, param.trendItem, -1, hasPics(param));
        }
    }
}
