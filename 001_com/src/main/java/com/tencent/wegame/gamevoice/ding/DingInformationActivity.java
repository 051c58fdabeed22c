/*
 * Full-screen pager that shows the image messages of a channel's pinned ("ding") list one per
 * page, with the poster, post time, pinner and a like toggle for the page in view. launch() parks
 * the caller's list in a static field, and onCreate() copies it, filters it to image messages and
 * clears the field. Each page selection binds the header and like bar, and paging to within ten
 * items of the end asks the server for an older page whose image items are appended. The like
 * handlers, the backward loader and the adapter all share the items list and currentIndex, while
 * two flags keep a second like request or backward load from starting over a pending one.
 * Long-pressing an image offers saving it and, once a QR code is decoded from it, opening the
 * decoded text as a link.
 */
package com.tencent.wegame.gamevoice.ding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.gamejoy.photopicker.ImagePreviewActivity;
import com.tencent.gamejoy.photopicker.ImageUtil;
import com.tencent.gamejoy.photopicker.photoview.ImgUri;
import com.tencent.gamejoy.photopicker.photoview.PhotoView;
import com.tencent.gamejoy.photopicker.photoview.RotateGifImageView;
import com.tencent.mars.xlog.Log;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.DateUtil;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.QRCodeServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.R2;
import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.gamevoice.chat.tools.MsgParser;
import com.tencent.wegame.gamevoice.ding.protocol.CancelPraiseDingMsgProtocol;
import com.tencent.wegame.gamevoice.ding.protocol.GetBackwordDingMsgProtocol;
import com.tencent.wegame.gamevoice.ding.protocol.PraiseDingMsgProtocol;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import pl.droidsonroids.gif.GifDrawable;

public class DingInformationActivity extends WGActivity {

    @BindView(R2.id.back)
    public ImageView mBack;
    @BindView(R2.id.avatar)
    public RoundedImageView mAvatar;
    @BindView(R2.id.name)
    public TextView mName;
    @BindView(R2.id.time)
    public TextView mTime;
    @BindView(R2.id.pager)
    public ViewPager mPager;
    @BindView(R2.id.ding_author)
    public TextView mAuthor;
    @BindView(R2.id.like_frame)
    public View mLikeFrame;
    @BindView(R2.id.like_img)
    public ImageView mLikeImg;
    @BindView(R2.id.like_num)
    public TextView mLikeNum;
    @BindView(R2.id.title)
    public View mTitle;
    @BindView(R2.id.bottom)
    public View mBottom;

    /**
     * Created in onCreate right before the first manual onPageSelected call; loadBackwardMsgs
     * calls notifyDataSetChanged on it when a page arrives.
     */
    private InnerAdapter adapter;

    /**
     * Channel the messages belong to; onCreate closes the screen when it is not positive, and
     * every request sends it narrowed to int.
     */
    private long channelId;
    /**
     * Current user's id, sent with every like and load request; it stays null when the user lookup
     * in onCreate throws.
     */
    private String userId;

    /**
     * Image-only messages backing the pager, in page order. It starts as a filtered copy of the
     * handed-over list, grows only at the end with each backward page, and is never empty once
     * onCreate passes its checks.
     */
    private List<DingMsgItem> items = new ArrayList<>();
    /**
     * Page in view: written by onPageSelected, read by the like callbacks to rebind and by
     * getItemPosition to pick the page to re-create.
     */
    private int currentIndex = 0;
    /**
     * Set once the server answers with no result or no list; after that no further backward loads
     * start.
     */
    private boolean noMoreBackward = false;
    /**
     * True while a backward request is pending, so page selections near the end do not send a
     * second one.
     */
    private boolean loadingBackward = false;

    /**
     * Slide animations for the title and bottom bars, loaded at the end of onCreate and played by
     * toggleBarsListener.
     */
    private Animation hideTopAnim;
    private Animation showTopAnim;
    private Animation hideBottomAnim;
    private Animation showBottomAnim;

    // Handed over from launch() to onCreate(), cleared once consumed
    private static List<DingMsgItem> sharedItems;

