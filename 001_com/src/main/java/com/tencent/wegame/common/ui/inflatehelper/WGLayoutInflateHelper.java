package com.tencent.wegame.common.ui.inflatehelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list item layout only when the recycled view does not already carry a helper.
 */
public class WGLayoutInflateHelper {

    public static WGBindViewHelper inflateIfNeeded(Context context, int layoutId, View convertView, ViewGroup parent) {
        if (convertView != null && convertView.getTag(layoutId) instanceof WGBindViewHelper) {
            return (WGBindViewHelper) convertView.getTag(layoutId);
        }
        View rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        WGBindViewHelper helper = new WGBindViewHelper(rootView);
        rootView.setTag(layoutId, helper);
        return helper;
    }
}
