/*
 * Fills a live room header from a room info reply: the anchor's avatar, nickname and room title,
 * found in the given root view. It is an Observable under the name "VideoDetail", and its
 * handleMessage consumes no messages.
 */
package com.tencent.gamejoy.ui.video.live;

import TelreZo.TGetLiveRoomInfoRsp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Observable;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;

public class VideoLiveDetailHeaderPanel extends Observable implements Handler.Callback,
        View.OnClickListener {
    String liveVideoId;
    private GamejoyAvatarImageView avatarView;
    private TextView nicknameView;
    private TextView roomNameView;
    private View rootView;
    Context context;

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Views are looked up once here; the avatar is set not to take its drawable state from its
     * parent.
     */
    public VideoLiveDetailHeaderPanel(Context context, View rootView) {
        super("VideoDetail");
        this.context = context;
        this.rootView = rootView;
        avatarView = (GamejoyAvatarImageView) this.rootView
                .findViewById(R.id.feed_title_user_avatar);
        avatarView.setDuplicateParentStateEnabled(false);
        nicknameView = (TextView) this.rootView.findViewById(R.id.tv_user_name);
        roomNameView = (TextView) this.rootView.findViewById(R.id.tv_room_name);
    }

    /**
     * A null room does nothing. The avatar and nickname are set only when both the user info and
     * the video info are present, and the room title is set on its own whenever room info is
     * present.
     */
    public void bindRoomInfo(TGetLiveRoomInfoRsp room) {
        if (room == null) {
            return;
        }
        if (room.liveUserInfo != null && room.liveVideoInfo != null) {
            liveVideoId = room.liveVideoInfo.liveId;
            User user = new User(room.liveUserInfo);
            if (user != null) {
                avatarView.setAsyncImageUrl(user.faceUrl);
                avatarView.setTag(user);
                avatarView.setOnClickListener(new AvatarClickListener(VideoLiveDetailHeaderPanel.this));
                // Passes the user's flags with the value 2.
                avatarView.setVipFlags(user.flags, 2);

                nicknameView.setText(user.nickName);
            }
        }
        if (room.roomInfo != null) {
            roomNameView.setText(room.roomInfo.roomTitle);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
