/*
 * Adapter for the drawer's guest state. It binds one fixed layout through data binding, passing
 * the click Listener and a 0/1 permission flag that refreshPermissionState computes.
 */
package com.tencent.wegame.hall;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.ff.ffloater.floatwindow.FloatWindowPermissionChecker;
import com.tencent.dslist.core.ViewAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.hall.databinding.LayoutLeftdrawerGuestContentBinding;

public class LeftDrawerGuestViewAdapter extends ViewAdapter {
    public interface Listener {
        void onLoginClick();

        void onRegisterClick();

        void onSettingClick();

        void onGuestInfoClick();
    }

    private final Listener listener;

    private int permissionState = 0;

    public LeftDrawerGuestViewAdapter(Context context,
                                      Listener listener) {
        super(context,
                R.layout.layout_leftdrawer_guest_content);
        this.listener = listener;
    }

    /**
     * Reset first so the flag becomes 0 whenever neither condition holds now.
     */
    public void refreshPermissionState() {
        permissionState = 0;
        boolean havePermission = FloatWindowPermissionChecker.hasPermission(getContext());
        boolean clickFlag = ConfigManager.getInstance().getBooleanConfig("HAVE_CLICK_PERMISSION", false);
        // Becomes 1 when the floating-window permission is granted or the HAVE_CLICK_PERMISSION
        // config flag is true.
        if (havePermission || clickFlag) {
            permissionState = 1;
        }
        clear();
    }

    @Override
    protected void onBindHolder(ViewHolder viewHolder, boolean isOnBind) {
        // Binds the generated class onto the item view, so the layout must be a data-binding
        // layout.
        LayoutLeftdrawerGuestContentBinding binding =
                DataBindingUtil.bind(viewHolder.getItemView());
        binding.setListener(listener);
        binding.setUnreadCount(permissionState);
    }
}
