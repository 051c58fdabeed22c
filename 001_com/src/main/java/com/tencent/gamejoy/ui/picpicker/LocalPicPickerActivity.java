/*
 * Lets the user pick local images from a grid grouped by directory: several up to an optional
 * limit, or a single one that is returned at once or sent to a crop screen first. onCreate reads
 * the launch extras and builds the views, and onResume starts loading only once. The "picpicker"
 * event handled in onNotify then fills the shared pictures and dirEntries lists and hands them to
 * the grid and directory adapters. Grid taps go through PicGridAdapter.onClick into selectPicture,
 * which toggles a selection, opens the camera, crops or finishes, while the preview, camera and
 * crop screens report back through onActivityResult. Every path that returns pictures ends in
 * returnResult, and the string "#@ALL" marks both the camera cell in the grid and the all-pictures
 * entry in the directory list.
 */
package com.tencent.gamejoy.ui.picpicker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.app.PermissionComp;
import com.tencent.component.app.PermissionComp.OnPermissionResponse;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.picpicker.PicPickerManager;
import com.tencent.gamejoy.business.picpicker.Picture;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.util.ResManager;
import com.tencent.gamejoy.ui.global.activity.PhotoCropActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;
import com.tencent.gamemgc.activity.topic.PreviewImageActivity;

import java.io.File;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

/**
 * Acts as click listener for the title bar, directory button, backdrop and preview button, as item
 * listener for the directory list, and as the EventCenter observer that receives the loaded
 * pictures.
 */
public class LocalPicPickerActivity extends TActivity implements OnClickListener, OnItemClickListener, Observer
{
    public static final String TAG = LocalPicPickerActivity.class.getSimpleName();

    /**
     * True when several pictures may be picked; when false a tap on a picture finishes at once,
     * returning it or cropping it first depending on launchMode.
     */
    private boolean isMulti = false;

    /**
     * Decides what a finished pick does: LAUNCH_MODE_MULTI returns the paths, LAUNCH_MODE_CROP_ONE
     * routes a single picture through PhotoCropActivity first.
     */
    private int launchMode = LAUNCH_MODE_MULTI;

    private static final int LAUNCH_MODE_MULTI = 1;

    private static final int LAUNCH_MODE_CROP_ONE = 2;

    /**
     * Request code for PreviewImageActivity; onActivityResult acts on it only when the preview
     * answers with result code 1.
     */
    private static final int REQUEST_PREVIEW = 102;

    private static final String KEY_MULTI = "multi";

    private static final String KEY_LAUNCH_MODE = "launch_mode";

    /**
     * The KEY_MULTI_* and KEY_CAMERA_NEED_HIDE extras are written by buildIntent and read back
     * once in onCreate.
     */
    private static final String KEY_MULTI_HAVE_CHOSEN = "multi_have_chosen";

    private static final String KEY_MULTI_MAX_PIC_NUM = "multi_max_pic_num";

    private static final String KEY_MULTI_CAMERA_PIC_NUM = "multi_camera_pic_num";

    private static final String KEY_CAMERA_NEED_HIDE = "camera_need_hide";

    /**
     * Result extras: the picked paths as a string list, and the source flag that is either 0 or
     * PICTURE_FROM_CAMERA.
     */
    private static final String KEY_PICTURE_ARRAY = "picture_array";

    private static final String KEY_PICTURE_FROM = "picture_from";

    /**
     * Saved-state key under which tempCapturePath outlives recreation of the activity.
     */
    private static final String KEY_TEMP_CAPTURE_PATH = "temp_capture_path";

    /**
     * Source flag sent only for a fresh camera shot in multi launch mode; grid picks, preview
     * results and crop results all send 0.
     */
    private static final int PICTURE_FROM_CAMERA = 0x01;

    private static final int REQUEST_CAPTURE = 0x65;

    /**
     * Paths chosen before launch, possibly null; setPictures prechecks matching cells from it and
     * the camera-cell limit check counts its size.
     */
    private ArrayList<String> haveChosen = null;

    private ListView dirListView;

    private DirListAdapter dirAdapter;

    PicGridAdapter gridAdapter;

    private GridView picGrid;

    private ViewGroup changeDirLayout;

    private ViewGroup dirListLayout;

    private Button changeDirButton;

    private Button previewButton;

    private List<Picture> pictures = new ArrayList<Picture>();

    /**
     * Replaced in onNotify after dirAdapter was first bound to the empty list, which is why
     * setDirListVisible rebinds it each time the list opens.
     */
    private List<Entry<String, List<Picture>>> dirEntries = new ArrayList<Entry<String, List<Picture>>>();

    /**
     * Written by the grid's scroll listener; while true, getView starts no thumbnail loads.
     */
    boolean isScrolling = false;

    private int selectedDirIndex = 0;

    /**
     * File the camera app is told to write into; it is saved in onSaveInstanceState because the
     * activity can be recreated while the camera app is in front.
     */
    private String tempCapturePath = null;

    /**
     * Upper bound on picks, counting cameraPicNum too; 0 or less hides the grid check boxes, drops
     * the counter from the confirm label and turns off the limit checks.
     */
    private int maxPicNum = 0;

