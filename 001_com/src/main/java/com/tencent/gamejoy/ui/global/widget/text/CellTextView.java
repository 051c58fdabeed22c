/*
 * Lays out a list of text cells (plain text, smileys, nicknames) into wrapped lines, draws them,
 * and maps touches back to the cell under the finger. setText and setRichText replace the cell
 * list and request layout. onMeasure then runs layoutWithMore, which calls layoutText to split
 * cells by width, words and newlines into MeasuredLine cell/rect pairs plus per-line heights, and
 * can cut the text at maxLine with an ellipsis and a trailing extra cell. onDraw and the touch
 * code both read those same lines and rects, so layout must run before drawing or hit-testing.
 * Layout works through shared mutable fields (pen offsets, lines, lineHeights,
 * measuredContentWidth) rather than local state.
 */
package com.tencent.gamejoy.ui.global.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.ReasignablePair;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.richtext.RichTextParser;
import com.tencent.gamejoy.global.utils.richtext.element.NickNameElement;
import com.tencent.gamejoy.global.utils.richtext.element.RichTextElement;
import com.tencent.gamejoy.global.utils.richtext.element.SmileyElement;
import com.tencent.gamejoy.ui.global.widget.text.touchbehavior.TouchAnalizer;
import com.tencent.gamejoy.ui.global.widget.text.touchbehavior.TouchBehaviorListener;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;

import java.util.ArrayList;
import java.util.Iterator;

public class CellTextView extends View implements ReMeasureableLayout, TouchBehaviorListener {

	/**
	 * One laid-out line, held as two parallel lists: the cell at index i is drawn in the rect at
	 * index i. Both lists are created lazily on the first addCell.
	 */
	public static class MeasuredLine {
		private ArrayList cells;
		private ArrayList rects;

		private void ensureLists() {
			if(cells == null) {
				cells = new ArrayList(1);
			}
			if(rects == null) {
				rects = new ArrayList(1);
			}
		}

		public void addCell(TextCell cell, Rect rect) {
			ensureLists();
			cells.add(cell);
			rects.add(rect);
		}

		public TextCell getCell(int i) {
			return cells == null ? null : (TextCell)cells.get(i);
		}

		public Rect getRect(int i) {
			return rects == null ? null : (Rect)rects.get(i);
		}

		/**
		 * Cuts both lists down to fromIndex entries by removing from the end. It does nothing when
		 * fromIndex is at or past the count. Example: with 5 cells and fromIndex 2, indices 4, 3
		 * and 2 are removed, leaving 2.
		 */
		public void removeCellsFrom(int fromIndex) {
			if(cells == null) {
				return;
			}
			int cellCount = cells.size();
			if(fromIndex >= cellCount) {
				return;
			}
			for(int i = 0; i < cellCount - fromIndex; i++) {
				cells.remove(cellCount - i - 1);
				rects.remove(cellCount - i - 1);
			}
		}

		/**
		 * Returns the smaller of the two sizes, so an index below this count is valid for both
		 * getCell and getRect.
		 */
		public int getCellCount() {
			if(cells == null) {
				return 0;
			}
			int cellCount = cells.size();
			int rectCount = rects.size();
			return cellCount >= rectCount ? rectCount : cellCount;
		}
	}

	/**
	 * Non-null while a press on a clickable cell is active; pressedPair then holds its line and
	 * cell index.
	 */
	TextCell pressedCell;
	OnCellClickListener cellClickListener;

	/**
	 * Pen position during layout: X is the offset within the current line and Y is the top of the
	 * current line. layoutWithMore resets both.
	 */
	private int lineOffsetX;
	private int lineOffsetY;
	private int lineSpace;
	/**
	 * Each source cell adds 0x100000, and every piece of a breakable cell gets the same value in
	 * linebreakSeq. A press on one piece can then find its siblings on other lines.
	 */
	private int breakSeqCounter;
	/**
	 * -1 means no line limit; a positive value makes layoutText stop once that many lines are
	 * full.
	 */
	private int maxLine;
	private boolean fakeFeed;
	/**
	 * Values of 0 or less mean no cap; a positive value caps the width used in onMeasure.
	 */
	private float maxWidth;
	private ArrayList cells;
	protected Paint paint;
	boolean highlightPressed;
	/**
	 * Parallel to lines: entry i is the height of the tallest cell placed on line i.
	 */
	private ArrayList lines;
	private ArrayList lineHeights;
	/**
	 * Set by requestLayout. onMeasure skips layout only when this is false and the width is
	 * unchanged.
	 */
	private boolean layoutDirty;
	/**
	 * When true, the next cached measure ignores any cache hit, lays out again and stores the
	 * result, then clears the flag.
	 */
	private boolean forceRelayout;
	private int layoutWidth;
	private int layoutHeight;
	private boolean measuredTextCacheEnabled;
	/**
	 * Rightmost pen X reached during layout; onMeasure adds horizontal padding to it.
	 */
	private int measuredContentWidth;

	private int textColor;
	private int linkColor;
	private int linkBackgroundColor;
	private ColorStateList textColorStateList;
	private ColorStateList linkColorStateList;

	private RectF tempRect;
	private ArrayList pressedCells;
	private float downX;
	private float downY;
	private boolean clickable;
	private boolean longClickable;
	boolean longPressTriggered;
	private boolean cellClickable;
	private boolean lineBreakNeeded;
	private boolean lineBreakInContent;
	private boolean showMore;
	private boolean hasMore;
	private float[] widthBuffer;
	private ReasignablePair pressedPair;
	private ReasignablePair tmpPair;
	private ReasignablePair noHitPair;
	private ColorTextCell moreCell;
	private String ellipsis;
	private TextCell ellipsisCell;
	private int fontHeight;
	private float density;

	/**
	 * Only this many leading chars are passed to Paint.breakText in getBreakIndex.
	 */
	private static int maxMeasureLength = 100;

