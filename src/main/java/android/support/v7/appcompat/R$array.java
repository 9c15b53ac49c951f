/*
 * Holds the identifier of a single array resource, 0x7f070000.
 */
package android.support.v7.appcompat;

public final class R$array {

    /**
     * 文件选择操作.
     */
    public static int fileOptions = 0x7f070000;
}
