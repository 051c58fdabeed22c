package com.tencent.gamemgc.common.mta;

/**
 * Each nested enum groups the tracking event constants of one feature area. The trailing comments
 * name the screen or action each one counts.
 */
public interface MGCMTAEvent {
    public enum UserInfo {
        CLICK_USER_INFO,
    }

    /**
     * Guild-related events: feed clicks, guild tab displays, guild page button clicks, and the
     * result of posting, commenting or liking.
     */
    public enum xdSociatyEvent {
        FEEDS_CLICK_HEADICON, // 消息查看头像
        FEEDS_CLICK_GUILDNAME, // 消息查看工会名
        GUILD_CLICK_COMBATRANKINGLIST, // 工会详情界面战力排行列表
        GUILD_CLICK_LIVENESSANKINGLIST, //  工会详情界面活跃排行列表
        GUILD_FIRST_VIEWFRESHNEWS, //  进入界面查看最新咨询
        TAB_NEWS_SHOWS, // 咨询展现
        TAB_PUBPLAZE_SHOWS, // 公会广场展现
        TAB_MYSOCIATY_SHOWS, // 公会界面展现
        SOCIATY_WEEK_ACTIVITY_CLICK, // 公会界面-本周活动点击
        GET_GIFT_CLICK, // 公会界面领礼包点击
        SOCIATY_ACTIVITY_CLICK, // 公会界面-公会活动点击
        SOCIATY_MENBER_CLICK,  // 公会界面-公会成员点击
        SOCIATY_FIGHT_CLICK, // 公会界面-公会征战点击
        MY_SOCIATY_INFO_SHOW, // 公会展现-我的公会
        MY_SOCIATY_NEWS_SHOW, // 资讯展现-我的公会资讯
        CUSTOM_SOCIATY_NEWS_SHOW, // 资讯展现-定制公会资讯
        CUSTOM_SOCIATY_INFO_SHOW, // 公会展现-定制公会
        SOCIATY_MEDAL_ICON_CLICK, //公会界面——勋章点击
        SOCIATY_PUB_FEED_RESULT, //公会公告发表结果
        SOCIATY_PUB_REFER_FEED_RESULT,  // 公会公告提交结果
        SOCIATY_PUB_COMMENT_RESULT, //公会评论提交结果
        SOCIATY_LIKE_FEED_RESULT, //点赞公告的返回结果
        GUILD_CLICK_CHATROOM,//消息界面 点击包含公会聊天室
        SOCIATY_MEMBERLIST, // 公会界面-成员列表点击
        SOCIATY_GIFT_CLICK, // 个人信息-活跃度礼包点击
        SOCIATY_HELP_CLICK, // 个人信息-活跃度说明点击
    }

    /**
     * Star events in page order: the detail page, the my-stars page, the interaction detail page,
     * then sharing.
     */
    public enum StarEvent {
        //明星详情页
        STAR_CLICK_HEAD,
        STAR_SUB,
        STAR_UN_SUB,
        STAR_FAVOUR_TAG,
        STAR_ADD_TAG,
        //我的明星页
        STAR_CLICK_TAG_ON_BANNER,
        STAR_ENTER,
        STAR_PRIVATE_CLICK,
        STAR_PRIVATE_ACTIVE,
        STAR_PRIVATE_LIKE,
        STAR_PRIVATE_COMMENT,
        //明星交互详情页
        STAR_PRIVATE_DETAIL_LIKE_HEAD,
        STAR_DETAIL_CLICK_ITEM_LIKE, //点击（图文）某一条的点赞，显示有多少点赞，如果有人点赞需要显示人
        STAR_DETAIL_CLICK_ITEM_REPLY, //点击（图文）某一条的评论，显示有多少评论，如果有回复
        //对应分享
        STAR_home_Share,
        STAR_home_detail_Share,
    }

    /**
     * Connection setup steps: authentication, host speed test, then connect. Each step has a
     * success and a failure outcome.
     */
    public enum CONNECTION {
        AUTH_START, // 开始鉴权
        AUTH_SUCCESS, // 鉴权成功
        AUTH_FAILED, // 鉴权失败
        QUERY_HOST, // 测速
        CONNECT_START, // 开始连接
        CONNECT_SUCCESS, // 连接成功
        CONNECT_FAILED, // 连接失败
    }

    public enum PROTO {
        PROTO_STATUS, // 协议执行状态
    }

    /**
     * News guide events, split into gift and read.
     */
    public enum GuideEvent //新闻引导
    {
        Guide_Gift,     //礼品
        Guide_Read,     //阅读
    }

