/*
 * Binds group records to rows that show only the group name. Each bound row gets a new
 * GroupItemClickListener that holds its record and position, so a click acts on the group the row
 * currently shows; null items hide the row.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.profile.BusinessGroupInfo;

public class GroupListAdapter extends SafeAdapter
{
	Context context = null;
	public GroupListAdapter(Context ctx)
	{
		context = ctx;
	}
	
	@Override
    public View getView(int position,View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (convertView == null)
        {
            // The holder caches the name view, so recycled rows skip findViewById.
            view = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_friend_grouplist,null);
            Holder holder = new Holder();
            holder.nameView = (TextView)view.findViewById(R.id.groupname);
            view.setTag(holder);
        }
        BusinessGroupInfo info = (BusinessGroupInfo) getItem(position);
        Holder holder = (Holder) view.getTag();
        if(info != null)
        {
        	view.setVisibility(View.VISIBLE);
        	holder.nameView.setText(info.groupName);
        	view.setOnClickListener(new GroupItemClickListener(this,info,position));
        }
        else
        {
            view.setVisibility(View.GONE);
        }
        // Updated on every bind, and set to null for hidden rows.
        holder.group = info;
        return view;
    }
	
	public static class Holder
    {
		public BusinessGroupInfo group;
        public TextView nameView;
    }

}
