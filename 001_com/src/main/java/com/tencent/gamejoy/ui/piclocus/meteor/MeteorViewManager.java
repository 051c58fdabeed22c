/*
 * Spawns meteors for a MeteorView. init measures the view and derives spawn points and the lower
 * bound; start arms a flag; run, on a caller's thread, loops every 200 ms, posting a redraw and
 * adding a meteor 15% of the time. Meteors live in one synchronized list shared with the view,
 * which moves and removes them, and addMeteor adds only while it holds three or fewer.
 */
package com.tencent.gamejoy.ui.piclocus.meteor;

import android.graphics.Rect;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeteorViewManager implements Runnable {
    private MeteorView meteorView;
    private static MeteorViewManager instance = null;
    private volatile boolean isThreadRun = false;
    private List meteors;
    private int splitWidth = 0;
    private int splitHeight = 0;

    public int spawnStepX = 0;
    public int spawnStartY = 0;
    public float originX = 0;
    public float originY = 0;

    private boolean initOK = false;
    public int meteorInitLength = 100;

    private float sinx = 1;
    private float cosy = 1;
    private float imgCs = 1;
    private float heightLine = 0;

    // 构造函数
    public MeteorViewManager(MeteorView meteorView) {
        this.meteorView = meteorView;
        // Absolute values: sinx about 0.819, cosy about 0.574, and imgCs becomes 1/1.428, about
        // 0.700.
        sinx = (float) Math.abs(Math.sin(Math.toRadians(305)));
        cosy = (float) Math.abs(Math.cos(Math.toRadians(305)));
        imgCs = (float) Math.abs(Math.tan(Math.toRadians(305)));
        if (imgCs != 0) {
            imgCs = 1 / imgCs;
        }
    }

    public void init() {
        if (!initOK) {
            meteorInitLength = Tools.getPixFromDip(100, DLApp.getAppContext());
            // 事先尝试获取窗口尺寸
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            Rect rect = new Rect();
            meteorView.getGlobalVisibleRect(rect);
            left = rect.left;
            right = rect.right;
            top = rect.top;
            bottom = rect.bottom;
            splitWidth = right - left;
            splitHeight = bottom - top;

            // For a 1000 by 1500 view: spawnStepX 100, originY 900 (the lower bound meteors vanish
            // at) and spawnStartY -150, just above the top.
            spawnStepX = splitWidth / 10;
            originX = 0;
            originY = splitHeight * 0.6f;
            spawnStartY = -(splitHeight / 10);

            // initOK stays false while every edge is zero, so start() measures again next time.
            if (right != 0 || left != 0 || bottom != 0 || top != 0) {
                initOK = true;
            }

            // 初始化方向数据
            meteorView.initDirection();
            // 设置流星消失边界
            meteorView.setBounds(originX, originY);
            // About 700 for a width of 1000, capped at originY.
            heightLine = splitWidth * imgCs;
            // 避免坐标过大
            heightLine = heightLine > originY ? originY : heightLine;
        }
    }

    /**
     * Only arms the flag; run must start after this call, or its loop exits at once.
     */
    public void start() {
        if (!initOK) {
            init();
        }
        isThreadRun = true;
    }

    /**
     * 发送更新View的Message给主线程
     */
    private void postRedraw() {
        meteorView.postInvalidate();
    }

    public void stop() {
        isThreadRun = false;
    }

    public void setMeteors(List list) {
        meteorView.setMeteors(list);
    }

    public void run() {
        while (isThreadRun) {
            try {
                // Exceptions, including interruption, are swallowed, so only stop() ends the loop,
                // after the current sleep.
                Thread.sleep(200);
                postRedraw();
                // 概率增加流星
                if (Math.random() < 0.15f) {
                    addMeteor();
                }
            } catch (Exception e) {
            }
        }
    }

    public void addMeteor() {

        if (meteors == null) {
            // Created lazily and handed to the view on each add, so both work on one list.
            meteors = Collections.synchronizedList(new ArrayList());
        }
        if (meteors.size() <= 3) {
            synchronized ("MeteorManager") {
                meteors.add(createMeteor());
                setMeteors(meteors);
            }
        }

    }

    private MeteorParameter createMeteor() {
        MeteorParameter p = buildMeteor();
        return p;
    }

    private MeteorParameter buildMeteor() {
        MeteorParameter p = new MeteorParameter();
        p.length = meteorInitLength;
        int isNormal = Math.random() > 0.5 ? 1 : 0;
        if (isNormal == 1) {
            // 横向刷新
            p.startX = splitWidth + spawnStepX;
            p.startY = (float) (Math.random() * (splitHeight / 2));
            float spaceVel = spawnYOnSide(p.startX, p.startY);
            // Zero happens when the view measured zero width, and would divide by zero below.
            if (spaceVel == 0) {
                spaceVel = 10;
            }
            // spaceVel is the fade span in frames: an alpha of 255 hits zero after about spaceVel
            // frames, while length lasts three times as long, so fading ends the meteor first.
            p.alphaStep = 255 / spaceVel;
            p.lengthStep = meteorInitLength / (3 * spaceVel);
        } else {
            // 纵轴刷新
            p.startX = (float) (splitWidth / 2 + Math.random() * (splitWidth / 2));
            p.startY = spawnStartY;
            float spaceVel = spawnXOnTop(p.startX, p.startY);
            if (spaceVel == 0) {
                spaceVel = 10;
            }
            p.alphaStep = 255 / spaceVel;
            p.lengthStep = meteorInitLength / (3 * spaceVel);
        }

        return p;

    }

    private float spawnXOnTop(float x, float y) {
        float dx = 0;
        if (cosy > 0) {
            float autoDx = x / cosy;
            dx = (float) (0.7 * autoDx * Math.random() + autoDx * 0.3f) / 10;
        }
        return dx;
    }

    private float spawnYOnSide(float x, float y) {
        float dy = 0;
        // Above heightLine the span scales with x like a top spawn; below it, it scales with the
        // distance left to originY, e.g. y 720 with originY 900 gives about 11 to 22.
        if (y < heightLine) {
            float autoDx = x / cosy;
            dy = (float) (0.7 * autoDx * Math.random() + autoDx * 0.3f) / 10;
        } else {
            float autoDy = (originY - y) / sinx / 2f;
            dy = (float) (autoDy + Math.random() * autoDy) / 10;
        }
        return dy;
    }

}
