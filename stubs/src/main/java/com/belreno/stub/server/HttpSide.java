// Stand-in part of the chat server (which this project cannot have): its HTTP side on 127.0.0.1 - file upload and
// download, the org file, head images, version information from version.txt and the package it names, the
// directory's robots and web apps, and the address query.
package com.belreno.stub.server;

import com.belreno.utils.Rc4Cipher;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public class HttpSide {
	private final ChatServer chat;
	private final HttpServer http;
	private final Map<String, byte[]> files = new ConcurrentHashMap<>(); // "guid/key" -> stored bytes
	private final List<String> version;                                  // verName verCode apk, then update text

	public HttpSide(ChatServer chat, int port) throws IOException {
		this.chat = chat;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		version = new String(ChatServer.class.getResourceAsStream("version.txt").readAllBytes(), StandardCharsets.UTF_8)
				.lines().filter(l -> !l.startsWith("#")).toList();
	}

	public void start() {
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> q = query(x.getRequestURI().getRawQuery());
		byte[] body = x.getRequestBody().readAllBytes();
		String[] v = version.get(0).split("\\s+");
		switch (name) {
		case "phoneupload.do", "phoneuploadEx.do" -> {
			Map<String, byte[]> parts = multipart(x.getRequestHeaders().getFirst("Content-Type"), body);
			byte[] file = parts.get("image");
			if (file == null || !session(new String(parts.getOrDefault("username", new byte[0]), StandardCharsets.UTF_8),
					new String(parts.getOrDefault("sessionkey", new byte[0]), StandardCharsets.UTF_8))) {
				answer(x, 403, new byte[0]);
				return;
			}
			String guid = UUID.randomUUID().toString(), key = Long.toHexString(chat.random.nextLong());
			files.put(guid + "/" + key, file);
			answer(x, 200, ("<guid>" + guid + "</guid><key>" + key + "</key>").getBytes(StandardCharsets.UTF_8));
		}
		case "phonedownload.do", "phonedownloadEx.do" -> {
			byte[] file = files.get(q.get("guid") + "/" + q.get("key"));
			answer(x, file == null ? 404 : 200, file == null ? new byte[0] : file);
		}
		case "orgdownload.do", "downloadorg.do" -> {
			byte[] rc4 = chat.orgKeys.get(String.valueOf(q.get("key")));
			if (rc4 == null) {
				answer(x, 404, new byte[0]);
				return;
			}
			byte[] org = chat.dir.orgFile(Integer.parseInt(q.getOrDefault("rtxnumber", "0")));
			new Rc4Cipher(rc4).crypt(org);
			x.getResponseHeaders().add("orgtype", "org");
			answer(x, 200, org);
		}
		case "headimgquery.do" -> { // {"code":0,"imglist":[{"userName":base64,"token"}]} for the known users asked
			JsonArray list = new JsonArray();
			JsonElement users = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("userlist");
			for (JsonElement u : users.getAsJsonArray())
				if (chat.dir.user(u.getAsString()) != null) {
					JsonObject img = new JsonObject();
					img.addProperty("userName", Base64.getEncoder().encodeToString(u.getAsString().getBytes(StandardCharsets.UTF_8)));
					img.addProperty("token", chat.dir.user(u.getAsString()).name());
					list.add(img);
				}
			JsonObject r = new JsonObject();
			r.addProperty("code", 0);
			r.add("imglist", list);
			answer(x, 200, r.toString().getBytes(StandardCharsets.UTF_8));
		}
		case "headimgget.do" -> { // placeholder art: one solid square per user, its colour from the name
			Directory.User u = chat.dir.user(q.get("token"));
			if (u == null) {
				answer(x, 404, new byte[0]);
				return;
			}
			BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics g = img.getGraphics();
			g.setColor(new Color(u.name().hashCode() & 0xffffff));
			g.fillRect(0, 0, 48, 48);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(img, "png", png);
			answer(x, 200, png.toByteArray());
		}
		case "androidver.txt" -> answer(x, 200, new Gson().toJson(List.of(Map.of("verName", v[0], "verCode", Integer.parseInt(v[1]),
				"apkname", v[2], "downUrl", base(x) + v[2]))).getBytes(StandardCharsets.UTF_8));
		case "androidupdate.txt" -> answer(x, 200, String.join("\n", version.subList(1, version.size())).getBytes(StandardCharsets.UTF_8));
		case "androidcheckver.mvc" -> { // empty body when curver is already the newest
			boolean newer = Integer.parseInt(q.getOrDefault("curver", "0")) < Integer.parseInt(v[1]);
			answer(x, 200, !newer ? new byte[0] : new Gson().toJson(Map.of("version", Integer.parseInt(v[1]), "url", base(x) + v[2],
					"whatsnew", String.join("\n", version.subList(1, version.size())), "md5", "", "mode", "0", "size", 0))
					.getBytes(StandardCharsets.UTF_8));
		}
		case "getApps.htm" -> { // [{"type","family","guid","name","icon","url"}] for a logged-in session
			if (!session(q.getOrDefault("userName", ""), q.getOrDefault("sessionKey", ""))) {
				answer(x, 403, new byte[0]);
				return;
			}
			JsonArray list = new JsonArray();
			for (Directory.App a : chat.dir.apps) {
				JsonObject app = new JsonObject();
				app.addProperty("type", a.type());
				app.addProperty("family", a.family());
				app.addProperty("guid", a.guid());
				app.addProperty("name", a.name());
				app.addProperty("icon", "");
				app.addProperty("url", a.url().replace("{base}", base(x)));
				list.add(app);
			}
			answer(x, 200, list.toString().getBytes(StandardCharsets.UTF_8));
		}
		case "queryaddr4mobile.mvc" -> answer(x, 200, new Gson().toJson(Map.of("host", "127.0.0.1", "port", String.valueOf(chat.port())))
				.getBytes(StandardCharsets.UTF_8));
		default -> { // the package the version file names: stand-in bytes, not an installable APK
			boolean apk = name.equals(v[2]);
			answer(x, apk ? 200 : 404, apk ? ("stand-in package " + v[2] + " " + v[0]).getBytes(StandardCharsets.UTF_8) : new byte[0]);
		}
		}
	}

	private boolean session(String user, String key) {
		ChatServer.Session s = chat.online.get(user.toLowerCase());
		return s != null && key.equals(s.token);
	}

	private String base(HttpExchange x) {
		return "http://127.0.0.1:" + port() + "/";
	}

	private static void answer(HttpExchange x, int code, byte[] body) throws IOException {
		x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(body);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw != null)
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		return m;
	}

	/** multipart/form-data parts by name (text fields and files alike). */
	private static Map<String, byte[]> multipart(String type, byte[] body) {
		Map<String, byte[]> parts = new HashMap<>();
		if (type == null || !type.contains("boundary="))
			return parts;
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
		String s = new String(body, StandardCharsets.ISO_8859_1);
		for (int at = s.indexOf(boundary); at >= 0;) {
			int next = s.indexOf(boundary, at + boundary.length());
			if (next < 0)
				break;
			String part = s.substring(at + boundary.length() + 2, next - 2);
			int head = part.indexOf("\r\n\r\n");
			int n = part.indexOf("name=\"");
			if (head > 0 && n >= 0 && n < head)
				parts.put(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1));
			at = next;
		}
		return parts;
	}
}
