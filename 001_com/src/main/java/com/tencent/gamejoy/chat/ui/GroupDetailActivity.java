/*
 * Shows a group-detail panel built from a member list and a dialog id. The static start method
 * puts both into intent extras. createPanel reads them back from the saved state when the activity
 * is recreated, and otherwise from those extras. onSaveInstanceState writes them again under the
 * same keys, so a recreated activity rebuilds the same panel.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.groupchat.GroupDetail;

import java.util.ArrayList;

public class GroupDetailActivity extends BaseChatActivity
{
    private ArrayList memberList;
    private String dialogId;
    
    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle bundle)
    {
        // A non-null bundle means the activity is being recreated, so the values written by
        // saveArgs take priority over the launch intent.
        if(bundle != null){
            loadArgs(bundle);
        } else {
            loadArgs(getIntent().getExtras());
        }
        GroupDetail detail = new GroupDetail(this, memberList, dialogId);
        return detail;
    }

    private void loadArgs(Bundle bundle) {
        memberList = bundle.getParcelableArrayList("memberList");
        dialogId = bundle.getString("dialogId");
    }
    
    private void saveArgs(Bundle outState) {
        outState.putParcelableArrayList("memberList", memberList);
        outState.putString("dialogId", dialogId);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveArgs(outState);
    }
    
    public static void start(Context context, ArrayList memberList, String dialogId)
    {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("memberList", memberList);
        intent.putExtra("dialogId", dialogId);
        context.startActivity(intent);
    }
    
    @Override
    public String hasBaseApplication() {
        return "100603";
    }

}
