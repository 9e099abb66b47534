/*
 * Holds the database file name, built from the app name in lower case plus ".db", and the text
 * form of the largest int.
 */
package app.common2;

import android.provider.BaseColumns;

import app.helpers.Constants;

public abstract class DatabaseContract {
    public static final String databaseName = Constants.appName.toLowerCase() + ".db";

    public static abstract class ContractLimits implements BaseColumns {
        /**
         * Yields "2147483647", the text of Integer.MAX_VALUE.
         */
        public static final String maxValue = Integer.toString(Integer.MAX_VALUE);
    }
}
