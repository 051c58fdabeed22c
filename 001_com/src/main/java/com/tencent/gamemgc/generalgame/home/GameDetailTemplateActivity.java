/*
 * Game detail screen that shows either zone template content or a normal detail page, depending on
 * whether the game has zone data. initLayout reads the game id and builds the template content at
 * once when ZoneTemplateManager already caches that id. Otherwise it shows loading and asks the
 * manager, whose callback picks the template content, the normal page, or the error view. The
 * views share the screen, so each show method hides the others, and a tap on the error view
 * retries according to errorType.
 */
package com.tencent.gamemgc.generalgame.home;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateManager;
import com.tencent.gamemgc.generalgame.newgame.NewGameCheckHelper;
import com.tencent.gamemgc.model.SybUserInfoManager;

public class GameDetailTemplateActivity extends ZoneTemplateBaseActivity {
	static final ALog.ALogger LOG4 = new ALog.ALogger(GameDetailTemplateActivity.class.getSimpleName());

	private View normalDetailView;
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * showError stores its argument here. onClick retries with showContent for 1 and with
	 * initContentViews for 2, and does nothing for other values.
	 */
	private int errorType;
	String gameId;

	@Override
	public void initLayout() {
		super.initLayout();
		initViews();
		gameId = getGameIdFromIntent();
		zoneMode = false;
		if (ZoneTemplateManager.getInstance(this).hasCache(gameId)) {
			initContentViews();
		} else {
			showContent();
		}
	}

	private void initViews() {
		normalDetailView = findViewById(R.id.vg_normal_game_detail);

	}

	private void showContent() {
		showLoading();
		ZoneTemplateManager.getInstance(this).checkGameData(gameId, new GameDataCallback(this));
	}



	private void showError(int errorType, String msg) {
		this.errorType = errorType;
		// contentView4 and errorView come from the base class; the checks skip setVisibility when
		// the state already matches.
		if (contentView4.getVisibility() != View.INVISIBLE) {
			contentView4.setVisibility(View.INVISIBLE);
		}

		if (errorView.getVisibility() != View.VISIBLE) {
			LOG4.debug("showError vgLoadError setVisiblity VISIBLE");
			errorView.setVisibility(View.VISIBLE);

			// Making a ViewStub visible inflates it and swaps it out of the hierarchy. On that
			// first show the field is re-pointed at the inflated layout and its click listener is
			// set, so later retries reach onClick.
			if (errorView instanceof ViewStub) {
				errorView = findViewById(R.id.ll_load_error);
				errorView.setOnClickListener(this);
			}
		}
		if (normalDetailView.getVisibility() != View.GONE) {
			normalDetailView.setVisibility(View.GONE);
		}

		// A null or empty message keeps the label text the layout already has.
		if (!TextUtils.isEmpty(msg)) {
			TextView tvError = (TextView) findViewById(R.id.tv_error_label);
			tvError.setText(msg + ", 点击重试");
		}

		bindFlingListener();
	}

	public void showNormalContent() {
		if (contentView4.getVisibility() != View.GONE) {
			contentView4.setVisibility(View.GONE);
		}

		if (errorView.getVisibility() != View.GONE) {
			errorView.setVisibility(View.GONE);
		}

		if (normalDetailView.getVisibility() != View.VISIBLE) {
			normalDetailView.setVisibility(View.VISIBLE);

			// As with the error view, the first show inflates the stub, and the field then points
			// at the inflated container, into which NewGameCheckHelper places its fragment.
			if (normalDetailView instanceof ViewStub) {
				normalDetailView = findViewById(R.id.vg_normal_game_container);
			}
		}
		// The game id is re-read from the intent here, not taken from the gameId field, and
		// Long.parseLong throws NumberFormatException if it is not numeric.
		NewGameCheckHelper.start(this, Long.parseLong(getGameIdFromIntent()), SybUserInfoManager.getInstance().getLoginUin(),
				getSupportFragmentManager(), R.id.vg_normal_game_container);
	}


	public void onClick(View v) {
		if (v.getId() == R.id.ll_load_error) {
			if (errorType == 2) {
				initContentViews();
			} else if (errorType == 1) {
				showContent();
			}
		} else {
			super.onClick(v);
		}
	}

	/**
	 * A game with zone data gets the template content; one without gets the normal detail page.
	 * A failed check shows the error view, and a tap on it checks again (errorType 1). The answer
	 * is handled on the main thread.
	 */
	private static class GameDataCallback implements ZoneTemplateManager.OnCheckGameDataListener {
		private final GameDetailTemplateActivity activity;

		GameDataCallback(GameDetailTemplateActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onResult(final Boolean hasGameData) {
			// Both callbacks post to the activity's main-thread handler, so view changes run on
			// the UI thread whatever thread the manager answers on.
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					// A null answer is treated as no zone data and shows the normal page.
					if (hasGameData != null && hasGameData) {
						activity.initContentViews();
					} else {
						activity.showNormalContent();
					}
				}
			});
		}

		@Override
		public void onError(final BaseError error) {
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					activity.showError(1, error.getDisplayMessage());
				}
			});
		}
	}
}
