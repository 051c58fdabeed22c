/*
 * Pairs an order type code with a list of TOrderInfo entries and serializes both as required JCE
 * tags 0 and 1.
 */
package TelreZo;

import java.util.ArrayList;

public final class TOrderData extends com.qq.taf.jce.JceStruct
{

	public TOrderData() {
		orderType = 0;
		orderList = null;
	}
	public TOrderData(int orderType, ArrayList orderList) {
		this.orderType = orderType;
		this.orderList = orderList;
	}
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(orderType, 0);
		_os.write(orderList, 1);
	}
	/**
	 * Holds one sample TOrderInfo so the stream decodes tag 1 as a list of that type, created
	 * lazily and shared by every instance.
	 */
	static ArrayList cache_orderList;
	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		orderType = _is.read(orderType, 0, true);
		if (cache_orderList == null) {
			cache_orderList = new ArrayList();
			TOrderInfo _tmp_orderList = new TOrderInfo();
			cache_orderList.add(_tmp_orderList);
		}
		orderList = (ArrayList) _is.read(cache_orderList, 1, true);
	}
	public int orderType;
	public ArrayList orderList;
}
