/*
 * Shows a masked bound phone number and lets the user go on to change it. Callers start it through
 * an app-scheme URI whose query carries the number, a jump URL and a title. onCreate reads those
 * back in initParams before initViews masks the number and wires the modify button. That button
 * closes this page and passes the same three values to CheckOldBindingPhoneNumActivity.
 */
package com.tencent.wegame.hall.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.hall.R;

@NavigationBar(title = "验证手机号码")
public class VerifyBindPhoneActivity extends WGActivity {
  private static final String TAG = VerifyBindPhoneActivity.class.getSimpleName();

  @BindView(R.id.btn_modify)
  TextView tv_phone_num, btn_modify;
  private String bindPhoneNum;
  private String activityJumpUrl, activityTitle;


  /**
   * Does nothing when bindInfo is null. Launch failures, such as no activity handling the URI, are
   * caught and printed instead of thrown.
   */
  public static void launch(Context context, UserServiceProtocol.PhoneBindInfo bindInfo) {
    Intent i;
    if (bindInfo != null) {
      try {
        i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(buildVerifyUri(bindInfo.phoneNumber, bindInfo.bindTime, bindInfo.areaCode)));
        context.startActivity(i);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public static void launch(Context context, String bindPhoneNum, String activityJumpUrl, String activityTitle) {
    Intent i;
    try {
      i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(buildVerifyUri(bindPhoneNum, activityJumpUrl, activityTitle)));
      context.startActivity(i);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses the scheme from app resources and host verify_bind_phone, with each of the three values
   * passed through StringUtils.safeStr. initParams reads them back under the same parameter names.
   */
  private static String buildVerifyUri(String bindPhoneNum, String activityJumpUrl, String activityTitle) {
    String host = "verify_bind_phone";
    Uri.Builder builder = new Uri.Builder();
    builder.scheme(ContextHolder.getApplicationContext().getResources().getString(R.string.app_page_scheme))
        .authority(host).appendQueryParameter("bindPhoneNum", StringUtils.safeStr(bindPhoneNum))
        .appendQueryParameter("activityJumpUrl", StringUtils.safeStr(activityJumpUrl))
        .appendQueryParameter("activityTitle", StringUtils.safeStr(activityTitle));
    return builder.build().toString();
  }

  /**
   * Starts the page by class with no data URI, so initParams finds no query parameters and the
   * three fields stay unset.
   */
  public static void launch(Context context) {
    context.startActivity(new Intent(context, VerifyBindPhoneActivity.class));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.verify_binding_phone_layout;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Parameters must be read first, because initViews masks bindPhoneNum.
    initParams();
    initViews();
  }

  private void initViews() {
    ButterKnife.bind(this);
    try {
      if (!TextUtils.isEmpty(bindPhoneNum)) {
        // Keeps the first three characters and everything from index 7 on, so "13812345678"
        // becomes "138****5678". A number shorter than seven characters throws here and is only
        // logged, which leaves the label unchanged.
        tv_phone_num.setText(bindPhoneNum.substring(0, 3) + "****" + bindPhoneNum.substring(7, bindPhoneNum.length()));
      }
    } catch (Exception e) {
      TLog.printStackTrace(e);
    }
    btn_modify.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();// 跳转修改手机号码前关闭当前页
        CheckOldBindingPhoneNumActivity.launch(VerifyBindPhoneActivity.this
            , bindPhoneNum, activityJumpUrl, activityTitle);
      }
    });

  }

  private void initParams() {
    Uri uri;
    try {
      uri = SafeIntent.getData(getIntent());
      // A missing parameter comes back null. A null uri throws, is printed, and leaves all three
      // fields unset.
      bindPhoneNum = uri.getQueryParameter("bindPhoneNum");
      activityJumpUrl = uri.getQueryParameter("activityJumpUrl");
      activityTitle = uri.getQueryParameter("activityTitle");
      TLog.v(TAG, "initParams bindPhoneNum:" + bindPhoneNum + ";activityJumpUrl:" + activityJumpUrl + ";activityTitle:" + activityTitle);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

}
