package com.tencent.component.ui.widget.newpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqgame.framework.R;

/**
 * Most AdapterView has one by setting as sibling view of {@link android.widget.AdapterView#setEmptyView(View)} method. The empty view
 * is able to choose the empty mode, and customize it's message, icon ect. If an AutoSwitch routine is required, just
 * call {@link #setContentView(android.view.View)} with the target view whose visiblity is going change.
 */
public class EmptyView extends FrameLayout {

    private View contentView;
    private boolean autoSwitch = true;
    private ImageView iconView;
    private TextView messageView;
    private Button actionButton;

    public EmptyView(Context context) {
        super(context);
        initViews();
    }

    public EmptyView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EmptyView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // The inflated root's own layout params are replaced by these MATCH_PARENT params.
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // Inflated with a null root and then attached by addView, so the child lookups below run
        // only after it is added.
        View emptyView = inflate(getContext(), R.layout.widget_default_empty_view, null);
        addView(emptyView, lp);
        iconView = (ImageView) findViewById(R.id.empty_icon);
        messageView = (TextView) findViewById(R.id.empty_msg);
        actionButton = (Button) findViewById(R.id.empty_button);
    }

    /**
     * Some AdapterView should assume the proper view with the empty view. In order to enable auto switch
     * should call this method with the so-called content view.
     *
     * @param view the view to effect when EmptyView hide/show.
     */
    public void setContentView(View view) {
        // Passing null turns off auto switching even when autoSwitch is true.
        contentView = view;
    }

    /**
     * call this method to set a different icon for the EmptyView
     *
     * @param resourceId
     */
    public void setIcon(int resourceId) {
        iconView.setImageResource(resourceId);
    }

    /**
     * make message for the EmptyView
     *
     * @param resourceId string id to display
     */
    public void setMessage(int resourceId) {
        messageView.setText(resourceId);
    }

    /**
     * make message for the EmptyView
     *
     * @param message string to display
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Whether the EmptyView should auto hide or show while it's set in a AdapterView
     *
     * @param enable true auto switch, false otherwise.
     */
    public void setAutoSwitch(boolean enable) {
        autoSwitch = enable;
    }

    /**
     * @return whether EmptyView should auto switch.
     */
    public boolean isAutoSwitch() {
        return autoSwitch;
    }

    @Override
    public void setVisibility(int v) {
        // The content view always takes the opposite state. VISIBLE hides it with GONE, while
        // INVISIBLE or GONE shows it. This happens only when autoSwitch is on and a content view
        // is set.
        super.setVisibility(v);
        if (v == VISIBLE) {
            if (isAutoSwitch() && contentView != null) {
                contentView.setVisibility(GONE);
            }
        } else {
            if (isAutoSwitch() && contentView != null) {
                contentView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Chooses the empty mode: mode 1 shows the subjective retry icon and message,
     * any other mode shows the objective ones.
     *
     * @param mode the empty mode
     */
    public void setEmptyMode(int mode) {
        // Only the value 1 selects the subjective variant. Any other value, including 0 or a
        // negative number, selects the objective one.
        if (mode == 1) {
            iconView.setImageResource(R.drawable.listview_empty_view2);
            messageView.setText(R.string.try_again_subjective);
        } else {
            iconView.setImageResource(R.drawable.listview_empty_view);
            messageView.setText(R.string.try_again_objective);
        }
    }

}
