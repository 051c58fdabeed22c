/*
 * Main chat panel. On version 1 it shows a single message list. On any other version it builds a
 * three-page ViewPager of messages, square and friends, with a tab bar kept in step with it
 * through selectTab. A chat-info observer is registered on construction, plus a friend-verify
 * observer in the paged layout. endPanel unregisters them and, on version 0 only, releases the
 * data model. Tab clicks select the tab, report a tab-specific id and scroll the pager, and unread
 * counts seed the dots when the tabs are built.
 */
package com.tencent.qqgame.chatgame.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;
import com.tencent.qqgame.chatgame.ui.chat.MessageListLayout;
import com.tencent.qqgame.chatgame.ui.friend.FriendListLayout;
import com.tencent.qqgame.chatgame.ui.square.SquareListLayout;
import com.tencent.qqgame.chatgame.ui.widget.NotificationTabLayout;
import com.tencent.qqgame.chatgame.ui.widget.NotifyDotView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天主界面
 */
public class ChatMainDialog extends BaseFloatPanel implements View.OnClickListener {
    private final static String TAG = ChatMainDialog.class.getSimpleName();
    private DisplayMetrics metrics2 = new DisplayMetrics();
    Context context = null;
    private View rootView = null;

    private ViewPager viewPager;
    private List pages;

    View messageView;

    private View squareView;
    private View friendView;
    NotificationTabLayout tabLayout = null;
    NotifyDotView messageDot = null;
    NotifyDotView friendDot = null;

    private int currentTab = 0;
    int[] tabTitles = {R.string.chatplug_tab_message,
            R.string.chatplug_tab_square,
            R.string.chatplug_tab_friend};
    private int pendingTab = 0;
    private Handler handler = new Handler(Looper.getMainLooper());


    public ChatMainDialog(Context context)
    {
        // true keeps the frame's own background, unlike the one-argument base constructor.
        super(context, true);
        if (DataModel.getPlatformFactory().getVersion() == 1)
        {
            setupJoyLayout(context);
        } else
        {
            setupNormalLayout(context);
        }
        // Paired with unregisterObserver in endPanel, which must be called to detach this panel
        // from the shared model.
        DataModel.getInstance(getContext()).registerObserver(chatObserver);
    }


    @Override
    public void endPanel()
    {
        super.endPanel();
        DataModel.getInstance(getContext()).unregisterObserver(chatObserver);
        // messageList is only assigned by the version 1 layout, hence the null check.
        if (messageList != null)
            messageList.unregisterObservers();
        // Only version 0 detaches the friend-verify observer and releases the data model.
        if (DataModel.getPlatformFactory().getVersion() == 0)
        {
            DataModel.getInstance(getContext()).unregisterObserver(friendVerifyObserver);
            LogUtil.d("Release","release");
            DataModel.release();
        }

    }

    /**
     * Field initializers run before the constructor body, so this observer already exists when the
     * constructor registers it.
     */
    ChatInfoDataObserver chatObserver = new UnreadCountObserver(this);

