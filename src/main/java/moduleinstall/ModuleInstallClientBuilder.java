/*
 * A client builder that creates a zaz client from the given context, looper, client settings and
 * connection callbacks, always adding the fixed number 308. The options argument is cast to
 * NoOptions, so passing any other options type makes buildClient throw ClassCastException.
 */
package moduleinstall;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.moduleinstall.internal.zaz;

public final class ModuleInstallClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NotRequiredOptions apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;
        return new zaz(context, looper, 308, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
