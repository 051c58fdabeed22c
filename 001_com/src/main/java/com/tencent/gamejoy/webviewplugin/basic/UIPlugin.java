/*
 * Connects JavaScript calls from a hosted page to the native titlebar and host activity.
 * handleCall picks a "UIShow" function by name, parses its first argument as JSON, and then drives
 * the left, middle and right titlebar menus, the share button, a right sliding menu, copy
 * blocking, navigation and layout changes, and the reply bar. Parsed buttons become ViewJSHolder
 * objects stored in three lists; later "setting…" calls update or delete entries by tag, and
 * "clear…" calls drop a list. Titlebar changes go through findTitlebar, which returns null unless
 * the host is a SubWebViewActivity, so on other hosts those steps do nothing. handleEvent reports
 * two event codes to the page as a visibility change, and onBackPressed re-enables copying and
 * clears the menus.
 */
package com.tencent.gamejoy.webviewplugin.basic;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.slidingmenu.SlidingMenu;
import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.bbs.TopicMsg;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.plugin.WebViewPlugin;
import com.tencent.gamejoy.webview.ui.GameWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web view plugin whose per-page menu state lives in the fields below, so one instance must stay
 * bound to one host for setup, update and clear calls to act on the same lists and views.
 */
public class UIPlugin extends WebViewPlugin
{
    /**
     * One titlebar button or menu entry, built from page JSON by parseButtons or parseHolder. Some
     * fields use a marker for "not given": the colours use -1 and chooseState uses 0, so
     * mergeHolder can tell which values an update actually supplied.
     */
    public static class ViewJSHolder
    {
        public ViewJSHolder(String text, String callback)
        {
            this.text = text;
            this.callback = callback;
        }

        public String text;
        public String callback;
        public int menuType; // 1:left, 2:right, 3: middle
        /**
         * Read only from update requests in parseHolder: 1 merges the fields into the stored
         * holder with the same tag, 2 removes that holder, and any other value is ignored.
         */
        public int action;
        public View.OnClickListener clickListener;
        /**
         * In parseButtons a value of 1 adds this button's text to the module string, which
         * addLeftMenus then uses as the left title.
         */
        public int chooseState;
        /**
         * -1 when the JSON omits the key, and mergeHolder skips -1 during an update;
         * clickTextColor follows the same rule.
         */
        public int normalTextColor;
        public int clickTextColor;
        /**
         * Matching key for update and delete requests, and for finding icons to replace in the
         * right layout. It is read with optString, so a missing "Tag" gives an empty string.
         */
        public String tag;
        /**
         * When iconRes is 0, setupMiddleMenu uses this value to pick a default icon for types 1, 2
         * and 3; any other type gets no image.
         */
        public int type;
        /**
         * A non-zero value overrides the type-based default icon in setupMiddleMenu.
         */
        public int iconRes;
        /** address that a type-1 left-menu button opens in the page */
        public String actionValue;
    }

    /**
     * Built on the first addRightSildeMenu call and kept afterwards. Clearing only disables it,
     * and a later add enables the same instance again.
     */
    SlidingMenu rightSlideMenu = null;
    /**
     * Each list holds ViewJSHolder entries and is the same object passed to that menu's click
     * listener at setup. The update methods edit it in place, and the clear methods empty it and
     * then set the field to null.
     */
    public List middleMenuHolders;
    public List leftMenuHolders;
    public List rightMenuHolders;

