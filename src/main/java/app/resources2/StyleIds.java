/*
 * Holds fixed integer identifiers for style resources, one public constant per style name.
 */
package app.resources2;

public abstract class StyleIds {
	public static final int TextAppearance_Compat_Notification = 0x7f130253;
	public static final int TextAppearance_Compat_Notification_Info = 0x7f130254;
	public static final int TextAppearance_Compat_Notification_Line2 = 0x7f130256;
	public static final int TextAppearance_Compat_Notification_Time = 0x7f130259;
	public static final int TextAppearance_Compat_Notification_Title = 0x7f13025b;
	public static final int Widget_Compat_NotificationActionContainer = 0x7f1303dc;
	public static final int Widget_Compat_NotificationActionText = 0x7f1303dd;
	/**
	 * Assigned in the static block, so, unlike the others, it is read at run time rather than
	 * inlined into callers.
	 */
	public static final int Widget_Support_CoordinatorLayout;

	static {
		Widget_Support_CoordinatorLayout = 0x7f13050b;
	}
}
