// Host stand-in (Robolectric shadow, test sources) for Google Play services on the device: the availability call
// GoogleApiAvailability.isGooglePlayServicesAvailable(Context) reports them present. Nothing else changes.
package com.lantato.host;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
