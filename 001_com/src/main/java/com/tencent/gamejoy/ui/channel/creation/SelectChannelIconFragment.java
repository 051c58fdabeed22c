/*
 * Dialog offering channel icons in a grid, plus buttons to take a photo or pick one from the
 * gallery. show() puts the cached icons for the game (or the generic icons when gameId <= 0) into
 * the grid, requests fresh ones and displays the dialog; an icon list with code 28002 replaces the
 * grid data. Grid position 0 is a fixed default tile that reports null, and later positions report
 * the icon at position - 1. Camera (request 101) and gallery (request 100) pictures are sent to
 * PhotoCropActivity, and a result with request code 3 becomes a new ChannelIcon holding the
 * cropped path. Each selection is reported to the listener and closes the dialog.
 */
package com.tencent.gamejoy.ui.channel.creation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tencent.component.cache.CacheManager;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.CreateChannelManager;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.channel.ChannelIcon;
import com.tencent.gamejoy.ui.global.activity.PhotoCropActivity;
import com.tencent.gamejoy.ui.picpicker.LocalPicPickerActivity;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamejoy.ui.global.widget.PreventFastDoubleClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SelectChannelIconFragment extends DialogFragment implements BaseModuleManager.ManagerCallback {

    private SelectChannleIconListener iconListener;

    private CreateChannelManager channelManager = new CreateChannelManager();

    View cameraButton;

    private View galleryButton;

    /**
     * Kept from launching the camera until its result, because the camera writes into the file
     * given as EXTRA_OUTPUT and the path is needed for cropping.
     */
    private String cameraImagePath;

    private int cameraRequestCode = 101;

    private View contentView;

    public interface SelectChannleIconListener {
        void onIconSelected(ChannelIcon icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once. When the dialog is shown again, the same view is
        // taken from its old parent and returned, and the new dialog window is configured.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.layout_select_channel_icon, null);

            cameraButton = contentView.findViewById(R.id.btn_camera);
            galleryButton = contentView.findViewById(R.id.btn_local_gallery);

            cameraButton.setOnClickListener(clickListener);
            galleryButton.setOnClickListener(clickListener);

            GridView iconGridView = (GridView) contentView.findViewById(R.id.icon_gridview);
            iconGridView.setAdapter(iconAdapter);
            iconGridView.setOnItemClickListener(itemClickListener);
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Runs on every show, since each show creates a new dialog window even when the content
        // view is reused.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return contentView;
    }

    /**
     * Shifts the icon list by one to make room for the default tile: getCount is icons + 1, and
     * getItem(p) is icon p - 1. With 3 icons the grid has 4 cells, and cell 2 shows icons[1].
     */
    SafeAdapter<ChannelIcon> iconAdapter = new SafeAdapter<ChannelIcon>() {

        @Override
        public int getCount() {
            return super.getCount() + 1;
        }

        @Override
        public ChannelIcon getItem(int position) {
            return super.getItem(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChannelIconImageView imageView = null;
            if (convertView != null) {
                imageView = (ChannelIconImageView) convertView;
            }
            else {
                imageView = new ChannelIconImageView(getActivity());
            }
            // Position 0 never calls getItem, which would read index -1.
            if (position == 0) {
                imageView.setExtImage(R.drawable.skin_channel_default_pic);
            }else {
                ChannelIcon channelIcon = getItem(position);
                imageView.setAsyncImageUrl(channelIcon.iconUrl);
            }
            return imageView;
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The default tile sends null instead of an icon.
            if (position == 0) {
                notifyIconSelected(null);
            }
            else {
                ChannelIcon icon = iconAdapter.getItem(position);
                notifyIconSelected(icon);
            }
        }
    };

    /**
     * The listener is stored before the dialog shows, so every selection can reach it. A gameId of
     * 0 or less uses the generic icon set.
     */
    public void show(FragmentManager fragmentManager, long gameId, SelectChannleIconListener listener) {
        iconListener = listener;
        List<ChannelIcon> icons = null;
        if (gameId <= 0) {
            icons = channelManager.getChannelIcons();
            channelManager.requestChannelIcons(this);
        } else {
            icons = channelManager.getGameIcons(gameId);
            channelManager.requestGameIcons(gameId, this);
        }
        // The cache, possibly empty, is shown at once; onSuccess replaces it when the request
        // returns.
        iconAdapter.setDatas(icons);
        show(fragmentManager, "__select_channel_icon_dialog___");
    }

    private PreventFastDoubleClickListener clickListener = new PreventFastDoubleClickListener() {

        public void onSingleClick(View v) {
            if (v == cameraButton) {
                openCamera();
            } else if (v == galleryButton) {
                openGallery();
            }
        }
    };

    private void cropIcon(String filePath) {
        // The screen width is passed for both crop dimensions; the other arguments are passed as
        // they stand.
        int screenWidth = Tools.getScreenWidthAndHeight(getActivity())[0];
        PhotoCropActivity.startForResult(this, filePath, screenWidth, screenWidth,
                1, 320, 320, 1, 0);
    }

    final void openCamera() {
        // A random UUID name gives each capture its own cache file; a null file means none could
        // be created, and a toast is shown instead.
        final File cameraImageFile = CacheManager.getFileCache(getActivity()).createFile(UUID.randomUUID().toString(), true);
        if (cameraImageFile != null) {
            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraImagePath = cameraImageFile.getPath();
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
            startActivityForResult(intent1, cameraRequestCode);
        }
        else
            UITools.showToast("请插入SD卡");
    }

    private void openGallery() {
        Intent intent = new Intent(getActivity(), LocalPicPickerActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The camera result needs no intent data, since the picture is at the path stored before
        // launch.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            cropIcon(cameraImagePath);
        }
        else if (requestCode == 3
                && resultCode == Activity.RESULT_OK) {
            // The cropped file's path comes from the CROP_IMAGE_URL extra.
            String croppedPath = data.getStringExtra("CROP_IMAGE_URL");
            applyIconUrl(croppedPath);
        }
        else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Only the first picked picture is cropped; an empty or missing list does nothing.
            final ArrayList<String> localImageUrls = data.getStringArrayListExtra("picture_array");
            if (localImageUrls != null && !localImageUrls.isEmpty()) {
                cropIcon(localImageUrls.get(0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void applyIconUrl(String croppedPath) {
        ChannelIcon icon = new ChannelIcon();
        icon.iconUrl = croppedPath;
        notifyIconSelected(icon);
    }

    /**
     * The listener is optional, but the dialog closes either way.
     */
    private void notifyIconSelected(ChannelIcon icon) {
        if (iconListener != null) {
            iconListener.onIconSelected(icon);
        }
        dismiss();
    }

    @Override
    public void onStart3() {
    }

    /**
     * True when the host activity is gone or finishing, or this fragment is being removed or is
     * detached; the request callbacks then skip all UI work.
     */
    private boolean isActivityGone() {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isRemoving() || isDetached()) {
            return true;
        }
        return false;
    }
    @Override
    public void onSuccess(int resumeCode, Object data, BaseModuleManager.Datas params) {
        if (isActivityGone()) {
            return;
        }
        if (resumeCode == 28002) {
            @SuppressWarnings("unchecked")
            List<ChannelIcon> icons = (List<ChannelIcon>) data;
            // Replaces the grid data; the default tile stays at position 0 because of the
            // adapter's offset.
            iconAdapter.setDatas(icons);
        }
    }

    @Override
    public void onFailure(int resumeCode, int errCode, String msg, BaseModuleManager.Datas data) {
        if (isActivityGone()) {
            return;
        }
        UITools.showToast(msg);
    }
}
