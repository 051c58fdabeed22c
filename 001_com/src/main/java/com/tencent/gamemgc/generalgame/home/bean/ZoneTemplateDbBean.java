/*
 * Database row for one cached template: the raw template JSON text keyed by the game's app id,
 * together with a game id, stored in table ZoneTemplateDbBean at schema version 3.
 */
package com.tencent.gamemgc.generalgame.home.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "ZoneTemplateDbBean", version = 3)
public class ZoneTemplateDbBean {

    public static final String COLUMEN_GAME_ID = "mGameId";

    public static final String COLUMEN_GAME_SYB_ID = "mSybGameAppId";

    /**
     * Primary key. ZoneTemplateManager both looks rows up and deletes them by this app id, and
     * saving the same id again updates the stored text.
     */
    @Id(name = COLUMEN_GAME_SYB_ID, strategy = 1)
    private String mSybGameAppId;

    @Column
    private String mGameId;

    /**
     * Unparsed JSON text that ZoneTemplateManager parses again each time it loads the row from
     * disk.
     */
    @Column
    private String templateContent;

    public ZoneTemplateDbBean() {
    }

    public ZoneTemplateDbBean(String mSybGameAppId, String mGameId, String templateContent) {
        this.mSybGameAppId = mSybGameAppId;
        this.mGameId = mGameId;
        this.templateContent = templateContent;
    }

    public String getmSybGameAppId() {
        return mSybGameAppId;
    }

    public void setmSybGameAppId(String mSybGameAppId) {
        this.mSybGameAppId = mSybGameAppId;
    }

    public String getmGameId() {
        return mGameId;
    }

    public void setmGameId(String mGameId) {
        this.mGameId = mGameId;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }
}
