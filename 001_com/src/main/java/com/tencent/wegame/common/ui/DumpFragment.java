/*
 * Placeholder fragment whose whole view is a TextView built in code with red 20sp text; no layout
 * is inflated and the container is not used.
 */
package com.tencent.wegame.common.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.dslist.core.DSFragment;

/**
 * 占位Fragment
 */
public class DumpFragment extends DSFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.RED);
        textView.setTextSize(20);
        textView.setText("占位Framgent");
        return textView;
    }
}
