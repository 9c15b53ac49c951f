/*
 * Serializable record for a chat contact or conversation: a key, raw name and alias, profile
 * details and the last-active time. Display names come from ConversationTitles, which reads the
 * alias-or-name fallback here. isSystem compares the key with the static systemName, which the
 * class assigns once when it loads. The no-argument constructor sets every string to empty text
 * except note, which starts null. The copy constructor copies each field from another instance.
 */
package com.belreno.model;

import com.belreno.utils.WordMasker;

import java.io.Serializable;

public class Conversation implements Serializable {
	/**
	 * Static, so all instances share it and serialization does not write it; the static block
	 * below assigns it.
	 */
	public static String systemName;
	private String key ;
	private String rawName ;
	private int type ;
	private String alias ;
	private int flags ;
	private String avatarUrl ;
	private String department ;
	private String position ;
	private int gender ;
	private String phone ;
	private int age ;
	private long lastActiveTime ;
	private String note = null ;

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getRawName() {
		return rawName;
	}

	/**
	 * Stores the name lower-cased and uses it as the key as well.
	 */
	public void setRawName(String rawName) {
		// Overwrites any key set earlier, so call setKey afterwards if the two must differ;
		// "Alice" makes both rawName and key "alice", and a null name throws NullPointerException.
		this.rawName = rawName.toLowerCase();
		this.key = rawName.toLowerCase();
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	/**
	 * get displayName
	 */
	public String getDisplayName() {
		return ConversationTitles.pickName(this);
	}

	public String getAliasOrName() {
		// An empty alias, which is the default, falls back to the lower-cased raw name; since
		// setAlias drops blank input, alias is either empty or holds some non-space text.
		return (alias.length() <= 0)? this.rawName: this.alias;
	}

	/**
	 * Sets the alias; blank values are ignored.
	 */
	public void setAlias(String alias) {
		// Only the check is trimmed, so "  Bob " is stored with its spaces; null throws
		// NullPointerException.
		if (alias.trim().length() > 0)
			this.alias = alias;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public long getLastActiveTime() {
		return lastActiveTime;
	}

	public void setLastActiveTime(long lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}

	public boolean isSystem() {
		// Compares the key, which setRawName lower-cases, with systemName through WordMasker.
		return WordMasker.equalsIgnoreCase(this.key, systemName);
	}

	static {
		systemName = "系统";
	}

	public Conversation(Conversation conversation) {
		key = conversation.key;
		rawName = conversation.rawName;
		type = conversation.type;
		alias = conversation.alias;
		flags = conversation.flags;
		avatarUrl = conversation.avatarUrl;
		department = conversation.department;
		position = conversation.position;
		gender = conversation.gender;
		phone = conversation.phone;
		age = conversation.age;
		lastActiveTime = conversation.lastActiveTime;
		note = conversation.note;
	}

	public Conversation() {
		key = "";
		rawName = "";
		type = 0;
		alias = "";
		flags = 0;
		avatarUrl = "";
		department = "";
		position = "";
		gender = 0;
		phone = "";
		age = 0;
		lastActiveTime = 0L;
		note = null;
	}

}
