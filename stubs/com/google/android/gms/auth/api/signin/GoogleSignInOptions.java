// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInOptions: the
// scopes (and whether the e-mail address) a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the requested scopes and an e-mail flag; a Builder copies existing options, adds scopes or
 * sets the flag, and build makes a new unmodifiable copy.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new GoogleSignInOptions(Collections.singleton(new Scope("profile")), false);

    private final Set<Scope> scopes;
    private final boolean emailRequested;

    private GoogleSignInOptions(Set<Scope> scopes, boolean emailRequested) {
        this.scopes = Collections.unmodifiableSet(new LinkedHashSet<>(scopes));
        this.emailRequested = emailRequested;
    }

    Set<Scope> getScopes() {
        return scopes;
    }

    boolean isEmailRequested() {
        return emailRequested;
    }

    public static final class Builder {
        private final Set<Scope> scopes;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            this.scopes = new LinkedHashSet<>(options.scopes);
            this.emailRequested = options.emailRequested;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            Collections.addAll(this.scopes, scopes);
            return this;
        }

        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, emailRequested);
        }
    }
}
