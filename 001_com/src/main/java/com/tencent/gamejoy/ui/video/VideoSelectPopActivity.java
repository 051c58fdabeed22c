/*
 * Activity with three choices: record a video, pick a local video, or cancel. On open, its root
 * layout slides up from 157 dp below over 300 ms. Cancel, or a touch reaching the decor view,
 * slides it back down, and the activity finishes when that exit animation ends. The record and
 * local choices finish at once without animating. The onlySelect extra, set by the static start
 * helper, decides whether the local video screen opens in selection mode. Each choice reports
 * event "200" with sub code "1", "2" or "3".
 */
package com.tencent.gamejoy.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.recorder.RecorderActivity;
import com.tencent.gamejoy.ui.base.TActivity;

public class VideoSelectPopActivity extends TActivity implements View.OnClickListener{
	/**
	 * Read once in onCreate from the intent. It stays false when there are no extras or the key is
	 * absent.
	 */
	private boolean onlySelect = false;
	View rootView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_videoselectpop);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            onlySelect = bundle.getBoolean(EXTRA_ISONLYSELECT, false);
        }

        // Both the enter and exit animations run on this view, so it must be found before either
        // starts.
        rootView = findViewById(R.id.root_layout);
        // A touch down reaching the decor view starts the exit animation. Returning true consumes
        // the whole gesture, and its later events do not start the animation again.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    playExitAnimation();
                return true;
            }
        });
        findViewById(R.id.select_video_cancel).setOnClickListener(this);
        findViewById(R.id.select_video_cast).setOnClickListener(this);
        findViewById(R.id.select_video_local).setOnClickListener(this);
        
        // Starts 157 dp below and moves to its resting position, the same distance that
        // playExitAnimation covers in reverse.
        TranslateAnimation anim = new TranslateAnimation(0,0, Tools.getPixFromDip(157.0F,this), 0);
        anim.setDuration(AnimationTimes);
        anim.setAnimationListener(new AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
                
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                
            }
        });
        rootView.startAnimation(anim);
    }

    @Override
    public String getPageId() {
        return "2030";
    }
	/**
	 * Duration in milliseconds of both the enter and exit animations.
	 */
	static final int AnimationTimes = 300;
	
    public static final String EXTRA_ISONLYSELECT = "VideoSelectPopActivity_EXTRA_ISONLYSELECT";
    /**
     * Stores onlySelect as an extra that onCreate reads back with the same key.
     */
    public static void start(Context context,boolean onlySelect)
    {
        Intent it = new Intent(context, VideoSelectPopActivity.class);
        it.putExtra(EXTRA_ISONLYSELECT, onlySelect);
    	context.startActivity(it);
    }
    
    @Override
    public boolean hasTitlebar() {
    	return false;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case  R.id.select_video_cast:
		    // Recording and local selection finish immediately and skip the exit animation. Only
		    // cancel animates before finishing.
		    RecorderActivity.launch(this);
		    MainLogicCtrl.statics.reportActivityEventFull(this, 1, null, "200", "1");
			finish();
			break;
		case R.id.select_video_local:
            // Both calls open the local video screen for all packages. Only the selection variant
            // gets the true flag.
            if (onlySelect)
                LocalVideoActivity.startSelection(this, "LocalVideoActivity.allPackages", true);
            else
                LocalVideoActivity.start(this, "LocalVideoActivity.allPackages");
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, null, "200", "2");
			finish();
			break;
		case R.id.select_video_cancel:
			playExitAnimation();
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, null, "200", "3");
			break;
		default:
			break;
		}
	}
	/**
	 * Moves rootView 157 dp down, and finish runs from onAnimationEnd. Each call starts a new
	 * animation on rootView.
	 */
	final void playExitAnimation()
	{
	    TranslateAnimation anim = new TranslateAnimation(0,0, 0,Tools.getPixFromDip(157.0F,this));
        anim.setDuration(AnimationTimes);
        anim.setAnimationListener(new AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
                
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
            	VideoSelectPopActivity.this.finish();
            }
        });
        rootView.startAnimation(anim);
	}
}
