package com.tencent.component.ui.widget.qqface;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;

/**
 * 表情面板：按表情表列出全部表情，最后一格为删除键。点表情时以 MGCFaceUtil.MGCFace 为 tag 通知监听
 */
public class QQFaceCompoundView extends LinearLayout {

    /**
     * 表情面板的点击监听
     */
    public interface OnFaceClickListener {

        /** tag 为被点的 MGCFaceUtil.MGCFace */
        void onClick(Object tag);

        void onDelBtnClick();
    }

    private static final int COLUMNS = 7;

    private OnFaceClickListener onFaceClickListener;

    public QQFaceCompoundView(Context context) {
        this(context, null);
    }

    public QQFaceCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        final String[] faces = getResources().getStringArray(R.array.smiley_values_ch);
        final int size = com.tencent.gamemgc.common.util.MGCFaceUtil.getSmileySize(context);

        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return faces.length + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < faces.length ? new MGCFaceUtil.MGCFace(faces[position], position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new GridView.LayoutParams(size, size));
                Drawable drawable = position < faces.length
                        ? com.tencent.gamemgc.common.util.MGCFaceUtil.getSmileyDrawable(getContext(), position)
                        : getResources().getDrawable(android.R.drawable.ic_input_delete);
                image.setImageDrawable(drawable);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OnFaceClickListener listener = onFaceClickListener;
                if (listener == null) {
                    return;
                }
                if (position < faces.length) {
                    listener.onClick(parent.getItemAtPosition(position));
                } else {
                    listener.onDelBtnClick();
                }
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnFaceClickListener(OnFaceClickListener listener) {
        onFaceClickListener = listener;
    }
}
