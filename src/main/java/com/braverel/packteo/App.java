package com.braverel.packteo;

import android.app.Application;
import android.content.Context;

import app.filter.FilterSettings;
import app.garritia.AppSettings;
import app.repository.ItemRepository;

/**
 * The application object. Its instance is set first in onCreate, because Constants, AppPrefs and
 * ActionInfoMessages read it in their static initialisers.
 */
public class App extends Application {

    private static App instance;

    private FilterSettings filterSettings;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        filterSettings = new FilterSettings();
        // Opens the data layer; every repository call depends on it.
        ItemRepository.getInstance().initialize(this);
    }

    public static App a() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static AppSettings getPreferences() {
        return instance.getSettings();
    }

    /**
     * The language of the resources' current configuration, e.g. "pl".
     */
    public static String getLanguage() {
        return instance.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public AppSettings getSettings() {
        return AppSettings.getInstance(this);
    }

    public FilterSettings getFilterSettings() {
        return filterSettings;
    }
}
