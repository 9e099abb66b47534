/*
 * Named int ids for dimension resources, grouped by prefix. Like other static final int constants,
 * they are inlined into callers at compile time, so a changed value takes effect only in code that
 * is recompiled.
 */
package resource;

public abstract class DimenId {
    /**
     * The compat_ entries cover button insets and padding, the control corner and the maximum size
     * of a large notification icon.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070072;
    public static final int compat_button_inset_vertical_material = 0x7f070073;
    public static final int compat_button_padding_horizontal_material = 0x7f070074;
    public static final int compat_button_padding_vertical_material = 0x7f070075;
    public static final int compat_control_corner_material = 0x7f070076;
    public static final int compat_notification_large_icon_max_height = 0x7f070077;
    public static final int compat_notification_large_icon_max_width = 0x7f070078;
    /**
     * The notification_ entries cover icon and text sizes, margins, paddings and top padding for
     * notification layouts.
     */
    public static final int notification_action_icon_size = 0x7f070372;
    public static final int notification_action_text_size = 0x7f070373;
    public static final int notification_big_circle_margin = 0x7f070374;
    public static final int notification_content_margin_start = 0x7f070375;
    public static final int notification_large_icon_height = 0x7f070376;
    public static final int notification_large_icon_width = 0x7f070377;
    public static final int notification_main_column_padding_top = 0x7f070378;
    public static final int notification_media_narrow_margin = 0x7f070379;
    public static final int notification_right_icon_size = 0x7f07037a;
    public static final int notification_right_side_padding_top = 0x7f07037b;
    public static final int notification_small_icon_background_padding = 0x7f07037c;
    public static final int notification_small_icon_size_as_large = 0x7f07037d;
    public static final int notification_subtext_size = 0x7f07037e;
    public static final int notification_top_pad = 0x7f07037f;
    public static final int notification_top_pad_large_text = 0x7f070380;
}
