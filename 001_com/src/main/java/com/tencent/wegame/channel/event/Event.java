/*
 * Empty marker event types; receiving either makes the homepage reload its role data.
 */
package com.tencent.wegame.channel.event;

public class Event {
    public static class UpdateRoleEvent {

    }

    public static class SwitchRoleEvent {

    }
}
