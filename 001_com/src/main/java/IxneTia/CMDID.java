/*
 * Defines the numeric command codes as plain int constants and, alongside them, a fixed set of
 * CMDID objects that each pair a code with its constant's name. Each object is built once during
 * class initialization by the private constructor. The constructor records the name and code and
 * stores the object into a static array at a slot given by its first argument. The slot and the
 * code are separate numbers: CMDID_REPORT sits in slot 1 but carries code 100. toString gives back
 * the name, so printing an object shows "CMDID_REPORT" rather than 100.
 */
package IxneTia;

/**
 * Final and with only a private constructor, so the class cannot be subclassed and no code outside
 * it can create further CMDID objects; Serializable lets instances be written with standard Java
 * object streams.
 */
public final class CMDID implements java.io.Serializable
{
	/**
	 * Holds 0, the same code as the CMDID_UNKNOWN object, which is also the only object placed in
	 * slot 0 of the array.
	 */
	public static final int _CMDID_UNKNOWN = 0;
	/**
	 * Where an object of the same name exists below, it carries the same code as its int constant
	 * here. The codes leave gaps, such as 101 to 107, so they cannot be treated as a dense range.
	 */
	public static final int _CMDID_REPORT = 100;
	public static final int _CMDID_SEARCHGAME = 108;
	public static final int _CMDID_ADDPOST = 113;
	public static final int _CMDID_GETGAMEURLINFO = 124;
	/**
	 * Group codes run one by one from 190 to 203, then jump to 208.
	 */
	public static final int _CMDID_CREATEGROUP = 190;		//创建群组 
	public static final int _CMDID_MODIFYGROUP = 191;		//群信息维护 
	public static final int _CMDID_JOINGROUP = 192;		//加入群组 
	public static final int _CMDID_QUITGROUP = 193;		//退出群组 
	public static final int _CMDID_DELGROUPMEMBER = 194;	//删除群成员 
	public static final int _CMDID_GETGROUP = 195;		//获取群信息 
	public static final int _CMDID_GETMYGROUPLIST = 196;	//获取我的群列表 
	public static final int _CMDID_GETRECOMMENDGROUP = 197;	//获取推荐的群列表 
	public static final int _CMDID_SEARCHGROUP = 198;	//搜索群 
	public static final int _CMDID_CHECKCREATEGROUP = 199;	//检验创建群 
	public static final int _CMDID_UPLOADGROUPPIC = 200;	//群上传图片 
	public static final int _CMDID_SHAREGROUP = 201;		//分享群 
	public static final int _CMDID_GROUPINVITE = 202;	//主动邀请好友进群 
	public static final int _CMDID_VERIFYGROUPJOIN = 203;	//群管理员验证加群 
	public static final int _CMDID_VERIFYGROUPINVITE = 208;	//好友验证加群 
	
	/**
	 * Chart codes continue without gaps from 210 to 217.
	 */
	public static final int _CMDID_GETGROUPCHARTBRIEFINFO = 210;	//(首页)获取群成员游戏言论排行榜简版信息 
	public static final int _CMDID_GETGROUPCHARTBYPAGE = 211;	//(分页)获取群成员游戏言论排行榜信息 
	public static final int _CMDID_GETGROUPMEMBERCHARTLIST = 212;		//(分页)获取成员排行榜列表 
	public static final int _CMDID_GETGROUPMEMBERGAMECHART = 213;	//获取成员游戏与言论排行榜 
	public static final int _CMDID_GETMYGROUPCHARTINFO = 214;	//获取我的排行榜信息 
	public static final int _CMDID_GETGROUPBRIEFCHARTBYPAGE = 215;	//(分页)获取群成员在游戏排行榜首页显示的简单信息 
	public static final int _CMDID_GETGROUPSUBCHARTBRIEFINFO = 216;	//获取子榜单的前3摘要信息 

	//群成员列表 
	public static final int _CMDID_GETGROUPMEMBERLIST = 217;	//获取群成员列表 
	
	public static final int _CMDID_GETPERSONALRANKTOTALBRIEFLIST = 220;	//获取个人游戏榜排名综合信息 
	public static final int _CMDID_GETPERSONALRANKSINGLEGAMELIST = 221;	//获取个人单个游戏的排名详情列表信息 
	