    private void setupJoyLayout(Context context)
    {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics2);
        setTitleMode(2);
        // This is the base override, which inserts the layout into the frame rather than replacing
        // the window content.
        setContentView(R.layout.joy_main_chat);
        // The message list must be found inside the layout just inserted; it is the only page on
        // version 1.
        messageList = (MessageListLayout) findViewById(R.id.message);
        messageList.setChatMainInterface(chatInterface);
        rootView = this.getDialogView();
        messageList.setDialog(this);
        setTitleRes(R.string.chatplug_title_chat);
        setTitleMenu(getContext().getResources().getDrawable(R.drawable.chatplug_conversation_icon), new ChatMainActionClickListener(this));
        int newMsgCount = DataModel.getInstance(context).getNewMessageCount();
        // Seeds the red-dot badge with the unread count at the moment the panel opens.
        DataModel.getRedDotHandle().setNumber(newMsgCount);
    }

    private void setupNormalLayout(Context context)
    {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics2);
        int titleMode = 1;
        setTitleMode(titleMode);
        setContentView(R.layout.chatplug_main_chat);
        rootView = this.getDialogView();

        setTitleRes(R.string.chatplug_title_chat);
        // Must run before bindTitleViews, because bindTitleViews calls selectTab, which needs
        // tabLayout.
        getGroupId();
        bindTitleViews(rootView);
        DataModel model = DataModel.getInstance(context);
        model.registerObserver(friendVerifyObserver);
        model.refreshFriendRequests();
        setTitleMenu(getContext().getResources().getDrawable(R.drawable.chatplug_title_add), new MenuClickListener(this));
    }


    /**
     * Private, so it does not override the base method of the same name; the base constructor
     * still calls its own version.
     */
    private void getGroupId()
    {
        tabLayout = (NotificationTabLayout) rootView.findViewById(R.id.tab_layout);
        tabLayout.setTabsByResId(this.context, tabTitles);

        for (int i = 0; i < tabTitles.length; i++)
        {
            View tab = tabLayout.getTabView(i);
            if (tab != null)
            {
                // Each tab's view id is its index, which onClick passes to both selectTab and
                // setCurrentItem.
                tab.setId(i);
                tab.setOnClickListener(this);
            }
        }

        int size = context.getResources().getDimensionPixelSize(R.dimen.chatplug_notify_dot_size);
        // The same params object is shared by both dots.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        messageDot = new NotifyDotView(context);
        messageDot.setLayoutParams(lp);
        int count = DataModel.getInstance(context).getNewMessageCount();
        messageDot.setCount(count);
        tabLayout.addViewToTab(messageDot, 0);

        friendDot = new NotifyDotView(context);
        friendDot.setLayoutParams(lp);
        count = DataModel.getInstance(context).getPendingRequestCount();
        friendDot.setCount(count);
        // Index 2 is the friend tab, matching the order of tabTitles.
        tabLayout.addViewToTab(friendDot, 2);

    }

    MessageListLayout messageList = null;
    ChatMainInterface chatInterface = new ChatMainInterfaceImpl(this);

    /**
     * Private, so it does not override the base method; it builds the pager pages rather than
     * binding title views.
     */
    private void bindTitleViews(View root)
    {
        viewPager = (ViewPager) root.findViewById(R.id.vPager);
        pages = new ArrayList();
        messageView = new MessageListLayout(context, this);
        ((MessageListLayout) messageView).setChatMainInterface(chatInterface);
        squareView = new SquareListLayout(context, this);
        ((SquareListLayout) squareView).setChatMainInterface(chatInterface);
        friendView = new FriendListLayout(context, this);
        ((FriendListLayout) friendView).setChatMainInterface(chatInterface);
        pages.add(messageView);
        pages.add(squareView);
        pages.add(friendView);
        viewPager.setAdapter(new MyViewPagerAdapter(pages));

        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ChatMainPageListener(this));
        // currentTab already starts at 0, so this call returns -1 and leaves the tab bar's
        // selection state as it was.
        selectTab(0);
    }


    final int selectTab(int tab)
    {
        int title = -1;
        // Returns the tab's title resource only when the selection changes; a repeat click or an
        // index outside 0..2 returns -1. For example, clicking tab 1 while on 0 deselects all
        // three, selects 1 and returns chatplug_tab_square.
        if (tab != currentTab && tab >= 0 && tab <= 2)
        {
            for (int i = 0; i < 3; i++)
            {
                tabLayout.setTabSelected(i, false);
            }
            currentTab = tab;
            tabLayout.setTabSelected(tab, true);
            title = tabTitles[tab];
        }
        return title;
    }

    @Override
    public void onClick(View v)
    {
        LogUtil.d(TAG, "onClick");
        int id = v.getId();
        // Reporting follows only a real change, but the pager is scrolled even on a repeat click.
        int title = selectTab(id);
        reportTab(title);
        viewPager.setCurrentItem(id, true);
    }

    private void reportTab(int title)
    {
        // -1 means no change was reported, so nothing is sent.
        int reportId = -1;
        if (title == R.string.chatplug_tab_message)
        {
            reportId = 1009;
        } else if (title == R.string.chatplug_tab_square)
        {
            reportId = 1001;
        } else if (title == R.string.chatplug_tab_friend)
        {
            reportId = 1020;
        }
        if (reportId != -1)
        {
            ReportAgent.init(reportId, context);
        }
    }

    @Override
    public String getReportId() {
        return "2000";
    }

    public class MyViewPagerAdapter extends PagerAdapter
    {
        //界面列表
        private List items;

        public MyViewPagerAdapter(List listViews)
        {
            this.items = listViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object)
        {
            // Pages are fixed views held in the list, so removal only detaches them and
            // instantiateItem re-adds the same instance later.
            container.removeView((View) items.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            container.addView((View) items.get(position));
            return items.get(position);
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // The page object is the view itself, so an identity comparison is enough.
            return view == object;
        }

    }

    public interface ChatMainInterface
    {
        public String getSessionKey();

        public String getSessionName();

        void onInfoUpdate(int action, ChatInfo info);
    }


    FriendVerifyDataObserver friendVerifyObserver = new FriendVerifyCountObserver(this);
}
