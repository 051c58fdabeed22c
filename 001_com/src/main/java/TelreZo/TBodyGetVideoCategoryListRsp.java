/*
 * Holds a response with one list of TVideoCategoryDetail entries under JCE tag 0. readFrom treats
 * that tag as required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetVideoCategoryListRsp extends JceStruct
{

    /**
     * This prototype list is built lazily and shared by all instances. Its single
     * TVideoCategoryDetail element only tells the decoder the element type, and the decoded list
     * is then stored in the field.
     */
    static ArrayList cache_videoCategoryList;
    public ArrayList videoCategoryList;

    public TBodyGetVideoCategoryListRsp()
    {
        videoCategoryList = null;
    }

    public TBodyGetVideoCategoryListRsp(ArrayList videoCategoryList)
    {
        this.videoCategoryList = null;
        this.videoCategoryList = videoCategoryList;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(videoCategoryList, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_videoCategoryList == null)
        {
            cache_videoCategoryList = new ArrayList();
            TVideoCategoryDetail tmpv = new TVideoCategoryDetail();
            cache_videoCategoryList.add(tmpv);
        }
        videoCategoryList = (ArrayList)_is.read(cache_videoCategoryList, 0, true);
    }

}