    /**
     * Pictures already counted against maxPicNum before launch; added to the grid selection in the
     * limit check and in the confirm label.
     */
    private int cameraPicNum = 0;

    /**
     * Snapshot of every grid path in grid order, the camera cell included, taken just before a
     * preview opens; onActivityResult maps preview paths back to grid positions through it.
     */
    private ArrayList<String> allPicPaths;

    /**
     * Snapshot of the selected paths taken at the same moment, used to clear the earlier selection
     * when the preview answers.
     */
    private ArrayList<String> chosenPicPaths;

    /**
     * True leaves out the camera cell, which changes what grid position 0 holds and how many
     * entries DirListAdapter skips.
     */
    private boolean cameraNeedHide = false;

    /**
     * Keeps loadPictures to one run per instance although onResume runs on every return to the
     * activity.
     */
    private boolean loaded = false;

    @Override
    public void receive(Event o)
    {
        onNotify(o);
    }

    public static final void launch(Activity activity, boolean isMulti, ArrayList<String> haveChosen, int maxPicNum,
            int cameraPicNum, boolean cameraNeedHide)
    {
        // All launch variants use request code 100, so the caller sees the same code for multi and
        // crop launches and tells them apart only by its own state.
        activity.startActivityForResult(
                buildIntent(activity, isMulti, haveChosen, maxPicNum, cameraPicNum, cameraNeedHide),
                100);
    }

    public static final void launch(Activity activity, boolean isMulti, ArrayList<String> haveChosen, int maxPicNum,
            int cameraPicNum)
    {
        // This overload always shows the camera cell.
        launch(activity, isMulti, haveChosen, maxPicNum, cameraPicNum, false);
    }

    private static Intent buildIntent(Context context, boolean isMulti, ArrayList<String> haveChosen, int maxPicNum,
            int cameraPicNum, boolean cameraNeedHide)
    {
        // buildIntent always asks for LAUNCH_MODE_MULTI; only launchSingle asks for cropping.
        Intent i = new Intent(context, LocalPicPickerActivity.class);
        i.putExtra(KEY_MULTI, isMulti);
        i.putExtra(KEY_LAUNCH_MODE, LAUNCH_MODE_MULTI);
        i.putStringArrayListExtra(KEY_MULTI_HAVE_CHOSEN, haveChosen);
        i.putExtra(KEY_MULTI_MAX_PIC_NUM, maxPicNum);
        i.putExtra(KEY_MULTI_CAMERA_PIC_NUM, cameraPicNum);
        i.putExtra(KEY_CAMERA_NEED_HIDE, cameraNeedHide);

        return i;
    }

    public static final void launch(Fragment activity, boolean isMulti, ArrayList<String> haveChosen, int maxPicNum,
            int cameraPicNum, boolean cameraNeedHide)
    {
        // A null fragment is ignored; the intent is built with its host activity as context.
        if (activity != null)
        {
            activity.startActivityForResult(
                    buildIntent(activity.getActivity(), isMulti, haveChosen, maxPicNum, cameraPicNum, cameraNeedHide),
                    100);
        }
    }

