/*
 * Defines a closed set of outline-count categories as a class-based enumeration. Each category
 * pairs a public int code with a singleton instance that carries the same code and a printable
 * name. The int constants give the raw codes. The instances are built during class initialization,
 * and each one registers itself in a private table at its zero-based position. toString yields the
 * instance's own constant name, and because the constructor is private, new instances can only be
 * made inside this class.
 */
package TelreZo;

public final class EOUTLINECOUNT_TYPE implements java.io.Serializable 
{
	/**
	 * Raw codes run from 1 to 25 with no gaps. Each instance below passes its code as the value
	 * and the code minus one as its table index; for example, _OUTLINE_CNT_TYPE_PIC is 1 and its
	 * instance sits at index 0.
	 */
	public static final int _OUTLINE_CNT_TYPE_PIC = 1;
	public static final int _OUTLINE_CNT_TYPE_VIDEO = 2;
	public static final int _OUTLINE_CNT_TYPE_FOLLOW = 3;
	public static final int _OUTLINE_CNT_TYPE_TLAK = 4;
	public static final int _OUTLINE_CNT_TYPE_GIFT = 5;
	public static final int _OUTLINE_CNT_TYPE_BEFOLLOW = 6;
	public static final int _OUTLINE_CNT_TYPE_REPLY = 7;
	public static final int _OUTLINE_CNT_TYPE_TOPIC = 8;
	public static final int _OUTLINE_CNT_TYPE_FAV_FORUM_TOPIC = 9;
	public static final int _OUTLINE_CNT_TYPE_FAV_FORUM_BOARD = 10;
	public static final int _OUTLINE_CNT_TYPE_JOIN_GROUP = 11;
	public static final int _OUTLINE_CNT_TYPE_CREATE_GROUP = 12;
	public static final int _OUTLINE_CNT_TYPE_FRIEND = 13;
	public static final int _OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_PORTAL = 14;
	public static final int _OUTLINE_CNT_TYPE_PCGIFT_GOTCOUNT_PORTAL = 15;
	public static final int _OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_YYB = 16;
	public static final int _OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_HALL = 17;
	public static final int _OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_SYBAPP = 18;
	public static final int _OUTLINE_CNT_TYPE_GAME_PIC = 19;
	public static final int _OUTLINE_CNT_TYPE_USER_GROUP = 20;
	public static final int _OUTLINE_CNT_TYPE_UCENTER_GAME_PIC = 21;
	public static final int _OUTLINE_CNT_TYPE_UCENTER_USER_PIC = 22;
	public static final int _OUTLINE_CNT_TYPE_RECENT_PLAYGAME = 23;
	public static final int _OUTLINE_CNT_TYPE_VISITOR = 24;
	public static final int _OUTLINE_CNT_TYPE_UCENTER_TOTAL_PIC = 25;

