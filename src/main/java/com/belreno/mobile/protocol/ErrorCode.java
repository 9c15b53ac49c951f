/*
 * Enumerates two error codes, each holding an index and a wire number; a() exposes the number and
 * forNumber maps a number back to its constant. For example forNumber(2) yields GROUP_NOT_EXIST,
 * while 0 or 3 yields null, so callers must check the result.
 */
package com.belreno.mobile.protocol;

public enum ErrorCode
        implements com.google.a.ef
{
    /**
     * UNKNOWN_ERROR = 1;
     */
    UNKNOWN_ERROR(0, 1), /**
     * GROUP_NOT_EXIST = 2;
     */
    GROUP_NOT_EXIST(1, 2),;


    private static com.google.a.dv<ErrorCode> internalValueMap =
            new ErrorCodeMap();

    @Override
    public final int a()
    {
        return number;
    }

    public static ErrorCode forNumber(int number)
    {
        switch (number)
        {
            case 1:
                return UNKNOWN_ERROR;
            case 2:
                return GROUP_NOT_EXIST;
            default:
                return null;
        }
    }

    private final int value;

    private final int number;

    /**
     * The first argument is stored in value and the second in number, so UNKNOWN_ERROR(0, 1)
     * reports 1 from a().
     */
    private ErrorCode(int index, int value)
    {
        this.value = index;
        this.number = value;
    }

    private static final ErrorCode[] VALUES =
    {UNKNOWN_ERROR, GROUP_NOT_EXIST,};

}