    public static final void launchSingle(Activity activity)
    {
        // No haveChosen or limit is set, so onCreate reads maxPicNum 0: check boxes stay hidden
        // and, with isMulti false, a tap on a picture goes straight to cropping.
        Intent i = new Intent(activity, LocalPicPickerActivity.class);
        i.putExtra(KEY_MULTI, false);
        i.putExtra(KEY_LAUNCH_MODE, LAUNCH_MODE_CROP_ONE);
        activity.startActivityForResult(i, 100);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to single pick, multi launch mode, no earlier picks, no limit
        // and a visible camera cell.
        isMulti = getIntent().getBooleanExtra(KEY_MULTI, false);

        launchMode = getIntent().getIntExtra(KEY_LAUNCH_MODE, LAUNCH_MODE_MULTI);

        haveChosen = getIntent().getStringArrayListExtra(KEY_MULTI_HAVE_CHOSEN);
        maxPicNum = getIntent().getIntExtra(KEY_MULTI_MAX_PIC_NUM, 0);
        cameraPicNum = getIntent().getIntExtra(KEY_MULTI_CAMERA_PIC_NUM, 0);

        cameraNeedHide = getIntent().getBooleanExtra(KEY_CAMERA_NEED_HIDE, false);
        // Only the pending camera path is restored; the grid and its selection are rebuilt from
        // the event and haveChosen, since loaded starts false again in a new instance.
        if (savedInstanceState != null)
        {
            tempCapturePath = savedInstanceState.getString(KEY_TEMP_CAPTURE_PATH);
        }
        allPicPaths = new ArrayList<String>();
        chosenPicPaths = new ArrayList<String>();
        setContentView(R.layout.local_picpicker_activity);
        setTitleRes(R.string.pic_picker_titie);
        getTitlebar().getRightImageView().setVisibility(View.GONE);
        getTitlebar().getLeftLayout().setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // The right title text serves as the confirm button only in multi mode; its click returns
        // the grid's current selection from onClick.
        if (isMulti)
        {
            getTitlebar().getRightLayout().setVisibility(View.VISIBLE);
            TextView tv = getTitlebar().getRightTextView();
            tv.setVisibility(View.VISIBLE);
            // The first counter uses haveChosen alone: 2 earlier picks with a limit of 9 show
            // "(2/9)" and enable the button, while no earlier picks leave it disabled until
            // something is selected.
            if (maxPicNum > 0)
            {
                StringBuffer sb = new StringBuffer("确定");
                int selectedPicNum = 0;
                if (haveChosen == null)
                {
                    selectedPicNum = 0;
                }
                else
                {
                    selectedPicNum = haveChosen.size();
                }
                tv.setText(sb.append("(").append(selectedPicNum).append("/").append(maxPicNum).append(")"));
                if (selectedPicNum > 0)
                {
                    tv.setEnabled(true);
                }
                else
                {
                    tv.setEnabled(false);
                }
            }
            else
            {
                // Without a limit the label has no counter and starts disabled; selectPicture
                // enables it once a picture is selected.
                tv.setText("确定");
                tv.setEnabled(false);
            }

            tv.setOnClickListener(this);
        }

        picGrid = (GridView) findViewById(R.id.pic_grid);
        changeDirLayout = (ViewGroup) findViewById(R.id.change_dir_layout);
        changeDirButton = (Button) findViewById(R.id.change_dir);
        dirListLayout = (ViewGroup) findViewById(R.id.dir_list_layout);
        dirListView = (ListView) findViewById(R.id.dir_listview);
        previewButton = (Button) findViewById(R.id.btn_preview);
        previewButton.setOnClickListener(this);
        changeDirLayout.setOnClickListener(this);
        dirListLayout.setOnClickListener(this);

        gridAdapter = new PicGridAdapter();
        // The grid starts on the still-empty pictures list; real data arrives later in onNotify.
        gridAdapter.setPictures(pictures);

        picGrid.setAdapter(gridAdapter);
        picGrid.setOnScrollListener(new OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // Any state other than idle, touch scrolling or a fling, counts as scrolling.
                isScrolling = (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {

            }
        });
        dirAdapter = new DirListAdapter();
        // Binds the initial empty dirEntries; the list is rebound when it is opened because
        // onNotify swaps the field.
        dirAdapter.setDatas(dirEntries);
        dirListView.setAdapter(dirAdapter);
        dirListView.setOnItemClickListener(this);
        changeDirButton.setOnClickListener(this);
        // The directory list starts hidden and is only shown through setDirListVisible.
        dirListLayout.setVisibility(View.GONE);
        // Subscribes to the "picpicker" source whose events reach onNotify through receive;
        // onDestroy removes the subscription.
        EventCenter.getInstance().addUIObserver(this, "picpicker", 1);
    }

    @Override
    protected void onResume()
    {
        // Loading is started from onResume rather than onCreate, and the loaded flag stops repeats
        // on later resumes.
        loadPictures();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // May store null when no camera shot was started.
        outState.putString(KEY_TEMP_CAPTURE_PATH, tempCapturePath);
    }

    @Override
    public String hasBaseApplication()
    {
        return "1071";
    }

