/*
 * Named int ids for attribute resources such as alpha, the font and font-provider settings, lStar
 * and a few others. As static final ints with constant values, they are inlined into calling code
 * at compile time, so a changed value reaches callers only once they are recompiled.
 */
package resource;

public abstract class AttrId {
    public static final int alpha = 0x7f04002f;
    public static final int font = 0x7f0401e7;
    public static final int fontProviderAuthority = 0x7f0401e9;
    public static final int fontProviderCerts = 0x7f0401ea;
    public static final int fontProviderFetchStrategy = 0x7f0401eb;
    public static final int fontProviderFetchTimeout = 0x7f0401ec;
    public static final int fontProviderPackage = 0x7f0401ed;
    public static final int fontProviderQuery = 0x7f0401ee;
    public static final int fontProviderSystemFontFamily = 0x7f0401ef;
    public static final int fontStyle = 0x7f0401f0;
    public static final int fontVariationSettings = 0x7f0401f1;
    public static final int fontWeight = 0x7f0401f2;
    public static final int lStar = 0x7f04024a;
    public static final int nestedScrollViewStyle = 0x7f040327;
    public static final int queryPatterns = 0x7f04035e;
    public static final int shortcutMatchRequired = 0x7f040387;
    public static final int ttcIndex = 0x7f04046e;
}
