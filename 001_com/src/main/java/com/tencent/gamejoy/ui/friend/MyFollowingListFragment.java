/*
 * Shows a follow list taken from MainLogicCtrl.friendManager, with item clicks, long clicks and
 * the empty-state button each handled by its own listener class that holds this fragment. On every
 * resume the adapter is rebound to friendManager.getContacts(), and a requestOnlineFriends call is
 * started whose reply goes to followActionHandler. Fields and methods such as showUnfollowDialog
 * and updateEmptyView are package-private, so those same-package classes can reach them.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.FollowInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

import java.util.List;

public class MyFollowingListFragment extends Fragment {
    MyFollowingListAdapter adapter;

    Button emptyButton;

    TextView emptyMessageView;

    /**
     * Both handlers are created in field initializers with the fragment passed in, so they exist
     * before onCreateView and before any request is made.
     */
    Handler followActionHandler = new UnfollowResultHandler(this);

    Handler followListHandler = new FollowingListHandler(this);

    private ListView listView;

    /*
     * (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup,
     * android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myFollowLayout = inflater.inflate(R.layout.fragment_my_following_list, container, false);
        listView = (ListView) myFollowLayout.findViewById(R.id.my_following_listview);
        adapter = new MyFollowingListAdapter(getActivity());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new FollowingItemClickListener(this));
        listView.setOnItemLongClickListener(new FollowingItemLongClickListener(this));
        emptyButton = (Button) myFollowLayout.findViewById(R.id.empty_button);
        emptyButton.setOnClickListener(new EmptyRecommendFollowClickListener(this));
        emptyMessageView = (TextView) myFollowLayout.findViewById(R.id.empty_message);

        // The loading indicator is shown only when the host is a TActivity; other hosts get no
        // indicator.
        if (getActivity() instanceof TActivity) {
            ((TActivity) getActivity()).showLoading();
        }
        return myFollowLayout;
    }

    /**
     * Attaches empty_view only once, and only after the fragment's view exists; ListView then
     * shows it in place of the list whenever the adapter has no rows. Must be called after
     * onCreateView, because listView is assigned there.
     */
    final void updateEmptyView() {
        if (listView.getEmptyView() == null && this.getView() != null) {
            View empty_view = this.getView().findViewById(R.id.empty_view);
            listView.setEmptyView(empty_view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locally held contacts are shown at once on each resume, before the online request
        // below returns its reply to followActionHandler.
        List follows = MainLogicCtrl.friendManager.getContacts();
        adapter.setFollows(follows);
        adapter.notifyDataSetChanged();
        MainLogicCtrl.friendManager.requestOnlineFriends(followActionHandler);
        MainLogicCtrl.statics.reportEvent(300);
    }

    /**
     * Asks for confirmation with the nickname in the message. Only the daVUin, the fragment and
     * the dialog go to UnfollowConfirmListener, so the FollowInfo itself is not kept by the
     * listener.
     */
    final void showUnfollowDialog(FollowInfo info) {
        AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
        configuration.message = "要取消关注 " + info.getNickName() + " 吗?";
        configuration.okButtonResIds[0] = R.string.friend_unfollow_confirm;
        configuration.cancelButtonResIds[0] = R.string.friend_unfollow_cancel;
        long uin = info.getDaVUin();
        AlertDialogCustom dialog = new AlertDialogCustom(getActivity(), R.style.dialog, configuration);
        dialog.showSingleButton(new UnfollowConfirmListener(this, uin, dialog));
        dialog.show();
        // Set after show, so a tap outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
    }
}
