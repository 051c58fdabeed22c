package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TVoiceDescMsg extends JceStruct implements Cloneable {

    public String voiceid = "";

    public String localFilePath = "";

    public int size = 0;

    public int duration = 0;

    public TVoiceDescMsg() {
    }

    public void writeTo(JceOutputStream _os) {
        if (voiceid != null) {
            _os.write(voiceid, 0);
        }
        if (localFilePath != null) {
            _os.write(localFilePath, 1);
        }
        _os.write(size, 2);
        _os.write(duration, 3);
    }

    public void readFrom(JceInputStream _is) {
        voiceid = _is.readString(0, false);
        localFilePath = _is.readString(1, false);
        size = _is.read(size, 2, false);
        duration = _is.read(duration, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(voiceid, "voiceid");
        _ds.display(localFilePath, "localFilePath");
        _ds.display(size, "size");
        _ds.display(duration, "duration");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(voiceid, true);
        _ds.displaySimple(localFilePath, true);
        _ds.displaySimple(size, true);
        _ds.displaySimple(duration, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TVoiceDescMsg t = (TVoiceDescMsg) o;
        return JceUtil.equals(this.voiceid, t.voiceid)
                && JceUtil.equals(this.localFilePath, t.localFilePath)
                && JceUtil.equals(this.size, t.size)
                && JceUtil.equals(this.duration, t.duration);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public String className() {
        return "DalbeRio.TVoiceDescMsg";
    }

    public String fullClassName() {
        return "DalbeRio.TVoiceDescMsg";
    }
}
