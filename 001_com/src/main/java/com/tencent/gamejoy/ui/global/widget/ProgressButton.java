/*
 * Draws a Button as three layers in order: a progress bar, a centred icon-and-text line, and then
 * the normal button content. The bar image is either a bitmap supplied by the caller or a drawable
 * rendered once into a bitmap of the measured size; onLayout re-renders it when the laid-out size
 * changes. At draw time computeProgressRect takes the progress/max share of that bitmap, growing
 * rightwards from the left in style 0 and upwards from the bottom otherwise, and copies it to the
 * same place on the button. setProgress and setMax only post messages to a ProgressButtonHandler;
 * they do not write the fields themselves.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;

import com.tencent.component.app.ExceptionManager;

public class ProgressButton extends Button {
    private static final String TAG = ProgressButton.class.getName();
    /**
     * Source of the bar image while progressIsBitmap is false; it is rendered into progressBitmap.
     */
    private Drawable progressDrawable = null;
    private Bitmap   progressBitmap = null;
    /**
     * progressRect is the destination on the button and progressDstRect is the source area in the
     * bitmap, in the order drawProgressBar passes them.
     */
    private Rect     progressRect = new Rect();
    private Rect     progressDstRect = new Rect();
    
    /**
     * The ratio progress / max, computed in floating point, sets the share of the bar that is
     * shown.
     */
    int progress;
    int max = 100;
    
    private int measuredHeight = 0;//测量的高度
    private int measuredWidth = 0;//测量的宽度
    
    private int drawHeight = 0;//绘制的高度
    private int drawWidth = 0;//绘制的宽度
    
    /**
     * The paddings stay 0 while ignorePadding is true. Otherwise updateProgressBitmap copies the
     * view's padding at the next size change.
     */
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    
    private Context context = null;
    
    /**
     * Gates drawProgressBar. It starts false, so no bar is drawn until it is set.
     */
    boolean drawProgress = false;
    
    private boolean ignorePadding = true;
    
    Paint  paint = null;
    
    /**
     * Centred content that drawSelContent paints in addition to the Button's own text.
     */
    private String selDrawText = "";
    private BitmapDrawable selDrawIcon = null;
    /**
     * This initializer is replaced by the default text colour in initPaint, which every
     * constructor calls.
     */
    private int selDrawTextColor = 0xff06aaf6;
    
    /**
     * onLayout stores the width in lastHeight and the height in lastWidth. Each field is compared
     * against the same value it stores, so the swap does not change when the bitmap is rebuilt.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;
    
    /**
     * True when the bitmap came from setProgressBitmap. Layout changes then keep that bitmap
     * instead of re-rendering progressDrawable.
     */
    private boolean progressIsBitmap = false;
    
    private int progressStyle = 0;   // 0 横向 , 其他值 自下向上的纵向
    
    public ProgressButton(Context context) {
        super(context);
        this.context = context;
        initPaint();
        initViews();
    }
    
    public ProgressButton(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        
        this.context = context;
        initPaint();
        initViews();
    }
    
    public ProgressButton(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
        initViews();
    }
    
    /**
     * Runs from onLayout after a size change, so it uses the sizes cached by the last measure
     * pass. A supplied bitmap or a missing drawable leaves progressBitmap unchanged.
     */
    private void updateProgressBitmap()
    {
        if(ignorePadding == false)
        {
            paddingLeft = this.getPaddingLeft();
            paddingTop = this.getPaddingTop();
            paddingRight = this.getPaddingRight();
            paddingBottom = this.getPaddingBottom();
        }
        if (!progressIsBitmap && progressDrawable != null) {

            if(progressBitmap != null)
            {
                progressBitmap = null;
            }
            
            progressBitmap = createProgressBitmap(progressDrawable, measuredWidth, measuredHeight);
        }
    }
    
    /**
     * The bitmap is used as given: the source and destination rectangles have equal size, so it is
     * not scaled. No redraw is requested.
     */
    public void setProgressBitmap(Bitmap bitmap)
    {
        progressBitmap = bitmap;
        progressIsBitmap = true;
    }
    
    /**
     * A resource that fails to load is printed and ignored, and the previous drawable is kept.
     */
    public void setProgressDrawable(int drawableId)
    {
        try {
            this.setProgressDrawable(context.getResources().getDrawable(drawableId));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the drawable at once at the cached size. Before the first measure that size is 0, so
     * createProgressBitmap returns null and the bitmap is made at the next size change in
     * onLayout.
     */
    public void setProgressDrawable(Drawable drw) 
    {
        progressDrawable = drw;
        progressIsBitmap = false;
        if(progressBitmap != null)
        {
            progressBitmap = null;
        }
        
        progressBitmap = createProgressBitmap(progressDrawable, measuredWidth, measuredHeight);
        
        this.postInvalidate();
    }
    
    /**
     * Queues message 1 with the value in arg1 instead of storing it. getProgress reads the field,
     * which this method does not change.
     */
    public void setProgress(int progress)
    {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }
    
    /**
     * Queues message 3 with the new maximum in arg1; the max field is not written here.
     */
    public void setMax(int max)
    {
        Message msg = handler.obtainMessage();
        msg.what = 3;
        msg.arg1 = max;
        handler.sendMessage(msg);
    }
    
    public int getProgress()
    {
        return this.progress;
    }
    
    /**
     * Takes effect at the next updateProgressBitmap, which runs only when the laid-out size
     * changes.
     */
    public void setIgnorePadding(boolean ignorePadding)
    {
        this.ignorePadding = ignorePadding;
    }
    
    /**
     * Unlike the String overload, this overload and setSelDrawTextColor request no redraw.
     */
    public void setSelDrawText(int textId)
    {
        selDrawText = this.context.getString(textId);
    }
    
    public void setSelDrawTextColor(int textColor)
    {
        selDrawTextColor = textColor;
    }
    
    public void setSelDrawText(String text)
    {
        selDrawText = text;
        this.postInvalidate();
    }
    
    public String getSelDrawText()
    {
        return this.selDrawText;
    }
    
    public void setSelDrawIcon(BitmapDrawable icon)
    {
        selDrawIcon = icon;
        this.postInvalidate();
    }
    
    /**
     * An id of 0 or below clears the icon. A drawable that is not a BitmapDrawable, or a load that
     * fails, leaves the previous icon in place. No redraw is requested.
     */
    public void setSelDrawIcon(int iconId)
    {
        if(iconId <= 0)
        {
            this.selDrawIcon = null;
        }
        else
        {
            try
            {
                Drawable drawable = this.context.getResources().getDrawable(iconId);
                if(drawable != null && drawable instanceof BitmapDrawable)
                {
                    selDrawIcon = (BitmapDrawable) drawable;
                }
            }
            catch (Throwable e) 
            {
                e.printStackTrace();
            }
        }
    }
    
    public Drawable getSelDrawIcon()
    {
        return selDrawIcon;
    }
    
    /**
     * Horizontal example with no padding: width 200, height 40, progress 30 and max 100 give
     * drawWidth (int)(200*0.3)=60. Both rectangles are then (0,0,60,40), and the left 60 pixels of
     * the bitmap are copied unscaled. Padding shifts the destination by paddingLeft and paddingTop
     * while the source still starts at 0, so both rectangles keep the same size. Vertical example
     * with progress 25: drawHeight (int)(40*0.25)=10, and both rectangles span y 30 to 40, the
     * bottom strip.
     */
    private void computeProgressRect()
    {
        if(progressStyle == 0)
        {
        	//计算进度条的显示区域
            drawWidth = (int) (measuredWidth * (progress * 1.0 / max)) - paddingRight;
            drawHeight = measuredHeight - paddingBottom;
            
            progressRect.set(  
                           paddingLeft, 
                           paddingTop, 
                           drawWidth, 
                           drawHeight  
                       );
            
            progressDstRect.set(0, 0, (drawWidth- paddingLeft), (drawHeight - paddingTop));
        }
        else
        {
            drawWidth = measuredWidth - paddingRight;
            drawHeight = (int) (measuredHeight * (progress * 1.0 / max)) - paddingBottom;
            
            progressRect.set(  
                            paddingLeft, 
                            measuredHeight - drawHeight, 
                            drawWidth, 
                            measuredHeight  
                       );
            progressDstRect.set(0, measuredHeight - drawHeight, (drawWidth - paddingLeft), measuredHeight);
        }
    }
    
    public void setProgressStyle(int progressStyle)
    {
        this.progressStyle = progressStyle;
    }
    
    /**
     * The TextView's own paint is reused so the extra text matches the button's text size and
     * typeface. A separate Paint is built only if none is returned.
     */
    private void initPaint() 
    {
        paint = this.getPaint();
        selDrawTextColor = this.getTextColors().getDefaultColor();
        if(paint == null)
        {
            paint = new Paint();
            paint.setTextSize(this.getTextSize());
            paint.setShadowLayer(1, 0, 1, 0xc0ffffff);
            paint.setAntiAlias(true);
        }

    }
    
    private void initViews()
    {
        
    }
    
    /**
     * Centres the icon, gap and text as one group. Example: width 200, height 40, a 24x24 icon,
     * gap 8 and text 80 wide give iconX (200-8-80-24)/2=44, textX 44+24+8=76 and iconY 8, so the
     * group spans 44 to 156. The gap is subtracted even when there is no icon.
     */
    private void drawSelContent(Canvas canvas) 
    {
        float gapWidth = 0;
        float textWidth = 0;
        float textHeight = getTextSize();
        
        float iconWidth = 0;
        float iconHeight = 0;
        float iconX = 0;
        float iconY = 0;
        float textX = 0;
        float textY = 0;
        
        Paint.FontMetrics metrics = paint.getFontMetrics();
        
        gapWidth = getCompoundDrawablePadding();
        
        if(selDrawText != null)
        {
            textWidth = paint.measureText(selDrawText);
        }
        else
        {
            textWidth = paint.measureText("");
        }
        
        if(selDrawIcon != null)
        {
            iconWidth = selDrawIcon.getIntrinsicWidth();
            iconHeight = selDrawIcon.getIntrinsicHeight();
        }
        else
        {
            iconWidth = 0;
            iconHeight = 0;
        }
        
        iconY = (measuredHeight - iconHeight) / 2;
        iconX = (measuredWidth - gapWidth - textWidth - iconWidth) / 2;
        // The baseline is placed so the descent ends at the bottom of a text-size box centred
        // vertically; the extra 2 pixels move it down.
        textY = (textHeight + measuredHeight) / 2 - metrics.descent + 2 ;
        textX = iconX + iconWidth + gapWidth;
        
        //花文本
        
        paint.setColor(this.getTextColors().getColorForState(this.getDrawableState(), selDrawTextColor));
        
        // The colour set just above follows the button's drawable state through its text colour
        // list, falling back to selDrawTextColor. The text is drawn before the icon.
        if(selDrawText != null)
        {
            canvas.drawText(selDrawText, textX, textY, paint);
        }
        
        if(selDrawIcon != null)
        {
            canvas.drawBitmap(selDrawIcon.getBitmap(), iconX, iconY, paint);
        }
    }
    
    /**
     * Skipped while the button is pressed. The rectangles are recomputed on every draw because
     * progress and max can change between draws.
     */
    protected void drawProgressBar(Canvas canvas) 
    {
        if(drawProgress && !isPressed())
        {
        	//计算进度条的显示区域
            computeProgressRect();
            
            if(progressBitmap != null)
            {
                canvas.drawBitmap(progressBitmap, progressDstRect, progressRect, getPaint());
            }
        }
    }

    /**
     * The background is painted by draw before onDraw. The bar and the centred content go over it,
     * and super.onDraw then paints the Button's own text and compound drawables on top.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        drawProgressBar(canvas);
        drawSelContent(canvas);
        super.onDraw(canvas);
    }
    
    @Override
    public void draw(Canvas canvas) 
    {
        super.draw(canvas);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Outside EXACTLY mode, the background's intrinsic size, if any, replaces the spec size, even past
        // an AT_MOST limit. Both sizes are cached for the bar calculations.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
    
    /**
     * Example: AT_MOST 300 with a background 48 pixels high returns 48. With no background, or in
     * EXACTLY mode, the spec size of 300 is kept. A background reporting a negative intrinsic
     * height falls back to the height super.onMeasure just set. The result is also cached in
     * measuredHeight for the bar and centring calculations.
     */
    private int measureHeight(int heightMeasureSpec)
    {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        
        if(mode == MeasureSpec.EXACTLY)
        {
            
        }
        else
        {
            if(this.getBackground() != null)
            {
                height = getBackground().getIntrinsicHeight() < 0 ? getMeasuredHeight() : getBackground().getIntrinsicHeight();
            }
        }
        
        measuredHeight = height;
        
        return measuredHeight;
    }
    
    /**
     * The same rule applies to the width, which is cached in measuredWidth and also sizes the
     * rendered bar bitmap.
     */
    private int measureWidth(int widthMeasureSpec)
    {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        
        if(mode == MeasureSpec.EXACTLY)
        {
            
        }
        else
        {
            if(this.getBackground() != null)
            {
                width = getBackground().getIntrinsicWidth() < 0 ? getMeasuredWidth() : getBackground().getIntrinsicWidth();
            }
        }
        
        measuredWidth = width;
        
        return measuredWidth;
    }
    
    /**
     * The bar bitmap is re-rendered only when the layout changed and its size differs from the
     * last one stored.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,int bottom) 
    {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            int drawwidth = Math.abs(right - left);
            int drawheight = Math.abs(bottom - top);
            if (lastHeight != drawwidth || lastWidth != drawheight) {
                updateProgressBitmap();
                lastHeight = drawwidth;
                lastWidth = drawheight;
            }
        }
    }
    
    /**
     * Keeps the bar rectangles in step with the new size, using the sizes cached by the measure
     * pass.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        computeProgressRect();
    }
    
    /**
     * Returns null for a null drawable, a size that is not positive, a width above 800 or a height
     * above 100, or a failed allocation; for example 200x40 yields a bitmap and 801x40 yields
     * null. Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones get RGB_565.
     */
    public static Bitmap createProgressBitmap(Drawable progressDrawable, int width, int height)
    {
        Bitmap progressBitmap = null;
        
        if(progressDrawable != null && width > 0 && height > 0)
        {
            if(width > 800 || height > 100)
            {
                return progressBitmap;
            }

            try
            {
                Bitmap.Config  config = (progressDrawable.getOpacity() != PixelFormat.OPAQUE) ?  Bitmap.Config.ARGB_8888 :Bitmap.Config.RGB_565;
                progressBitmap = Bitmap.createBitmap(width, height, config);
            }
            catch (OutOfMemoryError e)
            {
                // An out-of-memory error is also passed to ExceptionManager before null is
                // returned.
                ExceptionManager.getInstance().handleThrowable(e);
                e.printStackTrace();
                return progressBitmap;
            }
            catch (Throwable e)
            {
                e.printStackTrace();
                return progressBitmap;
            }
            
            if(progressBitmap == null)
            {
                return progressBitmap;
            }
            
            Canvas canvas = new Canvas(progressBitmap);
            
            // The drawable's bounds are saved and restored, so rendering into the bitmap leaves
            // the bounds that were set elsewhere unchanged.
            Rect backupRect = progressDrawable.copyBounds();
            progressDrawable.setBounds(0, 0, width, height);
            progressDrawable.draw(canvas);
            progressDrawable.setBounds(backupRect);
        }
        
        return progressBitmap;
    }
    
    
    /**
     * Receives the messages from setProgress and setMax; it is given this button when constructed.
     */
    private Handler  handler = new ProgressButtonHandler(this);
    boolean pendingFlag = false;
}
