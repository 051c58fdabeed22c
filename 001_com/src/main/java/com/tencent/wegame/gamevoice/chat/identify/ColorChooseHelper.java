/*
 * Builds a four-column grid of colour swatches and shows it in a dialog where the user picks one.
 * The constructor copies the given Colour references into its own list, which the adapter
 * displays. Tapping a cell marks that Colour alone as selected and redraws the grid. When the
 * dialog's positive button is pressed, the first selected Colour goes to the callback, so
 * setCallback must run before the user confirms.
 */
package com.tencent.wegame.gamevoice.chat.identify;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ColorChooseHelper {
    private Context context;
    private List<Colour> colours = new ArrayList<>();
    private RecyclerView recyclerView;
    private ColorAdapter adapter;
    private Callback callback;

    public ColorChooseHelper(Activity context, List<Colour> colours){
        this.context = context;
        // A null or empty list leaves the grid empty; the copy is shallow, so the caller's Colour
        // objects see the selection flags set here.
        if (CollectionUtils.isNotEmpty(colours)){
            this.colours.addAll(colours);
        }

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context,4, GridLayoutManager.VERTICAL,false));

        // The divider is a transparent drawable 1px wide and 22dp tall, so the decoration only
        // adds 22dp of empty space below each cell, spacing the rows apart.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setColor(0);
        dividerDrawable.setSize(1, (int)DeviceUtils.dp2px(context,22));
        dividerItemDecoration.setDrawable(dividerDrawable);

        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new ColorAdapter(this.colours);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(0, (int) DeviceUtils.dp2px(context,15),0,0);
        recyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every Colour except the one at the tapped position is cleared,
                // and notifyDataSetChanged rebinds all cells so the old mark disappears.
                for (int i=0;i<ColorChooseHelper.this.colours.size();i++){
                    ColorChooseHelper.this.colours.get(i).selected = (position == i);
                }
                ColorChooseHelper.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Uses the RecyclerView built in the constructor, so a selection made before the dialog was
     * last closed is still shown.
     */
    public void showColorDialog(){
        WGDialogHelper.showCustomViewDialogWithCorner(context,"颜色设置",null,recyclerView,false,"确定","取消",true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button reports a choice; with no callback or no selected
                // Colour nothing is reported, and if several are selected the first one wins.
                if (which == DialogInterface.BUTTON_POSITIVE){
                    if (callback != null){
                        for (Colour colour:colours){
                            if (colour.selected){
                                callback.callback(colour);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Uses no layout resource: onCreateDefViewHolder builds each cell in code.
     */
    class ColorAdapter extends BaseQuickAdapter<Colour,BaseViewHolder>{

        public ColorAdapter(List<Colour> data) {
            super(data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Colour colour) {
            // The cast holds because onCreateDefViewHolder returns a ColorViewHolder for data
            // cells.
            convertColor((ColorViewHolder) baseViewHolder,colour);
        }

        protected void convertColor(ColorViewHolder viewHolder,Colour colour){
            viewHolder.bindColour(colour);
        }

        @Override
        protected ColorViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return createColorViewHolder(parent,viewType);
        }

        protected ColorViewHolder createColorViewHolder(ViewGroup parent, int viewType){
            return new ColorViewHolder(new ColorView(mContext));
        }
    }

    class ColorViewHolder extends BaseViewHolder {
        ColorView colorView;
        public ColorViewHolder(ColorView view) {
            super(view);
            colorView = view;
        }

        public void bindColour(Colour colour){
            colorView.bindColour(colour);
        }
    }

    class ColorView extends FrameLayout {
        View colorCircle;
        View markView;
        int circleSize;
        /**
         * Stacks a 33dp circle and an 18.5 by 13.5dp mark, both centered; the mark is added second
         * so it draws over the circle.
         */
        public ColorView(Context context) {
            super(context);
            setForegroundGravity(Gravity.CENTER);

            colorCircle = new View(ColorChooseHelper.this.context);
            circleSize = (int) DeviceUtils.dp2px(ColorChooseHelper.this.context,33);
            LayoutParams layoutParams = new LayoutParams(circleSize,circleSize);
            layoutParams.gravity = Gravity.CENTER;
            addView(colorCircle,layoutParams);

            markView = new View(ColorChooseHelper.this.context);
            markView.setId(R.id.mark);
            LayoutParams params = new LayoutParams((int) DeviceUtils.dp2px(ColorChooseHelper.this.context,18.5f),(int) DeviceUtils.dp2px(ColorChooseHelper.this.context,13.5f));
            params.gravity = Gravity.CENTER;
            addView(markView,params);
        }

        public void bindColour(Colour colour){
            GradientDrawable drawable = new GradientDrawable();
            // Half the side as corner radius turns the square into a circle: 33dp at density 2 is
            // 66px, giving radius 33.
            drawable.setCornerRadius(circleSize/2);
            drawable.setColor(colour.toColorInt());
            colorCircle.setBackground(drawable);
            // Resource 0 clears the background, so a recycled cell does not keep the mark of a
            // previously bound selected Colour.
            markView.setBackgroundResource(colour.selected?R.drawable.mark_white:0);
        }
    }

    /**
     * A colour string plus a selection flag that starts false.
     */
    public static class Colour{
        String colorValue;
        boolean selected;
        public Colour(String colorValue) {
            this.colorValue = colorValue;
        }

        /**
         * Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a colour name, so
         * "#FF0000" gives 0xFFFF0000. Any failure, including a null or malformed string, returns
         * opaque white instead of throwing.
         */
        public int toColorInt(){
            try {
                return Color.parseColor(colorValue);
            } catch (Throwable ignore){}
            return Color.WHITE;
        }
    }
}
