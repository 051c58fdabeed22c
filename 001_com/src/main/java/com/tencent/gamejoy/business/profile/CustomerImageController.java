/*
 * Launches the camera or the gallery to pick an image, turns the returned Uri into a file path,
 * and decodes image files into bounded, center-cropped bitmaps. Camera captures are written to
 * TEMP_IMAGE_PATH, and compressUriToTempFile overwrites that same file, so a capture and a later
 * compression share one file. The decodeLarge, Medium, Small and decodeBitmap helpers all go
 * through decodeBoundedBitmap, which widens one bound and then calls extractThumbNail.
 * startImageChooser and getPathFromUri cast their Context to Activity, so callers must pass an
 * Activity.
 */
package com.tencent.gamejoy.business.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DownloadPath;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;

public class CustomerImageController {

	public static final String TAG = CustomerImageController.class.getSimpleName();

	/**
	 * A single fixed file under the download root; both the camera launch and
	 * compressUriToTempFile delete it and write it again.
	 */
	public static final String TEMP_IMAGE_PATH = DownloadPath.getRootPath(110000)
			+ "imagecontroller_tmp_image.jpg";

	/**
	 * start image chooser.
	 *
	 * @param type
	 *            1 or 5 for camera capture, 2 for the system picker
	 */
	public static void startImageChooser(Context context, int type) {
		Intent intent = null;

		// The type is also the request code passed to startActivityForResult, so the result
		// arrives with 1, 2 or 5; any other type launches nothing.
		switch (type) {
		case 2: // pic
			intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			break;
		case 1: // camera
		case 5: // camera
			intent = new Intent("android.media.action.IMAGE_CAPTURE");

			File tmpfile = new File(TEMP_IMAGE_PATH);
			// A leftover image from an earlier capture is removed first, so the file at this path
			// can only come from the new capture.
			if (tmpfile.exists()) {
				tmpfile.delete();
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpfile));
			break;
		default:
			break;
		}

