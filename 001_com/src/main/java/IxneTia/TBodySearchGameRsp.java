/*
 * Carries a page of game search results: a list of TGameSearchInfo at tag 0 and two int totals at
 * tags 1 and 2. writeTo emits all three fields, and readFrom requires all three, so a stream
 * missing any of them does not decode. The list is decoded against a static prototype list holding
 * one TGameSearchInfo, built on the first read and shared by every instance.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodySearchGameRsp extends JceStruct implements Cloneable {
    /**
     * Declared with an element type, but the constructor, getter, setter and readFrom all use the
     * raw ArrayList, so the element type is not checked when the list is assigned.
     */
    public ArrayList<TGameSearchInfo> gameList = null;

    public int totalRecords = 0;

    public int totalPageSize = 0;

    public TBodySearchGameRsp() {
    }

    public String className() {
        return "IxneTia.TBodySearchGameRsp";
    }

    public String fullClassName() {
        return "IxneTia.TBodySearchGameRsp";
    }

    public TBodySearchGameRsp(ArrayList gameList, int totalRecords,
                              int totalPageSize) {
        this.gameList = gameList;
        this.totalRecords = totalRecords;
        this.totalPageSize = totalPageSize;
    }

    public ArrayList getGameList() {
        return this.gameList;
    }

    public void setGameList(ArrayList gameList) {
        this.gameList = gameList;
    }

    public int getTotalRecords() {
        return this.totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getTotalPageSize() {
        return this.totalPageSize;
    }

    public void setTotalPageSize(int totalPageSize) {
        this.totalPageSize = totalPageSize;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodySearchGameRsp t = (TBodySearchGameRsp) o;
        return (JceUtil.equals(this.gameList, t.gameList))
                && (JceUtil.equals(this.totalRecords, t.totalRecords))
                && (JceUtil.equals(this.totalPageSize, t.totalPageSize));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same gameList.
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
        _os.write(this.gameList, 0);
        _os.write(this.totalRecords, 1);
        _os.write(this.totalPageSize, 2);
    }

    /**
     * Used only as a type template for decoding; its single element tells the decoder that each
     * list element is a TGameSearchInfo.
     */
    static ArrayList cache_gameList;

    public void readFrom(JceInputStream _is) {
        if (cache_gameList == null) {
            cache_gameList = new ArrayList();
            TGameSearchInfo gameInfo = new TGameSearchInfo();
            cache_gameList.add(gameInfo);
        }
        // The prototype is built just before this call, so it is never null here. The cast is
        // needed because read returns Object.
        this.gameList = (ArrayList) _is.read(cache_gameList, 0, true);

        // Both totals are required; the current values are passed so that read knows to decode an
        // int.
        this.totalRecords = _is.read(this.totalRecords, 1, true);

        this.totalPageSize = _is.read(this.totalPageSize, 2, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameList, "gameList");
        _ds.display(this.totalRecords, "totalRecords");
        _ds.display(this.totalPageSize, "totalPageSize");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.gameList, true);
        _ds.displaySimple(this.totalRecords, true);
        _ds.displaySimple(this.totalPageSize, false);
    }
}
