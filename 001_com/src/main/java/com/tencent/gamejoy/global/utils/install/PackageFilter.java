package com.tencent.gamejoy.global.utils.install;

/*
包过滤器接口。
 */
public interface PackageFilter {

}
