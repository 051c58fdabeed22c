/*
 * Wraps one TUnitDetailInfo as the only field, encoded at tag 0 and required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSearchGameInfo extends JceStruct {

	public TUnitDetailInfo gameInfo = null;		//游戏的详情

    public TSearchGameInfo() {
    }
    public TSearchGameInfo(TUnitDetailInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(gameInfo, 0);
    }

    /**
     * Lazily built shared prototype that tells read to decode tag 0 as a TUnitDetailInfo.
     */
    static TUnitDetailInfo cache_gameInfo;
    public void readFrom(JceInputStream _is) {
        if (null == cache_gameInfo) {
            cache_gameInfo = new TUnitDetailInfo();
        }
        gameInfo = (TUnitDetailInfo) _is.read(cache_gameInfo, 0, true);
    }
}
