/*
 * Carries one page of TUnitBaseInfo results together with totals and four optional strings.
 * writeTo writes tags 0 to 6 in order and includes the four strings only when non-null. readFrom
 * follows the same order, requiring tags 0 to 2 and treating tags 3 to 6 as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGamePageListRsp extends JceStruct
{

    static ArrayList cache_gameList;
    public ArrayList<TUnitBaseInfo> gameList;
    /**
     * totalRecords and totalPages are written as plain ints at tags 1 and 2 and are read back as
     * required fields.
     */
    public int totalRecords;
    public int totalPages;
    public String smallResBaseUrl;
    public String bigResBaseUrl;
    public String categoryIntro;
    public String algId;

    public TBodyGamePageListRsp()
    {
        gameList = null;
        totalRecords = 0;
        totalPages = 0;
        smallResBaseUrl = "";
        bigResBaseUrl = "";
        categoryIntro = "";
        algId = "";
    }

    public TBodyGamePageListRsp(ArrayList gameList, int totalRecords, int totalPages, String smallResBaseUrl, String bigResBaseUrl, String categoryIntro, 
            String algId)
    {
        this.gameList = null;
        this.totalRecords = 0;
        this.totalPages = 0;
        this.smallResBaseUrl = "";
        this.bigResBaseUrl = "";
        this.categoryIntro = "";
        this.algId = "";
        this.gameList = gameList;
        this.totalRecords = totalRecords;
        this.totalPages = totalPages;
        this.smallResBaseUrl = smallResBaseUrl;
        this.bigResBaseUrl = bigResBaseUrl;
        this.categoryIntro = categoryIntro;
        this.algId = algId;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(gameList, 0);
        jceoutputstream.write(totalRecords, 1);
        jceoutputstream.write(totalPages, 2);
        // Tags 3 to 6 are skipped for null values, so a sender may leave any of them out. The
        // no-argument constructor gives each of them an empty string instead.
        if (smallResBaseUrl != null)
            jceoutputstream.write(smallResBaseUrl, 3);
        if (bigResBaseUrl != null)
            jceoutputstream.write(bigResBaseUrl, 4);
        if (categoryIntro != null)
            jceoutputstream.write(categoryIntro, 5);
        if (algId != null)
            jceoutputstream.write(algId, 6);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The class-wide sample list, created on first use, holds one default TUnitBaseInfo so the
        // decoder builds that struct for each element.
        if (cache_gameList == null)
        {
            cache_gameList = new ArrayList();
            TUnitBaseInfo baseInfo = new TUnitBaseInfo();
            cache_gameList.add(baseInfo);
        }
        gameList = (ArrayList)jceinputstream.read(cache_gameList, 0, true);
        totalRecords = jceinputstream.read(totalRecords, 1, true);
        totalPages = jceinputstream.read(totalPages, 2, true);
        smallResBaseUrl = jceinputstream.readString(3, false);
        bigResBaseUrl = jceinputstream.readString(4, false);
        categoryIntro = jceinputstream.readString(5, false);
        algId = jceinputstream.readString(6, false);
    }
}
