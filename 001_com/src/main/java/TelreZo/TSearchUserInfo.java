/*
 * Converts one user search result to and from the tagged JCE wire format: a nested TUserInfo at
 * tag 0, the qq and accountName strings at tags 1 and 2, a list at tag 3 and an int at tag 4.
 * writeTo and readFrom must agree on each field's tag. readFrom marks tags 0 to 3 as required and
 * tag 4 as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TSearchUserInfo extends JceStruct {

    /**
     * Prototype values shared by every instance and created lazily on the first readFrom; the
     * input stream uses them only to learn what type to decode at a tag.
     */
    static TUserInfo cache_userInfo;
    static ArrayList cache_recentPlayGames;
    static int cache_relationType;

    public TUserInfo userInfo = null;
    public String qq = "";
    public String accountName = "";
    public ArrayList recentPlayGames = null;
    public int relationType = 0;

    public TSearchUserInfo() {}

    public TSearchUserInfo( TUserInfo userInfo, String qq, String accountName, ArrayList recentPlayGames, int relationType ) {
        this.userInfo = userInfo;
        this.qq = qq;
        this.accountName = accountName;
        this.recentPlayGames = recentPlayGames;
        this.relationType = relationType;
    }

public void writeTo(JceOutputStream _os) {
        _os.write(this.userInfo, 0);
        _os.write(this.qq, 1);
        _os.write(this.accountName, 2);
        _os.write(this.recentPlayGames, 3);
        _os.write(this.relationType, 4);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userInfo == null) {
            cache_userInfo = new TUserInfo();
        }
        userInfo = (TUserInfo) _is.read(cache_userInfo, 0, true);
        qq = _is.readString(1, true);
        accountName = _is.readString(2, true);
        // The list prototype holds a single empty string so the reader knows the list elements are
        // strings.
        if (cache_recentPlayGames == null) {
            cache_recentPlayGames = new ArrayList();
            cache_recentPlayGames.add("");
        }
        recentPlayGames = (ArrayList) _is.read(cache_recentPlayGames, 3, true);
        // Passing the current relationType makes it the fallback when tag 4 is missing, so a fresh
        // object ends up with 0.
        relationType = _is.read(relationType, 4, false);
    }

}
