/*
 * Popup for choosing the video sort order, latest or hottest. onCreate inflates the layout and
 * loads the check icon. restoreSort then reads the saved "video_sort" value into the public
 * sortType field and puts the icon on the matching row. A tap moves the icon, saves 1 for latest
 * or 0 for hottest, passes the same value to the listener, and dismisses the popup.
 */
package com.tencent.gamejoy.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.gamejoy.R;

public class VideoSortDialog extends BetterPopupWindow implements View.OnClickListener
{
    private LayoutInflater inflater;
    private CheckedTextView latestView;
    private CheckedTextView hottestView;
    private OnItemClickListener clickListener;
    private Drawable selectedIcon;
    private SharedPreferences prefs;
    /**
     * Assigned only in restoreSort. Taps change the stored value but not this field, so it holds
     * what was read at the last onCreate.
     */
    public int sortType;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate()
    {
        inflater = (LayoutInflater) anchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.layout_video_sort_dialog, null);
        latestView = (CheckedTextView) rootView.findViewById(R.id.video_sort_latest);
        hottestView = (CheckedTextView) rootView.findViewById(R.id.video_sort_hotest);

        // The icon is loaded once and reused when the content is created again.
        if (selectedIcon == null)
        {
            selectedIcon = anchor.getContext().getResources().getDrawable(R.drawable.chatplug_gang_select_ic);
        }
        latestView.setOnClickListener(this);
        hottestView.setOnClickListener(this);

        this.setContentView(rootView);
        restoreSort();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.video_sort_latest:
            {
                selectLatest();
                if (prefs != null)
                {
                    // commit writes the value synchronously. Here 1 means latest, matching the
                    // code passed to the listener.
                    prefs.edit().putInt("video_sort", 1).commit();
                }
                if (this.clickListener != null) this.clickListener.onItemClick(1);
                this.dismiss();
                break;
            }
            case R.id.video_sort_hotest:
            {
                selectHottest();
                if (prefs != null)
                {
                    prefs.edit().putInt("video_sort", 0).commit();
                }
                if (this.clickListener != null) this.clickListener.onItemClick(0);
                this.dismiss();
                break;
            }
            default:
                break;
        }

    }

    private void restoreSort()
    {
        if (prefs == null)
        {
            prefs = PreferenceUtil.getPreferences(anchor.getContext());
        }
        // Defaults to 0 when nothing is saved, so hottest is marked the first time. Any value
        // other than 0 marks latest.
        sortType = prefs.getInt("video_sort", 0);
        if (sortType == 0)
        {
            selectHottest();
        }
        else
        {
            selectLatest();
        }
    }

    private void selectLatest()
    {
        // Each select method puts the icon on one row's right side and clears the other row, so
        // only one row is marked at a time.
        latestView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedIcon, null);
        hottestView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void selectHottest()
    {
        latestView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        hottestView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedIcon, null);
    }

    /**
     * Protected, so only subclasses or classes in this package can create one.
     */
    protected VideoSortDialog()
    {
        super(null);
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.clickListener = listener;
    }

    public interface OnItemClickListener
    {
        public void onItemClick(int type);
    }
}
