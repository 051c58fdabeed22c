/*
 * Reacts to the avatar image finishing loading. It marks the avatar ready on the activity,
 * switches the avatar icon to the "on" drawable when the icon exists, and asks the activity to
 * re-evaluate through onInviteDismissed. Start, failure and progress events are ignored.
 */
package com.tencent.gamejoy.ui.login;

import com.tencent.component.ui.widget.image.AsyncImageable;
import com.tencent.gamejoy.R;

class AvatarImageListener implements AsyncImageable.AsyncImageListener {
    final AccountSetupActivity activity;

    AvatarImageListener(AccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
     public void onImageStarted(AsyncImageable imageable) {
    }

    @Override
     public void onImageFailed(AsyncImageable imageable) {
    }

    @Override
     public void onImageProgress(AsyncImageable imageable, float progress) {
    }

    @Override
     public void onImageLoaded(AsyncImageable imageable) {
        activity.avatarReady = true;
        if (activity.avatarIcon != null) {
            activity.avatarIcon.setImageResource(R.drawable.touxiang_on);
        }
        activity.onInviteDismissed();
    }
}
