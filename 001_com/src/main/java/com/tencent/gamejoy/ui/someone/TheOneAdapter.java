package com.tencent.gamejoy.ui.someone;

import android.widget.ListAdapter;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.List;

/**
 * The rows of the someone page: each module's adapter in turn, in the order of the module list.
 */
class TheOneAdapter extends MergeAdapter {

    /**
     * Each element must be a UIModule; a module without content adds no rows.
     */
    public void setDatas(List modules) {
        for (Object module : modules) {
            ListAdapter content = (ListAdapter) ((UIModule) module).getContent();
            if (content != null) {
                add(content);
            }
        }
    }
}
