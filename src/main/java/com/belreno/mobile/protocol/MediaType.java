/*
 * Enum of four media kinds whose numbers 0 to 3 match their declared order. a() exposes the
 * number, and forNumber maps a number back to its constant.
 */
package com.belreno.mobile.protocol;

public enum MediaType implements com.google.a.ef {
    IMG(0, 0),
    FILE(1, 1),
    AUDIO(2, 2),
    VIDEO(3, 3),
    ;

    @Override
    public final int a() { return number; }

    /**
     * Returns null for any value outside 0..3, such as forNumber(4), so callers must check for
     * null.
     */
    public static MediaType forNumber(int value) {
        switch (value) {
            case 0: return IMG;
            case 1: return FILE;
            case 2: return AUDIO;
            case 3: return VIDEO;
            default: return null;
        }
    }

    private static com.google.a.dv<MediaType>
        internalValueMap = new MediaTypeMap();

    private final int index;
    private final int number;

    private MediaType(int index, int number) {
        this.index = index;
        this.number = number;
    }

    private static final MediaType[] VALUES = {
        IMG, FILE, AUDIO, VIDEO
    };

}
