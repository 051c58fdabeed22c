/*
 * Wraps Intent extra reads so any exception is logged and a fallback is returned, and routes link
 * strings to activities. dispatchIntent sends http and https links through dispatchWebUrl, which
 * wraps them as a query parameter on the app's own page scheme. Other strings become ACTION_VIEW
 * intents. Intents start on the main thread via AppExecutors, but only after canResolveIntent
 * finds an activity to handle them; otherwise a toast may be shown. The three-argument overload
 * tries the primary string silently, then falls back to a backup that shows the default toast.
 */
package com.tencent.wegame.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import okio.ByteString;

public class SafeIntent {
	private static final String TAG = "SafeIntent";

	/**
	 * Any exception from the read, including one from a null intent, yields defaultValue.
	 */
	public static int getInt(Intent intent, String key, int defaultValue) {
		try {
			return intent.getIntExtra(key, defaultValue);
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		return defaultValue;
	}

	public static long getLong(Intent intent, String key, long defaultValue) {
		try {
			return intent.getLongExtra(key, defaultValue);
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		return defaultValue;
	}
	
	public static long[] getLongArray(Intent intent, String key) {
		try {
			return intent.getLongArrayExtra(key);
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		return null;
	}

	public static String[] getStringArray(Intent intent, String key) {
		try {
			return intent.getStringArrayExtra(key);
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		return null;
	}

	public static String getStringExtra(Intent intent, String key) {
		try {
			return intent.getStringExtra(key);
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		// A missing key returns null from getStringExtra, while an exception returns "".
		return "";
	}
	
	public static ByteString getByteStringExtra(Intent intent, String key) {
		try {
			// A value stored under the key that is not a ByteString throws ClassCastException
			// here, which is caught and gives null.
			return (ByteString) intent.getSerializableExtra(key);
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		return null;
	}

	public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {
		try {
			return intent.getBooleanExtra(key, defaultValue);
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		return defaultValue;
	}

	public static Bundle getExtras(Intent intent) {
		try {
			return intent.getExtras();
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		// On an exception this returns an empty Bundle, but getExtras itself can return null when
		// the intent has no extras.
		return new Bundle();
	}

	public static Uri getData(Intent intent) {
		try {
			return intent.getData();
		} catch (Exception e) {
			TLog.printStackTrace(e);
		}
		// On failure this returns a fixed http Uri rather than null.
		return Uri.parse("http://portal.example");
	}

    public static void dispatchIntent(final Context context, String intentString) {
        // Shows the fixed message as a toast when no activity handles the string.
        dispatchIntent(context, intentString, true, "\u8be5\u7248\u672c\u4e0d\u652f\u6301\u6b64\u70b9\u51fb\uff0c\u8bf7\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c");
    }

    public static void dispatchIntent(final Context context, final String intentString, final String backupIntent) {
        // The first attempt passes showToast false, so a failure is silent and the backup gets its
        // turn with the toast enabled.
        boolean dispatchOk = dispatchIntent(context, intentString, false, "");
        if (!dispatchOk) {
            dispatchIntent(context, backupIntent, true, "\u8be5\u7248\u672c\u4e0d\u652f\u6301\u6b64\u70b9\u51fb\uff0c\u8bf7\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c");
        }
    }

	public static boolean dispatchIntent(final Context context, String intentString, boolean showToast, String toastMsg) {
        if (TextUtils.isEmpty(intentString)) {
			TLog.e(TAG, "dispatchIntent context:" + context + " intentString is empty");
			return false;
		}

        // Any http or https string stops here, because dispatchWebUrl returns true for every such
        // string.
        if (dispatchWebUrl(context, intentString)) {
            return true;
        }

        final Intent intent = buildIntent(context, intentString);
		if (canResolveIntent(context, intent)) {
            // Posting to the main thread lets callers dispatch from background threads; true is
            // returned at once, before the activity starts.
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            });
			return true;
		}

        // Returns without a toast when showToast is false; an empty toastMsg also shows nothing.
        if (!showToast) {
            return false;
        }

        if (!TextUtils.isEmpty(toastMsg)) {
            WGToast.showToast(context, toastMsg);
        }

		return false;
	}

    public static boolean dispatchWebUrl(final Context context, String url) {
        // E.g. a string with scheme https goes on to be wrapped, while one with a custom scheme
        // returns false, so the caller builds a plain intent from it.
        Uri uri = Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return false;
        }

        // Builds a Uri of the form <app_page_scheme>://web?url=<url>; appendQueryParameter encodes
        // the original link. context must be non-null because its resources are read here.
        final Intent intent = buildIntent(context, new Uri.Builder().scheme(context.getResources().getString(R.string.app_page_scheme)).authority("web").appendQueryParameter("url", url).build());
        if (canResolveIntent(context, intent)) {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            });
        }

        // Returns true for every http or https string, whether or not an activity resolved.
        return true;
    }

	public static Intent buildIntent(Context context, String intentStr) {
		Intent intent = null;
		if (!TextUtils.isEmpty(intentStr)) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(intentStr));
			// Starting an activity from a non-Activity context requires NEW_TASK.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		}
		return intent;
	}

    public static Intent buildIntent(Context context, Uri intentUri) {
        Intent intent = null;
        if (intentUri != null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(intentUri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

	public static boolean canResolveIntent(Context context, Intent intent) {
		try {
			// A null intent, which buildIntent gives for an empty string or a null Uri, counts as
			// unresolvable, as does a null result from resolveActivity.
			if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
				return false;
			}
			return true;
		} catch (Exception e) {
			TLog.printStackTrace(e);
			return false;
		}
	}
}
