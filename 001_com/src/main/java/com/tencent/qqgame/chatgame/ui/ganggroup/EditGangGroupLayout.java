/*
 * Shows a floating panel for editing one gang group: it takes a copy of the cached group from
 * DataModel, shows its avatar, name, announcement, linked game and validation setting, and sends
 * taps on each row to the platform factory. The constructor keeps the copy in the static gangGroup
 * field and the panel in the static instance field, so building another panel replaces both. Three
 * observers, each given this panel, are registered with DataModel during setup and removed in
 * endPanel. The name and announcement rows give GangGroupAnnouceSettingDialog its input through
 * that class's static fields.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.MatchGameDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.UIDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GangGroupChanger;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

public class EditGangGroupLayout extends BaseFloatPanel implements
		View.OnClickListener {

	/**
	 * Static, and assigned only as the last step of the constructor, so it holds the most recently
	 * built panel once that panel's setup has finished.
	 */
	private static EditGangGroupLayout instance;

	private TextView gameNameText;

	/**
	 * Static and package-visible, so every instance shares one copy and other classes in this
	 * package can reach it.
	 */
	static GangGroup gangGroup;

	private TextView nameText;
	private TextView announceText;

	private AsyncImageView gameIcon;

	private Button saveButton;

	private GangGroupDataObserver groupObserver;
	private MatchGameDataObserver matchObserver;

	Context context;

	AvatarImageView headImage;

	TextView validateText = null;
	/**
	 * Built at field initialisation, before the constructor body runs, so it already exists when
	 * initialize registers it.
	 */
	private UIDataObserver uiObserver = new GroupValidateObserver(this);

	public EditGangGroupLayout(Context context, long id) {
		super(context);
		// Assigned before initialize because refreshViews, which initialize calls, reads this
		// field.
		gangGroup = new GangGroup(DataModel.getInstance(context)// 编辑的是缓存群信息的副本
				.getGangGroup(id));
		initialize(context);
		instance = this;
	}

	/**
	 * Field initialisers run before the constructor body, so the handler exists before onClick can
	 * pass it to the platform factory or wrap it in a GangGroupChanger.
	 */
	Handler handler = new EditGangGroupHandler(this);

	CheckGameInfo checkGameInfo = null;

	/**
	 * The order matters: the layout is inflated before registerLifecycleCallbacks looks up its
	 * views, and the views are looked up before refreshViews fills them.
	 */
	private void initialize(Context context) {
		this.context = context;
		setContentView(R.layout.chatplug_gang_edit_info);

		setTitleRes(R.string.chatplug_gang_edit_title);
		ReportAgent.init(1173, context);
		registerLifecycleCallbacks();
		refreshViews();

		groupObserver = new PicUploadObserver(this);
		DataModel.getInstance(context).registerObserver(groupObserver);
		DataModel.getInstance(context).registerObserver(uiObserver);
		// 8 is View.GONE, so the close control is hidden.
		setCloseVisible(8);
		setTitleMode(2);

	}

	/**
	 * Makes the row containers the click targets, not the inner text views, and registers the
	 * related-game observer. The linked game's name text gets no listener; the game_item row
	 * handles that tap.
	 */
	private void registerLifecycleCallbacks() {

		// 修改头像

		headImage = (AvatarImageView) this.findViewById(R.id.gang_head_image);
		findViewById(R.id.head_layout).setOnClickListener(this);

		// 修改名字

		nameText = (TextView) this.findViewById(R.id.gang_name);
		findViewById(R.id.name_layout).setOnClickListener(this);

		// 修改公告

		announceText = (TextView) this.findViewById(R.id.gang__announcement);
		findViewById(R.id.gang__announcement_layout).setOnClickListener(this);

		// 查看关联游戏

		gameNameText = (TextView) this.findViewById(R.id.gang_game_name);

		gameIcon = (AsyncImageView) this.findViewById(R.id.game_icon);

		// 保存

		saveButton = (Button) this.findViewById(R.id.gang_edit_save);
		saveButton.setOnClickListener(this);

		findViewById(R.id.game_item).setOnClickListener(this);

		validateText = (TextView) findViewById(R.id.gang_validate);
		findViewById(R.id.gang__validate_layout).setOnClickListener(this);

		matchObserver = new RelativeGameObserver(this);
		DataModel.getInstance(context).registerObserver(matchObserver);

	}

	/**
	 * Removes all three observers that were registered during setup.
	 */
	@Override
	public void endPanel() {
		super.endPanel();
		DataModel.getInstance(getContext()).unregisterObserver(groupObserver);
		DataModel.getInstance(context).unregisterObserver(matchObserver);
		DataModel.getInstance(context).unregisterObserver(uiObserver);
	}

	/**
	 * Does nothing while gangGroup is null. An empty announcement is skipped, so the view keeps
	 * whatever text it already had.
	 */
	final void refreshViews() {
		if (gangGroup != null) {
			headImage.setAsyncImageUrl(gangGroup.headUrl);

			nameText.setText(gangGroup.groupName);

			gameNameText.setText(gangGroup.relativeGame);

			if (!TextUtils.isEmpty(gangGroup.annoucement))
				announceText.setText(gangGroup.annoucement);

			gameIcon.setAsyncImageUrl(gangGroup.relativeGameIconUrl);
			// Only validate == 1 shows the not-allow text; 2, 0 and any other value show
			// allow-all.
			if (gangGroup.validate == 2) {
				validateText.setText(R.string.chatplug_gang_validate_allow_all);
			} else if (gangGroup.validate == 1) {
				validateText.setText(R.string.chatplug_gang_validate_not_allow);
			} else {
				validateText.setText(R.string.chatplug_gang_validate_allow_all);
			}

		}

	}

	/**
	 * Picks the branch by view id. The save and game_item branches have no return, but resource
	 * ids are distinct, so at most one branch matches.
	 */
	@Override
	public void onClick(View v) {

		// 修改头像

		if (v.getId() == R.id.head_layout) {

			// Hands this panel's handler, together with request code 2, to the platform factory.
			DataModel.getPlatformFactory()
					.requestWithHandler(getContext(), this.handler, 2);

			ReportAgent.init(1105, PluginConstant.context);
			return;
		}

		// 修改名字

		if (v.getId() == R.id.name_layout) {
			// GangGroupAnnouceSettingDialog's constructor reads changer, and its initViews reads
			// mode, so both must be set before that dialog is built; mode 0 selects the group-name
			// editor with a 15-character limit.
			GangGroupAnnouceSettingDialog.changer = new GangGroupChanger(
					gangGroup, handler);
			GangGroupAnnouceSettingDialog.mode = 0;

			DataModel.getPlatformFactory()
					.openChat(getContext(), gangGroup.gangGroupId, null);

			ReportAgent.init(1106, PluginConstant.context);
			return;
		}

		// 修改公告

		if (v.getId() == R.id.gang__announcement_layout) {

			GangGroupAnnouceSettingDialog.changer = new GangGroupChanger(
					gangGroup, handler);
			// Mode 1 selects the announcement editor with a 50-character limit.
			GangGroupAnnouceSettingDialog.mode = 1;
			DataModel.getPlatformFactory()
					.openChat(getContext(), gangGroup.gangGroupId, null);
			ReportAgent.init(1108, PluginConstant.context);
			return;
		}

		// 保存

		if (v.getId() == R.id.gang_edit_save) {
			// Passes the group id and code 9 to inviteMembers, then closes this panel with
			// finish().
			DataModel.getPlatformFactory().inviteMembers(context, gangGroup.gangGroupId, null,
					9);
			finish();
		}

		if (v.getId() == R.id.game_item) {
			DataModel.getPlatformFactory()
					.openUrl(context, gangGroup.relativeGamePackageName);
			ReportAgent.init(1107, PluginConstant.context);

		}

		if (v.getId() == R.id.gang__validate_layout) {

			// Passes the raw validate value to the platform factory unchanged.
			DataModel.getPlatformFactory().closePageByType(context, gangGroup.validate);
			return;
		}
	}

}
