/*
 * A horizontal row that shows a single-line name and a VIP icon, configured from the VipTextIcon
 * styleable attributes. The position attribute decides whether the icon goes right of the name,
 * left of it, or stays hidden. Setters change the name text and colour afterwards. setUserInfo
 * picks the icon and text colour from the user's VIP flags.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.UserInfo;

public class VipTextIcon extends LinearLayout {
    private TextView nameView;
    private ImageView vipIcon;

    public VipTextIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public VipTextIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VipTextIcon(Context context) {
        super(context);
        this.initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setVerticalGravity(Gravity.CENTER_VERTICAL);

        int textColor;
        // -1 marks "no resource" for both the icon and the text id, and is tested again below.
        int vipIconDrawable = -1;
        float textSize = 12;
        float marging = 8;
        int textId = -1;
        float vipIconWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        float vipIconHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int vipIconPosition = 1;
        // Attributes are read by their index in the styleable array, and the array is recycled
        // once every value is read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VipTextIcon, 0, 0);
        if (typedArray != null) {
            vipIconDrawable = typedArray.getResourceId(3, -1);
            textColor = typedArray.getColor(0, 0xff343434);
            // When attributes are read, an unset position defaults to 2, which takes the last
            // branch below and hides the icon. The local default of 1 applies only if the array is
            // null.
            vipIconPosition = typedArray.getInt(4, 2);
            textSize = typedArray.getDimension(1, 12);
            marging = typedArray.getDimension(2, 8);
            textId = typedArray.getResourceId(7, -1);
            vipIconHeight = typedArray.getDimension(6, ViewGroup.LayoutParams.WRAP_CONTENT);
            vipIconWidth = typedArray.getDimension(5, ViewGroup.LayoutParams.WRAP_CONTENT);
            typedArray.recycle();
        } else {
            textColor = 0xff343434;
        }

        nameView = new TextView(context);
        vipIcon = new ImageView(context);

        // Width and height are floats read as dimensions and cast to int. The WRAP_CONTENT default
        // passes through the cast unchanged.
        LinearLayout.LayoutParams vipLp = new LinearLayout.LayoutParams((int) vipIconWidth, (int) vipIconHeight);
        if (vipIconPosition == 1) {// 右
            addView(nameView);
            vipLp.leftMargin = (int) marging;
            addView(vipIcon, vipLp);
        } else if (vipIconPosition == 0) {// left
            vipLp.rightMargin = (int) marging;
            addView(vipIcon, vipLp);
            addView(nameView);
        } else {
            addView(nameView);
            vipLp.leftMargin = (int) marging;
            addView(vipIcon, vipLp);
            vipIcon.setVisibility(GONE);
        }

        nameView.setTextColor(textColor);
        // The size is applied in raw pixels, unlike the setTextSize method below, which uses the
        // default scaled-pixel unit.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        nameView.setGravity(Gravity.CENTER);
        // The name is cut off with an ellipsis at the end once it reaches the channel feed max
        // width.
        nameView.setMaxWidth(context.getResources().getDimensionPixelSize(R.dimen.channel_feeds_usertext_maxwidth));
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        if (textId != -1) {
            nameView.setText(textId);
        }

        // Without an icon attribute the icon is hidden, whatever the position attribute says.
        if (vipIconDrawable != -1) {
            vipIcon.setImageResource(vipIconDrawable);
        } else {
            vipIcon.setVisibility(GONE);
        }
    }

    public void setText(int resId) {
        nameView.setText(resId);
    }

    public void setText(String content) {
        nameView.setText(content);
    }

    public void setTextColor(int color) {
        nameView.setTextColor(color);
    }

    public void setTextSize(int size) {
        nameView.setTextSize(size);
    }

    /**
     * Blue takes priority over red. If neither flag is set the current image is kept, and
     * visibility is never changed here, so a hidden icon stays hidden.
     */
    public void updateVipIcon(boolean isBlueVip, boolean isRedVip) {
        if (isBlueVip) {
            this.vipIcon.setImageResource(R.drawable.ic_vip_blue);
        } else if (isRedVip) {
            this.vipIcon.setImageResource(R.drawable.vip_red);
        }
    }

    /**
     * userInfo must not be null; its fields are read directly. The text colour depends only on the
     * red VIP flag, even when the blue icon is shown.
     */
    public void setUserInfo(UserInfo userInfo) {
        nameView.setText(userInfo.nickName);
        updateVipIcon(userInfo.isBlueVip(), userInfo.isRedVip());
        if (userInfo.isRedVip()) {
            nameView.setTextColor(getContext().getResources().getColor(R.color.CT0));
        } else {
            nameView.setTextColor(getContext().getResources().getColor(R.color.CT1));
        }
    }
}
