/*
 * Event carrying the newly bound phone number, posted on the event bus after a successful bind.
 */
package com.tencent.wegame.hall.user;

public class BindPhoneEvent {

    public BindPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    String phoneNum;
}
