/*
 * Exposes one fixed integer id as a constant under the name shown.
 */
package app.ids;

public abstract class ViewTreeIds {
    public static final int view_tree_saved_state_registry_owner = 2131296935;
}
