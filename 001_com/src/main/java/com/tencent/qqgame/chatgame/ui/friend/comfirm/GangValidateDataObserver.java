/*
 * Reacts to gang verify data updates by showing any error and then refreshing the layout's list.
 * Only Message payloads are handled. For what 1001, 1002 and 1003, arg1 carries a result code
 * where nonzero means failure, and obj may hold an error text; what 1004 starts a fresh
 * loadGangVerify. After the switch, the current records are read from DataModel, sorted newest
 * first with the layout's comparator, and pushed into the adapter. The empty view is then shown or
 * hidden according to the adapter count.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupVerifyDataObserver;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.GangGroupVerifyRequestRecord;

import java.util.Collections;
import java.util.List;

class GangValidateDataObserver extends GangGroupVerifyDataObserver {

    final GangValidateLayout layout;

    GangValidateDataObserver(GangValidateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDataUpdate(Object data) {
        // Any other payload type is ignored, and the list is not touched.
        if (!(data instanceof Message)) {
            return;
        }
        Message message = (Message) data;
        // pause is called on the platform factory for every Message, whatever its what value.
        DataModel.getPlatformFactory().pause(layout.getContext());
        switch (message.what) {
            case 1001:
                // For 1001 and 1002, a zero arg1 shows nothing. A nonzero arg1 shows obj if it is
                // a non-empty String; otherwise it shows a fixed fallback text and, in that
                // fallback case only, returns before the list refresh.
                if (message.arg1 != 0) {
                    if (message.obj == null || !(message.obj instanceof String)) {
                        DataModel.getPlatformFactory().openByName("出错了",
                                layout.getContext());
                        return;
                    }
                    String errorMsg = (String) message.obj;
                    if (TextUtils.isEmpty(errorMsg)) {
                        DataModel.getPlatformFactory().openByName("出错了",
                                layout.getContext());
                        return;
                    }
                    DataModel.getPlatformFactory().openByName(errorMsg,
                            layout.getContext());
                }
                break;

            case 1002:
                if (message.arg1 != 0) {
                    if (message.obj == null || !(message.obj instanceof String)) {
                        DataModel.getPlatformFactory().openByName("出错了",
                                layout.getContext());
                        return;
                    }
                    String errorMsg = (String) message.obj;
                    if (TextUtils.isEmpty(errorMsg)) {
                        DataModel.getPlatformFactory().openByName("出错了",
                                layout.getContext());
                        return;
                    }
                    DataModel.getPlatformFactory().openByName(errorMsg,
                            layout.getContext());
                }
                break;
            case 1003:
                if (message.arg1 != 0) {
                    // Four codes (10001, 10002, 815 and 816) each show their own string resource
                    // and then break, so the list still refreshes. Any other nonzero code falls
                    // through to the text handling below.
                    if (message.arg1 == 10001) {
                        DataModel.getPlatformFactory().showPanel(
                                R.string.chatplug_gang_join_gang_exit_game_one,
                                layout.getContext());
                        break;
                    } else if (message.arg1 == 10002) {
                        DataModel.getPlatformFactory().showPanel(
                                R.string.chatplug_gang_join_gang_over_limit,
                                layout.getContext());
                        break;
                    } else if (message.arg1 == 815) {
                        DataModel.getPlatformFactory().showPanel(
                                R.string.chatplug_gang_join_gang_has_been_del,
                                layout.getContext());
                        break;
                    } else if (message.arg1 == 816) {
                        DataModel.getPlatformFactory().showPanel(
                                R.string.chatplug_gang_join_gang_has_joined,
                                layout.getContext());
                        break;
                    }
                    // As in 1001, a missing, non-String or empty obj shows the fallback text and
                    // returns, which skips the refresh.
                    if (message.obj == null || !(message.obj instanceof String)) {
                        DataModel.getPlatformFactory().openByName("出错了",
                                layout.getContext());
                        return;
                    }
                    String errorMsg = (String) message.obj;
                    if (TextUtils.isEmpty(errorMsg)) {
                        DataModel.getPlatformFactory().openByName("出错了",
                                layout.getContext());
                        return;
                    }
                    DataModel.getPlatformFactory().openByName(errorMsg,
                            layout.getContext());
                }

                break;
            case 1004:
                // This only starts a reload; the list shown below is whatever DataModel holds at
                // this moment.
                DataModel.getInstance(layout.getContext()).loadGangVerify();
                break;
        }
        List<GangGroupVerifyRequestRecord> list = DataModel.getInstance(
                layout.getContext()).getGangVerifyRecords();
        // Sorting is skipped for a null list or a one-item list. A null list is still passed to
        // the adapter.
        if (list != null && list.size() > 1) {
            Collections.sort(list, layout.timeComparator);

        }
        layout.adapter.setDatas(list);
        layout.adapter.notifyDataSetChanged();
        // The empty view is shown exactly when the adapter reports zero rows after setDatas, and
        // it is hidden otherwise.
        if (layout.adapter.getCount() == 0) {
            layout.emptyView.setVisibility(View.VISIBLE);
        } else
            layout.emptyView.setVisibility(View.GONE);
    }


}
