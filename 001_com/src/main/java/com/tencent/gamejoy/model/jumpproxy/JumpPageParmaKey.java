package com.tencent.gamejoy.model.jumpproxy;

/**
 * 页面跳转参数名称定义
 */
public class JumpPageParmaKey {

}
