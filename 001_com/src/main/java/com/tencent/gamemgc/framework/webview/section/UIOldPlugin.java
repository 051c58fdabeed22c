/*
 * Connects JavaScript calls from a hosted web page to the native title bar, sharing, navigation
 * and forum UI of the Activity that holds the web view. handleJson dispatches on the call name and
 * its action string, reads parameters from the JSON object, and then changes title-bar views,
 * starts another screen or service, or answers through callJs with a callback name the page
 * supplied. Left, right and middle button lists are kept in fields, so later settingXxx calls can
 * merge into them or delete from them by tag. handleInitUI clears these lists when onWebEvent
 * receives one of the reset event types. Title-bar work goes through obtainTitleBar, which swaps
 * in a GameJoyWebTitleBar on first need.
 */
package com.tencent.gamemgc.framework.webview.section;

import TelreZo.TInfomation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.slidingmenu.SlidingMenu;
import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.jumpproxy.JumpproxyManager;
import com.tencent.gamejoy.business.newzone.NewZoneManager;
import com.tencent.gamejoy.business.share.ShareManagerCenter;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordManager;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.bbs.TopicMsg;
import com.tencent.gamejoy.ui.bbs.TopicTypeInfo;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.GameJoyWebTitleBar;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.gamejoy.webview.plugin.AnalyzeJSONPlugin;
import com.tencent.gamejoy.webview.ui.IWebView;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.framework.webview.ISectionHelper;
import com.tencent.gamemgc.framework.webview.section.bbs.BBSPluginLogic;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UI changes come from three places: handleJson for page calls, onActivityResult for screens this
 * plugin started, and onWebEvent for container events that reset the title bar.
 */
public class UIOldPlugin extends AnalyzeJSONPlugin {

    /**
     * Stays null unless the context implements ISectionHelper. setFullScreenMode, obtainTitleBar,
     * initTitleBar, setTitleText, addLeftMenu and updateLeftMenu dereference it without a check,
     * so they need an ISectionHelper context.
     */
    private ISectionHelper sectionHelper;

    /**
     * sectionType and sectionId are written only in initSectionHelper: sectionType from
     * getContainerId and sectionId from getLayoutMode.
     */
    private int sectionType;

    private int sectionId;

    /**
     * 左按钮列表
     */
    public List<ViewJSHolder> leftMenuHolders;

    /**
     * 右按钮列表
     */
    public List<ViewJSHolder> rightMenuHolders;

    /**
     * 中间按钮列表
     */
    public List<ViewJSHolder> middleMenuHolders;

    /**
     * 论坛浮空回复Plugin
     */
    private volatile BBSPluginLogic bbsPluginLogic;

    /**
     * Built on the first addRightSildeMenu call and kept afterwards. Later calls only re-enable
     * it, and clearRightSildeMenu only disables it, so its radio and switch listeners keep the
     * callback from that first call.
     */
    SlidingMenu slidingMenu = null;

    @Override
    protected void initSectionHelper() {
        super.initSectionHelper();
        Context ctx = getContext();
        // The helper comes from the context itself. When the context is not an ISectionHelper, the
        // three fields keep their defaults (null and 0).
        if (ctx instanceof ISectionHelper) {
            Log.i("Webview.UIOldPlugin", "if(ctx instanceof ISectionHelper)");
            sectionHelper = (ISectionHelper)ctx;
            sectionId = sectionHelper.getLayoutMode();
            sectionType = sectionHelper.getContainerId();
        }
    }

    /**
     * Handles the request itself only when the query carries webview=2. It then opens the URI
     * through the plugin engine and returns true. A null query, a missing value or any other value
     * falls through to the superclass.
     */
    @Override
    protected boolean handleHttpRequest(String uri, HashMap<String, String> query) {
        if (query != null) {
            String tag = query.get("webview");
            LogUtil.i("Webview.UIOldPlugin", "handleHttpRequest --> " + uri);
            if (!TextUtils.isEmpty(tag) && tag.equals("2")) {
                getPluginEngine().openUrl(getContext(), uri);
                return true;
            }
        }
        return super.handleHttpRequest(uri, query);
    }

