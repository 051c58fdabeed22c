/*
 * Renders the suggestion items that ResultHandler supplies as game names, coloring the first place
 * where the typed keyword occurs. Each row's Holder also keeps its item, so KeywordClickListener
 * can read back which suggestion was tapped.
 */
package com.tencent.gamejoy.ui.search.newsearch;

import TelreZo.GameSearchSuggestItem;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;

public class KeyWordsAdapter extends SafeAdapter {

	private Context context = null;

	/**
	 * Starts empty, so no highlighting happens before setKeyword is called.
	 */
	private String keyword = "";

	public KeyWordsAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		// A recycled row already carries its Holder in the tag, so inflating only happens for new
		// rows.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(DLApp.getAppContext());
			view = inflater.inflate(R.layout.item_search_keyword, null);
			Holder holder = new Holder();
			holder.nameText = (TextView) view.findViewById(R.id.gameanme_text);
			view.setTag(holder);
		}

		GameSearchSuggestItem item = (GameSearchSuggestItem) this.getItem(i);
		Holder holder = (Holder) view.getTag();
		// A row with no item or no gameInfo is hidden but still takes a position in the list.
		if (item == null || item.gameInfo == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			String gameName = item.gameInfo.gameName;
			if(TextUtils.isEmpty(gameName)){
				gameName = "";
			}
			holder.nameText.setText(gameName);
			// The match is case-sensitive and colors only the first match. For example, the name
			// "Super Game" with keyword "Game" gives index 6 and colors characters 6 to 10; a
			// keyword with a leading space matches only names that contain that space.
			if(!TextUtils.isEmpty(keyword)){
				int index = gameName.indexOf(keyword);
				if(index != -1){
					SpannableStringBuilder styled = new SpannableStringBuilder(gameName);
					styled.setSpan(new ForegroundColorSpan(0xFFFF0000), index, index + keyword.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					holder.nameText.setText(styled);
				}
				else{
					holder.nameText.setText(gameName);
				}
			}
		}

		// This is stored even when it is null, so the click listener can skip rows that have no
		// item.
		holder.suggestItem = item;

		return view;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public static class Holder {

		public TextView nameText;

		public GameSearchSuggestItem suggestItem;

	}

}
