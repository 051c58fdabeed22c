package com.tencent.wegame.freeplay.accessibility.v3;

public class VivoPermCheck {}
