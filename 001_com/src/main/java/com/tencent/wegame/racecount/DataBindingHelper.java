/*
 * Data-binding adapters for the race result rows. One sets an image resource, one loads a user's
 * avatar and one builds a title from the user's nickname and the game name. The two user adapters
 * fetch the user through the user service asynchronously and post the view update to the UI thread
 * via MainLooper. The avatar adapter falls back to the given default drawable when there is no
 * user id or the lookup fails.
 */
package com.tencent.wegame.racecount;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;

public class DataBindingHelper {

    /**
     * Bound from layouts through the winDesBg attribute; resId goes straight to setImageResource.
     */
    @BindingAdapter({"winDesBg"})
    public static void setWinDesBg(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter({"userHead", "defaultHead"})
    public static void setUserHead(final ImageView view, String userId, final Drawable defaultHead) {
        // With no user id no lookup is made, so defaultHead is shown at once.
        if (TextUtils.isEmpty(userId)) {
            WGImageLoader.displayImage(null, view, defaultHead);
        } else {
            WGServiceManager.getService(UserServiceProtocol.class).getUser(userId, new WGServiceCallback<UserServiceProtocol.User>() {
                @Override
                public void onResult(int code, final UserServiceProtocol.User user) {
                    // A null user yields an empty URL, which the image loader gets together with
                    // defaultHead.
                    final String avatarUrl = user == null ? "" : user.getAvatarUrl();
                    MainLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WGImageLoader.displayImage(avatarUrl, view, defaultHead);
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    WGImageLoader.displayImage(null, view, defaultHead);
                }
            });
        }
    }

    @BindingAdapter({"userId", "gameName"})
    public static void setUserGameTitle(final TextView view, String userId, final String gameName) {
        // An empty userId skips the lookup, so the view keeps whatever text it already had.
        if (!TextUtils.isEmpty(userId)) {
            WGServiceManager.getService(UserServiceProtocol.class).getUser(userId, new WGServiceCallback<UserServiceProtocol.User>() {
                @Override
                public void onResult(int code, final UserServiceProtocol.User user) {
                    final String avatarUrl = user == null ? "" : user.getAvatarUrl();
                    MainLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Example: nickname "A" and gameName "G" give "A的G结算"; a null user
                            // leaves the nickname part empty.
                            String str = String.format("%s的%s结算", user == null ? "" : user.getNickname(), gameName);
                            view.setText(str);
                        }
                    });
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }
}