	//签到字段 
	public static final int _CMDID_GROUPSIGNIN = 222;	//群签到 
	/**
	 * Code 223, like 224 on the next line, has no CMDID object with the same code in this class,
	 * so it exists only as a raw int.
	 */
	public static final int _CMDID_GETGROUPSIGNINUSERLIST = 223;	//获取签到排行榜列表 
	public static final int _CMDID_GETRECOMMENDGROUPDIMENSION = 224;	//获取推荐群维度 
	
	//群角色字段 
	public static final int _CMDID_GETGROUPROLELIST = 225;    //获取群角色列表 
	public static final int _CMDID_ADDGROUPROLEMEMBER = 226;  //添加群角色成员 
	public static final int _CMDID_DELGROUPROLEMEMBER = 227;  //删除群角色成员 
	
	//群成员备注 
	public static final int _CMDID_NOTEGROUPUSERNICKNAME = 228;   //备注群成员昵称 
	/**
	 * Codes 228 and 229 likewise appear only as ints, with no matching CMDID object below.
	 */
	public static final int _CMDID_GETNOTEGROUPUSERNICKNAME = 229;   //获取群成员备注昵称 

	
	//群成员列表 
	public static final int _CMDID_GETGROUPNEWMEMBERLIST = 232; 	 //获取最新群成员列表 
	public static final int _CMDID_GETGROUPROLEMEMBERLIST = 233; 	 //获取群同角色成员列表 
	public static final int _CMDID_GETGROUPUSERINFOBATCH = 234; 	 //获取群成员资料 
	
	public static final int _CMDID_GETGROUPMEMBERNICK = 235;         //获取群成员昵称 
	public static final int _CMDID_GETGROUPMEMBERACTIVESCORE = 236;  //获取群成员活跃度资料 
	public static final int _CMDID_GETGROUPMEMBERJOINTIME = 237;     //获取群成员入群时间 
	//群成员列表 
	
	public static final int _CMDID_GETUSERINFO_V2 = 300;	//获取个人信息 
	public static final int _CMDID_GETFRIENDINFO_V2 = 303;	//获取好友资料 
	public static final int _CMDID_SETREMARK = 309;		//设置备注名 
	public static final int _CMDID_ADDFRIEND = 310;		//添加好友 
	public static final int _CMDID_ADDFRIENDWITHMSG = 311;	//带消息添加好友 
	public static final int _CMDID_CONFIRMFRIEND = 312;	//确认添加好友 
	public static final int _CMDID_GETSELFDEFFRIENDLIST = 315;	//获取自定义的好友列表  
	public static final int _CMDID_SEARCHUSERINFO = 317;	//搜索个人信息 
	public static final int _CMDID_GETFRIENDCONFIRM = 318;	//获取验证请求 
	public static final int _CMDID_GETQQFRIENDGROUP = 319;	//获取腾讯好友分组 
	public static final int _CMDID_GETQQFRIENDBYGROUP = 320;	//获取按分组分好友列表 
	
	public static final int _CMDID_INVITE = 329;		//邀请
	public static final int _CMDID_GETUSERSIMPLEINFOBATCH = 364;		//批量获取玩家信息
	    
	public static final int _CMDID_SYNC = 500;			//同步 
	
	public static final int _CMDID_GET_ONE_GROUP_ALL_GIFT = 614;			//获取群内全部礼包信息 
	
	public static final int _CMDID_QMI_START = 1001;	//QQMI 启动协议 
	public static final int _CMDID_QMI_GETGAMEPAGELIST = 1002;	//QQMI 获取游戏页面列表 
	public static final int _CMDID_QMI_GETCHATTERINFO = 1003;	//获取在聊游戏用户信息 
	public static final int _CMDID_CHECKGAMES = 1007;	//检测游戏安装信息 

	/**
	 * 1008 is one above the largest other code, 1007, so every other code in this class is below
	 * it. It is not the length of the slot array, which is 365.
	 */
	public static final int _CMDID_MAX = 1008;			//MAX 
	
