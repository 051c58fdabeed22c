/*
 * Supplies the banner section of the list: it builds an AdBannerAdapter, fills it first from
 * cached banners and then from a fresh request, and updates it when the "CampGameInfo" event
 * source reports the outcome. onCreate must run before onNotify, because the adapter is created
 * there. Events with code 1 carry the banner list, and code 2 carries an error message.
 */
package com.tencent.gamejoy.ui.camp;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.camp.CampGameManager;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;

import java.util.List;

public class AdBannerUIModule extends UIModule implements Observer {
    private AdBannerAdapter adapter = null;

    @Override
    public void handleEvent(Object data) {
        onNotify((Event) data);
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

    public AdBannerUIModule(BaseFragment fragment) {
        super(fragment);
    }

    public AdBannerUIModule(TActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observer registration comes before requestBanners, so a reply to that request has a
        // listener.
        EventCenter.getInstance().addUIObserver(this, "CampGameInfo", 2, 1);
        adapter = new AdBannerAdapter(getActivity());

        // 尝试从缓存加载数据
        List<BannerInfo> list = CampGameManager.getInstance().getBanners(32);
        // A missing or empty cache leaves the adapter empty until the request answers.
        if (list != null && list.size() > 0) {
            // 只取前1张
            adapter.setDatas(list.subList(0, 1));
        }
        // The argument 32 is passed unchanged to both getBanners and requestBanners, here and in
        // reload.
        CampGameManager.getInstance().requestBanners(32);
    }

    @Override
    public void reload() {
        super.reload();
        CampGameManager.getInstance().requestBanners(32);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onNotify(Event event) {

        if (event != null && "CampGameInfo".equalsIgnoreCase(event.source.name)) {
            // params[0] holds a List<BannerInfo> for code 1 and a String message for code 2.
            Object[] params = (Object[]) event.params;

            switch (event.what) {
                case 1: // 加载成功
                    @SuppressWarnings("unchecked")
                    List<BannerInfo> list = (List<BannerInfo>) params[0];

                    if (list != null && list.size() > 0) {
                        // 只取前1张
                        adapter.setDatas(list.subList(0, 1));
                    }

                    // 通知view刷新完毕
                    finishRefresh(true);
                    break;
                // The refresh indicator is closed before the toast shows params[0] as a message.
                case 2: // 加载失败
                    finishRefresh(true);
                    Toast.makeText(getActivity(), (String) params[0], Toast.LENGTH_SHORT)
                            .show();
                    break;
                default:
                    break;

            }

        }
    }

}
