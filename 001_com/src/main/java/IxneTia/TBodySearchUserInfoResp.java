/*
 * Carries user search results as a single list of TSimpleUserInfo at JCE tag 0. writeTo emits the
 * list unconditionally, and readFrom requires it. Decoding uses a static prototype list, built on
 * the first read and shared by all instances, whose one TSimpleUserInfo element names the type to
 * decode.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodySearchUserInfoResp extends JceStruct implements
        Cloneable {
    /**
     * Null until it is set or decoded; readFrom replaces it with the decoded list.
     */
    public ArrayList userInfos = null;

    /**
     * Constructor
     */
    public TBodySearchUserInfoResp() {
    }

    public String className() {
        return "TBodySearchUserInfoResp";
    }

    public String fullClassName() {
        return "TBodySearchUserInfoResp";
    }

    public TBodySearchUserInfoResp(ArrayList userInfos) {
        this.userInfos = userInfos;
    }

    public ArrayList getUserInfos() {
        return this.userInfos;
    }

    public void setUserInfos(ArrayList userInfos) {
        this.userInfos = userInfos;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodySearchUserInfoResp t = (TBodySearchUserInfoResp) o;
        return (JceUtil.equals(this.userInfos, t.userInfos));
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy is shallow: the clone shares the userInfos list with the original, so changes to
     * the list's contents show up in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userInfos, 0);
    }

    /**
     * Holds one TSimpleUserInfo only as a type template for the decoder.
     */
    static ArrayList cache_userInfos;

    public void readFrom(JceInputStream _is) {
        if (cache_userInfos == null) {
            cache_userInfos = new ArrayList();
            TSimpleUserInfo userInfo = new TSimpleUserInfo();
            cache_userInfos.add(userInfo);
        }
        // The prototype is built just above, so it is never null at this call. The cast turns
        // read's Object result back into a list.
        this.userInfos = (ArrayList) _is.read(cache_userInfos, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfos, "userInfos");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.userInfos, false);
    }
}
