/*
 * Request body that carries a video id and comment text as JCE tags 0 and 1. readFrom requires
 * both tags, so a stream missing either one fails to decode.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyAddVCommentReq extends JceStruct {
    public String videoId = "";
    public String content = "";

    public TBodyAddVCommentReq() {

    }

    public TBodyAddVCommentReq(String videoId, String content) {
        this.videoId = videoId;
        this.content = content;
    }

    /**
     * Tags 0 and 1 must match the ones readFrom uses.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(videoId, 0);
        jceoutputstream.write(content, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        videoId = jceinputstream.readString(0, true);
        content = jceinputstream.readString(1, true);
    }
}
