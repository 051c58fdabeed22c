/*
 * Models one row of a settings list: it holds the title, subtitle, summary, icon and enabled
 * state, and builds the row's view on request. createView inflates the row layout, fills the
 * widget frame with a subclass's widget layout when one is set, then binds each optional text and
 * icon view from the stored fields. Subclasses change the look by setting layout resources in
 * their constructors, before createView runs, and add behaviour by overriding onBindView or
 * performClick. setTitle reports real changes to the internal listener when one is set.
 */
package com.tencent.wegame.hall.components.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.hall.R;
import com.tencent.wegame.hall.TestUtils;

public class Preference {

    private int widgetLayoutResource;
    private int layoutResource;
    private CharSequence title;
    private int titleResId;
    private CharSequence summary;
    /**
     * PreferenceAdapter reads this to pick the row background. Values 0 to 5 select a drawable,
     * and any other value clears the background.
     */
    public int position;

    private CharSequence subTitle;

    private Drawable icon;
    private int iconResId;
    private int order = Integer.MAX_VALUE;
    private boolean enabled = true;
    private boolean selectable = true;

    /**
     * When true, every bind sets each view in the row to the preference's enabled flag.
     */
    private boolean shouldDisableView = true;

    private OnPreferenceClickListener clickListener;
    private OnPreferenceChangeInternalListener internalListener;

    protected Context context;

    public Preference(Context context) {
        this.context = context;

        // This is the default row layout. Subclasses may replace it with setLayoutResource, but
        // only before the view is created.
        this.layoutResource = R.layout.x_preference;
    }

    public void setLayoutResource(int layoutResId) {
        this.layoutResource = layoutResId;
    }

    public void setWidgetLayoutResource(int widgetLayoutResId) {
        this.widgetLayoutResource = widgetLayoutResId;
    }

    public View createView(ViewGroup parent) {
        // Each call inflates and binds a new view; nothing is reused.
        final View layout = onCreateView(parent);
        onBindView(layout);
        return layout;
    }

    protected View onCreateView(ViewGroup parent) {
        final LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View layout = layoutInflater.inflate(layoutResource, parent,
                false);

        // The widget frame is optional in the row layout. With no widget layout (id 0) it is set
        // to GONE, so it takes no space.
        final ViewGroup widgetFrame = (ViewGroup) layout
                .findViewById(android.R.id.widget_frame);
        if (widgetFrame != null) {
            if (widgetLayoutResource != 0) {
                layoutInflater.inflate(widgetLayoutResource, widgetFrame);
            } else {
                widgetFrame.setVisibility(View.GONE);
            }
        }

        return layout;
    }

    protected void onBindView(View view) {
        // Set Title view
        TextView titleView = (TextView) view
                .findViewById(android.R.id.title);
        if (titleView != null) {
            final CharSequence title = getTitle();
            // A null title hides the title view, but an empty title still shows it. The subtitle
            // and summary views below are hidden on empty text too.
            if (title == null) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        }

        // Sub title
        TextView subTitleView = (TextView) view.findViewById(R.id.sub_title);
        if (subTitleView != null) {
            CharSequence title = getSubTitle();
            if (!TextUtils.isEmpty(title)) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(title);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
        }

        TextView summaryView = (TextView) view
                .findViewById(android.R.id.summary);
        if (summaryView != null) {
            CharSequence summary = getSummary();
            if (!TextUtils.isEmpty(summary)) {
                // The summary is cut with an ellipsis at the end to what fits in 200 dp, measured
                // with the summary view's own paint.
                float pxWidth = TestUtils.dpToPx(context, 200.0F);
                summary = TextUtils.ellipsize(summary, summaryView.getPaint(),
                        pxWidth, TextUtils.TruncateAt.END);
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(summary);
            } else {
                summaryView.setVisibility(View.GONE);
            }
        }

        ImageView imageView = (ImageView) view
                .findViewById(android.R.id.icon);
        if (imageView != null) {
            // The resource id is resolved only when no drawable is set, and the result is cached
            // in icon. The view is hidden when no drawable results.
            boolean hasIcon = (iconResId != 0 || icon != null);

            if (hasIcon) {
                if (icon == null) {
                    Drawable draw = getContext().getResources().getDrawable(
                            iconResId);
                    icon = draw;
                }

                if (icon != null) {
                    imageView.setImageDrawable(icon);
                }
            }
            imageView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        }

        if (shouldDisableView) {
            setEnabledRecursive(view, isEnabled());
        }
    }

    /**
     * Works depth first from the row through all its descendants, so a disabled row also disables
     * its texts and widget.
     */
    private void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) view;
            for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                setEnabledRecursive(vg.getChildAt(i), enabled);
            }
        }
    }

    public void setTitle(CharSequence title) {
        // Does nothing when the old and new titles are both null or equal. Any real change clears
        // titleResId and notifies the internal listener.
        if (title != null || this.title != null) {
            if (title == null || !title.equals(this.title)) {
                this.titleResId = 0;
                this.title = title;
                notifyChanged();
            }
        }
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * The base click only forwards to the click listener and ignores its boolean result.
     * Subclasses run their own step first, as CheckBoxPreference does.
     */
    public void performClick() {
        if (clickListener != null) {
            clickListener.onPreferenceClick(this);
        }
    }

    public Context getContext() {
        return context;
    }

    protected void notifyChanged() {
        if (internalListener != null) {
            internalListener.onPreferenceChanged(this);
        }
    }

    @Override
    public String toString() {
        return buildToStringText().toString();
    }

    /**
     * Joins the non-empty title and summary with single spaces and drops the trailing space. For
     * example, "Sound" and "On" give "Sound On", and if both are empty the result is empty.
     */
    StringBuilder buildToStringText() {
        StringBuilder sb = new StringBuilder();

        CharSequence title = getTitle();
        if (!TextUtils.isEmpty(title)) {
            sb.append(title).append(' ');
        }

        CharSequence summary = getSummary();
        if (!TextUtils.isEmpty(summary)) {
            sb.append(summary).append(' ');
        }

        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }

        return sb;
    }

    public interface OnPreferenceChangeListener {
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    interface OnPreferenceChangeInternalListener {
        void onPreferenceChanged(Preference preference);
    }
}
