/*
 * Provides a UIModule whose content is a list adapter with exactly one row, the channel home empty
 * view. The constructor builds the adapter once from the fragment's activity, and getContent and
 * getListAdapter both return it.
 */
package com.tencent.gamejoy.ui.channel.home.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.UIModule;

public class EmptyViewModule extends UIModule {

    private EmptyViewAdapter adapter;

    @Override
    public Object getContent() {
        return getListAdapter();
    }

    public EmptyViewModule(BaseFragment fragment) {
        super(fragment);
        // The activity is read once here; the adapter later inflates its row with it.
        adapter = new EmptyViewAdapter(fragment.getActivity());
    }

    public ListAdapter getListAdapter() {
        return adapter;
    }

    private class EmptyViewAdapter extends SafeAdapter {
        private Context context;

        public EmptyViewAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is returned as is; inflating with a null parent means the layout's
            // root layout parameters are not applied.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.module_channel_home_empty_view, null);
            }
            DLog.debug("robin", "EmptyViewAdapter convertView:" + convertView);
            return convertView;
        }

        @Override
        public int getCount() {
            // A fixed count of one, so any list using this adapter shows the empty view once.
            return 1;
        }

        @Override
        public Object getItem(int position) {
            DLog.debug("robin", "EmptyViewAdapter getItem:");
            // The same placeholder string is returned for every position.
            return "item1";
        }
    }
}
