/*
 * Maps attribute names to integer identifiers, one public static int per attribute, so code can
 * refer to an attribute by number. Each value follows the Android resource identifier layout. The
 * top byte 0x7f is the application package, and the next byte 0x01 is the type, which every field
 * here shares. The low 16 bits are the entry index. Fields are sorted by name in code-point order
 * rather than by value: SwipeBackLayoutStyle comes first because capitals sort before lowercase.
 * As a result, neighbouring fields can hold far-apart numbers. Nothing in the class assigns a
 * field after its initializer.
 */
package android.support.v7.appcompat;

/**
 * Every field is public, static and not final, so none is a constant expression. None can appear
 * as a switch case label or an annotation element value, and each read returns whatever the field
 * holds at that moment. A field only names an attribute. It carries no attribute value itself; for
 * example, actionBarSize is the number 0x7f01001d, not a height.
 */
public final class R$attr {

    /**
     * 滑动返回布局样式.
     */
    public static int SwipeBackLayoutStyle = 0x7f010082;

    /**
     * 操作bar分隔线.
     */
    public static int actionBarDivider = 0x7f01001e;

    /**
     * 操作bar点击背景.
     */
    public static int actionBarItemBackground = 0x7f01001f;

    /**
     * 操作bar默认高度.
     */
    public static int actionBarSize = 0x7f01001d;

    /**
     * 分屏操作bar样式.
     */
    public static int actionBarSplitStyle = 0x7f01001b;

    /**
     * 操作bar样式.
     */
    public static int actionBarStyle = 0x7f01001a;

    /**
     * 操作bar标签栏样式.
     */
    public static int actionBarTabBarStyle = 0x7f010017;

    /**
     * 操作bar标签样式.
     */
    public static int actionBarTabStyle = 0x7f010016;

    /**
     * 操作bar标签字体样式.
     */
    public static int actionBarTabTextStyle = 0x7f010018;

    /**
     * 操作bar控件主题.
     */
    public static int actionBarWidgetTheme = 0x7f01001c;

    /**
     * 操作按钮样式.
     */
    public static int actionButtonStyle = 0x7f010025;

    /**
     * 操作下拉面板样式.
     */
    public static int actionDropDownStyle = 0x7f010056;

    /**
     * 操作布局样式.
     */
    public static int actionLayout = 0x7f01005d;

    /**
     * 操作菜单文本外形.
     */
    public static int actionMenuTextAppearance = 0x7f010020;

    /**
     * 操作字体颜色.
     */
    public static int actionMenuTextColor = 0x7f010021;

    /**
     * 操作模式背景.
     */
    public static int actionModeBackground = 0x7f01004b;

    /**
     * 操作模式关闭按钮样式.
     */
    public static int actionModeCloseButtonStyle = 0x7f01004a;

    /**
     * 操作模式关闭拉抽.
     */
    public static int actionModeCloseDrawable = 0x7f01004d;

    /**
     * 操作模式复制抽拉.
     */
    public static int actionModeCopyDrawable = 0x7f01004f;

    /**
     * 操作模式剪切抽拉.
     */
    public static int actionModeCutDrawable = 0x7f01004e;

    /**
     * 操作模式发现抽拉.
     */
    public static int actionModeFindDrawable = 0x7f010053;

    /**
     * 操作模式粘贴抽拉.
     */
    public static int actionModePasteDrawable = 0x7f010050;

    /**
     * 操作模式弹出框样式.
     */
    public static int actionModePopupWindowStyle = 0x7f010055;

    /**
     * 操作模式全选抽拉.
     */
    public static int actionModeSelectAllDrawable = 0x7f010051;

    /**
     * 操作模式共享抽拉.
     */
    public static int actionModeShareDrawable = 0x7f010052;

    /**
     * 操作模式分屏背景.
     */
    public static int actionModeSplitBackground = 0x7f01004c;

    /**
     * 操作模式样式.
     */
    public static int actionModeStyle = 0x7f010049;

    /**
     * 操作模式Web搜索抽拉.
     */
    public static int actionModeWebSearchDrawable = 0x7f010054;

    /**
     * 操作更多按钮样式.
     */
    public static int actionOverflowButtonStyle = 0x7f010019;

