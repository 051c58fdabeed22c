/*
 * Lays out eight microphone seat views from one inflated layout and switches them between a
 * five-seat and an eight-seat arrangement by animating position and scale, not by inflating a new
 * layout. Construction reads the screen size and dimension resources, inflates the seats, and then
 * builds two tables of target points, one per arrangement. createModeAnimators later reads those
 * tables by seat index. bindData matches users and speaking status to seats by mic_pos, and plays
 * a short highlight on the center seat when its occupant changes. highlightUser and resetMics set
 * the per-seat speaking state, and they find seats through the users list stored by the latest
 * bindData.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.components.MicDescView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SpeakerDisplayView extends FrameLayout {

    /**
     * Copy of the users list from the latest bindData. It is cleared and refilled on each call,
     * and findViewByUserId searches it.
     */
    @NonNull
    private final List<MicUserInfosBean> users = new ArrayList<>();
    /**
     * Seat views in seat order: list index i holds position i+1. The same index i is used in
     * fivePositions and eightPositions.
     */
    @NonNull
    private final List<MicDescView> micViews = new ArrayList<>();

    //5麦和8麦模式下各麦的位置
    private List<PointF> fivePositions = new ArrayList<>();
    /**
     * layoutPositions fills both lists and adds the top padding to each entry, so they hold final
     * x/y targets.
     */
    private List<PointF> eightPositions = new ArrayList<>();

    private Context context;
    private int orientation;
    /**
     * Horizontal space the seats are spread across: the screen width in portrait, or the
     * float_land_width dimension in landscape.
     */
    private int width;
    /**
     * Center-seat occupant from the latest bindData. It is kept so the next call can tell whether
     * that occupant changed.
     */
    private MicUserInfosBean cPosUser;
    private MicDescView firstMicView;
    private View animView;
    /**
     * Factor applied to the size of every seat: 1 in portrait, and width divided by screen height
     * in landscape.
     */
    private float scale;
    private MicDescView.MicCallback micCallback;
    private ChannelBean.MicMode micMode;
    //静音图片在5麦布局下的原始边距
    private boolean muteMarginsSaved;
    private int muteRightMargin;
    private int muteBottomMargin;

    //从资源文件中取出,纵向时的尺寸,按照Pixel计算
    private static float cMicWidth;     //c位麦的宽度
    /**
     * These sizes are static, so each new instance overwrites them for all instances with values
     * from its own resources.
     */
    private static float micWidth5;     //5麦时普通麦的宽度
    private static float micWidth8;     //8麦时普通麦的宽度
    private static float cMicHeight;    //c位麦的高度
    private static float micHeight5;    //5麦时普通麦的高度
    private static float micHeight8;    //8麦时普通麦的高度


    public SpeakerDisplayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public SpeakerDisplayView(Context context) {
        this(context, null);
    }

    public SpeakerDisplayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Order matters here: width, scale and the seat sizes must be set before layoutPositions reads
     * them, and initViews must fill micViews first.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        Resources resources = context.getResources();
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = DeviceUtils.getScreenWidth(context);
            scale = 1f;
        } else {
            width = (int) context.getResources().getDimension(R.dimen.float_land_width);
            scale = width * 1f / DeviceUtils.getScreenHeight(this.context);
        }

        cMicWidth = resources.getDimension(R.dimen.c_mic_width);
        micWidth5 = resources.getDimension(R.dimen.mic_width_5);
        micWidth8 = resources.getDimension(R.dimen.mic_width_8);

        cMicHeight = resources.getDimension(R.dimen.c_mic_height);
        micHeight5 = resources.getDimension(R.dimen.mic_height_5);
        micHeight8 = resources.getDimension(R.dimen.mic_height_8);

        // If the orientation attribute is not set, it defaults to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpeakerDisplayView,
                defStyleAttr, 0);
        orientation = a.getInt(R.styleable.SpeakerDisplayView_orientation, 0);
        a.recycle();

        initViews();
        layoutPositions();
    }


    /**
     * The eight-seat layout is inflated even for five-seat mode; seats 6 to 8 are hidden only when
     * a five-mode animation ends. Each seat gets its 1-based position, and bindData matches that
     * position against mic_pos.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_speakers_eight, this, true);
        firstMicView = (MicDescView) findViewById(R.id.speaker_1);
        micViews.add(firstMicView.setPosition(1));
        micViews.add(((MicDescView) findViewById(R.id.speaker_2)).setPosition(2));
        micViews.add(((MicDescView) findViewById(R.id.speaker_3)).setPosition(3));
        micViews.add(((MicDescView) findViewById(R.id.speaker_4)).setPosition(4));
        micViews.add(((MicDescView) findViewById(R.id.speaker_5)).setPosition(5));
        micViews.add(((MicDescView) findViewById(R.id.speaker_6)).setPosition(6));
        micViews.add(((MicDescView) findViewById(R.id.speaker_7)).setPosition(7));
        micViews.add(((MicDescView) findViewById(R.id.speaker_8)).setPosition(8));
        // During construction micCallback is still unset, so the seats get a real callback only
        // when setMicCallback runs.
        for (MicDescView v : micViews) {
            v.setCallback(micCallback);
        }
        animView = findViewById(R.id.c_anim);
    }

    /**
     * Builds the animators for switching into mode. It returns null when the position tables are
     * incomplete or mode is null. The first element is the center seat's animator, and it carries
     * the listener that shows or hides seats 6 to 8, so the list should be played together.
     */
    public List<Animator> createModeAnimators(final ChannelBean.MicMode mode) {
        List<Animator> results = null;

        if (micViews.size() >= 8 && fivePositions.size() >= 5 && eightPositions.size() >= 8 && mode != null) {
            results = new ArrayList<>();

            float fromCScale = 1.f;
            float toCScale = 1.f;
            float from25Scale = 1.f;
            float to25Scale = 1.f;
            float from68Scale = 1.f;
            float to68Scale = 1.f;
            // Entering five mode, the center seat grows from its eight-mode factor back to 1,
            // seats 2 to 5 grow from micWidth8/micWidth5 to 1, and seats 6 to 8 shrink from that
            // ratio to 0. EIGHT runs the reverse. Example: cMicWidth 300, micWidth5 200, micWidth8
            // 150 gives a center seat going from 0.5 to 1 and seats 2 to 5 going from 0.75 to 1.
            if (mode == ChannelBean.MicMode.FIVE) {
                fromCScale = micWidth8 / cMicWidth;
                from68Scale = micWidth8 / micWidth5;
                to25Scale = 1.f;
                to68Scale = 0;
                toCScale = 1.f;
                from25Scale = from68Scale;
            } else if (mode == ChannelBean.MicMode.EIGHT) {
                toCScale = micWidth8 / cMicWidth;
                to68Scale = micWidth8 / micWidth5;
                from68Scale = 0;
                fromCScale = 1.f;
                from25Scale = 1.f;
                to25Scale = to68Scale;
            }

            // Every factor is multiplied by scale, so landscape seats keep their reduced size at
            // both ends of the animation.
            fromCScale *= scale;
            toCScale *= scale;
            from25Scale *= scale;
            to25Scale *= scale;
            from68Scale *= scale;
            to68Scale *= scale;

            //C麦的动画
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", fromCScale, toCScale);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", fromCScale, toCScale);
            // The x and y holders have a single value, so each seat moves from its current place
            // to the entry for the target mode.
            PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("x", mode == ChannelBean.MicMode.FIVE ? fivePositions.get(0).x : eightPositions.get(0).x);
            PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("y", mode == ChannelBean.MicMode.FIVE ? fivePositions.get(0).y : eightPositions.get(0).y);
            results.add(ObjectAnimator.ofPropertyValuesHolder(firstMicView, scaleX, scaleY, translationX, translationY));

            //调整用户信息视图的大小
            float nameWrapperScale = mode == ChannelBean.MicMode.FIVE ? 1f : to68Scale / toCScale;
            final View userInfoView = firstMicView.findViewById(R.id.user_info_view);
            PropertyValuesHolder nameWrapperScaleX = PropertyValuesHolder.ofFloat("scaleX", nameWrapperScale);
            PropertyValuesHolder nameWrapperScaleY = PropertyValuesHolder.ofFloat("scaleY", nameWrapperScale);
            TextView nickName = (TextView) userInfoView.findViewById(R.id.nickname);
            ViewGroup.LayoutParams lp = nickName.getLayoutParams();
            if (mode == ChannelBean.MicMode.FIVE) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // Before the first layout, getWidth returns 0, so the view is measured
                // unconstrained instead.
                int newWidth = userInfoView.getWidth();
                if (newWidth == 0) {
                    userInfoView.measure(0, 0);
                    newWidth = userInfoView.getMeasuredWidth();
                }
                // micWidth8 * (micWidth5 / micWidth8) equals micWidth5 up to float rounding, so
                // the name width is capped at a five-mode seat's width.
                int maxWidth = (int) (micWidth8 * (micWidth5 / micWidth8));
                if (newWidth > maxWidth || newWidth == 0) {
                    newWidth = maxWidth;
                }
                nickName.measure(0, 0);
                int nickNameWidth = nickName.getMeasuredWidth();
                // The nickname gets its natural width plus 3dp, capped at newWidth. If its
                // measured width is 0, it gets the cap itself.
                lp.width = nickNameWidth > 0 ? Math.min((int) (nickNameWidth + DeviceUtils.dp2px(SpeakerDisplayView.this.context, 3)), newWidth) : newWidth;
            }
            nickName.setLayoutParams(lp);
            // The height falls back first to measurement, and then to the nickname height plus the
            // tag height when measurement also gives 0.
            int infoWrapperHeight = userInfoView.getHeight();
            if (infoWrapperHeight == 0) {
                userInfoView.measure(0, 0);
                infoWrapperHeight = userInfoView.getMeasuredHeight();
                if (infoWrapperHeight == 0) {
                    nickName.measure(0, 0);
                    int nickNameHeight = nickName.getMeasuredHeight();
                    ImageView tag = (ImageView) userInfoView.findViewById(R.id.tag);
                    tag.measure(0, 0);
                    int tagHeight = tag.getMeasuredHeight();
                    infoWrapperHeight = nickNameHeight + infoWrapperHeight + tagHeight;
                }
            }
            // In eight mode the block moves vertically by its height times (micWidth8/cMicWidth −
            // micWidth8/micWidth5). With the sizes above that is 0.5 − 0.75, so it rises a quarter
            // of its height. In five mode it returns to 0.
            results.add(ObjectAnimator.ofPropertyValuesHolder(userInfoView, nameWrapperScaleX, nameWrapperScaleY,
                    PropertyValuesHolder.ofFloat("translationY", mode == ChannelBean.MicMode.FIVE ? 0 : (int) (infoWrapperHeight * ((micWidth8 / cMicWidth) - micWidth8 / micWidth5)))));

            //设置静音图片的动画属性
            View ivMute = firstMicView.findViewById(R.id.mute_mic);
            // In FIVE mode nameWrapperScale is 1, so the margins return to their original values.
            if (ivMute != null) {
                // The mute icon shares the name block's scale holders. Its margins are scaled
                // directly rather than animated.
                results.add(ObjectAnimator.ofPropertyValuesHolder(ivMute, nameWrapperScaleX, nameWrapperScaleY));
                ViewGroup.LayoutParams layoutParams = ivMute.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    if (!muteMarginsSaved) {
                        muteRightMargin = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                        muteBottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                        muteMarginsSaved = true;
                    }
                    ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = (int) (muteRightMargin * nameWrapperScale);
                    ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = (int) (muteBottomMargin * nameWrapperScale);
                }
            }

            //第2、3、4、5麦的动画
            for (int i = 1; i < 5; i++) {
                scaleX = PropertyValuesHolder.ofFloat("scaleX", from25Scale, to25Scale);
                scaleY = PropertyValuesHolder.ofFloat("scaleY", from25Scale, to25Scale);
                translationX = PropertyValuesHolder.ofFloat("x", mode == ChannelBean.MicMode.FIVE ? fivePositions.get(i).x : eightPositions.get(i).x);
                translationY = PropertyValuesHolder.ofFloat("y", mode == ChannelBean.MicMode.FIVE ? fivePositions.get(i).y : eightPositions.get(i).y);
                results.add(ObjectAnimator.ofPropertyValuesHolder(micViews.get(i), scaleX, scaleY, translationX, translationY));
            }

            //第6、7、8麦的动画
            for (int i = 5; i < micViews.size(); i++) {
                scaleX = PropertyValuesHolder.ofFloat("scaleX", from68Scale, to68Scale);
                scaleY = PropertyValuesHolder.ofFloat("scaleY", from68Scale, to68Scale);
                // Seats 6 to 8 have entries only in eightPositions, so their target position is
                // the same in both modes and only their scale differs.
                translationX = PropertyValuesHolder.ofFloat("x", eightPositions.get(i).x);
                translationY = PropertyValuesHolder.ofFloat("y", eightPositions.get(i).y);
                results.add(ObjectAnimator.ofPropertyValuesHolder(micViews.get(i), scaleX, scaleY, translationX, translationY));
            }

            // Seats 6 to 8 are shown before the grow into eight mode starts, and hidden only after
            // the shrink into five mode ends, so they stay visible while animating.
            results.get(0).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (mode == ChannelBean.MicMode.EIGHT) {
                        for (int i = 5; i < micViews.size(); i++) {
                            micViews.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mode == ChannelBean.MicMode.FIVE) {
                        for (int i = 5; i < micViews.size(); i++) {
                            micViews.get(i).setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        return results;
    }

    /**
     * Refreshes every seat from users and speaker_status. A null users list empties all seats, and
     * a null status list gives each seat a null status.
     */
    public void bindData(List<MicUserInfosBean> users, List<MicStatusItem> speaker_status, boolean bResume, int mode) {

        if (speaker_status == null) {
            speaker_status = new ArrayList<>();
        }

        this.micMode = ChannelBean.MicMode.fromInt(mode);

        //保存数据
        this.users.clear();
        if (users != null) {
            this.users.addAll(users);
        }
        // On the first call this is null, so any center occupant with a non-null id counts as a
        // change.
        String c_user_old = null;
        if (cPosUser != null) {
            c_user_old = cPosUser.user_id;
        }
        cPosUser = null;

        //找到当前的c位
        boolean bChangeCPos = false;
        // Only the first user flagged as center counts. If none is flagged, cPosUser stays null
        // and no change is reported.
        for (MicUserInfosBean u : this.users) {
            if (u.isCPos()) {
                //c位麦的信息
                cPosUser = u;
                bChangeCPos = !TextUtils.equals(c_user_old, u.user_id);
                break;
            }
        }

        // For each seat, the first user and the first status whose mic_pos matches win; later
        // duplicates are ignored. A seat with no match gets null.
        for (MicDescView mdv : micViews) {
            int pos = mdv.getPosition();
            MicUserInfosBean info = null;
            for (MicUserInfosBean _u : this.users) {
                if (_u.mic_pos == pos) {
                    info = _u;
                    break;
                }
            }

            MicStatusItem status = null;
            for (MicStatusItem _status : speaker_status) {
                if (_status.mic_pos == pos) {
                    status = _status;
                    break;
                }
            }
            mdv.updateMic(info, status);
        }

        //C位变化的时候，放到最后处理
        if (bChangeCPos && !bResume && context instanceof Activity) {
            showAnim();
        }
    }

    //将一些经过计算的位置数据放到缓存中
    private void layoutPositions() {
        // Called once from init. Both tables are appended to, so the entries land at indices 0–4
        // and 0–7 only on that first call.
        if (micViews.size() >= 8) {

            //下面是缩放后的一些数值
            float xC = cMicWidth * scale;
            float xPeople = micWidth5 * scale;
            float paddingH1 = DeviceUtils.dp2px(context, 16) * scale;
            float paddingH2 = DeviceUtils.dp2px(context, 32) * scale;
            // mayXSpace is the equal outer margin around a row made of side seat, 16dp gap, center
            // seat, 16dp gap, side seat. Example at scale 1 with width 1080, xPeople 200, xC 300
            // and paddingH1 48: (1080 − 400 − 300 − 96)/2 = 142. The center seat then starts at
            // 390 and the right seat at 738, which ends 142 short of the edge.
            float mayXSpace = ((width - xPeople * 2 - xC - paddingH1 * 2) / 2f);
            // The same margin for the lower row of two side seats with a 32dp gap between them.
            float jmpSpace = ((width - xPeople * 2 - paddingH2) / 2f);

            //麦缩放后,由于中心点不变,X坐标需要的偏移值
            float oc = cMicWidth * (1 - scale) / 2f;
            // Example: a 200px seat at scale 0.8 gives an offset of 20px.
            float oc2 = micWidth5 * (1 - scale) / 2f;
            //5麦C麦不同的高度引起了Y坐标的偏移(top不在同一直线上,按middle对齐)
            float hc5 = (cMicHeight - micHeight5) / 2f;

            PointF posC = new PointF(0f, 0f);
            posC.x = mayXSpace + xPeople + paddingH1 - oc;
            posC.y =0f;
            PointF posM5 = new PointF(0f, 0f);
            posM5.x = mayXSpace - oc2;
            posM5.y = hc5;
            PointF posM6 = new PointF(0f, 0f);
            posM6.x = mayXSpace + xPeople + xC + paddingH1 * 2 - oc2;
            posM6.y = hc5;
            PointF posM7 = new PointF(0f, 0f);
            posM7.x = jmpSpace - oc2;
            posM7.y = cMicHeight * scale;
            PointF posM8 = new PointF(0f, 0f);
            posM8.x = jmpSpace + xPeople + paddingH2 - oc2;
            posM8.y = cMicHeight * scale;

            // posC --- 5麦中间的麦
            // posM5 --- 5麦左上角的麦
            // posM6 --- 5麦右上角的麦
            // posM7 --- 5麦左下角的麦
            // posM8 --- 5麦右下角的麦
            fivePositions.add(posC);
            // Stored in seat order: seat 2 top left, seat 3 bottom left, seat 4 bottom right, seat
            // 5 top right.
            fivePositions.add(posM5);
            fivePositions.add(posM7);
            fivePositions.add(posM8);
            fivePositions.add(posM6);

            ///////////////////////// mic8 //////////////////////////////////
            float xPeople8 = micWidth8 * scale; //8麦时普通麦的宽度
            float hPeople8 = micHeight8 * scale; //8麦时普通麦的高度
            float paddingM8 = DeviceUtils.dp2px(context, 16) * scale;
            float spaceV8 = (DeviceUtils.dp2px(context, 10)) * scale;
            // Horizontal room left over after five eight-mode seats in the bottom row. If it is
            // not positive, the gap becomes 0.
            float empty = width - 5 * xPeople8;
            if (empty > 0) {
                // The gap between bottom-row seats shrinks 1px at a time until four gaps fit in
                // that room. Example: with empty 80 and a 30px gap, 80 < 120, so the gap drops to
                // 20, where 4 × 20 = 80 fits.
                while (empty < spaceV8 * 4 && spaceV8 > 0) {
                    spaceV8--;
                }
                if (spaceV8 < 0) {
                    spaceV8 = 0;
                }
            } else {
                spaceV8 = 0;
            }
            //重建X轴方向间距, 用来设置每个麦的Margin, 使得所有的麦处在同一矩形内
            paddingH1 = ((width - xPeople8 * 3 - paddingM8 * 2) / 2f);
            //XY轴方向偏移值,中心不变
            oc = xPeople8 * (1 - scale) / 2f;
            oc2 = hPeople8 * (1 - scale) / 2f;

            // The center seat and seats sized for five mode are scaled down to the eight-mode
            // size, so their x and y shift by half the size difference to line up with the smaller
            // seats.
            float xDSpace = (cMicWidth - micWidth8) / 2f;
            float yDSpace = (cMicHeight - micHeight8) / 2f;
            float xMSpace = (micWidth5 - micWidth8) / 2f;
            float yMSpace = (micHeight5 - micHeight8) / 2f;
            PointF posCa = new PointF(0, 0); //C位
            posCa.x = paddingH1 + xPeople8 + paddingM8 - xDSpace - oc;
            posCa.y = -yDSpace - oc2;

            PointF posM1a = new PointF(0, 0); //左上角
            posM1a.x = paddingH1 - xMSpace - oc;
            posM1a.y = -yMSpace - oc2;

            PointF posM2a = new PointF(0, 0); //右上角
            posM2a.x = posM1a.x + (paddingM8 + xPeople8) * 2;
            posM2a.y = posM1a.y;

            // The bottom row sits one eight-mode seat height plus 8dp below the top row.
            float lineV8 = hPeople8 + (DeviceUtils.dp2px(context, 8));

            PointF posM3a = new PointF(0, 0); //左下 1
            // The bottom row is centred: half of the room left after the four gaps goes before the
            // first seat.
            posM3a.x = (empty - spaceV8 * 4) / 2f - xMSpace - oc;
            posM3a.y =  lineV8 - oc2;

            PointF posM4a = new PointF(0, 0); //左下 2
            posM4a.x = posM3a.x + xPeople8 + spaceV8;
            posM4a.y = lineV8 - oc2;

            eightPositions.add(posCa);
            eightPositions.add(posM1a);
            eightPositions.add(posM3a);
            eightPositions.add(posM4a);
            eightPositions.add(posM2a);

            // Seats 6 to 8 continue the bottom row to the right of seat 4, each one seat width
            // plus a gap further on. Table indices 2, 3, 5, 6 and 7 form that row from left to
            // right.
            float posX = posM4a.x + xPeople8 + spaceV8;
            float posY = posM4a.y;
            for (int index = 5; index < micViews.size(); index ++) {
                PointF posMi = new PointF(posX, posY);
                eightPositions.add(posMi);
                posX = posX + xPeople8 + spaceV8;
            }

            // Seats 6 to 8 start visible. Only the five-mode animator hides them again.
            for (int i = 5; i < micViews.size(); i++) {
                micViews.get(i).setVisibility(View.VISIBLE);
            }

            //所有的Y坐标需要加上与容器头部的距离
            float topPadding = DeviceUtils.dp2px(context,
                    context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                            18 : 24);

            float lineSpace = DeviceUtils.dp2px(context, 12);

            for (int i = 0; i < micViews.size(); i++) {
                if (i < fivePositions.size()) {
                    PointF point = fivePositions.get(i);
                    point.y = point.y + topPadding;
                }
                if (i < eightPositions.size()) {
                    PointF point = eightPositions.get(i);
                    point.y = point.y + topPadding;
                    // Indices 0, 1 and 4 form the top row in eight mode and get an extra 12dp
                    // downward.
                    if (i == 0 || i == 1 || i == 4) {
                        point.y = point.y + lineSpace;
                    }
                }
            }
        }
    }

    /**
     * Plays the center-seat highlight. hideAnim is scheduled 1500 ms later whether or not animView
     * exists.
     */
    private void showAnim() {

        firstMicView.hideFlashAnim();

        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
            Drawable drawable = animView.getBackground();
            try {
                // The background is loaded lazily because hideAnim clears it. A failed load is
                // reported and leaves drawable null, so no frame animation starts.
                if (drawable == null) {
                    drawable = getResources().getDrawable(R.drawable.anim_c_bg);
                    animView.setBackground(drawable);
                }
            } catch (OutOfMemoryError | Resources.NotFoundException e) {
                e.printStackTrace();
                StatisticUtils.report("0", "SpeakerDisplayView_anim_c_bg_OOM");
            }
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }

            firstMicView.showFlashAnim();
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                hideAnim();
            }
        }, 1500);
    }

    /**
     * The frames are stopped and the background is cleared, so the next showAnim loads the
     * drawable again.
     */
    private void hideAnim() {
        firstMicView.hideFlashAnim();
        if (animView != null) {
            animView.setVisibility(View.GONE);
            Drawable drawable = animView.getBackground();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            animView.setBackground(null);
        }
    }

    public void resetMics() {
        for (MicDescView v : micViews) {
            v.stopSpeaking();
        }
    }

    /**
     * Nothing happens when user_id is not among the users from the last bindData, or when no seat
     * has that user's mic_pos.
     */
    public void highlightUser(String user_id) {
        MicDescView sv = findViewByUserId(user_id);
        if (sv != null) {
            sv.startSpeaking();
        }
    }

    @Nullable
    private MicDescView findViewByUserId(String user_id) {
        // The first user with a matching id decides the seat.
        for (MicUserInfosBean u : users) {
            if (TextUtils.equals(u.user_id, user_id)) {
                return findViewByPosition(u.mic_pos);
            }
        }
        return null;
    }

    @Nullable
    private MicDescView findViewByPosition(int pos) {
        for (MicDescView mdv : micViews) {
            if (mdv.getPosition() == pos) {
                return mdv;
            }
        }
        return null;
    }

    /**
     * Pushes the callback to every seat; this is the only place seats receive a non-null one.
     */
    public void setMicCallback(MicDescView.MicCallback micCallback) {
        this.micCallback = micCallback;
        for (MicDescView v : micViews) {
            v.setCallback(this.micCallback);
        }
    }
}
