/*
 * Shows the detail page for one post: reads the post's fields from Intent extras, builds the star
 * card, content, like bar, stats and two comment-list controllers from them, and plugs them into
 * the paging list screen. The two static starters fill the extras that readIntent reads back, so
 * their keys must stay in step. initLayout fixes the order of work: read extras, configure
 * controllers, register them, then load comments and wire the title bar. The share button turns
 * the stored fields into a share payload.
 */
package com.tencent.gamemgc.star.detail;

import TelreZo.TInfomation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Subscriber;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.gamemgc.common.ui.base.viewcontroller.ListAdapterControllerActivity;
import com.tencent.gamemgc.common.ui.component.MGCActionBar;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情页
 */
public class DetailActivity extends ListAdapterControllerActivity {

    static final ALog.ALogger LOG = new ALog.ALogger("StarDetail", "DetailActivity");

    /**
     * Puts every displayable field in the Intent, so the page can draw the post before any network
     * data arrives. Each key here must match the one readIntent reads. "comeFrom" records the
     * caller's class name and is later passed to the like controller.
     */
    public static void start(Context context,
            String uuid, String blogId,
            String userName , String headUrl, String attest,
            int likedCount,
            String blogContent, boolean canLike,int commentCount,
            ArrayList<String> imageSmalls, ArrayList<String> imageBigs)
    {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("blogId", blogId);
        intent.putExtra("name", userName);
        intent.putExtra("headUrl", headUrl);
        intent.putExtra("attest", attest);
        intent.putExtra("likedCount", likedCount);
        intent.putExtra("content", blogContent);
        intent.putExtra("canLike", canLike);
        intent.putExtra("commentCount", commentCount);
        intent.putExtra("imagesSmall", imageSmalls);
        intent.putExtra("imagesBig", imageBigs);
        intent.putExtra("comeFrom", context.getClass().getName());
        // A start from a Context that is not an Activity, such as the application context, has no
        // task to join, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Only ids and caller are sent. readIntent then falls back to null strings and lists, zero
     * liked and comment counts, and canLike true.
     */
    public static void startWithIds(Context context,
            String uuid, String blogId){
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("blogId", blogId);
        intent.putExtra("comeFrom", context.getClass().getName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Event type that this activity subscribes to through EventCenter in registerEvents. The
     * constructor's second argument is stored in tag.
     */
    static class DetailEvent {
        public DetailEvent(String source, String like) {
            tag = like;
            this.source = source;
        }

        public String tag;
        public String source;
    };

    /**
     * Carries the star's name and head picture once the star card has loaded them.
     */
    static class StarEvent {
        public StarEvent(String name, String headPic) {
            this.name = name;
            this.headPic = headPic;
        }

        public String name;
        public String headPic;
    }

    /**
     * The star card, like bar and stat controllers are created with the activity. The content and
     * comment controllers are only created in initLayout, once the extras have been read.
     */
    private StarCardViewController starCardController = new StarCardViewController();
    private StarLikeViewController starLikeController = new StarLikeViewController();
    private ContentViewController contentController;
    /**
     * One stat controller is shared by both comment controllers and is also placed in the
     * stat_view area of the layout.
     */
    private StatViewController statController = new StatViewController();
    CommentAdapterController hotCommentController;
    CommentAdapterController timeCommentController;
    List<String> imagesBig;

    String uuid;
    String blogId;
    String name;
    String headUrl;
    String content;

    private List<String> imagesSmall;
    private int likedCount;
    private int commentCount;
    /**
     * Defaults to true, and readIntent uses the same default when the extra is missing.
     */
    private boolean  canLike = true;
    private String comeFrom;

    @Override
    protected void initLayout() {
        super.initLayout();

        // initialization
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setActionBarVisible(true);
        getMGCActionBar().setTitle("动态详情");
        getPagingListView().setMode(0);

        // readIntent must run before the setArguments calls below, because those calls read the
        // fields it fills. Swapping the order would configure every controller with nulls and
        // zeros.
        registerEvents();
        readIntent();

        // attest is read here rather than in readIntent because only the star card uses it.
        String attest = getIntent().getStringExtra("attest");

        contentController = new ContentViewController();
        contentController.setArguments(blogId, content, imagesBig, imagesSmall);
        hotCommentController = new CommentAdapterController() ;
        timeCommentController = new CommentAdapterController() ;
        // Both comment controllers get the same uuid and blogId and differ only in feed type, hot
        // or time.
        hotCommentController.initParams(uuid, blogId, ProtoHelper.hotType);
        timeCommentController.initParams(uuid, blogId, ProtoHelper.timeType);
        hotCommentController.setStatViewController(statController);
        timeCommentController.setStatViewController(statController);
        starCardController.setArguments(uuid, headUrl, attest, name);
        starLikeController.setArguments(blogId, likedCount, uuid, content, comeFrom);
        statController.setArguments(uuid, blogId, content, commentCount, likedCount,  canLike);

        setViewController(starCardController) ;
        setViewController(contentController) ;
        setViewController(starLikeController) ;

        setAdapterController(hotCommentController) ;
        setAdapterController(timeCommentController) ;
        // The stat controller is attached to a fixed view id rather than to the list, unlike the
        // controllers registered above.
        addViewController(statController, R.id.stat_view);

        // Runs after every controller is registered, so the request starts only once the screen is
        // fully wired.
        loadComments();
        setupGoTop();
        setupTitleBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mgc_star_detail_activity;
    }

    /**
     * Missing extras give null for strings and lists, 0 for both counts and true for canLike.
     */
    private void readIntent()
    {
        uuid = getIntent().getStringExtra("uuid");
        blogId = getIntent().getStringExtra("blogId");
        name = getIntent().getStringExtra("name");
        headUrl = getIntent().getStringExtra("headUrl");
        likedCount = getIntent().getIntExtra("likedCount", 0);
        commentCount = getIntent().getIntExtra("commentCount", 0);
        content = getIntent().getStringExtra("content");
        canLike = getIntent().getBooleanExtra("canLike", true);
        imagesSmall = getIntent().getStringArrayListExtra("imagesSmall");
        imagesBig = getIntent().getStringArrayListExtra("imagesBig");
        comeFrom = getIntent().getStringExtra("comeFrom");
    }

    /**
     * The layout from getLayoutId must contain ImageView_goTop. A tap scrolls the paging list back
     * to its first row.
     */
    private void setupGoTop() {
        View goTopBtn = findViewById(R.id.ImageView_goTop);
        goTopBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getPagingListView().scrollToTop();
            }
        });
    }

