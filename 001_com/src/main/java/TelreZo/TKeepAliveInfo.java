/*
 * Carries a game id and an int cpId and serializes them as JCE tags 0 and 1; only the game id is
 * required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TKeepAliveInfo extends JceStruct {
    public int cpId = 0;
    public long gameId = 0;

    public TKeepAliveInfo() {
    }

    /**
     * Takes gameId first, matching its tag 0, even though cpId is declared first.
     */
    public TKeepAliveInfo(long gameId, int cpId) {
        this.gameId = gameId;
        this.cpId = cpId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        _os.write(this.cpId, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, true);
        this.cpId = _is.read(this.cpId, 1, false);
    }
}
