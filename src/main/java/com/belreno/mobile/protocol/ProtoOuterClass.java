/*
 * Holds package-wide static slots, paired as cd and dl fields plus one cn field, and fills them
 * once, when the class is initialised. The static block hands a 29-entry string array, a
 * zero-length cn array and a new DescriptorInitializer to cn.a. getDescriptor then returns
 * whatever the fileDescriptor slot holds. The slots have no initialisers and no final modifier, so
 * they start as null and any class in the package may read or overwrite them.
 */
package com.belreno.mobile.protocol;

/**
 * Final and with only static members, so it is never subclassed and exists only as a holder of
 * shared slots.
 */
public final class ProtoOuterClass {
  /**
   * The numbered slots are not declared in numeric order: 27 to 52 come first, then 1, 79 to 104,
   * 53 to 78, 2, 131 to 156, 105 to 130, 3, 157 to 170, the extra block, and finally 4 to 26.
   * Search by name rather than by position when adding or renaming one.
   */
  static com.google.a.cd descriptor27;
  static com.google.a.dl accessorTable28;
  static com.google.a.cd descriptor29;
  static com.google.a.dl accessorTable30;
  static com.google.a.cd descriptor31;
  static com.google.a.dl accessorTable32;
  static com.google.a.cd descriptor33;
  static com.google.a.dl accessorTable34;
  static com.google.a.cd descriptor35;
  static com.google.a.dl accessorTable36;
  static com.google.a.cd descriptor37;
  static com.google.a.dl accessorTable38;
  static com.google.a.cd descriptor39;
  static com.google.a.dl accessorTable40;
  static com.google.a.cd descriptor41;
  static com.google.a.dl accessorTable42;
  static com.google.a.cd descriptor43;
  static com.google.a.dl accessorTable44;
  static com.google.a.cd descriptor45;
  static com.google.a.dl accessorTable46;
  static com.google.a.cd descriptor47;
  static com.google.a.dl accessorTable48;
  static com.google.a.cd descriptor49;
  static com.google.a.dl accessorTable50;
  static com.google.a.cd descriptor51;
  static com.google.a.dl accessorTable52;
  /**
   * Has no neighbouring dl slot, so it breaks the alternating cd/dl pattern of the lines around
   * it.
   */
  static com.google.a.cd descriptor1;
  static com.google.a.cd descriptor79;
  static com.google.a.dl accessorTable80;
  static com.google.a.cd descriptor81;
  static com.google.a.dl accessorTable82;
  static com.google.a.cd descriptor83;
  static com.google.a.dl accessorTable84;
  static com.google.a.cd descriptor85;
  static com.google.a.dl accessorTable86;
  static com.google.a.cd descriptor87;
  static com.google.a.dl accessorTable88;
  static com.google.a.cd descriptor89;
  static com.google.a.dl accessorTable90;
  static com.google.a.cd descriptor91;
  static com.google.a.dl accessorTable92;
  static com.google.a.cd descriptor93;
  static com.google.a.dl accessorTable94;
  static com.google.a.cd descriptor95;
  static com.google.a.dl accessorTable96;
  static com.google.a.cd descriptor97;
  static com.google.a.dl accessorTable98;
  static com.google.a.cd descriptor99;
  static com.google.a.dl accessorTable100;
  static com.google.a.cd descriptor101;
  static com.google.a.dl accessorTable102;
  static com.google.a.cd descriptor103;
  static com.google.a.dl accessorTable104;
  static com.google.a.cd descriptor53;
  static com.google.a.dl accessorTable54;
  static com.google.a.cd descriptor55;
  static com.google.a.dl accessorTable56;
  static com.google.a.cd descriptor57;
  static com.google.a.dl accessorTable58;
  static com.google.a.cd descriptor59;
  static com.google.a.dl accessorTable60;
  static com.google.a.cd descriptor61;
  static com.google.a.dl accessorTable62;
  static com.google.a.cd descriptor63;
  static com.google.a.dl accessorTable64;
  static com.google.a.cd descriptor65;
  static com.google.a.dl accessorTable66;
  static com.google.a.cd descriptor67;
  static com.google.a.dl accessorTable68;
  static com.google.a.cd descriptor69;
  static com.google.a.dl accessorTable70;
  static com.google.a.cd descriptor71;
  static com.google.a.dl accessorTable72;
  static com.google.a.cd descriptor73;
  static com.google.a.dl accessorTable74;
  static com.google.a.cd descriptor75;
  static com.google.a.dl accessorTable76;
  static com.google.a.cd descriptor77;
  static com.google.a.dl accessorTable78;
  /**
   * A dl slot declared alone, with no cd slot beside it.
   */
  static com.google.a.dl accessorTable2;
  static com.google.a.cd descriptor131;
  static com.google.a.dl accessorTable132;
  static com.google.a.cd descriptor133;
  static com.google.a.dl accessorTable134;
  static com.google.a.cd descriptor135;
  static com.google.a.dl accessorTable136;
  static com.google.a.cd descriptor137;
  static com.google.a.dl accessorTable138;
  static com.google.a.cd descriptor139;
  static com.google.a.dl accessorTable140;
  static com.google.a.cd descriptor141;
  static com.google.a.dl accessorTable142;
  static com.google.a.cd descriptor143;
  static com.google.a.dl accessorTable144;
  static com.google.a.cd descriptor145;
  static com.google.a.dl accessorTable146;
  static com.google.a.cd descriptor147;
  static com.google.a.dl accessorTable148;
  static com.google.a.cd descriptor149;
  static com.google.a.dl accessorTable150;
  static com.google.a.cd descriptor151;
  static com.google.a.dl accessorTable152;
  static com.google.a.cd descriptor153;
  static com.google.a.dl accessorTable154;
  static com.google.a.cd descriptor155;
  static com.google.a.dl accessorTable156;
  static com.google.a.cd descriptor105;
  static com.google.a.dl accessorTable106;
  static com.google.a.cd descriptor107;
  static com.google.a.dl accessorTable108;
  static com.google.a.cd descriptor109;
  static com.google.a.dl accessorTable110;
  static com.google.a.cd descriptor111;
  static com.google.a.dl accessorTable112;
  static com.google.a.cd descriptor113;
  static com.google.a.dl accessorTable114;
  static com.google.a.cd descriptor115;
  static com.google.a.dl accessorTable116;
  static com.google.a.cd descriptor117;
  static com.google.a.dl accessorTable118;
  static com.google.a.cd descriptor119;
  static com.google.a.dl accessorTable120;
  static com.google.a.cd descriptor121;
  static com.google.a.dl accessorTable122;
  static com.google.a.cd descriptor123;
  static com.google.a.dl accessorTable124;
  static com.google.a.cd descriptor125;
  static com.google.a.dl accessorTable126;
  static com.google.a.cd descriptor127;
  static com.google.a.dl accessorTable128;
  static com.google.a.cd descriptor129;
  static com.google.a.dl accessorTable130;
  /**
   * Another lone cd slot, like descriptor1 above.
   */
  static com.google.a.cd descriptor3;
  static com.google.a.cd descriptor157;
  static com.google.a.dl accessorTable158;
  static com.google.a.cd descriptor159;
  static com.google.a.dl accessorTable160;
  static com.google.a.cd descriptor161;
  static com.google.a.dl accessorTable162;
  static com.google.a.cd descriptor163;
  static com.google.a.dl accessorTable164;
  static com.google.a.cd descriptor165;
  static com.google.a.dl accessorTable166;
  static com.google.a.cd descriptor167;
  static com.google.a.dl accessorTable168;
  static com.google.a.cd descriptor169;
  static com.google.a.dl accessorTable170;
  // Slots the message classes and DescriptorInitializer name but the list above lacks (inert: nothing reads them).
  static com.google.a.cd
      clientInfoDescriptor, codedNameListDescriptor, configItemDescriptor, descriptor28, descriptor30, descriptor32,
      descriptor34, descriptor36, descriptor38, descriptor40, descriptor42, descriptor44, descriptor46,
      descriptor48, descriptor50, descriptor52, descriptor54, descriptor56, descriptor58, descriptor60,
      descriptor62, descriptor64, descriptor66, descriptor68, descriptor70, descriptor72, descriptor74,
      descriptor76, descriptor78, descriptor134, descriptor136, descriptor138, descriptor140, descriptor142,
      descriptor144, descriptor146, descriptor150, descriptor152, descriptor154, descriptor156, descriptor158,
      descriptor160, descriptor162, descriptor164, descriptor166, descriptor168, descriptor170,
      errorMessageDescriptor, idListDescriptor, kickOutNoticeDescriptor, loginEntryDescriptor,
      loginResponseDescriptor, mailItemDescriptor, messageDetailBatchDescriptor, messageDetailDescriptor,
      messageDetailPageDescriptor, pingRequestDescriptor, pingResponseDescriptor, receiverDescriptor,
      receiverInfoDescriptor, requestInfoDescriptor, requestInfoListDescriptor, sendResultDescriptor,
      serverAddressDescriptor, stringListDescriptor, userInfoDescriptor;
  /**
   * Uses the same comma-separated form as the cd block above, so each name here is an independent
   * package-private static field, null until assigned.
   */
  static com.google.a.dl
      accessorTable29, accessorTable31, accessorTable33, accessorTable35, accessorTable37, accessorTable39,
      accessorTable41, accessorTable43, accessorTable45, accessorTable47, accessorTable49, accessorTable51,
      accessorTable53, accessorTable55, accessorTable57, accessorTable59, accessorTable61, accessorTable63,
      accessorTable65, accessorTable67, accessorTable69, accessorTable71, accessorTable73, accessorTable75,
      accessorTable77, accessorTable79, accessorTable135, accessorTable137, accessorTable139, accessorTable141,
      accessorTable143, accessorTable145, accessorTable147, accessorTable149, accessorTable151, accessorTable153,
      accessorTable155, accessorTable157, accessorTable159, accessorTable161, accessorTable163, accessorTable165,
      accessorTable167, accessorTable169, accessorTable171, clientInfoFieldAccessorTable,
      codedNameListFieldAccessorTable, configItemAccessorTable, errorMessageFieldAccessorTable,
      idListFieldAccessorTable, kickOutNoticeFieldAccessorTable, loginEntryAccessorTable,
      loginResponseFieldAccessorTable, mailItemAccessorTable, messageDetailBatchAccessorTable,
      messageDetailFieldAccessorTable, messageDetailPageAccessorTable, pingRequestFieldAccessorTable,
      pingResponseFieldAccessorTable, receiverFieldAccessorTable, receiverInfoFieldAccessorTable,
      requestInfoFieldAccessorTable, requestInfoListFieldAccessorTable, sendResultAccessorTable,
      serverAddressAccessorTable, stringListAccessorTable, userInfoFieldAccessorTable;
  /**
   * The only cn-typed slot in the class and the value getDescriptor returns. Nothing in this class
   * assigns it directly, so it stays null unless another class writes it.
   */
  static com.google.a.cn fileDescriptor;
  /**
   * Slots 4 to 26 sit after fileDescriptor. In Java, static field order only affects initialiser
   * order, and none of these have initialisers, so moving them changes nothing at runtime.
   */
  static com.google.a.dl accessorTable4;
  static com.google.a.cd descriptor5;
  static com.google.a.dl accessorTable6;
  static com.google.a.cd descriptor7;
  static com.google.a.dl accessorTable8;
  static com.google.a.cd descriptor9;
  static com.google.a.dl accessorTable10;
  static com.google.a.cd descriptor11;
  static com.google.a.dl accessorTable12;
  static com.google.a.cd descriptor13;
  static com.google.a.dl accessorTable14;
  static com.google.a.cd descriptor15;
  static com.google.a.dl accessorTable16;
  static com.google.a.cd descriptor17;
  static com.google.a.dl accessorTable18;
  static com.google.a.cd descriptor19;
  static com.google.a.dl accessorTable20;
  static com.google.a.cd descriptor21;
  static com.google.a.dl accessorTable22;
  static com.google.a.cd descriptor23;
  static com.google.a.dl accessorTable24;
  static com.google.a.cd descriptor25;
  static com.google.a.dl accessorTable26;

  // Builds the file descriptor from its serialized data; the assigner fills in the fields above.
  static
  {
    // The array has exactly 29 elements and goes to cn.a in this order. Adding, removing or
    // reordering entries changes what that call receives.
    String[] descriptorData = {"",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""};
    // Created once per class initialisation, because the JVM runs a static block only once per
    // class loader. Any slots it sets are written before the first caller of getDescriptor gets
    // past class initialisation.
    DescriptorInitializer assigner = new DescriptorInitializer();
    // The second argument is a zero-length cn array, so this call passes no other cn values. Any
    // exception thrown here aborts class initialisation, and later uses of the class then fail
    // with NoClassDefFoundError.
    com.google.a.cn.a(descriptorData, new com.google.a.cn[0], assigner);
  }

  /**
   * Touching this method triggers the static block first if the class is not yet initialised.
   * Threads that arrive during that run wait until it finishes, so they see the slots as the block
   * left them.
   */
  public static com.google.a.cn getDescriptor()
  {
    // Reads the field on every call instead of caching it, so a later write by another class is
    // returned too. Because the field is not volatile, such a write made after initialisation has
    // no visibility guarantee across threads.
    return fileDescriptor;
  }
}
