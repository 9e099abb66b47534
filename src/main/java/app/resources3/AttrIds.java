/*
 * Groups named int constants in a class that cannot be instantiated, so they are read only as
 * static fields such as AttrIds.font. The values are fixed literals that rise in declaration order
 * from alpha to ttcIndex.
 */
package app.resources3;

public abstract class AttrIds {
   /**
    * Each field is a static final int set from a literal, which makes it a compile-time constant
    * that Java copies into every class that reads it; a changed value reaches those classes only
    * after they are recompiled.
    */
   public static final int alpha = 2130968623;
   public static final int fastScrollEnabled = 2130969023;
   public static final int fastScrollHorizontalThumbDrawable = 2130969024;
   public static final int fastScrollHorizontalTrackDrawable = 2130969025;
   public static final int fastScrollVerticalThumbDrawable = 2130969026;
   public static final int fastScrollVerticalTrackDrawable = 2130969027;
   public static final int font = 2130969063;
   public static final int fontProviderAuthority = 2130969065;
   public static final int fontProviderCerts = 2130969066;
   public static final int fontProviderFetchStrategy = 2130969067;
   public static final int fontProviderFetchTimeout = 2130969068;
   public static final int fontProviderPackage = 2130969069;
   public static final int fontProviderQuery = 2130969070;
   public static final int fontStyle = 2130969072;
   public static final int fontVariationSettings = 2130969073;
   public static final int fontWeight = 2130969074;
   public static final int layoutManager = 2130969172;
   public static final int recyclerViewStyle = 2130969444;
    public static final int reverseLayout = 2130969450;
   public static final int spanCount = 2130969504;
   public static final int stackFromEnd = 2130969510;
   public static final int ttcIndex = 2130969710;
}
