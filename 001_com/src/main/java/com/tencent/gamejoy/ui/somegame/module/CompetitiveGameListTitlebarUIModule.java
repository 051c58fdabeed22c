/*
 * Wraps the competitive game list title bar adapter in a UIModule so a host page can place it, and
 * returns that adapter as the module's content. The adapter is created only in onCreate, so
 * getListAdapter and getContent return null before then.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.ui.base.UIModule;

public class CompetitiveGameListTitlebarUIModule extends UIModule
{

    @Override
    public Object getContent() {
        return getListAdapter();
    }

    private CompetitiveGameListTitlebarAdapter adapter;

    public CompetitiveGameListTitlebarUIModule(BaseFragment f)
    {
        super(f);
    }

    public CompetitiveGameListTitlebarUIModule(BaseActivity activity)
    {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing this module lets the adapter's click handler reach the host activity.
        adapter = new CompetitiveGameListTitlebarAdapter(this);
    }

    public ListAdapter getListAdapter()
    {
        return adapter;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

}
