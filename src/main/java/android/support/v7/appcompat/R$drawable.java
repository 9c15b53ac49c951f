/*
 * Holds identifiers for drawable resources, one public static int each, all under the prefix
 * 0x7f02 and sorted by name. Fields starting with abc_ take consecutive entries in declaration
 * order, from 0x0000 (abc_ab_bottom_solid_dark_holo) to 0x0056
 * (abc_textfield_searchview_right_holo_light). The remaining fields sit at scattered higher
 * entries such as 0x00ec, 0x017a and 0x02e2. Several names also appear in other classes, such as
 * loading and shadow_left. Each class has its own type byte, though, so the loading animation
 * 0x7f040009 and the loading drawable 0x7f0201a0 remain distinct numbers.
 */
package android.support.v7.appcompat;

/**
 * Every field is static and not final, so none is a compile-time constant. They cannot appear as
 * switch case labels, and each read returns whatever the field currently holds. A value only
 * identifies an image; it is not the image. For example, abc_ic_search is 0x7f020024, entry 36,
 * and the drawable itself has to be loaded through the platform's resource lookup using that
 * number.
 */
public final class R$drawable {

    /**
     * 底部实心暗色背景.
     */
    public static int abc_ab_bottom_solid_dark_holo = 0x7f020000;

    /**
     * 底部实心亮色背景.
     */
    public static int abc_ab_bottom_solid_light_holo = 0x7f020001;

    /**
     * 底部透明暗色背景.
     */
    public static int abc_ab_bottom_transparent_dark_holo = 0x7f020002;

    /**
     * 底部透明亮色背景.
     */
    public static int abc_ab_bottom_transparent_light_holo = 0x7f020003;

    /**
     * 暗色分享背景.
     */
    public static int abc_ab_share_pack_holo_dark = 0x7f020004;

    /**
     * 亮色分享背景.
     */
    public static int abc_ab_share_pack_holo_light = 0x7f020005;

    /**
     * 动作条背景.
     */
    public static int abc_ab_solid_dark_holo = 0x7f020006;

    /**
     * 亮布面背景.
     */
    public static int abc_ab_solid_light_holo = 0x7f020007;

    /**
     * 堆叠动作条暗色实心背景.
     */
    public static int abc_ab_stacked_solid_dark_holo = 0x7f020008;

    /**
     * 堆叠动作条亮色实心背景.
     */
    public static int abc_ab_stacked_solid_light_holo = 0x7f020009;

    /**
     * 堆叠动作条暗色透明背景.
     */
    public static int abc_ab_stacked_transparent_dark_holo = 0x7f02000a;

    /**
     * 堆叠动作条亮色透明背景.
     */
    public static int abc_ab_stacked_transparent_light_holo = 0x7f02000b;

    /**
     * 透明动作条暗色背景.
     */
    public static int abc_ab_transparent_dark_holo = 0x7f02000c;

    /**
     * 透明动作条亮色背景.
     */
    public static int abc_ab_transparent_light_holo = 0x7f02000d;

    /**
     * 上下文动作条底部暗色背景.
     */
    public static int abc_cab_background_bottom_holo_dark = 0x7f02000e;

    /**
     * 上下文动作条底部亮色背景.
     */
    public static int abc_cab_background_bottom_holo_light = 0x7f02000f;

    /**
     * 上下文动作条顶部暗色背景.
     */
    public static int abc_cab_background_top_holo_dark = 0x7f020010;

    /**
     * 上下文动作条顶部亮色背景.
     */
    public static int abc_cab_background_top_holo_light = 0x7f020011;

    /**
     * 动作条暗色返回图标.
     */
    public static int abc_ic_ab_back_holo_dark = 0x7f020012;

    /**
     * 动作条亮色返回图标.
     */
    public static int abc_ic_ab_back_holo_light = 0x7f020013;

    /**
     * 上下文模式暗色完成图标.
     */
    public static int abc_ic_cab_done_holo_dark = 0x7f020014;

    /**
     * 上下文模式亮色完成图标.
     */
    public static int abc_ic_cab_done_holo_light = 0x7f020015;

    /**
     * 清除图标.
     */
    public static int abc_ic_clear = 0x7f020016;

    /**
     * 禁用的清除图标.
     */
    public static int abc_ic_clear_disabled = 0x7f020017;

    /**
     * HOLO清除图标.
     */
    public static int abc_ic_clear_holo_light = 0x7f020018;

    /**
     * 默认清除图标.
     */
    public static int abc_ic_clear_normal = 0x7f020019;

    /**
     * HOLO光搜索API禁用的清除按钮.
     */
    public static int abc_ic_clear_search_api_disabled_holo_light = 0x7f02001a;

