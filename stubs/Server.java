/*
 * Stand-in for the two servers the app posts to, which can't be had here. Start it from the
 * project's root after a build (the build makes its certificate in target/stub-tls):
 *   java stubs/Server.java
 * - Booth server (Other.hitsearchdeatil): http on port 90. A post to
 *   /MLA/wifimvsdata/boothimport.php gets the booths of its constino from stubs/booths.tsv as a
 *   JSON array, [] for an unknown constino.
 * - Transfer server (Datatransfer): https on port 443 as transfer.example. Posts to
 *   /mvsdata/vstatustransfer.php and /mvsdata/mobiletransfer.php for a booth of their constino in
 *   stubs/booths.tsv are kept per booth and status ("Mobile Number" for the mobiles), others are
 *   refused with 404; what was kept is read back with
 *   GET http://127.0.0.1:90/received?booth=B&status=S
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
	static final Map<String, StringBuilder> received = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress(90), 0);
		http.createContext("/MLA/wifimvsdata/boothimport.php",
				ex -> answer(ex, booths(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("constino"))));
		http.createContext("/received", ex -> {
			Map<String, String> q = form(ex.getRequestURI().getRawQuery());
			answer(ex, "" + received.getOrDefault(q.get("booth") + "/" + q.get("status"), new StringBuilder()));
		});
		http.start();

		char[] password = "changeit".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("target/stub-tls/server.p12")) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		https.createContext("/mvsdata/vstatustransfer.php", ex -> keep(ex, null));
		https.createContext("/mvsdata/mobiletransfer.php", ex -> keep(ex, "Mobile Number"));
		https.start();
		System.out.println("Stand-in servers on ports 90 and 443");
	}

	static void keep(HttpExchange ex, String status) throws IOException {
		Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		if (!booths(f.get("constino")).contains("\"boothno\":" + json("" + f.get("booth")))) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		String key = f.get("booth") + "/" + (status == null ? f.get("status") : status);
		received.computeIfAbsent(key, k -> new StringBuilder()).append(f.get("voterid"));
		answer(ex, "1");
	}

	static String booths(String constino) throws IOException {
		List<String> lines = Files.readAllLines(Path.of("stubs/booths.tsv"));
		lines.removeIf(line -> line.startsWith("#"));
		String[] head = lines.get(0).split("\t");
		StringBuilder out = new StringBuilder("[");
		for (String line : lines.subList(1, lines.size())) {
			String[] v = line.split("\t");
			if (!v[0].equals(constino)) {
				continue;
			}
			out.append(out.length() > 1 ? ",{" : "{");
			for (int i = 1; i < head.length; i++) {
				out.append(i > 1 ? "," : "").append(json(head[i])).append(':').append(json(v[i]));
			}
			out.append('}');
		}
		return out.append(']').toString();
	}

	static String json(String s) {
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	static Map<String, String> form(String body) {
		Map<String, String> f = new HashMap<>();
		for (String pair : (body == null ? "" : body).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				f.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		return f;
	}

	static void answer(HttpExchange ex, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
