/*
 * Defines a Binder IPC contract with five calls (event, command, command with reply, flag and tag)
 * and both of its sides. Stub is the receiving side: asInterface returns the local object when the
 * binder lives in this process and otherwise wraps it in Proxy, and onTransact decodes each
 * numbered transaction and calls the matching abstract method. Proxy is the calling side: each
 * method writes the interface token, then its arguments in the order the Stub reads them, sends
 * the transaction synchronously and rethrows any exception reported in the reply. Transaction
 * codes 1 to 5 and argument order must match on both sides.
 */
package com.tencent.qqgamemi.startup;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IQmiStartupServiceApi extends IInterface
{
  /**
   * Returns a bundle from the remote side; the callback travels as a binder, so the receiving
   * implementation gets a live IReadCommandCallback for it.
   */
  public abstract Bundle readCommand(String paramString, Bundle paramBundle, IReadCommandCallback paramIReadCommandCallback)
    throws RemoteException;

  public abstract void sendCommand(String paramString, Bundle paramBundle)
    throws RemoteException;

  public abstract void sendEvent(int paramInt, Bundle paramBundle)
    throws RemoteException;

  public abstract void setFlag(int paramInt)
    throws RemoteException;

  public abstract void setTag(String paramString)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IQmiStartupServiceApi
  {
    /**
     * Registers this object under the descriptor so queryLocalInterface on the same binder returns
     * it and asInterface can skip the Proxy.
     */
    public Stub()
    {
      attachInterface(this, "com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
    }

    /**
     * A null binder yields null; a binder from another process, or one whose local interface is of
     * another type, is wrapped in a Proxy, so callers get one type either way.
     */
    public static IQmiStartupServiceApi asInterface(IBinder paramIBinder)
    {
      IQmiStartupServiceApi localServiceApi;
      if (paramIBinder == null)
      {
        localServiceApi = null;
      }
      else
      {
        IInterface localIInterface = paramIBinder.queryLocalInterface("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
        if ((localIInterface != null) && ((localIInterface instanceof IQmiStartupServiceApi)))
          localServiceApi = (IQmiStartupServiceApi)localIInterface;
        else
          localServiceApi = new Proxy(paramIBinder);
      }
      return localServiceApi;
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
      boolean bool;
      // Each case checks the interface token first, then reads arguments in exactly the order
      // Proxy wrote them; reading out of order would misparse the parcel.
      switch (paramInt1)
      {
      case 1:
        paramParcel1.enforceInterface("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
        int i = paramParcel1.readInt();
        // The int before each bundle is a presence marker: 0 means null, anything else means a
        // bundle follows.
        Bundle localBundle1 = paramParcel1.readInt() != 0 ? Bundle.CREATOR.createFromParcel(paramParcel1) : null;
        sendEvent(i, localBundle1);
        paramParcel2.writeNoException();
        bool = true;
        break;
      case 2:
        paramParcel1.enforceInterface("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
        String str2 = paramParcel1.readString();
        Bundle localBundle2 = paramParcel1.readInt() != 0 ? Bundle.CREATOR.createFromParcel(paramParcel1) : null;
        // A null binder sent by the caller becomes a null callback here.
        Bundle localBundle4 = readCommand(str2, localBundle2, IReadCommandCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();
        if (localBundle4 != null)
        {
          paramParcel2.writeInt(1);
          // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the bundle as a return
          // value.
          localBundle4.writeToParcel(paramParcel2, 1);
        }
        else
        {
          paramParcel2.writeInt(0);
        }
        bool = true;
        break;
      case 3:
        paramParcel1.enforceInterface("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
        String str1 = paramParcel1.readString();
        Bundle localBundle3 = paramParcel1.readInt() != 0 ? Bundle.CREATOR.createFromParcel(paramParcel1) : null;
        sendCommand(str1, localBundle3);
        paramParcel2.writeNoException();
        bool = true;
        break;
      case 4:
        paramParcel1.enforceInterface("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
        setFlag(paramParcel1.readInt());
        paramParcel2.writeNoException();
        bool = true;
        break;
      case 5:
        paramParcel1.enforceInterface("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
        setTag(paramParcel1.readString());
        paramParcel2.writeNoException();
        bool = true;
        break;
      // This code is IBinder.INTERFACE_TRANSACTION; answering with the descriptor serves
      // getInterfaceDescriptor and needs no token check.
      case 1598968902:
        paramParcel2.writeString("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
        bool = true;
        break;
      default:
        // Codes not listed go to Binder's default handling.
        bool = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        break;
      }
      return bool;
    }

    private static class Proxy
      implements IQmiStartupServiceApi
    {
      /**
       * The binder every call is sent through; asBinder hands back this same object.
       */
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
      public Bundle readCommand(String paramString, Bundle paramBundle, IReadCommandCallback paramIReadCommandCallback)
        throws RemoteException
      {
        Bundle localBundle2 = null;
        // Both parcels come from the shared pool and are recycled in finally, even when the
        // transaction throws.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
          localParcel1.writeString(paramString);
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          IBinder localIBinder = paramIReadCommandCallback != null ? paramIReadCommandCallback.asBinder() : null;
          localParcel1.writeStrongBinder(localIBinder);
          // Flags 0 make this a blocking two-way call, so the reply carries any exception and the
          // result.
          this.remote.transact(2, localParcel1, localParcel2, 0);
          // readException must come before the result: it throws the exception the stub reported,
          // if any, before the presence marker is read.
          localParcel2.readException();
          int i = localParcel2.readInt();
          if (i != 0)
            localBundle2 = Bundle.CREATOR.createFromParcel(localParcel2);
          return localBundle2;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void sendCommand(String paramString, Bundle paramBundle)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
          localParcel1.writeString(paramString);
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Same shape as readCommand, but no result is read back after the exception check.
          this.remote.transact(3, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void sendEvent(int paramInt, Bundle paramBundle)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
          localParcel1.writeInt(paramInt);
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          this.remote.transact(1, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void setFlag(int paramInt)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
          localParcel1.writeInt(paramInt);
          // Only the token and the int are sent; the stub reads just one int for code 4.
          this.remote.transact(4, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      @Override
      public void setTag(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.tencent.qqgamemi.startup.IQmiStartupServiceApi");
          localParcel1.writeString(paramString);
          this.remote.transact(5, localParcel1, localParcel2, 0);
          localParcel2.readException();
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
