/*
 * Renders banner images in a list and turns a tap into an action plus a statistics report. getView
 * reuses the inflated row, sizes the image to the screen width while keeping the banner's aspect
 * ratio, and stores the banner's action on the image view. onClick reads that action back and
 * hands it to UIModule.handleAction.
 */
package com.tencent.gamejoy.ui.camp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

public class AdBannerAdapter extends SafeAdapter<BannerInfo> implements View.OnClickListener {
    private Activity activity;

    public AdBannerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        GameJoyAsyncImageView img = null;

        // The row's tag holds its image view, so recycled rows skip findViewById.
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.module_adbanner, null);
            img = (GameJoyAsyncImageView) view.findViewById(R.id.ad_img);
            view.setTag(img);
        } else {
            view = convertView;
            img = (GameJoyAsyncImageView) view.getTag();
        }

        BannerInfo info = getItem(position);
        if (info != null) {
            ViewGroup.LayoutParams lp = img.getLayoutParams();

            // A zero width would divide by zero, so the image then keeps its layout size. Example:
            // a screen width of 1080 and a 640x200 banner give a height of 1080*200/640 = 337
            // after integer division.
            if (info.width != 0) {
                lp.width = Tools.getScreenWidthAndHeight(activity)[0];
                lp.height = lp.width * info.height / info.width;
                img.setLayoutParams(lp);
            }

            img.setAsyncImageUrl(info.sPicUrl);
            img.setTag(info.sAction);
            img.setOnClickListener(this);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        Action action = (Action) v.getTag();
        if (action != null) {
            UIModule.handleAction(activity, action);
        }
        // Reported on every tap, even when there is no action; the cast needs the adapter's
        // activity to be a TActivity.
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) activity, 1, "", "200", "2");
    }

}
