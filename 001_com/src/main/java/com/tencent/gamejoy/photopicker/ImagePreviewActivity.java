/*
 * Shows the images passed in the launching Intent as a swipeable full-screen gallery, one page per
 * ImgUri, with a "position / total" title. launch packs the list, start index, long-press flag and
 * path key into extras, and onCreate builds the pager before it reads those extras and fills the
 * adapter. Each page downloads its image through the shared ImageLoader without memory caching. It
 * then checks the disk-cached file's type to show either the zoomable photo view or an animated
 * GIF view. When enabled, a long press opens a bottom dialog to save the image; for still images
 * it also runs a background QR decode that can add a second option.
 */
package com.tencent.gamejoy.photopicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.gamejoy.photopicker.photoview.ImgUri;
import com.tencent.gamejoy.photopicker.photoview.PhotoView;
import com.tencent.gamejoy.photopicker.photoview.RotateGifImageView;
import com.tencent.mars.xlog.Log;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.QRCodeServiceProtocol;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class ImagePreviewActivity extends Activity {
  private int previewType;

  private ViewPager pager;
  private TextView positionTitle;

  /**
   * Starts as an empty list so the adapter can be attached in initViews before the Intent data
   * exists; loadPreviewData later replaces it with the deserialized list.
   */
  List<ImgUri> previewList;

  boolean enableLongClick;
  /**
   * Passed unchanged to the ImageUtil gallery-save calls in saveImage.
   */
  String pathKey;
  private int previewIndex;

  public static final int TYPE_PREVIEW_USER_HEADS = 1;
  public static final int TYPE_PREVIEW_NORMAL_IMGS = 2;

  public static final String TAG_PRE_FIX = "tag_pre_fix";
  public static final String IMG_PREVIEW_TYPE = "IMG_PREVIEW_TYPE";
  public static final String IMG_PREVIEW_INDEX = "IMG_PREVIEW_INDEX";
  public static final String IMG_PREVIEW_DATA = "IMG_PREVIEW_DATA";
  public static final String IMG_PREVIEW_PATHKEY = "IMG_PREVIEW_PATHKEY";
  public static final String PREVIEW_WITHOUT_SHARE_FUNCTION = "PREVIEW_WITHOUT_SHARE_FUNCTION";
  public static final String PREVIEW_WITHOUT_SAVE_FUNCTION = "PREVIEW_WITHOUT_SAVE_FUNCTION";
  public static final String PREVIEW_WITHOUT_DEL_FUNCTION = "PREVIEW_WITHOUT_DEL_FUNCTION";
  public static final String ENABLE_LONG_CLICK_FUNCTION = "ENABLE_LONG_CLICK_FUNCTION";
  public static final String HIDE_BOTTOM_FUNCTION_LAYOUT = "HIDE_BOTTOM_FUNCTION_LAYOUT";
  public static final String HONOR_IMG = "HONOR_IMG";
  public static final String DEL_PIC_TYPE = "DEL_PIC_TYPE";
  public static final int TYPE_DEL_HEADER_AVATAR = 1;
  public static final int TYPE_DEL_MARK_PICTURE = 0x2;
  private int delPicType = TYPE_DEL_HEADER_AVATAR;

  public static DisplayImageOptions NoCacheMemoryImageOptions;

  static {
    // RGB_565 uses 2 bytes per pixel instead of 4. Disk caching must stay on because both load
    // callbacks read the downloaded file back from the disk cache to detect GIFs and to save them.
    NoCacheMemoryImageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).cacheInMemory(false).build();
    // Runs once when the class is loaded and uses the application context, so the loader keeps no
    // reference to an activity.
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ContextHolder.getApplicationContext()).build();
    ImageLoader.getInstance().init(config);
  }

  /**
   * The preview type is always TYPE_PREVIEW_NORMAL_IMGS here. A context that is not an Activity
   * needs FLAG_ACTIVITY_NEW_TASK, because Android rejects startActivity from such a context
   * without it.
   */
  public static void launch(Context context, int previewIndex, ArrayList<ImgUri> previewData,
      boolean enableLongClickFunction, String pathKey) {
    Intent intent = new Intent(context, ImagePreviewActivity.class);
    intent.putExtra(IMG_PREVIEW_TYPE, TYPE_PREVIEW_NORMAL_IMGS);
    intent.putExtra(IMG_PREVIEW_INDEX, previewIndex);
    intent.putExtra(IMG_PREVIEW_DATA, previewData);
    intent.putExtra(ENABLE_LONG_CLICK_FUNCTION, enableLongClickFunction);
    intent.putExtra(IMG_PREVIEW_PATHKEY, pathKey);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  public ImagePreviewActivity() {
    super();
  }

  /**
   * The order matters. initPreviewList must run before initViews because setAdapter queries
   * getCount. The extras must be read before loadPreviewData, which uses previewIndex.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initPreviewList();
    initViews();

    Intent intent = getIntent();
    previewType = intent.getIntExtra(IMG_PREVIEW_TYPE, -1);
    previewIndex = intent.getIntExtra(IMG_PREVIEW_INDEX, 0);
    delPicType = intent.getIntExtra(DEL_PIC_TYPE, TYPE_DEL_HEADER_AVATAR);
    enableLongClick = intent.getBooleanExtra(ENABLE_LONG_CLICK_FUNCTION, false);
    pathKey = intent.getStringExtra(IMG_PREVIEW_PATHKEY);
    loadPreviewData();
  }

  @Override public void onPause() {
    super.onPause();
    // Fade animation for leaving the screen, matching the fade used on entry in initViews.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  private void initPreviewList() {
    previewList = new ArrayList<ImgUri>();
  }

  private void initViews() {
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    setContentView(R.layout.activity_photo_ex);
    positionTitle = (TextView) findViewById(R.id.position_title);
    pager = (ViewPager) findViewById(R.id.pager);
    pager.setPageMargin((int) DeviceUtils.dp2px(ImagePreviewActivity.this, 10.0F));

    pager.setAdapter(pagerAdapter);
    pager.setOnPageChangeListener(pageChangeListener);
  }

  /**
   * An out-of-range start index falls back to the first page. For example, index 5 with 3 images
   * becomes 0 and the title reads "1 / 3". An empty list changes neither the page nor the title.
   */
  private void loadPreviewData() {
    previewList = (ArrayList<ImgUri>) getIntent().getSerializableExtra(IMG_PREVIEW_DATA);

    if (!CollectionUtils.isEmpty(previewList)) {
      pagerAdapter.notifyDataSetChanged();

      if (previewIndex >= previewList.size()) {
        previewIndex = 0; // error protection
      }
      pager.setCurrentItem(previewIndex);
      updatePositionTitle(previewIndex + 1, previewList.size());
    }
  }

  /**
   * position is 1-based, so page index 1 of 4 shows "2 / 4". A single image hides the title
   * altogether.
   */
  private void updatePositionTitle(int position, int total) {
    if (total == 1) {
      positionTitle.setVisibility(View.GONE);
    } else {
      positionTitle.setVisibility(View.VISIBLE);
      positionTitle.setText(position + " / " + total);
    }
  }

  /**
   * Builds each page on demand from previewList. Because getItemPosition returns POSITION_NONE,
   * every notifyDataSetChanged discards and rebuilds all live pages.
   */
  @SuppressLint("InflateParams") private PagerAdapter pagerAdapter = new PagerAdapter() {
    @Override public int getCount() {

      return previewList.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {

      return (view == object);
    }

    // Both the photo view and the GIF view close the activity on tap. Long press stays disabled
    // until loading succeeds, and the ImgUri is stored under img_tag so the long-press handler can
    // recover which image to save.
    @Override @SuppressLint("InflateParams") public Object instantiateItem(ViewGroup container, final int position) {
      final ImgUri imgUri = previewList.get(position);

      View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.photo_view, null);
      view.setTag(TAG_PRE_FIX + position);

      final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview_widget);
      photoView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          finish();
        }
      });
      photoView.setOnLongClickListener(null);
      photoView.reset();
      photoView.setTag(R.id.img_tag, imgUri);

      final RotateGifImageView gifView = (RotateGifImageView) view.findViewById(R.id.gif_view);
      final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_Bar);
      gifView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          finish();
        }
      });

      gifView.setOnLongClickListener(null);
      gifView.setTag(R.id.img_tag, imgUri);

      String imageURL = "";
      // The loader is not bound to any view, and the decoded bitmap in onLoadingComplete is not
      // used. The views render the image themselves, either through setImageUri or from the cached
      // file.
      ImageSize mImageSize = new ImageSize(0, 0);

      // Prefers the full image and falls back to the thumbnail when image is empty.
      imageURL = !TextUtils.isEmpty(imgUri.image) ? imgUri.image : imgUri.thumb;

      NonViewAware imageView = new NonViewAware(mImageSize, ViewScaleType.CROP);
      ImageLoader.getInstance().displayImage(imageURL, imageView, NoCacheMemoryImageOptions, new ImageLoadingListener() {

        @Override public void onLoadingStarted(String imageUri, View view) {
          // Loads can finish after the user has closed the screen, so every callback skips view
          // updates once the activity is finishing.
          if (!isFinishing()) {
            progressBar.setVisibility(View.VISIBLE);
          }
        }

        // On failure, the progress bar is hidden and the picture view shown, but no long-press is
        // attached.
        @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
          // The photo view is still handed the ImgUri, so it can try to render the image itself.
          if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            photoView.setImageUri(imgUri);
          }
        }

        @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

          if (!isFinishing() && !TextUtils.isEmpty(imageUri)) {
            progressBar.setVisibility(View.INVISIBLE);

            try {
              // The cache is keyed by the loaded URI. ImageUtil.getImageType inspects the file's
              // contents, so the GIF decision does not depend on the URL.
              File source = ImageLoader.getInstance().getDiskCache().get(imageUri);
              if ("gif".equals(ImageUtil.getImageType(new FileInputStream(source)))) {

                gifView.setOnLongClickListener(enableLongClick ? longClickListener : null);
                photoView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                gifView.reset();

                // The GIF is decoded from the cached file so it animates, which a single decoded
                // bitmap could not do.
                GifDrawable mDrawable = new GifDrawable(source);
                gifView.setImageDrawable(mDrawable);
              } else {
                photoView.setOnLongClickListener(enableLongClick ? longClickListener : null);
                photoView.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.GONE);
                photoView.setImageUri(imgUri);
              }
            } catch (IOException e) {
              // If the cached file cannot be read or decoded, the page falls back to the
              // still-image path with long press enabled as usual.
              photoView.setVisibility(View.VISIBLE);
              gifView.setVisibility(View.GONE);
              photoView.setImageUri(imgUri);
              photoView.setOnLongClickListener(enableLongClick ? longClickListener : null);

              Log.e("onLoadingComplete", "Throwable e = " + e.getMessage());
            }
          }
        }

        @Override public void onLoadingCancelled(String imageUri, View view) {

        }
      });

      container.addView(view);
      return view;
    }

    @Override public int getItemPosition(Object object) {
      // Makes the pager treat every page as stale whenever the data changes; see the adapter note
      // above.
      return POSITION_NONE;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    // The dialog starts with a single "save" item. Item 1 exists only after a successful QR decode
    // appends it. qrResult is a one-element array so the inner classes can share a value that is
    // written later.
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {

        final View view = v;
        int id = v.getId();
        if (id == R.id.photoview_widget || id == R.id.gif_view) {

          // filled in once a QR code is decoded from the image
          final String[] qrResult = new String[1];

          final Activity activity = ImagePreviewActivity.this;
          final CommonDialog dialog = WGDialogHelper.showBottomDialog(activity,
              new String[] { activity.getString(R.string.save)
              }, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                  switch (position) {
                    case 0:
                      // save
                      saveImage((ImgUri) view.getTag(R.id.img_tag));
                      break;
                    case 1:
                      if (!TextUtils.isEmpty(qrResult[0])) {
                        ImageUtil.openLink(ImagePreviewActivity.this, qrResult[0]);
                      }
                      break;
                  }
                }
              });

          if (id == R.id.photoview_widget) {
            // Only still images are decoded for QR codes, and the work runs on a background pool
            // rather than the UI thread. If the service is missing, the text stays empty and no
            // item is added.
            AppExecutors.getInstance().getDedicatedPool().execute(new Runnable() {

              @Override
              public void run() {
                final PhotoView pv = (PhotoView) view;
                final String text;
                QRCodeServiceProtocol pb = WGServiceManager.getService(QRCodeServiceProtocol.class);
                if (pb != null) {
                  text = pb.decodeQRCode(pv.getImageBitmap());
                } else {
                  text = "";
                }
                // Adds the option only when the dialog is still open. qrResult is set on the UI
                // thread before the item appears, so a click on item 1 always sees the decoded
                // text.
                if (!TextUtils.isEmpty(text) && dialog.isShowing()) {

                  MainLooper.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                      qrResult[0] = text;
                      dialog.addData(activity.getString(R.string.qrcode_decode));
                    }
                  });
                }
              }
            });
          }
        }
        // Returning true consumes the long press, so no tap (which would close the screen) follows
        // it.
        return true;
      }
    };

    // Loads the image again through the loader, which can be served from the cache. The progress
    // dialog is dismissed on completion, failure and cancellation. A GIF is copied by file path so
    // its animation is kept; any other image is saved from the decoded bitmap.
    final void saveImage(ImgUri imgUri) {

      if (imgUri != null) {
        final WGProgressDialog dialog = WGProgressDialog.show(ImagePreviewActivity.this, "正在保存");

        String imageURL = "";

        imageURL = !TextUtils.isEmpty(imgUri.image) ? imgUri.image : imgUri.thumb;

        ImageLoader.getInstance().loadImage(imageURL, new ImageLoadingListener() {

          @Override public void onLoadingStarted(String s, View view) {

          }

          @Override public void onLoadingFailed(String s, View view, FailReason failReason) {
            dialog.dismiss();
            WGToast.showToast(getApplicationContext(), "保存失败");
          }

          @Override public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

            dialog.dismiss();
            // The dialog is dismissed before this check, so it closes even when the activity is
            // finishing and nothing is saved.
            if (!isFinishing() && !TextUtils.isEmpty(imageUri)) {

              File source = ImageLoader.getInstance().getDiskCache().get(imageUri);
              try {
                if ("gif".equals(ImageUtil.getImageType(new FileInputStream(source)))) {
                  ImageUtil.saveGifToGallery(getApplicationContext(), source.getAbsolutePath(), pathKey);
                } else {
                  ImageUtil.saveBitmapToGallery(getApplicationContext(), bitmap, pathKey);
                }
                WGToast.showToast(getApplicationContext(), getApplicationContext().getString(R.string.save_to_gallery));
              } catch (IOException e) {
                Log.e("saveImage", "Throwable e = " + e.getMessage());
                WGToast.showToast(getApplicationContext(), "保存失败");
              }
            }
          }

          @Override public void onLoadingCancelled(String s, View view) {
            dialog.dismiss();
          }
        });
      }
    }
  };

  /**
   * Converts the zero-based page index to the 1-based number shown in the title.
   */
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {

      updatePositionTitle(position + 1, previewList.size());
    }

    @Override public void onPageScrollStateChanged(int state) {

    }
  };
}
