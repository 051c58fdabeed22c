package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyNoteGroupUserNickNameReq extends JceStruct {

    public long groupId = 0L;

    public String noteNickName = "";

    public TBodyNoteGroupUserNickNameReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        if (noteNickName != null) {
            _os.write(noteNickName, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        noteNickName = _is.readString(1, false);
    }
}
