/*
 * Describes one image entry and serializes it with the JCE library under tags 0 to 7. The entry
 * holds an owner uid, a link, a text, view and like counts, a time, an id and a liked flag. Only
 * uid and url, tags 0 and 1, are required on read; the other six tags are optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TImgItem extends JceStruct {
    public String desc;
    public String imgId;
    public boolean isLikedByMe;
    public int time;
    public String url;
    public int viewCnt;
    public long uid = 0;
    public int likeNum = 0;

    /**
     * isLikedByMe starts as true, not false. Because tag 7 is optional, a read without that tag
     * keeps the true.
     */
    public TImgItem() {
        this.url = "";
        this.desc = "";
        this.viewCnt = 0;
        this.imgId = "";
        this.isLikedByMe = true;
    }

    /**
     * Arguments follow tag order, from uid at tag 0 to isLikedByMe at tag 7.
     */
    public TImgItem(long uid, String url, String desc, int viewCnt, int likeNum, int time, String imgId, boolean isLikedByMe) {
        this.url = "";
        this.desc = "";
        this.viewCnt = 0;
        this.imgId = "";
        this.isLikedByMe = true;
        this.uid = uid;
        this.url = url;
        this.desc = desc;
        this.viewCnt = viewCnt;
        this.likeNum = likeNum;
        this.time = time;
        this.imgId = imgId;
        this.isLikedByMe = isLikedByMe;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.url, 1);
        // desc and imgId, the two optional string tags, are skipped when null, so such a field
        // does not appear in the output.
        if (this.desc != null) {
            _os.write(this.desc, 2);
        }
        _os.write(this.viewCnt, 3);
        _os.write(this.likeNum, 4);
        _os.write(this.time, 5);
        if (this.imgId != null) {
            _os.write(this.imgId, 6);
        }
        _os.write(this.isLikedByMe, 7);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, true);
        this.url = _is.readString(1, true);
        this.desc = _is.readString(2, false);
        this.viewCnt = _is.read(this.viewCnt, 3, false);
        this.likeNum = _is.read(this.likeNum, 4, false);
        this.time = _is.read(this.time, 5, false);
        this.imgId = _is.readString(6, false);
        this.isLikedByMe = _is.read(this.isLikedByMe, 7, false);
    }
}
