/*
 * Identifies one player by a long iUin, a nickname and an int face id, serialized as required JCE
 * tags 0, 1 and 2. The three party report structs embed it as their stUser field.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLBSPartyPlayerInfo extends JceStruct {
    public long iUin = 0;
    public String sNickName = "";
    public int iFaceId = 0;

    public TLBSPartyPlayerInfo() {
    }

    /**
     * Arguments follow tag order and replace the defaults of 0, an empty string and 0.
     */
    public TLBSPartyPlayerInfo(long iUin, String sNickName, int iFaceId) {
        this.iUin = iUin;
        this.sNickName = sNickName;
        this.iFaceId = iFaceId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iUin, 0);
        _os.write(this.sNickName, 1);
        _os.write(this.iFaceId, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.iUin = _is.read(this.iUin, 0, true);
        this.sNickName = _is.readString(1, true);
        this.iFaceId = _is.read(this.iFaceId, 2, true);
    }
}
