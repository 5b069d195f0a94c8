/*
 * Server side of the same binder call. onTransact accepts only code 1, decodes the optional
 * request Bundle, hands it to the subclass's getInstallReferrer, and writes the result back in the
 * layout the proxy reads.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import binder.BaseStub;
import binder.ParcelCodecs;

public abstract class ReferrerServiceStub extends BaseStub implements ReferrerService {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        Bundle createFromParcel;
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        int i2 = ParcelCodecs.INIT_TOKEN;
        // Marker 0 means no Bundle follows, so null is passed to getInstallReferrer.
        if (parcel.readInt() == 0) {
            createFromParcel = null;
        } else {
            createFromParcel = ((Bundle) creator.createFromParcel(parcel));
        }
        Bundle installReferrer = getInstallReferrer(createFromParcel);
        parcel2.writeNoException();
        // Mirrors the proxy, which reads marker 0 as null. Flag 1 writes the Bundle as a return
        // value.
        if (installReferrer == null) {
            parcel2.writeInt(0);
        } else {
            parcel2.writeInt(1);
            installReferrer.writeToParcel(parcel2, 1);
        }
        return true;
    }
}
