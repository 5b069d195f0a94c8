/*
 * Client side of a binder call. getInstallReferrer packs a request Bundle into a Parcel, sends it
 * over the remote IBinder with transaction code 1, and unpacks the reply Bundle. A leading int
 * marks presence: 1 comes before a written Bundle, and 0 in the reply stands for null.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import binder.ParcelCodecs;

public final class ReferrerServiceProxy implements ReferrerService, IInterface {
    public final IBinder remote;

    public ReferrerServiceProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final Bundle getInstallReferrer(Bundle bundle) {
        try {
            Parcel obtain = Parcel.obtain();
            // The interface token goes first so that the receiving side can match the call to this
            // interface.
            obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            int i = ParcelCodecs.INIT_TOKEN;
            // Presence marker 1 precedes the Bundle. bundle must be non-null, because
            // writeToParcel is called on it directly.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            Parcel obtain2 = Parcel.obtain();
            try {
                // Flags 0 make this a blocking two-way call. readException rethrows any exception
                // the remote side wrote into the reply.
                this.remote.transact(1, obtain, obtain2, 0);
                obtain2.readException();
            } catch (RuntimeException e) {
                obtain2.recycle();
                throw e;
            } finally {
                obtain.recycle();
            }
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            // A reply marker of 0 means the service returned null. Any other value means a Bundle
            // follows.
            bundle = (Bundle) (obtain2.readInt() == 0 ? null : creator.createFromParcel(obtain2));
            obtain2.recycle();
            return bundle;
        } catch (Throwable th) {
            // The interface declares no checked exceptions, so a RemoteException is rethrown unchecked.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased, so the original throwable escapes unwrapped. The RuntimeException
     * return type only exists so that callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
