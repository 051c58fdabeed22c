/*
 * Shows the recommended-follow list in a ListView whose adapter also handles item clicks, with its
 * own LoadingDialog shown while a fetch is pending. onResume chooses between the held list and a
 * request, and reports a statistics event either way. hideLoading is package-private, so
 * same-package classes such as the handler can call it. onDestroy dismisses the dialog for good.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;

import java.util.List;

/**
 * Shows recommended follows. It uses the list from friendManager.getFriendIndex() when that list has entries,
 * and otherwise requests one through followHandler.
 */
public class RecommendFollowListFragment extends Fragment {
    RecommendFollowListAdapter followAdapter;

    QQGameEmptyView emptyView;

    ListView listView;

    /**
     * Created in a field initializer with this fragment passed in. The contacts request in
     * onResume sends its reply here.
     */
    private Handler followHandler = new RecommendFollowHandler(this);

    private LoadingDialog loadingDialog;

    /**
     * The dialog is built on the first call and reused by later fetches.
     */
    private void showLoading(View container) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    final void hideLoading() {
        if (loadingDialog != null) {
            // hide keeps the dialog for reuse; only onDestroy dismisses it and drops the
            // reference.
            loadingDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the fragment.
        // Nulling it makes any later showLoading build a fresh dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View recommendFollowLayout = inflater.inflate(R.layout.fragment_recommend_follow_list, container, false);
        // Blank fallback, so onCreateView never returns null.
        if (recommendFollowLayout == null) {
            return new View(this.getActivity());
        }

        listView = (ListView) recommendFollowLayout.findViewById(R.id.recommend_follow_listview);
        followAdapter = new RecommendFollowListAdapter(this.getActivity());
        listView.setAdapter(followAdapter);
        // The same adapter object is the click listener, and it reads the clicked item back
        // through the list.
        listView.setOnItemClickListener(followAdapter);

        return recommendFollowLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        List follows = MainLogicCtrl.friendManager.getFriendIndex();
        // A null or empty index starts a fetch and shows the loading dialog. The adapter is not
        // touched on this branch.
        if (follows == null || follows.size() == 0) {
            showLoading(this.getView());
            MainLogicCtrl.friendManager.requestContacts(followHandler);
        } else {
            followAdapter.setFollows(follows);
            followAdapter.notifyDataSetChanged();
        }
        MainLogicCtrl.statics.reportEvent(301);
    }
}
