// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): the account last signed in.
package oicq.wlogin_sdk.request;

public class WloginLastLoginInfo {
    public String mAccount;
    public long mUin;
}
