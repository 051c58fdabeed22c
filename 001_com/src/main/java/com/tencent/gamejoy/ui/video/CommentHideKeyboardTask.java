/*
 * Runnable that closes the soft keyboard attached to the comment activity's edit text, using the
 * window token of that edit text.
 */
package com.tencent.gamejoy.ui.video;

import android.view.inputmethod.InputMethodManager;

class CommentHideKeyboardTask implements Runnable
{
    final CommentActivity owner;

    CommentHideKeyboardTask(CommentActivity activity)
    {
        owner = activity;
    }

    /**
     * Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard that was opened with SHOW_FORCED
     * is left showing.
     */
    @Override
    public void run()
    {
        ((InputMethodManager) owner.getSystemService("input_method")).hideSoftInputFromWindow(owner.commentEditText
                .getWindowToken(), 2);
    }
}
