/*
 * Turns a pre-create-channel response into plain fields: the create flag, the user's score, the
 * needed score, the number of channels the user has created, and a list of conditions. Each
 * condition holds an info text and a flag telling whether it is met.
 */
package com.tencent.gamejoy.model.channel;

import PindaoProto.TCheckCondition;
import PindaoProto.TPrevCreatePindaoRsp;

import java.util.ArrayList;

/**
 * 新建频道异步返回数据，包含满足条件的状况及积分比较
 */
public class CheckConditionResult {
    public int userScore;
    public int needScore;
    public ArrayList<Condition> conditions=new ArrayList<Condition>();
    public boolean createFlag;
    //用户已创建的频道数
    public int userCreatePindao;
    
    public CheckConditionResult(){
    }
    
    public CheckConditionResult(TPrevCreatePindaoRsp rsp){
        createFlag=rsp.bCreateFlag;
        userScore=rsp.iUserScore;
        needScore=rsp.iNeedScore;
        userCreatePindao=rsp.iUserCreatePindao;
        // A null vector leaves conditions as the empty list it was initialised with, never null.
        if(rsp.vecData!=null){
            for(TCheckCondition condition:rsp.vecData){
                // Null entries are dropped, so conditions can be shorter than vecData.
                if(condition!=null)
                    conditions.add(new Condition(condition));
            }
        }
    }
    
    public static class Condition{
        public String info;
        public boolean flag;
        
        public Condition(){
        }
        
        public Condition(TCheckCondition condition){
            info=condition.sInfo;
            flag=condition.bFlag;
        }
    }

}
