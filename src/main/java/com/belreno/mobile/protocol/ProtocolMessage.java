/*
 * Collects the values of one protocol envelope, a command enum plus up to 62 optional
 * sub-messages, and turns them into a ProtocolFactory. Every slot starts at a non-null default and
 * has its own bit in a 64-bit presence mask, set whenever a setter, a merge or the tag reader in
 * a() fills the slot. buildPartial copies every slot and the mask into the new ProtocolFactory.
 * mergeFrom pulls in only the slots whose bits are set in the source. a() maps each wire tag to
 * one slot, so field numbering, tag values and mask bits must stay in step.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of ProtocolFactory (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class ProtocolMessage extends com.google.a.dd<ProtocolFactory, ProtocolMessage> {
	/**
	 * Presence mask: the field with wire number N owns bit 1L << (N - 1), so commandType (field 1)
	 * is 0x1 and nodisturbAck (field 63) is 0x4000000000000000. Bits are only ever ORed in here
	 * and never cleared, so a slot stays marked as present once it has been set.
	 */
	private long bits;
	/**
	 * A slot left unset reads as INVALID_COMMAND rather than null, and its bit 0x1 stays clear.
	 * That lets getCommand tell apart a command that was never given from one that was given.
	 */
	private Command commandType = Command.INVALID_COMMAND;
	/**
	 * Declared as Object and seeded with an empty string. Tag 18 stores whatever s(in) returns
	 * here, and buildPartial and mergeFrom pass the same reference on unchanged.
	 */
	private Object userIdentify = "";
	/**
	 * This and every following slot start at the type's shared default instance rather than null.
	 * buildPartial can then copy all slots without null checks, and an unset slot reads as an
	 * empty message whose mask bit is clear.
	 */
	private Payload cipherReq = Payload.getDefaultInstance();
	private SendResult cipherAck = SendResult.getDefaultInstance();
	private PingResponse speedTestReq = PingResponse.getDefaultInstance();
	private PingRequest speedTestAck = PingRequest.getDefaultInstance();
	private TimeQuestion keepAliveReq = TimeQuestion.getDefaultInstance();
	private TimeAnswer keepAliveAck = TimeAnswer.getDefaultInstance();
	private ClientInfo loginReq = ClientInfo.getDefaultInstance();
	private LoginResponse loginAck = LoginResponse.getDefaultInstance();
	private LogoutRequest logoutReq = LogoutRequest.getDefaultInstance();
	private LogoutResponse logoutAck = LogoutResponse.getDefaultInstance();
	private MessageDetailBatch sendMsgReq = MessageDetailBatch.getDefaultInstance();
	private GuidListMessage sendMsgAck = GuidListMessage.getDefaultInstance();
	private EntryList recvMsgReq = EntryList.getDefaultInstance();
	private NameList recvMsgAck = NameList.getDefaultInstance();
	private StringList readMsgReq = StringList.getDefaultInstance();
	private GuidListMessage_2 msgWasReadReq = GuidListMessage_2.getDefaultInstance();
	private EmptyAck orgListReq = EmptyAck.getDefaultInstance();
	private DeptList orgListAck = DeptList.getDefaultInstance();
	private IdList deptInfoReq = IdList.getDefaultInstance();
	private RequestInfoList deptInfoAck = RequestInfoList.getDefaultInstance();
	private GetDeptsRequest userListReq = GetDeptsRequest.getDefaultInstance();
	private DeptUserList userListAck = DeptUserList.getDefaultInstance();
	private UserQuery userInfoReq = UserQuery.getDefaultInstance();
	private UserListResponse userInfoAck = UserListResponse.getDefaultInstance();
	private RtxNumberRequest mobileUserListReq = RtxNumberRequest.getDefaultInstance();
	private ReceiverInfo mobileUserListAck = ReceiverInfo.getDefaultInstance();
	private MailItem alertMsgReq = MailItem.getDefaultInstance();
	private StringListMessage2 alertMsgAck = StringListMessage2.getDefaultInstance();
	private ChatDetail broadcastMsgReq = ChatDetail.getDefaultInstance();
	private StringListMessage broadcastMsgAck = StringListMessage.getDefaultInstance();
	private KickOutNotice kickoutUserEvent = KickOutNotice.getDefaultInstance();
	private ErrorMessage kickoutAgentEvent = ErrorMessage.getDefaultInstance();
	private MessageDetailPage sendGroupmsgReq = MessageDetailPage.getDefaultInstance();
	private GuidListReply sendGroupmsgAck = GuidListReply.getDefaultInstance();
	private ItemList recvGroupmsgReq = ItemList.getDefaultInstance();
	private TagList recvGroupmsgAck = TagList.getDefaultInstance();
	private ErrorResponse groupNotExistEvent = ErrorResponse.getDefaultInstance();
	private PageInfo2 orgVersionReq = PageInfo2.getDefaultInstance();
	private VersionInfo orgVersionAck = VersionInfo.getDefaultInstance();
	private NameList2 userStateReq = NameList2.getDefaultInstance();
	private StatusList userStateAck = StatusList.getDefaultInstance();
	private ResultMessage apsTokenReq = ResultMessage.getDefaultInstance();
	private EmptyMessage apsTokenAck = EmptyMessage.getDefaultInstance();
	private EmptyResponse enableApsReq = EmptyResponse.getDefaultInstance();
	private EmptyRequest enableApsAck = EmptyRequest.getDefaultInstance();
	private NameInfo getUserGroupReq = NameInfo.getDefaultInstance();
	private GroupList getUserGroupAck = GroupList.getDefaultInstance();
	private GroupInfoRequest getGroupReceiverReq = GroupInfoRequest.getDefaultInstance();
	private GroupUserListRequest getGroupReceiverAck = GroupUserListRequest.getDefaultInstance();
	private TokenInfo getUserRightReq = TokenInfo.getDefaultInstance();
	private MemberList getUserRightAck = MemberList.getDefaultInstance();
	private ServerInfo applySessionkeyReq = ServerInfo.getDefaultInstance();
	private SendResult2 applySessionkeyAck = SendResult2.getDefaultInstance();
	private GroupBriefMessage getGroupReq = GroupBriefMessage.getDefaultInstance();
	private DirectoryListing getGroupAck = DirectoryListing.getDefaultInstance();
	private EmptyMessage2 getMsgReq = EmptyMessage2.getDefaultInstance();
	private EmptyResponse2 getMsgAck = EmptyResponse2.getDefaultInstance();
	private Alias agentInfoReportReq = Alias.getDefaultInstance();
	private UserInfoWrapper agentInfoReportAck = UserInfoWrapper.getDefaultInstance();
	private FileOptionFactory nodisturbReq = FileOptionFactory.getDefaultInstance();
	private FileSwitch nodisturbAck = FileSwitch.getDefaultInstance();

	ProtocolMessage(com.google.a.dg parent) {
	}

	/**
	 * The only public way to get a builder in this class; it passes null as the parent argument,
	 * which the constructor does not keep.
	 */
	public static ProtocolMessage create() {
		return new ProtocolMessage(null);
	}

	/**
	 * Overwrites any earlier command and marks field 1 present. Calling it twice leaves only the
	 * last value.
	 */
	public ProtocolMessage setCommand(Command v) {
		commandType = v;
		bits |= 0x1L;
		return this;
	}

	public Command getCommand() {
		return commandType;
	}

	/**
	 * The setPayload overloads are chosen at compile time by the builder's static type, and each
	 * one writes a different slot with its own bit. This one stores the built message in
	 * cipherReq, field 3, bit 0x4.
	 */
	public ProtocolMessage setPayload(PayloadBuilder v) {
		cipherReq = v.build();
		bits |= 0x4L;
		return this;
	}

	/**
	 * A PingRequestBuilder fills speedTestAck, field 6: 1L << 5 = 0x20.
	 */
	public ProtocolMessage setPayload(PingRequestBuilder v) {
		speedTestAck = v.build();
		bits |= 0x20L;
		return this;
	}

	/**
	 * Fills keepAliveReq, field 7, bit 0x40. A later call replaces the message entirely and does
	 * not combine it with the earlier one.
	 */
	public ProtocolMessage setPayload(TimeQuestionBuilder v) {
		keepAliveReq = v.build();
		bits |= 0x40L;
		return this;
	}

	public ProtocolMessage setPayload(TimeAnswerBuilder v) {
		keepAliveAck = v.build();
		bits |= 0x80L;
		return this;
	}

	/**
	 * Fills loginReq, field 9: 1L << 8 = 0x100.
	 */
	public ProtocolMessage setPayload(ClientInfoBuilder v) {
		loginReq = v.build();
		bits |= 0x100L;
		return this;
	}

	/**
	 * Writes the same slot and bit (field 13, 0x1000) as setSendMsgReq, so whichever of the two
	 * runs last decides what is sent.
	 */
	public ProtocolMessage setPayload(MessageDetailBatchBuilder v) {
		sendMsgReq = v.build();
		bits |= 0x1000L;
		return this;
	}

	/**
	 * Fills recvMsgReq, field 15, bit 0x4000; the neighbouring overload fills recvMsgAck, field
	 * 16, bit 0x8000.
	 */
	public ProtocolMessage setPayload(EntryListBuilder v) {
		recvMsgReq = v.build();
		bits |= 0x4000L;
		return this;
	}

	public ProtocolMessage setPayload(NameListBuilder v) {
		recvMsgAck = v.build();
		bits |= 0x8000L;
		return this;
	}

	/**
	 * A StringListMessageBuilder lands in alertMsgAck, field 30: 1L << 29 = 0x20000000.
	 */
	public ProtocolMessage setPayload(StringListMessageBuilder v) {
		alertMsgAck = v.build();
		bits |= 0x20000000L;
		return this;
	}

	/**
	 * The L suffix matters here. Without it, 0x80000000 is a negative int that sign-extends to
	 * 0xFFFFFFFF80000000 when widened, which would set bits 31 to 63 and mark every later slot
	 * present. With it, only field 32, broadcastMsgAck, is marked.
	 */
	public ProtocolMessage setPayload(StringListMessageBuilder2 v) {
		broadcastMsgAck = v.build();
		bits |= 0x80000000L;
		return this;
	}

	/**
	 * Fills sendGroupmsgReq, field 35: 1L << 34 = 0x400000000.
	 */
	public ProtocolMessage setPayload(MessageDetailPageBuilder v) {
		sendGroupmsgReq = v.build();
		bits |= 0x400000000L;
		return this;
	}

	public ProtocolMessage setPayload(TagListBuilder v) {
		recvGroupmsgAck = v.build();
		bits |= 0x2000000000L;
		return this;
	}

	/**
	 * Fills getMsgReq, field 58: 1L << 57 = 0x200000000000000.
	 */
	public ProtocolMessage setPayload(EmptyMessage2Builder v) {
		getMsgReq = v.build();
		bits |= 0x200000000000000L;
		return this;
	}

	/**
	 * Same effect as setPayload(MessageDetailBatchBuilder): it builds the batch, stores it in
	 * sendMsgReq and sets bit 0x1000.
	 */
	public ProtocolMessage setSendMsgReq(MessageDetailBatchBuilder v) {
		sendMsgReq = v.build();
		bits |= 0x1000L;
		return this;
	}

	/**
	 * Returns the sendMsgReq slot, and never null: when nothing was set it is MessageDetailBatch's
	 * default instance. Callers must check bit 0x1000, not null, to know whether a batch was
	 * supplied.
	 */
	public MessageDetailBatch getMessageList() {
		return sendMsgReq;
	}

	/**
	 * Fills userInfoReq, field 25: 1L << 24 = 0x1000000.
	 */
	public ProtocolMessage setUserInfo(UserQueryBuilder v) {
		userInfoReq = v.build();
		bits |= 0x1000000L;
		return this;
	}

	/**
	 * Fills orgVersionReq, field 40: 1L << 39 = 0x8000000000.
	 */
	public ProtocolMessage setOrgVersionReq(PageInfo2Builder v) {
		orgVersionReq = v.build();
		bits |= 0x8000000000L;
		return this;
	}

	/**
	 * Despite the method name, the built list goes into userStateReq, field 42, bit 0x20000000000.
	 */
	public ProtocolMessage setNameList(NameList2Builder v) {
		userStateReq = v.build();
		bits |= 0x20000000000L;
		return this;
	}

	/**
	 * Fills getUserGroupReq, field 48: 1L << 47 = 0x800000000000.
	 */
	public ProtocolMessage setGetUserGroupReq(NameInfoBuilder v) {
		getUserGroupReq = v.build();
		bits |= 0x800000000000L;
		return this;
	}

	/**
	 * Fills getUserRightReq, field 52: 1L << 51 = 0x8000000000000.
	 */
	public ProtocolMessage setGetUserRightReq(TokenInfoBuilder v) {
		getUserRightReq = v.build();
		bits |= 0x8000000000000L;
		return this;
	}

	/**
	 * Fills getGroupReq, field 56: 1L << 55 = 0x80000000000000.
	 */
	public ProtocolMessage setGetGroupReq(GroupBriefMessageBuilder v) {
		getGroupReq = v.build();
		bits |= 0x80000000000000L;
		return this;
	}

	/**
	 * Both this and setOption build from a FileOption and store the result in nodisturbReq with
	 * bit 0x2000000000000000 (field 62). The last call of either one wins.
	 */
	public ProtocolMessage setNoDisturbReq(FileOption v) {
		nodisturbReq = v.build();
		bits |= 0x2000000000000000L;
		return this;
	}

	public ProtocolMessage setOption(FileOption v) {
		nodisturbReq = v.build();
		bits |= 0x2000000000000000L;
		return this;
	}

	/**
	 * Copies every slot reference and then the mask into a new ProtocolFactory without checking
	 * anything. A slot that was never set carries its default instance along with a clear bit. The
	 * builder stays usable afterwards: later setters rebind the builder's own fields, and the
	 * object already returned keeps the references it was given.
	 */
	@Override
	public ProtocolFactory buildPartial() {
		ProtocolFactory r = new ProtocolFactory(this);
		r.commandType = commandType;
		r.userIdentify = userIdentify;
		r.cipherReq = cipherReq;
		r.cipherAck = cipherAck;
		r.speedTestReq = speedTestReq;
		r.speedTestAck = speedTestAck;
		r.keepAliveReq = keepAliveReq;
		r.keepAliveAck = keepAliveAck;
		r.loginReq = loginReq;
		r.loginAck = loginAck;
		r.logoutReq = logoutReq;
		r.logoutAck = logoutAck;
		r.sendMsgReq = sendMsgReq;
		r.sendMsgAck = sendMsgAck;
		r.recvMsgReq = recvMsgReq;
		r.recvMsgAck = recvMsgAck;
		r.readMsgReq = readMsgReq;
		r.msgWasReadReq = msgWasReadReq;
		r.orgListReq = orgListReq;
		r.orgListAck = orgListAck;
		r.deptInfoReq = deptInfoReq;
		r.deptInfoAck = deptInfoAck;
		r.userListReq = userListReq;
		r.userListAck = userListAck;
		r.userInfoReq = userInfoReq;
		r.userInfoAck = userInfoAck;
		r.mobileUserListReq = mobileUserListReq;
		r.mobileUserListAck = mobileUserListAck;
		r.alertMsgReq = alertMsgReq;
		r.alertMsgAck = alertMsgAck;
		r.broadcastMsgReq = broadcastMsgReq;
		r.broadcastMsgAck = broadcastMsgAck;
		r.kickoutUserEvent = kickoutUserEvent;
		r.kickoutAgentEvent = kickoutAgentEvent;
		r.sendGroupmsgReq = sendGroupmsgReq;
		r.sendGroupmsgAck = sendGroupmsgAck;
		r.recvGroupmsgReq = recvGroupmsgReq;
		r.recvGroupmsgAck = recvGroupmsgAck;
		r.groupNotExistEvent = groupNotExistEvent;
		r.orgVersionReq = orgVersionReq;
		r.orgVersionAck = orgVersionAck;
		r.userStateReq = userStateReq;
		r.userStateAck = userStateAck;
		r.apsTokenReq = apsTokenReq;
		r.apsTokenAck = apsTokenAck;
		r.enableApsReq = enableApsReq;
		r.enableApsAck = enableApsAck;
		r.getUserGroupReq = getUserGroupReq;
		r.getUserGroupAck = getUserGroupAck;
		r.getGroupReceiverReq = getGroupReceiverReq;
		r.getGroupReceiverAck = getGroupReceiverAck;
		r.getUserRightReq = getUserRightReq;
		r.getUserRightAck = getUserRightAck;
		r.applySessionkeyReq = applySessionkeyReq;
		r.applySessionkeyAck = applySessionkeyAck;
		r.getGroupReq = getGroupReq;
		r.getGroupAck = getGroupAck;
		r.getMsgReq = getMsgReq;
		r.getMsgAck = getMsgAck;
		r.agentInfoReportReq = agentInfoReportReq;
		r.agentInfoReportAck = agentInfoReportAck;
		r.nodisturbReq = nodisturbReq;
		r.nodisturbAck = nodisturbAck;
		// The mask goes across unchanged, so the result reports exactly the slots that this
		// builder marked as present.
		r.bits = bits;
		return r;
	}

	/**
	 * Replaces a slot only when the source's bit for it is set. A slot the source lacks keeps this
	 * builder's current value, and a present slot overwrites rather than combines. For example, if
	 * this builder holds loginReq and o has only bit 0x1, afterwards commandType comes from o and
	 * loginReq is kept.
	 */
	public ProtocolMessage mergeFrom(ProtocolFactory o) {
		// Each test uses the same bit the setters and a() use for that slot. If a field's bit were
		// changed in one place but not the others, merges would silently drop or misplace that
		// field.
		if ((o.bits & 0x1L) != 0)
			commandType = o.commandType;
		if ((o.bits & 0x2L) != 0)
			userIdentify = o.userIdentify;
		if ((o.bits & 0x4L) != 0)
			cipherReq = o.cipherReq;
		if ((o.bits & 0x8L) != 0)
			cipherAck = o.cipherAck;
		if ((o.bits & 0x10L) != 0)
			speedTestReq = o.speedTestReq;
		if ((o.bits & 0x20L) != 0)
			speedTestAck = o.speedTestAck;
		if ((o.bits & 0x40L) != 0)
			keepAliveReq = o.keepAliveReq;
		if ((o.bits & 0x80L) != 0)
			keepAliveAck = o.keepAliveAck;
		if ((o.bits & 0x100L) != 0)
			loginReq = o.loginReq;
		if ((o.bits & 0x200L) != 0)
			loginAck = o.loginAck;
		if ((o.bits & 0x400L) != 0)
			logoutReq = o.logoutReq;
		if ((o.bits & 0x800L) != 0)
			logoutAck = o.logoutAck;
		if ((o.bits & 0x1000L) != 0)
			sendMsgReq = o.sendMsgReq;
		if ((o.bits & 0x2000L) != 0)
			sendMsgAck = o.sendMsgAck;
		if ((o.bits & 0x4000L) != 0)
			recvMsgReq = o.recvMsgReq;
		if ((o.bits & 0x8000L) != 0)
			recvMsgAck = o.recvMsgAck;
		if ((o.bits & 0x10000L) != 0)
			readMsgReq = o.readMsgReq;
		if ((o.bits & 0x20000L) != 0)
			msgWasReadReq = o.msgWasReadReq;
		if ((o.bits & 0x40000L) != 0)
			orgListReq = o.orgListReq;
		if ((o.bits & 0x80000L) != 0)
			orgListAck = o.orgListAck;
		if ((o.bits & 0x100000L) != 0)
			deptInfoReq = o.deptInfoReq;
		if ((o.bits & 0x200000L) != 0)
			deptInfoAck = o.deptInfoAck;
		if ((o.bits & 0x400000L) != 0)
			userListReq = o.userListReq;
		if ((o.bits & 0x800000L) != 0)
			userListAck = o.userListAck;
		if ((o.bits & 0x1000000L) != 0)
			userInfoReq = o.userInfoReq;
		if ((o.bits & 0x2000000L) != 0)
			userInfoAck = o.userInfoAck;
		if ((o.bits & 0x4000000L) != 0)
			mobileUserListReq = o.mobileUserListReq;
		if ((o.bits & 0x8000000L) != 0)
			mobileUserListAck = o.mobileUserListAck;
		if ((o.bits & 0x10000000L) != 0)
			alertMsgReq = o.alertMsgReq;
		if ((o.bits & 0x20000000L) != 0)
			alertMsgAck = o.alertMsgAck;
		if ((o.bits & 0x40000000L) != 0)
			broadcastMsgReq = o.broadcastMsgReq;
		if ((o.bits & 0x80000000L) != 0)
			broadcastMsgAck = o.broadcastMsgAck;
		if ((o.bits & 0x100000000L) != 0)
			kickoutUserEvent = o.kickoutUserEvent;
		if ((o.bits & 0x200000000L) != 0)
			kickoutAgentEvent = o.kickoutAgentEvent;
		if ((o.bits & 0x400000000L) != 0)
			sendGroupmsgReq = o.sendGroupmsgReq;
		if ((o.bits & 0x800000000L) != 0)
			sendGroupmsgAck = o.sendGroupmsgAck;
		if ((o.bits & 0x1000000000L) != 0)
			recvGroupmsgReq = o.recvGroupmsgReq;
		if ((o.bits & 0x2000000000L) != 0)
			recvGroupmsgAck = o.recvGroupmsgAck;
		if ((o.bits & 0x4000000000L) != 0)
			groupNotExistEvent = o.groupNotExistEvent;
		if ((o.bits & 0x8000000000L) != 0)
			orgVersionReq = o.orgVersionReq;
		if ((o.bits & 0x10000000000L) != 0)
			orgVersionAck = o.orgVersionAck;
		if ((o.bits & 0x20000000000L) != 0)
			userStateReq = o.userStateReq;
		if ((o.bits & 0x40000000000L) != 0)
			userStateAck = o.userStateAck;
		if ((o.bits & 0x80000000000L) != 0)
			apsTokenReq = o.apsTokenReq;
		if ((o.bits & 0x100000000000L) != 0)
			apsTokenAck = o.apsTokenAck;
		if ((o.bits & 0x200000000000L) != 0)
			enableApsReq = o.enableApsReq;
		if ((o.bits & 0x400000000000L) != 0)
			enableApsAck = o.enableApsAck;
		if ((o.bits & 0x800000000000L) != 0)
			getUserGroupReq = o.getUserGroupReq;
		if ((o.bits & 0x1000000000000L) != 0)
			getUserGroupAck = o.getUserGroupAck;
		if ((o.bits & 0x2000000000000L) != 0)
			getGroupReceiverReq = o.getGroupReceiverReq;
		if ((o.bits & 0x4000000000000L) != 0)
			getGroupReceiverAck = o.getGroupReceiverAck;
		if ((o.bits & 0x8000000000000L) != 0)
			getUserRightReq = o.getUserRightReq;
		if ((o.bits & 0x10000000000000L) != 0)
			getUserRightAck = o.getUserRightAck;
		if ((o.bits & 0x20000000000000L) != 0)
			applySessionkeyReq = o.applySessionkeyReq;
		if ((o.bits & 0x40000000000000L) != 0)
			applySessionkeyAck = o.applySessionkeyAck;
		if ((o.bits & 0x80000000000000L) != 0)
			getGroupReq = o.getGroupReq;
		if ((o.bits & 0x100000000000000L) != 0)
			getGroupAck = o.getGroupAck;
		if ((o.bits & 0x200000000000000L) != 0)
			getMsgReq = o.getMsgReq;
		if ((o.bits & 0x400000000000000L) != 0)
			getMsgAck = o.getMsgAck;
		if ((o.bits & 0x800000000000000L) != 0)
			agentInfoReportReq = o.agentInfoReportReq;
		if ((o.bits & 0x1000000000000000L) != 0)
			agentInfoReportAck = o.agentInfoReportAck;
		if ((o.bits & 0x2000000000000000L) != 0)
			nodisturbReq = o.nodisturbReq;
		if ((o.bits & 0x4000000000000000L) != 0)
			nodisturbAck = o.nodisturbAck;
		// Runs after the slot copies. The union keeps this builder's own present slots marked
		// alongside those taken from o.
		bits |= o.bits;
		// Called only after all slots and the mask have been updated from o, and before this
		// builder is returned for chaining.
		u(o);
		return this;
	}

	/**
	 * Handles one already-read tag and returns true once the matching field is consumed and
	 * stored. Any tag not listed returns false, leaving every slot and the mask untouched.
	 */
	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		// Each case value is the field number shifted left by 3 and ORed with the wire type: 0 for
		// the enum, 2 for every length-delimited field. For example, 26 = (3 << 3) | 2 is field 3
		// (cipherReq), and 506 = (63 << 3) | 2 is field 63 (nodisturbAck). The bit each case sets
		// is 1L << (field - 1).
		switch (tag) {
		// 8 = (1 << 3) | 0: field 1 arrives as a varint enum number rather than as a nested
		// message.
		case 8: {
			int n = in.readEnum();
			Command v = Command.forNumber(n);
			// A number with no Command constant is passed to u along with field number 1.
			// commandType and bit 0x1 keep their previous values, and the tag still counts as
			// handled.
			if (v == null)
				u(1, n);
			else {
				commandType = v; bits |= 0x1L;
			}
			return true;
		}
		// 18 = (2 << 3) | 2: field 2 is read with s rather than m. This is the only path shown in
		// this class that sets bit 0x2.
		case 18:
			userIdentify = s(in); bits |= 0x2L;
			return true;
		// Every remaining case hands m a fresh builder of the slot's type and stores what m
		// returns, replacing rather than combining with any earlier value. A second occurrence of
		// the same tag therefore keeps only the later one.
		case 26:
			cipherReq = m(in, new PayloadBuilder(null)); bits |= 0x4L;
			return true;
		case 34:
			cipherAck = m(in, new SendResultBuilder_2(null)); bits |= 0x8L;
			return true;
		case 42:
			speedTestReq = m(in, new PingResponseBuilder(null)); bits |= 0x10L;
			return true;
		case 50:
			speedTestAck = m(in, new PingRequestBuilder(null)); bits |= 0x20L;
			return true;
		case 58:
			keepAliveReq = m(in, new TimeQuestionBuilder(null)); bits |= 0x40L;
			return true;
		case 66:
			keepAliveAck = m(in, new TimeAnswerBuilder(null)); bits |= 0x80L;
			return true;
		case 74:
			loginReq = m(in, new ClientInfoBuilder(null)); bits |= 0x100L;
			return true;
		case 82:
			loginAck = m(in, new LoginResponseBuilder(null)); bits |= 0x200L;
			return true;
		case 90:
			logoutReq = m(in, new LogoutRequestBuilder(null)); bits |= 0x400L;
			return true;
		case 98:
			logoutAck = m(in, new LogoutResponseBuilder(null)); bits |= 0x800L;
			return true;
		case 106:
			sendMsgReq = m(in, new MessageDetailBatchBuilder(null)); bits |= 0x1000L;
			return true;
		case 114:
			sendMsgAck = m(in, new GuidListMessageBuilder(null)); bits |= 0x2000L;
			return true;
		case 122:
			recvMsgReq = m(in, new EntryListBuilder(null)); bits |= 0x4000L;
			return true;
		// Tags from 130 on (field 16 and above) take two bytes on the wire, but here they are
		// compared as plain int values: 130 = (16 << 3) | 2, so this sets bit 0x8000.
		case 130:
			recvMsgAck = m(in, new NameListBuilder(null)); bits |= 0x8000L;
			return true;
		case 138:
			readMsgReq = m(in, new StringListBuilder(null)); bits |= 0x10000L;
			return true;
		case 146:
			msgWasReadReq = m(in, new GuidListMessageBuilder_2(null)); bits |= 0x20000L;
			return true;
		case 154:
			orgListReq = m(in, new EmptyAckBuilder(null)); bits |= 0x40000L;
			return true;
		case 162:
			orgListAck = m(in, new DeptListBuilder(null)); bits |= 0x80000L;
			return true;
		case 170:
			deptInfoReq = m(in, new IdListBuilder(null)); bits |= 0x100000L;
			return true;
		case 178:
			deptInfoAck = m(in, new RequestInfoListBuilder(null)); bits |= 0x200000L;
			return true;
		case 186:
			userListReq = m(in, new GetDeptsRequestBuilder(null)); bits |= 0x400000L;
			return true;
		case 194:
			userListAck = m(in, new DeptUserListBuilder(null)); bits |= 0x800000L;
			return true;
		case 202:
			userInfoReq = m(in, new UserQueryBuilder(null)); bits |= 0x1000000L;
			return true;
		case 210:
			userInfoAck = m(in, new UserListResponseBuilder(null)); bits |= 0x2000000L;
			return true;
		case 218:
			mobileUserListReq = m(in, new RtxNumberRequestBuilder(null)); bits |= 0x4000000L;
			return true;
		case 226:
			mobileUserListAck = m(in, new ReceiverInfoBuilder(null)); bits |= 0x8000000L;
			return true;
		case 234:
			alertMsgReq = m(in, new MailItemBuilder(null)); bits |= 0x10000000L;
			return true;
		case 242:
			alertMsgAck = m(in, new StringListMessageBuilder(null)); bits |= 0x20000000L;
			return true;
		case 250:
			broadcastMsgReq = m(in, new ChatDetailBuilder(null)); bits |= 0x40000000L;
			return true;
		// 258 = (32 << 3) | 2. As in the setter, the bit literal needs its L suffix so that only
		// bit 31 is set.
		case 258:
			broadcastMsgAck = m(in, new StringListMessageBuilder2(null)); bits |= 0x80000000L;
			return true;
		case 266:
			kickoutUserEvent = m(in, new KickOutNoticeBuilder(null)); bits |= 0x100000000L;
			return true;
		case 274:
			kickoutAgentEvent = m(in, new ErrorMessageBuilder(null)); bits |= 0x200000000L;
			return true;
		case 282:
			sendGroupmsgReq = m(in, new MessageDetailPageBuilder(null)); bits |= 0x400000000L;
			return true;
		case 290:
			sendGroupmsgAck = m(in, new GuidListReplyBuilder(null)); bits |= 0x800000000L;
			return true;
		case 298:
			recvGroupmsgReq = m(in, new ItemListBuilder(null)); bits |= 0x1000000000L;
			return true;
		case 306:
			recvGroupmsgAck = m(in, new TagListBuilder(null)); bits |= 0x2000000000L;
			return true;
		case 314:
			groupNotExistEvent = m(in, new ErrorResponseBuilder(null)); bits |= 0x4000000000L;
			return true;
		case 322:
			orgVersionReq = m(in, new PageInfo2Builder(null)); bits |= 0x8000000000L;
			return true;
		case 330:
			orgVersionAck = m(in, new VersionInfoBuilder(null)); bits |= 0x10000000000L;
			return true;
		case 338:
			userStateReq = m(in, new NameList2Builder(null)); bits |= 0x20000000000L;
			return true;
		case 346:
			userStateAck = m(in, new StatusListBuilder(null)); bits |= 0x40000000000L;
			return true;
		case 354:
			apsTokenReq = m(in, new ResultMessageBuilder(null)); bits |= 0x80000000000L;
			return true;
		case 362:
			apsTokenAck = m(in, new EmptyMessageBuilder(null)); bits |= 0x100000000000L;
			return true;
		case 370:
			enableApsReq = m(in, new EmptyResponseBuilder(null)); bits |= 0x200000000000L;
			return true;
		case 378:
			enableApsAck = m(in, new EmptyRequestBuilder(null)); bits |= 0x400000000000L;
			return true;
		case 386:
			getUserGroupReq = m(in, new NameInfoBuilder(null)); bits |= 0x800000000000L;
			return true;
		case 394:
			getUserGroupAck = m(in, new GroupListBuilder(null)); bits |= 0x1000000000000L;
			return true;
		case 402:
			getGroupReceiverReq = m(in, new GroupInfoRequestBuilder(null)); bits |= 0x2000000000000L;
			return true;
		case 410:
			getGroupReceiverAck = m(in, new GroupUserListRequestBuilder(null)); bits |= 0x4000000000000L;
			return true;
		case 418:
			getUserRightReq = m(in, new TokenInfoBuilder(null)); bits |= 0x8000000000000L;
			return true;
		case 426:
			getUserRightAck = m(in, new MemberListBuilder(null)); bits |= 0x10000000000000L;
			return true;
		case 434:
			applySessionkeyReq = m(in, new ServerInfoBuilder(null)); bits |= 0x20000000000000L;
			return true;
		// 442 = (55 << 3) | 2 is applySessionkeyAck: 1L << 54 = 0x40000000000000.
		case 442:
			applySessionkeyAck = m(in, new SendResultBuilder(null)); bits |= 0x40000000000000L;
			return true;
		case 450:
			getGroupReq = m(in, new GroupBriefMessageBuilder(null)); bits |= 0x80000000000000L;
			return true;
		case 458:
			getGroupAck = m(in, new DirectoryListingBuilder(null)); bits |= 0x100000000000000L;
			return true;
		case 466:
			getMsgReq = m(in, new EmptyMessage2Builder(null)); bits |= 0x200000000000000L;
			return true;
		case 474:
			getMsgAck = m(in, new EmptyResponse2Builder(null)); bits |= 0x400000000000000L;
			return true;
		case 482:
			agentInfoReportReq = m(in, new AliasBuilder(null)); bits |= 0x800000000000000L;
			return true;
		case 490:
			agentInfoReportAck = m(in, new UserInfoWrapperBuilder(null)); bits |= 0x1000000000000000L;
			return true;
		// 498 = (62 << 3) | 2, read through a FileOption, the same builder type that
		// setNoDisturbReq and setOption take, so parsed and hand-set values land in the same slot
		// with the same bit.
		case 498:
			nodisturbReq = m(in, new FileOption(null)); bits |= 0x2000000000000000L;
			return true;
		// 506 is the last tag in use. Its bit 0x4000000000000000 is bit 62, which leaves only the
		// sign bit of the long mask free.
		case 506:
			nodisturbAck = m(in, new FileSwitchBuilder(null)); bits |= 0x4000000000000000L;
			return true;
		// Returning false here reports the tag as not consumed. No slot or mask bit is changed for
		// it.
		default:
			return false;
		}
	}
}
