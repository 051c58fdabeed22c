/*
 * Wraps one nested comment record as required JCE tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVCommentRsp extends JceStruct
{

    public TComment comment = null;

    public TBodyGetVCommentRsp()
    {
    }

    public TBodyGetVCommentRsp(TComment comment)
    {
        this.comment = comment;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.comment, 0);
    }

    /**
     * Created on the first readFrom and shared by all instances, it is the template the stream
     * decodes tag 0 into, and it is never written out.
     */
    static TComment cache_comment;

    public void readFrom(JceInputStream is)
    {
        if (null == cache_comment)
        {
            cache_comment = new TComment();
        }
        this.comment = (TComment)is.read(cache_comment, 0, true);
    }
}
