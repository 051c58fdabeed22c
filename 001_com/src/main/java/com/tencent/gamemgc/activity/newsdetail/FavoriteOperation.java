/*
 * Toggles whether one item, fixed by type, key and source, is a favorite, through a
 * FavoriteManager. The click listener adds the item when it is not favorited and removes it
 * otherwise, and both calls hand over the one shared FavoriteCallback. That callback updates the
 * favorited and unfavorited flags, tells the optional listener, and shows a toast. The requesting
 * flag blocks clicks from the time a request is accepted until its add or remove result arrives.
 * Because favorited starts false, clicks add until checkFavorite gets a successful check result.
 */
package com.tencent.gamemgc.activity.newsdetail;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.component.app.BaseActivity;
import com.tencent.gamemgc.model.favmanager.FavoriteManager;

public class FavoriteOperation {
    FavoriteManager favoriteManager = new FavoriteManager();
    FavoriteCallback callback = new FavoriteCallback();
    /**
     * Starts false, so before a check result arrives the first click always tries to add.
     */
    Boolean favorited = false;
    Boolean unfavorited = false;
    /**
     * Set only when the manager accepts a request with a non-negative return, and cleared only by
     * the add and remove results. Check results leave it alone.
     */
    Boolean requesting = false;
    /**
     * Kept so that each new toast first cancels the one still showing.
     */
    Toast toast = null;

    IFavoriteOperationListener listener = null;
    private FavoriteClickListener clickListener = new FavoriteClickListener();
    private Activity activity;

    private Integer favoriteType;
    private String favoriteKey;
    private Integer favoriteSource;

    public FavoriteOperation(Activity activity, Integer type, String key, Integer source) {
        this.activity = activity;
        favoriteType = type;
        favoriteKey = key;
        favoriteSource = source;
    }

    public FavoriteClickListener getClickListener() {
        return clickListener;
    }

    public void setListener(IFavoriteOperationListener listener) {
        this.listener = listener;
    }

    public class FavoriteClickListener implements View.OnClickListener {
        FavoriteClickListener() {}

        @Override
        public void onClick(View v) {
            Integer add;
            // While an add or remove is in flight, further clicks are only logged. This prevents a
            // second request from racing the first.
            if (requesting) {
                Log.w("FavoriteOperation", "收藏按钮点击过快");
            } else {
                if (!favorited) {
                    add = favoriteManager.addToFavorite(favoriteType, favoriteKey, favoriteSource, callback);
                } else {
                    add = favoriteManager.removeFromFavorite(favoriteType, favoriteKey, favoriteSource, callback);
                }
                // A negative return means the manager refused the arguments. The requesting flag
                // stays false, so the user can click again at once.
                if (add < 0) {
                    showToast("收藏操作失败(无效参数)");
                } else {
                    requesting = true;
                }
            }
        }
    }

    public Boolean getUnfavorited() {
        return unfavorited;
    }

    private void showToast(String out) {
        Log.d("FavoriteOperation", "显示Toast");
        // The previous toast is cancelled even when the new one will not be shown.
        if (toast != null) {
            toast.cancel();
        }

        // A toast is shown only while the activity is resumed, so results that arrive after the
        // user leaves the screen stay silent.
        if (!isActivityActive()) {
            Log.w("FavoriteOperation", "Activity处于非活动状态");
            return;
        }

        toast = Toast.makeText(activity, out, Toast.LENGTH_SHORT);

        if (toast != null) {
            toast.show();
        }
    }

    public void checkFavorite() {
        favoriteManager.checkFavorite(favoriteType, favoriteKey, favoriteSource, callback);
    }

    class FavoriteCallback implements FavoriteManager.OnFavoriteManager {
        @Override
        public void onAddResult(Integer result, Integer error) {
            Log.d("FavoriteOperation", String.format("onAddFavResult, Result:%d, Error:%d", result, error));

            // State changes only on ADD_SUCCESS. A failure or any other code keeps the current
            // state and shows the error value in the toast.
            if (result.equals(FavoriteManager.ADD_SUCCESS)) {
                unfavorited = false;
                favorited = true;
                notifyListener();
                showToast("收藏成功");
            } else if (result.equals(FavoriteManager.ADD_FAILED)) {
                showToast("收藏失败" + String.format("(%d)", error));
            } else {
                showToast("收藏出错" + String.format("(%d)", error));
            }

            // Cleared after every outcome, so the next click can send a new request.
            requesting = false;
        }

        @Override
        public void onRemoveResult(Integer result, Integer error) {
            Log.d("FavoriteOperation", String.format("onRevFavResult, Result:%d, Error:%d", result, error));

            if (result.equals(FavoriteManager.REMOVE_SUCCESS)) {
                unfavorited = true;
                favorited = false;
                notifyListener();
                showToast("取消收藏");
            } else if (result.equals(FavoriteManager.REMOVE_FAILED)) {
                showToast("取消收藏失败" + String.format("(%d)", error));
            } else {
                showToast("取消收藏出错" + String.format("(%d)", error));
            }

            requesting = false;
        }

        @Override
        public void onCheckResult(Integer result, Integer error) {
            Log.d("FavoriteOperation", String.format("onCheckFavResult, Result:%d, Error:%d", result, error));
            // A check shows no toast and does not touch requesting. A failed check leaves
            // favorited as it was.
            if (result.equals(FavoriteManager.CHECK_SUCCESS)) {
                // on a successful check the second value tells whether the item is favorited
                favorited = FavoriteManager.FAVORITE_EXISTS.equals(error);
                notifyListener();
            }
        }
    }

    /**
     * The listener gets only the favorited flag. Callers read the removal state through
     * getUnfavorited.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onFavoriteStateChanged(favorited);
        }
    }

    private Boolean isActivityActive() {
        // Any activity that is not a BaseActivity counts as inactive, so it never shows toasts.
        return activity instanceof BaseActivity ? ((BaseActivity) activity).isActivityResumed() : false;
    }

    public interface IFavoriteOperationListener {
        void onFavoriteStateChanged(boolean favorited);
    }
}
