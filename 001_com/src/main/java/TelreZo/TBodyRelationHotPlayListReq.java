/*
 * Request holding a list of package-name strings under tag 0 and a list of Integer versions under
 * tag 1, carried through Jce streams, with both tags read as required. Besides writeTo and
 * readFrom, it offers getters and setters, field-wise equality through JceUtil.equals, a shallow
 * clone, and two text renderings built with JceDisplayer. className and fullClassName both return
 * the same qualified name.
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
public final class TBodyRelationHotPlayListReq extends JceStruct implements Cloneable {

    public String className() {
        return "TelreZo.TBodyRelationHotPlayListReq";
    }

    public String fullClassName() {
        return "TelreZo.TBodyRelationHotPlayListReq";
    }

    public ArrayList gamePkgNameList = null;

    public ArrayList getGamePkgNameList() {
        return this.gamePkgNameList;
    }

    public void setGamePkgNameList(ArrayList gamePkgNameList) {
        this.gamePkgNameList = gamePkgNameList;
    }

    public ArrayList gameVersionList = null;

    public ArrayList getGameVersionList() {
        return this.gameVersionList;
    }

    public void setGameVersionList(ArrayList gameVersionList) {
        this.gameVersionList = gameVersionList;
    }


    public TBodyRelationHotPlayListReq() {
    }

    public TBodyRelationHotPlayListReq(ArrayList gamePkgNameList, ArrayList gameVersionList) {
        this.gamePkgNameList = gamePkgNameList;
        this.gameVersionList = gameVersionList;
    }

    /**
     * A null argument yields false. Otherwise the two lists are compared with JceUtil.equals, in
     * tag order, so instances whose lists hold equal contents compare equal.
     */
    public boolean equals(Object o) {
        if (o == null) return false;

        TBodyRelationHotPlayListReq t = (TBodyRelationHotPlayListReq) o;
        return (
                JceUtil.equals(this.gamePkgNameList, t.gamePkgNameList)

                && JceUtil.equals(this.gameVersionList, t.gameVersionList)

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
     * super.clone copies field references only, so the clone and the original share the same two
     * list objects, and changing one list's contents shows through both.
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
        _os.write(gamePkgNameList, 0);

        _os.write(gameVersionList, 1);

    }

    /**
     * Both prototype caches are static and shared by every instance. Each is created lazily inside
     * readFrom the first time that method runs.
     */
    static ArrayList gamePkgNameListCache;

    static ArrayList gameVersionListCache;

    public void readFrom(JceInputStream _is) {
        if (null == gamePkgNameListCache) {
            gamePkgNameListCache = new ArrayList();
            // Only the type of this entry matters: it tells the stream to decode tag 0 elements as
            // strings. Its value is never part of the result.
            String pkgName = "";

            gamePkgNameListCache.add(pkgName);

        }
        gamePkgNameList = (ArrayList) _is.read(gamePkgNameListCache, 0, true);

        if (null == gameVersionListCache) {
            gameVersionListCache = new ArrayList();
            // Likewise, this boxed Integer only marks tag 1 elements as integers for decoding.
            Integer version = 0;

            gameVersionListCache.add(version);

        }
        gameVersionList = (ArrayList) _is.read(gameVersionListCache, 1, true);

    }

    /**
     * Each field is rendered under its own name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gamePkgNameList, "gamePkgNameList");
        _ds.display(this.gameVersionList, "gameVersionList");
    }

    /**
     * The flag is true for the first field and false for the last, which marks where a separator
     * between fields is emitted in the compact form.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.gamePkgNameList, true);
        _ds.displaySimple(this.gameVersionList, false);
    }

}
