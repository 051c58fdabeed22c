/*
 * Jce struct of thirteen fields tagged 0 to 12 in declaration order. writeTo writes every field
 * with no null checks. readFrom requires tags 0 to 9 and treats 10 to 12 as optional, so a payload
 * that ends at tag 9 still decodes. readFrom visits the tags in ascending order, the same order
 * that writeTo emits them.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGiftPkgInfo extends JceStruct {

	public long packageId;
	public String packageName;
	public String packageDesc;
	public String packageFrontPicUrl;
	public int receivedEndTime;
	public int useEndTime;
	public int packageType;
	public int packagePriFlag;
	public int timestamp;
	public ArrayList prizeInfos;
	public int packageFreqFlag;
	public int qqGameLevel;
	public int receivedStartTime;
	static ArrayList cache_prizeInfos;

	/**
	 * The strings start empty and prizeInfos starts null, while the ints and the long start at
	 * zero. An optional tag that is absent leaves this zero in place on a new instance.
	 */
	public TGiftPkgInfo() {
		packageId = 0L;
		packageName = "";
		packageDesc = "";
		packageFrontPicUrl = "";
		receivedEndTime = 0;
		useEndTime = 0;
		packageType = 0;
		packagePriFlag = 0;
		timestamp = 0;
		prizeInfos = null;
		packageFreqFlag = 0;
		qqGameLevel = 0;
		receivedStartTime = 0;
	}

	/**
	 * Stores every argument as given; the prizeInfos list is kept by reference, not copied.
	 */
	public TGiftPkgInfo(long packageId, String packageName, String packageDesc, String packageFrontPicUrl,
			int receivedEndTime, int useEndTime, int packageType, int packagePriFlag, int timestamp,
			ArrayList prizeInfos, int packageFreqFlag, int qqGameLevel, int receivedStartTime) {
		this.packageId = packageId;
		this.packageName = packageName;
		this.packageDesc = packageDesc;
		this.packageFrontPicUrl = packageFrontPicUrl;
		this.receivedEndTime = receivedEndTime;
		this.useEndTime = useEndTime;
		this.packageType = packageType;
		this.packagePriFlag = packagePriFlag;
		this.timestamp = timestamp;
		this.prizeInfos = prizeInfos;
		this.packageFreqFlag = packageFreqFlag;
		this.qqGameLevel = qqGameLevel;
		this.receivedStartTime = receivedStartTime;
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		// Each tag number and value type here must match the corresponding read in readFrom, or
		// decoding puts values in the wrong fields.
		jceoutputstream.write(packageId, 0);
		jceoutputstream.write(packageName, 1);
		jceoutputstream.write(packageDesc, 2);
		jceoutputstream.write(packageFrontPicUrl, 3);
		jceoutputstream.write(receivedEndTime, 4);
		jceoutputstream.write(useEndTime, 5);
		jceoutputstream.write(packageType, 6);
		jceoutputstream.write(packagePriFlag, 7);
		jceoutputstream.write(timestamp, 8);
		jceoutputstream.write(prizeInfos, 9);
		jceoutputstream.write(packageFreqFlag, 10);
		jceoutputstream.write(qqGameLevel, 11);
		jceoutputstream.write(receivedStartTime, 12);
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		packageId = jceinputstream.read(packageId, 0, true);
		packageName = jceinputstream.readString(1, true);
		packageDesc = jceinputstream.readString(2, true);
		packageFrontPicUrl = jceinputstream.readString(3, true);
		receivedEndTime = jceinputstream.read(receivedEndTime, 4, true);
		useEndTime = jceinputstream.read(useEndTime, 5, true);
		packageType = jceinputstream.read(packageType, 6, true);
		packagePriFlag = jceinputstream.read(packagePriFlag, 7, true);
		timestamp = jceinputstream.read(timestamp, 8, true);
		// Built once and shared by all instances; the TGiftPrizeInfo sample sets the element type
		// decoded for tag 9.
		if (cache_prizeInfos == null) {
			cache_prizeInfos = new ArrayList();
			TGiftPrizeInfo tgiftprizeinfo = new TGiftPrizeInfo();
			cache_prizeInfos.add(tgiftprizeinfo);
		}
		prizeInfos = (ArrayList) jceinputstream.read(cache_prizeInfos, 9, true);
		// The current field value is passed as the fallback. If tags 10 to 12 are missing, these
		// fields keep whatever they held before readFrom, which is not necessarily zero on a
		// reused instance.
		packageFreqFlag = jceinputstream.read(packageFreqFlag, 10, false);
		qqGameLevel = jceinputstream.read(qqGameLevel, 11, false);
		receivedStartTime = jceinputstream.read(receivedStartTime, 12, false);
	}

}
