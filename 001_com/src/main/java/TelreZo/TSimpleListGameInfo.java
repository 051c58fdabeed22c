/*
 * Describes a game list entry for JCE encoding: id, package name, name, star level, size and
 * download-count texts, an action type with its text, a download URL and a short description.
 * writeTo and readFrom number these ten fields from tag 0 upward in the same order. display and
 * displaySimple print the same fields for logging, and equals compares them. The getters and
 * setters give plain access to the fields.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TSimpleListGameInfo extends JceStruct implements Cloneable {

	public long gameId = 0;	//游戏ID
	public String gamePkgName = "";	//游戏包名
	public String iconUrl = "";	//游戏图标URL
	public String gameName = "";	//游戏名
	public int starLevel = 0;//游戏星级
	public String pkgSizeDesc = "";	//pkg size描述
	public String downloadCountDesc = "";	//下载数描述
	public int actionType = 0;	//行为类型
	public String actionDesc = "";	//行为描述
	public String downloadURL = "";	//游戏包下载地址
	public String gameDesc = "";	//简单游戏描述

	/**
	 * Returns the struct's type name as a fixed string; fullClassName returns the same value.
	 */
	public String className() {
		return "TelreZo.TSimpleListGameInfo";
	}
	public String fullClassName() {
		return "TelreZo.TSimpleListGameInfo";
	}
    public TSimpleListGameInfo() {
    }
    /**
     * Sets every encoded field from its argument; iconUrl is not a parameter and keeps its empty
     * default.
     */
    public TSimpleListGameInfo(long gameId, String gamePkgName,
            String gameName, int starLevel, String pkgSizeDesc, String downloadCountDesc, int actionType, String actionDesc, String downloadURL, String gameDesc) {
        this.gameId = gameId;
        this.gamePkgName = gamePkgName;
        this.gameName = gameName;
        this.starLevel = starLevel;
        this.pkgSizeDesc = pkgSizeDesc;
        this.downloadCountDesc = downloadCountDesc;
        this.actionType = actionType;
		this.actionDesc = actionDesc;
        this.downloadURL = downloadURL;
        this.gameDesc = gameDesc;
    }

    public long getGameId() {
        return gameId;
    }
    public void setGameId(long value) {
        this.gameId = value;
    }
    public String getGamePkgName() {
        return gamePkgName;
    }
    public void setGamePkgName(String value) {
        this.gamePkgName = value;
    }
    public String getGameName() {
        return gameName;
    }
    public void setGameName(String value) {
        this.gameName = value;
    }
    public int getStarLevel() {
        return starLevel;
    }
    public void setStarLevel(int value) {
        this.starLevel = value;
    }
    public String getPkgSizeDesc() {
        return pkgSizeDesc;
    }
    public void setPkgSizeDesc(String value) {
        this.pkgSizeDesc = value;
    }
    public String getDownloadCountDesc() {
        return downloadCountDesc;
    }
    public void setDownloadCountDesc(String value) {
        this.downloadCountDesc = value;
    }
    public int getActionType() {
        return actionType;
    }
    public void setActionType(int value) {
        this.actionType = value;
    }
    public String getActionDesc() {
        return actionDesc;
    }
    public void setActionDesc(String value) {
        this.actionDesc = value;
    }
    public String getDownloadURL() {
        return downloadURL;
    }
    public void setDownloadURL(String value) {
        this.downloadURL = value;
    }
    public String getGameDesc() {
        return gameDesc;
    }
    public void setGameDesc(String value) {
        this.gameDesc = value;
    }
	@Override
    public boolean equals(Object _o) {
        // Returns false for null; otherwise the result is true when all ten encoded fields match
        // through JceUtil.equals.
        if (_o == null) {
            return false;
        }
        TSimpleListGameInfo other = (TSimpleListGameInfo) _o;
        return JceUtil.equals(gameId, other.gameId)
                && JceUtil.equals(gamePkgName, other.gamePkgName)
                && JceUtil.equals(gameName, other.gameName)
                && JceUtil.equals(starLevel, other.starLevel)
                && JceUtil.equals(pkgSizeDesc, other.pkgSizeDesc)
                && JceUtil.equals(downloadCountDesc, other.downloadCountDesc)
                && JceUtil.equals(actionType, other.actionType)
                && JceUtil.equals(actionDesc, other.actionDesc)
                && JceUtil.equals(downloadURL, other.downloadURL)
                && JceUtil.equals(gameDesc, other.gameDesc);

	}

    @Override
    public int hashCode() {
        // Every instance hashes to 0, so objects that are equal also have equal hashes; each call
        // also prints a stack trace from the exception that is thrown and caught here.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
		// Tags come from a running counter: gameId is tag 0, gamePkgName 1, gameName 2, and so on
		// up to gameDesc at 9. Inserting or moving a line here shifts every later tag, and
		// readFrom must be changed to match.
		int tmpIndex = 0;
		_os.write(gameId, tmpIndex++);
		_os.write(gamePkgName, tmpIndex++);
		_os.write(gameName, tmpIndex++);
		_os.write(starLevel, tmpIndex++);
        _os.write(pkgSizeDesc, tmpIndex++);
        _os.write(downloadCountDesc, tmpIndex++);
        _os.write(actionType, tmpIndex++);
        _os.write(actionDesc, tmpIndex++);
        _os.write(downloadURL, tmpIndex++);
        _os.write(gameDesc, tmpIndex++);
	}

    public void readFrom(JceInputStream _is) {
		// Reads the tags in exactly the order writeTo assigned them. All ten are required, so a
		// stream missing any tag fails to decode.
		int tmpIndex = 0;
        gameId = _is.read(gameId, tmpIndex++, true);
        gamePkgName = _is.readString(tmpIndex++, true);
        gameName = _is.readString(tmpIndex++, true);
        starLevel = _is.read(starLevel, tmpIndex++, true);
        pkgSizeDesc = _is.readString(tmpIndex++, true);
        downloadCountDesc = _is.readString(tmpIndex++, true);
        actionType = _is.read(actionType, tmpIndex++, true);
        actionDesc = _is.readString(tmpIndex++, true);
        downloadURL = _is.readString(tmpIndex++, true);
        gameDesc = _is.readString(tmpIndex++, true);
	}

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field with its name at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
        _ds.display(gamePkgName, "gamePkgName");
        _ds.display(gameName, "gameName");
        _ds.display(starLevel, "starLevel");
        _ds.display(pkgSizeDesc, "pkgSizeDesc");
        _ds.display(downloadCountDesc, "downloadCountDesc");
        _ds.display(actionType, "actionType");
        _ds.display(actionDesc, "actionDesc");
        _ds.display(downloadURL, "downloadURL");
        _ds.display(gameDesc, "gameDesc");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Compact form: each value is followed by a separator except the last one, gameDesc, which
        // passes false.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(gameId, true);
        _ds.displaySimple(gamePkgName, true);
        _ds.displaySimple(gameName, true);
        _ds.displaySimple(starLevel, true);
        _ds.displaySimple(pkgSizeDesc, true);
        _ds.displaySimple(downloadCountDesc, true);
        _ds.displaySimple(actionType, true);
        _ds.displaySimple(actionDesc, true);
        _ds.displaySimple(downloadURL, true);
        _ds.displaySimple(gameDesc, false);
    }

}
