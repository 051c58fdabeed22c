/*
 * Maps the protocol's packet ids to named singleton constants: each id appears twice, once as a
 * plain int code and once as a PKGID object built in declaration order while the class
 * initializes. The private constructor records every object in the static __values table at its
 * index, and toString gives back the constant's own name. Here the index and the int code agree
 * for all sixteen members, so slot n holds the member whose code is n, from PKGID_NULL in slot 0
 * to PKGID_SYNC_READ in slot 15.
 */
package DalbeRio;

import java.io.Serializable;

public final class PKGID implements Serializable
{
    /**
     * 0 非法
     */
    public final static int _PKGID_NULL  = 0;
    /**
     * 1 Start
     */
    public final static int _PKGID_START  = 1;
    /**
     * 2 Hello
     */
    public final static int _PKGID_HELLO  = 2;
    /**
     * 3 测速
     */
    public final static int _PKGID_SPEED  = 3;
    /**
     * 4 发消息 
     */
    public final static int _PKGID_SEND_MSG  = 4;
    /**
     * 5 推送消息通知
     */
    public final static int _PKGID_PUSH_NOTICE  = 5;
    /**
     * 6 拖新消息 
     */
    public final static int _PKGID_GET_MSG  = 6;
    /**
     * 7 拖历史消息
     */
    public final static int _PKGID_GET_HISTORY_MSG  = 7;
    /**
     * 8 获取多个用户状态
     */
    public final static int _PKGID_ONLINE_USER  = 8;
    /**
     * 9 创建会话
     */
    public final static int _PKGID_CREATE_DIALOG  = 9;
    /**
     * 10 成员加入
     */
    public final static int _PKGID_ADD_MEMBER  = 10;
    /**
     * 11 成员离开
     */
    public final static int _PKGID_DEL_MEMBER  = 11;
    /**
     * 12 设置会话名称
     */
    public final static int _PKGID_SET_DIALOG_NAME  = 12;
    /**
     * 13 拉取会话信息
     */
    public final static int _PKGID_GET_DIALOG_INFO  = 13;
    /**
     * 14 上报会话相关用户设备信息
     */

    public final static int _PKGID_REPORT_DIALOG  = 14;
    /**
     * 15 同步 已读
     */

    public final static int _PKGID_SYNC_READ  = 15;

    // enumerate members

    private static PKGID[] __values = new PKGID[16];

    /**
     * 0 非法
     */
    public final static PKGID PKGID_NULL = new PKGID(0, _PKGID_NULL, "PKGID_NULL");
    /**
     * 1 Start
     */
    public final static PKGID PKGID_START = new PKGID(1, _PKGID_START, "PKGID_START");
    /**
     * 2 Hello
     */
    public final static PKGID PKGID_HELLO = new PKGID(2, _PKGID_HELLO, "PKGID_HELLO");
    /**
     * 3 测速
     */
    public final static PKGID PKGID_SPEED = new PKGID(3, _PKGID_SPEED, "PKGID_SPEED");
    /**
     * 4 发消息 
     */
    public final static PKGID PKGID_SEND_MSG = new PKGID(4, _PKGID_SEND_MSG, "PKGID_SEND_MSG");
    /**
     * 5 推送消息通知
     */
    public final static PKGID PKGID_PUSH_NOTICE = new PKGID(5, _PKGID_PUSH_NOTICE, "PKGID_PUSH_NOTICE");
    /**
     * 6 拖新消息 
     */
    public final static PKGID PKGID_GET_MSG = new PKGID(6, _PKGID_GET_MSG, "PKGID_GET_MSG");
    /**
     * 7 拖历史消息
     */
    public final static PKGID PKGID_GET_HISTORY_MSG = new PKGID(7, _PKGID_GET_HISTORY_MSG, "PKGID_GET_HISTORY_MSG");
    /**
     * 8 获取多个用户状态
     */
    public final static PKGID PKGID_ONLINE_USER = new PKGID(8, _PKGID_ONLINE_USER, "PKGID_ONLINE_USER");
    /**
     * 9 创建会话
     */
    public final static PKGID PKGID_CREATE_DIALOG = new PKGID(9, _PKGID_CREATE_DIALOG, "PKGID_CREATE_DIALOG");
    /**
     * 10 成员加入
     */
    public final static PKGID PKGID_ADD_MEMBER = new PKGID(10, _PKGID_ADD_MEMBER, "PKGID_ADD_MEMBER");
    /**
     * 11 成员离开
     */
    public final static PKGID PKGID_DEL_MEMBER = new PKGID(11, _PKGID_DEL_MEMBER, "PKGID_DEL_MEMBER");
    /**
     * 12 设置会话名称
     */
    public final static PKGID PKGID_SET_DIALOG_NAME = new PKGID(12, _PKGID_SET_DIALOG_NAME, "PKGID_SET_DIALOG_NAME");
    /**
     * 13 拉取会话信息
     */
    public final static PKGID PKGID_GET_DIALOG_INFO = new PKGID(13, _PKGID_GET_DIALOG_INFO, "PKGID_GET_DIALOG_INFO");
    /**
     * 14 上报会话相关用户设备信息
     */

    public final static PKGID PKGID_REPORT_DIALOG = new PKGID(14, _PKGID_REPORT_DIALOG, "PKGID_REPORT_DIALOG");

    /**
     * 15 同步 已读
     */
    public final static PKGID PKGID_SYNC_READ = new PKGID(15, _PKGID_SYNC_READ, "PKGID_SYNC_READ");

    // Describe the value of this enumeration
    private int __value;

    // Describe the name of this enumeration
    private String __T = new String();

    /**
     * Runs once per constant during class initialization; index must stay below the length of
     * __values (16 here), so adding a seventeenth constant without enlarging the array makes class
     * initialization fail.
     */
    private PKGID(int index, int value, String s)
    {
        // __T already holds a fresh empty string from its field initializer, which runs before
        // this body, and is replaced here by the name passed in.
        this.__T = s;
        this.__value = value;
        // Works only because __values is declared above the constants: static initializers run top
        // to bottom, so moving the array below them would leave it null here and initialization
        // would fail with a NullPointerException.
        __values[index] = this;
    }
    /**
     * Returns the stored name, for example PKGID_SEND_MSG for code 4, rather than the numeric
     * code.
     */
    public String toString()
    {
        return this.__T;
    }
}

; // final class PKGID
