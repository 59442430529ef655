package com.bellavex.eosmanager.host;

import android.content.pm.Signature;
import android.util.Base64;

import com.bellavex.eosmanager.misc.extdatabase.AesCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the EOS Manager server behind ServerRequestManager: a small HTTP server on
 * 127.0.0.1 that speaks the same protocol. A POST to "/" carries a plain "tag" and AES-encoded
 * fields "0".."12" (AesCipher, the class the app uses); the reply is a JSON array of AES-encoded
 * strings whose element 0 is the status ("0" = success). Every reply is computed from the request
 * and from the data file (server/data.json: accounts, accepted signatures and version code, files
 * to download, served from server/files under their hashed names at "/files/NAME"). The data file
 * accepts no signature and its accounts are unpaid; only a test's own call accepts a signature
 * (acceptSignature) or gives an account a paid level (addPaidAccount).
 * - SIGCHECK (0): an unknown signature is answered "1" with a message; an older version code "0",
 *   "0" (update available); else "0", "1", "" (nothing to show).
 * - LOGIN (1): the e-mail and password are checked against the accounts; a match is answered with
 *   the account's fields, the list of files and the account's static keys.
 * - EOSDATA (3): device, data-log and licence-usage uploads are kept (uploads()) and acknowledged
 *   by their row ids.
 * - PACKAGELICENSE (7): every licence request is refused.
 * - FORGOTPASS (6): answered "0" for a known e-mail.
 */
public class ServerStandIn {
    private static final String[] TARGETS = {"DEVICE", "DATALOG", "LICENSE_USAGE"};

    private final HttpServer server;
    private final File dataDir;
    private final JSONObject data;
    private final Map<String, List<Map<String, String>>> uploads = new HashMap<>();
    private boolean stopped;

