// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): receives the SDK's log lines (see util.LCB).
package oicq.wlogin_sdk.tools;

import org.json.JSONObject;

public abstract class LogCallBack {
    public abstract void OnLog(String tag, String message);

    public abstract void OnLog(String message);

    public abstract void OnLog(JSONObject json);
}
