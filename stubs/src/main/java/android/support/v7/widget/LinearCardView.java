// Stand-in for android.support.v7.widget.LinearCardView (in no support library): a LinearLayout used as a card,
// laid out from XML.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearCardView extends LinearLayout {
    public LinearCardView(Context context) {
        super(context);
    }

    public LinearCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
