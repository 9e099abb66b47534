package app.ui;

import java.util.regex.Pattern;

public abstract class RegexUtil {

    /**
     * True when the whole text matches the pattern.
     */
    public static boolean matches(String regex, String text) {
        return Pattern.matches(regex, text);
    }
}
