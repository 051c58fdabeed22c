/*
 * Adds nothing to BaseAdapter; subclasses implement all adapter methods themselves.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.widget.BaseAdapter;

public abstract class NormalGridAdapter extends BaseAdapter {


 
}
