/*
 * Immutable user record with ten optional fields numbered 1 to 10, each with its own bit in bits
 * from 0x1 (userName) up to 0x200 (sortId), set by UserDetailBuilder. a() writes each field whose
 * bit is set, in field-number order, and j() adds a size term under exactly the same tests, so a
 * change to one needs the same change to the other. Text fields hold a String or a com.google.a.f,
 * and the getters convert the latter with c(). A single defaultInstance with no bits set backs
 * getDefaultInstance, q() and r().
 */
package com.belreno.mobile.protocol;

/**
 * Message absent from the first commit, written from DescriptorInitializer's field names; field numbers 1..n
 * and types are guesses.
 */
public final class UserDetail extends com.google.a.dc implements com.google.a.ee {
	UserDetail(UserDetailBuilder builder) {
		super(builder);
	}

	private UserDetail() {
	}

	private static final UserDetail defaultInstance = new UserDetail();

	public static UserDetail getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * Bit order: 0x1 userName, 0x2 userId, 0x4 name, 0x8 gender, 0x10 mobile, 0x20 email, 0x40
	 * phone, 0x80 age, 0x100 position, 0x200 sortId.
	 */
	int bits;
	Object userName = "";
	int userId = 0;
	Object name = "";
	/**
	 * MALE is what getGender returns when bit 0x8 is clear.
	 */
	Gender gender = Gender.MALE;
	Object mobile = "";
	Object email = "";
	Object phone = "";
	int age = 0;
	Object position = "";
	int sortId = 0;

	public String getUserName() {
		return userName instanceof String ? (String) userName : ((com.google.a.f) userName).c();
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * Reads the name field, which is field 3, not userName.
	 */
	public String getDisplayName() {
		return name instanceof String ? (String) name : ((com.google.a.f) name).c();
	}

	public Gender getGender() {
		return gender;
	}

	public String getMobile() {
		return mobile instanceof String ? (String) mobile : ((com.google.a.f) mobile).c();
	}

	public String getEmail() {
		return email instanceof String ? (String) email : ((com.google.a.f) email).c();
	}

	public String getPhone() {
		return phone instanceof String ? (String) phone : ((com.google.a.f) phone).c();
	}

	public int getAge() {
		return age;
	}

	public String getPosition() {
		return position instanceof String ? (String) position : ((com.google.a.f) position).c();
	}

	public int getSortId() {
		return sortId;
	}

	@Override
	public final boolean i() {
		return true;
	}

	@Override
	public void a(com.google.a.h o) throws java.io.IOException {
		if ((bits & 0x1) != 0)
			o.a(1, s(userName));
		if ((bits & 0x2) != 0)
			o.c(2, userId);
		if ((bits & 0x4) != 0)
			o.a(3, s(name));
		// The gender goes out as the number from gender.a(), not as the enum object.
		if ((bits & 0x8) != 0)
			o.d(4, gender.a());
		if ((bits & 0x10) != 0)
			o.a(5, s(mobile));
		if ((bits & 0x20) != 0)
			o.a(6, s(email));
		if ((bits & 0x40) != 0)
			o.a(7, s(phone));
		if ((bits & 0x80) != 0)
			o.c(8, age);
		if ((bits & 0x100) != 0)
			o.a(9, s(position));
		if ((bits & 0x200) != 0)
			o.a(10, sortId);
		c_().a(o);
	}

	/**
	 * For example, bits of 0x5 count only userName and name, then add c_().j().
	 */
	@Override
	public int j() {
		int n = 0;
		if ((bits & 0x1) != 0)
			n += com.google.a.h.c(1, s(userName));
		if ((bits & 0x2) != 0)
			n += com.google.a.h.g(2, userId);
		if ((bits & 0x4) != 0)
			n += com.google.a.h.c(3, s(name));
		if ((bits & 0x8) != 0)
			n += com.google.a.h.h(4, gender.a());
		if ((bits & 0x10) != 0)
			n += com.google.a.h.c(5, s(mobile));
		if ((bits & 0x20) != 0)
			n += com.google.a.h.c(6, s(email));
		if ((bits & 0x40) != 0)
			n += com.google.a.h.c(7, s(phone));
		if ((bits & 0x80) != 0)
			n += com.google.a.h.g(8, age);
		if ((bits & 0x100) != 0)
			n += com.google.a.h.c(9, s(position));
		if ((bits & 0x200) != 0)
			n += com.google.a.h.e(10, sortId);
		return n + c_().j();
	}

	@Override
	protected com.google.a.dl b_() {
		return ProtoOuterClass.accessorTable29;
	}

	public static UserDetailBuilder newBuilder() {
		return UserDetailBuilder.create();
	}

	@Override
	protected com.google.a.ea b(com.google.a.dg parent) {
		return new UserDetailBuilder(parent);
	}

	@Override
	public com.google.a.ea n() {
		return newBuilder();
	}

	/**
	 * Returns a builder seeded from this message through mergeFrom; n() and p() return an empty
	 * one.
	 */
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
		return defaultInstance;
	}

	@Override
	public com.google.a.dz r() {
		return defaultInstance;
	}
}
