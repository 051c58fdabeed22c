/*
 * Base screen for a user profile page: a pull-to-refresh list whose header stacks a row of panels
 * above the user's dynamics feed. onCreate sets up the list, and loadData then reads the logged-in
 * user's info, builds the panels through bindUserInfo and asks for fresh data. Server replies come
 * back through handleMessage, and dynamics arrive as events through onNotify. The panels list is
 * shared state reached by index (0 is the info panel, 2 the circle panel), and its order must
 * match the child views of headerLayout so that replacePanel swaps the right pair. Subclasses
 * supply initContentView and onRelationUpdated.
 */
package com.tencent.gamejoy.ui.circle;

import TelreZo.TUserDynamic;

import BelbeRa.TBodyGetMyGroupListRsp;
import BelbeRa.TGroupBriefInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.feed.UserDynamicManager;
import com.tencent.gamejoy.business.profile.CircleInfoManager;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.picture.UploadPicStatusInfo;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.FriendCommTypeInfo;
import com.tencent.gamejoy.model.profile.OutlineCount;
import com.tencent.gamejoy.model.profile.UserCircleInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.adapter.PersonDynamicAdapter;
import com.tencent.gamejoy.ui.circle.component.BasePanel;
import com.tencent.gamejoy.ui.circle.component.FeedLimitPanel;
import com.tencent.gamejoy.ui.circle.component.HorizontalMenuPanel;
import com.tencent.gamejoy.ui.circle.component.NewDynamicMarkPanel;
import com.tencent.gamejoy.ui.circle.component.PersonCenterActionView;
import com.tencent.gamejoy.ui.circle.component.PersonInfoPanel;
import com.tencent.gamejoy.ui.circle.component.PersonInfoPicPanel;
import com.tencent.gamejoy.ui.circle.component.QuanZiPanel;
import com.tencent.gamejoy.ui.circle.component.RecentPlayPanel;
import com.tencent.gamejoy.ui.circle.component.RecentVisitorPanel;
import com.tencent.gamejoy.ui.feed.ProfileFeedListUILogic;
import com.tencent.gamejoy.ui.feed.common.component.FeedView;
import com.tencent.gamejoy.ui.global.activity.UploadPhotoCropActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.ui.login.LoginActivity;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

import java.io.File;
import java.util.ArrayList;

