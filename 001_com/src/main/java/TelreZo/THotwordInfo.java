/*
 * Pairs a hot word string with an int trend value and serializes them as required JCE tags 0 and
 * 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THotwordInfo extends JceStruct {
    public String hotword;
    public int trend;

    public THotwordInfo() {
        this.hotword = "";
        this.trend = 0;
    }

    /**
     * Sets both fields from the arguments, replacing the defaults of an empty string and 0.
     */
    public THotwordInfo(String hotword, int trend) {
        this.hotword = "";
        this.trend = 0;
        this.hotword = hotword;
        this.trend = trend;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.hotword, 0);
        _os.write(this.trend, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.hotword = _is.readString(0, true);
        this.trend = _is.read(this.trend, 1, true);
    }
}
