/*
 * Feeds an expandable list of APK files, with one group per entry in the group-name list and that
 * group's files looked up by name in a map of lists. Child rows show a file's name, size, date and
 * an install state, plus either a delete button or, in selection mode, a checkbox. The install
 * state comes from comparing the file's version code with the installed record found by file path.
 * Icons for files not marked installed are parsed off the calling thread. loadIcon queues the row
 * holder in a shared concurrent map and wakes a worker thread started by the constructor. The
 * worker parses each queued file and posts message 5, so the handler sets the icon on its own
 * looper. Group headers show the group name followed by its child count.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.ApkFileParser;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.data.APKFileInfo;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.CycleProgressView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class APKFileAdapter extends BaseExpandableListAdapter implements AbsListView.OnScrollListener
{
    
	private static final String[] storageLabels = new String[] {"储存在手机", "储存在SD卡"};
	
    private TActivity activity;
    private Handler handler;
    private LayoutInflater inflater;
    /**
     * Maps each group name to an ArrayList of APKFileInfo. getChildrenCount and getChild look the
     * list up by the name at the group position.
     */
    Map groupChildren;
    /**
     * Keys are APKFileInfo objects. In selection mode a row's checkbox is shown ticked when its
     * file is a key here.
     */
    ConcurrentHashMap checkedItems;
	/**
	 * Maps a group position to the GroupViewHolder last bound for it, and is overwritten on each
	 * getGroupView call.
	 */
	ConcurrentHashMap  groupHolders;
    private ArrayList groupNames;
    private boolean selectionMode = false;
    /**
     * Work queue shared with the worker thread: the key is the row holder that asked for an icon
     * and the value is the file to parse. Because the holder is the key, a recycled row that asks
     * again replaces its earlier entry instead of adding a second one.
     */
    private ConcurrentHashMap pendingParseMap;
    private ParseAPKThread parseThread;

    private ColorStateList grayTextColors;
    
    public interface OnDeleteListener
    {
    }
    
    /**
     * Caches a child row's views together with the file and positions last bound to it. It is also
     * the payload of message 5, and the handler then reads the holder's current fileInfo, not the
     * file that was parsed.
     */
    public class ChildViewHolder
    {
        public ImageView icon = null;
        public TextView fileName = null;
        public TextView fileSize = null;
        public TextView fileDate = null;
        public TextView installState = null;
        public TextView versionName = null;
        public CycleProgressView deleteButton = null;
        public TextView buttonLabel = null;
        public View buttonsLayout = null;
        public CheckBox checkBox = null;
        public APKFileInfo fileInfo = null;
        
        public int groupPosition = 0;
        public int childPosition = 0;
    }
    
    /**
     * Stored on each row under R.id.tag_position and set as the tag of the row's checkbox and
     * delete button, so click listeners can recover the group and child. A recycled row updates
     * its fields in place.
     */
    public static class PositionHolder
    {
        public int groupPosition = 0;
        public int childPosition = 0;
    }
    
    public static class GroupViewHolder
    {
        public TextView title = null;
        public CheckBox checkBox = null;
    }
    
    
    View.OnClickListener deleteClickListener;

    View.OnClickListener checkClickListener;
    
    View.OnClickListener itemClickListener;
    
    public APKFileAdapter(TActivity activity, Map values, ArrayList groupNames, ArrayList pendingList, boolean selectionMode)
    {
        this.activity = activity;
        this.groupChildren = values;
        this.inflater = LayoutInflater.from(activity);
        this.groupNames = groupNames;
        this.checkedItems = new ConcurrentHashMap ();
        this.groupHolders = new ConcurrentHashMap();
        
        this.selectionMode = selectionMode;
        // Created with the no-argument constructor, so it is bound to the looper of the thread
        // that builds the adapter. Message 5 sets a parsed icon on one row and message 7 refreshes
        // the whole list.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg)
            {
                if (msg.what == 5) {
                    ChildViewHolder tag = (ChildViewHolder) msg.obj;
                    // A null holder or one with no bound file is ignored. An icon still null after
                    // parsing leaves the default image that loadIcon set.
                    if (tag == null || tag.fileInfo == null)
                        return;
                    if (tag.fileInfo.icon != null)
                        tag.icon.setImageDrawable(tag.fileInfo.icon);
                } else if (msg.what == 7) {
                    APKFileAdapter.this.notifyDataSetChanged();
                } 
            }
            
        };
        pendingParseMap = new ConcurrentHashMap();
        // The worker starts at once and blocks on its lock until loadIcon queues a file.
        parseThread = new ParseAPKThread(activity, this);
        parseThread.start();
    }
    
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Children report themselves as not selectable. Row clicks go through the OnClickListener
        // set on each child view in getChildView.
        return false;
    }
    
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
    
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        
    }

    @Override
    public int getGroupCount()
    {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // A group whose name has no list in the map reports 0 children.
        String key = (String) groupNames.get(groupPosition);
        ArrayList items = (ArrayList) this.groupChildren.get(key);
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition)
    { 
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
    	// Out-of-range positions return null instead of throwing, and getChildView and loadIcon
    	// skip binding on null.
    	if (groupNames == null || groupPosition < 0 || groupPosition >= groupNames.size()) {
    		return null;
    	}
        String key = (String) groupNames.get(groupPosition);
        ArrayList items = (ArrayList) this.groupChildren.get(key);
        if (items != null && childPosition >=0 && childPosition < items.size())
            return items.get(childPosition);
        return null;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Every child gets id 0, so ids cannot tell children apart; hasStableIds reports false to
        // match.
        return 0;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
    	// A position at or past the group count yields null instead of a view.
    	if(groupPosition>=groupNames.size()){
        	return null;
        }
        GroupViewHolder holder;
        if(convertView==null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.expandablelist_group_view, null);
            holder.title = (TextView) convertView.findViewById(R.id.TextView_content);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(holder);
        }
        else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // A recycled header is stored under its new position, and its entry under any earlier
        // position stays, so one holder can appear under several keys.
        groupHolders.put(groupPosition, holder);
        Object title = getGroup(groupPosition);
        
        if (title instanceof String) {
        	// For a group named "X" holding 3 files the title reads "X(3)". A non-string group
        	// leaves a recycled header's earlier text in place.
        	holder.title.setText((String) title + "(" + getChildrenCount(groupPosition) + ")");
        } 
        return convertView;
    }

    /**
     * 加载应用图标
     * @param holder
     */
    private void loadIcon(ChildViewHolder holder, int groupPosition, int childPosition){
    	APKFileInfo info = (APKFileInfo) getChild(groupPosition, childPosition);
        if(info != null ) {
            if(!info.installed) {
                pendingParseMap.put(holder, info);
                synchronized (parseThread.lock) {
                    parseThread.lock.notify();
                }
                RLog.verbose("thread start time", "put in pinding");
                holder.icon.setImageResource(R.drawable.game_icon_default);
            } else {
                if (info.icon != null)
                    holder.icon.setImageDrawable(info.icon);
                else 
                    holder.icon.setImageResource(R.drawable.game_icon_default);
            }
        }
    }
    
    public class ParseAPKThread extends Thread
    {
        /**
         * Monitor shared with loadIcon, which notifies it after every put.
         */
        private Object lock = new Object();
        public boolean stopped;
        private boolean cancelled;
        private boolean running;
        APKFileAdapter adapter;
        
        public ParseAPKThread(TActivity activity, APKFileAdapter adapter)
        {
            this.cancelled = false;
            this.running = false;
            this.adapter = adapter;
        }
        
        @Override
        public void run() {
            running = true;
            // The emptiness check and the wait happen under the same lock that loadIcon needs in
            // order to notify. A wake-up therefore cannot fall between the check and the wait, and
            // a queued file is not left sitting.
            while (!stopped) {
                synchronized (lock) {
                    
                    try
                    {
                        if (adapter.pendingParseMap.isEmpty())
                            lock.wait();
                        RLog.verbose("thread start time", "mLock.wait");
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Iteration over a ConcurrentHashMap key set is weakly consistent. Entries added
                // during the walk may or may not be seen, and removing keys while iterating does
                // not throw.
                Set entrys = ((AbstractMap) adapter.pendingParseMap).keySet();
                Iterator iterator = entrys.iterator();
                
                for (; iterator.hasNext();) {
                    if (!cancelled) {
                        
                        ChildViewHolder holder = (ChildViewHolder) iterator.next();
                        // The value is read again at this point, so it may be a newer file if the
                        // same holder was queued again after its key was reached.
                        APKFileInfo info = (APKFileInfo) adapter.pendingParseMap.get(holder);
                        if(info != null && !info.installed) {
                            long time = System.currentTimeMillis();
                            ApkFileParser.parse(adapter.activity, info.label, info, 0);
                            RLog.verbose("thread start time", "run parser:time:"+(System.currentTimeMillis() - time));
                            // The parsed versionName gets ".apk" appended, for example "1.2"
                            // becomes "1.2.apk". If parsing left it null, the package name is used
                            // instead, and getChildView shows this value as the file name.
                            info.versionName = info.versionName != null ? info.versionName + ".apk" : info.packageName;
                            info.md5 = info.versionName;
                            Message message = adapter.handler.obtainMessage();
                            message.what = 5;
                            message.obj = holder;
                            adapter.handler.sendMessage(message);
                        }
                        // The entry is removed whether or not a parse ran, so files already marked
                        // installed or missing a value also leave the queue.
                        adapter.pendingParseMap.remove(holder);
                    } else {
                        break;
                    }
                }
            }
            
        }
    }
    
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        View itemView = null;
        ChildViewHolder childViewHolder = null;
        PositionHolder positionHolder = null;
        // A new row builds its holder and PositionHolder and attaches the item click listener
        // once. A recycled row reuses both and only rewrites the positions.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.local_apkfile_manager_listview_item, null);
            childViewHolder = new ChildViewHolder();
            
            childViewHolder.icon = (ImageView) itemView.findViewById(R.id.icon);
            childViewHolder.fileName = (TextView) itemView.findViewById(R.id.fileName);
            childViewHolder.fileSize = (TextView) itemView.findViewById(R.id.fileSize);
            childViewHolder.fileDate = (TextView) itemView.findViewById(R.id.fileDate);
            childViewHolder.installState = (TextView) itemView.findViewById(R.id.install_state);
            childViewHolder.versionName = (TextView) itemView.findViewById(R.id.version_name);
            childViewHolder.deleteButton = (CycleProgressView) itemView.findViewById(R.id.btn_delete);
            childViewHolder.buttonLabel = (TextView) itemView.findViewById(R.id.tv_btnlabel);
            childViewHolder.checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            childViewHolder.buttonsLayout = itemView.findViewById(R.id.layout_btns);
            
            positionHolder = new PositionHolder();
            positionHolder.groupPosition = groupPosition;
            positionHolder.childPosition = childPosition;
            
            itemView.setTag(childViewHolder);
            itemView.setTag(R.id.tag_position, positionHolder);
            itemView.setOnClickListener(itemClickListener);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
            itemView = convertView;
            positionHolder = (PositionHolder) convertView.getTag(R.id.tag_position);
            positionHolder.groupPosition = groupPosition;
            positionHolder.childPosition = childPosition;
        }
        
        APKFileInfo fileInfo = (APKFileInfo) getChild(groupPosition, childPosition);
        
        if (fileInfo != null) {
        	
        	// State 6 shows the disabled install drawable with the installing label. Any other
        	// state shows an enabled delete button.
        	if(fileInfo.state==6)
            {
            	
            	 childViewHolder.deleteButton.setButtonStateDrawable(R.drawable.icon_btn_list_install_unenable);
                 childViewHolder.buttonLabel.setText(R.string.download_state_installing);
                 childViewHolder.buttonLabel.setEnabled(false);
                 childViewHolder.deleteButton.setEnabled(false);
            }
            else
            {
            	 childViewHolder.deleteButton.setButtonStateDrawable(R.drawable.icon_btn_list_uninstall);
                 childViewHolder.buttonLabel.setText(R.string.edit_comment_delete);
                 childViewHolder.buttonLabel.setEnabled(true);
                 childViewHolder.deleteButton.setEnabled(true);
            }
        	
            // fileInfo must be written before loadIcon, because the handler reads it later to show
            // the parsed icon.
            childViewHolder.groupPosition = groupPosition;
            childViewHolder.childPosition = childPosition;
            childViewHolder.fileInfo = fileInfo;
            loadIcon(childViewHolder, groupPosition, childPosition);
            // The file-name field shows versionName when it is non-empty, otherwise the package
            // name.
            if(fileInfo.versionName != null && fileInfo.versionName.length() != 0)
                childViewHolder.fileName.setText(fileInfo.versionName);
            else
                childViewHolder.fileName.setText(fileInfo.packageName);
            
            childViewHolder.fileSize.setText(Tools.BaseTool.formatFileSize(fileInfo.fileSize));
            childViewHolder.fileDate.setText(Tools.TimeTool.formatDisplayTime(fileInfo.lastModified, false, false));
            String installState = null;
            boolean highlight = false;
            // Files flagged system get the highlighted 已破损 label without consulting installed
            // packages.
            if (fileInfo.system) {
                installState = "已破损";
                highlight = true;
            } else {
	            // With no installed record, the label is 未安装. A higher installed versionCode gives
	            // the highlighted 已装新版, an equal one gives 已安装, and a lower one gives 未安装. For
	            // example, installed 12 against file 10 gives 已装新版.
	            AllApkInfo info = MainLogicCtrl.apkInstalled.getApkInfo(fileInfo.filePath);
	            if (info == null) {
	                installState = "未安装"; 
	            } else if (info.mVersionCode > fileInfo.versionCode) {
	                installState = "已装新版";
	                highlight = true;
	            } else if (info.mVersionCode == fileInfo.versionCode) {
	                installState = "已安装";
	            } else if (info.mVersionCode < fileInfo.versionCode) {
	                installState = "未安装";
	            }
	        }
            
            
            
            // Highlighted text uses the opaque blue ARGB value. Other text uses the gray selector,
            // which is parsed from XML on first need and then cached. If parsing fails, it is
            // retried on later rows and the plain gray color is used in the meantime.
            if (highlight) {
                childViewHolder.installState.setTextColor( 0xff0000ff );
            } else {
            	if(grayTextColors == null){
	                try
                    {
                        XmlResourceParser colorResourceXml = activity.getResources().getXml(R.drawable.selector_textcolor_gray);
                        if (null != colorResourceXml) {
                            grayTextColors = ColorStateList.createFromXml(activity.getResources(), colorResourceXml);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
	            }
            	if (grayTextColors != null) {
            		childViewHolder.installState.setTextColor(grayTextColors);
				} else {
					childViewHolder.installState.setTextColor(DLApp.getAppContext().getResources().getColor(R.color.textcolor_gray));
				}
            }
            childViewHolder.installState.setText(installState);
            childViewHolder.versionName.setText(fileInfo.appName == null ? "" : fileInfo.appName);
            
            
            // The checkbox carries the row's PositionHolder in both modes, so its click listener
            // can map back to the file.
            childViewHolder.checkBox.setTag(positionHolder);
            // Selection mode hides the buttons, clears the delete button's tag and listener, and
            // shows the checkbox ticked when the file is in checkedItems. Normal mode shows the
            // buttons and hides the checkbox.
            if (this.selectionMode) {
                childViewHolder.buttonsLayout.setVisibility(View.GONE);
                childViewHolder.deleteButton.setTag(null);
                childViewHolder.deleteButton.setOnClickListener(null);
                childViewHolder.checkBox.setVisibility(View.VISIBLE);
                childViewHolder.checkBox.setOnClickListener(checkClickListener);
                boolean checked = checkedItems.containsKey(fileInfo);
                childViewHolder.checkBox.setChecked(checked);
            } 
            else {
                
                childViewHolder.buttonsLayout.setVisibility(View.VISIBLE);
                childViewHolder.deleteButton.setTag(positionHolder);
                childViewHolder.deleteButton.setOnClickListener(deleteClickListener);
                childViewHolder.checkBox.setVisibility(View.GONE);
                childViewHolder.checkBox.setOnCheckedChangeListener(null);
            }
            
        }
        return itemView;
    }
    
}
