/*
 * Runnable that shows a fragment's reusable notify toast with the given text and gravity.
 */
package com.tencent.component.app;

import android.widget.Toast;

class FragmentToastTask implements Runnable {
    final BaseFragment fragment;

    final String text;

    final int gravity;

    FragmentToastTask(BaseFragment fragment, String text, int gravity) {
        this.fragment = fragment;
        this.text = text;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        Toast toast = fragment.obtainNotifyToast();
        toast.setText(text);
        // Keeps the toast's current offsets and changes only the gravity.
        toast.setGravity(gravity, toast.getXOffset(), toast.getYOffset());
        toast.show();
    }
}
