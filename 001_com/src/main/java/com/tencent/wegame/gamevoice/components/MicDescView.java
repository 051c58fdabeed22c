/*
 * Draws one mic seat of a voice room: avatar, role tag, nickname in the user's name colour, a mute
 * badge, a Lottie speaking animation and a flash effect. updateMic stores the seat's occupant and
 * status and switches between the occupied and empty layouts. startSpeaking and stopSpeaking act
 * only while the seat is occupied. Clicks and long clicks on the animation frame go to an optional
 * MicCallback with the position set by setPosition and the current speaker and status. The
 * constructor inflates the layout, binds the child views with ButterKnife, and then draws an empty
 * seat.
 */
package com.tencent.wegame.gamevoice.components;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.view.PolygonView;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.util.GamejoyUtils;

public class MicDescView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * speaker is null when the seat is empty. The value returned by onMicLongClick becomes the
     * view's long-click result.
     */
    public interface MicCallback {

        void onMicClick(int mPosition, @Nullable MicUserInfosBean speaker);

        boolean onMicLongClick(@NonNull View v, int mPosition, @Nullable MicUserInfosBean speaker, @Nullable MicStatusItem micStatus);
    }

    @BindView(R.id.animation_frame)
    View mAnimationFrame;

    @BindView(R.id.avatar)
    PolygonView mAvatar;

    @BindView(R.id.tag)
    ImageView mTag;

    @BindView(R.id.nickname)
    TextView mNickname;

    @BindView(R.id.flash_anim)
    View mFlashAnimView;

    @BindView(R.id.c_anim_get)
    View mCAnimGet;

    @BindView(R.id.mute_mic)
    View mMute;

    @BindView(R.id.lottie_speaking)
    LottieAnimationView mLottieSpeaking;

    /**
     * A null speaker, or one whose isEmpty is true, marks the seat as empty (see isSeatEmpty).
     */
    private @Nullable
    MicUserInfosBean speaker;
    private @Nullable MicStatusItem micStatus;
    /**
     * Not used for layout; it only tags log lines and callback calls. It stays 0 until setPosition
     * is called.
     */
    private int position;
    private @Nullable MicCallback callback;

    public MicDescView(Context context) {
        this(context, null);
    }

    public MicDescView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is attached to this view, so ButterKnife.bind(this) finds its children here.
     * Listeners go only on the animation frame. The final updateMic(null, null) makes a new view
     * start as an empty seat.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mic_desc, this, true);
        ButterKnife.bind(this);
        mAnimationFrame.setOnClickListener(this);
        mAnimationFrame.setOnLongClickListener(this);
        updateMic(null, null);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public MicDescView setPosition(int mPosition) {
        this.position = mPosition;
        return this;
    }

    public int getPosition() {
        return position;
    }

    @Nullable
    public MicUserInfosBean getSpeakerInfo() {
        return speaker;
    }

    /**
     * Both values are stored before branching, so isSeatEmpty, startSpeaking and the click
     * callbacks all see the new state.
     */
    public void updateMic(@Nullable MicUserInfosBean speaker, @Nullable MicStatusItem micStatus) {
        if (speaker != null) {
            TLog.i("MicDescView", "user_name = " + speaker.user_name + " user_icon = " + speaker.user_icon + " mPosition = " + position);
        } else {
            TLog.i("MicDescView", "speaker == null mPosition = " + position);
        }
        this.speaker = speaker;
        this.micStatus = micStatus;
        if (!isSeatEmpty()) {
            // A forbidden status on an occupied seat is only logged; the seat is still drawn as
            // occupied.
            if (this.micStatus != null && this.micStatus.isForbiden()) {
                TLog.e("MicDescView", "mic !isEmpty() && isForbiden 正常情况不会发生");
            }
            mTag.setVisibility(VISIBLE);
            mNickname.setVisibility(VISIBLE);
            mAvatar.setVisibility(VISIBLE);
            WGImageLoader.displayImage(this.speaker.user_icon, mAvatar, R.drawable.common_default_head);
            if (this.speaker.isOwner()) {
                mTag.setImageResource(R.drawable.chat_room_owner);
            } else if (this.speaker.isMember()) {
                mTag.setImageResource(R.drawable.chat_room_member);
            } else {
                mTag.setImageDrawable(null);
            }
            mNickname.setText(this.speaker.user_name);
            int color = this.speaker.getNameColor();
            // A name colour of 0 falls back to the C0_GJ colour resource.
            int finalColor = color == 0 ? ContextHolder.getApplicationContext().getResources().getColor(R.color.C0_GJ) : color;
            mNickname.setTextColor(finalColor);
            GamejoyUtils.setGradeDrawable(mNickname, null, this.speaker.grade);


            mAnimationFrame.setBackgroundResource(R.drawable.def_speaker_bg);
        } else {
            mTag.setVisibility(GONE);
            mNickname.setVisibility(GONE);
            // The avatar is cleared and made INVISIBLE rather than GONE, so its space stays. A
            // speaking animation left over from the previous occupant is hidden too.
            mAvatar.setImageResource(0);
            mAvatar.setVisibility(INVISIBLE);
            mLottieSpeaking.setVisibility(GONE);
            // The forbidden background is used only for an empty seat; an occupied seat always
            // gets the default background.
            if (micStatus != null && micStatus.isForbiden()) {
                mAnimationFrame.setBackgroundResource(R.drawable.mic_forbiden);
            } else {
                mAnimationFrame.setBackgroundResource(R.drawable.def_speaker_bg);
            }
        }

        // The mute badge depends only on the status, so it can show on an empty or an occupied
        // seat. INVISIBLE keeps its place in the layout.
        if (micStatus != null && micStatus.isMute()) {
            mMute.setVisibility(VISIBLE);
        } else {
            mMute.setVisibility(INVISIBLE);
        }
    }

    public void startSpeaking() {
        // The animation plays on an occupied seat when the occupant's isCPos is true or the seat
        // is not muted; a null status counts as not muted. For example, an occupied, muted seat
        // whose occupant is not isCPos stays still.
        if (!isSeatEmpty() && (speaker == null || speaker.isCPos() || micStatus == null || !micStatus.isMute())) {
            mLottieSpeaking.setVisibility(VISIBLE);
            mLottieSpeaking.playAnimation();
        }
    }

    /**
     * Does nothing on an empty seat, where updateMic has already hidden the animation.
     */
    public void stopSpeaking() {
        if (!isSeatEmpty()) {
            mLottieSpeaking.cancelAnimation();
            mLottieSpeaking.setVisibility(GONE);
        }
    }

    /**
     * The flash drawable is loaded only the first time, or after hideFlashAnim has cleared it, and
     * then reused. A frame animation is started on it while mCAnimGet runs the anim_c_get tween.
     */
    public void showFlashAnim() {
        mFlashAnimView.setVisibility(VISIBLE);
        mCAnimGet.setVisibility(VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(ContextHolder.getApplicationContext(), R.anim.anim_c_get);
        Drawable background = mFlashAnimView.getBackground();
        if (background == null) {
            background = getResources().getDrawable(R.drawable.anim_c_flash);
            mFlashAnimView.setBackground(background);
        }

        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
        mCAnimGet.startAnimation(animation);
    }

    /**
     * Removing the background means the next showFlashAnim loads a fresh drawable. This only
     * happens when the background is an AnimationDrawable.
     */
    public void hideFlashAnim() {
        Drawable background = mFlashAnimView.getBackground();

        if (background != null && (background instanceof AnimationDrawable)) {
            ((AnimationDrawable) background).stop();
            mFlashAnimView.setBackground(null);
        }

        mCAnimGet.clearAnimation();

        mFlashAnimView.setVisibility(GONE);
        mCAnimGet.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the Lottie animation from running on after the view leaves the
        // window.
        super.onDetachedFromWindow();
        mLottieSpeaking.cancelAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 议员尺寸/ 底座尺寸
        final float ratio = 0.6666667f;
        // The avatar radius is half of two thirds of the height; for example, h = 90 gives r = 60
        // and a radius of 30.
        float r = h * ratio;
        mAvatar.setRadius(r/2);
    }

    private boolean isSeatEmpty() {
        return speaker == null || speaker.isEmpty();
    }

    @Override
    public void onClick(View v) {
        // The id check keeps the callback limited to the animation frame, and nothing happens when
        // no callback is set.
        if (v.getId() == R.id.animation_frame && callback != null) {
            callback.onMicClick(position, speaker);
        }
    }

    public void setCallback(@Nullable MicCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.animation_frame && callback != null) {
            return callback.onMicLongClick(this, position, speaker, micStatus);
        }

        // Without a callback the long press is still reported as handled by returning true.
        return true;
    }

}
