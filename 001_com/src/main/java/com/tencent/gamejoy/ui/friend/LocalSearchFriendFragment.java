/*
 * Filters a friend list handed in by the caller and shows the matches in a list view. The caller
 * passes the full list once through setFriendList, then calls filterFriends for each new query.
 * Each query builds a fresh result list, sorts it and pushes it to the adapter made when the view
 * was first created.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.FriendInfoIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalSearchFriendFragment extends BaseFragment {
    private FriendListAdapter adapter;

    private View contentView;

    private List friendList;

    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call, so the view, list and adapter are kept and reused
        // whenever the fragment's view is rebuilt.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_friend_search, null, false);
            listView = (ListView) contentView.findViewById(R.id.friend_search_result);
            listView.setOnItemClickListener(new LocalFriendItemClickListener(this));
            adapter = new FriendListAdapter();
            listView.setAdapter(adapter);
        }

        // A kept view may still be attached to its previous container, and Android throws when a
        // view that already has a parent is added, so it is detached first.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A null or blank query gives an empty result and so clears the list. This must run after
     * onCreateView, because adapter is only assigned there.
     */
    public void filterFriends(String matchText) {
        ArrayList<FriendInfoIndexer> results = new ArrayList<FriendInfoIndexer>();
        if (matchText != null && matchText.trim().length() > 0) {
            // The key passed to match is trimmed and lowercased, so a query of "  Ab " is tested
            // as "ab".
            String searchKey = matchText.trim().toLowerCase();
            if (friendList != null) {
                for (Object element : friendList) {
                    FriendInfoIndexer friendInfo = (FriendInfoIndexer) element;
                    if (friendInfo != null) {
                        if (friendInfo.match(searchKey)) {
                            results.add(friendInfo);
                        }
                    }
                }
            }

            // Matches are ordered by FriendInfoIndexer's own natural ordering before display.
            Collections.sort(results);
        }

        adapter.setDatas(results);
    }

    /**
     * Only the reference is stored, so later changes the caller makes to this list show up in the
     * next filterFriends call.
     */
    public void setFriendList(List list) {
        this.friendList = list;
    }
}
