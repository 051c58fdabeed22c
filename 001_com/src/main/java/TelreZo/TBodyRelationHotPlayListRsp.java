/*
 * Response holding a list of TRelationHotPlayGameInfo entries under tag 0, carried through Jce
 * streams, with the tag read as required. Like the matching request type, it adds a getter and
 * setter, equality through JceUtil.equals, a shallow clone, and JceDisplayer output. className and
 * fullClassName return the same qualified name.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 用来接收从Jce结构或流中读入的数据
 */
public final class TBodyRelationHotPlayListRsp extends JceStruct implements Cloneable {

    public String className() {
        return "TelreZo.TBodyRelationHotPlayListRsp";
    }

    public String fullClassName() {
        return "TelreZo.TBodyRelationHotPlayListRsp";
    }

    public ArrayList relationHotPlayGameList = null;

    public ArrayList getRelationHotPlayGameList() {
        return this.relationHotPlayGameList;
    }

    public void setRelationHotPlayGameList(ArrayList relationHotPlayGameList) {
        this.relationHotPlayGameList = relationHotPlayGameList;
    }


    public TBodyRelationHotPlayListRsp() {
    }

    public TBodyRelationHotPlayListRsp(ArrayList relationHotPlayGameList) {
        this.relationHotPlayGameList = relationHotPlayGameList;
    }

    /**
     * A null argument yields false. Otherwise equality rests solely on JceUtil.equals over the
     * single list field.
     */
    public boolean equals(Object o) {
        if (o == null) return false;

        TBodyRelationHotPlayListRsp t = (TBodyRelationHotPlayListRsp) o;
        return (
                JceUtil.equals(this.relationHotPlayGameList, t.relationHotPlayGameList)

        );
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
     * The copy is shallow: the clone holds the same list object as the original, not a copy of its
     * entries.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;  // 不可能走到这里
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(relationHotPlayGameList, 0);

    }

    /**
     * The prototype is static and built once on the first readFrom. Its single
     * TRelationHotPlayGameInfo only fixes the element type used to decode tag 0.
     */
    static ArrayList relationHotPlayGameListCache;

    public void readFrom(JceInputStream _is) {
        if (null == relationHotPlayGameListCache) {
            relationHotPlayGameListCache = new ArrayList();
            TRelationHotPlayGameInfo info = new TRelationHotPlayGameInfo();

            relationHotPlayGameListCache.add(info);

        }
        relationHotPlayGameList = (ArrayList) _is.read(relationHotPlayGameListCache, 0, true);

    }

    /**
     * Renders the list labelled with its field name, so nested entries appear under that label at
     * the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.relationHotPlayGameList, "relationHotPlayGameList");
    }

    /**
     * False is passed because the list is the only field, so no separator follows it in the
     * compact form.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.relationHotPlayGameList, false);
    }

}
