// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): the signatures of one request.
package oicq.wlogin_sdk.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WUserSigInfo {
    public String uin;
    public List<String> _domains = new ArrayList<String>();
    /** The tickets a sign-in gave, by type (read through WtloginHelper.GetUserSigInfoTicket). */
    final Map<Integer, Ticket> tickets = new HashMap<Integer, Ticket>();
}
