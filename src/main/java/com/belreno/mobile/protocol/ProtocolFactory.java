/*
 * Immutable envelope message holding a Command, a user identify string and up to sixty-one
 * optional sub-messages, at field numbers 1 to 63. Presence lives in one long mask, with field n
 * at bit 1L << (n - 1), and i(), a(o) and j() all walk the fields in the same ascending order,
 * guarded by those bits. The ProtocolMessage builder fills the values in, and instances come from
 * it, from parseFrom(), or as the shared default. Every sub-message field starts as its type's
 * default instance.
 */
package com.belreno.mobile.protocol;

/**
 * The root message every packet carries (absent from the first commit): field 1 the command, field 2 UserIdentify,
 * then one optional payload per command in DescriptorInitializer's order. The true field numbers are lost; they are
 * numbered 1..63 in that order here, so client and server must share this class.
 */
public final class ProtocolFactory extends com.google.a.dc implements com.google.a.ee {
	/**
	 * Takes the builder only to pass it to the superclass constructor; the field values here stay
	 * at their initial values.
	 */
	ProtocolFactory(ProtocolMessage builder) {
		super(builder);
	}

	/**
	 * Creates the default instance, with every field at its initial value and a zero mask.
	 */
	private ProtocolFactory() {
	}

	/**
	 * Shared by getDefaultInstance(), create(), q() and r(), so all of them return this same
	 * object.
	 */
	private static final ProtocolFactory defaultInstance = new ProtocolFactory();

