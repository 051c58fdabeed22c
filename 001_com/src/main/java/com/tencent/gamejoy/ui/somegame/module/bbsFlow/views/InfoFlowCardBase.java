/*
 * Base card for the info flow. Subclasses inflate rootView in initViews and fill it in bindData;
 * the adapter reads the view through getView2 and passes the click listener through
 * setClickListener. The no-op defaults leave rootView null, so findView and getView2 need a
 * subclass that sets it.
 */
package com.tencent.gamejoy.ui.somegame.module.bbsFlow.views;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

public class InfoFlowCardBase implements View.OnClickListener {

    protected Context context;
    protected View rootView;
    protected InfoFlowCommomTitleHolder titleHolder;
    protected InfoFlowCommonBottomViewHolder bottomHolder;
    protected OnShowcaseElementClickListener clickListener;
    protected FlowData flowData;

    public InfoFlowCardBase(Context context) {
        this.context = context;

    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    public View getView2() {
        return rootView;
    }

    protected void initViews() {
    }

    public void bindData(FlowData data) {

    }

    /**
     * The listener is also copied into the title and bottom holders when they exist, so this call
     * must come after initViews to reach them.
     */
    public void setClickListener(OnShowcaseElementClickListener clickListener) {
        this.clickListener = clickListener;
        if (titleHolder != null)
            titleHolder.clickListener = clickListener;
        if (bottomHolder != null)
            bottomHolder.elementClickListener = clickListener;
    }

    @Override
    public void onClick(View v) {

    }
}
