/*
 * Supplies rows and section headers for the member list from a ChannelMemberData and a copy of its
 * section list, and handles taps on rows. Each row keeps a ChannelMemberViewHolder as its view
 * tag, and taps on the avatar or the operation button climb two parents to read it back. The
 * operation button fills the shared actionSheet with items that depend on whether the viewer is
 * owner or admin and on the tapped member's role. A chosen item sends a set-manager or
 * disable-publish request that answers through callback. updateData may be called from any thread;
 * off the main thread the section swap is posted to the UI thread.
 */
package com.tencent.gamejoy.ui.channel.members;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.phl.SectionedBaseAdapter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.ChannelActionSheetV2;
import com.tencent.gamejoy.ui.channel.ChannelActionSheetV2.ItemSheet;
import com.tencent.gamejoy.ui.channel.ChannelUserLevelDrawable;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeManager;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberData;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberInfo;
import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberSection;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

public class ChannelMembersAdapter extends SectionedBaseAdapter implements View.OnClickListener, ChannelActionSheetV2.OnSheetItemClickListener
{

    private class ChannelMemberViewHolder
    {
        /**
         * Rebound on every getItemView, so a recycled row refers to the member last drawn into it;
         * position counts within the section, not the whole list.
         */
        public ChannelMemberInfo member;
        public int position;

        public AvatarImageView avatarView;
        public TextView nameView;
        public ImageView levelView;
        public ImageView ownerView;
        public View gagIconView;
        public View operationLine;
    }

    /**
     * Source of the channel-wide isOwner, isAdmin and channelId; it must be set through updateData
     * before rows are drawn or a sheet item is picked.
     */
    ChannelMemberData data;
    /**
     * Shallow copy of data.sectionList made in updateData; while it is null, every count is 0.
     */
    List<ChannelMemberSection> sections;
    private Context context;
    /**
     * One sheet is shared by all rows, and addActionItems replaces its items before each show.
     */
    private ChannelActionSheetV2 actionSheet = null;

    private BaseModuleManager.ManagerCallback callback = new ActionResultCallback(this);

    public ChannelMembersAdapter(Activity context)
    {
        this.context = context;
        actionSheet = new ChannelActionSheetV2(context);
        actionSheet.setItemClickListener(this);
    }

    /**
     * An owner looking at anyone but the owner gets an admin toggle, a gag toggle and cancel. An
     * admin looking at a plain member gets only the gag toggle and cancel. Granting admin and
     * gagging ask for confirmation naming the member, while revoking and un-gagging do not. Every
     * other pairing sets an empty list, and these are exactly the cases in which getItemView hides
     * the button.
     */
    private void addActionItems(ChannelMemberViewHolder h)
    {
        if (h != null)
        {
            List<ItemSheet> sheets = new ArrayList<ChannelActionSheetV2.ItemSheet>();
            ItemSheet sheet = null;

            if (this.data.isOwner && !h.member.owner)
            {
                // 设置、撤销管理员，只有群主有权限
                if (h.member.isAdmin)
                {
                    // Tags 1 to 4 are read back in onClick(int, Object); the holder rides along as
                    // the extra so the click knows which member was tapped.
                    sheets.add(ChannelActionSheetV2.createItem(2, "撤销管理员", h));
                }
                else
                {
                    String confirmDesc = String.format("%s 将获得管理频道成员和频道内容的权限", h.member.userInfo.nickName);
                    sheets.add(ChannelActionSheetV2.createItemWithConfirm(1, "设置为管理员", h, true,
                        confirmDesc));
                }
                if (h.member.gag)
                {
                    sheets.add(ChannelActionSheetV2.createItem(4, "取消禁言", h));
                }
                else
                {
                    String confirmDesc = String.format("禁言后 %s 将无法在频道内发表动态和评论", h.member.userInfo.nickName);
                    sheets.add(ChannelActionSheetV2
                            .createItemWithConfirm(3, "禁言", h, true, confirmDesc));
                }

                sheet = ChannelActionSheetV2.createItem(5, "取消", h);
                sheet.isCancelButton = true;
                sheets.add(sheet);
            }
            else if (this.data.isAdmin && !h.member.owner && !h.member.isAdmin)
            {
                if (h.member.gag)
                {
                    sheets.add(ChannelActionSheetV2.createItem(4, "取消禁言", h));
                }
                else
                {
                    String confirmDesc = String.format("禁言后 %s 将无法在频道内发表动态和评论", h.member.userInfo.nickName);
                    sheets.add(ChannelActionSheetV2
                            .createItemWithConfirm(3, "禁言", h, true, confirmDesc));
                }
                sheet = ChannelActionSheetV2.createItem(5, "取消", h);
                sheet.isCancelButton = true;
                sheets.add(sheet);
            }
            this.actionSheet.setItems(sheets);
        }
    }

