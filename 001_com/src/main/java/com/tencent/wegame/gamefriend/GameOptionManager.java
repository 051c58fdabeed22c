/*
 * Ties a TextView to a single-choice game filter. Tapping the text opens an option dialog, and a
 * chosen option becomes selected. Each selection change rewrites the label and notifies the
 * listener together. The option list always starts with the shared default, and the selected
 * option is kept among the current options.
 */
package com.tencent.wegame.gamefriend;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tencent.wegame.common.utils.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

class GameOptionManager {
    /**
     * One static instance shared by every manager; GameOption equality makes any "all games"
     * option match it.
     */
    private static final GameOption defaultOption = new GameOption();
    private final Activity activity;
    private final TextView textView;
    private final Listener listener;

    /**
     * The initializer block seeds the list with the default, so options.get(0) is valid before
     * setOptions is ever called.
     */
    private final List<GameOption> options = new ArrayList<GameOption>() {
        {
            add(defaultOption);
        }
    };

    private GameOption selectedOption = defaultOption;

    public GameOptionManager(Activity activity, TextView textView, Listener listener) {
        this.activity = activity;
        this.textView = textView;
        this.listener = listener;

        this.textView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClicked(View v) {
                ReportHelper.reportChooseGame(v.getContext());
                showOptionDialog();
            }
        });
        // Notifies the listener synchronously inside the constructor, so the listener must be
        // ready to receive the default option.
        updateLabel();
    }

    private void showOptionDialog() {
        // Marks the text selected while the dialog is open; the dismiss listener clears it.
        textView.setSelected(true);
        UniOptionDialogHelper.showOptionDialog(activity, "按游戏查看", options,
                new UniOptionDialogHelper.OnOptionClickListener<GameOption>() {
                    @Override
                    public void onOptionClick(int selectedIndex, String selectedText, @NonNull GameOption data) {
                        selectOption(data);
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                textView.setSelected(false);
            }
        });
    }

    private void updateLabel() {
        textView.setText(selectedOption.getLabel());
        // Every label update also notifies the listener, so the text and the listener's idea of
        // the selection never diverge.
        listener.onOptionChanged(selectedOption);
    }

    /**
     * Example: input [A, B] gives [default, A, B]. If the previous selection C is gone, it falls
     * back to the default and notifies; if it is still present, nothing is notified. Null input
     * leaves just [default]. remove drops only the first equal element.
     */
    public void setOptions(List<GameOption> options) {
        this.options.clear();
        if (options != null) {
            this.options.addAll(options);
        }
        this.options.remove(defaultOption);
        this.options.add(0, defaultOption);

        if (!this.options.contains(selectedOption)) {
            this.selectedOption = this.options.get(0);
            updateLabel();
        }
    }

    private void selectOption(GameOption option) {
        // Picking the current option again is ignored, so the listener does not fire twice.
        if (option == null || option.equals(selectedOption)) {
            return;
        }
        // Options no longer in the current list are ignored.
        if (options.contains(option)) {
            selectedOption = option;
            updateLabel();
        }
    }

    public interface Listener {
        void onOptionChanged(GameOption option);
    }
}
