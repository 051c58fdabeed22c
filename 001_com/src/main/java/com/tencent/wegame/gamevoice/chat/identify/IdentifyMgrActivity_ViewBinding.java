/*
 * Connects IdentifyMgrActivity to its layout for ButterKnife. The constructor finds the required
 * recycler view by id and casts it. unbind clears that field and the target, and throws if
 * bindings were already cleared.
 */
package com.tencent.wegame.gamevoice.chat.identify;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class IdentifyMgrActivity_ViewBinding<T extends IdentifyMgrActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IdentifyMgrActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
