/*
 * Fills the about screen with the app name, a fixed version label and three fixed link texts. It
 * also wires three buttons to Navigator calls that open the store listing, a feedback web page and
 * the developer page. onCreate sets the layout before initViews runs, because every view is looked
 * up by id in that layout. The drawer is locked and ads are switched off for this page.
 */
package com.braverel.packteo.modules.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;

import app.helpers.Constants;
import app.helpers.Navigator;
import app.util.IconHelper;

public class AboutPage extends BaseDrawerActivity {

    private TextView headerText;
    private TextView infoText;
    private TextView versionText;
    private TextView homepageText;
    private TextView facebookText;
    private TextView authorHomepageText;
    private Button rateAppButton;
    private Button feedbackButton;
    private Button otherAppsButton;

    private void initViews() {
        headerText = findViewById(R.id.about_page_header);
        infoText = findViewById(R.id.about_page_info);
        versionText = findViewById(R.id.about_page_version);
        homepageText = findViewById(R.id.about_page_homepage);
        facebookText = findViewById(R.id.about_page_homepage_fb);
        authorHomepageText = findViewById(R.id.about_page_author_homepage);
        rateAppButton = findViewById(R.id.about_page_button_rate_app);
        feedbackButton = findViewById(R.id.about_page_button_feedback);
        otherAppsButton = findViewById(R.id.about_page_button_other_apps);

        String appName = Constants.appName;
        headerText.setText(appName);
        infoText.setText(R.string.about_page_info_text);
        // The version label comes from a fixed literal rather than from the installed package, so
        // it changes only when this literal is edited.
        String app_version = "v: " + "1.2.1.41";
        versionText.setText(app_version);
        String header = appName;
        headerText.setText(header);

        String homepage = "www.packingapp.example";
        homepageText.setText(homepage);

        String packteo_fb = "www.facebook.com/packingapp";
        facebookText.setText(packteo_fb);

        String createo_homepage = "www.appstudio.example";
        authorHomepageText.setText(createo_homepage);

        // Inside the anonymous listeners below, "this" would be the listener, so the activity is
        // captured here for the Navigator calls that need it.
        Activity page = this;
        String rateTitle = getString(R.string.common_text_rate_app);
        rateAppButton.setText(rateTitle);
        rateAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Navigator.getInstance().openStoreListing(page);
            }
        });

        String feedbackTitle = getString(R.string.pref_title_other_feedback);
        feedbackButton.setText(feedbackTitle);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens a web page through Navigator, chosen by the LEAVE_FEEDBACK support option.
                Navigator.getInstance().openWebPage(page, IconHelper.SupportOption.LEAVE_FEEDBACK);
            }
        });

        String otherAppsTitle = getString(R.string.common_text_other_apps);
        otherAppsButton.setText(otherAppsTitle);
        otherAppsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Navigator.getInstance().openDeveloperPage(page);
            }
        });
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
    protected void onCreate(Bundle savedInstanceState) {
        // findViewById returns null until setContentView has run, so initViews has to stay after
        // the layout is set.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_page);

        initViews();
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.about_page_title);
    }

    @Override
    protected boolean shouldShowAds() {
        return false;
    }

    @Override
    protected int getNavigationType() {
        // Returns the about item's menu id, where the other pages here return 0.
        return R.id.main_nav_about;
    }
}
