/*
 * Reads and writes blocked-call and blocked-message records through the phone and message storage
 * singletons, and fills in caller names from the system contacts. The list getters look up a name
 * for each record whose name is empty and then write the whole list back, so later reads reuse the
 * stored names. Counts pass straight through to storage, and formatRejectTime picks the time
 * format shown in the list.
 */
package com.tencent.wegame.freeplay;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tencent.wegame.common.utils.TimeUtils;
import com.tencent.wegame.freeplay.storage.RejectedMsgStorage;
import com.tencent.wegame.freeplay.storage.RejectedPhoneStorage;

import java.util.List;

public class RejectRecoderManager {

    private Context context;

    private RejectRecoderManager(Context sContext) {
        this.context = sContext;
    }

    private static RejectRecoderManager instance;

    /**
     * Only the first call's context is kept; later calls ignore their argument.
     */
    public static synchronized RejectRecoderManager getInstance(Context sContext) {
        if (instance == null) {
            instance = new RejectRecoderManager(sContext);
        }
        return instance;
    }

    public int getPhoneTotalCount(){
        return RejectedPhoneStorage.getInstance().count();
    }

    public int getMessageTotalCount(){
        return RejectedMsgStorage.getInstance().count();
    }

    public int getPhoneTodayCount(){
        return RejectedPhoneStorage.getInstance().countToday();
    }

    public int getMessageTodayCount(){
        return RejectedMsgStorage.getInstance().countToday();
    }

    public List<RejectedPhone> getRejectedPhones(){
        // Each record with an empty name triggers one contacts query, and the list is saved back
        // even when no name changed.
        List<RejectedPhone> phones = RejectedPhoneStorage.getInstance().queryAll();
        for (RejectedPhone phone : phones) {
            // A null lookup result keeps the name empty, so it is tried again on the next call;
            // the fallback text, once stored, is not looked up again.
            if(TextUtils.isEmpty(phone.f_username)){
                phone.f_username = lookupContactName(phone.f_phone_number);
            }
        }
        RejectedPhoneStorage.getInstance().saveAll(phones);
        return phones;
    }

    public List<RejectedMessage> getRejectedMessages(){
        List<RejectedMessage> messages = RejectedMsgStorage.getInstance().queryAll();
        for (RejectedMessage msg : messages) {
            if(TextUtils.isEmpty(msg.f_username)){
                msg.f_username = lookupContactName(msg.f_phone_number);
            }
        }
        RejectedMsgStorage.getInstance().saveAll(messages);
        return messages;
    }

    /**
     * Only the number and time are set; the name is filled in later by getRejectedPhones.
     */
    public void addRejectedPhone(String sPhoneNumber, long phoneTime) {
        RejectedPhone phone = new RejectedPhone();
        phone.f_phone_number = sPhoneNumber;
        phone.f_phone_time = phoneTime;
        RejectedPhoneStorage.getInstance().insert3(phone);
    }
    
    /**
     * Matches rows whose data1 (the phone number column) equals the number as an exact string, so
     * a differently formatted number does not match. With several matches the last row's name
     * wins. A null cursor returns the fallback. Without the contacts permission null is returned,
     * so the name stays empty and is looked up again later.
     */
    private String lookupContactName(String number){
    	// Fallback returned when the query runs but no contact row matches.
    	String endName = "未知";
		String[] PROJECTION = new String[]{
			ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
				,ContactsContract.CommonDataKinds.Phone.NUMBER
		};
		// data1 is the column behind Phone.NUMBER, and the number is passed as a bound argument
		// instead of being joined into the SQL.
		String strSelection = "data1 = ?";
		Cursor cur;
		try {
			cur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, strSelection ,
					new String[]{String.valueOf(number)},null);
		} catch (SecurityException e) {
			return null;
		}
		if ( cur != null )
		{
			for ( int i = 0 ; i< cur.getCount();i++)
			{
				cur.moveToPosition(i);
				endName = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			}
			cur.close();
		}
		return endName;
    }
    
    /**
     * Compares the Julian day numbers of the record and of now: a record from the same day shows
     * hour and minute, and any other day shows month and day, so a call earlier today shows its
     * time and one from yesterday shows its date.
     */
    public static String formatRejectTime(long timeMS) {
    	if(TimeUtils.time2JulianDay(timeMS) == TimeUtils.time2JulianDay(System.currentTimeMillis()))
        	return TimeUtils.hour_minute(timeMS);
        else 
        	return TimeUtils.month_day(timeMS);
    }

}
