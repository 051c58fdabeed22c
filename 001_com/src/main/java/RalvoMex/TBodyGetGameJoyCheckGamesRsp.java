/*
 * The response body that returns a list of SimpleGameInfo records under JCE tag 0. readFrom passes
 * a shared sample list holding one empty SimpleGameInfo, so each decoded element is read through
 * SimpleGameInfo.readFrom; writeTo writes the list back at the same tag.
 */
package RalvoMex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetGameJoyCheckGamesRsp extends JceStruct implements Cloneable {
    /**
     * Shared across instances and filled lazily; it serves only as the type sample for decoding.
     */
    static ArrayList cache_gameList;
    public ArrayList gameList = null;

    public final String className() {
        return "RalvoMex.TBodyGetGameJoyCheckGamesRsp";
    }

    public final String fullClassName() {
        return "RalvoMex.TBodyGetGameJoyCheckGamesRsp";
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument of another type fails this cast.
        TBodyGetGameJoyCheckGamesRsp o2 = (TBodyGetGameJoyCheckGamesRsp) o;
        if (JceUtil.equals(this.gameList, o2.gameList)) {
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
            // Returns whatever the superclass clone yields; the null fallback runs only if cloning
            // is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    public TBodyGetGameJoyCheckGamesRsp() {
    }

    public TBodyGetGameJoyCheckGamesRsp(ArrayList gameList) {
        this.gameList = gameList;
    }

    public final ArrayList getGameList() {
        return this.gameList;
    }

    public final void setGameList(ArrayList _gameList) {
        this.gameList = _gameList;
    }

    public final void writeTo(JceOutputStream _os) {
        _os.write(this.gameList, 0);
    }

    public final void readFrom(JceInputStream _is) {
        if (!(cache_gameList instanceof ArrayList)) {
            cache_gameList = new ArrayList();
            // A default SimpleGameInfo has three empty strings; the decoder uses it only to learn
            // the element type.
            cache_gameList.add(new SimpleGameInfo());
        }
        // Required field: readFrom expects tag 0 to be present in the input.
        this.gameList = (ArrayList) _is.read(cache_gameList, 0, true);
    }

    public final void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.gameList, "gameList");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).displaySimple(this.gameList, false);
    }
}
