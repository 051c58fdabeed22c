package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetNoteGroupUserNickNameRsp extends JceStruct {

    public String noteNickName = "";

    public TBodyGetNoteGroupUserNickNameRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (noteNickName != null) {
            _os.write(noteNickName, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        noteNickName = _is.readString(0, false);
    }
}
