/*
 * Signs the user in with Google and, once the Drive app-data scope is granted, builds a Drive
 * client wrapped in a DriveManager for subclasses. onCreate and switchAccount start the sign-in
 * intent with request code 1. onActivityResult passes a successful result to handleSignInResult,
 * which resolves the account asynchronously and then calls createDriveService. driveManager is the
 * shared state: non-null means a client exists, and that is all isSignedIn checks.
 */
package com.braverel.packteo.modules.backup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import app.helpers.Constants;

import drive.DriveManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseGoogleDriveActivity extends BaseDrawerActivity {
    /**
     * Stays null until a sign-in grants the app-data scope; switchAccount clears it before asking
     * again.
     */
    public DriveManager driveManager;

    /**
     * Runs asynchronously. Success hands the account to createDriveService; failure goes to
     * onSignInFailure and leaves driveManager as it was.
     */
    private void handleSignInResult(Intent result) {
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener(BaseGoogleDriveActivity.this::createDriveService)
                .addOnFailureListener(BaseGoogleDriveActivity::onSignInFailure);
    }

    private void createDriveService(GoogleSignInAccount googleAccount) {
        Set<Scope> requiredScopes = new HashSet<>();
        requiredScopes.add(new Scope(DriveScopes.DRIVE_APPDATA));

        // If the account lacks the app-data scope, no client is built and isSignedIn keeps
        // returning false.
        if (googleAccount != null && googleAccount.getGrantedScopes().containsAll(requiredScopes)) {
            GoogleAccountCredential credential = GoogleAccountCredential
                    .usingOAuth2(this, Arrays.asList(DriveScopes.DRIVE_APPDATA));

            // Binds the credential to the signed-in account, so tokens are requested for that
            // account.
            credential.setSelectedAccount(googleAccount.getAccount());

            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = new GsonFactory();

            // The credential is wrapped by withTimeouts, so each request gets both the
            // credential's setup and the longer timeouts; the root URL comes from DriveManager.
            Drive googleDriveService = new Drive.Builder(transport, jsonFactory, withTimeouts(credential))
                    .setRootUrl(DriveManager.getRootUrl())
                    .setApplicationName(Constants.appName).build();

            driveManager = new DriveManager(googleDriveService);
        }
    }

    private static void onSignInFailure(Exception e) {
    }

    private void requestSignIn() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
                .requestEmail()
                .build();

        GoogleSignInClient client = GoogleSignIn.getClient(this, signInOptions);
        startActivityForResult(client.getSignInIntent(), 1);
    }

    /**
     * Runs the wrapped initializer first so its own setup still applies, then sets both timeouts
     * on the same request.
     */
    private static HttpRequestInitializer withTimeouts(final HttpRequestInitializer initializer) {
        return new HttpRequestInitializer() {
            @Override
            public void initialize(HttpRequest request) throws IOException {
                initializer.initialize(request);
                request.setConnectTimeout(180000);  // 3 minutes connect timeout
                request.setReadTimeout(180000);  // 3 minutes read timeout
            }
        };
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.backup_gd_page_title);
    }

    @Override
    protected boolean isDrawerLockedMode() {
        return true;
    }

    @Override
    public boolean isTopLevelPage() {
        return true;
    }

    @Override
    protected int getNavigationType() {
        return 0;
    }

    public void signIn() {
        requestSignIn();
    }

    public boolean isSignedIn() {
        return driveManager != null;
    }

    /**
     * Drops the current client first, so isSignedIn reports false until the new sign-in succeeds.
     */
    public void switchAccount() {
        driveManager = null;

        requestSignIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches requestSignIn; a cancelled result or missing data is ignored and
        // leaves driveManager unchanged.
        switch (requestCode) {
            // sign-in request
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleSignInResult(data);
                }
                break;
        }

        // Called for every request code, so the base activity still receives results for requests
        // it started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sign-in starts on every creation of the activity, including recreation after a
        // configuration change.
        requestSignIn();
    }
}
