package com.tencent.gamejoy.ui.someone;

import android.view.LayoutInflater;
import android.view.View;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.UIModule;

/**
 * 附近的人: one row with two square tiles, the nearby players and the picture locus. The row's
 * height is set to the tiles' width once it is laid out (NearbyLayoutListener).
 */
public class NearbyModule extends UIModule {

    View rootView;
    private ModuleViewAdapter adapter;

    public NearbyModule(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public Object getContent() {
        if (adapter == null) {
            rootView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.someone_nearby_module, null);
            rootView.findViewById(R.id.nearby).setOnClickListener(new NearbyFriendListClickListener(this));
            rootView.findViewById(R.id.picture_locus).setOnClickListener(new PictureLocusClickListener(this));
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new NearbyLayoutListener(this));
            adapter = new ModuleViewAdapter(rootView);
        }
        return adapter;
    }
}
