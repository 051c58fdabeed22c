/*
 * Represents the two coordinate systems as fixed instances. Class loading creates WGS84 and then
 * GCJ02, and registers each in the values table.
 */
package TelreZo;

public final class LCSYSTEMTYPE implements java.io.Serializable {

	/** WGS84 **/
	public static final int _LCS_WGS84 = 0;
	/** 国测局坐标 **/
	public static final int _LCS_GCJ02 = 1;

	private static LCSYSTEMTYPE[] values = new LCSYSTEMTYPE[2];

	/** WGS84 **/
	public static final LCSYSTEMTYPE LCS_WGS84 = new LCSYSTEMTYPE(0,_LCS_WGS84,"LCS_WGS84");
	/** 国测局坐标 **/
	public static final LCSYSTEMTYPE LCS_GCJ02 = new LCSYSTEMTYPE(1,_LCS_GCJ02,"LCS_GCJ02");

	public String toString() {
		return name;
	}

	// Implementation
	private LCSYSTEMTYPE(int seq,int value,String name) {
		this.name  = name;
		this.value = value;
		// Here seq and value coincide, so LCS_GCJ02 fills slot 1 and carries code 1.
		values[seq] = this;
	}

	private String name = new String();
	private int    value;
}
