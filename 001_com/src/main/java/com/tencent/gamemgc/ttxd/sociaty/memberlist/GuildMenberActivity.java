/*
 * Shows a guild's member table: a header of up to seven column titles and a list of rows, with the
 * account info passed in through the intent. Members load when the screen is created and again on
 * each later resume; a successful load fills the header and list, reveals the table and, when the
 * user's duty level is 5 or 6, shows a send entry that stays disabled until the president's last
 * message has been queried. Both the header and the list use HeaderTouchListener, whose shared
 * down position and flag decide which touches are forwarded to the header's horizontal scroll
 * view.
 */
package com.tencent.gamemgc.ttxd.sociaty.memberlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.base.ActionBarActivity;
import com.tencent.gamemgc.common.ui.component.LoadingUtils;
import com.tencent.gamemgc.common.ui.component.MgcEmptyView;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.ttxd.sociaty.SociatyPresidentActivity;
import com.tencent.gamemgc.ttxd.sociaty.XDGHQueryGuildMessage;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuildMenberActivity extends ActionBarActivity
{
    // member
    MgcEmptyView emptyView;
    Context context;
    View memberLayout;
    LinkedScrollView headerScroll;
    RelativeLayout headLayout;
    List<View> headerViews;
    ListView memberList;
    RelativeLayout sendLayout;
    MemberListAdapter memberAdapter;
    TextView sendTipView;
    TextView sendIconView;

    // 公会信息
    GameAcountInfo userInfo;
    List<String> memberNames;
    List<String> memberFieldNames;
    /**
     * Null until the first successful load; getDutyLevel reads it.
     */
    Map<String, Integer> dutyLevels;

    // Handler
    Handler handler = new Handler();

    SociatyPresidentActivity presidentActivity;
    /**
     * Created on first query and reused for later ones.
     */
    private XDGHQueryGuildMessage queryGuildMessage;
    static final ALog.ALogger LOG = new ALog.ALogger("MemberInfo", "MemberListController");

	// 触屏滑动
    float    downX  = 0;
    /**
     * Shared by the header's and the list's touch listeners; hold the position of the last
     * ACTION_DOWN either of them saw.
     */
    float    downY  = 0;
    /**
     * When true the next ACTION_DOWN is forwarded to the header scroll view; it starts true, goes
     * false after forwarding a down and back to true after a forwarded horizontal move.
     */
    private boolean scrollHandled = true;
    /**
     * Set in onCreate, which already starts a load, so the resume that follows creation does not
     * start a second one.
     */
    private boolean skipNextResume = false;

    /**
     * Every load begins by showing the loading indicator and hiding the table.
     */
    protected void refresh() {
		loadMembers();
	}
    @Override
	protected void onResume() {
		super.onResume();
		if (skipNextResume) {
			skipNextResume = false;
			return;
		}
		
		refresh();
	}
	// start
	public static void start(Context context, GameAcountInfo userInfo) {
		// The account info travels as a Serializable extra under the same key that initViews
		// reads.
		Intent intent = new Intent(context, GuildMenberActivity.class);
        // Starting an activity from a context that is not an Activity requires a new task on
        // Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        Bundle args = new Bundle();
        args.putSerializable("GameAcountInfo", userInfo);
        intent.putExtras(args);

        context.startActivity(intent);
	}

    // activity override
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LOG.d("onCreate()");

        setContentView(R.layout.mgc_list_guild_member);

        skipNextResume = true;// onResume后不需要刷新

        initViews();
        loadMembers();

        setActionBarTitle("公会成员");
    }

    // 初始化界面
    private void initViews()
    {
    	// Kept for resources and the loading indicator; the activity is its own context.
    	context = this;

        // 获取对应游戏界面传递过来的参数
        userInfo = (GameAcountInfo) getIntent().getSerializableExtra("GameAcountInfo");

        // 页面主布局
        memberLayout = findViewById(R.id.guild_member_layout);
        // Hidden until refreshAfterDelay reveals it after a successful load.
        memberLayout.setVisibility(View.GONE);
        
        // 表头
        headLayout = (RelativeLayout) findViewById(R.id.head);
        headLayout.setFocusable(true);
        headLayout.setClickable(true);
        headLayout.setOnTouchListener(new HeaderTouchListener());
        
        // 可滑动组件
        headerScroll = (LinkedScrollView)headLayout.findViewById(R.id.horizontalScrollView);
        
        // 标题字段初始化（内部从左到右横向线性排列）
        headerViews = new ArrayList<View>();
        // Seven title views, left to right; fillHeader and the adapter both stop at this count.
        headerViews.add(headLayout.findViewById(R.id.textView1));
        headerViews.add(headLayout.findViewById(R.id.textView2));
        headerViews.add(headLayout.findViewById(R.id.textView3));
        headerViews.add(headLayout.findViewById(R.id.textView4));
        headerViews.add(headLayout.findViewById(R.id.textView5));
        headerViews.add(headLayout.findViewById(R.id.textView6));
        headerViews.add(headLayout.findViewById(R.id.textView7));

        // 列表项目
        memberList = (ListView) findViewById(R.id.guild_member_list);
        // A separate listener instance, but it shares the activity's touch fields, so a horizontal
        // drag over the rows also scrolls the header.
        memberList.setOnTouchListener(new HeaderTouchListener());
        
        // Created now but attached to the list only after members load, in showMemberList.
        memberAdapter = new MemberListAdapter(context, R.layout.mgc_item_guild_member);

        // 编辑按钮
        sendLayout = (RelativeLayout) findViewById(R.id.sendmemberinfo);
        sendTipView = (TextView) findViewById(R.id.sendcontenttip);
        sendIconView = (TextView) findViewById(R.id.sendcontenticon);
        sendLayout.setVisibility(View.GONE); // 不显示编辑

        sendLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
        });
    }

    /**
     * Disabled while the president's message is being queried, enabled again by either query
     * callback.
     */
    private void setSendEnabled(boolean enabled) {
		sendLayout.setEnabled(enabled);
	}
    /**
     * Called only from updateSendVisibility; the result arrives through QueryGuildMessageListener.
     */
    private void queryGuildInfo() {
        if (queryGuildMessage == null) {
            queryGuildMessage = new XDGHQueryGuildMessage();
        }
        queryGuildMessage.queryPresidentSendMessage(userInfo.userRUID, userInfo.gameArea.getGameAreaId(),
                                                    userInfo.userSociatyId, userInfo.gameArea.getPlatId().getValue(),
                                                    userInfo.gameArea.getAccountId().getValue(),
                                                    new QueryGuildMessageListener(this));
    }
    /**
     * Both views are null-checked before hiding.
     */
    private void showLoading() {
    	if (emptyView != null){
    		emptyView.setVisibility(View.GONE);
    	}
    	if (memberLayout != null){
    		memberLayout.setVisibility(View.GONE);
    	}
    	LoadingUtils
			.showLoading(context, "拼命加载中");
    }
    
    /**
     * A new request object each call. With null userInfo no request is sent and the loading
     * indicator stays up; the listener is attached after the request is sent.
     */
    final void loadMembers()
    {
    	showLoading();
        // 加载会员信息
        GetMemberList getMembers = new GetMemberList();
        if(userInfo != null) {
        
        	getMembers.sendSerialRequest(userInfo.userSociatyId,
        								 userInfo.userOpenId,
        								 userInfo.gameAreaId,
        								 userInfo.userPlatformId,
        								 userInfo.userAccountType);
        }
        getMembers.setListener(new MemberListLoadListener(this));
    }
    
    /**
     * The indicator closes at once, but header and rows are filled after 100 ms.
     */
    private void showMembers(List<String> titlesList, List<List<String>> rowsList) {
        LOG.d("showUI");
        LoadingUtils.dismissLoading();
	    handler.postDelayed(new Runnable() {
	        @Override
	        public void run()
	        {
	        	// 填充列项目
        		fillHeader(titlesList);
                showMemberList(rowsList);
	        }
	    }, 100);
    }

    /**
     * Requires dutyLevels and userInfo to be set; onResult stores the duty levels before calling
     * this.
     */
    final void updateSendVisibility() {
    	// 是否显示编辑入口
        int dutyLevel = getDutyLevel(userInfo.userRUID);
        // A user with no record gets -1 from getDutyLevel and so no send entry.
        if(dutyLevel == 5 || dutyLevel == 6) {
        	sendLayout.setVisibility(View.VISIBLE);
        	
        	// 查询发送信息状态
        	setSendEnabled(false);
        	queryGuildInfo();
        } else {
        	sendLayout.setVisibility(View.GONE);
        }  	
    }
    
    /**
     * Fills at most seven titles: with nine titles only the first seven show; with four, views
     * five to seven keep their layout text.
     */
    private void fillHeader(List<String> titles) {
    	// 填充标题行
    	int count = titles.size() < 7 ? titles.size() : 7;
        for (int i = 0; i < count; i++)
        {
            TextView textView = (TextView)headerViews.get(i);
            // The dimension is read in pixels, so the size is set in pixels to avoid a second
            // scaling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.T5));
        	textView.setTextColor(context.getResources().getColor(R.color.CT1));
            textView.setText(titles.get(i));
        }
    }

    private void showMemberList(List<List<String>> memberInfoList) {
        LOG.d("成员个数：" + memberInfoList.size() + ",memberInfoList=" + memberInfoList);

        // Seven columns, matching the header views.
        memberAdapter.setData(memberInfoList, 7);
        memberAdapter.setHeadView(headLayout);
        memberList.setAdapter(memberAdapter);
    }
    
    /**
     * onResult calls this right after showMembers; its 10 ms post runs before the 100 ms one, so
     * the table is revealed with the header scrolled back to the start, then filled about 90 ms
     * later.
     */
    final void refreshAfterDelay() {
        LoadingUtils.dismissLoading();
        // 重置
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                memberLayout.setVisibility(View.VISIBLE);
                headLayout.scrollTo(0, 0);
            }
        }, 10);
    }

    /**
     * 取得用户职务，无记录时返回-1
     */
    private int getDutyLevel(String RUID) {
    	// Also -1 when the member is stored with a null level; throws if no load has succeeded
    	// yet, since dutyLevels is still null.
    	Integer level = dutyLevels.get(RUID);
    	return (level != null) ? level : -1;
    }
    
    /**
     * Forwards horizontal gestures on the header or the list to the header's scroll view; both
     * instances share downX, downY and scrollHandled.
     */
    class HeaderTouchListener implements View.OnTouchListener
    {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// 横向滑动支持，将横向事件交给滑动组件
			boolean ret = false;
			// Only down and move are handled; up, cancel and others are neither forwarded nor
			// consumed.
			switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            	LOG.d("MotionEvent.ACTION_DOWN");
            	
            	// 保存按下时截获的x,y坐标
            	downX = event.getX();
            	downY = event.getY();

            	// A down is forwarded only when the previous gesture ended in a forwarded
            	// horizontal move, or on the first touch.
            	if(scrollHandled) {
            		headerScroll.onTouchEvent(event); // 滑动支持
            		scrollHandled = false;
            		LOG.d("MotionEvent.ACTION_DOWN，向SrcrollView分发了事件");
            	}
                break;
            case MotionEvent.ACTION_MOVE:
            	LOG.d("MotionEvent.ACTION_MOVE");
            	
            	// 当横向移动时将事件分发给Scroll组件
            	float xEventCur = event.getX();
            	float yEventCur = event.getY();
            	
            	// Example: down at (100,200), move to (170,230) gives dx 70 and dy 30, so the move
            	// is forwarded; a move to (130,200) gives dx 30, under the 50 pixel threshold, so
            	// it is not.
            	float dx = Math.abs(xEventCur - downX);
            	float dy = Math.abs(yEventCur - downY);
            	
            	// X轴移动距离大于50个像素，并且大于Y轴移动距离
            	if(dx > 50 && dx > dy) {
            		headerScroll.onTouchEvent(event); // 滑动支持
            		scrollHandled = true;            	// 标识事件由scroll组件捕捉

            		LOG.d("MOVE，向SrcrollView分发了事件,dx=" + dx + ",xEnd=" + xEventCur + ",xStart=" + downX);
            		// Returning true consumes the move, so the touched view, such as the list's
            		// vertical scroll, does not also handle it.
            		ret = true;
            	}
                break;
			}
			return ret;
		}	
    }

    /**
     * Fills the table from the loaded list, keeps the duty levels for the edit entry and reveals
     * the table; a failed load only ends the loading indicator.
     */
    private static class MemberListLoadListener implements OnProtoMessagerListener<Object, MemberListBean, Boolean> {
        /**
         * Holds the activity directly; all UI changes are posted to its handler rather than made
         * on the callback's thread.
         */
        private final GuildMenberActivity activity;

        MemberListLoadListener(GuildMenberActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(ProtoMessageRequest<Object, MemberListBean, Boolean> request, BaseError ex) {
            LOG.e("load members failed: " + ex);
            LoadingUtils.dismissLoading();
        }

        @Override
        public void onResult(ProtoMessageRequest<Object, MemberListBean, Boolean> request, Boolean rspStatus,
                             final MemberListBean rspData) {
            // A null or false status or a missing bean only closes the indicator; the table stays
            // hidden.
            if (rspStatus == null || !rspStatus || rspData == null) {
                LOG.e("load members failed: status " + rspStatus);
                LoadingUtils.dismissLoading();
                return;
            }
            // The handler was created with the activity, so the work runs on the thread that
            // created it.
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Duty levels must be stored before updateSendVisibility reads them.
                    activity.memberFieldNames = rspData.titles;
                    activity.dutyLevels = rspData.counts;
                    activity.showMembers(rspData.titles, rspData.rows);
                    activity.updateSendVisibility();
                    activity.refreshAfterDelay();
                }
            });
        }
    }

    /**
     * The query of the president's message is done: the edit entry works again and shows the
     * message sent last, if any.
     */
    private static class QueryGuildMessageListener implements XDGHQueryGuildMessage.XDGHQueryPresidentSendMessageCallback {
        /**
         * Both outcomes enable the send entry again; only a non-empty message changes its tip
         * text.
         */
        private final GuildMenberActivity activity;

        QueryGuildMessageListener(GuildMenberActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMessage(final String message, long addtime, String nickname, String iconUrl, String senderId) {
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.setSendEnabled(true);
                    // Time, nickname, icon and sender id are not used; an empty message leaves the
                    // current tip.
                    if (message != null && message.length() > 0) {
                        activity.sendTipView.setText(message);
                    }
                }
            });
        }

        @Override
        public void onError(Integer errCode, String errMsg) {
            LOG.e("query president message failed: " + errCode + ", " + errMsg);
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.setSendEnabled(true);
                }
            });
        }
    }
}
