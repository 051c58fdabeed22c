/*
 * Full-screen pager over one user's screenshot pictures, which starts with the list passed in the
 * intent and grows as more pages arrive. Showing a page sets the caption and the "n/m" title. Once
 * the user reaches the second half of the loaded list while fewer than total are loaded, it asks
 * PhotoManager for the next page. Replies come back through handleMessage on handler2, which
 * appends new pictures and requests big-picture info. Those replies swap each picture's url and
 * record the old one in replacedUrls. Image loader callbacks track which urls are still
 * downloading, so the loading dialog follows only the page on screen. The title-bar buttons save,
 * share or, for the owner, delete the current picture, and a successful delete removes it and
 * rebinds the adapter.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import TelreZo.TBodyGetBigPicInfoRsp;
import TelreZo.TGetUserPicInfoRsp;
import TelreZo.TImgItem;
import TelreZo.TUserPicInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.image.ImageLoader;
import com.tencent.component.ui.widget.image.AsyncImageable;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.photo.PhotoManager;
import com.tencent.gamejoy.business.screeshot.ScreenShotUtils;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.model.picture.UserPicInfo;
import com.tencent.gamejoy.protocol.business.DelUserPicRequest;
import com.tencent.gamejoy.ui.global.activity.PicViewPagerActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AnimationListener;
import com.tencent.gamejoy.ui.global.widget.DropDownMenu;
import com.tencent.gamejoy.ui.share.ShareActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 展示图片的Activity
 * 
 */
