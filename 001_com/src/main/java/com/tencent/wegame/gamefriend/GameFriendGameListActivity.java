/*
 * Shows the full vertical list of games for one user. launch encodes the user id and the QQ skey
 * into an app-scheme URI, writing the skey as hex, and starts whatever activity handles that URI.
 * onCreate decodes them in parseIntent. When the URI has no user id, it falls back to the current
 * session's user and key, and it finishes at once if no user id can be found. Otherwise it
 * installs a WGItemListFragment built with GetGameListProxy as the data source, VertGameItem rows
 * and one title header, and passes the user id and skey through as common arguments.
 */
package com.tencent.wegame.gamefriend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.BaseItemListFragment;
import com.tencent.dslist.core.FragmentHeaderCfg;
import com.tencent.dslist.core.SimpleFragmentHeader;
import com.tencent.dslist.core.SimpleItemBuilder;
import com.tencent.dsutils.misc.IntentUtils;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.common.wglist.WGItemListFragment;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamefriend.item.VertGameItem;
import com.tencent.wegame.gamefriend.protocol.GetGameListProxy;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

@NavigationBar(title = "好友在玩")
public class GameFriendGameListActivity extends WGActivity {

    /**
     * Gives a log tag of the form "gamefriend|GameFriendGameListActivity".
     */
    private final String logTag = String.format("%s|%s", "gamefriend", getClass().getSimpleName());

    private String userId;
    private byte[] qqSkey;

    /**
     * Any exception, for example when no activity resolves the URI, is printed and swallowed, so
     * the caller gets no sign that the launch failed.
     */
    public static void launch(Context context, String userId, byte[] qqSkey){
        try {
            Intent intent = IntentUtils.createViewIntent(context, buildListUri(context, userId, qqSkey));
            context.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passing null for both values makes the opened screen fall back to the logged-in session's
     * user and key.
     */
    public static void launch(Context context){
        launch(context, null, null);
    }

    /**
     * A null skey becomes an empty qq_skey parameter. Otherwise okio writes each byte as two
     * lowercase hex digits, so bytes {0x0a, 0xff} become "0aff".
     */
    private static String buildListUri(Context context, String userId, byte[] qqSkey){
        return new Uri.Builder()
                .scheme(context.getString(R.string.app_page_scheme))
                .authority(context.getString(R.string.host_gamefriend_game_list))
                .appendQueryParameter("user_id", StringUtils.safeStr(userId))
                .appendQueryParameter("qq_skey", qqSkey == null ? "" : ByteString.of(qqSkey).hex())
                .build().toString();
    }

    /**
     * Returns true only when a non-empty user id ends up in userId, whether it came from the URI
     * or from the session.
     */
    private boolean parseIntent(){
        try {
            Intent intent = getIntent();
            if (intent != null){
                Uri uri = intent.getData();
                if (uri != null){
                    userId = uri.getQueryParameter("user_id");
                    // A missing or empty qq_skey decodes to a zero-length array, not null.
                    // Malformed hex, such as an odd number of digits, throws and is caught below;
                    // by then userId has already been set, and qqSkey is left as it was.
                    qqSkey = ByteString.decodeHex(StringUtils.safeStr(uri.getQueryParameter("qq_skey"))).toByteArray();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // The fallback replaces the user id and the key together, so the key always belongs to the
        // user it is sent with.
        if (TextUtils.isEmpty(userId)){
            userId = WGServiceManager.findService(SessionServiceProtocol.class).getUserId();
            qqSkey = WGServiceManager.findService(SessionServiceProtocol.class).getSessionKey();
        }

        // Logs only the key's length, never its bytes.
        TLog.i(logTag, String.format("[parseIntent] userId=%s, qqskey=%s", userId, qqSkey == null ? null : "<" + qqSkey.length + " bytes>"));

        return !TextUtils.isEmpty(userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean parseIntent = parseIntent();
        TLog.i(logTag, String.format("[onCreate] parseIntent=%s", parseIntent));

        // Without a user id the list cannot be requested, so the activity closes before any
        // fragment is created.
        if (!parseIntent){
            finish();
            return;
        }

        showContent(getWindow().getDecorView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    private void showContent(View floatingHeaderHostView) {
        replaceFragment(createListFragment());
    }

    /**
     * commitAllowingStateLoss avoids the exception a plain commit throws after state is saved, but
     * then the transaction can be lost if the activity is recreated. Any other exception is
     * printed and the container stays empty.
     */
    private void replaceFragment(Fragment fragment) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id._fragment_container_, fragment);
            ft.commitAllowingStateLoss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * commonArgs reaches GetGameListProxy through fillArgs, so the proxy sees the same user id and
     * skey this activity resolved.
     */
    private Fragment createListFragment(){
        Bundle commonArgs = new Bundle();
        GameFriendCommon.setUserId(commonArgs, userId);
        GameFriendCommon.setQqSkey(commonArgs, qqSkey);

        Bundle fragmentArgs = new Bundle();

        int itemLayoutId = R.layout.layout_gamefriend_vert_game_item;
        com.tencent.dslist.core.ItemBuilder itemBuilder = SimpleItemBuilder.create(itemLayoutId, VertGameItem.class);

        int layoutId = R.layout.fragment_gamefriend_game_list;

        // The single header is registered under the id "game_list_title" and inflated from the
        // vertical game list header layout.
        List<FragmentHeaderCfg> headerItems = new ArrayList<FragmentHeaderCfg>(){{
            add(new FragmentHeaderCfg("game_list_title", SimpleFragmentHeader.class,
                    SimpleFragmentHeader.createArgs(R.layout.layout_gamefriend_vert_game_list_header)));
        }};
        BaseItemListFragment.fillArgs(fragmentArgs, layoutId, itemBuilder, GetGameListProxy.class, commonArgs, headerItems);

        Fragment fragment = new WGItemListFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }
}
