/*
 * Friend request page: inflates a list, binds a FriendRequestAdapter to DataModel's current
 * requests, registers a FriendValidateDataObserver that reloads the list on each update, and asks
 * DataModel to refresh the requests. The listener and observer classes of this package reach back
 * into the package-visible fields adapter, emptyView, deleteDialog, pageInterface and context. The
 * owner must call release to unregister the observer; the dialog does so in endPanel.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;
import com.tencent.qqgame.chatgame.ui.DeleteDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangroupPageInterface;
import com.tencent.qqgame.chatgame.ui.widget.QQGameEmptyView;

public class FriendValidateLayout extends LinearLayout {

    Context context;
    private LayoutInflater inflater = null;
    private View rootView;
    private FriendVerifyDataObserver dataObserver = new FriendValidateDataObserver(this);

    private ListView listView;
    FriendRequestAdapter adapter;
    QQGameEmptyView emptyView;
    /**
     * When set, it is dismissed and cleared by onKeyUp, by release and by the accept listener.
     */
    DeleteDialog.Builder deleteDialog;

    GangroupPageInterface pageInterface = null;

    public FriendValidateLayout(Context context) {
        super(context);
        init(context);
    }

    public FriendValidateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    @SuppressLint("NewApi")
    public FriendValidateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflation happens only while rootView is still unset; each constructor calls init once.
        if (rootView == null) {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent and attached with addView below.
            rootView = inflater.inflate(R.layout.chatplug_activity_friend_request,
                    null);
            listView = (ListView) rootView.findViewById(R.id.friend_request_list);
            // The adapter gets ignoreListener, so the button on each row runs
            // FriendValidateIgnoreClickListener.
            adapter = new FriendRequestAdapter(ignoreListener, getContext());
            adapter.setDatas(DataModel.getInstance(getContext()).getFriendRequests());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            listView.setOnItemLongClickListener(itemLongClickListener);

            emptyView = (QQGameEmptyView) rootView.findViewById(R.id.friend_list_empty_view);
            emptyView.setMessage(R.string.chatplug_verify_list_empty_text);
            // When the list starts empty, openWithFlag is called with fixed text; the observer
            // calls pause on each later update.
            if (adapter.getCount() == 0) {
                DataModel.getPlatformFactory().openWithFlag(
                        this.getContext(), "加载中", "", false);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

            addView(rootView);
        }

        // Registration comes before the refresh, so the refreshed requests reach the page through
        // dataObserver.
        DataModel.getInstance(getContext()).registerObserver(dataObserver);
        DataModel.getInstance(getContext()).refreshFriendRequests();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key closes an open delete dialog before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (deleteDialog != null) {
                deleteDialog.dismissDialog();
                deleteDialog = null;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public void release() {
        // Unregistering stops the observer from touching this layout after the panel ends.
        DataModel.getInstance(getContext()).unregisterObserver(dataObserver);
        if (deleteDialog != null) {
            deleteDialog.dismissDialog();
            deleteDialog = null;
        }
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Java runs instance field initializers right after super() and before the rest of the
     * constructor body, so these listeners already exist when init uses them, even though they are
     * declared below it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new FriendValidateItemClickListener(this);

    OnClickListener ignoreListener = new FriendValidateIgnoreClickListener(this);

    OnClickListener acceptListener = new FriendValidateAcceptClickListener(this);


    private AdapterView.OnItemLongClickListener itemLongClickListener = new FriendValidateItemLongClickListener(this);


    public void setGangroupPageInterface(GangroupPageInterface gangroupPageInterface) {
        this.pageInterface = gangroupPageInterface;
    }


}
