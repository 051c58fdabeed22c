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
import com.tencent.wegame.gamevoice.protocol.GetReviewMusicProtocol;
import com.tencent.wegame.gamevoice.protocol.ReviewMusicProtocol;
import com.tencent.wegame.util.GamejoyUtils;

/**
 * Songs uploaded to the room's channel that wait for review: each can be let into the channel's
 * list (adopt_flag 1) or turned down (adopt_flag 0); either way it leaves this page.
 */
public class ReviewMusicActivity extends MusicOpActivity {

    public static void enterReviewMusicActivity(Context context) {
        Intent intent = new Intent(context, ReviewMusicActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.music_review_title);
        reload();
    }

    @Override
    protected void requestPage(int start, ProtocolCallback<MusicList> callback) {
        GetReviewMusicProtocol.Param param = new GetReviewMusicProtocol.Param();
        param.start = start;
        param.channel_id = getChannel().channel_id;
        new GetReviewMusicProtocol().postReq(param, callback);
    }

    @Override
    protected void bindRow(final MusicListBean song, TextView action, TextView action2) {
        action.setText(R.string.music_review_adopt);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                review(song, 1);
            }
        });
        action2.setVisibility(View.VISIBLE);
        action2.setText(R.string.music_review_reject);
        action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                review(song, 0);
            }
        });
    }

    private void review(final MusicListBean song, int adoptFlag) {
        ReviewMusicProtocol.Param param = new ReviewMusicProtocol.Param();
        param.user_id = GamejoyUtils.getCurrentUserId();
        param.channel_id = getChannel().channel_id;
        param.music_id = song.music_id;
        param.adopt_flag = adoptFlag;
        new ReviewMusicProtocol().postReq(param, new ProtocolCallback<ReviewMusicProtocol.Result>() {
            @Override
            public void onSuccess(ReviewMusicProtocol.Result result) {
                removeSong(song);
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ReviewMusicProtocol.Result result) {
                WGToast.showToast(ReviewMusicActivity.this, errMsg);
            }
        });
    }
}
