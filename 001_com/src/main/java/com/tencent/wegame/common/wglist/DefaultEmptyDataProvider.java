/*
 * Maps an error code to the hint text and icon shown for an empty or failed list. Code -5 gets the
 * network-error resources, 0 gets the plain empty resources, and any other code gets the
 * server-error resources. Retry is always allowed.
 */
package com.tencent.wegame.common.wglist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.wegame.common.R;

public class DefaultEmptyDataProvider implements EmptyDataProvider {
    @NonNull
    protected final Context context;

    public DefaultEmptyDataProvider(@NonNull Context context) {
        this.context = context;
    }

    /**
     * A non-empty errMsg is returned unchanged. Only a null or empty one is replaced by the chosen
     * string resource, formatted with errCode; for example, code 7 with no message gets the
     * server-error text.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public String getEmptyHint(int errCode, String errMsg) {
        switch (errCode) {
            case -5: {
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = String.format(context.getResources().getString(R.string.network_error_empty_text), errCode);
                }
                break;
            }

            case 0: {
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = String.format(context.getResources().getString(R.string.default_empty_text), errCode);
                }
                break;
            }
            default: {
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = String.format(context.getResources().getString(R.string.server_error_empty_text), errCode);
                }
            }
        }

        return errMsg;
    }

    @Override
    public boolean canRetry(int errCode, String errMsg) {
        return true;
    }

    /**
     * Picks a drawable from resources using the same three-way split on errCode as getEmptyHint;
     * the message is not consulted.
     */
    @Override
    public Drawable getEmptyIcon(int errCode, String errMsg) {
        Drawable drawable = null;
        switch (errCode) {
            case -5: {
                drawable = context.getResources().getDrawable(R.drawable.network_error_empty_icon);
                break;
            }

            case 0: {
                drawable = context.getResources().getDrawable(R.drawable.default_empty_icon);
                break;
            }

            default: {
                drawable = context.getResources().getDrawable(R.drawable.server_error_empty_icon);
            }
        }
        return drawable;
    }
}
