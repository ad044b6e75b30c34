/*
 * Stand-in for the fund chart server http://caifu.baidu.com/trade/fund/zst (fund 000198, 余额宝) that
 * YuebaoActivity asks for its 7-day chart; that server cannot be had here. A small local HTTP server that
 * answers GET /trade/fund/zst?...&before=N with the last N days of a data file, in the reply format
 * YuebaoActivity parses: {"status":0,"data":{"date":[..],"dwjz":[..],"ljjz":[..]}}.
 * Data file: one day a line, "yyyy-MM-dd,dwjz,ljjz" (oldest first); blank lines and lines starting with # are skipped.
 * Run: java com.baidu.caifu.FundServer PORT DATAFILE, then point the app at it with
 * -Dyuebao.fund.url=http://127.0.0.1:PORT/trade/fund/zst?fund_code=000198&before=7&fund_type=0
 */
package com.baidu.caifu;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class FundServer {

	private final File mDataFile;
	private final HttpServer mServer;

	/** port 0 picks a free port (see getPort). */
	public FundServer(File dataFile, int port) throws IOException {
		mDataFile = dataFile;
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/trade/fund/zst", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body;
				int code = 200;
				try {
					body = reply(before(exchange.getRequestURI().getRawQuery())).getBytes("UTF-8");
				} catch (Exception e) {
					code = 500;
					body = ("{\"status\":1,\"msg\":\"" + e.getMessage() + "\"}").getBytes("UTF-8");
				}
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(code, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
	}

	public void start() {
		mServer.start();
	}

	public void stop() {
		mServer.stop(0);
	}

	public int getPort() {
		return mServer.getAddress().getPort();
	}

	/** "before" of the query: how many days are asked for (7 when absent). */
	private static int before(String query) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("before=")) {
					return Integer.parseInt(pair.substring(7));
				}
			}
		}
		return 7;
	}

	/** The last n days of the data file as the server's JSON reply. */
	private String reply(int n) throws IOException {
		List<String[]> days = new ArrayList<String[]>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(mDataFile), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split(",");
				Double.parseDouble(f[1].trim());
				Double.parseDouble(f[2].trim());
				days.add(new String[] { f[0].trim(), f[1].trim(), f[2].trim() });
			}
		} finally {
			reader.close();
		}
		List<String[]> last = days.subList(Math.max(0, days.size() - n), days.size());
		StringBuilder date = new StringBuilder();
		StringBuilder dwjz = new StringBuilder();
		StringBuilder ljjz = new StringBuilder();
		for (String[] d : last) {
			String sep = date.length() == 0 ? "" : ",";
			date.append(sep).append('"').append(d[0]).append('"');
			dwjz.append(sep).append(d[1]);
			ljjz.append(sep).append(d[2]);
		}
		return "{\"status\":0,\"data\":{\"date\":[" + date + "],\"dwjz\":[" + dwjz + "],\"ljjz\":[" + ljjz + "]}}";
	}

	public static void main(String[] args) throws IOException {
		FundServer server = new FundServer(new File(args[1]), Integer.parseInt(args[0]));
		server.start();
		System.out.println("fund server on http://127.0.0.1:" + server.getPort() + "/trade/fund/zst");
	}
}
