/*
 * Holds one feed entry as a flat set of annotated columns that can be stored as a table row and
 * passed through an Android Parcel. onUpdate fills the entry from a server TInfoFlowRecord,
 * mapping the server content type to a local display type and picking one related group, board or
 * game to link to. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order, each after its superclass part. The getters and toString only read the stored
 * fields.
 */
package com.tencent.gamejoy.ui.circle.userdynamic;

import TelreZo.TUserInfo;

import LandaLor.TInfoFlowRecord;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.IFlowData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@Table(version = 5)
public class PersonalCenterInfoFlowData extends IFlowData implements Parcelable {
	/**
	 * A single static formatter is shared by every instance and formats dates in the device's
	 * default time zone.
	 */
	private static SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

	@Column
	public String contentId;

	@Column
	public int contentType;

	@Id(strategy = 3)
	private int id;

	@Column
	public String label;
	@Column
	public String title;
	@Column
	public String brief;

	@Column
	public long posttime;
	@Column
	public int supportNum;
	@Column
	public int replyNum;
	
	@Column
	public Action jumpAction;

	/**
	 * These lists may be null after onUpdate, because it assigns the record's lists directly, but
	 * never after reading from a Parcel.
	 */
	@Column
	public ArrayList<String> smallPicsURL;
	@Column
	public ArrayList<String> bigPicsURL;
	@Column
	public int gameId;
	@Column
	public ArrayList<String> keywords;
	@Column
	public String promoteReason;
	@Column
	public int viewNumber;
	@Column
	public TUserInfo userInfo;
	@Column
	public int gameZoneAppId;
	@Column
	public User author;
    /**
     * A value of 1 means the viewer follows the author; see isFollowwedAuther.
     */
    @Column(name="userRelationFlag") public int userRelationFlag = 0;
    @Column
    public int relationId = 0 ;
    @Column
    public String relationName;
    @Column
    public Action relationJumpAction;
    @Column
    public boolean isReaded = false ;

    @Column
    public boolean isRelatedToQuanZi = false ;
    
    @Column
    public ChannelFeed channelFeed;

	public PersonalCenterInfoFlowData() {
		super(0);
	}

	public PersonalCenterInfoFlowData(int index) {
		super(index);
	}

	public PersonalCenterInfoFlowData(Parcel in) {
		super(in);

		// Reads must match writeToParcel exactly in order and type, or every later field is read
		// from the wrong bytes.
		contentId = in.readString();
		contentType = in.readInt();
		label = in.readString();
		title = in.readString();
		brief = in.readString();
		posttime = in.readLong();
		supportNum = in.readInt();
		replyNum = in.readInt();
		jumpAction = (Action) in.readSerializable();
		// Fresh lists are created first because readStringList fills an existing list rather than
		// returning one.
		smallPicsURL = new ArrayList<String>();
		in.readStringList(smallPicsURL);
		bigPicsURL = new ArrayList<String>();
		in.readStringList(bigPicsURL);
		gameId = in.readInt();
		keywords = new ArrayList<String>();
		in.readStringList(keywords);
		promoteReason = in.readString();
		viewNumber = in.readInt();
		userInfo = (TUserInfo) in.readSerializable();
		gameZoneAppId = in.readInt();
		author = in.readParcelable(User.class.getClassLoader());
		userRelationFlag = in.readInt();
        relationId = in.readInt();
        relationName = in.readString();
        relationJumpAction = (Action) in.readSerializable();
        // Booleans travel as ints, with 1 for true and anything else for false.
        isReaded = (in.readInt() == 1) ? true : false;
        isRelatedToQuanZi = (in.readInt() == 1) ? true : false;
        
        channelFeed = (ChannelFeed) in.readSerializable();
	}

	@Override
	public int getType() {
		// Returns the mapped display type once onUpdate has run, not the raw server value.
		return contentType;
	}

	@Override
	public String toString() {
		return " contentId:" + contentId + " | contentType:" + contentType + "-"
				+ typename() + " | title:" + title + " | brief:" + brief
				+ " | posttime:" + posttime + " | support:" + supportNum
				+ " | reply:" + replyNum + " | gameId:" + gameId
				+ " | gameZoneAppId:" + gameZoneAppId + " | isFollow:"
				+ isFollowwedAuther() + " | promoteReason:" + promoteReason
				+ " | label:" + label + " | viewNumber:" + viewNumber
				+ " | action:" + jumpAction + " | keywords:" + keywords
				+ " | smallPics:" + smallPicsURL + " | bigPics:" + bigPicsURL
				+ " | userInfo-uid:"
				+ ((userInfo != null) ? userInfo.uid : "user is null.")
				+ " | userInfo-nickName:"
				+ ((userInfo != null) ? userInfo.nickName : "user is null.")+
				" | isRelated2Quanzi:"+isRelatedToQuanZi  +
				" | relationGameId:"+relationId+ " "+relationName;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass state goes first because the Parcel constructor calls super(in) before
		// reading its own fields.
		super.writeToParcel(dest, flags);
		dest.writeString(contentId);
		dest.writeInt(contentType);
		dest.writeString(label);
		dest.writeString(title);
		dest.writeString(brief);
		dest.writeLong(posttime);
		dest.writeInt(supportNum);
		dest.writeInt(replyNum);
		dest.writeSerializable(jumpAction);
		dest.writeStringList(smallPicsURL);
		dest.writeStringList(bigPicsURL);
		dest.writeInt(gameId);
		dest.writeStringList(keywords);
		dest.writeString(promoteReason);
		dest.writeInt(viewNumber);
		dest.writeSerializable(userInfo);
		dest.writeInt(gameZoneAppId);
		dest.writeParcelable(author, 0);
		dest.writeInt(userRelationFlag);
        dest.writeInt(relationId);
        dest.writeString(relationName);
        dest.writeSerializable(relationJumpAction);
        
        dest.writeInt(isReaded?1:0);
        dest.writeInt(isRelatedToQuanZi?1:0);
        dest.writeSerializable(channelFeed);
	}

