/*
 * Fills the descriptor and accessor-table fields statically imported from ProtoOuterClass, all
 * inside the single callback a(root). The root is stored in fileDescriptor first. For each message
 * class, an entry is then taken by position from getDescriptor().d(), or from an earlier entry's
 * g() list, and cast to com.google.a.cd into a descriptorN field. Right after that, a
 * com.google.a.dl is built from that entry, an array of names, and a message class with its
 * builder class. TimeAnswer and TimeQuestion return descriptor156 to descriptor159 from their
 * getDescriptor and b_ methods, so those calls give back what a() stored.
 */
package com.belreno.mobile.protocol;

import static com.belreno.mobile.protocol.ProtoOuterClass.*;

/**
 * Declares no fields of its own: a() assigns to the statically imported ProtoOuterClass fields by
 * simple name, which Java allows for non-final static fields.
 */
final class DescriptorInitializer
  implements com.google.a.co {
  /**
   * Each accessor table is built right after the descriptor it takes, and each g() lookup comes
   * after the parent descriptor it reads. Moving a pair earlier could hand a constructor, or a g()
   * call, a field that this call has not yet set.
   */
  @Override
  public com.google.a.cv
      a(com.google.a.cn root) {
    // Stored before the first getDescriptor() lookup below; nothing else in a() reads root
    // directly.
    fileDescriptor = root;
    // Position 0 of d() is paired with ProtocolFactory and ProtocolMessage. The numeric suffixes
    // on the descriptor fields do not follow d() positions: descriptor27 holds position 0, while
    // descriptor1 holds position 12.
    descriptor27 = (com.google.a.cd)
      getDescriptor().d().get(0);
    // This name array has 63 entries, CommandType through NodisturbAck. The trailing comma before
    // the closing brace adds no element, as in every array here. Unlike most rows, the two class
    // arguments are ProtocolFactory and ProtocolMessage rather than a class and its
    // Builder-suffixed partner.
    accessorTable80 = new
      com.google.a.dl(descriptor27,
        new String[] { "CommandType", "UserIdentify", "CipherReq", "CipherAck", "SpeedTestReq", "SpeedTestAck", "KeepAliveReq", "KeepAliveAck", "LoginReq", "LoginAck", "LogoutReq", "LogoutAck", "SendMsgReq", "SendMsgAck", "RecvMsgReq", "RecvMsgAck", "ReadMsgReq", "MsgWasReadReq", "OrgListReq", "OrgListAck", "DeptInfoReq", "DeptInfoAck", "UserListReq", "UserListAck", "UserInfoReq", "UserInfoAck", "MobileUserListReq", "MobileUserListAck", "AlertMsgReq", "AlertMsgAck", "BroadcastMsgReq", "BroadcastMsgAck", "KickoutUserEvent", "KickoutAgentEvent", "SendGroupmsgReq", "SendGroupmsgAck", "RecvGroupmsgReq", "RecvGroupmsgAck", "GroupNotExistEvent", "OrgVersionReq", "OrgVersionAck", "UserStateReq", "UserStateAck", "ApsTokenReq", "ApsTokenAck", "EnableApsReq", "EnableApsAck", "GetUserGroupReq", "GetUserGroupAck", "GetGroupReceiverReq", "GetGroupReceiverAck", "GetUserRightReq", "GetUserRightAck", "ApplySessionkeyReq", "ApplySessionkeyAck", "GetGroupReq", "GetGroupAck", "GetMsgReq", "GetMsgAck", "AgentInfoReportReq", "AgentInfoReportAck", "NodisturbReq", "NodisturbAck", },
        ProtocolFactory.class,
        ProtocolMessage.class);
    descriptor133 = (com.google.a.cd)
      getDescriptor().d().get(1);
    // Names are passed as a plain array in the written order, so adding, dropping or moving one
    // shifts every later name's position; Payload lists only E and N.
    accessorTable149 = new
      com.google.a.dl(descriptor133,
        new String[] { "E", "N", },
        Payload.class,
        PayloadBuilder.class);
    descriptor150 = (com.google.a.cd)
      getDescriptor().d().get(2);
    // SendResult gets three names and is paired with SendResultBuilder_2, while SendResult2 at
    // position 68 is paired with SendResultBuilder.
    accessorTable151 = new
      com.google.a.dl(descriptor150,
        new String[] { "Result", "Rc4Key", "KeepAliveInterval", },
        SendResult.class,
        SendResultBuilder_2.class);
    descriptor152 = (com.google.a.cd)
      getDescriptor().d().get(3);
    // new String[] { } has length zero. It is passed for PingResponse here and for the other rows
    // that list no names, such as PingRequest, LogoutResponse and EmptyAck.
    accessorTable153 = new
      com.google.a.dl(descriptor152,
        new String[] { },
        PingResponse.class,
        PingResponseBuilder.class);
    descriptor154 = (com.google.a.cd)
      getDescriptor().d().get(4);
    accessorTable155 = new
      com.google.a.dl(descriptor154,
        new String[] { },
        PingRequest.class,
        PingRequestBuilder.class);
    descriptor156 = (com.google.a.cd)
      getDescriptor().d().get(5);
    accessorTable157 = new
      com.google.a.dl(descriptor156,
        new String[] { "LocalTime", "Question", },
        TimeQuestion.class,
        TimeQuestionBuilder.class);
    // Position 5 feeds descriptor156 and accessorTable157, which TimeQuestion returns from
    // getDescriptor and b_. Its names LocalTime and Question line up with the two fields
    // TimeQuestion writes as numbers 1 and 2.
    descriptor158 = (com.google.a.cd)
      getDescriptor().d().get(6);
    accessorTable159 = new
      com.google.a.dl(descriptor158,
        new String[] { "LocalTime", "Answer", },
        TimeAnswer.class,
        TimeAnswerBuilder.class);
    // Position 6 feeds descriptor158 and accessorTable159, which TimeAnswer reads back; LocalTime
    // and Answer line up with its localTime and answer fields.
    descriptor160 = (com.google.a.cd)
      getDescriptor().d().get(7);
    accessorTable161 = new
      com.google.a.dl(descriptor160,
        new String[] { "RtxNumber", "UserName", "Password", "Imei", "Version", "DeviceType", },
        ClientInfo.class,
        ClientInfoBuilder.class);
    descriptor162 = (com.google.a.cd)
      getDescriptor().d().get(8);
    accessorTable163 = new
      com.google.a.dl(descriptor162,
        new String[] { "Type", "ServerInfo", },
        LoginEntry.class,
        LoginEntryBuilder.class);
    // This entry comes from the g() list of descriptor162, set just above, not from d(), so it
    // uses no d() position and the next d() lookup continues at 9. Eight such g() lookups occur in
    // all: ServerAddress, DeptInfo, DeptUser, MemberInfo, GroupUserList, GroupGuidVersion,
    // DirectoryEntry and KeyValue.
    descriptor164 = (com.google.a.cd)
      descriptor162.g().get(0);
    accessorTable165 = new
      com.google.a.dl(descriptor164,
        new String[] { "Addr", "Port", },
        ServerAddress.class,
        ServerAddressBuilder.class);
    descriptor166 = (com.google.a.cd)
      getDescriptor().d().get(9);
    accessorTable167 = new
      com.google.a.dl(descriptor166,
        new String[] { "Result", "UserName", "LoginTime", "ServiceConfig", "SessionKey", "EndTime", "ServiceVersion", },
        LoginResponse.class,
        LoginResponseBuilder.class);
    descriptor168 = (com.google.a.cd)
      getDescriptor().d().get(10);
    accessorTable169 = new
      com.google.a.dl(descriptor168,
        new String[] { "RtxNumber", "UserName", },
        LogoutRequest.class,
        LogoutRequestBuilder.class);
    descriptor170 = (com.google.a.cd)
      getDescriptor().d().get(11);
    accessorTable171 = new
      com.google.a.dl(descriptor170,
        new String[] { },
        LogoutResponse.class,
        LogoutResponseBuilder.class);
    // Position 12 begins a run where the suffixes restart at 1 and 2, so a field's suffix is no
    // guide to its d() position.
    descriptor1 = (com.google.a.cd)
      getDescriptor().d().get(12);
    accessorTable2 = new
      com.google.a.dl(descriptor1,
        new String[] { "UserName", "Event", },
        KickOutNotice.class,
        KickOutNoticeBuilder.class);
    descriptor3 = (com.google.a.cd)
      getDescriptor().d().get(13);
    accessorTable4 = new
      com.google.a.dl(descriptor3,
        new String[] { "RtxNumber", "Event", },
        ErrorMessage.class,
        ErrorMessageBuilder.class);
    descriptor5 = (com.google.a.cd)
      getDescriptor().d().get(14);
    accessorTable6 = new
      com.google.a.dl(descriptor5,
        new String[] { "Title", "Initiator", },
        UserInfo.class,
        UserInfoBuilder.class);
    descriptor7 = (com.google.a.cd)
      getDescriptor().d().get(15);
    accessorTable8 = new
      com.google.a.dl(descriptor7,
        new String[] { "UserName", "Flag", },
        Receiver.class,
        ReceiverBuilder.class);
    descriptor9 = (com.google.a.cd)
      getDescriptor().d().get(16);
    accessorTable10 = new
      com.google.a.dl(descriptor9,
        new String[] { "Type", "Name", "Id", "Key", "Size", "Ref", "SendTime", "Priority", },
        MediaItem.class,
        MediaItemBuilder.class);
    descriptor11 = (com.google.a.cd)
      getDescriptor().d().get(17);
    accessorTable12 = new
      com.google.a.dl(descriptor11,
        new String[] { "Text", "Format", "Data", },
        Link.class,
        LinkBuilder.class);
    descriptor13 = (com.google.a.cd)
      getDescriptor().d().get(18);
    accessorTable14 = new
      com.google.a.dl(descriptor13,
        new String[] { "Guid", "SessionId", "Sender", "Content", "SendTime", "SessionInfo", "Receivers", "File", "Flag", "RichPart", },
        MessageDetail.class,
        MessageDetailBuilder.class);
    descriptor15 = (com.google.a.cd)
      getDescriptor().d().get(19);
    accessorTable16 = new
      com.google.a.dl(descriptor15,
        new String[] { "MsgList", "RetryCount", },
        MessageDetailBatch.class,
        MessageDetailBatchBuilder.class);
    descriptor17 = (com.google.a.cd)
      getDescriptor().d().get(20);
    accessorTable18 = new
      com.google.a.dl(descriptor17,
        new String[] { "GuidList", },
        GuidListMessage.class,
        GuidListMessageBuilder.class);
    descriptor19 = (com.google.a.cd)
      getDescriptor().d().get(21);
    accessorTable20 = new
      com.google.a.dl(descriptor19,
        new String[] { "MsgList", },
        EntryList.class,
        EntryListBuilder.class);
    descriptor21 = (com.google.a.cd)
      getDescriptor().d().get(22);
    accessorTable22 = new
      com.google.a.dl(descriptor21,
        new String[] { "GuidList", },
        NameList.class,
        NameListBuilder.class);
    descriptor23 = (com.google.a.cd)
      getDescriptor().d().get(23);
    accessorTable24 = new
      com.google.a.dl(descriptor23,
        new String[] { "Guid", "TimeSent", "Receiver", "Title", "Content", "Flag", "RichPart", },
        MailItem.class,
        MailItemBuilder.class);
    descriptor25 = (com.google.a.cd)
      getDescriptor().d().get(24);
    accessorTable26 = new
      com.google.a.dl(descriptor25,
        new String[] { "GuidList", },
        StringListMessage2.class,
        StringListMessageBuilder.class);
    // Suffixes jump from 25/26 to 54/55 here, while the d() position only moves from 24 to 25.
    descriptor54 = (com.google.a.cd)
      getDescriptor().d().get(25);
    accessorTable55 = new
      com.google.a.dl(descriptor54,
        new String[] { "Guid", "TimeSent", "Title", "Content", "Sender", "Receivers", "DisplayReceivers", "Flag", "RichPart", },
        ChatDetail.class,
        ChatDetailBuilder.class);
    descriptor56 = (com.google.a.cd)
      getDescriptor().d().get(26);
    accessorTable57 = new
      com.google.a.dl(descriptor56,
        new String[] { "GuidList", },
        StringListMessage.class,
        StringListMessageBuilder2.class);
    descriptor58 = (com.google.a.cd)
      getDescriptor().d().get(27);
    accessorTable59 = new
      com.google.a.dl(descriptor58,
        new String[] { "GuidList", },
        StringList.class,
        StringListBuilder.class);
    descriptor60 = (com.google.a.cd)
      getDescriptor().d().get(28);
    accessorTable61 = new
      com.google.a.dl(descriptor60,
        new String[] { "GuidList", },
        GuidListMessage_2.class,
        GuidListMessageBuilder_2.class);
    descriptor62 = (com.google.a.cd)
      getDescriptor().d().get(29);
    accessorTable63 = new
      com.google.a.dl(descriptor62,
        new String[] { },
        EmptyAck.class,
        EmptyAckBuilder.class);
    descriptor64 = (com.google.a.cd)
      getDescriptor().d().get(30);
    accessorTable65 = new
      com.google.a.dl(descriptor64,
        new String[] { "DeptList", "Version", },
        DeptList.class,
        DeptListBuilder.class);
    // DeptInfo is read from the g() list of descriptor64, which is DeptList's entry at position 30
    // and must already be assigned on the lines above.
    descriptor66 = (com.google.a.cd)
      descriptor64.g().get(0);
    accessorTable67 = new
      com.google.a.dl(descriptor66,
        new String[] { "DeptId", "ParentDeptId", },
        DeptInfo.class,
        DeptInfoBuilder.class);
    descriptor68 = (com.google.a.cd)
      getDescriptor().d().get(31);
    accessorTable69 = new
      com.google.a.dl(descriptor68,
        new String[] { "DeptId", "DeptName", "SortId", "ParentDeptId", },
        RequestInfo.class,
        RequestInfoBuilder.class);
    descriptor70 = (com.google.a.cd)
      getDescriptor().d().get(32);
    accessorTable71 = new
      com.google.a.dl(descriptor70,
        new String[] { "IdList", },
        IdList.class,
        IdListBuilder.class);
    descriptor72 = (com.google.a.cd)
      getDescriptor().d().get(33);
    accessorTable73 = new
      com.google.a.dl(descriptor72,
        new String[] { "InfoList", },
        RequestInfoList.class,
        RequestInfoListBuilder.class);
    descriptor74 = (com.google.a.cd)
      getDescriptor().d().get(34);
    accessorTable75 = new
      com.google.a.dl(descriptor74,
        new String[] { },
        GetDeptsRequest.class,
        GetDeptsRequestBuilder.class);
    descriptor76 = (com.google.a.cd)
      getDescriptor().d().get(35);
    accessorTable77 = new
      com.google.a.dl(descriptor76,
        new String[] { "DeptUserList", "Version", },
        DeptUserList.class,
        DeptUserListBuilder.class);
    // Same parent-first order: descriptor76 is set at position 35 before its g() list is read for
    // DeptUser.
    descriptor78 = (com.google.a.cd)
      descriptor76.g().get(0);
    accessorTable79 = new
      com.google.a.dl(descriptor78,
        new String[] { "DeptId", "UserName", },
        DeptUser.class,
        DeptUserBuilder.class);
    // Suffixes fall back to 28/29 here, while positions continue at 36.
    descriptor28 = (com.google.a.cd)
      getDescriptor().d().get(36);
    accessorTable29 = new
      com.google.a.dl(descriptor28,
        new String[] { "UserName", "UserId", "Name", "Gender", "Mobile", "Email", "Phone", "Age", "Position", "SortId", },
        UserDetail.class,
        UserDetailBuilder.class);
    descriptor30 = (com.google.a.cd)
      getDescriptor().d().get(37);
    accessorTable31 = new
      com.google.a.dl(descriptor30,
        new String[] { "UserName", "UserId", "ReqId", },
        UserQuery.class,
        UserQueryBuilder.class);
    descriptor32 = (com.google.a.cd)
      getDescriptor().d().get(38);
    accessorTable33 = new
      com.google.a.dl(descriptor32,
        new String[] { "UserList", "ReqId", },
        UserListResponse.class,
        UserListResponseBuilder.class);
    descriptor34 = (com.google.a.cd)
      getDescriptor().d().get(39);
    accessorTable35 = new
      com.google.a.dl(descriptor34,
        new String[] { "Mobile", "Password", "Imei", "Version", "DeviceType", },
        MobileLoginRequest.class,
        MobileLoginRequestBuilder.class);
    descriptor36 = (com.google.a.cd)
      getDescriptor().d().get(40);
    accessorTable37 = new
      com.google.a.dl(descriptor36,
        new String[] { "RtxNumber", "UserName", },
        ReceiverInfo.class,
        ReceiverInfoBuilder.class);
    descriptor38 = (com.google.a.cd)
      getDescriptor().d().get(41);
    accessorTable39 = new
      com.google.a.dl(descriptor38,
        new String[] { "RtxNumber", },
        RtxNumberRequest.class,
        RtxNumberRequestBuilder.class);
    descriptor40 = (com.google.a.cd)
      getDescriptor().d().get(42);
    accessorTable41 = new
      com.google.a.dl(descriptor40,
        new String[] { "RtxNumber", "UserName", },
        RtxUserRequest.class,
        RtxUserRequestBuilder.class);
    descriptor42 = (com.google.a.cd)
      getDescriptor().d().get(43);
    accessorTable43 = new
      com.google.a.dl(descriptor42,
        new String[] { "MsgList", "RetryCount", },
        MessageDetailPage.class,
        MessageDetailPageBuilder.class);
    descriptor44 = (com.google.a.cd)
      getDescriptor().d().get(44);
    accessorTable45 = new
      com.google.a.dl(descriptor44,
        new String[] { "GuidList", },
        GuidListReply.class,
        GuidListReplyBuilder.class);
    descriptor46 = (com.google.a.cd)
      getDescriptor().d().get(45);
    accessorTable47 = new
      com.google.a.dl(descriptor46,
        new String[] { "MsgList", },
        ItemList.class,
        ItemListBuilder.class);
    descriptor48 = (com.google.a.cd)
      getDescriptor().d().get(46);
    accessorTable49 = new
      com.google.a.dl(descriptor48,
        new String[] { "GuidList", },
        TagList.class,
        TagListBuilder.class);
    descriptor50 = (com.google.a.cd)
      getDescriptor().d().get(47);
    accessorTable51 = new
      com.google.a.dl(descriptor50,
        new String[] { "SessionId", "Event", },
        ErrorResponse.class,
        ErrorResponseBuilder.class);
    descriptor52 = (com.google.a.cd)
      getDescriptor().d().get(48);
    accessorTable53 = new
      com.google.a.dl(descriptor52,
        new String[] { "RtxNumber", "LocalVersion", "Orgid", },
        PageInfo2.class,
        PageInfo2Builder.class);
    // Suffixes jump again, to 107/108, at position 49.
    descriptor107 = (com.google.a.cd)
      getDescriptor().d().get(49);
    accessorTable108 = new
      com.google.a.dl(descriptor107,
        new String[] { "Version", "FileKey", "DecryptKey", "OrgId", },
        VersionInfo.class,
        VersionInfoBuilder.class);
    descriptor109 = (com.google.a.cd)
      getDescriptor().d().get(50);
    accessorTable110 = new
      com.google.a.dl(descriptor109,
        new String[] { "UserName", "State", },
        UserStatus.class,
        UserStatusBuilder.class);
    descriptor111 = (com.google.a.cd)
      getDescriptor().d().get(51);
    accessorTable112 = new
      com.google.a.dl(descriptor111,
        new String[] { "Sender", "UserName", "ReqId", },
        NameList2.class,
        NameList2Builder.class);
    descriptor113 = (com.google.a.cd)
      getDescriptor().d().get(52);
    accessorTable114 = new
      com.google.a.dl(descriptor113,
        new String[] { "Receiver", "UserList", "ReqId", },
        StatusList.class,
        StatusListBuilder.class);
    descriptor115 = (com.google.a.cd)
      getDescriptor().d().get(53);
    accessorTable116 = new
      com.google.a.dl(descriptor115,
        new String[] { "RtxNumber", "UserName", "Token", },
        ResultMessage.class,
        ResultMessageBuilder.class);
    descriptor117 = (com.google.a.cd)
      getDescriptor().d().get(54);
    accessorTable118 = new
      com.google.a.dl(descriptor117,
        new String[] { },
        EmptyMessage.class,
        EmptyMessageBuilder.class);
    descriptor119 = (com.google.a.cd)
      getDescriptor().d().get(55);
    accessorTable120 = new
      com.google.a.dl(descriptor119,
        new String[] { },
        EmptyResponse.class,
        EmptyResponseBuilder.class);
    descriptor121 = (com.google.a.cd)
      getDescriptor().d().get(56);
    accessorTable122 = new
      com.google.a.dl(descriptor121,
        new String[] { },
        EmptyRequest.class,
        EmptyRequestBuilder.class);
    descriptor123 = (com.google.a.cd)
      getDescriptor().d().get(57);
    accessorTable124 = new
      com.google.a.dl(descriptor123,
        new String[] { "Sender", },
        NameInfo.class,
        NameInfoBuilder.class);
    descriptor125 = (com.google.a.cd)
      getDescriptor().d().get(58);
    accessorTable126 = new
      com.google.a.dl(descriptor125,
        new String[] { "Receiver", "GroupList", },
        GroupList.class,
        GroupListBuilder.class);
    // MemberInfo is read from the g() list of descriptor125, which is GroupList's entry at
    // position 58.
    descriptor127 = (com.google.a.cd)
      descriptor125.g().get(0);
    accessorTable128 = new
      com.google.a.dl(descriptor127,
        new String[] { "GroupId", "SessionId", "Title", },
        MemberInfo.class,
        MemberInfoBuilder.class);
    descriptor129 = (com.google.a.cd)
      getDescriptor().d().get(59);
    accessorTable130 = new
      com.google.a.dl(descriptor129,
        new String[] { "Sender", "GroupId", },
        GroupInfoRequest.class,
        GroupInfoRequestBuilder.class);
    descriptor131 = (com.google.a.cd)
      getDescriptor().d().get(60);
    accessorTable132 = new
      com.google.a.dl(descriptor131,
        new String[] { "Receiver", "GroupUserList", },
        GroupUserListRequest.class,
        GroupUserListRequestBuilder.class);
    // GroupUserList is read from the g() list of descriptor131, which was set two statements
    // earlier at position 60.
    descriptor81 = (com.google.a.cd)
      descriptor131.g().get(0);
    accessorTable82 = new
      com.google.a.dl(descriptor81,
        new String[] { "GroupId", "UserList", },
        GroupUserList.class,
        GroupUserListBuilder.class);
    descriptor83 = (com.google.a.cd)
      getDescriptor().d().get(61);
    accessorTable84 = new
      com.google.a.dl(descriptor83,
        new String[] { "Name", "Action", "Parameter", "Extent", "Description", },
        ConfigItem.class,
        ConfigItemBuilder.class);
    descriptor85 = (com.google.a.cd)
      getDescriptor().d().get(62);
    accessorTable86 = new
      com.google.a.dl(descriptor85,
        new String[] { "Sender", },
        TokenInfo.class,
        TokenInfoBuilder.class);
    descriptor87 = (com.google.a.cd)
      getDescriptor().d().get(63);
    accessorTable88 = new
      com.google.a.dl(descriptor87,
        new String[] { "Receiver", "RightInfoList", },
        MemberList.class,
        MemberListBuilder.class);
    descriptor89 = (com.google.a.cd)
      getDescriptor().d().get(64);
    accessorTable90 = new
      com.google.a.dl(descriptor89,
        new String[] { "RtxNumber", "OrgVersion", "NewVersion", "BlockSize", "Location", "ModBlock", },
        PageInfo.class,
        PageInfoBuilder.class);
    descriptor91 = (com.google.a.cd)
      getDescriptor().d().get(65);
    accessorTable92 = new
      com.google.a.dl(descriptor91,
        new String[] { "DeptId", "UserName", },
        CodedNameList.class,
        CodedNameListBuilder.class);
    descriptor93 = (com.google.a.cd)
      getDescriptor().d().get(66);
    accessorTable94 = new
      com.google.a.dl(descriptor93,
        new String[] { "RtxNumber", "Dept", "DeptUser", "UserInfo", },
        UserDirectory.class,
        UserDirectoryBuilder.class);
    descriptor95 = (com.google.a.cd)
      getDescriptor().d().get(67);
    accessorTable96 = new
      com.google.a.dl(descriptor95,
        new String[] { "SessionKey", "RetryCount", },
        ServerInfo.class,
        ServerInfoBuilder.class);
    descriptor97 = (com.google.a.cd)
      getDescriptor().d().get(68);
    accessorTable98 = new
      com.google.a.dl(descriptor97,
        new String[] { "Result", "SessionKey", "EndTime", },
        SendResult2.class,
        SendResultBuilder.class);
    descriptor99 = (com.google.a.cd)
      getDescriptor().d().get(69);
    accessorTable100 = new
      com.google.a.dl(descriptor99,
        new String[] { "Sender", "GroupBrief", },
        GroupBriefMessage.class,
        GroupBriefMessageBuilder.class);
    // GroupGuidVersion is read from descriptor99's g() list, and DirectoryEntry below from
    // descriptor103's; each parent is assigned immediately before.
    descriptor101 = (com.google.a.cd)
      descriptor99.g().get(0);
    accessorTable102 = new
      com.google.a.dl(descriptor101,
        new String[] { "GroupGuid", "Version", },
        GroupGuidVersion.class,
        GroupGuidVersionBuilder.class);
    descriptor103 = (com.google.a.cd)
      getDescriptor().d().get(70);
    accessorTable104 = new
      com.google.a.dl(descriptor103,
        new String[] { "Receiver", "UpdateGroup", "AddGroup", "DelGroup", },
        DirectoryListing.class,
        DirectoryListingBuilder.class);
    descriptor105 = (com.google.a.cd)
      descriptor103.g().get(0);
    accessorTable106 = new
      com.google.a.dl(descriptor105,
        new String[] { "GroupGuid", "Version", "Title", "UserList", },
        DirectoryEntry.class,
        DirectoryEntryBuilder.class);
    // Suffixes 134/135 pick up after the 133 used at position 1.
    descriptor134 = (com.google.a.cd)
      getDescriptor().d().get(71);
    accessorTable135 = new
      com.google.a.dl(descriptor134,
        new String[] { },
        EmptyMessage2.class,
        EmptyMessage2Builder.class);
    descriptor136 = (com.google.a.cd)
      getDescriptor().d().get(72);
    accessorTable137 = new
      com.google.a.dl(descriptor136,
        new String[] { },
        EmptyResponse2.class,
        EmptyResponse2Builder.class);
    descriptor138 = (com.google.a.cd)
      getDescriptor().d().get(73);
    accessorTable139 = new
      com.google.a.dl(descriptor138,
        new String[] { "UserName", },
        Alias.class,
        AliasBuilder.class);
    descriptor140 = (com.google.a.cd)
      getDescriptor().d().get(74);
    accessorTable141 = new
      com.google.a.dl(descriptor140,
        new String[] { "UserName", "Info", },
        UserInfoWrapper.class,
        UserInfoWrapperBuilder.class);
    // KeyValue, the last g() lookup, is read from UserInfoWrapper's entry at position 74.
    descriptor142 = (com.google.a.cd)
      descriptor140.g().get(0);
    accessorTable143 = new
      com.google.a.dl(descriptor142,
        new String[] { "Key", "Value", },
        KeyValue.class,
        KeyValueBuilder.class);
    descriptor144 = (com.google.a.cd)
      getDescriptor().d().get(75);
    // As at position 0, the class arguments are FileOptionFactory and FileOption rather than a
    // Builder-suffixed pair.
    accessorTable145 = new
      com.google.a.dl(descriptor144,
        new String[] { "Switch", },
        FileOptionFactory.class,
        FileOption.class);
    // Position 76 is the last d() lookup. a() therefore reads 77 entries from d() and 8 through
    // g(), building 85 accessor tables in total.
    descriptor146 = (com.google.a.cd)
      getDescriptor().d().get(76);
    accessorTable147 = new
      com.google.a.dl(descriptor146,
        new String[] { "Switch", },
        FileSwitch.class,
        FileSwitchBuilder.class);
    // Returns null; the only effect of a() is the set of static fields assigned above.
    return null;
  }
}