    /**
     * 操作提供类.
     */
    public static int actionProviderClass = 0x7f01005f;

    /**
     * 操作视图类.
     */
    public static int actionViewClass = 0x7f01005e;

    /**
     * 活动选择视图样式.
     */
    public static int activityChooserViewStyle = 0x7f01007b;

    /**
     * 背景.
     */
    public static int background = 0x7f01003e;

    /**
     * 背景分屏.
     */
    public static int backgroundSplit = 0x7f010040;

    /**
     * 背景堆栈.
     */
    public static int backgroundStacked = 0x7f01003f;

    /**
     * 按钮工具条按钮样式.
     */
    public static int buttonBarButtonStyle = 0x7f010027;

    /**
     * 按钮工具条样式.
     */
    public static int buttonBarStyle = 0x7f010026;

    /**
     * 是否居中.
     */
    public static int centered = 0x7f01009c;

    /**
     * 剪切页边距.
     */
    public static int clipPadding = 0x7f0100a7;

    /**
     * 自定义导航布局.
     */
    public static int customNavigationLayout = 0x7f010041;

    /**
     * 禁用时是否同时禁用子控件.
     */
    public static int disableChildrenWhenDisabled = 0x7f010063;

    /**
     * 显示选项.
     */
    public static int displayOptions = 0x7f010037;

    /**
     * 分隔线.
     */
    public static int divider = 0x7f01003d;

    /**
     * 水平分隔线.
     */
    public static int dividerHorizontal = 0x7f01002a;

    /**
     * 分隔线边距.
     */
    public static int dividerPadding = 0x7f010065;

    /**
     * 竖直线.
     */
    public static int dividerVertical = 0x7f010029;

    /**
     * 下拉列表View的样式.
     */
    public static int dropDownListViewStyle = 0x7f010030;

    /**
     * 下拉列表Item的高度.
     */
    public static int dropdownListPreferredItemHeight = 0x7f010057;

    /**
     * 边框标示.
     */
    public static int edge_flag = 0x7f01007e;

    /**
     * 边框大小.
     */
    public static int edge_size = 0x7f01007d;

    /**
     * 展开活动更多按钮抽拉.
     */
    public static int expandActivityOverflowButtonDrawable = 0x7f01007a;

    /**
     * 淡出效果时间延迟.
     */
    public static int fadeDelay = 0x7f0100b3;

    /**
     * 淡出效果时间长度.
     */
    public static int fadeLength = 0x7f0100b4;

    /**
     * 淡出效果.
     */
    public static int fades = 0x7f0100b2;

    /**
     * 填充颜色.
     */
    public static int fillColor = 0x7f0100a0;

    /**
     * 字体.
     */
    public static int fontFamily = 0x7f010091;

    /**
     * 页脚颜色.
     */
    public static int footerColor = 0x7f0100a8;

    /**
     * 页脚索引高度.
     */
    public static int footerIndicatorHeight = 0x7f0100ab;

    /**
     * 页脚索引风格.
     */
    public static int footerIndicatorStyle = 0x7f0100aa;

    /**
     * 页脚索引underline填充.
     */
    public static int footerIndicatorUnderlinePadding = 0x7f0100ac;

    /**
     * 页脚线高度.
     */
    public static int footerLineHeight = 0x7f0100a9;

    /**
     * 页脚填充.
     */
    public static int footerPadding = 0x7f0100ad;

    /**
     * 隙缝宽度.
     */
    public static int gapWidth = 0x7f0100a6;

    /**
     * The value is 0x7f010035: the class-wide prefix 0x7f01 plus entry index 0x0035, which is 53.
     * Like the other fields here, only this number identifies the attribute; the name is just the
     * Java handle for it.
     */
    public static int height = 0x7f010035;

    /**
     * Home作为向上导航时的指示图标.
     */
    public static int homeAsUpIndicator = 0x7f010022;

    /**
     * The value is 0x7f010042, entry index 66. It follows homeAsUpIndicator (entry 0x0022, 34) by
     * name but sits 32 entries above it, which shows the class order says nothing about value
     * order.
     */
    public static int homeLayout = 0x7f010042;

    /**
     * The value is 0x7f01003b, entry index 59. This is one below logo at 0x7f01003c, so code that
     * compares identifiers must match the full number and not a range.
     */
    public static int icon = 0x7f01003b;

