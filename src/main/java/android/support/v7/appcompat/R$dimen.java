/*
 * Holds identifiers for thirty-four dimension resources under the shared prefix 0x7f0a. Entry
 * indices 0x0000 through 0x0021 are each used exactly once, so the fields cover that range with no
 * repeats. For instance, abc_config_prefDialogWidth takes 0x0000 and
 * default_title_indicator_top_padding takes 0x0021. Fields are sorted by name, which is why the
 * indices jump around down the class.
 */
package android.support.v7.appcompat;

/**
 * The fields are static and not final, so they are not constant expressions. They cannot be switch
 * case labels, and a read returns the field's current value at run time. An identifier names a
 * dimension but is not its size: 0x7f0a0015, for the circle indicator radius, is an index, and the
 * actual pixel value has to be fetched through the platform's resource lookup.
 */
public final class R$dimen {

    /**
     * 默认操作bar高度.
     */
    public static int abc_action_bar_default_height = 0x7f0a0007;

    /**
     * 默认图标导航bar项目填充.
     */
    public static int abc_action_bar_icon_vertical_padding = 0x7f0a0008;

    /**
     * 最大堆积的ActionBar总高度.
     */
    public static int abc_action_bar_stacked_max_height = 0x7f0a000f;

    /**
     * 最大上限宽度堆积的操作标签.
     */
    public static int abc_action_bar_stacked_tab_max_width = 0x7f0a000e;

    /**
     * ActionBar的副标题的底部边距.
     */
    public static int abc_action_bar_subtitle_bottom_margin = 0x7f0a000c;

    /**
     * ActionBar的副标题的字体大小.
     */
    public static int abc_action_bar_subtitle_text_size = 0x7f0a000a;

    /**
     * ActionBar的副标题的顶层边距.
     */
    public static int abc_action_bar_subtitle_top_margin = 0x7f0a000b;

    /**
     * 操作标题的字体大小Bar.
     */
    public static int abc_action_bar_title_text_size = 0x7f0a0009;

    /**
     * 最小宽度操作按钮.
     */
    public static int abc_action_button_min_width = 0x7f0a000d;

    /**
     * 首选对话框宽度.
     */
    public static int abc_config_prefDialogWidth = 0x7f0a0000;

    /**
     * Dropdownitem图标的尺寸.
     */
    public static int abc_dropdownitem_icon_width = 0x7f0a0014;

    /**
     * 左边缘填充下拉列表项的文本.
     */
    public static int abc_dropdownitem_text_padding_left = 0x7f0a0012;

    /**
     * 右边缘填充下拉列表项的文本.
     */
    public static int abc_dropdownitem_text_padding_right = 0x7f0a0013;

    /**
     * 溢出下拉列表的最小宽度.
     */
    public static int abc_panel_menu_list_width = 0x7f0a0010;

    /**
     * 搜索视图首选宽度.
     */
    public static int abc_search_view_preferred_width = 0x7f0a0011;

    /**
     * 搜索视图文本最小宽度.
     */
    public static int abc_search_view_text_min_width = 0x7f0a0006;

    /**
     * 默认圆形指示器半径.
     */
    public static int default_circle_indicator_radius = 0x7f0a0015;

    /**
     * 默认圆形指示器的笔划宽度.
     */
    public static int default_circle_indicator_stroke_width = 0x7f0a0016;

    /**
     * 默认在线间隙宽度指示器.
     */
    public static int default_line_indicator_gap_width = 0x7f0a0018;

    /**
     * 在线默认宽度指示器.
     */
    public static int default_line_indicator_line_width = 0x7f0a0017;

    /**
     * 默认线指示器的笔划宽度.
     */
    public static int default_line_indicator_stroke_width = 0x7f0a0019;

    /**
     * 默认剪辑标题指示器的填充.
     */
    public static int default_title_indicator_clip_padding = 0x7f0a001a;

    /**
     * 默认的页脚指示器高度.
     */
    public static int default_title_indicator_footer_indicator_height = 0x7f0a001c;

    /**
     * 默认页脚指示器的underline填充.
     */
    public static int default_title_indicator_footer_indicator_underline_padding = 0x7f0a001d;

    /**
     * 默认的页脚线的高度.
     */
    public static int default_title_indicator_footer_line_height = 0x7f0a001b;

    /**
     * 默认页脚大小的填充.
     */
    public static int default_title_indicator_footer_padding = 0x7f0a001e;

    /**
     * 默认标题指标文本大小.
     */
    public static int default_title_indicator_text_size = 0x7f0a001f;

    /**
     * 默认标题指示器的填充.
     */
    public static int default_title_indicator_title_padding = 0x7f0a0020;

    /**
     * 默认标题指示器顶端填充.
     */
    public static int default_title_indicator_top_padding = 0x7f0a0021;

    /**
     * 页眉页脚左右边距.
     */
    public static int header_footer_left_right_padding = 0x7f0a0004;

    /**
     * 页眉页脚顶部底部占位.
     */
    public static int header_footer_top_bottom_padding = 0x7f0a0005;

    /**
     * 指示器内部圆角半径.
     */
    public static int indicator_corner_radius = 0x7f0a0002;

    /**
     * 指示器内边距.
     */
    public static int indicator_internal_padding = 0x7f0a0003;

    /**
     * 默认指示器的最右边填充.
     */
    public static int indicator_right_padding = 0x7f0a0001;
}
