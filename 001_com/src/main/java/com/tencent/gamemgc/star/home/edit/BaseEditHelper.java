/*
 * Lets a calling page open the edit dialog and receive its result. startEdit records the request
 * code, callback, param and extras, then launches EditActivity with the param as a Bundle plus its
 * fragmentClass. When the page forwards onActivityResult, a matching OK result is rebuilt into a
 * new ER and passed, with the stored state, to the subclass's deliverResult. handleResult skips
 * the activity and delivers a ready result directly.
 */
package com.tencent.gamemgc.star.home.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** 编辑对话框在调用页面中的代理 */
public abstract class BaseEditHelper<EP extends EditParam, ER extends EditResult>
{

	/** 数据返回的回调接口 */
	public static class Callback<EP extends EditParam>
	{
		/**
		 * Every hook is an empty default, so a subclass overrides only the events it reports.
		 */
		public void onSend(EP param, Object... extras)
		{
		};

		public void onSendWithCode(int requestCode, EP param, Object... extras)
		{
		};

		public void onCancel(EP param, Object... extras)
		{
		};

		public void onFailure(Integer code, String msg, EP param, Object... extras)
		{
		};

		public void onSuccess(EP param, Object... extras)
		{
		};

		public void onError(int code, String msg, EP param, Object... extras)
		{
		};

		public void onDone(EP param, Object... extras)
		{
		};
	}

	/**
	 * Must name a class with an accessible no-argument constructor, because onActivityResult
	 * creates results with newInstance.
	 */
	protected final Class<ER> resultClass;

	protected EP param;
	/**
	 * Stays null until startEdit runs, and handleResult does not set it, so activity results are
	 * ignored before the first startEdit.
	 */
	protected Integer requestCode;
	protected Callback callback;
	protected Object[] extras;

	public BaseEditHelper(Class<ER> resultClass)
	{
		this.resultClass = resultClass;
	}

	/** 进入编辑对话框所需的设定存储在 param 对象中 */
	public void startEdit(Activity activity, int requestCode, Callback callback, EP param, Object... extras)
	{
		this.requestCode = requestCode;
		this.callback = callback;
		this.param = param;
		this.extras = extras;
		EditActivity
				.startWithFragment(activity, requestCode, param.toBundle(), param.fragmentClass);
	}

	public void handleResult(ER result, Callback callback, EP param, Object... extras)
	{
		this.callback = callback;
		this.param = param;
		this.extras = extras;

		deliverResult(result, callback, param, extras);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled results and other request codes fall through silently, so the callback hears
		// nothing for them.
		if (this.requestCode != null && requestCode == this.requestCode.intValue()
				&& resultCode == Activity.RESULT_OK)
		{
			try
			{
				ER result = resultClass.newInstance();
				Bundle resultBundle = EditActivity.getEditResult(data);
				result.fromBundle(resultBundle);
				deliverResult(result, callback, param, extras);
			}
			catch (InstantiationException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 结果有两个来源
	 * 
	 * @see {@link #handleResult(EditResult, Callback, EP, Object...)}
	 * @see {@link #onActivityResult(int, int, Intent)}
	 */
	protected abstract void deliverResult(ER result, Callback callback, EP param, Object... extras);
}
