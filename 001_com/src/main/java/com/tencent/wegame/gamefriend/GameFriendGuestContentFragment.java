/*
 * Shows the content for a user who is not logged in. initView binds the layout through data
 * binding and hands this fragment to the binding. launchLoginPage asks the hosting WGActivity to
 * open its "login" page.
 */
package com.tencent.wegame.gamefriend;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.SmartLoadFragment;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.gamefriend.databinding.FragmentGamefriendGuestContentBinding;

public class GameFriendGuestContentFragment extends SmartLoadFragment{

    private final String logTag = String.format("%s|%s", "gamefriend", getClass().getSimpleName());

    private FragmentGamefriendGuestContentBinding binding;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gamefriend_guest_content;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        binding = DataBindingUtil.bind(view);
        // Giving the binding a reference to this fragment lets the layout call launchLoginPage
        // from its views.
        binding.setFragment(this);
    }

    public void launchLoginPage(){
        TLog.i(logTag, "[launchLoginPage] about to launch login page");
        // The cast only works while the fragment is attached to a WGActivity. Detached,
        // getActivity returns null and the next call fails.
        WGActivity activity = ((WGActivity) getActivity());
        activity.launchActivityUsingDefaultScheme("login");
    }
}
