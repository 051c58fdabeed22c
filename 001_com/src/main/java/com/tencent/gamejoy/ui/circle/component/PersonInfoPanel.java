/*
 * Renders the header of a person-center page and handles its clicks. getView inflates the layout
 * and looks up the views. bindData then fills them from a BusinessUserInfo: avatar, VIP marks, age
 * and gender badge, background, nickname and account row. onClick routes by view id to the photo
 * viewer, back navigation, account editing, or a friend operation chosen by the operate button's
 * FriendCommTypeInfo tag. Friend requests reply to mainHandler and share one loading dialog with
 * hideLoading. A cropped image URL from handleCropResult is handed to a low-priority compression
 * thread. moduleType is read once from the host activity and mapped to moduleName before each
 * statistics-bearing request.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.FriendCommTypeInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;
import com.tencent.gamejoy.ui.circle.EditUserInfoActivity;
import com.tencent.gamejoy.ui.circle.FriendAllMenuActivity;
import com.tencent.gamejoy.ui.circle.PersonInfoActivity;
import com.tencent.gamejoy.ui.circle.listener.ICustomerImageListener;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamejoy.ui.global.widget.ResultToast;
import com.tencent.gamejoy.ui.someone.PicInfo;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;

public class PersonInfoPanel extends BasePanel implements View.OnClickListener,ICustomerImageListener{
	RelativeLayout rootView;
	AsyncImageView bgImage;
	AvatarImageView avatarView;
    /**
     * Copied from the bound user info on every bindData call, together with avatarUrl.
     */
    String bigFaceUrl;

	TextView nickText = null;
	TextView ageText = null;
	TextView vipText = null;
	TextView vipReasonText = null;
	TextView fansText = null;
	View vipLayout = null;
	ImageView coverIcon = null;
	ImageView backButton = null;
	private View accountView;
    private TextView accountText;
    private ImageView accountEditIcon;
    final int menuType = 1;
    ImageView operateView = null;                    //好友操作按钮
    
    /**
     * Set from the CROP_IMAGE_URL extra just before the compression thread starts, so it is
     * non-null whenever that thread is launched.
     */
    String cropImageUrl = null;                      //裁剪图片URL
    
    /**
     * Overwritten by resolveStatModule before each use; the empty initial value is seen only if it
     * is read before then.
     */
    String moduleName = "";                          //统计方法传递参数
    /**
     * Source type copied from the host activity in the constructor; 13 and 15 select other module
     * names, and any other value gives the person-center name.
     */
    private int moduleType = 0;
    
    /**
     * Does nothing until getView has found progressBar; GONE rather than INVISIBLE frees the bar's
     * layout space.
     */
    public void setProgressVisible(boolean visible){
    	if(progressBar!=null){
    		if(visible){//显示
    			progressBar.setVisibility(View.VISIBLE);
    		}else{//消失
    			progressBar.setVisibility(View.GONE);
    		}
    	}
    }
	
    @Override
	public View getView() {
		// Inflated with no parent; each call builds a fresh view tree and rebinds every field, so
		// bindData and onClick act on the most recently returned tree.
		rootView = (RelativeLayout)getLayoutInflater().inflate(R.layout.me_perinfo_info, null);
		nickText = (TextView)rootView.findViewById(R.id.me_user_info_nick);
		backButton = (ImageView)rootView.findViewById(R.id.me_back_menu);
		backButton.setOnClickListener(this);
		vipReasonText = (TextView)rootView.findViewById(R.id.me_vip_text_reason);
		bgImage = (AsyncImageView)rootView.findViewById(R.id.me_perinfo_bg);		
		vipText = (TextView)rootView.findViewById(R.id.me_vip_text);
		ageText = (TextView)rootView.findViewById(R.id.me_perinfo_age);
		avatarView = (AvatarImageView)rootView.findViewById(R.id.me_user_info_brief_avatar);
		fansText = (TextView)rootView.findViewById(R.id.me_follower_counts);
		// The panel itself handles background clicks here; on the owner's own page (userType 0)
		// this listener is replaced below by PersonInfoClickListener.
		bgImage.setOnClickListener(this);
		bgImage.setAsyncDefaultImage(R.drawable.person_info_default_cover);
		vipLayout = rootView.findViewById(R.id.me_vip_linear);
        avatarView.setOnClickListener(this);
        
        accountText = (TextView) rootView.findViewById(R.id.me_user_syb_account);     //游戏宝
        accountEditIcon = (ImageView) rootView.findViewById(R.id.me_user_syb_account_edit);
        accountView = rootView.findViewById(R.id.me_user_syb_account_view);
        progressBar = (ProgressBar)rootView.findViewById(R.id.progress);
        operateView = (ImageView)rootView.findViewById(R.id.my_user_operate_view);
        operateView.setOnClickListener(this);
        // The button starts hidden; onClick expects a FriendCommTypeInfo in its tag.
        operateView.setVisibility(View.GONE);                                //添加按钮
        if(userType == 0)     //本人主页
        {
            bgImage.setOnClickListener(new PersonInfoClickListener(this));
        }
		return rootView;
	}
	
	@Override
	public void bindData(long triggerUin, long uin, BusinessUserInfo uinfo) {
		if(uinfo == null)
		{
			RLog.debug("ChaoQun", "null");
			return;
		}


        applyRelation(uinfo, uinfo.getRelationType());
		
		bigFaceUrl = uinfo.getBigFaceUrl();
        avatarUrl = uinfo.getAvatarUrl();
		
		// From here on userId is triggerUin, which is also the id compared with the logged-in uin
		// in the account check below.
		setUserId(triggerUin);
		avatarView.loadAvatar(triggerUin);
		//判断是否有vip		
		if(uinfo.isVip())
		{
			
			// VIP users get the avatar marker and a follower count; the reason row appears only
			// for a non-empty reason. For example, a VIP with an empty reason shows the count but
			// hides the row.
			avatarView.setVipMarker(uinfo.isBlueVip(), uinfo.isRedVip());
			
			fansText.setVisibility(View.VISIBLE);
			fansText.setText(uinfo.getFansNum()+"粉丝");
			
			if(uinfo.getVipReason()!=null && uinfo.getVipReason().length()>0)
			{
				vipLayout.setVisibility(View.VISIBLE);
				// If neither the blue nor the red flag is set, vipText keeps whatever text it
				// already had.
				if(uinfo.isBlueVip()) // blue
				{
					vipText.setText("蓝V认证");
				}else if(uinfo.isRedVip()) // red
				{
					vipText.setText("红V认证");
				}
				vipReasonText.setText(uinfo.getVipReason());
			}else
			{
				vipLayout.setVisibility(View.GONE);
			}
		}else // not vip
		{
			// INVISIBLE keeps the count's space in the layout for non-VIP users, unlike the GONE
			// used for the VIP row.
			fansText.setVisibility(View.INVISIBLE);
			vipLayout.setVisibility(View.GONE);
		}
		
		//个人信息
		String service = null;
		// address joins province and city with one space, for example "A B", and stays null unless
		// both are present.
		String address = null;
		if(uinfo.getProvence()!=null)
		{
			service = uinfo.getProvence();
			if(uinfo.getCity()!=null)
			{
				address = service +" "+ uinfo.getCity();
			}
		}
		ageText.setText(uinfo.getAge()+"岁");
		String bgUrl = uinfo.getBgUrl();
		bgImage.setAsyncImageUrl(bgUrl);	
		// Only gender values 0 and 1 restyle the badge; any other value leaves the previous
		// background and icon in place.
		if(uinfo.getGender() == 0){ //为男性
			ageText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_boy));
			ageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boyicon, 0, 0, 0);
		}else if(uinfo.getGender() == 1){ //为女性
			ageText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_girl));
			ageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grialicon, 0, 0, 0);
		}
		
		//显示名
		if(uinfo!=null)
		{
			nickText.setText(uinfo.getNickName());
		}
		
		//游戏宝
        boolean ZDesc = false;
        // The account counts as set only if it has a non-whitespace character; an account of "  "
        // is shown as "未设置".
        if(uinfo.getAccount() != null && uinfo.getAccount().trim().length() > 0)
        {
            ZDesc = true;
        }
        // A set account is read-only: the edit icon is hidden, and the row is disabled with its
        // listener removed.
        if(ZDesc){
        	accountText.setText(uinfo.getAccount());
        	accountEditIcon.setVisibility(View.GONE);
        	accountView.setEnabled(false);
        	accountView.setOnClickListener(null);
        }else{
        	accountText.setText("未设置");
        	// Editing is offered only on the logged-in user's own page. The empty tag becomes the
        	// account text that onClick passes to EditUserInfoActivity.
        	if(userId == MainLogicCtrl.sybLoginManager.getUin()){
        		accountEditIcon.setVisibility(View.VISIBLE);
            	accountView.setTag("");
            	accountView.setEnabled(true);
            	accountView.setOnClickListener(this);
        	}
        	
        }
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.me_user_info_brief_avatar: //显示大头像
			{
				// The photo list comes from the host's second panel, and only when the host has
				// more than two panels and that panel is a PersonInfoPicPanel; otherwise null is
				// passed on. The cast requires the context to be a BasePersonCenterActivity.
				ArrayList<BasePanel> panels = ((BasePersonCenterActivity)context).getPanels();
				ArrayList<PicInfo> photos = null;
				if(panels!=null&&panels.size()>2)
				{
					BasePanel b = panels.get(1);
					if (b instanceof PersonInfoPicPanel) {
						photos = ((PersonInfoPicPanel)b).picList;
					}
				}
				// Must run before moduleName is passed to the activity below.
				resolveStatModule();
                PersonInfoActivity.startWithExtras(getContext2(), getUserId(), 2, getUserType(), photos,moduleName);
                MainLogicCtrl.statics.reportEventWithValue(2006, 1);
                MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity)context, 1,"", "200", new String[]{"03"});//统计上报
    			break;
			}
			case R.id.me_back_menu:
				((BasePersonCenterActivity) getContext2()).onBackPressed();
				
				break;
			case R.id.me_user_syb_account_view:
				// bindData sets this tag to "", so the editor normally opens with an empty
				// account.
				Object tag = v.getTag();
			
				String account = "";
				if(tag != null){
					account = (String) tag;
				}
				EditUserInfoActivity.start(context, account, 5, "手游宝帐号", userId);
				MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity)context, 1,"", "200", new String[]{"10"});//游戏宝
				break;
			case R.id.my_user_operate_view: //添加、请求、删除操作
				// A null tag does nothing. Type 3 sends a friend request and type 4 asks for the
				// friend status, both replying to mainHandler behind the loading dialog. Type 2
				// opens the chat panel without a dialog. The final "更多" report is sent for any
				// non-null tag, including other types.
				FriendCommTypeInfo info = (FriendCommTypeInfo)v.getTag();
				if(info != null)
				{
					if(info.type == 3) //请求好友
					{						                
						MainLogicCtrl.friendManager.requestFriendGroup(mainHandler, userId, 0);
						MainLogicCtrl.statics.reportEventWithValue(2013, 1);
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 0, String
								.valueOf(userId), "1211", new String[]{"03"});//请求好友
						showLoading();
					}else if(info.type == 2) //私聊
					{
						ChatManager.instance.reinit(context);
						DataModel.getPlatformFactory().showFloatPanel(userId, context, null);

                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 0, String
								.valueOf(userId), "200", new String[]{"03"});//私聊
						MainLogicCtrl.statics.reportEventWithValue(2012, 1);
						
					}else if(info.type == 4) //删除好友
					{
						MainLogicCtrl.friendManager.requestFriendStatus(userId, mainHandler);
						MainLogicCtrl.statics.reportEventWithValue(2010, 1);
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 0, String
								.valueOf(userId), "1209", new String[]{"03"});//删除好友
						showLoading();
					}
					//个人中心--更多--更多按钮上报数据
                    MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity)context, 1,"", "200", new String[]{"04"});//更多
				}
				break;
		}
	}
	
	/**
	 * 处理图片裁剪结果
	 * @param requestCode
	 * @param resultCode
	 */
	public void handleCropResult(int requestCode, int resultCode, Intent data){
		// requestCode and resultCode are not checked. With no data, or no CROP_IMAGE_URL extra,
		// only the progress bar is hidden.
		if(data == null){			
            setProgressVisible(false);
		}else{
			cropImageUrl = data.getStringExtra("CROP_IMAGE_URL");
			if(cropImageUrl == null){
				setProgressVisible(false);
			}else{
				uploadCroppedAvatar();
			}
		}
	}
	
	private void uploadCroppedAvatar() {
		// Each crop result starts a new thread at minimum priority, keeping compression off the
		// main thread.
		BackgroundImageCompressThread compressThread = new BackgroundImageCompressThread(this);
		compressThread.setPriority(Thread.MIN_PRIORITY);
		compressThread.start();
	}
	
	final void showResultToast(int result)
	{
		ResultToast toast = new ResultToast(context, result);
		toast.show();
	}
	
	void showToast(String msg,boolean forceShow){
		// Shown only in debuggable builds unless forceShow is set; the application context lets
		// the toast appear without a live activity.
		if(DebugUtil.isDebuggable(DLApp.getAppContext())||forceShow){
			Toast.makeText(DLApp.getAppContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 当访问主人和好友关系变更后调用
	 * @param friendType   最新的关系类型
	 */
	@Override
	public void updateState(int friendType) {
		// Fetches this user's info from userInfoService and applies the new relation type to it.
		BusinessUserInfo business = MainLogicCtrl.userInfoService.getUserInfo(
				userId, false, null);
		applyRelation(business, friendType);
	}
	
	private void applyRelation(BusinessUserInfo business, int friendType) {
    }
	
	/**
	 * 加载好友信息
	 */
	public void refreshData()
	{
		// Resolves the module first so the request carries the current moduleName; the loading
		// dialog stays up until hideLoading is called.
		resolveStatModule();
		MainLogicCtrl.friendManager.requestFriendUpdate(userId, mainHandler, "",moduleName);
		MainLogicCtrl.statics.reportEventWithValue(2008, 1);
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 0, String
				.valueOf(userId), "1204", new String[]{"09"});//载入好友信息
		showLoading();
	}

	Handler handler = new PersonInfoBgHandler(this);

	private FriendAllMenuActivity.MenuItemClickListener menuItemClickListener = new PersonInfoMenuItemListener(this);

	/**
	 * Bound to the main looper, so replies from friendManager are handled on the UI thread. Field
	 * initialisers run before the constructor body.
	 */
	public Handler mainHandler = new PersonInfoPanelHandler(this, Looper.getMainLooper());

    final void hideLoading()
    {
    	// Nulling the dialog means the next showLoading builds a new one for the current context.
    	if(loadingDialog != null)
    	{
    		loadingDialog.dismiss();
    		loadingDialog = null;
    	}
    }
    
    final void showLoading()
    {		
    	// Reuses an existing dialog and skips show() if it is already visible, so repeated
    	// requests do not stack dialogs.
    	if(loadingDialog == null)
    	{
    		loadingDialog = new LoadingDialog(context);
    	}
    	if(!loadingDialog.isShowing())
    		loadingDialog.show();
    }
    
    /**
     * Examples: moduleType 13 gives APP_NEARBY_MODEULE, 15 gives APP_FRIEND_REC_MODEULE, and 0 or
     * any other value gives APP_PERSONCENTER_MODEULE.
     */
    private void resolveStatModule() {
		moduleName = "APP_PERSONCENTER_MODEULE";
		if (moduleType == 13) {
			moduleName = "APP_NEARBY_MODEULE";
		} else if (moduleType == 15) {
			moduleName = "APP_FRIEND_REC_MODEULE";
		}
	}
    
    private ProgressBar progressBar = null;
    
    // 头像URL
    String avatarUrl = null;
    private void readModuleType(){
		// With any other context moduleType stays 0.
		if(context instanceof BasePersonCenterActivity){
			moduleType = ((BasePersonCenterActivity)context).sourceType;
		}
	}
    
    private LoadingDialog loadingDialog = null;

	public PersonInfoPanel(Context context, long userId, int userType) {
		super(context, userId, userType);
		// The source type is read once here; later changes to the activity's sourceType are not
		// picked up.
		readModuleType();
	}

}
