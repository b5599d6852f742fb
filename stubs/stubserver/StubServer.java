package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST backends (hub, harbours and search, reverse geocoding, AIS, weather,
 * tile version): a local HTTP server that computes each answer from the request and the data files
 * in stubserver/ (class path, or stubs/stubserver/ under the working directory).
 * The AIS endpoints answer under aisplus-api/ and, where no other endpoint has the path, at the root.
 * Start on its own: java stubserver.StubServer [port] (default 8089, on 127.0.0.1).
 */
public class StubServer {
    public static final int PORT = 8089;
    static final String AIS = "aisplus-api/";
    static final double[] BEAUFORT = {0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5, 28.5, 32.7};

    private static final Gson gson = new Gson();
    private HttpServer server;
    private JsonArray harbors, places, stations, brands, vessels, forecasts, land;
    private JsonObject config, tiles, aisConfig, pages;
    private byte[] harbourImage;
    private final Map<String, JsonObject> aisPlus = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("stub server on http://127.0.0.1:" + (args.length > 0 ? args[0] : PORT) + "/");
    }

    public synchronized StubServer start(int port) throws IOException {
        harbors = load("harbors.json").getAsJsonArray();
        places = load("places.json").getAsJsonArray();
        stations = load("gasstations.json").getAsJsonArray();
        brands = load("brands.json").getAsJsonArray();
        vessels = load("ais.json").getAsJsonArray();
        forecasts = load("forecasts.json").getAsJsonArray();
        land = load("land.json").getAsJsonArray();
        config = load("configuration.json").getAsJsonObject();
        tiles = load("tileversion.json").getAsJsonObject();
        aisConfig = load("ais-config.json").getAsJsonObject();
        pages = load("pages.json").getAsJsonObject();
        harbourImage = bytes("harbour-image.jpg");
        aisPlus.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The tile server publishes renewed tiles of one type (nautical, hydrographica, ...): its tileversion answer moves on. */
    public synchronized void publishTiles(String type, String version) {
        tiles.addProperty(type, version);
    }

    private JsonElement load(String name) throws IOException {
        try (InputStreamReader r = new InputStreamReader(open(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    private static byte[] bytes(String name) throws IOException {
        try (InputStream in = open(name)) {
            return in.readAllBytes();
        }
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            File f = new File(System.getProperty("stubserver.data", "stubs/stubserver"), name);
            in = Files.newInputStream(f.toPath());
        }
        return in;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            // Web pages and harbour images are fetched by a browser, web view or image loader, which send no authorization.
            boolean open = path.startsWith("weatherapi/") || path.startsWith("search/geo/reverseGeocode") || path.startsWith("tileversion")
                    || pages.has(path) || path.startsWith("img/");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (!open && (auth == null || !auth.startsWith("Basic "))) {
                send(ex, 401, "{\"error\":\"missing Basic authorization\"}");
                return;
            }
            Object body = route(method, path, q, ex);
            if (body == null) send(ex, 404, "{\"error\":\"not found: " + method + " " + path + "\"}");
            else if (body instanceof String) send(ex, 200, (String) body);
            else if (body instanceof byte[]) send(ex, 200, (byte[]) body);
            else send(ex, 200, gson.toJson((JsonElement) body));
        } catch (RuntimeException e) {
            send(ex, 400, "{\"error\":" + gson.toJson(String.valueOf(e)) + "}");
        }
    }

    private Object route(String method, String path, Map<String, String> q, HttpExchange ex) throws IOException {
        String[] p = path.split("/");
        boolean get = method.equals("GET");
        if (path.startsWith(AIS)) return ais(method, path.substring(AIS.length()), q, ex);
        if (get && path.equals("aws/autoroute")) return autoroute(q);
        if (get && path.equals("aws/dist")) {
            double[] ll = numbers(q.get("pos"));
            return feature(JsonNull.INSTANCE, obj("distance", shoreDistance(ll[1], ll[0]), "inwater", !onLand(ll[1], ll[0])));
        }
        if (get && path.equals("gasstations/list")) return stations;
        if (p.length == 2 && p[0].equals("gasstations")) {
            JsonObject s = byId(stations, "id", p[1]);
            if (s == null || get) return s;
            if (method.equals("PUT")) return updatePrices(s, q);
        }
        if (get && path.equals("brands/list")) return brandList();
        if (method.equals("POST") && path.equals("brands/brand")) return storeBrand(read(ex));
        if (get && p.length == 2 && p[0].equals("brands")) return byId(brands, "id", p[1]);
        if (get && path.equals("client/configuration")) return configuration(q);
        if (get && path.equals("weather/wind")) return wind(num(q, "latitude"), num(q, "longitude"), (int) num(q, "hours"));
        if (get && path.equals("harbors/all")) return harborList();
        if (get && p.length == 2 && p[0].equals("harbor")) return harbor(p[1], !"false".equals(q.get("includeHGData")));
        if (get && path.equals("search/geo")) return geoSearch(q.getOrDefault("query", ""), num(q, "lat"), num(q, "lon"));
        if (get && path.equals("search/geo/reverseGeocode.json")) return reverseGeocode(q);
        if (get && path.startsWith("weatherapi/locationforecast/2.0/classic")) return weatherXml(num(q, "lat"), num(q, "lon"), ex);
        if (get && path.equals("tileversion")) return "json".equals(q.get("format")) ? tiles : null;
        if (get && pages.has(path)) return page(pages.getAsJsonObject(path), ex);
        if (get && p[0].equals("img")) return harbourImage(path, ex);
        return ais(method, path, q, ex);
    }

    // ---- hub

    private JsonObject autoroute(Map<String, String> q) {
        double[] c = numbers(q.get("course"));
        JsonArray coords = new JsonArray();
        JsonArray warnings = new JsonArray();
        if (c.length < 4 || c.length % 2 != 0) {
            return feature(JsonNull.INSTANCE, obj("distance", 0, "hoursToGo", 0, "warnings", warnings, "returnCode", 1, "error", "At least two way points are needed"));
        }
        if (onLand(c[0], c[1]) || onLand(c[c.length - 2], c[c.length - 1])) {
            return feature(JsonNull.INSTANCE, obj("distance", 0, "hoursToGo", 0, "warnings", warnings, "returnCode", 2, "error", "The start or end point is on land"));
        }
        double meters = 0;
        for (int i = 0; i + 1 < c.length; i += 2) {
            if (onLand(c[i], c[i + 1])) warnings.add("Way point " + (i / 2 + 1) + " is on land");
            if (i + 3 >= c.length) {
                coords.add(lonLat(c[i], c[i + 1]));
                break;
            }
            double leg = distance(c[i], c[i + 1], c[i + 2], c[i + 3]);
            meters += leg;
            int steps = (int) Math.min(50, Math.max(1, Math.ceil(leg / 2000)));
            for (int s = 0; s < steps; s++) {
                double f = (double) s / steps, lat = c[i] + (c[i + 2] - c[i]) * f, lon = c[i + 1] + (c[i + 3] - c[i + 1]) * f;
                if (s > 0 && onLand(lat, lon) && warnings.size() < 10) warnings.add("The leg from way point " + (i / 2 + 1) + " crosses land");
                coords.add(lonLat(lat, lon));
            }
        }
        double nm = meters / 1852, speed = q.containsKey("boatspeed") ? num(q, "boatspeed") : 0;
        JsonObject geometry = obj("type", "LineString", "coordinates", coords);
        return feature(geometry, obj("distance", nm, "hoursToGo", speed > 0 ? nm / speed : 0, "warnings", warnings, "returnCode", 0, "error", JsonNull.INSTANCE));
    }

    private synchronized JsonObject updatePrices(JsonObject s, Map<String, String> q) {
        JsonArray prices = new JsonArray();
        String[][] keys = {{"gasolinePrice", "GASOLINE"}, {"dieselPrice", "DIESEL"}, {"electricalPrice", "ELECTRICITY"}};
        for (String[] k : keys) {
            JsonObject old = null;
            if (s.has("prices") && s.get("prices").isJsonArray())
                for (JsonElement e : s.getAsJsonArray("prices")) if (k[1].equals(e.getAsJsonObject().get("type").getAsString())) old = e.getAsJsonObject();
            if (q.containsKey(k[0])) prices.add(obj("type", k[1], "price", Double.parseDouble(q.get(k[0]))));
            else if (old != null) prices.add(old);
        }
        s.add("prices", prices);
        s.addProperty("updatedBy", q.get("updatedBy"));
        s.addProperty("lastUpdated", System.currentTimeMillis());
        return new JsonObject();
    }

    private JsonArray brandList() {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement b : brands) list.add(obj("id", b.getAsJsonObject().get("id"), "name", b.getAsJsonObject().get("name")));
        list.sort(Comparator.comparing(e -> e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private synchronized JsonObject storeBrand(String body) {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        JsonObject brand = in.has("id") && !in.get("id").isJsonNull() ? byId(brands, "id", in.get("id").getAsString()) : null;
        if (brand == null) for (JsonElement b : brands)
            if (in.has("name") && b.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(in.get("name").getAsString())) brand = b.getAsJsonObject();
        if (brand == null) {
            brand = obj("id", maxId(brands) + 1, "name", in.get("name"), "models", new JsonArray());
            brands.add(brand);
        }
        JsonArray models = brand.getAsJsonArray("models");
        if (in.has("models") && in.get("models").isJsonArray()) for (JsonElement m : in.getAsJsonArray("models")) {
            String name = m.getAsJsonObject().get("name").getAsString();
            boolean known = false;
            for (JsonElement o : models) known |= o.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name);
            if (!known) models.add(obj("id", maxId(models) + 1, "name", name));
        }
        return new JsonObject();
    }

    private JsonObject configuration(Map<String, String> q) {
        String lang = q.getOrDefault("language", "en");
        JsonObject texts = config.getAsJsonObject("texts");
        JsonObject t = texts.has(lang) ? texts.getAsJsonObject(lang) : texts.getAsJsonObject("en");
        JsonObject clients = new JsonObject();
        for (Map.Entry<String, JsonElement> c : config.getAsJsonObject("clientVersions").entrySet()) {
            JsonObject v = new JsonObject();
            for (String kind : new String[]{"minimumSupportedVersion", "minimumRecommendedVersion"}) {
                String[] n = c.getValue().getAsJsonObject().get(kind).getAsString().split("\\.");
                JsonObject tk = t.getAsJsonObject(kind);
                v.add(kind, obj("major", Integer.parseInt(n[0]), "minor", Integer.parseInt(n[1]), "patch", Integer.parseInt(n[2]),
                        "updateMessageTitle", tk.get("title"), "updateMessageBody", tk.get("body"), "closeDialogButton", tk.get("close"),
                        "updateButton", t.get("update"), "updateURL", config.getAsJsonObject("updateURL").get(c.getKey())));
            }
            clients.add(c.getKey(), v);
        }
        return obj("clientVersions", clients);
    }

    private JsonArray wind(double lat, double lon, int hours) {
        JsonObject f = nearest(forecasts, lat, lon, "lat", "lon");
        JsonArray hs = f.getAsJsonArray("hours"), out = new JsonArray();
        long start = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli();
        for (int i = 0; i < Math.max(1, hours); i++) {
            JsonObject h = hs.get(i % hs.size()).getAsJsonObject();
            double speed = h.get("speed").getAsDouble();
            out.add(obj("direction", h.get("dir"), "speed", speed, "gust", h.get("gust"), "beaufort", beaufort(speed),
                    "timestamp", start + i * 3600_000L, "temperature", h.get("temp"), "symbol", h.get("symbol")));
        }
        return out;
    }

    // ---- harbours and search

    private JsonArray harborList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : harbors) {
            JsonObject h = e.getAsJsonObject();
            int type = h.get("harborType").getAsString().equals("NATURAL_HARBOR") ? 1 : h.get("harborType").getAsString().equals("GUEST_HARBOR") ? 2 : 3;
            out.add(obj("a", h.get("id"), "b", type, "c", h.get("lat"), "d", h.get("lon")));
        }
        return out;
    }

    private JsonObject harbor(String id, boolean hg) {
        JsonObject h = byId(harbors, "id", id);
        if (h == null) return null;
        JsonObject out = h.deepCopy();
        if (!hg) for (String k : new String[]{"contactInformationHG", "generalInfo", "maritimeInfo", "videos"}) out.remove(k);
        // A berth's "vacantDays" in the data become that many vacant dates from tomorrow on (yyyy-MM-dd).
        if (out.get("bookingPartners") instanceof JsonArray) for (JsonElement p : out.getAsJsonArray("bookingPartners"))
            if (p.getAsJsonObject().get("bookingInformation") instanceof JsonArray) for (JsonElement b : p.getAsJsonObject().getAsJsonArray("bookingInformation")) {
                JsonArray dates = new JsonArray();
                for (int d = 1; d <= b.getAsJsonObject().get("vacantDays").getAsInt(); d++) dates.add(java.time.LocalDate.now().plusDays(d).toString());
                b.getAsJsonObject().add("vacantDates", dates);
            }
        return out;
    }

    /** A plain HTML page from its title and sections (heading, text) in pages.json. */
    private static String page(JsonObject pg, HttpExchange ex) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>").append(html(pg.get("title").getAsString()))
                .append("</title></head><body>\n<h1>").append(html(pg.get("title").getAsString())).append("</h1>\n");
        for (JsonElement sec : pg.getAsJsonArray("sections"))
            h.append("<h2>").append(html(sec.getAsJsonArray().get(0).getAsString())).append("</h2>\n<p>").append(html(sec.getAsJsonArray().get(1).getAsString())).append("</p>\n");
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        return h.append("</body></html>\n").toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The placeholder picture, for each image address that the harbour data names. */
    private byte[] harbourImage(String path, HttpExchange ex) {
        for (JsonElement h : harbors)
            if (h.getAsJsonObject().get("images") instanceof JsonArray) for (JsonElement i : h.getAsJsonObject().getAsJsonArray("images"))
                for (String k : new String[]{"url", "scaledURL"})
                    if (java.net.URI.create(i.getAsJsonObject().get(k).getAsString()).getPath().equals("/" + path)) {
                        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                        return harbourImage;
                    }
        return null;
    }

    /** Islands, waters and other named places are PLACE hits to the app; harbour types pass as they are. */
    private static String hitType(JsonObject pl) {
        String type = pl.get("type").getAsString();
        return type.equals("GUEST_HARBOR") || type.equals("HARBOR") || type.equals("NATURAL_HARBOR") ? type : "PLACE";
    }

    private JsonArray geoSearch(String query, double lat, double lon) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : places) {
            JsonObject pl = e.getAsJsonObject();
            if (!pl.get("text").getAsString().toLowerCase(Locale.ROOT).contains(needle)) continue;
            double d = distance(lat, lon, pl.get("latitude").getAsDouble(), pl.get("longitude").getAsDouble());
            hits.add(obj("id", pl.get("id"), "text", pl.get("text"), "type", hitType(pl), "latitude", pl.get("latitude"),
                    "longitude", pl.get("longitude"), "country", pl.get("country"), "distance", Math.round(d)));
        }
        hits.sort(Comparator.comparingDouble(h -> h.get("distance").getAsDouble()));
        JsonArray out = new JsonArray();
        hits.forEach(out::add);
        return out;
    }

    private JsonObject reverseGeocode(Map<String, String> q) {
        double[] pt = numbers(q.get("point"));
        double max = q.containsKey("distance") ? num(q, "distance") : 5000;
        // Only the asked geoTypes answer (islands and waters are PLACEs, as in the search).
        List<String> types = q.containsKey("geoTypes") ? List.of(q.get("geoTypes").split(",")) : null;
        JsonArray asked = new JsonArray();
        for (JsonElement e : places) if (types == null || types.contains(hitType(e.getAsJsonObject()))) asked.add(e);
        JsonObject pl = nearest(asked, pt[0], pt[1], "latitude", "longitude");
        JsonArray features = new JsonArray();
        if (pl != null && distance(pt[0], pt[1], pl.get("latitude").getAsDouble(), pl.get("longitude").getAsDouble()) <= max) {
            JsonArray areas = new JsonArray();
            if (pl.has("street")) areas.add(obj("areaType", "STREET", "areaName", pl.get("street")));
            if (pl.has("city")) areas.add(obj("areaType", "CITY", "areaName", pl.get("city")));
            if (pl.has("municipality")) areas.add(obj("areaType", "MUNICIPALITY", "areaName", pl.get("municipality")));
            features.add(obj("id", pl.get("id").getAsString(), "name", pl.get("text"), "geoType", hitType(pl), "country", pl.get("country"),
                    "streetNumber", pl.get("number"), "streetId", pl.has("street") ? pl.get("id").getAsString() : null, "geoAreas", areas,
                    "mapPoint", obj("type", "Point", "coordinates", lonLat(pl.get("latitude").getAsDouble(), pl.get("longitude").getAsDouble()))));
        }
        return obj("geocodeResult", obj("features", features, "hits", features.size(), "totalHits", features.size(),
                "resultQuality", features.size() > 0 ? "GOOD" : "NONE", "type", "FeatureCollection"));
    }

    // ---- AIS

    private Object ais(String method, String path, Map<String, String> q, HttpExchange ex) throws IOException {
        String[] p = path.split("/");
        if (method.equals("POST") && (path.equals("aisplus/boat") || path.equals("aisplus/boat/anon"))) {
            JsonObject r = JsonParser.parseString(read(ex)).getAsJsonObject();
            boolean anon = path.endsWith("anon");
            JsonObject b = obj("source", "AISPLUS", "id", r.get("id"), "lastUpdated", System.currentTimeMillis(), "lon", r.get("lon"), "lat", r.get("lat"),
                    "type", r.get("type"), "course", r.get("course"), "speed", r.get("speed"), "length", r.get("length"), "width", r.get("width"),
                    "name", anon ? null : r.get("name"), "owner", anon ? null : r.get("owner"), "brand", r.get("brand"), "model", r.get("model"), "countryCode", r.get("countryCode"));
            aisPlus.put(r.get("id").getAsString(), b);
            return new JsonObject();
        }
        if (!method.equals("GET")) return null;
        if (path.equals("config/intervals")) return aisConfig;
        if (path.equals("search/bbox")) {
            double top = num(q, "latTop"), left = num(q, "lonLeft"), bottom = num(q, "latBottom"), right = num(q, "lonRight");
            return aisItems(v -> {
                // AIS+ reports sent without a position are kept but lie in no box.
                if (v.has("lat") && (v.get("lat").isJsonNull() || v.get("lon").isJsonNull())) return false;
                double la = v.get(v.has("latitude") ? "latitude" : "lat").getAsDouble(), lo = v.get(v.has("longitude") ? "longitude" : "lon").getAsDouble();
                return la <= top && la >= bottom && lo >= left && lo <= right;
            });
        }
        if (p.length == 2 && p[0].equals("search")) {
            String needle = p[1].toLowerCase(Locale.ROOT);
            return aisItems(v -> (v.has("name") && !v.get("name").isJsonNull() && v.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle))
                    || (v.has("mmsi") && v.get("mmsi").getAsString().startsWith(needle))
                    || (v.has("id") && !v.get("id").isJsonNull() && v.get("id").getAsString().equalsIgnoreCase(p[1])));
        }
        if (p.length == 3 && p[0].equals("ais") && p[1].equals("boat")) {
            JsonObject v = byId(vessels, "mmsi", p[2]);
            return v == null ? null : vessel(v);
        }
        return null;
    }

    private JsonObject aisItems(java.util.function.Predicate<JsonObject> keep) {
        JsonArray ais = new JsonArray(), plus = new JsonArray();
        for (JsonElement e : vessels) if (keep.test(e.getAsJsonObject())) ais.add(vessel(e.getAsJsonObject()));
        for (JsonObject b : aisPlus.values()) if (keep.test(b)) plus.add(b);
        return obj("ais", ais, "aisPlus", plus);
    }

    private JsonObject vessel(JsonObject v) {
        JsonObject out = v.deepCopy();
        out.remove("ageSeconds");
        out.addProperty("lastUpdated", System.currentTimeMillis() - v.get("ageSeconds").getAsLong() * 1000);
        return out;
    }

    // ---- weather (XML in the classic location forecast form)

    private String weatherXml(double lat, double lon, HttpExchange ex) {
        // Every answer describes the forecast-data location nearest to the asked point and uses
        // that location's own coordinates. No request header is checked. The public classic
        // location forecast instead reports the asked point and refuses requests that lack an
        // identifying User-Agent header.
        JsonObject f = nearest(forecasts, lat, lon, "lat", "lon");
        JsonArray hs = f.getAsJsonArray("hours");
        Instant start = Instant.now().truncatedTo(ChronoUnit.HOURS);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<weatherdata created=\"" + Instant.now().truncatedTo(ChronoUnit.SECONDS) + "\">\n<product class=\"pointData\">\n");
        String loc = "<location altitude=\"0\" latitude=\"" + f.get("lat") + "\" longitude=\"" + f.get("lon") + "\">";
        // The answer always has 48 hourly steps starting at the current whole hour, and it cycles
        // through the data file's hours when the file has fewer. The public service forecasts
        // several days ahead.
        for (int i = 0; i < 48; i++) {
            JsonObject h = hs.get(i % hs.size()).getAsJsonObject();
            Instant t = start.plus(i, ChronoUnit.HOURS), t1 = t.plus(1, ChronoUnit.HOURS);
            double dir = h.get("dir").getAsDouble(), speed = h.get("speed").getAsDouble();
            x.append("<time datatype=\"forecast\" from=\"").append(t).append("\" to=\"").append(t).append("\">").append(loc)
                    .append("<temperature id=\"TTT\" unit=\"celsius\" value=\"").append(h.get("temp")).append("\"/>")
                    .append("<windDirection id=\"dd\" deg=\"").append(dir).append("\" name=\"").append(compass(dir)).append("\"/>")
                    .append("<windSpeed id=\"ff\" mps=\"").append(speed).append("\" beaufort=\"").append(beaufort(speed)).append("\" name=\"Beaufort ").append(beaufort(speed)).append("\"/>")
                    .append("<windGust id=\"ff_gust\" mps=\"").append(h.get("gust")).append("\"/>")
                    .append("<areaMaxWindSpeed mps=\"").append(h.get("gust")).append("\"/>")
                    .append("</location></time>\n")
                    .append("<time datatype=\"forecast\" from=\"").append(t).append("\" to=\"").append(t1).append("\">").append(loc)
                    .append("<precipitation unit=\"mm\" value=\"").append(h.get("precip")).append("\" minvalue=\"0.0\" maxvalue=\"").append(h.get("precip")).append("\"/>")
                    .append("<symbol id=\"").append(h.get("symbol")).append("\" number=\"").append(h.get("symbol")).append("\"/>")
                    .append("</location></time>\n");
        }
        ex.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
        return x.append("</product>\n</weatherdata>\n").toString();
    }

    // ---- helpers

    private static String compass(double deg) {
        String[] n = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        return n[(int) Math.round(((deg % 360) + 360) % 360 / 45) % 8];
    }

    private static int beaufort(double mps) {
        int b = 0;
        while (b < BEAUFORT.length && mps >= BEAUFORT[b]) b++;
        return b;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private boolean onLand(double lat, double lon) {
        for (JsonElement poly : land) {
            JsonArray r = poly.getAsJsonArray();
            boolean in = false;
            for (int i = 0, j = r.size() - 1; i < r.size(); j = i++) {
                double xi = r.get(i).getAsJsonArray().get(0).getAsDouble(), yi = r.get(i).getAsJsonArray().get(1).getAsDouble();
                double xj = r.get(j).getAsJsonArray().get(0).getAsDouble(), yj = r.get(j).getAsJsonArray().get(1).getAsDouble();
                if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
            }
            if (in) return true;
        }
        return false;
    }

    /** Metres from the point to the nearest land outline, on a local flat projection. */
    private double shoreDistance(double lat, double lon) {
        double kx = 111320 * Math.cos(Math.toRadians(lat)), ky = 110540, best = Double.MAX_VALUE;
        for (JsonElement poly : land) {
            JsonArray r = poly.getAsJsonArray();
            for (int i = 0, j = r.size() - 1; i < r.size(); j = i++) {
                double ax = (r.get(j).getAsJsonArray().get(0).getAsDouble() - lon) * kx, ay = (r.get(j).getAsJsonArray().get(1).getAsDouble() - lat) * ky;
                double bx = (r.get(i).getAsJsonArray().get(0).getAsDouble() - lon) * kx, by = (r.get(i).getAsJsonArray().get(1).getAsDouble() - lat) * ky;
                double len = (bx - ax) * (bx - ax) + (by - ay) * (by - ay);
                double t = len == 0 ? 0 : Math.max(0, Math.min(1, -(ax * (bx - ax) + ay * (by - ay)) / len));
                best = Math.min(best, Math.hypot(ax + t * (bx - ax), ay + t * (by - ay)));
            }
        }
        return best == Double.MAX_VALUE ? 0 : Math.round(best);
    }

    private static JsonObject nearest(JsonArray items, double lat, double lon, String latKey, String lonKey) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            double d = distance(lat, lon, o.get(latKey).getAsDouble(), o.get(lonKey).getAsDouble());
            if (d < bestD) {
                bestD = d;
                best = o;
            }
        }
        return best;
    }

    private static JsonObject byId(JsonArray items, String key, String id) {
        for (JsonElement e : items) if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static int maxId(JsonArray items) {
        int max = 0;
        for (JsonElement e : items) if (e.getAsJsonObject().has("id") && !e.getAsJsonObject().get("id").isJsonNull()) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max;
    }

    private static JsonArray lonLat(double lat, double lon) {
        JsonArray a = new JsonArray();
        a.add(lon);
        a.add(lat);
        return a;
    }

    private static JsonObject feature(JsonElement geometry, JsonObject properties) {
        return obj("type", "Feature", "geometry", geometry, "properties", properties);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static double[] numbers(String s) {
        if (s == null || s.trim().isEmpty()) return new double[0];
        String[] parts = s.trim().split("[,;\\s]+");
        double[] d = new double[parts.length];
        for (int i = 0; i < parts.length; i++) d[i] = Double.parseDouble(parts[i]);
        return d;
    }

    private static double num(Map<String, String> q, String key) {
        if (!q.containsKey(key)) throw new IllegalArgumentException("missing query parameter " + key);
        return Double.parseDouble(q.get(key));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String read(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] b) throws IOException {
        if (!ex.getResponseHeaders().containsKey("Content-Type")) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