    /**
     * The list is filtered before the item is located, so the index counts image pages only: for
     * [text, image A, image B] and item B the index is 1. If the item is not kept, indexOf yields
     * -1 and onCreate falls back to page 0. The list travels through the static field rather than
     * the Intent, and FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
     */
    public static void launch(Context activity, long channelId , List<DingMsgItem> items, DingMsgItem item) {
        items = filterImageItems(items);
        int index = items.indexOf(item);
        sharedItems = items;

        Intent intent = new Intent(activity, DingInformationActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("currentIndex", index);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ding_information_layout_);
        ButterKnife.bind(this, this);

        // Any exception here, such as a null service or a null current user, is swallowed and
        // leaves userId null.
        try {
            UserServiceProtocol userService = WGServiceManager.getService(UserServiceProtocol.class);
            UserServiceProtocol.User user = userService.getUserLiveData().getValue();

            userId = user.getUserId();
        } catch (Exception e) {
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        channelId = getIntent().getLongExtra("channelId", 0);
        currentIndex = getIntent().getIntExtra("currentIndex", 0);

        // Without a handed-over list there is nothing to show, so the screen closes at once.
        if (sharedItems == null || sharedItems.size() <= 0) {
            finish();
            return;
        }

        this.items.clear();
        // Filtered again, so items holds image messages only whatever filled sharedItems.
        items.addAll(filterImageItems(sharedItems));

        // Closes when no channel id came with the Intent (the default is 0) or when filtering left
        // no image item.
        if (channelId <= 0 || this.items == null || this.items.size() <= 0) {
            finish();
            return;
        }

        // An out-of-range index, including -1 from launch(), falls back to the first page.
        if (currentIndex < 0 || currentIndex >= this.items.size()) {
            currentIndex = 0;
        }

        // Cleared only after copying, so the static field does not keep the list alive for the
        // life of this screen.
        sharedItems = null;

        // The listener is attached before the adapter, so selections made while the pager is set
        // up reach it.
        mPager.setOnPageChangeListener(pageChangeListener);

        mPager.setCurrentItem(0 , false);
        adapter = new InnerAdapter();
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(currentIndex);
        // Called by hand because setCurrentItem reports no selection when the target is already
        // the current page, such as index 0; without it the header, like bar and prefetch check
        // would stay unset for the first page.
        pageChangeListener.onPageSelected(currentIndex);

        // Loaded here because they are only played after a tap on an image.
        hideTopAnim = AnimationUtils.loadAnimation(DingInformationActivity.this, R.anim.out_to_up);
        showTopAnim = AnimationUtils.loadAnimation(DingInformationActivity.this, R.anim.in_from_top);
        hideBottomAnim = AnimationUtils.loadAnimation(DingInformationActivity.this, R.anim.out_to_bottom);
        showBottomAnim = AnimationUtils.loadAnimation(DingInformationActivity.this, R.anim.in_from_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also cleared here, since the early returns in onCreate leave the handed-over list in the
        // static field.
        sharedItems = null;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Recorded before binding so like callbacks and getItemPosition see the new page.
            currentIndex = position;

            // A failure while binding is swallowed, leaving the previous page's header in place.
            try {
                bindItem(items.get(position));
            } catch (Exception e) {
            }

            // Prefetch window of ten: with 25 items, selecting any of pages 15 to 24 starts a
            // load, unless one is pending or the server has reported the end.
            if (position >= items.size() - 10) {
                if (!noMoreBackward && !loadingBackward) {
                    loadBackwardMsgs();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Refreshes the header and like bar from one item; an item lacking sender info, user info or a
     * parsed message is skipped and the previous values stay. The like listener is replaced on
     * every call and captures this item, so a click acts on the item bound last.
     */
    private void bindItem(final DingMsgItem msgItem) {
        if (msgItem == null || msgItem.msg_info == null
                || msgItem.msg_info.user_info == null
                || msgItem.msg == null) {
            return;
        }

        WGImageLoader.displayImage(ByteStringUtils.safeDecodeUtf8(msgItem.msg_info.user_info.head_url) , mAvatar);
        mName.setText(ByteStringUtils.safeDecodeUtf8(msgItem.msg_info.user_info.nick_name));
        // Message time is in seconds and is scaled to milliseconds before formatting as
        // year-month-day hour:minute; e.g. 1,000 s becomes 1,000,000 ms.
        mTime.setText(DateUtil.getTime(msgItem.msg.getTime() * 1000L , "yyyy-MM-dd HH:mm"));
        // Pinner's nickname followed by a fixed suffix; empty when the item has no pinner info.
        mAuthor.setText(msgItem.ding_user_info == null ? ""
                : ByteStringUtils.safeDecodeUtf8(msgItem.ding_user_info.nick_name) + "钉在了这");
        mLikeNum.setText("" + msgItem.praise_num);

        // is_praise 1 means the current user already liked it: the click then sends a cancel and
        // the icon shows the liked state; any other value sends a like.
        if (msgItem.is_praise == 1) {
            mLikeFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One flag serves both branches and every item, so while any like or cancel is
                    // pending further clicks are ignored until a callback clears it.
                    if (likeInProgress) {
                        return;
                    }

                    likeInProgress = true;

                    CancelPraiseDingMsgProtocol.Param param = new CancelPraiseDingMsgProtocol.Param();
                    param.channelId = (int) channelId;
                    param.userId = userId;
                    param.msgId = msgItem.msg.getMsgId();

                    CancelPraiseDingMsgProtocol protocol = new CancelPraiseDingMsgProtocol();
                    protocol.postReq(false, param, new ProtocolCallback<CancelPraiseDingMsgProtocol.Result>() {
                        @Override
                        public void onFail(int code, String msg, @Nullable CancelPraiseDingMsgProtocol.Result data) {
                            likeInProgress = false;

                            WGToast.showToast(msg);
                        }

                        @Override
                        public void onSuccess(CancelPraiseDingMsgProtocol.Result data) {
                            likeInProgress = false;

                            // The item is updated in place, e.g. praise_num 5 becomes 4. Rebinding
                            // uses currentIndex rather than msgItem, so if the user has paged on,
                            // the page in view is redrawn and this item shows its new count when
                            // next selected.
                            msgItem.is_praise = 0;
                            msgItem.praise_num = msgItem.praise_num - 1;

                            try {
                                bindItem(items.get(currentIndex));
                            } catch (Exception e) {
                            }

                            // Posts a DingEvent carrying the message id on the app event bus; like
                            // and cancel both pass 1 as the first argument.
                            WGEventBus.getDefault().postObject(new DingEvent(1, new DingEvent.PraiseChange(msgItem.msg.getMsgId())));
                        }
                    });
                }
            });

            mLikeImg.setImageResource(R.drawable.liked);
            mLikeNum.setTextColor(getApplication().getResources().getColor(R.color.C5_GJ));
        } else {
            mLikeFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (likeInProgress) {
                        return;
                    }

                    likeInProgress = true;

                    PraiseDingMsgProtocol.Param param = new PraiseDingMsgProtocol.Param();
                    param.channelId = (int) channelId;
                    param.userId = userId;
                    param.msgId = msgItem.msg.getMsgId();

                    PraiseDingMsgProtocol protocol = new PraiseDingMsgProtocol();
                    protocol.postReq(false, param, new ProtocolCallback<PraiseDingMsgProtocol.Result>() {
                        @Override
                        public void onFail(int code, String msg, @Nullable PraiseDingMsgProtocol.Result data) {
                            likeInProgress = false;

                            WGToast.showToast(msg);
                        }

                        @Override
                        public void onSuccess(PraiseDingMsgProtocol.Result data) {
                            likeInProgress = false;

                            // Mirror of the cancel path: e.g. praise_num 5 becomes 6 and the liked
                            // state is shown on rebind.
                            msgItem.is_praise = 1;
                            msgItem.praise_num = msgItem.praise_num + 1;

                            try {
                                bindItem(items.get(currentIndex));
                            } catch (Exception e) {
                            }

                            WGEventBus.getDefault().postObject(new DingEvent(1, new DingEvent.PraiseChange(msgItem.msg.getMsgId())));
                        }
                    });
                }
            });

            mLikeImg.setImageResource(R.drawable.like);
            mLikeNum.setTextColor(getApplication().getResources().getColor(R.color.C0_GJ));
        }
    }

    /**
     * Requests the next older page after an anchor message. loadingBackward is set before sending
     * and both callbacks clear it.
     */
    private void loadBackwardMsgs() {
        loadingBackward = true;

        GetBackwordDingMsgProtocol.Param param = new GetBackwordDingMsgProtocol.Param();
        param.channelId = (int) channelId;
        // The anchor from the last received page is preferred over the last image item, because
        // the page's final message may not be an image and so never reaches items; before any page
        // arrives the last item is used, which exists since onCreate rejects an empty list.
        param.msgId = (backwardAnchor != null ? backwardAnchor : items.get(items.size() - 1)).msg.getMsgId();
        param.userId = userId;

        GetBackwordDingMsgProtocol protocol = new GetBackwordDingMsgProtocol();
        protocol.postReq(false, param, new ProtocolCallback<GetBackwordDingMsgProtocol.Result>() {
            @Override
            public void onFail(int code, String msg, @Nullable GetBackwordDingMsgProtocol.Result data) {
                loadingBackward = false;

                WGToast.showToast(msg);
            }

            @Override
            public void onSuccess(GetBackwordDingMsgProtocol.Result data) {
                loadingBackward = false;

                // A missing result or list ends paging for good; an empty list changes nothing, so
                // the next qualifying page selection asks again.
                if (data == null || data.msgList == null) {
                    noMoreBackward = true;
                } else if (data.msgList.size() > 0) {
                    // Items from the server carry only msg_info; msg is parsed here so the filter
                    // and bindItem can use it, and the anchor moves to the last item that parsed.
                    for (DingMsgItem item : data.msgList) {
                        item.msg = MsgParser.buildFromMsgInfo(item.msg_info);
                        if (item.msg != null) {
                            backwardAnchor = item;
                        }
                    }
                    // Appended at the end only; notifyDataSetChanged lets getCount grow and,
                    // through getItemPosition, re-creates the current page from the cache.
                    items.addAll(filterImageItems(data.msgList));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Set by the like click handlers and cleared in the request callbacks.
     */
    private volatile boolean likeInProgress = false;

    // Last message received from a backward page, image or not; the next backward request
    // starts from it.
    private DingMsgItem backwardAnchor;

    /**
     * Returns a new list that is never null, in source order; a null source gives an empty list.
     * Only non-null items with a parsed message of type 6 are kept, and the adapter and saveImage
     * cast these messages' dataExt to ImageExt.
     */
    private static List<DingMsgItem> filterImageItems(List<DingMsgItem> src) {
        List<DingMsgItem> newList = new ArrayList<>();

        if (src != null) {
            for (DingMsgItem item : src) {
                if (item != null && item.msg != null
                        && item.msg.getType() == 6) {
                    newList.add(item);
                }
            }
        }

        return newList;
    }

    /**
     * Each position is inflated and bound once and kept in viewCache; destroyItem only detaches
     * the view, so returning to a page reuses it with its loaded image instead of loading again.
     */
    private class InnerAdapter extends PagerAdapter {

        private SparseArray<View> viewCache = new SparseArray<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Shared tap handler for both image views; it flips the title and bottom bars together.
         * Visibility is set first so the bars end in the new state when the slide finishes, and
         * clearAnimation stops a running slide before the opposite one starts.
         */
        private View.OnClickListener toggleBarsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitle.getVisibility() != View.VISIBLE) {
                    mTitle.setVisibility(View.VISIBLE);
                    mBottom.setVisibility(View.VISIBLE);

                    mTitle.clearAnimation();
                    mBottom.clearAnimation();

                    mTitle.startAnimation(showTopAnim);
                    mBottom.startAnimation(showBottomAnim);
                } else {
                    mTitle.setVisibility(View.INVISIBLE);
                    mBottom.setVisibility(View.INVISIBLE);

                    mTitle.clearAnimation();
                    mBottom.clearAnimation();

                    mTitle.startAnimation(hideTopAnim);
                    mBottom.startAnimation(hideBottomAnim);
                }
            }
        };
        /**
         * Long press opens a bottom sheet whose only entry, at position 0, saves the image. For a
         * PhotoView a QR decode runs on a background pool; if it yields text while the sheet is
         * still open, the text is stored and a second entry is added on the UI thread. Returns
         * true, consuming the press even when the view has no item tag.
         */
        private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                if (view.getTag(R.id.tag) != null && view.getTag(R.id.tag) instanceof DingMsgItem) {
                    final DingMsgItem msgItem = (DingMsgItem) view.getTag(R.id.tag);
                    final Activity activity = DingInformationActivity.this;
                    // One-element array so the decode callback and the item click handler can
                    // share the decoded text.
                    final String[] qrResult = new String[1];
                    final CommonDialog dialog = WGDialogHelper.showBottomDialog(activity,
                            new String[]{activity.getString(com.tencent.gamejoy.photopicker.R.string.save)},
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    switch (position) {
                                        case 0:
                                            saveImage(msgItem);
                                            break;
                                        // Position 1 only exists after the decode has added its
                                        // entry.
                                        case 1:
                                            if (!TextUtils.isEmpty(qrResult[0])) {
                                                ImageUtil.openLink(DingInformationActivity.this, qrResult[0]);
                                            }
                                        default:
                                            break;
                                    }
                                }
                            });
                    if (view instanceof PhotoView) {
                        AppExecutors.getInstance().getDedicatedPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                String account = "";
                                PhotoView photoView = (PhotoView) view;
                                QRCodeServiceProtocol protocol = WGServiceManager.getService(QRCodeServiceProtocol.class);
                                if (protocol != null) {
                                    account = protocol.decodeQRCode(photoView.getImageBitmap());
                                }

                                if (!TextUtils.isEmpty(account) && dialog.isShowing()) {
                                    final String end = account;
                                    MainLooper.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            qrResult[0] = end;
                                            dialog.addData(activity.getString(com.tencent.gamejoy.photopicker.R.string.qrcode_decode));
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
                return true;
            }
        };

        /**
         * Loads the full image, or the thumbnail when there is no full URL, while a progress
         * dialog shows; every terminal callback dismisses it. On success the disk-cached file
         * decides the path: GIFs are saved from the file, other types from the decoded bitmap. The
         * saved name joins group id and message id, e.g. group 12 and message 345 give "12_345".
         */
        private void saveImage(final DingMsgItem msgItem) {
            if (msgItem == null) {
                return;
            }

            final Dialog progressDialog = WGProgressDialog.show(DingInformationActivity.this, "正在保存");
            ImgUri uri = new ImgUri("0", ((ImageExt)msgItem.msg.dataExt).url, "");
            String finalUrl = TextUtils.isEmpty(uri.image) ? uri.thumb : uri.image;

            ImageLoader.getInstance().loadImage(finalUrl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    progressDialog.dismiss();
                    WGToast.showToast(getApplicationContext(), "保存失败");
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressDialog.dismiss();
                    // When the screen is closing, the dialog is dismissed but nothing is saved.
                    if (isFinishing()) {
                        return;
                    }
                    if (TextUtils.isEmpty(imageUri)) {
                        return;
                    }
                    File loadedImgFile = ImageLoader.getInstance().getDiskCache().get(imageUri);
                    try {
                        if ("gif".equals(ImageUtil.getImageType(new FileInputStream(loadedImgFile)))) {
                            ImageUtil.saveGifToGallery(getApplicationContext(), loadedImgFile.getAbsolutePath(),
                                    msgItem.msg.getGroupId() + "_" + msgItem.msg.getMsgId());
                        } else {
                            ImageUtil.saveBitmapToGallery(getApplicationContext(), loadedImage,
                                    msgItem.msg.getGroupId() + "_" + msgItem.msg.getMsgId());
                        }
                        WGToast.showToast(getApplicationContext(), getApplicationContext().getString(R.string.save_to_gallery));
                    } catch (IOException e) {
                        Log.e("saveImage", "Throwable e = " + e);
                        WGToast.showToast(getApplicationContext(), "保存失败");
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    progressDialog.dismiss();
                    WGToast.showToast(getApplicationContext(), "保存失败");
                }
            });
        }

        /**
         * Resets both image views, hides them and the spinner, drops old listeners and tags both
         * views with the item for the long-press handler. The load goes through a NonViewAware
         * target, so the loader draws into no view; the callbacks pick which view to show.
         */
        private void bindPhotoView(int position, View v, DingMsgItem msgItem) {
            final ImgUri uri = new ImgUri("" + position, ((ImageExt)msgItem.msg.dataExt).url, "");

            final PhotoView photoView = (PhotoView) v.findViewById(com.tencent.gamejoy.photopicker.R.id.photoview_widget);
            photoView.reset();

            final RotateGifImageView gifView = (RotateGifImageView) v.findViewById(com.tencent.gamejoy.photopicker.R.id.gif_view);
            final ProgressBar progressBar = (ProgressBar) v.findViewById(com.tencent.gamejoy.photopicker.R.id.progress_Bar);
            photoView.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            photoView.setOnClickListener(null);
            gifView.setOnClickListener(null);
            photoView.setOnLongClickListener(null);
            gifView.setOnLongClickListener(null);

            photoView.setTag(R.id.tag, msgItem);
            gifView.setTag(R.id.tag, msgItem);

            String finalUrl = TextUtils.isEmpty(uri.image) ? uri.thumb : uri.image;
            ImageSize targetImageSize = new ImageSize(0, 0);
            NonViewAware imageAware = new NonViewAware(targetImageSize, ViewScaleType.CROP);

            ImageLoader.getInstance().displayImage(finalUrl, imageAware, ImagePreviewActivity.NoCacheMemoryImageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    if (isFinishing()) {
                        return;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (isFinishing()) {
                        return;
                    }
                    // On failure the PhotoView is still shown with the page's uri and gets the tap
                    // and long-press handlers.
                    progressBar.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    photoView.setImageUri(uri);
                    photoView.setOnClickListener(toggleBarsListener);
                    photoView.setOnLongClickListener(longClickListener);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (isFinishing()) {
                        return;
                    }
                    if (TextUtils.isEmpty(imageUri)) {
                        return;
                    }

                    progressBar.setVisibility(View.GONE);
                    try {
                        // The type is read from the disk-cached file: a GIF is played in gifView
                        // from a GifDrawable on that file, any other type goes to
                        // PhotoView.setImageUri. An IOException while reading falls back to the
                        // PhotoView.
                        File file = ImageLoader.getInstance().getDiskCache().get(imageUri);
                        if ("gif".equals(ImageUtil.getImageType(new FileInputStream(file)))) {
                            photoView.setVisibility(View.GONE);
                            gifView.setVisibility(View.VISIBLE);
                            gifView.reset();
                            gifView.setImageDrawable(new GifDrawable(file));
                            gifView.setOnClickListener(toggleBarsListener);
                            gifView.setOnLongClickListener(longClickListener);
                        } else {
                            photoView.setVisibility(View.VISIBLE);
                            gifView.setVisibility(View.GONE);
                            photoView.setImageUri(uri);
                            photoView.setOnClickListener(toggleBarsListener);
                            photoView.setOnLongClickListener(longClickListener);
                        }
                    } catch (IOException e) {
                        Log.e("onLoadingComplete", "Throwable e = " + e);
                        photoView.setVisibility(View.VISIBLE);
                        gifView.setVisibility(View.GONE);
                        photoView.setImageUri(uri);
                        photoView.setOnClickListener(toggleBarsListener);
                        photoView.setOnLongClickListener(longClickListener);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }

        /**
         * A cached view is returned as is; binding runs only on first inflation. The root's plain
         * tag is reset to the position each time for getItemPosition, separate from the keyed item
         * tag on the image views.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = viewCache.get(position);
            DingMsgItem item = items.get(position);

            if (view == null) {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.photo_view, container, false);
                viewCache.put(position, view);

                bindPhotoView(position, view, item);
            }

            container.addView(view);

            view.setTag(position);
            return view;
        }

        /**
         * The current page reports POSITION_NONE, so notifyDataSetChanged detaches it and
         * instantiateItem re-adds it from the cache; every other page stays. The tag is the
         * Integer set in instantiateItem.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            View view = (View) object;

            return currentIndex == (int) (view.getTag()) ? POSITION_NONE : POSITION_UNCHANGED;
        }
    }
}
