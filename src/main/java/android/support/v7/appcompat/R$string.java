/*
 * Holds integer identifiers for strings as public static int fields of a final class, read by
 * name; because they are not final, each use reads the field at run time instead of a fixed
 * constant.
 */
package android.support.v7.appcompat;

public final class R$string {
    public static int abc_action_bar_home_description = 2131492873;
    public static int abc_action_bar_up_description = 2131492874;
    public static int abc_action_menu_overflow_description = 2131492875;
    public static int abc_action_mode_done = 2131492872;
    public static int abc_activity_chooser_view_see_all = 2131492882;
    public static int abc_activitychooserview_choose_application = 2131492881;
    public static int abc_searchview_description_clear = 2131492878;
    public static int abc_searchview_description_query = 2131492877;
    public static int abc_searchview_description_search = 2131492876;
    public static int abc_searchview_description_submit = 2131492879;
    public static int abc_searchview_description_voice = 2131492880;
    public static int abc_shareactionprovider_share_with = 2131492884;
    public static int abc_shareactionprovider_share_with_application = 2131492883;
    /**
     * These fields are in name order while their values are not. from_bottom_pull_label is
     * 2131492869, yet from_bottom_release_label, declared after from_bottom_refreshing_label
     * (2131492871), is 2131492870.
     */
    public static int pull_to_refresh_from_bottom_pull_label = 2131492869;
    public static int pull_to_refresh_from_bottom_refreshing_label = 2131492871;
    public static int pull_to_refresh_from_bottom_release_label = 2131492870;
    public static int pull_to_refresh_pull_label = 2131492866;
    public static int pull_to_refresh_refreshing_label = 2131492868;
    public static int pull_to_refresh_release_label = 2131492867;
    public static int textOff = 2131492886;
    public static int textOn = 2131492885;
    /**
     * Values in this class run from 2131492864 (tips_loading) to 2131492886 (textOff). tips_cancle
     * is one above tips_loading even though it is declared first.
     */
    public static int tips_cancle = 2131492865;
    public static int tips_loading = 2131492864;

    public R$string() {
    }
}
