/*
 * Holds VoiceRecordEvent, an Event subclass that carries the Context and int value passed to its
 * constructor.
 */
package com.tencent.wegame.event;

import android.content.Context;

import com.tencent.wgroom.Event;

public class CommonEvent {

    public static class VoiceRecordEvent extends Event {
        public int value = 0;
        public Context context;
        public VoiceRecordEvent(Context context, int value) {
            this.context = context;
            this.value = value;
        }
    }
}
