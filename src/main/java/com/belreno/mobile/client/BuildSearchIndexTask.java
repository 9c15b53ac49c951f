/*
 * Builds pinyin search fields for every stored contact and passes the finished map to
 * AppUtils.setUnreadMessages. execute reads all user entries from ChatDatabase and creates one
 * ProfileFields per contact. The label comes from the raw name and the hint from the
 * alias-or-name. value collects the initials of every converted Chinese character. onReady repeats
 * the same full rebuild.
 */
package com.belreno.mobile.client;

import com.belreno.model.file.ChatRecord;
import com.belreno.model.Conversation;
import com.belreno.model.ProfileFields;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BizTask;
import com.belreno.service.PinyinConverter;
import com.belreno.service.ReadyListener;
import com.belreno.utils.AppUtils;

import java.util.List;
import java.util.Map;

class BuildSearchIndexTask extends BizTask implements ReadyListener	{
	final NetworkClient	client;
	private List<Conversation> contacts	= null;
	/**
	 * Entries are keyed by contact and cleared only when a fresh contact list arrives. If
	 * ChatDatabase returns null, the previous entries stay.
	 */
	private Map<Conversation, ProfileFields> profiles = new java.util.concurrent.ConcurrentHashMap<Conversation, ProfileFields>();
	private List<ChatRecord>	records	= null;

	BuildSearchIndexTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	/**
	 * Each Chinese character is replaced in label by its pinyin, and the pinyin's first letter is
	 * appended to value. Other characters are copied into label as they are. Example: 'A' followed
	 * by a character whose pinyin is 'wang' adds 'Awang' to label and 'w' to value. A null pinyin
	 * drops the character from both fields.
	 */
	private	void appendLabelPinyin(PinyinConverter pc, ProfileFields p, String origStr) {
		int	len = origStr.length();

		for (int i = 0; i < len; i++) {
			char	c = origStr.charAt(i);
			if (PinyinConverter.isChineseChar(c)) {
				String	value = pc.getPinyin(c);
				if (value != null) {
					p.label += value;
					if (value.length() > 0)
						p.value += value.charAt(0);
				}
			}
			else	{
				p.label += c;
			}
		}
	}

	/**
	 * Walks the string the same way as appendLabelPinyin but writes into hint. Initials still go
	 * to value, so value holds the raw name's initials followed by the alias's.
	 */
	private	void appendHintPinyin(PinyinConverter pc, ProfileFields p, String origStr) {
		int	len = origStr.length();

		for (int i = 0; i < len; i++) {
			char	c = origStr.charAt(i);
			if (PinyinConverter.isChineseChar(c)) {
				String	value = pc.getPinyin(c);
				if (value != null) {
					p.hint += value;
					if (value.length() > 0)
						p.value += value.charAt(0);
				}
			}
			else	{
				p.hint += c;
			}
		}
	}	

	// a rebuild once the pinyin tables are loaded, for an index built while getPinyin still gave null
	@Override
	public void onReady() {
		run();
	}

	@Override
	public	void	execute()	{
		PinyinConverter pc = PinyinConverter.getInstance();
		contacts = ChatDatabase.getInstance().getAllUserEntries();
		if(contacts  != null)  {
			String  name  = "";
			profiles.clear();
			for (Conversation  f: contacts) {
				name = f.getRawName();
				ProfileFields   p = new ProfileFields();
				appendLabelPinyin(pc, p, name);
				appendHintPinyin(pc, p, f.getAliasOrName());
				profiles.put(f, p);
			}

			AppUtils.setUnreadMessages(profiles);
		}
	}
}
