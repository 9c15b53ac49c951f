/*
 * Holds six integer identifiers as non-final public static fields, read by name and at run time
 * rather than as constants; in declaration order they take 2131427328 through 2131427333 without a
 * gap.
 */
package android.support.v7.appcompat;

public final class R$integer {
    public static int abc_max_action_buttons = 2131427328;
    public static int default_circle_indicator_orientation = 2131427329;
    public static int default_title_indicator_footer_indicator_style = 2131427330;
    public static int default_title_indicator_line_position = 2131427331;
    public static int default_underline_indicator_fade_delay = 2131427332;
    public static int default_underline_indicator_fade_length = 2131427333;

    public R$integer() {
    }
}
