/*
 * Carries one list of strings as a JCE struct, encoded and decoded under required tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCompleteWordResp extends JceStruct
{

    static ArrayList cache_suggestions;
    public ArrayList suggestions;

    public TBodyCompleteWordResp()
    {
        suggestions = null;
    }

    public TBodyCompleteWordResp(ArrayList suggestions)
    {
        this.suggestions = null;
        this.suggestions = suggestions;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(suggestions, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The sample list is built once and shared by all instances. Its single empty string only
        // tells the decoder that the elements are strings.
        if (cache_suggestions == null)
        {
            cache_suggestions = new ArrayList();
            cache_suggestions.add("");
        }
        suggestions = (ArrayList)jceinputstream.read(cache_suggestions, 0, true);
    }
}
