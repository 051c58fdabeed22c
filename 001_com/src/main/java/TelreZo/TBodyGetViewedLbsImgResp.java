/*
 * Holds a list of TImgItem entries under JCE tag 0. A null list writes nothing, and readFrom
 * accepts that because the tag is optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetViewedLbsImgResp extends JceStruct
{

    static ArrayList cache_vecLbsImg;
    public ArrayList vecLbsImg;

    public TBodyGetViewedLbsImgResp()
    {
        vecLbsImg = null;
    }

    public TBodyGetViewedLbsImgResp(ArrayList vecLbsImg)
    {
        this.vecLbsImg = null;
        this.vecLbsImg = vecLbsImg;
    }

    public void writeTo(JceOutputStream _os)
    {
        if(vecLbsImg != null)
        {
            _os.write(vecLbsImg, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_vecLbsImg == null)
        {
            // This one-element list is a shared template that names TImgItem as the element type
            // for decoding.
            cache_vecLbsImg = new ArrayList();
            TImgItem tmpv = new TImgItem();
            cache_vecLbsImg.add(tmpv);
        }
        vecLbsImg = (ArrayList)_is.read(cache_vecLbsImg, 0, false);
    }

}
