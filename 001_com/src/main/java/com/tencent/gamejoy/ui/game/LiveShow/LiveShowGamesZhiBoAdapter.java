/*
 * Binds anchor room records to grid cells that show a round-cornered cover, room tag, room name,
 * anchor name, online count and a gender icon. The constructor reads the corner radius from
 * resources. getView inflates each cell once and reuses it through a ViewHolder2 kept in the view
 * tag. One click listener built with this adapter serves every cell.
 */
package com.tencent.gamejoy.ui.game.LiveShow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.mgcproto.videogiftsysmsgsvr.Gender;
import com.tencent.mgcproto.videogiftsysmsgsvr.RoomListItem;

/**
 * 游戏直播页面-主播房间 GridView Adapter（第二层）.
 */
public class LiveShowGamesZhiBoAdapter extends SafeAdapter<RoomListItem>{

    TActivity activity;
    int layoutType = 0; // 创建时传入的布局类型，当前只做保存
    /**
     * Stays 0 when the adapter is built with a null activity, and the corner array then holds only
     * zeros.
     */
    private int iconRadius = 0;

    public LiveShowGamesZhiBoAdapter(TActivity activity, int layoutType) {
        super();
        this.activity = activity;
        this.layoutType = layoutType;
        if(activity != null){
            // getDimension returns the size in pixels as a float, and the cast truncates it, e.g.
            // 7.5 becomes 7.
            iconRadius = (int)activity.getResources().getDimension(R.dimen.live_show_icon_radius);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder2 holder = null;
        if(convertView == null){
            view = LayoutInflater.from(activity).inflate(R.layout.game_live_show_zhibo_item, null);
            holder = new ViewHolder2();
            holder.clickView = view.findViewById(R.id.live_show_zhibo_vie);
            holder.clickView.setOnClickListener(clickListener);
            holder.coverImage = (GameJoyAsyncImageView)view.findViewById(R.id.live_show_zhibo_img);
            holder.coverImage.setPreventForegroundProcessor(true);
            // The first four entries take iconRadius and the last four are zero, so with a radius
            // of 8 the array is {8,8,8,8,0,0,0,0}.
            holder.coverImage.setImageProcessor(new RoundCornerProcessor(new float[]{
                    iconRadius, iconRadius, iconRadius, iconRadius,   0, 0, 0, 0,}));
            // Every cover loads with a 480 by 240 clip size, a 2:1 shape, whatever the source
            // picture.
            holder.coverImage.getAsyncOptions().setClipSize(480, 240);
            holder.gameNameText = (TextView)view.findViewById(R.id.live_show_zhibo_game_name);
            holder.numText = (TextView)view.findViewById(R.id.live_show_zhibo_num_text);
            holder.titleText = (TextView)view.findViewById(R.id.live_show_zhibo_title);
            holder.nameText = (TextView)view.findViewById(R.id.live_show_zhibo_name);
            holder.sexIcon = (ImageView)view.findViewById(R.id.live_show_zhibo_sex);

            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder2)view.getTag();
        }

        RoomListItem item = getItem(position);
        // A null item leaves the cell as it was, so a reused cell keeps the previous room's
        // content.
        if (null == item) {
            return view;
        }

        holder.coverImage.setAsyncImageUrl(ProtoUtils.getString(item.picture_url));
        // The tag pairs the room's rootid with the cell position. onClick receives the clicked
        // view, so this tag carries the room identity to the shared listener.
        holder.clickView.setTag(new Object[]{item.rootid, position});
        holder.gameNameText.setText(ProtoUtils.getString(item.room_tag));
        holder.titleText.setText(ProtoUtils.getString(item.room_name));
        holder.nameText.setText(ProtoUtils.getString(item.anchor_name));
        // Concatenating with an empty string turns the count into text, e.g. 1520 becomes "1520".
        holder.numText.setText(item.online_num + "");
        // Only an exact match with the value of Gender.MALE gets the boy icon. Every other value,
        // including unknown ones, gets the girl icon and background.
        if(item.anchor_gender.intValue() == Gender.MALE.getValue()){
            holder.sexIcon.setBackgroundResource(R.drawable.shape_age_bg_boy);
            holder.sexIcon.setImageResource(R.drawable.boyicon);
        }else{
            holder.sexIcon.setBackgroundResource(R.drawable.shape_age_bg_girl);
            holder.sexIcon.setImageResource(R.drawable.grialicon);
        }

        return view;
    }

    private View.OnClickListener clickListener = new ZhiBoClickListener(this);

    private class ViewHolder2{
        private View clickView;
        private TextView gameNameText;
        private GameJoyAsyncImageView coverImage;
        private TextView numText;
        private TextView titleText;
        private TextView nameText;
        private ImageView sexIcon;
    }
}