    /**
     * The value is 0x7f010069, entry index 105. The next entry, 0x006a, belongs to queryHint
     * further down the class.
     */
    public static int iconifiedByDefault = 0x7f010069;

    /**
     * 不确定进度样式.
     */
    public static int indeterminateProgressStyle = 0x7f010044;

    /**
     * The value is 0x7f010079, entry index 121. Entries 0x007a and 0x007b, the next two, belong to
     * expandActivityOverflowButtonDrawable and activityChooserViewStyle.
     */
    public static int initialActivityCount = 0x7f010079;

    /**
     * The value is 0x7f010068, entry index 104. That is one below iconifiedByDefault at 0x0069,
     * even though this field is declared after it, because declarations follow name order.
     */
    public static int isLightTheme = 0x7f010068;

    /**
     * 项目填充.
     */
    public static int itemPadding = 0x7f010046;

    /**
     * 线的位置.
     */
    public static int linePosition = 0x7f0100ae;

    /**
     * 线宽宽度.
     */
    public static int lineWidth = 0x7f0100a5;

    /**
     * 列表选择背景标签.
     */
    public static int listChoiceBackgroundIndicator = 0x7f01005b;

    /**
     * 列表弹出窗口样式.
     */
    public static int listPopupWindowStyle = 0x7f010031;

    /**
     * 列表项高度.
     */
    public static int listPreferredItemHeight = 0x7f01002b;

    /**
     * 较大的列表项高度.
     */
    public static int listPreferredItemHeightLarge = 0x7f01002d;

    /**
     * 较小的列表项高度.
     */
    public static int listPreferredItemHeightSmall = 0x7f01002c;

    /**
     * 首选列表填充左边.
     */
    public static int listPreferredItemPaddingLeft = 0x7f01002e;

    /**
     * 首选列表填充右边.
     */
    public static int listPreferredItemPaddingRight = 0x7f01002f;

    /**
     * Logo.
     */
    public static int logo = 0x7f01003c;

    /**
     * 导航模式.
     */
    public static int navigationMode = 0x7f010036;

    /**
     * 填充结束.
     */
    public static int paddingEnd = 0x7f010048;

    /**
     * 填充开始.
     */
    public static int paddingStart = 0x7f010047;

    /**
     * 页颜色.
     */
    public static int pageColor = 0x7f0100a1;

    /**
     * 面板菜单列表主题.
     */
    public static int panelMenuListTheme = 0x7f01005a;

    /**
     * 面板菜单列表宽度.
     */
    public static int panelMenuListWidth = 0x7f010059;

    /**
     * 弹出菜单样式.
     */
    public static int popupMenuStyle = 0x7f010058;

    /**
     * 弹出提示视图.
     */
    public static int popupPromptView = 0x7f010062;

    /**
     * 进度条填充.
     */
    public static int progressBarPadding = 0x7f010045;

    /**
     * 进度条样式.
     */
    public static int progressBarStyle = 0x7f010043;

    /**
     * The value is 0x7f010060, entry index 96. It sits between actionProviderClass at 0x005f and
     * spinnerMode at 0x0061, with popupPromptView at 0x0062 just after.
     */
    public static int prompt = 0x7f010060;

    /**
     * PTR适配器背景.
     */
    public static int ptrAdapterViewBackground = 0x7f010010;

    /**
     * PTR模式动画风格.
     */
    public static int ptrAnimationStyle = 0x7f01000c;

    /**
     * PTR可绘制风格.
     */
    public static int ptrDrawable = 0x7f010006;

    /**
     * PTR可绘制底部.
     */
    public static int ptrDrawableBottom = 0x7f010012;

    /**
     * PTR可绘制结束时.
     */
    public static int ptrDrawableEnd = 0x7f010008;

    /**
     * PTR可绘制开始.
     */
    public static int ptrDrawableStart = 0x7f010007;

    /**
     * PTR可绘制顶端.
     */
    public static int ptrDrawableTop = 0x7f010011;

    /**
     * PTR头部背景颜色.
     */
    public static int ptrHeaderBackground = 0x7f010001;

