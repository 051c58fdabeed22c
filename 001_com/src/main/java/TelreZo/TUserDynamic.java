/*
 * Holds one user activity entry as a JCE struct: a type, an id, a title, a time, a forum link and
 * summary, an optional video and two lists of pictures. writeTo and readFrom use tags 0 to 8 in
 * ascending order, and only type and dynamicId are required on read. The video and both picture
 * lists are decoded through static prototypes that are built on first use and shared by all
 * instances.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TUserDynamic extends JceStruct {
   public int type = 0;
   public String dynamicId = "";
   public String title = "";
   public long time = 0L;
   public String forumUrl = "";
   public String forumAbstract = "";
   public TVideoBaseInfo videoInfo = null;
   public ArrayList<TUserPicInfo> picMidUrlList = null;
   public ArrayList<TUserPicInfo> picOrigUrlList = null;

   public TUserDynamic() {}

   /**
    * Takes raw ArrayLists, so element types are not checked here, although readFrom decodes tags 7
    * and 8 as lists of TUserPicInfo.
    */
   public TUserDynamic(int type, String dynamicId, String title, long time, String forumUrl, String forumAbstract, TVideoBaseInfo videoInfo, ArrayList picMidUrlList, ArrayList picOrigUrlList) {
      this.type = type;
      this.dynamicId = dynamicId;
      this.title = title;
      this.time = time;
      this.forumUrl = forumUrl;
      this.forumAbstract = forumAbstract;
      this.videoInfo = videoInfo;
      this.picMidUrlList = picMidUrlList;
      this.picOrigUrlList = picOrigUrlList;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.type, 0);
      stream.write(this.dynamicId, 1);
      if (null != this.title) {
         stream.write(this.title, 2);
      }

      // time is written unconditionally but read as optional; if tag 3 is absent on input, the
      // field keeps the value it already had.
      stream.write(this.time, 3);
      if (null != this.forumUrl) {
         stream.write(this.forumUrl, 4);
      }

      if (null != this.forumAbstract) {
         stream.write(this.forumAbstract, 5);
      }

      if (null != this.videoInfo) {
         stream.write(this.videoInfo, 6);
      }

      if (null != this.picMidUrlList) {
         stream.write(this.picMidUrlList, 7);
      }

      if (null != this.picOrigUrlList) {
         stream.write(this.picOrigUrlList, 8);
      }

   }

   /**
    * These static templates are filled lazily inside readFrom and then shared by every
    * TUserDynamic.
    */
   static TVideoBaseInfo cache_videoInfo;
   static ArrayList cache_picMidUrlList;
   static ArrayList cache_picOrigUrlList;

   @Override
   public void readFrom(JceInputStream stream) {
      this.type = stream.read(this.type, 0, true);
      this.dynamicId = stream.readString(1, true);
      this.title = stream.readString(2, false);
      this.time = stream.read(this.time, 3, false);
      this.forumUrl = stream.readString(4, false);
      this.forumAbstract = stream.readString(5, false);
      if (null == cache_videoInfo) {
         cache_videoInfo = new TVideoBaseInfo();
      }

      this.videoInfo = (TVideoBaseInfo)stream.read(cache_videoInfo, 6, false);
      // A one-element list serves as the template: its single TUserPicInfo tells stream.read what
      // element type to decode for tag 7, so the list must hold that element when passed.
      if (null == cache_picMidUrlList) {
         cache_picMidUrlList = new ArrayList();
         TUserPicInfo midInfo = new TUserPicInfo();
         cache_picMidUrlList.add(midInfo);
      }

      this.picMidUrlList = (ArrayList)stream.read(cache_picMidUrlList, 7, false);
      // Builds a separate template for tag 8 in the same way, so the mid-size and original picture
      // lists decode independently.
      if (null == cache_picOrigUrlList) {
         cache_picOrigUrlList = new ArrayList();
         TUserPicInfo origInfo = new TUserPicInfo();
         cache_picOrigUrlList.add(origInfo);
      }

      this.picOrigUrlList = (ArrayList)stream.read(cache_picOrigUrlList, 8, false);
   }

}
