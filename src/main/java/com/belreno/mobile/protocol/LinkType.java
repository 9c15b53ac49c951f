/*
 * Defines three link kinds, each with an index and a numeric value that are equal for every
 * constant; a() returns the value and forNumber maps a value back.
 */
package com.belreno.mobile.protocol;

public enum LinkType implements
        com.google.a.ef {
    NORMAL(0, 0), LINK(1, 1), SSO_LINK(2, 2),;

    @Override
    public final int a() {
        return value;
    }

    /**
     * Any number other than 0, 1 or 2 returns null, so callers must check the result.
     */
    public static LinkType forNumber(int value) {
        switch (value) {
            case 0:
                return NORMAL;
            case 1:
                return LINK;
            case 2:
                return SSO_LINK;
            default:
                return null;
        }
    }

    private static com.google.a.dv<LinkType> internalValueMap = new LinkTypeParser();

    private static final LinkType[] VALUES_ARRAY = { NORMAL, LINK,
            SSO_LINK, };

    private final int index;
    private final int value;

    LinkType(int index, int value) {
        this.index = index;
        this.value = value;
    }

}
