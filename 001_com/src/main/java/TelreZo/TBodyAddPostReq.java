/*
 * Request body for creating a post, encoding the title, text and info strings under tags 0 to 2
 * and the board id under tag 3.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 帖子相关接口
 */
public final class TBodyAddPostReq extends JceStruct {

    /**
    帖子标题
     */
    public java.lang.String title = "";
    /**
    发帖内容
     */
    public java.lang.String text = "";
    /**
    机型等信息
     */
    public java.lang.String info = "";
    /**
    帖子版块ID，如果是军团，则为军团ID
     */
    public int fid = 0;

    public TBodyAddPostReq() {
    }

    public TBodyAddPostReq(java.lang.String title, java.lang.String text, java.lang.String info, int fid) {
        this.title = title;
        this.text = text;
        this.info = info;
        this.fid = fid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(title, 0);
        _os.write(text, 1);
        _os.write(info, 2);
        _os.write(fid, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        title = _is.readString(0, true);
        text = _is.readString(1, true);
        info = _is.readString(2, true);
        // fid is optional on read, so a payload without tag 3 leaves it at its prior value, 0 on a
        // new object; the three strings before it must be present.
        fid = (int)_is.read(fid, 3, false);
    }
}
