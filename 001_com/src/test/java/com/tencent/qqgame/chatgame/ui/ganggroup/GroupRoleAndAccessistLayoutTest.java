package com.tencent.qqgame.chatgame.ui.ganggroup;

import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.MainActivity;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;

import BelbeRa.TRoleInfo;
import BelbeRa.TRolePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The role list shows the roles of the last load, after the cached roles were shown first. */
@RunWith(RobolectricTestRunner.class)
public class GroupRoleAndAccessistLayoutTest {

    @Test
    public void freshRolesReplaceTheCachedRoles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GroupRoleAndAccessistLayout layout = new GroupRoleAndAccessistLayout(activity, 7L);
        layout.addRoles(Arrays.asList(role(2, "elder"))); // the cached roles
        layout.addRoles(Arrays.asList(role(2, "elder"), role(3, "guard"))); // the fresh load

        ListAdapter rows = ((HeaderViewListAdapter) ((ListView) layout.listView.getRefreshableView()).getAdapter())
                .getWrappedAdapter();
        assertEquals("the two fresh roles", 2, rows.getCount());
        assertEquals("guard", ((GroupRoleBean) rows.getItem(1)).roleName);
    }

    private static GroupRoleBean role(int id, String name) {
        TRoleInfo info = new TRoleInfo();
        info.roleId = id;
        info.roleName = name;
        info.permissions = new ArrayList<TRolePermission>();
        return new GroupRoleBean(info);
    }
}
