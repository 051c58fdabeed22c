/*
 * Describes one game or app unit record as a JCE struct with 33 tagged fields, 0 through 32,
 * including two nested TPkgDownInfo packages. writeTo emits each field under its fixed tag in
 * ascending order, and readFrom reads the tags back in the same order, so both sides must agree on
 * the tag numbers. Tags 0 to 10 are required on read and the rest are optional; from tag 11 on,
 * writeTo skips a String or struct field when it is null. Decoding the nested packages goes
 * through static prototype objects that are created on first use and shared by every instance.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Field names and declaration order do not travel on the wire; only each value's tag number and
 * type do, so changing a tag on one side without the other puts values into the wrong fields.
 */
public final class TUnitBaseInfo extends JceStruct {
   public long gameId = 0L;
   public long parentId = 0L;
   public int cpId = 0;
   public String gameName = "";
   public int upgradeType = 0;
   public String upgradeVer = "";
   public int pkgType = 0;
   /**
    * Package info under tag 7 is written without a null check and is required by readFrom, unlike
    * patchInfo at tag 19, which is both null-guarded and optional.
    */
   public TPkgDownInfo downInfo = null;
   public String iconUrl = "";
   public String runPkgName = "";
   public short updateType = 0;
   public String upgradeVerName = "";
   public String upgradeMsg = "";
   public int authType = 0;
   public short loginMode = 0;
   public int timestamp = 0;
   public int svcGameId = 0;
   public int openAppId = 0;
   public String extGameInfo = "";
   public TPkgDownInfo patchInfo = null;
   public String gameCurHash = "";
   public String promptMsg = "";
   public String gameScrRes = "";
   public int downNum = 0;
   public int starLevel = 0;
   public int gameSource = 0;
   public String gameSign = "";
   public String verIntro = "";
   public String editorIntro = "";
   public int appType = 0;
   public String articleUrl = "";
   public String bbsUrl = "";
   public String iosAppSchemaUrl = "";

   /**
    * When an optional primitive tag is missing from the input, its field keeps these initial
    * values, because readFrom passes the current value as the default.
    */
   public TUnitBaseInfo() {}

   /**
    * Assigns every field in declaration order with no copying or validation; the two TPkgDownInfo
    * arguments are stored by reference.
    */
   public TUnitBaseInfo(long gameId, long parentId, int cpId, String gameName, int upgradeType, String upgradeVer, int pkgType, TPkgDownInfo downInfo, String iconUrl, String runPkgName, short updateType, String upgradeVerName, String upgradeMsg, int authType, short loginMode, int timestamp, int svcGameId, int openAppId, String extGameInfo, TPkgDownInfo patchInfo, String gameCurHash, String promptMsg, String gameScrRes, int downNum, int starLevel, int gameSource, String gameSign, String verIntro, String editorIntro, int appType, String articleUrl, String bbsUrl, String iosAppSchemaUrl) {
      this.gameId = gameId;
      this.parentId = parentId;
      this.cpId = cpId;
      this.gameName = gameName;
      this.upgradeType = upgradeType;
      this.upgradeVer = upgradeVer;
      this.pkgType = pkgType;
      this.downInfo = downInfo;
      this.iconUrl = iconUrl;
      this.runPkgName = runPkgName;
      this.updateType = updateType;
      this.upgradeVerName = upgradeVerName;
      this.upgradeMsg = upgradeMsg;
      this.authType = authType;
      this.loginMode = loginMode;
      this.timestamp = timestamp;
      this.svcGameId = svcGameId;
      this.openAppId = openAppId;
      this.extGameInfo = extGameInfo;
      this.patchInfo = patchInfo;
      this.gameCurHash = gameCurHash;
      this.promptMsg = promptMsg;
      this.gameScrRes = gameScrRes;
      this.downNum = downNum;
      this.starLevel = starLevel;
      this.gameSource = gameSource;
      this.gameSign = gameSign;
      this.verIntro = verIntro;
      this.editorIntro = editorIntro;
      this.appType = appType;
      this.articleUrl = articleUrl;
      this.bbsUrl = bbsUrl;
      this.iosAppSchemaUrl = iosAppSchemaUrl;
   }