    void showAlert(String title)
    {
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.message = title;
        config.okButtonResIds[0] = R.string.str_ok;
        AlertDialogCustom alert = new AlertDialogCustom(context, R.style.dialog, config);
        alert.showSingleButton(new ConfirmDialogListener(this, alert));
        alert.show();
    }

    void showToast(String tip)
    {
        if (context != null)
        {
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getSectionCount()
    {
        // Counts only sections that have at least one member, so sections with 3, 0 and 2 members
        // give 2.
        int size = 0;
        if (this.sections != null)
        {
            for (ChannelMemberSection section : sections)
            {
                if (section != null && section.members != null
                        && section.members.size() > 0)
                {
                    size++;
                }
            }
        }

        return size;
    }

    @Override
    public int getCountForSection(int section)
    {
        int groupSize = 0;
        if (this.sections != null)
        {
            // The index goes straight into sections, and a null section or null member list counts
            // as 0.
            ChannelMemberSection group = sections.get(section);
            if (group != null && group.members != null)
            {
                groupSize = group.members.size();
            }
        }
        return groupSize;
    }

    @Override
    public Object getItem(int section, int position)
    {
        return getMember(section, position);
    }

    @Override
    public long getItemId(int section, int position)
    {
        return position + getCountForSection(section);
    }

    @Override
    public View getItemView(int section, int position, View convertView,
            ViewGroup parent)
    {
        ChannelMemberViewHolder holder = null;
        // A row is inflated and its child views cached in a new holder only when there is no view
        // to reuse.
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_channel_member, parent, false);
            holder = new ChannelMemberViewHolder();
            holder.avatarView = (AvatarImageView) convertView.findViewById(R.id.channel_member_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.levelView = (ImageView) convertView.findViewById(R.id.level);
            holder.ownerView = (ImageView) convertView.findViewById(R.id.owner);
            holder.gagIconView = convertView.findViewById(R.id.gag_icon);
            holder.operationLine = convertView.findViewById(R.id.opartorline);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ChannelMemberViewHolder) convertView.getTag();
        }

        ChannelMemberInfo member = getMember(section, position);

        if (member != null)
        {
            holder.member = member;
            holder.position = position;
            holder.avatarView.setAsyncImageUrl(member.userInfo.face);
            holder.nameView.setText(member.userInfo.nickName);
            holder.levelView.setImageDrawable(ChannelUserLevelDrawable.getLevelDrawable(context, member.level));
            // Owner takes precedence over admin for the badge; plain members have it hidden with
            // GONE.
            if (member.owner)
            {
                holder.ownerView.setVisibility(View.VISIBLE);
                holder.ownerView.setImageResource(R.drawable.channel_creator_tag);
            }
            else if (member.isAdmin)
            {
                holder.ownerView.setVisibility(View.VISIBLE);
                holder.ownerView.setImageResource(R.drawable.channel_admin_icon);
            }
            else
            {
                holder.ownerView.setVisibility(View.GONE);
            }

            if (member.gag)
            {
                holder.gagIconView.setVisibility(View.VISIBLE);
            }
            else
            {
                // INVISIBLE keeps the icon's space, so the row layout is the same whether or not
                // the member is gagged.
                holder.gagIconView.setVisibility(View.INVISIBLE);
            }
            // Same rule as addActionItems, so the button appears only when the sheet would have
            // actions. Its listener is cleared otherwise so a recycled row cannot open the sheet.
            if ((this.data.isOwner && !member.owner) || (this.data.isAdmin && !member.owner && !member.isAdmin))
            {
                holder.operationLine.setVisibility(View.VISIBLE);
                holder.operationLine.setOnClickListener(this);
            }
            else
            {
                holder.operationLine.setVisibility(View.GONE);
                holder.operationLine.setOnClickListener(null);
            }

            holder.avatarView.setOnClickListener(this);
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView,
            ViewGroup parent)
    {

        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(ComponentContext.getContext());
            convertView = inflater.inflate(R.layout.item_channel_member_manager_section_view, null);
        }

        TextView sectionName = (TextView) convertView.findViewById(R.id.section_name);
        // The title is the groupTag of the member that first created this section in assignOrder.
        sectionName.setText(sections.get(section).title);
        return convertView;
    }

