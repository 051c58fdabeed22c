package com.tencent.qqgame.chatgame.ui.ganggroup;

import static com.tencent.gamejoy.ui.friend.SearchFriendActivityTest.waitFor;
import static com.tencent.qqgame.chatgame.ui.msg.ChatDialogTest.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.tencent.gamejoy.server.LoopbackCommandServer;
import com.tencent.qqgame.chatgame.MainActivity;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

import BelbeRa.TBodyUploadGroupPicRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The group settings panels: the group's head image, its join validation and the member grid's add slot. */
@RunWith(RobolectricTestRunner.class)
public class GangGroupSettingsTest {

    @Test
    public void croppedHeadImageIsUploadedAndTheGroupKeepsItsNewUrl() throws Exception {
        TBodyUploadGroupPicRsp uploaded = new TBodyUploadGroupPicRsp();
        uploaded.picUrl = "http://pic.example/head.png";
        LoopbackCommandServer server = new LoopbackCommandServer(200, uploaded); // the group picture upload
        System.setProperty("gamejoy.server.url", server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        cache(activity, 50001L, 2);
        CircleInfoSetting setting = new CircleInfoSetting(activity, 50001L);
        setting.show();
        File head = File.createTempFile("head", ".jpg");
        FileOutputStream out = new FileOutputStream(head);
        out.write(new byte[] {1, 2, 3});
        out.close();

        Message.obtain(setting.handler, 3, head.getPath()).sendToTarget(); // as the crop dialog sends it once saved
        waitFor(() -> uploaded.picUrl.equals(DataModel.getInstance(activity).getGangGroup(50001L).headUrl));
        server.stop();
        assertEquals("requests: " + server.commands(), uploaded.picUrl,
                DataModel.getInstance(activity).getGangGroup(50001L).headUrl);
    }

    @Test
    public void editPanelShowsTheGroupsJoinValidation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        cache(activity, 50002L, 1); // joining not allowed
        EditGangGroupLayout edit = new EditGangGroupLayout(activity, 50002L);
        edit.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.chatplug_gang_validate_not_allow), edit.validateText.getText().toString());
    }

    @Test
    public void tappingTheAddSlotOpensTheInvitePanel() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        cache(activity, 50003L, 2);
        CircleInfoSetting setting = new CircleInfoSetting(activity, 50003L);
        setting.show();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) setting.findViewById(R.id.gridview);
        grid.performItemClick(null, 2, 2); // the slot after the group's two members
        shadowOf(Looper.getMainLooper()).idle();

        boolean invite = false;
        for (View root : windows()) {
            invite |= root.getVisibility() == View.VISIBLE && root.findViewById(R.id.add_member_list_view) != null;
        }
        assertTrue("the invite panel shows", invite);
    }

    /** the group with two members, not holding the signed-in user, as the group reply leaves it in the cache */
    private static void cache(MainActivity activity, long groupId, int validate) {
        GangGroup group = new GangGroup();
        group.gangGroupId = groupId;
        group.groupName = "group" + groupId;
        group.validate = validate;
        group.gangOwner = 9L; // another user's group
        for (long uin = 1; uin <= 2; uin++) {
            GangUserInfo member = new GangUserInfo();
            member.uin = uin;
            member.nickName = "m" + uin;
            group.chatMembers.add(member);
        }
        DataModel.getInstance(activity).deleteGangGroup(group); // stores it, as CreateGroupHandler does a new group
    }
}