	/**
	 * All three constructors set the same defaults and differ only in the attrs and defStyle
	 * handed to init.
	 */
	public CellTextView(Context context) {
		super(context);
		fakeFeed = false;
		lineOffsetX = 0;
		lineOffsetY = 0;
		lineSpace = 4;
		breakSeqCounter = 0x100000;
		maxLine = -1;
		maxWidth = -1F;
		// Flag 1 is Paint.ANTI_ALIAS_FLAG.
		paint = new Paint(1);
		highlightPressed = false;
		lines = new ArrayList();
		lineHeights = new ArrayList();
		layoutDirty = true;
		forceRelayout = false;
		measuredTextCacheEnabled = false;
		measuredContentWidth = 0;
		textColor = 0xff000000;
		linkColor = 0xff00ff00;
		linkBackgroundColor = 0xffd6d6d5;
		textColorStateList = null;
		linkColorStateList = null;
		tempRect = new RectF();
		pressedCells = new ArrayList();
		downX = -1F;
		downY = -1F;
		clickable = false;
		longClickable = false;
		longPressTriggered = false;
		cellClickable = true;
		lineBreakNeeded = true;
		lineBreakInContent = true;
		showMore = false;
		hasMore = false;
		widthBuffer = new float[30];
		tmpPair = new ReasignablePair(-1, -1F);
		noHitPair = new ReasignablePair(-1, -1);
		ellipsis = "...";
		// A single ellipsis cell is built once and reused by appendEllipsis whenever the text is
		// truncated.
		ellipsisCell = new TextCell(0, ellipsis);
		textOperater = new CellTextOperater(this);
		longPressHandler = new CellTextLongPressHandler(this);
		this.context = null;
		parentStatesEnabled = false;
		init(context, null, 0);
	}

