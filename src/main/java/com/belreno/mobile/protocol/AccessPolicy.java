/*
 * Defines the three access policy constants, each pairing a position with a numeric value. a()
 * returns that value, and forNumber turns a value back into its constant; ConfigItem stores the
 * value on the wire.
 */
package com.belreno.mobile.protocol;

public  enum AccessPolicy
        implements com.google.a.ef {
    DENY(0, 1),
    ALLOW(1, 2),
    UNKOWN(2, 3),
    ;

    @Override
    public final int a() { return value; }

    /**
     * Matches on the numeric value, not the position, so 2 gives ALLOW and 3 gives UNKOWN. Any
     * other input gives null, including 0, which is DENY's position.
     */
    public static AccessPolicy forNumber(int value) {
        switch (value) {
            case 1: return DENY;
            case 2: return ALLOW;
            case 3: return UNKOWN;
            default: return null;
        }
    }

    private static com.google.a.dv<AccessPolicy>
            internalValueMap =
            new AccessPolicyParser();
    private final int index;
    private final int value;

    private AccessPolicy(int index, int value) {
        this.index = index;
        this.value = value;
    }

    private static final AccessPolicy[] VALUES_ARRAY = {
            DENY, ALLOW, UNKOWN,};
}
