/*
 * Provides a floating form for creating a group: the user picks a game and enters a name, and the
 * create button is enabled only when both are present. GroupNameWatcher and CheckGameInfoObserver
 * are each built with this panel. The observer is registered in initViews and unregistered in
 * endPanel. A create click checks the network, shows a wait prompt and sends createGroup with code
 * 1, passing createHandler for the result.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.widget.UnderlineClearEditText;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.qqgame.chatgame.utils.Util;

public class CreateGroupLayout extends BaseFloatPanel implements View.OnClickListener{
	static final String TAG = CreateGroupLayout.class.getSimpleName();

	private View matchGameLayout; 
	TextView matchGameText; 
	UnderlineClearEditText nameEdit;
	AsyncImageView matchGameIcon;
	
	private View createButton;
	private DataObserver dataObserver;
	
	Context context;
	
	/**
	 * No code in this class assigns it. It gates the create button and is passed to openUrl and
	 * createGroup.
	 */
	String gameId = null;
	String selectedGameName = null;
	String selectedGamePackage = null;
	
	private Handler createHandler = new CreateGroupHandler(this);

	public CreateGroupLayout(Context context) {
		super(context); 
		initView(context);
	}

	/**
	 * context must be set before initViews, because initViews registers the observer with it.
	 */
	private void initView(Context context) {
		this.context = context; 
		setTitleRes(R.string.chatplug_gang_creategroup_title);
		setContentView(R.layout.chatplug_create_group); 
		initViews();
		setActionVisibility(View.GONE);

		setHeightMode(2);
		ReportAgent.init(1171,
                context);
	}

	private void initViews(){
		matchGameLayout = findViewById(R.id.create_group_match_game_layout);
		matchGameLayout.setOnClickListener(this);
		matchGameText = (TextView) findViewById(R.id.create_group_match_game_text);
		
		dataObserver = new CheckGameInfoObserver(this);
		
		DataModel.getInstance(context).registerObserver(dataObserver);
		
		matchGameIcon = (AsyncImageView)findViewById(R.id.create_group_match_game_icon);

		matchGameIcon.setVisibility(View.GONE);		
		
		nameEdit = (UnderlineClearEditText) findViewById(R.id.create_group_name);
		nameEdit.addTextChangedListener(new GroupNameWatcher(this));
		createButton = findViewById(R.id.create_group_click);
		createButton.setOnClickListener(this);
		// Runs once at setup. gameId is still null then, so the button starts disabled.
		updateCreateButton();
	}


	@Override
	public void finish() { 
		super.finish();
	}

	@Override
	public void endPanel() {
		// Unregisters the observer that initViews registered.
		super.endPanel();
		DataModel.getInstance(context).unregisterObserver(dataObserver);
	}
	
	@Override
	public void onClick(View v) {
		
		if (Util.isRapidRepeat())
			return;
		if (v == matchGameLayout) {
			DataModel.getPlatformFactory().openUrl(context, gameId);
			ReportAgent.reportNewDopAction(title, getReportId(), "03", 1,"200", "");
		} else if (v == createButton) {
			LogUtil.d(TAG, "create group");
			 
			// The network is checked before the wait prompt is shown, so a missing connection
			// shows the error without leaving a prompt open.
			if (!NetworkUtil.isNetworkAvailable(getContext())) {
		        DataModel.getPlatformFactory().showPanel(R.string.chatplug_network_error,context);
		        return;
		    }
			// The name is trimmed, the same way updateCreateButton trims it.
			final String groupName = nameEdit.getText().toString().trim();
			// 请求服务器创建
			DataModel.getPlatformFactory().openWithFlag(context, "正在创建，请等待", "", false);
			DataModel.getInstance(context)
					.createGroup(1, createHandler, gameId, groupName);
			
			ReportAgent.init(1103, v.getContext());
			ReportAgent.reportNewDopAction(title, getReportId(), "04", 1,"200", "");
		}
	}
	

	
	final void updateCreateButton() {

		// Enabled only when both values are non-empty. For example, a gameId with the name "  "
		// trims to empty and stays disabled, and the name " abc " with a null gameId is also
		// disabled.
		boolean enabled = !TextUtils.isEmpty(gameId)
				&& !TextUtils
						.isEmpty(nameEdit.getText().toString().trim());
		createButton.setEnabled(enabled);
	}

	@Override
	public String getReportId()  {
		return "2006";
	}
}
