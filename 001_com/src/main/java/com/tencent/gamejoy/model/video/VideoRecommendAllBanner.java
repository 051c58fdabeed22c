/*
 * Keeps a list of VideoRecommendBanner entries under one long id, marked as db table version 3.
 */
package com.tencent.gamejoy.model.video;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table(version = 3)
public class VideoRecommendAllBanner {

    @Id
    public long id;

    @Column
    public ArrayList<VideoRecommendBanner> bannerArraylist;
}