    /**
     * PTR头部副文本颜色.
     */
    public static int ptrHeaderSubTextColor = 0x7f010003;

    /**
     * PTR头部文本外形.
     */
    public static int ptrHeaderTextAppearance = 0x7f01000a;

    /**
     * PTR头部文本颜色.
     */
    public static int ptrHeaderTextColor = 0x7f010002;

    /**
     * PTR列表视图额外的启动.
     */
    public static int ptrListViewExtrasEnabled = 0x7f01000e;

    /**
     * PTR模式.
     */
    public static int ptrMode = 0x7f010004;

    /**
     * PTR超过滚动.
     */
    public static int ptrOverScroll = 0x7f010009;

    /**
     * PTR刷新视图背景.
     */
    public static int ptrRefreshableViewBackground = 0x7f010000;

    /**
     * PTR可绘制旋转回拉.
     */
    public static int ptrRotateDrawableWhilePulling = 0x7f01000f;

    /**
     * PTR刷新时是否允许滚动.
     */
    public static int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;

    /**
     * PTR显示指示器.
     */
    public static int ptrShowIndicator = 0x7f010005;

    /**
     * PTR子标题字体.
     */
    public static int ptrSubHeaderTextAppearance = 0x7f01000b;

    /**
     * 询问提示.
     */
    public static int queryHint = 0x7f01006a;

    /**
     * 半径.
     */
    public static int radius = 0x7f0100a2;

    /**
     * 搜索下拉背景.
     */
    public static int searchDropdownBackground = 0x7f01006b;

    /**
     * 搜索结果列表条目高度.
     */
    public static int searchResultListItemHeight = 0x7f010074;

    /**
     * 搜索视图自动完成TexView.
     */
    public static int searchViewAutoCompleteTextView = 0x7f010078;

    /**
     * 搜索视图关闭图标.
     */
    public static int searchViewCloseIcon = 0x7f01006c;

    /**
     * 搜索视图编辑问询.
     */
    public static int searchViewEditQuery = 0x7f010070;

    /**
     * 搜索视图编辑询问背景.
     */
    public static int searchViewEditQueryBackground = 0x7f010071;

    /**
     * 搜索视图Go图标.
     */
    public static int searchViewGoIcon = 0x7f01006d;

    /**
     * 搜索视图搜索图标.
     */
    public static int searchViewSearchIcon = 0x7f01006e;

    /**
     * 搜索视图文本字段.
     */
    public static int searchViewTextField = 0x7f010072;

    /**
     * 搜索视图右侧文本字段.
     */
    public static int searchViewTextFieldRight = 0x7f010073;

    /**
     * 搜索视图语音图标.
     */
    public static int searchViewVoiceIcon = 0x7f01006f;

    /**
     * 选择列表项背景.
     */
    public static int selectableItemBackground = 0x7f010028;

    /**
     * 加粗选择文字.
     */
    public static int selectedBold = 0x7f0100af;

    /**
     * 选择颜色.
     */
    public static int selectedColor = 0x7f01009d;

    /**
     * 底部阴影在滑动活动.
     */
    public static int shadow_bottom = 0x7f010081;

    /**
     * 左阴影在滑动活动.
     */
    public static int shadow_left = 0x7f01007f;

    /**
     * 右阴影在滑动活动.
     */
    public static int shadow_right = 0x7f010080;

    /**
     * 显示动作.
     */
    public static int showAsAction = 0x7f01005c;

    /**
     * 分离器是否显示.
     */
    public static int showDividers = 0x7f010064;

    /**
     * 快照.
     */
    public static int snap = 0x7f0100a3;

    /**
     * 下拉列表项样式.
     */
    public static int spinnerDropDownItemStyle = 0x7f010067;

    /**
     * 下拉模式样式.
     */
    public static int spinnerMode = 0x7f010061;

    /**
     * 选择列表样式.
     */
    public static int spinnerStyle = 0x7f010066;

    /**
     * 笔画颜色.
     */
    public static int strokeColor = 0x7f0100a4;

    /**
     * 笔画宽度.
     */
    public static int strokeWidth = 0x7f01009e;

    /**
     * 副标题.
     */
    public static int subtitle = 0x7f010038;

    /**
     * 副文本风格.
     */
    public static int subtitleTextStyle = 0x7f01003a;

