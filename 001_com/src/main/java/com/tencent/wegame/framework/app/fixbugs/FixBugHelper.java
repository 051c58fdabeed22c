/*
 * Uses reflection to clear framework references that keep finished screens reachable. One method
 * clears InputMethodManager fields that hold views of a given context. The other clears a support
 * Fragment's child fragment manager. Reflection failures are caught and printed, so either method
 * does nothing where the private fields are absent.
 */
package com.tencent.wegame.framework.app.fixbugs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class FixBugHelper {

    /**
     * Fix input method memory leak.
     *
     * @param destContext the destination context
     */
    public static void fixInputMethodMemoryLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Checked in this order. A null or non-View value is skipped. A view whose context is
        // destContext is set to null. The first view from any other context ends the loop, so
        // later fields are left untouched.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }

                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static void fixChildFragmentManagerLeak(Fragment fragment) {
        try {
            // Targets the support library Fragment class itself, so the field is found even when
            // the argument is a subclass.
            Field childFieldManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFieldManager.setAccessible(true);
            childFieldManager.set(fragment, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
