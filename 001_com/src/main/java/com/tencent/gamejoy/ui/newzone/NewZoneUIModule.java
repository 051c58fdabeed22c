/*
 * Drives a list of new game zones for one zone type. onCreate gets the NewZoneManager singleton,
 * subscribes to "NewZoneEvent" and "syblogin" events and builds the adapter. reload and onLoadMore
 * ask the manager for data, and the results come back later through onNotify. onNotify pushes
 * lists into the adapter via setListData, shows toasts on failure and opens the booking-success
 * share screen. Clicks on rows, book buttons and the list title go through onClick, which opens a
 * web page, sends a reservation or starts NewZoneListActivity, and reports a statistics event.
 * Type 0 is a preview of at most four entries with no paging; other types page through the
 * manager.
 */
package com.tencent.gamejoy.ui.newzone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.newzone.NewZoneManager;
import com.tencent.gamejoy.business.newzone.NewZoneManager.NewZoneInfoWrapper;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.newzone.NewZoneInfo;
import com.tencent.gamejoy.protocol.business.BodyNewServerDistrictReserveRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class NewZoneUIModule extends UIModule implements View.OnClickListener, Observer {

    /**
     * Set by the constructor. 0 turns off paging and trims lists to a four-item preview; 1 changes
     * the reservation district code and the statistics tab strings used in onClick.
     */
    private int zoneType = 0;
    private NewZoneListAdapter adapter = null;
    /**
     * Assigned only in onCreate, so reload, onLoadMore, hasMore and the click handlers must not
     * run before it.
     */
    private NewZoneManager zoneManager;

    public NewZoneUIModule(BaseActivity act, int type) {
        super(act);
        this.zoneType = type;
    }

    public NewZoneUIModule(BaseFragment frag, int type) {
        super(frag);
        this.zoneType = type;
    }

    @Override
    public void handleEvent(Object event) {
        // Casts the raw object to Event and forwards it to onNotify, so any other object delivered
        // here throws ClassCastException.
        onNotify((Event) event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 初始化manager
        zoneManager = NewZoneManager.getInstance();
        // onNotify handles codes 1 to 4 of this source as list loaded, list failed, reservation
        // succeeded and reservation failed; onDestroy removes the observer.
        EventCenter.getInstance().addUIObserver(this, "NewZoneEvent", 1, 2, 3, 4);
        // Login code 1 triggers a reload and code 2 clears the manager cache.
        EventCenter.getInstance().addUIObserver(this, "syblogin", 2, 1);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new NewZoneListAdapter(getActivity(), this, zoneType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    // load-more hook; the base UIModule has none to override
    public boolean onLoadMore() {
        // Type 0 never pages, so false tells the caller nothing more is coming; for other types
        // the manager is asked for more and true is returned once the request is sent.
        if (zoneType == 0) {
            return false;
        } else {
            zoneManager.requestZoneReserve(zoneType);
            return true;
        }
    }

    @Override
    public void reload() {
        // The list is requested before the base reload runs; the data arrives asynchronously in
        // onNotify, which also ends the refresh.
        zoneManager.requestZoneList(zoneType);
        super.reload();
    }

    public boolean hasMore() {
        // The type 0 preview always reports no more pages, whatever the manager holds.
        return zoneType == 0 ? false : zoneManager.hasMore();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content://新服点击打开网页
                // Rows carry their NewZoneInfoWrapper as the view tag. If there is no tag, no info
                // or an empty reserveShowURL, the click does nothing.
                NewZoneInfoWrapper wrapper = (NewZoneInfoWrapper) view.getTag();
                if (wrapper != null && wrapper.info != null) {
                    String url = wrapper.info.reserveShowURL;
                    if (!TextUtils.isEmpty(url)) {
                        // Any exception from opening the page or reporting is printed and
                        // swallowed, so the click handler carries on.
                        try {
                            DLog.debug("Milo", "游戏Item, 打开SubWebViewActivity， URL:" + url);
                            openWebPage(url);
                            // The statistics tab is "2" for type 1 and "6" otherwise. Position is
                            // reported 1-based, so wrapper position 0 is sent as 1.
                            String tab = zoneType == 1 ? "2" : "6";
                            int position = wrapper.position + 1;
                            MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), position, "", tab);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.book://预订按钮
                NewZoneInfoWrapper infoWrapper = (NewZoneInfoWrapper) view.getTag();
                // The district code passed to the reservation is 1001 for type 1 and 1000 for any
                // other type.
                int districType = (zoneType == 1 ? 1001 : 1000);
                zoneManager.reserveZone(infoWrapper.info.zoneId, districType, "", infoWrapper.info.gameBaseInfo.gameId,
                        zoneType, null);
                // Reservation clicks report tab "1" for type 1 and "7" otherwise, again with a
                // 1-based position.
                String tab = zoneType == 1 ? "1" : "7";
                int position = infoWrapper.position + 1;
                MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), position, "", tab);
                break;
            case R.id.new_zone_list_title_content:
                Intent intent = new Intent(getActivity(), NewZoneListActivity.class);
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                    MainLogicCtrl.statics.reportActivityEventCode((TActivity) getActivity(), 1, "", "5");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats the share title with zoneName then gameName and passes it to BookZoneSuccessActivity
     * along with the icon URL and page URL.
     */
    public static void shareBookSuccess(Activity host, String zoneName, String gameName, String gameIconUrl,
            String url) {
        String shareText = host.getResources().getString(R.string.new_zone_tips_one) + zoneName
                + host.getResources().getString(R.string.new_zone_tips_two) + gameName + ",快来和我一起玩吧！";
        String shareTitle = host.getResources().getString(R.string.new_zone_share_text, zoneName, gameName);
        BookZoneSuccessActivity.start(host, zoneName, shareTitle, gameIconUrl, url);
    }

    /**
     * Takes names, icon and URL from a NewZoneInfo. Here the game name fills the first format
     * argument and the zone name the second, and the game name is what goes to
     * BookZoneSuccessActivity as its name argument.
     */
    public static void shareBookSuccess(Activity host, NewZoneInfo zoneInfo) {
        String zoneName = zoneInfo.gameBaseInfo.gameName;
        String shareText = host.getResources().getString(R.string.new_zone_tips_one) + zoneInfo.gameBaseInfo.gameName
                + host.getResources().getString(R.string.new_zone_tips_two) + zoneInfo.zoneName + ",快来和我一起玩吧！";
        String shareTitle = host.getResources().getString(R.string.new_zone_share_text, zoneInfo.gameBaseInfo.gameName,
                zoneInfo.zoneName);
        String url = zoneInfo.reserveShowURL;
        BookZoneSuccessActivity.start(host, zoneName, shareTitle, zoneInfo.gameBaseInfo.iconUrl, url);
    }

    @Override
    public void onNotify(Event event) {
        if ("NewZoneEvent".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    // Code 1 params are [type, list]. Type 0 ends the refresh plainly, while any
                    // other type also reports whether more pages exist.
                    Object[] objs2 = (Object[]) event.params;
                    List<NewZoneInfoWrapper> list = (List<NewZoneInfoWrapper>) objs2[1];
                    setListData(list);
                    int type = (Integer) objs2[0];
                    if (type == 0) {
                        finishRefresh(true);
                    } else {
                        finishRefreshWithState(true, hasMore(), "");
                    }
                    break;
                case 2:
                    // Code 2 params are [type, message]. The message is shown as a toast only
                    // while the activity still exists, and the refresh is closed as failed.
                    Object[] objs1 = (Object[]) event.params;
                    int type1 = (Integer) objs1[0];
                    String errorMsg = (String) objs1[1];
                    DLog.debug("Milo", "load NewZoneList failed:" + errorMsg + ":" + type1);
                    TActivity activity2 = ((TActivity) getActivity());
                    if (activity2 != null) {
                        activity2.showToast(errorMsg);
                    }
                    finishRefresh(false);
                    break;
                case 3:
                    DLog.info("Milo", "预订成功");
                    // Code 3 params carry the reservation request at index 2. The list is redrawn
                    // so book states update. The share screen opens only when the district code is
                    // not 1002, the zone is in the manager's cache and the request's reserveStatus
                    // equals this module's type, so a module of another type ignores the event.
                    Object[] objs3 = (Object[]) event.params;
                    if (objs3 != null) {
                        BodyNewServerDistrictReserveRequest mRequest =
                                (BodyNewServerDistrictReserveRequest) objs3[2];
                        adapter.notifyDataSetChanged();
                        if (mRequest.districtType != 1002) {
                            //预订成功弹框分享
                            long zoneId = mRequest.newServerDistrictId;
                            NewZoneInfo zoneInfo = zoneManager.getZoneById(zoneId);
                            if (zoneInfo != null && mRequest.reserveStatus == zoneType) {
                                shareBookSuccess(getActivity(), zoneInfo);
                            }
                        }
                    }
                    break;
                case 4:
                    // Code 4 mirrors code 3: the same 1002 and reserveStatus checks decide whether
                    // this module shows the failure toast.
                    Object[] errors = (Object[]) event.params;

                    if (errors != null) {
                        DLog.debug("Milo", "预订失败," + errors[0] + errors[1]);
                        BodyNewServerDistrictReserveRequest mRequest =
                                (BodyNewServerDistrictReserveRequest) errors[2];
                        if (mRequest.districtType != 1002) {
                            //预订失败提示
                            TActivity host = null;
                            if (getActivity() != null) {
                                host = (TActivity) getActivity();
                            }
                            if (mRequest.reserveStatus == zoneType && host != null) {
                                host.showToast("预订失败");
                            }
                        }

                    }
                    break;
                default:
                    break;
            }
        } else if ("syblogin".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    reload();
                    break;
                case 2:
                    zoneManager.clearCache();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * For type 0, keeps the first four non-title entries in their order. For example, ten entries
     * become a five-item list: a header plus four. Other types pass through unchanged. data must
     * not be null, since it is iterated.
     */
    private void setListData(List<NewZoneInfoWrapper> data) {
        if (zoneType == 0) {
            List<NewZoneInfoWrapper> _data = new ArrayList<NewZoneInfoWrapper>(4);
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                NewZoneInfoWrapper wrapper = data.get(i);
                if (!wrapper.isTitle) {
                    if (count < 4) {
                        ++count;
                        _data.add(wrapper);
                    }
                }
            }
            // The header goes in front only when at least one entry survived, so an empty source
            // gives an empty list instead of a lone header.
            if (_data.size() > 0) {// 添加一个标题
                NewZoneInfoWrapper wrapper = new NewZoneInfoWrapper();
                wrapper.selected = true;
                _data.add(0, wrapper);
            }
            data = _data;
        }
        // Replaces the adapter contents and redraws the list.
        adapter.setDatas(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Object getContent() {
        return getAdapter();
    }

}
