/*
 * Hosts one edit fragment in its own activity and hands back the fragment's result.
 * startWithFragment packs the parameter Bundle and the fragment class into the Intent. onCreate
 * unpacks them, instantiates that class by reflection, gives it the Bundle as arguments and
 * installs it in R.id.edit_fragment. Back presses and window focus changes go to the fragment.
 * Results leave through setEditResult, and the caller reads them with getEditResult.
 */
package com.tencent.gamemgc.star.home.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * 编辑对话框壳
 * 
 * <p>
 * 按 Intent 中指定的 {@link IEditFragment} 类创建编辑页面，并通过 setResult 返回编辑结果。
 */
public class EditActivity extends MGCActivity
{
	private static final class EXTRA
	{
		public final static String BUNDLE = "bundle";
		public final static String EDIT_FRAGMENT_CLASS = "editFragmentClazz";
		public final static String EDIT_RESULT = "editResult";
	}

	private Class<?> fragmentClass;
	private IEditFragment editFragment;
	private Bundle extraBundle;

	public static void start(Activity activity, int requestCode, Bundle params)
	{
		// Uses WindowEditFragment, the same default as EditParam.fragmentClass.
		startWithFragment(activity, requestCode, params, WindowEditFragment.class);
	}

	public static void startWithFragment(Activity activity, int requestCode, Bundle params,
			Class<?> cls)
	{
		try
		{
			Intent intent = new Intent(activity, EditActivity.class);
			intent.putExtra(EXTRA.BUNDLE, params);
			// The Class object travels as a Serializable extra, and parseIntent reads it back with
			// getSerializableExtra.
			intent.putExtra(EXTRA.EDIT_FRAGMENT_CLASS, cls);
			activity.startActivityForResult(intent, requestCode);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void parseIntent()
	{
		Intent i = getIntent();

		try
		{
			extraBundle = i.getBundleExtra(EXTRA.BUNDLE);
			fragmentClass = (Class<?>) i.getSerializableExtra(EXTRA.EDIT_FRAGMENT_CLASS);

			ALog.debug("quietfox|EditActivity",
					String.format("[parseIntent] bundle = %s", extraBundle));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			finish();
		}
	}

	protected void setEditResult(Bundle bundle)
	{
		Intent intent = new Intent();
		intent.putExtra(EXTRA.EDIT_RESULT, bundle);

		// Stores the Bundle under the editResult key with RESULT_OK, the only result code that
		// BaseEditHelper.onActivityResult accepts.
		this.setResult(RESULT_OK, intent);
	}

	public static Bundle getEditResult(Intent intent)
	{
		Bundle result = null;
		try
		{
			result = intent.getBundleExtra(EXTRA.EDIT_RESULT);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Runs before attachFragment, which needs extraBundle and fragmentClass to be filled in.
		parseIntent();

		this.hideTitleBar = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mgc_edit_activity);
		attachFragment();
	}

	protected IEditFragment createFragment()
	{
		try
		{
			return (IEditFragment) fragmentClass.newInstance();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}

		return null;
	}

	private void attachFragment()
	{
		editFragment = createFragment();
		// These arguments are what IEditFragment.onCreate loads into its EditParam.
		editFragment.setArguments(extraBundle);
		editFragment.setOnSendListener(new com.tencent.gamemgc.star.home.edit.EditSendListener(this));

		// 把编辑 Fragment 设置到页面中
		try
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.edit_fragment, editFragment);
			// Allows the commit even after the activity state was saved, where a plain commit
			// would throw.
			transaction.commitAllowingStateLoss();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			finish();
		}
	}

	@Override
	public void onBackPressed()
	{
		// The fragment gets the back press first, and the activity handles it by default only when
		// the fragment returns false.
		if (!editFragment.handleBackPressed())
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		editFragment.onWindowFocus(hasFocus);
	}
}
