/*
 * Binder interface through which an install result is reported back across processes: success
 * carries no data, and failure carries a reason string. Stub is the receiving side: onTransact
 * decodes each transaction code and calls the matching abstract method. asInterface gives callers
 * either the local Stub itself or a proxy that marshals calls over the given IBinder. Both sides
 * must agree on the descriptor string and on the codes 1 and 2.
 */
package com.tencent.component.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface InstallPluginListener
  extends IInterface
{
  public abstract void onInstallFailed(String paramString)
    throws RemoteException;

  public abstract void onInstallSuccess()
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements InstallPluginListener
  {
    private static final String DESCRIPTOR = "com.tencent.component.plugin.InstallPluginListener";
    static final int TRANSACTION_onInstallFailed = 2;
    static final int TRANSACTION_onInstallSuccess = 1;

    public Stub()
    {
      attachInterface(this, "com.tencent.component.plugin.InstallPluginListener");
    }

    /**
     * A null binder gives null. A same-process binder yields the object itself, so calls skip
     * parceling; otherwise the binder is wrapped in a proxy.
     */
    public static InstallPluginListener asInterface(IBinder paramIBinder)
    {
      InstallPluginListener localListener;
      if (paramIBinder == null)
        localListener = null;
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.tencent.component.plugin.InstallPluginListener");
        if ((localIInterface != null) && ((localIInterface instanceof InstallPluginListener)))
          localListener = (InstallPluginListener)localIInterface;
        else
          localListener = new InstallPluginListenerProxy(paramIBinder);
      }
      return localListener;
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      boolean bool = true;
      switch (paramInt1)
      {
      case 1:
        // enforceInterface checks the descriptor token that the proxy wrote first, so it must run
        // before any read.
        paramParcel1.enforceInterface("com.tencent.component.plugin.InstallPluginListener");
        onInstallSuccess();
        paramParcel2.writeNoException();
        break;
      case 2:
        paramParcel1.enforceInterface("com.tencent.component.plugin.InstallPluginListener");
        String str = paramParcel1.readString();
        onInstallFailed(str);
        paramParcel2.writeNoException();
        break;
      // This is the platform's interface-descriptor query code; the reply is the descriptor alone,
      // with no exception header.
      case 1598968902:
        paramParcel2.writeString("com.tencent.component.plugin.InstallPluginListener");
        break;
      default:
        // Unknown codes fall through to Binder's default handling.
        bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool;
    }

    private static class InstallPluginListenerProxy implements InstallPluginListener {
        private IBinder remote;

        InstallPluginListenerProxy(IBinder binder) {
            remote = binder;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onInstallSuccess() throws RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(Stub.TRANSACTION_onInstallSuccess, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void onInstallFailed(String reason) throws RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // The reason is written after the token, matching the readString order in
                // onTransact.
                _data.writeString(reason);
                remote.transact(Stub.TRANSACTION_onInstallFailed, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
  }
}