	public static ProtocolFactory getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * Presence mask, a long because 63 fields need 63 bits: field 1 is 0x1, field 9 (loginReq) is
	 * 0x100, and field 63 (nodisturbAck) is 0x4000000000000000, which is 1L << 62. The sign bit is
	 * left unused. It is package-private so the builder can set it directly.
	 */
	long bits;
	/**
	 * Field 1. INVALID_COMMAND is only the starting value, so bit 0x1 alone shows whether a
	 * command was set.
	 */
	Command commandType = Command.INVALID_COMMAND;
	/**
	 * Field 2, bit 0x2; holds either a String or a com.google.a.f, which is why getUserIdentify()
	 * checks the type.
	 */
	Object userIdentify = "";
	/**
	 * Field 3, bit 0x4. From here on, field n sits at bit 1L << (n - 1): speedTestReq is field 5
	 * at 0x10 and keepAliveReq is field 7 at 0x40.
	 */
	Payload cipherReq = Payload.getDefaultInstance();
	SendResult cipherAck = SendResult.getDefaultInstance();
	PingResponse speedTestReq = PingResponse.getDefaultInstance();
	PingRequest speedTestAck = PingRequest.getDefaultInstance();
	TimeQuestion keepAliveReq = TimeQuestion.getDefaultInstance();
	TimeAnswer keepAliveAck = TimeAnswer.getDefaultInstance();
	/**
	 * Field 9, bit 0x100. An absent login payload still reads as ClientInfo's default instance, so
	 * test the bit rather than the value.
	 */
	ClientInfo loginReq = ClientInfo.getDefaultInstance();
	LoginResponse loginAck = LoginResponse.getDefaultInstance();
	LogoutRequest logoutReq = LogoutRequest.getDefaultInstance();
	LogoutResponse logoutAck = LogoutResponse.getDefaultInstance();
	MessageDetailBatch sendMsgReq = MessageDetailBatch.getDefaultInstance();
	GuidListMessage sendMsgAck = GuidListMessage.getDefaultInstance();
	EntryList recvMsgReq = EntryList.getDefaultInstance();
	NameList recvMsgAck = NameList.getDefaultInstance();
	StringList readMsgReq = StringList.getDefaultInstance();
	GuidListMessage_2 msgWasReadReq = GuidListMessage_2.getDefaultInstance();
	/**
	 * Field 19, bit 0x40000.
	 */
	EmptyAck orgListReq = EmptyAck.getDefaultInstance();
	DeptList orgListAck = DeptList.getDefaultInstance();
	IdList deptInfoReq = IdList.getDefaultInstance();
	RequestInfoList deptInfoAck = RequestInfoList.getDefaultInstance();
	GetDeptsRequest userListReq = GetDeptsRequest.getDefaultInstance();
	DeptUserList userListAck = DeptUserList.getDefaultInstance();
	UserQuery userInfoReq = UserQuery.getDefaultInstance();
	UserListResponse userInfoAck = UserListResponse.getDefaultInstance();
	RtxNumberRequest mobileUserListReq = RtxNumberRequest.getDefaultInstance();
	ReceiverInfo mobileUserListAck = ReceiverInfo.getDefaultInstance();
	MailItem alertMsgReq = MailItem.getDefaultInstance();
	StringListMessage2 alertMsgAck = StringListMessage2.getDefaultInstance();
	ChatDetail broadcastMsgReq = ChatDetail.getDefaultInstance();
	/**
	 * Field 32, bit 0x80000000L, the highest mask that an int could hold as a bit pattern.
	 */
	StringListMessage broadcastMsgAck = StringListMessage.getDefaultInstance();
	/**
	 * Field 33 at 0x100000000L; from here on the masks are beyond int range and need the L suffix
	 * to compile at all.
	 */
	KickOutNotice kickoutUserEvent = KickOutNotice.getDefaultInstance();
	ErrorMessage kickoutAgentEvent = ErrorMessage.getDefaultInstance();
	/**
	 * Field 35, bit 0x400000000L.
	 */
	MessageDetailPage sendGroupmsgReq = MessageDetailPage.getDefaultInstance();
	GuidListReply sendGroupmsgAck = GuidListReply.getDefaultInstance();
	ItemList recvGroupmsgReq = ItemList.getDefaultInstance();
	TagList recvGroupmsgAck = TagList.getDefaultInstance();
	ErrorResponse groupNotExistEvent = ErrorResponse.getDefaultInstance();
	/**
	 * Field 40, bit 0x8000000000L.
	 */
	PageInfo2 orgVersionReq = PageInfo2.getDefaultInstance();
	VersionInfo orgVersionAck = VersionInfo.getDefaultInstance();
	NameList2 userStateReq = NameList2.getDefaultInstance();
	StatusList userStateAck = StatusList.getDefaultInstance();
	ResultMessage apsTokenReq = ResultMessage.getDefaultInstance();
	EmptyMessage apsTokenAck = EmptyMessage.getDefaultInstance();
	EmptyResponse enableApsReq = EmptyResponse.getDefaultInstance();
	EmptyRequest enableApsAck = EmptyRequest.getDefaultInstance();
	NameInfo getUserGroupReq = NameInfo.getDefaultInstance();
	GroupList getUserGroupAck = GroupList.getDefaultInstance();
	GroupInfoRequest getGroupReceiverReq = GroupInfoRequest.getDefaultInstance();
	GroupUserListRequest getGroupReceiverAck = GroupUserListRequest.getDefaultInstance();
	TokenInfo getUserRightReq = TokenInfo.getDefaultInstance();
	MemberList getUserRightAck = MemberList.getDefaultInstance();
	/**
	 * Field 54, bit 0x20000000000000L.
	 */
	ServerInfo applySessionkeyReq = ServerInfo.getDefaultInstance();
	SendResult2 applySessionkeyAck = SendResult2.getDefaultInstance();
	GroupBriefMessage getGroupReq = GroupBriefMessage.getDefaultInstance();
	DirectoryListing getGroupAck = DirectoryListing.getDefaultInstance();
	EmptyMessage2 getMsgReq = EmptyMessage2.getDefaultInstance();
	EmptyResponse2 getMsgAck = EmptyResponse2.getDefaultInstance();
	Alias agentInfoReportReq = Alias.getDefaultInstance();
	UserInfoWrapper agentInfoReportAck = UserInfoWrapper.getDefaultInstance();
	/**
	 * Field 62 at 0x2000000000000000L; nodisturbAck below is field 63 at 0x4000000000000000L, the
	 * last one in use.
	 */
	FileOptionFactory nodisturbReq = FileOptionFactory.getDefaultInstance();
	FileSwitch nodisturbAck = FileSwitch.getDefaultInstance();

	public Command getCommand() {
		// Returns INVALID_COMMAND both when no command was set and when it was set explicitly;
		// only bit 0x1 tells the two apart.
		return commandType;
	}

	public String getUserIdentify() {
		// Returns a stored String as is, or casts the value to com.google.a.f and returns c() when
		// it did not arrive as a String.
		return userIdentify instanceof String ? (String) userIdentify : ((com.google.a.f) userIdentify).c();
	}