    public enum MultiRoleEvent    //角色/大区切换事件
    {
        SWITCH_ROLE,
        SWITCH_AREA,

    }

    /**
     * News screen events. News_Operation covers share, like, comment and viewing an album.
     */
    public enum NewsEvent    //新闻界面操作事件
    {
        Sides_check,     //游戏界面两侧入口点击量
        Sides_display,     //游戏界面两侧入口展现量
        News_Operation, //分享/点赞/评论/查看图集
        MT_small_tab, //新的小tab,显示量,点击量
    }

    public enum GENERAL {
        GENERAL_SIGN_CLICK,
        GENERAL_AD_CLICK,
    }

    public enum WFHOME {
        WF_HOME_SIGN_CLICK,
        WF_HOME_AD_CLICK,
    }

    public enum Chat {
        CHAT_ENTER_GROUP_CHAT_ROOM, // 进入群聊天频道
        CHAT_CLICK_EDIT_TEXT, // 点击编辑框
        CHAT_CLICK_FACE, // 点击表情
        CHAT_CLICK_SEND_BTN, // 点击发送按钮
        CHAT_CLICK_LAUNCH_GAME, // 进入游戏
    }

    // 大明星PK统计
    public enum SuperManPk {
        SUPERMAN_PK_LIST_SHOW,
        SUPERMAN_PK_DETAIL_SHOW,
        SUPERMAN_PK_COUNT_SHOW,
        SUPERMAN_PK_LIST_SHARE,
        SUPERMAN_PK_DETAIL_SHARE,
        SUPERMAN_PK_COUNT_SHARE,
    }

    // ZONE首页相关统计内容
    public enum ZoneHome {
        TITLE_LAUNCH_GAME, // 点击titleBar上的启动按钮
        TITLE_DOWNLOAD_GAME, // 点击titleBar上的下载按钮
        ACTION_BAR_BACK, // 标题栏返回
        /**
         * The game being switched to must be marked on this event.
         */
        TAB_SELECTED, // 切换子游戏Tab，需游戏标注！
        GIFT_CLICK, // 点击礼包
    }

    // ZONE通用相关统计内容
    public enum ZoneCommonEvent {
        HOME_DAU, // 首页的DAU
        HOME_CLICK, // 首页点击
        PAGE_TIME, // 首页时长
        ZONE_TIME, // Zone总时长
        PAGE_CLICK, // 页面点击
        AdsRead, // 广告曝光
        GET_PLAYER_INFO, // 读取个人的Player
        GET_GAMEAREA_LIST, // 读取分区列表
        GET_MUITI_ROLE_INFO, // 读取个人的多角色
    }

    // TTXD PK相关统计
    public enum TTXDPkEvent {
        TTXD_PK_LIST_SHARE, // 列表页分享
        TTXD_PK_LIST_HEADER_CLICK, // 列表页header点击
        TTXD_PK_LIST_RESULT_PIC_CLICK, // 列表页结果图片点击
        TTXD_PK_LIST_ITEM_CLICK, // 列表页item点击
        TTXD_PK_LIST_TIPS_SHOW, // 列表页tips展现
        TTXD_PK_LIST_TIPS_CLICK, // 列表页tips点击
        TTXD_PK_INFO_TIPS_CLICK, // 详情页tips点击
        TTXD_PK_INFO_SHARE, // 详情页分享
        TTXD_PK_INFO_HEADER_CLICK, // 详情页header点击
        TTXD_PK_LIST_PROTO_RESULT, // PK列表返回结果
    }

    // Zone首页快捷入口页面统计
    public enum QuickentryEvent {
        QUICK_ENTRY_GIFT,   // 快捷入口-礼包
        QUICK_ENTRY_BBS,    // 快捷入口-论坛
        QUICK_ENTRY_AREA,    // 快捷入口-大区
    }

    /**
     * ENTRANCE counts entry clicks, and ENTRANCE2 counts content page exposures.
     */
    public enum PKEntranceEvent{
        ENTRANCE, //入口点击量
        ENTRANCE2, //内容页曝光量
    }

    public static enum GameAreaEvent{
        SWITCH_GAME_AREA, //切大区
    }

    public enum Channel {
        MGC_CHANNEL_HOT_CLICK,
        MGC_CHANNEL_NEW_CLICK,
        MGC_CHANNEL_MINE_ITEM_CLICK,
        MGC_CHANNEL_ALL_ITEM_CLICK
    }
}
