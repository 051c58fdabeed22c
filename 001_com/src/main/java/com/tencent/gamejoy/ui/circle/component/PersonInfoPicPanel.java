/*
 * Shows a user's pictures in a horizontal list. getView builds the adapter and gallery, and on
 * first use seeds the list with an add-picture entry on the owner's page. bindData asks
 * PhotoManager for the image list, with the reply going to picHandler on the main looper.
 * postGalleryUpdate pushes a new list into the adapter and scrolls near its end. addUploadedPic
 * inserts a fresh upload locally into both the adapter and picList, the PicInfo list the header
 * panel passes to the photo viewer. Edit mode is the adapter's deletable flag; the adapter reports
 * delete starts through picCallback.
 */
package com.tencent.gamejoy.ui.circle.component;

import TelreZo.TImgItem;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.photo.PhotoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.picture.UploadPicStatusInfo;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;
import com.tencent.gamejoy.ui.circle.adapter.PersonInfoPicAdapter;
import com.tencent.gamejoy.ui.global.widget.HorizontalListView;
import com.tencent.gamejoy.ui.someone.PicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * personinfo的horizon显示若干pic的view
 * 
 * * genere the horizen list adapter, quest the item data from PhotoManager 
 *
 */
public class PersonInfoPicPanel extends BasePanel {

    /**
     * Callback given to the adapter so it can reach picHandler and the host activity.
     */
    public interface PersonInfoInterface {
    	public void onItemsChanged();
		public void onItemAction(int action);
		public Handler getHandler();
		/** A picture's delete request is about to be sent. */
		public void onDeleteStart();
	}

    /** geste the data item for horizon list by pic  */
    public static class PicData extends PicBaseData {

    	TImgItem tImgItem = null;
	
        public PicData(TImgItem tImgItem) {
        	this.tImgItem = tImgItem;
    	}
        
        public TImgItem getItem() {
        	return tImgItem;
        }
    }
    
    /**
     * Marker entry with no data, used as the only initial entry on the owner's page.
     */
    public static class AddPicData extends PicBaseData {
    	
    }
    
    public static abstract class PicBaseData {

    }

    PersonInfoPicAdapter adapter = null;
    HorizontalListView gallery = null;
    private ImageView emptyView = null;

    private boolean loadPending = false;
    /**
     * Makes the list seeding run on the first getView call only.
     */
    private boolean initDone = false;
    public Handler picHandler = new PersonInfoPicHandler(this,Looper.getMainLooper()); 
    
    /**
     * Holds PicInfo entries; uploads are inserted at index 0, so the newest comes first.
     */
    public ArrayList picList = new ArrayList();
    
	public PersonInfoPicPanel(Context context, long userId, int userType) {
		super(context, userId, userType);

	}

	@Override
	public View getView() {
		View view = getLayoutInflater().inflate(R.layout.personinfo_pic_gallery_show, null);
		
		emptyView = (ImageView) view.findViewById(R.id.personinfo_pic_empty_id);
        adapter = new PersonInfoPicAdapter(context, picCallback);
		
        gallery = (HorizontalListView) view.findViewById(R.id.personinfo_pic_gallery);

        gallery.setAdapter(adapter);
        
        gallery.setOnItemClickListener(new PicItemClickListener(this));

        // On the owner's page the empty placeholder is hidden and long-click is enabled; other
        // pages get no long-click handling.
        if(userType == 0)
        {
        	emptyView.setVisibility(View.GONE);
        	gallery.setOnItemLongClickListener(new PicItemLongClickListener(this));
        }
        else
        {
        	gallery.setOnItemLongClickListener(null);
        }
        
        gallery.setOnTouchListener(new PicTouchListener(this));
        
        if (!initDone) {
            initDone = true;
            buildGalleryList();
            DLog.debug("", "InitPicViewAndGet in init");
        }
        
        return view;
	}
    
    private void buildGalleryList() {
    	// The owner starts with [AddPicData] and other users with an empty list.
    	List newPics = new ArrayList();
        if (userType == 0) {
        	newPics.add(new AddPicData());
        }
        adapter.setList(newPics, true);
        if (!loadPending) {
        }
    }
    
