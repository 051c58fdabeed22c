/*
 * Delivers package-statistics callbacks over Binder: the constructor registers this object under
 * the interface descriptor, asInterface gives callers this local object or a wrapper around a
 * remote binder, and onTransact turns incoming call 1 into onGetStatsCompleted for a subclass to
 * implement.
 */
package android.content.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IPackageStatsObserver$Stub extends Binder implements IPackageStatsObserver 
{
    private static final String DESCRIPTOR = "android.content.pm.IPackageStatsObserver";
    static final int TRANSACTION_onGetStatsCompleted = 1;

    public IPackageStatsObserver$Stub()
    {
        this.attachInterface(this, "android.content.pm.IPackageStatsObserver");
    }

    /**
     * Returns null for a null binder and returns a same-process implementation directly; any other
     * binder is wrapped in b.
     */
    public static IPackageStatsObserver asInterface(IBinder binder)
    {
        IPackageStatsObserver observer = null;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("android.content.pm.IPackageStatsObserver");
            if ((localInterface == null) || (!(localInterface instanceof IPackageStatsObserver))) {
                observer = new b(binder);
            } else {
                observer = ((IPackageStatsObserver)localInterface);
            }
        }
        return observer;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        boolean handled = true;
        switch (code) {
            case 1:
                PackageStats stats;
                data.enforceInterface("android.content.pm.IPackageStatsObserver");
                // An int of 0 marks a null PackageStats, and any other value means the object
                // follows, so these reads must keep this order.
                if (data.readInt() == 0) {
                    stats = null;
                } else {
                    stats = ((PackageStats)PackageStats.CREATOR.createFromParcel(data));
                }
                // The next int is the boolean argument, where nonzero means true; this call writes
                // nothing to reply.
                this.onGetStatsCompleted(stats, data.readInt() != 0);
                break;
            case 1598968902:
                // interface descriptor query
                reply.writeString("android.content.pm.IPackageStatsObserver");
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
        }
        return handled;
    }
}
