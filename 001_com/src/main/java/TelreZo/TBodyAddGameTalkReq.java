/*
 * Request body for posting a rated comment on a game: the game id (long, tag 0), the rating (int,
 * tag 1) and the text (tag 2) are written in tag order, and all three are required when read back.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 游戏相关
 */
public final class TBodyAddGameTalkReq extends JceStruct {

    /**
    游戏id
     */
    public long gameId = 0L;
    /**
    评分
     */
    public int gameEvaluation = 0;
    /**
    正文内容
     */
    public java.lang.String gameTalkContent = "";

    public TBodyAddGameTalkReq() {
    }

    public TBodyAddGameTalkReq(long gameId, int gameEvaluation, java.lang.String gameTalkContent) {
        this.gameId = gameId;
        this.gameEvaluation = gameEvaluation;
        this.gameTalkContent = gameTalkContent;
    }

    /**
     * Tags here must stay in step with readFrom and with the peer's schema; renumbering one breaks
     * decoding on the other side.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(gameId, 0);
        _os.write(gameEvaluation, 1);
        _os.write(gameTalkContent, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        gameId = (long)_is.read(gameId, 0, true);
        gameEvaluation = (int)_is.read(gameEvaluation, 1, true);
        gameTalkContent = _is.readString(2, true);
    }
}
