/*
 * Holds a list of TSimpleUserInfo entries and carries it through Jce streams. writeTo emits the
 * list under tag 0. readFrom decodes tag 0 as required, using a static one-element prototype list,
 * built on the first call and shared by all instances, to tell the stream which struct each
 * element becomes.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 用来接收从Jce结构或流中读入的数据
 */
public final class TBodyQueryGameUserRsp extends JceStruct {

    public ArrayList list = null;

    public TBodyQueryGameUserRsp() {
    }

    public TBodyQueryGameUserRsp(ArrayList list) {
        this.list = list;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(list, 0);

    }

    static ArrayList listCache;

    public void readFrom(JceInputStream _is) {
        if (null == listCache) {
            listCache = new ArrayList();
            TSimpleUserInfo info = new TSimpleUserInfo();

            listCache.add(info);

        }
        list = (ArrayList) _is.read(listCache, 0, true);

    }

}
