package com.tencent.gamejoy.ui.someone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 摸过的人列表: the users who liked one picture, newest first as the detail gave them. The title
 * shows the picture's like count, which may be larger than the list.
 */
public class MoMoDaListActivity extends TActivity {

    private static final String KEY_USERS = "MOMODA_USERS";
    private static final String KEY_COUNT = "MOMODA_COUNT";

    List momodaList;
    private MoMoDaListAdapter adapter;

    public static void start(Context context, ArrayList users, int likeCount) {
        Intent intent = new Intent(context, MoMoDaListActivity.class);
        intent.putExtra(KEY_USERS, users);
        intent.putExtra(KEY_COUNT, likeCount);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momoda_list);
        momodaList = (List) getIntent().getSerializableExtra(KEY_USERS);
        if (momodaList == null) {
            momodaList = new ArrayList();
        }
        setTitleText(getIntent().getIntExtra(KEY_COUNT, momodaList.size()) + "人摸过");
        ListView listView = (ListView) findViewById(R.id.momoda_list);
        adapter = new MoMoDaListAdapter(this);
        adapter.setDatas(momodaList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MoMoDaItemClickListener(this));
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }
}
