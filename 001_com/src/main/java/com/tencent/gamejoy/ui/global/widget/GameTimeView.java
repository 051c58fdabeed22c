/*
 * Draws a small point chart: a filled plot band with horizontal grid lines, one x position and
 * text label per entry in labels, and a ring-shaped dot for each non-negative entry in values,
 * scaled against valueRange. Tapping near a dot selects it, and a quick tap triggers a redraw.
 * onDraw then paints that dot in the selected style, opens a BetterPopupWindow bubble above it
 * with the matching entry of tips, and clears the selection. points is rebuilt on each draw with
 * labels and is what touches are tested against. Dismissing the bubble redraws the chart in its
 * normal state.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.gamejoy.R;

import java.util.ArrayList;

public class GameTimeView extends View implements PopupWindow.OnDismissListener {
	private RelativeLayout popupLayout;
	public static enum Mstyle
	{
	    Curve;
	}
	private int selectedIndex = -1;
	GestureDetector gestureDetector = null;
	private Mstyle style = Mstyle.Curve;
	/**
	 * Starts as six empty slots, so touches before the first draw find no point; onDraw replaces
	 * it with one entry per label.
	 */
	private Point[] points = new Point[6];
	Context context;
	/**
	 * Height of the plot band. While it is 0, the first draw sets it to the view height minus
	 * marginBottom, and later draws keep that value.
	 */
	int plotHeight = 0;
	/**
	 * A value equal to this reaches the top of the band; computePoints divides values by it.
	 */
	int valueRange = 30;
	private int gridCount = 4;
	int marginTop = 15;
	int marginBottom = 44;
	int lineColor = 0xFFF6F6F6;
	Boolean isYLineShow;
	ArrayList labels = null;
	ArrayList values = null;
	ArrayList tips=null;//气泡文字
	/**
	 * These defaults equal what initDimensions computes at a density of 2.0 (6.5 dp gives 13 px, 4
	 * dp gives 8 px).
	 */
	private int dotRadius = 13;
	private int innerDotRadius = 8;

	private int selectedOuterRadius = 19;
	private int selectedMiddleRadius = 16;
	private int selectedInnerRadius = 13;
	
	private BetterPopupWindow popup=null;
	private ImageView arrowView = null;
	/**
	 * Time of the last ACTION_DOWN; ACTION_UP keeps a selection only if it comes within 200 ms of
	 * it.
	 */
	private long lastTouchTime = 0;
	
	private int pressedIndex = -1;
	/**
	 * Horizontal hit distance in pixels. onDraw resets it to the side margin, so it depends on the
	 * width and the label count.
	 */
	private int touchSlop = 50;

	private int labelTextSizeDp = 10;

	/**
	 * Only this constructor calls initDimensions. The attribute constructors keep the raw pixel
	 * radii and create the popup themselves.
	 */
	public GameTimeView(Context context) {
		super(context);
		this.context = context;
		initDimensions(this.context);
	}
	
	public GameTimeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		popup=new BetterPopupWindow(this);
		popup.setOnDismissListener(this);
	}
	
	public GameTimeView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		popup=new BetterPopupWindow(this);
		popup.setOnDismissListener(this);
	}
	
	private void initDimensions(Context context)
	{
		dotRadius = dpToPx(context, 6.5F);
		innerDotRadius = dpToPx(context, 4);
		selectedOuterRadius = dpToPx(context, 9.5F);
		selectedMiddleRadius = dpToPx(context, 8);
		selectedInnerRadius = dpToPx(context, 6.5F);
		
	    popup=new BetterPopupWindow(this);
	    popup.setOnDismissListener(this);    
	}

	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int height = getHeight();
		if (plotHeight == 0)
			plotHeight = height - marginBottom;
		int width = getWidth();
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		paint.setStyle(Paint.Style.FILL);
		
		paint.setColor(lineColor);
		Rect plot = new Rect(0, marginTop, width, plotHeight+ marginTop);
		
		canvas.drawRect(plot, paint);
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFCACACA);
		paint.setStrokeWidth(dpToPx(context, 1));

		// Draws gridCount + 1 lines from bottom to top in equal integer steps: plotHeight 200,
		// gridCount 4 and marginTop 15 give y = 215, 165, 115, 65, 15. The bottom line uses the
		// darker 1 dp stroke; the paint is then switched so the other lines are lighter and 0.5 dp
		// wide.
		for (int i = 0; i < gridCount + 1; i++)
		{
			int y = plotHeight - plotHeight / gridCount * i + marginTop;
			if (i == 0)
			{
				canvas.drawLine(0, y, width, y, paint);
				
				//画一条浅色分割线
				paint.setColor(0xFFEAEAEA);
				paint.setStrokeWidth(dpToPx(context, 0.5F));
			} else {
				canvas.drawLine(0, y, width, y, paint);
			}
		}
		
		ArrayList xs = new ArrayList();
		
		// Without labels the chart stops after the grid, and points keeps whatever the previous
		// draw left there.
		if (labels == null || labels.size() == 0)
		{
			return;
		}
		
		paint.setColor(0xFFe1e1e1);
		// Side margin and touch slop are the same number: width 700 with 6 labels gives 700 / 7 =
		// 100, then 100 / 2.2, which truncates to 45 px.
		int mattingLeft = (int) (width / (labels.size() + 1)/2.2F);
		int mattingRight = (int)(width / (labels.size() + 1)/2.2F);
		touchSlop = (int) (width / (labels.size() + 1)/2.2F);
		
		paint.setStrokeWidth(dpToPx(context, 1));
		for (int i = 0; i < labels.size(); i++)
		{
			int x = 0;
			if (labels.size() == 1) {
				x = width / 2;
			} else {
				// Spreads labels evenly between the margins. Continuing the example, (700 - 90) /
				// 5 = 122, so x = 45, 167, 289, 411, 533, 655. A single label is centered instead,
				// which also keeps the divisor above zero.
				x = (width - mattingRight - mattingLeft) / (labels.size() - 1) * i + mattingLeft;
			}
			xs.add(Integer.valueOf(x));

			// isYLineShow is a Boolean; while it is unset (null) the vertical lines are not drawn.
			if(Boolean.TRUE.equals(isYLineShow))
				canvas.drawLine(x, marginTop, x, plotHeight + marginTop, paint);
			
				if (i < labels.size())
					drawLabel((String)labels.get(i), x, plotHeight + marginBottom - 2, canvas);
		}
		
		// values must hold an Integer at each label index, or computePoints throws.
		points = computePoints(labels, values, xs, valueRange, plotHeight);
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < points.length; i++) {
			drawPoint(points[i], paint, canvas, selectedIndex == i, pressedIndex == i);// 是否被点击(选中)
		}
		
		// The selection from a quick tap is shown once here and then cleared, so a later redraw
		// paints the dot normally. A tips list shorter than labels gives empty text, and showTips
		// opens nothing for empty text.
		if(selectedIndex >= 0){
			String label = "";
			if(tips != null && selectedIndex >= 0  && selectedIndex < tips.size()) {
				label = (String) tips.get(selectedIndex);
			}
			
			showTips(selectedIndex, width, label);
		    selectedIndex = -1;
		}
		
	}
	
	/**
	 * Points with a negative y stand for negative values and are skipped. A selected dot stacks
	 * red, background and red circles from large to small, giving a ring around a red center;
	 * other dots are a colored disc with a background-colored center.
	 */
	private void drawPoint(Point point, Paint paint, Canvas canvas, boolean isClicked, boolean isPressed)
	{
		if (point.y < 0)
		{
			return;
		} else if (isClicked) {// 是否被选中
			paint.setColor(0xFFFF0000);
			canvas.drawCircle(point.x, point.y, selectedOuterRadius, paint);

			paint.setColor(0xFFF6F6F6);// 背景颜色
			canvas.drawCircle(point.x, point.y, selectedMiddleRadius, paint);

			paint.setColor(0xFFFF0000);
			canvas.drawCircle(point.x, point.y, selectedInnerRadius, paint);
		} else {
			if (isPressed) {
				paint.setColor(0xFF8BC677);
				canvas.drawCircle(point.x, point.y, dotRadius, paint);
			} else {
				paint.setColor(0xFF77ADE0);
				canvas.drawCircle(point.x, point.y, dotRadius, paint);
			}
			
			paint.setColor(0xFFF6F6F6);// 背景颜色
			canvas.drawCircle(point.x, point.y, innerDotRadius, paint);
		}
	}
	
	/**
	 * Always returns true so the view keeps receiving the gesture after ACTION_DOWN. Down picks
	 * the first point whose x lies within touchSlop of the finger, ignoring y. An up within 200 ms
	 * redraws to show the bubble, while a slower up drops the selection.
	 */
	public boolean onTouchEvent(MotionEvent ev)  
	{
		switch (ev.getAction()) 
		{
		// 手指按下屏幕
		case MotionEvent.ACTION_DOWN:
			float x = ev.getX();
			ev.getY();
			for (int i = 0; i < points.length; ++i) {
				if (points[i] != null && Math.abs(points[i].x - x) <= touchSlop && i != points.length) {
					this.selectedIndex = i;
					break;
				}
			}
			lastTouchTime = System.currentTimeMillis();
			
			break;
		// 手指抬起，弹起
		case MotionEvent.ACTION_UP:
			
			if(selectedIndex>=0 && (System.currentTimeMillis()-lastTouchTime) <= 200)
			{
				invalidate();//更新气泡
			} else {
				selectedIndex = -1;
			}
			
			break;

		 default:
			 break;
		}
		return true;	
	}
	
	/**
	 * Maps each value linearly from 0..valueRange onto plotHeight..0: with valueRange 30 and
	 * plotHeight 200, a value of 15 gives 200 - 100 = 100 and a value of 30 gives 0. Negative
	 * values get y = -1 so that drawPoint skips them.
	 */
	private Point[] computePoints(ArrayList labels2, ArrayList values2, ArrayList xs,int valueRange2,
			int plotHeight2) {
		Point[] points = new Point[labels2.size()];
		for (int i = 0; i < labels2.size(); i++)
		{
			if ( (Integer) values2.get(i) < 0) {
				points[i] = new Point((Integer)xs.get(i), -1);
			} else {
				int y = plotHeight2
						- (int) ((float) ((Integer) values2.get(i)).intValue() / valueRange2 * plotHeight2);
				
				points[i] = new Point((Integer) xs.get(i), y);
			}
		}
		return points;
	}


	/**
	 * The text is centered on x with its baseline at y.
	 */
	private void drawLabel(String label, int x, int y, Canvas canvas)
	{
		Paint paint = new Paint();
		paint.setAlpha(255);
		paint.setColor(0xFF9A9999);
		paint.setTextSize(dpToPx(getContext(), labelTextSizeDp));
		paint.setTextAlign(Paint.Align.CENTER);

		canvas.drawText(label, x, y, paint);
	}

	/**
	 * Adds 0.5 before truncating, which rounds positive dp to the nearest pixel: 6.5 dp at density
	 * 1.5 is 9.75 + 0.5, giving 10.
	 */
	public int dpToPx(Context context, float dp)
	{
	  float scale = context.getResources().getDisplayMetrics().density;
	  return (int)(dp * scale + 0.5F);
	}
	
	public void setbackColor(int color)
	{
		this.setBackgroundColor(color);
	}

	public int getMargint()
	{
		return this.marginTop;
	}
	
	public void setMargint(int marginTop)
	{
		this.marginTop=marginTop;
	}
	
	public Boolean getIsylineshow()
	{
		return this.isYLineShow;
	}
	
	public void setIsylineshow(Boolean ylineshow)
	{
		this.isYLineShow =ylineshow;
	}
	
	public int getMarginb()
	{
		return this.marginBottom;
	}
	public void setMarginb(int marginBottom)
	{
		this.marginBottom = marginBottom;
	}
	public Mstyle getMstyle()
	{
		return this.style;
	}
	public void setMstyle(Mstyle pstyle)
	{
		style=pstyle;
	}

	/**
	 * layout is the view width. The freshly inflated bubble has not been laid out, so its size
	 * reads as 0 and is estimated as the text width at 11 dp plus 10 dp, and 30 dp high. x centers
	 * the bubble on the dot but clamps it to the view's edges, and the arrow margin keeps the
	 * arrow over the dot. With width 700, a 100 px bubble and a dot at x 45, x becomes 0 and the
	 * arrow starts 45 px minus half its width from the left.
	 */
	private void showTips(int picIndex, int layout, String txt) {  

		if(!TextUtils.isEmpty(txt)) {
			//Create the popup content view
	        popupLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_game_time, null);	      
	        arrowView  = (ImageView) popupLayout.findViewById(R.id.arrow_down);        
	        popup.setContentView(popupLayout);

	        int popupWidth = popupLayout.getWidth();
	        Paint paint = new Paint();
	        if(popupWidth == 0){
	            paint.setTextSize(dpToPx(getContext(), 11));
	            popupWidth= (int) paint.measureText(txt)+dpToPx(getContext(), 10);//根据文字的长度去量popupWidth
	        }
	        
	        int popupHeight = popupLayout.getHeight();
	        if(popupHeight ==0){
	        	popupHeight= dpToPx(getContext(), 30);//设置一个默认高度
	        } 	

	        int y = points[selectedIndex].y-plotHeight-marginBottom-popupHeight-selectedOuterRadius-5;//5 是气泡和圆点的距离
	        int x = 0;

	        if(points[selectedIndex].x - popupWidth/2 <= 0){//如果popup到了最左边了
	        	x = 0;
	        }else if(points[selectedIndex].x + popupWidth/2 >= layout){//如果popup到了最右边了
	        	x = layout-popupWidth;
	        }else{
	        	x = points[selectedIndex].x - popupWidth/2;
	        }

			// The arrow has not been measured either, so the drawable's intrinsic width is used in
			// its place.
			int arrowMeasuredWidth = arrowView.getMeasuredWidth();
			if(arrowMeasuredWidth == 0) {
				Drawable arrow = getContext().getResources().getDrawable(R.drawable.game_time_arrows);
				if(arrow != null) {
					arrowMeasuredWidth = arrow.getIntrinsicWidth();
				}
			}

			int arrowMarginLeft = points[selectedIndex].x - x - arrowMeasuredWidth/2;

			ViewGroup.MarginLayoutParams arrowLayoutParams = (ViewGroup.MarginLayoutParams) (arrowView.getLayoutParams());
			arrowLayoutParams.leftMargin = arrowMarginLeft;

	        TextView tips = (TextView) popupLayout.findViewById(R.id.tips);
			tips.setText(txt);

	        popup.showFromBottom(x,y);
		}
    }


    @Override
    public void onDismiss() {
    	// Clears any selection and redraws, so the selected dot returns to its normal ring.
    	selectedIndex = -1;
    	invalidate();
    }
}
