/*
 * Database row, table version 2, holding a medal list keyed by sybId, with the list stored as
 * MedalBaseData objects. toPbInfo turns that list into protocol MedalBaseInfo objects.
 */
package com.tencent.gamejoy.ui.channel.information.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

import okio.ByteString;

import pindaomedal_proto.MedalBaseInfo;

@Table(version = 2)
public class ChannelGrailInfo {
    @Id(strategy = 1)
    public long sybId;

    @Column
    public ArrayList<MedalBaseData> list;

    public ArrayList<MedalBaseInfo> toPbInfo() {
        // A null or empty list returns null rather than an empty list, so callers must check for
        // null.
        if (list == null || list.size() == 0)
            return null;
        else {
            ArrayList<MedalBaseInfo> mList = new ArrayList<MedalBaseInfo>();
            for (int i = 0; i < list.size(); i++) {
                ByteString bs = null;
                // Only animationUrl is null-checked and passed on as a null ByteString; the other
                // strings go straight to encodeUtf8.
                if (null != list.get(i).animationUrl) {
                    bs = ByteString.encodeUtf8(list.get(i).animationUrl);
                }
                mList.add(new MedalBaseInfo(
                        Integer.valueOf(list.get(i).medalid),
                        ByteString.encodeUtf8(list.get(i).medal_name),
                        ByteString.encodeUtf8(list.get(i).pic_url),
                        ByteString.encodeUtf8(list.get(i).explaintion),
                        Integer.valueOf(list.get(i).medal_type),
                        ByteString.encodeUtf8(list.get(i).small_pic_url),
                        Integer.valueOf(list.get(i).own_flag),
                        bs
                        ));
            }
            return mList;
        }
    }
}
