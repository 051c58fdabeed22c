/*
 * A frame layout that lists the user's friend groups. Each constructor runs initView, which
 * inflates the views and attaches a GroupListAdapter. initView also asks DataModel for the groups
 * with code 1, sets GroupListItemClickListener on the rows, and posts a GroupListLoader.
 * GroupListHandler receives the reply and fills the adapter.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.widget.QQGameEmptyView;

public class GroupListLayout extends FrameLayout {
    public GroupListLayout(Context context) {
        super(context);
        initView();
    }

    public GroupListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GroupListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * GroupListHandler reads and changes these package-private fields directly.
     */
    ListView listView = null;
    GroupListAdapter adapter = null;
    QQGameEmptyView emptyView;

    /**
     * Field initializers run after super() but before initView, so the handler exists when
     * initView uses it, and it binds to the constructing thread's Looper.
     */
    private Handler handler = new GroupListHandler(this);

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater
                .inflate(R.layout.chatplug_activity_friend_grouplist, this);
        listView = (ListView) findViewById(R.id.friend_group_list);
        this.adapter = new GroupListAdapter(getContext());
        this.listView.setAdapter(adapter);

        emptyView = (QQGameEmptyView) findViewById(R.id.friend_grouplist_empty_view);
        emptyView.setMessage(R.string.chatplug_friend_grouplist_empty_text);

        // Code 1 is the msg.what that GroupListHandler acts on.
        DataModel.getInstance(getContext()).getFriendGroups(
                1, handler);

        listView.setOnItemClickListener(new GroupListItemClickListener(this));

        // The loader runs later on the handler's Looper, after initView returns.
        handler.post(new GroupListLoader(this));
    }

    public void refresh() {
    }
}