    private ServerStandIn(File dataDir) throws IOException, JSONException {
        this.dataDir = dataDir;
        data = new JSONObject(new String(Files.readAllBytes(new File(dataDir, "data.json").toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1 with the data in dataDir (data.json, files/). */
    public static ServerStandIn start(File dataDir) throws IOException, JSONException {
        return new ServerStandIn(dataDir);
    }

    /** Starts a server with the shipped data, stubs/host/server. */
    public static ServerStandIn start() throws IOException, JSONException {
        return start(new File(System.getProperty("eosmanager.server.data", "stubs/host/server")));
    }

    /** The address to give ServerUrls (system property "eosmanager.server.url"). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (!stopped) server.stop(0);
        stopped = true;
    }

    /** The rows received so far for "DEVICE", "DATALOG" or "LICENSE_USAGE", field "0".. per row. */
    public synchronized List<Map<String, String>> uploads(String target) {
        List<Map<String, String>> rows = uploads.get(target);
        return rows == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(rows);
    }

    /** Accepts the signing certificate (hex) at the signature check: its hash as the app sends it. */
    public synchronized void acceptSignature(String certificate) throws GeneralSecurityException, JSONException {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(new Signature(certificate).toByteArray());
        data.getJSONArray("signatures").put(Base64.encodeToString(md.digest(), Base64.NO_WRAP));
    }

    /** Gives the data file's account with this e-mail a paid level (UserLevel ordinal) valid until the date. */
    public synchronized void addPaidAccount(String email, int level, String validUntil) throws JSONException {
        findAccount(email).put("level", level).put("validUntil", validUntil);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !"/".equals(path)) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
            JSONArray reply;
            try {
                reply = answer(params);
            } catch (GeneralSecurityException | JSONException | NumberFormatException e) {
                reply = error("Malformed request");
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONArray answer(Map<String, String> params) throws GeneralSecurityException, JSONException {
        String tag = params.get("tag");
        if ("0".equals(tag)) return signatureCheck(params);
        if ("1".equals(tag)) return login(params);
        if ("3".equals(tag)) return upload(params);
        if ("6".equals(tag)) return forgotPassword(params);
        if ("7".equals(tag)) return error("Licence requests are not accepted by this server.");
        return error("Unsupported request");
    }

    private JSONArray signatureCheck(Map<String, String> params) throws GeneralSecurityException, JSONException {
        int versionCode = Integer.parseInt(field(params, "0"));
        String signature = field(params, "1");
        JSONArray signatures = data.getJSONArray("signatures");
        boolean known = false;
        for (int i = 0; i < signatures.length(); i++)
            known |= signatures.getString(i).equals(signature);
        if (!known)
            return reply("1", "This copy of EOS Manager is not signed by its publisher.");
        if (versionCode < data.getInt("versionCode"))
            return reply("0", "0");
        return reply("0", "1", "");
    }

    private JSONArray login(Map<String, String> params) throws GeneralSecurityException, JSONException {
        JSONObject account = findAccount(field(params, "0"));
        if (account == null || !account.getString("password").equals(field(params, "1")))
            return error("Wrong e-mail address or password.");

        // user fields: name, e-mail, company, level, EOS id, auth key, valid until, server time,
        // trial hours, DFU flag, assigned company
        JSONArray user = new JSONArray();
        user.put(enc(account.getString("name")));
        user.put(enc(account.getString("email")));
        user.put(enc(account.getString("company")));
        user.put(enc(Integer.toString(account.getInt("level"))));
        user.put(enc(Long.toString(account.getLong("eosId"))));
        user.put(enc(Long.toString(account.getLong("authKey"))));
        user.put(enc(account.getString("validUntil")));
        user.put(enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        user.put(enc(Integer.toString(account.getInt("trialHours"))));
        user.put(enc(Integer.toString(account.getInt("dfuAllowed"))));
        user.put(enc(account.getString("assignedCompany")));

        // files: count, then per file hashed name, md5, minimum level, type, original name
        JSONArray files = data.getJSONArray("files");
        JSONArray packs = new JSONArray();
        packs.put(enc(Integer.toString(files.length())));
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            JSONObject pack = new JSONObject();
            pack.put("1", enc(file.getString("hashedName")));
            pack.put("2", enc(file.getString("md5")));
            pack.put("3", enc(Integer.toString(file.getInt("minLevel"))));
            pack.put("4", enc(file.getString("type")));
            pack.put("5", enc(file.getString("originalName")));
            packs.put(pack);
        }

        // static keys 0-3, then the manufacturer id
        JSONArray keys = new JSONArray();
        JSONArray staticKeys = account.getJSONArray("staticKeys");
        for (int i = 0; i < 4; i++)
            keys.put(enc(Integer.toString(staticKeys.getInt(i))));
        keys.put(enc(Integer.toString(account.getInt("manufacturerId"))));

        return new JSONArray().put(enc("0")).put(user).put(packs).put(keys);
    }

    private JSONArray upload(Map<String, String> params) throws GeneralSecurityException, JSONException {
        int target = Integer.parseInt(field(params, "0"));
        if (target < 0 || target >= TARGETS.length)
            return error("Unknown upload target");
        // every other field is a JSON object mapping the row index to an encoded value
        List<JSONObject> columns = new ArrayList<>();
        for (int k = 1; params.containsKey(Integer.toString(k)); k++)
            columns.add(new JSONObject(params.get(Integer.toString(k))));
        if (columns.isEmpty())
            return error("Empty upload");
        int rows = columns.get(0).length();
        for (JSONObject column : columns)
            if (column.length() != rows && target != 0)
                return error("Columns of different length");

        List<Map<String, String>> received = new ArrayList<>();
        JSONArray acknowledged = new JSONArray();
        for (int r = 0; r < rows; r++) {
            Map<String, String> row = new HashMap<>();
            for (int k = 0; k < columns.size(); k++) {
                String value = columns.get(k).optString(Integer.toString(r), null);
                if (value != null) row.put(Integer.toString(k), AesCipher.decrypt(value));
            }
            received.add(row);
            acknowledged.put(new JSONObject().put("1", enc(row.get("0"))));
        }
        synchronized (this) {
            List<Map<String, String>> stored = uploads.get(TARGETS[target]);
            if (stored == null) uploads.put(TARGETS[target], stored = new ArrayList<>());
            stored.addAll(received);
        }
        return new JSONArray().put(enc("0")).put(acknowledged).put(new JSONArray());
    }

    private JSONArray forgotPassword(Map<String, String> params) throws GeneralSecurityException, JSONException {
        if (findAccount(field(params, "0")) == null)
            return error("Unknown e-mail address.");
        return reply("0");
    }

    private JSONObject findAccount(String email) throws JSONException {
        JSONArray accounts = data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++)
            if (accounts.getJSONObject(i).getString("email").equalsIgnoreCase(email))
                return accounts.getJSONObject(i);
        return null;
    }

    private void serveFile(HttpExchange exchange, String hashedName) throws IOException, JSONException {
        JSONArray files = data.getJSONArray("files");
        for (int i = 0; i < files.length(); i++) {
            if (files.getJSONObject(i).getString("hashedName").equals(hashedName)) {
                byte[] content = Files.readAllBytes(new File(new File(dataDir, "files"), hashedName).toPath());
                send(exchange, 200, "application/octet-stream", content);
                return;
            }
        }
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String field(Map<String, String> params, String key) throws GeneralSecurityException {
        String value = params.get(key);
        if (value == null) throw new GeneralSecurityException("Missing field " + key);
        return AesCipher.decrypt(value);
    }

    private static String enc(String value) throws GeneralSecurityException {
        return AesCipher.encrypt(value);
    }

    private static JSONArray reply(String... values) throws GeneralSecurityException {
        JSONArray reply = new JSONArray();
        for (String value : values) reply.put(enc(value));
        return reply;
    }

    /** Status "1" with the message in element 1; element 2 repeats it for replies that read it there. */
    private static JSONArray error(String message) {
        try {
            return reply("1", message, message);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; )
            buffer.write(chunk, 0, n);
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
