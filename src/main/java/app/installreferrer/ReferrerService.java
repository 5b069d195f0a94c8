/*
 * Binder interface with a single call that exchanges a request Bundle for a reply Bundle.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.IInterface;

public interface ReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle);
}
