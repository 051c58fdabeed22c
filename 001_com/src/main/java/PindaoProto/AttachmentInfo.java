package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One attachment of a channel post: its type, url, thumbnail url and description.
 */
public final class AttachmentInfo extends JceStruct {

	public int attachmentType = 0;

	public String url = "";

	public String thumbnailUrl = "";

	public String description = "";

	public AttachmentInfo() {
	}

	public AttachmentInfo(int attachmentType, String url, String thumbnailUrl, String description) {
		this.attachmentType = attachmentType;
		this.url = url;
		this.thumbnailUrl = thumbnailUrl;
		this.description = description;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(attachmentType, 0);
		if (url != null) {
			_os.write(url, 1);
		}
		if (thumbnailUrl != null) {
			_os.write(thumbnailUrl, 2);
		}
		if (description != null) {
			_os.write(description, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		attachmentType = _is.read(attachmentType, 0, false);
		url = _is.readString(1, false);
		thumbnailUrl = _is.readString(2, false);
		description = _is.readString(3, false);
	}
}