    /**
     * Looks only at calls whose pkgName is "UIShow". Any exception thrown in a branch, including
     * malformed JSON or an args array too short for args[0], is printed by the outer catch, and
     * control then reaches the superclass call at the end. Only the early null checks return
     * false, and addMiddleMenu returns true, without calling the superclass.
     */
    @Override
    protected boolean handleCall(String url, String pkgName, String functionName, String... args)
    {
        boolean isHandled;
        DLog.debug("UIPlugin", "handleJsRequest pkgName:" + pkgName + " method:" + functionName + " url:" + url);
        if ("UIShow".equals(pkgName))
        {
            try
            {
                if ("setWebViewTitle".equals(functionName))
                {
                    if( args[0] == null )
                    {
                        return false;
                    }

                    // A missing "titleText" key gives an empty string, which setWebViewTitle
                    // ignores.
                    JSONObject jsonObject = new JSONObject(args[0]);
                    setWebViewTitle(jsonObject.optString("titleText"));
                }
                else if ("setWebViewExtraAbility".equals(functionName))
                {
                    // optBoolean reads a missing key as false, so an empty object leaves copying
                    // allowed and still runs the navigation step.
                    if( args != null && args.length >0 )
                    {
                        boolean isBanCopy;
                        boolean isHideNavigation;

                        JSONObject jsonObject = new JSONObject(args[0]);
                        isBanCopy = jsonObject.optBoolean("isBanCopy");
                        isHideNavigation = jsonObject.optBoolean("isHideNavigation");

                        setCopyBan(isBanCopy);
                        applyNavigationVisibility(isHideNavigation);
                    }
                }
                else if ("addMiddleMenu".equalsIgnoreCase(functionName))
                {
                    if (args[0] == null)
                    {
                        return false;
                    }
                    // parseButtons fills this buffer as "module," followed by the text of every
                    // button whose chooseState is 1. For example,
                    // {"module":3,"buttons":[{"text":"Hot","chooseState":1}]} gives "3,Hot", which
                    // splits into ["3","Hot"].
                    StringBuffer moduleStr = new StringBuffer("");
                    final List holders = parseButtons(args[0], 3, moduleStr);
                    if (holders != null)
                    {
                        String[] moduleAndBtn = moduleStr.toString().split(",");
                        try
                        {
                            // Only the module number is used. A non-numeric value is caught here,
                            // so this branch still returns true.
                            setupMiddleMenu(holders, Integer.parseInt(moduleAndBtn[0]));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // Returns directly, so unlike the other branches this function never reaches
                    // the superclass handler.
                    return true;
                }
                else if ("settingMiddleMenu".equalsIgnoreCase(functionName))
                {
                    if (args[0] == null)
                    {
                        return false;
                    }
                    // parseHolder returns null for malformed JSON, and then nothing is updated.
                    ViewJSHolder holder = parseHolder(args[0]);
                    if (holder != null)
                    {
                        updateMiddleMenu(holder);
                    }
                }
                else if ("addLeftMenus".equalsIgnoreCase(functionName)) {
                    if (args[0] == null)
                    {
                        return false;
                    }
                    StringBuffer moduleStr = new StringBuffer("");
                    final List holders = parseButtons(args[0], 1, moduleStr);
                    if (holders != null)
                    {
                        String[] moduleAndBtn = moduleStr.toString().split(",");
                        // moduleStr always ends in a comma, so the split yields at least one
                        // element. A second element exists only when some button had chooseState
                        // 1; for example "3," splits to ["3"] and the middle title passed on is
                        // null.
                        if (moduleAndBtn != null && moduleAndBtn.length >= 1)
                        {
                            try
                            {
                                setupLeftMenu(Integer.parseInt(moduleAndBtn[0]),
                                        (moduleAndBtn.length >= 2 ? moduleAndBtn[1] : null), holders);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                    }
                }
                else if ("settingLeftMenu".equalsIgnoreCase(functionName))
                {
                    if (args[0] == null)
                    {
                        return false;
                    }
                    ViewJSHolder holder = parseHolder(args[0]);
                    if (holder != null)
                    {
                        updateLeftMenu(holder);
                    }
                }
                else if ("clearLeftMenu".equalsIgnoreCase(functionName))
                {
                    clearLeftMenu();
                }
                else if ("addRightMenus".equals(functionName))
                {
                    // Compared case-sensitively, while most other function names here use
                    // equalsIgnoreCase.
                    if (args[0] == null)
                    {
                        return false;
                    }
                    StringBuffer moduleStr = new StringBuffer("");
                    final List holders = parseButtons(args[0], 2, moduleStr);
                    if (holders != null)
                    {
                        String[] moduleAndBtn = moduleStr.toString().split(",");
                        try
                        {
                            // The module number ends up as the tag of the right "more" button in
                            // setupRightMenu.
                            setupRightMenu(holders, Integer.parseInt(moduleAndBtn[0]));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else if ("settingRightMenu".equalsIgnoreCase(functionName))
                {
                    if (args[0] == null)
                    {
                        return false;
                    }
                    ViewJSHolder holder = parseHolder(args[0]);
                    if (holder != null)
                    {
                        updateRightMenu(holder);
                    }
                }
                else if ("clearRightMenu".equalsIgnoreCase(functionName))
                {
                    clearRightMenu();
                } else if ("setLiveVideoMode".equalsIgnoreCase(functionName))
                {
                    if( args != null && args.length >0 )
                    {
                        boolean isFullScreen;
                        boolean isShowTitle ;
                        String callback;

                        // Missing keys read as false, so {} requests the non-fullscreen layout
                        // with the title hidden.
                        JSONObject jsonObject = new JSONObject(args[0]);
                        isFullScreen = jsonObject.optBoolean("isFullScreen");
                        isShowTitle = jsonObject.optBoolean("isShowTitle");
                        callback = jsonObject.optString("callback");

                        IWebViewContainer iWebViewContainer = runtime.getHost();
                        // On any other host the layout is left alone, but the callback below still
                        // runs.
                        if( iWebViewContainer != null && iWebViewContainer instanceof SubWebViewActivity )
                        {
                            ((SubWebViewActivity)iWebViewContainer).applyLayoutMode(isFullScreen,isShowTitle);
                        }

                        //return callback
                        if(!TextUtils.isEmpty(callback))
                        {
                            // The JSON text is wrapped in single quotes before it is passed to
                            // callback; the other branches build their reply data the same way.
                            String data = "'{\"Tag\":\"setLiveVideoMode\"}'";
                            callback(callback, data);
                        }
                    }
                }
                else if ("closePage".equalsIgnoreCase(functionName))
                {
                    if( args != null && args.length >0 )
                    {
                        boolean isClose;
                        String callback;

                        JSONObject jsonObject = new JSONObject(args[0]);
                        // The callback fires whether or not the host finishes, because finishIf
                        // receives the flag and decides.
                        isClose = jsonObject.optBoolean("isClose");
                        callback = jsonObject.optString("callback");

                        IWebViewContainer iWebViewContainer = runtime.getHost();
                        if( iWebViewContainer != null && iWebViewContainer instanceof SubWebViewActivity )
                        {
                            ((SubWebViewActivity)iWebViewContainer).finishIf(isClose);
                        }

                        //return callback
                        if(!TextUtils.isEmpty(callback))
                        {
                            String data = "'{\"Tag\":\"closePage\"}'";
                            callback(callback, data);
                        }
                    }
                }
                else if ("backPage".equalsIgnoreCase(functionName))
                {
                    if( args != null && args.length >0 )
                    {
                        boolean isClose;
                        String callback;

                        JSONObject jsonObject = new JSONObject(args[0]);
                        // The "isBack" key is read into isClose and passed to backIf.
                        isClose = jsonObject.optBoolean("isBack");
                        callback = jsonObject.optString("callback");

                        IWebViewContainer iWebViewContainer = runtime.getHost();
                        if( iWebViewContainer != null && iWebViewContainer instanceof SubWebViewActivity )
                        {
                            ((SubWebViewActivity)iWebViewContainer).backIf(isClose);
                        }

                        //return callback
                        if(!TextUtils.isEmpty(callback))
                        {
                            String data = "'{\"Tag\":\"backPage\"}'";
                            callback(callback, data);
                        }
                    }
                }
                else if ("addShareButton".equalsIgnoreCase(functionName))
                {
                    DLog.debug("debug", "xyz------------进入了addShareButton");
                    String title;
                    String  picUrl;
                    String  contentUrl;
                    String  describe;
                    String callback;
                    if( args != null && args.length >0)
                    {
                        JSONObject jsonObject = new JSONObject(args[0]);
                        // getString throws a JSONException when any of the four keys is missing.
                        // The outer catch then prints it, and neither the button nor the callback
                        // happens; only "callback" is optional.
                        title = jsonObject.getString("title");
                        picUrl = jsonObject.getString("picUrl");
                        contentUrl = jsonObject.getString("contentUrl");
                        describe = jsonObject.getString("describe");
                        callback = jsonObject.optString("callback");
                    	DLog.debug("debug", "xyz------------title="+title+",picUrl="+picUrl+",contentUrl="+contentUrl+",describe="+describe);
                        // addShareButton takes describe before picUrl, which is a different order
                        // from the JSON reads above.
                        addShareButton(title,describe,picUrl,contentUrl);
                        // 添加分享按钮
                        //return callback
                        if(!TextUtils.isEmpty(callback))
                        {
                            String data = "'{\"Tag\":\"addShareButton\"}'";
                            callback(callback, data);
                        }
                    }
                }
                else if ("addRightSildeMenu".equalsIgnoreCase(functionName)) {
                    String callback;
                    // This branch sends no callback itself. The callback name is handed to the
                    // slide menu's listeners, which get it when the user changes an option.
                    if( args != null && args.length >0 )
                    {
                        JSONObject jsonObject = new JSONObject(args[0]);
                        callback = jsonObject.optString("callback");
                        setupRightSlideMenu(callback);
                    }
                } else if ("clearRightSildeMenu".equalsIgnoreCase(functionName)) {
                    String callback;

                    // Disables instead of discarding, so the menu's radio and switch state
                    // survives until a later addRightSildeMenu enables it again.
                    if( rightSlideMenu != null )
                    {
                        rightSlideMenu.setEnabled(false);
                    }

                    QQGameTitlebar titleBar = findTitlebar();
                    if( titleBar != null )
                    {
                        titleBar.getWebViewRightMore().setVisibility(View.GONE);
                    }

                    // The menu and button are hidden even when no arguments are given. The reply,
                    // when a callback is named, carries an empty "result".
                    if( args != null && args.length >0 )
                    {
                        JSONObject jsonObject = new JSONObject(args[0]);
                        callback = jsonObject.optString("callback");

                        //return callback
                        if(!TextUtils.isEmpty(callback))
                        {
                            String data = "'{\"result\":\"\"}'";
                            callback(callback, data);
                        }
                    }
                } else if ("addFloatReply".equalsIgnoreCase(functionName)) {
                    // JSON errors are caught by this inner try; anything else thrown later goes to
                    // the outer catch.
                    TopicMsg floatMsg = new TopicMsg();
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(args[0]);
                        RLog.debug("UIPlugin", "handleJsRequest addFloatReply jsonstr:" + jsonObject.toString());
                        floatMsg.from = jsonObject.optInt("from");
                        floatMsg.forumId = jsonObject.optString("forumId");
                        floatMsg.topicId = jsonObject.optString("tId");
                        floatMsg.replyId = jsonObject.optString("replyId");
                        floatMsg.callback = jsonObject.optString("callback");
                        floatMsg.likeNum = jsonObject.optInt("likeNum");
                        floatMsg.replyNum = jsonObject.optInt("replyNum");
                        // Gives the message a reference back to this plugin instance.
                        floatMsg.plugin = this;

                        floatMsg.feedType = "reply";
                        // Only an "isLike" value of exactly 1 counts as liked. A missing key reads
                        // as 0 and becomes false.
                        floatMsg.isLiked = jsonObject.optInt("isLike") == 1 ? true : false;
                        applyReplyTopic(floatMsg);

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Reached by every pkgName, and by "UIShow" calls after their branch runs, so the
        // superclass decides the return value in those cases.
        isHandled = super.handleCall(url, pkgName, functionName, args);
        return isHandled;
    }

    /**
     * Sets up the host's bottom reply bar: it stores the message and like state, shows the bar,
     * hides the send button, and picks an input hint by reply count. A replyNum of 0 selects the
     * first hint; any other count, for example 5, is put into the second hint text.
     */
    private void applyReplyTopic(TopicMsg msg) {
        IWebViewContainer iWebViewContainer = runtime.getHost();
        if (iWebViewContainer != null && iWebViewContainer instanceof SubWebViewActivity) {
            ((SubWebViewActivity) iWebViewContainer).setTopicMsg(msg);
            ((SubWebViewActivity) iWebViewContainer).setLiked(msg.isLiked);
            ((SubWebViewActivity) iWebViewContainer).getBottomFloatView().setVisibility(View.VISIBLE);
            ((SubWebViewActivity) iWebViewContainer).getSendButton().setVisibility(View.GONE);
            if (msg != null) {
                if (msg.replyNum == 0) {
                    ((SubWebViewActivity) iWebViewContainer).getEditText().setHint("暂无评论，快来抢沙发");
                } else {
                    ((SubWebViewActivity) iWebViewContainer).getEditText().setHint("已有" + msg.replyNum + "条评论，我也说两句");

                }
            }

        }

    }

    /**
     * The single place that resolves the titlebar. It returns null unless the host is a
     * SubWebViewActivity whose title bar view is a QQGameTitlebar, and callers test for null
     * before use.
     */
    private QQGameTitlebar findTitlebar()
    {
        IWebViewContainer iWebViewContainer = runtime.getHost();
        QQGameTitlebar   titleBar;

        if( iWebViewContainer != null && iWebViewContainer instanceof SubWebViewActivity)
        {
            View titleBarView = ((SubWebViewActivity)iWebViewContainer).getTitleBarView();

            if( titleBarView != null && titleBarView instanceof QQGameTitlebar )
            {
                titleBar = (QQGameTitlebar)titleBarView;
                return titleBar;
            }

        }
        return null;
    }

    /**
     * Writes the title into whichever title view is active. The left-layout title wins when that
     * layout is visible, then the centre title. An empty title, or neither view visible, leaves
     * both views unchanged.
     */
    public void setWebViewTitle(String title)
    {
        if(!TextUtils.isEmpty(title))
        {
            QQGameTitlebar titleBar = findTitlebar();

            if( titleBar != null)
            {
                if(titleBar.getWebViewLeftLayouut().getVisibility() == View.VISIBLE)
                {
                    titleBar.getWebViewLeftTitle().setText(title);
                }
                else if(titleBar.getTitleTextView().getVisibility() == View.VISIBLE)
                {
                    titleBar.getTitleTextView().setText(title);
                }
            }
        }
    }

    /**
     * Switches the titlebar to left-menu mode: the left layout and its title are shown and the
     * centre title is hidden. A tap on the left layout goes to a listener holding the same holders
     * list that is stored in leftMenuHolders.
     */
    @SuppressLint("NewApi")
    public void setupLeftMenu(int module, String middleTitle, List holders)
    {
        this.leftMenuHolders = holders;
        QQGameTitlebar titleBar = findTitlebar();
        if (titleBar != null)
        {
            titleBar.getWebViewLeftLayouut().setVisibility(View.VISIBLE);
            titleBar.getTitleTextView().setVisibility(View.GONE);
            titleBar.getWebViewLeftTitle().setVisibility(View.VISIBLE);

            // With no chosen title, the left title keeps its current text. Only when it is empty
            // does it copy the centre title, so the text shown does not go blank when the centre
            // title is hidden.
            if( middleTitle == null || middleTitle.length() <=0 )
            {
                if( titleBar.getWebViewLeftTitle().getText() == null || titleBar.getWebViewLeftTitle().getText().length() == 0)
                {
                    titleBar.getWebViewLeftTitle().setText(titleBar.getTitleTextView().getText());
                }
            }
            else
            {
                titleBar.getWebViewLeftTitle().setText(middleTitle);
            }
            titleBar.getLeftMoreMenu().setVisibility(View.VISIBLE);
            titleBar.getWebViewLeftLayouut().setOnClickListener(new LeftMenuClickListener(this,titleBar, holders));
        }
    }

    /**
     * Applies one update or delete request to the stored left entries by matching tag. Requests
     * with an empty tag, or arriving before any setupLeftMenu, are ignored.
     */
    public void updateLeftMenu(ViewJSHolder holder)
    {
        if (leftMenuHolders == null || holder == null || TextUtils.isEmpty(holder.tag)) {
            return;
        }
        ViewJSHolder oriHolder = null;
        for (int i = 0; i < leftMenuHolders.size(); i++) {
            oriHolder = (ViewJSHolder) leftMenuHolders.get(i);
            if (oriHolder.tag.equals(holder.tag)) {
                if (holder.action == 1) // update
                {
                    mergeHolder(oriHolder, holder);
                } else if (holder.action == 2) // delete
                {
                    leftMenuHolders.remove(i);
                    // Removing the last entry takes the titlebar out of left-menu mode and carries
                    // the left title text over to the centre title.
                    if (leftMenuHolders.size() == 0)
                    {
                        QQGameTitlebar titleBar = findTitlebar();
                        if( titleBar != null )
                        {
                            titleBar.getWebViewLeftLayouut().setVisibility(View.GONE);
                            titleBar.getTitleTextView().setVisibility(View.VISIBLE);
                            // The left layout is already GONE and the centre title shown at this
                            // point, so setWebViewTitle writes the old left title into the centre
                            // title.
                            this.setWebViewTitle(titleBar.getWebViewLeftTitle().getText().toString());
                        }
                    }
                }

            }
        }
    }

    /**
     * Copies only the fields an update actually supplied: non-empty text and callback, a non-zero
     * chooseState, and colours other than -1. For example, {"Tag":"a","action":1,"text":"New"}
     * changes only the text. type and iconRes are never merged.
     */
    private void mergeHolder(ViewJSHolder oriHolder, ViewJSHolder holder) {
        if (!TextUtils.isEmpty(holder.text))
        {
            oriHolder.text = holder.text;
        }
        if (!TextUtils.isEmpty(holder.callback))
        {
            oriHolder.callback = holder.callback;
        }
        if( holder.chooseState != 0)
        {
            oriHolder.chooseState = holder.chooseState;
        }
        if( holder.normalTextColor != -1)
        {
            oriHolder.normalTextColor = holder.normalTextColor;
        }
        if( holder.clickTextColor != -1)
        {
            oriHolder.clickTextColor = holder.clickTextColor;
        }
    }

    /**
     * Drops the left entries and, if the left layout is showing, returns to the centre title. The
     * left title text is carried over when it is not empty, and otherwise the old centre text
     * stays.
     */
    public void clearLeftMenu()
    {
        if (leftMenuHolders != null)
        {
            leftMenuHolders.removeAll(leftMenuHolders);
            leftMenuHolders = null;
        }
        QQGameTitlebar titleBar = findTitlebar();
        if( titleBar != null )
        {
            if (titleBar.getWebViewLeftLayouut().getVisibility() == View.VISIBLE)
            {
                titleBar.getWebViewLeftLayouut().setVisibility(View.GONE);
                titleBar.getTitleTextView().setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(titleBar.getWebViewLeftTitle().getText().toString()))
                {
                    titleBar.getTitleTextView().setText(titleBar.getWebViewLeftTitle().getText().toString());
                }
            }

        }

    }

    /**
     * Shows the right layout and the "more" button with the more-menu icon. The module number is
     * stored as the button's tag, and taps go to a listener given the same holders list. Any
     * exception is printed and leaves the titlebar however far it got.
     */
    public void setupRightMenu(List holders, int module)
    {
        try
        {
            this.rightMenuHolders = holders;
            QQGameTitlebar titleBar = findTitlebar();

            if( titleBar != null )
            {
                LinearLayout rightLayout = (LinearLayout)titleBar.getRightLayout();

                titleBar.getRightLayout().setVisibility(View.VISIBLE);
                titleBar.getWebViewRightMore().setVisibility(View.VISIBLE);
                titleBar.getWebViewRightMore().setTag(module);
                titleBar.getWebViewRightMore().setImageResource(R.drawable.gamejoy_moremenu);
                titleBar.getWebViewRightMore().setOnClickListener(new TitlebarMenuClickListener(this,titleBar, holders));
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Shows the first right image button with the share selector icon. Its click listener holds
     * the four share strings, so a second call replaces both the listener and the content.
     */
    public void addShareButton(String title,String describe,String picUrl,String contentUrl){
        DLog.debug("debug", "xyz------------进入了addButton方法");
    	QQGameTitlebar titleBar = findTitlebar();
    	if(titleBar != null){
    		titleBar.getRightFirstImageView().setVisibility(View.VISIBLE);    	
    		titleBar.getRightFirstImageView().setImageResource(R.drawable.selector_web_detail_share);
    		titleBar.getRightFirstImageView().setOnClickListener(new ShareClickListener(this, title,describe,picUrl,contentUrl));
    		
    		DLog.debug("debug", "xyz------------显示分享按钮");
      }
}
    
    /**
     * Same tag-matching update and delete as updateLeftMenu, but nothing changes when no titlebar
     * is found. When the last entry is deleted, the right image view is hidden.
     */
    public void updateRightMenu(ViewJSHolder button)
    {
        if( rightMenuHolders == null
                || button == null
                || TextUtils.isEmpty(button.tag)) {
            return;
        }

        QQGameTitlebar titleBar = findTitlebar();
        if (titleBar != null)
        {
            ViewJSHolder holder = null;
            for (int i = 0; i < rightMenuHolders.size(); i++){
                holder = (ViewJSHolder) rightMenuHolders.get(i);
                if (holder.tag.equals(button.tag))
                {
                    if (button.action == 1) // update
                    {
                        mergeHolder(holder, button);
                    } else if (button.action == 2) // delete
                    {
                        rightMenuHolders.remove(i);
                        if( rightMenuHolders.size() == 0 )
                        {
                            titleBar.getRightImageView().setVisibility(View.GONE);
                        }
                    }
                }
            }

        }
    }


    /**
     * Empties and releases the right menu list and hides the "more" button. Icons that
     * setupMiddleMenu added to the right layout are left in place.
     */
    public void clearRightMenu()
    {
        DLog.debug("UIPlugin", "clearRightMenu ");
        if (rightMenuHolders != null) 
        {
            rightMenuHolders.removeAll(rightMenuHolders);
            rightMenuHolders = null;
        }
        QQGameTitlebar titleBar = findTitlebar();
        if (titleBar != null)
        {
            titleBar.getWebViewRightMore().setVisibility(View.GONE);
        }
    }

    /**
     * Adds one 37dp square ImageView per holder to the titlebar's right layout and hides the
     * progress bar. Before adding an icon, it removes any child whose tag holder has the same Tag,
     * so calling again with the same tags replaces icons instead of duplicating them.
     */
    public void setupMiddleMenu(List holders, int module)
    {
        middleMenuHolders = holders;
        QQGameTitlebar titleBar = findTitlebar();
        if (titleBar != null) {
            ProgressBar progressBar = (ProgressBar)titleBar.findViewById(R.id.progressbar);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            titleBar.getRightLayout().setVisibility(View.VISIBLE);
            LinearLayout rightLayout = (LinearLayout)titleBar.getRightLayout();
            for(int i = 0; i < holders.size(); i++)
            {
                ViewJSHolder button = (ViewJSHolder) holders.get(i);
                for (int j = 0; j < rightLayout.getChildCount(); j++)
                {
                    ViewJSHolder tableButton = (rightLayout.getChildAt(j).getTag() != null ? 
                                                (ViewJSHolder) rightLayout.getChildAt(j).getTag()
                                                : null);
                    String  buttonTag = tableButton != null ? tableButton.tag : "";
                    if (buttonTag != null && buttonTag.equals(button.tag))
                    {
                        rightLayout.removeViewAt(j);
                    }
                }

                ImageView img = new ImageView(DLApp.getAppContext());
                IWebViewContainer iWebViewContainer = runtime.getHost();
                // The host is cast to SubWebViewActivity for the dip conversion.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        Tools.getPixFromDip(37.0F, (SubWebViewActivity) iWebViewContainer),
                        Tools.getPixFromDip(37.0F, (SubWebViewActivity) iWebViewContainer));

                // The 48dp right margin applies only to the first icon added to an empty layout
                // while the "more" button is visible; every other icon gets 8dp.
                if( i==0 && rightLayout.getChildCount() == 0
                        && titleBar.getWebViewRightMore().getVisibility() == View.VISIBLE)
                {
                    layoutParams.rightMargin = Tools.getPixFromDip(48.0F, (SubWebViewActivity) iWebViewContainer);
                }
                else
                {
                    layoutParams.rightMargin = Tools.getPixFromDip(8.0F, (SubWebViewActivity) iWebViewContainer);
                }
                img.setLayoutParams(layoutParams);

                img.setTag(button);
                // With no explicit icon, the type picks a default drawable; a type outside 1 to 3
                // leaves the ImageView without an image.
                if( button.iconRes == 0 )
                {
                    if( button.type == 1 )
                    {
                        img.setImageResource(R.drawable.titlebar_btn_share1);
                    }
                    else if( button.type == 2 )
                    {
                        img.setImageResource(R.drawable.gamejoy_icon_star);
                    }
                    else if( button.type == 3 )
                    {
                        img.setImageResource(R.drawable.gamejoy_icon_people);
                    }
                }
                else
                {
                    img.setImageResource(button.iconRes);
                }
                img.setOnClickListener(new ImageClickListener(this, button, img));
                // Icons are inserted at index 0, so later holders end up to the left of earlier
                // ones. For example, A then B into an empty layout gives B, A. The exception is
                // the first icon when the layout already has exactly two children and the "more"
                // button is not visible; it goes in at index 1.
                if( i == 0 && rightLayout.getChildCount() == 2
                        && titleBar.getWebViewRightMore().getVisibility() != View.VISIBLE)
                {
                    rightLayout.addView(img, 1);
                }
                else
                {
                    rightLayout.addView(img, 0);
                }
            }

        }
    }
    
    /**
     * Puts the given holders' icons into the titlebar, as setupMiddleMenu does.
     */
    public void addTitleViews(List holders, int module)
    {
        setupMiddleMenu(holders, module);
    }

    /**
     * Opens the given address in the host's web view; empty addresses are ignored.
     */
    public void performAction(String url)
    {
        IWebViewContainer iWebViewContainer = runtime.getHost();
        if (!TextUtils.isEmpty(url) && iWebViewContainer != null && iWebViewContainer.getGameWebView() != null)
        {
            iWebViewContainer.getGameWebView().loadUrl(url);
        }
    }

    /**
     * Updates or deletes the stored middle entry by tag. Only the list changes; icons already in
     * the right layout are not rebuilt here.
     */
    public void updateMiddleMenu(ViewJSHolder holder)
    { 
        if( middleMenuHolders == null
                || holder == null
                || TextUtils.isEmpty(holder.tag)) {
            return;
        }
        ViewJSHolder oriHolder = null;
        for (int i = 0; i < middleMenuHolders.size(); i++){
            oriHolder = (ViewJSHolder) middleMenuHolders.get(i);
            if (oriHolder.tag.equals(holder.tag))
            {
                if (holder.action == 1) // update
                {
                    mergeHolder(oriHolder, holder);
                } else if (holder.action == 2)
                {
                    middleMenuHolders.remove(i);
                }
            }
        }
    }
    
    
    /**
     * Removes every child of the right layout, which includes the icons added by setupMiddleMenu.
     */
    public void clearRightMenuViews()
    {
        QQGameTitlebar titleBar = findTitlebar();
        if (titleBar != null) 
        {
            LinearLayout rightLayout = (LinearLayout)titleBar.getRightLayout();
            rightLayout.removeAllViews();
        }
    }
    
    /**
     * Parses {"module":n,"buttons":[...]} into holders of the given menuType and returns null on
     * any parse error. A missing "buttons" array gives an empty list. moduleStr receives "n,"
     * followed by the texts of chosen buttons with no separator between them; for example, chosen
     * "A" and "B" with module 3 give "3,AB".
     */
    private List parseButtons(String str, int menuType, StringBuffer moduleStr)
    {
        List outList = null; 
        DLog.debug("UIPlugin", "json str:" + str);
        try 
        {
            outList = new ArrayList();
            JSONObject jsonObject = new JSONObject(str);
            moduleStr.append(jsonObject.optInt("module")).append(",");
            JSONArray btnArray = jsonObject.optJSONArray("buttons");
            if( btnArray != null )
            {
                JSONObject buttonObject;
                for( int i =0; i < btnArray.length(); i++ )
                {
                    buttonObject = btnArray.getJSONObject(i);
                    ViewJSHolder jsHolder = new ViewJSHolder(buttonObject.optString("text"),
                                                             buttonObject.optString("callback"));
                    jsHolder.menuType = menuType;
                    jsHolder.tag = buttonObject.optString("Tag");

                    jsHolder.normalTextColor = buttonObject.optInt("normalTextColor", -1);
                    jsHolder.clickTextColor = buttonObject.optInt("clickTextColor", -1);
                    jsHolder.chooseState = buttonObject.optInt("chooseState");
                    if( jsHolder.chooseState == 1 )
                    {
                        moduleStr.append(jsHolder.text);
                    }
                    jsHolder.type = buttonObject.optInt("Type");
                    // Each holder gets its own click listener, created with this plugin and the
                    // menu type.
                    jsHolder.clickListener = new ViewJSHolderClickListener(this, menuType);

                    outList.add(jsHolder);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            outList = null;
        }

        
        return outList;
    }

    /**
     * Parses a single update request. Unlike parseButtons it reads "action", so the update methods
     * can tell merge from delete. Returns null on malformed JSON.
     */
    private ViewJSHolder parseHolder(String str)
    {
        ViewJSHolder jsHolder = null;
        try
        {
            JSONObject jsonObject = new JSONObject(str);
            jsHolder = new ViewJSHolder(jsonObject.optString("text"),
                    jsonObject.optString("callback"));
            jsHolder.action = jsonObject.optInt("action");
            jsHolder.tag = jsonObject.optString("Tag");
            jsHolder.type = jsonObject.optInt("Type");

            jsHolder.normalTextColor = jsonObject.optInt("normalTextColor", -1);
            jsHolder.clickTextColor = jsonObject.optInt("clickTextColor", -1);
            jsHolder.chooseState = jsonObject.optInt("chooseState");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            jsHolder = null;
        }

        return jsHolder;
    }


    /**
     * On the first call it builds the right sliding menu on the host activity and wires its
     * controls. Two filter radio buttons each receive the other, three sort buttons each receive
     * the other two, and an image switch is added; every listener receives the page callback name.
     * Later calls only enable the existing menu again. Each call then shows the "more" button with
     * the slide icon and a new report listener.
     */
    private void setupRightSlideMenu( String callback )
    {
        IWebViewContainer iWebViewContainer = runtime.getHost();
        if( iWebViewContainer != null && iWebViewContainer instanceof SubWebViewActivity )
        {
            if( rightSlideMenu == null )
            {
                rightSlideMenu = new SlidingMenu(((SubWebViewActivity) iWebViewContainer));
                rightSlideMenu.setMode(1);
                rightSlideMenu.setTouchModeAbove(1);
                rightSlideMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
                rightSlideMenu.setShadowDrawable(R.drawable.right_silde_shade);
                rightSlideMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
                rightSlideMenu.setFadeDegree(0.35f);
                rightSlideMenu.a((SubWebViewActivity)iWebViewContainer, 1);
                rightSlideMenu.setMenu(R.layout.web_right_silde_menu);

                RadioButton showAllButton = (RadioButton)rightSlideMenu.getMenu().findViewById(R.id.web_right_silde_showall);
                RadioButton showJinghua = (RadioButton)rightSlideMenu.getMenu().findViewById(R.id.web_right_silde_showjinghua);

                showAllButton.setOnCheckedChangeListener(new TagZeroResultZeroCheckListener(this, showJinghua,callback));
                showJinghua.setOnCheckedChangeListener(new TagZeroResultOneCheckListener(this, showAllButton,callback));

                RadioButton createTimeRank = (RadioButton)rightSlideMenu.getMenu().findViewById(R.id.web_right_silde_create_time_rank);
                RadioButton replayTimeRank = (RadioButton)rightSlideMenu.getMenu().findViewById(R.id.web_right_silde_replay_time_rank);
                RadioButton defRank = (RadioButton)rightSlideMenu.getMenu().findViewById(R.id.web_right_silde_def_rank);

                defRank.setOnCheckedChangeListener(new TagOneResultZeroCheckListener(this, createTimeRank,replayTimeRank, callback));
                replayTimeRank.setOnCheckedChangeListener(new TagOneResultTwoCheckListener(this, createTimeRank,defRank, callback));
                createTimeRank.setOnCheckedChangeListener(new TagOneResultOneCheckListener(this, replayTimeRank,defRank, callback));

                SwitchButton showImage = (SwitchButton)rightSlideMenu.getMenu().findViewById(R.id.web_right_silde_show_image);
                // The switch is checked before its listener is attached, so this initial state
                // cannot trigger the listener.
                showImage.setChecked(true);

                showImage.setOnCheckedChangeListener(new TagTwoCheckListener(this, callback));


            }
            else
            {
                rightSlideMenu.setEnabled(true);
            }
        }

        QQGameTitlebar titleBar = findTitlebar();
        if( titleBar != null )
        {
            titleBar.getWebViewRightMore().setBackgroundResource(R.drawable.ic_right_silde);
            titleBar.getWebViewRightMore().setVisibility(View.VISIBLE);
            titleBar.getWebViewRightMore().setOnClickListener(new ReportClickListener(this));
        }
    }

    /**
    * 屏蔽复制、粘贴
    * @param isBan true - 屏蔽  false - 不屏蔽
    */
    private void setCopyBan(boolean isBan)
    {
        IWebViewContainer iWebViewContainer = runtime.getHost();
        if( iWebViewContainer != null )
        {
            GameWebView gameWebView = iWebViewContainer.getGameWebView();
            if( gameWebView != null )
            {
                // Each call replaces the web view's long-click listener. onBackPressed calls this
                // with false, so the blocking lasts only until back is pressed.
                if( isBan )
                {
                    gameWebView.webView.setOnLongClickListener(new NoOpLongClickListener(this));
                }
                else
                {
                    gameWebView.webView.setOnLongClickListener(new FalseLongClickListener(this));
                }
            }
        }
    }

    /*
    * 隐藏导航条（isHide 目前未使用）
    */
    private void applyNavigationVisibility( boolean isHide)
    {
        // Only a SubWebViewActivity host is affected, and nothing in this class sets the
        // navigation view visible again.
        IWebViewContainer iWebViewContainer = runtime.getHost();
        if( iWebViewContainer != null && iWebViewContainer instanceof SubWebViewActivity )
        {
            View navigation = ((SubWebViewActivity)iWebViewContainer).getNavigationView();
            if( navigation != null )
            {
                navigation.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Event code 6 sends {"hidden":true} and code 5 sends {"hidden":false} to the page as
     * browserVisibilityChangeEvent; other codes send nothing. Always returns false, and dispatch
     * failures are logged.
     */
    @Override
    protected boolean handleEvent(String eventName, int what, Map args)
    {
        try
        {
            if (what == 6) {
                JSONObject  event = new JSONObject();
                event.put("hidden", true);
                this.dispatchEvent("browserVisibilityChangeEvent",event,new JSONObject());
            }
            else if( what == 5 )
            {
                JSONObject  event = new JSONObject();
                event.put("hidden", false);
                this.dispatchEvent("browserVisibilityChangeEvent",event,new JSONObject());
            }
            
        }
        catch (Exception e)
        {
            LogUtil.e("UIPlugin", e.getMessage(), e);
        }

        return false;
    }

    /**
     * Clears the right layout's views before clearRightMenu, so both the added icons and the
     * "more" button are gone. Copying is allowed again and the left menu is cleared. Always
     * returns false.
     */
    @Override
    protected boolean onBackPressed()
    {
        boolean isHandled = false;

        DLog.debug("UIPlugin", "handleInitUI clear ");
        setCopyBan(false);
        clearLeftMenu();
        clearRightMenuViews();
        clearRightMenu();

        return isHandled;
    }
}