	/**
	 * Must stay above every instance: static fields initialize in source order, and each
	 * constructor writes into this array. Every index given to the constructor must be below its
	 * length, 365, or class initialization fails with an exception.
	 */
	private static CMDID __values[] = new CMDID[365];
	/**
	 * The first argument picks the slot in __values and the second is the protocol code. For this
	 * first group the slots count up from 0 to 27 in declaration order.
	 */
	public static final CMDID CMDID_UNKNOWN = new CMDID (0, 0, "CMDID_UNKNOWN");
	public static final CMDID CMDID_REPORT = new CMDID (1, 100, "CMDID_REPORT");
	public static final CMDID CMDID_SEARCHGAME = new CMDID (2, 108, "CMDID_SEARCHGAME");
	public static final CMDID CMDID_ADDPOST = new CMDID (3, 113, "CMDID_ADDPOST");
	public static final CMDID CMDID_GETGAMEURLINFO = new CMDID (4, 124, "CMDID_GETGAMEURLINFO");	
	public static final CMDID CMDID_CREATEGROUP = new CMDID (5, 190, "CMDID_CREATEGROUP");	//创建群组 
	public static final CMDID CMDID_MODIFYGROUP = new CMDID (6, 191, "CMDID_MODIFYGROUP");	//群信息维护
	public static final CMDID CMDID_JOINGROUP = new CMDID (7, 192, "CMDID_JOINGROUP");	//加入群组
	public static final CMDID CMDID_QUITGROUP = new CMDID (8, 193, "CMDID_QUITGROUP");	//退出群组
	public static final CMDID CMDID_DELGROUPMEMBER = new CMDID (9, 194, "CMDID_DELGROUPMEMBER");	//删除群成员 
	public static final CMDID CMDID_GETGROUP = new CMDID (10, 195, "CMDID_GETGROUP");	//获取群信息 
	public static final CMDID CMDID_GETMYGROUPLIST = new CMDID (11, 196, "CMDID_GETMYGROUPLIST");	//获取我的群列表 
	public static final CMDID CMDID_GETRECOMMENDGROUP = new CMDID (12, 197, "CMDID_GETRECOMMENDGROUP");	//获取推荐的群列表 
	public static final CMDID CMDID_SEARCHGROUP = new CMDID (13, 198, "CMDID_SEARCHGROUP");	//搜索群 
	public static final CMDID CMDID_CHECKCREATEGROUP = new CMDID (14, 199, "CMDID_CHECKCREATEGROUP");	//检验创建群 
	public static final CMDID CMDID_UPLOADGROUPPIC = new CMDID (15, 200, "CMDID_UPLOADGROUPPIC");	//群上传图片 
	public static final CMDID CMDID_SHAREGROUP = new CMDID (16, 201, "CMDID_SHAREGROUP");		//分享群 
	public static final CMDID CMDID_GROUPINVITE = new CMDID (17, 202, "CMDID_GROUPINVITE");	//主动邀请好友进群 
	public static final CMDID CMDID_VERIFYGROUPJOIN = new CMDID (18, 203, "CMDID_VERIFYGROUPJOIN");	//群管理员验证加群 
	public static final CMDID CMDID_VERIFYGROUPINVITE = new CMDID (19, 208, "CMDID_VERIFYGROUPINVITE");	//好友验证加群 
	
	public static final CMDID CMDID_GETGROUPCHARTBRIEFINFO = new CMDID (20, 210, "CMDID_GETGROUPCHARTBRIEFINFO");	//(首页)获取群成员游戏言论排行榜简版信息 
	public static final CMDID CMDID_GETGROUPCHARTBYPAGE = new CMDID (21, 211, "CMDID_GETGROUPCHARTBYPAGE");	//(分页)获取群成员游戏言论排行榜信息 
	public static final CMDID CMDID_GETGROUPMEMBERCHARTLIST = new CMDID (22, 212, "CMDID_GETGROUPMEMBERCHARTLIST");		//(分页)获取成员排行榜列表 
	public static final CMDID CMDID_GETGROUPMEMBERGAMECHART = new CMDID (23, 213, "CMDID_GETGROUPMEMBERGAMECHART");	//获取成员游戏与言论排行榜 
	public static final CMDID CMDID_GETMYGROUPCHARTINFO = new CMDID (24, 214, "CMDID_GETMYGROUPCHARTINFO");	//获取我的排行榜信息 
	public static final CMDID CMDID_GETGROUPBRIEFCHARTBYPAGE = new CMDID (25, 215, "CMDID_GETGROUPBRIEFCHARTBYPAGE");	//(分页)获取群成员在游戏排行榜首页显示的简单信息 
	public static final CMDID CMDID_GETGROUPSUBCHARTBRIEFINFO = new CMDID (26, 216, "CMDID_GETGROUPSUBCHARTBRIEFINFO");	//获取子榜单的前3摘要信息 
	//群成员列表 
	public static final CMDID CMDID_GETGROUPMEMBERLIST = new CMDID (27, 217, "CMDID_GETGROUPMEMBERLIST");	//获取群成员列表 

