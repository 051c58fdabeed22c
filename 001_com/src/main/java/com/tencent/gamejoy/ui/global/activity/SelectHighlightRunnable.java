/*
 * Runs on the crop activity's handler after CropHighlightRunnable. It adds the centred highlight
 * and redraws the image view, and when that highlight is the only one, it becomes the activity's
 * current highlight and is selected.
 */
package com.tencent.gamejoy.ui.global.activity;


class SelectHighlightRunnable implements Runnable {

    SelectHighlightRunnable(CropHighlightRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {

        parent.addHighlightView();

        parent.activity.imageView.invalidate();

        if (parent.activity.imageView.highlightViews.size() == 1) {
            parent.activity.highlightView = parent.activity.imageView.highlightViews.get(0);
            parent.activity.highlightView.setSelected(true);
        }
    }
    
    private final CropHighlightRunnable parent;
}
