/*
 * Controls whether the recent-game title row is shown. onCreate creates a RecentGameTitleAdapter
 * and registers for "CampGameInfo" codes 3 and 4. A code-3 event with a non-empty list sets the
 * section to one row, and any other code-3 list sets it to none. Code 4 is registered but falls to
 * default and leaves the section unchanged.
 */
package com.tencent.gamejoy.ui.camp;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class RecentGameTitleUIModule extends UIModule implements Observer {
    private RecentGameTitleAdapter adapter;

    @Override
    public void handleEvent(Object data) {
        onNotify((Event) data);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public RecentGameTitleUIModule(BaseFragment fragment) {
        super(fragment);
    }

    public RecentGameTitleUIModule(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RecentGameTitleAdapter(getActivity());
        EventCenter.getInstance().addUIObserver(this, "CampGameInfo", 3, 4);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onNotify(Event event) {
        if (event != null && "CampGameInfo".equalsIgnoreCase(event.source.name)) {
            Object[] params = (Object[]) event.params;
            switch (event.what) {
                case 3: {
                    // An event without params leaves the count as it was.
                    if (null != params && params.length > 0) {
                        ArrayList recentGameList = (ArrayList) params[0];
                        if (recentGameList != null && recentGameList.size() != 0) {
                            adapter.setCount(1);
                        } else {
                            adapter.setCount(0);
                        }
                        // Sent after either count, so the list re-reads getCount and adds or
                        // removes the title row.
                        adapter.notifyDataSetChanged();
                    }
                }
                    break;               
                default:
                    break;
            }

        }
    }

}
