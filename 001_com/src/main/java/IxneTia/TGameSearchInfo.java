/*
 * Carries a game's package name, display name and icon address as a three-field JCE struct. Only
 * gamePkgName at tag 0 is required; gameName and gameIconUrl at tags 1 and 2 are written only when
 * non-null and read as optional, so a stream holding just the package name still decodes.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TGameSearchInfo extends JceStruct implements Cloneable {

    public String gamePkgName;
    public String gameName;
    public String gameIconUrl;

    /**
     * All three strings default to empty, so a fresh instance writes every tag.
     */
    public TGameSearchInfo() {
        this.gamePkgName = "";
        this.gameName = "";
        this.gameIconUrl = "";
    }

    /**
     * Arguments overwrite the empty defaults directly, so passing null for gameName or gameIconUrl
     * leaves that field null and writeTo then omits its tag.
     */
    public TGameSearchInfo(String gamePkgName, String gameName, String gameIconUrl) {
        this.gamePkgName = "";
        this.gameName = "";
        this.gameIconUrl = "";
        this.gamePkgName = gamePkgName;
        this.gameName = gameName;
        this.gameIconUrl = gameIconUrl;
    }

    public String className() {
        return "TelreZo.TGameSearchInfo";
    }

    public String fullClassName() {
        return "TelreZo.TGameSearchInfo";
    }

    public String getGamePkgName() {
        return this.gamePkgName;
    }

    public void setGamePkgName(String _gamePkgName) {
        this.gamePkgName = _gamePkgName;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String _gameName) {
        this.gameName = _gameName;
    }

    public String getGameIconUrl() {
        return this.gameIconUrl;
    }

    public void setGameIconUrl(String _gameIconUrl) {
        this.gameIconUrl = _gameIconUrl;
    }

    /**
     * Equal only when all three strings match through JceUtil.equals; a null argument returns
     * false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            TGameSearchInfo t = (TGameSearchInfo) o;
            return JceUtil.equals(this.gamePkgName, t.gamePkgName) && JceUtil.equals(this.gameName, t.gameName) && JceUtil.equals(this.gameIconUrl, t.gameIconUrl);
        }
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    /**
     * gamePkgName is always written at tag 0 to match its required read; tags 1 and 2 are skipped
     * whenever their field is null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gamePkgName, 0);
        if (null != this.gameName) {
            _os.write(this.gameName, 1);
        }

        if (null != this.gameIconUrl) {
            _os.write(this.gameIconUrl, 2);
        }

    }

    /**
     * Tag 0 is required, so a stream without it fails to decode; tags 1 and 2 are optional,
     * pairing with the null checks in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.gamePkgName = _is.readString(0, true);
        this.gameName = _is.readString(1, false);
        this.gameIconUrl = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gamePkgName, "gamePkgName");
        _ds.display(this.gameName, "gameName");
        _ds.display(this.gameIconUrl, "gameIconUrl");
    }

    /**
     * Values are listed without names, with a separator after each one except gameIconUrl.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.gamePkgName, true);
        _ds.displaySimple(this.gameName, true);
        _ds.displaySimple(this.gameIconUrl, false);
    }
}
