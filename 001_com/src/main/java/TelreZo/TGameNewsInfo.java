/*
 * Carries ten values at tags 0 to 9, in declaration order: five strings, three ints and two longs.
 * writeTo emits all ten, while readFrom requires tags 0 to 8 and treats only tag 9 as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameNewsInfo extends JceStruct {
   public String url = "";
   public String face = "";
   public String nick = "";
   public String title = "";
   public int flag = 0;
   public String time = "";
   public int commentNum = 0;
   public int likeNum = 0;
   public long uid = 0L;
   public long userFlag = 0L;

   public TGameNewsInfo() {
   }

   /**
    * Takes the fields in tag order, so each argument's position matches its wire tag: url is tag 0
    * and userFlag is tag 9.
    */
   public TGameNewsInfo(String url, String face, String nick, String title, int flag, String time, int commentNum, int likeNum, long uid, long userFlag) {
      this.url = url;
      this.face = face;
      this.nick = nick;
      this.title = title;
      this.flag = flag;
      this.time = time;
      this.commentNum = commentNum;
      this.likeNum = likeNum;
      this.uid = uid;
      this.userFlag = userFlag;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.url, 0);
      _os.write(this.face, 1);
      _os.write(this.nick, 2);
      _os.write(this.title, 3);
      _os.write(this.flag, 4);
      _os.write(this.time, 5);
      _os.write(this.commentNum, 6);
      _os.write(this.likeNum, 7);
      _os.write(this.uid, 8);
      _os.write(this.userFlag, 9);
   }

   /**
    * A missing required tag fails decoding, and the tag order must stay in step with writeTo.
    */
   public void readFrom(JceInputStream _is) {
      this.url = _is.readString(0, true);
      this.face = _is.readString(1, true);
      this.nick = _is.readString(2, true);
      this.title = _is.readString(3, true);
      this.flag = _is.read(this.flag, 4, true);
      this.time = _is.readString(5, true);
      this.commentNum = _is.read(this.commentNum, 6, true);
      this.likeNum = _is.read(this.likeNum, 7, true);
      this.uid = _is.read(this.uid, 8, true);
      // userFlag is the only optional field. If tag 9 is absent, the read returns the value
      // already in the field, which is 0 on a fresh instance, so streams that stop at tag 8 still
      // decode.
      this.userFlag = _is.read(this.userFlag, 9, false);
   }
}
