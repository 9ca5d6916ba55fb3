// Stand-in for Play services' Identity sign-in client (SignInClientImpl), renamed P3.IdentityClient by the shrinker.
package P3;

import android.content.Context;
import com.google.android.gms.auth.api.identity.p_2;

public final class IdentityClient {
    public final Context context;
    public final p_2 options;

    public IdentityClient(Context context, p_2 options) {
        this.context = context;
        this.options = options;
    }
}
