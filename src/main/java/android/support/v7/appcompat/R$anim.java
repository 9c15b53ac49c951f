/*
 * Holds integer identifiers for eleven animation resources, one static field each. All of them
 * share the high half 0x7f04, and no two share a value.
 */
package android.support.v7.appcompat;

/**
 * The fields are not final, so they cannot be switch case labels, and each read fetches the
 * field's current value.
 */
public final class R$anim {

    /**
     * 淡入效果.
     */
    public static int abc_fade_in = 0x7f040000;

    /**
     * 淡出效果.
     */
    public static int abc_fade_out = 0x7f040001;

    /**
     * 底部弹入.
     */
    public static int abc_slide_in_bottom = 0x7f040002;

    /**
     * 顶部弹入.
     */
    public static int abc_slide_in_top = 0x7f040003;

    /**
     * 底部弹出.
     */
    public static int abc_slide_out_bottom = 0x7f040004;

    /**
     * 顶部弹出.
     */
    public static int abc_slide_out_top = 0x7f040005;

    /**
     * 加载动画.
     */
    public static int loading = 0x7f040009;

    /**
     * 底部弹入.
     */
    public static int slide_in_from_bottom = 0x7f040010;

    /**
     * 顶部弹入.
     */
    public static int slide_in_from_top = 0x7f040011;

    /**
     * 底部弹出.
     */
    public static int slide_out_to_bottom = 0x7f040012;

    /**
     * 顶部弹出.
     */
    public static int slide_out_to_top = 0x7f040013;
}
