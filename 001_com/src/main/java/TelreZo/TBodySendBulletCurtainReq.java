/*
 * Pairs a video ID with a nested bullet-curtain struct as required JCE tags 0 and 1. readFrom
 * decodes the nested struct against a static template instance.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySendBulletCurtainReq extends JceStruct
{

	/**
	 * Built lazily in readFrom and shared by every instance; it tells the stream which struct type
	 * tag 1 holds.
	 */
	static TBulletCurtain cache_bulletCurtain;

	public TBodySendBulletCurtainReq()
	{
		this.videoId = "";
		this.bulletCurtain = null;
	}

	public TBodySendBulletCurtainReq(String videoId, TBulletCurtain bulletCurtain)
	{
		this.videoId = "";
		this.bulletCurtain = null;
		this.videoId = videoId;
		this.bulletCurtain = bulletCurtain;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(videoId, 0);
		jceoutputstream.write(bulletCurtain, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		videoId = jceinputstream.readString(0, true);
		if(cache_bulletCurtain == null)
			cache_bulletCurtain = new TBulletCurtain();
		bulletCurtain = (TBulletCurtain)jceinputstream.read(cache_bulletCurtain, 1, true);
	}

	public String videoId;
	public TBulletCurtain bulletCurtain;
}
