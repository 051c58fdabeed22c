/*
 * Inflates a gift panel and manages picking how many of a gift to send. The panel switches between
 * a gift grid and a numeric entry box. A count can come from the option popup, from typed input,
 * or from the gift's default, and each one is written into the count button's text. setGiftInfo
 * works out an upper bound; the popup uses it, and so does the text watcher that clamps typed
 * values. The nested crumb class passes activity touches and back presses on, so the panel hides
 * after a tap outside it or on back.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import LiveRoomGiftProto.TGiftInfo;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.pay.MyBalanceManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UILogicCrumb;

public class LiveGiftPanel extends OverlapLayout implements View.OnClickListener, GiftNumOptionWindow.OnClickCallback
{
    private Context context;

    private GiftNumOptionWindow numOptionWindow;
    InputMethodManager inputMethodManager;

    private LinearLayout parentLayout;
    private FrameLayout gridFrame;
    public GridView gridView;
    public LinearLayout numInputLayout;
    public EditText numEditText;
    public TextView moneyText;
    public Button getMoneyButton;
    public Button giftNumButton;
    public Button sendGiftButton;

    int gridPadding = 0;
    /**
     * Upper bound from the last setGiftInfo call; stays 0 until one is made.
     */
    private int maxNum = 0;
    int minNum = 1;
    /**
     * Ceiling for typed counts; -1 turns clamping off, and setGiftInfo overwrites the starting
     * 100.
     */
    int maxNumLimit = 100;
    private ImageView refreshIcon;
    private View loadingLayout;

    public LiveGiftPanel(Context context)
    {
        this(context, null);
    }

    public LiveGiftPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_gift_panel, this);
        initViews();
        // Built after initViews with this panel as callback, so popup choices come back through
        // onCustomNumClick and onNumSelected.
        numOptionWindow = new GiftNumOptionWindow(this.context, LiveGiftPanel.this);
    }

    /**
     * 加载礼物面板所有控件
     * 
     */
    private void initViews()
    {
        parentLayout = (LinearLayout) findViewById(R.id.layout_parent_gift);
        gridFrame = (FrameLayout) findViewById(R.id.layout_frame_grid);
        gridView = (GridView) findViewById(R.id.layout_gridview);

        moneyText = (TextView) findViewById(R.id.tv_money);
        // Shows the balance label followed by a dash; nothing in this class replaces that text
        // with an amount.
        moneyText.setText(this.getContext().getString(R.string.pay_center_left_money) + " -");

        getMoneyButton = (Button) findViewById(R.id.btn_get_money);

        giftNumButton = (Button) findViewById(R.id.tv_num_gift);
        giftNumButton.setOnClickListener(this);

        sendGiftButton = (Button) findViewById(R.id.btn_send_gift);

        loadingLayout = this.findViewById(R.id.loading_layout);
        loadingLayout.setOnClickListener(this);
        refreshIcon = (ImageView) findViewById(R.id.refresh_icon);

        initNumInput();
    }

    /**
     * 初始化输入框
     * 
     */
    private void initNumInput()
    {
        inputMethodManager = (InputMethodManager) this.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        numInputLayout = (LinearLayout) findViewById(R.id.layout_enter_num);
        numEditText = (EditText) findViewById(R.id.et_num);
        findViewById(R.id.btn_num_ok).setOnClickListener(this);
        numEditText.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s)
            {
                // -1 is the fallback for text that does not parse, such as an empty box, and a -1
                // result skips clamping.
                int value = Tools.tryParseInt(s.toString(), -1);
                if (maxNumLimit != -1 && value != -1)
                {
                    if (value > maxNumLimit)
                    {
                        // Replacing the text calls this watcher again, but the new value equals
                        // the limit, so it does not loop; with a limit of 20, typing 25 becomes
                        // 20.
                        s.replace(0, s.length(), "" + maxNumLimit);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
    }

    public void setLoading(boolean loading)
    {
        // The loading area stays unclickable while the icon spins, so a second tap cannot send
        // another balance request before setLoading(false).
        loadingLayout.setClickable(!loading);
        if (loading)
        {
            Animation rotateAnimation = AnimationUtils.loadAnimation(this.getContext(),
                    R.anim.loading_anim_rotate2);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            refreshIcon.startAnimation(rotateAnimation);
        }
        else
        {
            refreshIcon.clearAnimation();
        }
    }

    public int adjustLayoutSize()
    {
        int width = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

        getLayoutParams().width = width;

        // Divides before multiplying, so the remainder is dropped first: width 1080 gives 720,
        // width 1000 gives 333*2 = 666.
        int height = width / 3 * 2;
        gridFrame.getLayoutParams().height = height;

        // Space left in the grid after two rows of the dimension height; with height 720 and a
        // 300px dimension this is 120, and it goes negative if the rows are taller than the frame.
        gridPadding = height - getResources().getDimensionPixelSize(R.dimen.live_live_height) * 2;
        return height;
    }

    public void setGiftInfo(TGiftInfo giftInfo)
    {
        giftNumButton.setText("" + giftInfo.default_num);
        // Free gifts are capped at 20 regardless of amounts.
        if (giftInfo.is_free == 1)
        {
            maxNum = 20;
        }
        else if (giftInfo.price != 0)
        {
            // Integer division: max_amount 1000 and price 30 give 33. If the gift is not free and
            // price is 0, maxNum keeps its previous value.
            maxNum = giftInfo.max_amount / giftInfo.price;
        }

        // Typed input follows the same bound as the popup; a bound of 0 clamps any positive entry
        // to 0.
        maxNumLimit = maxNum;
        numOptionWindow.setMaxLimit(maxNum);
    }

    /**
     * 获取当前横竖屏状态
     * 
     * @return 1为竖屏，2为横屏；无上下文时返回1
     */
    public int getOrientation()
    {
        return context != null ? context.getResources().getConfiguration().orientation : 1;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.loading_layout:
            {
                MyBalanceManager.getInstance().requestBalance();
                setLoading(true);
                break;
            }
            case R.id.tv_num_gift:
            {
                if (numOptionWindow.isShowing())
                {
                    numOptionWindow.dismiss();
                }
                else 
                {
                    // The current button text is passed as the selected count (-1 if it is not a
                    // number), and the last argument is true only in portrait.
                    numOptionWindow.show(giftNumButton, Tools.tryParseInt(
                            giftNumButton.getText().toString(), -1), 
                            getOrientation() == Configuration.ORIENTATION_PORTRAIT);
                }
                
                // The context is cast to TActivity, so the panel must be created with a TActivity
                // context or this click throws ClassCastException.
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, getOrientation()+"", "200", "13");
                
            }break;
            case R.id.btn_num_ok:
            {
                // The keyboard is hidden and the grid shown again before the text is read; an
                // empty box leaves the button's count unchanged.
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(numEditText.getWindowToken(), 0);
                showGiftGrid();
                if (!TextUtils.isEmpty(numEditText.getText().toString()))
                {
                    giftNumButton.setText(numEditText.getText().toString());
                }
            }break;
        }
    }

    public void showGiftGrid()
    {
        // Grid mode and entry mode are exclusive: each show method makes the panel visible and
        // hides the other area.
        setVisibility(View.VISIBLE);
        parentLayout.setVisibility(View.VISIBLE);

        gridView.setVisibility(View.VISIBLE);
        numInputLayout.setVisibility(View.GONE);
    }

    public void showNumInput()
    {
        setVisibility(View.VISIBLE);
        parentLayout.setVisibility(View.GONE);

        gridView.setVisibility(View.GONE);
        numInputLayout.setVisibility(View.VISIBLE);
    }

    public static class LiveGiftPanelLogicCrumb extends UILogicCrumb
    {
        private LiveGiftPanel panel;

        public LiveGiftPanelLogicCrumb(TActivity activity, LiveGiftPanel panel)
        {
            super(activity);
            this.panel = panel;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            panel.handleTouchOutside(getActivity(), event);
            // Returning false leaves the touch unconsumed, so the activity still handles it
            // normally.
            return false;
        }

        @Override
        public boolean onBackPressed()
        {
            // The back press is consumed only when the panel was visible and has just been hidden.
            return panel.dismissIfShowing(getActivity());
        }

    }

    @Override
    public void onCustomNumClick()
    {
        showNumInput();
        // The box is cleared first so the new count starts empty; focus is then forced so the soft
        // keyboard toggled below goes to this field.
        numEditText.setText("");

        numEditText.setFocusable(true);
        numEditText.setFocusableInTouchMode(true);
        numEditText.requestFocus();
        numEditText.requestFocusFromTouch();

        if (inputMethodManager != null)
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onNumSelected(int position, int num)
    {
        giftNumButton.setText("" + num);
    }

    public void hidePanel()
    {
        setVisibility(View.GONE);

        // Besides hiding the panel, the keyboard opened for number entry is closed.
        setClickable(false);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(numEditText.getWindowToken(), 0);
    }

    public void handleTouchOutside(TActivity activity, MotionEvent event)
    {
        if (this.getVisibility() == View.VISIBLE)
        {
            int[] location = new int[2];
            // getLocationOnScreen and getRawX/getRawY both use screen coordinates, so the touch
            // point and the panel's rectangle can be compared directly.
            this.getLocationOnScreen(location);
            Rect parentFrame = new Rect();
            parentFrame.left = location[0];
            parentFrame.top = location[1];
            parentFrame.right = location[0] + this.getWidth();
            parentFrame.bottom = location[1] + this.getHeight();

            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            // Only a finger lift outside the panel hides it; downs and moves are ignored, and
            // nothing happens while the panel is hidden.
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                if (!parentFrame.contains(x, y))
                {
                    hidePanel();
                }
            }
        }
    }

    public boolean dismissIfShowing(TActivity activity)
    {
        boolean show = false;
        if (this.getVisibility() == View.VISIBLE)
        {
            hidePanel();
            show = true;
        }
        return show;
    }
}
