/*
 * Backs one list that shows either search history or game suggestions, chosen by mode: 0 reads
 * historyWords, 1 reads gameList, and any other value shows no rows. Each row stores its data as
 * the view tag, either a String word or a TGameUserNumberInfo, and two listeners shared by all
 * rows read that tag to delete a word or open a suggestion. HistoryDeleteListener and
 * HistoryItemClickListener reach historyWords, mode and activity directly, which is why those
 * fields are package-visible.
 */
package com.tencent.gamejoy.ui.search;

import TelreZo.TGameUserNumberInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;

import java.util.ArrayList;

/**
 * 历史记录和联想词汇列表
 */
public class SearchWordsAdapter extends BaseAdapter {

    SearchActivity activity = null;

    /**
     * Held by reference from setHistoryWords; HistoryDeleteListener removes words from it
     * directly.
     */
    ArrayList historyWords = null;
    private ArrayList gameList = null;
    /**
     * Stays -1 until a setter runs, so getCount is 0 and no rows appear.
     */
    int mode = -1;

    private TextView wordView = null;
    private AsyncImageView iconView = null;

    private ImageView clearBtn = null;
    private TextView otherTextView = null;

    private LayoutInflater inflater = null;

    public SearchWordsAdapter(SearchActivity activity) {
        super();
        this.activity = activity;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setHistoryWords(ArrayList data, int type_mode) {
        historyWords = data;
        mode = type_mode;
    }

    /**
     * Reuses gameList and copies in only TGameUserNumberInfo entries, so the caller's list is
     * never kept and a null argument leaves the list empty.
     */
    public void setSearchResults(ArrayList data, int type_mode){
        if(gameList == null){
            gameList = new ArrayList();
        } else {
            gameList.clear();
        }
        
        if(data != null){
            for(Object obj : data){
                if(obj instanceof TGameUserNumberInfo){
                    gameList.add((TGameUserNumberInfo)obj);
                }
            }
        }
        
        mode = type_mode;
    }

    @Override
    public int getCount() {
        int ret = 0;
        if (mode == 0) {
            ret = (historyWords == null ? 0 : historyWords.size());
        } else if(mode == 1) {
            ret = (gameList == null ? 0 : gameList.size());
        } else {
            ret = 0;
        }
        return ret;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * One listener instance per kind serves every row, since the row's tag carries which word or
     * game was clicked.
     */
    private View.OnClickListener deleteListener = new HistoryDeleteListener(this);
    private View.OnClickListener itemClickListener = new HistoryItemClickListener(this);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // Rows are recycled between modes, so each branch resets the widgets the other changes:
        // mode 0 hides otherText and shows the delete button, and mode 1 does the reverse and
        // loads the icon from a URL.
        if(view == null)
            view = inflater.inflate(R.layout.search_words_list_item, null);

        iconView = (AsyncImageView)view.findViewById(R.id.search_word_icon);
        wordView = (TextView)view.findViewById(R.id.search_word);
        clearBtn = (ImageView)view.findViewById(R.id.search_word_clear_btn);
        otherTextView = (TextView)view.findViewById(R.id.search_word_other_text);

        if(mode == 0){
            if(historyWords != null && position < historyWords.size()){
                String wordStr = (String)historyWords.get(position);

                wordView.setText(wordStr);

                view.setTag(wordStr);
                view.setOnClickListener(itemClickListener);

                iconView.setImageResource(R.drawable.search_record_word_icon);
                otherTextView.setVisibility(View.GONE);
                clearBtn.setVisibility(View.VISIBLE);
                clearBtn.setTag(wordStr);
                clearBtn.setOnClickListener(deleteListener);
            }
        } else if(mode == 1) {

            if(gameList != null && position < gameList.size()){

                TGameUserNumberInfo item = (TGameUserNumberInfo)gameList.get(position);
                // 设置icon
                iconView.setAsyncImageUrl(item.gameIconURL);
                // 设置游戏名称
                wordView.setText(item.gameName);

                // 列表项目显示其他数字
                otherTextView.setVisibility(View.VISIBLE);
                otherTextView.setText(item.userNumberDescription);
                
                view.setTag(item);
                view.setOnClickListener(itemClickListener);

                clearBtn.setVisibility(View.GONE);
            }
        } else {
            iconView.setImageResource(R.drawable.search_record_word_icon);
        }

        return view;
    }


    /**
     * Drops every reference for teardown; the list must not ask for rows afterwards.
     */
    public void release() {
        activity = null;
        itemClickListener = null;
        historyWords = null;
        gameList = null;
        deleteListener = null;

        clearBtn = null;
        iconView = null;
        otherTextView = null;

        inflater = null;
    }

}
