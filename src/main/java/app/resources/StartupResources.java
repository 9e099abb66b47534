/*
 * Holds one int constant, assigned once in a static initializer.
 */
package app.resources;

public abstract class StartupResources {

    // androidx.startup
    public static final int androidx_startup;

    static {
        androidx_startup = 2131886173;
    }
}