    /**
     * action is taken from args[0], cast to String. The method returns false early when an action
     * that needs parameters gets a null jsonObject. It returns true after addMiddleMenu, or when
     * replyTopic is stopped by the forum lock. Every other handled call does its work and then
     * still reaches super.handleJson. An unknown name or action does nothing here.
     */
    @Override
    protected boolean handleJson(String key, String name, Object[] args, HashMap<String, String> query,
            JSONObject jsonObject) {
        Log.i("Webview.UIOldPlugin", "handleJsRequest:" + key);
        String action = null;
        if (args != null) {
            action = (String)args[0];
        }
        if ("UIShow".equals(name)) {
            if ("setWebViewTitleBar".equals(action)) {
                if (jsonObject == null) {
                    return false;
                }

                // optString yields an empty string for a missing key, and setTitleText ignores
                // empty text, so a page can't blank the title this way.
                String titleText = jsonObject.optString("titleText");
                setTitleText(titleText);
            } else if ("openSchema".equals(action)) {
                if (jsonObject == null) {
                    return false;
                }

                // The URL goes to JumpproxyManager with the application context, not the hosting
                // Activity.
                String callbackuri = jsonObject.optString("url");

                JumpproxyManager.getInstance()
                        .handleUri(DLApp.getAppContext(), Uri.parse(callbackuri));
            } else if ("setWebViewExtraAbility".equals(action)) {
                if (jsonObject == null) {
                    return false;
                }

                // optBoolean yields false for a missing key. Omitting isBanCopy therefore installs
                // the navigation long-click handler instead of the copy-ban one.
                boolean banCopy = jsonObject.optBoolean("isBanCopy");
                boolean hideNavi = jsonObject.optBoolean("isHideNavigation");

                setCopyBanned(banCopy);

                setNavigationHidden(hideNavi);
            }
            // 添加标题栏中间菜单显示
            else if ("addMiddleMenu".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }

                // parseMenuButtons fills the buffer as the page's module number, a comma, and then
                // the text of any button with chooseState 1. For example, module 4 with no chosen
                // button gives "4,".
                StringBuffer module = new StringBuffer("");
                List<ViewJSHolder> holderList = parseMenuButtons(jsonObject, 3, module);
                if (null != holderList) {
                    String temp = module.toString();
                    // Only arr[0] is used here. It is the page's "module" value read with optInt,
                    // so it always parses; it is not the 3 passed to parseMenuButtons.
                    String[] arr = temp.split(",");
                    try {
                        int moduleIndex = Integer.parseInt(arr[0]);
                        addMiddleMenu(holderList, moduleIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true here means the superclass never sees addMiddleMenu, unlike the
                // left and right variants.
                return true;
            } else if ("settingMiddleMenu".equalsIgnoreCase(action)) {
                /**
                 * action等于1表示添加或者更新一个按钮
                 * action等于2表示删除一个按钮
                 */
                if (jsonObject == null) {
                    return false;
                }

                // parseMenuHolder always returns a holder. Whether anything changes depends on its
                // action (1 merges, 2 deletes) and on a matching non-empty Tag.
                ViewJSHolder holder = parseMenuHolder(jsonObject);
                if (null != holder) {
                    updateMiddleMenu(holder);
                }
            }
            // 添加标题栏左边侧边菜单显示
            else if ("addLeftMenus".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }

                StringBuffer module = new StringBuffer("");
                List<ViewJSHolder> holderList = parseMenuButtons(jsonObject, 1, module);
                if (null != holderList) {
                    String temp = module.toString();
                    // String.split drops trailing empty strings. For example, "2,Hot" gives
                    // ["2","Hot"] and uses "Hot" as the left title, while "2," gives ["2"] and
                    // passes a null title. Two chosen buttons run their texts together, so "AB"
                    // becomes the title.
                    String[] arr = temp.split(",");

                    if (null != arr) {
                        try {
                            if (arr.length >= 2) {
                                addLeftMenu(Integer.parseInt(arr[0]), arr[1], holderList);
                            } else if (arr.length >= 1) {
                                addLeftMenu(Integer.parseInt(arr[0]), null, holderList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if ("settingLeftMenu".equalsIgnoreCase(action)) {
                /**
                 * action等于1表示添加或者更新一个按钮
                 * action等于2表示删除一个按钮
                 */
                if (jsonObject == null) {
                    return false;
                }

                ViewJSHolder holder = parseMenuHolder(jsonObject);
                if (null != holder) {
                    updateLeftMenu(holder);
                }
            } else if ("clearLeftMenu".equalsIgnoreCase(action)) {
                // clearLeftMenu does not create a title bar when none exists yet.
                clearLeftMenu();
            }
            // 添加标题栏右边侧边菜单显示
            else if ("addRightMenus".equals(action)) {
                if (jsonObject == null) {
                    return false;
                }

                StringBuffer module = new StringBuffer("");
                // The holders are tagged with module 2, while addRightMenu receives the page's own
                // module number, which it stores as the tag of the more icon.
                List<ViewJSHolder> holderList = parseMenuButtons(jsonObject, 2, module);

                if (null != holderList) {
                    String temp = module.toString();
                    String[] arr = temp.split(",");

                    try {
                        int moduleIndex = Integer.parseInt(arr[0]);
                        addRightMenu(holderList, moduleIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ("settingRightMenu".equalsIgnoreCase(action)) {
                /**
                 * action等于1表示添加或者更新一个按钮
                 * action等于2表示删除一个按钮
                 */
                if (jsonObject == null) {
                    return false;
                }

                ViewJSHolder holder = parseMenuHolder(jsonObject);
                if (null != holder) {
                    updateRightMenu(holder);
                }
            } else if ("clearRightMenu".equalsIgnoreCase(action)) {
                clearRightMenu();
            }
            // 添加搜索按钮
            else if ("addSearchBar".equalsIgnoreCase(action)) {
                addSearchBar();
            } else if ("setLiveVideoMode".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }

                // Orientation follows isFullScreen and title-bar visibility follows isShowTitle,
                // each on its own. Missing keys mean portrait with the title hidden.
                boolean fullscreen = jsonObject.optBoolean("isFullScreen");
                boolean showTitle = jsonObject.optBoolean("isShowTitle");
                String callback = jsonObject.optString("callback");

                setFullScreenMode(fullscreen, showTitle);

                // The callback receives one pre-quoted JS string literal so the page gets a JSON
                // text, not an object.
                if (!TextUtils.isEmpty(callback)) {
                    callJs(callback, new String[] {
                        "'{\"Tag\":\"setLiveVideoMode\"}'"
                    });
                }

            } else if ("closePage".equalsIgnoreCase(action)) // 关闭和后退当前页面
            {
                if (jsonObject == null) {
                    return false;
                }

                boolean close = jsonObject.optBoolean("isClose");
                String callback = jsonObject.optString("callback");
                Context ctx = getContext();
                // The Activity is finished only when isClose is true. The callback still runs when
                // the page only asked for the callback.
                if (null != ctx && ctx instanceof Activity && close) {
                    ((Activity)ctx).finish();
                }

                if (!TextUtils.isEmpty(callback)) {
                    callJs(callback, new String[] {
                        "'{\"Tag\":\"closePage\"}'"
                    });
                }

            } else if ("backPage".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }

                boolean back = jsonObject.optBoolean("isBack");
                String callback = jsonObject.optString("callback");
                Context ctx = getContext();
                // Same shape as closePage, but it calls onBackPressed, so the Activity's own back
                // handling decides whether the page closes.
                if (null != ctx && ctx instanceof Activity && back) {
                    ((Activity)ctx).onBackPressed();
                }

                if (!TextUtils.isEmpty(callback)) {
                    callJs(callback, new String[] {
                        "'{\"Tag\":\"backPage\"}'"
                    });
                }
            } else if ("addShareButton".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }
                DLog.debug("debug", "alice------------进入了addShareButton");
                String title = jsonObject.optString("title");
                String picUrl = jsonObject.optString("picUrl");
                String contentUrl = jsonObject.optString("contentUrl");
                String describe = jsonObject.optString("describe");
                String callback = jsonObject.optString("callback");
                boolean isOnlyShare = jsonObject.optBoolean("isOnlyShare");
                DLog.debug("debug", "bob--addShareButton--,isOnlyShare=" + isOnlyShare);
                // 前端传过来的参数
                if (isOnlyShare) {
                    addMoreShareButton(title, describe, picUrl, contentUrl, callback);
                } else {
                    addShareButton(title, describe, picUrl, contentUrl, callback);
                }
            } else if ("addRightSildeMenu".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }

                String callback = jsonObject.optString("callback");

                // The callback is handed to showRightSlideMenu, which uses it only when the
                // sliding menu is created for the first time.
                showRightSlideMenu(callback);
            }
            else if ("clearRightSildeMenu".equalsIgnoreCase(action)) {
                // The menu is disabled and the more icon hidden before the null check, so a call
                // without parameters still clears the menu; only the callback is skipped.
                if (slidingMenu != null) {
                    slidingMenu.setEnabled(false);
                }
                GameJoyWebTitleBar titlebar = ensureTitleBar();
                titlebar.getWebViewRightMore().setVisibility(View.GONE);

                if (jsonObject == null) {
                    return false;
                }

                String callback = jsonObject.optString("callback");

                if (!TextUtils.isEmpty(callback)) {
                    callJs(callback, new String[] {
                        "'{\"result\":\"\"}'"
                    });
                }
            } else if ("addFloatReply".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }
                // getBBSPluginLogic creates the forum logic on first use, so this is one of the
                // calls that can bring it into being.
                getBBSPluginLogic().handleAddFloatReply(jsonObject);
            } else if ("initGallery".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }
                String imageListStr = jsonObject.optString("imageList");
                int index = jsonObject.optInt("index");
                // previewScreenshots returns early for an empty imageList string, so no preview
                // opens then. optInt gives index 0 when the key is missing.
                previewScreenshots(imageListStr, index);
            } else if ("shareWebPage".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }
                String title = jsonObject.optString("title");
                String picUrl = jsonObject.optString("picUrl");
                String contentUrl = jsonObject.optString("contentUrl");
                String describe = jsonObject.optString("describe");
                int tag = jsonObject.optInt("tag");
                // The tag picks the share target. Tags 1 and 2 go through ShareManagerCenter and
                // cast the context to Activity. Tags 3 and 4 go through WXEventHandler. Any other
                // tag, including a missing one (0), shares nothing.
                switch (tag) {
                    case 1:// qq好友
                        ShareManagerCenter.createInstance().shareWebPageToQQ(
                                contentUrl, title, describe, picUrl, (Activity)getContext());
                        break;
                    case 2:// qq空间
                        ShareManagerCenter.createInstance().shareWebPageToQZone(
                                contentUrl, title, describe, picUrl, (Activity)getContext());
                        break;
                    case 3:// 微信好友
                        // Each WXEventHandler share is bracketed by registerWithGameId and
                        // unregister on the same call, so no registration outlives the branch.
                        WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1L);
                        WXEventHandler.getInstance().shareWebPageWithThumbUrl(contentUrl, title, describe,
                                picUrl);
                        WXEventHandler.getInstance().unregister();
                        break;
                    case 4:// 微信朋友圈
                        WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1L);
                        WXEventHandler.getInstance().shareWebPageAsync(1, contentUrl, title, describe,
                                picUrl);
                        WXEventHandler.getInstance().unregister();
                        break;
                    default:
                        break;
                }
            } else if ("GangGiftSetRightMenu".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }
                String JSCallback = jsonObject.optString("callback");
                // The gift-shop icon replaces whatever click listener the more icon had.
                // GangGiftClickListener gets the page's callback for the tap.
                GameJoyWebTitleBar titleBar = ensureTitleBar();
                if (titleBar != null) {
                    titleBar.getRightLayout().setVisibility(View.VISIBLE);
                    titleBar.getWebViewRightMore().setVisibility(View.VISIBLE);
                    titleBar.getWebViewRightMore().setImageResource(
                            R.drawable.chatplug_gang_gift_shop);
                    titleBar.getWebViewRightMore().setOnClickListener(
                            new GangGiftClickListener(this, JSCallback));
                }
            } else if ("HideNativeLoading".equalsIgnoreCase(action)) {
                try {
                    // Exceptions from the container are printed and swallowed, so this action
                    // never fails the call.
                    getContainer().hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("setWebviewRightTitle".equalsIgnoreCase(action)) {
				if (jsonObject == null) {
                    return false;
                }

                String text = jsonObject.optString("text");
                // setRightTitle ignores empty text, so this action can show right-side text but
                // cannot hide it.
                setRightTitle(text);
            } else if ("shareWebPageUseActivity".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }
                String title = jsonObject.optString("title");
                String picUrl = jsonObject.optString("picUrl");
                String contentUrl = jsonObject.optString("contentUrl");
                String describe = jsonObject.optString("describe");

                // The numeric fields of TInfomation are all filled with zero. Only title,
                // description, picture and content URL come from the page.
                TInfomation tInfomation = new TInfomation(0L, title, 0, describe, 0, picUrl,
                        contentUrl, 0, 0L);
                ShareActivity.startShareInfomation(DLApp.getAppContext(), tInfomation);
            } else if ("gameZoneNewsDetailActivity".equalsIgnoreCase(action)) {
                if (jsonObject == null) {
                    return false;
                }
                String title = jsonObject.optString("title");
                String id = jsonObject.optString("id");
                int newsType = jsonObject.optInt("newsType");
                String iconUrl = jsonObject.optString("iconUrl");
                String summary = jsonObject.optString("summary");
                int gameId = jsonObject.optInt("gameId");
                String titleIconURL = jsonObject.optString("titleIconURL");
                // The news screen starts from the application context. Missing numeric keys become
                // 0 through optInt.
                NewsDetailActivity.openWebViewTagged(
                        DLApp.getAppContext(), title, id, newsType, iconUrl, summary, gameId, titleIconURL);
            } else if ("hideFloatReply".equals(action)) {
                if (jsonObject == null) {
                    return false;
                }
                String callback = jsonObject.optString("callback");
                // hideFloatReply does nothing when the forum logic was never created. The callback
                // is still invoked.
                hideFloatReply();
                if (!TextUtils.isEmpty(callback)) {
                    callJs(callback, new String[] {
                        "'{\"Tag\":\"closePage\"}'"
                    });
                }
            } else if ("sendReserve".equals(action)) {
                if (jsonObject == null) {
                    return false;
                }
                String callback = jsonObject.optString("callback");
                // The JSON key "gameid" is read into zoneId and passed to reserveZone together
                // with the page's callback. The display strings travel in the Bundle.
                long zoneId = jsonObject.optLong("gameid");
                long reserverid = jsonObject.optLong("reserverId");
                String gameName = jsonObject.optString("gameName");
                String zoneName = jsonObject.optString("zoneName");
                String gameIcon = jsonObject.optString("gameIcon");
                String reserveShowUrl = jsonObject.optString("reserveShowUrl");
                LogUtil.d("Webview.UIOldPlugin", "newzone callback = " + callback
                        + "; gameId = " + zoneId + "; reserverid = " + reserverid);
                Bundle param = new Bundle();
                param.putString("gameName", gameName);
                param.putString("zoneName", zoneName);
                param.putString("gameIcon", gameIcon);
                param.putString("reserveShowUrl", reserveShowUrl);
                NewZoneManager.getInstance().reserveZone(reserverid, 1002, callback, zoneId, -1,
                        param);
                WebViewContainer container = getContainer();
                if (container != null) {
                    // The native loading view is shown after the reserve request starts.
                    // HideNativeLoading is the page action that hides it again.
                    container.showLoading();
                }
            } else if ("getBBSBoardDetailInfo".equals(action)) {
                if (jsonObject == null) {
                    return false;
                }
                String title = jsonObject.optString("title");
                String picUrl = jsonObject.optString("picUrl");
                String contentUrl = jsonObject.optString("contentUrl");
                String describe = jsonObject.optString("describe");
                long zoneId = jsonObject.optLong("gameid");
                DLog.info("Webview.UIOldPlugin", "getBBSBoardDetailInfo>>>title>>>>" + jsonObject.toString());
                // A history record stamped with the current time is saved under the logged-in uid.
                // Its fields come from the page's title, description, game id, picture and content
                // URL.
                HistoryRecordDataItem item = new HistoryRecordDataItem(title, describe, zoneId, picUrl, 
                        System.currentTimeMillis(), contentUrl, "", 1, 0, "");
                HistoryRecordManager.getInstance().saveRecord(MainLogicCtrl.sybLoginManager.getUid(), item);
            }
        }
        else if ("GangGroup".equals(name)) {
            if (jsonObject == null) {
                return false;
            }
            long gangid = jsonObject.optLong("gangId");
            // An absent gangId becomes 0 through optLong and is still passed on.
            DataModel.getPlatformFactory().openGangGroup(DLApp.getAppContext(), gangid, -1, null, new Bundle());
        } else if ("gamejoyBBS".equals(name)) {
            // sendTopic reads jsonObject without a null check. Only JSONException from
            // getJSONObject is caught here.
            if ("sendTopic".equals(action)) {
                try {
                    final ArrayList<TopicTypeInfo.TopicType> typeList = new ArrayList<TopicTypeInfo.TopicType>();
                    final TopicMsg msg = new TopicMsg();
                    final TopicTypeInfo printMsg = new TopicTypeInfo();

                    RLog.info("Webview.UIOldPlugin", "handleJsRequest sendTopic jsonstr:"
                            + jsonObject.toString());
                    msg.from = jsonObject.optInt("from");
                    msg.type = jsonObject.optInt("type");
                    msg.forumId = jsonObject.optString("topicId");
                    // The topicId key takes priority. forumId is read only when topicId is missing
                    // or empty.
                    if (TextUtils.isEmpty(msg.forumId)) {
                        msg.forumId = jsonObject.optString("forumId");
                    }

                    printMsg.titleShow = jsonObject.optString("title");

                    int forbidTalk = jsonObject.optInt("forbidtalk");

                    msg.action = "create";

                    JSONArray jsonArr = jsonObject.optJSONArray("forumTypes");
                    // topicTypes is set only when forumTypes has at least one entry. Each entry
                    // becomes a TopicType from its id and title.
                    if (jsonArr != null && jsonArr.length() > 0) {

                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject typeObject = jsonArr.getJSONObject(i);
                            TopicTypeInfo.TopicType type = new TopicTypeInfo.TopicType(typeObject.optString("id"),
                                    typeObject.optString("title"));
                            typeList.add(type);
                        }
                        printMsg.topicTypes = typeList;
                    }
                    List<ViewJSHolder> rightHolderList = new ArrayList<ViewJSHolder>();
                    // A single upload button is built and placed through addMiddleMenu with module
                    // 0. The forbidtalk value goes into TopicSendListener, so the ban is checked
                    // on tap rather than here.
                    ViewJSHolder btnHolder = new ViewJSHolder("", null);
                    btnHolder.bgResId = R.drawable.gamejoy_selector_bg_upload_topic;
                    btnHolder.tag = "TopicWebviewPlugin_EDITTAG";
                    btnHolder.onClickListener = new TopicSendListener(this, forbidTalk, printMsg, msg);
                    rightHolderList.add(btnHolder);
                    addMiddleMenu(rightHolderList, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("showTips".equals(action)) {
                if (jsonObject == null) {
                    return false;
                }
                String showTipsStr = jsonObject.optString("text");
                RLog.info("Webview.UIOldPlugin",
                        "bob lockTips handleJsRequest sendTopic jsonstr:" + jsonObject.toString());
                // The page text goes to checkLockedWithToast, which decides whether any toast
                // appears.
                getBBSPluginLogic().checkLockedWithToast(showTipsStr);
            } else if ("replyTopic".equals(action)) {
                if (jsonObject == null) {
                    return false;
                }
                TopicMsg msg = new TopicMsg();

                // The lock check runs before any field is parsed. When it reports locked, the call
                // ends with true and no panel opens.
                if (getBBSPluginLogic().checkLockedWithToast("")) {
                    return true;
                }
                RLog.info("Webview.UIOldPlugin",
                        "bob handleJsRequest replyTopic jsonstr:" + jsonObject.toString());
                msg.from = jsonObject.optInt("from");
                msg.forumId = jsonObject.optString("forumId");
                msg.topicId = jsonObject.optString("tId");
                msg.replyId = jsonObject.optString("replyId");
                msg.callback = jsonObject.optString("callback");
                msg.action = "reply";
                msg.authId = jsonObject.optString("authId");// 被回复人的id
                msg.extReplyId = jsonObject.optString("extReplyId");
                msg.authNickName = jsonObject.optString("authNickName");
                msg.tag = jsonObject.optInt("tag");
                msg.plugin = this;
                int forbidTalk = jsonObject.optInt("forbidtalk");
                // defaultHint stays null when sDefaultMsg is absent or JSON null. optString alone
                // would return a text instead.
                msg.defaultHint = jsonObject.isNull("sDefaultMsg") ? null : jsonObject.optString("sDefaultMsg");
                // 是否能带表情
                int hasFace = jsonObject.optInt("isHasFace");
                // optInt gives 0 for a missing key, so faces are allowed unless the page sends a
                // value other than 0 or 1.
                if (hasFace == 0 || hasFace == 1) {
                    msg.hasFace = true;
                } else {
                    msg.hasFace = false;
                }

                // 是否能带图片
                int hasPic = jsonObject.optInt("isHasPic");
                // With isHasPic 0 or missing, pictures are allowed except when tag is 2. For
                // example, {"isHasPic":0,"tag":2} gives hasPicture false, and 1 always allows
                // them.
                if (hasPic == 0) {
                    if (msg.tag == 2) {
                        msg.hasPicture = false;
                    } else {
                        msg.hasPicture = true;
                    }
                } else if (hasPic == 1) {
                    msg.hasPicture = true;
                } else {
                    msg.hasPicture = false;
                }

                // 是否显示点赞
                int isShowLike = jsonObject.optInt("isShowLike");
                // Same rule as isHasFace: 0, 1 or missing shows likes, and any other value hides
                // them.
                if (isShowLike == 0 || isShowLike == 1) {
                    msg.showLike = true;
                } else {
                    msg.showLike = false;
                }
                // A ban shows a toast instead of the reply panel. The reply message built above is
                // then dropped.
                if (forbidTalk == 1) {
                    Toast.makeText(DLApp.getAppContext(), "您已被禁言，不能发帖/不能回复", Toast.LENGTH_SHORT).show();
                } else {
                    getBBSPluginLogic().showPanel(msg);
                }

            }
        }
        return super.handleJson(key, name, args, query, jsonObject);
    }

    /**
     * The forum logic gets the first look at results and can consume them, but only if it already
     * exists. Otherwise results with RESULT_OK are handled here by request code.
     */
    @Override
    public void onActivityResult(Intent intent, int requestCode, int resultCode) {

        if (null != bbsPluginLogic) {
            if (bbsPluginLogic.onActivityResult(requestCode, resultCode, intent)) {
                return;
            }
        }

        if (Activity.RESULT_OK == resultCode) {
            if (111 == requestCode && null != intent) {
                // Request code 111 carries a TopicMsg under "key_topic_msg". The page callback
                // gets the posted text plus the poster's profile, and only when the user's info is
                // in the cache.
                final TopicMsg msg = (TopicMsg) intent.getParcelableExtra("key_topic_msg");
                if (null != msg) {
                    DLog.debug("Webview.UIOldPlugin", "calljs fun:" + msg.callback + " content:" + msg.content);
                    long uid = MainLogicCtrl.sybLoginManager.getUid();
                    BusinessUserInfo user = MainLogicCtrl.userInfoService.getCachedUserInfo(uid);
                    if (user != null) {
                        // JSONObject.quote escapes only the free-text content and nickname. uid,
                        // level, face and VUser are appended as-is inside quotes. For example,
                        // content "hi" and uid 5 start the text as
                        // {"textContent":"hi","uid":"5",...
                        String json = new StringBuilder().append("{\"textContent\":")
                                .append(JSONObject.quote(String.valueOf(msg.content))).append(",\"uid\":\"").append(uid)
                                .append("\",\"level\":\"").append(user.getGameLevel())
                                .append("\",\"nick\":").append(JSONObject.quote(String.valueOf(user.getNickName())))
                                .append(",\"face\":\"").append(user.getAvatarUrl())
                                .append("\",\"VUser\":\"").append(user.getVipType()).append("\"}")
                                .toString();
                        // toJsStringLiteral wraps the JSON text so callJs passes it as one JS
                        // string argument.
                        callJs(msg.callback, new String[] {
                            BBSPluginLogic.toJsStringLiteral(json)
                        });
                    }
                }
            }
            else if(112 == requestCode && null != intent) {
                // Request code 112 opens the returned skip URL in the same web container. Nothing
                // happens when the URL is empty.
                String skipurl = intent.getStringExtra("key_skip_url");
                if(!TextUtils.isEmpty(skipurl)) {
                    WebViewContainer container = getContainer();
                    container.startPage(DLApp.getAppContext(), skipurl);
                }
            }
        }
    }

    /**
     * Runs only for an Activity context. The orientation is always forced one way or the other,
     * never left unspecified.
     */
    private void setFullScreenMode(boolean fullscreen, boolean showTitle) {

        Context ctx = getContext();

        if (ctx instanceof Activity) {
            Activity activity = (Activity)ctx;
            if (fullscreen) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // The title bar is taken from the layout helper, not from obtainTitleBar, so this
            // works even before a GameJoyWebTitleBar has been swapped in.
            View titlebar = sectionHelper.getLayoutHelper().getTitleBarLayout();

            if (null != titlebar) {
                if (!showTitle) {
                    titlebar.setVisibility(View.GONE);
                } else {
                    titlebar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void addSearchBar() {

        // ensureTitleBar may return null when the title-bar layout is missing or empty, which is
        // why this check exists.
        GameJoyWebTitleBar titlebar = ensureTitleBar();

        if (null != titlebar) {

            titlebar.getWebViewRightMore().setVisibility(View.VISIBLE);
            titlebar.getWebViewRightMore().setImageResource(R.drawable.titlebar_btn_search);

            titlebar.getWebViewRightMore().setOnClickListener(new SearchClickListener(this));

            // This replaces the TitleLeftClickListener that initTitleBar put on the left layout,
            // so the back area now follows the search behaviour.
            titlebar.getLeftLayout().setOnClickListener(new SearchLeftClickListener(this));
        }
    }

    /**
     * Created on first use and then cached. hideFloatReply, onActivityResult and onWebEvent read
     * the field directly, so they do nothing before this first runs.
     */
    private BBSPluginLogic getBBSPluginLogic() {
        if (null == bbsPluginLogic) {
            bbsPluginLogic = new BBSPluginLogic(getContext(), this, sectionHelper);
        }

        return bbsPluginLogic;
    }

    private ArrayList<String> previewScreenshots(String imageListStr, int index) {
        ArrayList<String> imageList = null;
        if (TextUtils.isEmpty(imageListStr) || imageListStr == null) {
            return imageList;
        }
        imageList = new ArrayList<String>();
        String[] arr = imageListStr.split("\"");
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].contains("http")) {
                imageList.add(arr[i].replace("\\", ""));
            }
        }
        // The same list is passed as both image arguments. index is not checked against the list
        // size here.
        PreviewScreenshotSimpleActivity.start(imageList, imageList, index, getContext());
        return imageList;
    }

    /**
     * Returns null when the title-bar layout is missing or has no children, even with autoCreate.
     * A new GameJoyWebTitleBar is built only when the first child is some other view and
     * autoCreate is true.
     */
    private GameJoyWebTitleBar obtainTitleBar(boolean autoCreate) {
        ViewGroup titlebarLayout = (ViewGroup)sectionHelper.getLayoutHelper().getTitleBarLayout();

        GameJoyWebTitleBar titlebar = null;

        // Only child 0 is inspected. Once initTitleBar installs the new bar through setTitleBar,
        // later calls find and reuse it.
        if (null != titlebarLayout && titlebarLayout.getChildCount() > 0) {
            View child = titlebarLayout.getChildAt(0);
            if (child instanceof GameJoyWebTitleBar) {
                titlebar = (GameJoyWebTitleBar)child;
            } else if (autoCreate) {
                titlebar = new GameJoyWebTitleBar(getContext());

                initTitleBar(titlebar);
            }
        }

        return titlebar;
    }

    private void initTitleBar(GameJoyWebTitleBar titlebar) {
        // The old title view is read before setTitleBar replaces it. Its text can then be copied
        // to the new bar, so the page title survives the swap.
        TextView originTitle = sectionHelper.getLayoutHelper().getTitleView();

        sectionHelper.getLayoutHelper().setTitleBar(titlebar);

        // Redirecting the helper's title view makes later setTitle calls, such as from
        // setTitleText, write into the new bar.
        sectionHelper.getLayoutHelper().setTitleView(titlebar.getTitleTextView());

        if (originTitle != null) {
            CharSequence title = originTitle.getText();
            if (!TextUtils.isEmpty(title)) {
                titlebar.getTitleTextView().setText(title);
            }
        }

        titlebar.getLeftLayout().setOnClickListener(new TitleLeftClickListener(this));
    }

    private GameJoyWebTitleBar ensureTitleBar() {
        return obtainTitleBar(true);
    }

    public void setRightTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            GameJoyWebTitleBar titleBar = ensureTitleBar();
            if (titleBar != null) {
                titleBar.getRightLayout().setVisibility(View.VISIBLE);
                TextView rightTextView = titleBar.getRightTextView();
                // The right text is kept to one line of at most 200dp at size 16 and ellipsized in
                // the middle. The text view also gets a 5dp right margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = Util.dpToPx(5, DLApp.getAppContext());
                rightTextView.setLayoutParams(layoutParams);
                rightTextView.setSingleLine(true);
                rightTextView.setMaxWidth(Util.dpToPx(200, DLApp.getAppContext()));
                rightTextView.setTextSize(16);
                rightTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText(text);
            }
        }
    }

    public void setTitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Writes through the layout helper, so the text lands in whichever view was last set as
        // title view: the main title or the left-menu title.
        sectionHelper.getLayoutHelper().setTitle(text);
    }

    /**
     * 添加标题栏左边菜单显示
     */
    @SuppressLint("NewApi")
    public void addLeftMenu(int module, String title, List<ViewJSHolder> leftMenuHolders) {

        // The caller's list is kept as-is and shared with LeftMenuClickListener, so
        // updateLeftMenu's merges and removals are seen by that listener.
        this.leftMenuHolders = leftMenuHolders;
        GameJoyWebTitleBar titleBar = ensureTitleBar();

        if (null != titleBar) {
            titleBar.getWebViewLeftLayouut().setVisibility(View.VISIBLE);
            titleBar.getTitleTextView().setVisibility(View.GONE);

            titleBar.getWebViewLeftTitle().setVisibility(View.VISIBLE);

            // The left title is chosen in this order: the title passed in, else the text it
            // already shows, else the main title's text.
            if (null != title && title.length() > 0) {
                titleBar.getWebViewLeftTitle().setText(title);
            } else if (titleBar.getWebViewLeftTitle().getText() == null
                    || titleBar.getWebViewLeftTitle().getText().length() == 0) {
                titleBar.getWebViewLeftTitle().setText(titleBar.getTitleTextView().getText());
            }

            // After this, setTitleText writes to the left title. updateLeftMenu switches back to
            // the main title view when the list empties.
            sectionHelper.getLayoutHelper().setTitleView(titleBar.getWebViewLeftTitle());

            titleBar.getLeftMoreMenu().setVisibility(View.VISIBLE);

            titleBar.getWebViewLeftLayouut().setOnClickListener(new LeftMenuClickListener(this, titleBar,
                    leftMenuHolders));
        }
    }

    public void updateLeftMenu(ViewJSHolder menuHolder) {
        // Both a stored list and a non-empty Tag are required. Holders built by the parse methods
        // use optString, so their tags are never null for the equals below.
        if (leftMenuHolders == null || menuHolder == null) {
            return;
        }

        if (TextUtils.isEmpty(menuHolder.tag)) {
            return;
        }

        for (int i = 0; i < leftMenuHolders.size(); i++) {
            ViewJSHolder tmpMenuHolder = leftMenuHolders.get(i);
            if (tmpMenuHolder.tag.equals(menuHolder.tag)) {
                // Action 1 merges the page's non-default fields into the matching holder, and
                // action 2 removes it. Any other action, including a missing one (0), changes
                // nothing.
                if (menuHolder.action == 1)// 更新按钮
                {
                    mergeMenuHolder(tmpMenuHolder, menuHolder);
                } else if (menuHolder.action == 2)// 删除按钮
                {
                    leftMenuHolders.remove(i);
                    // 数组中如果为空了，显示原先的标题
                    if (leftMenuHolders.size() == 0) {
                        // With the last button gone, the left layout is hidden and the main title
                        // view restored. It then receives the left title's text, so the visible
                        // title does not change.
                        GameJoyWebTitleBar titleBar = ensureTitleBar();
                        if (titleBar != null) {
                            titleBar.getWebViewLeftLayouut().setVisibility(View.GONE);
                            titleBar.getTitleTextView().setVisibility(View.VISIBLE);
                            sectionHelper.getLayoutHelper().setTitleView(titleBar.getTitleTextView());
                            setTitleText(titleBar.getWebViewLeftTitle().getText().toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Only fields the page actually set are copied: non-empty text or callback, non-zero
     * chooseState, and colors other than -1. For example, a chooseState of 0 cannot reset a holder
     * that is already chosen.
     */
    private void mergeMenuHolder(ViewJSHolder source, ViewJSHolder other) {
        if (!TextUtils.isEmpty(other.text)) {
            source.text = other.text;
        }

        if (!TextUtils.isEmpty(other.callback)) {
            source.callback = other.callback;
        }

        if (other.chooseState != 0) {
            source.chooseState = other.chooseState;
        }

        if (!(other.normalTextColor == -1)) {
            source.normalTextColor = other.normalTextColor;
        }

        if (!(other.clickTextColor == -1)) {
            source.clickTextColor = other.clickTextColor;
        }
    }

    public void clearLeftMenu() {

        if (null != leftMenuHolders) {
            // The list is emptied before the field is dropped. Listeners that share the same list
            // object therefore see it empty too.
            leftMenuHolders.removeAll(leftMenuHolders);
            leftMenuHolders = null;
        }

        // obtainTitleBar(false) avoids creating a title bar just to clear it. The views are
        // restored only if the left layout is currently visible.
        GameJoyWebTitleBar titleBar = obtainTitleBar(false);

        if (null != titleBar && titleBar.getWebViewLeftLayouut().getVisibility() == View.VISIBLE) {
            titleBar.getWebViewLeftLayouut().setVisibility(View.GONE);
            titleBar.getTitleTextView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加标题栏右边菜单显示
     */
    public void addRightMenu(List<ViewJSHolder> rightMenuArrs, int module) {
        try {
            // The whole body is in a try block, so a failing cast of the right layout or a missing
            // view is printed and ignored.
            this.rightMenuHolders = rightMenuArrs;
            GameJoyWebTitleBar titleBar = ensureTitleBar();

            if (null != titleBar) {
                LinearLayout rightLayout = (LinearLayout)titleBar.getRightLayout();
                rightLayout.setVisibility(View.VISIBLE);

                titleBar.getWebViewRightMore().setVisibility(View.VISIBLE);
                // The page's module number is stored as the more icon's view tag, next to the
                // RightMenuClickListener that owns the holder list.
                titleBar.getWebViewRightMore().setTag(module);
                titleBar.getWebViewRightMore().setImageResource(R.drawable.gamejoy_moremenu);
                titleBar.getWebViewRightMore().setOnClickListener(new RightMenuClickListener(this, titleBar,
                        rightMenuArrs));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addShareButton(String title, String describe, String picUrl,
            String contentUrl, String callback) {
        DLog.debug("debug", "alice------------进入了addButton方法");
            GameJoyWebTitleBar titleBar = ensureTitleBar();
            if (null != titleBar) {
            // Only the right image view inside the right layout is changed. The right layout's own
            // visibility is left as it was.
            titleBar.getRightImageView().setVisibility(View.VISIBLE);
            titleBar.getRightImageView().setImageResource(R.drawable.selector_web_detail_share);
            titleBar.getRightImageView().setOnClickListener(
                        new ShareClickListener(this,  title,  describe,  picUrl,
                                 contentUrl, callback));
            }

        }

    public void addMoreShareButton(String title, String describe, String picUrl,
            String contentUrl, String callback) {
        DLog.debug("debug", "alice------------进入了addButton方法");
        GameJoyWebTitleBar titleBar = ensureTitleBar();
        if (null != titleBar) {
            LinearLayout rightLayout = (LinearLayout)titleBar.getRightLayout();
            // Hiding the whole right layout also hides any middle-menu icons and the right text
            // placed in it.
            rightLayout.setVisibility(View.GONE);
            titleBar.getWebViewRightMore().setVisibility(View.VISIBLE);
            titleBar.getWebViewRightMore().setImageResource(R.drawable.selector_web_detail_share);
            titleBar.getWebViewRightMore().setOnClickListener(
                    new MoreShareClickListener(this, title, describe, picUrl, contentUrl, callback));
        }

        DLog.debug("debug", "alice------------显示分享按钮");

    }

    public void updateRightMenu(ViewJSHolder menuHolder) {
        if (rightMenuHolders == null || menuHolder == null) {
            return;
        }

        if (TextUtils.isEmpty(menuHolder.tag)) {
            return;
        }

        // Unlike the left and middle versions, this needs a title bar before it looks at the list.
        // A missing bar leaves the list unchanged.
        GameJoyWebTitleBar titleBar = ensureTitleBar();

        if (null != titleBar) {
            for (int i = 0; i < rightMenuHolders.size(); i++) {
                ViewJSHolder tmpMenuHolder = rightMenuHolders.get(i);
                if (tmpMenuHolder.tag.equals(menuHolder.tag)) {
                    if (menuHolder.action == 1)// 更新按钮
                    {
                        mergeMenuHolder(tmpMenuHolder, menuHolder);
                    } else if (menuHolder.action == 2)// 删除按钮
                    {
                        rightMenuHolders.remove(i);
                        // 数组中如果为空了，隐藏右侧图标
                        if (rightMenuHolders.size() == 0) {
                            // With no right buttons left, the more icon is hidden. The right
                            // layout itself stays visible.
                            titleBar.getWebViewRightMore().setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public void clearRightMenu() {
        DLog.debug("UIPlugin", "clearRightMenu ");

        if (null != rightMenuHolders) {
            rightMenuHolders.removeAll(rightMenuHolders);
            rightMenuHolders = null;
        }

        // Does not create a title bar. Only the more icon is hidden, and the right layout's
        // children are left alone.
        GameJoyWebTitleBar titlebar = obtainTitleBar(false);

        if (null != titlebar) {
            titlebar.getWebViewRightMore().setVisibility(View.GONE);
        }
    }

    /**
     * 添加标题栏中间菜单显示
     */
    public void addMiddleMenu(List<ViewJSHolder> middleMenuHolders, int module) {
        // The progress bar is hidden and the right layout shown. Each holder then becomes a
        // 37x37dp icon in the right layout, replacing any existing icon whose holder has the same
        // tag.
        this.middleMenuHolders = middleMenuHolders;
        GameJoyWebTitleBar titleBar = ensureTitleBar();

        if (null != titleBar) {
            ProgressBar progressBar = (ProgressBar)titleBar
                    .findViewById(R.id.progressbar);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            titleBar.getRightLayout().setVisibility(View.VISIBLE);
            LinearLayout rightLayout = (LinearLayout)titleBar.getRightLayout();

            for (int i = 0; i < middleMenuHolders.size(); i++) {
                ViewJSHolder tmpViewHolder = middleMenuHolders.get(i);

                // 去除之前存在的
                for (int j = 0; j < rightLayout.getChildCount(); j++) {
                    View child = rightLayout.getChildAt(j);
                    String tag = "";
                    // Each icon's view tag is its ViewJSHolder. This is how re-adding a button
                    // with the same Tag finds and removes the old icon.
                    ViewJSHolder childHolder = (ViewJSHolder)child.getTag();
                    if (null != childHolder) {
                        tag = childHolder.tag;
                    }
                    if (null != tag && tag.equals(tmpViewHolder.tag)) {
                        rightLayout.removeViewAt(j);
                    }
                }

                ImageView imageView = new ImageView(DLApp.getAppContext());
                LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(Tools.getPixFromDip(37,
                        ComponentContext.getContext()), Tools.getPixFromDip(37, ComponentContext.getContext()));

                // The first icon gets a 48dp right margin when the layout is empty and the more
                // icon is visible. All other icons get 8dp.
                if (i == 0 && rightLayout.getChildCount() == 0
                        && titleBar.getWebViewRightMore().getVisibility() == View.VISIBLE) {
                    contentLayoutParams.rightMargin = Tools.getPixFromDip(48,
                            ComponentContext.getContext());
                } else {
                    contentLayoutParams.rightMargin = Tools.getPixFromDip(8, ComponentContext.getContext());
                }

                imageView.setLayoutParams(contentLayoutParams);
                imageView.setTag(tmpViewHolder);

                // An explicit bgResId wins. Otherwise type 1, 2 or 3 picks a default icon, and any
                // other type leaves the ImageView without an image.
                if (tmpViewHolder.bgResId == 0) {
                    if (tmpViewHolder.type == 1) {
                        imageView.setImageResource(R.drawable.titlebar_btn_share1);
                    } else if (tmpViewHolder.type == 2) {
                        imageView.setImageResource(R.drawable.gamejoy_icon_star);
                    } else if (tmpViewHolder.type == 3) {
                        imageView.setImageResource(R.drawable.gamejoy_icon_people);
                    }
                } else {
                    imageView.setImageResource(tmpViewHolder.bgResId);
                }
                imageView.setOnClickListener(new MenuItemClickListener(this, tmpViewHolder,
                        imageView));

                // New icons go in at index 0, so holders A then B end up as B, A. The exception is
                // the first holder when the layout has exactly the two views that resetRightLayout
                // leaves and the more icon is hidden; it then goes in at index 1.
                if (i == 0 && rightLayout.getChildCount() == 2
                        && titleBar.getWebViewRightMore().getVisibility() != View.VISIBLE) {
                    rightLayout.addView(imageView, 1);
                } else {
                    rightLayout.addView(imageView, 0);
                }
            }
        }
    }

    /**
     * Only the holder list changes; no icon is added or removed here. Icons carry the same holder
     * objects as tags, so merged fields are visible through them.
     */
    public void updateMiddleMenu(ViewJSHolder menuHolder) {
        if (middleMenuHolders == null || menuHolder == null) {
            return;
        }

        if (TextUtils.isEmpty(menuHolder.tag)) {
            return;
        }

        for (int i = 0; i < middleMenuHolders.size(); i++) {
            ViewJSHolder tmpMenuHolder = middleMenuHolders.get(i);
            if (tmpMenuHolder.tag.equals(menuHolder.tag)) {
                if (menuHolder.action == 1)// 更新按钮
                {
                    mergeMenuHolder(tmpMenuHolder, menuHolder);
                } else if (menuHolder.action == 2)// 删除按钮
                {
                    middleMenuHolders.remove(i);
                }
            }

        }

    }

    /**
     * Afterwards the right layout holds exactly the right image view and the right text view, both
     * hidden. That two-child state is what addMiddleMenu checks for.
     */
    public void resetRightLayout() {
        GameJoyWebTitleBar titlebar = obtainTitleBar(false);

        if (null != titlebar) {

            LinearLayout rightLayout = (LinearLayout)titlebar.getRightLayout();

            rightLayout.removeAllViews();

            titlebar.getRightImageView().setVisibility(View.GONE);
            rightLayout.addView(titlebar.getRightImageView());
            titlebar.getRightTextView().setVisibility(View.GONE);
            rightLayout.addView(titlebar.getRightTextView());

        }
    }

    /**
     * 解析Menu的按钮
     * 
     * @param jsonObject
     * @param module
     * @param arrString
     */
    private List<ViewJSHolder> parseMenuButtons(JSONObject jsonObject, int module,
            StringBuffer arrString) {
        List<ViewJSHolder> btnHolders = null;
        try {
            btnHolders = new ArrayList<ViewJSHolder>();

            // The JSON "module" value goes into the buffer for the caller, while each holder's
            // module field gets the method's module argument (1 left, 2 right, 3 middle).
            int menumode = jsonObject.optInt("module");
            arrString.append(menumode).append(",");

            JSONArray jsonArray = jsonObject.optJSONArray("buttons");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject tmpjsonObject = jsonArray.getJSONObject(i);
                    ViewJSHolder tmpHolder = new ViewJSHolder(tmpjsonObject.optString("text"),
                            tmpjsonObject.optString("callback"));

                    tmpHolder.module = module;
                    tmpHolder.tag = tmpjsonObject.optString("Tag");

                    // A missing color becomes -1, the value mergeMenuHolder treats as "not set".
                    int color = tmpjsonObject.optInt("normalTextColor", -1);
                    tmpHolder.normalTextColor = color;

                    int colorClick = tmpjsonObject.optInt("clickTextColor", -1);
                    tmpHolder.clickTextColor = colorClick;

                    tmpHolder.chooseState = tmpjsonObject.optInt("chooseState");
                    // Chosen buttons' texts are appended after the comma without a separator.
                    // handleJson reads them back as the left-menu title.
                    if (tmpHolder.chooseState == 1) {
                        arrString.append(tmpHolder.text);
                    }

                    // Type决定按钮的默认图标
                    tmpHolder.type = tmpjsonObject.optInt("Type");
                    // Every parsed button gets a MenuButtonClickListener for its menu position.
                    // This is assigned even though icons built by addMiddleMenu use
                    // MenuItemClickListener.
                    tmpHolder.onClickListener = new MenuButtonClickListener(this, module);

                    btnHolders.add(tmpHolder);
                }
            }
        } catch (Exception e) {
            // A missing "buttons" array gives an empty list, not null. Null is returned only when
            // parsing throws, for example when an array element is not an object.
            btnHolders = null;

            e.printStackTrace();
        }

        return btnHolders;
    }

    private ViewJSHolder parseMenuHolder(JSONObject jsonObject) {
        ViewJSHolder tmpHolder = new ViewJSHolder(jsonObject.optString("text"),
                jsonObject.optString("callback"));

        // A missing action parses as 0, which neither updates nor deletes in the update methods.
        tmpHolder.action = jsonObject.optInt("action");
        tmpHolder.tag = jsonObject.optString("Tag");
        tmpHolder.type = jsonObject.optInt("Type");
        int color = jsonObject.optInt("normalTextColor", -1);
        tmpHolder.normalTextColor = color;

        int colorClick = jsonObject.optInt("clickTextColor", -1);
        tmpHolder.clickTextColor = colorClick;

        int state = jsonObject.optInt("chooseState");
        tmpHolder.chooseState = state;

        return tmpHolder;
    }

    private void showRightSlideMenu(String callback) {
        final Context ctx = getContext();
        if (ctx != null && ctx instanceof Activity) {
            // A non-Activity context skips the sliding menu entirely. The more icon below is still
            // set up.
            if (slidingMenu == null) {

                slidingMenu = new SlidingMenu(ctx);
                slidingMenu.setMode(1);
                slidingMenu.setTouchModeAbove(1);
                slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
                slidingMenu.setShadowDrawable(R.drawable.right_silde_shade);
                slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
                slidingMenu.setFadeDegree(0.35f);
                slidingMenu.a((Activity)ctx, 1);
                slidingMenu.setMenu(R.layout.web_right_silde_menu);
                RadioButton showall = (RadioButton)slidingMenu.getMenu().findViewById(
                        R.id.web_right_silde_showall);
                RadioButton showjinghua = (RadioButton)slidingMenu.getMenu().findViewById(
                        R.id.web_right_silde_showjinghua);
                // The filter pair and the three rank options each get listeners that know their
                // sibling buttons, and all of them answer through the same page callback.
                showall.setOnCheckedChangeListener(new AllFilterCheckListener(this, showjinghua,
                        callback, ctx));
                showjinghua.setOnCheckedChangeListener(new EssenceFilterCheckListener(this,
                        showall, callback, ctx));

                RadioButton createTimeRank = (RadioButton)slidingMenu.getMenu().findViewById(
                        R.id.web_right_silde_create_time_rank);
                RadioButton defRank = (RadioButton)slidingMenu.getMenu().findViewById(
                        R.id.web_right_silde_def_rank);
                RadioButton replayTimeRank = (RadioButton)slidingMenu.getMenu().findViewById(
                        R.id.web_right_silde_replay_time_rank);

                defRank.setOnCheckedChangeListener(new DefaultRankCheckListener(this,
                        createTimeRank, replayTimeRank, callback, ctx));
                replayTimeRank.setOnCheckedChangeListener(new ReplyTimeRankCheckListener(this,
                        createTimeRank, defRank, callback, ctx));
                createTimeRank.setOnCheckedChangeListener(new CreateTimeRankCheckListener(this,
                        replayTimeRank, defRank, callback, ctx));

                SwitchButton showImage = (SwitchButton)slidingMenu.getMenu().findViewById(
                        R.id.web_right_silde_show_image);
                // The image switch starts checked before its listener is attached, so the initial
                // state does not reach the page.
                showImage.setChecked(true);
                showImage.setOnCheckedChangeListener(new ShowImageSwitchListener(this, callback,
                        ctx));

            } else {
                slidingMenu.setEnabled(true);
            }
        }

        // Runs on every call, including repeat calls, and re-points the more icon at the sliding
        // menu with its own icon.
        GameJoyWebTitleBar titlebar = ensureTitleBar();
        if (titlebar != null) {
            titlebar.getWebViewRightMore().setImageResource(R.drawable.ic_right_silde);
            titlebar.getWebViewRightMore().setVisibility(View.VISIBLE);
            titlebar.getWebViewRightMore().setOnClickListener(
                    new RightSlideMoreClickListener(this, ctx));
        }
    }

    private void setCopyBanned(boolean banCopy) {
        IWebView webView = getWebView();

        if (null == webView) {
            return;
        }

        // The long-click handler is replaced either way, so each call swaps the web view's
        // long-press behaviour completely.
        if (banCopy) {
            webView.setLongClickHandler(new WebViewBanCopyCallback(this));
        } else {
            webView.setLongClickHandler(new WebViewNavigationCallback(this));
        }
    }

    private void setNavigationHidden(boolean hideNavi) {
    }

    /**
     * Does nothing if the forum logic was never created, so it never creates it just to hide it.
     */
    private void hideFloatReply() {
        if (bbsPluginLogic != null) {
            bbsPluginLogic.hidePanel();
        }
    }

    /**
     * One title-bar button as described by the page. The same holder object is kept in the
     * plugin's lists and, for middle icons, as the view tag, so edits through mergeMenuHolder are
     * shared.
     */
    public static class ViewJSHolder {
        public int module;// 模板类型

        /**
         * 1-添加或更新 2-删除
         */
        public int action;

        /**
         * Zero is the value mergeMenuHolder treats as "not set", so a merge can change a state to
         * 1 but not back to 0.
         */
        public int chooseState; // 类型:0-普通
                     // 1-选中

        public String tag; // 用于区别各个按钮

        public String text; // 文本的正常显示

        public String callback; // 回调函数

        /**
         * For middle icons without bgResId, values 1 to 3 pick the default image in addMiddleMenu.
         */
        public int type;

        public int bgResId; // 普通背景

        public int normalTextColor; // 正常状态下的文本颜色

        public int clickTextColor; // 点击状态下的文本颜色

        public android.view.View.OnClickListener onClickListener;

        public ViewJSHolder(String text, String callback) {
            this.text = text;
            this.callback = callback;
        }
    }

    /**
     * Types 6 and 5 tell the page its visibility through browserVisibilityChangeEvent, with hidden
     * true and false respectively. Types 8, 10, 2, 11 and 9 reset the title bar through
     * handleInitUI. Type 4 hides the forum keyboard if that logic exists.
     */
    @Override
    protected boolean onWebEvent(String name, int type, Map<String, Object> args) {
        try {
            if (type == 6) {
                JSONObject params = new JSONObject();
                params.put("hidden", true);
                callJsEvent("browserVisibilityChangeEvent", params, new JSONObject());
            } else if (type == 5) {
                JSONObject params = new JSONObject();
                params.put("hidden", false);
                callJsEvent("browserVisibilityChangeEvent", params, new JSONObject());
            } else if (type == 8
                    || type == 10
                    || type == 2
                    || type == 11
                    || type == 9) {
                handleInitUI();
            } else if (type == 4) {
                // hide_keyboard
                if (null != bbsPluginLogic) {
                    bbsPluginLogic.hideKeyboard();
                }
            }
        } catch (Exception exp) {
            LogUtil.e("Webview.UIOldPlugin", exp.getMessage(), exp);
        }

        // Always returns false, and any exception is logged rather than thrown.
        return false;
    }

    /*
     * 重置界面
     */
    protected boolean handleInitUI() {
        DLog.debug("Webview.UIOldPlugin", "handleInitUI clear ");
        // The reset restores the navigation long-click handler, removes the left menu, and
        // rebuilds the right layout to its two hidden default views. It then hides the more icon
        // and closes the float reply, without creating a title bar or forum logic.
        setCopyBanned(false);

        clearLeftMenu();
        resetRightLayout();
        clearRightMenu();
        hideFloatReply();

        return false;
    }
}
