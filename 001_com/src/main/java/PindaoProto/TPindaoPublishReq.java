package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 20, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoPublishReq extends JceStruct {

	static ArrayList<AttachmentInfo> cache_vtAttachment;
	static TQueryGameDataNeedInfo cache_queryGameDataNeedInfo;
	static TelreZo.TVerifyCodeInfo cache_verify_info;

	public int publishType = 0;

	public long pindao_id = 0L;

	public long topic_id = 0L;

	public long comment_id = 0L;

	public String title = "";

	public String content = "";

	public String client_ip = "";

	public int terminal_type = 0;

	public String wxqqid = "";

	public ArrayList<AttachmentInfo> vtAttachment = null;

	public long replyToUid = 0L;

	public String deviceId = "";

	public String publishSource = "";

	public long recommend_pindao_id = 0L;

	public long recommend_game_id = 0L;

	public int partition_id = 0;

	public String partition_name = "";

	public String partition_rename = "";

	public TQueryGameDataNeedInfo queryGameDataNeedInfo = null;

	public long sequence_id = 0L;

	public TelreZo.TVerifyCodeInfo verify_info = null;

	public TPindaoPublishReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(publishType, 0);
		_os.write(pindao_id, 1);
		_os.write(topic_id, 2);
		_os.write(comment_id, 3);
		if (title != null) {
			_os.write(title, 4);
		}
		if (content != null) {
			_os.write(content, 5);
		}
		if (client_ip != null) {
			_os.write(client_ip, 6);
		}
		_os.write(terminal_type, 7);
		if (wxqqid != null) {
			_os.write(wxqqid, 8);
		}
		if (vtAttachment != null) {
			_os.write(vtAttachment, 9);
		}
		_os.write(replyToUid, 10);
		if (deviceId != null) {
			_os.write(deviceId, 11);
		}
		if (publishSource != null) {
			_os.write(publishSource, 12);
		}
		_os.write(recommend_pindao_id, 13);
		_os.write(recommend_game_id, 14);
		_os.write(partition_id, 15);
		if (partition_name != null) {
			_os.write(partition_name, 16);
		}
		if (partition_rename != null) {
			_os.write(partition_rename, 17);
		}
		if (queryGameDataNeedInfo != null) {
			_os.write(queryGameDataNeedInfo, 18);
		}
		_os.write(sequence_id, 19);
		if (verify_info != null) {
			_os.write(verify_info, 20);
		}
	}

	public void readFrom(JceInputStream _is) {
		publishType = _is.read(publishType, 0, false);
		pindao_id = _is.read(pindao_id, 1, false);
		topic_id = _is.read(topic_id, 2, false);
		comment_id = _is.read(comment_id, 3, false);
		title = _is.readString(4, false);
		content = _is.readString(5, false);
		client_ip = _is.readString(6, false);
		terminal_type = _is.read(terminal_type, 7, false);
		wxqqid = _is.readString(8, false);
		if (cache_vtAttachment == null) {
			cache_vtAttachment = new ArrayList<AttachmentInfo>();
			cache_vtAttachment.add(new AttachmentInfo());
		}
		vtAttachment = (ArrayList<AttachmentInfo>) _is.read(cache_vtAttachment, 9, false);
		replyToUid = _is.read(replyToUid, 10, false);
		deviceId = _is.readString(11, false);
		publishSource = _is.readString(12, false);
		recommend_pindao_id = _is.read(recommend_pindao_id, 13, false);
		recommend_game_id = _is.read(recommend_game_id, 14, false);
		partition_id = _is.read(partition_id, 15, false);
		partition_name = _is.readString(16, false);
		partition_rename = _is.readString(17, false);
		if (cache_queryGameDataNeedInfo == null) {
			cache_queryGameDataNeedInfo = new TQueryGameDataNeedInfo();
		}
		queryGameDataNeedInfo = (TQueryGameDataNeedInfo) _is.read(cache_queryGameDataNeedInfo, 18, false);
		sequence_id = _is.read(sequence_id, 19, false);
		if (cache_verify_info == null) {
			cache_verify_info = new TelreZo.TVerifyCodeInfo();
		}
		verify_info = (TelreZo.TVerifyCodeInfo) _is.read(cache_verify_info, 20, false);
	}
}
