// Stand-in for the phone manager's client library (com.tencent.tmsecurelite): one result, a JSON
// object, sent across processes as its JSON text.
package com.tencent.tmsecurelite.commom;

import android.os.Parcel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DataEntity extends JSONObject {
    public DataEntity() {
    }

    public DataEntity(Parcel parcel) throws JSONException {
        super(parcel.readString());
    }

    /** Reads a count and that many results; one that does not parse is left out. */
    public static ArrayList<DataEntity> readFromParcel(Parcel parcel) {
        int count = parcel.readInt();
        ArrayList<DataEntity> list = new ArrayList<DataEntity>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            try {
                list.add(new DataEntity(parcel));
            } catch (JSONException e) {
                // left out
            }
        }
        return list;
    }
}
