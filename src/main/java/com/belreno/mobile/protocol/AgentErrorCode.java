/*
 * Enumerates agent error kinds, each pairing a position from 0 with a wire number one higher. a()
 * gives the wire number for writing, and forNumber maps a number read back to its constant.
 */
package com.belreno.mobile.protocol;

import com.google.a.dv;
import com.google.a.ef;

public enum AgentErrorCode implements ef {
    UNKNOWN_ERROR(0, 1),
    KICK_OUT_BY_ANOTHER_AGENT(1, 2),
    RTX_AGENT_NETWORK_BROKEN(2, 3),
    ;

    // Number of this value on the wire.
    @Override
    public final int a() { return value; }

    /**
     * Example: forNumber(3) gives RTX_AGENT_NETWORK_BROKEN, while 0 or any number outside 1 to 3
     * gives null, so callers must handle a null result.
     */
    public static AgentErrorCode forNumber(int value) {
      switch (value) {
        case 1: return UNKNOWN_ERROR;
        case 2: return KICK_OUT_BY_ANOTHER_AGENT;
        case 3: return RTX_AGENT_NETWORK_BROKEN;
        default: return null;
      }
    }

    private static dv<AgentErrorCode> internalValueMap =
        new ErrorCodeParser();
    private static final AgentErrorCode[] VALUES = {AgentErrorCode.UNKNOWN_ERROR,
        AgentErrorCode.KICK_OUT_BY_ANOTHER_AGENT, AgentErrorCode.RTX_AGENT_NETWORK_BROKEN};

    private final int index;
    private final int value;

    AgentErrorCode(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }
