/*
 * Defines the one view-building step each feed type implements, taking a reusable convertView and
 * the caller's click, touch and long-click listeners.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract  class FeedBuilder {
    public abstract View createView(Context context,int position,View convertView,ViewGroup _parent,GangFeedBaseItem obj,View.OnClickListener clickListener,
    View.OnTouchListener touchListener,View.OnLongClickListener longClickListener);
}
