/*
 * A frame layout that lists the friends of one group. It inflates its views, gives the adapter the
 * layout's handler, asks DataModel for the group's friends with code 0, and posts a loader that
 * calls openWithFlag. FriendInGroupHandler receives the reply, fills the adapter, and chooses
 * between the list and the empty view.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.widget.QQGameEmptyView;

public class FriendInGroupLayout extends FrameLayout {

    /**
     * FriendInGroupHandler reads and changes these package-private fields directly.
     */
    ListView listView = null;
    FriendInGroupAdapter adapter = null;
    QQGameEmptyView emptyView;
    int groupId = 0;
    /**
     * Field initializers run before the constructor body, so the handler exists when initView uses
     * it, and it binds to the constructing thread's Looper.
     */
    private Handler handler = new FriendInGroupHandler(this);

    public FriendInGroupLayout(Context context, int groupId) {
        super(context);
        this.groupId = groupId;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(
                R.layout.chatplug_activity_qqgroup_friendlist, this);
        listView = (ListView) findViewById(R.id.group_friendlist);
        this.adapter = new FriendInGroupAdapter(getContext(), handler);
        this.listView.setAdapter(adapter);

        emptyView = (QQGameEmptyView) findViewById(R.id.group_friendlist_empty_view);
        emptyView
                .setMessage(R.string.chatplug_friend_groupfriendlist_empty_text);

        // Code 0 is the msg.what that FriendInGroupHandler acts on for this reply.
        DataModel.getInstance(getContext()).getFriendsByGroup(
                0, handler,
                this.groupId);
        // post queues the loader on the handler's Looper, so openWithFlag runs after initView
        // returns and not inline.
        handler.post(new FriendInGroupLoader(this));
    }

    public void refresh() {
    }

}
