/*
 * Battle mode codes whose getValue gives the protobuf number. Declaration order does not follow
 * value order: ordinal() matches getValue() only from DUNGEONS_COURAGE onward, while NORMAL_DUP
 * and ELITE_DUP differ.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.ProtoEnum;

public enum BattleType implements ProtoEnum {
    NORMAL_DUP(1),//普通副本
    ELITE_DUP(5001),//精英副本
    DUNGEONS_COURAGE(2),//限时副本勇气
    DUNGEONS_RAINBOW(3),//限时副本彩虹
    GUILD_BOSS(4),//公会
    TOWER_FLOOR(5),//爬塔副本
    ICE_THRONE(6),//冰雪王座
    ARENA_LADDER(7),//王者竞技场                
    OUTLAND(8),//大陆竞技场                    
    GUILD_DUP(9),//公会副本                    
    CONVOYAVENGE(10),//商队复仇副本              
    ROBCONVOY(11),//抢夺商队副本               
    LOL_ARENA(12),//LOL竞技场                  
    GUILD_BATTLE(13);//公会战副本             
    
    private final int value;

    private BattleType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
