/*
 * Wraps a nested unit base info struct together with a play type, a maximum player count, an icon
 * and a name, and serializes all five as required JCE tags 0 to 4.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLBSPartyGameInfo extends JceStruct {
    /**
     * Sample TUnitBaseInfo handed to the read of tag 0. It is created lazily on the first readFrom
     * and shared by all instances.
     */
    static TUnitBaseInfo cache_stGameBaseInfo;
    public TUnitBaseInfo stGameBaseInfo = null;
    public String sPlayType = "";
    public int iMaxPlayerNum = 0;
    public String sLbsPartyGameIcon = "";
    public String sLbsPartyGameName = "";

    public TLBSPartyGameInfo() {
    }

    public TLBSPartyGameInfo(TUnitBaseInfo stGameBaseInfo, String sPlayType, int iMaxPlayerNum, String sLbsPartyGameIcon, String sLbsPartyGameName) {
        this.stGameBaseInfo = stGameBaseInfo;
        this.sPlayType = sPlayType;
        this.iMaxPlayerNum = iMaxPlayerNum;
        this.sLbsPartyGameIcon = sLbsPartyGameIcon;
        this.sLbsPartyGameName = sLbsPartyGameName;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // stGameBaseInfo is null until readFrom or the full constructor sets it, and it is written
        // here without a null check.
        _os.write(this.stGameBaseInfo, 0);
        _os.write(this.sPlayType, 1);
        _os.write(this.iMaxPlayerNum, 2);
        _os.write(this.sLbsPartyGameIcon, 3);
        _os.write(this.sLbsPartyGameName, 4);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_stGameBaseInfo == null) {
            cache_stGameBaseInfo = new TUnitBaseInfo();
        }
        // Reads the nested struct before the flat fields, keeping the tag order 0 to 4.
        this.stGameBaseInfo = (TUnitBaseInfo) _is.read(cache_stGameBaseInfo, 0, true);
        this.sPlayType = _is.readString(1, true);
        this.iMaxPlayerNum = _is.read(this.iMaxPlayerNum, 2, true);
        this.sLbsPartyGameIcon = _is.readString(3, true);
        this.sLbsPartyGameName = _is.readString(4, true);
    }
}
