/*
 * Pairs an int dimension with a title string for JCE serialization. Tag 0 is required when
 * reading; tag 1 is written only when the title is non-null and may be absent when reading.
 */
package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRecommendGroupDimension extends JceStruct
{
    public int dimension = 0;
    public String title = "";

    public TRecommendGroupDimension()
    {
    }

    public TRecommendGroupDimension(int dimension, String title)
    {
        this.dimension = dimension;
        this.title = title;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.dimension, 0);
        if (this.title != null)
            stream.write(this.title, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        this.dimension = stream.read(this.dimension, 0, true);
        this.title = stream.readString(1, false);
    }
}
