/*
 * Carries a party key, a player as a nested TLBSPartyPlayerInfo, an int success flag and a client
 * data string, serialized as required JCE tags 0 to 3.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLBSPartyReportCreate extends JceStruct {
    /**
     * Sample player handed to the read of tag 1 and built on the first readFrom. This class has
     * its own static field, separate from the same-named fields in the enter and exit structs.
     */
    static TLBSPartyPlayerInfo cache_stUser;
    public String sLBSPartyKey;
    public TLBSPartyPlayerInfo stUser = null;
    public int iCreateSuccFlag = 0;
    public String sGameClientData = "";

    public TLBSPartyReportCreate() {
        this.sLBSPartyKey = "";
    }

    public TLBSPartyReportCreate(String sLBSPartyKey, TLBSPartyPlayerInfo stUser, int iCreateSuccFlag, String sGameClientData) {
        this.sLBSPartyKey = "";
        this.sLBSPartyKey = sLBSPartyKey;
        this.stUser = stUser;
        this.iCreateSuccFlag = iCreateSuccFlag;
        this.sGameClientData = sGameClientData;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.sLBSPartyKey, 0);
        _os.write(this.stUser, 1);
        _os.write(this.iCreateSuccFlag, 2);
        _os.write(this.sGameClientData, 3);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.sLBSPartyKey = _is.readString(0, true);
        if (cache_stUser == null) {
            cache_stUser = new TLBSPartyPlayerInfo();
        }
        // Tag 1 is read as a whole nested struct, so the player's own three required tags must be
        // present inside it.
        this.stUser = (TLBSPartyPlayerInfo) _is.read(cache_stUser, 1, true);
        this.iCreateSuccFlag = _is.read(this.iCreateSuccFlag, 2, true);
        this.sGameClientData = _is.readString(3, true);
    }
}
