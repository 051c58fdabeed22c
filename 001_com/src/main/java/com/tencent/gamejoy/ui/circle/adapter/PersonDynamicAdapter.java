/*
 * Renders a user's activity timeline from TUserDynamic items supplied through SafeAdapter's
 * getCount and getItem, and chooses each row's content by dynamic.type: 1 shows up to three
 * picture thumbnails, 2 shows a rich-text forum abstract and 0 shows a video cover with a play
 * marker. The row view itself is the click target, with this adapter as its listener. onClick
 * reads the DynamicViewHolder from the row tag, opens the forum page or the video detail, and
 * reports an activity event with the row position. setUserInfo supplies the uin and source id that
 * video navigation, isSelf and appendParams read.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import TelreZo.TUserDynamic;
import TelreZo.TUserPicInfo;
import TelreZo.TVideoBaseInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.tencent.component.ui.widget.CustomGridLayout;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

public class PersonDynamicAdapter extends SafeAdapter implements OnClickListener
{
    /**
     * Both values are read once when the class loads, so DLApp's screen width and application
     * context must be ready before the first use; together they set the clip size of video covers.
     */
    private static final int                   screenWidth    = DLApp.screenWidth;
    private static final int                   videoCoverHeight = DLApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.rec_video_height);
    private LayoutInflater                     inflater;

    /**
     * Ids of the three thumbnail views; index i here fills holder.images[i].
     */
    private int[]                              imageIds       =
                                                              { R.id.dynamic_image_1, R.id.dynamic_image_2,
            R.id.dynamic_image_3                             };
    TActivity                                  context;
    /**
     * Side length of each square thumbnail, computed once in the constructor.
     */
    private int                                imageWidth     = 0;

    /**
     * Per-row cache of child views; position and dynamic are rebound on every getView, so click
     * handlers see the row's current item.
     */
    static class DynamicViewHolder
    {
        AvatarImageView            avatar;
        TextView                                   titleView;
        TextView                                   timeView;
        CellTextView                               descView;
        GameJoyAsyncMarkImageView                  videoImage;
        CustomGridLayout                           imageGrid;
        View                                       timeLine;
        int                                        position       = 0;
        GameJoyAsyncImageView[]                         images         = new GameJoyAsyncImageView[3];
        TUserDynamic                               dynamic;
    }

    public PersonDynamicAdapter(TActivity context)
    {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        float areaWidth = this.context.getResources().getDimension(R.dimen.personcenter_timeline_area_width);
        float rightMargin = this.context.getResources().getDimension(R.dimen.personcenter_content_marginright);
        float gridSpace = this.context.getResources().getDimension(R.dimen.personcenter_image_gridspace);
        // Three equal tiles share what remains of the screen after the timeline area, the right
        // margin and two gaps, e.g. (1080 - 150 - 30 - 2 × 15) / 3 = 290 px each.
        imageWidth = (int) ((DLApp.screenWidth - areaWidth - rightMargin - gridSpace * 2) / 3);
    }

    /**
     * These defaults hold until setUserInfo is called: with uin 0, isSelf returns 1. statCode goes
     * with every reported click.
     */
    long   uin            = 0;
    String sourceId       = "";
    String sourceExtra    = "";
    String statCode       = "12";

    public void setUserInfo(long uin, String sourceId, String sourceExtra)
    {
        this.uin = uin;
        this.sourceId = sourceId;
        this.sourceExtra = sourceExtra;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        DynamicViewHolder holder;
        if (view == null)
        {
            holder = new DynamicViewHolder();
            view = inflater.inflate(R.layout.peroson_damic_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.dynamic_title);
            holder.avatar = (AvatarImageView) view.findViewById(R.id.dynamic_time_icon);
            holder.timeView = (TextView) view.findViewById(R.id.dynamic_time);
            holder.descView = (CellTextView) view.findViewById(R.id.dynamic_desc);
            holder.videoImage = (GameJoyAsyncMarkImageView) view.findViewById(R.id.dynamic_video);
            holder.videoImage.setMarker(R.drawable.lists_ic_play_small);
            holder.videoImage.setMarkerPosition(1);
            holder.videoImage.setMarkerVisible(true);
            holder.imageGrid = (CustomGridLayout) view.findViewById(R.id.dynamic_image_grid);
            holder.timeLine = view.findViewById(R.id.dynamic_time_line);
            // Each tile is made imageWidth square and tagged with both the holder and its slot
            // index under R.id.tag_position.
            for (int i = 0; i < 3; i++)
            {
                holder.images[i] = (GameJoyAsyncImageView) view.findViewById(imageIds[i]);
                LayoutParams params = holder.images[i].getLayoutParams();
                params.height = imageWidth;
                params.width = imageWidth;
                holder.images[i].setLayoutParams(params);
                holder.images[i].setTag(holder);
                holder.images[i].setTag(R.id.tag_position, i);
            }
            // The click listener is attached only on inflation; recycled rows keep it, and onClick
            // finds the current data through the row tag.
            view.setOnClickListener(this);
        }
        else
        {
            holder = (DynamicViewHolder) view.getTag();
        }
        if (view != null)
        {
            view.setTag(holder);
        }

        // All optional sections start hidden, so a recycled row that last showed another type
        // drops that content; each case below shows only its own section.
        holder.descView.setVisibility(View.GONE);
        holder.videoImage.setVisibility(View.GONE);
        holder.imageGrid.setVisibility(View.GONE);

        holder.position = position;

        if (position < getCount())
        {
            TUserDynamic dynamic = (TUserDynamic) getItem(position);
            holder.dynamic = dynamic;
            if (dynamic != null)
            {
                String title = dynamic.title;
                // dynamic.time is in seconds, and multiplying by 1000L gives the milliseconds that
                // formatRelativeTime takes.
                holder.timeView.setText(DateUtil.formatRelativeTime(dynamic.time * 1000L));
                switch (dynamic.type)
                {
                    case 1:
                        holder.avatar.setDefaultAvatar(R.drawable.ic_me_image);
                        holder.imageGrid.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(title))
                        {
                            title = "我上传了一张图片，快来点个赞吧！";
                        }
                        if (dynamic.picMidUrlList != null)
                        {
                            int size = dynamic.picMidUrlList.size();
                            // At most three thumbnails are shown. With two pictures, slots 0 and 1
                            // are filled and slot 2 is INVISIBLE, which keeps the grid's spacing;
                            // with five pictures only the first three appear.
                            for (int i = 0; i < 3; i++)
                            {
                                if (i < size)
                                {
                                    holder.images[i].setVisibility(View.VISIBLE);
                                    TUserPicInfo item = dynamic.picMidUrlList.get(i);
                                    if (item != null)
                                    {
                                        holder.images[i].setOnClickListener(imageClickListener);
                                        holder.images[i].setAsyncImageUrl(item.url);
                                    }
                                }
                                else
                                {
                                    holder.images[i].setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                        break;
                    case 2:
                        holder.avatar.setDefaultAvatar(R.drawable.ic_me_post);
                        holder.descView.setVisibility(View.VISIBLE);
                        holder.descView.setRichText(dynamic.forumAbstract, 0);
                        break;
                    case 0:
                        holder.avatar.setDefaultAvatar(R.drawable.ic_me_video);
                        if (dynamic.videoInfo != null)
                        {
                            holder.videoImage.setVisibility(View.VISIBLE);
                            // The cover is loaded clipped to the full screen width and the
                            // rec_video_height dimension.
                            holder.videoImage.getAsyncOptions().setClipSize(screenWidth, videoCoverHeight);
                            holder.videoImage.setAsyncImageUrl(dynamic.videoInfo.picUrl);
                            holder.videoImage.setMarkerVisible(true);
                            // For videos the title falls back in order: the dynamic's own title,
                            // then the video's fileDesc, then a fixed default text.
                            if (TextUtils.isEmpty(title))
                            {
                                title = dynamic.videoInfo.fileDesc;
                            }
                        }
                        if (TextUtils.isEmpty(title))
                        {
                            title = "我上传了一条视频，快来点个赞吧！";
                        }
                        break;
                }
                holder.avatar.setOnClickListener(avatarClickListener);
                holder.avatar.setTag(holder);
                holder.titleView.setText(title);
            }
        }

        // The connector line is hidden below the last row only, e.g. with 5 items at position 4.
        if (position == getCount() - 1)
        {
            holder.timeLine.setVisibility(View.GONE);
        }
        else
        {
            holder.timeLine.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private OnClickListener imageClickListener = new OnClickListener() 
    {
        @Override
        public void onClick(View view)
        {
            DynamicViewHolder holder = (DynamicViewHolder) view.getTag();
            if (holder == null || holder.dynamic == null)
            {
                return;
            }
        }
    };
    
    private OnClickListener avatarClickListener = new OnClickListener() 
    {
        @Override
        public void onClick(View view)
        {
        }
    };
    
    @Override
    public void onClick(View view)
    {
        // The tag is the holder set in getView; rows without a holder or without a bound dynamic
        // ignore the click.
        DynamicViewHolder holder = (DynamicViewHolder) view.getTag();
        if (holder == null)
        {
            return;
        }
        TUserDynamic dynamic = holder.dynamic;
        if (dynamic == null)
        {
            return;
        }
        // Only types 2 and 0 react, so type 1 rows and any other type ignore row clicks.
        switch (dynamic.type)
        {
            case 2:
                // The forum page is opened with the application context, not the activity.
                SubWebViewActivity.startWithParams(DLApp.getAppContext(), dynamic.forumUrl, 0L, null, true);
                if (context != null)
                {
                    MainLogicCtrl.statics.reportActivityEventFull(context, holder.position, dynamic.dynamicId, "200",
                            new String[]
                            { statCode });
                }
                break;
            case 0:
                TVideoBaseInfo videoInfo = dynamic.videoInfo;
                if (videoInfo != null)
                {
                	// Navigation uses the uin and sourceId given to setUserInfo, and the event
                	// below is reported even when videoInfo is null.
                	VideoDetailActivity.showVideoDetail(context, videoInfo.videoId, uin, sourceId);
                }
                if (context != null)
                {
                    MainLogicCtrl.statics.reportActivityEventFull(context, holder.position, dynamic.dynamicId, "200",
                            new String[]
                            { statCode });
                }
                break;
        }
    }

    /**
     * Adds the profile's uin as a query parameter, with the separator chosen by whether a query
     * already exists: with uin 42, "p" becomes "p?uin=42" and "p?x=1" becomes "p?x=1&uin=42". For
     * the logged-in user's own profile it also appends "&sid=" followed by the current ticket's
     * sid, or by nothing when no ticket is available.
     */
    final String appendParams(String url)
    {
        if (url.contains("?"))
        {
            url = url + "&uin=" + uin;
        }
        else
        {
            url = url + "?uin=" + uin;
        }
        if (isSelf() == 0)
        {
            QQTickets qqTicket = MainLogicCtrl.sybLoginManager.getQQTickets();
            url += "&sid=";
            url += (null != qqTicket) ? qqTicket.sid : "";
        }
        return url;
    }

    /**
     * Returns 0 when the set uin is non-zero and equals the logged-in uin, otherwise 1, so 0 means
     * the profile belongs to the logged-in user and an unset uin of 0 always gives 1.
     */
    final int isSelf()
    {
        return ((uin != 0) && (uin == MainLogicCtrl.sybLoginManager.getUin())) ? 0 : 1;
    }
}