	public Payload getCipherReq() {
		// Like every payload getter below, returns the field as stored, which is the same default
		// instance whether the payload was absent or never set; no getter here exposes the
		// presence bit.
		return cipherReq;
	}

	public SendResult getSendResult() {
		return cipherAck;
	}

	public PingResponse getSpeedTestReq() {
		return speedTestReq;
	}

	public PingRequest getSpeedTestAck() {
		return speedTestAck;
	}

	public TimeQuestion getKeepAliveReq() {
		return keepAliveReq;
	}

	public TimeAnswer getKeepAliveAck() {
		return keepAliveAck;
	}

	public ClientInfo getLoginReq() {
		return loginReq;
	}

	public LoginResponse getLoginAck() {
		return loginAck;
	}

	public LogoutRequest getLogoutReq() {
		return logoutReq;
	}

	public LogoutResponse getLogoutAck() {
		return logoutAck;
	}

	public MessageDetailBatch getSendMsgReq() {
		return sendMsgReq;
	}

	public GuidListMessage getSendMsgAck() {
		return sendMsgAck;
	}

	public EntryList getEntryList() {
		return recvMsgReq;
	}

	public NameList getRecvMsgAck() {
		return recvMsgAck;
	}

	public StringList getReadMsgReq() {
		return readMsgReq;
	}

	public GuidListMessage_2 getMsgWasReadReq() {
		return msgWasReadReq;
	}

	public EmptyAck getOrgListReq() {
		return orgListReq;
	}

	public DeptList getDeptStruct() {
		return orgListAck;
	}

	public IdList getDeptInfoReq() {
		return deptInfoReq;
	}

	public RequestInfoList getRequestInfoList() {
		return deptInfoAck;
	}

	public GetDeptsRequest getUserListReq() {
		return userListReq;
	}

	public DeptUserList getDeptUserList() {
		return userListAck;
	}

	public UserQuery getUserInfoReq() {
		return userInfoReq;
	}

	public UserListResponse getUserInfoAck() {
		return userInfoAck;
	}

	public RtxNumberRequest getMobileUserListReq() {
		return mobileUserListReq;
	}

	public ReceiverInfo getMobileUserListAck() {
		return mobileUserListAck;
	}

	public MailItem getMailItem() {
		return alertMsgReq;
	}

	public StringListMessage2 getAlertMsgAck() {
		return alertMsgAck;
	}

	public ChatDetail getChatDetail() {
		return broadcastMsgReq;
	}

	public StringListMessage getBroadcastMsgAck() {
		return broadcastMsgAck;
	}

	public KickOutNotice getUserKickout() {
		return kickoutUserEvent;
	}

	public ErrorMessage getAgentKickout() {
		return kickoutAgentEvent;
	}

	public MessageDetailPage getSendGroupmsgReq() {
		return sendGroupmsgReq;
	}

	public GuidListReply getSendGroupmsgAck() {
		return sendGroupmsgAck;
	}

	public ItemList getItemList() {
		return recvGroupmsgReq;
	}

	public TagList getRecvGroupmsgAck() {
		return recvGroupmsgAck;
	}

	public ErrorResponse getGroupNotExistEvent() {
		return groupNotExistEvent;
	}

	public PageInfo2 getOrgVersionReq() {
		return orgVersionReq;
	}

	public VersionInfo getOrgVersionAck() {
		return orgVersionAck;
	}

	public NameList2 getUserStateReq() {
		return userStateReq;
	}

	public StatusList getStatusList() {
		return userStateAck;
	}

	public ResultMessage getApsTokenReq() {
		return apsTokenReq;
	}

	public EmptyMessage getApsTokenAck() {
		return apsTokenAck;
	}

	public EmptyResponse getEnableApsReq() {
		return enableApsReq;
	}

	public EmptyRequest getEnableApsAck() {
		return enableApsAck;
	}

	public NameInfo getGetUserGroupReq() {
		return getUserGroupReq;
	}

	public GroupList getMemberList() {
		return getUserGroupAck;
	}

	public GroupInfoRequest getGetGroupReceiverReq() {
		return getGroupReceiverReq;
	}

	public GroupUserListRequest getGetGroupReceiverAck() {
		return getGroupReceiverAck;
	}

	public TokenInfo getGetUserRightReq() {
		return getUserRightReq;
	}

	public MemberList getMemberListAck() {
		return getUserRightAck;
	}

