/*
 * Row holding a uid and an int timestamp, mapped by the component database annotations as table
 * version 1, with its id generated under strategy 3.
 */
package com.tencent.gamejoy.ui.messagecenter.datas;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class MsgCenterData {

    @Column
    public long uid;
    @Column
    public int timestamp;
    
    @Id(strategy = 3)
    private int id;
    
    public MsgCenterData() {
    }
    
    public MsgCenterData(long uid,int timestamp){
    	this.uid = uid;
    	this.timestamp = timestamp;
    }
    
}