public class PreviewScreenshotActivity extends PicViewPagerActivity implements Handler.Callback, View.OnClickListener,
        AsyncImageable.AsyncImageListener
{
    /**
     * Handler with this activity as its Callback, created in onCreate. Every PhotoManager request
     * here passes it, so replies are handled in handleMessage on the thread that created it.
     */
    Handler handler2;

    @Override
    public boolean handleMessage(Message msg)
    {
        // Dispatches on the reply codes; the object carried by each code is the type it is cast to
        // below. Every message is reported handled by returning true.
        switch (msg.what)
        {
            case 8902:
                // A picture page arrived: clearing the in-flight flag lets showPage ask for the
                // next page, and the server's total replaces the one from the intent.
                loading = false;
                TGetUserPicInfoRsp rsp = (TGetUserPicInfoRsp) msg.obj;
                ArrayList<UserPicInfo> array = new ArrayList<UserPicInfo>();

                total = rsp.total;
                for (TUserPicInfo userInfo : (ArrayList<TUserPicInfo>) rsp.userPicList)
                {
                    // Skips pictures already in the list by file id, so an overlapping or repeated
                    // page adds no duplicates; only the new ones go into array for the big-picture
                    // request.
                    if (!containsPic(userInfo))
                    {
                        UserPicInfo info = new UserPicInfo(userInfo);
                        pictures.add(info);
                        array.add(info);
                    }
                }
                pagerAdapter.notifyDataSetChanged();
                preloadPicIds(array);
                break;
            case 8903:
                // The page request failed; only the flag is cleared, so the next page selection
                // past the midpoint tries again.
                loading = false;
                break;
            case 9012:
            {
                TBodyGetBigPicInfoRsp rsp2 = (TBodyGetBigPicInfoRsp) msg.obj;
                // Big-picture reply: for each item, every picture with the same file id takes the
                // new url, and replacedUrls maps new url to old. E.g. fileId f1 with url A and an
                // item with url B leaves picInfo.url B and replacedUrls {B: A}.
                for (TImgItem imgItem : (ArrayList<TImgItem>) rsp2.picInfoList)
                {
                    for (UserPicInfo picInfo : (ArrayList<UserPicInfo>) pictures)
                    {
                        if (picInfo.fileId.equals(imgItem.imgId))
                        {
                            replacedUrls.put(imgItem.url, picInfo.url);
                            picInfo.url = imgItem.url;
                        }
                    }
                    pagerAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 8904:
                handleDeleteResult(msg);
                break;
            case 8905:
                onDeleteFailed();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Linear scan by file id over all loaded pictures.
     */
    private boolean containsPic(TUserPicInfo info)
    {
        for (UserPicInfo picInfo : (ArrayList<UserPicInfo>) pictures)
        {
            if (picInfo.fileId.equals(info.fileid))
                return true;
        }
        return false;
    }

    private void handleDeleteResult(Message msg)
    {
        hideLoading();
        // Expects an Object[] whose first element is the DelUserPicRequest that was sent; any
        // other object counts as a failure.
        if (msg.obj != null && (msg.obj instanceof Object[]))
        {
            Object[] objArray = (Object[]) msg.obj;
            if (PhotoManager.isDeleteUserPicSuccess(objArray))
            {
                showToast("图片已经删除");
                String fileid = ((DelUserPicRequest) objArray[0]).fileId;
                Iterator<UserPicInfo> itr = pictures.iterator();
                // The index is read before removal, so the pager returns to the same slot, which
                // now holds the picture that followed the deleted one.
                int index = viewPager.getCurrentItem();
                while (itr.hasNext())
                {
                    if (itr.next().fileId.equals(fileid))
                    {
                        // Deleting the only picture left closes the preview instead of leaving an
                        // empty pager.
                        if (pagerAdapter.getCount() == 1)
                        {
                            finish();
                            return;
                        }
                        itr.remove();
                    }
                }
                // Setting the adapter again rebuilds the pages after the removal; the title and
                // caption are then refreshed for whichever page is now current.
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(index);
                viewPager.computeScroll();
                showPage(viewPager.getCurrentItem());
            }
            else
                onDeleteFailed();
        }
        else
            onDeleteFailed();
    }

    private void onDeleteFailed()
    {
        showToast("删除图片失败");
        hideLoading();
    }

    /**
     * loading is true while a page request is in flight. pageSize and total start from the intent,
     * and each page reply replaces total. uid is the user whose pictures are shown.
     */
    private boolean loading;
    private int pageSize;
    private int total;
    private long uid;
    // 替换后的url map,key是新url,value是原始url
    private HashMap replacedUrls = new HashMap();
    /**
     * Urls whose download has started and not yet finished or failed; onImageStarted adds them and
     * removeLoadingUrl takes them out.
     */
    private ArrayList loadingUrls = new ArrayList();

    private boolean isLoadingUrl(String url)
    {
        return loadingUrls.contains(url);
    }

    /**
     * The current picture matches either by its url or by the original url it replaced, since a
     * loader may report the url from before the swap. Any exception, such as a current index out
     * of range, is printed and treated as no match.
     */
    private boolean isCurrentUrl(String url)
    {
        try
        {
            UserPicInfo pic = (UserPicInfo) pictures.get(viewPager.getCurrentItem());
            if (pic.url.equals(url) || url.equals(replacedUrls.get(pic.url)))
                return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hides the dialog only when the finished url belongs to the page on screen; pages off screen
     * finishing leave it up.
     */
    private void removeLoadingUrl(String url)
    {
        loadingUrls.remove(url);
        if (isCurrentUrl(url))
        {
            hideLoading();
        }
    }

    // 截图描述
    TextView descriptionView;
    private DropDownMenu dropDownMenu;
    /**
     * Both listeners receive this activity; this show listener is reused, while getHideListener
     * builds a new one on each call.
     */
    private PagerAdapter pagerAdapter = new PreviewPagerAdapter(this);
    private AnimationListener animationListener = new ToolbarShowAnimationListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        handler2 = new Handler(this);
        // Intent defaults are a page size of 24, a total of -1 and the logged-in uid. With a total
        // of -1, pictures.size() < total is false, so no further page is ever requested.
        pageSize = getIntent().getIntExtra("EXT_PAGESIZE", 24);
        total = getIntent().getIntExtra("EXT_TOTAL", -1);
        uid = getIntent().getLongExtra("EXT_UID", MainLogicCtrl.sybLoginManager.getUid());
        super.onCreate(savedInstanceState);
        initRightButtons();
        initDescriptionView();
        // Jumps to the tapped picture, then shows it explicitly and requests big-picture urls for
        // the whole initial list.
        viewPager.setCurrentItem(getIntent().getIntExtra("EXT_POS", 0));
        showPage(viewPager.getCurrentItem());
        preloadPicIds(pictures);
        scheduleHide();
    }

    @Override
    public void onPageSelected(int position)
    {
        showPage(position);
    }

    private void showPage(int position)
    {
        // Positions outside the loaded list are ignored.
        if (position >= 0 && position < pictures.size())
        {
            UserPicInfo pic = (UserPicInfo) pictures.get(position);
            // While the current picture is still downloading, the loading dialog is shown and can
            // be cancelled; otherwise it is hidden.
            if (isLoadingUrl(pic.url))
            {
                setDialogCancelable(true);
            }
            else
            {
                hideLoading();
            }
            MainLogicCtrl.statics.reportActivityEventCode(this, 0, pic.url, new String[] { "05" });
            descriptionView.setText(buildDescription(pic));
            getTitlebar().getTitleTextView().setText(buildPageTitle(pic));
            showControls();
            // E.g. with pageSize 24 and 24 of 60 pictures loaded, reaching position 12 requests
            // page index 24 / 24 = 1. The loading flag keeps a second request from starting until
            // a reply or failure arrives.
            if (pictures.size() < total)
            {
                if (position >= pictures.size() / 2 && !loading)
                {
                    PhotoManager.getInstance().getUserPicInfo(uid, "gamess", pageSize, pictures.size() / pageSize,
                            handler2);
                    loading = true;
                }
            }
        }
    }

    private CharSequence buildDescription(UserPicInfo pic)
    {
        // An empty description falls back to a fixed placeholder. The upload time is multiplied by
        // 1000 because the formatter takes milliseconds.
        String description = TextUtils.isEmpty(pic.description) ? "他好懒，什么都没说！" : pic.description;
        String time = DateUtil.formatRelativeTime(pic.uploadTime * 1000L);
        SpannableString s = new SpannableString(description + "\n" + time);
        int color = 0xffacacac;
        // Greys only the newline and the time after the description; EXCLUSIVE_INCLUSIVE lets text
        // added at the end take the grey too.
        s.setSpan(new ForegroundColorSpan(color), description.length(), s.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return s;
    }

    private void initRightButtons()
    {
        getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
        getTitlebar().getRightImageView().setImageResource(R.drawable.gamejoy_moremenu);
        getTitlebar().getTitleTextView().setSingleLine(false);
        getTitlebar().getTitleTextView().setLines(2);
        getTitlebar().getRightImageView().setOnClickListener(this);
        ImageView button = getTitlebar().getRightFirstImageView();
        button.setVisibility(View.VISIBLE);
        button.setImageResource(R.drawable.titlebar_button_share);
        button.setOnClickListener(this);
        button.bringToFront();
    }

    private void initDescriptionView()
    {
        descriptionView = new TextView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // 12dp converted to pixels, used for the side and top padding and as extra line spacing.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        descriptionView.setPadding(padding, padding, padding, 0);
        descriptionView.setBackgroundColor(0xe5ffffff);
        descriptionView.setLineSpacing(padding, 1);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        descriptionView.setTextColor(0xff848484);
        ((ViewGroup) viewPager.getParent()).addView(descriptionView, params);
    }

    public static void start(ArrayList pictures, int pos, int pageSize, int pageNum, int total, long uid,
            Activity activity)
    {
        // Starts the preview only for a non-empty list.
        if (pictures != null && !pictures.isEmpty())
        {
            Intent intent = new Intent(activity, PreviewScreenshotActivity.class);
            intent.putParcelableArrayListExtra("EXT_LIST", pictures);
            intent.putExtra("EXT_POS", pos);
            intent.putExtra("EXT_PAGENUM", pageNum);
            intent.putExtra("EXT_PAGESIZE", pageSize);
            intent.putExtra("EXT_UID", uid);
            intent.putExtra("EXT_TOTAL", total);
            activity.startActivity(intent);
        }
    }

    void showMenu(View button)
    {
        // The menu is built once, on the first tap; the delete item is added only when the shown
        // uid is the logged-in user.
        if (dropDownMenu == null)
        {
            dropDownMenu = new DropDownMenu(button);
            List<DropDownMenu.DropdownMenuItem> items = new ArrayList<DropDownMenu.DropdownMenuItem>();
            items.add(new DropDownMenu.DropdownMenuItem("保存到手机", 0, new PreviewFirstMenuItemListener(this)));
            if (isOwner())
            {
                items.add(new DropDownMenu.DropdownMenuItem("删除", 0, new PreviewSecondMenuItemListener(this)));
            }
            dropDownMenu.addItems(items);
        }
        dropDownMenu.showLikePopDownMenu();
    }

    private String getCurrentUrl()
    {
        UserPicInfo pic = (UserPicInfo) pictures.get(viewPager.getCurrentItem());
        // Returns the url from before the swap when one was recorded, e.g. url B with replacedUrls
        // {B: A} gives A, so saving and sharing use the original url.
        return replacedUrls.containsKey(pic.url) ? (String) replacedUrls.get(pic.url) : pic.url;
    }

    final void saveImage()
    {
        MainLogicCtrl.statics.reportActivityPage(PreviewScreenshotActivity.this, new String[] { "03" });
        // The file name is a fixed prefix plus the current time in milliseconds; the image file
        // comes from the loader for the current url.
        String name = "syb" + System.currentTimeMillis();
        if (ScreenShotUtils.saveImageToGallery(ImageLoader.getInstance(this).getImageFile(getCurrentUrl()),
                PreviewScreenshotActivity.this, name))
            showToast("保存成功");
        else
            showToast("保存失败");
    }

    final void showDeleteDialog()
    {
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.message = "删除该照片?";
        config.okButtonResIds[0] = R.string.gamejoy_delete_video_confirm;
        config.cancelButtonResIds[0] = R.string.str_cancel;
        final AlertDialogCustom dialog = new AlertDialogCustom(PreviewScreenshotActivity.this, R.style.dialog, config);
        dialog.showDoubleButton(new PhotoDeleteListener(this, dialog), new CancelClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View v)
    {
        // The right icon opens the menu; the first right icon shares the current url as text.
        if (v == getTitlebar().getRightImageView())
        {
            showMenu(v);
        }
        else if (v == getTitlebar().getRightFirstImageView())
        {
            // 分享截图
            ShareActivity.startShareText(this, getCurrentUrl());
            MainLogicCtrl.statics.reportActivityPage(PreviewScreenshotActivity.this, new String[] { "04" });
        }
    }

    private void preloadPicIds(List picList)
    {
        if (picList != null && !picList.isEmpty())
        {
            // Gathers the file ids so that one getBigPicInfo call covers the whole list; a null or
            // empty list sends nothing.
            ArrayList picIds = new ArrayList();
            for (Iterator it = picList.iterator(); it.hasNext();)
            {
                UserPicInfo pic = (UserPicInfo) it.next();
                picIds.add(pic.fileId);
            }
            PhotoManager.getInstance().getBigPicInfo(handler2, picIds);
        }
    }

    private boolean isOwner()
    {
        return uid == MainLogicCtrl.sybLoginManager.getUid();
    }

    @Override
    public View[] getAnimatedViews()
    {
        return new View[] { titlebar, descriptionView };
    }

    @Override
    public AnimationListener getShowListener()
    {
        return animationListener;
    }

    @Override
    public AnimationListener getHideListener()
    {
        return new ToolbarHideAnimationListener(this);
    }

    @Override
    public void hideControls()
    {
        // Also closes the drop-down menu, so it doesn't stay open over hidden controls.
        if (dropDownMenu != null)
        {
            dropDownMenu.dismiss();
        }
        super.hideControls();
    }

    @Override
    protected PagerAdapter onInviteDismissed()
    {
        // Gives the base pager this activity's adapter.
        return pagerAdapter;
    }

    @Override
    protected ArrayList loadPictures()
    {
        // The initial list is the EXT_LIST parcelable extra set by start.
        return getIntent().getParcelableArrayListExtra("EXT_LIST");
    }

    @Override
    protected void showLastPageToast()
    {
        // Holds back the base class's last-page toast while another page is being fetched.
        if (!loading)
            super.showLastPageToast();
    }

    private CharSequence buildPageTitle(UserPicInfo pic)
    {
        int[] pageNumber = getPagePosition(pic);
        StringBuilder sb = new StringBuilder();
        sb.append(pageNumber[0]).append("/").append(pageNumber[1]);
        return sb.toString();
    }

    private int[] getPagePosition(UserPicInfo pic)
    {
        // Numbers the picture within its parent group. The second value counts the loaded pictures
        // with the same parentId, and the first is that count at the moment this picture is
        // reached. E.g. three pictures of one parent with the target second gives {2, 3}, shown as
        // "2/3"; if no match is hit, the first value stays 0.
        int alreadyLoaded = 0;

        int picLoaded = 0;
        for (Iterator iterator = pictures.iterator(); iterator.hasNext();)
        {
            UserPicInfo userpic = (UserPicInfo) iterator.next();
            if (userpic.parentId.equals(pic.parentId))
            {
                alreadyLoaded++;
                if (pic.fileId == userpic.fileId)
                {
                    picLoaded = alreadyLoaded;
                }
            }
        }

        return new int[] { picLoaded, alreadyLoaded };
    }

    @Override
    public String hasBaseApplication()
    {
        return "1035";
    }

    @Override
    public void onImageStarted(AsyncImageable loader)
    {
        // Records the url as loading and, if it belongs to the page on screen, shows a loading
        // dialog that can be cancelled.
        loadingUrls.add(loader.getAsyncImageUrl());
        if (isCurrentUrl(loader.getAsyncImageUrl())) {
            setDialogCancelable(true);
        }
    }

    @Override
    public void onImageLoaded(AsyncImageable loader)
    {
        // Success and failure both stop tracking the url and detach this listener from the loader.
        removeLoadingUrl(loader.getAsyncImageUrl());
        loader.setAsyncImageListener(null);
    }

    @Override
    public void onImageProgress(AsyncImageable loader, float progress)
    {
    }

    @Override
    public void onImageFailed(AsyncImageable loader)
    {
        removeLoadingUrl(loader.getAsyncImageUrl());
        loader.setAsyncImageListener(null);
    }

    public void setDialogCancelable(boolean canCancel)
    {
        // Always shows the loading dialog first, then sets whether it can be cancelled if the base
        // dialog exists.
        showLoading();
        if (loadingDialog != null) {
            loadingDialog.setCancelable(canCancel);
        }
    }
}