    @Override
    public void onClick(View v)
    {
        // The directory button toggles the list, the backdrop closes it, the confirm text returns
        // the selection and the preview button opens the selected pictures.
        if (v == changeDirButton)
        {
            boolean stateVisible;
            if (dirListLayout.getVisibility() == View.VISIBLE)
            {
                stateVisible = false;
            }
            else
            {
                stateVisible = true;
            }
            setDirListVisible(stateVisible);
            MainLogicCtrl.statics.reportActivityEventFull(this, LAUNCH_MODE_MULTI, "", "200", "5");

        }
        else if (dirListLayout == v)
        {
            // dirListLayout is the backdrop around the list; taps on list rows go to onItemClick
            // instead.
            setDirListVisible(false);
        }
        else if (getTitlebar().getRightTextView() == v)
        {
            // Returns with source 0 and the selected pictures in grid order.
            returnResult(0, gridAdapter.getSelectedPictures());
        }
        else if (v == previewButton)
        {
            // The preview shows only the selected paths starting at the first, while allPicPaths
            // and chosenPicPaths are refreshed so the answer can be mapped back to grid positions.
            Picture[] chosenPictures = gridAdapter.getSelectedPictures();
            ArrayList<String> datas = new ArrayList<String>();
            allPicPaths.clear();
            chosenPicPaths.clear();
            for (int i = 0; i < gridAdapter.getPictures().size(); i++)
            {
                allPicPaths.add(gridAdapter.getPictures().get(i).path);
            }

            for (int i = 0; i < chosenPictures.length; i++)
            {
                datas.add(chosenPictures[i].path);
            }
            chosenPicPaths.addAll(datas);
            if (chosenPictures != null)
            {
                PreviewImageActivity.start(this, REQUEST_PREVIEW, datas, 0, datas, chosenPictures.length);
            }
            MainLogicCtrl.statics.reportActivityEventFull(this, LAUNCH_MODE_MULTI, "", "200", "2");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Only directory rows are handled here; grid cells use the per-view listeners set in
        // PicGridAdapter.getView.
        if (parent != picGrid && parent == dirListView)
        {
            // Tapping the current directory only closes the list; another directory replaces the
            // grid list through setPictures, which resets every selected flag in it from
            // haveChosen, so the grid's selection after a switch reflects only haveChosen.
            if (selectedDirIndex != position)
            {
                Entry<String, List<Picture>> dir = dirEntries.get(position);
                gridAdapter.setPictures(dir.getValue());
                picGrid.setSelection(0);
                selectedDirIndex = position;
                // The "#@ALL" key gets the all-pictures label; other keys show the name
                // PicPickerManager derives from the directory path.
                changeDirButton.setText("#@ALL".equals(dir.getKey()) ? "全部图片" : PicPickerManager.getFileName(dir
                        .getKey()));
            }
            setDirListVisible(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The camera wrote into tempCapturePath because EXTRA_OUTPUT was set, so the returned data
        // intent is not read in this branch.
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK)
        {
            String path = tempCapturePath;

            switch (launchMode)
            {
            // Crop launches send the shot to cropping; multi launches return it at once flagged as
            // a camera picture.
            case LAUNCH_MODE_CROP_ONE:
                cropPicture(path);
                break;
            case LAUNCH_MODE_MULTI:
                returnResult(PICTURE_FROM_CAMERA, new Picture(path));
                break;
            default:
                break;
            }
        }
        else if (requestCode == 3 && resultCode == Activity.RESULT_OK)
        {
            // A result with request code 3 is read as a crop result: its path comes under
            // CROP_IMAGE_URL and is returned with source 0.
            String path = data.getStringExtra("CROP_IMAGE_URL");
            DLog.debug(TAG, "Clipped picture path:" + path);
            returnPictures(new Picture(path));
        }
        else if (requestCode == REQUEST_PREVIEW && resultCode == 1)
        {
            // The preview answers with the paths it left selected.
            String[] datas = data.getStringArrayExtra("SelectedUrls");

            // When the preview reports it was opened for channel publishing, its paths are
            // returned as they are and the picker finishes.
            boolean isFromChannelPublish = data.getBooleanExtra("request_from_channel_publish", false);
            if (isFromChannelPublish)
            {
                Picture[] result = new Picture[datas.length];
                for (int i = 0; i < datas.length; i++)
                {
                    result[i] = new Picture(datas[i]);
                }
                returnResult(0, result);
            }
            else
            {
                // The preview result is mapped back through allPicPaths, the snapshot of grid
                // paths taken when the preview was opened. If the snapshot has fewer paths than the
                // preview returned, nothing is changed.
                if (allPicPaths == null || allPicPaths.size() < datas.length)
                {
                    return;
                }
                // Clears the flags picked before the preview by looking up each snapshot path in
                // allPicPaths; the grid list is unchanged since the snapshot, so these indices
                // match grid positions.
                if (chosenPicPaths.size() > 0)
                {
                    for (int i = 0; i < chosenPicPaths.size(); i++)
                    {
                        if (allPicPaths.contains(chosenPicPaths.get(i)))
                        {
                            int index = allPicPaths.indexOf(chosenPicPaths.get(i));

                            Picture picture = (Picture) gridAdapter.getItem(index);
                            picture.selected = false;
                        }
                    }
                }

                // Resets the label to zero picks, disables confirm and hides preview, then
                // rebuilds all three from the returned paths.
                StringBuffer sb = new StringBuffer("确定");
                TextView tv = getTitlebar().getRightTextView();
                tv.setText(sb.append("(").append(0).append("/").append(maxPicNum).append(")"));
                tv.setEnabled(false);
                previewButton.setVisibility(View.GONE);
                // Each returned path found in the grid is selected; the counter uses i, its index
                // in the returned array, plus cameraPicNum, so three returned paths all present
                // with cameraPicNum 1 and a limit of 9 end at "(4/9)".
                for (int i = 0; i < datas.length; i++)
                {
                    if (allPicPaths.contains(datas[i]))
                    {
                        int index = allPicPaths.indexOf(datas[i]);
                        Picture pic = (Picture) gridAdapter.getItem(index);
                        pic.selected = true;
                        getTitlebar().getRightTextView().setEnabled(true);

                        if (maxPicNum > 0)
                        {
                            sb = new StringBuffer("确定");
                            tv = getTitlebar().getRightTextView();
                            tv.setText(sb.append("(").append(i + 1 + cameraPicNum).append("/").append(maxPicNum)
                                    .append(")"));
                        }
                        if (launchMode == LAUNCH_MODE_MULTI && isMulti && i + 1 > 0)
                        {
                            previewButton.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            previewButton.setVisibility(View.GONE);
                        }

                    }
                }
                // Redraws the cells so the check boxes match the new flags.
                gridAdapter.notifyDataSetChanged();
            }

        }
        // Other request codes and result codes fall through to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void cropPicture(String path)
    {
        // The crop frame is as wide as the screen and two thirds as high: a width of 1080 gives a
        // height of 720; the remaining arguments are passed unchanged.
        int[] screenSize = Tools.getScreenWidthAndHeight(this);
        int w = screenSize[0];
        PhotoCropActivity.startCrop(LocalPicPickerActivity.this, path, w, w * 2 / 3, 1, 480, 320, 1, 0);
    }

    private void returnPictures(Picture... pictures)
    {
        // Results that come from the grid, the preview or the crop screen all carry source 0.
        returnResult(0, pictures);
    }

    private void returnResult(int pictureFrom, Picture... result)
    {
        // Collects each result's path in order into errorPath, the list sent back under
        // KEY_PICTURE_ARRAY.
        ArrayList<String> errorPath = new ArrayList<String>();

        for (int i = 0; i < result.length; i++)
        {
            errorPath.add(result[i].path);
            DLog.debug(TAG, "picked picture idx:" + i + ":" + result[i]);
        }

        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_PICTURE_ARRAY, errorPath);
        data.putExtra(KEY_PICTURE_FROM, pictureFrom);

        // Both known modes set RESULT_OK and finish; any other launchMode value leaves the
        // activity open with no result set.
        switch (launchMode)
        {
        case LAUNCH_MODE_CROP_ONE:
            setResult(RESULT_OK, data);
            finish();
            break;
        case LAUNCH_MODE_MULTI:
            setResult(RESULT_OK, data);
            finish();
            break;
        default:
            break;
        }
    }

    private void setDirListVisible(boolean visible)
    {
        // Hiding fades the backdrop out over 300 ms and slides the list down by its own height
        // over 200 ms.
        if (!visible)
        {
            dirListLayout.setVisibility(View.GONE);
            dirListView.setVisibility(View.GONE);
            Animation animA = new AlphaAnimation(1.0f, 0.0f);
            animA.setDuration(300);
            dirListLayout.startAnimation(animA);
            Animation animT = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            animT.setDuration(200);
            dirListView.startAnimation(animT);

        }
        else
        {
            // Rebinding before showing makes the list show the entries delivered by the latest
            // onNotify.
            dirAdapter.setDatas(dirEntries);
            dirListLayout.setVisibility(View.VISIBLE);
            dirListView.setVisibility(View.VISIBLE);
            Animation animA = new AlphaAnimation(0.0f, 1.0f);
            animA.setDuration(200);
            dirListLayout.startAnimation(animA);
            // Showing slides the list up from one own height below while the backdrop fades in
            // over 200 ms.
            Animation animT = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animT.setDuration(200);
            dirListView.startAnimation(animT);
        }
    }

    /**
     * Keeps its own copy of the shown list while selection lives in each Picture's selected flag,
     * so changes are seen by every list holding the same object; it also routes taps on the camera
     * cell, thumbnails and check boxes.
     */
    class PicGridAdapter extends BaseAdapter implements OnClickListener
    {
        private List<Picture> pictures = new ArrayList<Picture>();

        public void setPictures(List<Picture> pictures)
        {
            // Null entries are skipped, and an empty path never counts as chosen.
            for (Picture p : pictures)
            {
                if (p != null)
                {
                    if (haveChosen != null && !TextUtils.isEmpty(p.path) && haveChosen.contains(p.path))
                    {
                        p.selected = true;
                    }
                    else
                    {
                        p.selected = false;
                    }
                }
            }
            // Copies the references, so a later swap of the caller's list does not change what the
            // grid shows.
            this.pictures.clear();
            this.pictures.addAll(pictures);
            notifyDataSetChanged();
        }

        public List<Picture> getPictures()
        {
            return pictures;
        }

        /**
         * Returns a new array in grid order on every call, empty when nothing is selected.
         */
        public Picture[] getSelectedPictures()
        {
            List<Picture> list = new ArrayList<Picture>();
            for (Picture p : pictures)
            {
                if (p.selected)
                {
                    list.add(p);
                }
            }
            Picture[] result = new Picture[list.size()];
            for (int i = 0; i < list.size(); i++)
            {
                result[i] = list.get(i);
            }
            list.clear();
            return result;
        }

        @Override
        public int getCount()
        {
            return pictures.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Returns null only for an empty list; the grid asks only for positions below
            // getCount.
            return pictures.isEmpty() ? null : pictures.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            GridItemHolder itemHolder;
            View v;
            // Recycled cells reuse the holder stored in their tag instead of searching the views
            // again.
            if (convertView == null)
            {
                v = LayoutInflater.from(LocalPicPickerActivity.this).inflate(R.layout.local_picpicker_grid_item, null);
                itemHolder = new GridItemHolder(v);
                v.setTag(itemHolder);
            }
            else
            {
                v = convertView;
                itemHolder = (GridItemHolder) v.getTag();
            }
            Picture pic = (Picture) getItem(position);

            // The "#@ALL" entry is the camera cell
            if ("#@ALL".equals(pic.path))
            {
                // The camera cell shows only the capture layout, whose tap reaches onClick under
                // the capture_layout id with the cell position as tag.
                itemHolder.selector.setVisibility(View.GONE);
                itemHolder.selectorLayout.setVisibility(View.GONE);
                itemHolder.avatar.setVisibility(View.GONE);
                itemHolder.captureLayout.setVisibility(View.VISIBLE);
                itemHolder.captureLayout.setOnClickListener(this);
                itemHolder.captureLayout.setTag(position);
            }
            else
            {
                // While the grid scrolls no image load is started for a cell.
                if (isScrolling)
                {
                    itemHolder.avatar.setAsyncImageUrl(null);
                }
                else
                {
                    // Thumbnails are requested clipped to 256 by 256.
                    itemHolder.avatar.getAsyncOptions().setClipSize(256, 256);
                    itemHolder.avatar.setAsyncImageUrl(pic.path);

                }
                itemHolder.avatar.setVisibility(View.VISIBLE);
                itemHolder.captureLayout.setVisibility(View.GONE);
                // Check boxes appear only when a limit is set; without one a multi-launch
                // thumbnail tap opens the preview instead.
                if (maxPicNum > 0)
                {
                    itemHolder.selector.setVisibility(View.VISIBLE);
                    itemHolder.selectorLayout.setVisibility(View.VISIBLE);
                    itemHolder.selector.setChecked(pic.selected);
                }
                else
                {
                    itemHolder.selector.setVisibility(View.GONE);
                    itemHolder.selectorLayout.setVisibility(View.GONE);
                }
            }
            // Listeners and position tags are set on every cell, the camera cell too, and onClick
            // reads the position back from the tag.
            itemHolder.avatar.setOnClickListener(this);
            itemHolder.selectorLayout.setOnClickListener(this);
            itemHolder.selectorLayout.setTag(position);
            itemHolder.avatar.setTag(position);
            return v;
        }

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
            case R.id.capture_layout:
                // A tap on the capture layout takes the camera branch of selectPicture.
                int position = ((Integer) (v.getTag())).intValue();

                selectPicture(position, v);
                break;
            case R.id.img_avator:

                position = ((Integer) (v.getTag())).intValue();
                // In multi launch both snapshots are refreshed; the camera cell's path is included
                // so the tapped position indexes the same picture in the preview.
                if (launchMode == LAUNCH_MODE_MULTI)
                {
                    Picture[] chosenPictures = gridAdapter.getSelectedPictures();
                    allPicPaths.clear();
                    chosenPicPaths.clear();
                    for (int i = 0; i < chosenPictures.length; i++)
                    {
                        chosenPicPaths.add(chosenPictures[i].path);
                    }
                    for (int i = 0; i < gridAdapter.getPictures().size(); i++)
                    {
                        allPicPaths.add(((Picture) gridAdapter.getItem(i)).path);
                    }
                    if (chosenPictures != null)
                    {
                        // Multi pick opens the preview of the whole grid at the tapped picture
                        // with the current picks and the limit, while single pick returns the
                        // picture directly through selectPicture.
                        if (isMulti)
                        {
                            PreviewImageActivity.start(LocalPicPickerActivity.this, REQUEST_PREVIEW, allPicPaths,
                                    position, chosenPicPaths, maxPicNum);
                        }
                        else
                        {
                            selectPicture(position, v);
                        }
                    }
                    MainLogicCtrl.statics.reportActivityEventFull(LocalPicPickerActivity.this, 2, "", "200", "2");
                }
                else
                {
                    // In crop launch a thumbnail tap goes to selectPicture, which crops because
                    // isMulti is false there.
                    selectPicture(position, v);
                }
                break;
            case R.id.img_selector_layout:
                // The check box area toggles the selection in place without opening the preview.
                position = ((Integer) (v.getTag())).intValue();
                selectPicture(position, v);
                MainLogicCtrl.statics.reportActivityEventFull(LocalPicPickerActivity.this, position + 1, "", "200", "1");
                break;
            default:
                break;
            }

        }
    }

