/*
 * Lists the result codes a reply can carry, as int constants and as RESULTID singletons with
 * readable names. Codes 0 to 8 are packet and network level outcomes (success, decode and
 * parameter errors, no network), while 100 to 105, 199 and 501 to 503 are command level outcomes.
 * Unlike the other code tables here, the slot in __values is the declaration position, not the
 * code: the nineteen members fill slots 0 to 18 in the order written.
 */
package DalbeRio;

import java.io.Serializable;

/**
 * Instances exist only as the nineteen static constants, since the constructor is private.
 */
public final class RESULTID implements Serializable
{
    /**
     * 0 成功
     */
    public final static int _HALL_RET_SUCC  = 0;
    /**
     * 1 非特定错误(此错误码不能用于判断). 收到未定义的errcode(加协议时须放进去)，直接设置为此默认返回
     */
    public final static int _HALL_RET_ERR  = 1;
    /**
     * 2 包解析错误(包解析不了)
     */
    public final static int _HALL_RET_PKGDECERR  = 2;
    /**
     * 3 包参数错误(包里字段有问题)
     */
    public final static int _HALL_RET_PKGPARAMERR  = 3;
    /**
     * 4 命令解析错误(body解不开)
     */
    public final static int _HALL_RET_CMDDECERR  = 4;
    /**
     * 5 命令参数错误(body里有问题)
     */
    public final static int _HALL_RET_CMDPARAMERR  = 5;
    /**
     * 6 无效的cmd(该cmdid不存在)
     */
    public final static int _HALL_RET_INVALIDCMD  = 6;
    /**
     * 7 无网络
     */
    public final static int _HALL_RET_NONETWORK  = 7;
    /**
     * 8 网络错误
     */
    public final static int _HALL_RET_NETWORKERR  = 8;
    /**
     * 100 其它错误，比较通用，无特殊错误细分的地方
     */
    public final static int _CMD_RET_ERR  = 100;
    /**
     * 101 没数据
     */
    public final static int _CMD_RET_NODATA  = 101;
    /**
     * 102 数据没更新
     */
    public final static int _CMD_RET_NOUPDATE  = 102;
    /**
     * 103 客户端和后台超时
     */
    public final static int _CMD_RET_TIMEOUT  = 103;
    /**
     * 104 鉴权失败
     */
    public final static int _CMD_RET_AUTHFAIL  = 104;
    /**
     * 105 sid过期
     */
    public final static int _CMD_RET_AUTHEXPIRE  = 105;
    /**
     * 501 消息被拒绝
     */
    public final static int _CMD_RET_MSG_REFUSE  = 501; 
    /**
     * 502 发消息权限不足
     */
    public final static int _CMD_RET_PERMISSION_DENIED  = 502;
    /**
     * 503 黑名单
     */
    public final static int _CMD_RET_BLACKLIST  = 503;
    /**
     * 199 不下行的错误码-其它错误，不提示用户，后台无返回就是无返回
     */
    public final static int _CMD_RET_NORETURN  = 199;

    // enumerate members

    private static RESULTID[] __values = new RESULTID[19];

