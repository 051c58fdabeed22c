/*
 * Backs a chat list by keeping the dialog's messages in time order alongside a parallel list of
 * rows (MessageRecorder items). In that row list, a timestamp-only row comes before the first
 * message and before any message sent more than 30 minutes after the previous one. The add methods
 * insert into both lists and call notifyDataSetChanged. getView switches on getItemViewType to one
 * builder per row kind: time, own text, other text, system, unsupported, own voice and other
 * voice. Voice rows are cached by position in two maps, which must be cleared whenever positions
 * shift. playMeVoice and playOtherVoice read the tags that getVoiceRow puts on a bubble, and share
 * the playing image, animation and isPlaying flag with stopPlaying.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import DalbeRio.TVoiceDescMsg;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.chatgame.audio.AudioRecordManager;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageRecorder;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.VoiceMessageInfo;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;
import com.tencent.qqgame.chatgame.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two lists are kept in step. messages holds only MessageInfo objects, oldest first. recorders
 * holds the rows the list shows, each either a header row (timestamp set) or a message row.
 * getCount, getItem and getItemViewType all read recorders, so positions passed around here are
 * row positions, not message indexes.
 */
public class ChatAdapter extends BaseAdapter
{

    /**
     * Image of the bubble last set to animate. Its Integer tag (0 for own, 1 for other) tells
     * stopPlaying which still frame to put back.
     */
    private ImageView playingVoiceImage;
    /**
     * Looping three-frame animation, built fresh on each play call and stopped by stopPlaying.
     */
    AnimationDrawable voiceAnimation;
    String extraText = "";
    /**
     * Row position of the last bubble handed to playMeVoice or playOtherVoice, read from its
     * chatplug_tag_position tag.
     */
    int playingPosition = 0;
    /**
     * Voice rows cached by row position, split into own and other. These are returned instead of
     * the recycled view, so addHistoryMessages, removeMessage and clear empty both maps because
     * they shift positions. The append-only add methods leave the maps alone.
     */
    HashMap<Integer, View> meVoiceViews = new HashMap<>();
    HashMap<Integer, View> otherVoiceViews = new HashMap<>();
    /**
     * Handler on the main looper, used to post the delayed animation runnables after playback
     * begins.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Members found by getSimpleUserInfo, keyed by uin; emptied by clearMemberCache.
     */
    private HashMap<Long, SimpleUserInfo> memberInfoCache = new HashMap<>();
    /**
     * Passed to every DataModel.getSimpleUserInfo call made in this adapter.
     */
    private Handler.Callback userInfoCallback = new AdapterNotifyHandler(this);
    /**
     * Set on text views and voice bubbles for long presses.
     */
    public View.OnLongClickListener messageLongClickListener = new MessageLongClickListener(this);
    private FaceClickListener faceClickListener = new FaceClickListener();
    /**
     * Set on the error icon of own messages whose isSent is -2; that icon also carries the row
     * position tag.
     */
    private View.OnClickListener sentErrorClickListener = new MessageDeleteClickListener(this);
    private final int meVoiceTag;
    private final int otherVoiceTag;
    /**
     * Set true after play is called without an exception, and false by stopPlaying.
     */
    boolean isPlaying;
    /**
     * Own and other voice listeners; getVoiceRow attaches one of them to each bubble.
     */
    private View.OnClickListener meVoiceClickListener;
    private View.OnClickListener otherVoiceClickListener;
    /**
     * Passed to AudioRecordManager.play for both voice kinds.
     */
    private MediaPlayer.OnCompletionListener voiceCompletionListener;
    Context context;
    List<MessageRecorder> recorders;
    private List<MessageInfo> messages;
    private LayoutInflater inflater;
    String dialogId;
    /**
     * Selects the sender lookup in bindSenderInfo (2 uses gang member info) and whether names show
     * (1, -1 and 2). Can be changed through setChatType.
     */
    private int chatType;
    public ChatView chatView;
    private WindowManager windowManager;
    /**
     * Display width in pixels, measured once in the constructor and used to size voice bubbles.
     */
    private int screenWidth;
    AudioManager audioManager;

    /**
     * s1 is the dialog id that addNewMessages filters on, and i1 is the chat type. The window and
     * audio services are fetched by their string names, and the screen width is read only here, so
     * later display changes do not alter bubble widths.
     */
    public ChatAdapter(Context context, String s1, int i1, ChatView chatview)
    {
        meVoiceTag = 0;
        otherVoiceTag = 1;
        isPlaying = false;
        meVoiceClickListener = new PlayerClickListener(this);
        otherVoiceClickListener = new ItemClickListener(this);
        voiceCompletionListener = new VoicePlaybackCompletionListener(this);
        this.context = context;
        recorders = new ArrayList<>();
        messages = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        dialogId = s1;
        chatType = i1;
        chatView = chatview;
        windowManager = (WindowManager)context.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        audioManager = (AudioManager)context.getSystemService("audio");
    }

