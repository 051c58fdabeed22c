/*
 * Binder interface for asking another process to resolve an action string and an optional Uri into
 * an Intent. The proxy flattens the arguments into a parcel, and Stub.onTransact rebuilds them,
 * calls queryIntent and writes back the result. asInterface picks the local object or a proxy.
 * Nullable Uri and Intent values travel behind an int presence flag, so both sides must read and
 * write in the same order.
 */
package com.tencent.component.plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface PluginManageHandler
  extends IInterface
{
  public abstract Intent queryIntent(String paramString, Uri paramUri)
    throws RemoteException;

  /**
   * asBinder is not implemented here, so each concrete subclass must supply it to satisfy
   * IInterface.
   */
  public static abstract class Stub extends Binder
    implements PluginManageHandler
  {
    private static final String DESCRIPTOR = "com.tencent.component.plugin.PluginManageHandler";
    static final int TRANSACTION_queryIntent = 1;

    public Stub()
    {
      attachInterface(this, "com.tencent.component.plugin.PluginManageHandler");
    }

    /**
     * A null binder gives null, and a same-process binder gives the object itself; any other
     * binder gets a proxy.
     */
    public static PluginManageHandler asInterface(IBinder paramIBinder)
    {
      PluginManageHandler localHandler;
      if (paramIBinder == null)
        localHandler = null;
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.tencent.component.plugin.PluginManageHandler");
        if ((localIInterface != null) && ((localIInterface instanceof PluginManageHandler)))
          localHandler = (PluginManageHandler)localIInterface;
        else
          localHandler = new PluginManageHandlerProxy(paramIBinder);
      }
      return localHandler;
    }

    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      boolean bool = true;
      switch (paramInt1)
      {
      case 1:
      {
        paramParcel1.enforceInterface("com.tencent.component.plugin.PluginManageHandler");
        String str = paramParcel1.readString();
        Uri localUri;
        // A nonzero flag means a Uri follows. Zero stands for null, so a caller passing null
        // receives null, not an empty Uri.
        if (paramParcel1.readInt() != 0)
          localUri = Uri.CREATOR.createFromParcel(paramParcel1);
        else
          localUri = null;
        Intent localIntent = queryIntent(str, localUri);
        paramParcel2.writeNoException();
        // After the no-exception header, writes 1 and the Intent, or only 0 for null. Flag 1 is
        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
        if (localIntent != null)
        {
          paramParcel2.writeInt(1);
          localIntent.writeToParcel(paramParcel2, 1);
        }
        else
          paramParcel2.writeInt(0);
        break;
      }
      // Descriptor query from the platform, answered with the descriptor string.
      case 1598968902:
        paramParcel2.writeString("com.tencent.component.plugin.PluginManageHandler");
        break;
      default:
        bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool;
    }

    private static class PluginManageHandlerProxy implements PluginManageHandler {
        private IBinder remote;

        PluginManageHandlerProxy(IBinder binder) {
            remote = binder;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public Intent queryIntent(String action, Uri uri) throws RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            Intent _result;
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(action);
                if (uri != null) {
                    _data.writeInt(1);
                    uri.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }

                remote.transact(Stub.TRANSACTION_queryIntent, _data, _reply, 0);
                _reply.readException();
                if (0 != _reply.readInt()) {
                    _result = Intent.CREATOR.createFromParcel(_reply);
                } else {
                    _result = null;
                }
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        }
    }
  }
}
