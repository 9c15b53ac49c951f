/*
 * Holds identifiers for twenty-three color resources, all under the prefix 0x7f09. Twenty of them
 * take entries 0x0000 through 0x0013, each used once. The other three sit far higher, at 0x00c3,
 * 0x00c8 and 0x00c9. Fields follow neither name nor value order, so finding a given number means
 * scanning the whole class.
 */
package android.support.v7.appcompat;

/**
 * The fields are not final, so they are not compile-time constants and cannot label switch cases.
 */
public final class R$color {

    /**
     * Entry 0x00c3 (195) lies well above the 0x0000–0x0002 block used by the other three
     * abc_search_url_text fields.
     */
    public static int abc_search_url_text_holo = 0x7f0900c3;

    /**
     * 默认的搜索URL选中的颜色.
     */
    public static int abc_search_url_text_selected = 0x7f090001;

    /**
     * 默认的按下的搜索URL颜色.
     */
    public static int abc_search_url_text_pressed = 0x7f090002;

    /**
     * 默认的搜索URL文本颜色.
     */
    public static int abc_search_url_text_normal = 0x7f090000;

    /**
     * HOLO光主题禁用前景.
     */
    public static int vpi__bright_foreground_disabled_holo_light = 0x7f090008;

    /**
     * 黑暗的主题背景颜色.
     */
    public static int vpi__background_holo_dark = 0x7f090003;

    /**
     * 灯光的主题背景颜色.
     */
    public static int vpi__background_holo_light = 0x7f090004;

    /**
     * holo控制黑暗主题颜色的前景.
     */
    public static int vpi__bright_foreground_holo_dark = 0x7f090005;

    /**
     * HOLO光主题反色前景.
     */
    public static int vpi__bright_foreground_inverse_holo_light = 0x7f09000a;

    /**
     * HOLO暗主题反色前景.
     */
    public static int vpi__bright_foreground_inverse_holo_dark = 0x7f090009;

    /**
     * holo控制灯光主题颜色的前景.
     */
    public static int vpi__bright_foreground_holo_light = 0x7f090006;

    /**
     * HOLO暗主题禁用前景.
     */
    public static int vpi__bright_foreground_disabled_holo_dark = 0x7f090007;

    /**
     * Entry 0x00c9 (201), one above vpi__dark_theme.
     */
    public static int vpi__light_theme = 0x7f0900c9;

    /**
     * 默认的填充颜色为圆形指示.
     */
    public static int default_circle_indicator_fill_color = 0x7f09000b;

    /**
     * 默认页面颜色为圆形指示.
     */
    public static int default_circle_indicator_page_color = 0x7f09000c;

    /**
     * 圆形指示器默认笔划颜色.
     */
    public static int default_circle_indicator_stroke_color = 0x7f09000d;

    /**
     * 默认选择颜色行指示器.
     */
    public static int default_line_indicator_selected_color = 0x7f09000e;

    /**
     * 行指示器默认未选择颜色.
     */
    public static int default_line_indicator_unselected_color = 0x7f09000f;

    /**
     * 默认的页脚颜色.
     */
    public static int default_title_indicator_footer_color = 0x7f090010;

    /**
     * 默认选择颜色.
     */
    public static int default_title_indicator_selected_color = 0x7f090011;

    /**
     * 默认文本颜色.
     */
    public static int default_title_indicator_text_color = 0x7f090012;

    /**
     * 默认的选择颜色underline指示器.
     */
    public static int default_underline_indicator_selected_color = 0x7f090013;

    /**
     * Entry 0x00c8 (200). Although declared last, it is one below vpi__light_theme.
     */
    public static int vpi__dark_theme = 0x7f0900c8;
}
