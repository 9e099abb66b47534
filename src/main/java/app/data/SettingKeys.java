/*
 * Two mutable public static strings: a setting key and a default id.
 */
package app.data;

public abstract class SettingKeys {
    public static String activeTravelIdKey = "ACTIVE_TRAVEL_ID";
    public static String defaultId = "0";
}
