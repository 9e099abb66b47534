// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInAccount: the
// local account that the stand-in sign-in hands back, with the scopes it was granted.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInAccount {
    static final String ACCOUNT_TYPE = "com.google";

    private final String accountName;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String accountName, Set<Scope> grantedScopes) {
        this.accountName = accountName;
        this.grantedScopes = Collections.unmodifiableSet(new LinkedHashSet<>(grantedScopes));
    }

    public Account getAccount() {
        return new Account(accountName, ACCOUNT_TYPE);
    }

    public Set<Scope> getGrantedScopes() {
        return grantedScopes;
    }
}
