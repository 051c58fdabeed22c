package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetRecommendGroupReq extends JceStruct {

    public String gamePkgName = "";

    public int index = 0;

    public int dimension = 0;

    public int pagingStyle = 0;

    public TBodyGetRecommendGroupReq() {
    }

    public void writeTo(JceOutputStream _os) {
        if (gamePkgName != null) {
            _os.write(gamePkgName, 0);
        }
        _os.write(index, 1);
        _os.write(dimension, 2);
        _os.write(pagingStyle, 3);
    }

    public void readFrom(JceInputStream _is) {
        gamePkgName = _is.readString(0, false);
        index = _is.read(index, 1, false);
        dimension = _is.read(dimension, 2, false);
        pagingStyle = _is.read(pagingStyle, 3, false);
    }
}