    /**
     * This must stay declared above the instances, because static initializers run top to bottom.
     * If it came later, it would still be null when the constructor stores into it, and class
     * loading would fail. Its length of 25 equals the number of instances, so adding a constant
     * needs a larger array, or the new index overflows it at class load.
     */
    private static EOUTLINECOUNT_TYPE[] values = new EOUTLINECOUNT_TYPE[25];
	/**
	 * Each instance's first argument is its slot in values and must be unique within 0 to 24. A
	 * repeated index would silently replace the earlier entry in the table.
	 */
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_PIC = new EOUTLINECOUNT_TYPE (0, _OUTLINE_CNT_TYPE_PIC, "OUTLINE_CNT_TYPE_PIC");//图片
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_VIDEO = new EOUTLINECOUNT_TYPE (1, _OUTLINE_CNT_TYPE_VIDEO, "OUTLINE_CNT_TYPE_VIDEO");//视频
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_FOLLOW = new EOUTLINECOUNT_TYPE (2, _OUTLINE_CNT_TYPE_FOLLOW, "OUTLINE_CNT_TYPE_FOLLOW");//关注  
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_TLAK = new EOUTLINECOUNT_TYPE (3, _OUTLINE_CNT_TYPE_TLAK, "OUTLINE_CNT_TYPE_TLAK");//私聊
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_GIFT = new EOUTLINECOUNT_TYPE (4, _OUTLINE_CNT_TYPE_GIFT, "OUTLINE_CNT_TYPE_GIFT");//收到礼品
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_BEFOLLOW = new EOUTLINECOUNT_TYPE (5, _OUTLINE_CNT_TYPE_BEFOLLOW, "OUTLINE_CNT_TYPE_BEFOLLOW");//被关注
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_REPLY = new EOUTLINECOUNT_TYPE (6, _OUTLINE_CNT_TYPE_REPLY, "OUTLINE_CNT_TYPE_REPLY");//新回复
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_TOPIC = new EOUTLINECOUNT_TYPE (7, _OUTLINE_CNT_TYPE_TOPIC, "OUTLINE_CNT_TYPE_TOPIC");//话题
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_FAV_FORUM_TOPIC = new EOUTLINECOUNT_TYPE (8, _OUTLINE_CNT_TYPE_FAV_FORUM_TOPIC, "OUTLINE_CNT_TYPE_FAV_FORUM_TOPIC");//接受的收藏板块张贴
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_FAV_FORUM_BOARD = new EOUTLINECOUNT_TYPE (9, _OUTLINE_CNT_TYPE_FAV_FORUM_BOARD, "OUTLINE_CNT_TYPE_FAV_FORUM_BOARD");
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_JOIN_GROUP = new EOUTLINECOUNT_TYPE (10, _OUTLINE_CNT_TYPE_JOIN_GROUP, "OUTLINE_CNT_TYPE_JOIN_GROUP");//加入群小队
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_CREATE_GROUP = new EOUTLINECOUNT_TYPE (11, _OUTLINE_CNT_TYPE_CREATE_GROUP, "OUTLINE_CNT_TYPE_CREATE_GROUP");//创建群小队
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_FRIEND = new EOUTLINECOUNT_TYPE (12, _OUTLINE_CNT_TYPE_FRIEND, "OUTLINE_CNT_TYPE_FRIEND");//好友申请
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_PORTAL = new EOUTLINECOUNT_TYPE (13, _OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_PORTAL, "OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_PORTAL");//mgift数量-Portal
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_PCGIFT_GOTCOUNT_PORTAL = new EOUTLINECOUNT_TYPE (14, _OUTLINE_CNT_TYPE_PCGIFT_GOTCOUNT_PORTAL, "OUTLINE_CNT_TYPE_PCGIFT_GOTCOUNT_PORTAL");//pcgift数量-Portal
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_YYB = new EOUTLINECOUNT_TYPE (15, _OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_YYB, "OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_YYB");//mgift-yyb
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_HALL = new EOUTLINECOUNT_TYPE (16, _OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_HALL, "OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_HALL");//mgift-hall
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_SYBAPP = new EOUTLINECOUNT_TYPE (17, _OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_SYBAPP, "OUTLINE_CNT_TYPE_MGIFT_GOTCOUNT_SYBAPP");
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_GAME_PIC = new EOUTLINECOUNT_TYPE (18, _OUTLINE_CNT_TYPE_GAME_PIC, "OUTLINE_CNT_TYPE_GAME_PIC");
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_USER_GROUP = new EOUTLINECOUNT_TYPE (19, _OUTLINE_CNT_TYPE_USER_GROUP, "OUTLINE_CNT_TYPE_USER_GROUP");
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_UCENTER_GAME_PIC = new EOUTLINECOUNT_TYPE (20, _OUTLINE_CNT_TYPE_UCENTER_GAME_PIC, "OUTLINE_CNT_TYPE_UCENTER_GAME_PIC");
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_UCENTER_USER_PIC = new EOUTLINECOUNT_TYPE (21, _OUTLINE_CNT_TYPE_UCENTER_USER_PIC, "OUTLINE_CNT_TYPE_UCENTER_USER_PIC");//用户图集最新图集
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_RECENT_PLAYGAME = new EOUTLINECOUNT_TYPE (22, _OUTLINE_CNT_TYPE_RECENT_PLAYGAME, "OUTLINE_CNT_TYPE_RECENT_PLAYGAME");//最近玩过
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_VISITOR = new EOUTLINECOUNT_TYPE (23, _OUTLINE_CNT_TYPE_VISITOR, "OUTLINE_CNT_TYPE_VISITOR");//访客
	public static final EOUTLINECOUNT_TYPE OUTLINE_CNT_TYPE_UCENTER_TOTAL_PIC = new EOUTLINECOUNT_TYPE (24, _OUTLINE_CNT_TYPE_UCENTER_TOTAL_PIC, "OUTLINE_CNT_TYPE_UCENTER_TOTAL_PIC");//用户中心图集最新图片
	

    // Private internals
    private String name = new String();
    /**
     * Holds the int code passed in; for example, OUTLINE_CNT_TYPE_UCENTER_TOTAL_PIC stores 25 here
     * while occupying index 24.
     */
    private int    value ;
    /**
     * Runs once per constant during class initialization. It sets name and value, then records
     * this instance in values at inIndex, which is why values must already exist when it runs.
     */
    private EOUTLINECOUNT_TYPE(int inIndex, int inValue, String inName) 
    {
        name = inName;
        value= inValue;
        values[inIndex] = this;
    }
    /**
     * Returns the name string given at construction, which matches the constant's field name; for
     * example, OUTLINE_CNT_TYPE_VISITOR prints as "OUTLINE_CNT_TYPE_VISITOR".
     */
    public String toString() 
    {
        return name;
    }
}
