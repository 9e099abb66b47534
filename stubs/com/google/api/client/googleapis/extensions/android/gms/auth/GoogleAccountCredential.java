// Stand-in for google-api-client-android's
// com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential (not served
// by Maven Central). There is no Google token service here: the bearer token it puts on each
// request is a local one naming the selected account and the scopes, which the stand-in Drive
// server (stubs.drive.LocalDriveServer) reads to pick that account's storage.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GoogleAccountCredential implements HttpRequestInitializer {
    /** Token layout: "local:" + account name + ":" + space-separated scopes. */
    public static final String LOCAL_TOKEN_PREFIX = "local:";

    private final List<String> scopes;
    private Account selectedAccount;

    private GoogleAccountCredential(List<String> scopes) {
        this.scopes = scopes;
    }

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        if (context == null) {
            throw new IllegalArgumentException("context is required");
        }
        if (scopes == null || scopes.isEmpty()) {
            throw new IllegalArgumentException("At least one scope is required");
        }
        return new GoogleAccountCredential(new ArrayList<>(scopes));
    }

    public GoogleAccountCredential setSelectedAccount(Account selectedAccount) {
        this.selectedAccount = selectedAccount;
        return this;
    }

    public String getToken() throws IOException {
        if (selectedAccount == null) {
            throw new IOException("No account selected");
        }
        StringBuilder token = new StringBuilder(LOCAL_TOKEN_PREFIX).append(selectedAccount.name).append(':');
        for (int i = 0; i < scopes.size(); i++) {
            token.append(i == 0 ? "" : " ").append(scopes.get(i));
        }
        return token.toString();
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
        request.getHeaders().setAuthorization("Bearer " + getToken());
    }
}
