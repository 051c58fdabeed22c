/*
 * Shows a single row with the player's own guild info using SociatySelfInfoView. No request is
 * made here, because onRefreshStart is empty; data arrives through onInfoReturned, which the
 * controller passes straight to the adapter. The adapter keeps the self-info bean and the gift
 * flag, and getView hands both to the view. onInfoReturned throws NullPointerException if it is
 * called before createAdapter has set adapter9.
 */
package com.tencent.gamemgc.ttxd.sociaty.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.viewcontroller.AdapterController;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatyInfoResultBean;
import com.tencent.gamemgc.ttxd.sociaty.bean.SociatySelfInfoBean;
import com.tencent.gamemgc.ttxd.sociaty.widget.SociatySelfInfoView;

public class SociatySelfInfoController extends AdapterController implements SociatyInfoReturnListener {
    private static String TAG = "SociatyInfoController";

    private GameIdentity identity;
    private int identityCode;
    private GameAcountInfo accountInfo;

    private SelfInfoAdapter adapter9 = null;
    /**
     * Kept on the controller and written by the adapter; a reply without an info part, or a null
     * bean, leaves the previous value in place.
     */
    private boolean hasGift = false;

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    public void onInfoReturned(SociatyInfoResultBean infoBean) {
        adapter9.onInfoReturned(infoBean);
    }

    @Override
    protected ListAdapter createAdapter() {
        Object[] args = getArguments();
        if (args != null && args.length > 0) {
            identity = ((GameIdentity) args[0]);
            if (identity != null) {
                identityCode = identity.getGameId();
            }
            if (args.length > 1) {
                accountInfo = (GameAcountInfo) args[1];
            }
        }
        adapter9 = new SelfInfoAdapter();
        return adapter9;
    }

    @Override
    public void onRefreshStart() {

    }

    private class SelfInfoAdapter extends BaseAdapter implements SociatyInfoReturnListener {
        SociatySelfInfoBean info;

        @Override
        public int getCount() {
            // The row appears only after a bean with non-null selfInfo has arrived.
            return info == null ? 0 : 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // accountInfo is passed only when a view is created; a reused view keeps the account
            // it was built with.
            if (view == null) {
                view = new SociatySelfInfoView(getContext(), accountInfo);
            }
            if (view instanceof SociatySelfInfoView) {
                ((SociatySelfInfoView)view).setData(info);
                ((SociatySelfInfoView)view).setHasGift(hasGift);
            }
            return view;
        }

        @Override
        public void onInfoReturned(SociatyInfoResultBean infoBean) {
            // A null bean clears the row data, but hasGift keeps its last value.
            if (infoBean != null) {
                info = infoBean.selfInfo;
                if (infoBean.info != null) {
                    hasGift = infoBean.info.hasGift;
                }
            } else {
                info = null;
            }
        }
    }
}
