/*
 * Describes a location-based networked party match for JCE transfer: identifiers, name, distance,
 * checksum, player limit, a host record, a player list and two extra client data strings. writeTo
 * emits the eleven fields under tags 0 to 10 in declaration order, and readFrom reads them back
 * under the same tags, each marked required. The tag numbers in both methods must stay in step
 * with each other and with the peer's schema.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * LBS联网赛
 */
public final class TLBSPartyInfo extends JceStruct {

// 联网赛游戏ID
    public java.lang.String sLBSPartyItemKey = "";
// 游戏ID
    public int iGameId = 0;
//玩法ID
    public java.lang.String sPlayType = "";
//联网赛名字
    public java.lang.String sPartyName = "";
//距离
    public int iDistance = 0;
//联网赛的校验和
    public java.lang.String sPartyChkSum = "";
//最大游戏人数
    public int iMaxPlayerNum = 0;
// 联网赛房主的信息
    static TLBSPartyPlayerInfo cache_stHost;
    /**
     * The static cache_stHost is only a type prototype for decoding tag 7; the host the stream
     * decodes is stored in this field.
     */
    public TLBSPartyPlayerInfo stHost = null;
//参与联网赛玩家信息
    static ArrayList cache_vPlayerList;
    public ArrayList vPlayerList = null;
// 大厅管理的附加参数
    public java.lang.String sHallClientData = "";
// 游戏管理的附加参数
    public java.lang.String sGameClientData = "";

    public TLBSPartyInfo() {
    }

    /**
     * Assigns every argument as given, without copying the list or checking any argument for null.
     */
    public TLBSPartyInfo(java.lang.String sLBSPartyItemKey, int iGameId, java.lang.String sPlayType, java.lang.String sPartyName, int iDistance, java.lang.String sPartyChkSum, int iMaxPlayerNum, TLBSPartyPlayerInfo stHost, ArrayList vPlayerList, java.lang.String sHallClientData, java.lang.String sGameClientData) {
        this.sLBSPartyItemKey = sLBSPartyItemKey;
        this.iGameId = iGameId;
        this.sPlayType = sPlayType;
        this.sPartyName = sPartyName;
        this.iDistance = iDistance;
        this.sPartyChkSum = sPartyChkSum;
        this.iMaxPlayerNum = iMaxPlayerNum;
        this.stHost = stHost;
        this.vPlayerList = vPlayerList;
        this.sHallClientData = sHallClientData;
        this.sGameClientData = sGameClientData;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers are the wire identity of each field, so renumbering or reusing one breaks
        // exchange with peers that use the current numbering.
        _os.write(sLBSPartyItemKey, 0);
        _os.write(iGameId, 1);
        _os.write(sPlayType, 2);
        _os.write(sPartyName, 3);
        _os.write(iDistance, 4);
        _os.write(sPartyChkSum, 5);
        _os.write(iMaxPlayerNum, 6);
        _os.write(stHost, 7);
        _os.write(vPlayerList, 8);
        _os.write(sHallClientData, 9);
        _os.write(sGameClientData, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sLBSPartyItemKey = _is.readString(0, true);
        // The current field value is passed to select the int overload of read.
        iGameId = _is.read(iGameId, 1, true);
        sPlayType = _is.readString(2, true);
        sPartyName = _is.readString(3, true);
        iDistance = _is.read(iDistance, 4, true);
        sPartyChkSum = _is.readString(5, true);
        iMaxPlayerNum = _is.read(iMaxPlayerNum, 6, true);
        if (cache_stHost == null) {
            cache_stHost = new TLBSPartyPlayerInfo();
        }
        stHost = (TLBSPartyPlayerInfo) _is.read(cache_stHost, 7, true);
        // Created once, on the first decode, holding one TLBSPartyPlayerInfo that tells the stream
        // the element type for tag 8; later instances reuse the same static list.
        if (cache_vPlayerList == null) {
            cache_vPlayerList = new ArrayList();
            TLBSPartyPlayerInfo _tmp_cache_vPlayerList;
            _tmp_cache_vPlayerList = new TLBSPartyPlayerInfo();
            cache_vPlayerList.add(_tmp_cache_vPlayerList);
        }
        vPlayerList = (ArrayList) _is.read(cache_vPlayerList, 8, true);
        sHallClientData = _is.readString(9, true);
        sGameClientData = _is.readString(10, true);
    }
}
