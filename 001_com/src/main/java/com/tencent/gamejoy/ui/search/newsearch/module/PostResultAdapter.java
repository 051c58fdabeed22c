/*
 * Renders post search results as a single list row. The row has a header, an optional guide link
 * row, an optional board link row and up to two post entries. The UI module passes the bangbang
 * and board lists through their setters and the posts through setDatas. getView takes only the
 * first element of each side list and shows that link row only when the element has a non-empty
 * page URL. Row count and the null-view return follow the post list alone: getCount is one
 * whenever a post list is set, and getView returns null when the post list is null or empty, even
 * if link rows were bound.
 */
package com.tencent.gamejoy.ui.search.newsearch.module;

import TelreZo.BangbangInfo;
import TelreZo.BoardInfo;
import TelreZo.PostInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchPostResultItem;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;

import java.util.ArrayList;

public class PostResultAdapter extends SafeAdapter
{
	private UIModule uiModule = null;
	String moduleId = "";
	private int totalCount = 0;

	/**
	 * Raw lists read as BangbangInfo and BoardInfo; only element 0 of each is ever used.
	 */
	private ArrayList bangbangList = null;
	private ArrayList boardList = null;

	/**
	 * Two slots, because at most two posts are shown.
	 */
	private SearchPostResultItem[] resultItems = new SearchPostResultItem[2];
	/**
	 * Assigned only for a TActivity host; otherwise null is passed to each post's bindData and to
	 * neither listener.
	 */
	TActivity activity;
	SearchTitleObservable titleObservable = new SearchTitleObservable();

	public PostResultAdapter(UIModule uiModule, String moduleId)
	{
		super();

		this.uiModule = uiModule;
		this.moduleId = moduleId;

		if (uiModule != null && uiModule.getActivity() != null
				&& uiModule.getActivity() instanceof TActivity)
		{
			this.activity = (TActivity) uiModule.getActivity();
		}
	}

	@Override
	public int getCount()
	{
		ArrayList<PostInfo> itemList = (ArrayList<PostInfo>) getDatas();

		// the whole module is shown as a single row
		if (itemList != null)
			return 1;

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Inflates only when nothing is recycled; a reused view keeps its children, so the lookups
		// below still work.
		if (convertView == null)
		{
			LayoutInflater inflater = LayoutInflater
					.from(DLApp.getAppContext());
			convertView = inflater.inflate(R.layout.module_search_result_post,
					null);
		}

		View header = convertView.findViewById(R.id.searchresult_post_nav);
		header.setOnClickListener(new PostResultClickListener(this));

		View bangbangView = convertView.findViewById(R.id.searchresult_bangbang);
		View boardView = convertView.findViewById(R.id.searchresult_board);

		// The guide row is hidden when the list is empty, its first element is null, or that
		// element has an empty page URL.
		if (bangbangList == null || bangbangList.size() <= 0)
		{
			bangbangView.setVisibility(View.GONE);
		}
		else
		{
			BangbangInfo bangbangInfo = (BangbangInfo) bangbangList.get(0);

			if (bangbangInfo == null
					|| TextUtils.isEmpty(bangbangInfo.pageUrl))
			{
				bangbangView.setVisibility(View.GONE);
			}
			else
			{
				// Builds the title by wrapping the game name in fixed text, and uses a bundled
				// drawable with a null icon URL.
				bindInfoView(bangbangView, null, "查看\"" + bangbangInfo.gameName
						+ "\"攻略", R.drawable.icon_bangbang);
				bangbangView.setVisibility(View.VISIBLE);
				// The listener receives the bound info, so a click acts on this first element.
				bangbangView.setOnClickListener(new BangbangClickListener(this,
						bangbangInfo));
			}
		}

		if (boardList == null || boardList.size() <= 0)
		{
			boardView.setVisibility(View.GONE);
		}
		else
		{
			BoardInfo boardInfo = (BoardInfo) boardList.get(0);

			if (boardInfo == null || TextUtils.isEmpty(boardInfo.pageUrl))
			{
				boardView.setVisibility(View.GONE);
			}
			else
			{
				// The board icon comes from its URL; passing 0 as the resource skips the
				// background drawable.
				bindInfoView(boardView, boardInfo.iconUrl, boardInfo.name, 0);
				boardView.setVisibility(View.VISIBLE);
				boardView.setOnClickListener(new BoardClickListener(this,
						boardInfo));
			}
		}

		View leftView = convertView.findViewById(R.id.showcase_nav_left_view);
		TextView titleView = (TextView) convertView
				.findViewById(R.id.showcase_nav_title);
		int color = DLApp.getAppContext().getResources()
				.getColor(R.color.all_search_result_module_title);
		leftView.setBackgroundColor(color);
		titleView.setTextColor(color);
		titleView.setText(R.string.all_search_restlt_post);

		SearchPostResultItem resultItem = null;
		resultItem = (SearchPostResultItem) convertView
				.findViewById(R.id.post_result_1);
		// Both post slots start hidden, so a single post leaves the second slot empty.
		resultItem.setVisibility(View.GONE);
		resultItems[0] = resultItem;

		resultItem = (SearchPostResultItem) convertView
				.findViewById(R.id.post_result_2);
		resultItem.setVisibility(View.GONE);
		resultItems[1] = resultItem;

		ArrayList<PostInfo> itemList = (ArrayList<PostInfo>) getDatas();

		int displayCount = 0;
		if (itemList != null && itemList.size() > 0)
		{
			// Caps the count at two: five posts give 2, one post gives 1.
			if (itemList.size() > 2)
			{
				displayCount = 2;
			}
			else
			{
				displayCount = itemList.size();
			}

			for (int i = 0; i < displayCount; i++)
			{
				PostInfo postInfo = itemList.get(i);
				resultItem = resultItems[i];

				// A null post keeps its slot hidden but still uses its position.
				if (postInfo == null)
				{
					continue;
				}

				// Positions are i + 3, so the two slots report 3 and 4, not 1 and 2.
				resultItem.bindData(postInfo,
						i == (displayCount - 1),
						moduleId, i + 3, activity);
				resultItem.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// Without posts the whole row, including any bound link rows, is returned as null.
			convertView = null;
		}

		return convertView;
	}

	public void setTotalCount(int total)
	{
		totalCount = total;
	}

	/**
	 * Element 0 is cast to BangbangInfo in getView, so the list must hold that type.
	 */
	public void setBangbangList(ArrayList theBangbangList)
	{
		bangbangList = theBangbangList;
	}

	public void setBoardList(ArrayList theBoardList)
	{
		boardList = theBoardList;
	}

	/**
	 * Fills the icon and title inside a link row; a positive resId also sets the icon's
	 * background, and a null icon URL is passed straight to the image view.
	 */
	private void bindInfoView(View infoView, String infoIcon,
			String infoTitleStr, int resId)
	{
		if (infoView == null)
			return;

		AsyncImageView imageView = (AsyncImageView) infoView
				.findViewById(R.id.info_icon);
		TextView infoTitle = (TextView) infoView.findViewById(R.id.info_title);

		if (resId > 0)
			imageView.setBackgroundResource(resId);

		if (imageView != null)
			imageView.setAsyncImageUrl(infoIcon);

		if (infoTitle != null)
			infoTitle.setText(infoTitleStr);
	}

}
