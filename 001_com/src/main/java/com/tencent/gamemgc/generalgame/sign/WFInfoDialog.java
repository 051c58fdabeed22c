/*
 * A dialog whose own layout holds a content area and one button. Callers hand it their content
 * through setContentView, which here only stores the view. onCreate then adds that view into the
 * content area and forwards button clicks, with the dialog and button, to an optional listener.
 */
package com.tencent.gamemgc.generalgame.sign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.CommonDialog;

public class WFInfoDialog extends CommonDialog {

    public interface OnButtonClickListener {
        void onClick(WFInfoDialog wfInfoDialog, Button btn);
    }

    Button button;
    OnButtonClickListener clickListener;


    private FrameLayout contentArea;
    private View contentView;

    public WFInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly because the overridden setContentView below would only
        // store the layout instead of installing it.
        super.setContentView(R.layout.mgc_wf_sign_result_dialog);

        contentArea = (FrameLayout) findViewById(R.id.content_area);

        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(WFInfoDialog.this, button);
                }
            }
        });

        applyWindowAttributes();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent and kept until onCreate adds it, so content must be set before
        // the dialog is created to appear.
        this.contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
    }

    @Override
    public void setContentView(View view) {
        this.contentView = view;
    }

    /**
     * Fails with a null pointer if no content view has been set.
     */
    public View findContentViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setClickListener(OnButtonClickListener listener) {
        this.clickListener = listener;
    }

    private void applyWindowAttributes() {
        if (contentView != null) {
            // The content fills the area's width and wraps its height.
            FrameLayout.LayoutParams contentViewParams = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            contentArea.addView(contentView, contentViewParams);
        }
    }

}
