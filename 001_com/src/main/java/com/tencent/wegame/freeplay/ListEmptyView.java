/*
 * Placeholder for an empty list that shows either a loading hint (mode 0) or a content message
 * (mode 1) in one shared text view, plus an optional refresh button. Text setters store non-empty
 * values as defaults. setContent repaints only in mode 1, while setLoadingHint repaints in any
 * mode. setMode reapplies the stored text for the chosen mode. The refresh button shows only while
 * a listener is set, and setMode(0) hides it.
 */
package com.tencent.wegame.freeplay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ListEmptyView extends FrameLayout {
    private View rootView;
    protected ImageView logoView;
    protected TextView refreshView;
    protected TextView contentView;
    protected EmptyListener listener;
    protected String loadingHint, content;

    /** 0: shows the loading hint, 1: shows the content hint **/
    private int mode;

    public interface Mode {
    }

    public ListEmptyView(Context context) {
        this(context, null);
    }

    public ListEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

        // Starts in loading mode, so the loading hint shows until a caller switches to mode 1.
        mode = 0;
        setMode(mode);
    }

    private void initView(Context context) {
        // Inflates into this frame itself, so the views found below are children of this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this);

        logoView = (ImageView) findViewById(R.id.empty_logo);
        contentView = (TextView) findViewById(R.id.empty_content);
        refreshView = (TextView) findViewById(R.id.empty_reflesh);
        // Stays hidden until setListener supplies a listener.
        refreshView.setVisibility(View.GONE);

        loadingHint = "努力加载中...";
        content = "暂无内容~";

        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefreshClick();
                }
            }
        });
    }

    public void setContent(String content) {
        // Empty or null input keeps the previous message but still reshows it. For example,
        // setContent(null) in mode 1 redisplays the default text.
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }


        if (mode == 1) {
            contentView.setText(this.content);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void setLoadingHint(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.loadingHint = text;
        }

        // Writes the shared text view whatever the mode, so calling this in mode 1 replaces the
        // content message.
        contentView.setText(this.loadingHint);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置点击事件监听器
     *
     * @param listener
     */
    public void setListener(EmptyListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            refreshView.setVisibility(View.VISIBLE);
        } else {
            refreshView.setVisibility(View.GONE);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;

        if (this.mode == 0) {
            setLoadingHint(loadingHint);
            // Runs after setLoadingHint, so loading mode hides the refresh button even when a
            // listener is set.
            refreshView.setVisibility(GONE);
        } else {
            if (listener != null) {
                refreshView.setVisibility(View.VISIBLE);
            }

            // Every value other than 0 takes this branch. setContent paints only when mode equals
            // 1, so mode 2, for example, leaves the text unchanged.
            setContent(content);
        }
    }

    interface EmptyListener {
        void onRefreshClick();
    }

}
