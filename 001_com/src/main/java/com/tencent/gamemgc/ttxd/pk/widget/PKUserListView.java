/*
 * Lays out a PK matchup of up to three users on the left and three on the right around a central
 * PK text. Six user icons, six job icons and their six wrapper layouts are looked up once and held
 * in parallel arrays. Slots 0 to 2 belong to the left side and slots 3 to 5 to the right.
 * setPageType must be called before setUsers, because setUsers reads the page type to decide
 * whether job icons are shown. Each user is a String array whose element 0 feeds the user icon and
 * element 1 the job icon.
 */
package com.tencent.gamemgc.ttxd.pk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.PKUserIcon;
import com.tencent.gamemgc.common.util.DeviceUtils;

import java.util.List;

/**
 * PK用户列表
 */
public class PKUserListView extends LinearLayout
{

    /**
     * listPage shows each user's job icon; detailPage hides it.
     */
    public enum PageType
    {
        listPage, detailPage;
    }

    private View rootView;

    //用户图标控件
    private PKUserIcon[] userIcons;
    //用户PK职业图标
    private PKJobIcon[] jobIcons;
    private RelativeLayout[] userIconLayouts;
    private TextView pkText;

    private List<String[]> leftUsers;
    private List<String[]> rightUsers;

    /**
     * Defaults to listPage, so job icons appear unless setPageType says otherwise.
     */
    private PageType pageType = PageType.listPage;

    public PKUserListView(Context context)
    {
        super(context);
        initView(context);
    }

    public PKUserListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        rootView = LayoutInflater.from(context).inflate(R.layout.mgc_item_pk_user_list, this);
        // The array lengths of 6 and the loops in setUsers both assume exactly six slots in the
        // layout.
        userIcons = new PKUserIcon[6];
        userIcons[0] = (PKUserIcon) rootView.findViewById(R.id.iv_pk_user_icon1);
        userIcons[1] = (PKUserIcon) rootView.findViewById(R.id.iv_pk_user_icon2);
        userIcons[2] = (PKUserIcon) rootView.findViewById(R.id.iv_pk_user_icon3);
        userIcons[3] = (PKUserIcon) rootView.findViewById(R.id.iv_pk_user_icon4);
        userIcons[4] = (PKUserIcon) rootView.findViewById(R.id.iv_pk_user_icon5);
        userIcons[5] = (PKUserIcon) rootView.findViewById(R.id.iv_pk_user_icon6);
        jobIcons = new PKJobIcon[6];
        jobIcons[0] = (PKJobIcon) rootView.findViewById(R.id.iv_pk_user_job_icon1);
        jobIcons[1] = (PKJobIcon) rootView.findViewById(R.id.iv_pk_user_job_icon2);
        jobIcons[2] = (PKJobIcon) rootView.findViewById(R.id.iv_pk_user_job_icon3);
        jobIcons[3] = (PKJobIcon) rootView.findViewById(R.id.iv_pk_user_job_icon4);
        jobIcons[4] = (PKJobIcon) rootView.findViewById(R.id.iv_pk_user_job_icon5);
        jobIcons[5] = (PKJobIcon) rootView.findViewById(R.id.iv_pk_user_job_icon6);
        userIconLayouts = new RelativeLayout[6];
        userIconLayouts[0] = (RelativeLayout) rootView.findViewById(R.id.rl_pk_user_icon1);
        userIconLayouts[1] = (RelativeLayout) rootView.findViewById(R.id.rl_pk_user_icon2);
        userIconLayouts[2] = (RelativeLayout) rootView.findViewById(R.id.rl_pk_user_icon3);
        userIconLayouts[3] = (RelativeLayout) rootView.findViewById(R.id.rl_pk_user_icon4);
        userIconLayouts[4] = (RelativeLayout) rootView.findViewById(R.id.rl_pk_user_icon5);
        userIconLayouts[5] = (RelativeLayout) rootView.findViewById(R.id.rl_pk_user_icon6);
        pkText = (TextView) rootView.findViewById(R.id.tv_pk_text);
    }

    public void setPageType(PageType pageType)
    {
        this.pageType = pageType;
    }

    /**
     * A null list on either side hides the whole view. Otherwise each side fills at most three
     * slots and any further entries are ignored. The lists are kept by reference.
     */
    public void setUsers(List<String[]> leftUsers, List<String[]> rightUsers)
    {
        this.leftUsers = leftUsers;
        this.rightUsers = rightUsers;

        if (this.leftUsers == null || this.rightUsers == null)
        {
            setVisibility(View.GONE);
        }
        else
        {
            for (int i = 0; i < 3; i++)
            {
                // Same as i < size(). With two left users, i = 0 and 1 fill slots, and i = 2 hides
                // the third wrapper layout.
                if (this.leftUsers.size() - 1 >= i)
                {
                    userIcons[i].setUserInfo(this.leftUsers.get(i)[0]);

                    if (pageType == PageType.listPage)
                    {
                        jobIcons[i].setUserInfo(this.leftUsers.get(i)[1]);
                        // Visibility is set again after setUserInfo, so in list mode the job icon
                        // ends up visible whatever setUserInfo did.
                        jobIcons[i].setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        jobIcons[i].setVisibility(View.GONE);
                    }

                    userIconLayouts[i].setVisibility(View.VISIBLE);
                }
                else
                {
                    userIconLayouts[i].setVisibility(View.GONE);
                }

            }

            for (int i = 0; i < 3; i++)
            {
                if (this.rightUsers.size() - 1 >= i)
                {
                    // Right-side users map to slot i + 3, so the second right user lands in slot
                    // 4.
                    userIcons[i + 3].setUserInfo(this.rightUsers.get(i)[0]);

                    if (pageType == PageType.listPage)
                    {
                        jobIcons[i + 3].setUserInfo(this.rightUsers.get(i)[1]);
                        jobIcons[i + 3].setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        jobIcons[i + 3].setVisibility(View.GONE);
                    }

                    userIconLayouts[i + 3].setVisibility(View.VISIBLE);
                }
                else
                {
                    userIconLayouts[i + 3].setVisibility(View.GONE);
                }
            }

            // The PK text padding depends only on the left side: 20dp for zero or one left user,
            // and 10dp for two or more.
            int padding = DeviceUtils.dipToPx(getContext(), 20.0F);

            if (this.leftUsers.size() > 1)
            {
                padding = DeviceUtils.dipToPx(getContext(), 10.0F);
            }

            pkText.setPadding(padding, 0, padding, 0);

            setVisibility(View.VISIBLE);
        }
    }
}
