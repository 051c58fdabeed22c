/*
 * Binds GameInfo items to rows inflated from item_findgame_recgame, reusing each row through a
 * ViewHolder2 stored as the row's tag. Each bound row shows the game name cut to ten characters,
 * the player name, the formatted package size and an async icon. The icon gets the camp flag
 * marker when CampGameListManager returns a record for the game id. For each non-null game, click
 * listeners for the new-game area, the detail button and the icon are built fresh and given this
 * adapter and the position, and the button and icon listeners also get the game.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.camp.CampGameListManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.game.GameInfo;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

public class CompetitiveGameAdapter extends SafeAdapter<GameInfo>
{
    static final String  TAG = CompetitiveGameAdapter.class.getSimpleName();
    CompetitiveGameUIModule uiModule;

    Context context;

    /**
     * Used by CompetitiveGameUIModule; this constructor leaves context null, and the other one
     * leaves uiModule null.
     */
    public CompetitiveGameAdapter(CompetitiveGameUIModule uiModule)
    {
        super();
        this.uiModule = uiModule;
    }

    public CompetitiveGameAdapter(Context context)
    {
        super();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder2 mHolder = null;
        if (convertView == null)
        {
            // Inflated with a null parent, so the list does not supply layout params for the row's
            // root view.
            convertView = (LinearLayout) LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_findgame_recgame, null);
            mHolder = new ViewHolder2();
            mHolder.title = (TextView) convertView.findViewById(R.id.findgame_recgame_title);
            mHolder.downloadSize = (TextView) convertView.findViewById(R.id.findgame_recgame_download_size);
            mHolder.playerName = (TextView) convertView.findViewById(R.id.findgame_recgame_playername);
            mHolder.playerNum = (TextView) convertView.findViewById(R.id.findgame_recgame_player_num);
            mHolder.detailButton = (Button) convertView.findViewById(R.id.findgame_recgame_detailbtn);
            mHolder.icon = (GameJoyAsyncMarkImageView) convertView.findViewById(R.id.findgame_recgame_icon);
            mHolder.newGameLayout = (ViewGroup) convertView.findViewById(R.id.findgame_newgame);
            convertView.setTag(mHolder);
        } else
        {
            mHolder = (ViewHolder2) convertView.getTag();
        }

        // A null item skips all binding, so a recycled row keeps whatever it last showed.
        GameInfo game = getItem(position);
        if (game != null)
        {
            mHolder.title.setText(shortenName(game.getGameName()));
            mHolder.playerName.setText(game.mainInfo.playerName);
            mHolder.downloadSize.setText("" + Tools.BaseTool.formatFileSize(game.getPkgSize()));
            mHolder.icon.setAsyncImageUrl(game.getIconURL());
            mHolder.gameInfo = game;
            // Tagging the holder on the new-game area lets code holding that view read the holder,
            // and the bound gameInfo, back from its tag.
            mHolder.newGameLayout.setTag(mHolder);

            // A non-null result shows the camp_flag marker at marker position 3. Otherwise the
            // marker is hidden, so a recycled icon does not keep an earlier game's flag.
            if (CampGameListManager.getInstance().getGameInfo(game.getGameId(), true) != null) {
                mHolder.icon.setMarkerVisible(true);
                mHolder.icon.setMarker(R.drawable.camp_flag);
                mHolder.icon.setMarkerPosition(3);
            } else
                mHolder.icon.setMarkerVisible(false);

            mHolder.newGameLayout.setOnClickListener(new ItemClickListener(this, position));
            mHolder.detailButton.setOnClickListener(new DetailClickListener(this, game, position));
            mHolder.icon.setOnClickListener(new IconClickListener(this, game, position));
        }

        return convertView;
    }

    /**
     * Names longer than ten characters become their first ten plus "...": a 12-character name
     * keeps characters 0 to 9 and gains the ellipsis. Names of ten or fewer characters, and null,
     * come back unchanged.
     */
    public String shortenName(String name)
    {
        if (name != null) {
            if (name.length() > 10)
                return name.substring(0, 10) + "...";
            else
                return name;
        } else
            return name;
    }


    /**
     * Caches the row's child views, and the last bound game in gameInfo, so a recycled row skips
     * the findViewById lookups.
     */
    static class ViewHolder2
    {
        public TextView title;
        public TextView downloadSize;
        public TextView playerName;
        public TextView playerNum;
        public Button detailButton;
        public GameJoyAsyncMarkImageView icon;
        public ViewGroup newGameLayout;
        public GameInfo gameInfo;

        private ViewHolder2() {}
    }


}
