/*
 * Base class for the fragments that EditActivity hosts. On creation it loads its arguments into a
 * lazily created EditParam, and the protected getters expose those settings to subclasses.
 * Subclasses supply the layout and build the view in initContentView. On send they call
 * checkAndSend, which wraps the text and pictures through buildResult and passes them to the
 * OnSendListener that EditActivity installed. Static helpers share one Toast and save a keyboard
 * height in preferences.
 */
package com.tencent.gamemgc.star.home.edit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;

/** 编辑页面统一接口 */
public abstract class IEditFragment extends Fragment
{

	protected OnSendListener sendListener;

	protected View rootView;
	private static Toast toast;
	protected Handler handler = new Handler();
	protected Context context;
	private EditParam param;

	protected static void showToast(String toastText)
	{
		// One shared Toast is built on the application context, so repeated calls replace its text
		// instead of queuing new toasts.
		if (toast == null)
			toast = Toast.makeText(DLApp.getAppContext(), "", Toast.LENGTH_SHORT);
		toast.setText(toastText);
		toast.show();
	}

	protected abstract EditResult buildResult(CharSequence text, String[] pics);

	protected abstract void initContentView(View v);

	protected abstract int getLayoutId();

	protected abstract Class<?> getFragmentClass();

	private EditParam createParam()
	{
		// The class returned by getFragmentClass is instantiated and cast to EditParam. A null
		// class falls back to plain EditParam, and a failed instantiation returns null.
		Class<?> param_class = getFragmentClass();
		if (param_class == null)
		{
			param_class = EditParam.class;
		}

		try
		{
			return (EditParam) param_class.newInstance();
		}
		catch (java.lang.InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}

		return null;
	}

	protected final EditParam getParam()
	{
		// Created on first access, so a getter called before loadArguments sees the constructor
		// defaults.
		if (param == null)
		{
			param = createParam();
		}
		return param;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Runs before onCreateView, so the view is built from the caller's settings rather than
		// from the defaults.
		loadArguments();
		
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view is inflated and initialised only once, then reused whenever the fragment's view
		// is created again.
		if (rootView == null)
		{
			ALog.debug("IEditFragment", "onCreateView");
			rootView = inflater.inflate(getLayoutId(), container, false);
			initContentView(rootView);
		}
		try
		{
			// A reused view may still be attached to its old container, and returning it with a
			// parent would make the container's addView throw.
			if (rootView.getParent() != null)
			{ // 这个view有parent，先remove掉
				ViewGroup parent = ((ViewGroup) rootView.getParent());
				parent.removeView(rootView);
			}
		}
		catch (Exception e)
		{
			ALog.debug("IEditFragment", "((ViewGroup) mRootView.getParent()).removeView(mRootView);");
		}

		return rootView;
	}

	private void loadArguments()
	{
		Bundle params = getArguments();
		if (params != null)
		{
			getParam().fromBundle(params);
		}
	}
	
	protected static void saveKbHeight(int heightInPX)
	{
		try
		{
			SharedPreferences sp = DLApp.getAppContext().getSharedPreferences("IEditFragment", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// Stored as a string, and getKbHeight reads it back with getString, so both sides must
			// keep that type.
			editor.putString("kbHeightInPX", Integer.toString(heightInPX));
			editor.apply();
			ALog.info("IEditFragment",
					String.format("[persistCfg_kbHeightInPX] %s.%s = %s",
							"IEditFragment", "kbHeightInPX", heightInPX));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected static int getKbHeight()
	{
		// 默认键盘高度 825px
		int result = (int) (48 * 17.19);
		try
		{
			String strRst = DLApp.getAppContext()
					.getSharedPreferences("IEditFragment", Context.MODE_PRIVATE)
					.getString("kbHeightInPX", null);

			// A missing preference reads as null and is passed in with the default; 48 * 17.19 =
			// 825.12 truncates to 825.
			result = StringUtils.parseIntOrDefault(strRst, result);

			ALog.info("IEditFragment",
					String.format("[getCfg_kbHeightInPX] %s.%s = %s",
							"IEditFragment", "kbHeightInPX", result));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure resets the value to the same 825 default.
			result = (int) (48 * 17.19);
		}

		return result;
	}

	protected void onReset()
	{

	};

	/**
	 * Return true when the fragment consumed the back press; EditActivity then skips its default
	 * back handling.
	 */
	public abstract boolean handleBackPressed();

	protected void onKeyboardHeightChanged(int newHeight)
	{

	};

	public void setOnSendListener(OnSendListener listener)
	{
		this.sendListener = listener;
	}

	public static interface OnSendListener
	{
		/** 用户触发“发送”的逻辑 */
		public boolean onSend(EditResult result);
	}

	protected void onWindowFocus(boolean hasFocus)
	{

	}

	protected boolean shouldShowLeftCharCountWarning()
	{
		return getParam().needShowLeftCharCountWarning;
	}

	protected int getLeftCharCountThreshold()
	{
		return getParam().thresholdWhenShowLeftCharCountWarning;
	}

	protected String getEditInputText()
	{
		return getParam().oldInputText;
	}
	
	protected String[] getOldSelectedPicPaths()
	{
		return getParam().oldSelectedPicPaths;
	}

	protected String getInputTextReadonlyPrefix()
	{
		return getParam().inputTextReadonlyPrefix;
	}

	protected boolean needPopupConfirmDlg()
	{
		return getParam().needPopupConfirmDlgWhenCancel;
	}

	protected String getConfirmDlgTitle()
	{
		return getParam().confirmDlgTitle;
	}

	protected String getEditTextHint()
	{
		return getParam().editTextHint;
	}

	protected int getMaxCharCount()
	{
		return getParam().maxCharCount;
	}

	protected String getSendBtnText()
	{
		return getParam().sendBtnText;
	}

	protected boolean isSendBtnAlwaysEnabled()
	{
		return getParam().isSendBtnAlwaysEnabled;
	}

	protected boolean canChoosePics()
	{
		return getParam().canChoosePics;
	}

	protected int getMaxPicCount()
	{
		return getParam().maxPicCount;
	}

	protected boolean canSendWithoutInputText()
	{
		return getParam().canSendWithoutInputText;
	}

	protected long getLastSendTimestamp()
	{
		return getParam().lastSendTimestamp;
	}

	protected long getMinIntervalInMS()
	{
		return getParam().minIntervalInMS;
	}

	protected String getPromptWhenViolateMinSendInterval()
	{
		return getParam().promptWhenViolateMinSendInterval;
	}

	protected final boolean checkAndSend(CharSequence text, String[] picPaths)
	{
		// Without a listener nothing is built and false is returned; otherwise the listener's
		// answer is returned.
		if (sendListener != null)
		{
			EditResult result = buildResult(text, picPaths);
			return sendListener.onSend(result);
		}
		return false;
	}
}
