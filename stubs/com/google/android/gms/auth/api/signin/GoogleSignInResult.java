// Stand-in for Google Play services' GoogleSignInResult (not served for the support library): a sign-in outcome, successful only when it carries an account; the stand-in sign-in never gives one.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
