/*
 * Holds named int constants in an abstract class used only through its static fields, such as
 * DimenIds.fastscroll_margin. The literals rise in declaration order and fall into four runs of
 * consecutive values separated by gaps.
 */
package app.resources3;

public abstract class DimenIds {
   /**
    * First run: the seven compat_ names take consecutive values ending at 2131165304. Like every
    * field here, each is a compile-time constant inlined into the classes that read it, so a
    * change needs those classes recompiled.
    */
   public static final int compat_button_inset_horizontal_material = 2131165298;
   public static final int compat_button_inset_vertical_material = 2131165299;
   public static final int compat_button_padding_horizontal_material = 2131165300;
   public static final int compat_button_padding_vertical_material = 2131165301;
   public static final int compat_control_corner_material = 2131165302;
   public static final int compat_notification_large_icon_max_height = 2131165303;
   public static final int compat_notification_large_icon_max_width = 2131165304;
   /**
    * Second run: the three fastscroll_ names; the item_touch_helper_ names that follow start a
    * third run of three.
    */
   public static final int fastscroll_default_thickness = 2131165405;
    public static final int fastscroll_margin = 2131165406;
    public static final int fastscroll_minimum_range = 2131165407;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165424;
   public static final int item_touch_helper_swipe_escape_max_velocity = 2131165425;
   public static final int item_touch_helper_swipe_escape_velocity = 2131165426;
   /**
    * Fourth run: the fifteen notification_ names, consecutive from 2131166066 to 2131166080.
    */
   public static final int notification_action_icon_size = 2131166066;
   public static final int notification_action_text_size = 2131166067;
   public static final int notification_big_circle_margin = 2131166068;
   public static final int notification_content_margin_start = 2131166069;
   public static final int notification_large_icon_height = 2131166070;
   public static final int notification_large_icon_width = 2131166071;
   public static final int notification_main_column_padding_top = 2131166072;
   public static final int notification_media_narrow_margin = 2131166073;
   public static final int notification_right_icon_size = 2131166074;
   public static final int notification_right_side_padding_top = 2131166075;
   public static final int notification_small_icon_background_padding = 2131166076;
   public static final int notification_small_icon_size_as_large = 2131166077;
   public static final int notification_subtext_size = 2131166078;
   public static final int notification_top_pad = 2131166079;
   public static final int notification_top_pad_large_text = 2131166080;
}
