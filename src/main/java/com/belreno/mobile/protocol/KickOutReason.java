/*
 * Lists kick-out reasons, each with a position from 0 and a wire number from 1. a() gives the wire
 * number, and forNumber turns a number back into a constant.
 */
package com.belreno.mobile.protocol;

import com.google.a.dv;
import com.google.a.ef;

public enum KickOutReason implements ef {
    UNKNOWN_ERROR(0, 1),
    KICK_OUT_BY_PC(1, 2),
    KICK_OUT_BY_ANOTHER_MOBILE(2, 3),
    KICK_OUT_BY_USER_DELETED(3, 4),
    ;

    // Number of this value on the wire.
    @Override
    public final int a() { return value; }

    /**
     * Example: forNumber(4) gives KICK_OUT_BY_USER_DELETED, while 0, 5 or any other unlisted
     * number gives null.
     */
    public static KickOutReason forNumber(int value) {
      switch (value) {
        case 1: return UNKNOWN_ERROR;
        case 2: return KICK_OUT_BY_PC;
        case 3: return KICK_OUT_BY_ANOTHER_MOBILE;
        case 4: return KICK_OUT_BY_USER_DELETED;
        default: return null;
      }
    }

    private static dv<KickOutReason> internalValueMap =
        new KickOutReasonParser();
    private static final KickOutReason[] VALUES = {KickOutReason.UNKNOWN_ERROR, KickOutReason.KICK_OUT_BY_PC,
        KickOutReason.KICK_OUT_BY_ANOTHER_MOBILE, KickOutReason.KICK_OUT_BY_USER_DELETED};

    private final int index;
    private final int value;

    KickOutReason(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }
