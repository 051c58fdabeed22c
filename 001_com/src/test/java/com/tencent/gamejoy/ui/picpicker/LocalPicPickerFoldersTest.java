package com.tencent.gamejoy.ui.picpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The picture picker's folder button lists the folders (all pictures, then the picture's folder), each row with its
 * first picture, name and count, the folder shown marked. (Its own JVM: the picture loader keeps its list for the process.)
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPicPickerFoldersTest {

    @Test
    public void folderButtonListsTheFolders() throws Exception {
        LocalPicPickerActivity picker = LocalPicPickerCropTest.openPicker();
        picker.findViewById(R.id.change_dir).performClick();
        ListView folders = picker.findViewById(R.id.dir_listview);
        assertTrue(folders.isShown());
        View all = folders.getAdapter().getView(0, null, folders);
        assertEquals("全部图片", ((TextView) all.findViewById(R.id.dir_name)).getText().toString());
        assertTrue(all.findViewById(R.id.img_avator) instanceof AsyncImageView);
        assertEquals(View.VISIBLE, all.findViewById(R.id.img_selector).getVisibility());
        assertEquals(View.INVISIBLE, folders.getAdapter().getView(1, null, folders).findViewById(R.id.img_selector).getVisibility());
    }
}