    /**
     * Dispatches on the cell: the camera cell starts a capture, other cells toggle in multi pick
     * or finish at once in single pick.
     */
    private void selectPicture(int position, View v)
    {
        Picture pic = gridAdapter.getPictures().get(position);

        if ("#@ALL".equals(pic.path))
        {
            // The camera limit counts haveChosen, the picks made before launch, not the current
            // grid selection: with a limit of 3 and 3 earlier picks the camera is refused.
            int selectedPics = haveChosen == null ? 0 : haveChosen.size();
            if (isMulti && maxPicNum > 0 && selectedPics >= maxPicNum)
            {
                if (v.getId() == R.id.img_selector_layout)
                {
                    CheckBox cb = (CheckBox) v.findViewById(R.id.img_selector);
                    cb.setChecked(false);
                }
                Toast.makeText(LocalPicPickerActivity.this, "你最多只能选择" + maxPicNum + "张图片", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Shots go to a temp folder under the app's ResManager directory, created when
                // missing.
                String tempDir = ResManager.getGameJoyDir() + "/";
                if (tempDir != null)
                {
                    tempDir += "temp/";
                    File tempDirFile = new File(tempDir);
                    if (tempDirFile.exists() || tempDirFile.mkdirs())
                    {
                        @SuppressWarnings("unused")
                        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // A file named by the current time in milliseconds plus ".tmp" is stored
                        // in tempCapturePath before the camera starts, so onActivityResult can
                        // find it.
                        tempCapturePath = tempDir + System.currentTimeMillis() + ".tmp";

                        startCamera(this, new File(tempCapturePath), REQUEST_CAPTURE);

                    }
                    else
                    {
                        // If the folder can neither be found nor created, a toast is shown and no
                        // camera starts.
                        showToast("SD卡不可用");
                    }
                }
                else
                {
                    showToast("请插入SD卡");
                }
                MainLogicCtrl.statics.reportActivityEventFull(LocalPicPickerActivity.this, 1, "", "200", "3");

            }
        }
        else
        {
            if (isMulti)
            {
                // The limit is checked only when adding: with a limit of 9, cameraPicNum 2 and 7
                // selected, 7 + 2 = 9 reaches it and the pick is refused, while removing a pick is
                // always allowed.
                if (maxPicNum > 0 && !pic.selected
                        && gridAdapter.getSelectedPictures().length + cameraPicNum >= maxPicNum)
                {
                    // A refused pick from the check box area forces that box back to unchecked so
                    // it matches the unchanged flag.
                    if (v.getId() == R.id.img_selector_layout)
                    {
                        CheckBox cb = (CheckBox) v.findViewById(R.id.img_selector);
                        cb.setChecked(false);
                    }
                    Toast.makeText(LocalPicPickerActivity.this, "你最多只能选择" + maxPicNum + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                else
                {
                    // After the toggle, confirm is enabled with one or more picks, and the counter
                    // adds cameraPicNum: 3 picks with cameraPicNum 1 and a limit of 9 show
                    // "(4/9)".
                    pic.selected = !pic.selected;
                    gridAdapter.notifyDataSetChanged();
                    int selectedPicNum = gridAdapter.getSelectedPictures().length;
                    getTitlebar().getRightTextView().setEnabled(selectedPicNum > 0);
                    if (maxPicNum > 0)
                    {
                        StringBuffer sb = new StringBuffer("确定");
                        TextView tv = getTitlebar().getRightTextView();
                        tv.setText(sb.append("(").append(cameraPicNum + selectedPicNum).append("/").append(maxPicNum)
                                .append(")"));
                    }
                    // The preview button is shown only in multi launch with at least one pick.
                    if (launchMode == LAUNCH_MODE_MULTI && isMulti && selectedPicNum > 0)
                    {
                        previewButton.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        previewButton.setVisibility(View.GONE);
                    }
                }
            }
            else
            {
                // Single pick finishes at once: crop launch crops the picture, multi launch
                // returns it.
                switch (launchMode)
                {
                case LAUNCH_MODE_CROP_ONE:
                    cropPicture(pic.path);
                    break;
                case LAUNCH_MODE_MULTI:
                    returnPictures(pic);
                    break;
                default:
                    break;
                }
            }
            MainLogicCtrl.statics.reportActivityEventFull(LocalPicPickerActivity.this, position, "", "200", "4");
        }
    }

    private class DirListAdapter extends SafeAdapter<Entry<String, List<Picture>>>
    {
        private final int thumbWidth = 256;

        private final int thumbHeight = 256;

        @Override
        public void setDatas(List<Entry<String, List<Picture>>> datas)
        {
            super.setDatas(datas);
        }

        @Override
        public int getCount()
        {
            // Logs the row count on every call.
            int res = getDatas().size();
            DLog.info(TAG, "getCount  dir size:" + res);
            return res;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            DirItemHolder itemHolder;
            View v;
            if (convertView == null)
            {
                v = LayoutInflater.from(getApplication()).inflate(R.layout.local_picpicker_dirlist_item, null);
                itemHolder = new DirItemHolder(v);
                v.setTag(itemHolder);
            }
            else
            {
                v = convertView;
                itemHolder = (DirItemHolder) v.getTag();
            }

            Entry<String, List<Picture>> dir = getDatas().get(position);

            int picNum = dir.getValue().size();
            boolean selected = (position == selectedDirIndex);
            String path = null;
            String dirName;

            // The "#@ALL" directory starts with the camera cell unless it is hidden, so it is skipped
            if ("#@ALL".equals(dir.getKey()))
            {
                dirName = "全部图片";
                // With the camera cell shown, 11 entries count as 10 and the thumbnail comes from
                // index 1; with it hidden nothing is skipped, and a list no longer than the skip
                // leaves the thumbnail path null.
                int skip = cameraNeedHide ? 0 : 1;
                picNum -= skip;
                if (dir.getValue().size() > skip)
                {
                    path = dir.getValue().get(skip).path;
                }
            }
            else
            {
                dirName = PicPickerManager.getFileName(dir.getKey());

                // An empty directory passes a null thumbnail URL.
                if (dir.getValue().size() > 0)
                {
                    path = dir.getValue().get(0).path;
                }
            }
            DLog.debug(TAG, "get dir view dirName:" + dirName + " key:" + dir.getKey());
            itemHolder.dirName.setText(dirName);
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether marked
            // or not.
            itemHolder.selector.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            itemHolder.childCount.setText(String.valueOf(picNum) + "张");
            itemHolder.avatar.getAsyncOptions().setClipSize(thumbWidth, thumbHeight);
            itemHolder.avatar.setAsyncImageUrl(path);
            return v;
        }

    }

    /**
     * Views of one directory row, looked up once per inflated row.
     */
    private class DirItemHolder
    {
        public AsyncImageView avatar;

        public TextView dirName;

        public TextView childCount;

        public ImageView selector;

        public DirItemHolder(View contentView)
        {
            avatar = (AsyncImageView) contentView.findViewById(R.id.img_avator);
            dirName = (TextView) contentView.findViewById(R.id.dir_name);
            childCount = (TextView) contentView.findViewById(R.id.child_count);
            selector = (ImageView) contentView.findViewById(R.id.img_selector);
        }
    }

    /**
     * Views of one grid cell, looked up once per inflated cell.
     */
    private class GridItemHolder
    {
        public GameJoyAsyncImageView avatar;

        public CheckBox selector;

        public View captureLayout;

        public LinearLayout selectorLayout;

        public GridItemHolder(View contentView)
        {
            avatar = (GameJoyAsyncImageView) contentView.findViewById(R.id.img_avator);
            selector = (CheckBox) contentView.findViewById(R.id.img_selector);
            captureLayout = contentView.findViewById(R.id.capture_layout);
            selectorLayout = (LinearLayout) contentView.findViewById(R.id.img_selector_layout);
        }
    }

    private void loadPictures()
    {
        // The loading dialog stays until onNotify handles the "picpicker" event; loaded is set at
        // once, so a later resume never asks again.
        if (!loaded)
        {
            showLoadingDialog(getString(R.string.pic_picker_loading));
            PicPickerManager.requestPermission(this);
            loaded = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission request code 3, kept apart from activity request codes, asks PicPickerManager
        // again once the first permission is granted; a denial triggers nothing further.
        if (requestCode == 3)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                PicPickerManager.requestPermission(this);
            }

        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNotify(Event event)
    {
        EventSource source = event.source;
        if ("picpicker".equals(source.name))
        {
            // Only event 1 of the "picpicker" source is handled; other codes are ignored.
            switch (event.what)
            {
            case 1:
                hideLoading();
                // params holds the picture list at index 0 and the directory entries at index 1;
                // both lists get an entry added at the front, so they must be modifiable.
                Object[] data = (Object[]) event.params;
                pictures = (List<Picture>) data[0];
                if (!cameraNeedHide)
                {
                    // Putting the camera cell at position 0 makes the grid open with the capture
                    // cell first.
                    pictures.add(0, new Picture("#@ALL"));
                }
                dirEntries = (List<Entry<String, List<Picture>>>) data[1];
                // The "#@ALL" entry shares the pictures list, camera cell included, which is why
                // DirListAdapter skips one entry for it.
                dirEntries.add(0, new SimpleEntry<String, List<Picture>>("#@ALL", pictures));
                // A fresh load always starts on the all-pictures directory.
                selectedDirIndex = 0;
                gridAdapter.setPictures(pictures);
                break;
            default:
                break;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Removes the subscription made with addUIObserver in onCreate.
        EventCenter.getInstance().removeObserver(this);
        super.onDestroy();
    }

    private void startCamera(final Activity activity, final File file, final int reqCode)
    {
        // The capture starts only inside onGranted; denial callbacks do nothing, and the returned
        // flag drives the settings dialog below.
        boolean pr = PermissionComp.runWithCameraPermission(activity, new OnPermissionResponse()
        {

            @Override
            public void onGranted(Activity context)
            {

                try
                {
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    Uri tempUri = null;
                    // From Android N on, file URIs handed to other apps are rejected, so a
                    // FileProvider content URI is used there and a plain file URI on older
                    // releases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        tempUri = FileProvider.getUriForFile(LocalPicPickerActivity.this,
                                "com.tencent.gamejoy.fileProvider", file);
                    }
                    else
                    {
                        tempUri = Uri.fromFile(file);
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        // The grant flags let the camera app write into the content URI it
                        // receives.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    activity.startActivityForResult(cameraIntent, reqCode);
                }
                catch (Exception e)
                {
                    // Any failure to start the camera shows a toast and deletes the planned file,
                    // while tempCapturePath keeps its path.
                    Toast.makeText(activity, "从相机获取照片失败", Toast.LENGTH_SHORT).show();
                    file.delete();
                }
            }

            @Override
            public void onDenied(Activity context)
            {
            }

            @Override
            public void onDeniedAndNoMoreTip(Activity mActivity)
            {
            }
        });

        // When runWithCameraPermission returns false and the permission is really missing, a
        // dialog offers to open the app's settings; cancelling it does nothing.
        if (!pr)
        {
            boolean hasPermission = PermissionComp.hasPermission(activity, Manifest.permission.CAMERA);
            // 如果本来就没有权限
            if (!hasPermission)
            {
                new AlertDialog.Builder(activity).setMessage("没有权限启动相机,可以在设置里面开启权限。")
                        .setNegativeButton("算了", null).setPositiveButton("去设置", new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                PermissionComp.openAppSettings(activity);
                            }
                        }).show();
            }
        }
    }
}