    public void updateData(ChannelMemberData data)
    {
        // A null argument is ignored and the previous data stays in place.
        if (data != null)
        {
            this.data = data;
            ArrayList<ChannelMemberSection> newList = null;
            if (data.sectionList != null)
            {
                // Because the list is copied, sections later added to or removed from
                // data.sectionList, by a merge or a sort change, reach the adapter only through
                // the next updateData. The member lists inside the sections are still shared.
                newList = new ArrayList<ChannelMemberSection>(data.sectionList);
            }
            // Off the main thread, the section swap and the notify are posted to the UI thread,
            // while data itself is assigned at once.
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                this.sections = newList;
                notifyDataChanged();
            }
            else
            {
                ThreadPool.runOnUiThread(new SetAdapterDataTask(this, newList));
            }
        }
    }

    final void notifyDataChanged()
    {
        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {
        // Both the operation button and the avatar sit two levels below the row view whose tag
        // holds the holder set in getItemView.
        int id = v.getId();
        ChannelMemberViewHolder holder = null;
        switch (id)
        {
            case R.id.opartorline:
                holder = (ChannelMemberViewHolder) ((View) v.getParent().getParent()).getTag();
                DLog.debug("jdoe", "h#position:" + holder.position + ",h#userId:" + holder.member.userId);
                if (holder != null)
                {
                    addActionItems(holder);
                    actionSheet.show();
                }
                break;
            case R.id.channel_member_avatar:
                holder = (ChannelMemberViewHolder) ((View) v.getParent().getParent()).getTag();
                if (holder != null)
                {
                    // The report uses position + 1, so the first member of a section is reported
                    // as 1.
                    PersonCenterActivity.start(context, holder.member.userId);
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, holder.position + 1, "",
                        "200", "1");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(int sheetTag, Object extra)
    {
        ChannelMemberViewHolder vh = null;
        switch (sheetTag)
        {
            // Gag and un-gag make the same call with the member object, and no separate direction
            // flag is passed here.
            case 3:
            case 4:
                vh = (ChannelMemberViewHolder) extra;
                ChannelHomeManager.getInstance().disablePublishForMember(data.channelId, vh.member, callback);
                break;
            case 1:
                vh = (ChannelMemberViewHolder) extra;
                // Tag 1, the grant-admin item, sends managerType 1, and tag 2, the revoke item,
                // sends 0.
                ChannelMembersManager.getInstance().setMemberManager(data.channelId, vh.member.userId, 1, callback);
                break;
            case 2:
                vh = (ChannelMemberViewHolder) extra;
                ChannelMembersManager.getInstance().setMemberManager(data.channelId, vh.member.userId, 0, callback);
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when there are no sections or the section has no member list; indexes outside a
     * list throw from List.get.
     */
    public ChannelMemberInfo getMember(int groupIndex, int childIndex)
    {
        ChannelMemberInfo member = null;
        if (this.sections != null)
        {
            ChannelMemberSection sectionGroup = sections.get(groupIndex);
            if (sectionGroup != null && sectionGroup.members != null)
            {
                member = sectionGroup.members.get(childIndex);
            }
        }
        return member;
    }

}
