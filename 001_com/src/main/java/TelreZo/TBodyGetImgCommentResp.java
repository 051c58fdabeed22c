/*
 * Carries a page of comments as strings: the next start index under tag 0, the total count under
 * tag 1 and the list under tag 2. readFrom requires all three. The static cache_comments holds a
 * single empty string as a prototype so the reader decodes tag 2 as a list of strings. It is built
 * on the first read and shared by all instances.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetImgCommentResp extends JceStruct
{

    public TBodyGetImgCommentResp()
    {
        nextStartIndex = 0;
        totalCount = 0;
        comments = null;
    }

    public TBodyGetImgCommentResp(int nextStartIndex, int totalCount, ArrayList comments)
    {
        this.nextStartIndex = 0;
        this.totalCount = 0;
        this.comments = null;
        this.nextStartIndex = nextStartIndex;
        this.totalCount = totalCount;
        this.comments = comments;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(nextStartIndex, 0);
        _os.write(totalCount, 1);
        _os.write(comments, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        nextStartIndex = _is.read(nextStartIndex, 0, true);
        totalCount = _is.read(totalCount, 1, true);
        if(cache_comments == null)
        {
            cache_comments = new ArrayList();
            cache_comments.add("");
        }
        comments = (ArrayList)_is.read(cache_comments, 2, true);
    }

    public int nextStartIndex;
    public int totalCount;
    public ArrayList comments;
    static ArrayList cache_comments;
}
