/*
 * Wraps a list of TUserDynamic entries and a context string as a JCE struct; tags 0 and 1 are
 * written unconditionally and are both required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TUserDynamicRsp extends JceStruct {
   public ArrayList userDynamicList = null;
   public String context = "";

   public TUserDynamicRsp() {}

   public TUserDynamicRsp(ArrayList userDynamicList, String context) {
      this.userDynamicList = userDynamicList;
      this.context = context;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.userDynamicList, 0);
      stream.write(this.context, 1);
   }

   static ArrayList cache_userDynamicList;

   @Override
   public void readFrom(JceInputStream stream) {
      // The static one-element prototype list tells stream.read to decode tag 0 as a list of
      // TUserDynamic; it is built once and then reused.
      if (null == cache_userDynamicList) {
         cache_userDynamicList = new ArrayList();
         TUserDynamic dynamic = new TUserDynamic();
         cache_userDynamicList.add(dynamic);
      }

      this.userDynamicList = (ArrayList)stream.read(cache_userDynamicList, 0, true);
      this.context = stream.readString(1, true);
   }

}
