package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetRecommendGroupDimensionRsp extends JceStruct {

    static ArrayList<TRecommendGroupDimension> cache_dimensionList;

    public ArrayList<TRecommendGroupDimension> dimensionList = null;

    public TBodyGetRecommendGroupDimensionRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (dimensionList != null) {
            _os.write(dimensionList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_dimensionList == null) {
            cache_dimensionList = new ArrayList<TRecommendGroupDimension>();
            cache_dimensionList.add(new TRecommendGroupDimension());
        }
        dimensionList = (ArrayList<TRecommendGroupDimension>) _is.read(cache_dimensionList, 0, false);
    }
}
