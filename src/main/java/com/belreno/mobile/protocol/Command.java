/*
 * Enumerates command codes. Each constant carries an index, which is its declaration position from
 * 0 to 62, and a number, which a() returns. The index and number match up to USER_INFO_ACK. From
 * MOBILE_LOGIN_REQ on, the number is the index plus one, and from NODISTURB_REQ on it is the index
 * plus two, so the numbers 25 and 62 belong to no constant. forNumber maps a number back to its
 * constant and is the lookup behind CommandValueMap, held in internalValueMap. VALUES lists the
 * constants by index.
 */
package com.belreno.mobile.protocol;

/**
 * Protocol buffers enum for command
 */
public enum Command
    implements com.google.a.ef {
    // 无效命令
    INVALID_COMMAND(0, 0),
    // 连接认证
    // 密钥协商请求
    CIPHER_REQ(1, 1),
    // 密钥协商响应
    CIPHER_ACK(2, 2),
    // 网络测速请求
    SPEED_TEST_REQ(3, 3),
    // 网络测速响应
    SPEED_TEST_ACK(4, 4),
    // 保持连接请求
    KEEP_ALIVE_REQ(5, 5),
    // 保持连接响应
    KEEP_ALIVE_ACK(6, 6),
    // 登录注销
    // 登录请求
    LOGIN_REQ(7, 7),
    // 登录响应
    LOGIN_ACK(8, 8),
    // 注销请求
    LOGOUT_REQ(9, 9),
    // 注销响应
    LOGOUT_ACK(10, 10),
    // 即时消息
    // 发送消息请求
    SEND_MSG_REQ(11, 11),
    // 发送消息响应
    SEND_MSG_ACK(12, 12),
    // 接收消息请求
    RECV_MSG_REQ(13, 13),
    // 接收消息响应
    RECV_MSG_ACK(14, 14),
    // 读取消息请求
    READ_MSG_REQ(15, 15),
    // 消息已阅请求
    MSG_WAS_READ_REQ(16, 16),
    // 客户端信息更新
    // 组织结构列表请求
    ORG_LIST_REQ(17, 17),
    // 组织结构列表响应
    ORG_LIST_ACK(18, 18),
    // 组织信息请求
    DEPT_INFO_REQ(19, 19),
    // 组织信息响应
    DEPT_INFO_ACK(20, 20),
    // 用户列表请求
    USER_LIST_REQ(21, 21),
    // 用户列表响应
    USER_LIST_ACK(22, 22),
    // 用户信息请求
    USER_INFO_REQ(23, 23),
    // 用户信息响应
    USER_INFO_ACK(24, 24),
    // 移动用户登录请求
    MOBILE_LOGIN_REQ(25, 26),
    // 移动用户列表请求
    MOBILE_USER_LIST_REQ(26, 27),
    // 移动用户列表响应
    MOBILE_USER_LIST_ACK(27, 28),
    // 提醒请求
    ALERT_MSG_REQ(28, 29),
    // 提醒响应
    ALERT_MSG_ACK(29, 30),
    // 公告
    // 广播消息请求
    BROADCAST_MSG_REQ(30, 31),
    // 广播消息响应
    BROADCAST_MSG_ACK(31, 32),
    // 踢除用户通知
    KICKOUT_USER_EVENT(32, 33),
    // 踢除代理应用通知
    KICKOUT_AGENT_EVENT(33, 34),
    // 群消息发送与接收
    // 发送群消息请求
    SEND_GROUPMSG_REQ(34, 35),
    // 发送群消息响应
    SEND_GROUPMSG_ACK(35, 36),
    // 获取群消息请求
    RECV_GROUPMSG_REQ(36, 37),
    // 获取群消息响应
    RECV_GROUPMSG_ACK(37, 38),
    // 组不存在通知
    GROUP_NOT_EXIST_EVENT(38, 39),
    /**
     * Still offset by one: index 39, number 40, and the same holds through AGENT_INFO_REPORT_ACK.
     */
    ORG_VERSION_REQ(39, 40),
    ORG_VERSION_ACK(40, 41),
    USER_STATE_REQ(41, 42),
    USER_STATE_ACK(42, 43),
    // 获取ApsToken
    APS_TOKEN_REQ(43, 44),
    APS_TOKEN_ACK(44, 45),
    // 开启APS
    ENABLE_APS_REQ(45, 46),
    ENABLE_APS_ACK(46, 47),
    // 获取用户所在组
    GET_USER_GROUP_REQ(47, 48),
    GET_USER_GROUP_ACK(48, 49),
    // 获取组所有用户
    GET_GROUP_RECEIVER_REQ(49, 50),
    GET_GROUP_RECEIVER_ACK(50, 51),
    // 获取用户权限
    GET_USER_RIGHT_REQ(51, 52),
    GET_USER_RIGHT_ACK(52, 53),
    APPLY_SESSIONKEY_REQ(53, 54),
    APPLY_SESSIONKEY_ACK(54, 55),
    GET_GROUP_REQ(55, 56),
    GET_GROUP_ACK(56, 57),
    GET_MSG_REQ(57, 58),
    GET_MSG_ACK(58, 59),
    AGENT_INFO_REPORT_REQ(59, 60),
    AGENT_INFO_REPORT_ACK(60, 61),
    // 免打扰
    NODISTURB_REQ(61, 63),
    NODISTURB_ACK(62, 64);

    /**
     * Returns the number, not the index; MOBILE_LOGIN_REQ.a() gives 26 though its index is 25.
     */
    @Override
    public final int a() {
        return number;
    }

    /**
     * Looks up by number, not index, and returns null for any number without a constant, including
     * negatives, 25, 62 and anything above 64, so callers must handle null.
     */
    public static Command forNumber(int number) {
        switch (number) {
            case 0:
                return INVALID_COMMAND;
            case 1:
                return CIPHER_REQ;
            case 2:
                return CIPHER_ACK;
            case 3:
                return SPEED_TEST_REQ;
            case 4:
                return SPEED_TEST_ACK;
            case 5:
                return KEEP_ALIVE_REQ;
            case 6:
                return KEEP_ALIVE_ACK;
            case 7:
                return LOGIN_REQ;
            case 8:
                return LOGIN_ACK;
            case 9:
                return LOGOUT_REQ;
            case 10:
                return LOGOUT_ACK;
            case 11:
                return SEND_MSG_REQ;
            case 12:
                return SEND_MSG_ACK;
            case 13:
                return RECV_MSG_REQ;
            case 14:
                return RECV_MSG_ACK;
            case 15:
                return READ_MSG_REQ;
            case 16:
                return MSG_WAS_READ_REQ;
            case 17:
                return ORG_LIST_REQ;
            case 18:
                return ORG_LIST_ACK;
            case 19:
                return DEPT_INFO_REQ;
            case 20:
                return DEPT_INFO_ACK;
            case 21:
                return USER_LIST_REQ;
            case 22:
                return USER_LIST_ACK;
            case 23:
                return USER_INFO_REQ;
            case 24:
                return USER_INFO_ACK;
            // There is no case 25: forNumber(25) falls to default and returns null even though
            // MOBILE_LOGIN_REQ has index 25.
            case 26:
                return MOBILE_LOGIN_REQ;
            case 27:
                return MOBILE_USER_LIST_REQ;
            case 28:
                return MOBILE_USER_LIST_ACK;
            case 29:
                return ALERT_MSG_REQ;
            case 30:
                return ALERT_MSG_ACK;
            case 31:
                return BROADCAST_MSG_REQ;
            case 32:
                return BROADCAST_MSG_ACK;
            case 33:
                return KICKOUT_USER_EVENT;
            case 34:
                return KICKOUT_AGENT_EVENT;
            case 35:
                return SEND_GROUPMSG_REQ;
            case 36:
                return SEND_GROUPMSG_ACK;
            case 37:
                return RECV_GROUPMSG_REQ;
            case 38:
                return RECV_GROUPMSG_ACK;
            case 39:
                return GROUP_NOT_EXIST_EVENT;
            case 40:
                return ORG_VERSION_REQ;
            case 41:
                return ORG_VERSION_ACK;
            case 42:
                return USER_STATE_REQ;
            case 43:
                return USER_STATE_ACK;
            case 44:
                return APS_TOKEN_REQ;
            case 45:
                return APS_TOKEN_ACK;
            case 46:
                return ENABLE_APS_REQ;
            case 47:
                return ENABLE_APS_ACK;
            case 48:
                return GET_USER_GROUP_REQ;
            case 49:
                return GET_USER_GROUP_ACK;
            case 50:
                return GET_GROUP_RECEIVER_REQ;
            case 51:
                return GET_GROUP_RECEIVER_ACK;
            case 52:
                return GET_USER_RIGHT_REQ;
            case 53:
                return GET_USER_RIGHT_ACK;
            case 54:
                return APPLY_SESSIONKEY_REQ;
            case 55:
                return APPLY_SESSIONKEY_ACK;
            case 56:
                return GET_GROUP_REQ;
            case 57:
                return GET_GROUP_ACK;
            case 58:
                return GET_MSG_REQ;
            case 59:
                return GET_MSG_ACK;
            case 60:
                return AGENT_INFO_REPORT_REQ;
            case 61:
                return AGENT_INFO_REPORT_ACK;
            // Case 62 is absent, matching the gap in numbers before NODISTURB_REQ.
            case 63:
                return NODISTURB_REQ;
            case 64:
                return NODISTURB_ACK;
            default:
                return null;
        }
    }

    /**
     * Wraps forNumber, so lookups through it share the same null result for unknown numbers.
     */
    private static com.google.a.dv<Command> internalValueMap = new CommandValueMap();

    /**
     * Lists every constant in declaration order, so VALUES[k] is the constant with index k. It is
     * keyed by index, not number: VALUES[25] is MOBILE_LOGIN_REQ, whose number is 26.
     */
    private static final Command[] VALUES = {INVALID_COMMAND, CIPHER_REQ, CIPHER_ACK, SPEED_TEST_REQ,
            SPEED_TEST_ACK, KEEP_ALIVE_REQ, KEEP_ALIVE_ACK, LOGIN_REQ, LOGIN_ACK, LOGOUT_REQ,
            LOGOUT_ACK, SEND_MSG_REQ, SEND_MSG_ACK, RECV_MSG_REQ, RECV_MSG_ACK, READ_MSG_REQ,
            MSG_WAS_READ_REQ, ORG_LIST_REQ, ORG_LIST_ACK, DEPT_INFO_REQ, DEPT_INFO_ACK, USER_LIST_REQ,
            USER_LIST_ACK, USER_INFO_REQ, USER_INFO_ACK, MOBILE_LOGIN_REQ, MOBILE_USER_LIST_REQ,
            MOBILE_USER_LIST_ACK, ALERT_MSG_REQ, ALERT_MSG_ACK, BROADCAST_MSG_REQ, BROADCAST_MSG_ACK,
            KICKOUT_USER_EVENT, KICKOUT_AGENT_EVENT, SEND_GROUPMSG_REQ, SEND_GROUPMSG_ACK,
            RECV_GROUPMSG_REQ, RECV_GROUPMSG_ACK, GROUP_NOT_EXIST_EVENT, ORG_VERSION_REQ,
            ORG_VERSION_ACK, USER_STATE_REQ, USER_STATE_ACK, APS_TOKEN_REQ, APS_TOKEN_ACK,
            ENABLE_APS_REQ, ENABLE_APS_ACK, GET_USER_GROUP_REQ, GET_USER_GROUP_ACK,
            GET_GROUP_RECEIVER_REQ, GET_GROUP_RECEIVER_ACK, GET_USER_RIGHT_REQ, GET_USER_RIGHT_ACK,
            APPLY_SESSIONKEY_REQ, APPLY_SESSIONKEY_ACK, GET_GROUP_REQ, GET_GROUP_ACK, GET_MSG_REQ,
            GET_MSG_ACK, AGENT_INFO_REPORT_REQ, AGENT_INFO_REPORT_ACK, NODISTURB_REQ, NODISTURB_ACK};

    /**
     * Declaration position, from 0 to 62, distinct from number once the gaps begin.
     */
    private final int index;
    /**
     * Value returned by a() and matched by forNumber.
     */
    private final int number;

    private Command(int index, int number) {
        this.index = index;
        this.number = number;
    }
}
