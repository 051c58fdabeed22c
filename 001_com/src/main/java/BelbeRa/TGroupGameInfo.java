/*
 * Describes one game linked to a group: a package name, an icon URL string, a display name and a
 * numeric id, carried as a JCE struct at tags 0 to 3. readFrom requires the three strings but
 * reads the id as optional. When tag 3 is absent, the id keeps its current value. writeTo always
 * writes all four fields, and display and displaySimple print them as text.
 */
package BelbeRa;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TGroupGameInfo extends JceStruct
    implements Cloneable
{

    public TGroupGameInfo()
    {
        gamePkgName = "";
        iconUrl = "";
        gameName = "";
        gameId = 0L;
    }

    /**
     * Defaults are set first and then replaced by the arguments, so the passed values, null
     * included, are what the fields hold and what writeTo sends.
     */
    public TGroupGameInfo(String gamePkgName, String iconUrl, String gameName, long gameId)
    {
        this.gamePkgName = "";
        this.iconUrl = "";
        this.gameName = "";
        this.gameId = 0L;
        this.gamePkgName = gamePkgName;
        this.iconUrl = iconUrl;
        this.gameName = gameName;
        this.gameId = gameId;
    }

    public String className()
    {
        return "BelbeRa.TGroupGameInfo";
    }

    public String fullClassName()
    {
        return "BelbeRa.TGroupGameInfo";
    }

    public String getGamePkgName()
    {
        return gamePkgName;
    }

    public void setGamePkgName(String gamePkgName)
    {
        this.gamePkgName = gamePkgName;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public String getGameName()
    {
        return gameName;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public long getGameId()
    {
        return gameId;
    }

    public void setGameId(long gameId)
    {
        this.gameId = gameId;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        // Compares all four fields; a non-null argument of another class makes the cast throw
        // ClassCastException.
        TGroupGameInfo info = (TGroupGameInfo)obj;
        return JceUtil.equals(gamePkgName, info.gamePkgName) && JceUtil.equals(iconUrl, info.iconUrl) && JceUtil.equals(gameName, info.gameName) && JceUtil.equals(gameId, info.gameId);
    }

    public int hashCode()
    {
        // Only prints a stack trace and returns 0, so every instance has the same hash code.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(gamePkgName, 0);
        stream.write(iconUrl, 1);
        stream.write(gameName, 2);
        stream.write(gameId, 3);
    }

    public void readFrom(JceInputStream stream)
    {
        // Each tag must use the number writeTo gives it; reading in order 0 to 3 follows the order
        // in which writeTo emits them.
        gamePkgName = stream.readString(0, true);
        iconUrl = stream.readString(1, true);
        gameName = stream.readString(2, true);
        // The current gameId is passed as the default, so a message without tag 3 leaves it
        // unchanged; a fresh instance, for example, keeps 0.
        gameId = stream.read(gameId, 3, false);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(gamePkgName, "gamePkgName");
        displayer.display(iconUrl, "iconUrl");
        displayer.display(gameName, "gameName");
        displayer.display(gameId, "gameId");
    }

    public void displaySimple(StringBuilder builder, int i)
    {
        // Every field except gameId passes true for the separator flag; gameId, the last, passes
        // false.
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.displaySimple(gamePkgName, true);
        displayer.displaySimple(iconUrl, true);
        displayer.displaySimple(gameName, true);
        displayer.displaySimple(gameId, false);
    }

    public String gamePkgName;
    public String iconUrl;
    public String gameName;
    public long gameId;
}
