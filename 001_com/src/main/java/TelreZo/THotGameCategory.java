/*
 * Carries one game category, made up of its numeric id, a name and an icon link, and serializes it
 * with the JCE library under tags 0, 1 and 2, all required when read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THotGameCategory extends JceStruct {
    public int gameCategory = 0;
    public String gameCategoryName = "";
    public String gameCategoryIconURL = "";

    public THotGameCategory() {
        this.gameCategoryName = "";
        this.gameCategoryIconURL = "";
    }

    /**
     * Both strings are assigned as given, replacing the empty defaults set just before.
     */
    public THotGameCategory(int gameCategory, String gameCategoryName, String gameCategoryIconURL) {
        this.gameCategoryName = "";
        this.gameCategoryIconURL = "";
        this.gameCategory = gameCategory;
        this.gameCategoryName = gameCategoryName;
        this.gameCategoryIconURL = gameCategoryIconURL;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameCategory, 0);
        _os.write(this.gameCategoryName, 1);
        _os.write(this.gameCategoryIconURL, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Fields are read in the same tag order writeTo writes them, and each tag is marked
        // required.
        this.gameCategory = _is.read(this.gameCategory, 0, true);
        this.gameCategoryName = _is.readString(1, true);
        this.gameCategoryIconURL = _is.readString(2, true);
    }
}
