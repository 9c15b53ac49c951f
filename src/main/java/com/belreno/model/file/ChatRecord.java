package com.belreno.model.file;

import com.belreno.service.PinyinConverter;

/**
 * A local file as the file search lists it. Gson keeps a list of them in FileCache under
 * "cacheFileInfos". fullKey spells the name's Chinese characters in pinyin, shortKey holds their
 * initials (null if the name has none); search matches both as prefixes. The constructor's target
 * is null from every caller and is not kept.
 */
public class ChatRecord implements Comparable<ChatRecord> {
	private String name, path;
	private int kind;
	private boolean selected;
	public String fullKey, shortKey;

	public ChatRecord(String name, String path, int kind, String target, boolean selected) {
		this.name = name;
		this.path = path;
		this.kind = kind;
		this.selected = selected;
	}

	public void buildKeys() {
		PinyinConverter pc = PinyinConverter.getInstance();
		StringBuilder full = new StringBuilder(), initials = new StringBuilder();
		for (char c : name.toCharArray()) {
			String py = PinyinConverter.isChineseChar(c) ? pc.getPinyin(c) : null;
			if (py == null) {
				full.append(c);
			} else if (py.length() > 0) {
				full.append(py);
				initials.append(py.charAt(0));
			}
		}
		fullKey = full.toString();
		shortKey = initials.length() > 0 ? initials.toString() : null;
	}

	public String getName() { return name; }
	public String getPath() { return path; }
	public int getKind() { return kind; }

	public int compareTo(ChatRecord o) {
		return name.compareTo(o.name);
	}
}
