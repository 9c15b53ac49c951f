/*
 * Lists login outcomes where each constant's position and wire number are equal, running from 0 to
 * 7. a() gives the wire number, and forNumber maps it back to a constant.
 */
package com.belreno.mobile.protocol;

import com.google.a.dv;
import com.google.a.ef;

public enum LoginResult implements ef {

    //// 登录成功
    LOGIN_SUCCESS(0, 0),
    //// 未知错误
    UNKNOWN_ERROR(1, 1),
    //// 无权限
    NO_RIGHTS(2, 2),
    //// 密码错误
    PASSWD_ERROR(3, 3),
    USER_NONEXIST(4, 4),
    //// 客户端版本太老，需要升级
    CLIENT_OUT_OF_DATE(5, 5),
    //// 连接失败
    CONNECTING_FAILED(6, 6),
    UPGRADE_TO_YOUDO(7, 7),
    ;

    // Number of this value on the wire.
    @Override
    public final int a() { return value; }

    /**
     * Unlike AgentErrorCode and KickOutReason, 0 is a valid number here and gives LOGIN_SUCCESS;
     * numbers below 0 or above 7 give null, so callers must check for it.
     */
    public static LoginResult forNumber(int value) {
      switch (value) {
        case 0: return LOGIN_SUCCESS;
        case 1: return UNKNOWN_ERROR;
        case 2: return NO_RIGHTS;
        case 3: return PASSWD_ERROR;
        case 4: return USER_NONEXIST;
        case 5: return CLIENT_OUT_OF_DATE;
        case 6: return CONNECTING_FAILED;
        case 7: return UPGRADE_TO_YOUDO;
        default: return null;
      }
    }

    private static dv<LoginResult> internalValueMap =
        new LoginResultParser();
    private static final LoginResult[] VALUES = {LoginResult.LOGIN_SUCCESS, LoginResult.UNKNOWN_ERROR,
        LoginResult.NO_RIGHTS, LoginResult.PASSWD_ERROR, LoginResult.USER_NONEXIST,
        LoginResult.CLIENT_OUT_OF_DATE, LoginResult.CONNECTING_FAILED, LoginResult.UPGRADE_TO_YOUDO};

    private final int index;
    private final int value;

    /**
     * index and value are passed separately, even though they are equal for every constant here.
     */
    LoginResult(int index, int value) {
      this.index = index;
      this.value = value;
    }
 }
