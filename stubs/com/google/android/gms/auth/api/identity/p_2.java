// Stand-in for Play services' sign-in client options (SignInOptions), renamed p_2 by the shrinker.
package com.google.android.gms.auth.api.identity;

public final class p_2 {
}
