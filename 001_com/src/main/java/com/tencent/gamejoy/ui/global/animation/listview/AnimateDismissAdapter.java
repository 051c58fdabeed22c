/*
 * Adds nothing of its own and keeps the decorator's forwarding to its wrapped adapter.
 */
package com.tencent.gamejoy.ui.global.animation.listview;

public class AnimateDismissAdapter extends BaseAdapterDecorator {
}
