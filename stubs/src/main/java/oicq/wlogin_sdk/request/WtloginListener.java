// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): the answers to WtloginHelper's requests.
package oicq.wlogin_sdk.request;

import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginListener {
    public void OnGetStWithPasswd(String account, long appId, int mainSigMap, long subAppId,
                                  String password, WUserSigInfo sigInfo, int ret, ErrMsg errMsg) {
    }

    public void OnGetStWithoutPasswd(String account, long appId, long dstAppId, int mainSigMap,
                                     long subDstAppId, WUserSigInfo sigInfo, int ret, ErrMsg errMsg) {
    }

    public void OnCheckPictureAndGetSt(String account, byte[] userInput, WUserSigInfo sigInfo,
                                       int ret, ErrMsg errMsg) {
    }

    public void OnRefreshPictureData(String account, WUserSigInfo sigInfo, byte[] pictureData,
                                     int ret, ErrMsg errMsg) {
    }

    public void onQuickLogin(String account, WtloginHelper.QuickLoginParam param, int ret,
                             ErrMsg errMsg) {
    }

    public void OnException(ErrMsg errMsg, int cmd, WUserSigInfo sigInfo) {
    }
}
