/*
 * Holds integer identifiers for styles and themes as public static int fields of a final class,
 * one per name, read by name from other code. The fields are not final, so the language treats
 * each use as a field read rather than a constant. A value assigned here at run time is what every
 * later reader sees, and none of these fields can appear as a switch case label. Values lie
 * between 2131558400 and 2131558545, while declarations follow name order, so a field's position
 * in the list says nothing about its number.
 */
package android.support.v7.appcompat;

public final class R$style {
    /**
     * Upper-case letters have lower character codes than lower-case ones. That is why AppThemeDark
     * opens the list while dialog_translucent and the other lower-case names close it.
     */
    public static int AppThemeDark = 2131558524;
    public static int AppThemeLightSwitch = 2131558525;
    /**
     * CustomDialog holds 2131558400, the lowest value in this class; the highest is
     * Widget_IconPageIndicator at 2131558545. No other holder class among these files has values
     * inside that span.
     */
    public static int CustomDialog = 2131558400;
    public static int CustomProgressDialog = 2131558402;
    public static int MenuTextStyle = 2131558529;
    public static int SwipeBackLayout = 2131558520;
    /**
     * TextAppearance is a field of its own (2131558523), separate from every TextAppearance_
     * field. A shared name prefix in this class never implies a shared or nearby value;
     * TextAppearance_AppCompat_Widget_ActionBar_Title, for example, is 2131558410.
     */
    public static int TextAppearance = 2131558523;
    public static int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131558502;
    public static int TextAppearance_AppCompat_Base_SearchResult = 2131558510;
    public static int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131558512;
    public static int TextAppearance_AppCompat_Base_SearchResult_Title = 2131558511;
    public static int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131558506;
    public static int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131558507;
    public static int TextAppearance_AppCompat_Light_Base_SearchResult = 2131558513;
    public static int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131558515;
    public static int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131558514;
    public static int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131558508;
    public static int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131558509;
    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131558456;
    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131558455;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131558451;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131558452;
    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131558454;
    public static int TextAppearance_AppCompat_SearchResult_Title = 2131558453;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131558431;
    /**
     * Each _Inverse field has its own value, and the values interleave across names that sort
     * apart. ActionBar_Title is 2131558410 and ActionBar_Title_Inverse is 2131558412, while the
     * Subtitle pair takes 2131558411 and 2131558413.
     */
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131558411;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131558413;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131558410;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131558412;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131558435;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131558437;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131558434;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131558436;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131558487;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131558489;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131558491;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131558488;
    public static int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131558490;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131558484;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131558486;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131558483;
    public static int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131558485;
    public static int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131558500;
    public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131558438;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131558449;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131558450;
    public static int TextAppearance_TabPageIndicator = 2131558544;
    public static int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131558501;
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131558445;
    /**
     * Theme_AppCompat, Theme_AppCompat_Light and Theme_AppCompat_Light_DarkActionBar hold
     * 2131558526, 2131558527 and 2131558528. Yet three CompactMenu fields are declared between the
     * first two, because sorting reaches Base and CompactMenu before Light.
     */
    public static int Theme_AppCompat = 2131558526;
    public static int Theme_AppCompat_Base_CompactMenu = 2131558537;
    public static int Theme_AppCompat_Base_CompactMenu_Dialog = 2131558538;
    public static int Theme_AppCompat_CompactMenu = 2131558530;
    public static int Theme_AppCompat_CompactMenu_Dialog = 2131558531;
    public static int Theme_AppCompat_Light = 2131558527;
    public static int Theme_AppCompat_Light_DarkActionBar = 2131558528;
    /**
     * Theme_Base_Light (2131558533) is only one above Theme_Base (2131558532), though three fields
     * are declared between them; Theme_Base_AppCompat follows at 2131558534.
     */
    public static int Theme_Base = 2131558532;
    public static int Theme_Base_AppCompat = 2131558534;
    public static int Theme_Base_AppCompat_Light = 2131558535;
    public static int Theme_Base_AppCompat_Light_DarkActionBar = 2131558536;
    public static int Theme_Base_Light = 2131558533;
    public static int Theme_MainPageIndicator = 2131558542;
    public static int Theme_PageIndicatorDefaults = 2131558539;
    /**
     * Widget, at 2131558540, sorts ahead of every Widget_ field, because a name that is a prefix
     * of another comes first.
     */
    public static int Widget = 2131558540;
    /**
     * A Base name and its plain counterpart are separate entries with different numbers.
     * Widget_AppCompat_ActionBar is 2131558405 while Widget_AppCompat_Base_ActionBar is
     * 2131558461, so swapping one reference for the other passes a different id.
     */
    public static int Widget_AppCompat_ActionBar = 2131558405;
    public static int Widget_AppCompat_ActionBar_Solid = 2131558407;
    public static int Widget_AppCompat_ActionBar_TabBar = 2131558422;
    public static int Widget_AppCompat_ActionBar_TabText = 2131558428;
    public static int Widget_AppCompat_ActionBar_TabView = 2131558425;
    public static int Widget_AppCompat_ActionButton = 2131558416;
    public static int Widget_AppCompat_ActionButton_CloseMode = 2131558418;
    public static int Widget_AppCompat_ActionButton_Overflow = 2131558420;
    public static int Widget_AppCompat_ActionMode = 2131558432;
    public static int Widget_AppCompat_ActivityChooserView = 2131558459;
    public static int Widget_AppCompat_AutoCompleteTextView = 2131558457;
    public static int Widget_AppCompat_Base_ActionBar = 2131558461;
    public static int Widget_AppCompat_Base_ActionBar_Solid = 2131558463;
    public static int Widget_AppCompat_Base_ActionBar_TabBar = 2131558472;
    public static int Widget_AppCompat_Base_ActionBar_TabText = 2131558478;
    public static int Widget_AppCompat_Base_ActionBar_TabView = 2131558475;
    public static int Widget_AppCompat_Base_ActionButton = 2131558466;
    public static int Widget_AppCompat_Base_ActionButton_CloseMode = 2131558468;
    public static int Widget_AppCompat_Base_ActionButton_Overflow = 2131558470;
    public static int Widget_AppCompat_Base_ActionMode = 2131558481;
    public static int Widget_AppCompat_Base_ActivityChooserView = 2131558518;
    public static int Widget_AppCompat_Base_AutoCompleteTextView = 2131558516;
    public static int Widget_AppCompat_Base_DropDownItem_Spinner = 2131558496;
    public static int Widget_AppCompat_Base_ListView_DropDown = 2131558498;
    public static int Widget_AppCompat_Base_ListView_Menu = 2131558503;
    public static int Widget_AppCompat_Base_PopupMenu = 2131558504;
    public static int Widget_AppCompat_Base_ProgressBar = 2131558493;
    public static int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131558492;
    public static int Widget_AppCompat_Base_Spinner = 2131558494;
    public static int Widget_AppCompat_DropDownItem_Spinner = 2131558441;
    /**
     * Light fields follow the same pattern: Widget_AppCompat_Light_ActionBar is 2131558406, one
     * above its non-Light counterpart, while Widget_AppCompat_Light_Base_ActionBar is 2131558462,
     * one above the Base entry.
     */
    public static int Widget_AppCompat_Light_ActionBar = 2131558406;
    public static int Widget_AppCompat_Light_ActionBar_Solid = 2131558408;
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131558409;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = 2131558423;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131558424;
    public static int Widget_AppCompat_Light_ActionBar_TabText = 2131558429;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131558430;
    public static int Widget_AppCompat_Light_ActionBar_TabView = 2131558426;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131558427;
    public static int Widget_AppCompat_Light_ActionButton = 2131558417;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131558419;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = 2131558421;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = 2131558433;
    public static int Widget_AppCompat_Light_ActivityChooserView = 2131558460;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = 2131558458;
    public static int Widget_AppCompat_Light_Base_ActionBar = 2131558462;
    public static int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131558464;
    public static int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131558465;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131558473;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131558474;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131558479;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131558480;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131558476;
    public static int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131558477;
    public static int Widget_AppCompat_Light_Base_ActionButton = 2131558467;
    public static int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131558469;
    public static int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131558471;
    public static int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131558482;
    public static int Widget_AppCompat_Light_Base_ActivityChooserView = 2131558519;
    public static int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131558517;
    public static int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131558497;
    public static int Widget_AppCompat_Light_Base_ListView_DropDown = 2131558499;
    public static int Widget_AppCompat_Light_Base_PopupMenu = 2131558505;
    public static int Widget_AppCompat_Light_Base_Spinner = 2131558495;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131558442;
    public static int Widget_AppCompat_Light_ListView_DropDown = 2131558444;
    public static int Widget_AppCompat_Light_PopupMenu = 2131558447;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131558440;
    public static int Widget_AppCompat_ListView_DropDown = 2131558443;
    public static int Widget_AppCompat_ListView_Menu = 2131558448;
    public static int Widget_AppCompat_PopupMenu = 2131558446;
    public static int Widget_AppCompat_ProgressBar = 2131558415;
    public static int Widget_AppCompat_ProgressBar_Horizontal = 2131558414;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131558439;
    /**
     * The three page indicator widgets are declared as IconPageIndicator, MainPageTabPageIndicator
     * and TabPageIndicator, holding 2131558545, 2131558543 and 2131558541, the reverse of their
     * numeric order. The values between them, 2131558542 and 2131558544, belong to
     * Theme_MainPageIndicator and TextAppearance_TabPageIndicator.
     */
    public static int Widget_IconPageIndicator = 2131558545;
    public static int Widget_MainPageTabPageIndicator = 2131558543;
    public static int Widget_TabPageIndicator = 2131558541;
    /**
     * The five lower-case fields come last by name, but their values are scattered.
     * simple_alert_dialog is 2131558401, dialog_translucent 2131558403, progressDialog 2131558404,
     * and the two switch_ fields 2131558521 and 2131558522.
     */
    public static int dialog_translucent = 2131558403;
    public static int progressDialog = 2131558404;
    public static int simple_alert_dialog = 2131558401;
    public static int switch_dark = 2131558521;
    public static int switch_light = 2131558522;

    /**
     * The constructor does nothing and the class holds no instance state; every field is static,
     * so reading any value never requires an instance.
     */
    public R$style() {
    }
}
