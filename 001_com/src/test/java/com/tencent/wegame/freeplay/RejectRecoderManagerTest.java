package com.tencent.wegame.freeplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Without the contacts permission the rejected calls still load, showing their numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class RejectRecoderManagerTest {

    public static class NoPermissionContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { throw new SecurityException("READ_CONTACTS"); }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    @Test
    public void rejectedPhonesLoadWithoutContactsPermission() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(NoPermissionContacts.class).create(ContactsContract.AUTHORITY);
        RejectRecoderManager.getInstance(app).addRejectedPhone("13800138000", System.currentTimeMillis());

        List<RejectedPhone> phones = RejectRecoderManager.getInstance(app).getRejectedPhones();
        assertEquals("13800138000", phones.get(phones.size() - 1).f_phone_number);
        assertNull(phones.get(phones.size() - 1).f_username);
    }
}
