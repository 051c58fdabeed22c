package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.tencent.qqgame.chatgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the smiley panel. A page has cellCount cells; the last one is the delete key and
 * the others show the smileys of this page. A tap reports (0, smiley index, smiley text) for a
 * smiley (the index QQSmileyManager and ChatplugEditText.insertSmiley take) and (4, 0, null) for
 * the delete key.
 */
public class SmileyGrid extends GridView {

    public interface OnSmileySelectedListener {
        void onSmileySelected(int category, int index, String smileText);
    }

    /** Category of a smiley tap. */
    public static final int CATEGORY_SMILEY = 0;
    /** Category of the delete key. */
    public static final int CATEGORY_DELETE = 4;

    private static int[] imageIds;

    private OnSmileySelectedListener smileySelectedListener;
    private int category;
    private int firstIndex;
    private int itemCount;
    private int cellCount;

    public SmileyGrid(Context context) {
        super(context);
    }

    public SmileyGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The drawable ids of the smileys, in the order of the smiley texts: smiley_0, smiley_1, ...
     */
    public static int[] getImageIds() {
        if (imageIds == null) {
            List<Integer> ids = new ArrayList<Integer>();
            for (int i = 0; ; i++) {
                try {
                    ids.add(R.drawable.class.getField("smiley_" + i).getInt(null));
                } catch (Exception e) {
                    break;
                }
            }
            int[] result = new int[ids.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = ids.get(i);
            }
            imageIds = result;
        }
        return imageIds;
    }

    /**
     * @param category    reported with each smiley tap
     * @param page        index of this page
     * @param total       number of smileys in all
     * @param cellCount   cells of a page, the delete key included
     * @param pageCount   number of pages
     * @param columns     cells of a row
     */
    public void setup(int category, int page, int total, int cellCount, int pageCount, int columns) {
        this.category = category;
        this.cellCount = cellCount;
        this.firstIndex = page * (cellCount - 1);
        this.itemCount = Math.max(0, Math.min(cellCount - 1, total - firstIndex));
        setNumColumns(columns);
        setAdapter(new SmileyAdapter());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
    }

    public void setOnSmileySelected(OnSmileySelectedListener listener) {
        smileySelectedListener = listener;
    }

    void onCellClick(int position) {
        if (smileySelectedListener == null) {
            return;
        }
        if (position == cellCount - 1) {
            smileySelectedListener.onSmileySelected(CATEGORY_DELETE, 0, null);
        } else if (position < itemCount) {
            int index = firstIndex + position;
            List values = QQSmileyManager.getSmileyValues(getContext());
            String text = index < values.size() ? (String) values.get(index) : null;
            smileySelectedListener.onSmileySelected(category, index, text);
        }
    }

    private class SmileyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cellCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView
                    : new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int[] ids = getImageIds();
            if (position == cellCount - 1) {
                view.setImageResource(R.drawable.abc_ic_clear_material);
            } else if (position < itemCount && firstIndex + position < ids.length) {
                view.setImageResource(ids[firstIndex + position]);
            } else {
                view.setImageDrawable(null);
            }
            return view;
        }
    }
}
