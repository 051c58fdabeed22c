/*
 * Opens a chat activity for choosing a validate setting; start puts the int under the validate key
 * and createPanel hands it to a ValidateSelectLayout.
 */
package com.tencent.gamejoy.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.ValidateSelectLayout;

public class ValidateSelectActivity extends BaseChatActivity {
    
    public static void start(Context context, int validate){
        Intent intent = new Intent(context, ValidateSelectActivity.class);
        intent.putExtra("validate", validate);
        context.startActivity(intent);
    }

    @Override
    protected BaseFloatPanel createPanel(Context context, Bundle savedInstanceState) {
        ValidateSelectLayout panel = null;
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing; without an intent the returned panel is
            // null.
            int validate = getIntent().getIntExtra("validate", 0);
            panel = new ValidateSelectLayout(this, validate);
        }
        return panel;
    }
}
