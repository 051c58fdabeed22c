/*
 * A tile that shows either a picked image or an add placeholder. Each constructor inflates the
 * same child layout into this RelativeLayout, and setFilePath then switches between the two looks
 * and shows or hides the delete view. The owner reads the stored path back with getFilePath and
 * attaches its own handler to the view returned by getDeleteView.
 */
package com.tencent.wegame.hall.setting;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.hall.R;

public class FeedbackImageView extends RelativeLayout{

    private ImageView imageView;
    private View  deleteView;

    public FeedbackImageView(Context context) {
        super(context);
        initView(context);
    }

    public FeedbackImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedbackImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedbackImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    void initView(Context context){
        // The layout is inflated with this view as root, so the children attach directly and the
        // lookups below find them. initView must run before setFilePath or getDeleteView, and each
        // constructor calls it.
        LayoutInflater.from(context).inflate(R.layout.view_feedback_img, this);

        setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = (ImageView) findViewById(R.id.tgt_feedback_iv_upload_image);
        deleteView = findViewById(R.id.tgt_feedback_iv_upload_cancel);

    }

    private String filePath;

    public void setFilePath(String path) {
        // The path is stored even when null or empty, so getFilePath returns it unchanged.
        // TextUtils.isEmpty treats both null and empty as the placeholder case, which hides the
        // delete view.
        filePath = path;

        if (TextUtils.isEmpty(path)) {
            deleteView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.submit_moment_add_view_common);
        } else {
            deleteView.setVisibility(View.VISIBLE);
            WGImageLoader.displayImage(path, imageView);
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public View getDeleteView() {
        return deleteView;
    }

}