    /**
     * 0 成功
     */
    public final static RESULTID HALL_RET_SUCC = new RESULTID(0, _HALL_RET_SUCC, "HALL_RET_SUCC");
    /**
     * 1 非特定错误(此错误码不能用于判断). 收到未定义的errcode(加协议时须放进去)，直接设置为此默认返回
     */
    public final static RESULTID HALL_RET_ERR = new RESULTID(1, _HALL_RET_ERR, "HALL_RET_ERR");
    /**
     * 2 包解析错误(包解析不了)
     */
    public final static RESULTID HALL_RET_PKGDECERR = new RESULTID(2, _HALL_RET_PKGDECERR, "HALL_RET_PKGDECERR");
    /**
     * 3 包参数错误(包里字段有问题)
     */
    public final static RESULTID HALL_RET_PKGPARAMERR = new RESULTID(3, _HALL_RET_PKGPARAMERR, "HALL_RET_PKGPARAMERR");
    /**
     * 4 命令解析错误(body解不开)
     */
    public final static RESULTID HALL_RET_CMDDECERR = new RESULTID(4, _HALL_RET_CMDDECERR, "HALL_RET_CMDDECERR");
    /**
     * 5 命令参数错误(body里有问题)
     */
    public final static RESULTID HALL_RET_CMDPARAMERR = new RESULTID(5, _HALL_RET_CMDPARAMERR, "HALL_RET_CMDPARAMERR");
    /**
     * 6 无效的cmd(该cmdid不存在)
     */
    public final static RESULTID HALL_RET_INVALIDCMD = new RESULTID(6, _HALL_RET_INVALIDCMD, "HALL_RET_INVALIDCMD");
    /**
     * 7 无网络
     */
    public final static RESULTID HALL_RET_NONETWORK = new RESULTID(7, _HALL_RET_NONETWORK, "HALL_RET_NONETWORK");
    /**
     * 8 网络错误
     */
    public final static RESULTID HALL_RET_NETWORKERR = new RESULTID(8, _HALL_RET_NETWORKERR, "HALL_RET_NETWORKERR");
    /**
     * 100 其它错误，比较通用，无特殊错误细分的地方
     */
    public final static RESULTID CMD_RET_ERR = new RESULTID(9, _CMD_RET_ERR, "CMD_RET_ERR");
    /**
     * 101 没数据
     */
    public final static RESULTID CMD_RET_NODATA = new RESULTID(10, _CMD_RET_NODATA, "CMD_RET_NODATA");
    /**
     * 102 数据没更新
     */
    public final static RESULTID CMD_RET_NOUPDATE = new RESULTID(11, _CMD_RET_NOUPDATE, "CMD_RET_NOUPDATE");
    /**
     * 103 客户端和后台超时
     */
    public final static RESULTID CMD_RET_TIMEOUT = new RESULTID(12, _CMD_RET_TIMEOUT, "CMD_RET_TIMEOUT");
    /**
     * 104 鉴权失败
     */
    public final static RESULTID CMD_RET_AUTHFAIL = new RESULTID(13, _CMD_RET_AUTHFAIL, "CMD_RET_AUTHFAIL");
    /**
     * 105 sid过期
     */
    public final static RESULTID CMD_RET_AUTHEXPIRE = new RESULTID(14, _CMD_RET_AUTHEXPIRE, "CMD_RET_AUTHEXPIRE");
    /**
     * 501 消息被拒绝
     */
    public final static RESULTID CMD_RET_MSG_REFUSE = new RESULTID(15, _CMD_RET_MSG_REFUSE, "CMD_RET_MSG_REFUSE");
    /**
     * 502 发消息权限不足
     */
    public final static RESULTID CMD_RET_PERMISSION_DENIED = new RESULTID(16, _CMD_RET_PERMISSION_DENIED, "CMD_RET_PERMISSION_DENIED");
    /**
     * 503 黑名单
     */
    public final static RESULTID CMD_RET_BLACKLIST = new RESULTID(17, _CMD_RET_BLACKLIST, "CMD_RET_BLACKLIST");
    /**
     * 199 不下行的错误码-其它错误，不提示用户，后台无返回就是无返回
     */
    public final static RESULTID CMD_RET_NORETURN = new RESULTID(18, _CMD_RET_NORETURN, "CMD_RET_NORETURN");

    // Describe the value of this enumeration
    private int __value;

    // Describe the name of this enumeration
    private String __T = new String();

    /**
     * index is the table slot and value the protocol code, and the two part ways from CMD_RET_ERR
     * on: code 100 lands in slot 9, 101 in slot 10, and CMD_RET_NORETURN, declared last, puts code
     * 199 in slot 18 after code 503 in slot 17, so the table is not sorted by code.
     */
    private RESULTID(int index, int value, String s)
    {
        // The name string is the constant's identifier, so toString output matches the field name
        // in source.
        this.__T = s;
        // Keeps the protocol code; a code cannot serve as an index into __values, since code 501
        // would lie far past the table's nineteen slots.
        this.__value = value;
        // Needs __values to exist already, which holds because its declaration precedes every
        // constant; a twentieth constant also needs the array length raised from 19.
        __values[index] = this;
    }
    public String toString()
    {
        // Gives the symbolic name, for example CMD_RET_AUTHEXPIRE for code 105.
        return this.__T;
    }
}

; // final class RESULTID
