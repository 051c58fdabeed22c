/*
 * Shows one ding message inside a RelativeLayout whose child views are looked up by id. bind()
 * first finds and caches the main container and the attach section, then shows or hides the top
 * marker, then picks a content section by message type and binds both sections to the same context
 * and item. The content section sits at index 0 of the main container. It is replaced only when
 * the message type differs from the item that last caused a replacement, so rebinding items of the
 * same type reuses the existing section.
 */
package com.tencent.wegame.gamevoice.ding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;
import com.tencent.wegame.gamevoice.ding.sections.DingAttachView;
import com.tencent.wegame.gamevoice.ding.sections.DingContentView;
import com.tencent.wegame.gamevoice.ding.sections.DingImageView;
import com.tencent.wegame.gamevoice.ding.sections.DingTextView;

public class DingItemView extends RelativeLayout {
    private ViewGroup mainContainer;

    private DingContentView contentView;
    private DingAttachView attachView;

    private Context viewContext;

    /**
     * Item whose type last caused the content section to be created. It is not updated when a
     * same-type item reuses the section, so only its type is meaningful.
     */
    private DingMsgItem currentItem;

    public DingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.viewContext = context;
    }

    public void bind(DingContext context, DingMsgItem item) {
        initViews();

        updateTopVisibility(item);

        // The field must be reassigned here because the next bind compares against it to decide
        // reuse.
        contentView = obtainContentView(item);
        contentView.bind(context, item);
        attachView.bind(context, item);
    }

    private DingContentView obtainContentView(DingMsgItem item) {
        DingContentView contentView;
        // Example: binding types 6, 6, 2 in turn creates an image section, then reuses it, then
        // replaces it with a text section.
        if (currentItem == null || currentItem.msg.getType() != item.msg.getType()) {
            // Message types 0 and 6 are shown with the image section
            switch (item.msg.getType()) {
                case 0:
                case 6:
                    contentView = new DingImageView(viewContext);
                    break;
                default:
                    contentView = new DingTextView(viewContext);
                    break;
            }
            // This assumes index 0 of the main container already holds a child to replace,
            // including on the first bind.
            mainContainer.removeViewAt(0);
            mainContainer.addView(contentView, 0);
            currentItem = item;
        } else {
            contentView = this.contentView;
        }
        return contentView;
    }

    private void initViews() {
        if (mainContainer == null) {
            // Lookups run only once; later binds reuse the cached views.
            mainContainer = (ViewGroup) findViewById(R.id.ding_main);
        }

        if (attachView == null) {
            attachView = (DingAttachView) findViewById(R.id.ding_attach);
        }
    }

    private void updateTopVisibility(DingMsgItem item) {
        // The marker is visible only when is_top is present and non-zero; both null and 0 hide it
        // with GONE.
        findViewById(R.id.ding_top).setVisibility(item.is_top != null && item.is_top.intValue() != 0 ? VISIBLE : GONE);
    }
}
