/*
 * Holds one TPopVideoInfo and a list of further TPopVideoInfo entries under JCE tags 0 and 1. Tag
 * 0 is always written and is required on read. The list is written only when it is non-null and is
 * read as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetVideoShareInfoRsp extends JceStruct
{

    /**
     * Both statics are shared decoding templates built on the first readFrom call. readFrom then
     * assigns the stream's results to videoInfo and videoList.
     */
    static TPopVideoInfo cache_videoInfo;
    static ArrayList cache_videoList;
    public TPopVideoInfo videoInfo;
    public ArrayList videoList;

    public TBodyGetVideoShareInfoRsp()
    {
        videoInfo = null;
        videoList = null;
    }

    public TBodyGetVideoShareInfoRsp(TPopVideoInfo videoInfo, ArrayList videoList)
    {
        this.videoInfo = null;
        this.videoList = null;
        this.videoInfo = videoInfo;
        this.videoList = videoList;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(videoInfo, 0);
        if(videoList != null)
        {
            _os.write(videoList, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_videoInfo == null)
        {
            cache_videoInfo = new TPopVideoInfo();
        }
        videoInfo = (TPopVideoInfo)_is.read(cache_videoInfo, 0, true);
        if(cache_videoList == null)
        {
            cache_videoList = new ArrayList();
            TPopVideoInfo tmpv = new TPopVideoInfo();
            cache_videoList.add(tmpv);
        }
        videoList = (ArrayList)_is.read(cache_videoList, 1, false);
    }

}
