/*
 * Carries one entry of a hot-game list over JCE: a detail record, a description string and a user
 * list. writeTo emits the three fields under tags 0 to 2, and readFrom reads them back under the
 * same tags, each marked required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class THotGameListGameInfo extends JceStruct {

    /**
     * Static prototype shared by all instances and created on the first readFrom; it is handed to
     * the stream so it knows which struct type to decode for tag 0.
     */
    static TUnitDetailInfo cache_gameDetailInfo;
    public TUnitDetailInfo gameDetailInfo = null;
//游戏相关描述信息
    public java.lang.String relationPlayDesc = "";
    static ArrayList cache_relationUserList;
//相关用户
    public ArrayList relationUserList = null;

    public THotGameListGameInfo() {
    }

    public THotGameListGameInfo(TUnitDetailInfo gameDetailInfo, java.lang.String relationPlayDesc, ArrayList relationUserList) {
        this.gameDetailInfo = gameDetailInfo;
        this.relationPlayDesc = relationPlayDesc;
        this.relationUserList = relationUserList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(gameDetailInfo, 0);
        _os.write(relationPlayDesc, 1);
        _os.write(relationUserList, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_gameDetailInfo == null) {
            cache_gameDetailInfo = new TUnitDetailInfo();
        }
        gameDetailInfo = (TUnitDetailInfo) _is.read(cache_gameDetailInfo, 0, true);
        relationPlayDesc = _is.readString(1, true);
        if (cache_relationUserList == null) {
            // The list prototype holds one TUserInfo so the stream can tell the element type when
            // decoding tag 2; it is built once and then reused by every instance.
            cache_relationUserList = new ArrayList();
            TUserInfo _tmp_cache_relationUserList;
            _tmp_cache_relationUserList = new TUserInfo();
            cache_relationUserList.add(_tmp_cache_relationUserList);
        }
        relationUserList = (ArrayList) _is.read(cache_relationUserList, 2, true);
    }
}
