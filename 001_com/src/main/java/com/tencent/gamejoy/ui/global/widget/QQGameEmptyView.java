/*
 * Placeholder for a content view that has nothing to show: an icon and a message inflated from a
 * layout, hidden at first. With autoSwitch on and a content view registered, showing this view
 * hides the content, and any other visibility shows the content again. wrapContentView creates a
 * placeholder, adds it to the content view's parent so that it fills the parent, and registers the
 * content with it.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class QQGameEmptyView extends FrameLayout {
    private ImageView iconView;
    private TextView messageView;

    private View contentView;

    private boolean autoSwitch = true;

    public QQGameEmptyView(Context context) {
        super(context);
        initView();
    }

    public QQGameEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // -1 is MATCH_PARENT in both dimensions; the inflated layout is centred horizontally.
        FrameLayout.LayoutParams leftLayoutParams = new FrameLayout.LayoutParams(-1, -1);

        leftLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.addView(inflate(this.getContext(), R.layout.widget_default_empty_view, null),
                leftLayoutParams);

        iconView = (ImageView) findViewById(R.id.empty_icon);
        messageView = (TextView) findViewById(R.id.empty_msg);
        // Goes through the override below, which changes nothing else here because contentView is
        // still null.
        this.setVisibility(View.GONE);
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }
    
    /**
     * 值为true时自动切换可显示的内容，为false时需要维护自身可见性
     * 默认为true
     */
    public void setAutoSwitch(boolean autoSwtich) {
        this.autoSwitch = autoSwtich;
    }
    
    public boolean isAutoSwitch() {
        return autoSwitch;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE, INVISIBLE included, shows the content view again.
        if (visibility == View.VISIBLE) {
            // When autoSwitch is false or no content view is set, only this view's visibility
            // changes.
            if (isAutoSwitch() && contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        } else {
            if (isAutoSwitch() && contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    public static QQGameEmptyView wrapContentView(View contentView) {
        QQGameEmptyView emptyView = null;
        // Returns null when the content is null or its parent is not a ViewGroup, so callers must
        // check the result.
        if (contentView == null) {
            return emptyView;
        }
        ViewParent parent = contentView.getParent();
        if(parent!=null&&parent instanceof ViewGroup){
            emptyView = new QQGameEmptyView(contentView.getContext());
            ViewGroup parentView = (ViewGroup) parent;
            // This LayoutParams object is the content's own, so setting it to MATCH_PARENT also
            // changes the content view's size settings.
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height =  LayoutParams.MATCH_PARENT;
            parentView.addView(emptyView, lp);
            emptyView.setContentView(contentView);
        }
		return emptyView;
    }
}
