/*
 * Hosts MultiImageSelectorFragment as a full-screen image picker. The static launch overloads
 * build an intent through createIntent and start it for a result, either from an Activity or from
 * a Fragment. onCreate reads each picker option from the intent, falling back to its own defaults,
 * and copies them into the fragment's arguments. It adds the fragment to content_frame only on
 * first creation.
 */
package com.tencent.gamejoy.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;

import java.io.Serializable;
import java.util.Set;

@NavigationBar(title = "选择图片")
public class MultiImageSelectorActivity extends WGActivity {

    public static void launch(Activity activity, int requestCode) {
        // Passing a null extra leaves only the defaults that createIntent writes.
        launch(activity, requestCode, null);
    }

    public static void launch(Activity activity, int requestCode, Bundle extra) {
        // A null activity launches nothing and reports no error.
        if (activity != null) {
            Intent intent = createIntent(activity, extra);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void launch(Fragment fragment, int requestCode) {
        launch(fragment, requestCode, null);
    }

    public static void launch(Fragment fragment, int requestCode, Bundle extra) {
        // A detached fragment has a null getActivity(), so the launch is skipped. Starting through
        // the fragment delivers the result to that fragment's onActivityResult.
        if (fragment != null && fragment.getActivity() != null) {
            Intent intent = createIntent(fragment.getActivity(), extra);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    // Builds the picker intent with direct-select defaults; entries of extra override them.
    private static Intent createIntent(Activity activity, Bundle extra) {
        Intent result = new Intent(activity, MultiImageSelectorActivity.class);
        // These defaults differ from the fallbacks in onCreate: select mode 0 vs 1, camera false
        // vs true, preview false vs true, direct select true vs false. An intent built without
        // createIntent therefore gets the onCreate values.
        result.putExtra("EXTRA_SELECT_MODE", 0);
        result.putExtra("EXTRA_SHOW_CAMERA", false);//do not show camera
        result.putExtra("EXTRA_SHOW_PREVIEW", false);
        result.putExtra("EXTRA_IS_DIRECT_SELECT_MODE", true);

        if (extra != null) {
            Set<String> keys = extra.keySet();
            if (keys != null) {
                for (String key : keys) {
                    Object value = extra.get(key);
                    // Null values are skipped, so the default already written for that key stays.
                    if (value != null) {
                        // A String matches CharSequence before Serializable. A Long, such as a max
                        // picture size, falls to the Serializable branch. Values matching no
                        // branch are dropped.
                        if (value instanceof Integer) {
                            result.putExtra(key, ((Integer)value).intValue());
                        } else if (value instanceof Boolean) {
                            result.putExtra(key, ((Boolean)value).booleanValue());
                        } else if (value instanceof CharSequence) {
                            result.putExtra(key, ((CharSequence)value));
                        } else if (value instanceof Serializable) {
                            result.putExtra(key, ((Serializable)value));
                        } else if (value instanceof Parcelable) {
                            result.putExtra(key, ((Parcelable)value));
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected int getLayoutId() {
        // onCreate adds the fragment into R.id.content_frame, so this layout must contain that id.
        return R.layout.activity_photopicker_content;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        addRightBarButton("完成");

        Intent intent = getIntent();
        // Each fallback applies only when the intent lacks the key.
        int choiceMode = intent.getIntExtra("EXTRA_SELECT_MODE", 1);
        int maxSelectNum = intent.getIntExtra("EXTRA_SELECT_COUNT", 9);
        boolean isShow = intent.getBooleanExtra("EXTRA_SHOW_CAMERA", true);
        int columnNum = intent.getIntExtra("EXTRA_GRIDVIEW_COLUMN", 3);
        int singleCategory = intent.getIntExtra("EXTRA_SINGLE_CATEGORY", 0);
        String categoryPath = intent.getStringExtra("EXTRA_CATEGORY_PATH");
        boolean isShowTime = intent.getBooleanExtra("EXTRA_SHOW_TIME", false);
        boolean isShowPreview = intent.getBooleanExtra("EXTRA_SHOW_PREVIEW", true);
        boolean isDirectSelectMode = intent.getBooleanExtra("EXTRA_IS_DIRECT_SELECT_MODE", false);
        boolean isGif = intent.getBooleanExtra("EXTRA_GIF", false);
        long maxPicSize = intent.getLongExtra("EXTRA_MAX_PIC_SIZE", 0);

        // A new fragment is built on every call. After recreation it is neither given arguments
        // nor added, so the fragment manager's restored instance is the one shown.
        MultiImageSelectorFragment multiPhotoSelectFragment = new MultiImageSelectorFragment();

        if (null == savedInstance) {
            Bundle args = new Bundle();
            args.putInt("EXTRA_SELECT_MODE", choiceMode);
            args.putInt("EXTRA_SELECT_COUNT", maxSelectNum);
            args.putBoolean("EXTRA_SHOW_CAMERA", isShow);
            args.putInt("EXTRA_GRIDVIEW_COLUMN", columnNum);
            args.putInt("EXTRA_SINGLE_CATEGORY", singleCategory);
            args.putString("EXTRA_CATEGORY_PATH", categoryPath);
            args.putBoolean("EXTRA_SHOW_TIME", isShowTime);
            args.putBoolean("EXTRA_SHOW_PREVIEW", isShowPreview);
            args.putBoolean("EXTRA_IS_DIRECT_SELECT_MODE", isDirectSelectMode);
            args.putBoolean("EXTRA_GIF", isGif);
            args.putLong("EXTRA_MAX_PIC_SIZE", maxPicSize);
            multiPhotoSelectFragment.setArguments(args);
        }

        // Without this guard, recreation would stack a second fragment over the restored one.
        if (null == savedInstance) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, multiPhotoSelectFragment).commitAllowingStateLoss();
        }
    }
}
