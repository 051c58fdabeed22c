/*
 * Converts comment-server list items into CommentEntry objects, one per input item, in input
 * order. The two-argument overload passes no hot-list sequence. Every entry gets the given type,
 * and a null item still yields an entry that holds only that type. Several fields are null-checked
 * and default to null or 0 when absent, while the rest are read directly.
 */
package com.tencent.gamemgc.topic;

import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.mgcproto.commentsvr.ListItem;

import java.util.ArrayList;
import java.util.List;

public class TopicUtil {
	public static List<CommentEntry> toCommentEntries(List<ListItem> listItemList, int type) {
		return toCommentEntries(listItemList, type, null);
	}

	public static List<CommentEntry> toCommentEntries(List<ListItem> listItemList, int type,
			Integer commentListSequenceOfHotReplyList) {
		// A null input list returns this empty list rather than null.
		List<CommentEntry> temp = new ArrayList<CommentEntry>();
		if (listItemList != null) {
			for (int j = 0; j < listItemList.size(); j++) {
				CommentEntry commentEntry = new CommentEntry();
				commentEntry.setType(type);
				ListItem listItem = listItemList.get(j);
				if (listItem != null) {
					commentEntry.setId(listItem.comment_id);
					commentEntry.setContent(listItem.content.utf8());
					commentEntry.setUuid(listItem.comment_uuid);
					commentEntry.setTimestamp(listItem.timestamp.intValue());
					commentEntry.setFavour(listItem.favour.intValue());
					commentEntry.setFloor(listItem.floor.intValue());
					commentEntry.setFavourNum(listItem.favour_num.intValue());
					commentEntry.setEndSec(listItem.end_sec.intValue());
					commentEntry.setEndUsec(listItem.end_usec.intValue());
					commentEntry.setReplyNum(listItem.reply_num.intValue());
					commentEntry.setAreaName(listItem.game_areaid_name == null ? null
							: listItem.game_areaid_name.utf8());
					commentEntry.setGameLevel(listItem.game_level == null ? null : listItem.game_level.utf8());
					commentEntry.setGameNickname(listItem.game_nickname == null ? null
							: listItem.game_nickname.utf8());
					commentEntry.setReplyLeftNum(listItem.reply_left_num == null ? 0
							: listItem.reply_left_num.intValue());
					// shareNum is assigned directly rather than through a setter and defaults to 0
					// when absent.
					commentEntry.shareNum = listItem.share_num == null ? 0 : listItem.share_num.intValue();
					commentEntry.setPicParams(listItem.pic_struct);
					if (listItem.pk_type != null)
						commentEntry.setTopicType(listItem.pk_type);
					// the last entry of the hot list carries the sequence
					if (type == 1 && j == listItemList.size() - 1
							&& commentListSequenceOfHotReplyList != null) {
						// Only type 1 with a given sequence sets it, and only on the item at index
						// size-1; for a list of 5 that is j == 4, and if that item is null no
						// sequence is set.
						commentEntry.setSequence(commentListSequenceOfHotReplyList.intValue());
					}
					if (listItem.reply_list != null) {
						commentEntry.setReplyItems(listItem.reply_list);
					}
					if (listItem.pic_info != null) {
						// Each pic_info element becomes a picinfo that carries its pic_id as
						// picUrl plus its width and height, in the same order.
						List<CommentEntry.picinfo> array = new ArrayList<CommentEntry.picinfo>();
						for (int i = 0; i < listItem.pic_info.size(); i++) {
							CommentEntry.picinfo p = new CommentEntry.picinfo();
							p.picUrl = listItem.pic_info.get(i).pic_id;
							p.width = listItem.pic_info.get(i).pic_width;
							p.height = listItem.pic_info.get(i).pic_height;
							array.add(p);
						}
						commentEntry.setPics(array);
					}
				}
				temp.add(commentEntry);
			}
		}
		return temp;
	}
}