    private Subscriber<DetailEvent> eventSubscriber = new Subscriber<DetailEvent>() {

        @Override
        public void receive(DetailEvent event) {

        }
    };

    /**
     * eventSubscriber is a field initializer, so it already exists when initLayout calls this.
     */
    private void registerEvents() {
        EventCenter.getInstance().register(eventSubscriber, DetailEvent.class);
    }

    private ProtoHelper protoHelper;

    private void loadComments() {
        requestComments();
    }

    /**
     * Creates the ProtoHelper on first use and asks for the combined feed with app id 1. A null
     * relay baton means no paging cursor is sent, so the request is for the first page. true
     * becomes order_flag 1 in the request.
     */
    private void requestComments() {
        if (protoHelper == null) {
            protoHelper = new ProtoHelper();
        }
        protoHelper.requestBlogComment(1, blogId, ProtoHelper.combinType,
                null, true,  new ProtoHelper.OnBlogCommentListener() {
            @Override
            public void onResult(ProtoMessageRequest<Object, ProtoHelper.CommentResult, Boolean> request,
                    Boolean rspStatus, ProtoHelper.CommentResult rspData) {
            }

            @Override
            public void onError(ProtoMessageRequest<Object, ProtoHelper.CommentResult, Boolean> request, BaseError ex) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        statController.registerListeners();
        super.onBackPressed();
    }

    private void setupTitleBar()
    {
        // The action bar's back button goes through onBackPressed, so it takes the same path as
        // the hardware back key, including the stat controller call.
        getMGCActionBar().setOnBackClickListener(new MGCActionBar.OnBackClickListener() {

            @Override
            public void onBack(MGCActionBar actionBar) {
                onBackPressed();
            }
        });
        getMGCActionBar().setShareListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shares the first big image if there is one. If there is none, shareDetail
                // substitutes its default logo.
                String imageUrl = null;
                if (imagesBig != null && imagesBig.size() > 0) {
                    imageUrl = imagesBig.get(0);
                }
                shareDetail(uuid, name, blogId, content, imageUrl);
            }
        });
    }


    final void shareDetail(String uuid, String name, String waterfallId, String blogContent, String blogImageUrl) {
        // Each part falls back in turn: a null name gives a generic title, a null body reuses the
        // title, and a null image gives the default logo. For example, name "A" with content null
        // gives a detail text equal to the title.
        final String TITLE = (name == null ? "红人" : name) + "的私人小窝";
        final String DETAIL = blogContent == null ? TITLE : blogContent;
        final String IMAGEURL = blogImageUrl == null ? "http://img.example/images/common/img/logo.png" : blogImageUrl;

        // The URL template comes from the star_detail_url config key, with a built-in default. Its
        // first %s takes uuid and its second takes waterfallId, so the template must keep that
        // order.
        final String detailUrl = String.format(MGCContext.getConfig().getString("star_detail_url",
                "http://www.example/article/html/feeds_detail.shtml?uid=%s&wid=%s&gameid=1"),
                uuid, waterfallId);

        // Fields not set from the post are passed as zero. The share screen is started with the
        // application context rather than this activity.
        TInfomation info = new TInfomation(0L, TITLE , 0, DETAIL, 0, IMAGEURL, detailUrl, 0, 0L);
        ShareActivity.startShareInfomation(DLApp.getAppContext(), info);
    }
}
