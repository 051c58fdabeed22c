package com.tencent.wegame.gamevoice.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.tencent.wegame.bean.MusicList;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.protocol.ChannelMusicProtocol;
import com.tencent.wegame.gamevoice.protocol.DelMusicProtocol;
import com.tencent.wegame.util.GamejoyUtils;

/**
 * The room channel's song list, where owners and members take songs off the list.
 */
public class ManageMusicActivity extends MusicOpActivity {

    public static void enterMusicManageActivity(Context context) {
        Intent intent = new Intent(context, ManageMusicActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.music_manage_title);
        reload();
    }

    @Override
    protected void requestPage(int start, ProtocolCallback<MusicList> callback) {
        ChannelMusicProtocol.Param param = new ChannelMusicProtocol.Param();
        param.channel_id = getChannel().channel_id;
        param.start = start;
        new ChannelMusicProtocol().postReq(param, callback);
    }

    @Override
    protected void bindRow(final MusicListBean song, TextView action, TextView action2) {
        action2.setVisibility(View.GONE);
        action.setText(R.string.music_manage_delete);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(song);
            }
        });
    }

    private void delete(final MusicListBean song) {
        DelMusicProtocol.Param param = new DelMusicProtocol.Param();
        param.channel_id = getChannel().channel_id;
        param.user_id = GamejoyUtils.getCurrentUserId();
        param.music_id.add(song.music_id);
        new DelMusicProtocol().postReq(param, new ProtocolCallback<DelMusicProtocol.Result>() {
            @Override
            public void onSuccess(DelMusicProtocol.Result result) {
                removeSong(song);
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable DelMusicProtocol.Result result) {
                WGToast.showToast(ManageMusicActivity.this, errMsg);
            }
        });
    }
}
