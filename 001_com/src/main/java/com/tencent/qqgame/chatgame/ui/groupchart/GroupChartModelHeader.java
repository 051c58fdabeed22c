/*
 * Horizontal strip of sub-chart buttons, one per label, where tapping a button highlights it and
 * reports its index to a HeaderItemClickListener. showItems rebuilds the buttons from the label
 * list, and onClick resets every button's colour before highlighting the tapped one. Measurement
 * chooses between two modes: buttons share the width equally, or, when each share would be
 * narrower than 80dp, every button gets a fixed 80dp width and the view scrolls as a normal
 * HorizontalScrollView.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.List;

public class GroupChartModelHeader extends HorizontalScrollView implements View.OnClickListener{
	/**
	 * Label list last given to showItems; each element is cast to String when buttons are built.
	 */
	public List items;
	private HeaderItemClickListener itemClickListener;
	private LinearLayout container;
	/**
	 * Set in onMeasure when buttons would be too narrow; nothing shown resets it to false.
	 */
	private boolean scrollable = false;
	
	public GroupChartModelHeader(Context context) {
		super(context);
		initViews();
	}
	
	public GroupChartModelHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	private void initViews(){
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
		container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.HORIZONTAL);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(lp);
		// This single child holds all buttons, matching the one-child rule of
		// HorizontalScrollView.
		this.addView(container);
	}
	
	public void setItemClickListener(HeaderItemClickListener listener){
		this.itemClickListener = listener;
	}
	
	/**
	 * 显示子榜按钮
	 * @param labels
	 * @param defSelect
	 */
	public void showItems(List labels, int defSelect){
	    this.items=labels;
	    rebuildItems();
		//高亮默认选中的按钮
		if(defSelect >= 0&&defSelect<container.getChildCount()){
		    Button button = (Button) container.getChildAt(defSelect);
		    button.setTextColor(0xfffc3c3b);
		}
	}
	
	/**
	 * 重建所有按钮和事件监听
	 */
	private void rebuildItems(){
		container.removeAllViews();
		if (this.items != null) {
			for (int i = 0; i < this.items.size(); i++) {
				final String item = (String) this.items.get(i);
				Button button = (Button) View.inflate(getContext(), R.layout.chatplug_group_chart_model_header_item, null);
				// Width 0 with weight 1 splits the row equally among buttons in the non-scrolling
				// mode; onMeasure overrides the width when scrolling.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
				lp.leftMargin = getResources()
						.getDimensionPixelSize(
								R.dimen.chatplug_groupchart_header_item_margin);
				lp.rightMargin = getResources()
						.getDimensionPixelSize(
								R.dimen.chatplug_groupchart_header_item_margin);
				button.setOnClickListener(this);
				// The tag holds the button's index, which onClick unboxes and hands to the
				// listener.
				button.setTag(i);
				button.setText(item);
				button.setTextColor(0xffb2b2b2);
				button.setLayoutParams(lp);
				container.addView(button);
			}
		}
		requestLayout();
	}

	@Override
	public void onClick(View v) {
        for (int i = 0; i < this.container.getChildCount(); i++) {
       
            Button button = (Button) container.getChildAt(i);
            button.setTextColor(0xffb2b2b2);
        }
        Button button = (Button) v;
        button.setTextColor(0xfffc3c3b);

        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick((Integer)v.getTag());
        }
 
	}
	
	public interface HeaderItemClickListener{
		void onItemClick(int index);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (container.getChildCount() == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
			int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
			// With 4 buttons on a 360px width and 80dp equal to 160px, each share is 90px, below
			// 160px, so every button is fixed at 160px and the strip scrolls.
			if ((measureWidth / container.getChildCount()) < Util.dpToPx(80, getContext())) {
				scrollable = true;
				for (int i = 0; i < container.getChildCount(); i++) {
					ViewGroup.LayoutParams lp = container.getChildAt(i).getLayoutParams();
					if (lp != null) {
						lp.width = Util.dpToPx(80, getContext());
					}
				}
			}
			if (scrollable) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			} else {
				// Without scrolling, the container is measured to exactly the view size minus
				// padding, reusing the parent's mode, so the weighted buttons fill it.
				int mode = MeasureSpec.getMode(widthMeasureSpec);				
				container.measure(MeasureSpec.makeMeasureSpec(measureWidth - getPaddingLeft()
						- getPaddingRight(), mode), MeasureSpec.makeMeasureSpec(measureHeight
						- getPaddingTop() - getPaddingBottom(), mode));
				setMeasuredDimension(measureWidth, measureHeight);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (scrollable) {
			super.onLayout(changed, l, t, r, b);
		} else {
			// In the non-scrolling mode the container is placed directly inside the padding
			// instead of through HorizontalScrollView's own layout.
			container.layout(getPaddingLeft() + l, getPaddingTop() + t, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		}	
	}
	
	
}
