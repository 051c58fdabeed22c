/*
 * Merges the adapters of child controllers into one MergeAdapter shown by a ListView. An
 * AdapterController child contributes its own adapter. Any other controller is wrapped in a
 * one-row ControllerAdapter that shows its view, and the wrapper is kept in controllerAdapters so
 * removal can find it. setListView must be called before adding children, because each addition
 * assigns the adapter to the list.
 */
package com.tencent.gamemgc.framework.viewcontroller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类可以将一组，或者说一系列的用于构成item的Adapter添加到一个ListAdapter中
 * 简单的说，你可以把多个Adapter合并到当前的这个ListAdapter中
 * @see {@link ListAdapter}
 */
public class ListAdapterController extends RefreshableViewController {
    static final ALog.ALogger logger = new ALog.ALogger(ListAdapterController.class
            .getSimpleName());
    private ListView listView;
    private MergeAdapter mergeAdapter = new MergeAdapter();
    private Map<ViewController, BaseAdapter> controllerAdapters = new HashMap<ViewController, BaseAdapter>();

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void addAdapterController(AdapterController child) {
        // super.addChild binds the context, which runs the child's onInit and creates its adapter,
        // so getAdapter has to be read after this call and not before. View id 0 leaves the
        // child's view where it is, since it is shown through the adapter instead.
        super.addChild(child, 0);
        addAdapter(child.getAdapter());
    }

    public void addController(ViewController child) {
        if (child instanceof AdapterController) {
            addAdapterController((AdapterController) child);
        } else {
            ControllerAdapter adapter = new ControllerAdapter(child);
            super.addChild(child, 0);
            controllerAdapters.put(child, adapter);
            addAdapter(adapter);
        }
    }

    @Override
    public void removeChild(ViewController child) {
        // The adapter is looked up before super.removeChild. For a plain controller it is the
        // wrapper stored by addController.
        ListAdapter adapter = child instanceof AdapterController
                ? ((AdapterController) child).getAdapter() : controllerAdapters.get(child);
        super.removeChild(child);
        removeAdapter(adapter);
        child.removeChild(child);
    }

    @Override
    protected void onRefreshStart() {
    }

    private void addAdapter(ListAdapter adapter) {
        logger.info("addAdapter:" + adapter);
        mergeAdapter.add(adapter);
        // The merge adapter is reassigned to the list on every add, so listView must already be
        // set here.
        listView.setAdapter(mergeAdapter);
    }

    private void removeAdapter(ListAdapter adapter) {
        mergeAdapter.remove(adapter);
        // Removal keeps the same adapter on the list and only notifies it that the data changed.
        mergeAdapter.notifyDataSetChanged();
    }

    /**
     * Presents one controller as a single list row: the count is 1, and the row shows the
     * controller's own view.
     */
    private class ControllerAdapter extends BaseAdapter {

        private ViewController controller;

        public ControllerAdapter(ViewController controller) {
            this.controller = controller;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is returned as it is; the controller's view is used only when
            // none is passed in.
            if (convertView == null) {
                convertView = controller.getView();
            }

            return convertView;
        }

    }
}
