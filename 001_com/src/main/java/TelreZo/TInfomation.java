/*
 * Holds one information item and serializes it under JCE tags 0 to 8. The item has an id, title,
 * type, outline, tag id, picture and content links, a timestamp and a game id. Every tag is
 * required on read and written without a null check, so all nine fields travel in every message.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TInfomation extends JceStruct {
    public String sOutline;
    public long iId = 0;
    public String sTitle = "";
    public int iInfoType = 0;
    public int iTagId = 0;
    public String sPicUrl = "";
    public String sContentUrl = "";
    public int iTimestamp = 0;
    public long iGameId = 0;

    public TInfomation() {
        this.sOutline = "";
    }

    /**
     * Arguments follow tag order, from iId at tag 0 to iGameId at tag 8. sOutline is the only
     * field whose default is set in the constructors rather than at its declaration.
     */
    public TInfomation(long iId, String sTitle, int iInfoType, String sOutline, int iTagId, String sPicUrl, String sContentUrl, int iTimestamp, long iGameId) {
        this.sOutline = "";
        this.iId = iId;
        this.sTitle = sTitle;
        this.iInfoType = iInfoType;
        this.sOutline = sOutline;
        this.iTagId = iTagId;
        this.sPicUrl = sPicUrl;
        this.sContentUrl = sContentUrl;
        this.iTimestamp = iTimestamp;
        this.iGameId = iGameId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        _os.write(this.sTitle, 1);
        _os.write(this.iInfoType, 2);
        _os.write(this.sOutline, 3);
        _os.write(this.iTagId, 4);
        _os.write(this.sPicUrl, 5);
        _os.write(this.sContentUrl, 6);
        _os.write(this.iTimestamp, 7);
        _os.write(this.iGameId, 8);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // iId and iGameId are longs and the rest of the numbers are ints, and each read uses the
        // same type as its field.
        this.iId = _is.read(this.iId, 0, true);
        this.sTitle = _is.readString(1, true);
        this.iInfoType = _is.read(this.iInfoType, 2, true);
        this.sOutline = _is.readString(3, true);
        this.iTagId = _is.read(this.iTagId, 4, true);
        this.sPicUrl = _is.readString(5, true);
        this.sContentUrl = _is.readString(6, true);
        this.iTimestamp = _is.read(this.iTimestamp, 7, true);
        this.iGameId = _is.read(this.iGameId, 8, true);
    }
}
