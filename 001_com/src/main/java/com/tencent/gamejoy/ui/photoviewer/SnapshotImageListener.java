package com.tencent.gamejoy.ui.photoviewer;

import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageable;

/**
 * Shows one page's load: the progress view goes when the image has come (or failed); a failed
 * image leaves the error text in its place. The views are null for an index with no page.
 */
class SnapshotImageListener implements AsyncImageable.AsyncImageListener {

    final ShowSnapshotActivity activity;
    final TextView errorText;
    final View progress;
    final View picture;

    SnapshotImageListener(ShowSnapshotActivity activity, TextView errorText, View progress, View picture) {
        this.activity = activity;
        this.errorText = errorText;
        this.progress = progress;
        this.picture = picture;
    }

    @Override
    public void onImageStarted(AsyncImageable imageable) {
    }

    @Override
    public void onImageProgress(AsyncImageable imageable, float progress) {
    }

    @Override
    public void onImageLoaded(AsyncImageable imageable) {
        if (progress != null) progress.setVisibility(View.GONE);
        if (picture != null) picture.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageFailed(AsyncImageable imageable) {
        if (progress != null) progress.setVisibility(View.GONE);
        if (errorText != null) errorText.setVisibility(View.VISIBLE);
    }
}
