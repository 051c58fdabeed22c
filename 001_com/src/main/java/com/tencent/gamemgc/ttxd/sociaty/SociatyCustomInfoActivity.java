package com.tencent.gamemgc.ttxd.sociaty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.common.ui.component.MGCActionBar;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.GetAcountInfoProxy;
import com.tencent.gamemgc.ttxd.sociaty.edit.v2.FeedEditFragment;
import com.tencent.gamemgc.ttxd.sociaty.edit.v2.FeedEditFragmentHelper;

import java.util.HashSet;
import java.util.Set;

public class SociatyCustomInfoActivity extends MGCActivity {
    static final ALog.ALogger LOG = new ALog.ALogger(SociatyCustomInfoActivity.class.getSimpleName());

    public static void openCustomInfo(Context context, GameAcountInfo gameAcountInfo) {
        if (context instanceof SociatyHomeActivity || context instanceof FeedDetailActivity) {
            if (gameAcountInfo != null) {
                if (!StringUtils.isBlank(gameAcountInfo.userSociatyId)) {
                    GameAcountInfo currentAcountInfo = GetAcountInfoProxy.getInstance(context).getAccountInfo();
                    if (currentAcountInfo != null && gameAcountInfo.userSociatyId.equals(currentAcountInfo.userSociatyId)) {
                        Intent intent = new Intent(context, SociatyCustomInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("GameAcountInfo", currentAcountInfo);
                        bundle.putBoolean("isCustomInfo", false);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, SociatyCustomInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("GameAcountInfo", gameAcountInfo);
                        bundle.putBoolean("isCustomInfo", true);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            }

        }

    }

    private boolean hasIntentExtras(){
        boolean hasExtras = false;
        try {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null){
                hasExtras = true;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return hasExtras;
    }

    private GameAcountInfo cachedAccountInfo;

    private GameAcountInfo getAccountInfo() {
        if (cachedAccountInfo == null) {
            cachedAccountInfo = GetAcountInfoProxy.getInstance(this).getAccountInfo();
        }
        return cachedAccountInfo;
    }

    final boolean hasSociatyId() {
        return getAccountInfo() != null && !TextUtils.isEmpty(getAccountInfo().userSociatyId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        if (!hasIntentExtras()){
            finish();
            return;
        }

        setContentView(R.layout.mgc_sociaty_custom_sociaty_info);
        initTitleBar();
    }

    private void initTitleBar(){
        titleBar = (MGCActionBar) findViewById(R.id.title_bar);
        titleBar.setTitle("公会信息");
    }

    private boolean fragmentShown = false;
    private MGCActionBar titleBar = null;

    @Override
    protected void onResume() {
        super.onResume();

        if (!fragmentShown) {
            fragmentShown = true;
            MySociatyFragment fragment = new MySociatyFragment();
            fragment.setFeedListener(feedListener);
            feedOpListeners.add(fragment);

            fragment.setArguments(this.getIntent().getExtras());

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_sociaty_info, fragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (editHelper == null || !editHelper.hasPendingEdit()) {
            super.onBackPressed();
        }
    }

    private Toast toast;
    FeedEditFragmentHelper editHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (editHelper != null) {
            editHelper.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    FeedItemParcel feedItemParcel = data.getParcelableExtra("feedItem");
                    FeedItemParcel originalFeedParcel = data.getParcelableExtra("originalFeedItem");
                    boolean isDeleted = data.getBooleanExtra("isDeleted", false);
                    boolean isCountChanged = data.getBooleanExtra("isCountChanged", true);
                    if (isDeleted) {
                        notifyFeedDeleted(feedItemParcel);
                    } else {
                        if (isCountChanged) {
                            notifyFeedCountChanged(feedItemParcel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ALog.log("mynib", e.getMessage());
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    private void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }

        toast.setText(message);
        toast.show();
    }

    final FeedEditFragmentHelper getEditHelper() {
        ensureEditHelper();
        return editHelper;
    }

    private void ensureEditHelper() {
        if (editHelper == null) {
            editHelper = new FeedEditFragmentHelper(this, R.id.fragment_container, 102, getAccountInfo(), new FeedEditFragment.FeedEditListenerAdapter() {
                @Override
                public void onFeedSuccess(FeedItemParcel feedItemParcel, String serviceFeedId) {
                    notifyFeedUpdated(feedItemParcel);
                }
            }, new FeedEditFragment.CommentEditListenerAdapter(),
                    new FeedEditFragmentHelper.OnContainerVisibilityChangedListenerAdapter()
            );
            editHelper.setContainerIds(100, 101);
        }
    }

    private SociatyHomeActivity.FeedListener feedListener = new SociatyHomeActivity.FeedListener() {
        @Override
        public void onClicked(SociatyHomeActivity.ClickSrc src) {
        }

        @Override
        public void onClickedWithOriginal(SociatyHomeActivity.ClickSrc src, FeedItemParcel feeditem, FeedItemParcel original) {
            getEditHelper().showCommentEdit(feeditem);
        }

        @Override
        public void onClickedFeed(SociatyHomeActivity.ClickSrc src, final FeedItemParcel feeditem) {
            FeedDetailActivity.start(SociatyCustomInfoActivity.this, feeditem, null);
        }

        @Override
        public void onFeedChanged(final FeedItemParcel feeditem, final FeedItemParcel original) {

        }

        @Override
        public void onClickedWithOriginalDeleted(SociatyHomeActivity.ClickSrc src, FeedItemParcel feeditem, FeedItemParcel original) {

        }
    };
    private Set<SociatyHomeActivity.FeedOpListener> feedOpListeners = new HashSet<SociatyHomeActivity.FeedOpListener>();

    private void notifyFeedUpdated(FeedItemParcel feedItem) {
        for (SociatyHomeActivity.FeedOpListener listener : feedOpListeners) {
            listener.onFeedUpdated(feedItem);
        }
    }

    private void notifyFeedDeleted(FeedItemParcel feedItem) {
        for (SociatyHomeActivity.FeedOpListener listener : feedOpListeners) {
            listener.onFeedDeleted(feedItem);
        }
    }

    private void notifyFeedCountChanged(FeedItemParcel feedItem) {
        for (SociatyHomeActivity.FeedOpListener listener : feedOpListeners) {
            listener.onFeedCountChanged(feedItem);
        }
    }
}
