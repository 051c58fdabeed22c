/*
 * Shows a five-column grid of cells inflated from fragment_test_item, spaced by
 * GridItemDecoration. GridAdapter takes its item count from the activity's items list, which
 * onCreate fills with seven values before the adapter is attached. The adapter and the activity
 * share that list, so any change to it must be followed by a notify call on the adapter before the
 * grid reflects it.
 */
package com.tencent.wegame.channel;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wegame.common.recyclerview.GridItemDecoration;
import com.tencent.wegame.framework.app.activity.WGActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelTestActivity extends WGActivity {

    private RecyclerView recyclerView;
    private GridAdapter adapter;
    /**
     * Backing list shared with GridAdapter; its size is the grid's item count.
     */
    private List<Integer> items = new ArrayList<>();

    private static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void bindItem(final ViewHolder holder, int position) {
        }

        public ViewHolder createItemView(final ViewGroup parent, int viewType) {
            // Inflating against the parent without attaching lets the grid apply the item's layout
            // params while RecyclerView adds the view itself.
            View itemView = LayoutInflater.from(ChannelTestActivity.this).inflate(R.layout.fragment_test_item, parent, false);
            return new ViewHolder(itemView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel_test;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        // With five columns, the seven items fill one full row and two cells of a second.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        items.addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new GridItemDecoration(20, 10));
    }
}
