package Favorite;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below (the order MyFavoriteListRequest
 * passes them); every tag is optional on read.
 */
public final class PullFavoritesListReq extends JceStruct {

	public long uin = 0L;

	public int client_type = 0;

	public int start = 0;

	public int num = 0;

	public int item_type = 0;

	public int bis_type = 0;

	public PullFavoritesListReq() {
	}

	public PullFavoritesListReq(long uin, int client_type, int start, int num, int item_type, int bis_type) {
		this.uin = uin;
		this.client_type = client_type;
		this.start = start;
		this.num = num;
		this.item_type = item_type;
		this.bis_type = bis_type;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uin, 0);
		_os.write(client_type, 1);
		_os.write(start, 2);
		_os.write(num, 3);
		_os.write(item_type, 4);
		_os.write(bis_type, 5);
	}

	public void readFrom(JceInputStream _is) {
		uin = _is.read(uin, 0, false);
		client_type = _is.read(client_type, 1, false);
		start = _is.read(start, 2, false);
		num = _is.read(num, 3, false);
		item_type = _is.read(item_type, 4, false);
		bis_type = _is.read(bis_type, 5, false);
	}
}