    /**
     * HOLO光搜索API的清除按钮.
     */
    public static int abc_ic_clear_search_api_holo_light = 0x7f02001b;

    /**
     * 暗的HOLO"Go"搜索动作指示符.
     */
    public static int abc_ic_commit_search_api_holo_dark = 0x7f02001c;

    /**
     * 清亮的"Go"搜索动作指示符.
     */
    public static int abc_ic_commit_search_api_holo_light = 0x7f02001d;

    /**
     * Go图标.
     */
    public static int abc_ic_go = 0x7f02001e;

    /**
     * HOLO光"Go"搜索动作指示符.
     */
    public static int abc_ic_go_search_api_holo_light = 0x7f02001f;

    /**
     * HOLO暗色更多菜单图标.
     */
    public static int abc_ic_menu_moreoverflow_normal_holo_dark = 0x7f020020;

    /**
     * HOLO亮色更多菜单图标.
     */
    public static int abc_ic_menu_moreoverflow_normal_holo_light = 0x7f020021;

    /**
     * HOLO暗色分享菜单图标.
     */
    public static int abc_ic_menu_share_holo_dark = 0x7f020022;

    /**
     * HOLO亮色分享菜单图标.
     */
    public static int abc_ic_menu_share_holo_light = 0x7f020023;

    /**
     * 默认搜索图标的ActionBar.
     */
    public static int abc_ic_search = 0x7f020024;

    /**
     * HOLO光搜索按钮.
     */
    public static int abc_ic_search_api_holo_light = 0x7f020025;

    /**
     * 语音搜索.
     */
    public static int abc_ic_voice_search = 0x7f020026;

    /**
     * HOLO光语音搜索按钮.
     */
    public static int abc_ic_voice_search_api_holo_light = 0x7f020027;

    /**
     * 暗色列表项背景.
     */
    public static int abc_item_background_holo_dark = 0x7f020028;

    /**
     * 亮色列表项背景.
     */
    public static int abc_item_background_holo_light = 0x7f020029;

    /**
     * 分隔器列表视图.
     */
    public static int abc_list_divider_holo_dark = 0x7f02002a;

    /**
     * 分隔器列表视图.
     */
    public static int abc_list_divider_holo_light = 0x7f02002b;

    /**
     * 列表项集中突出显示.
     */
    public static int abc_list_focused_holo = 0x7f02002c;

    /**
     * 列表项长按突出显示.
     */
    public static int abc_list_longpressed_holo = 0x7f02002d;

    /**
     * 列表项按下突出显示.
     */
    public static int abc_list_pressed_holo_dark = 0x7f02002e;

    /**
     * 列表项按下突出显示.
     */
    public static int abc_list_pressed_holo_light = 0x7f02002f;

    /**
     * 列表项背景过渡.
     */
    public static int abc_list_selector_background_transition_holo_dark = 0x7f020030;

    /**
     * 列表项背景过渡.
     */
    public static int abc_list_selector_background_transition_holo_light = 0x7f020031;

    /**
     * 列表项在禁用状态行.
     */
    public static int abc_list_selector_disabled_holo_dark = 0x7f020032;

    /**
     * 列表项在禁用状态行.
     */
    public static int abc_list_selector_disabled_holo_light = 0x7f020033;

    /**
     * 列表项的选择背景.
     */
    public static int abc_list_selector_holo_dark = 0x7f020034;

    /**
     * 列表项的选择背景.
     */
    public static int abc_list_selector_holo_light = 0x7f020035;

    /**
     * 下拉菜单的背景面板.
     */
    public static int abc_menu_dropdown_panel_holo_dark = 0x7f020036;

    /**
     * 下拉菜单的背景面板.
     */
    public static int abc_menu_dropdown_panel_holo_light = 0x7f020037;

    /**
     * 硬键菜单暗色面板.
     */
    public static int abc_menu_hardkey_panel_holo_dark = 0x7f020038;

    /**
     * 硬键菜单亮色面板.
     */
    public static int abc_menu_hardkey_panel_holo_light = 0x7f020039;

    /**
     * 暗色搜索下拉背景.
     */
    public static int abc_search_dropdown_dark = 0x7f02003a;

    /**
     * 默认的搜索下拉选择.
     */
    public static int abc_search_dropdown_light = 0x7f02003b;

    /**
     * 微调背景框.
     */
    public static int abc_spinner_ab_default_holo_dark = 0x7f02003c;

    /**
     * 明亮的背景框操作bar.
     */
    public static int abc_spinner_ab_default_holo_light = 0x7f02003d;

    /**
     * 禁用旋转的背景框.
     */
    public static int abc_spinner_ab_disabled_holo_dark = 0x7f02003e;

