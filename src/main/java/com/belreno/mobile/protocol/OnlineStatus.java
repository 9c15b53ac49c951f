/*
 * Enum of six presence states, each carrying an index and a wire value; here the two are equal and
 * run from 0 to 5. a() returns the wire value, and valueOf(int) maps a number back to its
 * constant, returning null for anything outside 0 to 5, so callers must handle null.
 */
package com.belreno.mobile.protocol;

public enum OnlineStatus
implements com.google.a.ef {
    /**
 * <code>OFFLINE = 0;</code>
 */
OFFLINE(0, 0),
    /**
 * <code>ONLINE = 1;</code>
 */
ONLINE(1, 1),
    /**
 * <code>AWAY = 2;</code>
 */
AWAY(2, 2),
    /**
 * <code>ONTHEPHONE = 3;</code>
 */
ONTHEPHONE(3, 3),
    /**
 * <code>MOBILEONLINE = 4;</code>
 */
MOBILEONLINE(4, 4),
    /**
 * <code>WEBONLINE = 5;</code>
 */
WEBONLINE(5, 5),
    ;
    
private static com.google.a.dv<OnlineStatus>
    internalValueMap = new OnlineStatusParser();
/**
 * Lists the constants in declaration order, the same order as their wire values.
 */
private static final OnlineStatus[] VALUES = {
    OFFLINE, ONLINE, AWAY, ONTHEPHONE, MOBILEONLINE, WEBONLINE
};
private final int index;
private final int value;

@Override
public final int a() { return value; }

/**
 * @param value The numeric wire value of the corresponding enum entry.
 * @return The enum associated with the given numeric wire value, or null.
 */
public static OnlineStatus valueOf(int value) {
    switch (value) {
        case 0: return OFFLINE;
        case 1: return ONLINE;
        case 2: return AWAY;
        case 3: return ONTHEPHONE;
        case 4: return MOBILEONLINE;
        case 5: return WEBONLINE;
        // Example: valueOf(6) and valueOf(-1) return null instead of throwing.
        default: return null;
    }
}

private OnlineStatus(int index, int value) {
this.index = index;
this.value = value;
}
}
