/*
 * Models location-source kinds as three fixed instances, each holding an int code and the constant
 * name that toString returns.
 */
package TelreZo;

/** 位置源 **/
public final class LBSDATATYPE implements java.io.Serializable {

	/** SDK **/
	public static final int _LBSDATATYPE_SDK = 1;
	/** 原生 **/
	public static final int _LBSDATATYPE_ORG = 2;
	/** SOSO地图SDK **/
	public static final int _LBSDATATYPE_SOSOMAP_SDK = 3;

	private static LBSDATATYPE[] values = new LBSDATATYPE[3];

	/** SDK **/
	public static final LBSDATATYPE LBSDATATYPE_SDK = new LBSDATATYPE(0,_LBSDATATYPE_SDK,"LBSDATATYPE_SDK");
	/** 原生 **/
	public static final LBSDATATYPE LBSDATATYPE_ORG = new LBSDATATYPE(1,_LBSDATATYPE_ORG,"LBSDATATYPE_ORG");
	/** SOSO地图SDK **/
	public static final LBSDATATYPE LBSDATATYPE_SOSOMAP_SDK = new LBSDATATYPE(2,_LBSDATATYPE_SOSOMAP_SDK,"LBSDATATYPE_SOSOMAP_SDK");

	public String toString() {
		return name;
	}

	// Implementation
	private LBSDATATYPE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		// seq is the slot index and value is the code, and here they differ by one: SOSOMAP_SDK
		// sits at slot 2 with value 3. A seq of 3 or more would throw during class loading.
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