    public void requestPhotoDetails(){
    	// The result arrives on picHandler, not as a return value.
    	PhotoManager.getInstance().getUploadPopImgList(userId, picHandler);
    }
    
    /**
     * handle photo  upload result at front end only
     * 
     * @param uploadStatus
     */
    public void addUploadedPic(final UploadPicStatusInfo uploadStatus)
    {
    	if(uploadStatus!=null)
    	{
    		// Built from the upload's id and URL, with zero counts, the current time in whole
    		// seconds cast to int, and the logged-in uid.
    		TImgItem tImgItem = new TImgItem();
    		tImgItem.desc= "";
    		tImgItem.imgId = uploadStatus.imgId;
    		tImgItem.isLikedByMe = false;
    		tImgItem.likeNum = 0;
    		tImgItem.time = (int)(System.currentTimeMillis()/1000);
    		tImgItem.uid = MainLogicCtrl.sybLoginManager.getUin();
    		tImgItem.url = uploadStatus.url;
    		tImgItem.viewCnt = 0;
    		PicData data = new PicData(tImgItem);
    		// Before getView the adapter is null, and the picture is then recorded only in
    		// picList.
    		if(adapter != null)
    		{
    			adapter.addPic(data);
    		}
    		
    		PicInfo picInfo = new PicInfo();
    		picInfo.imageUrl = uploadStatus.url;
    		picInfo.likeNum = 0;
    		picInfo.description = "";
    		picInfo.userUid = MainLogicCtrl.sybLoginManager.getUin();
    		picInfo.imageId = uploadStatus.imgId;
    		picInfo.likedByMe = false;
    		picList.add(0, picInfo);
    	}

    }

	@Override
	public void bindData(long triggerUin, long uin, BusinessUserInfo uinfo) {
		requestPhotoDetails();
		DLog.debug("", "InitPicViewAndGet onDataChange getPhotoDetails");
	}
	

	/**
	 * 同步到最新好友关系
	 */
	@Override
	public void updateState(int friendType) {
		
	}
	
	

	private void postGalleryUpdate(final List data) {
		
		// Posted so the adapter is touched only on picHandler's main-looper thread.
		picHandler.post(new Runnable() {
			
			public void run() {
				
		        // With more than three entries the selection moves so the last four show: a count
		        // of 10 selects 6, and a negative result is clamped to 0.
		        if (data.size() > 3) {
		            adapter.updateList(data, true);
		            int seq = adapter.getCount() - 4;
		            if (seq < 0) seq = 0;
		            gallery.setSelection(seq);
		        } else {
		            adapter.updateList(data, true);
		        }
			}
		});

    }
	
	PersonInfoInterface picCallback = new PersonInfoInterface() {
		
		@Override
		public void onItemsChanged() {
		}

		@Override
		public Handler getHandler() {

			return picHandler;
		}

		@Override
		public void onItemAction(int action) {
		}

		@Override
		public void onDeleteStart() {
			((BasePersonCenterActivity) context).showLoadingView();
		}
	};
	
    final void showDeleteFailure() {
        // Skips the toast once the host activity is finishing.
        if (!((BasePersonCenterActivity)context).isFinishing()) {
        	((BasePersonCenterActivity)context).showToast("删除图片失败"
                  );
        }
    }
    
    public void setEmptyVisibility(int visibility){
    	// The owner never sees the empty placeholder, whatever visibility is passed in.
    	if(userType == 0)
    	{
    		emptyView.setVisibility(View.GONE);
    	}
    	else
    	{
    		emptyView.setVisibility(visibility);
    	}
    }

    public boolean isInEditMode() {
        // Returns false before getView has created the adapter.
        if (adapter == null) {
            return false;
        } else {
            return adapter.isDeletable();
        }
    }
    
    public void exitEditMode() {
        // Needs getView to have run. The layout is reset before requesting a new one, so the items
        // redraw without delete marks.
        if (adapter.isDeletable()) {
            adapter.setDeletable(false);
            gallery.requestLayoutReset();
            gallery.requestLayout();
        }
    }
}
