/*
 * Holds integer attribute resource ids as static final fields. Because the values are assigned in
 * a static block and not where the fields are declared, the fields are not compile-time constants.
 * Callers therefore read each field at runtime instead of having the value inlined into their
 * code.
 */
package app.res;

public abstract class AttrIds {
    /**
     * None of these fields can be used as a switch case label, because none is a constant
     * expression.
     */
    public static final int alpha;
    public static final int drawerLayoutStyle;
    public static final int elevation;
    public static final int font;
    public static final int fontProviderAuthority;
    public static final int fontProviderCerts;
    public static final int fontProviderFetchStrategy;
    public static final int fontProviderFetchTimeout;
    public static final int fontProviderPackage;
    public static final int fontProviderQuery;
    public static final int fontStyle;
    public static final int fontVariationSettings;
    public static final int fontWeight;
    public static final int ttcIndex;

    static {
        alpha = 2130968623;

        drawerLayoutStyle = 2130968959;

        elevation = 2130968968;

        font = 2130969063;

        fontProviderAuthority = 2130969065;

        fontProviderCerts = 2130969066;

        fontProviderFetchStrategy = 2130969067;

        fontProviderFetchTimeout = 2130969068;

        fontProviderPackage = 2130969069;

        fontProviderQuery = 2130969070;

        fontStyle = 2130969072;

        fontVariationSettings = 2130969073;

        fontWeight = 2130969074;

        ttcIndex = 2130969710;
    }
}
