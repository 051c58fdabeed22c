package com.tencent.qqgame.chatgame.ui.widget;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;

/**
 * The friend and handler fields are package-visible, so other classes in this package can read
 * them.
 */
public class PersonMenuPopWindow extends BetterPopupWindow
    implements View.OnClickListener
{
    FriendInfo friend;
    Handler handler;

    public PersonMenuPopWindow(View view, Handler handler, FriendInfo friend)
    {
        super(view, true);
        this.friend = friend;
        this.handler = handler;
    }

    @Override
    protected void onInit()
    {
        // Inflated with a null root, so the menu root's own layout params are not applied.
        ViewGroup menuLayout = (ViewGroup)((LayoutInflater)this.anchorView.getContext().getSystemService("layout_inflater")).inflate(2130903197, null);
        ((LinearLayout)menuLayout.findViewById(2131296664)).setOnClickListener(new PersonMenuActionListener(this));
        setContentView(menuLayout);
    }

    /**
     * Menu clicks go to the listener set above, not to this method.
     */
    public void onClick(View view)
    {
    }
}
