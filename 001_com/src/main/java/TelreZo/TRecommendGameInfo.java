/*
 * Holds a recommended game's id, order, name and icon URL for JCE encoding. Id and order are
 * required tags 0 and 1, while name and icon are optional tags 2 and 3.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRecommendGameInfo extends JceStruct {

	public long gameId = 0;
	public int order = 0;		//推荐游戏序号
	public String gameName = "";
	public String iconUrl = "";		//游戏HD图标

    public TRecommendGameInfo() {
    }
    public TRecommendGameInfo(long gameId, int order,
            String gameName, String iconUrl) {
        this.gameId = gameId;
        this.order = order;
        this.gameName = gameName;
        this.iconUrl = iconUrl;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(gameId, 0);
        _os.write(order, 1);
        // A null name or icon is skipped, so its tag is left out of the stream; readFrom tolerates
        // this because it reads tags 2 and 3 as optional.
        if (null != gameName) {
            _os.write(gameName, 2);
        }
        if (null != iconUrl) {
            _os.write(iconUrl, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        gameId = _is.read(gameId, 0, true);
        order = _is.read(order, 1, true);
		gameName = _is.readString(2, false);
		iconUrl = _is.readString(3, false);
    }
}
