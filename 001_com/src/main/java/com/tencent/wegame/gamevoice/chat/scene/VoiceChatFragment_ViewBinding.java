/*
 * Binds the views of a VoiceChatFragment's inflated layout to its fields and later releases them.
 * The constructor looks up each id under the given root view and writes the result straight into
 * the target's fields, so those fields must be visible from this package and not private. unbind
 * nulls the same fields and drops the target. It must be called at most once per binding, because
 * a second call throws.
 */
package com.tencent.wegame.gamevoice.chat.scene;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.SpeakerDisplayView;
import com.tencent.wegame.gamevoice.chat.view.floatview.ChatFloatView;

public class VoiceChatFragment_ViewBinding<T extends VoiceChatFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public VoiceChatFragment_ViewBinding(T target, View source) {
        // Each lookup below uses Butterknife's required-view helpers, which throw if the id is
        // absent under source; the quoted field name appears only in that error message.
        this.target = target;

        // The AsType variant also checks the found view's class, so a layout that puts a different
        // widget under this id fails here rather than at first use.
        target.mSpeakerDisplayView = Utils.findRequiredViewAsType(source, R.id.chat_speaker_group, "field 'mSpeakerDisplayView'", SpeakerDisplayView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'" , TextView.class);
        target.mFavorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'mFavorite'" , ImageView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'" , TextView.class);
        // Plain findRequiredView yields a View, so fields bound this way only need to accept any
        // View.
        target.mChannelOperate = Utils.findRequiredView(source, R.id.function_r, "field 'mChannelOperate'");
        target.mQuickBattleIcon = Utils.findRequiredViewAsType(source, R.id.quick_battle_icon, "field 'mQuickBattleIcon'", ImageView.class);
        target.mOnlineNum = Utils.findRequiredViewAsType(source, R.id.online_num, "field 'mOnlineNum'" , TextView.class);
        target.mMemberEntrance = Utils.findRequiredView(source, R.id.member_entrance, "field 'mMemberEntrance'");
        target.mTvMusic = Utils.findRequiredViewAsType(source, R.id.play_music, "field 'mTvMusic'" , TextView.class);
        target.mMusicInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mMusicInfo'" , TextView.class);
        target.mMusicIcon = Utils.findRequiredViewAsType(source, R.id.music_icon, "field 'mMusicIcon'", ImageView.class);
        target.mMusicFrame = Utils.findRequiredView(source, R.id.play_music_frame, "field 'mMusicFrame'");
        target.mGameFrame = Utils.findRequiredView(source, R.id.game_frame, "field 'mGameFrame'");
        target.mChatFloatView = Utils.findRequiredViewAsType(source, R.id.float_view, "field 'mChatFloatView'", ChatFloatView.class);
        target.mTvPlay = Utils.findRequiredViewAsType(source, R.id.play_game, "field 'mTvPlay'" , TextView.class);
        target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'mTitleContainer'" , ViewGroup.class);
        target.tvNewMsg = Utils.findRequiredViewAsType(source, R.id.tv_new_msg, "field 'tvNewMsg'" , TextView.class);
        target.mTabChat = Utils.findRequiredViewAsType(source, R.id.tab_chat, "field 'mTabChat'" , TextView.class);
        target.mTabWall = Utils.findRequiredViewAsType(source, R.id.tab_wall, "field 'mTabWall'" , TextView.class);
        target.mMusicInfoContainer = Utils.findRequiredView(source, R.id.music_info_frame, "field 'mMusicInfoContainer'");
        target.mOperationActivity = Utils.findRequiredView(source, R.id.operational_activities, "field 'mOperationActivity'");
        target.mOperationText = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mOperationText'", TextView.class);
        target.mBang = Utils.findRequiredView(source, R.id.bang, "field 'mBang'");
    }

    @Override
    public void unbind() {
        // Copies into a local so the check and all the clearing below use the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field set in the constructor so the fragment stops holding its views; keep
        // this list in step with the constructor when adding bindings.
        target.mSpeakerDisplayView = null;
        target.mTitle = null;
        target.mFavorite = null;
        target.mDesc = null;
        target.mChannelOperate = null;
        target.mQuickBattleIcon = null;
        target.mOnlineNum = null;
        target.mMemberEntrance = null;
        target.mTvMusic = null;
        target.mMusicInfo = null;
        target.mMusicIcon = null;
        target.mMusicFrame = null;
        target.mGameFrame = null;
        target.mChatFloatView = null;
        target.mTvPlay = null;
        target.mTitleContainer = null;
        target.tvNewMsg = null;
        target.mTabChat = null;
        target.mTabWall = null;
        target.mMusicInfoContainer = null;
        target.mOperationActivity = null;
        target.mOperationText = null;
        target.mBang = null;

        // Dropping the target makes any later unbind call hit the exception above.
        this.target = null;
    }
}
