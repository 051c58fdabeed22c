/*
 * A plugin that stores itself in a static field when created and exposes a commander for the
 * "sendLog" command. Each command carries a task id and start and end times, and triggers a mail
 * of the log for that range. Task ids that are in flight are kept in memory. A success flag and a
 * failure count are kept per user in SharedPreferences, so a task is skipped once it has succeeded
 * or has failed three times.
 */
package com.tencent.gamejoy.plugin.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.component.plugin.Plugin;
import com.tencent.component.plugin.PluginCommander;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.plugin.GameJoyApi;
import com.tencent.gamejoy.plugin.feedback.mail.QQGameMailLogSender;

import java.util.HashMap;
import java.util.Vector;

public class FeedBackPlugin extends Plugin {
	private static final String TAG = "FeedBackPlugin";
	
	private static FeedBackPlugin sInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this runs. FeedBackUtils depends on it to obtain a
		// Context.
		sInstance = this;
	}
	
	public static FeedBackPlugin getInstance() {
		return sInstance;
	}
	
	private PluginCommander mPluginCommander = new PluginCommander() {

		public static final String CMD_SEND_LOG = "sendLog";
		public static final String PARAMS_SEND_LOG_START_TIME = "sl_start_time";
		public static final String PARAMS_SEND_LOG_END_TIME = "sl_end_time";
		private static final String SP_NAME = "feed_back";
		private static final int MAX_COUNT = 3;
		// Holds the ids of mails still in flight, so a repeated command for the same id is ignored
		// until its callback removes it. A Vector is used because its methods are synchronized.
		public Vector<String> mSendingTasks = new Vector<String>();
		public static final String PARAMS_TASK_ID = "sl_taskid";


		@Override
		public void write(String commandId, Object args) {
			// The command name is compared ignoring case. Any other command, or a null one, is
			// silently ignored.
			if (commandId == null || !CMD_SEND_LOG.equalsIgnoreCase(commandId)) {
				return;
			}

			if (args == null || !(args instanceof HashMap<?, ?>)) {
				return;
			}
			@SuppressWarnings("unchecked")
			HashMap<String, Object> map = (HashMap<String, Object>) args;
			Long startTime = (Long) map.get(PARAMS_SEND_LOG_START_TIME);
			Long endTime = (Long) map.get(PARAMS_SEND_LOG_END_TIME);
			final String taskId = (String) map.get(PARAMS_TASK_ID);

			if (startTime == null || endTime == null || TextUtils.isEmpty(taskId)) {
				LogUtil.i(TAG, "send log task failed [taskId:" + taskId + "|startTime:" + startTime + "|endTime:" + endTime + "]");
				return;
			}
			// Skips a task that already succeeded, has used up its attempts, or is still sending.
			if (isTaskExpired(taskId)||mSendingTasks.contains(taskId)) {
				LogUtil.i(TAG, "send log task :" + taskId + " exist.");
				return;
			}

            mSendingTasks.add(taskId);

			String uid = String.valueOf(GameJoyApi.getCurrentUserId());
			String version = "(V" + GameJoyApi.getGameJoyVersionName() + ")";
			// For example, uid 10001 and version 1.2 give "(V1.2) 10001自动发送log".
			String mailTitle = version + " "+uid + "自动发送log";
            final String content = "自动发送log [" + startTime + "~" + endTime + "]";
            String mailContent = FeedBackUtils.attachDeviceInfo(content);
			LogUtil.i(TAG, "start to send log --> [mailTitle:" + mailTitle + " | content:" + content + "]");
			QQGameMailLogSender.mailLog(mailTitle, mailContent, startTime, endTime, new QQGameMailLogSender.OnMailLogListener() {
				@Override
				public void onMailLogResult(boolean success) {
					LogUtil.i(TAG, "mail log success:" + success);
					// The id is removed whatever the result, so a failed task can be tried again
					// until it reaches MAX_COUNT failures.
					mSendingTasks.remove(taskId);
					if(success){
						onTaskSuccess(taskId);
					}else{
						onTaskFailed(taskId);
					}
				}
			});

		}

		private SharedPreferences getLogTaskSp() {
			String uid = String.valueOf(GameJoyApi.getCurrentUserId());
            // One preferences file per user, for example "feed_back_10001", so each user's task
            // history is separate.
            SharedPreferences sp = FeedBackPlugin.this.getContext().getSharedPreferences(SP_NAME + "_" + uid, Context.MODE_PRIVATE);
			return sp;
		}
		
		private static final String KEY_TASK_COUNT = "count";
		// The success flag is stored under the bare task id and the failure count under
		// taskId_count. For example, a count of 3 makes this return true.
		private boolean isTaskExpired(String taskId) {
			SharedPreferences sp = getLogTaskSp();
            boolean isTashSuccess = sp.getBoolean(taskId, false);
			if(isTashSuccess)
				return true;
			int count = sp.getInt(taskId+"_"+KEY_TASK_COUNT, 0);
			LogUtil.i(TAG, "task :" +taskId+ " has sent "+count +" times.");
			return count >= MAX_COUNT;
		}

		private void onTaskSuccess(String taskId) {
			SharedPreferences sp = getLogTaskSp();
			sp.edit().putBoolean(taskId, true).commit();
		}
		
		// Writes the flag and the incremented count in two separate commits. For example, a count
		// of 2 becomes 3, and the next command for this id is skipped.
		private void onTaskFailed(String taskId){
			SharedPreferences sp = getLogTaskSp();
			sp.edit().putBoolean(taskId, false).commit();
			int count = sp.getInt(taskId+"_"+KEY_TASK_COUNT, 0);
			sp.edit().putInt(taskId+"_"+KEY_TASK_COUNT, ++count).commit();
		}

	};

	public PluginCommander getPluginCommander() {
		return mPluginCommander;
	}
}