	public ServerInfo getApplySessionkeyReq() {
		return applySessionkeyReq;
	}

	public SendResult2 getApplySessionkeyAck() {
		return applySessionkeyAck;
	}

	public GroupBriefMessage getGetGroupReq() {
		return getGroupReq;
	}

	public DirectoryListing getDirectoryListing() {
		return getGroupAck;
	}

	public EmptyMessage2 getGetMsgReq() {
		return getMsgReq;
	}

	public EmptyResponse2 getGetMsgAck() {
		return getMsgAck;
	}

	public Alias getAgentInfoReportReq() {
		return agentInfoReportReq;
	}

	public UserInfoWrapper getSettings() {
		return agentInfoReportAck;
	}

	public FileOptionFactory getNodisturbReq() {
		return nodisturbReq;
	}

	public FileSwitch getNoDisturb() {
		return nodisturbAck;
	}

	@Override
	public final boolean i() {
		// The bit decides whether a field is consulted at all, so the default instance held by an
		// absent field never affects the result.
		if ((bits & 0x4L) != 0 && !cipherReq.i())
			return false;
		if ((bits & 0x8L) != 0 && !cipherAck.i())
			return false;
		if ((bits & 0x10L) != 0 && !speedTestReq.i())
			return false;
		if ((bits & 0x20L) != 0 && !speedTestAck.i())
			return false;
		if ((bits & 0x40L) != 0 && !keepAliveReq.i())
			return false;
		if ((bits & 0x80L) != 0 && !keepAliveAck.i())
			return false;
		if ((bits & 0x100L) != 0 && !loginReq.i())
			return false;
		if ((bits & 0x200L) != 0 && !loginAck.i())
			return false;
		if ((bits & 0x400L) != 0 && !logoutReq.i())
			return false;
		if ((bits & 0x800L) != 0 && !logoutAck.i())
			return false;
		if ((bits & 0x1000L) != 0 && !sendMsgReq.i())
			return false;
		if ((bits & 0x2000L) != 0 && !sendMsgAck.i())
			return false;
		if ((bits & 0x4000L) != 0 && !recvMsgReq.i())
			return false;
		if ((bits & 0x8000L) != 0 && !recvMsgAck.i())
			return false;
		if ((bits & 0x10000L) != 0 && !readMsgReq.i())
			return false;
		if ((bits & 0x20000L) != 0 && !msgWasReadReq.i())
			return false;
		if ((bits & 0x40000L) != 0 && !orgListReq.i())
			return false;
		if ((bits & 0x80000L) != 0 && !orgListAck.i())
			return false;
		if ((bits & 0x100000L) != 0 && !deptInfoReq.i())
			return false;
		if ((bits & 0x200000L) != 0 && !deptInfoAck.i())
			return false;
		if ((bits & 0x400000L) != 0 && !userListReq.i())
			return false;
		if ((bits & 0x800000L) != 0 && !userListAck.i())
			return false;
		if ((bits & 0x1000000L) != 0 && !userInfoReq.i())
			return false;
		if ((bits & 0x2000000L) != 0 && !userInfoAck.i())
			return false;
		if ((bits & 0x4000000L) != 0 && !mobileUserListReq.i())
			return false;
		if ((bits & 0x8000000L) != 0 && !mobileUserListAck.i())
			return false;
		if ((bits & 0x10000000L) != 0 && !alertMsgReq.i())
			return false;
		if ((bits & 0x20000000L) != 0 && !alertMsgAck.i())
			return false;
		if ((bits & 0x40000000L) != 0 && !broadcastMsgReq.i())
			return false;
		// 0x80000000L must stay a long: written as the int 0x80000000 it is negative and widens to
		// 0xFFFFFFFF80000000, and the test would then fire for any field from 32 upward.
		if ((bits & 0x80000000L) != 0 && !broadcastMsgAck.i())
			return false;
		if ((bits & 0x100000000L) != 0 && !kickoutUserEvent.i())
			return false;
		if ((bits & 0x200000000L) != 0 && !kickoutAgentEvent.i())
			return false;
		if ((bits & 0x400000000L) != 0 && !sendGroupmsgReq.i())
			return false;
		if ((bits & 0x800000000L) != 0 && !sendGroupmsgAck.i())
			return false;
		if ((bits & 0x1000000000L) != 0 && !recvGroupmsgReq.i())
			return false;
		if ((bits & 0x2000000000L) != 0 && !recvGroupmsgAck.i())
			return false;
		if ((bits & 0x4000000000L) != 0 && !groupNotExistEvent.i())
			return false;
		if ((bits & 0x8000000000L) != 0 && !orgVersionReq.i())
			return false;
		if ((bits & 0x10000000000L) != 0 && !orgVersionAck.i())
			return false;
		if ((bits & 0x20000000000L) != 0 && !userStateReq.i())
			return false;
		if ((bits & 0x40000000000L) != 0 && !userStateAck.i())
			return false;
		if ((bits & 0x80000000000L) != 0 && !apsTokenReq.i())
			return false;
		if ((bits & 0x100000000000L) != 0 && !apsTokenAck.i())
			return false;
		if ((bits & 0x200000000000L) != 0 && !enableApsReq.i())
			return false;
		if ((bits & 0x400000000000L) != 0 && !enableApsAck.i())
			return false;
		if ((bits & 0x800000000000L) != 0 && !getUserGroupReq.i())
			return false;
		if ((bits & 0x1000000000000L) != 0 && !getUserGroupAck.i())
			return false;
		if ((bits & 0x2000000000000L) != 0 && !getGroupReceiverReq.i())
			return false;
		if ((bits & 0x4000000000000L) != 0 && !getGroupReceiverAck.i())
			return false;
		if ((bits & 0x8000000000000L) != 0 && !getUserRightReq.i())
			return false;
		if ((bits & 0x10000000000000L) != 0 && !getUserRightAck.i())
			return false;
		if ((bits & 0x20000000000000L) != 0 && !applySessionkeyReq.i())
			return false;
		if ((bits & 0x40000000000000L) != 0 && !applySessionkeyAck.i())
			return false;
		if ((bits & 0x80000000000000L) != 0 && !getGroupReq.i())
			return false;
		if ((bits & 0x100000000000000L) != 0 && !getGroupAck.i())
			return false;
		if ((bits & 0x200000000000000L) != 0 && !getMsgReq.i())
			return false;
		if ((bits & 0x400000000000000L) != 0 && !getMsgAck.i())
			return false;
		if ((bits & 0x800000000000000L) != 0 && !agentInfoReportReq.i())
			return false;
		if ((bits & 0x1000000000000000L) != 0 && !agentInfoReportAck.i())
			return false;
		if ((bits & 0x2000000000000000L) != 0 && !nodisturbReq.i())
			return false;
		if ((bits & 0x4000000000000000L) != 0 && !nodisturbAck.i())
			return false;
		// Reached only when every present sub-message has passed.
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		// Bit 0x1 guards field 1, so an unset command is skipped rather than passed on as
		// INVALID_COMMAND's number.
		if ((bits & 0x1L) != 0)
			o.d(1, commandType.a());
		if ((bits & 0x2L) != 0)
			o.a(2, s(userIdentify));
		// From field 3 on, every line has the same shape, pairing field number n with mask 1L <<
		// (n - 1). A new payload needs a line here, one in j() and one in i(), and the only bit
		// left free is the sign bit 0x8000000000000000L.
		if ((bits & 0x4L) != 0)
			o.b(3, cipherReq);
		if ((bits & 0x8L) != 0)
			o.b(4, cipherAck);
		if ((bits & 0x10L) != 0)
			o.b(5, speedTestReq);
		if ((bits & 0x20L) != 0)
			o.b(6, speedTestAck);
		if ((bits & 0x40L) != 0)
			o.b(7, keepAliveReq);
		if ((bits & 0x80L) != 0)
			o.b(8, keepAliveAck);
		if ((bits & 0x100L) != 0)
			o.b(9, loginReq);
		if ((bits & 0x200L) != 0)
			o.b(10, loginAck);
		if ((bits & 0x400L) != 0)
			o.b(11, logoutReq);
		if ((bits & 0x800L) != 0)
			o.b(12, logoutAck);
		if ((bits & 0x1000L) != 0)
			o.b(13, sendMsgReq);
		if ((bits & 0x2000L) != 0)
			o.b(14, sendMsgAck);
		if ((bits & 0x4000L) != 0)
			o.b(15, recvMsgReq);
		if ((bits & 0x8000L) != 0)
			o.b(16, recvMsgAck);
		if ((bits & 0x10000L) != 0)
			o.b(17, readMsgReq);
		if ((bits & 0x20000L) != 0)
			o.b(18, msgWasReadReq);
		if ((bits & 0x40000L) != 0)
			o.b(19, orgListReq);
		if ((bits & 0x80000L) != 0)
			o.b(20, orgListAck);
		if ((bits & 0x100000L) != 0)
			o.b(21, deptInfoReq);
		if ((bits & 0x200000L) != 0)
			o.b(22, deptInfoAck);
		if ((bits & 0x400000L) != 0)
			o.b(23, userListReq);
		if ((bits & 0x800000L) != 0)
			o.b(24, userListAck);
		if ((bits & 0x1000000L) != 0)
			o.b(25, userInfoReq);
		if ((bits & 0x2000000L) != 0)
			o.b(26, userInfoAck);
		if ((bits & 0x4000000L) != 0)
			o.b(27, mobileUserListReq);
		if ((bits & 0x8000000L) != 0)
			o.b(28, mobileUserListAck);
		if ((bits & 0x10000000L) != 0)
			o.b(29, alertMsgReq);
		if ((bits & 0x20000000L) != 0)
			o.b(30, alertMsgAck);
		if ((bits & 0x40000000L) != 0)
			o.b(31, broadcastMsgReq);
		if ((bits & 0x80000000L) != 0)
			o.b(32, broadcastMsgAck);
		if ((bits & 0x100000000L) != 0)
			o.b(33, kickoutUserEvent);
		if ((bits & 0x200000000L) != 0)
			o.b(34, kickoutAgentEvent);
		if ((bits & 0x400000000L) != 0)
			o.b(35, sendGroupmsgReq);
		if ((bits & 0x800000000L) != 0)
			o.b(36, sendGroupmsgAck);
		if ((bits & 0x1000000000L) != 0)
			o.b(37, recvGroupmsgReq);
		if ((bits & 0x2000000000L) != 0)
			o.b(38, recvGroupmsgAck);
		if ((bits & 0x4000000000L) != 0)
			o.b(39, groupNotExistEvent);
		if ((bits & 0x8000000000L) != 0)
			o.b(40, orgVersionReq);
		if ((bits & 0x10000000000L) != 0)
			o.b(41, orgVersionAck);
		if ((bits & 0x20000000000L) != 0)
			o.b(42, userStateReq);
		if ((bits & 0x40000000000L) != 0)
			o.b(43, userStateAck);
		if ((bits & 0x80000000000L) != 0)
			o.b(44, apsTokenReq);
		if ((bits & 0x100000000000L) != 0)
			o.b(45, apsTokenAck);
		if ((bits & 0x200000000000L) != 0)
			o.b(46, enableApsReq);
		if ((bits & 0x400000000000L) != 0)
			o.b(47, enableApsAck);
		if ((bits & 0x800000000000L) != 0)
			o.b(48, getUserGroupReq);
		if ((bits & 0x1000000000000L) != 0)
			o.b(49, getUserGroupAck);
		if ((bits & 0x2000000000000L) != 0)
			o.b(50, getGroupReceiverReq);
		if ((bits & 0x4000000000000L) != 0)
			o.b(51, getGroupReceiverAck);
		if ((bits & 0x8000000000000L) != 0)
			o.b(52, getUserRightReq);
		if ((bits & 0x10000000000000L) != 0)
			o.b(53, getUserRightAck);
		if ((bits & 0x20000000000000L) != 0)
			o.b(54, applySessionkeyReq);
		if ((bits & 0x40000000000000L) != 0)
			o.b(55, applySessionkeyAck);
		if ((bits & 0x80000000000000L) != 0)
			o.b(56, getGroupReq);
		if ((bits & 0x100000000000000L) != 0)
			o.b(57, getGroupAck);
		if ((bits & 0x200000000000000L) != 0)
			o.b(58, getMsgReq);
		if ((bits & 0x400000000000000L) != 0)
			o.b(59, getMsgAck);
		if ((bits & 0x800000000000000L) != 0)
			o.b(60, agentInfoReportReq);
		if ((bits & 0x1000000000000000L) != 0)
			o.b(61, agentInfoReportAck);
		if ((bits & 0x2000000000000000L) != 0)
			o.b(62, nodisturbReq);
		if ((bits & 0x4000000000000000L) != 0)
			o.b(63, nodisturbAck);
		// Runs after all known fields, so c_() is handed o last.
		c_().a(o);
	}

	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1L) != 0)
			n += com.google.a.h.h(1, commandType.a());
		if ((bits & 0x2L) != 0)
			n += com.google.a.h.c(2, s(userIdentify));
		// Sub-messages go through h.e, matching a(o)'s use of o.b for them.
		if ((bits & 0x4L) != 0)
			n += com.google.a.h.e(3, cipherReq);
		if ((bits & 0x8L) != 0)
			n += com.google.a.h.e(4, cipherAck);
		if ((bits & 0x10L) != 0)
			n += com.google.a.h.e(5, speedTestReq);
		if ((bits & 0x20L) != 0)
			n += com.google.a.h.e(6, speedTestAck);
		if ((bits & 0x40L) != 0)
			n += com.google.a.h.e(7, keepAliveReq);
		if ((bits & 0x80L) != 0)
			n += com.google.a.h.e(8, keepAliveAck);
		if ((bits & 0x100L) != 0)
			n += com.google.a.h.e(9, loginReq);
		if ((bits & 0x200L) != 0)
			n += com.google.a.h.e(10, loginAck);
		if ((bits & 0x400L) != 0)
			n += com.google.a.h.e(11, logoutReq);
		if ((bits & 0x800L) != 0)
			n += com.google.a.h.e(12, logoutAck);
		if ((bits & 0x1000L) != 0)
			n += com.google.a.h.e(13, sendMsgReq);
		if ((bits & 0x2000L) != 0)
			n += com.google.a.h.e(14, sendMsgAck);
		if ((bits & 0x4000L) != 0)
			n += com.google.a.h.e(15, recvMsgReq);
		if ((bits & 0x8000L) != 0)
			n += com.google.a.h.e(16, recvMsgAck);
		if ((bits & 0x10000L) != 0)
			n += com.google.a.h.e(17, readMsgReq);
		if ((bits & 0x20000L) != 0)
			n += com.google.a.h.e(18, msgWasReadReq);
		if ((bits & 0x40000L) != 0)
			n += com.google.a.h.e(19, orgListReq);
		if ((bits & 0x80000L) != 0)
			n += com.google.a.h.e(20, orgListAck);
		if ((bits & 0x100000L) != 0)
			n += com.google.a.h.e(21, deptInfoReq);
		if ((bits & 0x200000L) != 0)
			n += com.google.a.h.e(22, deptInfoAck);
		if ((bits & 0x400000L) != 0)
			n += com.google.a.h.e(23, userListReq);
		if ((bits & 0x800000L) != 0)
			n += com.google.a.h.e(24, userListAck);
		if ((bits & 0x1000000L) != 0)
			n += com.google.a.h.e(25, userInfoReq);
		if ((bits & 0x2000000L) != 0)
			n += com.google.a.h.e(26, userInfoAck);
		if ((bits & 0x4000000L) != 0)
			n += com.google.a.h.e(27, mobileUserListReq);
		if ((bits & 0x8000000L) != 0)
			n += com.google.a.h.e(28, mobileUserListAck);
		if ((bits & 0x10000000L) != 0)
			n += com.google.a.h.e(29, alertMsgReq);
		if ((bits & 0x20000000L) != 0)
			n += com.google.a.h.e(30, alertMsgAck);
		if ((bits & 0x40000000L) != 0)
			n += com.google.a.h.e(31, broadcastMsgReq);
		if ((bits & 0x80000000L) != 0)
			n += com.google.a.h.e(32, broadcastMsgAck);
		if ((bits & 0x100000000L) != 0)
			n += com.google.a.h.e(33, kickoutUserEvent);
		if ((bits & 0x200000000L) != 0)
			n += com.google.a.h.e(34, kickoutAgentEvent);
		if ((bits & 0x400000000L) != 0)
			n += com.google.a.h.e(35, sendGroupmsgReq);
		if ((bits & 0x800000000L) != 0)
			n += com.google.a.h.e(36, sendGroupmsgAck);
		if ((bits & 0x1000000000L) != 0)
			n += com.google.a.h.e(37, recvGroupmsgReq);
		if ((bits & 0x2000000000L) != 0)
			n += com.google.a.h.e(38, recvGroupmsgAck);
		if ((bits & 0x4000000000L) != 0)
			n += com.google.a.h.e(39, groupNotExistEvent);
		if ((bits & 0x8000000000L) != 0)
			n += com.google.a.h.e(40, orgVersionReq);
		if ((bits & 0x10000000000L) != 0)
			n += com.google.a.h.e(41, orgVersionAck);
		if ((bits & 0x20000000000L) != 0)
			n += com.google.a.h.e(42, userStateReq);
		if ((bits & 0x40000000000L) != 0)
			n += com.google.a.h.e(43, userStateAck);
		if ((bits & 0x80000000000L) != 0)
			n += com.google.a.h.e(44, apsTokenReq);
		if ((bits & 0x100000000000L) != 0)
			n += com.google.a.h.e(45, apsTokenAck);
		if ((bits & 0x200000000000L) != 0)
			n += com.google.a.h.e(46, enableApsReq);
		if ((bits & 0x400000000000L) != 0)
			n += com.google.a.h.e(47, enableApsAck);
		if ((bits & 0x800000000000L) != 0)
			n += com.google.a.h.e(48, getUserGroupReq);
		if ((bits & 0x1000000000000L) != 0)
			n += com.google.a.h.e(49, getUserGroupAck);
		if ((bits & 0x2000000000000L) != 0)
			n += com.google.a.h.e(50, getGroupReceiverReq);
		if ((bits & 0x4000000000000L) != 0)
			n += com.google.a.h.e(51, getGroupReceiverAck);
		if ((bits & 0x8000000000000L) != 0)
			n += com.google.a.h.e(52, getUserRightReq);
		if ((bits & 0x10000000000000L) != 0)
			n += com.google.a.h.e(53, getUserRightAck);
		if ((bits & 0x20000000000000L) != 0)
			n += com.google.a.h.e(54, applySessionkeyReq);
		if ((bits & 0x40000000000000L) != 0)
			n += com.google.a.h.e(55, applySessionkeyAck);
		if ((bits & 0x80000000000000L) != 0)
			n += com.google.a.h.e(56, getGroupReq);
		if ((bits & 0x100000000000000L) != 0)
			n += com.google.a.h.e(57, getGroupAck);
		if ((bits & 0x200000000000000L) != 0)
			n += com.google.a.h.e(58, getMsgReq);
		if ((bits & 0x400000000000000L) != 0)
			n += com.google.a.h.e(59, getMsgAck);
		if ((bits & 0x800000000000000L) != 0)
			n += com.google.a.h.e(60, agentInfoReportReq);
		if ((bits & 0x1000000000000000L) != 0)
			n += com.google.a.h.e(61, agentInfoReportAck);
		if ((bits & 0x2000000000000000L) != 0)
			n += com.google.a.h.e(62, nodisturbReq);
		if ((bits & 0x4000000000000000L) != 0)
			n += com.google.a.h.e(63, nodisturbAck);
		// c_().j() is added last, in the same order a(o) hands c_() the stream.
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable80;
	}

	public static ProtocolMessage newBuilder() {
		// Returns a fresh ProtocolMessage from create(); createMessage() and newMessage() below
		// return exactly the same thing.
		return ProtocolMessage.create();
	}

	public static ProtocolMessage createMessage() {
		return newBuilder();
	}

	public static ProtocolMessage newMessage() {
		return newBuilder();
	}

	/** The prototype the pipeline's decoder parses frames with. */
	public static ProtocolFactory create() {
		// Returns the shared default instance itself, not a new object on each call.
		return defaultInstance;
	}

	public static ProtocolFactory parseFrom(byte[] data) throws com.google.a.dw {
		// Loads data into a new builder through a(data) and returns what buildParsed() yields; a
		// com.google.a.dw from either call reaches the caller, and then nothing is returned.
		return newBuilder().a(data).buildParsed();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		// Makes a builder with the given parent through ProtocolMessage's package-private
		// constructor.
		return new ProtocolMessage(parent);
	}

	@Override
	public com.google.a.ea n() {
		// n() and p() both return an empty builder, while o() starts one from this message through
		// mergeFrom().
		return newBuilder();
	}

	@Override
	public com.google.a.ec o() {
		return newBuilder().mergeFrom(this);
	}

	@Override
	public com.google.a.ec p() {
		return newBuilder();
	}

	@Override
	public com.google.a.eb q() {
		// q() and r() both return the shared default instance, whatever this message holds.
		return defaultInstance;
	}

	@Override
	public com.google.a.dz r() {
		return defaultInstance;
	}
}