		if (intent != null) {
			try {
				// A Context that is not an Activity throws ClassCastException here, which the
				// ActivityNotFoundException catch does not handle.
				Activity act = (Activity)context;
				act.startActivityForResult(intent, type);
			} catch (ActivityNotFoundException e) {
				Toast.makeText((Activity)context, "No handler for this type.", Toast.LENGTH_LONG).show();
			}
		}
	}

	public static String getPathFromUri(Context context, final Uri uri) {

		if (null == uri) {
			return null;
		}

		if (uri.toString().trim().length() == 0) {
			return null;
		}

		String strPath = null;
		if (uri.toString().indexOf("file://") >= 0) {
			strPath = uri.toString().substring("file://".length());
			return Uri.decode(strPath);
		} else {

			Cursor cursor = null;
			try {
				String[] proj = {
					MediaStore.Images.Media.DATA
				};
				// Content Uris are resolved by asking the provider for the DATA column;
				// managedQuery ties the cursor to the Activity.
				cursor = ((Activity)context).managedQuery(uri, proj, null, null, null);
				if (cursor != null) {
					int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();

					strPath = cursor.getString(columnIndex);
					strPath = Uri.decode(strPath);
					// On API 14 and above the cursor is not closed here and stays with the
					// Activity that manages it.
					if (Build.VERSION.SDK_INT < 14)
						cursor.close();

					// When the provider has no DATA path, the content is decoded and rewritten
					// under a timestamped name in the download root, so the caller still gets a
					// real file path.
					if (strPath == null) {

						ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
						Bitmap bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, null);

						File f = new File(DownloadPath.getRootPath(110000)
								+ System.currentTimeMillis() + "temp.jpg");
						FileOutputStream os = null;

						try {
							if (f.exists()) {
								f.delete();
							}
							f.createNewFile();
							os = new FileOutputStream(f);

							bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
							os.flush();
							strPath = f.getAbsolutePath();
						} catch (Exception e) {
							RLog.error("ImageCtrl", e.toString());
							e.printStackTrace();
						} finally {
							try {
								if (os != null) {
									os.close();
								}
								if (pfd != null) {
									pfd.close();
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

						}

					}

				}
			} catch (Exception e) {
				// Any failure in the content-Uri branch, including a missing column, makes the
				// method return null.
				e.printStackTrace();
				strPath = null;
			}
		}

		return strPath;
	}

	/**
	 * Rounds the initial size up to a power of two when it is at most 8, and otherwise up to a
	 * multiple of 8: 3 becomes 4, 9 and 13 become 16, 17 becomes 24.
	 */
	private static int calculateSampleSize(BitmapFactory.Options options, int maxSize, int maxPixels) {

		int initialSize = computeInitialSampleSize(options, maxSize, maxPixels);

		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	/**
	 * Compute the sample size as a function of minSideLength and
	 * maxNumOfPixels. minSideLength is used to specify that minimal width or
	 * height of a bitmap. maxNumOfPixels is used to specify the maximal size in
	 * pixels that is tolerable in terms of memory usage. The function returns a
	 * sample size based on the above two arguments.
	 */
	private static int computeInitialSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		// The pixel limit gives a lower bound of ceil(sqrt(w*h/maxPixels)), and the side limit
		// gives an upper bound of floor(shorter ratio); -1 turns either limit off. Example with
		// compressUriToTempFile's 320 and 196608 on a 2048x1536 image: lower = ceil(sqrt(16)) = 4,
		// upper = min(6, 4) = 4, so the result is 4.
		double w = options.outWidth;
		double h = options.outHeight;

		int lowerBound = (maxNumOfPixels == -1 ? 1
				: (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels)));
		int upperBound = (minSideLength == -1 ? 128
				: (int) Math.min(Math.floor(w / minSideLength),
						Math.floor(h / minSideLength)));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		// When both limits are set and the bounds overlap, the side-based upper bound wins.
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/**
	 * Produces a bitmap of exactly width x height. It scales until the image covers the target on
	 * both sides, then center-crops the overflow. Null path, non-positive size, decode failure or
	 * OutOfMemoryError all return null.
	 */
	@SuppressLint("NewApi")
	public static Bitmap extractThumbNail(final String path, final int height, final int width,
			Bitmap.Config inPerferredConfig) {
		if (null == path) {
			DLog.error(TAG, "extractThumbNail path null or nil");
			return null;
		}
		if (height <= 0 || width <= 0) {
			DLog.error(TAG, "extractThumbNail height:" + height + " width:"
					+ width);
			return null;
		}

		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {
			// This first pass fills only outWidth and outHeight and allocates no pixels.
			options.inJustDecodeBounds = true;
			Bitmap tmp = BitmapFactory.decodeFile(path, options);
			if (tmp != null) {
				tmp.recycle();
				tmp = null;
			}

			DLog.debug(TAG, "extractThumbNail: round=" + width + "x" + height);
			double beY = options.outHeight * 1.0 / height;
			double beX = options.outWidth * 1.0 / width;
			DLog.debug(TAG, "extractThumbNail: extract beX = " + beX + ", beY = " + beY);
			// Uses the smaller of the two ratios, so the decoded image stays at least as large as
			// the target on its tighter side. Example: 3000x4000 into 300x300 gives beX 10 and beY
			// 13.3, so the sample size is 10.
			options.inSampleSize = (int) (beY > beX ? beX : beY);
			if (options.inSampleSize <= 1) {
				options.inSampleSize = 1;
			}

			// NOTE: out of memory error
			while (options.outHeight * options.outWidth / options.inSampleSize
					/ options.inSampleSize > 2764800) {
				options.inSampleSize++;
			}

			int desWidth = width;
			int desHeight = height;
			// The side with the smaller ratio is set to the target and the other is kept in
			// proportion. For 3000x4000 into 300x300: desWidth 300, desHeight = 300*4000/3000 =
			// 400.
			if (beY > beX) {
				desHeight = (int) (width * 1.0 * options.outHeight / options.outWidth);
			} else {
				desWidth = (int) (height * 1.0 * options.outWidth / options.outHeight);

			}
			options.inJustDecodeBounds = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				options.inMutable = true;
			}

			if (inPerferredConfig != null) {
				options.inPreferredConfig = inPerferredConfig;
			}

			DLog.info(TAG, "bitmap required size=" + desWidth + "x"
					+ desHeight + ", orig=" + options.outWidth + "x"
					+ options.outHeight + ", sample=" + options.inSampleSize);
			bitmap = BitmapFactory.decodeFile(path, options);

			if (bitmap == null) {
				DLog.error(TAG, "bitmap decode failed");
				return null;
			}

			DLog.info(TAG, "bitmap decoded size=" + bitmap.getWidth() + "x"
					+ bitmap.getHeight());

			// createScaledBitmap may hand back the same object; the source is recycled only when a
			// different bitmap came back.
			tmp = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, true);
			if (bitmap != tmp && tmp != null) {
				bitmap.recycle();
				bitmap = tmp;
			}

			// Offsets that center the crop; in the example above x = 0 and y = (400-300)>>1 = 50.
			int x = (bitmap.getWidth() - width) >> 1;
			int y = (bitmap.getHeight() - height) >> 1;

			tmp = Bitmap.createBitmap(bitmap, x, y, width, height);

			// If cropping yields null, the scaled bitmap is returned uncropped.
			if (tmp == null) {
				return bitmap;
			}

			if (tmp != bitmap) {
				bitmap.recycle();
				bitmap = tmp;
			}

			DLog.info(TAG, "bitmap croped size=" + bitmap.getWidth() + "x"
					+ bitmap.getHeight());
		} catch (OutOfMemoryError e) {
			DLog.error(TAG, "decode bitmap failed: " + e.getMessage());
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Non-positive bounds fall back to 960x960. The longer side's bound is then stretched to
	 * follow the image's aspect ratio, but never past twice the bound, so extractThumbNail crops
	 * away less.
	 */
	public static Bitmap decodeBoundedBitmap(final String path,
			final int maxHeight, final int maxWidth,
			Bitmap.Config inPerferredConfig) {
		int h = maxHeight, w = maxWidth;
		if (h <= 0 || w <= 0) {
			h = 960;
			w = 960;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap tmp = BitmapFactory.decodeFile(path, options);
		if (tmp != null) {
			tmp.recycle();
			tmp = null;
		}

		// Landscape example with 960 bounds: 4000x3000 gives 4000*960/3000 = 1280, which is at
		// most 1920, so w = 1280 and nothing is cropped. 8000x1000 gives 7680, so w stops at 1920
		// and the sides are cropped.
		if (options.outWidth > options.outHeight) {
			int tmpheight = (int) (options.outWidth * h * 1.0 / options.outHeight);
			if (tmpheight > w << 1) {
				w = w << 1;
			} else {
				w = tmpheight;
			}
		} else {
			int tmpwidth = (int) (options.outHeight * w * 1.0 / options.outWidth);
			if (tmpwidth > h << 1) {
				h = h << 1;
			} else {
				h = tmpwidth;
			}
		}

		tmp = extractThumbNail(path, h, w, inPerferredConfig);
		return tmp;
	}

	public static Bitmap decodeLargeBitmap(final String
			path) {
		return decodeBoundedBitmap(path, 960, 960, null);
	}

	public static Bitmap decodeMediumBitmap(final String path) {
		return decodeBoundedBitmap(path, 640, 640, null);
	}

	public static Bitmap decodeSmallBitmap(
			final String path) {
		return decodeBoundedBitmap(path, 240, 240, null);
	}

	public static Bitmap decodeBitmap(final String
			path, final int maxWidth, final int maxHeight) {
		return decodeBoundedBitmap(path, maxWidth, maxHeight, null);
	}

	/**
	 * Downsamples the image behind a file or content Uri, writes it as PNG to TEMP_IMAGE_PATH and
	 * returns that file's Uri. A failure to open returns null; a failure while writing returns the
	 * original Uri unchanged.
	 */
	public static Uri compressUriToTempFile(Uri uri) {

		if (null == uri) {
			return null;
		}

		ParcelFileDescriptor pfd = null;
		try {
			if (uri.getScheme().equals("file")) {
				File f = new File(uri.getPath());
				pfd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
			} else {
				pfd = DLApp.getAppContext().getContentResolver().openFileDescriptor(uri, "r");
			}
		} catch (Exception e) {
			uri = null;
			return uri;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();

		FileDescriptor fd = pfd.getFileDescriptor();
		options.inJustDecodeBounds = true;
		// The bounds-only pass feeds calculateSampleSize a 320 side limit and a 512*384 pixel
		// limit before the real decode.
		BitmapFactory.decodeFileDescriptor(fd, null, options);
		options.inSampleSize = calculateSampleSize(options, 320, 512 * 384);
		options.inJustDecodeBounds = false;
		options.inDither = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);

		File f = new File(TEMP_IMAGE_PATH);
		FileOutputStream os = null;

		try {
			if (f.exists()) {
				f.delete();
			}
			f.createNewFile();
			os = new FileOutputStream(f);

			// The output is PNG at quality 100; PNG ignores the quality value, so only the
			// downsampling shrinks the image.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
			os.flush();
			uri = Uri.fromFile(f);
		} catch (Exception e) {
			RLog.error("ImageCtrl", e.toString());
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}

				if (pfd != null) {
					pfd.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return uri;
	}
}
