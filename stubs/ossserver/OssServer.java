// Stand-in for the Aliyun OSS file storage server the app talks to through the OSS Android SDK (not available here).
// Serves the bucket folders under dataDir: list by prefix, get, head and put an object; signatures are not checked.
// Addressing: /<bucket>/<key> (plain URLs, Host an IP or a name without dots), or //<key> with Host <bucket>.<domain>
// (what the SDK sends to an IP endpoint, given ClientConfiguration.setIpWithHeader). JDK only, not part of the app build.
// Start: java stubs/ossserver/OssServer.java [dataDir] [port]   (defaults stubs/ossserver/data and 9500, on 127.0.0.1)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class OssServer {
    static File root;

    public static void main(String[] args) throws Exception {
        root = new File(args.length > 0 ? args[0] : "stubs/ossserver/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 9500;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", OssServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("OssServer on http://127.0.0.1:" + port + " serving " + root.getAbsolutePath());
    }

    static void handle(HttpExchange ex) {
        try {
            URI uri = ex.getRequestURI(); // the SDK sends "//<key>" to an IP endpoint: parsed as authority + path
            String raw = (uri.getRawAuthority() == null ? "" : "/" + uri.getRawAuthority()) + uri.getRawPath();
            String path = URI.create(raw).getPath().replaceFirst("^/", ""); // %-decoded as UTF-8
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            boolean virtualHost = host.contains(".") && !host.matches("[0-9.]+");
            int slash = virtualHost ? -1 : path.indexOf('/');
            String bucket = virtualHost ? host.substring(0, host.indexOf('.')) : slash < 0 ? path : path.substring(0, slash);
            String key = virtualHost ? path : slash < 0 ? "" : path.substring(slash + 1);
            File bucketDir = new File(root, bucket);
            File file = new File(bucketDir, key);
            String method = ex.getRequestMethod();
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            if (!bucketDir.isDirectory()) {
                error(ex, 404, "NoSuchBucket", "The specified bucket does not exist.", bucket);
            } else if (key.isEmpty() && method.equals("GET")) {
                list(ex, bucket, bucketDir);
            } else if (method.equals("PUT")) {
                // Only the body is kept. Content-Type, x-oss-meta-* headers and query parameters
                // are ignored, so a multipart part upload (?partNumber=&uploadId=) overwrites the
                // whole object and GET takes the type from the extension. Real OSS stores parts,
                // metadata and the uploaded type.
                byte[] data = ex.getRequestBody().readAllBytes();
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), data);
                ex.getResponseHeaders().set("ETag", etag(data));
                send(ex, 200, null, new byte[0]);
            } else if (!file.isFile() || !(method.equals("GET") || method.equals("HEAD"))) {
                error(ex, file.isFile() ? 405 : 404, file.isFile() ? "MethodNotAllowed" : "NoSuchKey",
                        file.isFile() ? "The specified method is not allowed." : "The specified key does not exist.", key);
            } else {
                // A Range header is ignored and the whole object comes back with 200, where real
                // OSS answers a valid range with 206 and just those bytes.
                byte[] data = Files.readAllBytes(file.toPath());
                ex.getResponseHeaders().set("ETag", etag(data));
                ex.getResponseHeaders().set("Last-Modified", date("EEE, dd MMM yyyy HH:mm:ss 'GMT'", file.lastModified()));
                send(ex, 200, contentType(key), method.equals("HEAD") ? null : data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try { error(ex, 500, "InternalError", String.valueOf(e), ""); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    // GET /<bucket>/?prefix=&marker=&max-keys=&delimiter= -> ListBucketResult, keys in order
    static void list(HttpExchange ex, String bucket, File bucketDir) throws Exception {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String prefix = q.getOrDefault("prefix", ""), marker = q.getOrDefault("marker", ""), delimiter = q.get("delimiter");
        int maxKeys = Integer.parseInt(q.getOrDefault("max-keys", "1000"));
        List<String> keys;
        try (java.util.stream.Stream<Path> walk = Files.walk(bucketDir.toPath())) {
            keys = walk.filter(Files::isRegularFile)
                    .map(p -> bucketDir.toPath().relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(k -> k.startsWith(prefix) && k.compareTo(marker) > 0).sorted().collect(Collectors.toList());
        }
        StringBuilder contents = new StringBuilder(), prefixes = new StringBuilder();
        Set<String> common = new TreeSet<>();
        int count = 0;
        boolean truncated = false;
        String last = "";
        for (String k : keys) {
            int d = delimiter == null || delimiter.isEmpty() ? -1 : k.indexOf(delimiter, prefix.length());
            String p = d < 0 ? null : k.substring(0, d + delimiter.length());
            if (p != null && common.contains(p)) continue;
            if (count == maxKeys) { truncated = true; break; }
            count++;
            last = k;
            if (p != null) {
                common.add(p);
                prefixes.append("<CommonPrefixes><Prefix>").append(xml(p)).append("</Prefix></CommonPrefixes>");
                continue;
            }
            File f = new File(bucketDir, k);
            contents.append("<Contents><Key>").append(xml(k)).append("</Key><LastModified>")
                    .append(date("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", f.lastModified())).append("</LastModified><ETag>")
                    .append(xml(etag(Files.readAllBytes(f.toPath())))).append("</ETag><Type>Normal</Type><Size>")
                    .append(f.length()).append("</Size><StorageClass>Standard</StorageClass></Contents>");
        }
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult><Name>" + xml(bucket)
                + "</Name><Prefix>" + xml(prefix) + "</Prefix><Marker>" + xml(marker) + "</Marker><MaxKeys>" + maxKeys
                + "</MaxKeys>" + (delimiter == null ? "" : "<Delimiter>" + xml(delimiter) + "</Delimiter>")
                + "<IsTruncated>" + truncated + "</IsTruncated>"
                + (truncated ? "<NextMarker>" + xml(last) + "</NextMarker>" : "") + contents + prefixes + "</ListBucketResult>";
        send(ex, 200, "application/xml", body.getBytes(StandardCharsets.UTF_8));
    }

    static void error(HttpExchange ex, int status, String code, String message, String key) throws Exception {
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + xml(message)
                + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id")
                + "</RequestId><HostId>127.0.0.1</HostId><Key>" + xml(key) + "</Key></Error>";
        send(ex, status, "application/xml", ex.getRequestMethod().equals("HEAD") ? null : body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static String etag(byte[] data) throws Exception {
        return "\"" + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data))) + "\"";
    }

    static String date(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String contentType(String key) {
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "json": return "application/json";
            default: return "application/octet-stream";
        }
    }
}
