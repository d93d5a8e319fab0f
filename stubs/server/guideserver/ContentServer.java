/*
 * Stand-in for the guide content server, following shared/API.md. It answers every host and goes
 * by the request path; each answer is computed from the data file stubs/server/content.json (its
 * "_" entry describes the shape). Form fields are read from the query and the urlencoded body.
 */
package guideserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
	private final JsonObject db;

	private ContentServer(JsonObject db) {
		this.db = db;
	}

	/**
	 * Starts the stand-in once per JVM (Robolectric may load this class in several class loaders,
	 * so the port is kept in a system property), points the JVM's HTTP proxy at it and returns its
	 * port.
	 */
	public static synchronized int startForApp() {
		synchronized (System.getProperties()) {
			String port = System.getProperty("guideserver.port");
			try {
				port = port != null ? port : String.valueOf(start());
			} catch (Exception e) {
				throw new IllegalStateException("guide server did not start", e);
			}
			System.setProperty("guideserver.port", port);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", port);
			return Integer.parseInt(port);
		}
	}

	private static int start() throws Exception {
		String data = Files.readString(Paths.get("stubs/server/content.json"), UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new ContentServer(JsonParser.parseString(data).getAsJsonObject())::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "guide-server");
			t.setDaemon(true);
			return t;
		}));
		// The dispatcher thread is as daemon as the thread that starts the server: a daemon one
		// lets the JVM exit.
		Thread starter = new Thread(server::start);
		starter.setDaemon(true);
		starter.start();
		starter.join();
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String path = ex.getRequestURI().getPath();
			Map<String, String> f = new HashMap<>();
			form(ex.getRequestURI().getRawQuery(), f);
			form(new String(ex.getRequestBody().readAllBytes(), UTF_8), f);
			String type = "application/json; charset=utf-8";
			byte[] body = null;
			JsonArray a = article(f.get("newsid"));
			if (path.endsWith(".png")) {
				type = "image/png";
				body = png(path.hashCode());
			} else if (path.equals("/s100/newhtmldetail")) {
				type = "text/html; charset=utf-8";
				if (a != null) {
					String t = html(a.get(0).getAsString());
					body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
							+ "</h1><p>" + html(a.get(1).getAsString()) + "</p></body></html>").getBytes(UTF_8);
				}
			} else {
				JsonObject o = answer(path, f);
				body = o == null ? null : o.toString().getBytes(UTF_8);
			}
			if (body == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
		}
	}

	/** The JSON answer of a path, or null for a path the server does not know. */
	private JsonObject answer(String path, Map<String, String> f) {
		JsonObject o = new JsonObject();
		JsonArray list = new JsonArray();
		JsonElement data = list;
		try {
			switch (path) {
			case "/wmgl/htpz":
				JsonElement t = db.getAsJsonObject("htpz").get(String.valueOf(f.get("type")));
				if (t == null) {
					return fail("unknown type");
				}
				data = tree(t);
				break;
			case "/s100/tuijianlist":
				List<String> g = newest("guides");
				if ("2".equals(f.get("flag"))) {
					g.sort(Comparator.comparingLong((String id) -> article(id).get(3).getAsLong()).reversed());
				}
				int page = Integer.parseInt(f.getOrDefault("cpi", "1"));
				for (String id : g.subList(Math.min(page * 10 - 10, g.size()), Math.min(page * 10, g.size()))) {
					list.add(row(id, "glId", "glName", "glDate"));
				}
				o.addProperty("cpi", page * 10 < g.size() ? String.valueOf(page + 1) : "-1");
				break;
			case "/s100/gamezx":
				newest("news").forEach(id -> list.add(row(id, "glId", "glName", "glDate")));
				o.addProperty("cpi", "-1");
				break;
			case "/s100/strategyKey":
				String k = f.get("keyword");
				newest("guides").stream().filter(id -> k != null && article(id).get(0).getAsString().contains(k))
						.forEach(id -> list.add(row(id, "aid", "title", "date")));
				break;
			case "/s100/lunboAll":
				for (JsonElement e : db.getAsJsonArray("lunbo")) {
					JsonObject r = row(e.getAsJsonArray().get(0).getAsString(), "id", "title");
					r.add("pic", e.getAsJsonArray().get(1));
					list.add(r);
				}
				break;
			case "/wmgl/ifNewer":
				long time = Long.parseLong(f.get("time"));
				JsonObject n = new JsonObject();
				for (String[] c : new String[][] {{"gl", "guides"}, {"zx", "news"}, {"lb", "gifts"}}) {
					int count = 0;
					for (String id : ids(c[1])) {
						count += new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(article(id).get(2).getAsString()).getTime() > time ? 1 : 0;
					}
					n.addProperty(c[0], String.valueOf(count));
				}
				data = n;
				break;
			case "/s100/sjkhierarchy":
				ids("db").forEach(id -> list.add(row(id, "id", "title")));
				break;
			case "/s100/newlibaodetail":
				for (JsonElement e : db.getAsJsonArray("gifts")) {
					String id = e.getAsJsonArray().get(0).getAsString();
					JsonObject r = row(id, "lbid", "lbname", "lbdata");
					r.add("lbstring", article(id).get(1));
					r.add("lbgameName", db.get("game"));
					r.add("lbgamePic", e.getAsJsonArray().get(1));
					r.addProperty("lbgameview", db.get("page").getAsString() + id);
					list.add(r);
				}
				break;
			case "/s100/dh_kaifu":
				for (JsonElement e : db.getAsJsonArray("servers")) {
					JsonObject r = new JsonObject();
					r.add("server", e.getAsJsonArray().get(0));
					r.add("time", e.getAsJsonArray().get(1));
					list.add(r);
				}
				break;
			default:
				return null;
			}
		} catch (Exception e) {
			return fail(String.valueOf(e));
		}
		o.addProperty("success", true);
		o.add("data", data);
		return o;
	}

	private static JsonObject fail(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("success", false);
		o.addProperty("msg", msg);
		return o;
	}

	/** An array of ids becomes [{"id","title"}]; an object becomes [{"items": key, "list": ...}]. */
	private JsonArray tree(JsonElement e) {
		JsonArray out = new JsonArray();
		if (e.isJsonArray()) {
			e.getAsJsonArray().forEach(id -> out.add(row(id.getAsString(), "id", "title")));
		} else {
			for (Map.Entry<String, JsonElement> g : e.getAsJsonObject().entrySet()) {
				JsonObject r = new JsonObject();
				r.addProperty("items", g.getKey());
				r.add("list", tree(g.getValue()));
				out.add(r);
			}
		}
		return out;
	}

	/** The article's id, title and, given a third key, date under the keys given. */
	private JsonObject row(String id, String... keys) {
		JsonObject r = new JsonObject();
		r.addProperty(keys[0], id);
		for (int i = 1; i < keys.length; i++) {
			r.add(keys[i], article(id).get(i == 1 ? 0 : 2));
		}
		return r;
	}

	/** An article: [title, text, date, reads], or null. */
	private JsonArray article(String id) {
		JsonElement a = id == null ? null : db.getAsJsonObject("articles").get(id);
		return a == null ? null : a.getAsJsonArray();
	}

	/** A list's article ids; of [id, picture] pairs, the ids. */
	private List<String> ids(String list) {
		List<String> out = new ArrayList<>();
		for (JsonElement e : db.getAsJsonArray(list)) {
			out.add((e.isJsonArray() ? e.getAsJsonArray().get(0) : e).getAsString());
		}
		return out;
	}

	private List<String> newest(String list) {
		List<String> out = ids(list);
		out.sort(Comparator.comparing((String id) -> article(id).get(2).getAsString()).reversed());
		return out;
	}

	private static void form(String s, Map<String, String> f) {
		for (String p : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
			int i = p.indexOf('=');
			f.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), UTF_8));
		}
	}

	private static String html(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** A plain 120x60 placeholder picture in a colour taken from seed. */
	private static byte[] png(int seed) throws IOException {
		BufferedImage img = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 120 * 60; i++) {
			img.setRGB(i % 120, i / 120, 0x404040 | seed & 0xBFBFBF);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
