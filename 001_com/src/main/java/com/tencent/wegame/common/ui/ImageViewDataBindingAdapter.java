/*
 * Empty class with no members or behavior.
 */
package com.tencent.wegame.common.ui;

public class ImageViewDataBindingAdapter {
}
