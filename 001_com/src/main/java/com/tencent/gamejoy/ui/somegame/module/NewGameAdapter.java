/*
 * Binds new-game entries to list rows, each showing a name, a logo with an optional marker, a gift
 * line, a reservation count with a button, and up to four preview images. getView reuses the
 * ViewHolder stored on a recycled row, or inflates the row layout and looks up its children once.
 * Each bound row gives its clickable views a NewGameInfo tag holding the item and its one-based
 * position, and gives them click listeners built with this adapter. reservedIds is state that is
 * read during binding and emptied by clearReservedGames. A "FindGame" event with code 5 rebinds
 * the rows.
 */
package com.tencent.gamejoy.ui.somegame.module;

import TelreZo.TUnitBaseInfo;

import GameJoyNewGameProto.TNewGameInfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.camp.CampGameListManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.newzone.BookZoneSuccessActivity;

import java.util.ArrayList;

/**
 * Registers itself as a UI observer when constructed; its rows come from the list stored through
 * SafeAdapter's setDatas.
 */
public class NewGameAdapter extends SafeAdapter<TNewGameInfo> implements Observer {

    UIModule<ListAdapter> module = null;
    
    Context context;
    LayoutInflater inflater;
    
    /**
     * Row child ids for the four preview images, indexed in step with ViewHolder.previewImages;
     * previewCount must not exceed their four entries.
     */
    private int[] previewIds = {R.id.new_game_preview_1, R.id.new_game_preview_2, R.id.new_game_preview_3, R.id.new_game_preview_4};
    /**
     * Starts at -1 and is set to 4 at the top of every getView call, before either preview loop
     * reads it.
     */
    private int previewCount = -1;
    
    /**
     * Game ids that the row treats as reserved in addition to the server flag; a match also raises
     * the shown count by one.
     */
    ArrayList<Long> reservedIds = new ArrayList<Long>();
    
    /**
     * The context is taken only when the module's activity is a TActivity, and the inflater is
     * read from that context, so the module must already have such an activity here.
     */
    public NewGameAdapter(UIModule<ListAdapter> module){
        this.module = module;
        if(module != null && module.getActivity() != null && module.getActivity() instanceof TActivity)
            context = (TActivity)module.getActivity();
          inflater = (LayoutInflater)context.getSystemService
    		      (Context.LAYOUT_INFLATER_SERVICE);
        
        // Subscribes to "FindGame" codes 5 and 6; onNotify acts only on 5.
        EventCenter.getInstance().addUIObserver(this, "FindGame", 5, 6);
       
    }
    
	@Override
	public void onNotify(Event event) {
		Object[] param = (Object[])event.params;
		switch (event.what){
		case 5:
			notifyDataSetChanged();
			break;
		default:
			break;
				
		}
	}

