/*
 * Groups a run package name, a game name and a list of video entries for JCE transfer under tags 0
 * to 2, all required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TVideoCategoryDetail extends JceStruct {

	public String runPkgName = "";
	public String gameName = "";
	public ArrayList videoList = null;

	public TVideoCategoryDetail() {
	}

	public TVideoCategoryDetail(String runPkgName, String gameName,
			ArrayList videoList) {
		this.runPkgName = runPkgName;
		this.gameName = gameName;
		this.videoList = videoList;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(runPkgName, 0);
		jceoutputstream.write(gameName, 1);
		jceoutputstream.write(videoList, 2);
	}

	public void readFrom(JceInputStream jceinputstream) {
		runPkgName = jceinputstream.readString(0, true);
		gameName = jceinputstream.readString(1, true);
		// The list prototype, built once and shared statically, holds one TPopVideoInfo so the
		// decoder decodes each element of tag 2 as that struct.
		if (cache_videoList == null) {
			cache_videoList = new ArrayList();
			TPopVideoInfo info = new TPopVideoInfo();
			cache_videoList.add(info);
		}
		videoList = (ArrayList) jceinputstream.read(cache_videoList, 2, true);
	}

	static ArrayList cache_videoList;
}
