/*
 * Carries a page index and six viewing flags as JCE tags 0 to 6. readFrom treats every tag as
 * optional, so a partial stream still decodes.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetPopImgReq extends JceStruct
{

    /**
     * 索引
     */
    public int index = 0;

    /**
     * 观看一周内的img
     */
    public boolean viewImgInWeek = true;

    /**
     * 观看img女性
     */
    public boolean viewImgOfGirl = true;

    /**
     * 观看img年龄滤镜
     */
    public boolean viewImgofAge = true;

    /**
     * 观看img排行
     */
    public boolean viewImgTopList = true;

    /**
     * Sent as tag 5; like the other flags it defaults to true, so a request built with the default
     * constructor has every flag set.
     */
    public boolean viewImgOfFakeUser = true;

    /**
     * Sent as tag 6, written last and read last; it is also the final constructor parameter.
     */
    public boolean viewImgOfboy = true;

    public TBodyGetPopImgReq()
    {
    }

    /**
     * The parameter order matches tag order 0 to 6, so each argument's position decides which tag
     * its value is sent under.
     */
    public TBodyGetPopImgReq(
            int index,
            boolean viewImgInWeek,
            boolean viewImgOfGirl,
            boolean viewImgofAge,
            boolean viewImgTopList,
            boolean viewImgOfFakeUser,
            boolean viewImgOfboy)
    {
        this.index = index;
        this.viewImgInWeek = viewImgInWeek;
        this.viewImgOfGirl = viewImgOfGirl;
        this.viewImgofAge = viewImgofAge;
        this.viewImgTopList = viewImgTopList;
        this.viewImgOfFakeUser = viewImgOfFakeUser;
        this.viewImgOfboy = viewImgOfboy;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.index, 0);
        os.write(this.viewImgInWeek, 1);
        os.write(this.viewImgOfGirl, 2);
        os.write(this.viewImgofAge, 3);
        os.write(this.viewImgTopList, 4);
        os.write(this.viewImgOfFakeUser, 5);
        os.write(this.viewImgOfboy, 6);
    }

    public void readFrom(JceInputStream is)
    {
        // Every read here is optional. For example, a stream holding only tags 0 and 2 leaves tags
        // 1 and 3 to 6 at their current values, which are true on a fresh instance.
        this.index = is.read(this.index, 0, false);
        this.viewImgInWeek = is.read(this.viewImgInWeek, 1, false);
        this.viewImgOfGirl = is.read(this.viewImgOfGirl, 2, false);
        this.viewImgofAge = is.read(this.viewImgofAge, 3, false);
        this.viewImgTopList = is.read(this.viewImgTopList, 4, false);
        this.viewImgOfFakeUser = is.read(this.viewImgOfFakeUser, 5, false);
        this.viewImgOfboy = is.read(this.viewImgOfboy, 6, false);
    }
}
