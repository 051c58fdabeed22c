package com.tencent.gamejoy.ui.piclocus.meteor;

/**
 * 一颗流星: 起点、终点、长度和透明度, 以及 MeteorView 每帧减去的步长.
 */
public class MeteorParameter {

    public float startX = 0;
    public float startY = 0;
    public float endX = 0;
    public float endY = 0;
    public float length = 0;
    public float lengthStep = 0;
    public int alpha = 255;
    public float alphaStep = 0;
}
