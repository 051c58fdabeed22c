/*
 * Card for topic-style dynamics: it inflates the topic layout, wires its header and footer into
 * BaseDynamicCard, and fills the title, brief and up to four thumbnails. Tapping the card body
 * runs the base jump action, and tapping a thumbnail opens the picture preview at that index.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.cards.impl.hf.CardImages;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;

public class TopicCard extends BaseDynamicCard {
	
	protected CellTextView titleView;
	protected CellTextView contentView;
	protected TextView viewNumberView;
	
	protected GameJoyAsyncMarkImageView[] imageViews;
	protected ViewGroup imageLayout;
	protected TextView imageCountView;
	
	public TopicCard(Context context) {
		super(context);
	}
	
	@Override
	protected void initView() {
		super.initView();
		// The header and footer found here are the ones BaseDynamicCard.setData fills, so they
		// must be assigned in initView.
		view = LayoutInflater.from(context).inflate(R.layout.item_friend_dynamic_card_topic, null);
		view.setOnClickListener(this);
		
		header = (CardHeader) view.findViewById(R.id.card_header);
		footer = (CardFooter) view.findViewById(R.id.card_footer);
		
		titleView = (CellTextView) findViewById2(R.id.title);
		contentView = (CellTextView) findViewById2(R.id.content);
		viewNumberView = (TextView) findViewById2(R.id.view_number);
		imageCountView = (TextView) findViewById2(R.id.image_count);
		imageLayout = (ViewGroup) findViewById2(R.id.image_ly);
		// Four thumbnail slots; pictures beyond the fourth get no slot.
		imageViews = new GameJoyAsyncMarkImageView[] {
			(GameJoyAsyncMarkImageView) findViewById2(R.id.image_1),
			(GameJoyAsyncMarkImageView) findViewById2(R.id.image_2),
			(GameJoyAsyncMarkImageView) findViewById2(R.id.image_3),
			(GameJoyAsyncMarkImageView) findViewById2(R.id.image_4)
		};
		
		cardImages = (CardImages) findViewById2(R.id.cm);
	}
	
	private CardImages cardImages;
	
	@Override
	public void setData(Object data) {
		// Runs first so that dynamic is set and the header is bound before the fields below read
		// it.
		super.setData(data);
		
		titleView.setText("#" + dynamic.title + "#");
		contentView.setText(dynamic.brief);
		viewNumberView.setText(context.getString(R.string.somegame_bbs_flow_readnum, String.valueOf(dynamic.viewNumber)));
		viewNumberView.setVisibility(View.GONE);
		
		// A null picture array counts as zero pictures and hides the whole image row.
		final int imageCount = dynamic.smallPictures == null ? 0 : dynamic.smallPictures.length;
		final int len = imageViews.length;
		imageLayout.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);
		// The count label shows only once every slot is filled: 6 pictures fill the 4 slots and
		// the label reads 6.
		imageCountView.setVisibility(imageCount >= len ? View.VISIBLE : View.INVISIBLE);
		imageCountView.setText(context.getString(R.string.somegame_bbs_flow_picturecount, String.valueOf(imageCount))); 
		int paddingSide = context.getResources().getDimensionPixelSize(R.dimen.D1) * 2;
		int spacingWidth = context.getResources().getDimensionPixelSize(R.dimen.D3) * 3;
		// Square thumbnails: the screen width minus side padding and three gaps, split four ways.
		// With a 1080 px screen, D1 = 16 and D3 = 8, this gives (1080 - 32 - 24) / 4 = 256, which
		// also becomes the row height.
		int width = (Tools.getScreenWidthAndHeight(context)[0] - paddingSide - spacingWidth) / 4 ;
		imageLayout.getLayoutParams().height = width;

		// Unused slots become INVISIBLE, so the filled ones keep their positions.
		for (int i = 0; i < len; i++) {
			if (imageCount > i) {
				imageViews[i].setAsyncImageUrl(dynamic.smallPictures[i]);
				imageViews[i].setVisibility(View.VISIBLE);
			} else {
				imageViews[i].setVisibility(View.INVISIBLE);
			}
			
			imageViews[i].setOnClickListener(this);
		}
		
		// The CardImages view gets the full width and both picture arrays but is then hidden.
		cardImages.width = Tools.getScreenWidthAndHeight(context)[0] - paddingSide;
		cardImages.setImages(dynamic.smallPictures, dynamic.bigPictures);
		cardImages.position = this.type;
		cardImages.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		//预览大图
		super.onClick(v);
		// A thumbnail tap previews the big pictures starting at that index and reports the
		// one-based index under code "4", so the third image reports "3".
		for (int i = 0; i < imageViews.length; i++) {
			if (v == imageViews[i]) {
				PreviewScreenshotSimpleActivity.startFromArrays(dynamic.bigPictures, dynamic.smallPictures, i, (Activity) context);
				MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, type+1, String.valueOf(i+1), "4");
				break;
			}
		}
	}
}
