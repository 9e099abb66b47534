/*
 * Holds fixed integer identifiers for attribute resources, one public constant per attribute name,
 * for other code to pass where an attribute id is expected.
 */
package app.resources2;

public abstract class AttrIds {
	public static final int alpha = 0x7f04002f;
	/**
	 * Blank final set in the static block below, so under Java's rules it is not a compile-time
	 * constant and callers read it at run time instead of inlining the value.
	 */
	public static final int coordinatorLayoutStyle;
	public static final int font = 0x7f0401e7;
	public static final int fontProviderAuthority = 0x7f0401e9;
	public static final int fontProviderCerts = 0x7f0401ea;
	public static final int fontProviderFetchStrategy = 0x7f0401eb;
	public static final int fontProviderFetchTimeout = 0x7f0401ec;
	public static final int fontProviderPackage = 0x7f0401ed;
	public static final int fontProviderQuery = 0x7f0401ee;
	public static final int fontStyle = 0x7f0401f0;
	public static final int fontVariationSettings = 0x7f0401f1;
	public static final int fontWeight = 0x7f0401f2;
	public static final int keylines = 0x7f040249;
	public static final int layout_anchor = 0x7f040255;
	public static final int layout_anchorGravity = 0x7f040256;
	public static final int layout_behavior = 0x7f040257;
	public static final int layout_dodgeInsetEdges = 0x7f040284;
	public static final int layout_insetEdge = 0x7f04028d;
	public static final int layout_keyline = 0x7f04028e;
	public static final int statusBarBackground = 0x7f0403b8;
	public static final int ttcIndex = 0x7f04046e;

	static {
		coordinatorLayoutStyle = 0x7f040137;
	}
}