    /**
     * 最小切换宽度.
     */
    public static int switchMinWidth = 0x7f01008a;

    /**
     * 切换填充.
     */
    public static int switchPadding = 0x7f01008b;

    /**
     * 切换样式.
     */
    public static int switchStyle = 0x7f010083;

    /**
     * 切换文本外形.
     */
    public static int switchTextAppearance = 0x7f010089;

    /**
     * 所有文本字符大写字母.
     */
    public static int textAllCaps = 0x7f01007c;

    /**
     * 开关所有文本字符串大写字母.
     */
    public static int textAllCapsSwitch = 0x7f010095;

    /**
     * 文本外形.
     */
    public static int textAppearance = 0x7f01008c;

    /**
     * 大弹出菜单外形.
     */
    public static int textAppearanceLargePopupMenu = 0x7f010023;

    /**
     * 列表项外形.
     */
    public static int textAppearanceListItem = 0x7f010032;

    /**
     * 较小的列表项外形.
     */
    public static int textAppearanceListItemSmall = 0x7f010033;

    /**
     * 搜索结果字幕外形.
     */
    public static int textAppearanceSearchResultSubtitle = 0x7f010076;

    /**
     * 搜索结果标题外形.
     */
    public static int textAppearanceSearchResultTitle = 0x7f010075;

    /**
     * 小弹出菜单外形.
     */
    public static int textAppearanceSmallPopupMenu = 0x7f010024;

    /**
     * 文本颜色.
     */
    public static int textColor = 0x7f01008d;

    /**
     * 文本颜色高亮.
     */
    public static int textColorHighlight = 0x7f010092;

    /**
     * 文本颜色提示.
     */
    public static int textColorHint = 0x7f010093;

    /**
     * 文本颜色链接.
     */
    public static int textColorLink = 0x7f010094;

    /**
     * 搜索URL文本颜色.
     */
    public static int textColorSearchUrl = 0x7f010077;

    /**
     * 关闭文本.
     */
    public static int textOff = 0x7f010087;

    /**
     * 打开文本.
     */
    public static int textOn = 0x7f010086;

    /**
     * 文本大小.
     */
    public static int textSize = 0x7f01008e;

    /**
     * 文本样式.
     */
    public static int textStyle = 0x7f01008f;

    /**
     * 拇指Drawable.
     */
    public static int thumb = 0x7f010084;

    /**
     * 拇指文本的填充.
     */
    public static int thumbTextPadding = 0x7f010088;

    /**
     * 标题.
     */
    public static int title = 0x7f010034;

    /**
     * 标题填充.
     */
    public static int titlePadding = 0x7f0100b0;

    /**
     * 标题文本样式.
     */
    public static int titleTextStyle = 0x7f010039;

    /**
     * 顶端填充.
     */
    public static int topPadding = 0x7f0100b1;

    /**
     * 拖动Drawable.
     */
    public static int track = 0x7f010085;

    /**
     * 字体.
     */
    public static int typeface = 0x7f010090;

    /**
     * 非选中颜色.
     */
    public static int unselectedColor = 0x7f01009f;

    /**
     * CirclePageIndicator的风格.
     */
    public static int vpiCirclePageIndicatorStyle = 0x7f010096;

    /**
     * IconPageIndicator的风格.
     */
    public static int vpiIconPageIndicatorStyle = 0x7f010097;

    /**
     * LinePageIndicator的风格.
     */
    public static int vpiLinePageIndicatorStyle = 0x7f010098;

    /**
     * TabPageIndicator的风格.
     */
    public static int vpiTabPageIndicatorStyle = 0x7f01009a;

    /**
     * TitlePageIndicator的风格.
     */
    public static int vpiTitlePageIndicatorStyle = 0x7f010099;

    /**
     * 分为下划线页码指示风格.
     */
    public static int vpiUnderlinePageIndicatorStyle = 0x7f01009b;

    /**
     * 窗口操作bar.
     */
    public static int windowActionBar = 0x7f010013;

    /**
     * 窗口操作bar覆盖.
     */
    public static int windowActionBarOverlay = 0x7f010014;

    /**
     * 窗口分屏操作bar.
     */
    public static int windowSplitActionBar = 0x7f010015;
}
