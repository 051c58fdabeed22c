/*
 * Builds an error display by inflating mgc_error_view into this FrameLayout and exposing setters
 * and getters for two icon and text pairs inside it. Every constructor runs initView, and create
 * goes through the one-argument constructor, so the child fields are set before any setter or
 * getter is used. The setters write straight into those inflated views, so the layout must contain
 * every id looked up below.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class MgcErrorView extends FrameLayout {
    private LinearLayout msgLinearLayout;
    private ImageView icon;
    private TextView message;
    private ImageView icon2;
    private TextView message2;

    @SuppressWarnings("unused")
    private View contentView;


    public MgcErrorView(Context context) {
        super(context);
        this.initView();
    }

    public MgcErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public MgcErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView();
    }

    private void initView(){
        // -1 is MATCH_PARENT for both sides and gravity 1 is Gravity.CENTER_HORIZONTAL, so the
        // inflated content fills this view and is centered horizontally wherever it ends up
        // narrower.
        LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 1;

        
        // Inflating with a null root drops the layout params of the XML root, so the params above
        // are the ones that apply. The root must be a LinearLayout for the cast below, and addView
        // must come before the findViewById calls, which search this view's children.
        View aView = inflate(getContext(), R.layout.mgc_error_view, null);
        addView(aView, params);

        msgLinearLayout = (LinearLayout) aView;
        icon = (ImageView) findViewById(R.id.error_view_pic);
        message = (TextView) findViewById(R.id.error_view_text);
        icon2 = (ImageView) findViewById(R.id.error_view_flag);
        message2 = (TextView) findViewById(R.id.error_view_text_flag);
    }

    public void setContentView(View aView){
        this.contentView = aView;
    }

    public void setIcon(int resId){
        icon.setImageResource(resId);
    }

    public void setMessage(int resId){
        message.setText(resId);
    }

    public void setMessage(String value){
        message.setText(value);
    }

    public void setIcon2(int resId){
        icon2.setImageResource(resId);
    }

    public void setMessage2(int resId){
        message2.setText(resId);
    }

    public void setMessage2(String value){
        message2.setText(value);
    }

    public ImageView getIcon2() {
        return icon2;
    }

    public TextView getMessage2() {
        return message2;
    }

    public LinearLayout getMsgLinearLayout(){
        return msgLinearLayout;
    }

    public static MgcErrorView create(Context context){
        return new MgcErrorView(context);
    }


}