public abstract class BasePersonCenterActivity extends TActivity implements android.os.Handler.Callback, View.OnClickListener,
        Observer, FeedView.OnFeedElementClickListener {
    public int pageSize = 10;
    /** 头部面板集合 */
    ArrayList panels = new ArrayList();
    /** 标题栏 */
    QQGameTitlebar titlebar2 = null;
    /** 列表头布局 */
    LinearLayout headerLayout = null;
    LinearLayout extraLayout = null;
    /** 动态listview adapter */
    PersonDynamicAdapter dynamicAdapter = null;
    /** 个人中心动态管理器 */
    UserDynamicManager dynamicManager = null;
    /** 列表adapter */
    HeaderAdapter headerAdapter = null;
    /** 错误界面 */
    protected QQGameEmptyView emptyView = null;
    /** 列表 */
    QQGamePullToRefreshListView listView;
    /** 加载中界面 */
    View loadingView;
    /** 内容区域 */
    protected RelativeLayout frameLayout = null;
    /** 内容加载失败标志 */
    protected boolean loadFailed = false;
    /**
     * Created in onCreate with this activity as its callback, so every reply posted to it is
     * dispatched by handleMessage; it must exist before loadData passes it to the services.
     */
    protected Handler handler = null;
    /** 当前页面关系 */
    protected int relation;
    /** 关系类型值 */
    protected int relationType = 0;
    /** 加好友着陆页来源  */
    protected String addReason = "";

    /** 动态区域提示面板 */
    NewDynamicMarkPanel newDynamicMarkPanel = null;

    /** 加好友操作按钮区域 */
    protected PersonCenterActionView actionView = null;

    /** 登录或注册流程 */
    private Button loginGuideButton = null;

    private View detailView = null;

    /** 当前页面是否处于暂停状态 */
    protected boolean paused = false;

    /** 好友菜单点击监听 */
    private FriendAllMenuActivity.MenuItemClickListener menuItemClickListener = new MenuItemClickListenerImpl(
            this);

    /** 进入个人中心的来源（From_Type_Key） */
    public int sourceType;

    /** 当前登陆的uin */
    long loginUin;

    /** 正在显示的profile所有者的uin */
    long profileUin;

    /** 活动流UI逻辑 */
    ProfileFeedListUILogic feedListLogic;

    /**
     * 请求userinfo结果回来后，展现panel
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (isFinishing()) {
            return false; // Activity处于finish时忽略服务器返回的数据
        }

        // This is the Handler.Callback result: true marks the message as consumed, and false lets
        // the Handler's own handleMessage run as well.
        boolean hasHandled = true;

        switch (msg.what) {
            case 5319: // 用户信息返回
                RLog.debug("DevUserA", "MSG_GET_USER_INFO_V2");
                // A user-info reply goes through the same path as the cached load in loadData;
                // onUserInfoLoaded builds the panels only if none exist yet.
                onUserInfoLoaded((BusinessUserInfo) msg.obj, true);
                break;

            case 1320: // 我的群组列表返回
                TBodyGetMyGroupListRsp rsp = (TBodyGetMyGroupListRsp) msg.obj;
                // A null response returns false before any panel or cache is touched.
                if (rsp == null) {
                    return false;
                }
                UserCircleInfo circleInfo = new UserCircleInfo();
                // Created groups come first, then joined groups, in response order; a null list on
                // either side is skipped, so an empty response still yields an empty, non-null
                // group list.
                ArrayList<GangGroup> myGroups = new ArrayList<GangGroup>();
                if (rsp.createdGroups != null) {
                    for (TGroupBriefInfo g : rsp.createdGroups) {
                        GangGroup gangGroup = new GangGroup(g);
                        myGroups.add(gangGroup);
                    }
                }
                if (rsp.joinedGroups != null) {
                    for (TGroupBriefInfo g : rsp.joinedGroups) {
                        GangGroup gangGroup = new GangGroup(g);
                        myGroups.add(gangGroup);
                    }
                }
                circleInfo.groupInfo = myGroups;
                // The uin is the profile on screen, not a value from the response.
                circleInfo.uin = profileUin;
                // The panel is updated before the result is cached; updateCircleInfo does nothing
                // until at least three panels exist.
                updateCircleInfo(circleInfo);
                CircleInfoManager.getInstance().saveCircleInfo(circleInfo);
                // Returns false even though the reply was processed here.
                hasHandled = false;
                break;

            case 1321:
                hasHandled = false;
                break;

            case 900:
            case 2200:
            case 5320: // 请求失败
                // All three failure codes share one handler, which reads the error code from
                // msg.arg1.
                handleRequestError(msg);
                break;

            default:
                hasHandled = false;
                break;
        }
        return hasHandled;
    }

    protected void handleRequestError(Message msg) {
        // loadFailed is true only after showEmptyState ran because no cached info existed; in that
        // case the loading view is replaced by the error text, otherwise the content stays and
        // only the toast shows.
        if (hasLoadError()) {
            showEmptyText(R.string.me_wrong_invalid_net_check);
        }
        showToast("网络数据异常");
        RLog.debug("DevUserA", "request userinfo failed errcode" + msg.arg1);
    }

    /**
     * Called from onCreate after the layout and list view are set up and before any data is
     * loaded.
     */
    protected abstract void initContentView();

    /**
     * 加好友方式影响显示样式 
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // If AddReason_Key is absent or holds null, addReason keeps its empty-string default.
        if (intent != null && intent.getExtras() != null
                && getIntent().getExtras().containsKey("AddReason_Key")) {
            addReason = getIntent().getExtras().getString("AddReason_Key");
            if (addReason == null) {
                addReason = "";
            }
        }
        handler = new Handler(this);
        // A missing intent or a missing From_Type_Key both give source type 0.
        sourceType = intent != null ? intent.getIntExtra("From_Type_Key", 0) : 0;
        loadFailed = false;

        // 当前登陆的uin
        loginUin = MainLogicCtrl.sybLoginManager.getUin();
        // 默认显示的是自己的profile的uin
        profileUin = loginUin;

        // The layout must be set before onInviteDismissed, which looks up the list, empty view and
        // action view in it.
        setContentView(R.layout.mycircle);
        onInviteDismissed();

        initContentView();

        // The page hears its dynamics before it asks for them, so an early answer is not lost.
        EventCenter.getInstance().addUIObserver(this, "UserDynamic", 1, 2);
        // A uin of 0 means nobody is logged in, so nothing is loaded and the panels stay unbuilt.
        if (loginUin != 0l) {
            loadData(null);
        }

        // The onNotify shown here acts only on the "UserDynamic" source, so these friend events
        // pass through it untouched.
        EventCenter.getInstance().addUIObserver(this, "friend", 11);
        EventCenter.getInstance().addUIObserver(this, "friend", 12);
        EventCenter.getInstance().addUIObserver(this, "friend", 13);
        EventCenter.getInstance().addUIObserver(this, "friend", 14);
        EventCenter.getInstance().addUIObserver(this, "friend", 15);
        EventCenter.getInstance().addUIObserver(this, "friend", 16);
        EventCenter.getInstance().addUIObserver(this, "friend", 17);
        EventCenter.getInstance().addUIObserver(this, "friend", 18);
    }

    /**
     * 构建各个panel类
     */
    protected void buildPanels(int relation, boolean isVip, boolean isBlueVip, boolean isRedVip) {

        // Only the list is cleared; bindUserInfo removes the old header views itself before
        // calling this.
        panels.clear();

        BasePanel panel = null;
        // On one's own profile the relation argument is forced to 0, whatever the user info said.
        if (profileUin == loginUin) {
            relation = 0;
        }

        // Order fixes the indices used elsewhere: 0 info, 1 menu, 2 circle, 3 recent play, then
        // the visitor panel on one's own profile, and the mark panel last. For example, one's own
        // page has six panels with the mark panel at index 5, while another user's page has five
        // with it at index 4.
        panel = new PersonInfoPanel(this, profileUin, relation);
        panels.add(panel);

        panel = new HorizontalMenuPanel(this, profileUin, relation);
        panels.add(panel);

        panel = new QuanZiPanel(this, profileUin, relation);
        panels.add(panel);
        panel = new RecentPlayPanel(this, profileUin, relation);

        panels.add(panel);

        if (profileUin == loginUin) {
            panel = new RecentVisitorPanel(this, profileUin, relation);
            panels.add(panel);
        }

        // Kept in a field as well so onDynamicsLoaded can change its text.
        newDynamicMarkPanel = new NewDynamicMarkPanel(this, profileUin, relation);
        panels.add(newDynamicMarkPanel);
    }

    /**
     * 实例化并设置标题栏对象
     */
    @Override
    protected void ensureTitlebar() {
        super.ensureTitlebar();
        titlebar2 = getTitlebar();
        titlebar2.getLeftImageView().setImageResource(R.drawable.titlebar_button_back);
        // Taps on the left area reach onClick as bar_left_layout, which goes back.
        titlebar2.getLeftLayout().setOnClickListener(this);
        titlebar2.getLogoImageView().setVisibility(View.INVISIBLE);
        titlebar2.getTitleTextView().setVisibility(View.VISIBLE);
        titlebar2.getRightImageView().setVisibility(View.GONE);
        // The title bar starts hidden; loadData shows it only when no user info could be read.
        titlebar2.setVisibility(View.GONE);
    }

    protected void onInviteDismissed() {
        // Despite its name, this method wires up the list and the fixed views of the layout.
        listView = (QQGamePullToRefreshListView) findViewById(R.id.me_container);
        listView.setPullAnimationEnabled(false);
        listView.setEmptyEnabled(true);
        listView.setPullToRefreshEnabled(false); // 不允许下拉刷新
        listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));
        listView.setShowViewWhilePull(false);
        listView.setShowViewWhileRefreshing(false);
        // Load-more starts off; onDynamicsLoaded turns it on when a reply reports more pages.
        listView.setLoadMoreEnabled(false);// 禁止上拉加载更多
        // loadMoreListener is a field initialised when the activity is constructed, so it is
        // already set when onCreate gets here.
        listView.setOnLoadMoreListener(loadMoreListener);

        listView.getRefreshableView()
                .setOnItemClickListener(new PersonCenterItemClickListener(this));

        // bindUserInfo later wraps this adapter in a HeaderAdapter so the panels sit above the
        // dynamics.
        dynamicAdapter = new PersonDynamicAdapter(this);

        emptyView = (QQGameEmptyView) findViewById(R.id.me_empty_view);
        frameLayout = (RelativeLayout) findViewById(R.id.me_frame);
        actionView = (PersonCenterActionView) findViewById(R.id.me_action_view);
        // Hidden until something else makes it visible.
        actionView.setVisibility(View.GONE);

    }

    /**
     * 自己的主页上，图片面板处于编辑状态时退出编辑状态
     */
    public void refreshPicPanelIfNeeded() {
        // Acts only on a relation of 0 with more than two panels, and only if the panel at index 1
        // is a PersonInfoPicPanel that is in edit mode.
        if (relation == 0) {
            if (panels.size() > 2) {
                BasePanel panel = (BasePanel) panels.get(1);
                if (panel != null && panel instanceof PersonInfoPicPanel) {

                    PersonInfoPicPanel picPanel = (PersonInfoPicPanel) panel;
                    if (picPanel.isInEditMode()) {
                        picPanel.exitEditMode();
                    }

                }
            }
        }
    }

    protected void bindUserInfo(BusinessUserInfo userInfo) {

        // The header layout is created once and reused on later calls, with 2dp of bottom padding.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(this, null);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setBackgroundResource(R.color.white);
            headerLayout
                    .setPadding(0,
                            0,
                            0,
                            Tools.getPixFromDip(2, this));
        }

        // A new HeaderAdapter is built on each call and replaces the list's adapter, with the
        // header before the dynamics rows.
        headerAdapter = new HeaderAdapter(dynamicAdapter);
        headerAdapter.addHeader(headerLayout);

        // Cached dynamics are shown at once; dynamicManager must already be set, which loadData
        // does before calling here.
        dynamicAdapter.setDatas(dynamicManager.getCachedDynamics());

        listView.getRefreshableView().setAdapter(headerAdapter);

        // With null info the adapter and cached dynamics are still installed, but no panels are
        // built.
        if (userInfo != null) {
            if (actionView != null) {
                actionView.setOwner(userInfo.getUin());
            }
            // Removing every view before rebuilding keeps header child indices in step with panel
            // indices; a panel whose view is null adds nothing to the header.
            headerLayout.removeAllViews();

            buildPanels(userInfo.getRelationType(),
                    userInfo.isVip(),
                    userInfo.isBlueVip(),
                    userInfo.isRedVip());
            for (int i = 0; i < panels.size(); ++i) {
                BasePanel panel = (BasePanel) panels.get(i);
                View view = panel.getView();
                if (view != null) {
                    headerLayout.addView(view);
                }
            }

            headerAdapter.notifyDataSetChanged();
            updateOutline(userInfo);
            // Asks for fresh dynamics; results come back as "UserDynamic" events handled in
            // onNotify.
            dynamicManager.refresh();
            // Hidden again here, after loadData may have shown it for the no-info case.
            titlebar2.setVisibility(View.GONE);
        }
    }

    private void showProfileTitle() {
        // The title text is set even while the title bar is hidden.
        listView.setVisibility(View.VISIBLE);
        titlebar2.getTitleTextView().setText("个人资料");
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (feedListLogic != null) {
            feedListLogic.onResume();
        }

        // Unlike refreshPicPanelIfNeeded, this exits edit mode without checking the relation or
        // whether edit mode is on.
        if (panels.size() > 2) {
            BasePanel panel = (BasePanel) panels.get(1);
            if (panel != null && panel instanceof PersonInfoPicPanel) {
                PersonInfoPicPanel picPanel = (PersonInfoPicPanel) panel;
                picPanel.exitEditMode();
            }
        }

        MainLogicCtrl.statics.reportEvent(346);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (feedListLogic != null) {
            feedListLogic.onDestroy();
        }

        // Drops every observer registration made in onCreate in one call.
        EventCenter.getInstance().removeObserver(this);
    }

    protected void loadData(Event event) {
        // The login uin is read again so a login after onCreate is picked up, and the page is
        // always reset to the user's own profile.
        loginUin = MainLogicCtrl.sybLoginManager.getUin();

        profileUin = loginUin;

        // A fresh manager is made for each load and bound to the current profile uin.
        dynamicManager = new UserDynamicManager(profileUin);

        // The returned value is used at once; a reply posted to handler arrives later in
        // handleMessage as 5319.
        BusinessUserInfo information = MainLogicCtrl.userInfoService.getUserInfo(profileUin, true, handler);

        // The cached circle info returned here is applied below; a reply posted to handler arrives
        // as 1320.
        UserCircleInfo circleInfo = CircleInfoManager.getInstance().fetchCircleInfo(handler, profileUin, "0", 0x4);
        if (information != null) {
            // The page shows the user's own profile, so the relation is set to 0 before binding.
            information.setRelationType(0);
        }
        bindUserInfo(information); // 先绑定数据，保证动态数据可以再下载

        if (information != null) {
            // bindUserInfo has just built the panels, so onUserInfoLoaded only binds data to them
            // and does not rebuild.
            onUserInfoLoaded(information, false);
            // Must come after the panels exist, since updateCircleInfo needs the circle panel at
            // index 2.
            updateCircleInfo(circleInfo);
        } else {
            // With no cached info the page shows loading and sets loadFailed, so a later error
            // reply shows the error text.
            showEmptyState();
            titlebar2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Despite its name, this hides the empty view and content area and shows loading instead.
     */
    protected void showEmptyState() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        showLoading();

        loadFailed = true;
    }

    /**
     * 是否个人中心数据加载失败
     */
    protected boolean hasLoadError() {
        return loadFailed;
    }

    /**
     * 用户信息获取到后回调
     * 
     * @param userInfo
     */
    protected void onUserInfoLoaded(BusinessUserInfo userInfo,
            boolean fromCacheOrNetWork) {
        // Null info is ignored and the screen state stays as it is.
        if (userInfo != null) {
            relationType = userInfo.getRelationType();
            relation = relationType; //设置页面关系
            // Panels are built only on the first call; later calls rebind the new info onto the
            // existing panels.
            if (panels.size() == 0) {
                bindUserInfo(userInfo);
            }
            for (int i = 0; i < panels.size(); ++i) {
                ((BasePanel) panels.get(i)).setUserType(userInfo.getRelationType());
                ((BasePanel) panels.get(i)).bindData(profileUin, loginUin, userInfo);
            }
            updateOutline(userInfo);

            // showContent clears loadFailed, so later request errors only show a toast.
            showContent();
            showProfileTitle();

        }
    }

    /**
     * 动作处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_actionbtn:
                onActionClick(v);
                break;
            case R.id.person_add_friends:
                // Only acts when the first panel is a PersonInfoPanel, which buildPanels puts at
                // index 0.
                if (panels != null) {
                    if (panels.size() > 0 && panels.get(0) != null
                            && panels.get(0) instanceof PersonInfoPanel) {
                        PersonInfoPanel panel = (PersonInfoPanel) panels.get(0);
                        panel.refreshData();
                    }
                }
                break;
            case R.id.bar_left_layout:
                onBackPressed();
                break;
            case R.id.bar_right_layout:
                notifyUIEvent();
                break;
            case R.id.login_guide_btn:
                openLoginPage();
                break;
            default:
                break;
        }
    }

    protected void onActionClick(View v) {
        if (v != null) {
            FriendCommTypeInfo commType = (FriendCommTypeInfo) v.getTag();
            if (commType == null) {
                return;
            }
        }
    }

    private void openLoginPage() {
        LoginActivity.startLogin(this);
    }

    /**
     * 通过relation参数确定更新哪个Panel
     * 
     * @param relation 面板位置
     * @param type 新的关系类型
     */
    public void replacePanel(int relation, int type) {
        // The index must name an existing panel and the header must exist, because the header view
        // at the same index is swapped too.
        if (panels != null && relation < panels.size() && headerLayout != null) {
            BasePanel panel = null;
            switch (relation) {
                case 0:
                    panel = new PersonInfoPanel(this, profileUin, type);
                    break;
                // Index 1 is never replaced. Index 2 gets a QuanZiPanel and index 3 a RecentPlayPanel,
                // and any other value leaves panel null, so nothing changes.
                case 1:
                    return;
                case 2:
                    panel = new QuanZiPanel(this, profileUin, type);
                    break;
                case 3:
                    panel = new RecentPlayPanel(this, profileUin, type);
                    break;
                // Index 4 gets a FeedLimitPanel and index 5 a PersonInfoPicPanel.
                case 4:
                    panel = new FeedLimitPanel(this, profileUin, type);
                    break;
                case 5:
                    panel = new PersonInfoPicPanel(this, profileUin, type);
                    break;
                default:
                    break;
            }

            if (panel != null) {
                // Removing and then inserting at the same index keeps the list size and the order
                // of the other panels. For example, replacePanel(2, 1) puts a new QuanZiPanel at
                // index 2 and then calls updateRelation(1) on every panel.
                panels.remove(relation);
                panels.add(relation, panel);

                headerLayout.removeViewAt(relation);
                headerLayout.addView(panel.getView(), relation);

                // 每次增加view时，都要更新关系，否则，关系不对。
                updateRelation(type);
            }
        }
    }

    /**
     * 按关系和活动流权限决定是否刷新活动流
     * 
     * @param relation 当前页面的关系
     * @param permission 活动流的可见性
     * @param isVip 是否VIP
     */
    protected void loadFeedPage(int relation, int permission, boolean isVip) {
        // The test reads the field this.relation, not the parameter. If this.relation is 2, the
        // middle clause is always true, so a non-VIP page with feedListLogic set refreshes. If
        // this.relation is 1, nothing happens.
        if (!isVip && (this.relation != 1 && this.relation != 4 || permission != 1)
                && this.relation == 2 && feedListLogic != null) {
            feedListLogic.onPullDownToRefresh((PullToRefreshBase) null);
        }

    }

    protected void updateFeedLimit(int relation, int permission, boolean isVip) {
        // Acts only when the relation changes. A negative permission is read from the cached user
        // info, which may also turn isVip on and so skip the refresh.
        if (this.relationType != relation) {
            if (permission < 0) {// 未指定权限时从用户信息中读取
                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(profileUin, false, null);
                if (userInfo != null) {
                    permission = userInfo.getFeedLimitFlag();
                    isVip = userInfo.isVip();
                }
            }
            this.relationType = relation;
            if (!isVip) {
                loadFeedPage(relation, permission, isVip);
            }
        }
        // headerAdapter must already exist, which bindUserInfo ensures.
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * 更新好友关系
     * 
     * @param relation 新的关系类型
     */
    public void updateRelation(int relation) {
        // Panels get the new state first, then the field and the subclass hook; the cached info is
        // saved with the relation so later reads agree.
        for (BasePanel panel : (ArrayList<BasePanel>) panels) {
            panel.updateState(relation);
        }
        this.relation = relation;
        onRelationUpdated(relation);
        BusinessUserInfo info = MainLogicCtrl.userInfoService.getCachedUserInfo(profileUin);
        if (info != null) {
            info.setRelationType(relation);
            MainLogicCtrl.userInfoService.saveUserInfo(info);
        }
        if (actionView != null) {
            // info may be null here when nothing is cached for this uin.
            actionView.updateRelation(info, this.relation);
        }
    }

    /**
     * 关系更新后回调
     * @param relation 当前好友关系
     */
    public abstract void onRelationUpdated(int relation);

    public ArrayList getPanels() {
        return panels;
    }

    public void resetFirstPanel() {
        // Resets the first panel and the action view to relation 0 without changing the relation
        // field.
        if (panels != null && panels.size() > 0) {
            ((BasePanel) panels.get(0)).updateState(0);
        }
        if (actionView != null) {
            BusinessUserInfo info = MainLogicCtrl.userInfoService.getUserInfo(profileUin, false, null);
            actionView.updateRelation(info, 0);
        }
    }

    /**
     * 显示出错的提示
     */
    protected void showEmptyMessage(String msg) {
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        hideLoading();
        if (emptyView != null) {
            emptyView.setMessage(msg);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void showEmptyText(int msgId) {
        showEmptyMessage(getString(msgId));
    }

    protected void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        hideLoading();
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
        loadFailed = false;
    }

    /**
     * Forwards load-more requests to PersonCenterLoadMoreListener, which holds this activity.
     */
    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new PersonCenterLoadMoreListener(
            this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // feedListLogic gets the first chance at the result; the switch below runs whether or not
        // it consumed it.
        if (feedListLogic == null || !feedListLogic.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        RLog.debug("DevUserB", "onActivityResult" + requestCode + " " + resultCode + " data:"
                + data);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Needs at least one panel to hand the result to.
                    if (panels.size() >= 1) {
                        int fromWhere = 0;
                        if (data != null) {
                            fromWhere = data.getIntExtra("FROM_WHERE", 0);
                        }

                        // fromWhere is 0 unless data carries FROM_WHERE, so data is non-null
                        // whenever this branch runs.
                        if (fromWhere == 1000) {
                            DLog.debug("", "UPLOAD_PIC");
                            UploadPicStatusInfo uploadInfo = data
                                    .getParcelableExtra("upload_rsp_data");
                            // Uploaded pictures go only to a PersonInfoPicPanel at index 1, and
                            // only when more than two panels exist.
                            if (panels.size() > 2) {

                                BasePanel panel = (BasePanel) panels.get(1);
                                if (panel != null && panel instanceof PersonInfoPicPanel) {
                                    PersonInfoPicPanel picPanel = (PersonInfoPicPanel) panel;
                                    picPanel.addUploadedPic(uploadInfo);
                                }

                            }
                        } else {
                            // Any other successful result is handed to the first panel, cast as a
                            // PersonInfoPanel.
                            PersonInfoPanel panel = (PersonInfoPanel) panels.get(0);
                            panel.setProgressVisible(true);
                            panel.handleCropResult(requestCode,
                                    resultCode,
                                    data);
                        }

                    }
                }
                break;
            case 4:
                if (data == null) {
                    showToast("获取图片出错");
                    return;
                }
                // The picked image's path is resolved from the result URI; a missing intent or
                // path stops here with a toast.
                String img = CustomerImageController.getPathFromUri(this, data.getData());
                if (img == null) {
                    showToast("获取图片出错");
                    return;
                }
                RLog.debug("DevUserB", "showCrop2" + requestCode + " " + resultCode + " data:"
                        + data);
                int[] crop = Tools.getCropWidthAndHeight(getApplicationContext());
                UploadPhotoCropActivity.startCropForResult(this,
                        img,
                        crop[0],
                        crop[1],
                        1,
                        1000);
                break;
            case 5:
                File file = new File(CustomerImageController.TEMP_IMAGE_PATH);
                Uri uri = null;
                // The temporary image file is used when it exists; otherwise the URI falls back to
                // the intent's data, and it stays null if neither is there.
                if (file.exists() == false) {
                    if (data != null) {
                        uri = data.getData();
                    }
                } else {
                    uri = Uri.fromFile(file);
                }
                String tmpFromLocal = CustomerImageController.getPathFromUri(this, uri);
                if (tmpFromLocal == null) {
                    showToast("获取图片出错");
                    return;
                }
                RLog.debug("DevUserB", "showCrop1" + requestCode + " " + resultCode + " data:"
                        + data);
                int[] cropLocal = Tools.getCropWidthAndHeight(getApplicationContext());
                UploadPhotoCropActivity.startCropForResult(this,
                        tmpFromLocal,
                        cropLocal[0],
                        cropLocal[1],
                        1,
                        1000);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (feedListLogic != null) {
            feedListLogic.onStart();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (feedListLogic != null) {
            feedListLogic.onPause();
        }
        // Set on pause; the onResume shown here does not reset it.
        paused = true;

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (feedListLogic != null) {
            feedListLogic.onStop();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (feedListLogic != null) {
            feedListLogic.onSaveState(outState);
        }
    }

    @Override
    public void onFeedElementClick(View view, FeedView.FeedElement element, Object data) {
        if (feedListLogic != null) {
            feedListLogic.onFeedElementClick(view, element, data);
        }
    }

    public void showLoadingView() {
        showLoading();
    }

    public void hideLoadingView() {
        hideLoading();
    }

    public void openFriendMenu() {
        FriendAllMenuActivity.show(this,
                7,
                menuItemClickListener);
    }

    @Override
    public void onNotify(Event event) {
        // Event params are positional. Kind 1 carries the list, the has-next flag, the override
        // flag and the owner uin; kind 2 carries has-more, the error code and the host uin.
        if ("UserDynamic".equals(event.source.name)) {
            Object[] objArr = (Object[]) event.params;
            switch (event.what) {
                case 1:
                    ArrayList<TUserDynamic> dynamics = (ArrayList<TUserDynamic>) objArr[0];
                    boolean hasNext = (Boolean) objArr[1];
                    boolean overridePrevious = (Boolean) objArr[2];
                    long ownerUin = (Long) objArr[3]; //动态的所有者

                    // Events for another profile, or with owner 0, are ignored, since managers for
                    // other pages post to the same source.
                    if (ownerUin != 0 && ownerUin == profileUin) {
                        onDynamicsLoaded(dynamics, hasNext, overridePrevious);
                    }
                    break;
                case 2:
                    boolean hasMore = (Boolean) objArr[0];
                    int errcode = (Integer) objArr[1];
                    long host = (Long) objArr[2];

                    if (host != 0 && host == profileUin) {
                        // The failure text is posted unless the error code is 101 or more data
                        // remains.
                        if (errcode != 101
                                && !hasMore) {
                            DLApp.postTask("加载失败,过会儿再试试吧！");
                        }
                        // A null list takes the empty branch, which shows the no-dynamics mark and
                        // turns load-more off; hasMore is passed as the override flag.
                        onDynamicsLoaded(null, false, hasMore);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String hasBaseApplication() {
        return "1023";
    }

    protected void updateCircleInfo(UserCircleInfo circleInfo) {
        // The circle panel is taken from index 2, where buildPanels or replacePanel puts a
        // QuanZiPanel; with fewer than three panels nothing happens.
        if (panels != null && panels.size() >= 3) {
            QuanZiPanel qzPanel = (QuanZiPanel) panels.get(2);
            qzPanel.showGroups(profileUin, loginUin, circleInfo);

        }
    }

    /** 
     * 加载到最新动态
     * @param dynamics 返回的动态
     * @param hasNext 是否有更多动态
     * @param overridePrevious @true代表覆盖重置adapter列表，@false代表追加到列表后面
     */
    private void onDynamicsLoaded(ArrayList<TUserDynamic> dynamics, boolean hasNext,
            boolean overridePrevious) {

        // An empty or null list only updates the mark text; existing rows stay in the adapter.
        if (dynamics != null && dynamics.size() > 0 && dynamicAdapter != null) {

            // When appending, items already shown are dropped first. For example, if the adapter
            // holds A and B and the page brings B and C, B is removed and the list becomes A, B,
            // C.
            if (overridePrevious == false) {
                ArrayList<TUserDynamic> userdynamics = (ArrayList<TUserDynamic>) dynamicAdapter
                        .getDatas();
                // With no data in the adapter yet, a new list sized to the page is used.
                if (userdynamics == null) {
                    userdynamics = new ArrayList<TUserDynamic>(dynamics.size());
                }
                dynamics = removeDuplicateDynamics(dynamics, userdynamics);
                if (dynamics != null) {
                    userdynamics.addAll(dynamics);
                }

                dynamicAdapter.setDatas(userdynamics);
            } else {
                if (newDynamicMarkPanel != null) {
                    newDynamicMarkPanel.setMarkText("最新动态");
                }
                dynamicAdapter.setDatas(dynamics);
            }

        } else {
            if (newDynamicMarkPanel != null) {
                newDynamicMarkPanel.setMarkText("暂无动态");
            }
        }

        if (listView != null) {
            // Load-more follows the reply's has-next flag, and the refresh indicator is completed
            // either way.
            listView.setLoadMoreEnabled(hasNext);
            listView.completeRefresh(true, hasNext, "");
        }
        if (dynamicAdapter != null) {
            dynamicAdapter.notifyDataSetChanged();
        }

    }

    /** 
     * remove较新的list中已存在于较旧list对象里面的dynamic子项目
     * @param dynamics 新
     * @param userdynamics 旧
     * @return 去重后的新列表
     */
    private ArrayList<TUserDynamic> removeDuplicateDynamics(
            ArrayList<TUserDynamic> dynamics, ArrayList<TUserDynamic> userdynamics) {
        // With nothing shown yet, the new list is returned unchanged.
        if (userdynamics == null || userdynamics.size() == 0) {
            return dynamics;
        }

        if (dynamics != null) {
            // Every old item is compared with every new one by dynamicId, so the cost grows with
            // the product of the two sizes; entries that are null or have a null id are never
            // matched.
            ArrayList<TUserDynamic> dupDynamics = new ArrayList<TUserDynamic>(10);
            for (TUserDynamic oldItem : userdynamics) {
                for (TUserDynamic newItem : dynamics) {
                    if (newItem == null || oldItem == null || oldItem.dynamicId == null
                            || newItem.dynamicId == null) {
                        continue;
                    }
                    if (oldItem.dynamicId.equals(newItem.dynamicId)) {
                        dupDynamics.add(newItem);
                    }
                }
            }

            if (dupDynamics.size() > 0) {
                // Matches are removed from the caller's new list in place, and that same list is
                // returned.
                dynamics.removeAll(dupDynamics);
            }
        }

        return dynamics;
    }

    protected void updateOutline(BusinessUserInfo userInfo) {
        if (userInfo != null) {
            // Defaults to an empty string; when several entries have type 8, the last one's URL
            // wins. For types 8(u1), 3, 8(u2) the result is u2.
            String pir = "";
            ArrayList<OutlineCount> outlines = userInfo.getOutlineCounts();
            if (userInfo.getOutlineCounts() != null) {
                for (OutlineCount outLine : outlines) {
                    pir = (outLine.type == 8) ? outLine.url : pir;
                }
            }
            // dynamicAdapter must exist, which onInviteDismissed ensures before any user info
            // arrives.
            dynamicAdapter.setUserInfo(userInfo.getUin(), userInfo.getNickName(), pir);
        }
    }
}
