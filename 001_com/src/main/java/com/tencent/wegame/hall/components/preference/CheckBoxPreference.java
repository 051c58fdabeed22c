/*
 * Adds a checkbox widget to a preference row and keeps a stored checked flag in step with it.
 * onBindView finds the checkbox in the row built by Preference.createView, shows the stored state
 * and routes the user's toggles back into setChecked, while a tap on the whole row flips the flag
 * through performClick. Both setChecked overloads touch the widget only when it disagrees with the
 * flag, and call the listener only on a real change.
 */
package com.tencent.wegame.hall.components.preference;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tencent.wegame.hall.R;

public class CheckBoxPreference extends Preference {

    private CheckBox checkBox;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Holds the state between binds, because each bind finds a new checkbox and copies this value
     * into it.
     */
    private boolean checked;

    public CheckBoxPreference(Context context) {
        super(context);

        setWidgetLayoutResource(R.layout.x_preference_checkbox);
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);

        checkBox = (CheckBox) view
                .findViewById(android.R.id.checkbox);
        if (checkBox != null) {
            checkBox.setChecked(checked);
            // Toggles on the widget come back through setChecked, so the registered listener hears
            // about them the same way as changes made from code.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton arg0,
                        boolean arg1) {

                    CheckBoxPreference.this.setChecked(arg1);
                }
            });
        }
    }

    public final void setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public final void setChecked(boolean checked, boolean notifyChanged) {
        if (this.checked != checked) {
            // The flag is stored before the widget is updated, so the widget listener's call back
            // into setChecked finds no change and returns without looping.
            this.checked = checked;
            if (checkBox != null && checkBox.isChecked() != this.checked) {
                checkBox.setChecked(this.checked);
            }
            // Passing false for notifyChanged changes the state silently; if no row has been bound
            // yet the listener receives a null view.
            if (onCheckedChangeListener != null && notifyChanged)
                onCheckedChangeListener.onCheckedChanged(checkBox,
                        this.checked);
        }
    }

    public final void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (checkBox != null && checkBox.isChecked() != this.checked) {
                checkBox.setChecked(this.checked);
            }
            if (onCheckedChangeListener != null)
                onCheckedChangeListener.onCheckedChanged(checkBox,
                        this.checked);
        }
    }

    @Override
    public void performClick() {
        // The flag is flipped first, so a click listener reached through super.performClick
        // already sees the new state.
        setChecked(!checked);
        super.performClick();
    }
}
