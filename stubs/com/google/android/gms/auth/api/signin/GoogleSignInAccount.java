// Stand-in for Google Play services' GoogleSignInAccount (not served for the support library): a signed-in Google account and the ID token the server checks.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    public GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
