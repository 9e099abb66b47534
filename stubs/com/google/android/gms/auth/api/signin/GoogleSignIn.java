// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn: signs in the
// local account. The sign-in result Intent (the sign-in Intent handed back as the activity
// result) names the account and the scopes asked for; all of them are granted.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String accountName = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_ACCOUNT_NAME);
        if (accountName == null) {
            return Tasks.forException(new IllegalStateException("The sign-in result holds no account"));
        }
        Set<Scope> granted = new LinkedHashSet<>();
        ArrayList<String> scopes = data.getStringArrayListExtra(GoogleSignInClient.EXTRA_SCOPES);
        if (scopes != null) {
            for (String scope : scopes) {
                granted.add(new Scope(scope));
            }
        }
        if (data.getBooleanExtra(GoogleSignInClient.EXTRA_EMAIL_REQUESTED, false)) {
            granted.add(new Scope("email"));
        }
        return Tasks.forResult(new GoogleSignInAccount(accountName, granted));
    }
}
