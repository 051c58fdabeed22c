/*
 * Hosts one news list page, opened either by label (launch type 1) or by column (launch type 2).
 * The static launch methods pack the identity and parameters into intent extras, and onCreate
 * turns them into a ZonePageNewFragment with matching arguments and hands it the launch type. The
 * fragment's loadPage builds either a ParallelNewsListProxy with a tag and label or a
 * ColumnNewsListProxy with a column id and name, then binds it to the base fragment's list and
 * adapter. Column pages also get a banner header the first time the proxy's extra params carry a
 * banner picture.
 */
package com.tencent.gamemgc.generalgame.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.ZoneNewsBaseFragment;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.ActionBarActivity;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.newsmessage.ColumnNewsListProxy;
import com.tencent.gamemgc.model.newsmessage.ParallelNewsListProxy;

import java.io.Serializable;
import java.util.Map;

public class SingleNewsActivity extends ActionBarActivity {
    private int launchType;

    public static void launchByLabel(Context context, GameIdentity gameIdentity, int tagId, String title, String labels) {
        Intent launchIntent;
        // If building the intent throws, the method returns without starting anything.
        try {
            launchIntent = new Intent(context, SingleNewsActivity.class);
            launchIntent.putExtra("launchType", 1);
            launchIntent.putExtra("GameIdentity", gameIdentity);
            launchIntent.putExtra("lable", labels);
            launchIntent.putExtra("title", title);
            launchIntent.putExtra("tagid", tagId);
        } catch (Exception e) {
            return;
        }
        context.startActivity(launchIntent);
    }

    public static void launchByColumn(Context context, GameIdentity gameIdentity, int columnId, String columnName) {
        Intent launchIntent;
        try {
            launchIntent = new Intent(context, SingleNewsActivity.class);
            launchIntent.putExtra("launchType", 2);
            launchIntent.putExtra("GameIdentity", gameIdentity);
            launchIntent.putExtra("ColumnId", columnId);
            launchIntent.putExtra("ColumnName", columnName);
        } catch (Exception e) {
            return;
        }
        context.startActivity(launchIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mgc_student_news_activity);
        initContent();
    }

    private void initContent() {
        Intent intent = getIntent();
        Serializable obj = intent.getSerializableExtra("GameIdentity");
        // Without a GameIdentity extra the activity finishes at once, since both fragments need
        // it.
        if (obj == null) {
            finish();
            return;
        }

        // Defaults to 1; any other value builds the column page.
        launchType = intent.getIntExtra("launchType", 1);
        Fragment fragment;
        if (launchType == 1) {
            fragment = buildTopicFragment(intent);
        } else {
            fragment = buildColumnFragment(intent);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.news_topic_fragment, fragment);

        // commitAllowingStateLoss can still throw IllegalStateException, which is only logged,
        // leaving the activity without its fragment.
        try {
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.e("yonony", e.getMessage());
        }
        ((ZonePageNewFragment) fragment).setLaunchType(launchType);
    }

    private Fragment buildTopicFragment(Intent intent) {
        GameIdentity gameIdentity = (GameIdentity) intent.getSerializableExtra("GameIdentity");
        String labels = intent.getStringExtra("lable");
        String title = intent.getStringExtra("title");
        // The tag id defaults to 6 when the extra is missing, and a missing title falls back to
        // 资讯.
        int tagId = intent.getIntExtra("tagid", 6);
        if (title == null) {
            setActionBarTitle("资讯");
        } else {
            setActionBarTitle(title);
        }

        Fragment fragment = new ZonePageNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tagid", tagId);
        bundle.putSerializable("GameIdentity", gameIdentity);
        // lable is put only when present, so loadPage reads null for it otherwise.
        if (labels != null) {
            bundle.putString("lable", labels);
        }
        fragment.setArguments(bundle);

        return fragment;
    }

    private Fragment buildColumnFragment(Intent intent) {
        GameIdentity gameIdentity = (GameIdentity) intent.getSerializableExtra("GameIdentity");
        // The column id defaults to 0; without a column name the action bar title is left
        // unchanged.
        int columnId = intent.getIntExtra("ColumnId", 0);
        String columnName = intent.getStringExtra("ColumnName");
        if (columnName != null) {
            setActionBarTitle(columnName);
        }

        Fragment fragment = new ZonePageNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GameIdentity", gameIdentity);
        bundle.putInt("ColumnId", columnId);
        bundle.putString("ColumnName", columnName);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The launch type is not in the arguments; it arrives through setLaunchType and decides which
     * proxy loadPage builds.
     */
    public static class ZonePageNewFragment extends ZoneNewsBaseFragment implements RequestListProxy.OnLoadingListener {
        private GameIdentity gameIdentity;
        private int launchType;
        private boolean bannerAdded = false;

        public void setLaunchType(int type) {
            launchType = type;
        }

        @Override
        protected void loadPage(int page) {
            Bundle args = getArguments();
            gameIdentity = (GameIdentity) args.getSerializable("GameIdentity");
            // The proxy is built only once. Later page loads reuse it but still refresh the
            // identity ids, rebind it and update jumpHelper.
            if (listProxy == null) {
                if (launchType == 1) {
                    String label = args.getString("lable");
                    int tagId = args.getInt("tagid");

                    ParallelNewsListProxy newsListProxy = new ParallelNewsListProxy(context, gameIdentity);
                    newsListProxy.setTagId(tagId);
                    newsListProxy.setLabel(label);
                    listProxy = newsListProxy;
                } else {
                    int columnId = args.getInt("ColumnId");
                    String columnName = args.getString("ColumnName");
                    ColumnNewsListProxy newsListProxy = new ColumnNewsListProxy(context, gameIdentity);
                    newsListProxy.setColumnId(columnId);
                    newsListProxy.setColumnName(columnName);
                    listProxy = newsListProxy;
                }
            }
            identityId = gameIdentity.getSybGameAppId();
            gameId = gameIdentity.getGameId();

            listProxy.setLoadingListener(this);
            listProxy.bind(handler, newsList, feedsAdapter);

            if (jumpHelper != null) {
                jumpHelper.setIdentity(gameIdentity);
            }
        }

        @Override
        protected void loadData() {
            // 不需要
        }

        @Override
        protected void clearChildFragmentManager() {
            if (launchType == 2 && !bannerAdded) {
                // Adds the column banner only once, only on column pages and only after the extra
                // params carry columnBannerPic.
                Map extraParams = listProxy.getExtraParams();
                String bannerUrl = (String) extraParams.get("columnBannerPic");
                if (bannerUrl != null) {
                    View columnHeader = LayoutInflater.from(context).inflate(R.layout.mgc_column_news_header, null, false);
                    MGCImageView bannerView = (MGCImageView) columnHeader.findViewById(R.id.iv_columnBanner);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
                    lp.width = DeviceUtils.getScreenWidth(context);
                    // Uses the full screen width at a 720:133 ratio; for example, a width of 1080
                    // gives 1080 * 133 / 720 = 199 after integer division.
                    lp.height = lp.width * 133 / 720;
                    bannerView.setLayoutParams(lp);
                    bannerView.setAsyncImageUrl(bannerUrl);

                    headerAdapter.addHeader(columnHeader, null, false, true, 0);
                    bannerAdded = true;
                }
            }
        }
    }
}
