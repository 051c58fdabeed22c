package com.tencent.wegame.freeplay.config;

public class GameConfig {

}
