/*
 * Shows a floating panel for editing a group chat's name. It puts an OK button into the title bar
 * and fills a text field with the chat's current dialogName. The save itself is handled by
 * GroupNameSaveClickListener, which is given this panel so it can read nameEdit and groupId.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;

public class GroupNameSettingDialog extends BaseFloatPanel {
   
    static final String TAG = GroupNameSettingDialog.class.getSimpleName();
    
    Context context;
    String groupId;
    private TextView okButton;
    
    EditText nameEdit;
    public GroupNameSettingDialog(Context context, String group) {   
    	
        super(context);
        this.context = context;
        this.groupId = group;
        initContent();
    }
    
    private void initContent() {
		setTitleMode(2); 
		setTitleRes(R.string.chatplug_groupchat_set_name); 
		setCloseVisible(View.GONE);
		// The OK button is added to the title container. The close button is hidden, so OK is the
		// only action shown in the title bar.
		okButton = new Button(context);
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		okButton.setLayoutParams(buttonLayoutParams);
		// Platform version 1 gets a click selector background and white text. Any other version
		// gets the top-right-corner field background and the default text color.
		if(1==DataModel.getPlatformFactory().getVersion()){
			okButton.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
		}else {
			okButton.setBackgroundResource(R.drawable.chatplug_title_field_bg_toprightcorner);
		}	
		okButton.setText(context.getResources().getString(R.string.chatplug_app_ok));
		okButton.setTextSize(17f); 
		if(DataModel.getPlatformFactory().getVersion()==1){
			okButton.setTextColor(Color.WHITE);
		}
		getTitleContainer().addView(okButton);
		okButton.setOnClickListener(new GroupNameSaveClickListener(this));
		
		// setContentView must come before findViewById, or the edit field would not be found.
		setContentView(R.layout.chatplug_group_name_setting);
		nameEdit = (EditText)findViewById(R.id.group_name_setting_edit);
		
		ChatInfo chatInfo = DataModel.getInstance(context).getChatInfoById(groupId);

		// With no chat info for groupId the field stays empty. An empty name is copied as-is, with
		// no unnamed placeholder.
		if (chatInfo != null) {
			String chatName = chatInfo.dialogName;
			LogUtil.d(TAG, "init group name:" + chatName);
			nameEdit.setText(chatName);
		}
	}
 

}
