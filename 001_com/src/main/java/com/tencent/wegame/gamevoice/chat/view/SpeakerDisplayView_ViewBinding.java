/*
 * Assigns SpeakerDisplayView's five MicDescView fields from the views R.id.speaker_1 to
 * R.id.speaker_5 in the given root. On unbind it sets all five fields and the target back to null.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.components.MicDescView;

public class SpeakerDisplayView_ViewBinding<T extends SpeakerDisplayView> implements Unbinder {
    protected T target;

    @UiThread
    public SpeakerDisplayView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or is not a MicDescView, so the layout must
        // contain all five views before construction succeeds.
        target.mSpeaker1 = Utils.findRequiredViewAsType(source, R.id.speaker_1, "field 'mSpeaker1'", MicDescView.class);
        target.mSpeaker2 = Utils.findRequiredViewAsType(source, R.id.speaker_2, "field 'mSpeaker2'", MicDescView.class);
        target.mSpeaker3 = Utils.findRequiredViewAsType(source, R.id.speaker_3, "field 'mSpeaker3'", MicDescView.class);
        target.mSpeaker4 = Utils.findRequiredViewAsType(source, R.id.speaker_4, "field 'mSpeaker4'", MicDescView.class);
        target.mSpeaker5 = Utils.findRequiredViewAsType(source, R.id.speaker_5, "field 'mSpeaker5'", MicDescView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here, because the first one sets target to null after clearing
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSpeaker1 = null;
        target.mSpeaker2 = null;
        target.mSpeaker3 = null;
        target.mSpeaker4 = null;
        target.mSpeaker5 = null;

        this.target = null;
    }
}
