/*
 * Carries one post's data at required JCE tags 0 to 7, in declaration order: the author's uin,
 * name, level and head URL, the content, a time description, and praise and comment counts. No
 * field is optional, and no string is null-checked before it is written.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameTalkInfo extends JceStruct {
   public long authorUin = 0L;
   public String authorName = "";
   public int authorLevel = 0;
   public String authorHeadUrl = "";
   public String content = "";
   public String timeDescription = "";
   public int praiseNumber = 0;
   public int commentNumber = 0;

   public TGameTalkInfo() {
   }

   /**
    * Arguments follow tag order, from authorUin at tag 0 to commentNumber at tag 7.
    */
   public TGameTalkInfo(long authorUin, String authorName, int authorLevel, String authorHeadUrl, String content, String timeDescription, int praiseNumber, int commentNumber) {
      this.authorUin = authorUin;
      this.authorName = authorName;
      this.authorLevel = authorLevel;
      this.authorHeadUrl = authorHeadUrl;
      this.content = content;
      this.timeDescription = timeDescription;
      this.praiseNumber = praiseNumber;
      this.commentNumber = commentNumber;
   }

   /**
    * Numeric and string writes alternate, so that each field keeps its own tag number from 0
    * through 7.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.authorUin, 0);
      _os.write(this.authorName, 1);
      _os.write(this.authorLevel, 2);
      _os.write(this.authorHeadUrl, 3);
      _os.write(this.content, 4);
      _os.write(this.timeDescription, 5);
      _os.write(this.praiseNumber, 6);
      _os.write(this.commentNumber, 7);
   }

   /**
    * Reads use the same ascending tags as writeTo. If any of the eight tags is missing, decoding
    * fails with no fallback to defaults.
    */
   public void readFrom(JceInputStream _is) {
      this.authorUin = _is.read(this.authorUin, 0, true);
      this.authorName = _is.readString(1, true);
      this.authorLevel = _is.read(this.authorLevel, 2, true);
      this.authorHeadUrl = _is.readString(3, true);
      this.content = _is.readString(4, true);
      this.timeDescription = _is.readString(5, true);
      this.praiseNumber = _is.read(this.praiseNumber, 6, true);
      this.commentNumber = _is.read(this.commentNumber, 7, true);
   }
}
