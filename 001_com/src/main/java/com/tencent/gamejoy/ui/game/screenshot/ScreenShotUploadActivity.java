/*
 * Screen for picking screenshots and a description before uploading them. Paths from the intent
 * fill a grid: the extra cell opens the local gallery and each picture cell opens a delete list.
 * The list is replaced when paths come back through onNewIntent or onActivityResult. Done either
 * hands the paths and description back to the caller or starts one upload service intent per
 * picture, all sharing one group id, and then opens the gallery for the current user. Backing out
 * returns the current paths with result code 0.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.photo.PhotoUploadTask;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.ArrayList;

/**
 * 截图上传的界面
 * 
 */
public class ScreenShotUploadActivity extends TActivity implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener
{
    private EditText descriptionEdit;
    private GridView gridView;
    private ArrayAdapter adapter;
    ArrayList picPaths;

    private String groupId;

    /**
     * A caller that is not an activity needs NEW_TASK and gets no result; an activity starts the
     * screen for a result with request code 1988. REORDER_TO_FRONT brings back a running instance,
     * which then gets the list through onNewIntent.
     */
    public static void start(ArrayList list, boolean result, Context context)
    {
        if (list != null)
        {
            Intent intent = new Intent(context, ScreenShotUploadActivity.class);
            intent.putStringArrayListExtra("EXT_LIST", list);
            intent.putExtra("EXT_RESULT", result);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (!(context instanceof Activity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            else
                ((Activity) context).startActivityForResult(intent, 1988);
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_screenshot_upload);
        descriptionEdit = (EditText) findViewById(R.id.edittext);
        picPaths = getIntent().getStringArrayListExtra("EXT_LIST");
        // The description is limited to 50 characters, the same limit the counter in
        // afterTextChanged counts down from.
        descriptionEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
        descriptionEdit.addTextChangedListener(this);
        initTitleBar();
        initGridView();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // A reused instance takes the new list and refreshes the grid.
        picPaths = intent.getStringArrayListExtra("EXT_LIST");
        adapter.notifyDataSetChanged();
        super.onNewIntent(intent);
    }

    void initGridView()
    {
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setOnItemClickListener(this);
        adapter = new UploadGridAdapter(this, this, 0);
        gridView.setAdapter(adapter);
    }

    void initTitleBar()
    {
        getTitlebar().getTitleTextView().setText("上传");
        // 0 is View.VISIBLE.
        getTitlebar().getRightTextView().setVisibility(0);
        getTitlebar().getRightTextView().setText("完成");
        getTitlebar().getRightTextView().setOnClickListener(this);
    }

    @Override
    protected ToolbarStyle getToolbarStyle()
    {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public void onClick(View v)
    {
        if (v == getTitlebar().getRightTextView())
        {
            // A count of 1 means only the add cell is present, so no picture has been chosen yet.
            if (adapter.getCount() == 1)
                showToast("您还没有选择要上传的截图哦");
            else
                submit();
        }
    }

    void submit()
    {
        MainLogicCtrl.statics.reportActivityPage(ScreenShotUploadActivity.this, new String[] { "03" });
        String desc = StringUtils.sanitize(descriptionEdit.getEditableText().toString());
        // In result mode the paths and sanitized description go back with result code -1
        // (RESULT_OK), and nothing is uploaded here.
        if (getIntent().getBooleanExtra("EXT_RESULT", false))
        {
            Intent intent = new Intent();
            intent.putExtra("EXT_LIST", picPaths);
            intent.putExtra("EXT_DESC", desc);
            setResult(-1, intent);
        }
        else
        {
            // The group id is uid_random, made once and kept for this instance, so every picture
            // in one submit shares it.
            if (groupId == null)
            {
                groupId = String.valueOf((new StringBuilder()).append(MainLogicCtrl.sybLoginManager.getUid()).append("_")
                        .append(PhotoUploadTask.randomId()).toString());
            }
            for (int i = 0; i < picPaths.size(); i++)
            {
                String upload_img_id = String.valueOf((new StringBuilder()).append("1018_")
                        .append(PhotoUploadTask.randomId()).toString());
                String photo_path = (String) picPaths.get(i);
                // The package name is the second underscore-separated piece of the path, e.g.
                // a/b_pkg_1.png gives pkg; a path without an underscore sends none.
                String tmpArray[] = photo_path.split("_");
                Intent intent = new Intent("com.tencent.gamejoy.PHOTOUPLOAD");
                if (tmpArray.length > 1)
                    intent.putExtra("game_package_name", tmpArray[1]);
                intent.putExtra("upload_img_id", upload_img_id);
                intent.putExtra("photo_path", photo_path);
                intent.putExtra("parent_id", "gamess");
                intent.putExtra("photo_desc", desc);
                intent.putExtra("share_sybid", MainLogicCtrl.sybLoginManager.getUid());
                intent.putExtra("com_from_qmi", false);
                intent.putExtra("img_group_id", groupId);
                startService(intent);
            }
            setResult(-1);
            ScreenshotGalleryActivity.startForCurrentUser(this);
        }
        // super.finish skips this class's finish, which would otherwise overwrite the result with
        // code 0.
        super.finish();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void afterTextChanged(Editable s)
    {
        ((TextView) findViewById(R.id.text_maxnum)).setText((new StringBuilder()).append("").append(50 - s.length())
                .toString());
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The cell after the last picture is the add cell; it opens the local gallery with the
        // current paths and reorders an existing instance to the front.
        if (position == picPaths.size())
        {
            MainLogicCtrl.statics.reportActivityPage(ScreenShotUploadActivity.this, new String[] { "04" });
            Intent intent = new Intent(this, LocalScreenShotGallery.class);
            intent.putStringArrayListExtra("EXT_LIST", picPaths);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        else
            DeleteUploadListAcitivty.start(picPaths, position, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // On RESULT_OK the list is cleared and refilled in place; an OK result with no paths
        // leaves it empty.
        if (resultCode == -1)
        {
            picPaths.clear();
            ArrayList<String> paths = data.getStringArrayListExtra("EXT_LIST");
            if (paths != null && !paths.isEmpty())
            {
                picPaths.addAll(paths);
            }
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish()
    {
        // Backing out reports code 0 (RESULT_CANCELED) but still returns the current paths.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("EXT_LIST", picPaths);
        setResult(0, intent);
        super.finish();
    }

    @Override
    public String hasBaseApplication()
    {
        return "1036";
    }
}