   /**
    * Tags are written in ascending order because the JCE reader scans forward to each tag. Tags 0
    * to 10 and all primitive fields are written every time. For example, a null upgradeMsg leaves
    * tag 12 out, so the reader's optional read of 12 finds it missing and moves on to 13.
    */
   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.gameId, 0);
      stream.write(this.parentId, 1);
      stream.write(this.cpId, 2);
      stream.write(this.gameName, 3);
      stream.write(this.upgradeType, 4);
      stream.write(this.upgradeVer, 5);
      stream.write(this.pkgType, 6);
      stream.write(this.downInfo, 7);
      stream.write(this.iconUrl, 8);
      stream.write(this.runPkgName, 9);
      stream.write(this.updateType, 10);
      if (null != this.upgradeVerName) {
         stream.write(this.upgradeVerName, 11);
      }

      if (null != this.upgradeMsg) {
         stream.write(this.upgradeMsg, 12);
      }

      // Tags 13 to 17 are primitives written unconditionally, although readFrom treats them as
      // optional; if a peer omits them, the local values stay as they were.
      stream.write(this.authType, 13);
      stream.write(this.loginMode, 14);
      stream.write(this.timestamp, 15);
      stream.write(this.svcGameId, 16);
      stream.write(this.openAppId, 17);
      if (null != this.extGameInfo) {
         stream.write(this.extGameInfo, 18);
      }

      if (null != this.patchInfo) {
         stream.write(this.patchInfo, 19);
      }

      if (null != this.gameCurHash) {
         stream.write(this.gameCurHash, 20);
      }

      if (null != this.promptMsg) {
         stream.write(this.promptMsg, 21);
      }

      if (null != this.gameScrRes) {
         stream.write(this.gameScrRes, 22);
      }

      stream.write(this.downNum, 23);
      stream.write(this.starLevel, 24);
      stream.write(this.gameSource, 25);
      if (null != this.gameSign) {
         stream.write(this.gameSign, 26);
      }

      if (null != this.verIntro) {
         stream.write(this.verIntro, 27);
      }

      if (null != this.editorIntro) {
         stream.write(this.editorIntro, 28);
      }

      stream.write(this.appType, 29);
      if (null != this.articleUrl) {
         stream.write(this.articleUrl, 30);
      }

      if (null != this.bbsUrl) {
         stream.write(this.bbsUrl, 31);
      }

      if (null != this.iosAppSchemaUrl) {
         stream.write(this.iosAppSchemaUrl, 32);
      }

   }

   /**
    * These prototypes tell stream.read which struct type to decode for tags 7 and 19. They are
    * static, created on the first readFrom, and then reused by every instance.
    */
   static TPkgDownInfo cache_downInfo;
   static TPkgDownInfo cache_patchInfo;

   /**
    * Reads the tags in the same ascending order that writeTo uses. A true flag marks a tag that
    * must be present, so input lacking any of tags 0 to 10 fails to decode instead of producing a
    * partial record.
    */
   @Override
   public void readFrom(JceInputStream stream) {
      this.gameId = stream.read(this.gameId, 0, true);
      this.parentId = stream.read(this.parentId, 1, true);
      this.cpId = stream.read(this.cpId, 2, true);
      this.gameName = stream.readString(3, true);
      this.upgradeType = stream.read(this.upgradeType, 4, true);
      this.upgradeVer = stream.readString(5, true);
      this.pkgType = stream.read(this.pkgType, 6, true);
      // Builds the prototype lazily before its first use; the read of tag 7 needs it as the
      // template to decode into.
      if (null == cache_downInfo) {
         cache_downInfo = new TPkgDownInfo();
      }

      this.downInfo = (TPkgDownInfo)stream.read(cache_downInfo, 7, true);
      this.iconUrl = stream.readString(8, true);
      this.runPkgName = stream.readString(9, true);
      this.updateType = stream.read(this.updateType, 10, true);
      // Every tag from here on is optional, matching writeTo, which may leave the String and
      // struct tags out. A record that carries only tags 0 to 10 therefore still decodes.
      this.upgradeVerName = stream.readString(11, false);
      this.upgradeMsg = stream.readString(12, false);
      this.authType = stream.read(this.authType, 13, false);
      this.loginMode = stream.read(this.loginMode, 14, false);
      this.timestamp = stream.read(this.timestamp, 15, false);
      this.svcGameId = stream.read(this.svcGameId, 16, false);
      this.openAppId = stream.read(this.openAppId, 17, false);
      this.extGameInfo = stream.readString(18, false);
      // Uses the same lazy prototype setup for the optional patch package at tag 19, which writeTo
      // omits when patchInfo is null.
      if (null == cache_patchInfo) {
         cache_patchInfo = new TPkgDownInfo();
      }

      this.patchInfo = (TPkgDownInfo)stream.read(cache_patchInfo, 19, false);
      this.gameCurHash = stream.readString(20, false);
      this.promptMsg = stream.readString(21, false);
      this.gameScrRes = stream.readString(22, false);
      this.downNum = stream.read(this.downNum, 23, false);
      this.starLevel = stream.read(this.starLevel, 24, false);
      this.gameSource = stream.read(this.gameSource, 25, false);
      this.gameSign = stream.readString(26, false);
      this.verIntro = stream.readString(27, false);
      this.editorIntro = stream.readString(28, false);
      this.appType = stream.read(this.appType, 29, false);
      this.articleUrl = stream.readString(30, false);
      this.bbsUrl = stream.readString(31, false);
      this.iosAppSchemaUrl = stream.readString(32, false);
   }

}