	/**
	 * Slots jump here: these two objects use 114 and 115 rather than continuing after 27, while
	 * their codes 220 and 221 still match the int constants.
	 */
	public static final CMDID CMDID_GETPERSONALRANKTOTALBRIEFLIST = new CMDID (114, 220, "CMDID_GETPERSONALRANKTOTALBRIEFLIST");	//获取个人游戏榜排名综合信息 
	public static final CMDID CMDID_GETPERSONALRANKSINGLEGAMELIST = new CMDID (115, 221, "CMDID_GETPERSONALRANKSINGLEGAMELIST");	//获取个人单个游戏的排名详情列表信息 
	
	//签到字段 
	public static final CMDID CMDID_GROUPSIGNIN = new CMDID (116, 222, "CMDID_GROUPSIGNIN");	//群签到 
	public static final CMDID CMDID_GETGROUPROLELIST = new CMDID (121, 225, "CMDID_GETGROUPROLELIST");	//获取群角色列表 
	
	public static final CMDID CMDID_ADDGROUPROLEMEMBER = new CMDID (29, 226, "CMDID_ADDGROUPROLEMEMBER");  //添加群角色成员 
	public static final CMDID CMDID_DELGROUPROLEMEMBER = new CMDID (30, 227, "CMDID_DELGROUPROLEMEMBER");   //删除群角色成员 
	
	/**
	 * Slot and code are both 232 here; the next five objects use slots 133 to 137 for codes 233 to
	 * 237.
	 */
	public static final CMDID CMDID_GETGROUPNEWMEMBERLIST = new CMDID (232, 232, "CMDID_GETGROUPNEWMEMBERLIST");   //获取最新群成员列表 
	public static final CMDID CMDID_GETGROUPROLEMEMBERLIST = new CMDID (133, 233, "CMDID_GETGROUPROLEMEMBERLIST");   //获取群同角色成员列表 
	public static final CMDID CMDID_GETGROUPUSERINFOBATCH = new CMDID (134, 234, "CMDID_GETGROUPUSERINFOBATCH");   //获取群成员资料 
	
	public static final CMDID CMDID_GETGROUPMEMBERNICK = new CMDID (135, 235, "CMDID_GETGROUPMEMBERNICK");      //获取群成员昵称 
	public static final CMDID CMDID_GETGROUPMEMBERACTIVESCORE = new CMDID (136, 236, "CMDID_GETGROUPMEMBERACTIVESCORE");   //获取群成员活跃度资料 
	public static final CMDID CMDID_GETGROUPMEMBERJOINTIME = new CMDID (137, 237, "CMDID_GETGROUPMEMBERJOINTIME");    //获取群成员入群时间 
	//群成员列表 


