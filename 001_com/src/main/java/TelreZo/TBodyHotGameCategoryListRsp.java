/*
 * Holds a list of THotGameCategory entries under JCE tag 0, which is written unconditionally.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyHotGameCategoryListRsp extends JceStruct
{

    /**
     * This shared template list is built lazily on the first readFrom call. It holds a single
     * THotGameCategory so the decoder knows the element type.
     */
    static ArrayList cache_gameCategoryList;
    public ArrayList gameCategoryList;

    public TBodyHotGameCategoryListRsp()
    {
        gameCategoryList = null;
    }

    public TBodyHotGameCategoryListRsp(ArrayList gameCategoryList)
    {
        this.gameCategoryList = null;
        this.gameCategoryList = gameCategoryList;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(gameCategoryList, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_gameCategoryList == null)
        {
            cache_gameCategoryList = new ArrayList();
            THotGameCategory tmpv = new THotGameCategory();
            cache_gameCategoryList.add(tmpv);
        }
        // This is a required read, so input without tag 0 fails instead of leaving the field null.
        gameCategoryList = (ArrayList)_is.read(cache_gameCategoryList, 0, true);
    }

}
