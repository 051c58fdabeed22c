/*
 * Draws a row of three heart slots, a '+n' counter and two middle images, and animates them when
 * hearts are added or removed. Callers pass the count before each change to onHeartAdded or
 * onHeartRemoved. Counts within the three slots play a shared frame animation on one slot, while
 * higher counts only change the counter and the middle images. Each frame animation posts a
 * delayed message to HeartViewHandler, timed to the animation's total frame time. The handler then
 * sets the slot's final look and, after a drop, notifies the FlowOutAnimListener.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

import java.util.ArrayList;

public class PictureLocusHeartView extends LinearLayout
{

    private Context context;
    /**
     * One HeartItem per id in heartIds, in the same order, so list index equals slot index.
     */
    private ArrayList heartItems;
    /**
     * used to show '+n' for hearts beyond the visible ones
     */
    private TextView countText;

    /** number of heart slots shown before the '+n' counter is used */
    private static int maxVisibleHearts = 3;

    private int[] heartIds =
    { R.id.photo_locus_heart_1, R.id.photo_locus_heart_2, R.id.photo_locus_heart_3 };

    /** frame animations played when a heart rises or drops */
    private AnimationDrawable riseAnim;
    private AnimationDrawable dropAnim;
    /**
     * Middle images driven by the translate-out and translate-in animations.
     */
    ImageView outerMidImage, innerMidImage;

    private Animation transOutAnim, transInAnim;

    private int heartCount = 3;
    /**
     * Sums of the frame durations in milliseconds, used as delays before the handler swaps an
     * animation for its end state.
     */
    private int riseDuration = 0;
    private int dropDuration = 0;

    private class HeartItem
    {
        ImageView image;
        /**
         * False while a rise plays and true while a drop plays; the handler flips it when the
         * animation ends.
         */
        boolean filled = false;
    }

    public PictureLocusHeartView(Context context)
    {
        super(context);
        initViews(context);
    }

    public PictureLocusHeartView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context)
    {
        this.context = context;
        // Inflates into this view itself; the three heart ids, counter and middle images looked up
        // afterwards must exist in that layout.
        LayoutInflater.from(this.context).inflate(R.layout.photo_playground_heart_layout, this, true);
        countText = (TextView) this.findViewById(R.id.photo_locus_heart_num);
        outerMidImage = (ImageView) findViewById(R.id.photo_layground_out_mid_img);
        innerMidImage = (ImageView) findViewById(R.id.photo_layground_in_mid_img);
        // Animations are loaded and slots built here, before any play method can run.
        loadAnimations();
        createHeartItems();
    }

    /**
     * do initializing job for animations
     */
    private void loadAnimations()
    {
        // AnimationDrawable rising and dropping animation
        riseAnim = (AnimationDrawable) this.context.getResources().getDrawable(R.drawable.photo_locus_heart_anim_rise);
        dropAnim = (AnimationDrawable) this.context.getResources().getDrawable(R.drawable.photo_locus_heart_anim_drop);
        // calculate play duration
        riseDuration = 0;
        // For example, a rise with five frames of 80 ms gives riseDuration 400, so message 810
        // arrives 400 ms after the rise starts.
        for (int i = 0; i < riseAnim.getNumberOfFrames(); i++)
        {
            riseDuration += riseAnim.getDuration(i);
        }
        dropDuration = 0;
        for (int i = 0; i < dropAnim.getNumberOfFrames(); i++)
        {
            dropDuration += dropAnim.getDuration(i);
        }
        transOutAnim = AnimationUtils.loadAnimation(this.context, R.anim.photo_locus_heart_trans_out);
        transInAnim = AnimationUtils.loadAnimation(this.context, R.anim.photo_locus_heart_trans_in);

    }

    private void createHeartItems()
    {
        if (heartItems == null)
        {
            heartItems = new ArrayList();
        }
        for (int i = 0; i < heartIds.length; i++)
        {
            HeartItem child = new HeartItem();
            child.image = (ImageView) findViewById(heartIds[i]);
            heartItems.add(child);
        }
    }

    FlowOutAnimListener flowOutListener;

    public interface FlowOutAnimListener
    {
        void onFlowOutAnimEnd();
    }

    public void setFlowOutAnimaListener(FlowOutAnimListener listener)
    {
        flowOutListener = listener;
    }

    /**
     * Shows the first count slots as full hearts and hides the rest. For example, count 2 shows
     * slots 0 and 1 and hides slot 2, and setCountText covers anything above three.
     */
    public void setHeartCount(int count)
    {
        if (heartItems != null)
        {
            for (int i = 0; i < heartItems.size(); i++)
            {
                HeartItem child = (HeartItem) heartItems.get(i);
                if (i < count)
                {
                    child.filled = true;
                    child.image.setBackgroundResource(R.drawable.photo_playground_heart);
                    child.image.setVisibility(View.VISIBLE);

                } else
                {
                    child.filled = false;
                    child.image.setVisibility(View.GONE);
                }
            }
        }
        setCountText(count);
    }

    public void playInMidAnimation(int count)
    {
        startInMidAnim(count);
    }

    /**
     * count is the number of hearts before the addition. Values 0 to 2 play the rise in slot
     * count; 3 or more only update the counter to count+1, so 4 shows +2.
     */
    final void onHeartAdded(int count)
    {
        if (count < 0)
            return;
        if (count < maxVisibleHearts)
        {
            playRiseAt(count);
        } else
        {
            setCountText(count + 1);
        }
    }

    /**
     * count is the number before removal. Values 1 to 3 drop slot count-1, so 3 drops slot 2.
     * Above 3, the middle out animation plays and the counter shows count-1, so 5 gives +1.
     */
    public void onHeartRemoved(int count)
    {
        if (count <= 0)
            return;
        // the heart index to play drop animation
        if (count <= maxVisibleHearts)
        {
            playDropAt(count - 1);
        } else
        {
            playOutMidAnimation();
            setCountText(count - 1);
        }
    }

    public void setCountText(int count)
    {
        // Capped at 6, so the counter never shows more than +3. At 3 or fewer it becomes
        // INVISIBLE, which keeps its space in the layout.
        if (count >= 6)
            count = 6;
        int plusCount = count - maxVisibleHearts;
        if (plusCount < 0)
            plusCount = 0;
        if (plusCount > 0)
        {
            countText.setVisibility(View.VISIBLE);
            countText.setText("+" + plusCount);
        } else
        {
            countText.setVisibility(View.INVISIBLE);
        }
    }

    private void playRiseAt(int index)
    {
        // One rise drawable is shared by all slots, so it is stopped and restarted from its first
        // frame for the new slot.
        riseAnim.stop();
        if (index < heartItems.size())
        {
            HeartItem item = (HeartItem) heartItems.get(index);
            item.image.setVisibility(View.VISIBLE);
            item.image.setBackgroundDrawable(riseAnim);
            // The slot stays unfilled until message 810 marks it full.
            item.filled = false;
            riseAnim.start();
            // send delayed message to set image resource when rise anim
            // finishes
            Message msg = Message.obtain();
            msg.what = 810;
            msg.arg1 = index;
            // arg1 carries the slot index so the handler knows which item to update.
            animHandler.sendMessageDelayed(msg, riseDuration);
        }
    }

    private void playDropAt(int index)
    {
        dropAnim.stop();
        if (index < heartItems.size())
        {
            HeartItem item = (HeartItem) heartItems.get(index);
            item.image.setVisibility(View.VISIBLE);
            item.image.setBackgroundDrawable(dropAnim);
            // Counts as filled until message 811 empties it.
            item.filled = true;
            dropAnim.start();
            // send delayed message to re-set image resource when drop anim
            // finishes
            Message msg = Message.obtain();
            msg.what = 811;
            msg.arg1 = index;
            animHandler.sendMessageDelayed(msg, dropDuration);
        }
    }

    /**
     * Bound to the main looper, so the delayed updates touch views on the UI thread.
     */
    private Handler animHandler = new HeartViewHandler(this, Looper.getMainLooper());

    final void playOutMidAnimation()
    {
        outerMidImage.startAnimation(transOutAnim);
        outerMidImage.setVisibility(View.VISIBLE);
        // The listener is attached after the animation has been started.
        transOutAnim.setAnimationListener(new OutMidAnimListener(this));
    }

    private void startInMidAnim(int count)
    {
        innerMidImage.startAnimation(transInAnim);
        innerMidImage.setVisibility(View.VISIBLE);
        // The count is passed to InMidAnimListener together with this view.
        transInAnim.setAnimationListener(new InMidAnimListener(this, count));
    }

    /**
     * 810: a rise has played, its slot now shows a full heart. 811: a drop has played, its slot
     * is emptied and the heart flows out to the listener.
     */
    private static class HeartViewHandler extends Handler
    {
        final PictureLocusHeartView view;

        HeartViewHandler(PictureLocusHeartView view, Looper looper)
        {
            super(looper);
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg)
        {
            // The item is looked up by arg1 before the switch, for either message code.
            HeartItem item = (HeartItem) view.heartItems.get(msg.arg1);
            switch (msg.what)
            {
            case 810:
                item.filled = true;
                item.image.setBackgroundResource(R.drawable.photo_playground_heart);
                break;
            case 811:
                item.filled = false;
                item.image.setVisibility(View.GONE);
                if (view.flowOutListener != null)
                {
                    // Called only after a drop finishes, never after a rise.
                    view.flowOutListener.onFlowOutAnimEnd();
                }
                break;
            }
        }
    }

}
