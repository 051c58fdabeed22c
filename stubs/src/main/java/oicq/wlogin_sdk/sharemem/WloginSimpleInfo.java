// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): the basic profile of a signed-in account.
package oicq.wlogin_sdk.sharemem;

public class WloginSimpleInfo {
    public long _uin;
    public byte[] _nick = new byte[0];
    public byte[] _img_url = new byte[0];
    public byte[] _age = new byte[1];
    public byte[] _gender = new byte[1];
}
