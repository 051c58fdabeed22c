/*
 * Exposes the current session and user profiles to React Native JavaScript as promise-returning
 * methods. Each call looks up the session or user service from WGServiceManager at that moment.
 * Identity values come from the session service. Profiles come from the user service, either from
 * its cached live data or from an asynchronous fetch.
 */
package com.tencent.wegame.rn.modules.logics

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.tencent.wegame.framework.services.base.WGServiceCallback
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.SessionServiceProtocol
import com.tencent.wegame.framework.services.business.UserServiceProtocol
import com.tencent.wegame.framework.services.business.UserServiceProtocol.User

class AccountInfoModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "AccountInfoModule"

    @ReactMethod
    fun getUserId(promise: Promise) {
        // The value resolved as the user id is the session's user name, and the other methods use
        // that same value as the id.
        val userService = WGServiceManager.getService(SessionServiceProtocol::class.java)
        promise.resolve(userService.getUserName())
    }

    @ReactMethod
    fun getUserType(promise: Promise) {
        val userService = WGServiceManager.getService(SessionServiceProtocol::class.java)
        promise.resolve(userService.getAccountType())
    }

    @ReactMethod
    fun getUserInfo(promise: Promise) {
        val userService = WGServiceManager.getService(SessionServiceProtocol::class.java)
        // Returns both values in one map under the keys userId and userType, with userType written
        // as an int.
        val writableMap = Arguments.createMap()
        writableMap.putString("userId", userService.getUserName())
        writableMap.putInt("userType", userService.getAccountType())
        promise.resolve(writableMap)
    }

    @ReactMethod
    fun getUserProfileByUserId(userId: String, promise: Promise) {
        val sessionService = WGServiceManager.getService(SessionServiceProtocol::class.java)
        val userService = WGServiceManager.getService(UserServiceProtocol::class.java)
        // Builds the JS profile shape {userId, name, gender, faceUrl}, with gender sent as an
        // integer through toInteger(). The cached path and the fetched path both use this
        // conversion.
        val userToMap: (User) -> WritableMap = {
            val map = Arguments.createMap()
            map.putString("userId", it.userId)
            map.putString("name", it.nickname)
            map.putInt("gender", it.gender.toInteger())
            map.putString("faceUrl", it.avatarUrl)
            map
        }
        // The current user's profile is served from the cached value when available
        if (userId == sessionService.getUserName() && userService.getUserLiveData().value != null) {
            promise.resolve(userToMap.invoke(userService.getUserLiveData().value!!))
        } else {
            // Any other id, or an empty cache, waits for the service: onResult resolves with the
            // mapped user and onError rejects with the message. The code argument is not checked.
            userService.getUser(userId, object: WGServiceCallback<User> {
                override fun onResult(code: Int, result: User) {
                    promise.resolve(userToMap.invoke(result))
                }

                override fun onError(message: String) {
                    promise.reject(message)
                }
            })
        }
    }
}
