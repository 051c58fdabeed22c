/*
 * Toast whose view is the result_toast layout, with a message text and an icon. setText hides the
 * message when it is empty, and the toast is centred on screen.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;

public class ResultToast extends Toast {

    private TextView messageView;
    private ImageView iconView;
    
    public ResultToast(Context context) {
		// A null message leaves the text hidden, because setText treats it as empty.
		this(context, null);
	}
    
    public ResultToast(Context context, String msg) {
    	super(context);
    	
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        
        View view = layoutInflater.inflate(R.layout.result_toast, null);
        messageView = (TextView)view.findViewById(R.id.message);
        iconView = (ImageView)view.findViewById(R.id.icon);
        
        setText(msg);
        setView(view);
        
        // Centred, then shifted by half the default toast offsets.
        setGravity(Gravity.CENTER, getXOffset() / 2, getYOffset() / 2 );
    }

	public ResultToast(Context context, int stringId) {
        this(context, context.getResources().getText(stringId).toString());
    }

    @Override
    public void setText(CharSequence s) {
        // messageView is null until the layout has been inflated, so a call made before then has
        // no effect.
        if(messageView != null){
            messageView.setText(s);
            messageView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setText(int resId) 
    {
        if(messageView != null){
            messageView.setText(resId);
            // A resource id always shows the message, even when the string resolves to empty.
            messageView.setVisibility(View.VISIBLE);
        }
    }
}
