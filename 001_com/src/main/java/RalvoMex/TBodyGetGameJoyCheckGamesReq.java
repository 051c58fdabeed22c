/*
 * The request body that carries a list of strings under JCE tag 0. writeTo sends appList as tag 0,
 * and readFrom rebuilds it by passing a shared one-element sample list so the decoder knows the
 * elements are strings.
 */
package RalvoMex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetGameJoyCheckGamesReq extends JceStruct implements Cloneable {
    /**
     * Sample list shared by every instance; it is created on the first readFrom, and only its
     * element type matters.
     */
    static ArrayList cache_appList;
    public ArrayList appList = null;

    public final String className() {
        return "RalvoMex.TBodyGetGameJoyCheckGamesReq";
    }

    public final String fullClassName() {
        return "RalvoMex.TBodyGetGameJoyCheckGamesReq";
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // As in the other structs, a non-null argument of another type fails this cast.
        TBodyGetGameJoyCheckGamesReq o2 = (TBodyGetGameJoyCheckGamesReq) o;
        if (JceUtil.equals(this.appList, o2.appList)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    public TBodyGetGameJoyCheckGamesReq() {
    }

    /**
     * The list is stored by reference, not copied.
     */
    public TBodyGetGameJoyCheckGamesReq(ArrayList appList) {
        this.appList = appList;
    }

    public final ArrayList getAppList() {
        return this.appList;
    }

    public final void setAppList(ArrayList _appList) {
        this.appList = _appList;
    }

    public final void writeTo(JceOutputStream _os) {
        _os.write(this.appList, 0);
    }

    public final void readFrom(JceInputStream _is) {
        // The instanceof test is false only while the cache is null, so the sample is built once;
        // its single empty string only shows the element type.
        if (!(cache_appList instanceof ArrayList)) {
            cache_appList = new ArrayList();
            cache_appList.add("");
        }
        // Required field: the input must contain tag 0.
        this.appList = (ArrayList) _is.read(cache_appList, 0, true);
    }

    public final void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.appList, "appList");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).displaySimple(this.appList, false);
    }
}
