/*
 * Serialises a media item (an int type plus four strings for id, id type, file name and file size)
 * under Jce tags 0 to 4, all optional on read.
 */
package SymeTec.TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMultiMedia extends JceStruct {
	public int type;

	public String id;

	public String id_type;

	public String file_name;

	public String file_size;

	public TMultiMedia() {
		type = 0;
		id = "";
		// A new instance starts with the id type "id" rather than an empty string, so it writes
		// that text at tag 2 unless the field is changed.
		id_type = "id";
		file_name = "";
		file_size = "";
	}

	public TMultiMedia(int type, String id, String id_type, String file_name,
			String file_size) {
		this.type = 0;
		this.id = "";
		this.id_type = "id";
		this.file_name = "";
		this.file_size = "";
		this.type = type;
		this.id = id;
		this.id_type = id_type;
		this.file_name = file_name;
		this.file_size = file_size;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(type, 0);
		// Each string is written only when it is non-null, which covers fields that readFrom left
		// unset because their tag was absent.
		if (id != null)
			_os.write(id, 1);
		if (id_type != null)
			_os.write(id_type, 2);
		if (file_name != null)
			_os.write(file_name, 3);
		if (file_size != null)
			_os.write(file_size, 4);
	}

	public void readFrom(JceInputStream _is) {
		type = _is.read(type, 0, false);
		id = _is.readString(1, false);
		id_type = _is.readString(2, false);
		file_name = _is.readString(3, false);
		file_size = _is.readString(4, false);
	}
}
