/*
 * Gang request page, built like the friend page: a GanggroupRequestAdapter whose row buttons use
 * GangValidateAcceptClickListener, a GangValidateLoadTask handed to a worker thread, and a
 * registered GangValidateDataObserver. On init it calls DataModel.clearGangVerify; on release it
 * calls refreshGangVerify before unregistering the observer. The listeners and the comparator
 * receive this layout and use its package-visible fields.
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
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupVerifyDataObserver;
import com.tencent.qqgame.chatgame.ui.DeleteDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangroupPageInterface;
import com.tencent.qqgame.chatgame.ui.widget.QQGameEmptyView;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.Comparator;

@SuppressLint("NewApi")
public class GangValidateLayout extends LinearLayout {

    Context context;

    private LayoutInflater inflater = null;
    private View rootView;
    private GangGroupVerifyDataObserver dataObserver = new GangValidateDataObserver(this);

    private ListView listView;
    GanggroupRequestAdapter adapter;
    QQGameEmptyView emptyView;
    DeleteDialog.Builder deleteDialog;
    Comparator timeComparator = new GangRequestTimeComparator(this);

    GangroupPageInterface pageInterface = null;

    public GangValidateLayout(Context context) {
        super(context);
        init(context);

    }

    public GangValidateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GangValidateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        if (rootView == null) {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rootView = inflater.inflate(R.layout.chatplug_activity_gang_request, null);
            listView = (ListView) rootView.findViewById(R.id.gang_request_list);
            // The single acceptListener serves both the join and the invite buttons of each row.
            adapter = new GanggroupRequestAdapter(acceptListener, getContext());
            // Loading is handed to a worker through HandlerUtils, so the empty check below sees
            // the adapter as it stands at this point.
            HandlerUtils.postToWorker(new GangValidateLoadTask(this));
            listView.setOnItemLongClickListener(itemLongClickListener);
            listView.setOnItemClickListener(itemClickListener);
            listView.setAdapter(adapter);

            emptyView = (QQGameEmptyView) rootView.findViewById(R.id.gang_list_empty_view);
            emptyView.setMessage(R.string.chatplug_verify_gang_empty_text);

            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            addView(rootView);
        }

        DataModel.getInstance(getContext()).registerObserver(dataObserver);
        // Pairs with refreshGangVerify in release; both run outside the inflation guard.
        DataModel.getInstance(getContext()).clearGangVerify();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (deleteDialog != null) {
                deleteDialog.dismissDialog();
                deleteDialog = null;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public void release() {
        // refreshGangVerify runs while dataObserver is still registered; the unregister comes
        // after it.
        DataModel.getInstance(getContext()).refreshGangVerify();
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
     * Like the fields of the friend page, these are set by instance initializers before the
     * constructor body calls init.
     */
    private AdapterView.OnItemClickListener itemClickListener = new GangValidateItemClickListener(this);

    private OnClickListener acceptListener = new GangValidateAcceptClickListener(this);


    OnClickListener ignoreListener = new GangValidateIgnoreClickListener(this);


    private AdapterView.OnItemLongClickListener itemLongClickListener = new GangValidateItemLongClickListener(this);


    public void setGangroupPageInterface(GangroupPageInterface gangroupPageInterface) {
        this.pageInterface = gangroupPageInterface;
    }
}
