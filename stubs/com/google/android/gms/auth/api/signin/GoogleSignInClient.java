// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient. There is
// no Google account service here: the sign-in Intent itself carries the local account and the
// scopes asked for, and GoogleSignIn.getSignedInAccountFromIntent reads them back from the result.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ACCOUNT_NAME = "signInAccountName";
    static final String EXTRA_SCOPES = "signInScopes";
    static final String EXTRA_EMAIL_REQUESTED = "signInEmailRequested";

    /** The one account of this device-local stand-in. */
    static final String LOCAL_ACCOUNT_NAME = "local.user@localhost";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.getScopes()) {
            scopes.add(scope.getScopeUri());
        }
        return new Intent(ACTION_SIGN_IN)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_ACCOUNT_NAME, LOCAL_ACCOUNT_NAME)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes)
                .putExtra(EXTRA_EMAIL_REQUESTED, options.isEmailRequested());
    }
}