    /**
     * 禁用亮色旋转背景框.
     */
    public static int abc_spinner_ab_disabled_holo_light = 0x7f02003f;

    /**
     * 旋转焦点背景框.
     */
    public static int abc_spinner_ab_focused_holo_dark = 0x7f020040;

    /**
     * 行动栏焦点旋转背景框.
     */
    public static int abc_spinner_ab_focused_holo_light = 0x7f020041;

    /**
     * 微调的下拉选择.
     */
    public static int abc_spinner_ab_holo_dark = 0x7f020042;

    /**
     * 下拉选择光.
     */
    public static int abc_spinner_ab_holo_light = 0x7f020043;

    /**
     * 微调后面画面对话框按下.
     */
    public static int abc_spinner_ab_pressed_holo_dark = 0x7f020044;

    /**
     * 微调在对话框的背景按下.
     */
    public static int abc_spinner_ab_pressed_holo_light = 0x7f020045;

    /**
     * 指操作bar标签.
     */
    public static int abc_tab_indicator_ab_holo = 0x7f020046;

    /**
     * 选中并获得焦点时的标签背景.
     */
    public static int abc_tab_selected_focused_holo = 0x7f020047;

    /**
     * 选择时标签的背景选择.
     */
    public static int abc_tab_selected_holo = 0x7f020048;

    /**
     * 选中并按下时的标签背景.
     */
    public static int abc_tab_selected_pressed_holo = 0x7f020049;

    /**
     * 未选中按下时的标签背景.
     */
    public static int abc_tab_unselected_pressed_holo = 0x7f02004a;

    /**
     * 搜索文本字段默认暗色背景.
     */
    public static int abc_textfield_search_default_holo_dark = 0x7f02004b;

    /**
     * 搜索文本字段默认亮色背景.
     */
    public static int abc_textfield_search_default_holo_light = 0x7f02004c;

    /**
     * 搜索文本字段右侧默认暗色背景.
     */
    public static int abc_textfield_search_right_default_holo_dark = 0x7f02004d;

    /**
     * 搜索文本字段右侧默认亮色背景.
     */
    public static int abc_textfield_search_right_default_holo_light = 0x7f02004e;

    /**
     * 搜索文本字段右侧选中暗色背景.
     */
    public static int abc_textfield_search_right_selected_holo_dark = 0x7f02004f;

    /**
     * 搜索文本字段右侧选中亮色背景.
     */
    public static int abc_textfield_search_right_selected_holo_light = 0x7f020050;

    /**
     * 搜索文本字段选中暗色背景.
     */
    public static int abc_textfield_search_selected_holo_dark = 0x7f020051;

    /**
     * 搜索文本字段选中亮色背景.
     */
    public static int abc_textfield_search_selected_holo_light = 0x7f020052;

    /**
     * 搜索视图文本字段暗色背景.
     */
    public static int abc_textfield_searchview_holo_dark = 0x7f020053;

    /**
     * 搜索视图文本字段亮色背景.
     */
    public static int abc_textfield_searchview_holo_light = 0x7f020054;

    /**
     * 搜索视图文本字段右侧暗色背景.
     */
    public static int abc_textfield_searchview_right_holo_dark = 0x7f020055;

    /**
     * 搜索视图文本字段右侧亮色背景.
     */
    public static int abc_textfield_searchview_right_holo_light = 0x7f020056;

    /**
     * PTR默认翻转图标.
     */
    public static int default_ptr_flip = 0x7f0200ec;

    /**
     * PTR默认旋转图标.
     */
    public static int default_ptr_rotate = 0x7f0200ed;

    /**
     * 指示器箭头.
     */
    public static int indicator_arrow = 0x7f02017a;

    /**
     * 指示器底部背景.
     */
    public static int indicator_bg_bottom = 0x7f02017b;

    /**
     * 指示器顶部背景.
     */
    public static int indicator_bg_top = 0x7f02017c;

    /**
     * 加载动画.
     */
    public static int loading = 0x7f0201a0;

    /**
     * 加载视图.
     */
    public static int loading_view = 0x7f0201a1;

    /**
     * 导航栏背景.
     */
    public static int navbarbg = 0x7f0201ba;

    /**
     * The value is 0x7f0201bf, entry 447. It sorts before navtool_tub_leftback (0x01c1, entry 449)
     * because the character 1 comes before the underscore in code-point order. It follows navbarbg
     * at 0x01ba.
     */
    public static int navtool_tub1 = 0x7f0201bf;

    /**
     * 导航栏返回按钮.
     */
    public static int navtool_tub_leftback = 0x7f0201c1;

    /**
     * 个人按钮.
     */
    public static int navtool_tub_man = 0x7f0201c2;

    /**
     * 更多按钮.
     */
    public static int navtool_tub_more = 0x7f0201c3;