	@Override
	public View getView(int layoutposition, View view, final ViewGroup parent) {
		int position = layoutposition;
	    ViewHolder holder = null;
	    boolean needsetholder = false;
	    if(view == null || view.getTag() == null){
	    	needsetholder = true;
	    }else{
	    	Object tag = view.getTag();
	    	if(tag instanceof ViewHolder){
	    		holder = (ViewHolder)tag;
	       	}else{
	       		needsetholder = true;
	       	}
	    }
	    previewCount = 4;
	    
	    if(needsetholder){
	    	view = inflater.inflate(R.layout.new_game,null);
	       	      	
	       	holder = new ViewHolder();
	       	holder.title = (TextView) view.findViewById(R.id.newgame_title);
	    	holder.subtitle = (TextView) view.findViewById(R.id.newgame_title2);
	    	holder.gameLayout = (LinearLayout) view.findViewById(R.id.newgame_layout);
	       	holder.nameView = (TextView) view.findViewById(R.id.newgame_name);
            holder.giftText = (TextView) view.findViewById(R.id.new_game_gift_text);
            holder.reserveNum = (TextView) view.findViewById(R.id.new_game_reserve_num);
	    	holder.logo = (GameJoyAsyncMarkImageView) view.findViewById(R.id.newgame_logo);
	    	holder.giftIcon = (ImageView) view.findViewById(R.id.new_game_gift_icon);
	    	holder.reserveButton = (Button) view.findViewById(R.id.new_game_reserve);
	    	// Saved once per inflated row, right after inflation, so the unreserved branch below
	    	// can read them back.
	    	holder.reserveText = holder.reserveButton.getText();
	    	holder.reserveBackground = holder.reserveButton.getBackground();
	    	holder.reserveGravity = holder.reserveButton.getGravity();
	    	holder.divider = view.findViewById(R.id.divider_line);
	    	holder.previewContainer = (LinearLayout) view.findViewById(R.id.newgame_preview_container);
	    	for(int i = 0; i < previewCount; i++)
	    	{
	    	    holder.previewImages[i] = (GameJoyAsyncMarkImageView)view.findViewById(previewIds[i]);
	    	}
		    view.setTag(holder);
		      	   
	    }	    	
	    
	    TNewGameInfo item = getItem(position);
	    
	    // Position is one-based here: list index 0 gives position 1.
	    NewGameInfo newGameInfo = new NewGameInfo();
	    newGameInfo.gameInfo = item;
	    newGameInfo.position = position + 1;
	    
	    if(item != null){
	        
	        // Only the last row hides its divider; both states are set explicitly because a
	        // recycled row may carry either.
	        if (position == this.getCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            }
	        else {
                holder.divider.setVisibility(View.VISIBLE);
            }	     
	        
	        // An empty gift description makes icon and text INVISIBLE, which unlike GONE keeps
	        // their space in the row.
	        if(item.gameGiftDescription.length() > 0)
	        {
	            holder.giftText.setText(item.gameGiftDescription);
	            holder.giftIcon.setVisibility(View.VISIBLE);
	            holder.giftText.setVisibility(View.VISIBLE);
	        }
	        else
	        {
	            holder.giftIcon.setVisibility(View.INVISIBLE);
                holder.giftText.setVisibility(View.INVISIBLE);	            
	        }
	        	       
	       	holder.nameView.setText(item.stGameInfo.gameName);	       	
	       	
	       	holder.logo.setAsyncImageUrl(item.stGameInfo.iconUrl);	
	       	holder.logo.setClickable(true);
	       	
	       	// A non-null lookup puts the camp_flag marker on the logo at marker position 3;
	       	// otherwise the marker is hidden.
	       	Object markeInfo = CampGameListManager.getInstance().getGameInfo(item.stGameInfo.gameId, true);
            if(markeInfo != null)
            {
                holder.logo.setMarkerVisible(true);
                holder.logo.setMarker(R.drawable.camp_flag);
                holder.logo.setMarkerPosition(3);
            }
            else
            {
                holder.logo.setMarkerVisible(false);
            }
	       	
	       	// Logo and layout share one NewGameInfo tag, and every bind creates new listener
	       	// objects that reference this adapter.
	       	holder.logo.setTag(newGameInfo);
	       	holder.logo.setOnClickListener(new GameIconClickListener(this));
	       	holder.gameLayout.setTag(newGameInfo);
	       	holder.gameLayout.setOnClickListener(new GameItemClickListener(this));
	       	
	       	// The fixed prefix is two characters long, so the colored span runs from index 2 to 2
	       	// plus the count's length: a description of "120" colors indexes 2 to 5, exactly the
	       	// three digits.
	       	SpannableString spanBothStrTemp=new SpannableString("已有"+item.reserveDescription+"人预约");
	       	spanBothStrTemp.setSpan(new ForegroundColorSpan(0xFFFF5C50), 2, item.reserveDescription.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
	       	
	       	holder.reserveNum.setText(spanBothStrTemp);
	       	
	       	// A game shows as reserved if the server says so or its id is in reservedIds. Either
	       	// way the button is no longer clickable and loses its background; otherwise the
	       	// button's text, background and gravity from the layout are put back, since the row
	       	// may have shown a reserved game before.
	       	if(item.alreadyReserved != 0 || reservedIds.contains(item.stGameInfo.gameId))
            {
                holder.reserveButton.setText("已预约");
                holder.reserveButton.setClickable(false);
                holder.reserveButton.setBackgroundResource(0);
                holder.reserveButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                if(reservedIds.contains(item.stGameInfo.gameId))
                {
                    // reserveDescription must parse as an integer here or parseInt throws
                    // NumberFormatException; "120" becomes 121, and the span again covers indexes
                    // 2 to 5.
                    int num = Integer.parseInt(item.reserveDescription) + 1;
                    SpannableString spanBothStr=new SpannableString("已有"+num+"人预约");
                    spanBothStr.setSpan(new ForegroundColorSpan(0xFFFF5C50), 2, String.valueOf(num).length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);                    
                    holder.reserveNum.setText(spanBothStr);
                }
            }
	       	else
            {
                holder.reserveButton.setText(holder.reserveText);
                holder.reserveButton.setBackgroundDrawable(holder.reserveBackground);
                holder.reserveButton.setGravity(holder.reserveGravity);
                // Only this branch sets the tag and click listener; the reserved branch makes the
                // button unclickable instead.
                holder.reserveButton.setTag(newGameInfo);
                holder.reserveButton.setOnClickListener(new ReserveClickListener(this));
            }
          
            // With at least one URL all four slots get an image: two URLs fill slots 0 and 1, and
            // slots 2 and 3 reuse URL 0.
            if(item.previewImageURLList.size() > 0)
            {
                holder.previewContainer.setVisibility(View.VISIBLE);
                String defaultImg = item.previewImageURLList.get(0);
                for(int i = 0; i < previewCount; i++)
                {
                    if(i < item.previewImageURLList.size())
                        holder.previewImages[i].setAsyncImageUrl(item.previewImageURLList.get(i));
                    else
                    {
                      // fill the remaining slots with the first preview image
                      holder.previewImages[i].setAsyncImageUrl(defaultImg);
                     
                    }
                }
            }
            else
            {
                // With no URLs the whole preview strip is hidden.
                holder.previewContainer.setVisibility(View.GONE);
            }
	      
	    }	    
	    return view;
	}
		
    /**
     * NewGameUIModule.reload calls this before it asks for a new list.
     */
    public void clearReservedGames()
    {
        reservedIds.clear();
    }
	
	/**
	 * Starts BookZoneSuccessActivity with the game's name, editorIntro, iconUrl and bbsUrl, using
	 * fixed fallback text for an empty editorIntro and a fixed page URL for an empty bbsUrl. Both
	 * length checks need non-null strings.
	 */
	public static void openBookZone(Activity context, TUnitBaseInfo gameInfo)
    {
	    String title = gameInfo.gameName;
	    String authorTip = gameInfo.editorIntro;
        String hostURL = gameInfo.bbsUrl;
        String logoURL = gameInfo.iconUrl;
	    	    
	    if(gameInfo.bbsUrl.length() <= 0)
	        hostURL = "http://downloads.example/static/app-download.html";	   
	    
	    if(gameInfo.editorIntro.length() <= 0)
	        authorTip = "手游宝新游来袭,多谢捧场。";
	    
	    
	    BookZoneSuccessActivity.start(context, title, authorTip, logoURL, hostURL);
    }

    @Override
    public int getCount() {
        // A null stored list counts as zero rows.
        ArrayList<TNewGameInfo>list = (ArrayList<TNewGameInfo>)getDatas();
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item when the data changes.
        return position;
    }
    
    /**
     * Holds one row's child views plus the reserve button's layout defaults; previewImages has
     * four slots to match previewIds.
     */
    public static class ViewHolder {
    	public TextView title;
    	public TextView subtitle;
    	public TextView nameView;
    	public TextView giftText;
    	public TextView reserveNum;
    	public GameJoyAsyncMarkImageView logo;
    	public ImageView giftIcon;
    	public Button reserveButton;
    	public CharSequence reserveText;
    	public Drawable reserveBackground;
    	public int reserveGravity;
    	public LinearLayout gameLayout;
    	public LinearLayout previewContainer;
    	public GameJoyAsyncMarkImageView[] previewImages = {null, null, null, null};
    	public View divider;

    }
    
    /**
     * Tag payload for clickable views, holding the item and its one-based row position; as an
     * inner class, each instance also references its adapter.
     */
    public class NewGameInfo
    {
        public TNewGameInfo gameInfo;
        public int position = 0;
    }
}
