/*
 * Carries a list of TInfomation records with a total record count and a total page count, under
 * JCE tags 0, 1 and 2. readFrom requires all three. Callers fill the public fields directly or
 * through the three-argument constructor before calling writeTo. The static cache_vInfoList is
 * filled with one TInfomation on the first read and reused by every instance as the template for
 * decoding the list.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetInfoPageListRsp extends JceStruct
{

    public TBodyGetInfoPageListRsp()
    {
        vInfoList = null;
        iTotalRecords = 0;
        iTotalPages = 0;
    }

    public TBodyGetInfoPageListRsp(ArrayList vInfoList, int iTotalRecords, int iTotalPages)
    {
        this.vInfoList = null;
        this.iTotalRecords = 0;
        this.iTotalPages = 0;
        this.vInfoList = vInfoList;
        this.iTotalRecords = iTotalRecords;
        this.iTotalPages = iTotalPages;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(vInfoList, 0);
        _os.write(iTotalRecords, 1);
        _os.write(iTotalPages, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_vInfoList == null)
        {
            cache_vInfoList = new ArrayList();
            TInfomation infomation = new TInfomation();
            cache_vInfoList.add(infomation);
        }
        vInfoList = (ArrayList)_is.read(cache_vInfoList, 0, true);
        iTotalRecords = _is.read(iTotalRecords, 1, true);
        iTotalPages = _is.read(iTotalPages, 2, true);
    }

    public ArrayList vInfoList;
    public int iTotalRecords;
    public int iTotalPages;
    static ArrayList cache_vInfoList;
}