    /**
     * 更多按钮.
     */
    public static int navtool_tub_moreman = 0x7f0201c4;

    /**
     * 拍照按钮.
     */
    public static int navtool_tub_photograph = 0x7f0201c5;

    /**
     * 添加按钮.
     */
    public static int navtool_tub_plus = 0x7f0201c6;

    /**
     * 搜索按钮.
     */
    public static int navtool_tub_search = 0x7f0201c7;

    /**
     * 图集按钮.
     */
    public static int popup_album = 0x7f0201f6;

    /**
     * 删除按钮.
     */
    public static int popup_delete = 0x7f0201f7;

    /**
     * 群按钮.
     */
    public static int popup_group = 0x7f0201f8;

    /**
     * 联系人按钮.
     */
    public static int popup_linkman = 0x7f0201f9;

    /**
     * 发送按钮.
     */
    public static int popup_send = 0x7f0201fa;

    /**
     * 进度框.
     */
    public static int progress_box = 0x7f0201fd;

    /**
     * 阴影底部画.
     */
    public static int shadow_bottom = 0x7f020239;

    /**
     * 阴影左边的图片.
     */
    public static int shadow_left = 0x7f02023a;

    /**
     * 阴影右边的图片.
     */
    public static int shadow_right = 0x7f02023b;

    /**
     * HOLO暗色禁用开关背景.
     */
    public static int switch_bg_disabled_holo_dark = 0x7f020271;

    /**
     * HOLO亮色禁用开关背景.
     */
    public static int switch_bg_disabled_holo_light = 0x7f020272;

    /**
     * HOLO暗色聚焦开关背景.
     */
    public static int switch_bg_focused_holo_dark = 0x7f020273;

    /**
     * HOLO亮色聚焦开关背景.
     */
    public static int switch_bg_focused_holo_light = 0x7f020274;

    /**
     * HOLO暗色开关背景.
     */
    public static int switch_bg_holo_dark = 0x7f020275;

    /**
     * HOLO亮色开关背景.
     */
    public static int switch_bg_holo_light = 0x7f020276;

    /**
     * HOLO暗色开关内部.
     */
    public static int switch_inner_holo_dark = 0x7f020277;

    /**
     * HOLO亮色开关内部.
     */
    public static int switch_inner_holo_light = 0x7f020278;

    /**
     * HOLO暗色激活开关拇指.
     */
    public static int switch_thumb_activated_holo_dark = 0x7f02027b;

    /**
     * HOLO亮色激活开关拇指.
     */
    public static int switch_thumb_activated_holo_light = 0x7f02027c;

    /**
     * 开关拇指在Holo的黑暗禁用状态.
     */
    public static int switch_thumb_disabled_holo_dark = 0x7f02027d;

    /**
     * 开关拇指在Holo禁用指向.
     */
    public static int switch_thumb_disabled_holo_light = 0x7f02027e;

    /**
     * HOLO暗色开关拇指.
     */
    public static int switch_thumb_holo_dark = 0x7f02027f;

    /**
     * 开关拇指Holo灯拇指.
     */
    public static int switch_thumb_holo_light = 0x7f020280;

    /**
     * HOLO暗色按下开关拇指.
     */
    public static int switch_thumb_pressed_holo_dark = 0x7f020281;

    /**
     * HOLO亮色按下开关拇指.
     */
    public static int switch_thumb_pressed_holo_light = 0x7f020282;

    /**
     * HOLO暗色开关轨道.
     */
    public static int switch_track_holo_dark = 0x7f020283;

    /**
     * HOLO亮色开关轨道.
     */
    public static int switch_track_holo_light = 0x7f020284;

    /**
     * 标签文本颜色.
     */
    public static int tab_text_color = 0x7f02029f;

    /**
     * 用于显示当前选定的页面标签.
     * 标题页指示器.
     */
    public static int vpi__tab_indicator = 0x7f0202dc;

    /**
     * 选中并获得焦点时的标签背景.
     */
    public static int vpi__tab_selected_focused_holo = 0x7f0202dd;

    /**
     * 选中时的标签背景.
     */
    public static int vpi__tab_selected_holo = 0x7f0202de;

    /**
     * 选中并按下时的标签背景.
     */
    public static int vpi__tab_selected_pressed_holo = 0x7f0202df;

    /**
     * 未选中但获得焦点时的标签背景.
     */
    public static int vpi__tab_unselected_focused_holo = 0x7f0202e0;

    /**
     * 未选中时的标签背景.
     */
    public static int vpi__tab_unselected_holo = 0x7f0202e1;

    /**
     * 未选中按下时的标签背景.
     */
    public static int vpi__tab_unselected_pressed_holo = 0x7f0202e2;
}
