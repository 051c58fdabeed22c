/*
 * Holds only a nested FromWhere interface, which declares no members.
 */
package com.tencent.gamejoy.global.constants;

public interface IActivityReqCode {
	interface FromWhere {
		// 表示跳转的来源
	}
}
