/*
 * Shows the player's current game area and lets them switch it through an AreaSelectSpinner.
 * setGameIdentity starts two requests to GameAreaManager: one for the latest area, which becomes
 * currentArea, and one for the area list, which fills the spinner. Their results may arrive in
 * either order, and each fills in what the other needs. A tap opens the drop-down and reloads the
 * list with force. Picking a different area saves it for the game, reports the switch and tells
 * the switch listener. The view stays hidden until a current area is known.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectView extends FrameLayout
        implements View.OnClickListener, PopupWindow.OnDismissListener, AreaSelectSpinner.OnItemSelectListener {

    static final ALog.ALogger logger = new ALog.ALogger(AreaSelectView.class.getSimpleName());

    private static final Interpolator interpolator = new LinearInterpolator();

    private TextView areaText;

    private ImageView arrowIcon;

    private AreaSelectSpinner spinner;

    /**
     * Shared instance obtained from the context in init.
     */
    private GameAreaManager areaManager;

    private Animation expandAnimation;

    private Animation collapseAnimation;

    GameIdentity gameIdentity;

    /**
     * Written by GameAreaListener; its positions match the spinner rows, because refreshAreaList
     * builds the rows from this list in order.
     */
    List<GameArea> areas;

    OnSwitchAreaListener switchListener;

    /**
     * Set by the latest-area result or by a pick in the spinner; it stays null if the latest-area
     * request yields no area.
     */
    GameArea currentArea;

    /**
     * One instance each, so repeated requests reuse the same callbacks.
     */
    private GameAreaManager.OnRequestLastGameAreaListener lastAreaListener = new LastGameAreaListener(this);

    private GameAreaManager.OnRequestGameAreaListener areaListener = new GameAreaListener(this);

    public GameArea getCurrentGameArea() {
        return currentArea;
    }

    public AreaSelectView(Context context) {
        this(context, null);
    }

    public AreaSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AreaSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public GameIdentity getGameIdentity() {
        return gameIdentity;
    }

    /**
     * refreshAreaList reads the game type from this identity, so it must be set before any area
     * list result arrives.
     */
    public void setGameIdentity(GameIdentity gameIdentity) {
        this.gameIdentity = gameIdentity;
        areaManager.requestLatestGameArea(gameIdentity, lastAreaListener);
        // This request is unforced; taps on the view ask again with force set.
        requestGameArea(false);
    }

    private void initViews() {
        setOnClickListener(this);
        areaText = (TextView) findViewById(R.id.tv_area);
        arrowIcon = (ImageView) findViewById(R.id.iv_expend_indicate);
    }

    private void initAnimations() {
        // The arrow turns from 0 to -180 degrees about its centre in 280 ms, and fillAfter keeps
        // it turned after the run. The collapse animation reverses this.
        expandAnimation = new RotateAnimation(0, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        expandAnimation.setInterpolator(interpolator);
        expandAnimation.setDuration(280);
        expandAnimation.setFillAfter(true);

        collapseAnimation = new RotateAnimation(-180f, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        collapseAnimation.setInterpolator(interpolator);
        collapseAnimation.setDuration(280);
        collapseAnimation.setFillAfter(true);
    }

    private void init(AttributeSet attrs) {
        // Hidden until area data arrives; refreshAreaList and updateSelection make it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.mgc_area_select_view, this, true);
        initViews();
        setBackgroundResource(R.drawable.mgc_selector_area_select_btn_bg);

        initAnimations();

        spinner = new AreaSelectSpinner(getContext());
        spinner.setOnItemSelectListener(this);
        // Any dismissal, whether by a pick or by an outside tap, turns the arrow back.
        spinner.setOnDismissListener(this);
        areaManager = GameAreaManager.getInstance(getContext());
    }

    /**
     * Called after the latest-area result. Unlike onItemSelected, it neither saves the area nor
     * reports a switch.
     */
    final void onAreaChanged() {
        updateSelection();

        if (switchListener != null) {
            switchListener.onAreaSwitched(this, currentArea);
        }
    }

    private void requestGameArea(boolean force) {
        areaManager.requestGameAreaList(gameIdentity, force, areaListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        logger.debug("onClick:" + id);

        // Taps are ignored while the popup is already open.
        if (this == v && !spinner.isShowing()) {
            // The x offset lines up the popup's right edge with this view's right edge: a
            // 200-pixel view and a 300-pixel popup give an offset of -100.
            spinner.showAsDropDown(this, getWidth() - spinner.getWidth(), 0);
            arrowIcon.startAnimation(expandAnimation);
            // The list is reloaded with force each time the popup opens, and the result passes
            // through refreshAreaList.
            requestGameArea(true);
        }
    }

    final void refreshAreaList() {
        // Stays -1 when currentArea is null or not in the list, and then setAreas marks no row.
        int index = -1;

        List<String> strArray = new ArrayList<String>();
        if (areas != null) {
            for (int i = 0; i < areas.size(); i++) {
                GameArea area = areas.get(i);
                strArray.add(area.getGameAreaName());
                if (currentArea != null && currentArea.equals(area)) {
                    index = i;
                }
            }
        }

        logger.debug("setupAreList:" + index);
        // A null or empty list hides the whole view.
        if (areas != null && areas.size() > 0) {
            spinner.setAreas(strArray, index);
            // Without a current area, the list is loaded into the spinner but the view's
            // visibility is left as it was.
            if (currentArea != null) {
                setVisibility(VISIBLE);
                areaText.setText(currentArea.getGameAreaName());
            }

            // For this game type only, a list of at most one area hides the arrow and turns taps
            // off, while more areas turn them back on. Other game types keep their clickable
            // state.
            if (gameIdentity.getGameType() != null && gameIdentity.getGameType() == GameIdentity.GameType.WF) {
                if (areas.size() <= 1) {
                    arrowIcon.setVisibility(View.GONE);
                    this.setClickable(false);
                    logger.debug("click false");
                } else {
                    arrowIcon.setVisibility(View.VISIBLE);
                    this.setClickable(true);
                    logger.debug("click true");
                }
            }

        } else {
            setVisibility(GONE);
        }
    }

    public List<GameArea> getGameAreas() {
        return areas;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        logger.error("setClickable:" + clickable);
    }

    private void updateSelection() {
        // The view is shown as soon as a current area is known, even before any list arrives.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        // currentArea must be non-null here; both callers set it first.
        areaText.setText(currentArea.getGameAreaName());

        if (areas != null && areas.size() > 0) {
            for (int i = 0; i < areas.size(); i++) {
                GameArea area = areas.get(i);
                // Only the first equal area is marked, and no match leaves the spinner's mark as
                // it was.
                if (currentArea.equals(area)) {
                    spinner.selectItem(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onItemSelected(int position, String name) {
        logger.debug("onTypeSelected:" + position);

        // 点击跟当前区域不一样,则通知选择区域点击.
        if (gameIdentity != null && !areas.get(position).equals(currentArea)) {
            // position indexes areas, because the spinner rows were built from that list in order.
            // A pick counts only once gameIdentity is set.
            currentArea = areas.get(position);
            areaManager.saveBindGameArea(String.valueOf(gameIdentity.getGameId()), currentArea);


            // Marks the picked row and updates the label before the switch is reported.
            updateSelection();

            ReportZoneEvt.reportSwitchGameArea(gameIdentity.getGameId());
            if (switchListener != null) {
                switchListener.onAreaSwitched(this, currentArea);
            }
        }
    }

    @Override
    public void onDismiss() {
        // Reverses the expandAnimation started in onClick.
        arrowIcon.startAnimation(collapseAnimation);
    }

    public void setOnSwitchAreaListener(OnSwitchAreaListener listener) {
        switchListener = listener;
    }

    public interface OnSwitchAreaListener {

        void onAreaSwitched(AreaSelectView view, GameArea area);

        void onError(BaseError baseError);
    }

    /**
     * The latest area of the player becomes the current one; a failure goes to the switch
     * listener.
     */
    private static class LastGameAreaListener implements GameAreaManager.OnRequestLastGameAreaListener {
        private final AreaSelectView view;

        LastGameAreaListener(AreaSelectView view) {
            this.view = view;
        }

        @Override
        public void onResult(GameAreaManager.RequestLastGameAreaResult result) {
            if (result != null && result.area != null) {
                view.currentArea = result.area;
                view.onAreaChanged();
            }
        }

        @Override
        public void onError(BaseError error) {
            if (view.switchListener != null) {
                view.switchListener.onError(error);
            }
        }
    }

    /**
     * A fresh area list replaces the shown one; a failure goes to the switch listener.
     */
    private static class GameAreaListener implements GameAreaManager.OnRequestGameAreaListener {
        private final AreaSelectView view;

        GameAreaListener(AreaSelectView view) {
            this.view = view;
        }

        @Override
        public void onResult(GameAreaManager.RequestGameAreaListResult result) {
            // A null result clears the list, and refreshAreaList then hides the view.
            view.areas = result == null ? null : result.areaList;
            view.refreshAreaList();
        }

        @Override
        public void onError(BaseError error) {
            if (view.switchListener != null) {
                view.switchListener.onError(error);
            }
        }
    }

}
