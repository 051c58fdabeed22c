/*
 * Holds one page of messages as a list of strings: tag 0 is the next start index, tag 1 the total
 * count and tag 2 the list. readFrom treats all three as required. A one-element list holding an
 * empty string tells the decoder that the list holds strings. It is kept in the static cache_msgs
 * and built on the first read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetImgMsgResp extends JceStruct
{

    public TBodyGetImgMsgResp()
    {
        nextStartIndex = 0;
        totalCount = 0;
        msgs = null;
    }

    public TBodyGetImgMsgResp(int nextStartIndex, int totalCount, ArrayList msgs)
    {
        this.nextStartIndex = 0;
        this.totalCount = 0;
        this.msgs = null;
        this.nextStartIndex = nextStartIndex;
        this.totalCount = totalCount;
        this.msgs = msgs;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(nextStartIndex, 0);
        _os.write(totalCount, 1);
        _os.write(msgs, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        nextStartIndex = _is.read(nextStartIndex, 0, true);
        totalCount = _is.read(totalCount, 1, true);
        if(cache_msgs == null)
        {
            cache_msgs = new ArrayList();
            cache_msgs.add("");
        }
        msgs = (ArrayList)_is.read(cache_msgs, 2, true);
    }

    public int nextStartIndex;
    public int totalCount;
    public ArrayList msgs;
    static ArrayList cache_msgs;
}
