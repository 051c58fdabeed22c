/*
 * Binds one game row in a list and drives its boost display. convert looks up the views, registers
 * the battery, memory and network-delay observers and shows their readings, preferring values
 * stored in GameAuxiliaryHelper. A battery change triggers requestEnvironmentScore. Once a
 * positive score arrives while the item is resumed, or onResume finds both a score and battery
 * hours, startAnimation clears background processes, derives raised targets, saves them and counts
 * the views up to them. The observers, the request callback and the animator share score,
 * batteryHours, isCharging, resumed and the tick fields; convert must run first because they all
 * write to the views it binds.
 */
package com.tencent.wegame.gamelauncher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.Item;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamehelper.AuxiliaryActivity;
import com.tencent.wegame.gamehelper.GameReportHelper;
import com.tencent.wegame.gamehelper.battery.BatteryInfoManager;
import com.tencent.wegame.gamehelper.memory.MemoryHelper;
import com.tencent.wegame.gamehelper.netdelay.NetDelayHelper;
import com.tencent.wegame.gamelist.GetEnvironmentScoreProtocol;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.util.Random;

public class ListGameInfoItem implements Item {

    /**
     * Both services are looked up once when the item is created; they supply the user name and
     * send event reports.
     */
    private SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
    private ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);

    private GameSimpleInfo gameInfo;
    private Context ctx;

    private TextView launchPageView;
    private TextView scoreView;
    private TextView memoryView;
    private TextView energyView;
    private TextView delayView;
    private TextView auxiliaryLoadingView;

    private ImageView imageAnimL;
    private ImageView imageAnimR;

    /**
     * animFrameIndex is the frame last shown. The tick fields hold the last value written to each
     * view, in tenths of a percent, hundredths of an hour and whole points, so text is rewritten
     * only when a shown digit would change.
     */
    private int animFrameIndex = 0;
    private int lastMemoryTick = 0;
    private int lastEnergyTick = 0;
    private int lastScoreTick = 0;

    /**
     * Sixty entries, one per 58 ms step of the 3422 ms animation (58 × 59 = 3422, so the highest
     * index reached is 59). Repeating a drawable holds it on screen for several steps, e.g. anim_1
     * for four steps, about 232 ms.
     */
    private int[] animFrames = {R.drawable.anim_1,R.drawable.anim_1,R.drawable.anim_1,R.drawable.anim_1,
            R.drawable.anim_5,R.drawable.anim_5,R.drawable.anim_5,R.drawable.anim_5,
            R.drawable.anim_9,R.drawable.anim_9,R.drawable.anim_9,
            R.drawable.anim_12,R.drawable.anim_12,R.drawable.anim_12,R.drawable.anim_12,
            R.drawable.anim_16,R.drawable.anim_16,R.drawable.anim_16,R.drawable.anim_16,
            R.drawable.anim_20,R.drawable.anim_20,
            R.drawable.anim_22,R.drawable.anim_22,R.drawable.anim_22,
            R.drawable.anim_25,R.drawable.anim_25,R.drawable.anim_25,R.drawable.anim_25,
            R.drawable.anim_29,R.drawable.anim_29,R.drawable.anim_29,R.drawable.anim_29,
            R.drawable.anim_33,R.drawable.anim_33,R.drawable.anim_33,
            R.drawable.anim_36,R.drawable.anim_36,R.drawable.anim_36,R.drawable.anim_36,
            R.drawable.anim_40,R.drawable.anim_40,
            R.drawable.anim_42,R.drawable.anim_42,R.drawable.anim_42,
            R.drawable.anim_45,R.drawable.anim_45,R.drawable.anim_45,R.drawable.anim_45,
            R.drawable.anim_49,R.drawable.anim_49,R.drawable.anim_49,R.drawable.anim_49,
            R.drawable.anim_53,R.drawable.anim_53,R.drawable.anim_53,
            R.drawable.anim_56,R.drawable.anim_56,R.drawable.anim_56,R.drawable.anim_56,
            R.drawable.anim_60};

    /**
     * resumed marks that the host has resumed and no animation has started since; score is the
     * last positive environment score, and 0 until one arrives.
     */
    private boolean resumed = false;
    private int score = 0;

    public ListGameInfoItem(Context ctx, GameSimpleInfo gameInfo){
        this.gameInfo = gameInfo;
        this.ctx = ctx;
    }

    /**
     * Starts the animation at once only when a score and battery hours are both known; otherwise
     * resumed stays true and the score response starts it later.
     */
    public void onResume(){
        resumed = true;
        if (score > 0 && batteryHours > 0) {
            startAnimation();
        }
    }

    private MemoryHelper.MemoryStateObserver memoryObserver = new MemoryHelper.MemoryStateObserver() {
        @Override
        public void onMemoryInfo(ActivityManager.MemoryInfo info) {
            if (info != null) {
                // A stored post-boost value wins. The test !(x > 0) also treats NaN as missing and
                // falls back to the live percentage, e.g. 1.5 GB free of 6 GB gives 25.0%.
                float memoryAvail = GameAuxiliaryHelper.getInstance().getMemoryAvail(gameInfo.game_id);
                if (!(memoryAvail > 0)) {
                    memoryAvail = info.availMem*100f/info.totalMem;
                }
                memoryView.setText(formatFloat(memoryAvail, 1) + "%");
            }
        }
    };

    private boolean isCharging = false;
    private float batteryHours = 0f;
    private BatteryInfoManager.DeviceBatteryLeastCallback batteryCallback = new BatteryInfoManager.DeviceBatteryLeastCallback() {
        @Override
        public void onLeastTime(boolean charging, long leastTime) {
            // The reported time is divided by 60, so 150 becomes 2.5 hours.
            float hours = (float)leastTime/(float)60;
            // Only a change in charging state or time left triggers a new score request and a view
            // update; repeated identical reports do nothing.
            if (charging != isCharging || batteryHours != hours) {
                isCharging = charging;
                batteryHours = hours;
                requestEnvironmentScore();
                // The fields are read when the Runnable runs, so it shows the values current at
                // that moment. A stored energy figure takes precedence over the measured hours.
                MainLooper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isCharging) {
                            energyView.setText("充电中");
                        } else {
                            float energyHours = GameAuxiliaryHelper.getInstance().getEnergyHours(gameInfo.game_id);
                            if (!(energyHours > 0)) {
                                energyHours = batteryHours;
                            }

                            energyView.setText(formatFloat(energyHours, 2) + "小时");
                        }
                    }
                });
            }
        }
    };

    private NetDelayHelper.NetDelayObserver netDelayObserver = new NetDelayHelper.NetDelayObserver() {
        @Override
        public void onNetDelay(int delay) {
            // Delays of 999 and above are shown capped at 999ms.
            if (delay >= 999) {
                delayView.setText("999ms");
            } else {
                // For delays of 20 or more, ratio is a tenth of the delay and the shown value is
                // drawn from [delay - ratio, delay + ratio); e.g. 80 gives ratio 8 and a value
                // from 72 to 87. Below 20, ratio is at most 1 and the delay is shown unchanged.
                // The two ints are summed before "ms" is appended, because + evaluates left to
                // right.
                int ratio = (int)(delay*0.1);
                if (ratio > 1) {
                    delayView.setText(new Random().nextInt(ratio*2) + (delay-ratio) + "ms");
                } else {
                    delayView.setText(delay + "ms");
                }
            }
        }
    };


    private void startAnimation(){
        // The flag is cleared even when imageAnimL is not bound yet, and in that case nothing runs
        // until the next onResume.
        resumed = false;

        if (imageAnimL != null) {
            // Posting to the view runs the work on the UI thread, where the views and the animator
            // are touched.
            imageAnimL.post(new Runnable() {
                @Override
                public void run() {

                    // Everything below, including clearing memory and saving results, happens only
                    // when the game has the auxiliary feature enabled.
                    boolean accelePermission = GameAuxiliaryHelper.getInstance().isAuxiliaryEnabled(gameInfo.game_id.longValue());

                    if (accelePermission) {
                        reportService.reportEventValues(ctx, "launcher_game_auxiliary", "package_name", gameInfo.pkg_name);

                        clearMemory();

                        // Memory is read after clearing, so the starting percentage reflects the
                        // freed state.
                        long memoryTotal = MemoryHelper.getMemoryInfo(ctx).totalMem;
                        long memoryAvail = MemoryHelper.getMemoryInfo(ctx).availMem;
                        // The boost is 5 to 9 percent of total memory, since nextInt(5) yields 0
                        // to 4. With 4,000,000,000 bytes total and 1,200,000,000 free, a draw of 2
                        // adds 280,000,000, so the count runs from 30.0% to 37.0%.
                        long memorySubtract = memoryTotal * (new Random().nextInt(5)+5) / 100;
                        float memoryAvailReport = GameAuxiliaryHelper.getInstance().getMemoryAvail(gameInfo.game_id);

                        float memorySource = memoryAvail*100f/memoryTotal;
                        // A stored value above 0 makes the target 0, which turns off the memory
                        // count; the stored figure is shown instead.
                        float memoryTarget = memoryAvailReport > 0 ? 0 : (memoryAvail+memorySubtract)*100f/memoryTotal;

                        if (memoryAvailReport > 0) {
                            memoryView.setText(formatFloat(memoryAvailReport, 1) + "%");
                        }
                        // Battery hours are raised by 5 to 9 percent, e.g. 4.0 hours with a draw
                        // of 7 become 4.28. A stored figure again zeroes the target and is shown
                        // directly unless the device is charging.
                        int energyAppend = new Random().nextInt(5)+5;
                        float energyDisplay = GameAuxiliaryHelper.getInstance().getEnergyHours(gameInfo.game_id);
                        float energySource = batteryHours;
                        float energyTarget = energyDisplay > 0
                                ? 0 : (energyAppend+100) * batteryHours / 100;

                        if (energyDisplay > 0 && !isCharging) {
                            energyView.setText(formatFloat(energyDisplay, 2) + "小时");
                        }

                        // The app figure is 1.0 to 1.9 percent of GameReportHelper's count, using
                        // integer division; 200 apps and a factor of 15 give 3.
                        int appTotal = GameReportHelper.getInstance().getAppCount()*(new Random().nextInt(10)+10)/1000;

                        // delay receives the stored score from getScore; when it is positive the
                        // score target is 0 and no score count runs.
                        int delay = GameAuxiliaryHelper.getInstance().getScore(gameInfo.game_id);
                        final int scoreSource = score;
                        // The gain shrinks toward both ends of the range: score 60 gains 40*50/100
                        // = 20 to reach 80, and score 90 gains 8 to reach 98. Below 10 the gain is
                        // negative, so the result is lower than the score and the count is
                        // skipped.
                        int scoreAppend = (100-score)*(score-10)/100;
                        int scoreResult = delay > 0 ? 0 : scoreAppend + score;
                        // Results of 99 or more are pinned to 99, or to the current score if that
                        // is higher; score 95 computes 99 and stays 99.
                        if (scoreResult >= 99) {
                            scoreResult = Math.max(score, 99);
                        }

                        // Memory freed is saved in MB (bytes / 1024 / 1024). The targets are saved
                        // as computed, so they are 0 whenever a stored value was used.
                        GameAuxiliaryHelper.getInstance().saveAuxiliaryResult(gameInfo.game_id.longValue(),
                                (int) (memorySubtract/1024/1024), appTotal,
                                memoryTarget, energyTarget, scoreResult);

                        // The update listener works from elapsed play time rather than the
                        // animated value, so scale falls linearly from 1 to 0 over the 3422 ms.
                        ValueAnimator va = ValueAnimator.ofFloat(0, 5000);

                        va.setInterpolator(new AccelerateInterpolator());
                        va.setDuration(3422);

                        // Final copies let the anonymous listener capture this run's values.
                        final float tempMemorySource = memorySource;
                        final float tempMemoryTarget = memoryTarget;
                        final float tempEnergySource = energySource;
                        final float tempEnergyTarget = energyTarget;
                        final int tempScoreResult = scoreResult;

                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                long current = animation.getCurrentPlayTime();
                                long total = animation.getDuration();
                                // scale falls from 1 at the start to 0 at the end, so each value
                                // moves from source to target; memory going from 30.0 to 37.0
                                // reads 33.5 at scale 0.5.
                                float scale = (float)(total - current)/total;
                                // current/58 divides as longs, so the index advances every 58 ms,
                                // e.g. 1200 ms gives 20. The bound check keeps late callbacks from
                                // indexing past the table.
                                int newFrameIndex = (int)((current/58)+0.2);
                                if (newFrameIndex != animFrameIndex && newFrameIndex < animFrames.length) {
                                    animFrameIndex = newFrameIndex;
                                    imageAnimL.setImageResource(animFrames[animFrameIndex]);
                                    imageAnimR.setImageResource(animFrames[animFrameIndex]);
                                }
                                if (tempMemoryTarget > 0) {
                                    float memoryCurValue = tempMemoryTarget-(tempMemoryTarget - tempMemorySource)*scale;
                                    // Compared in tenths of a percent, so the text changes only
                                    // when the value grows by at least 0.1. lastMemoryTick is
                                    // reset to 0 at each start, so the first update always writes.
                                    int memoryInteger = (int)(memoryCurValue*10);
                                    if (memoryInteger - lastMemoryTick >= 1) {
                                        lastMemoryTick = memoryInteger;
                                        String curStr = formatFloat(memoryCurValue, 1) + "%";
                                        memoryView.setText(curStr);
                                    }
                                }
                                if (!isCharging && tempEnergyTarget > 0) {
                                    float energyCurValue = tempEnergyTarget-(tempEnergyTarget - tempEnergySource)*scale;
                                    // The same rule applies in hundredths of an hour. It is
                                    // skipped while charging so the charging label stays.
                                    int energyInteger = (int)(energyCurValue*100);
                                    if (energyInteger - lastEnergyTick >= 1) {
                                        lastEnergyTick = energyInteger;
                                        String curStr = formatFloat(energyCurValue, 2) + "小时";
                                        energyView.setText(curStr);
                                    }
                                }
                                // The score only counts upward. lastScoreTick was set to the
                                // starting score when it arrived, so the first write comes once
                                // the count passes it.
                                if (tempScoreResult > scoreSource) {
                                    int scoreResult = tempScoreResult-(int)((tempScoreResult - scoreSource)*scale);
                                    if (scoreResult - lastScoreTick >= 1) {
                                        lastScoreTick = scoreResult;
                                        scoreView.setText(Integer.toString(scoreResult));
                                    }
                                }
                            }
                        });
                        va.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Memory and energy counting restart from 0 on each run.
                                lastMemoryTick = 0;
                                lastEnergyTick = 0;
                                // The loading view is shown for the run and hidden again on both
                                // end and cancel.
                                auxiliaryLoadingView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                auxiliaryLoadingView.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                auxiliaryLoadingView.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        va.start();
                    }
                }
            });
        }
    }

    /**
     * Truncates Float.toString to index decimals rather than rounding, e.g. 37.456 with index 1
     * gives "37.4". A string that is already shorter, such as "37.5" with index 2, is returned
     * whole and is not padded.
     */
    private String formatFloat(float source, int index) {
        String str = Float.toString(source);
        int pos = str.indexOf(".");
        // A string without a decimal point gets one, followed by index zeros.
        if (pos == -1) {
            StringBuilder suffix = new StringBuilder(str);
            if (index > 0) {
                suffix.append(".");
            }
            for (int i=0; i< index; i++) {
                suffix.append("0");
            }
            String result = suffix.toString();
            return result;
        }
        if (index > 0) {
            pos += index+1;
        } else {
            pos -= 1;
        }
        if (pos > 0 && pos < str.length()) {
            String result = str.substring(0, pos);
            return result;
        }
        return str;
    }

    /**
     * Gathers the device state and asks the server for this game's environment score; the reply
     * updates score and may start the animation.
     */
    private void requestEnvironmentScore() {
        int netDelay = NetDelayHelper.getCurrentDelay();
        // Read fresh from BatteryInfoManager; this local shadows the field that the battery
        // callback updates.
        boolean isCharging = BatteryInfoManager.getInstance().isCharging();

        Pair<Integer, Integer> batteryLevel = BatteryInfoManager.getInstance().getLevelAndScale();
        // Battery percent is the level scaled to 100, e.g. level 45 of scale 50 gives 90; a
        // non-positive scale falls back to 100.
        int batteryPower = batteryLevel.second > 0 ? batteryLevel.first*100/batteryLevel.second : 100;
        int batteryCapacity = BatteryInfoManager.getInstance().refreshBatteryCapacity();

        ActivityManager.MemoryInfo info = MemoryHelper.getMemoryInfo(ctx);
        // Free memory as a whole percentage, computed with long division, and total memory in MB.
        int memoryRemain = (int)(info.availMem*100/info.totalMem);
        int memoryTotal = (int)(info.totalMem/1024/1024);

        GetEnvironmentScoreProtocol.Param param = new GetEnvironmentScoreProtocol.Param(
                netDelay, isCharging,batteryPower, batteryCapacity,
                memoryRemain, memoryTotal, gameInfo.game_id);

        GetEnvironmentScoreProtocol protocol = new GetEnvironmentScoreProtocol();
        protocol.postReq(param, new ProtocolCallback<GetEnvironmentScoreProtocol.Result>() {
            @Override
            public void onSuccess(GetEnvironmentScoreProtocol.Result result) {
                TLog.d("ListGameInfoItem", "onSuccess:" + result.result + " result:" + result.score);
                // Non-positive scores are ignored. lastScoreTick is set together with score so the
                // later count starts from this value.
                if (result.score > 0) {
                    lastScoreTick = score = result.score;
                    scoreView.setText(Integer.toString(score));
                    // Starts the animation only if onResume has run and no run has cleared the
                    // flag since.
                    if (resumed) {
                        startAnimation();
                    }
                }
            }

            @Override
            public void onFail(int i, String s, GetEnvironmentScoreProtocol.Result result) {
                // Failures are only logged, and score keeps its previous value.
                TLog.d("ListGameInfoItem", "onFail:" + i + " errMsg:" + s);
            }
        });
    }

    private void clearMemory() {
        MemoryHelper.clearBackgroundProcesses(ctx);
    }

    private void registerBatteryCallback() {
        BatteryInfoManager.getInstance().registerCallback(gameInfo.game_id, batteryCallback);
    }

    private void registerNetDelayCallback() {
        NetDelayHelper.registerObserver(sessionService.getUserName(), netDelayObserver);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.list_item_game_info;
    }

    @Override
    public void convert(ViewHolder holder, int position, int viewType, boolean isAdding) {
        if (gameInfo != null) {
            // The font is loaded from assets on each bind and applied to the number views.
            Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/LauncherNumber.ttf");
            holder.setText(R.id.game_name, gameInfo.name);
            launchPageView = holder.getView(R.id.fp_launch_page);
            // A tap opens AuxiliaryActivity and records the event through both reporting calls.
            launchPageView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onClicked(View v) {
                    AuxiliaryActivity.launch(v.getContext());
                    reportService.reportEventValues(ctx, "game_launcher_do_auxiliary");
                    StatisticUtils.report(530, 22502);
                }
            });

            scoreView = holder.getView(R.id.game_score);
            scoreView.setTypeface(typeface);
            energyView = holder.getView(R.id.info_energy);
            energyView.setTypeface(typeface);
            // Each observer is registered only after the view it writes to has been assigned.
            registerBatteryCallback();

            memoryView = holder.getView(R.id.info_memory);
            memoryView.setTypeface(typeface);
            MemoryHelper.registerMemoryObserver(ctx, memoryObserver);

            delayView = holder.getView(R.id.info_delay);
            delayView.setTypeface(typeface);
            int netDelay = NetDelayHelper.getLastDelay();
            // Shows "-" until a positive delay is known; this first value is written without the
            // "ms" suffix that the observer adds.
            if (netDelay <= 0) {
                delayView.setText("-");
            } else {
                delayView.setText(netDelay + "");
            }
            registerNetDelayCallback();

            // The animation views are bound last; startAnimation does nothing until imageAnimL is
            // set here.
            imageAnimL = holder.getView(R.id.image_anim_l);
            imageAnimR = holder.getView(R.id.image_anim_r);
            auxiliaryLoadingView = holder.getView(R.id.auxiliary_loading);
        }
    }
}
