/*
 * Stores an entertainment picture showcase as a table row made of an id that starts at 0, an
 * Action, and an untyped list of pictures.
 */
package com.tencent.gamejoy.model.ric;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.Action;

import java.util.ArrayList;

@Table(version = 3) 
public class EntertainmentPicShowcase {
    @Id
    public long id = 0;
    
    @Column
    public Action action;
    
    @Column
    public ArrayList entertainmentPics;
}
