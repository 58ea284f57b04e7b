// Stand-in for the Instagram web site and API that the app's post download path calls (the post
// page, the embed page, the public page, the GraphQL post query, the media info API and the media
// files on the CDN). It is not part of the app: the tests and the start runner run it on
// 127.0.0.1, and the app's HTTP client reaches it through the videosaver.server setting (see
// api.AppNetwork). It holds its own users and posts (a photo, a video, a carousel of photos and a
// video, a reel and an IGTV video) and small media files it makes itself, and builds every answer
// from that data in the shapes the app's parsers read; a shortcode or media id it doesn't hold
// gets a 404. It also stands in for the app's own hosts: the bulletin and the tutorial images.
// It also answers the search: the top search, the search suggestions (the suggest service of
// www.google.com) and hashtag grids, from its users and its own hashtags.
// Its profile group answers the profile screens: the profile page, the profile's GraphQL queries,
// the stories and highlight pages and the reels media API, from its users' posts, tagged posts,
// stories and highlights; a user it doesn't hold gets a 404.
// It also answers a logged-in user's timeline and saved posts, each user's own.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class InstagramServer {
    static final String CDN = "https://scontent.cdninstagram.com/v/t51/";
    static final int SIZE = 16;

    static final class User {
        final String id, username, fullName;

        User(String id, String username, String fullName) {
            this.id = id;
            this.username = username;
            this.fullName = fullName;
        }
    }

    /** One media file of a post: a photo, or a video with its cover photo. */
    static final class Media {
        final String id;
        final boolean video;

        Media(String id, boolean video) {
            this.id = id;
            this.video = video;
        }
    }

    static final class Post {
        final String code, kind, pk, caption;
        final User owner;
        final long takenAt, likes;
        final List<Media> media;

        Post(String code, String kind, String pk, User owner, String caption, long takenAt, long likes, Media... media) {
            this.code = code;
            this.kind = kind;
            this.pk = pk;
            this.owner = owner;
            this.caption = caption;
            this.takenAt = takenAt;
            this.likes = likes;
            this.media = Arrays.asList(media);
        }

        boolean carousel() {
            return media.size() > 1;
        }

        boolean video() {
            return !carousel() && media.get(0).video;
        }
    }

    public static final Map<String, User> users = new LinkedHashMap<>();
    public static final Map<String, Post> posts = new LinkedHashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();

    static {
        User sunny = user("1001", "sunny.bay", "Sunny Bay");
        User river = user("1002", "river.lines", "River Lines");
        post(new Post("CxPhoto0001", "photo", "3100000000000000001", sunny, "Morning light over the bay", 1700000000L, 120,
                new Media("3100000000000000001", false)));
        post(new Post("CxVideo0001", "video", "3100000000000000002", sunny, "Waves at dusk", 1700100000L, 87,
                new Media("3100000000000000002", true)));
        post(new Post("CxCarou0001", "carousel", "3100000000000000003", river, "A walk by the river #river #autumn", 1700200000L, 45,
                new Media("3100000000000000031", false), new Media("3100000000000000032", true), new Media("3100000000000000033", false)));
        post(new Post("CxReel00001", "reel", "3100000000000000004", river, "Skipping stones", 1700300000L, 310,
                new Media("3100000000000000004", true)));
        post(new Post("CxIgtv00001", "igtv", "3100000000000000005", sunny, "A day at the harbour", 1700400000L, 64,
                new Media("3100000000000000005", true)));
    }

    // Tokens of the public (logged-out) session that the pages hand out.
    static final String csrfToken = "csrf" + Long.toHexString(System.nanoTime());
    static final String lsdToken = "lsd" + Long.toHexString(System.nanoTime() >>> 3);

    static HttpServer server;

    /** The sessions that the login form handed out: a sessionid cookie's value to its user. */
    public static final Map<String, User> sessions = new ConcurrentHashMap<>();

    /** The user whose session cookie the request carries, or null for a logged-out request. */
    static User viewer(HttpExchange exchange) {
        Matcher cookie = Pattern.compile("sessionid=([^;]+)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
        return cookie.find() ? sessions.get(cookie.group(1)) : null;
    }

    /** Paths (regular expressions) that the server answers with a 500, as a site that is down in part. */
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();

    /** Paths (regular expressions) that the server refuses with a 403, as a CDN refuses a client. */
    public static final Set<String> refused = ConcurrentHashMap.newKeySet();

    /** Paths (regular expressions) whose answers wait while they are listed, as a slow network holds a transfer. */
    public static final Set<String> held = ConcurrentHashMap.newKeySet();

    static void hold(String path) {
        while (held.stream().anyMatch(path::matches)) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static User user(String id, String username, String fullName) {
        User user = new User(id, username, fullName);
        users.put(username, user);
        files.put(id + ".jpg", jpeg(id));
        return user;
    }

    static void post(Post post) {
        posts.put(post.code, post);
        for (Media media : post.media) {
            files.put(media.id + ".jpg", jpeg(media.id));
            if (media.video) {
                files.put(media.id + ".mp4", mp4(media.id));
            }
        }
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", InstagramServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Instagram stand-in on http://127.0.0.1:" + port + " (run the app with -Dvideosaver.server=http://127.0.0.1:" + port + ")");
    }

    static final Pattern POST_PAGE = Pattern.compile("^/(?:[^/]+/)?(?:p|reel|reels|tv)/([^/]+)/?(embed(?:/captioned)?/?)?$");
    static final Pattern MEDIA_INFO = Pattern.compile("^/api/v1/media/(\\d+)/info/?$");

    static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
        boolean session = cookie.contains("sessionid");
        int status;
        try {
            Matcher page = POST_PAGE.matcher(path);
            Matcher info = MEDIA_INFO.matcher(path);
            hold(path);
            if (failing.stream().anyMatch(path::matches)) {
                status = send(exchange, 500, "text/plain", "Internal server error");
            } else if (refused.stream().anyMatch(path::matches)) {
                status = send(exchange, 403, "text/plain", "Forbidden");
            } else if ((status = profiles(exchange, method, path)) != 0) {
                // Answered by the profile group below.
            } else if (method.equals("GET") && page.matches()) {
                Post post = posts.get(page.group(1));
                status = post == null ? send(exchange, 404, "text/html", "<html><body>Sorry, this page isn't available.</body></html>")
                        : page.group(2) != null ? send(exchange, 200, "text/html", embedPage(post))
                        : send(exchange, 200, "text/html", postPage(post, session));
            } else if (method.equals("POST") && path.matches("^/(api/v1/web/)?accounts/login/ajax/?$")) {
                status = login(exchange);
            } else if (method.equals("GET") && (path.matches("^/accounts/login/?$") || path.equals("/") && viewer(exchange) != null)) {
                status = send(exchange, 200, "text/html", webPage(viewer(exchange)));
            } else if (method.equals("GET") && (path.equals("/") || path.matches("^/embed(/captioned)?/?$"))) {
                status = send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><title>Instagram</title>" + tokens() + "</head><body></body></html>");
            } else if (feedAsked(exchange, method, path)) {
                status = feed(exchange, path);
            } else if (method.equals("POST") && path.matches("^/graphql/query/?$")) {
                status = graphql(exchange);
            } else if (method.equals("GET") && info.matches()) {
                Post post = null;
                for (Post each : posts.values()) {
                    if (each.pk.equals(info.group(1))) {
                        post = each;
                    }
                }
                status = !session ? send(exchange, 401, "application/json", "{\"message\":\"login_required\",\"status\":\"fail\"}")
                        : post == null ? send(exchange, 404, "application/json", "{\"message\":\"Media not found or unavailable\",\"status\":\"fail\"}")
                        : send(exchange, 200, "application/json", "{\"items\":[" + item(post) + "],\"num_results\":1,\"status\":\"ok\"}");
            } else if (method.equals("GET") && (BULLETIN.matcher(path).matches() || TUTORIAL_IMAGE.matcher(path).matches())) {
                status = appFile(exchange, path);
            } else if (method.equals("GET") && path.startsWith("/v/t51/") && files.containsKey(path.substring(7))) {
                status = file(exchange, path.substring(7));
            } else if (searchAsked(exchange, method, path)) {
                status = search(exchange, path);
            } else {
                status = send(exchange, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            status = send(exchange, 500, "text/plain", String.valueOf(e));
        }
        String host = exchange.getRequestHeaders().getFirst("X-Original-Host");
        System.out.println("[instagram stand-in] " + method + " " + (host != null ? host : exchange.getRequestHeaders().getFirst("Host")) + exchange.getRequestURI() + (session ? " (logged in)" : "") + " -> " + status);
    }

    // The app's own servers: its bulletin (api.example) and its tutorial images (media.example).

    static final Pattern BULLETIN = Pattern.compile("^/bulletin/[^/]+/bulletin/bulletin\\.json$");
    static final Pattern TUTORIAL_IMAGE = Pattern.compile("^/app/[^/]*/tutorial/image/([^/]+)\\.jpg$");

    /**
     * The bulletin (whatever the language in its path) or a tutorial image, a plain one-colour
     * placeholder. The bulletin that the server holds is set for a run by the system property
     * videosaver.bulletin: none (the default, nothing to show), notice, update or force (an update
     * that must be taken); an update names 1.1 as the latest version.
     */
    static int appFile(HttpExchange exchange, String path) throws IOException {
        Matcher image = TUTORIAL_IMAGE.matcher(path);
        if (image.matches()) {
            return send(exchange, 200, "image/jpeg", jpeg(image.group(1)));
        }
        String kind = System.getProperty("videosaver.bulletin", "none");
        boolean update = kind.equals("update") || kind.equals("force");
        String title = update ? "Version 1.1 is out" : "Notice";
        String content = update ? "Version 1.1 saves posts faster." + (kind.equals("force") ? " Please update to go on." : "")
                : "Thanks for using Video Saver.";
        String app = "videodownloader.instagram.videosaver";
        return send(exchange, 200, "application/json", "{\"isShow\":" + List.of("notice", "update", "force").contains(kind)
                + ",\"isUpdate\":" + update + ",\"isForce\":" + kind.equals("force") + ",\"title\":" + q(title)
                + ",\"content\":" + q(content) + ",\"latestVersions\":\"1.1\",\"packageName\":" + q(app)
                + ",\"website\":" + q("https://play.google.com/store/apps/details?id=" + app) + "}");
    }

    // The web login: the login page, its form's answer (the session cookies) and the home page
    // of a logged-in user, whose scripts hold the viewer.

    /** The password of each user who can log in, by username. */
    public static final Map<String, String> passwords = new LinkedHashMap<>();

    static {
        passwords.put("sunny.bay", "sunny-pass");
        passwords.put("river.lines", "river-pass");
    }

    /**
     * The login form: fields username and enc_password ("#PWD_INSTAGRAM_BROWSER:0:TIME:PASSWORD",
     * version 0 being the plain password). A right password answers the user's new session
     * cookies; a wrong one, or an unknown user, a 400 with the page's message.
     */
    static int login(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], "UTF-8"), field.length > 1 ? URLDecoder.decode(field[1], "UTF-8") : "");
        }
        String username = String.valueOf(form.get("username"));
        String[] password = String.valueOf(form.get("enc_password")).split(":", 4);
        User user = users.get(username);
        if (user == null || !passwords.containsKey(username)) {
            return send(exchange, 400, "application/json", "{\"message\":\"The username you entered doesn't belong to an account.\",\"status\":\"fail\",\"error_type\":\"invalid_user\"}");
        }
        if (password.length < 4 || !password[3].equals(passwords.get(username))) {
            return send(exchange, 400, "application/json", "{\"message\":\"Sorry, your password was incorrect.\",\"status\":\"fail\",\"error_type\":\"bad_password\"}");
        }
        String session = user.id + "%3A" + Long.toHexString(new java.security.SecureRandom().nextLong() & Long.MAX_VALUE);
        sessions.put(session, user);
        for (String cookie : new String[]{"csrftoken=" + csrfToken, "ds_user_id=" + user.id, "sessionid=" + session + "; HttpOnly"}) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie + "; Domain=.instagram.com; Path=/; Secure");
        }
        return send(exchange, 200, "application/json", "{\"user\":true,\"userId\":" + q(user.id) + ",\"authenticated\":true,\"status\":\"ok\"}");
    }

    /** Logged out, the login page with its form; logged in, the home page with the viewer in its shared data. */
    static String webPage(User viewer) {
        if (viewer == null) {
            return "<!DOCTYPE html><html><head><title>Login • Instagram</title>" + tokens() + "</head><body>"
                    + "<form id=\"loginForm\" method=\"post\" action=\"/api/v1/web/accounts/login/ajax/\"><input name=\"username\">"
                    + "<input name=\"enc_password\" type=\"password\"><button type=\"submit\">Log in</button></form></body></html>";
        }
        String user = "{\"id\":" + q(viewer.id) + ",\"username\":" + q(viewer.username) + ",\"full_name\":" + q(viewer.fullName)
                + ",\"profile_pic_url\":" + q(CDN + viewer.id + ".jpg") + "}";
        return "<!DOCTYPE html><html><head><title>Instagram</title><script type=\"text/javascript\">window._sharedData = {\"config\":{\"csrf_token\":"
                + q(csrfToken) + ",\"viewer\":" + user + ",\"viewerId\":" + q(viewer.id) + "}};</script></head><body></body></html>";
    }

    static int send(HttpExchange exchange, int status, String type, String body) throws IOException {
        return send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static int send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return status;
    }

    /** A media file, whole or from the offset of a "bytes=N-" range. */
    static int file(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = files.get(name);
        String type = name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher from = Pattern.compile("^bytes=(\\d+)-$").matcher(range == null ? "" : range);
        if (from.matches() && Integer.parseInt(from.group(1)) < bytes.length) {
            int offset = Integer.parseInt(from.group(1));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + offset + "-" + (bytes.length - 1) + "/" + bytes.length);
            return send(exchange, 206, type, Arrays.copyOfRange(bytes, offset, bytes.length));
        }
        return send(exchange, 200, type, bytes);
    }

    /** The public post query: form fields lsd and variables (with the shortcode). */
    static int graphql(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (!lsdToken.equals(form.get("lsd"))) {
            return send(exchange, 400, "application/json", "{\"errors\":[{\"message\":\"Invalid LSD token\"}],\"status\":\"fail\"}");
        }
        Matcher code = Pattern.compile("\"shortcode\":\"([^\"]*)\"").matcher(String.valueOf(form.get("variables")));
        Post post = code.find() ? posts.get(code.group(1)) : null;
        return send(exchange, 200, "application/json", "{\"data\":{\"xdt_shortcode_media\":" + (post == null ? "null" : node(post)) + "},\"extensions\":{\"is_final\":true}}");
    }

    /** The public session values of a logged-out page. */
    static String tokens() {
        return "<script type=\"application/json\">{\"require\":[[\"CSRFToken\",[],{\"csrf_token\":\"" + csrfToken + "\"}],"
                + "[\"LSD\",[],{\"token\":\"" + lsdToken + "\"}],[\"SiteData\",[],{\"device_id\":\"D0-" + csrfToken
                + "\",\"machine_id\":\"M0-" + lsdToken + "\",\"versioningID\":\"1\"}]]}</script>";
    }

    /** Logged out, the page carries the public tokens; logged in, only the media id the API takes. */
    static String postPage(Post post, boolean session) {
        return "<!DOCTYPE html><html><head><title>" + html(post.owner.fullName + " on Instagram: " + post.caption) + "</title>"
                + "<meta property=\"al:ios:url\" content=\"instagram://media?id=" + post.pk + "\" />"
                + "<meta property=\"og:image\" content=\"" + CDN + post.media.get(0).id + ".jpg\" />"
                + (session ? "" : tokens()) + "</head><body></body></html>";
    }

    /**
     * The embed page shows a photo post in its markup; a post with a video or several items, which
     * the markup can't show, carries its media in the page's contextJSON.
     */
    static String embedPage(Post post) {
        Media first = post.media.get(0);
        String type = post.carousel() ? "GraphSidecar" : first.video ? "GraphVideo" : "GraphImage";
        String context = "{\"context\":{\"is_igtv\":" + post.kind.equals("igtv") + ",\"media\":" + node(post) + "}}";
        return "<!DOCTYPE html><html><head><title>Instagram</title></head><body>"
                + "<div class=\"Embed\" data-media-type=\"" + type + "\" data-media-id=\"" + post.pk + "\" data-owner-id=\"" + post.owner.id + "\">"
                + "<div class=\"Header\"><a class=\"AvatarContainer\"><img src=\"" + CDN + post.owner.id + ".jpg\"></a>"
                + "<div class=\"HeaderText\"><a class=\"UsernameText\">" + html(post.owner.username) + "</a></div></div>"
                + "<div class=\"EmbeddedMedia\"><img class=\"EmbeddedMediaImage\" src=\"" + CDN + first.id + ".jpg\"></div>"
                + "<div class=\"SocialProof\"><a>" + post.likes + " likes</a></div>"
                + "<div class=\"Caption\">" + html(post.caption) + "<div class=\"CaptionComments\">View all comments</div></div></div>"
                + (type.equals("GraphImage") ? "" : "<script>window.__embed = {\"require\":[[\"PolarisEmbedSimple\",\"init\",[],[{\"contextJSON\":\""
                + context.replace("\\", "\\\\").replace("\"", "\\\"").replace("/", "\\/") + "\"}]],[\"Bootloader\"]]};</script>")
                + "</body></html>";
    }

    /** The post as a GraphQL shortcode media node. */
    static String node(Post post) {
        StringBuilder json = new StringBuilder("{\"__typename\":").append(q(post.carousel() ? "GraphSidecar" : post.video() ? "GraphVideo" : "GraphImage"))
                .append(",\"shortcode\":").append(q(post.code))
                .append(",\"product_type\":").append(q(productType(post)))
                .append(",\"taken_at_timestamp\":").append(post.takenAt)
                .append(",\"edge_media_preview_like\":{\"count\":").append(post.likes).append("}")
                .append(",\"edge_media_to_caption\":{\"edges\":[{\"node\":{\"text\":").append(q(post.caption)).append("}}]}")
                .append(",\"owner\":{\"id\":").append(q(post.owner.id)).append(",\"username\":").append(q(post.owner.username))
                .append(",\"full_name\":").append(q(post.owner.fullName)).append(",\"profile_pic_url\":").append(q(CDN + post.owner.id + ".jpg"))
                .append(",\"is_private\":false,\"is_verified\":false},");
        if (post.carousel()) {
            json.append(nodeMedia(post.pk, new Media(post.media.get(0).id, false))).append(",\"edge_sidecar_to_children\":{\"edges\":[");
            for (int i = 0; i < post.media.size(); i++) {
                Media media = post.media.get(i);
                json.append(i > 0 ? "," : "").append("{\"node\":{\"__typename\":").append(q(media.video ? "GraphVideo" : "GraphImage"))
                        .append(",").append(nodeMedia(media.id, media)).append("}}");
            }
            return json.append("]}}").toString();
        }
        return json.append(nodeMedia(post.pk, post.media.get(0))).append("}").toString();
    }

    static String nodeMedia(String id, Media media) {
        String photo = CDN + media.id + ".jpg";
        return "\"id\":" + q(id) + ",\"display_url\":" + q(photo) + ",\"display_resources\":[{\"src\":" + q(photo)
                + ",\"config_width\":" + SIZE + ",\"config_height\":" + SIZE + "}],\"is_video\":" + media.video
                + (media.video ? ",\"has_audio\":true,\"video_url\":" + q(CDN + media.id + ".mp4") : "");
    }

    /** The post as an item of the media info API. */
    static String item(Post post) {
        StringBuilder json = new StringBuilder("{\"pk\":").append(q(post.pk)).append(",\"id\":").append(q(post.pk + "_" + post.owner.id))
                .append(",\"code\":").append(q(post.code)).append(",\"taken_at\":").append(post.takenAt)
                .append(",\"media_type\":").append(post.carousel() ? 8 : post.video() ? 2 : 1)
                .append(",\"product_type\":").append(q(productType(post))).append(",\"like_count\":").append(post.likes)
                .append(",\"caption\":{\"text\":").append(q(post.caption)).append("}")
                .append(",\"user\":{\"pk\":").append(q(post.owner.id)).append(",\"id\":").append(q(post.owner.id))
                .append(",\"username\":").append(q(post.owner.username)).append(",\"full_name\":").append(q(post.owner.fullName))
                .append(",\"profile_pic_url\":").append(q(CDN + post.owner.id + ".jpg")).append(",\"is_private\":false},");
        if (post.carousel()) {
            json.append("\"carousel_media_count\":").append(post.media.size()).append(",\"carousel_media\":[");
            for (int i = 0; i < post.media.size(); i++) {
                Media media = post.media.get(i);
                json.append(i > 0 ? "," : "").append("{\"pk\":").append(q(media.id)).append(",\"id\":").append(q(media.id + "_" + post.owner.id))
                        .append(",\"carousel_parent_id\":").append(q(post.pk + "_" + post.owner.id))
                        .append(",\"media_type\":").append(media.video ? 2 : 1).append(",").append(itemMedia(media)).append("}");
            }
            return json.append("]}").toString();
        }
        return json.append(itemMedia(post.media.get(0))).append("}").toString();
    }

    static String itemMedia(Media media) {
        String size = "\"width\":" + SIZE + ",\"height\":" + SIZE;
        return "\"original_width\":" + SIZE + ",\"original_height\":" + SIZE
                + ",\"image_versions2\":{\"candidates\":[{" + size + ",\"url\":" + q(CDN + media.id + ".jpg") + "}]}"
                + (media.video ? ",\"video_versions\":[{\"type\":101," + size + ",\"url\":" + q(CDN + media.id + ".mp4") + ",\"id\":" + q(media.id) + "}]" : "");
    }

    static String productType(Post post) {
        return post.kind.equals("reel") ? "clips" : post.kind.equals("igtv") ? "igtv" : post.carousel() ? "carousel_container" : "feed";
    }

    static String q(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small one-colour JPEG, its colour taken from the id so that files tell apart. */
    static byte[] jpeg(String id) {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * A small MP4 that players read: one H.264 video track of a single 16x16 frame, a second long,
     * in the id's colour so that files tell apart. The frame is an IDR slice holding one
     * macroblock of raw (I_PCM) samples.
     */
    static byte[] mp4(String id) {
        Color colour = Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        int r = colour.getRed(), g = colour.getGreen(), b = colour.getBlue();
        // BT.601 Y, Cb and Cr, none of them 0, so no start code appears inside the samples.
        byte[] samples = new byte[384];
        Arrays.fill(samples, 0, 256, (byte) (16 + (66 * r + 129 * g + 25 * b) / 256));
        Arrays.fill(samples, 256, 320, (byte) (128 + (-38 * r - 74 * g + 112 * b) / 256));
        Arrays.fill(samples, 320, 384, (byte) (128 + (112 * r - 94 * g - 18 * b) / 256));
        // Baseline profile, level 1, one 16x16 macroblock, picture order type 2.
        byte[] sps = {0x67, 0x42, (byte) 0xC0, 0x0A, (byte) 0xDA, 0x79};
        byte[] pps = {0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
        // The slice header (first macroblock 0, I slice, frame 0, no deblocking), mb_type I_PCM,
        // the samples and the trailing bits, after the NAL unit's length.
        byte[] frame = bytes(390, new byte[] {0x65, (byte) 0x88, (byte) 0x84, (byte) 0xA0, (byte) 0xD0}, samples, new byte[] {(byte) 0x80});
        byte[] ftyp = box("ftyp", "isom", 0x200, "isomiso2avc1mp41");
        int offset = ftyp.length + moov(sps, pps, frame.length, 0).length + 8;
        return bytes(ftyp, moov(sps, pps, frame.length, offset), box("mdat", frame));
    }

    /** The movie box of mp4(): its one track, 1000 units a second, with the sample at offset. */
    static byte[] moov(byte[] sps, byte[] pps, int size, int offset) {
        byte[] matrix = bytes(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] avcC = box("avcC", new byte[] {1, 0x42, (byte) 0xC0, 0x0A, (byte) 0xFF, (byte) 0xE1}, (short) sps.length, sps, new byte[] {1}, (short) pps.length, pps);
        byte[] avc1 = box("avc1", new byte[6], (short) 1, new byte[16], (short) SIZE, (short) SIZE, 0x480000, 0x480000, 0, (short) 1, new byte[32], (short) 24, (short) -1, avcC);
        byte[] stbl = box("stbl", box("stsd", 0, 1, avc1), box("stts", 0, 1, 1, 1000), box("stsc", 0, 1, 1, 1, 1), box("stsz", 0, 0, 1, size), box("stco", 0, 1, offset));
        byte[] minf = box("minf", box("vmhd", 1, new byte[8]), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 1000, 1000, (short) 0x55C4, (short) 0), box("hdlr", 0, 0, "vide", new byte[12], "Video\0"), minf);
        byte[] tkhd = box("tkhd", 3, 0, 0, 1, 0, 1000, new byte[16], matrix, SIZE << 16, SIZE << 16);
        byte[] mvhd = box("mvhd", 0, 0, 0, 1000, 1000, 0x10000, (short) 0x100, new byte[10], matrix, new byte[24], 2);
        return box("moov", mvhd, box("trak", tkhd, mdia));
    }

    /** An MP4 box: its size, its type and its fields. */
    static byte[] box(String type, Object... fields) {
        byte[] body = bytes(fields);
        return bytes(8 + body.length, type, body);
    }

    /** Fields one after another: an int as 4 bytes, a short as 2, a text as ASCII, bytes as they are. */
    static byte[] bytes(Object... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object field : fields) {
            byte[] bytes = field instanceof byte[] ? (byte[]) field
                    : field instanceof String ? ((String) field).getBytes(StandardCharsets.US_ASCII)
                    : field instanceof Short ? ByteBuffer.allocate(2).putShort((Short) field).array()
                    : ByteBuffer.allocate(4).putInt((Integer) field).array();
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    // ---- Search: the top search, the search suggestions and the hashtag grids ----

    /** A hashtag with its posts in grid order. */
    static final class Tag {
        final String id, name;
        final List<Post> posts = new java.util.ArrayList<>();

        Tag(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final Map<String, Tag> tags = new LinkedHashMap<>();
    /** Posts of a hashtag grid page, in sections of three. */
    static final int GRID_PAGE = 6;

    static {
        User coast = user("1301", "coast.walks", "Coast Walks");
        tag(coast, "17841400000013001", "sunset", "CxSunset", 8);
        tag(coast, "17841400000013002", "seashore", "CxShore0", 2);
    }

    /** A tag with its own posts, photos and videos in turn: shortcodes PREFIX001, PREFIX002... */
    static void tag(User owner, String id, String name, String prefix, int count) {
        Tag tag = new Tag(id, name);
        for (int i = 1; i <= count; i++) {
            String pk = "31300000000000" + id.substring(id.length() - 2) + String.format("%03d", i);
            Post post = new Post(prefix + String.format("%03d", i), i % 2 == 0 ? "video" : "photo", pk, owner, "#" + name + " " + i,
                    1710000000L + i * 86400L, 10L * i, new Media(pk, i % 2 == 0));
            post(post);
            tag.posts.add(post);
        }
        tags.put(name, tag);
    }

    /**
     * The top search (POST api/graphql named PolarisSearchBoxRefetchableQuery), the suggest service
     * (www.google.com/complete/search) and a hashtag's grid (api/v1/fbsearch/web/top_serp/).
     */
    static boolean searchAsked(HttpExchange exchange, String method, String path) {
        return method.equals("POST") && path.matches("^/api/graphql/?$")
                && "PolarisSearchBoxRefetchableQuery".equals(exchange.getRequestHeaders().getFirst("X-Fb-Friendly-Name"))
                || method.equals("GET") && (path.equals("/complete/search") || path.equals("/api/v1/fbsearch/web/top_serp/"));
    }

    static int search(HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = form(String.valueOf(exchange.getRequestURI().getRawQuery()));
        if (path.equals("/complete/search")) {
            return send(exchange, 200, "text/javascript; charset=utf-8", suggestions(query.getOrDefault("q", "")));
        }
        if (path.startsWith("/api/graphql")) {
            Matcher text = Pattern.compile("\"query\":\"([^\"]*)\"").matcher(String.valueOf(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("variables")));
            return send(exchange, 200, "application/json", topSearch(text.find() ? text.group(1) : ""));
        }
        Tag tag = tags.get(query.getOrDefault("query", "").replaceFirst("^#", "").toLowerCase());
        int from = query.containsKey("next_max_id") ? Integer.parseInt(query.get("next_max_id")) : 0;
        return send(exchange, 200, "application/json", grid(tag, from));
    }

    static Map<String, String> form(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** The names and tags holding the text, as the suggest service's script call. */
    static String suggestions(String text) {
        String key = text.toLowerCase().replaceFirst("^#", "");
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (User user : users.values()) {
            names.add(user.username);
            names.add(user.fullName.toLowerCase());
        }
        names.addAll(tags.keySet());
        StringBuilder list = new StringBuilder();
        for (String name : names) {
            if (!key.isEmpty() && name.contains(key)) {
                list.append(list.length() > 0 ? "," : "").append("[").append(q(name)).append(",0]");
            }
        }
        return "window.google.ac.h([" + q(text) + ",[" + list + "],{\"k\":1}])";
    }

    /** The users whose name and the tags whose name holds the text, as the top search's connection. */
    static String topSearch(String text) {
        String key = text.toLowerCase().replaceFirst("^#", "");
        StringBuilder found = new StringBuilder("{\"data\":{\"xdt_api__v1__fbsearch__topsearch_connection\":{\"users\":[");
        int position = 0;
        for (User user : users.values()) {
            if (!key.isEmpty() && (user.username.contains(key) || user.fullName.toLowerCase().contains(key))) {
                found.append(position > 0 ? "," : "").append("{\"position\":").append(position++).append(",\"user\":{\"pk\":").append(q(user.id))
                        .append(",\"id\":").append(q(user.id)).append(",\"username\":").append(q(user.username)).append(",\"full_name\":").append(q(user.fullName))
                        .append(",\"profile_pic_url\":").append(q(CDN + user.id + ".jpg")).append(",\"is_private\":false,\"is_verified\":false}}");
            }
        }
        found.append("],\"hashtags\":[");
        int users = position;
        for (Tag tag : tags.values()) {
            if (!key.isEmpty() && tag.name.contains(key)) {
                found.append(position > users ? "," : "").append("{\"position\":").append(position++).append(",\"hashtag\":{\"id\":").append(q(tag.id))
                        .append(",\"name\":").append(q(tag.name)).append(",\"media_count\":").append(tag.posts.size())
                        .append(",\"search_result_subtitle\":").append(q(tag.posts.size() + " posts")).append("}}");
            }
        }
        return found.append("],\"rank_token\":").append(q("rank-" + Integer.toHexString(key.hashCode())))
                .append("}},\"extensions\":{\"is_final\":true},\"status\":\"ok\"}").toString();
    }

    /** A page of a tag's grid from the post at FROM, in media_grid sections; an unknown tag has none. */
    static String grid(Tag tag, int from) {
        List<Post> all = tag == null ? List.of() : tag.posts;
        int to = Math.min(all.size(), from + GRID_PAGE);
        StringBuilder json = new StringBuilder("{\"media_grid\":{\"sections\":[");
        for (int i = from; i < to; i++) {
            boolean first = (i - from) % 3 == 0;
            json.append(first ? (i > from ? "]}}," : "") + "{\"layout_type\":\"media_grid\",\"feed_type\":\"media\",\"layout_content\":{\"medias\":[" : ",")
                    .append("{\"media\":").append(item(all.get(i))).append("}");
        }
        return json.append(to > from ? "]}}" : "").append("],\"has_more\":").append(to < all.size())
                .append(",\"next_max_id\":").append(q(String.valueOf(to))).append(",\"rank_token\":").append(q(tag == null ? "" : "rank-" + tag.id))
                .append(",\"auto_load_more_enabled\":true},\"status\":\"ok\"}").toString();
    }

    // ---- Profiles: the profile page, its header and tab queries, stories and highlights ----

    /** A highlight: a titled reel of its owner's media, kept after the stories are gone. */
    static final class Highlight {
        final String id, title;
        final User owner;
        final List<Media> media;

        Highlight(String id, String title, User owner, Media... media) {
            this.id = id;
            this.title = title;
            this.owner = owner;
            this.media = Arrays.asList(media);
        }
    }

    public static final Map<String, Highlight> highlights = new LinkedHashMap<>();
    /** Each user's current stories, and the posts that tag each user. */
    static final Map<User, List<Media>> stories = new HashMap<>();
    static final Map<User, List<Post>> tagged = new HashMap<>();

    static {
        User sunny = users.get("sunny.bay");
        User river = users.get("river.lines");
        stories.put(sunny, media(new Media("3200000000000000011", false), new Media("3200000000000000012", true)));
        stories.put(river, media(new Media("3200000000000000021", false)));
        for (Highlight highlight : Arrays.asList(new Highlight("17900000000000001", "Harbour", sunny, new Media("3300000000000000011", false), new Media("3300000000000000012", true)),
                new Highlight("17900000000000002", "River walks", river, new Media("3300000000000000021", false)))) {
            highlights.put(highlight.id, highlight);
            media(highlight.media.toArray(new Media[0]));
        }
        tagged.put(sunny, Arrays.asList(posts.get("CxCarou0001")));
        tagged.put(river, Arrays.asList(posts.get("CxPhoto0001"), posts.get("CxIgtv00001")));
    }

    static List<Media> media(Media... media) {
        for (Media each : media) {
            files.put(each.id + ".jpg", jpeg(each.id));
            if (each.video) {
                files.put(each.id + ".mp4", mp4(each.id));
            }
        }
        return Arrays.asList(media);
    }

    static final Pattern PROFILE_PAGE = Pattern.compile("^/([A-Za-z0-9._]+)/?$");
    static final Pattern STORIES_PAGE = Pattern.compile("^/stories/([A-Za-z0-9._]+)/(?:\\d+/?)?$");
    static final Pattern HIGHLIGHT_PAGE = Pattern.compile("^/stories/highlights/(\\d+)/?$");

    /**
     * Answers the profile group's requests and returns the status sent, or 0 for a request that
     * isn't the group's (a POST body it read is put back for the next handler).
     */
    static int profiles(HttpExchange exchange, String method, String path) throws IOException {
        Matcher profile = PROFILE_PAGE.matcher(path);
        Matcher story = STORIES_PAGE.matcher(path);
        Matcher highlight = HIGHLIGHT_PAGE.matcher(path);
        User viewer = viewer(exchange);
        if (method.equals("GET") && profile.matches() && users.containsKey(profile.group(1))) {
            User user = users.get(profile.group(1));
            return send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><title>" + html(user.fullName + " (@" + user.username + ")") + "</title>" + tokens()
                    + "</head><body><script type=\"application/json\">{\"props\":{\"profile_id\":\"" + user.id + "\",\"page_logging\":{\"name\":\"profilePage\"}}}</script></body></html>");
        } else if (method.equals("GET") && (highlight.matches() || story.matches() && !story.group(1).equals("highlights"))) {
            // A logged-out visitor gets the login page, which carries no reels.
            Highlight shown = highlight.matches() ? highlights.get(highlight.group(1)) : null;
            User owner = story.matches() ? users.get(story.group(1)) : null;
            String data = viewer == null ? "" : shown != null ? "{\"highlight_id\":\"highlight:" + shown.id + "\"}</script><script type=\"application/json\">"
                    + "{\"data\":{\"xdt_api__v1__feed__reels_media__connection\":" + connection(Arrays.asList(reel(shown)), "", 1) + ",\"xdt_viewer\":{\"user\":{\"id\":" + q(viewer.id) + "}}},\"extensions\":{\"is_final\":true}}"
                    : owner != null ? "{\"data\":{\"xdt_api__v1__feed__reels_media\":{\"reels_media\":[" + reel(owner) + "]},\"xdt_viewer\":{\"user\":{\"id\":" + q(viewer.id) + "}}},\"extensions\":{\"is_final\":true}}" : "";
            return data.isEmpty() && viewer != null ? send(exchange, 404, "text/html", "<html><body>Sorry, this page isn't available.</body></html>")
                    : send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><title>Instagram</title>" + tokens() + "</head><body><script type=\"application/json\">" + data + "</script></body></html>");
        } else if (method.equals("GET") && path.matches("^/api/v1/feed/reels_media/?$")) {
            Matcher id = Pattern.compile("reel_ids=highlight(?::|%3A)(\\d+)").matcher(String.valueOf(exchange.getRequestURI().getRawQuery()));
            Highlight shown = id.find() ? highlights.get(id.group(1)) : null;
            return viewer == null ? send(exchange, 401, "application/json", "{\"message\":\"login_required\",\"status\":\"fail\"}")
                    : send(exchange, 200, "application/json", "{\"reels\":{" + (shown == null ? "" : q("highlight:" + shown.id) + ":" + reel(shown)) + "},\"status\":\"ok\"}");
        } else if (!method.equals("POST") || !path.matches("^/(api/graphql|graphql/query)/?$")) {
            return 0;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String name = String.valueOf(form.get("fb_api_req_friendly_name")).replace("_connection", "");
        String variables = String.valueOf(form.get("variables"));
        if (!name.matches("PolarisProfile(PageContent|Posts|StoryHighlightsTrayContent|TaggedTabContent|ReelsTabContent)Query")) {
            exchange.setStreams(new java.io.ByteArrayInputStream(body), null);
            return 0;
        } else if (!lsdToken.equals(form.get("lsd")) && viewer == null) {
            return send(exchange, 400, "application/json", "{\"errors\":[{\"message\":\"Invalid LSD token\"}],\"status\":\"fail\"}");
        }
        User user = null;
        for (User each : users.values()) {
            if (variables.contains("\"" + each.id + "\"") || variables.contains("\"username\":\"" + each.username + "\"")) {
                user = each;
            }
        }
        String after = variable(variables, "after");
        String first = variable(variables, variables.contains("\"first\"") ? "first" : "count");
        int count = first.matches("\\d+") ? Integer.parseInt(first) : 12;
        List<String> nodes = new java.util.ArrayList<>();
        for (Post post : user == null ? List.<Post>of() : name.contains("Tagged") ? tagged.getOrDefault(user, List.of()) : posts.values()) {
            if (name.contains("Tagged") || post.owner == user && (name.contains("Posts") || name.contains("Reels") && post.kind.matches("reel|igtv"))) {
                nodes.add(name.contains("Reels") ? "{\"__typename\":\"XDTClipsItem\",\"media\":" + item(post) + "}" : item(post));
            }
        }
        for (Highlight each : name.contains("Highlights") ? highlights.values() : List.<Highlight>of()) {
            if (each.owner == user) {
                nodes.add(reel(each).replaceFirst(",\"items\":\\[.*\\]\\}$", "}"));
            }
        }
        String data = name.contains("PageContent") ? "\"user\":" + (user == null ? "null" : "{" + userFields(user) + ",\"hd_profile_pic_url_info\":{\"url\":" + q(CDN + user.id + ".jpg") + "}}")
                : user == null ? (name.contains("Reels") ? "\"fetch__XDTUserDict\":null" : "\"user\":null")
                : name.contains("Posts") ? "\"xdt_api__v1__feed__user_timeline_graphql_connection\":" + connection(nodes, after, count)
                : name.contains("Tagged") ? "\"xdt_api__v1__usertags__user_id__feed_connection\":" + connection(nodes, after, count)
                : name.contains("Reels") ? "\"fetch__XDTUserDict\":{\"id\":" + q(user.id) + ",\"clips_connection\":" + connection(nodes, after, count) + "}"
                : "\"highlights\":" + connection(nodes, after, count);
        return send(exchange, 200, "application/json", "{\"data\":{" + data + "},\"extensions\":{\"is_final\":true},\"status\":\"ok\"}");
    }

    /** A value of the query's variables, string or number, or "" when it has none. */
    static String variable(String variables, String key) {
        Matcher value = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(variables);
        return value.find() ? value.group(1) : "";
    }

    /** One page of nodes after the cursor (the count of nodes before it), with its page_info. */
    static String connection(List<String> nodes, String after, int count) {
        int from = after.matches("\\d+") ? Math.min(Integer.parseInt(after), nodes.size()) : 0;
        int to = Math.min(nodes.size(), from + count);
        StringBuilder edges = new StringBuilder();
        for (int i = from; i < to; i++) {
            edges.append(i > from ? "," : "").append("{\"node\":").append(nodes.get(i)).append(",\"cursor\":").append(q(String.valueOf(i + 1))).append("}");
        }
        return "{\"edges\":[" + edges + "],\"page_info\":{\"end_cursor\":" + q(String.valueOf(to)) + ",\"has_next_page\":" + (to < nodes.size())
                + ",\"has_previous_page\":" + (from > 0) + ",\"start_cursor\":" + q(String.valueOf(from)) + "}}";
    }

    static String userFields(User user) {
        return "\"pk\":" + q(user.id) + ",\"id\":" + q(user.id) + ",\"username\":" + q(user.username) + ",\"full_name\":" + q(user.fullName)
                + ",\"profile_pic_url\":" + q(CDN + user.id + ".jpg") + ",\"is_private\":false,\"is_verified\":false";
    }

    /** A user's stories as a reel of the reels media API. */
    static String reel(User user) {
        List<Media> media = stories.getOrDefault(user, List.of());
        return "{\"id\":" + q(user.id) + ",\"reel_type\":\"user_reel\",\"latest_reel_media\":" + (1701000000L + media.size() - 1) + ",\"media_count\":" + media.size() + ",\"user\":{" + userFields(user) + "},\"items\":" + reelItems(user, media) + "}";
    }

    /** A highlight as a reel node, its cover the first item's photo. */
    static String reel(Highlight highlight) {
        return "{\"__typename\":\"XDTReelDict\",\"id\":" + q("highlight:" + highlight.id) + ",\"title\":" + q(highlight.title) + ",\"reel_type\":\"highlight_reel\",\"latest_reel_media\":" + (1701000000L + highlight.media.size() - 1)
                + ",\"cover_media\":{\"cropped_image_version\":{\"url\":" + q(CDN + highlight.media.get(0).id + ".jpg") + "}}"
                + ",\"user\":{\"__typename\":\"XDTUserDict\"," + userFields(highlight.owner) + "},\"items\":" + reelItems(highlight.owner, highlight.media) + "}";
    }

    static String reelItems(User owner, List<Media> media) {
        StringBuilder items = new StringBuilder("[");
        for (int i = 0; i < media.size(); i++) {
            Media each = media.get(i);
            items.append(i > 0 ? "," : "").append("{\"pk\":").append(q(each.id)).append(",\"id\":").append(q(each.id + "_" + owner.id))
                    .append(",\"taken_at\":").append(1701000000L + i).append(",\"media_type\":").append(each.video ? 2 : 1)
                    .append(",\"user\":{").append(userFields(owner)).append("},").append(itemMedia(each)).append("}");
        }
        return items.append("]").toString();
    }

    // ---- The timeline and the saved posts of the logged-in users ----

    /** The posts on each user's timeline, newest first, and the posts each user saved, by username. */
    public static final Map<String, List<Post>> timelines = new LinkedHashMap<>();
    public static final Map<String, List<Post>> saved = new LinkedHashMap<>();
    /** Posts a page of the timeline or of the saved posts. */
    static final int FEED_PAGE = 3;

    static {
        timelines.put("sunny.bay", postsOf("CxIgtv00001", "CxReel00001", "CxCarou0001", "CxVideo0001", "CxPhoto0001"));
        timelines.put("river.lines", postsOf("CxIgtv00001", "CxShore0002", "CxShore0001", "CxVideo0001", "CxPhoto0001"));
        saved.put("sunny.bay", postsOf("CxSunset001", "CxSunset002", "CxSunset003", "CxSunset004", "CxShore0001"));
        saved.put("river.lines", postsOf());
    }

    static List<Post> postsOf(String... codes) {
        List<Post> list = new java.util.ArrayList<>();
        for (String code : codes) {
            list.add(posts.get(code));
        }
        return list;
    }

    /**
     * The timeline query (POST graphql/query named PolarisFeedRootPaginationCachedQuery..., whatever
     * lsd the app sends, the session cookie telling whose) and the saved posts (GET
     * api/v1/feed/saved/posts/).
     */
    static boolean feedAsked(HttpExchange exchange, String method, String path) {
        return method.equals("POST") && path.matches("^/graphql/query/?$")
                && String.valueOf(exchange.getRequestHeaders().getFirst("X-Fb-Friendly-Name")).startsWith("PolarisFeedRootPaginationCachedQuery")
                || method.equals("GET") && path.matches("^/api/v1/feed/saved/posts/?$");
    }

    /**
     * A page of the viewer's timeline from the cursor "after" (empty for the first page), as
     * timeline connection edges; or a page of the viewer's saved posts from max_id, as items. A
     * request without a session is refused.
     */
    static int feed(HttpExchange exchange, String path) throws IOException {
        User viewer = viewer(exchange);
        if (viewer == null) {
            return send(exchange, 401, "application/json", "{\"message\":\"login_required\",\"status\":\"fail\"}");
        }
        if (path.startsWith("/api/")) {
            List<Post> all = saved.getOrDefault(viewer.username, List.of());
            String from = form(String.valueOf(exchange.getRequestURI().getRawQuery())).get("max_id");
            int start = from == null || from.isEmpty() ? 0 : Integer.parseInt(from);
            int end = Math.min(all.size(), start + FEED_PAGE);
            StringBuilder json = new StringBuilder("{\"items\":[");
            for (int i = start; i < end; i++) {
                json.append(i > start ? "," : "").append("{\"media\":").append(item(all.get(i))).append("}");
            }
            return send(exchange, 200, "application/json", json.append("],\"num_results\":").append(end - start).append(",\"more_available\":").append(end < all.size())
                    .append(",\"next_max_id\":").append(end < all.size() ? q(String.valueOf(end)) : "null").append(",\"auto_load_more_enabled\":true,\"status\":\"ok\"}").toString());
        }
        List<Post> all = timelines.getOrDefault(viewer.username, List.of());
        Matcher after = Pattern.compile("\"after\":\"(\\d*)\"").matcher(String.valueOf(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("variables")));
        int start = after.find() && !after.group(1).isEmpty() ? Integer.parseInt(after.group(1)) : 0;
        int end = Math.min(all.size(), start + FEED_PAGE);
        StringBuilder json = new StringBuilder("{\"data\":{\"xdt_api__v1__feed__timeline__connection\":{\"edges\":[");
        for (int i = start; i < end; i++) {
            json.append(i > start ? "," : "").append("{\"cursor\":").append(q(String.valueOf(i + 1))).append(",\"node\":{\"__typename\":\"XDTFeedItemEdge\",\"media\":")
                    .append(item(all.get(i))).append("}}");
        }
        return send(exchange, 200, "application/json", json.append("],\"page_info\":{\"end_cursor\":").append(end < all.size() ? q(String.valueOf(end)) : "null")
                .append(",\"has_next_page\":").append(end < all.size()).append(",\"has_previous_page\":").append(start > 0)
                .append("}}},\"extensions\":{\"is_final\":true},\"status\":\"ok\"}").toString());
    }
}
