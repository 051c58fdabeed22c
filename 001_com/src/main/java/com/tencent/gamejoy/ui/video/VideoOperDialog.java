/*
 * Shows a popup anchored to a view with two checkable items, favourite and share. A tap on either
 * item reports it to a listener as an integer code, and then the popup closes. The layout is
 * inflated in onCreate. The two item views stay null until that runs, so setFavouriteText has no
 * effect before then.
 */
package com.tencent.gamejoy.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.gamejoy.R;

public class VideoOperDialog extends BetterPopupWindow implements View.OnClickListener {
    private LayoutInflater inflater;
    private CheckedTextView favouriteView;
    private CheckedTextView shareView;
    private OnItemClickListener itemClickListener = null;

    public VideoOperDialog(View anchor) {
        super(anchor);
        this.setOutsideTouchable(false);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate() {
        inflater = (LayoutInflater) anchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.layout_video_oper_dialog, null);
        favouriteView = (CheckedTextView)rootView.findViewById(R.id.video_oper_favourte);
        shareView = (CheckedTextView)rootView.findViewById(R.id.video_oper_share);
        
        favouriteView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        this.setContentView(rootView);
    }
    
    @Override
    public void onClick(View v) {
        // Favourite reports type 1 and share reports type 0. The popup dismisses itself after
        // either tap, even when no listener is set.
        switch (v.getId()) {
            case R.id.video_oper_favourte: {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onItemClick(1);
                }
                this.dismiss();
                break;
            }
            case R.id.video_oper_share: {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onItemClick(0);
                }
                this.dismiss();
                break;
            }
            default:
                break;
        }
        
    }

    /**
     * The listener can be null or replaced at any time, because onClick checks it again on every
     * tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setFavouriteText(String txt) {
        if (this.favouriteView != null) {
            this.favouriteView.setText(txt);
        }
    }

    /**
     * The type values match the click handling: 1 for favourite, 0 for share.
     */
    public interface OnItemClickListener {
        public void onItemClick(int type);
    }
}
