/*
 * Generated ButterKnife binder for IdentifyEditActivity. The constructor looks up the five bound
 * views in the given source view and stores them on the activity's fields, and unbind sets them
 * back to null.
 */
package com.tencent.wegame.gamevoice.chat.identify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class IdentifyEditActivity_ViewBinding<T extends IdentifyEditActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IdentifyEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
        target.mTvColor = Utils.findRequiredViewAsType(source, R.id.select_color, "field 'mTvColor'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mTvDelete'", TextView.class);
        target.mCbChnMgr = Utils.findRequiredViewAsType(source, R.id.cb_chn_mgr, "field 'mCbChnMgr'", CheckBox.class);
        target.mCbMemMgr = Utils.findRequiredViewAsType(source, R.id.cb_mem_mgr, "field 'mCbMemMgr'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEditText = null;
        target.mTvColor = null;
        target.mTvDelete = null;
        target.mCbChnMgr = null;
        target.mCbMemMgr = null;

        this.target = null;
    }
}
