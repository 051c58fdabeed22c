package com.tencent.gamejoy.ui.piclocus.radar;

/**
 * 雷达上的一个随机点: 位置、颜色、到中心的距离, 以及 RadarPointView 绘制时脉动的当前半径.
 */
public class PointParameter {

    public int x = 0;
    public int y = 0;
    public int color = 0;
    public int distance = 0;
    /** 点的半径; 脉动在 minRadius 与 radius + minRadius 之间 */
    public float radius = 0;
    public float currentRadius = 0;
    /** 扫描圈扫过后一直显示 */
    public boolean shown = false;
    /** 脉动方向: true 变大, false 变小 */
    public boolean growing = false;
}
