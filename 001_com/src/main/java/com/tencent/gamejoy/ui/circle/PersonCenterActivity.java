/*
 * Profile page for another user. loadData reads the uin and options from the intent, fetches the
 * user and circle info with the shared handler, and fills the title, panels and relation.
 * onUserInfoLoaded binds every panel. onNotify keeps the page in step with UserInfo and friend
 * events, and handleMessage deals with delete-related replies after the base class has had a
 * chance. The relation field selects the title-bar back listener and the event reported in
 * onResume.
 */
package com.tencent.gamejoy.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.feed.UserDynamicManager;
import com.tencent.gamejoy.business.profile.CircleInfoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.UserCircleInfo;
import com.tencent.gamejoy.ui.circle.component.BasePanel;
import com.tencent.gamejoy.ui.circle.component.PersonInfoPanel;

/**
 * 查看别人的详细资料
 * 
 */
public class PersonCenterActivity extends BasePersonCenterActivity implements View.OnClickListener, Observer {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the list visible and hides the loading view when one exists.
     */
    private void showProfileTitle() {
        listView.setVisibility(View.VISIBLE);
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void initContentView() {
        // Subscribes to UserInfo event 2 only; friend events reach onNotify through the base class
        // registration.
        EventCenter.getInstance().addUIObserver(this, "UserInfo", 2);
    }

    @Override
    public void onNotify(Event event) {
        super.onNotify(event);

        // For UserInfo 2 the first params element is the new info. It is applied only when its uin
        // matches profileUin: it updates the title text and the first panel, which must be a
        // PersonInfoPanel.
        if ("UserInfo".equals(event.source.name)) {
            switch (event.what) {
            case 2: {
                Object[] bundle = (Object[])event.params;
                BusinessUserInfo newInfo = (BusinessUserInfo)bundle[0];

                // 判断下UIN得是当前页面的
                if (newInfo.getUin() == profileUin) {
                    // 更新标题
                    if (getTitlebar() != null) {
                        TextView text = getTitlebar().getTitleTextView();

                        if (text != null)
                            text.setText(newInfo.getNickName());
                    }

                    if (panels.size() >= 1) {
                        PersonInfoPanel personInfoItem = (PersonInfoPanel)panels.get(0);

                        if (bundle.length >= 1) {
                            personInfoItem.bindData(profileUin, loginUin, newInfo);
                        }
                    }
                }
            }
                break;

            default:
                break;
            }
        }

        // Friend events map to relations: 11 gives 3, 12/14/16 give 2, and 13/15 give 1. Each
        // replaces panel 1 and updates the feed limit with flag -1 and no VIP. Events 17 and 18
        // reset the first panel.
        if ("friend".equals(event.source.name)) {
            switch (event.what) {
            case 11: {
                updateRelation(3);

                replacePanel(1, 3);

                // 更新Feed权限
                updateFeedLimit(3, -1, false);
                break;
            }
            case 12:
            case 14:
            case 16: {
                updateRelation(2);

                replacePanel(1, 2);

                // 更新Feed权限
                updateFeedLimit(2, -1, false);
                break;
            }
            case 13:
            case 15: {
                updateRelation(1);

                replacePanel(1, 1);

                // 更新Feed权限
                updateFeedLimit(1, -1, false);

                break;
            }
            case 17: {
                resetFirstPanel();
                break;
            }
            case 18: {
                resetFirstPanel();
                break;
            }
            default:
                break;
            }
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Relation 0 reports event 232 and relations 1 to 4 report 287; other values report
        // nothing.
        switch (relation) {
        case 0:
            MainLogicCtrl.statics.reportEvent(232);
            break;
        case 1:
        case 2:
        case 3:
        case 4:
            MainLogicCtrl.statics.reportEvent(287);
            break;
        default:
            break;
        }
        
    }

    /**
     * A uin of 0 only shows the invalid-uin text and fetches nothing. A relation from the
     * "RelationType_Key" extra wins over the fetched info. "From_Type_Key" sets pageSize,
     * defaulting to 10.
     */
    @Override
    protected void loadData(Event event) {
        Bundle bundle = getIntent().getExtras();

        if (bundle.containsKey("Uin_Key")) {
            profileUin = bundle.getLong("Uin_Key");
            if (profileUin == 0) {
                showEmptyText(R.string.me_wrong_invalid_uin);
            } else {
                dynamicManager = new UserDynamicManager(profileUin);
                // 获取用户详细信息
                BusinessUserInfo personInfo = MainLogicCtrl.userInfoService.getUserInfo(
                        profileUin, true, handler);

                // 获取用户所玩游戏信息
                UserCircleInfo circleInfo = CircleInfoManager.getInstance()
                        .fetchCircleInfo(handler, profileUin, "0",
                                4);

                if (bundle.containsKey("RelationType_Key")) {
                    relation = bundle.getInt("RelationType_Key");
                } else if (personInfo != null) {
                    relation = personInfo.getRelationType();
                }

                if (bundle.containsKey("From_Type_Key")) {
                    pageSize = bundle.getInt("From_Type_Key");
                } else {
                    pageSize = 10;
                }

                updateTitle(personInfo);
                
                bindUserInfo(personInfo);

                // The chosen relation is written into the info before onUserInfoLoaded reads it
                // back, so an override from the extra takes effect. Passing false skips the panel
                // rebuild.
                if (personInfo != null) {
                    personInfo.setRelationType(relation);
                    onUserInfoLoaded(personInfo, false);
                    
                    // 更新玩过的游戏列表
                    updateCircleInfo(circleInfo);
                } else {
                    // 未能获取用户信息，显示空加载界面
                    showEmptyState();

                    // Shows the second title bar, with its back button, while no profile is
                    // available.
                    titlebar2.setVisibility(View.VISIBLE);
                }

                if (actionView != null)
                    actionView
                            .updateRelation(personInfo, relation);
            }
        } else {
            showToast("无效的用户帐号");
        }
    }

    /**
     * A null info is ignored. With the flag set, the header is cleared and rebuilt from the
     * relation and the three VIP flags, and only non-null panel views are added. Every call then
     * rebinds each panel. dynamicManager must already be set, as loadData does for a nonzero uin.
     */
    @Override
    protected void onUserInfoLoaded(BusinessUserInfo businessUserInfo, boolean needRebuildActionbar) {
        if (businessUserInfo != null) {
            relation = businessUserInfo.getRelationType();

            if (needRebuildActionbar) {
                // 更新头
                updateTitle(businessUserInfo);

                // 初始化身份数据
                headerLayout.removeAllViews();
                buildPanels(relation, businessUserInfo.isVip(),
                        businessUserInfo.isBlueVip(),
                        businessUserInfo.isRedVip());
                for (int i = 0; i < panels.size(); i++) {
                    View view = ((BasePanel) panels.get(i)).getView();
                    if (view != null) {
                        headerLayout.addView(view);
                    }
                }

                // 更新Feed权限

                updateFeedLimit(relation, businessUserInfo.getFeedLimitFlag(),
                        businessUserInfo.isVip());
            }

            for (int i = 0; i < panels.size(); i++) {
                ((BasePanel) panels.get(i)).setUserType(businessUserInfo.getRelationType());
                ((BasePanel) panels.get(i)).bindData(profileUin, loginUin, businessUserInfo);
            }

            // 绑定游戏列表
            UserCircleInfo circleInfo = CircleInfoManager.getInstance()
                    .getCircleInfo(profileUin);

            // The circle info is read from the CircleInfoManager cache here rather than fetched.
            updateCircleInfo(circleInfo);

            showContent();
            
            showProfileTitle();

            if (actionView != null) {
                actionView.setOwner(businessUserInfo.getUin());
                actionView.updateRelation(businessUserInfo, relation);
            }
            
            // Hides the second title bar that loadData shows when loading fails.
            titlebar2.setVisibility(View.GONE);
            
            // 更新个性签名
            updateOutline(businessUserInfo);
           
            dynamicManager.refresh();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class sees each message first; only the codes it leaves unhandled reach this
        // switch.
        if (super.handleMessage(msg)) {
            return true;
        }

        switch (msg.what) {
        case 6176: {
            // Code 6176 shows a delete-success toast and closes the page. Codes 6177 and 6179 hide
            // the loading view and show msg.obj when it is non-empty; 6178 only hides the loading
            // view.
            UITools.showToast("删除成功！");
            finish();
            return true;
        }
        case 6177:
        case 6179: {
            hideLoading();
            String error = (String) msg.obj;
            if (!TextUtils.isEmpty(error)) {
                showToast(error);
            }
            return true;
        }
        case 6178: {
            hideLoading();
            return true;
        }
        }
        return false;
    }

    public static void start(Context context, long uin) {
        start(context, uin, "");
    }

    /**
     * A null reason is stored as "". FLAG_ACTIVITY_NEW_TASK is added when the context is not an
     * Activity, because Android needs it to start an activity from such a context.
     */
    public static void start(Context context, long uin, String reason) {
        Intent intent = new Intent(context, PersonCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("Uin_Key", uin);

        if (reason == null) {
            reason = "";
        }
        bundle.putString("AddReason_Key", reason);

        intent.putExtras(bundle);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void start(Context context, long uin,
            int fromType, String reason) {
        Intent intent = new Intent(context, PersonCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("Uin_Key", uin);
        // fromType is stored under "From_Type_Key", which loadData reads into pageSize.
        bundle.putInt("From_Type_Key", fromType);
        if (reason == null) {
            reason = "";
        }
        bundle.putString("AddReason_Key", reason);

        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A null info is ignored. Otherwise the nickname becomes the title and the title bar is
     * reconfigured from the info's own relation.
     */
    public void updateTitle(BusinessUserInfo userInfo) {
        if (userInfo != null) {
            TextView titleText = titlebar2.getTitleTextView();
            titleText.setText(userInfo.getNickName());
            onRelationUpdated(userInfo.getRelationType());
        }
    }

    /**
     * Each relation gets the back icon and its own back listener. Relations 1 to 4 hide the right
     * image, and 2 and 3 set the more-menu image while keeping it hidden. Relation 0 and the
     * default case leave the right image unchanged.
     */
    @Override
    public void onRelationUpdated(int relation) {
        // 关系变化了，更新Action Bar
        switch (relation) {
        case 0: {
            titlebar2.getLeftImageView().setImageResource(R.drawable.titlebar_button_back);
            titlebar2.getLeftLayout().setOnClickListener(new PersonCenterBackClickListener4(this));
            break;
        }
        case 1:
        case 4: {
            titlebar2.getLeftImageView().setImageResource(R.drawable.titlebar_button_back);
            titlebar2.getLeftLayout().setOnClickListener(new PersonCenterBackClickListener3(this));
            titlebar2.getRightImageView().setVisibility(View.GONE);
            break;
        }
        case 2: {
            titlebar2.getLeftImageView().setImageResource(R.drawable.titlebar_button_back);
            titlebar2.getLeftLayout().setOnClickListener(new PersonCenterBackClickListener2(this));
            titlebar2.getRightImageView().setImageResource(R.drawable.gamejoy_moremenu);
            titlebar2.getRightImageView().setVisibility(View.GONE);
            break;
        }
        case 3: {
            titlebar2.getLeftImageView().setImageResource(R.drawable.titlebar_button_back);
            titlebar2.getLeftLayout().setOnClickListener(new PersonCenterBackClickListener(this));
            titlebar2.getRightImageView().setImageResource(R.drawable.gamejoy_moremenu);
            titlebar2.getRightImageView().setVisibility(View.GONE);
            break;
        }
        default: {
            titlebar2.getLeftImageView().setImageResource(R.drawable.titlebar_button_back);
            titlebar2.getLeftLayout().setOnClickListener(new PersonCenterBackClickListener5(this));
            break;
        }
        }
    }

    /**
     * Built when the activity instance is created and holds this activity.
     */
    private FriendAllMenuActivity.MenuItemClickListener menuItemClickListener2 = new PersonCenterMenuClickListener(this);
}