	@Override
	public void onUpdate(Context context, Object result){
        // Any other result type, or null, leaves the entry unchanged.
        if(result==null || !(result instanceof TInfoFlowRecord))
            return ;
        
        TInfoFlowRecord content = (TInfoFlowRecord)result ;

		position = content.iLocation; // \u9996\u9875\u4f4d\u7f6e
		contentType = content.iContentType;
		contentId = content.sContentId; // id
		
        title = content.sTitle; // \u6807\u9898
        brief = content.sBrief; // \u6458\u8981
        author = new User(content.stUser);// \u4f5c\u8005
        posttime = content.iContentPubTime; // \u53d1\u8868\u65f6\u95f4
        supportNum = content.iSupportNum;; // \u70b9\u8d5e\u6570
        gameId = content.iGameId; // \u6e38\u620fID
        replyNum = content.iReplyNum; // \u56de\u590d\u6570
        jumpAction = new Action(content.stContentJumpActionInfo);
        // The game name is attached as the action's tag so the jump target can show it.
        jumpAction.tag = content.sGameName;
        smallPicsURL = content.vecSmallPics; // \u5c0f\u56fe\u96c6\u5408
        bigPicsURL = content.vecBigPics; // \u5927\u56fe\u96c6\u5408
        userRelationFlag = content.iUserRelationFlag;
        // This is the default relation name; it stays in place unless a group, board or game
        // branch below replaces it.
        relationName = content.sGameName;
        
        // For raw type 17 with topic data, a ChannelFeed is built and its type is set here, before
        // the setType(contentType) call further down runs.
        if(content.stPindaoTopicInfoForList != null && content.iContentType == 17){
        	channelFeed = new ChannelFeed(content.stPindaoTopicInfoForList);
        	this.setType(channelFeed.getType());
        }

        // map the server's content type to the local display type
        switch(content.iContentType){
            case 1:
                contentType = 16;
                break;
            case 2:
                contentType = 13;
                break;
            case 4:
                contentType = 14;
                break;
            case 6:
                contentType = 15;
                break;
            case 7:
                contentType = 16;
                break;
            case 8:
                contentType = 17;
                break;
            case 10:
                contentType = 16;
                break;
            case 16:
                contentType = 18;
                break;
            case 17:
                contentType = 19;
                break;
            default:
                break;
        }
        setType(contentType);
        
        // A nonzero group id takes priority over the type-based choice below, whatever the content
        // type.
        if(content.iQuanZiId != 0){
            isRelatedToQuanZi = true ;
            relationId = content.iQuanZiId ;
            relationName = content.sQuanZiName ;
            relationJumpAction = new Action(content.stQuanZiJumpActionInfo);
        }else{
            isRelatedToQuanZi = false ;
            // This switch uses the mapped type: raw 2 becomes 13 and links to its game, while raw
            // 1 becomes 16 and links to its board. Other types keep the earlier relationId and the
            // game name set above.
            switch(contentType){
                case 16: {
                    relationId = content.iBoardId;
                    relationName = content.sBoardName;
                    relationJumpAction = new Action(content.stBoardJumpActionInfo);
                    break;
                }
                
                case 13 :
                case 18 : {
                    relationId = content.iGameId;
                    relationName = content.sGameName;
                    relationJumpAction = new Action(content.stGameJumpActionInfo);
                    relationJumpAction.tag = content.sGameName ;
                    break;
                }
                default :
                    break;
                
            }
        }

	}

	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<PersonalCenterInfoFlowData> CREATOR = new InfoFlowDataCreator();

	public String getFirstSmallPicUrl() {
		// Returns null when the list is null or empty, so callers must check before loading an
		// image.
		if (smallPicsURL != null && smallPicsURL.size() > 0)
			return smallPicsURL.get(0);

		return null;
	}

	public String getPosttime() {
		// posttime holds seconds, so it is multiplied by 1000 to get milliseconds; 86400 becomes
		// 86,400,000 ms, one day after the epoch.
		return sf.format(new Date(posttime * 1000));
	}

	public boolean isFollowwedAuther() {
		return userRelationFlag == 1;
	}

	private String typename() {
		// Only display types 10 to 16 have a label; any other value, including 17, 18 and 19,
		// returns null.
		String type = null;
		switch (contentType) {
		case 16:
			type = "BBS";
			break;
		case 13:
			type = "Video";
			break;
		case 10:
			type = "Strategy";
			break;
		case 11:
			type = "Notice";
			break;
		case 12:
			type = "URL";
			break;
		case 14:
			type = "Banner";
			break;
		case 15:
			type = "Topic";
			break;
		default:
			break;
		}

		return type;
	}

}
