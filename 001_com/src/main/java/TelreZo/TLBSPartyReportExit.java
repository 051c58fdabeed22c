/*
 * Carries a party key and a nested player as tags 0 and 1, both required, with the same types and
 * tags as the enter struct, so bytes written by either struct decode with the other.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLBSPartyReportExit extends JceStruct {
    static TLBSPartyPlayerInfo cache_stUser;
    public String sLBSPartyKey;
    public TLBSPartyPlayerInfo stUser = null;

    public TLBSPartyReportExit() {
        this.sLBSPartyKey = "";
    }

    /**
     * The key and player are stored as given. On the no-arg constructor stUser stays null until
     * readFrom fills it.
     */
    public TLBSPartyReportExit(String sLBSPartyKey, TLBSPartyPlayerInfo stUser) {
        this.sLBSPartyKey = "";
        this.sLBSPartyKey = sLBSPartyKey;
        this.stUser = stUser;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.sLBSPartyKey, 0);
        _os.write(this.stUser, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.sLBSPartyKey = _is.readString(0, true);
        if (cache_stUser == null) {
            cache_stUser = new TLBSPartyPlayerInfo();
        }
        this.stUser = (TLBSPartyPlayerInfo) _is.read(cache_stUser, 1, true);
    }
}
