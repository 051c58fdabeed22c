package com.tencent.gamejoy.global.utils.install;

//按包名过滤。
public class PackageNameFilter implements PackageFilter{
	
       
}
