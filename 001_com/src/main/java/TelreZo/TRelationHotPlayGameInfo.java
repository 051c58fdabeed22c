/*
 * Describes a game that related users are playing, as a JCE struct with four fields: a nested game
 * summary, a description string, a list of ids and a list of avatar URLs. writeTo and readFrom use
 * tags 0 to 3 in the same order, and readFrom requires all four tags. Static prototypes give the
 * decoder the nested struct type and the list element types. They are created on the first read
 * and shared by all instances. display and displaySimple print the same four fields, one with
 * labels and one in compact form.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TRelationHotPlayGameInfo extends JceStruct implements Cloneable {

	public String className() {
		return "TelreZo.TRelationHotPlayGameInfo";
	}

	public String fullClassName() {
		return "TelreZo.TRelationHotPlayGameInfo";
	}

	/**
	 * Prototype used only by readFrom to decode tag 0 as a TSimpleListGameInfo. It is shared by
	 * all instances.
	 */
	static TSimpleListGameInfo cache_simpleGameInfo;

	public TSimpleListGameInfo getSimpleGameInfo() {
		return simpleGameInfo;
	}

	public void setSimpleGameInfo(TSimpleListGameInfo simpleGameInfo) {
		this.simpleGameInfo = simpleGameInfo;
	}

	public TSimpleListGameInfo simpleGameInfo = null;

	public String getRelationPlayDesc() {
		return relationPlayDesc;
	}

	public void setRelationPlayDesc(String relationPlayDesc) {
		this.relationPlayDesc = relationPlayDesc;
	}

	/** 
     * 我 + 谁在玩 
     */
	public String relationPlayDesc = "";

	public ArrayList getRelationUidList() {
		return relationUidList;
	}

	public void setRelationUidList(ArrayList relationUidList) {
		this.relationUidList = relationUidList;
	}

	/**
	 * Holding a single 0L makes the decoder treat tag 2 as a list of Long values.
	 */
	static ArrayList cache_relationUidList;

	/** 
     * 谁在玩 
     */
	public ArrayList relationUidList = null;

	public ArrayList getRelationHeadURLList() {
		return relationHeadURLList;
	}

	public void setRelationHeadURLList(ArrayList relationHeadURLList) {
		this.relationHeadURLList = relationHeadURLList;
	}

	/**
	 * A single empty-string element makes tag 3 decode as a list of String values.
	 */
	static ArrayList cache_relationHeadURLList;

	/** 
     * 谁在玩头像集合 
     */
	public ArrayList relationHeadURLList = null;

	public TRelationHotPlayGameInfo() {
	}

	public TRelationHotPlayGameInfo(TSimpleListGameInfo simpleGameInfo, String relationPlayDesc,
			ArrayList relationUidList, ArrayList relationHeadURLList) {
		this.simpleGameInfo = simpleGameInfo;
		this.relationPlayDesc = relationPlayDesc;
		this.relationUidList = relationUidList;
		this.relationHeadURLList = relationHeadURLList;
	}

	/**
	 * Returns false for null. Otherwise it compares the four fields pairwise with JceUtil.equals,
	 * which also treats two null fields as equal.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		TRelationHotPlayGameInfo tmp = (TRelationHotPlayGameInfo) o;
		return (JceUtil.equals(this.simpleGameInfo, tmp.simpleGameInfo) && JceUtil.equals(this.relationPlayDesc,
				tmp.relationPlayDesc) && JceUtil.equals(this.relationUidList, tmp.relationUidList) && JceUtil.equals(
				this.relationHeadURLList, tmp.relationHeadURLList));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone makes a shallow copy, so the nested struct and both lists are shared with the
	 * original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	/**
	 * These tags and their order must stay in step with readFrom, because readFrom requires every
	 * one of tags 0 to 3.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.simpleGameInfo, 0);
		_os.write(this.relationPlayDesc, 1);
		_os.write(this.relationUidList, 2);
		_os.write(this.relationHeadURLList, 3);
	}

	public void readFrom(JceInputStream _is) {
		// Each prototype is created once, on the first call, and reused by all later reads from
		// any instance.
		if (cache_simpleGameInfo == null) {
			cache_simpleGameInfo = new TSimpleListGameInfo();
		}
		this.simpleGameInfo = (TSimpleListGameInfo) _is.read(cache_simpleGameInfo, 0, true);
		this.relationPlayDesc = _is.readString(1, true);
		if (cache_relationUidList == null) {
			cache_relationUidList = new ArrayList();
			cache_relationUidList.add(0L);
		}
		this.relationUidList = (ArrayList) _is.read(cache_relationUidList, 2, true);
		if (cache_relationHeadURLList == null) {
			cache_relationHeadURLList = new ArrayList();
			cache_relationHeadURLList.add("");
		}
		this.relationHeadURLList = ((ArrayList) _is
				.read(cache_relationHeadURLList, 3, true));
	}

	/**
	 * Prints each field under its name at the given indent level, with the nested struct shown
	 * through its own display output.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.simpleGameInfo, "simpleGameInfo");
		_ds.display(this.relationPlayDesc, "relationPlayDesc");
		_ds.display(this.relationUidList, "relationUidList");
		_ds.display(this.relationHeadURLList, "relationHeadURLList");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.simpleGameInfo, true);
		_ds.displaySimple(this.relationPlayDesc, true);
		_ds.displaySimple(this.relationUidList, true);
		// The last field passes false while the others pass true, which marks it as the end of the
		// compact line.
		_ds.displaySimple(this.relationHeadURLList, false);
	}

}
