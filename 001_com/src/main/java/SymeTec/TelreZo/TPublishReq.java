/*
 * Request message for publishing or editing a topic or a reply, serialized through the JCE
 * JceStruct contract. writeTo emits the sixteen fields under tags 0 to 15, and readFrom reads them
 * back under the same tags, so a tag number must stay the same in both methods. Every field is
 * optional on read, and string or list fields that are null are left out on write. The list field
 * is decoded by way of a shared static prototype list.
 */
package SymeTec.TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * @brief 发表信息转到累
 *
 */

public final class TPublishReq extends JceStruct
{
	public int module_type = 0;   // 模块类型（游戏大厅，微视...)，TagId,具体看flag文件 
	public long module_id = 0;   // 游戏/微视 ID 
	public String edit_type ="";    // 转码时的类型，拼成key值，如:client_game_undefined(客户端，游戏，未分类) 
	public int visible_type = 0;   // 可见类型（公开， 好友，私密）：0公开：1好友：2私密 
	public int topic_category_id = 0;   // 话题分类索引 
	public String topic_title ="";    // 话题标题 
	public String content ="";    // 话题内容 
	/**
	 * Elements are TMultiMedia, as the prototype in readFrom declares, and a null value leaves tag
	 * 7 out of the output.
	 */
	public ArrayList multi_media = null;    // 多媒体信息 
	public long topic_id = 0;   // 话题ID，修改回复时用,0为发表话题，否则为修改 
	public int topic_type = 0;   // 话题类型 0x1：普通话题  0x2：投票话题 
	public String client_ip ="";    // 发帖客户端IP，兼容原逻辑，参数 
	public long reply_id = 0;   // 回复话题ID，普通话时：回复一级话题，需要填topic_id  投票话题：填0  回复回复：填写二级回复的replyid; 
	public long forum_id = 0;   // 版块id，非论坛话题,回复找父结点的，找不到再用topic_id找父结点 
	public String topic_id_str ="";   // 字符串形式的主题id方便转大数 
	public long to_id = 0;   // 被回复的帖子id 
	public long to_author_id = 0;   // 被回复人的uin 

	public TPublishReq()
	{
	}

/**
 * Stores every argument as given, without copying; a null string or list argument means writeTo
 * omits that tag.
 */
public TPublishReq(int module_type, long module_id, String edit_type, int visible_type, int topic_category_id, String topic_title, 	String content, ArrayList multi_media, long topic_id, int topic_type, String client_ip, long reply_id, long forum_id, String topic_id_str, 	long to_id, long to_author_id)	{
		this.module_type = module_type;
		this.module_id = module_id;
		this.edit_type = edit_type;
		this.visible_type = visible_type;
		this.topic_category_id = topic_category_id;
		this.topic_title = topic_title;
		this.content = content;
		this.multi_media = multi_media;
		this.topic_id = topic_id;
		this.topic_type = topic_type;
		this.client_ip = client_ip;
		this.reply_id = reply_id;
		this.forum_id = forum_id;
		this.topic_id_str = topic_id_str;
		this.to_id = to_id;
		this.to_author_id = to_author_id;
	}

	/**
	 * Primitive fields are always written, even at 0, while the six reference fields are written
	 * only when non-null, so a reader sees those tags as absent.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(module_type, 0);
		_os.write(module_id, 1);
		if (edit_type != null)
		{
			_os.write(edit_type, 2);
		}
		_os.write(visible_type, 3);
		_os.write(topic_category_id, 4);
		if (topic_title != null)
		{
			_os.write(topic_title, 5);
		}
		if (content != null)
		{
			_os.write(content, 6);
		}
		if (multi_media != null)
		{
			_os.write(multi_media, 7);
		}
		_os.write(topic_id, 8);
		_os.write(topic_type, 9);
		if (client_ip != null)
		{
			_os.write(client_ip, 10);
		}
		_os.write(reply_id, 11);
		_os.write(forum_id, 12);
		if (topic_id_str != null)
		{
			_os.write(topic_id_str, 13);
		}
		_os.write(to_id, 14);
		_os.write(to_author_id, 15);
	}

	/**
	 * Static, so one prototype list is shared by all instances; it is created lazily on the first
	 * readFrom call.
	 */
	static java.util.ArrayList cache_multi_media;
	/**
	 * Reads the tags in the same order writeTo writes them. Each call passes false for required,
	 * and the primitive reads pass the current field value as the default argument.
	 */
	public void readFrom(JceInputStream _is)
	{
		module_type = _is.read(module_type, 0, false);
		module_id = _is.read(module_id, 1, false);
		edit_type = _is.readString(2, false);
		visible_type = _is.read(visible_type, 3, false);
		topic_category_id = _is.read(topic_category_id, 4, false);
		topic_title = _is.readString(5, false);
		content = _is.readString(6, false);
		// prototype list telling the reader the element type
		if (cache_multi_media == null)
		{
			cache_multi_media = new java.util.ArrayList();
			TMultiMedia temp0 = new TMultiMedia();
			cache_multi_media.add (temp0);
		}
		// The stream's read returns a general object, hence the cast back to ArrayList.
		multi_media = (ArrayList)_is.read(cache_multi_media, 7, false);
		topic_id = _is.read(topic_id, 8, false);
		topic_type = _is.read(topic_type, 9, false);
		client_ip = _is.readString(10, false);
		reply_id = _is.read(reply_id, 11, false);
		forum_id = _is.read(forum_id, 12, false);
		topic_id_str = _is.readString(13, false);
		to_id = _is.read(to_id, 14, false);
		to_author_id = _is.read(to_author_id, 15, false);
	}
}
