/*
 * A JCE-serializable record of one game: package name, app name and icon URL. writeTo and readFrom
 * move the three strings in tag order 0, 1, 2, while display and displaySimple render them as
 * text. The response list type uses a default instance of it as the element sample when decoding.
 */
package RalvoMex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SimpleGameInfo extends JceStruct implements Cloneable {
    /**
     * Fields default to empty strings, so a default-constructed instance writes three empty values
     * rather than nulls.
     */
    public String appName = "";
    public String iconUrl = "";
    public String packageName = "";

    public final String className() {
        return "RalvoMex.SimpleGameInfo";
    }

    public final String fullClassName() {
        return "RalvoMex.SimpleGameInfo";
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Callers must pass null or a SimpleGameInfo; any other type fails this cast with a
        // ClassCastException. Equality compares all three strings through JceUtil.equals.
        SimpleGameInfo o2 = (SimpleGameInfo) o;
        if (JceUtil.equals(this.packageName, o2.packageName) && JceUtil.equals(this.appName, o2.appName) && JceUtil.equals(this.iconUrl, o2.iconUrl)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Every instance hashes to 0 after a stack trace is printed, so hashed collections place
        // all instances in one bucket.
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

    public SimpleGameInfo() {
    }

    public SimpleGameInfo(String packageName, String appName, String iconUrl) {
        this.packageName = packageName;
        this.appName = appName;
        this.iconUrl = iconUrl;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String _packageName) {
        this.packageName = _packageName;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final void setAppName(String _appName) {
        this.appName = _appName;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(String _iconUrl) {
        this.iconUrl = _iconUrl;
    }

    /**
     * Tags must stay in step with readFrom: packageName 0, appName 1, iconUrl 2.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.packageName, 0);
        _os.write(this.appName, 1);
        _os.write(this.iconUrl, 2);
    }

    public final void readFrom(JceInputStream _is) {
        // Each field is read as required at the same tag writeTo used.
        this.packageName = _is.readString(0, true);
        this.appName = _is.readString(1, true);
        this.iconUrl = _is.readString(2, true);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.packageName, "packageName");
        _ds.display(this.appName, "appName");
        _ds.display(this.iconUrl, "iconUrl");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The trailing flag is false only for the last field.
        _ds.displaySimple(this.packageName, true);
        _ds.displaySimple(this.appName, true);
        _ds.displaySimple(this.iconUrl, false);
    }
}
