/*
 * Defines a single server type, FILE_SERVER, with position 0 and numeric value 0. a() returns that
 * value, and forNumber maps it back to the constant.
 */
package com.belreno.mobile.protocol;

public  enum ServerType
        implements com.google.a.ef {
    FILE_SERVER(0, 0),
    ;

    @Override
    public final int a() { return value; }

    /**
     * Only 0 maps to a constant. Any other value gives null, so callers must handle a null result.
     */
    public static ServerType forNumber(int value) {
        switch (value) {
            case 0: return FILE_SERVER;
            default: return null;
        }
    }

    private static com.google.a.dv<ServerType>
            internalValueMap =
            new ServerTypeParser();
    private final int index;
    private final int value;

    private ServerType(int index, int value) {
        this.index = index;
        this.value = value;
    }

    private static final ServerType[] VALUES_ARRAY = {
            FILE_SERVER,};
}
