/*
 * Encodes one gift package record as a JCE struct using tags 0 to 6: an id, a status, a category,
 * a target value, two counts and a list of prize entries. Tags 0 to 2 are required on read, and
 * the prize list is written only when it is non-null.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TUserGiftPkgInfo extends JceStruct {
   public long packageId = 0L;
   public int status = 0;
   public int packageCategory = 0;
   public long useTargetValue = 0L;
   public int userCount = 0;
   public int remainingCount = 0;
   public ArrayList userPrizeInfos = null;

   public TUserGiftPkgInfo() {}

   public TUserGiftPkgInfo(long packageId, int status, int packageCategory, long useTargetValue, int userCount, int remainingCount, ArrayList userPrizeInfos) {
      this.packageId = packageId;
      this.status = status;
      this.packageCategory = packageCategory;
      this.useTargetValue = useTargetValue;
      this.userCount = userCount;
      this.remainingCount = remainingCount;
      this.userPrizeInfos = userPrizeInfos;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.packageId, 0);
      stream.write(this.status, 1);
      stream.write(this.packageCategory, 2);
      stream.write(this.useTargetValue, 3);
      stream.write(this.userCount, 4);
      // userCount and remainingCount are written as plain ints with no check against each other;
      // readFrom keeps the existing values when tag 4 or 5 is missing.
      stream.write(this.remainingCount, 5);
      if (null != this.userPrizeInfos) {
         stream.write(this.userPrizeInfos, 6);
      }

   }

   static ArrayList cache_userPrizeInfos;

   @Override
   public void readFrom(JceInputStream stream) {
      this.packageId = stream.read(this.packageId, 0, true);
      this.status = stream.read(this.status, 1, true);
      this.packageCategory = stream.read(this.packageCategory, 2, true);
      // Tags 3 to 5 are always written but read as optional, so input from peers that send only
      // tags 0 to 2 still decodes.
      this.useTargetValue = stream.read(this.useTargetValue, 3, false);
      this.userCount = stream.read(this.userCount, 4, false);
      this.remainingCount = stream.read(this.remainingCount, 5, false);
      // A single TUserPrizeInfo in the static prototype list sets the element type for decoding
      // tag 6; the list is built on the first readFrom and shared by every instance.
      if (null == cache_userPrizeInfos) {
         cache_userPrizeInfos = new ArrayList();
         TUserPrizeInfo info = new TUserPrizeInfo();
         cache_userPrizeInfos.add(info);
      }

      this.userPrizeInfos = (ArrayList)stream.read(cache_userPrizeInfos, 6, false);
   }

}
