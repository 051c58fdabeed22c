/*
 * Encodes a video comment change with videoId at tag 0, commId at tag 1 and content at tag 2.
 * Every tag is required on decode, so a message missing any of them does not decode.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyModVCommentReq extends JceStruct {

    public String videoId = "";
    public int commId = 0;
    public String content = "";

    public TBodyModVCommentReq() {
    }

    public TBodyModVCommentReq(String videoId, int commId, String content) {
        this.videoId = videoId;
        this.commId = commId;
        this.content = content;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.videoId, 0);
        _os.write(this.commId, 1);
        _os.write(this.content, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.videoId = _is.readString(0, true);
        this.commId = _is.read(this.commId, 1, true);
        this.content = _is.readString(2, true);
    }
}
