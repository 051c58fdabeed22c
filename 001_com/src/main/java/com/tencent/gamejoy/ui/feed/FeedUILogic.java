/*
 * Lifecycle callbacks that a host activity forwards to feed UI logic, all with no-op defaults.
 * onActivityResult returns false unless overridden, so several logics can be chained until one
 * reports the result handled.
 */
package com.tencent.gamejoy.ui.feed;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamejoy.model.profile.BusinessUserInfo;

/**
 *  Feed相关逻辑接口
 *
 */
public interface FeedUILogic {

    // 宿主 Activity 的生命周期，逐一转给逻辑；不关心的不必实现

    default void onCreateUi(Bundle savedInstanceState) {
    }

    default void onRestore(Bundle savedInstanceState) {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    /**
     * @return true 已处理
     */
    default boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    default void updateUserInfo(BusinessUserInfo info) {
    }
}