	public static final CMDID CMDID_GETUSERINFO_V2 = new CMDID (28, 300, "CMDID_GETUSERINFO_V2");	//获取个人信息 
	public static final CMDID CMDID_GETFRIENDINFO_V2 = new CMDID (29, 303, "CMDID_GETFRIENDINFO_V2");	//获取好友资料 
	public static final CMDID CMDID_SETREMARK = new CMDID (30, 309, "CMDID_SETREMARK");		//设置备注名 
	public static final CMDID CMDID_ADDFRIEND = new CMDID (31, 310, "CMDID_ADDFRIEND");		//添加好友 
	public static final CMDID CMDID_ADDFRIENDWITHMSG = new CMDID (32, 311, "CMDID_ADDFRIENDWITHMSG");	//带消息添加好友 
	public static final CMDID CMDID_CONFIRMFRIEND = new CMDID (33, 312, "CMDID_CONFIRMFRIEND");	//确认添加好友 
	public static final CMDID CMDID_GETSELFDEFFRIENDLIST = new CMDID (34, 315, "CMDID_GETSELFDEFFRIENDLIST");	//获取自定义的好友列表  
	public static final CMDID CMDID_SEARCHUSERINFO = new CMDID (35, 317, "CMDID_SEARCHUSERINFO");	//搜索个人信息 
	public static final CMDID CMDID_GETFRIENDCONFIRM = new CMDID (36, 318, "CMDID_GETFRIENDCONFIRM");	//获取验证请求 
	public static final CMDID CMDID_GETQQFRIENDGROUP = new CMDID (37, 319, "CMDID_GETQQFRIENDGROUP");	//获取腾讯好友分组 
	public static final CMDID CMDID_GETQQFRIENDBYGROUP = new CMDID (38, 320, "CMDID_GETQQFRIENDBYGROUP");	//获取按分组分好友列表 
	/**
	 * Slot and code are both 329 for this object.
	 */
	public static final CMDID CMDID_INVITE = new CMDID (329, 329, "CMDID_INVITE");	//邀请
	/**
	 * Slot and code are both 364, which is the last index a 365-element array has, so no object
	 * can be given a higher slot.
	 */
	public static final CMDID CMDID_GETUSERSIMPLEINFOBATCH = new CMDID (364, 364, "CMDID_GETUSERSIMPLEINFOBATCH");
	    
	/**
	 * Slots 40 to 46 go to the remaining codes in declaration order, and slot 39 is left null
	 * because no object is given it.
	 */
	public static final CMDID CMDID_SYNC = new CMDID (40, 500, "CMDID_SYNC");	//同步 
	
	public static final CMDID CMDID_GET_ONE_GROUP_ALL_GIFT = new CMDID (41, 614, "CMDID_GET_ONE_GROUP_ALL_GIFT");	//获取群内全部礼包信息 

	/**
	 * The 1001 to 1003 codes are consecutive; 1007 on a later line skips 1004 to 1006.
	 */
	public static final CMDID CMDID_QMI_START = new CMDID (42, 1001, "CMDID_QMI_START");	//QQMI 启动协议 
	public static final CMDID CMDID_QMI_GETGAMEPAGELIST = new CMDID (43, 1002, "CMDID_QMI_GETGAMEPAGELIST");	//QQMI 获取游戏页面列表 
	public static final CMDID CMDID_QMI_GETCHATTERINFO = new CMDID (44, 1003, "CMDID_QMI_GETCHATTERINFO");	//获取在聊游戏用户信息 
	public static final CMDID CMDID_CHECKGAMES = new CMDID (45, 1007, "CMDID_CHECKGAMES");	//检测游戏安装信息 

	/**
	 * Uses index 46 of the array.
	 */
	public static final CMDID CMDID_MAX = new CMDID (46, 1008, "CMDID_MAX");	//MAX 

	/**
	 * Returns the name string stored by the constructor, such as "CMDID_SYNC" for the object with
	 * code 500, not the numeric code.
	 */
	public String toString ()
	{
		return __T;
	}

	/**
	 * The initializer runs before the constructor body and sets an empty string, which the
	 * constructor then replaces. The field therefore ends up holding whatever name was passed in.
	 */
	private String __T = new String ();

	/**
	 * Holds the protocol code, for example 500 for CMDID_SYNC, kept apart from the slot number the
	 * object occupies in __values.
	 */
	private int __value;

	/**
	 * v only chooses the array slot and is not kept in the object, while value and T are stored in
	 * fields. Constructing an object therefore also registers it in __values.
	 */
	private CMDID (int v, int value, String T)
	{
		__T = T;
		__value = value;
		// Runs after both fields are set, so the object is fully filled in by the time it can be
		// reached through the array.
		__values[v] = this;
	}
}
