/*
 * Gang-group details panel that inflates the detail layout, fills it from a GangGroup, and picks
 * which action views are visible. That choice depends on membership, the manager flag and the int
 * returned by the host's registerLifecycleCallbacks. createView must run before bindGroup, because
 * bindGroup writes into the views that createView finds. createView also registers a
 * GangDetailsObserver, which unregisterObserver removes. onClick dispatches by comparing the
 * clicked view with the stored fields, and most branches call DataModel or its platform factory
 * and then send a ReportAgent report.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

public class GangDetailsPanel extends BaseGangPanel implements View.OnClickListener {

    private RelativeLayout rootView = null;
    private AvatarImageView ownerIcon = null;
    private TextView ageText = null;
    private TextView nameText = null;
    private TextView gameText = null;
    private TextView announcementText = null;
    private TextView gangIdText = null;
    private TextView ownerNameText = null;
    private AvatarImageView headIcon = null;
    private View clickView = null;
    private View addClickView = null;
    private View acceptClickView = null;
    private RelativeLayout backTitle = null;// 标题中的返回按钮
    private RelativeLayout titleCloseField = null;
    ImageView giftButton = null;// 礼物按钮
    private ViewGroup signView = null;
    Button signButton = null;//签到按钮
    RelativeLayout signReadyLayout = null;//已签到标识
    private ImageView levelIcon = null;

    /**
     * Set when the host returned 1000 at construction; while it is true and the user is not a
     * member, only the accept view shows.
     */
    private boolean fromAdmin = false;

    /**
     * Created with the panel; createView registers it with DataModel and unregisterObserver
     * removes it.
     */
    private GangGroupDataObserver groupObserver = new GangDetailsObserver(this);
    private FrameLayout dialogRoot = null;
    private View dialogTitle = null;

    public GangDetailsPanel(BaseGanpanelInterface panelInterface, Context context, GangGroup group, Bundle arguments) {
        super(panelInterface, context, group, arguments);

        // The return value serves here only as a mode number, and 1000 turns on fromAdmin.
        if (panelInterface.registerLifecycleCallbacks() == 1000) {
            fromAdmin = true;
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    public View createView() {
        // Inflated with no parent, so the caller decides where the returned view is attached.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.chatplug_gang_details_panel, null);

        ownerIcon = (AvatarImageView) rootView.findViewById(R.id.group_main_owner_icon);
        ownerIcon.setOnClickListener(this);
        ownerIcon.setDefaultAvatar(R.drawable.chatplug_icon_user);
        gameText = (TextView) rootView.findViewById(R.id.group_main_game);
        headIcon = (AvatarImageView) rootView.findViewById(R.id.group_main_head_icon);
        announcementText = (TextView) rootView.findViewById(R.id.group_main_annoucement);
        gangIdText = (TextView) rootView.findViewById(R.id.group_main_gang_id);
        ownerNameText = (TextView) rootView.findViewById(R.id.group_main_gang_owner);
        nameText = (TextView) rootView.findViewById(R.id.group_main_name);
        clickView = rootView.findViewById(R.id.group_main_click);
        clickView.setOnClickListener(this);
        addClickView = rootView.findViewById(R.id.group_main_add_click);
        addClickView.setOnClickListener(this);
        acceptClickView = rootView.findViewById(R.id.group_main_accept_click);
        acceptClickView.setOnClickListener(this);

        ageText = (TextView) rootView.findViewById(R.id.me_perinfo_age);
        // Hidden until bindGroupInfo finds an owner whose age it can show.
        ageText.setVisibility(View.GONE);

        giftButton = (ImageView) rootView.findViewById(R.id.group_gift_btn);
        giftButton.setOnClickListener(this);

        levelIcon = (ImageView) rootView.findViewById(R.id.group_level);
        levelIcon.setOnClickListener(this);
        

        dialogRoot = (FrameLayout) rootView.findViewById(R.id.joy_base_dialog_root);
        dialogRoot.setVisibility(View.VISIBLE);
        dialogTitle = rootView.findViewById(R.id.main_base_dialog_title);
        // #00ffffff has alpha zero, so the title bar background is fully transparent.
        dialogTitle.setBackgroundColor(Color.parseColor("#00ffffff"));
        View line = dialogTitle.findViewById(R.id.chat_plug_joy_title_view_line);
        line.setVisibility(View.GONE);

        titleCloseField = (RelativeLayout) rootView.findViewById(R.id.title_close_field);
        // Hidden by default; setupCloseButton shows it only for managers or members.
        titleCloseField.setVisibility(View.GONE);
        backTitle = (RelativeLayout) rootView.findViewById(R.id.title_back);
        View imgBtn = backTitle.findViewById(R.id.ImageButton1);
        // instanceof is also false for null, so the white back icon is applied only when the child
        // really is an ImageView.
        if (imgBtn != null && imgBtn instanceof ImageView) {
            ImageView imageView = (ImageView) imgBtn;
            imageView.setImageResource(R.drawable.chatplug_joy_back_btn_white);
        }
        backTitle.setOnClickListener(this);

        setupCloseButton(group);

        signView = (ViewGroup) rootView.findViewById(R.id.gang_sign_view_id);
        // Stays hidden unless bindGroupInfo finds that the user is a member.
        signView.setVisibility(View.GONE);
        signButton = (Button) rootView.findViewById(R.id.group_main_sign_click);
        signReadyLayout = (RelativeLayout) rootView.findViewById(R.id.gang_sign_ready_rl);
        
        // The views are filled before the observer is registered.
        bindGroupInfo(group);

        // 注册观察者
        DataModel.getInstance(context).registerObserver(groupObserver);

        return rootView;
    }

    /**
     * Does nothing for a null group. For a manager or member it rebuilds the title close field
     * with one more-menu icon whose click goes to GangDetailsMenuListener; otherwise it hides the
     * field.
     */
    private void setupCloseButton(GangGroup group) {
        if (group != null) {
            if ((!group.isManager()) && (!group.isContainSelf())) {
                titleCloseField.setVisibility(View.GONE);
            } else {
                ImageView closeImg = new ImageView(context);
                closeImg.setBackgroundResource(R.drawable.chatplug_title_field_bg_nocorners);
                // This second call replaces the background set on the line above, so only the
                // click selector takes effect.
                closeImg.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
                closeImg.setImageResource(R.drawable.more_gamejoy);

                // -2 is LayoutParams.WRAP_CONTENT for width and height; the right margin equals
                // the close-field width dimension.
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(-2, -2);
                ll.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.chatplug_close_field_width), 0);

                closeImg.setLayoutParams(ll);
                // This method runs once from createView and again from bindGroupInfo, so clearing
                // first keeps a single icon instead of adding one per call.
                titleCloseField.removeAllViews();
                titleCloseField.addView(closeImg);
                titleCloseField.setVisibility(View.VISIBLE);
                titleCloseField.setOnClickListener(new GangDetailsMenuListener(this, group));
            }
        }
    }

    /**
     * Fills the views from the group and sets which actions are visible; a null group leaves
     * everything as it was.
     */
    private void bindGroupInfo(GangGroup group) {
        if (group != null) {
            nameText.setText(group.groupName);
            gangIdText.setText("ID  " + group.gangGroupId);
            UtilTool.setGroupLevelIcon(levelIcon, group.mLevel);

            // Owner name, age and avatar change only when an owner exists; otherwise the earlier
            // values remain.
            if (group.owner != null) {
                ownerNameText.setText(group.owner.getNickName());
                ageText.setVisibility(View.VISIBLE);
                ageText.setText(group.owner.age + "");

                // Sex 0 gets the boy styling; any other value gets the girl styling.
                if (group.owner.sex == 0) {
                    ageText.setBackgroundResource(R.drawable.chatplug_boy_bg);
                    Drawable boy = context.getResources().getDrawable(R.drawable.chatplug_boy);
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // the intrinsic size first or the icon would have no size.
                    boy.setBounds(0, 0, boy.getIntrinsicWidth(), boy.getIntrinsicHeight());
                    ageText.setCompoundDrawables(boy, null, null, null);
                } else {
                    ageText.setBackgroundResource(R.drawable.chatplug_girl_bg);
                    Drawable girl = context.getResources().getDrawable(R.drawable.chatplug_girl);
                    girl.setBounds(0, 0, girl.getIntrinsicWidth(), girl.getIntrinsicHeight());
                    ageText.setCompoundDrawables(girl, null, null, null);
                }

                // An empty icon URL leaves the current avatar in place, which at first is the
                // default set in createView.
                if (!TextUtils.isEmpty(group.owner.iconUrl)) {
                    ownerIcon.setAsyncImageUrl(group.owner.iconUrl);
                }
            }
            if (TextUtils.isEmpty(group.relativeGame)) {
                gameText.setText(R.string.chatplug_gang_group_game_exit);
            } else {
                gameText.setText(group.relativeGame);
            }
            headIcon.setAsyncImageUrl(group.headUrl);
            headIcon.setOnClickListener(this);
            // With no announcement, managers and guests see different default texts.
            if (TextUtils.isEmpty(group.annoucement)) {
                if (group.isManager()) {
                    announcementText.setText(R.string.chatplug_gang_announcement_default);
                } else {
                    announcementText.setText(R.string.chatplug_gang_announcement_guest_default);
                }
            } else {
                announcementText.setText(group.annoucement);
            }
            
            // Reset before the membership check so that a sign view shown by an earlier bind does
            // not stay visible for a non-member.
            signView.setVisibility(View.GONE);
            if (group.isContainSelf()) {
                clickView.setVisibility(View.VISIBLE);
                addClickView.setVisibility(View.GONE);
                acceptClickView.setVisibility(View.GONE);
                //only show sign view for joined group
                signView.setVisibility(View.VISIBLE);
                // Once the user has signed in today, the button is hidden and the signed marker
                // shown; the click listener is attached only when the button is visible.
                if(group.mHasSignedInToday) {
                    signButton.setVisibility(View.GONE);
                    signReadyLayout.setVisibility(View.VISIBLE);
                }else {
                    signButton.setVisibility(View.VISIBLE);
                    signButton.setOnClickListener(this);
                    signReadyLayout.setVisibility(View.GONE);
                }
            }else {
                // Non-member order: fromAdmin comes first, then host value 1001 shows the open
                // view, and 1002 or any other value shows the add view.
                if (fromAdmin) {
                    clickView.setVisibility(View.GONE);
                    addClickView.setVisibility(View.GONE);
                    acceptClickView.setVisibility(View.VISIBLE);

                } else if (panelInterface.registerLifecycleCallbacks() == 1001) {
                    clickView.setVisibility(View.VISIBLE);
                    addClickView.setVisibility(View.GONE);
                    acceptClickView.setVisibility(View.GONE);

                } else if (panelInterface.registerLifecycleCallbacks() == 1002) {
                    // isContainSelf is already false in this outer branch, so this check always
                    // takes the add-view case.
                    if (!group.isContainSelf()) {
                        clickView.setVisibility(View.GONE);
                        addClickView.setVisibility(View.VISIBLE);
                        acceptClickView.setVisibility(View.GONE);
                    }else {
                        clickView.setVisibility(View.VISIBLE);
                        addClickView.setVisibility(View.GONE);
                        acceptClickView.setVisibility(View.GONE);
                    }
                } else {
                    clickView.setVisibility(View.GONE);
                    addClickView.setVisibility(View.VISIBLE);
                    acceptClickView.setVisibility(View.GONE);
                }
            }

            // Checked again here because membership or manager status may differ from what
            // createView saw.
            setupCloseButton(group);
        }

    }

    /**
     * Ignores null. Otherwise it stores the group and clears fromAdmin once the user is a member,
     * so later binds never return to the accept view. It then refreshes every view and calls
     * setGangGroupPrivilege with the group id and fixed numbers.
     */
    @Override
    public void bindGroup(GangGroup group) {
        if (group != null) {
            this.group = group;
            if (group.isContainSelf()) {
                fromAdmin = false;
            }
            bindGroupInfo(group);
			DataModel.getInstance(context).
				setGangGroupPrivilege(0, 
						1, 
						group.gangGroupId, 
						2,
						0);
        }
    }

    /**
     * Each branch matches one stored view; a reporting branch calls ReportAgent.init with a
     * numeric id, then reportNewDopAction with a two-digit action code and the fixed values 1,
     * "200" and an empty string.
     */
    @Override
    public void onClick(View v) {
        if (v == acceptClickView) {
            long verifyId = 0;
            int verifyType = 0;
            // Nothing is sent without arguments; Bundle getters return 0 for missing keys, so
            // absent keys send id 0 and type 0.
            if (arguments != null) {
                verifyId = arguments.getLong("groupVerifyInfoId");
                verifyType = arguments.getInt("verifyType");

                DataModel.getInstance(context).handleGangVerify(panelInterface.getGroupId(), verifyId, verifyType);
            }
        } else if (v == clickView) {
            // Opens the named float for the host's group id in mode 2 with the host's float panel,
            // then reports action 07.
            DataModel.getPlatformFactory().openNamedFloat(String.valueOf( panelInterface.getGroupId()), context, 2, panelInterface.getFloatPanel());

            ReportAgent.init(1112, PluginConstant.context);
            ReportAgent.reportNewDopAction(panelInterface.getReportModule(),panelInterface.getReportPage(), "07",1,"200","");
        } else if (v == addClickView) {
            // Shows a waiting indicator before asking updateGangGroup for the host's group id with
            // isForce false, an empty remark and 1000.
            DataModel.getPlatformFactory().openWithFlag(context, "正在发送请求，请稍候", "", true);
            DataModel.getInstance(context).updateGangGroup(panelInterface.getGroupId(), // gangGroupId
                    false, // isForce
                    "", 1000);// requestRemark

            ReportAgent.init(1154, PluginConstant.context);
            ReportAgent.reportNewDopAction(panelInterface.getReportModule(),panelInterface.getReportPage(), "06",1,"200","");
        } else if (v == headIcon) {
            if (group != null) {
                // Passes the group's head URL to closeWithExtras with no extras; the click does
                // nothing when no group is bound.
                DataModel.getPlatformFactory().closeWithExtras(context, group.headUrl, (Bundle) null);
                ReportAgent.init(1109, PluginConstant.context);
                ReportAgent.reportNewDopAction(panelInterface.getReportModule(),panelInterface.getReportPage(), "03",1,"200","");
            }
        } else if (v == backTitle) {

            if (panelInterface != null) {
                panelInterface.close();

            }

        } else if (v == ownerIcon) { // 查看群主信息
            if (group != null && group.owner != null) {
                // Passes the owner's uin to setGroupMuted; the click needs both a group and an
                // owner, or it does nothing.
                DataModel.getPlatformFactory().setGroupMuted(group.owner.uin, true, context);
                ReportAgent.init(1205, PluginConstant.context);
                ReportAgent.reportNewDopAction(panelInterface.getReportModule(),panelInterface.getReportPage(), "08",1,"200","");
            }

        } else if (v == giftButton) {
            openGiftPage();
            ReportAgent.init(1190, PluginConstant.context);
            ReportAgent.reportNewDopAction(panelInterface.getReportModule(),panelInterface.getReportPage(), "09",1,"200","");
        } else if (v == levelIcon) {
			if (group != null) {
				UtilTool.openGroupLevelPage(context, group.gangGroupId);
				ReportAgent.init(1169,
						PluginConstant.context);
				ReportAgent.reportNewDopAction(panelInterface.getReportModule(),
						panelInterface.getReportPage(),
						"04", 1, "200", "");

			}
		} else if (v == signButton) {
			// Passes the host's group id to kickGangMember; this button gets a listener only while
			// the user has not signed in today.
			DataModel.getInstance(context).kickGangMember(panelInterface.getGroupId());
			ReportAgent.init(1191,
					PluginConstant.context);
			ReportAgent.reportNewDopAction(panelInterface.getReportModule(),
					 panelInterface.getReportPage(),
					"05", 1, "200", "");
		} 

    }

    /**
     * Takes the gift page URL from the string getVersionName returns, using a fixed page when that
     * string is empty. It appends groupid=<gangGroupId> through UtilTool.appendUrlParam and opens
     * the result. Any exception is caught and printed, so a failed open does not escape the click
     * handler.
     */
    private void openGiftPage() {
        try {
            if (group != null) {
                String giftUrl = DataModel.getPlatformFactory().getVersionName(context);
                LogUtil.i("GangDetailsPanel", "giftUrl = " + giftUrl);
                if (TextUtils.isEmpty(giftUrl)) {
                    giftUrl = "http://games.example/gift/groupgift.shtml";
                }
                String field = "groupid=" + group.gangGroupId;
                String url = UtilTool.appendUrlParam(field, giftUrl);

                DataModel.getPlatformFactory().openWithExtras(context, url, (Bundle) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the observer that createView registered.
     */
    @Override
    public void unregisterObserver() {

        if (groupObserver != null) {
            DataModel.getInstance(context).unregisterObserver(groupObserver);
        }

    }
}