	public CellTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fakeFeed = false;
		lineOffsetX = 0;
		lineOffsetY = 0;
		lineSpace = 4;
		breakSeqCounter = 0x100000;
		maxLine = -1;
		maxWidth = -1F;
		paint = new Paint(1);
		highlightPressed = false;
		lines = new ArrayList();
		lineHeights = new ArrayList();
		layoutDirty = true;
		forceRelayout = false;
		measuredTextCacheEnabled = false;
		measuredContentWidth = 0;
		textColor = 0xff000000;
		linkColor = 0xff00ff00;
		linkBackgroundColor = 0xffd6d6d5;
		textColorStateList = null;
		linkColorStateList = null;
		tempRect = new RectF();
		pressedCells = new ArrayList();
		downX = -1F;
		downY = -1F;
		clickable = false;
		longClickable = false;
		longPressTriggered = false;
		cellClickable = true;
		lineBreakNeeded = true;
		lineBreakInContent = true;
		showMore = false;
		hasMore = false;
		widthBuffer = new float[30];
		tmpPair = new ReasignablePair(-1, -1F);
		noHitPair = new ReasignablePair(-1, -1);
		ellipsis = "...";
		ellipsisCell = new TextCell(0, ellipsis);
		textOperater = new CellTextOperater(this);
		longPressHandler = new CellTextLongPressHandler(this);
		this.context = null;
		parentStatesEnabled = false;
		init(context, attrs, 0);
	}

	public CellTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		fakeFeed = false;
		lineOffsetX = 0;
		lineOffsetY = 0;
		lineSpace = 4;
		breakSeqCounter = 0x100000;
		maxLine = -1;
		maxWidth = -1F;
		paint = new Paint(1);
		highlightPressed = false;
		lines = new ArrayList();
		lineHeights = new ArrayList();
		layoutDirty = true;
		forceRelayout = false;
		measuredTextCacheEnabled = false;
		measuredContentWidth = 0;
		textColor = 0xff000000;
		linkColor = 0xff00ff00;
		linkBackgroundColor = 0xffd6d6d5;
		textColorStateList = null;
		linkColorStateList = null;
		tempRect = new RectF();
		pressedCells = new ArrayList();
		downX = -1F;
		downY = -1F;
		clickable = false;
		longClickable = false;
		longPressTriggered = false;
		cellClickable = true;
		lineBreakNeeded = true;
		lineBreakInContent = true;
		showMore = false;
		hasMore = false;
		widthBuffer = new float[30];
		tmpPair = new ReasignablePair(-1, -1F);
		noHitPair = new ReasignablePair(-1, -1);
		ellipsis = "...";
		ellipsisCell = new TextCell(0, ellipsis);
		textOperater = new CellTextOperater(this);
		longPressHandler = new CellTextLongPressHandler(this);
		this.context = null;
		parentStatesEnabled = false;
		init(context, attrs, defStyle);
	}

	OnTextOperater textOperater;

	public static interface OnCellClickListener {

		public abstract boolean onCellLongClick(View view, OnTextOperater textoperater);

		public abstract void onCellClick(TextCell textcell, View view);
	}

	public static interface OnTextOperater {
	}

	private boolean parentStatesEnabled;
	private Handler longPressHandler;
	private Context context;

	public void setOnTextOperateListener(OnTextOperater on_text_operater) {
		textOperater = on_text_operater;
	}

	public void setShowMore(boolean flag) {
		showMore = flag;
	}

	public void setCellClickable(boolean flag) {
		cellClickable = flag;
	}

	public void setLineBreakNeeded(boolean flag) {
		lineBreakNeeded = flag;
	}

	public void setLineBreakInContent(boolean flag) {
		lineBreakInContent = flag;
	}

	/**
	 * Overrides View's setter and only stores the flag; onTouchEvent reads it to decide whether a
	 * press on no cell is consumed.
	 */
	@Override
	public void setClickable(boolean flag) {
		clickable = flag;
	}

	/**
	 * Installs a long-click listener only when the flag is true.
	 */
	public void setLongclickable(boolean flag) {
		longClickable = flag;
		if(longClickable) {
			setOnLongClickListener(new CellTextLongClickListener(this));
		}
	}

	public void setOnCellClickListener(OnCellClickListener oncellclicklistener) {
		cellClickListener = oncellclicklistener;
	}

	/**
	 * Reads the styled attributes in the order they appear. The six cases set text size (default
	 * 13dp), text color, max width, initial text, max lines, and a flag that forces a single line.
	 * density is read last and later scales the hit slop and highlight padding.
	 */
	protected void init(Context context1, AttributeSet attrs, int defStyle) {
		TypedArray ta = context1.obtainStyledAttributes(attrs, R.styleable.CellTextView, defStyle, 0);
		int count = ta.getIndexCount();
		int index = 0;
		for(; index < count; index++) {
			int attr = ta.getIndex(index);
			switch(attr) {
			case 0:
				setTextSize(ta.getDimensionPixelSize(attr, Tools.getPixFromDip(13F, getContext())));
				break;
			case 1:
				textColor = ta.getColor(attr, textColor);
				break;
			case 2:
				maxWidth = ta.getDimensionPixelSize(attr, -1);
				break;
			case 3:
				setText(ta.getString(attr));
				break;
			case 4:
				maxLine = ta.getInt(attr, -1);
				break;
			case 5:
				if(ta.getBoolean(attr, false)) {
					setMaxLine(1);
				}
				break;
			default:
				break;
			}
		}

		ta.recycle();
		context = context1;
		density = getResources().getDisplayMetrics().density;
	}

	public void setMaxLine(int i) {
		maxLine = i;
	}

	public void setText(int i) {
		String s = getResources().getString(i);
		setText(s);
	}

	/**
	 * Wraps the string in a single type-0 cell. requestLayout marks the layout dirty so the next
	 * measure redoes it.
	 */
	public void setText(String s) {
		cells = new ArrayList();
		cells.add(new TextCell(0, s));
		requestLayout();
		invalidate();
	}

	/**
	 * Keeps the caller's list itself as the cell list, not a copy of it.
	 */
	public void setText(ArrayList arraylist) {
		cells = arraylist;
		requestLayout();
		invalidate();
	}

	public void setText(TextCell textcell) {
		cells = new ArrayList();
		cells.add(textcell);
		requestLayout();
		invalidate();
	}

	public void setTextBold(boolean flag) {
		paint.setFakeBoldText(flag);
	}

	/**
	 * Joins the text of all source cells, skipping null text. onMeasure uses the result as the
	 * measure-cache key.
	 */
	public String getText() {
		if(cells == null) {
			return "";
		}
		StringBuilder stringbuilder = new StringBuilder();
		for(Iterator iterator = cells.iterator(); iterator.hasNext();) {

			TextCell textcell = (TextCell)iterator.next();
			String s;
			if((s = textcell.getText()) != null) {
				stringbuilder.append(s);
			}
		}
		return stringbuilder.toString();
	}

	/**
	 * Works on the laid-out lines. If the pressed cell is an unselected type-3 cell, it returns
	 * every piece that shares its linebreakSeq. Otherwise it returns the text of the selected
	 * cells.
	 */
	private String getCopiedText() {
		if(cells == null) {
			return "";
		}
		StringBuilder stringbuilder = new StringBuilder();
		int lineCount = lines.size();
		for(int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
			MeasuredLine line = (MeasuredLine)lines.get(lineIndex);
			int ii = line.getCellCount();
			for(int cellIndex = 0; cellIndex < ii; cellIndex++) {
				TextCell textcell = line.getCell(cellIndex);
				if(pressedCell == null || pressedCell.isSelected() || pressedCell.type != 3) {
					if(textcell.isSelected()) {
						stringbuilder.append(textcell.getText());
					}
				} else if(textcell.linebreakSeq == pressedCell.linebreakSeq) {
					stringbuilder.append(textcell.getText());
				}
			}
		}
		return stringbuilder.toString();
	}

	/**
	 * Returns the text as laid out, including truncation, the ellipsis and any trailing extra
	 * cell. onMeasure sets it as the content description.
	 */
	public String getDisplayedText() {
		if(cells == null) {
			return null;
		}
		StringBuilder stringbuilder = new StringBuilder();
		int lineCount = lines.size();
		for(int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
			MeasuredLine line = (MeasuredLine)lines.get(lineIndex);
			int ii = line.getCellCount();
			for(int cellIndex = 0; cellIndex < ii; cellIndex++) {
				TextCell textcell = line.getCell(cellIndex);
				stringbuilder.append(textcell.getText());
			}
		}
		return stringbuilder.toString();
	}

	/**
	 * Also recomputes fontHeight, which sizes smileys in setRichText.
	 */
	public void setTextSize(float f) {
		paint.setTextSize(f);
		setFontHeight(f);
		requestLayout();
		invalidate();
	}

	public float getTextSize() {
		return paint.getTextSize();
	}

	public void setTextColor(int i) {
		textColor = i;
		invalidate();
	}

	/**
	 * Only invalidates; lineSpace is read during layout and onMeasure, so the new spacing takes
	 * effect at the next layout.
	 */
	public void setLineSpace(int i) {
		lineSpace = i;
		invalidate();
	}

	public void setTextColorLink(int i) {
		linkColor = i;
		invalidate();
	}

	/**
	 * Calling drawableStateChanged picks the color for the current drawable state at once, not on
	 * the next state change.
	 */
	public void setTextColor(ColorStateList colorstatelist) {
		textColorStateList = colorstatelist;
		drawableStateChanged();
		invalidate();
	}

	public void setTextColorLink(ColorStateList colorstatelist) {
		linkColorStateList = colorstatelist;
		drawableStateChanged();
		invalidate();
	}

	public void setTextColorLinkBackground(int i) {
		linkBackgroundColor = i;
	}

	/**
	 * Marks the layout dirty so onMeasure redoes the layout even at the same width.
	 */
	@Override
	public void requestLayout() {
		layoutDirty = true;
		super.requestLayout();
	}

	public void setMeasuredTextCacheEnabled(boolean flag) {
		measuredTextCacheEnabled = flag;
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: an exact spec of 720 with 20px padding on each side leaves 680 for text. A
		// maxWidth of 500 then lowers it to 500.
		int widthMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec);
		int width = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
		width = width - getPaddingLeft() - getPaddingRight();
		if(width == 0) {
			// no width given: fall back to the screen width
			width = getResources().getDisplayMetrics().widthPixels;
		}
		if(maxWidth > 0.0F && maxWidth < (float)width) {
			width = (int)maxWidth;
		}
		if(!layoutDirty && layoutWidth == width) {
			setMeasuredDimension(measuredContentWidth, layoutHeight);
		} else {
			layoutDirty = false;
			layoutWidth = width;
			// On a cache hit, lines, lineHeights and content width are taken from the cache as
			// they are. The key is width, integer text size and full text.
			if(measuredTextCacheEnabled) {
				UiElementFixedCache.MeasuredTextResult result = UiElementFixedCache.getInstance().get(width, (int)paint.getTextSize(),
								getText());
				if(result == null || forceRelayout) {
					layoutWithMore(width);
					UiElementFixedCache.getInstance().put(width, (int)paint.getTextSize(), getText(),
									new UiElementFixedCache.MeasuredTextResult(lines, lineHeights, measuredContentWidth));
					forceRelayout = false;
				} else {
					lineHeights = result.lineHeights;
					lines = result.lines;
					measuredContentWidth = result.contentWidth;
				}
			} else {
				layoutWithMore(width);
			}
			// 0x40000000 is MeasureSpec.EXACTLY. With an exact width the view reports the whole
			// available width instead of its content width.
			if(widthMode == 0x40000000) {
				measuredContentWidth = layoutWidth;
			}
			// Height is lineSpace plus, for each line, its height plus lineSpace, plus vertical
			// padding. Example: two 30px lines with lineSpace 4 give 4 + 34 + 34 = 72 before
			// padding.
			int sumLineHeight = lineSpace;
			for(int lineIndex = lineHeights.size() - 1; lineIndex >= 0; lineIndex--) {
				int lineHeight = ((Integer)lineHeights.get(lineIndex)).intValue() + lineSpace;
				sumLineHeight += lineHeight;
			}

			int addHeight = getPaddingTop() + getPaddingBottom();
			sumLineHeight += addHeight;
			measuredContentWidth = measuredContentWidth + getPaddingRight() + getPaddingLeft();
			layoutHeight = sumLineHeight;
			layoutWidth = measuredContentWidth;
			setMeasuredDimension(measuredContentWidth, layoutHeight);
			setContentDescription(getDisplayedText());
		}
	}

	/**
	 * Marks every laid-out piece that shares the pressed cell's linebreakSeq. On the pressed line
	 * and each earlier line it scans from the last cell backward and stops at the first cell of
	 * another sequence. It then scans forward from the pressed cell, and from the start of each
	 * later line, until it meets a mismatch.
	 */
	private void markPressedRange(ReasignablePair p) {
		if(pressedCell == null) {
			return;
		}
		int lineCount = lines.size();
		for(int lineIndex = ((Integer)p.first).intValue(); lineIndex >= 0; lineIndex--) {
			MeasuredLine line = (MeasuredLine)lines.get(lineIndex);
			int ii = line.getCellCount();
			for(int cellIndex = ii - 1; cellIndex >= 0; cellIndex--) {
				TextCell cell = line.getCell(cellIndex);
				if(pressedCell.linebreakSeq != cell.linebreakSeq) {
					break;
				}
				cell.isPresseding = true;
				pressedCells.add(cell);
			}

		}

		for(int i = ((Integer)p.first).intValue(); i < lineCount; i++) {
			MeasuredLine line = (MeasuredLine)lines.get(i);
			int ii = line.getCellCount();
			int l = 0;
			if(i == ((Integer)p.first).intValue()) {
				l = ((Integer)p.second).intValue();
			}
			for(; l < ii; l++) {
				TextCell cell = line.getCell(l);
				if(pressedCell.linebreakSeq != cell.linebreakSeq) {
					break;
				}
				cell.isPresseding = true;
				pressedCells.add(cell);
			}

		}

		invalidate();
	}

	/**
	 * Acts only while a cell press exists. Resetting downX and downY makes checkMoveCancel treat
	 * any later move as a cancel until the next down.
	 */
	final void clearPressed() {
		if(pressedCell == null) {
			return;
		}
		for(Iterator iterator = pressedCells.iterator(); iterator.hasNext();) {
			TextCell cell = (TextCell)iterator.next();
			cell.isPresseding = false;
		}

		pressedCells.clear();
		pressedCell = null;
		downX = -1F;
		downY = -1F;
		invalidate();
	}

	/**
	 * Recolors from the state lists, if set, whenever the view's drawable state changes, for
	 * example on press.
	 */
	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if(linkColorStateList != null) {
			linkColor = linkColorStateList.getColorForState(getDrawableState(), linkColor);
			invalidate();
		}
		if(textColorStateList != null) {
			textColor = textColorStateList.getColorForState(getDrawableState(), textColor);
			invalidate();
		}
	}

	/**
	 * Runs once per view. It makes every ViewGroup ancestor take states from its children, so this
	 * view's pressed state shows on its parents; it is used when the view is only long-clickable.
	 */
	private void enableParentStates() {
		if(parentStatesEnabled) {
			return;
		}
		parentStatesEnabled = true;
		for(ViewParent viewparent = getParent(); viewparent instanceof ViewGroup;) {
			ViewGroup viewgroup = (ViewGroup)viewparent;
			viewgroup.setAddStatesFromChildren(true);
			viewparent = viewgroup.getParent();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		// Action 0 is ACTION_DOWN. It schedules a long-press message 600ms later that carries the
		// touch point. A hit on a clickable cell is consumed and highlighted. Otherwise the whole
		// view is pressed when clickable or long-clickable.
		if(motionevent.getAction() == 0) {
			clearPressed();
			downX = motionevent.getX();
			downY = motionevent.getY();
			if(longClickable) {
				longPressTriggered = false;
				longPressHandler.sendMessageDelayed(longPressHandler.obtainMessage(0, (int)motionevent.getX(),
								(int)motionevent.getY()), 600L);
			}
			if(cellClickable) {
				ReasignablePair p = findCellAt(motionevent.getX(), motionevent.getY());
				if(((Integer)p.first).intValue() != -1) {
					pressedPair = p;
					MeasuredLine line = (MeasuredLine)lines.get(((Integer)p.first).intValue());
					TextCell cell = line.getCell(((Integer)p.second).intValue());
					if(cell.isClickable()) {
						pressedPair = p;
						pressedCell = cell;
						markPressedRange(pressedPair);
						return true;
					}
				}
			}
			if(clickable || longClickable) {
				if(!clickable) {
					enableParentStates();
				}
				setPressed(true);
				return true;
			}
		} else if(motionevent.getAction() == 2) {
			if(longPressTriggered) {
				return true;
			}
			boolean moved = checkMoveCancel(motionevent.getX(), motionevent.getY());
			if(pressedCell != null) {
				MeasuredLine line_ = (MeasuredLine)lines.get(((Integer)pressedPair.first).intValue());
				if(!isPointInRect(motionevent.getX(), motionevent.getY(), line_.getRect(((Integer)pressedPair.second).intValue()))) {
					clearPressed();
					longPressHandler.removeMessages(0);
					longPressTriggered = false;
					return false;
				} else {
					return true;
				}
			}
			if(!moved && (clickable || (longClickable && !longPressTriggered))) {
				return true;
			}
		} else if(motionevent.getAction() == 1) {
			setPressed(false);
			if(longPressTriggered) {
				return true;
			}
			longPressHandler.removeMessages(0);
			longPressTriggered = false;
			if(pressedCell != null) {
				MeasuredLine line_1 = (MeasuredLine)lines.get(((Integer)pressedPair.first).intValue());
				if(isPointInRect(motionevent.getX(), motionevent.getY(), line_1.getRect(((Integer)pressedPair.second).intValue()))) {
					notifyCellClick(pressedCell);
					clearPressed();
					return true;
				}
				performAction(0, downX, downY, 0);
				clearPressed();
				return false;
			} else {
				performAction(0, downX, downY, 0);
				clearPressed();
				if(!clickable) {
					notifyCellClick(new TextCell(5));
				}
			}
		} else if(motionevent.getAction() == 3 || motionevent.getAction() == 4) {
			setPressed(false);
			longPressHandler.removeMessages(0);
			longPressTriggered = false;
			clearPressed();
		}
		// Unconsumed events go to View's handling. If that also declines, the long-press timer is
		// cancelled so no stray long press fires.
		boolean result = super.onTouchEvent(motionevent);
		if(!result) {
			longPressHandler.removeMessages(0);
			longPressTriggered = false;
		}
		return result;
	}

	/**
	 * Compares the squared distance from the down point against TouchAnalizer.clickInterval.
	 * Example: down at (10,10) and move to (13,14) gives 9 + 16 = 25. After a cancel, downX and
	 * downY become -1, so every later call returns true.
	 */
	private boolean checkMoveCancel(float x, float y) {
		boolean cancel = true;
		if(!(downX < 0.0F) && !(downY < 0.0F)) {
			cancel = (downX - x) * (downX - x) + (downY - y) * (downY - y) > TouchAnalizer.clickInterval;
			if(cancel) {
				downY = -1F;
				downX = -1F;
			}
		}
		return cancel;
	}

	private void notifyCellClick(TextCell textcell) {
		if(cellClickListener != null) {
			cellClickListener.onCellClick(textcell, this);
		}
	}

	/**
	 * Scans lines, then cells, and returns the first rect that contains the point (including slop)
	 * as a (line, cell) pair, or (-1, -1) when nothing is hit.
	 */
	private ReasignablePair findCellAt(float f, float f1) {
		int lineCount = lines.size();
		//ordinary cells
		for(int i = 0; i < lineCount; i++) {
			MeasuredLine line = (MeasuredLine)lines.get(i);
			int ii = line.getCellCount();
			for(int j = 0; j < ii; j++) {
				Rect rect = line.getRect(j);
				if(isPointInRect(f, f1, rect)) {
					return noHitPair.reassign(i, j);
				}
			}

		}
		return noHitPair.reassign(-1, -1);
	}

	/**
	 * Widens the rect by 4dp on every side. Example: at density 2 the slop is 8px, so a rect with
	 * left 100 accepts x from 92. A null rect never matches.
	 */
	private boolean isPointInRect(float f, float f1, Rect rect) {
		if(rect == null) {
			return false;
		}
		float f2 = 4F * density;
		if(f >= (float)rect.left - f2 && f <= (float)rect.right + f2 && f1 >= (float)rect.top - f2 && f1 <= (float)rect.bottom + f2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns how many UTF-16 chars of the cell fit in remainWidth. A non-breakable cell counts as
	 * one unit and returns 1.
	 */
	private int getBreakIndex(TextCell cell, int remainWidth) {
		if(!cell.isBreakable()) {
			return 1;
		}

		int breakIndex;
		// only a bounded prefix of long texts is measured
		if(cell.text.length() >= maxMeasureLength) {
			breakIndex = paint.breakText(cell.text.substring(0, maxMeasureLength), true, remainWidth, null);
		} else {
			breakIndex = paint.breakText(cell.text, true, remainWidth, null);
		}

		// nothing fits: mask lone high surrogates and measure code point by code point
		if(breakIndex == 0) {
			String temp = replaceSurrogates(cell.text);
			// The masked text is written back into the cell, so later passes measure the masked
			// string.
			cell.text = temp;
			breakIndex = getFitCharCount(cell, remainWidth);
		} else {
			// breakText counts UTF-16 chars; a count that ends between the two halves of a
			// surrogate pair moves back one char so the pair is never split. Only when the pair
			// is the first code point does the count move forward to take it whole.
			if(breakIndex < cell.text.length() && Character.isSurrogatePair(cell.text.charAt(breakIndex - 1), cell.text.charAt(breakIndex))) {
				// Example: if text starts with a two-char emoji and breakText returns 1, the count
				// becomes 2. In "a" + emoji + "b" a return of 2 becomes 1.
				breakIndex = breakIndex > 1 ? breakIndex - 1 : breakIndex + 1;
			}
		}

		return breakIndex;
	}

	/**
	 * Steps by whole code points. A high surrogate not followed by a low one becomes '*'. Lone low
	 * surrogates stay unchanged, and null or empty input is returned as is. The last char is
	 * paired with '\0', which is never a low surrogate.
	 */
	public static String replaceSurrogates(String str) {
		if(!TextUtils.isEmpty(str)) {
			StringBuilder sb = new StringBuilder(str);
			int cm;
			for(int i = 0, n = str.length(); i < n; i += cm) {
				char ca = str.charAt(i);
				char cb = (i == n - 1) ? '\0' : str.charAt(i + 1);
				boolean isSurr = Character.isSurrogatePair(ca, cb);
				if(!isSurr && Character.isHighSurrogate(ca)) {
					sb.setCharAt(i, '*');
				}
				cm = (isSurr ? 2 : 1);
			}

			return sb.toString();
		} else {
			return str;
		}

	}

	/**
	 * Sums widths one code point at a time and returns the char index of the first code point that
	 * would overflow, or the full length. Example: 10px per char and remainWidth 25 overflow at
	 * the third char (30 > 25), so it returns 2.
	 */
	private int getFitCharCount(TextCell cell, int remainWidth) {
		if(!cell.isBreakable()) {
			return 1;
		} else if(TextUtils.isEmpty(cell.text)) {
			return 0;
		}

		float textWidth = 0F;
		int length = cell.text.length();
		for(int i = 0; i < length; i += Character.charCount(cell.text.codePointAt(i))) {
			textWidth += paint.measureText(cell.text, i, i + Character.charCount(cell.text.codePointAt(i)));
			if(textWidth > remainWidth) {
				return i;
			}
		}

		return length;
	}

	/**
	 * Places up to fitCharCount leading chars of the cell on the line and returns the rest, or
	 * null when nothing remains. With nothing fitting at the line start, the whole cell is
	 * returned unplaced. A non-breakable cell too wide for a partly filled line is returned whole
	 * for the next line.
	 */
	private TextCell layoutCellPart(TextCell cell, int fitCharCount, MeasuredLine line, int remainWidth) {
		TextCell remainCell = null;
		if(fitCharCount != 0 || lineOffsetX != 0) {
			TextCell fitCell = cell.copy();
			if(cell.isBreakable()) {
				int charCount = cell.getTextLength();
				// The count is clamped to the text length because adjustBreakIndex can return one
				// past the last char.
				if(fitCharCount <= charCount) {
					charCount = fitCharCount;
				}
				fitCell.text = cell.getText().substring(0, charCount);
			}
			float fitWidth = getCellWidth(fitCell);
			if(fitCharCount == 0 && lineOffsetX == 0) {
				addCellToLine(line, fitCell, fitWidth);
			} else if(cell.isBreakable() || fitWidth <= (float)remainWidth || lineOffsetX == 0) {
				addCellToLine(line, fitCell, fitWidth);
				if(fitCharCount < cell.getTextLength()) {
					remainCell = cell.copy();
					remainCell.text = cell.text.substring(fitCharCount);
				}
			} else {
				remainCell = cell;
			}
		} else {
			remainCell = cell;
		}
		return remainCell;
	}

	/**
	 * Raises the current line's height to this cell's height if larger and gives the cell a rect
	 * at the pen. Example: pen (40,4), width 50, height 30 gives rect (40,4,90,34) and moves X to
	 * 90. Rects of cells added earlier keep the line height they saw when added.
	 */
	private void addCellToLine(MeasuredLine line, TextCell cell, float width) {
		int cellHeight = getCellHeight(cell);
		int lineHeight = ((Integer)lineHeights.get(lines.size() - 1)).intValue();
		if(cellHeight > lineHeight) {
			lineHeight = cellHeight;
		}
		lineHeights.set(lines.size() - 1, Integer.valueOf(lineHeight));
		Rect rect = new Rect(lineOffsetX, lineOffsetY, (int)((float)lineOffsetX + width), lineHeight + lineOffsetY);
		lineOffsetX += (int)width;
		measuredContentWidth = lineOffsetX <= measuredContentWidth ? measuredContentWidth : lineOffsetX;
		line.addCell(cell, rect);
	}

	/**
	 * Returns false when the text was cut at maxLine and true otherwise. The counter restarts at
	 * 0, so the first cell gets 0x100000 and the second 0x200000.
	 */
	private boolean layoutText(int totalWidth) {
		breakSeqCounter = 0;
		measuredContentWidth = 0;
		lines.clear();
		lineHeights.clear();
		MeasuredLine currentLine = new MeasuredLine();
		lines.add(currentLine);
		for(Iterator iterator = cells.iterator(); iterator.hasNext();) {
			TextCell cell = (TextCell)iterator.next();
			int cellHeight = getCellHeight(cell);
			// The first cell seeds the height entry of the first line.
			if(lineHeights.isEmpty()) {
				lineHeights.add(Integer.valueOf(0));
			}
			if(cell.isEmo()) {
				EmoObjectPool.getInstance().loadDrawable((EmoCell)cell, this);
			}
			breakSeqCounter += 0x100000;
			while(cell != null && !TextUtils.isEmpty(cell.getText())) {
				if(cell.isBreakable()) {
					cell.linebreakSeq = breakSeqCounter;
				}
				// The check runs after a line past the limit has been opened. That extra line
				// stays in lines, which is why appendEllipsis targets the second-to-last line. Its
				// height entry is lowered by lineSpace before returning.
				if(maxLine > 0 && lines.size() > maxLine) {
					int index = lineHeights.size() - 1;
					int lineHeight = ((Integer)lineHeights.get(index)).intValue();
					lineHeights.set(index, Integer.valueOf(lineHeight - lineSpace));
					return false;
				}
				int remainWidth = totalWidth - lineOffsetX;
				int fitCharCount = getBreakIndex(cell, remainWidth);
				int newlineIndex = findNewlineIndex(cell, fitCharCount);
				TextCell remainingCell;
				// A newline inside the fitting part places text up to and including it, then
				// forces a new line. Example: "ab\ncd" puts "ab\n" here and carries "cd" on.
				if(newlineIndex != -1) {
					remainingCell = layoutCellPart(cell, newlineIndex + 1, currentLine, remainWidth);
					currentLine = newLine(cellHeight);
				} else {
					// adjustBreakIndex may move the break back to a word start. A result of 0
					// mid-line moves the whole cell to the next line. At the line start the raw
					// count is kept, so a word wider than the line is split.
					int wordBreakIndex = adjustBreakIndex(cell.getText(), fitCharCount);
					if(lineOffsetX != 0 && wordBreakIndex == 0) {
						fitCharCount = 0;
					}
					if(wordBreakIndex != 0) {
						fitCharCount = wordBreakIndex;
					}
					remainingCell = layoutCellPart(cell, fitCharCount, currentLine, remainWidth);
					if(remainingCell != null && !TextUtils.isEmpty(remainingCell.getText())) {
						currentLine = newLine(cellHeight);
					} else {
						break;
					}
				}
				if(remainingCell == null || TextUtils.isEmpty(remainingCell.getText())) {
					break;
				}
				cell = remainingCell;
			}
		}
		return true;
	}

	/**
	 * Moves Y down by lineSpace plus the previous line's height; the argument is used only when no
	 * line exists yet. Example: lineSpace 4 and a 30px previous line move Y by 34.
	 */
	private MeasuredLine newLine(int cellHeight) {
		lineOffsetX = 0;
		int lineIndex = lines.size();
		if(lineIndex > 0) {
			cellHeight = ((Integer)lineHeights.get(lineIndex - 1)).intValue();
		}
		lineOffsetY += lineSpace + cellHeight;
		MeasuredLine newline = new MeasuredLine();
		lines.add(newline);
		lineHeights.add(Integer.valueOf(0));
		return newline;
	}

	/**
	 * Y starts at lineSpace to match the top spacing counted in onMeasure. With hasMore and
	 * nothing cut, an extra line is added so appendEllipsis still finds the real last line at
	 * lines.size() - 2.
	 */
	private void layoutWithMore(int totalWidth) {
		lineHeights.clear();
		lineOffsetX = 0;
		lineOffsetY = lineSpace;
		if(cells != null) {
			boolean flag = layoutText(totalWidth);
			if(hasMore) {
				if(flag) {
					newLine(0);
				}
			}
			if(!flag || hasMore) {
				appendEllipsis();
			}
			// Reads as (showMore and truncated) or hasMore. The extra cell gets its own sequence
			// number and is placed at X 0 on the final line, after Y moves down by another
			// lineSpace.
			if(showMore && !flag || hasMore) {
				if(moreCell == null) {
					moreCell = new ColorTextCell(5, "\u67E5\u770B\u5168\u6587");
					moreCell.setBreakable(false);
				}
				breakSeqCounter += 0x100000;
				moreCell.linebreakSeq = breakSeqCounter;
				// Clickability changes only when cells are clickable; otherwise the cell keeps
				// whatever state it had from an earlier layout.
				if(cellClickable) {
					if(!fakeFeed) {
						moreCell.setClickable(true);
					} else {
						moreCell.setClickable(false);
					}
				}
				MeasuredLine line = (MeasuredLine)lines.get(lines.size() - 1);
				float cellWidth = getCellWidth(moreCell);
				lineOffsetX = 0;
				lineOffsetY += lineSpace;
				addCellToLine(line, moreCell, cellWidth);
			}
		}
	}

	/**
	 * Ends the last visible line, lines.size() - 2, with the ellipsis. It walks the cells while
	 * keeping room for the ellipsis. The first cell that does not fit is cut and gets the ellipsis
	 * in its text if breakable, or is removed if not. If everything fits, the ellipsis becomes its
	 * own cell after the last one.
	 */
	private void appendEllipsis() {
		if(lines.size() < 2) {
			newLine(0);
		}
		MeasuredLine line = (MeasuredLine)lines.get(lines.size() - 2);
		float ellipsisWidth = getCellWidth(ellipsisCell);
		lineOffsetX = 0;
		int cellCount = line.getCellCount();
		boolean paddingEllipsis = true;
		int i = 0;
		do {
			if(i >= cellCount) {
				break;
			}
			TextCell cell = line.getCell(i);
			// Example: layoutWidth 200, ellipsis 15 and cells 80 and 120 wide. The first cell sees
			// 185 and fits, moving X to 80. The second sees 105 and is cut.
			int remainWidth = (int)(layoutWidth - ellipsisWidth - lineOffsetX);
			if(remainWidth < 0) {
				// When not even the ellipsis fits, the method returns without adding one.
				return;
			}
			int fitCharCount = getBreakIndex(cell, remainWidth);
			float cellWidth = cell.getWidth(paint);
			if(cellWidth <= remainWidth) {
				lineOffsetX += (int)cellWidth;
			} else {
				if(cell.isBreakable()) {
					if(charAtOrNul(cell.text, fitCharCount - 1) == '\n') {
						fitCharCount--;
					}
					cell.text = cell.text.substring(0, fitCharCount) + ellipsis;
					line.removeCellsFrom(i + 1);
					paddingEllipsis = false;
				} else {
					line.removeCellsFrom(i);
					paddingEllipsis = true;
				}
				break;
			}
			i++;
		} while(true);
		lineOffsetX += (int)ellipsisWidth;
		measuredContentWidth = lineOffsetX <= measuredContentWidth ? measuredContentWidth : lineOffsetX;
		if(paddingEllipsis) {
			// An empty line takes the ellipsis at its start, at the line's own y offset.
			if(line.getCellCount() == 0) {
				// Recomputes the line's top the same way newLine advanced Y. Example: lineSpace 4
				// and two earlier 30px lines give 4 + 34 + 34 = 72.
				int lineIndex = lines.size() - 2;
				int top = lineSpace;
				for(int k = 0; k < lineIndex; k++) {
					top += ((Integer)lineHeights.get(k)).intValue() + lineSpace;
				}
				line.addCell(ellipsisCell, new Rect(0, top, lineOffsetX, top + ((Integer)lineHeights.get(lineIndex)).intValue()));
				return;
			}
			// Copies the last cell's rect so the ellipsis shares its top and bottom, spanning from
			// that cell's right edge to the pen. A trailing newline is dropped so the ellipsis
			// follows the text.
			Rect rect = new Rect(line.getRect(line.getCellCount() - 1));
			TextCell cell_ = line.getCell(line.getCellCount() - 1);
			if(cell_.isBreakable() && cell_.text.endsWith("\n")) {
				cell_.text = cell_.text.substring(0, cell_.text.length() - 1);
			}
			rect.left = rect.right;
			rect.right = lineOffsetX;
			line.addCell(ellipsisCell, rect);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Rects are in content coordinates, so the canvas is shifted by the padding and shifted
		// back after drawing.
		canvas.translate(getPaddingLeft(), getPaddingTop());
		int lineCount = lines.size();
		for(int i = 0; i < lineCount; i++) {
			MeasuredLine line = (MeasuredLine)lines.get(i);
			int ii = line.getCellCount();
			for(int j = 0; j < ii; j++) {
				TextCell cell = line.getCell(j);
				Rect rect = line.getRect(j);
				if(cell.isEmo() && !cell.isDrawableLoaded) {
					EmoObjectPool.getInstance().loadDrawable((EmoCell)cell, this);
				}
				// If highlighting is on and the pressed cell is an unselected type-3 cell, every
				// piece with its linebreakSeq gets a background. Otherwise pressed cells get one
				// when cells are clickable, and selected cells get one when highlighting is on.
				if(!highlightPressed || pressedCell == null || pressedCell.isSelected() || pressedCell.type != 3) {
					if((cell.isPresseding && cellClickable) || (highlightPressed && cell.isSelected())) {
						paint.setColor(linkBackgroundColor);
						// The background grows by 1dp on each side and uses the full line height
						// rather than the cell rect's bottom.
						tempRect.set((float)rect.left - density, (float)rect.top - density, (float)rect.right + density, (float)rect.top + (float)((Integer)lineHeights.get(i)).intValue()
										+ density);
						canvas.drawRect(tempRect, paint);
					}
					cell.draw(canvas, paint, ((Integer)lineHeights.get(i)).intValue(), rect, textColor, linkColor);
				} else {
					if(cell.linebreakSeq == pressedCell.linebreakSeq) {
						paint.setColor(linkBackgroundColor);
						tempRect.set((float)rect.left - density, (float)rect.top - density, (float)rect.right + density, (float)rect.top + (float)((Integer)lineHeights.get(i)).intValue()
										+ density);
						canvas.drawRect(tempRect, paint);
					}
					cell.draw(canvas, paint, ((Integer)lineHeights.get(i)).intValue(), rect, textColor, linkColor);
				}
			}

		}

		canvas.translate(-getPaddingLeft(), -getPaddingTop());
	}

	/**
	 * Word chars are ASCII letters and digits plus a fixed set of punctuation, including
	 * apostrophe, comma, period, hyphen, underscore and @. A break is not placed between two such
	 * chars.
	 */
	private boolean isWordChar(char c) {
		return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == 39 || c == 59 || c == 44 || c == 46 || c == 63 || c == 33 || c == 34 || c == 95
						|| c == 45 || c == 58 || c == 64;
	}

	/**
	 * Scans back from i over word chars and returns the index just after the first non-word char,
	 * or 0 if the whole prefix is word chars. Example: "hi there" with i = 6 stops at the space at
	 * 2 and returns 3.
	 */
	private int findWordStart(String s, int i) {
		int j;
		for(j = i; j >= 0; j--) {
			char c = s.charAt(j);
			if(c != ' ' && isWordChar(c)) {
				continue;
			}
			for(int k = j - 1; k >= 0; k--) {
				if(s.charAt(k) != ' ') {
					break;
				}
				j--;
			}

			break;
		}

		int l = j + 1;
		return l;
	}

	private char charAtOrNul(String s, int i) {
		return i >= 0 && i < s.length() ? s.charAt(i) : '\0';
	}

	/**
	 * When the break falls between two word chars, it moves back to the word start. Example:
	 * "hello world" with i = 7 returns 6, so "world" moves down. When the char at the break is a
	 * space or newline, it returns i + 1 so that char stays on this line.
	 */
	private int adjustBreakIndex(String s, int i) {
		int j = i - 1;
		int l;
		if(isWordChar(charAtOrNul(s, j)) && isWordChar(charAtOrNul(s, j + 1))) {
			l = findWordStart(s, j);
		} else {
			int k = j + 1;
			if(charAtOrNul(s, k) != ' ' && charAtOrNul(s, j + 1) != '\n') {
				l = i;
			} else {
				l = i + 1;
			}
		}
		return l;
	}

	/**
	 * Returns the index of the first '\n' among the first breakIndex chars, clamped to the text
	 * length, or -1 if there is none.
	 */
	private int findNewlineIndex(TextCell textcell, int breakIndex) {
		int textLength = textcell.getTextLength();
		if(textLength <= breakIndex) {
			breakIndex = textLength;
		}
		for(int i = 0; i < breakIndex; i++) {
			if(charAtOrNul(textcell.getText(), i) == '\n') {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Protected hooks, so a subclass can change how cells are measured; both use this view's
	 * paint.
	 */
	protected int getCellHeight(TextCell textcell) {
		return textcell.getHeight(paint);
	}

	protected float getCellWidth(TextCell textcell) {
		return textcell.getWidth(paint);
	}

	public Paint getPaint() {
		return paint;
	}

	/**
	 * Action 0 clicks and action 6 long-clicks the whole view. Any exception from a listener is
	 * printed and reported as false.
	 */
	public boolean performAction(int action, float x, float y, int extra) {
		try {
			if(action == 0) {
				return performClick();
			} else if(6 == action) {
				return performLongClick();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public ArrayList setRichText(String msg, int linkID) {
		ArrayList richCells = new ArrayList();
		ArrayList richTexts = RichTextParser.parseRichText(msg);
		if(richTexts != null) {
			// Smileys are square, sized to the font height but never under 20px.
			int emotionSize = Math.max(getFontHeight(getTextSize()), 20);
			for(int i = 0; i < richTexts.size(); i++) {
				RichTextElement textElement = (RichTextElement)richTexts.get(i);
				if(textElement != null) {
					switch(textElement.getType()) {
					// Type 4 copies plain text from msg by the element's range. Type 2 becomes a
					// smiley cell, or is dropped when no drawable is found. Type 1 becomes a
					// type-3 nickname cell tagged with linkID and uin.
					case 4:
						richCells.add(new TextCell(0, msg.subSequence(textElement.startPosition, textElement.endPosition).toString()));
						break;
					case 2:
						if(textElement instanceof SmileyElement) {
							EmoCell gbCell = new EmoCell();
							Drawable emoDrawable = getSmileyDrawable(((SmileyElement)textElement).smileyIndex);
							if(emoDrawable != null) {
								gbCell.text = ((SmileyElement)textElement).smileyCode;
								gbCell.emoDrawable = emoDrawable;
								gbCell.emoDrawable.setBounds(0, 0, emotionSize, emotionSize);
								richCells.add(gbCell);
							}
						}
						break;
					case 1:
						if(textElement instanceof NickNameElement) {
							UserNameCell uCell = new UserNameCell(3, ((NickNameElement)textElement).nickName);
							if(uCell != null) {
								uCell.setLinkId(linkID);
								uCell.setUin(Long.valueOf(((NickNameElement)textElement).uin));
								richCells.add(uCell);
							}
						}
						break;
					default:
						break;
					}
				}
			}
		}

		if(cells == null) {
			cells = new ArrayList();
		}
		// The cell list is cleared and refilled rather than replaced, so a list passed earlier to
		// setText(ArrayList) is emptied and refilled too.
		cells.clear();
		cells.addAll(richCells);
		requestLayout();
		invalidate();
		return richCells;
	}

	/**
	 * Any failure, such as an index outside the image table, gives null, and the caller then drops
	 * the smiley.
	 */
	private Drawable getSmileyDrawable(int index) {
		Drawable d = null;
		try {
			int drawableId = SmileyGrid.getImageIds()[index];
			d = DLApp.getAppContext().getResources().getDrawable(drawableId);
		} catch(Exception e) {
		}

		return d;
	}

	/**
	 * A fontHeight of 0 means not yet computed; the argument is used only on that first call.
	 */
	private int getFontHeight(float fontSize) {
		if(fontHeight == 0) {
			setFontHeight(fontSize);
		}
		return fontHeight;
	}

	/**
	 * Uses a fresh Paint with only the size set, so fake bold does not count. Example: top -20.5
	 * and descent 5.2 give 25.7, rounded up to 26.
	 */
	private void setFontHeight(float fontSize) {
		Paint tPaint = new Paint();
		tPaint.setTextSize(fontSize);
		Paint.FontMetrics fm = tPaint.getFontMetrics();
		fontHeight = (int)Math.ceil(fm.descent - fm.top);
	}

	/**
	 * Read only in layoutWithMore, where it decides whether the trailing extra cell is clickable.
	 */
	public void setFakeFeed(boolean isFakeFeed) {
		fakeFeed = isFakeFeed;
	}

	/**
	 * Makes the next layout add the ellipsis and the extra cell even when nothing was cut. It
	 * requests no layout itself.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	/**
	 * Read in onMeasure; it applies only when smaller than the available width.
	 */
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}
}
