/*
 * Shows one forum board row with an icon, a name and a description line, and reports taps on it.
 * initViews inflates the layout into the frame and sets a default icon and the shared item
 * selector as the background. setData tags the root with the BBSTopic and loads the icon at a
 * square clip size read from resources once, when the class loads. onClick sends code 1 with that
 * tag to clickListener when one is set.
 */
package com.tencent.gamejoy.ui.ric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.BBSTopic;

public class HotBoardView extends FrameLayout implements View.OnClickListener {
    private static final int iconSize = DLApp.getAppContext().getResources()
            .getDimensionPixelSize(R.dimen.ric_board_icon_wh);

    private View rootView = null;

    private AsyncImageView iconImage = null;

    private TextView nameView = null;

    private TextView threadCountView = null;

    public OnShowcaseElementClickListener clickListener = null;

    public HotBoardView(Context context) {
        super(context);
        initViews(context);
    }

    public HotBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // With this as the root, the layout is attached to the frame and rootView is the frame
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_hot_board, this);
        rootView.setOnClickListener(this);

        iconImage = (AsyncImageView) findViewById(R.id.hot_board_icon);
        // The default image is set once here and stays in place across later setData calls.
        iconImage.setAsyncDefaultImage(R.drawable.game_icon_default);

        nameView = (TextView) findViewById(R.id.hot_board_name);

        threadCountView = (TextView) findViewById(R.id.hot_board_thread_count);

        setBackgroundResource(R.drawable.selector_ric_item);
    }

    public void setData(BBSTopic data) {
        rootView.setTag(data);

        // The icon is requested as a square, using the same resource size for width and height.
        iconImage.getAsyncOptions().setClipSize(iconSize, iconSize);
        iconImage.setAsyncImageUrl(data.boardPicUrl);
        nameView.setText(data.boardName);
        // The description text fills the thread-count view as is; data must be non-null.
        threadCountView.setText(data.desc);
    }

    @Override
    public void onClick(View v) {
        if (null == clickListener) {
            return;
        }

        // Only root taps are reported, so the tap carries the BBSTopic from setData.
        if (v == rootView) {
            clickListener
                    .onElementClick(v, 1, v.getTag());
        }
    }
}
