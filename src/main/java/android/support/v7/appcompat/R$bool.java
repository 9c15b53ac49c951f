/*
 * Holds identifiers for eleven boolean resources under the shared prefix 0x7f08. Their entry
 * indices run from 0x0000 to 0x000a, each used exactly once. For example,
 * abc_config_allowActionMenuItemTextWithIcon is 0x7f080004, entry 4.
 */
package android.support.v7.appcompat;

/**
 * The fields are static but not final, so they are read at run time and cannot be switch case
 * labels.
 */
public final class R$bool {

    /**
     * JB之前是否嵌入标签.
     */
    public static int abc_action_bar_embed_tabs_pre_jb = 0x7f080000;

    /**
     * 展开的操作视图是否独有.
     */
    public static int abc_action_bar_expanded_action_views_exclusive = 0x7f080001;

    /**
     * 此设备框是否显示了所有大写字母.
     */
    public static int abc_config_actionMenuItemAllCaps = 0x7f080005;

    /**
     * 该设备是否允许ActionMenuItems图标的显示文字.
     */
    public static int abc_config_allowActionMenuItemTextWithIcon = 0x7f080004;

    /**
     * 键盘显示是否存在确认这台设备上的硬按键快捷键.
     */
    public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f080003;

    /**
     * 分屏操作bar是否窄.
     */
    public static int abc_split_action_bar_is_narrow = 0x7f080002;

    /**
     * 默认圆形指示器是否中心.
     */
    public static int default_circle_indicator_centered = 0x7f080006;

    /**
     * 默认圆形指示器是否咬紧.
     */
    public static int default_circle_indicator_snap = 0x7f080007;

    /**
     * 默认线指示器是否中心.
     */
    public static int default_line_indicator_centered = 0x7f080008;

    /**
     * 默认标题指示器选中时是否加粗.
     */
    public static int default_title_indicator_selected_bold = 0x7f080009;

    /**
     * 默认的underline指示器是否褪色.
     */
    public static int default_underline_indicator_fades = 0x7f08000a;
}
