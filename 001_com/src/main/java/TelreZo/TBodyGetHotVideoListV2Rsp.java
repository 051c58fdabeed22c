/*
 * Carries a list of TPopVideoInfo entries, a next index and a continue flag, in JCE tag order 0 to
 * 2. readFrom reads every field as optional, so a stream may omit any of them. The static
 * cache_videoBaseInfos, built on the first read with one prototype element, supplies the list's
 * element type.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetHotVideoListV2Rsp extends JceStruct
{

    public TBodyGetHotVideoListV2Rsp()
    {
        videoBaseInfos = null;
        nextIndex = 0L;
        continueFlag = true;
    }

    public TBodyGetHotVideoListV2Rsp(ArrayList videoBaseInfos, long nextIndex, boolean continueFlag)
    {
        this.videoBaseInfos = null;
        this.nextIndex = 0L;
        this.continueFlag = true;
        this.videoBaseInfos = videoBaseInfos;
        this.nextIndex = nextIndex;
        this.continueFlag = continueFlag;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null list is not written, so the stream then begins at tag 1, which readFrom tolerates
        // because tag 0 is optional.
        if(videoBaseInfos != null)
            _os.write(videoBaseInfos, 0);
        _os.write(nextIndex, 1);
        _os.write(continueFlag, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_videoBaseInfos == null)
        {
            cache_videoBaseInfos = new ArrayList();
            TPopVideoInfo info = new TPopVideoInfo();
            cache_videoBaseInfos.add(info);
        }
        videoBaseInfos = (ArrayList)_is.read(cache_videoBaseInfos, 0, false);
        nextIndex = _is.read(nextIndex, 1, false);
        // The current value is passed in as the default for an absent tag, so a freshly
        // constructed object that meets no tag 2 keeps continueFlag true.
        continueFlag = _is.read(continueFlag, 2, false);
    }

    public ArrayList videoBaseInfos;
    public long nextIndex;
    public boolean continueFlag;
    static ArrayList cache_videoBaseInfos;
}
