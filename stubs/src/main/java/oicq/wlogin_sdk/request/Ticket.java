// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): one sign-in ticket.
package oicq.wlogin_sdk.request;

import java.util.HashMap;
import java.util.Map;

public class Ticket {
    public byte[] _sig;
    public byte[] _sig_key;
    /** Seconds since the epoch. */
    public long _create_time;
    public long _expire_time;
    public Map<String, byte[]> _pskey_map = new HashMap<String, byte[]>();
}
