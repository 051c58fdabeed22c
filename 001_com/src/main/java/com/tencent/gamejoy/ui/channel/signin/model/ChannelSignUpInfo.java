/*
 * Serializable holder for a sign-in result so it can travel as an Intent extra;
 * ChannelSignInManager fills its public fields directly from the server response.
 */
package com.tencent.gamejoy.ui.channel.signin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelSignUpInfo implements Serializable{
    public int contSignUpDays;

    public String title;

    public ArrayList<Integer> scoreList;

    public String sharedURL;
    
    public String timeTitle;

    public ArrayList<String> positiveList;

    public ArrayList<String> negativeList;
}
