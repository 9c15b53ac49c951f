/*
 * Holds integer identifiers for layouts as public static int fields of a final class, read by name
 * from other code. Since the fields are not final, each use reads the current value at run time,
 * and none can be a switch case label.
 */
package android.support.v7.appcompat;

public final class R$layout {
    /**
     * Values here span 2130903040 to 2130903146, a range that overlaps none of the ranges in R$id,
     * R$integer, R$string or R$style, so an id from this class never equals one from those.
     */
    public static int abc_action_bar_decor = 2130903040;
    public static int abc_action_bar_decor_include = 2130903041;
    public static int abc_action_bar_decor_overlay = 2130903042;
    public static int abc_action_bar_home = 2130903043;
    public static int abc_action_bar_tab = 2130903044;
    public static int abc_action_bar_tabbar = 2130903045;
    public static int abc_action_bar_title_item = 2130903046;
    public static int abc_action_bar_view_list_nav_layout = 2130903047;
    public static int abc_action_menu_item_layout = 2130903048;
    public static int abc_action_menu_layout = 2130903049;
    public static int abc_action_mode_bar = 2130903050;
    public static int abc_action_mode_close_item = 2130903051;
    public static int abc_activity_chooser_view = 2130903052;
    public static int abc_activity_chooser_view_include = 2130903053;
    public static int abc_activity_chooser_view_list_item = 2130903054;
    public static int abc_expanded_menu_layout = 2130903055;
    public static int abc_list_menu_item_checkbox = 2130903056;
    public static int abc_list_menu_item_icon = 2130903057;
    public static int abc_list_menu_item_layout = 2130903058;
    public static int abc_list_menu_item_radio = 2130903059;
    public static int abc_popup_menu_item_layout = 2130903060;
    public static int abc_screen = 2130903061;
    public static int abc_search_dropdown_item_icons_2line = 2130903062;
    public static int abc_search_view = 2130903063;
    /**
     * The abc_ fields climb by one from 2130903040 to 2130903063 in step with their order, but
     * loading_indicator_dialog jumps to 2130903111, so the values in this class are not one dense
     * run.
     */
    public static int loading_indicator_dialog = 2130903111;
    public static int pull_to_refresh_header_horizontal = 2130903130;
    public static int pull_to_refresh_header_vertical = 2130903131;
    public static int support_simple_spinner_dropdown_item = 2130903145;
    public static int swipeback_layout = 2130903146;

    public R$layout() {
    }
}
