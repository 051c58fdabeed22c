/*
 * Shows or hides the hot-game title section in response to "CampGameInfo" events. A hot-game list
 * (code 5) sets the section to one row when it is non-empty and to zero otherwise. A recent-game
 * list (code 3) shows the title's divider line only when recent games exist. onCreate creates the
 * adapter and registers for codes 5, 6, 3 and 4; codes 6 and 4 reach onNotify but change nothing.
 */
package com.tencent.gamejoy.ui.camp;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.ArrayList;

public class HotGameTitleUIModule extends UIModule implements Observer {
    private HotGameTitleAdapter adapter;

    @Override
    public void handleEvent(Object data) {
        onNotify((Event) data);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public HotGameTitleUIModule(BaseFragment fragment) {
        super(fragment);
    }

    public HotGameTitleUIModule(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new HotGameTitleAdapter(getActivity());
        EventCenter.getInstance().addUIObserver(this, "CampGameInfo", 5, 6, 3, 4);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onNotify(Event event) {
        // This block handles code 5 and the second block below handles code 3, so each event is
        // checked against both switches.
        if (event != null && "CampGameInfo".equalsIgnoreCase(event.source.name)) {
            Object[] params = (Object[]) event.params;
            switch (event.what) {
                case 5: {
                    // Events without params leave the count unchanged.
                    if (null != params && params.length > 0) {
                        ArrayList list = (ArrayList) params[0];
                        if (list != null && list.size() != 0) {
                            adapter.setCount(1);
                        } else {
                            adapter.setCount(0);
                        }
                        // Makes the list re-read getCount after the count changes.
                        adapter.notifyDataSetChanged();
                    }
                }
                    break;
                default:
                    break;

            }

        }

        if (event != null && "CampGameInfo".equalsIgnoreCase(event.source.name)) {
            Object[] params = (Object[]) event.params;
            switch (event.what) {

                case 3: {
                    if (null != params && params.length > 0) {
                        ArrayList list = (ArrayList) params[0];
                        if (list != null && list.size() != 0) {
                            adapter.setLineVisibility(View.VISIBLE);
                        } else {
                            // Line visibility is set directly on the view, so no data-set
                            // notification is needed for it.
                            adapter.setLineVisibility(View.GONE);
                        }
                    }
                }
                    break;
                default:
                    break;

            }

        }
    }
}
