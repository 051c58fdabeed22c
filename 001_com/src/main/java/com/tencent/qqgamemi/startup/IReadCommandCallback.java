/*
 * Defines a one-method Binder callback with its Stub and Proxy, used as an out-parameter. The
 * Proxy sends an empty transaction. The Stub creates a fresh bundle, lets its onResult fill it and
 * writes it into the reply, and the Proxy then reads that reply into the caller's bundle. An
 * instance is passed as a binder to readCommand of the startup service interface.
 */
package com.tencent.qqgamemi.startup;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IReadCommandCallback extends IInterface
{
  public abstract void onResult(Bundle paramBundle)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IReadCommandCallback
  {
    public Stub()
    {
      attachInterface(this, "com.tencent.qqgamemi.startup.IReadCommandCallback");
    }

    /**
     * Same lookup as the service Stub: null for null, the local object in this process, a Proxy
     * otherwise.
     */
    public static IReadCommandCallback asInterface(IBinder paramIBinder)
    {
      IReadCommandCallback localCallback;
      if (paramIBinder == null)
      {
        localCallback = null;
      }
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.tencent.qqgamemi.startup.IReadCommandCallback");
        if ((localIInterface != null) && ((localIInterface instanceof IReadCommandCallback)))
          localCallback = (IReadCommandCallback)localIInterface;
        else
          localCallback = new Proxy(paramIBinder);
      }
      return localCallback;
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      boolean bool = true;
      switch (paramInt1)
      {
      case 1:
        paramParcel1.enforceInterface("com.tencent.qqgamemi.startup.IReadCommandCallback");
        // The incoming parcel carries no bundle; the implementation fills this new one and it is
        // written back to the caller.
        Bundle localBundle = new Bundle();
        onResult(localBundle);
        paramParcel2.writeNoException();
        if (localBundle != null)
        {
          paramParcel2.writeInt(1);
          localBundle.writeToParcel(paramParcel2, 1);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        break;
      case 1598968902:
        // Answers IBinder.INTERFACE_TRANSACTION with the descriptor.
        paramParcel2.writeString("com.tencent.qqgamemi.startup.IReadCommandCallback");
        break;
      default:
        bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool;
    }

    private static class Proxy
      implements IReadCommandCallback
    {
      private IBinder remote;

      Proxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }

      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }

      @Override
      public void onResult(Bundle paramBundle)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.tencent.qqgamemi.startup.IReadCommandCallback");
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // The caller's bundle is filled in place, so it must be non-null; a zero marker leaves
          // it unchanged.
          if (localParcel2.readInt() != 0)
            paramBundle.readFromParcel(localParcel2);
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
