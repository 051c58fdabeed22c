/*
 * Hosts the video settings screen: onCreate reads the selectvideo flag and uin from the launch
 * intent's extras, then initViews sets the title and places one SettingVideoFragment in the
 * layout_fragment container. The static launchers build that intent. Each puts uin, relation type
 * and source under "SettingVideoAcitivity."-prefixed keys and sets FLAG_ACTIVITY_CLEAR_TOP, so an
 * instance already in the task is brought forward and the activities above it are cleared.
 */
package com.tencent.gamejoy.ui.setting.Video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

public class SettingVideoAcitivity extends TActivity {
	/** 是否选择视频*/
	private boolean selectVideo = false;
	/**视频设置Fragment*/
	private SettingVideoFragment settingVideoFragment = null; 
	/**布局 */
	private FrameLayout fragmentLayout;
	private long uin ;
	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);	
		setContentView(R.layout.activity_setting_video);
		try {
			// The fragment reads the same extras from this activity's intent, so the key names
			// here and there must stay identical.
			Bundle b = getIntent().getExtras();
			if (b != null) {
				selectVideo = b.getBoolean("SettingVideoAcitivity.selectvideo", false);
				uin = b.getLong("SettingVideoAcitivity.uin", 0);
			}
		} catch (Exception e) {
			e.printStackTrace();	
			// finish() only schedules the closing; the method carries on and initViews below still
			// runs.
			finish();
		}
		
		initViews();
	}
	
	private void initViews() {
		setTitleText("视频");	
		fragmentLayout=(FrameLayout)findViewById(R.id.layout_fragment);
		FragmentManager fm=getSupportFragmentManager();
		if(fm!=null){
			// After recreation the fragment manager restores the fragment into the container, so
			// looking it up first avoids adding a second instance on top.
			settingVideoFragment=(SettingVideoFragment)fm.findFragmentById(R.id.layout_fragment);
			if(settingVideoFragment==null){
				settingVideoFragment=new SettingVideoFragment();
				fm.beginTransaction().add(R.id.layout_fragment, settingVideoFragment).commit();
			}
		}
	}
	
	public static void startWithAvatar(Context context, String title, String faceUrl,
			long uin, int relation, int fromSource) {
		Intent intent = new Intent(context, SettingVideoAcitivity.class);
		// The nickname extra is added only for a non-empty title; neither launcher sets the
		// selectvideo extra, so screens they start read it as false.
		if (title!= null && title.length() != 0) {
			intent.putExtra("SettingVideoAcitivity.nickName", title);
		}
		if (intent != null) {
			intent.putExtra("SettingVideoAcitivity.uin", uin);
			intent.putExtra("SettingVideoAcitivity.relationType", relation);
			intent.putExtra("SettingVideoAcitivity.comeFromSources", fromSource);
			intent.putExtra("SettingVideoAcitivity.avaterurl", faceUrl);	
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
	}

	public static void startForUin(Context context, String title, long uin,
			int relationType) {
		startWithSource(context, title, uin, relationType, 0);
	}

	public static void startWithSource(Context context, String title, long uin,
			int relationType, int fromSources) {
		Intent intent = new Intent(context, SettingVideoAcitivity.class);
		if (title != null && title.length() != 0) {
			intent.putExtra("SettingVideoAcitivity.nickName", title);
		}
		if (intent != null) {
			intent.putExtra("SettingVideoAcitivity.uin", uin);
			intent.putExtra("SettingVideoAcitivity.relationType", relationType);
			intent.putExtra("SettingVideoAcitivity.comeFromSources", fromSources);							
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
	}
	
}
