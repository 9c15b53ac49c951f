// Stand-in part of the chat server (which this project cannot have): the users, departments, groups, rights, org
// version and app server list (robots and web apps) it serves, read from directory.txt beside it on the class path, and the org file built from them.
package com.belreno.stub.server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

final class Directory {
	record User(int rtx, String name, String password, String display, int dept) {}
	record Dept(int id, String name, int parent) {}
	record Group(String guid, int version, String title, List<String> members) {}
	record Right(String name, boolean enabled, int maxSize) {}
	record App(String type, int family, String guid, String name, String url) {}

	int orgVersion, orgId;
	final Map<String, User> users = new LinkedHashMap<>();   // by lower-case user name
	final List<Dept> depts = new ArrayList<>();
	final Map<String, Group> groups = new LinkedHashMap<>();
	final List<Right> rights = new ArrayList<>();
	final List<App> apps = new ArrayList<>();

	static Directory load(InputStream in) throws IOException {
		Directory d = new Directory();
		BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line; (line = r.readLine()) != null;) {
			String[] f = line.trim().split("\\s+");
			switch (f[0]) {
			case "org" -> { d.orgVersion = Integer.parseInt(f[1]); d.orgId = Integer.parseInt(f[2]); }
			case "dept" -> d.depts.add(new Dept(Integer.parseInt(f[1]), f[2], Integer.parseInt(f[3])));
			case "user" -> d.users.put(f[2].toLowerCase(), new User(Integer.parseInt(f[1]), f[2], f[3], f[4], Integer.parseInt(f[5])));
			case "group" -> d.groups.put(f[1], new Group(f[1], Integer.parseInt(f[2]), f[3], Arrays.asList(f[4].split(","))));
			case "right" -> d.rights.add(new Right(f[1], "1".equals(f[2]), Integer.parseInt(f[3])));
			case "app" -> d.apps.add(new App(f[1], Integer.parseInt(f[2]), f[3], f[4], f[5]));
			default -> { }
			}
		}
		return d;
	}

	User user(String name) {
		return name == null ? null : users.get(name.toLowerCase());
	}

	List<Group> groupsOf(String user) {
		List<Group> l = new ArrayList<>();
		for (Group g : groups.values())
			if (g.members().stream().anyMatch(m -> m.equalsIgnoreCase(user)))
				l.add(g);
		return l;
	}

	/** UserDirectory (1 rtx, 2 departments, 3 department users, 4 users) as a gzip, the way OrgFileDownloader reads it. */
	byte[] orgFile(int rtx) throws IOException {
		Wire w = new Wire().num(1, rtx);
		for (Dept d : depts)
			w.msg(2, new Wire().num(1, d.id()).str(2, d.name()).num(3, d.id()).num(4, d.parent()));
		for (Dept d : depts) {
			Wire members = new Wire().num(1, d.id());
			for (User u : users.values())
				if (u.dept() == d.id())
					members.str(2, u.name());
			w.msg(3, members);
		}
		for (User u : users.values())
			w.msg(4, new Wire().str(1, u.name()).num(2, u.rtx()).str(3, u.display()).num(4, 0).num(10, u.rtx()));
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (GZIPOutputStream z = new GZIPOutputStream(b)) {
			z.write(w.bytes());
		}
		return b.toByteArray();
	}
}
