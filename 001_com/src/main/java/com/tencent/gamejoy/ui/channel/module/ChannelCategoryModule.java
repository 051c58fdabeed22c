/*
 * UI module that creates a ChannelCategoryAdapter in onCreate and exposes it as its content;
 * before onCreate runs, getContent returns null.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;

public class ChannelCategoryModule extends UIModule {
    private ChannelCategoryAdapter adapter = null;
    
    @Override
    public Object getContent() {
        return getAdapter();
    }

    public ChannelCategoryModule(BaseFragment fragment) {
        super(fragment);
    }

    public ChannelCategoryModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the activity, so it cannot be built at field initialisation.
        adapter = new ChannelCategoryAdapter(getActivity());
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
