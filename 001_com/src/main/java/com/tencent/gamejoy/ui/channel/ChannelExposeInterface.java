/*
 * Empty interface that ChannelExposeFactory implements; it declares no methods.
 */
package com.tencent.gamejoy.ui.channel;

public interface ChannelExposeInterface {

}
