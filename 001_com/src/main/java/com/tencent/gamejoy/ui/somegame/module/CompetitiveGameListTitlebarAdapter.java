/*
 * Provides a one-row list adapter whose row is the game-list title bar, and opens
 * CompetitiveGameListActivity when its link text is tapped. The link text uses this adapter as its
 * click listener, while the whole row gets a TitlebarClickListener built around the adapter. Both
 * listeners are set again on every getView call, whether the row is new or recycled.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.somegame.activity.CompetitiveGameListActivity;

public class CompetitiveGameListTitlebarAdapter extends BaseAdapter implements View.OnClickListener
{
    CompetitiveGameListTitlebarUIModule uiModule;

    public CompetitiveGameListTitlebarAdapter(CompetitiveGameListTitlebarUIModule uiModule)
    {
        super();
        this.uiModule = uiModule;
    }

    @Override
    public int getCount()
    {
        // The list is always exactly one row; getItem and getItemId just return the position they
        // are given.
        return 1;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            convertView = LayoutInflater.from(DLApp.getAppContext())
                    .inflate(R.layout.item_findgame_gamelist_titlebar, null);
        }
        View findgame_goto_text = convertView.findViewById(R.id.findgame_goto_text);
        findgame_goto_text.setOnClickListener(this);
        convertView.setOnClickListener(new TitlebarClickListener(this));
        return convertView;
    }

    @Override
    public void onClick(View v)
    {
        v.getId();
        // Without a uiModule a tap does nothing. Otherwise the intent starts from the module's
        // activity, and the report call then casts that activity to TActivity, so the module must
        // be hosted by one.
        if (uiModule != null) {
            Intent intent = new Intent(uiModule.getActivity(), CompetitiveGameListActivity.class);
            uiModule.getActivity().startActivity(intent);
            MainLogicCtrl.statics.reportActivityEventFull((TActivity)uiModule.getActivity(), 1, "", "200", "9");
        }
    }

}
