/*
 * Holds integer dimension resource ids as static final fields, grouped by name prefix into
 * compat_, def_ and notification_ entries. As with the attribute ids, every value is set in a
 * static block rather than at its declaration. Each field is therefore assigned exactly once, when
 * the class is initialised. Callers read it at runtime instead of having a copied constant
 * compiled into their code.
 */
package app.res;

public abstract class DimenIds {
    /**
     * Because these fields are not constant expressions, they cannot be used as switch case labels
     * or as annotation values.
     */
    public static final int compat_button_inset_horizontal_material;
    public static final int compat_button_inset_vertical_material;
    public static final int compat_button_padding_horizontal_material;
    public static final int compat_button_padding_vertical_material;
    public static final int compat_control_corner_material;
    public static final int compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width;
    public static final int def_drawer_elevation;
    /**
     * The notification_ values form one consecutive run and the compat_ values another, so a new
     * id in either group keeps that pattern only if the numbers stay in sequence.
     */
    public static final int notification_action_icon_size;
    public static final int notification_action_text_size;
    public static final int notification_big_circle_margin;
    public static final int notification_content_margin_start;
    public static final int notification_large_icon_height;
    public static final int notification_large_icon_width;
    public static final int notification_main_column_padding_top;
    public static final int notification_media_narrow_margin;
    public static final int notification_right_icon_size;
    public static final int notification_right_side_padding_top;
    public static final int notification_small_icon_background_padding;
    public static final int notification_small_icon_size_as_large;
    public static final int notification_subtext_size;
    public static final int notification_top_pad;
    public static final int notification_top_pad_large_text;

    static {
        // The order of assignments in this block does not matter, since no field reads another.
        compat_button_inset_horizontal_material = 2131165298;

        compat_button_inset_vertical_material = 2131165299;

        compat_button_padding_horizontal_material = 2131165300;

        compat_button_padding_vertical_material = 2131165301;

        compat_control_corner_material = 2131165302;

        compat_notification_large_icon_max_height = 2131165303;

        compat_notification_large_icon_max_width = 2131165304;

        def_drawer_elevation = 2131165348;

        notification_action_icon_size = 2131166066;

        notification_action_text_size = 2131166067;

        notification_big_circle_margin = 2131166068;

        notification_content_margin_start = 2131166069;

        notification_large_icon_height = 2131166070;

        notification_large_icon_width = 2131166071;

        notification_main_column_padding_top = 2131166072;

        notification_media_narrow_margin = 2131166073;

        notification_right_icon_size = 2131166074;

        notification_right_side_padding_top = 2131166075;

        notification_small_icon_background_padding = 2131166076;

        notification_small_icon_size_as_large = 2131166077;

        notification_subtext_size = 2131166078;

        notification_top_pad = 2131166079;

        notification_top_pad_large_text = 2131166080;
    }
}
