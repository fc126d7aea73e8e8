// Stand-in for the game's servers, which are not part of this program: one small HTTP server on
// 127.0.0.1 that the code's placeholder hosts reach through the JVM's http.proxyHost/proxyPort, and
// the same server over HTTPS behind a CONNECT tunnel on https.proxyHost/proxyPort, with a key that
// keytool makes for those hosts and that the JVM is set to trust. The scripts answer over HTTPS
// only; the plain side serves the images.
// The game server part keeps each user's fields in memory, stores every field a script is posted
// and answers with the fields that script's reply carries, in the "-"-joined form GetMyInfo and
// SetMyInfo parse ("_" is a field the client ignores). The promo part (storygame_api.php) keeps a
// coupon and promotion list and the codes it handed out, and answers in the XML the Coup, Cpm and
// Exit dialogs read. /img/NAME.png is a small solid placeholder image.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class GameServer {
	static final String ALL = "GOLD-TICKET-SELECT_CHAR-A_LAST_LINES-B_LAST_LINES-C_LAST_LINES-D_LAST_LINES-LINES-HINT-ENDING-A-B-C-D"
			+ "-BUY_A-BUY_B-BUY_C-BUY_D-WEAR_DRESS-WEAR_HAIR-WEAR_ACC1-BANNER-TICKET_COOLTIME-ROULETTE_COOLTIME-MAGIC_COOLTIME"
			+ "-FIRST_GOLD-FIRST_TICKET-SUBSCRIPTION_EVENT-FRIEND_EVENT-NOTICE-DAILY_REWARD-FLAG";
	/** A mission claim's reply: what the client found (GAME_GOLD, MISSION_COUNT or MISSION_COMPLETED). */
	static final String MISSION = "MISSION_RESULT-MISSION_VALUE-_-MISSION_CHECK";
	/** The gold a friend's recommendation code gives each side; the hours between part-time jobs. */
	static final int RECOMMEND_GOLD = 10, ALBA_HOURS = 1;
	/** The reply of each game script. */
	static final Map<String, String> REPLY = new HashMap<String, String>();
	static {
		String[] table = {
			"getMyInfo", ALL, "setRegister", ALL, "setSignOut", "_-_", "setChangeGplusID", "_-NEWID",
			"setGameGoldTicket", "GOLD-TICKET", "setNewGameGoldTicket", "GOLD-TICKET-ADD_GOLD-ADD_TICKET", "setLastScene", "TICKET-GAME_SCENE-LAST_SCENE",
			"setGameScene", "_-GAME_SCENE", "setInitLines", "_", "setGameLinesSelectChar", "_-LINES", "setGameTicket", "_-TICKET",
			"setA", "_-A", "setB", "_-B", "setC", "_-C", "setD", "_-D", "setE", "_-E", "setGameHint", "_-HINT-_-GOLD",
			"setSelectChar", "_-SELECT_CHAR", "setGameMission", "_-MISSION-_-GOLD-_-ADD_GOLD", "setShowEnding", "_-ENDING-_-SELECT_CHAR-_-LINES", "setBuyShowEnding", "GOLD-ENDING", "setTicketCoolTime", "TICKET_COOLTIME-TICKET",
			"setBuyTicket", "GOLD-TICKET", "setGameGold", "_-GOLD",
			"getTodayMission", "TICKET_MISSION-ROULETTE_MISSION-ALBA_MISSION-MAGIC_MISSION-MISSION_CHECK-MISSION",
			"setTicketMission", MISSION, "setAlbaMission", MISSION, "setRouletteMission", MISSION, "setMagicMission", MISSION,
			"setDailyMission", MISSION, "getRouletteTarget", "ROULETTE_COUNT-ROULETTE_TARGET",
			"setRouletteCoolTime", "ROULETTE_COOLTIME-ROULETTE_COUNT", "setMagicCoolTime", "GOLD-MAGIC_COOLTIME",
			"setSubscriptionEvent", "_-GOLD", "setFriendEvent", "_-GOLD", "setAlbaGold", "_-GOLD",
			"getRecommendCode", "RECOMMEND_CODE-RECOMMEND_GOLD-GOLD", "setRecommendGoldToGameGold", "GOLD-RECOMMEND_GOLD",
			"setFirstGold", "_-GOLD", "setFirstTicket", "_-TICKET", "setDailyGold", "_-GOLD",
			"getEventPopup", "_-EVENT_TITLE-EVENT_TEXT",
			"setBuyA", "BUY_A-GOLD-TICKET", "setBuyB", "BUY_B-GOLD-TICKET", "setBuyC", "BUY_C-GOLD-TICKET", "setBuyD", "BUY_D-GOLD-TICKET",
			"setBuyE", "BUY_E-GOLD-TICKET", "setBuyF", "BUY_F-GOLD-TICKET", "setWearItem", "_", "setGcmRegId", "_",
		};
		for (int i = 0; i < table.length; i += 2) REPLY.put(table[i] + ".php", table[i + 1]);
	}

	public final Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>();
	/** Codes handed out: code -> cid, uid, used (0/1), rewarded (0/1). */
	public final Map<String, String[]> codes = new LinkedHashMap<String, String[]>();
	/** Coupons: cid, pkgname, linkurl, banner, banner when expired, info, isexpired, gold, ticket. */
	public final List<String[]> coupons = new ArrayList<String[]>();
	/** Promotions: image, app link. */
	public final List<String[]> promos = new ArrayList<String[]>();
	public final HttpServer http;
	public final HttpsServer https;
	final ServerSocket tunnel;
	/** The key and trust for every host the code names, made once a run. */
	static SSLContext tls;

	public GameServer() throws Exception {
		coupons.add(new String[] {"1", "com.example.partner.one", "market://details?id=com.example.partner.one",
				img("coupon1"), img("coupon1e"), img("couponinfo1"), "0", "30", "1"});
		coupons.add(new String[] {"2", "com.example.partner.two", "http://partner.example/two",
				img("coupon2"), img("coupon2e"), img("couponinfo2"), "1", "50", "2"});
		promos.add(new String[] {img("promo1"), "market://details?id=com.example.partner.one"});
		promos.add(new String[] {img("promo2"), "http://partner.example/two"});
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls()));
		https.createContext("/", this::handle);
		https.start();
		tunnel = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(this::tunnel);
		t.setDaemon(true);
		t.start();
	}

	static synchronized SSLContext tls() throws Exception {
		if (tls == null) {
			File store = File.createTempFile("gameserver", ".p12");
			store.delete();
			store.deleteOnExit();
			new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA", "-dname", "CN=game servers' stand-in",
					"-ext", "SAN=dns:www.gamehost.example,dns:www.game-server.example,dns:sg.api.example,dns:sg.example",
					"-storepass", "stand-in", "-keystore", store.getPath()).start().waitFor();
			KeyStore keys = KeyStore.getInstance(store, "stand-in".toCharArray());
			KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			km.init(keys, "stand-in".toCharArray());
			TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tm.init(keys);
			tls = SSLContext.getInstance("TLS");
			tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
		}
		return tls;
	}

	/** A proxy's CONNECT: answers it, then passes the bytes both ways between the caller and the HTTPS server. */
	private void tunnel() {
		while (true) {
			try {
				Socket in = tunnel.accept();
				InputStream request = in.getInputStream();
				for (int c, ends = 0; ends < 4 && (c = request.read()) >= 0; ) ends = c == '\r' || c == '\n' ? ends + 1 : 0;
				in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("UTF-8"));
				Socket out = new Socket("127.0.0.1", https.getAddress().getPort());
				pipe(out.getInputStream(), in);
				pipe(request, out);
			} catch (IOException e) {
				return;
			}
		}
	}

	static void pipe(InputStream from, Socket to) {
		Thread t = new Thread(() -> {
			try (Socket s = to) {
				from.transferTo(s.getOutputStream());
			} catch (IOException e) {
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** Points the JVM's proxies, and so every host the code names, at this server, and trusts its key, as a device's settings would. */
	public GameServer useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		return this;
	}

	public void stop() {
		http.stop(0);
		https.stop(0);
		try {
			tunnel.close();
		} catch (IOException e) {
		}
	}

	static String img(String name) {
		return "http://sg.api.example/img/" + name + ".png";
	}

	/** A new user's first values. */
	Map<String, String> user(String id) {
		Map<String, String> u = users.get(id);
		if (u == null) {
			u = new HashMap<String, String>();
			for (String f : (ALL + "-" + REPLY.get("getTodayMission.php") + "-ROULETTE_COUNT-ROULETTE_TARGET-RECOMMEND_GOLD").split("-")) u.put(f, "0");
			String now = String.valueOf(System.currentTimeMillis());
			u.put("GOLD", "100");
			u.put("TICKET", "5");
			u.put("HINT", "3");
			u.put("TICKET_COOLTIME", now);
			u.put("MAGIC_COOLTIME", now);
			u.put("NOTICE", "Welcome to the police school");
			u.put("EVENT_TITLE", "This week's event");
			u.put("EVENT_TEXT", "Every finished mission pays double");
			u.put("DAILY_REWARD", "1");
			u.put("BANNER", "1");
			users.put(id, u);
		}
		return u;
	}

	private void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			String script = path.substring(path.lastIndexOf('/') + 1);
			Map<String, String> form = new HashMap<String, String>();
			for (String pair : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
			byte[] body;
			String type = "text/plain; charset=UTF-8";
			if (path.startsWith("/img/")) {
				body = png(script);
				type = "image/png";
			} else if (!(ex instanceof HttpsExchange)) {
				// the scripts take HTTPS only
				ex.sendResponseHeaders(403, -1);
				return;
			} else if (script.equals("storygame_api.php")) {
				body = promo(form).getBytes("UTF-8");
				type = "text/xml; charset=UTF-8";
			} else if ((REPLY.containsKey(script) || script.equals("recommendRedeemCode.php") || script.equals("getAlbaCount.php")
					|| script.equals("checkReservationCode.php")) && form.containsKey("USERID")) {
				String id = form.get("USERID");
				if (script.equals("setRegister.php") && nameTaken(id, form.get("NAME"))) {
					body = "0".getBytes("UTF-8");
					ex.sendResponseHeaders(200, body.length);
					ex.getResponseBody().write(body);
					return;
				}
				Map<String, String> u = user(id);
				u.putAll(form);
				if (script.equals("setSignOut.php")) users.remove(id);
				String answer = special(script, id, u, form);
				if (answer != null) {
					body = answer.getBytes("UTF-8");
					ex.sendResponseHeaders(200, body.length);
					ex.getResponseBody().write(body);
					return;
				}
				if (script.equals("setChangeGplusID.php")) users.put(form.get("NEWID"), users.remove(id));
				StringBuilder reply = new StringBuilder();
				for (String f : REPLY.get(script).split("-")) reply.append(reply.length() > 0 ? "-" : "").append(f.equals("_") ? "0" : u.get(f));
				body = reply.toString().getBytes("UTF-8");
			} else {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}

	/** The scripts whose answer the server works out itself; null for the others. */
	private String special(String script, String id, Map<String, String> u, Map<String, String> form) {
		long now = System.currentTimeMillis();
		if (script.equals("getRouletteTarget.php")) {
			u.put("ROULETTE_TARGET", String.valueOf(new java.util.Random().nextInt(12)));
		} else if (script.equals("getRecommendCode.php") && !u.containsKey("RECOMMEND_CODE")) {
			u.put("RECOMMEND_CODE", "R" + (1000 + users.size()) + Math.abs(id.hashCode() % 1000));
			u.put("RECOMMEND_GOLD", "0");
		} else if (script.equals("recommendRedeemCode.php")) {
			String code = form.get("CODE");
			Map<String, String> owner = null;
			for (Map<String, String> other : users.values()) if (code != null && code.equals(other.get("RECOMMEND_CODE"))) owner = other;
			if (owner == null) return "NULL";
			if (owner == u) return "SAME";
			if (u.containsKey("REDEEMED")) return "OVER";
			u.put("REDEEMED", code);
			u.put("GOLD", String.valueOf(Integer.parseInt(u.get("GOLD")) + RECOMMEND_GOLD));
			owner.put("RECOMMEND_GOLD", String.valueOf(Integer.parseInt(owner.get("RECOMMEND_GOLD")) + RECOMMEND_GOLD));
			return "0-" + u.get("GOLD") + "-0-" + RECOMMEND_GOLD;
		} else if (script.equals("getAlbaCount.php")) {
			long left = Long.parseLong(u.getOrDefault("ALBA_TIME", "0")) + ALBA_HOURS * 3600000L - now;
			if (left <= 0) return "ALBA_COUNT-" + u.getOrDefault("ALBA_COUNT", "0");
			return "ALBA_SERVERTIME-" + left / 60000 + "-0-" + left / 1000 % 60;
		} else if (script.equals("setGcmRegId.php")) {
			u.put("FLAG", "1");
		} else if (script.equals("setAlbaGold.php")) {
			u.put("ALBA_TIME", String.valueOf(now));
			u.put("ALBA_COUNT", String.valueOf(Integer.parseInt(u.getOrDefault("ALBA_COUNT", "0")) + 1));
		} else if (script.equals("checkReservationCode.php")) {
			// a code the promo server handed out, used once for its coupon's reward
			String[] c = codes.get(form.get("CODE"));
			if (c == null) return "0-0";
			if (c[2].equals("1")) return "0-2";
			c[2] = c[3] = "1";
			for (String[] coupon : coupons) {
				if (coupon[0].equals(c[0])) {
					u.put("GOLD", String.valueOf(Integer.parseInt(u.get("GOLD")) + Integer.parseInt(coupon[7])));
					u.put("TICKET", String.valueOf(Integer.parseInt(u.get("TICKET")) + Integer.parseInt(coupon[8])));
				}
			}
			return "0-" + u.get("GOLD") + "-0-" + u.get("TICKET");
		}
		return null;
	}

	/** Names are unique among users. */
	private boolean nameTaken(String id, String name) {
		for (Map.Entry<String, Map<String, String>> e : users.entrySet()) {
			if (!e.getKey().equals(id) && String.valueOf(name).equals(e.getValue().get("NAME"))) return true;
		}
		return false;
	}

	private synchronized String promo(Map<String, String> form) {
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><data>");
		String func = String.valueOf(form.get("func"));
		if (func.equals("getCouponListT2")) {
			for (String[] c : coupons) {
				x.append("<item><cid>").append(c[0]).append("</cid><pkgname>").append(c[1]).append("</pkgname><linkurl>")
						.append(c[2]).append("</linkurl><bannerurl>").append(c[3]).append("</bannerurl><bannereurl>").append(c[4])
						.append("</bannereurl><infourl>").append(c[5]).append("</infourl><isexpired>").append(c[6]).append("</isexpired></item>");
			}
		} else if (func.equals("getCouponCodeT2")) {
			String code = "CP" + form.get("cid") + "-" + (1000 + codes.size());
			codes.put(code, new String[] {form.get("cid"), form.get("uid"), "0", "0"});
			x.append("<CODE>").append(code).append("</CODE>");
		} else if (func.equals("useCouponT2")) {
			// the partner app's side: a user redeems a handed-out code there
			String[] c = codes.get(form.get("code"));
			if (c != null) c[2] = "1";
			x.append("<result>").append(c != null ? 1 : 0).append("</result>");
		} else if (func.equals("checkCouponT2")) {
			int count = 0, gold = 0, ticket = 0;
			for (String[] c : codes.values()) {
				if (c[1].equals(form.get("uid")) && c[2].equals("1") && c[3].equals("0")) {
					c[3] = "1";
					count++;
					for (String[] coupon : coupons) {
						if (coupon[0].equals(c[0])) {
							gold += Integer.parseInt(coupon[7]);
							ticket += Integer.parseInt(coupon[8]);
						}
					}
				}
			}
			x.append("<result>").append(count).append("</result><gold>").append(gold).append("</gold><ticket>").append(ticket).append("</ticket>");
		} else if (func.equals("getCPMInfo") || func.equals("getExitInfo")) {
			for (String[] p : promos) x.append("<IMGURL>").append(p[0]).append("</IMGURL><APPLINK>").append(p[1]).append("</APPLINK>");
		} else {
			return "ERROR";
		}
		return x.append("</data>").toString();
	}

	static byte[] png(String name) throws Exception {
		BufferedImage img = new BufferedImage(198, 65, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
		g.fillRect(0, 0, 198, 65);
		g.setColor(Color.BLACK);
		g.drawString(name.replace(".png", ""), 10, 38);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	public static void main(String[] args) throws Exception {
		GameServer server = new GameServer();
		System.out.println("game server stand-in on 127.0.0.1: HTTP proxy port " + server.http.getAddress().getPort() + ", HTTPS CONNECT port " + server.tunnel.getLocalPort());
	}
}
