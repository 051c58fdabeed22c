/*
 * Wraps a single list of video info structs under JCE tag 0 for writing and reading. readFrom
 * requires the tag and decodes each element through a static TFeedVideoInfo template that is
 * created on the first read and shared by every instance.
 */
package BelmeTec;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TFeedVideoList extends JceStruct
{

    public TFeedVideoList()
    {
        list = null;
    }

    public TFeedVideoList(ArrayList videos)
    {
        list = null;
        list = videos;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(list, 0);
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_list == null)
        {
            // sample element tells the stream the list's element type
            cache_list = new ArrayList();
            TFeedVideoInfo videoInfo = new TFeedVideoInfo();
            cache_list.add(videoInfo);
        }
        list = (ArrayList)stream.read(cache_list, 0, true);
    }

    public ArrayList list;
    static ArrayList cache_list;
}
