package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class QMiToast$Builder
{
    private Context context;
    private QMiToast toast = null;
    private String text = "";

    public QMiToast$Builder(Context context)
    {
        this.context = context;
    }

    public QMiToast$Builder setText(String text)
    {
        this.text = text;
        return this;
    }

    public QMiToast create()
    {
        // Inflated with a null root. The size is given explicitly as wrap-content below.
        View contentView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(2130903199, null);
        bindText(contentView);
        this.toast = new QMiToast(this.context, 2131492877);
        this.toast.addContentView(contentView, new ViewGroup.LayoutParams(-2, -2));
        this.toast.setContentView(contentView);
        // 2003 is TYPE_SYSTEM_ALERT, so the toast can appear above other windows.
        this.toast.getWindow().setType(2003);
        // 56 sets FLAG_NOT_FOCUSABLE, FLAG_NOT_TOUCHABLE and FLAG_NOT_TOUCH_MODAL. Touches and
        // focus pass through to what lies beneath.
        this.toast.getWindow().setFlags(56, 56);
        return this.toast;
    }

    private void bindText(View view)
    {
        TextView textView = (TextView)view.findViewById(2131296831);
        textView.setText(this.text);
    }
}
