/*
 * Holds integer identifiers as public static int fields of a final class, one per name, which
 * other code reads by name, such as R$id.action_bar. The fields are not final, so the language
 * treats each use as an ordinary field read rather than a constant. Every use therefore sees
 * whatever value the field holds at run time, and a reassignment here reaches all later readers.
 * For the same reason none of these fields can serve as a case label in a switch, which needs a
 * constant expression.
 */
package android.support.v7.appcompat;

public final class R$id {
    /**
     * Fields are declared in sorted name order, not value order, so neighbours need not hold close
     * numbers. For example, action_bar is 2131623990, while the next field,
     * action_bar_activity_content, is 2131623940.
     */
    public static int action_bar = 2131623990;
    public static int action_bar_activity_content = 2131623940;
    public static int action_bar_container = 2131623989;
    public static int action_bar_overlay_layout = 2131623993;
    public static int action_bar_root = 2131623988;
    public static int action_bar_subtitle = 2131623997;
    public static int action_bar_title = 2131623996;
    public static int action_context_bar = 2131623991;
    public static int action_menu_divider = 2131623941;
    public static int action_menu_presenter = 2131623942;
    public static int action_mode_bar = 2131624011;
    public static int action_mode_bar_stub = 2131624010;
    public static int action_mode_close_button = 2131623998;
    public static int activity_chooser_view_content = 2131623999;
    /**
     * Values in this class run from 2131623936 (gridview) to 2131624316 (swipe), with gaps, so no
     * id can be reached from another by adding an offset. For example, tip is 2131624216 and the
     * next value present is 2131624272, held by fl_inner.
     */
    public static int all = 2131623972;
    public static int always = 2131623961;
    public static int beginning = 2131623968;
    public static int both = 2131623943;
    public static int bottom = 2131623973;
    public static int checkbox = 2131624007;
    public static int collapseActionView = 2131623962;
    public static int default_activity_button = 2131624002;
    public static int dialog = 2131623966;
    public static int disableHome = 2131623955;
    public static int disabled = 2131623944;
    public static int dropdown = 2131623967;
    public static int edit_query = 2131624018;
    public static int end = 2131623969;
    public static int expand_activities_button = 2131624000;
    public static int expanded_menu = 2131624006;
    /**
     * Sorting compares character codes, so the underscore in fl_inner and fl_loading ranks before
     * the letter i in flip, even though fl_loading (2131624275) is far above flip (2131623950).
     */
    public static int fl_inner = 2131624272;
    public static int fl_loading = 2131624275;
    public static int flip = 2131623950;
    public static int gridview = 2131623936;
    public static int home = 2131623939;
    public static int homeAsUp = 2131623956;
    public static int icon = 2131624004;
    public static int ifRoom = 2131623963;
    public static int image = 2131624001;
    public static int left = 2131623974;
    public static int left_icon = 2131624013;
    /**
     * The capital M in listMode has a lower character code than the underscore in list_item, which
     * is why listMode is declared first; their values, 2131623952 and 2131624003, follow no such
     * rule.
     */
    public static int listMode = 2131623952;
    public static int list_item = 2131624003;
    public static int loading = 2131624215;
    public static int manualOnly = 2131623945;
    public static int middle = 2131623970;
    public static int never = 2131623964;
    public static int none = 2131623971;
    public static int normal = 2131623953;
    public static int progress_circular = 2131624016;
    public static int progress_horizontal = 2131624017;
    public static int pullDownFromTop = 2131623946;
    public static int pullFromEnd = 2131623947;
    public static int pullFromStart = 2131623948;
    public static int pullUpFromBottom = 2131623949;
    /**
     * The pull_to_refresh_ fields hold 2131624273 through 2131624277, but not in declaration
     * order. pull_to_refresh_sub_text (2131624277) is declared before pull_to_refresh_text
     * (2131624276).
     */
    public static int pull_to_refresh_image = 2131624273;
    public static int pull_to_refresh_progress = 2131624274;
    public static int pull_to_refresh_sub_text = 2131624277;
    public static int pull_to_refresh_text = 2131624276;
    public static int radio = 2131624009;
    public static int right = 2131623975;
    public static int right_container = 2131624014;
    public static int right_icon = 2131624015;
    public static int rotate = 2131623951;
    public static int scrollview = 2131623938;
    public static int search_badge = 2131624020;
    public static int search_bar = 2131624019;
    public static int search_button = 2131624021;
    public static int search_close_btn = 2131624026;
    public static int search_edit_frame = 2131624022;
    public static int search_go_btn = 2131624028;
    public static int search_mag_icon = 2131624023;
    public static int search_plate = 2131624024;
    public static int search_src_text = 2131624025;
    public static int search_voice_btn = 2131624029;
    public static int shortcut = 2131624008;
    public static int showCustom = 2131623957;
    public static int showHome = 2131623958;
    public static int showTitle = 2131623959;
    public static int split_action_bar = 2131623992;
    public static int submit_area = 2131624027;
    public static int swipe = 2131624316;
    public static int tabMode = 2131623954;
    public static int tip = 2131624216;
    public static int title = 2131624005;
    public static int title_container = 2131624012;
    public static int top = 2131623978;
    public static int top_action_bar = 2131623994;
    public static int triangle = 2131623976;
    public static int underline = 2131623977;
    public static int up = 2131623995;
    public static int useLogo = 2131623960;
    public static int webview = 2131623937;
    public static int withText = 2131623965;

    /**
     * The constructor does nothing and the class keeps no instance state; every value is reached
     * through the class itself, so an instance is never needed to read one.
     */
    public R$id() {
    }
}
