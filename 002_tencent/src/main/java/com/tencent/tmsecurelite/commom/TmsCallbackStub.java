/*
 * Decodes incoming Binder callback transactions into calls on the abstract ITmsCallback result
 * methods, reading a result code and then one DataEntity or a list of them. asInterface returns
 * the object itself for same-process binders and otherwise wraps the binder in TmsCallbackProxy.
 */
package com.tencent.tmsecurelite.commom;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

import org.json.JSONException;

public abstract class TmsCallbackStub extends Binder implements ITmsCallback{
	public TmsCallbackStub()
	{
		// Registering under this descriptor is what lets queryLocalInterface in asInterface find
		// this object.
		attachInterface(this, "com.tencent.tmsecurelite.ITmsCallback");
	}
	
	public IBinder asBinder()
	{
		return null;
	}

	public static ITmsCallback asInterface(IBinder obj)
	{
		if(obj == null)
		{
			return null;
		}
		IInterface iin = obj.queryLocalInterface("com.tencent.tmsecurelite.ITmsCallback");
		if((iin!=null) && (iin instanceof ITmsCallback))
		{
			return (ITmsCallback)iin;
		}
		return new TmsCallbackProxy(obj);
	}
	
	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException 
	{
		int resultCode;
		DataEntity outData;
		ArrayList<DataEntity> list;
		// 1: single result, 2: array result
		switch(code)
		{
		case 1:
			resultCode = data.readInt();
			outData = null;
			try
			{
				// If parsing throws JSONException, outData stays null and onResultGot is still
				// called with null.
				outData = new DataEntity(data);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			this.onResultGot(resultCode, outData);
			reply.writeNoException();
			break;
		case 2:
			resultCode = data.readInt();
			list = DataEntity.readFromParcel(data);
			this.onArrayResultGot(resultCode, list);
			reply.writeNoException();
			break;
		}
		// Returns true for every code; codes other than 1 and 2 leave the reply empty.
		return true;
	}
}
