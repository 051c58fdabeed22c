/*
 * Row that shows one skill name beside its value, using an inflated layout with text views for the
 * name, a separator and the value. When the name is exactly "战力", all three texts are recolored to
 * one shared color.
 */
package com.tencent.gamemgc.ttxd.pk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

/**
 * 技能数值
 */
public class PKSkillData extends RelativeLayout
{

    private View rootView;
    private TextView skillNameText;
    private TextView skillValueText;

    public PKSkillData(Context context)
    {
        super(context);
        initView(context);
    }

    public PKSkillData(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public PKSkillData(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
        this.rootView = LayoutInflater.from(context).inflate(R.layout
                .mgc_item_pk_detailed_skill_data,
                this);
        this.skillNameText = (TextView) rootView.findViewById(R.id.tv_user_skill_name);
        this.skillValueText = (TextView) rootView.findViewById(R.id.tv_user_skill_value);
    }


    /**
     * The recoloring is applied only for "战力" and is never undone, so a reused row that later gets
     * another name keeps that color.
     */
    public void setSkillData(String skillName, String skillValue)
    {
        skillNameText.setText(skillName);
        skillValueText.setText(skillValue);

        if ("战力".equals(skillName))
        {
            skillNameText.setTextColor(0xfffe7a2a);
            skillValueText.setTextColor(0xfffe7a2a);
            // The separator is looked up here instead of being kept in a field, because only this
            // branch needs it.
            TextView splitText = (TextView) rootView.findViewById(R.id.tv_user_skill_split);
            splitText.setTextColor(0xfffe7a2a);
        }
    }
}
