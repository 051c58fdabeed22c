/*
 * A React Native module that JS calls after a subscription succeeds: it widens the Int id to Long
 * and passes it, with the current activity, to SubscribeNewGameUtil.showSubscribeResultDialog.
 */
package com.tencent.wegame.reactnative.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.wegame.gamecenter.newgame.SubscribeNewGameUtil

class WGXGiftPageModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "WGXGiftPageModule"
    }

    @ReactMethod
    fun subscribeSuccess(id: Int) {
        SubscribeNewGameUtil.showSubscribeResultDialog(currentActivity, id.toLong())
    }
}
