/*
 * A transparent View that scrolls comment items across a fixed set of rows. Producers queue items
 * with addItem. While drawing is on, each onDraw paints and advances every placed item and drops
 * those gone past the left edge. At most once per frameIntervalMs it also takes one queued item
 * and places it on a row that can take it. onDraw ends with invalidate, so after startDrawing the
 * view redraws continuously. Setting the view to GONE discards queued and placed items.
 */
package com.tencent.wegame.videoplayer.common.danmaku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wegame.videoplayer.common.ILog;
import com.tencent.wegame.videoplayer.common.VideoUtils;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public class DanmakuView extends View {

    private static Random random;

    static {
        random = new Random();
    }

    /**
     * Locked on itself in addItem and onDraw; the row lists are not locked.
     */
    private final Deque<IDanmakuItem> pendingItems = new LinkedList<IDanmakuItem>();
    private int rowCount = 8;
    private int[] rowY;
    /**
     * Maps each row index to that row's items in placement order, so the last entry is the one a
     * new item must not catch up with.
     */
    private HashMap<Integer, ArrayList<IDanmakuItem>> itemsByRow;
    private int frameIntervalMs = 100; // 每帧展示一个流动弹幕
    private int maxRowLength = 100; // 每行最多100个待展示弹幕
    /**
     * 1 means drawing; any other value, including the starting 3, makes onDraw clear the canvas
     * instead.
     */
    private volatile int state = 3;
    private long lastDrawTime = 0;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.GONE) {
            pendingItems.clear();
            for (Integer key : itemsByRow.keySet()) {
                itemsByRow.get(key).clear();
            }
            invalidate();
        }
        super.setVisibility(visibility);
    }

    private void init() {
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        initRows();
    }

    private void initRows() {
        createRowMaps();
        computeRowOffsets();
    }

    private void createRowMaps() {
        itemsByRow = new HashMap<Integer, ArrayList<IDanmakuItem>>(rowCount);
        for (int i = 0; i < rowCount; i++) {
            itemsByRow.put(i, new ArrayList<IDanmakuItem>(maxRowLength));
        }
    }

    private void computeRowOffsets() {
        if (rowY == null) {
            rowY = new int[rowCount];
        }
        // Offsets depend only on density: at density 2, rows start at 26 and step by 32 + 20 = 52,
        // giving 26, 78, 130 and so on.
        int itemHeight = (int) (16 * VideoUtils.density + 0.5);
        int gap = (int) (10 * VideoUtils.density + 0.5);
        rowY[0] = (int) (13 * VideoUtils.density + 0.5);
        for (int i = 0; i < rowCount - 1; i++) {
            rowY[i + 1] = rowY[i] + itemHeight + gap;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == 1) { // 正在绘制
            try {
                canvas.drawColor(Color.TRANSPARENT);
                // 绘制已展示的行
                for (int row = 0; row < itemsByRow.size(); row++) {
                    Iterator<IDanmakuItem> iter = itemsByRow.get(row).iterator();
                    while (iter.hasNext()) {
                        IDanmakuItem item = iter.next();
                        if (item.isOutOfScreen()) {
                            // Removing through the iterator lets out-of-screen items be dropped
                            // during the loop.
                            iter.remove();
                        } else {
                            item.draw(canvas);
                        }
                    }
                }

                // Throttle: a queued item is tried only when more than 100 ms have passed since
                // the last check that got through.
                if (System.currentTimeMillis() - lastDrawTime > frameIntervalMs) {
                    lastDrawTime = System.currentTimeMillis();
                    // 能展示出来就绘制，展示不出来就放回等待队列中
                    IDanmakuItem item;
                    synchronized (pendingItems) {
                        item = pendingItems.pollFirst();
                    }
                    if (item != null) {
                        int row = findAvailableRow(item);
                        if (row >= 0) {
                            item.setPosition(canvas.getWidth() - 2, rowY[row]);
                            item.draw(canvas);
                            itemsByRow.get(row).add(item);
                        } else {
                            // No row can take the item, so it goes back to the front of the queue
                            // and is retried after the next interval.
                            addItem(item);
                        }
                    }
                }
            } catch (Exception e) {
                ILog.logException(e);
            }
            // Requests another frame every time, which keeps items moving.
            invalidate();
        } else {
            // CLEAR mode erases any pixels left from earlier frames.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
    }

    private int findAvailableRow(IDanmakuItem item) {
        try {
            for (int i = 0; i < rowCount; i++) {
                // Empty rows are taken first, lowest index first.
                if (itemsByRow.get(i).size() == 0) {
                    return i;
                }
            }

            // Otherwise rows are tried from a random start in wrap-around order: with 8 rows and
            // start 5, the order is 5, 6, 7, 0, 1, 2, 3, 4.
            int startRow = random.nextInt(rowCount);
            for (int i = 0; i < rowCount; i++) {
                int row = (i + startRow) % rowCount;
                int rowLen = itemsByRow.get(row).size();
                // rowLen is at least 1 here, because empty rows were returned above.
                if (rowLen <= maxRowLength) {
                    if (!item.isBlockedBy(itemsByRow.get(row).get(rowLen - 1))) {
                        return (i + startRow) % rowCount;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and treated as no row found.
            ILog.logException(e);
        }
        return -1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Row offsets depend only on density, so the new size does not change them.
        computeRowOffsets();
    }

    public void startDrawing() {
        state = 1;
        invalidate();
    }

    public void addItem(IDanmakuItem item) {
        synchronized (pendingItems) {
            // Added at the front, so a requeued item is retried first and the newest item is taken
            // next.
            pendingItems.offerFirst(item);
        }
    }

}
