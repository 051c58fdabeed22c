/*
 * Holds one game role as loaded for the profile card: account and role ids, the template lines
 * drawn as rotating pages, a key/value map of role data read by keys such as "role_nick", and the
 * H5 page address. The constructor and setters are package-private, so only code in this package
 * builds and fills it.
 */
package com.tencent.gamemgc.generalgame.userinfo;

import com.tencent.mgcproto.gameprofilesvr.TemplateLine;

import java.util.List;
import java.util.Map;

/**
 * 游戏角色数据对象
 **/
public class UserRoleInfo {
    private String uid;
    private String ruid;
    private List<TemplateLine> lines;
    private Map<String, String> dataItems;
    private String h5Url;

    UserRoleInfo() {
    }

    public String getUid() {
        return uid;
    }

    void setUid(String uid) {
        this.uid = uid;
    }

    public String getRuid() {
        return ruid;
    }

    void setRuid(String ruid) {
        this.ruid = ruid;
    }

    /**
     * Package-private, like getH5Url, so only this package reads the template lines.
     */
    List<TemplateLine> getLines() {
        return lines;
    }

    void setLines(List<TemplateLine> lines) {
        this.lines = lines;
    }

    public Map<String, String> getDataItems() {
        return dataItems;
    }

    void setDataItems(Map<String, String> dataItems) {
        this.dataItems = dataItems;
    }

    String getH5Url() {
        return h5Url;
    }

    void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    @Override
    public String toString() {
        return "UserRoleInfo{" +
                "uid='" + uid + '\'' +
                ", ruid='" + ruid + '\'' +
                ", lines=" + lines +
                ", dataItems=" + dataItems +
                '}';
    }
}