    /**
     * Prepends an older batch, which must be in ascending time order. Message k goes to messages
     * index k, and rows are inserted from index 0, with insertIndex marking the spot after the
     * last row added. The loop stops at the first message already held, as judged by contains and
     * MessageInfo.equals. Example with times 0, 600000 and 3000000 ms: a header and the first
     * message fill rows 0 and 1. The second goes to row 2, since its gap is 600000. A header and
     * the third fill rows 3 and 4, since 2400000 exceeds 1800000. Null or empty input does
     * nothing.
     */
    public void addHistoryMessages(List list)
    {
        if (list != null && list.size() != 0)
        {
            LogUtil.d("OldNewMsg", "addmsg" + list.size());
            int i1 = 0;
            MessageInfo previous = null;
            int insertIndex = 0;
            while (i1 < list.size())
            {
                LogUtil.d("OldNewMsg", "addmsg data" + ((MessageInfo)list.get(i1)).uniqueId + ((MessageInfo)list.get(i1)).getMsgContent());
                MessageRecorder messagerecorder = new MessageRecorder();
                messagerecorder.message = (MessageInfo)list.get(i1);
                MessageInfo messageinfo = (MessageInfo)list.get(i1);
                if (messages.contains(messageinfo))
                {
                    break;
                }
                // Index i1 keeps the batch in its own order, ahead of the messages already held.
                messages.add(i1, messageinfo);
                int recorderIndex;
                // a time header goes before messages more than 30 minutes apart
                if (previous != null && messageinfo.time - previous.time <= 1800000L)
                {
                    recorderIndex = insertIndex;
                } else
                {
                    MessageRecorder messagerecorder1 = new MessageRecorder();
                    messagerecorder1.timestamp = messagerecorder.message.time;
                    recorderIndex = insertIndex + 1;
                    recorders.add(insertIndex, messagerecorder1);
                }
                // insertIndex moves just past the message row, so the next message or its header
                // follows it.
                insertIndex = recorderIndex + 1;
                recorders.add(recorderIndex, messagerecorder);
                i1++;
                previous = messageinfo;
            }
            // Every older row has moved down, so cached voice views keyed by position no longer
            // match and are dropped.
            meVoiceViews.clear();
            otherVoiceViews.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Time of the oldest held message, or Long.MAX_VALUE when nothing is held, so any real time
     * compares as earlier.
     */
    public long getEarliestTime()
    {
        if (messages.size() == 0)
        {
            return 0x7fffffffffffffffL;
        } else
        {
            return messages.get(0).time;
        }
    }

    /**
     * Message of the last row, or null when there are no rows.
     */
    public MessageInfo getLastMessage()
    {
        if (recorders.size() > 0)
        {
            return recorders.get(recorders.size() - 1).message;
        } else
        {
            return null;
        }
    }

    /**
     * Appends messages newer than those held, skipping any whose dialogId differs from this
     * adapter's or that are already held. A skipped message leaves previous unchanged, so the next
     * gap check still measures from the last message actually kept. A header row goes in first
     * when nothing was held before or the gap exceeds 1800000 ms. Appending shifts no positions,
     * so the voice caches are kept. Null input does nothing.
     */
    public synchronized void addNewMessages(List list)
    {
        if (list != null)
        {
            // Gap checks start from the newest message already held, or from none when the list is
            // empty.
            MessageInfo previous = messages.size() != 0 ? messages.get(messages.size() - 1) : null;
            int i1 = 0;
            while (i1 < list.size())
            {
                MessageInfo messageinfo = (MessageInfo)list.get(i1);
                // Messages belonging to another dialog are never added to this adapter.
                if (!messageinfo.dialogId.equals(dialogId))
                {
                    messageinfo = previous;
                } else if (messages.contains(messageinfo))
                {
                    messageinfo = previous;
                } else
                {
                    messages.add(messageinfo);
                    MessageRecorder messagerecorder = new MessageRecorder();
                    messagerecorder.message = (MessageInfo)list.get(i1);
                    LogUtil.d("NewNewMsg", "addmsg" + list.size());
                    if (previous == null || messageinfo.time - previous.time > 1800000L)
                    {
                        MessageRecorder messagerecorder1 = new MessageRecorder();
                        messagerecorder1.timestamp = messagerecorder.message.time;
                        recorders.add(messagerecorder1);
                    }
                    recorders.add(messagerecorder);
                }
                i1++;
                previous = messageinfo;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends one message unless it is already held. If messages exist, a header is added only
     * when the gap from the last held message exceeds 1800000 ms. If nothing is held yet, the
     * header gets the current clock time rather than the message's own time. The voice caches are
     * kept since no positions shift.
     */
    public void addMessage(MessageInfo messageinfo)
    {
        if (!messages.contains(messageinfo))
        {
            LogUtil.d("NewNewMsg", "addmsg" + messageinfo.getMsgContent());
            if (messages.size() > 0)
            {
                MessageInfo messageinfo1 = messages.get(messages.size() - 1);
                if (messageinfo.time - messageinfo1.time > 1800000L)
                {
                    MessageRecorder timeRecorder = new MessageRecorder();
                    timeRecorder.timestamp = messageinfo.time;
                    recorders.add(timeRecorder);
                }
            } else
            {
                MessageRecorder timeRecorder = new MessageRecorder();
                timeRecorder.timestamp = System.currentTimeMillis();
                recorders.add(timeRecorder);
            }
            MessageRecorder messagerecorder = new MessageRecorder();
            messagerecorder.message = messageinfo;
            recorders.add(messagerecorder);
            notifyDataSetChanged();
            messages.add(messageinfo);
        }
    }

    /**
     * No row is enabled, so the list does not treat rows as clickable. Taps and long presses come
     * from listeners set on child views.
     */
    @Override
    public boolean isEnabled(int i1)
    {
        return false;
    }

    @Override
    public int getCount()
    {
        // Counts header rows as well as message rows.
        return recorders.size();
    }

    @Override
    public Object getItem(int i1)
    {
        return recorders.get(i1);
    }

    /**
     * The row position serves as the id. hasStableIds returns false to match, since prepending
     * history changes every position.
     */
    @Override
    public long getItemId(int i1)
    {
        return (long)i1;
    }

    /**
     * Maps a row to one of seven kinds that getView dispatches on. 0 is a header. 1 and 2 are text
     * (msgType 0) from this user (sendId equals PluginConstant.getUin()) or from others. 3 is a
     * system message. 5 and 6 are voice (msgType 1) from this user or from others. 4 is anything
     * else. The text check runs before isSysMsg, so a msgType 0 message always becomes a text row.
     */
    @Override
    public int getItemViewType(int i1)
    {
        MessageRecorder messagerecorder = recorders.get(i1);
        if (messagerecorder.timestamp != 0L)
        {
            return 0;
        }
        if (messagerecorder.message.msgType == 0)
        {
            return messagerecorder.message.sendId != PluginConstant.getUin() ? 2 : 1;
        }
        if (messagerecorder.message.isSysMsg())
        {
            return 3;
        }
        if (messagerecorder.message.msgType == 1)
        {
            return messagerecorder.message.sendId != PluginConstant.getUin() ? 6 : 5;
        } else
        {
            return 4;
        }
    }

    /**
     * Must cover every value getItemViewType returns, 0 to 6.
     */
    @Override
    public int getViewTypeCount()
    {
        return 7;
    }

    /**
     * Builds a header row. The recycled view is kept only if its tag is a MessageInfo with a
     * nonzero time; otherwise the time layout is inflated fresh. The tag set at the end is the
     * row's message field, which header rows built in this class never set.
     */
    public View getTimeView(int i1, View view, ViewGroup viewgroup)
    {
        boolean flag = true;
        if (view == null)
        {
            LogUtil.d("ChatAdapter", "ChatAdapter getTimeView view == null");
        } else
        {
            Object obj = view.getTag();
            if (obj instanceof MessageInfo)
            {
                if (((MessageInfo)obj).time != 0L)
                {
                    flag = false;
                    LogUtil.d("ChatAdapter", "ChatAdapter getTimeView yes");
                } else
                {
                    LogUtil.d("ChatAdapter", "ChatAdapter getTimeView not");
                    flag = true;
                }
            } else
            {
                LogUtil.d("ChatAdapter", "ChatAdapter getTimeView obj not instanceof MessageInfo");
            }
        }
        if (flag)
        {
            view = inflater.inflate(R.layout.chatplug_msg_list_time_item_layout, null);
        }
        TextView textview = (TextView)view.findViewById(R.id.sharegame_time);
        MessageRecorder messagerecorder = (MessageRecorder)getItem(i1);
        if (messagerecorder == null)
        {
            LogUtil.d("ChatAdapter", "ChatAdapter getTimeView mr == null");
        } else
        {
            // A reused view that lacks the time text view is swapped for a freshly inflated one.
            if (textview == null)
            {
                LogUtil.d("ChatAdapter", "ChatAdapter time == null");
                view = inflater.inflate(R.layout.chatplug_msg_list_time_item_layout, null);
                textview = (TextView)view.findViewById(R.id.sharegame_time);
            }
            // The text comes from the header's own timestamp, not from any message.
            textview.setText(UtilTool.formatChatTime(messagerecorder.timestamp));
            view.setTag(messagerecorder.message);
        }
        return view;
    }

    /**
     * Fills the shared parts of a voice row: the duration label in seconds and the bubble width.
     * It then tags the bubble with the VoiceMessageInfo as its plain tag and the row position
     * under chatplug_tag_position, and attaches the given click listener and the long-click
     * listener. playMeVoice and playOtherVoice read those two tags back from the view they
     * receive. With no msgContent, the label and width keep their inflated values.
     */
    public View getVoiceRow(int i1, View view, View.OnClickListener onclicklistener)
    {
        VoiceMessageInfo voicemessageinfo = (VoiceMessageInfo)((MessageRecorder)getItem(i1)).message;
        View view1 = view.findViewById(R.id.messagedetail_row_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view1.getLayoutParams();
        TVoiceDescMsg msgContent = (TVoiceDescMsg)voicemessageinfo.getMsgContent();
        TextView textview = (TextView)view.findViewById(R.id.voice_len);
        if (msgContent != null)
        {
            textview.setText(msgContent.duration + "\"");
            // bubble width grows with the voice duration (up to 60 seconds)
            int minWidth = DensityUtil.dip2px(context, 60F);
            // Example: a 1080 px screen at density 3 gives minWidth 180 and extraWidth 1080 - 540
            // - 180 = 360. A 30 second clip then gives 30 * 360 / 60 + 180 = 360 px, and 0 seconds
            // gives 180 px. Multiplying before dividing keeps integer truncation small.
            int extraWidth = (screenWidth - minWidth * 3) - minWidth;
            layoutParams.width = msgContent.duration * extraWidth / 60 + minWidth;
            view1.setLayoutParams(layoutParams);
        }
        view1.setTag(voicemessageinfo);
        view1.setTag(R.id.chatplug_tag_position, Integer.valueOf(i1));
        view1.setOnClickListener(onclicklistener);
        view1.setOnLongClickListener(messageLongClickListener);
        return view;
    }

    /**
     * Binds a text-style row. Avatar and name go through bindSenderInfo, then the content's string
     * form goes through Util.buildEmojiText, with empty text if that returns null. The message is
     * set on the text view for the long-click listener, and on the row itself, which the reuse
     * checks in the row builders read on the next bind.
     */
    public View getTextView(int i1, View view, ViewGroup viewgroup, MessageInfo messageinfo)
    {
        bindSenderInfo(i1, view, messageinfo);
        TextView textview = (TextView)view.findViewById(R.id.messagedetail_row_text);
        SpannableStringBuilder builder = Util.buildEmojiText(context, messageinfo.getMsgContent().toString());
        if (builder != null)
        {
            textview.setText(builder);
        } else
        {
            textview.setText("");
        }
        textview.setTag(messageinfo);
        textview.setOnLongClickListener(messageLongClickListener);
        view.setTag(messageinfo);
        return view;
    }

    /**
     * Resolves the avatar URL and display name for messageinfo.sendId. Gang chats (chatType 2)
     * read the gang id from dialogId and prefer the member's remark name, then nickname. If there
     * is still no name, both name and icon come from the member cache or DataModel. Other chat
     * types go straight to the cache and then DataModel. The avatar's tag holds the row position
     * for FaceClickListener.
     */
    private void bindSenderInfo(int i1, View view, MessageInfo messageinfo)
    {
        String showName = null;
        AvatarImageView avatarView = (AvatarImageView)view.findViewById(R.id.messagegedetail_rov_icon);
        avatarView.setTag(Integer.valueOf(i1));
        avatarView.setOnClickListener(faceClickListener);
        String iconUrl;
        if (chatType == 2)
        {
            long gangId;
            try
            {
                // A dialogId that is not a number leaves gangId at 0, which skips the gang lookup.
                gangId = Long.parseLong(messageinfo.dialogId);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                gangId = 0L;
            }
            GangUserInfo gangUserInfo;
            if (gangId != 0L)
            {
                gangUserInfo = DataModel.getInstance(context).getGangUserInfo(messageinfo.sendId, gangId);
            } else
            {
                gangUserInfo = null;
            }
            if (gangUserInfo != null)
            {
                iconUrl = gangUserInfo.iconUrl;
                showName = gangUserInfo.remarkName;
                LogUtil.d("ChatAdapter", "chatAdapter namec1 faceIcon1 = " + iconUrl + ";showName = " + showName);
                if (TextUtils.isEmpty(showName))
                {
                    showName = gangUserInfo.nickName;
                    LogUtil.d("ChatAdapter", "chatAdapter namec2 faceIcon2 = " + iconUrl + ";showName = " + showName);
                }
            } else
            {
                iconUrl = null;
            }
            LogUtil.d("ChatAdapter", "chatAdapter namec3 faceIcon3 = " + iconUrl + ";showName = " + showName);
            // A gang member found with an icon but no names is looked up again. A user found this
            // way replaces that icon as well.
            if (TextUtils.isEmpty(showName))
            {
                SimpleUserInfo simpleuserinfo = getSimpleUserInfo(messageinfo.sendId);
                if (simpleuserinfo == null)
                {
                    simpleuserinfo = DataModel.getInstance(context).getSimpleUserInfo(messageinfo.sendId, userInfoCallback);
                }
                if (simpleuserinfo != null)
                {
                    iconUrl = simpleuserinfo.iconUrl;
                    showName = simpleuserinfo.nickName;
                    LogUtil.d("ChatAdapter", "chatAdapter namec4 faceIcon4 = " + iconUrl + ";showName = " + showName);
                }
            }
            LogUtil.d("ChatAdapter", "chatAdapter namec5 faceIcon4 = " + iconUrl + ";showName = " + showName);
        } else
        {
            SimpleUserInfo simpleuserinfo = getSimpleUserInfo(messageinfo.sendId);
            if (simpleuserinfo == null)
            {
                simpleuserinfo = DataModel.getInstance(context).getSimpleUserInfo(messageinfo.sendId, userInfoCallback);
            }
            if (simpleuserinfo != null)
            {
                iconUrl = simpleuserinfo.iconUrl;
                showName = simpleuserinfo.nickName;
            } else
            {
                iconUrl = null;
            }
        }
        // If no URL was found, getIconUrl asks DataModel once more and yields an empty string if
        // it still has nothing.
        if (iconUrl == null)
        {
            avatarView.setAsyncImageUrl(getIconUrl(messageinfo.sendId));
        } else
        {
            avatarView.setAsyncImageUrl(iconUrl);
        }
        TextView nameView = (TextView)view.findViewById(R.id.messagedetail_row_name);
        if (nameView != null)
        {
            // Names show only in chat types 1, -1 and 2 (8 is View.GONE, 0 is View.VISIBLE). When
            // no name was found, the sender's number is shown instead.
            if (chatType != 1 && chatType != -1 && chatType != 2)
            {
                nameView.setVisibility(8);
            } else
            {
                if (!TextUtils.isEmpty(showName))
                {
                    nameView.setText(showName);
                } else
                {
                    nameView.setText(Long.toString(messageinfo.sendId));
                }
                nameView.setVisibility(0);
            }
        }
    }

    /**
     * Looks the user up in memberInfoCache, or else scans the current ChatInfo's chatMember list.
     * Every match found is cached and the last one is returned. Returns null when the chat info,
     * the member list or a match is missing. Misses are not cached, so the scan repeats on each
     * call for that uin.
     */
    public SimpleUserInfo getSimpleUserInfo(long l1)
    {
        SimpleUserInfo simpleuserinfo = memberInfoCache.get(l1);
        if (simpleuserinfo == null)
        {
            ChatInfo chatInfo = chatView.getChatInfo();
            if (chatInfo != null)
            {
                List chatMember = chatInfo.chatMember;
                if (chatMember != null)
                {
                    for (int i1 = 0; i1 < chatMember.size(); i1++)
                    {
                        SimpleUserInfo simpleuserinfo1 = (SimpleUserInfo)chatMember.get(i1);
                        if (simpleuserinfo1.uin == l1)
                        {
                            memberInfoCache.put(l1, simpleuserinfo1);
                            simpleuserinfo = simpleuserinfo1;
                        }
                    }
                }
            }
        }
        return simpleuserinfo;
    }

    /**
     * Returns an empty string rather than null when DataModel has no info for the uin.
     */
    public String getIconUrl(long l1)
    {
        SimpleUserInfo simpleuserinfo = DataModel.getInstance(context).getSimpleUserInfo(l1, userInfoCallback);
        if (simpleuserinfo != null)
        {
            return simpleuserinfo.iconUrl;
        } else
        {
            return "";
        }
    }

    /**
     * Builds a text row from another user. The given view is reused only if its tag is a text
     * message not sent by this user; otherwise the other-side layout is inflated. That layout's
     * progress bar and error icon are hidden on every bind.
     */
    public View getOtherChatView(int i1, View view, ViewGroup viewgroup)
    {
        boolean flag = true;
        if (view == null)
        {
            LogUtil.d("ChatAdapter", "ChatAdapter getOtherChatView view == null");
        } else
        {
            Object obj = view.getTag();
            if (obj instanceof MessageInfo)
            {
                MessageInfo messageinfo = (MessageInfo)obj;
                if (messageinfo.msgType == 0)
                {
                    if (messageinfo.sendId == PluginConstant.getUin())
                    {
                        LogUtil.d("ChatAdapter", "ChatAdapter getOtherChatView objInfo.sendId == PluginConstant.getUin()");
                        flag = true;
                    } else
                    {
                        flag = false;
                        LogUtil.d("ChatAdapter", "ChatAdapter getOtherChatView yes");
                    }
                } else
                {
                    LogUtil.d("ChatAdapter", "ChatAdapter getOtherChatView not is msg type txt");
                    flag = true;
                }
            } else
            {
                LogUtil.d("ChatAdapter", "ChatAdapter getOtherChatView obj not instanceof MessageInfo");
            }
        }
        if (flag)
        {
            view = inflater.inflate(R.layout.chatplug_msg_list_say_other_item, null);
        }
        getTextView(i1, view, null, ((MessageRecorder)getItem(i1)).message);
        ProgressBar progressbar = (ProgressBar)view.findViewById(R.id.progressbar);
        ImageView imageview = (ImageView)view.findViewById(R.id.sent_error);
        progressbar.setVisibility(8);
        imageview.setVisibility(8);
        return view;
    }

    /**
     * Builds this user's text row. The view is reused only if its tag is this user's text message.
     * The send state then comes from isSent. 0 hides all three extras, and -1 shows only the
     * progress bar. -2 shows the error icon, wired to sentErrorClickListener and tagged with the
     * row position. 501 shows the error icon plus the message's reason text.
     */
    public View getMeChatView(int i1, View view, ViewGroup viewgroup)
    {
        boolean flag = true;
        if (view == null)
        {
            LogUtil.d("ChatAdapter", "ChatAdapter getMeChatView view == null");
        } else
        {
            Object obj = view.getTag();
            if (obj instanceof MessageInfo)
            {
                MessageInfo messageinfo = (MessageInfo)obj;
                if (messageinfo.msgType == 0)
                {
                    if (messageinfo.sendId == PluginConstant.getUin())
                    {
                        LogUtil.d("ChatAdapter", "ChatAdapter getMeChatView objInfo.sendId == PluginConstant.getUin()");
                        flag = false;
                    } else
                    {
                        LogUtil.d("ChatAdapter", "ChatAdapter getMeChatView yes");
                        flag = true;
                    }
                } else
                {
                    LogUtil.d("ChatAdapter", "ChatAdapter getMeChatView not is msg type txt");
                    flag = true;
                }
            } else
            {
                LogUtil.d("ChatAdapter", "ChatAdapter getMeChatView obj not instanceof MessageInfo");
            }
        }
        if (flag)
        {
            view = inflater.inflate(R.layout.chatplug_msg_list_say_me_item, null);
        }
        MessageRecorder messagerecorder = (MessageRecorder)getItem(i1);
        getTextView(i1, view, null, messagerecorder.message);
        ProgressBar progressbar = (ProgressBar)view.findViewById(R.id.progressbar);
        ImageView imageview = (ImageView)view.findViewById(R.id.sent_error);
        TextView textview = (TextView)view.findViewById(R.id.refuse_text);
        if (messagerecorder.message.isSent == 0)
        {
            progressbar.setVisibility(8);
            imageview.setVisibility(8);
            textview.setVisibility(8);
        } else if (messagerecorder.message.isSent == -1)
        {
            progressbar.setVisibility(0);
            imageview.setVisibility(8);
            textview.setVisibility(8);
        } else if (messagerecorder.message.isSent == -2)
        {
            progressbar.setVisibility(8);
            imageview.setVisibility(0);
            imageview.setOnClickListener(sentErrorClickListener);
            textview.setVisibility(8);
            imageview.setTag(R.id.chatplug_tag_position, Integer.valueOf(i1));
        } else if (messagerecorder.message.isSent == 501)
        {
            progressbar.setVisibility(8);
            imageview.setVisibility(0);
            textview.setVisibility(0);
            textview.setText(messagerecorder.message.reason);
        }
        return view;
    }

    /**
     * Dispatches by row kind and passes the recycled view along. The voice builders ignore that
     * view in favour of their per-position cache. An unknown kind yields null.
     */
    @Override
    public View getView(int i1, View view, ViewGroup viewgroup)
    {
        switch (getItemViewType(i1))
        {
        default:
            return null;

        case 0: // '\0'
            return getTimeView(i1, view, viewgroup);

        case 1: // '\001'
            return getMeChatView(i1, view, viewgroup);

        case 2: // '\002'
            return getOtherChatView(i1, view, viewgroup);

        case 3: // '\003'
            return getSysView(i1, view, viewgroup);

        case 4: // '\004'
            return getUnsupportedView(i1, view, viewgroup);

        case 5: // '\005'
            return getMeVoiceView(i1, view, viewgroup);

        case 6: // '\006'
            return getOtherVoiceView(i1, view, viewgroup);
        }
    }

    /**
     * Returns the cached row for this position, or inflates one and fills it through getVoiceRow
     * only on first creation. Sender info and the read flag are refreshed on every call. The
     * read-flag view is stored on the bubble under chatplug_tag_obj, so playOtherVoice can hide it
     * after playing.
     */
    private View getOtherVoiceView(int i1, View view, ViewGroup viewgroup)
    {
        View view1 = otherVoiceViews.get(i1);
        if (view1 == null)
        {
            view1 = inflater.inflate(R.layout.chatplug_msg_list_say_other_voice_item, null);
            otherVoiceViews.put(i1, view1);
            getVoiceRow(i1, view1, otherVoiceClickListener);
        }
        VoiceMessageInfo voicemessageinfo = (VoiceMessageInfo)((MessageRecorder)getItem(i1)).message;
        bindSenderInfo(i1, view1, voicemessageinfo);
        View readFlag = view1.findViewById(R.id.read_flag);
        if (readFlag != null)
        {
            if (voicemessageinfo.isRead)
            {
                readFlag.setVisibility(8);
            } else
            {
                readFlag.setVisibility(0);
            }
        }
        View view2 = view1.findViewById(R.id.messagedetail_row_bg);
        if (view2 != null)
        {
            view2.setTag(R.id.chatplug_tag_obj, readFlag);
        }
        return view1;
    }

    /**
     * Uses the same per-position caching as getOtherVoiceView with the own-side layout. It also
     * applies the same isSent states as getMeChatView on every call.
     */
    private View getMeVoiceView(int i1, View view, ViewGroup viewgroup)
    {
        View view1 = meVoiceViews.get(i1);
        if (view1 == null)
        {
            view1 = inflater.inflate(R.layout.chatplug_msg_list_say_me_voice_item, null);
            meVoiceViews.put(i1, view1);
            getVoiceRow(i1, view1, meVoiceClickListener);
        }
        ProgressBar progressbar = (ProgressBar)view1.findViewById(R.id.progressbar);
        ImageView imageview = (ImageView)view1.findViewById(R.id.sent_error);
        TextView textview = (TextView)view1.findViewById(R.id.refuse_text);
        MessageRecorder messagerecorder = (MessageRecorder)getItem(i1);
        bindSenderInfo(i1, view1, messagerecorder.message);
        if (messagerecorder.message.isSent == 0)
        {
            progressbar.setVisibility(8);
            imageview.setVisibility(8);
            textview.setVisibility(8);
        } else if (messagerecorder.message.isSent == -1)
        {
            progressbar.setVisibility(0);
            imageview.setVisibility(8);
            textview.setVisibility(8);
        } else if (messagerecorder.message.isSent == -2)
        {
            progressbar.setVisibility(8);
            imageview.setVisibility(0);
            imageview.setOnClickListener(sentErrorClickListener);
            textview.setVisibility(8);
            imageview.setTag(R.id.chatplug_tag_position, Integer.valueOf(i1));
        } else if (messagerecorder.message.isSent == 501)
        {
            progressbar.setVisibility(8);
            imageview.setVisibility(0);
            textview.setVisibility(0);
            textview.setText(messagerecorder.message.reason);
        }
        return view1;
    }

    /**
     * Stops playback and the animation, then restores the still frame on the last playing image.
     * Tag 0, set by playMeVoice, gets the right-side frame; tag 1, set by playOtherVoice, gets the
     * left-side one. isPlaying is cleared even if nothing was playing.
     */
    public void stopPlaying()
    {
        AudioRecordManager.getInstance().stopPlay();
        if (voiceAnimation != null)
        {
            voiceAnimation.stop();
        }
        if (playingVoiceImage != null)
        {
            Integer tag = (Integer)playingVoiceImage.getTag();
            if (tag != null && tag.intValue() == 0)
            {
                playingVoiceImage.setImageResource(R.drawable.chatplug_sound_r_3);
            } else
            if (tag != null && tag.intValue() == 1)
            {
                playingVoiceImage.setImageResource(R.drawable.chatplug_sound_l_3);
            }
        }
        isPlaying = false;
    }

    /**
     * Builds a row for message kinds with no dedicated view. A recycled view is kept only when its
     * tag is a MessageInfo with time 0 that is not text, system or voice; every other case
     * inflates the unsupported layout. The progress bar and error icon are hidden only when that
     * layout contains them.
     */
    private View getUnsupportedView(int i1, View view, ViewGroup viewgroup)
    {
        boolean flag = true;
        if (view == null)
        {
            LogUtil.d("ChatAdapter", "ChatAdapter getUnSupportView view == null");
        } else
        {
            Object obj = view.getTag();
            if (obj instanceof MessageInfo)
            {
                MessageInfo messageinfo = (MessageInfo)obj;
                if (messageinfo.time != 0L)
                {
                    flag = true;
                } else
                if (messageinfo.msgType == 0)
                {
                    flag = true;
                } else
                if (messageinfo.isSysMsg())
                {
                    flag = true;
                } else
                if (messageinfo.msgType == 1)
                {
                    flag = true;
                } else
                {
                    flag = false;
                    LogUtil.d("ChatAdapter", "ChatAdapter getUnSupportView obj isNeedLayout = false");
                }
            } else
            {
                LogUtil.d("ChatAdapter", "ChatAdapter getUnSupportView obj not instanceof MessageInfo");
            }
        }
        if (flag)
        {
            view = inflater.inflate(R.layout.chatplug_msg_list_say_unsupport_item, null);
        }
        getTextView(i1, view, null, ((MessageRecorder)getItem(i1)).message);
        ProgressBar progressbar = (ProgressBar)view.findViewById(R.id.progressbar);
        ImageView imageview = (ImageView)view.findViewById(R.id.sent_error);
        if (progressbar != null)
        {
            progressbar.setVisibility(8);
        }
        if (imageview != null)
        {
            imageview.setVisibility(8);
        }
        return view;
    }

    /**
     * Builds a system message row. The view is reused only when its tag is a system message. The
     * content's string form goes into the layout's sharegame_time text view.
     */
    private View getSysView(int i1, View view, ViewGroup viewgroup)
    {
        boolean flag = true;
        if (view == null)
        {
            LogUtil.d("ChatAdapter", "ChatAdapter getSysView view == null");
        } else
        {
            Object obj = view.getTag();
            if (obj instanceof MessageInfo)
            {
                if (((MessageInfo)obj).isSysMsg())
                {
                    flag = false;
                    LogUtil.d("ChatAdapter", "ChatAdapter getSysView isSysMsg");
                } else
                {
                    LogUtil.d("ChatAdapter", "ChatAdapter getSysView not is SysMsg");
                    flag = true;
                }
            } else
            {
                LogUtil.d("ChatAdapter", "ChatAdapter getSysView obj not instanceof MessageInfo");
            }
        }
        if (flag)
        {
            view = inflater.inflate(R.layout.chatplug_msg_list_sys_item_layout, null);
        }
        TextView textview = (TextView)view.findViewById(R.id.sharegame_time);
        MessageRecorder messagerecorder = (MessageRecorder)getItem(i1);
        textview.setText(messagerecorder.message.getMsgContent().toString());
        view.setTag(messagerecorder.message);
        return view;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    /**
     * Takes effect on the next bind of each row; rows already on screen keep their name visibility
     * until rebuilt.
     */
    public void setChatType(int i1)
    {
        chatType = i1;
    }

    /**
     * Removes the first message whose uniqueId matches, ignoring case, from messages and then from
     * the rows. If that leaves a header with no message after it, because the list ends or another
     * header follows, that header goes too. Example: rows [H, A, H, B]; removing B drops index 3,
     * index 3 is now past the end, and index 2 is a header, so it goes as well, leaving [H, A].
     * Positions shift, so the voice caches are cleared.
     */
    public void removeMessage(MessageInfo messageinfo)
    {
        int i1 = 0;
        LogUtil.d("ChatAdapter", "beforedelete:" + messages.size() + " " + recorders.size());
        for (int i2 = 0; i2 < messages.size(); i2++)
        {
            if (messages.get(i2).uniqueId.equalsIgnoreCase(messageinfo.uniqueId))
            {
                messages.remove(i2);
                break;
            }
        }
        while (i1 < recorders.size())
        {
            MessageInfo messageinfo1 = recorders.get(i1).message;
            // Header rows have no message and are passed over.
            if (messageinfo1 == null || !messageinfo1.uniqueId.equalsIgnoreCase(messageinfo.uniqueId))
            {
                i1++;
                continue;
            }
            recorders.remove(i1);
            // drop the time header when no message follows it any more
            if (i1 >= recorders.size() || recorders.get(i1).message == null)
            {
                int i2 = i1 - 1;
                if (i2 >= 0 && i2 <= recorders.size() && recorders.get(i2).message == null)
                {
                    recorders.remove(i2);
                }
            }
            break;
        }
        LogUtil.d("ChatAdapter", "afterdelete:" + messages.size() + " " + recorders.size());
        meVoiceViews.clear();
        otherVoiceViews.clear();
        notifyDataSetChanged();
    }

    public void setExtraText(String s1)
    {
        extraText = s1;
    }

    /**
     * Plays another user's voice message from a bubble tagged by getVoiceRow. The file is the
     * message's local path, or else the path UtilTool.getVocPath gives for its voice id. It plays
     * only if that file exists with exactly getSize bytes; otherwise the message goes to
     * DataModel.saveVoiceMessage and nothing plays. After a play attempt, the message is marked
     * read and stored and its read flag hidden, even if starting playback threw.
     */
    void playOtherVoice(View view)
    {
        playingPosition = (Integer)view.getTag(R.id.chatplug_tag_position);
        VoiceMessageInfo voicemessageinfo = (VoiceMessageInfo)view.getTag();
        if (voicemessageinfo != null)
        {
            File file = new File(voicemessageinfo.getLocalFilePath());
            if (!file.exists())
            {
                file = new File(UtilTool.getVocPath(voicemessageinfo.getVoiceId()));
            }
            if (file.exists() && file.length() == voicemessageinfo.getSize())
            {
                stopPlaying();
                try
                {
                    // Stream 3 is AudioManager.STREAM_MUSIC. It is muted just before play, and
                    // unmuted here again if starting playback throws.
                    audioManager.setStreamMute(3, true);
                    AudioRecordManager.getInstance().play(file.getAbsolutePath(), voiceCompletionListener);
                    playingVoiceImage = (ImageView)view.findViewById(R.id.messagedetail_row_img);
                    // Frames run still, 1, 2 at 200 ms each and loop. Image tag 1 tells
                    // stopPlaying to restore the left-side still frame.
                    voiceAnimation = new AnimationDrawable();
                    Drawable drawable = context.getResources().getDrawable(R.drawable.chatplug_sound_l_3);
                    voiceAnimation.addFrame(drawable, 200);
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.chatplug_sound_l_1);
                    voiceAnimation.addFrame(drawable1, 200);
                    Drawable drawable2 = context.getResources().getDrawable(R.drawable.chatplug_sound_l_2);
                    voiceAnimation.addFrame(drawable2, 200);
                    voiceAnimation.setOneShot(false);
                    playingVoiceImage.setImageDrawable(voiceAnimation);
                    playingVoiceImage.setTag(Integer.valueOf(1));
                    // The animation is not started in this method; VoiceAnimationRestartRunnable
                    // is posted on the main thread 500 ms later.
                    mainHandler.postDelayed(new VoiceAnimationRestartRunnable(this), 500L);
                    isPlaying = true;
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                    audioManager.setStreamMute(3, false);
                }
                voicemessageinfo.isRead = true;
                DataModel.getInstance(context).storeMessage(voicemessageinfo);
                View readFlag = (View)view.getTag(R.id.chatplug_tag_obj);
                if (readFlag != null)
                {
                    readFlag.setVisibility(8);
                }
            } else
            {
                DataModel.getInstance(context).saveVoiceMessage(voicemessageinfo);
            }
        }
    }

    /**
     * Runs the same file lookup, size check and fallback to saveVoiceMessage as playOtherVoice,
     * but with right-side frames and image tag 0. Earlier playback is stopped first only when the
     * message's isReady is set. VoiceAnimationStartRunnable is posted after 200 ms rather than
     * 500. The message is marked read and stored after any play attempt.
     */
    void playMeVoice(View view)
    {
        playingPosition = (Integer)view.getTag(R.id.chatplug_tag_position);
        VoiceMessageInfo voicemessageinfo = (VoiceMessageInfo)view.getTag();
        File file = new File(voicemessageinfo.getLocalFilePath());
        if (!file.exists())
        {
            file = new File(UtilTool.getVocPath(voicemessageinfo.getVoiceId()));
        }
        if (file.exists() && file.length() == voicemessageinfo.getSize())
        {
            if (voicemessageinfo.isReady)
            {
                stopPlaying();
            }
            try
            {
                audioManager.setStreamMute(3, true);
                AudioRecordManager.getInstance().play(file.getAbsolutePath(), voiceCompletionListener);
                playingVoiceImage = (ImageView)view.findViewById(R.id.messagedetail_row_img);
                voiceAnimation = new AnimationDrawable();
                Drawable drawable = context.getResources().getDrawable(R.drawable.chatplug_sound_r_3);
                voiceAnimation.addFrame(drawable, 200);
                Drawable drawable1 = context.getResources().getDrawable(R.drawable.chatplug_sound_r_1);
                voiceAnimation.addFrame(drawable1, 200);
                Drawable drawable2 = context.getResources().getDrawable(R.drawable.chatplug_sound_r_2);
                voiceAnimation.addFrame(drawable2, 200);
                voiceAnimation.setOneShot(false);
                playingVoiceImage.setTag(Integer.valueOf(0));
                playingVoiceImage.setImageDrawable(voiceAnimation);
                mainHandler.postDelayed(new VoiceAnimationStartRunnable(this), 200L);
                isPlaying = true;
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                audioManager.setStreamMute(3, false);
            }
            voicemessageinfo.isRead = true;
            DataModel.getInstance(context).storeMessage(voicemessageinfo);
        } else
        {
            DataModel.getInstance(context).saveVoiceMessage(voicemessageinfo);
        }
    }

    /**
     * Forces members to be looked up again from the chat info; the refresh re-binds every visible
     * row.
     */
    public void clearMemberCache()
    {
        memberInfoCache.clear();
        notifyDataSetChanged();
    }

    /**
     * Empties both lists and both voice caches together, so positions and cached views stay
     * consistent.
     */
    public void clear()
    {
        recorders.clear();
        messages.clear();
        meVoiceViews.clear();
        otherVoiceViews.clear();
        notifyDataSetChanged();
    }

    /**
     * Handles avatar clicks, taking the row position from the avatar tag set in bindSenderInfo. A
     * sender found among friends gets the platform's friend float; otherwise setGroupMuted(sendId,
     * true, ...) is called. Both paths then call chatView.onProfileOpened. A report follows,
     * initialised with 1130 for chatType 1 or 1131 for chatType 2, and it sends the position plus
     * one and the sender id.
     */
    public final class FaceClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            LogUtil.d("ChatAdapter", "faceView is onClick");
            long sendId = ((MessageRecorder)ChatAdapter.this.getItem((Integer)view.getTag())).message.sendId;
            FriendInfo friendInfo = DataModel.getInstance(ChatAdapter.this.context).findFriend(sendId);
            if (friendInfo != null)
            {
                DataModel.getPlatformFactory().showFriendFloat(friendInfo, ChatAdapter.this.context, false);
                ChatAdapter.this.chatView.onProfileOpened();
            } else
            {
                DataModel.getPlatformFactory().setGroupMuted(sendId, true, ChatAdapter.this.context);
                ChatAdapter.this.chatView.onProfileOpened();
            }
            if (ChatAdapter.this.chatType == 1)
            {
                ReportAgent.init(1130, view.getContext());
            } else if (ChatAdapter.this.chatType == 2)
            {
                ReportAgent.init(1131, view.getContext());
            }
            ReportAgent.reportAction(ChatAdapter.this.chatView.chatDialog.title, ChatAdapter.this.chatView.chatDialog.reportId,
                    ((Integer)view.getTag()).intValue() + 1, String.valueOf(sendId), "1217", new String[]{"04"});
        }
    }

}
