/*
 * Stand-in for the app's search and calorie servers (backend.example and service.example): an HTTPS
 * server on 127.0.0.1:443 answering the two POST routes that SearchHandler and ImageRecognitionHandler
 * call, with the shapes they read ({"statusCode":200,"status":200,"results":[...]}). No token check.
 *   /computer/plantList  {name, token, versionCode}: the plants of plants.json whose name or a common
 *                        name holds the typed name (any case); none gives an empty "results".
 *   /computer/baiduDish  {image, token, versionCode}: no dish recogniser can be had, so it picks three
 *                        dishes of a small table by the mean hue of the image's pixels; data that is
 *                        no picture gets the "Non-cuisine" answer.
 * Run from the repository root (a single-file program; binding port 443 needs root):
 *   java stubs/server/PlantServer.java
 * Its key is in server.p12 (self-signed, for both names); the tests' JVM trusts that store and maps
 * both names to 127.0.0.1 through the hosts file beside it (see surefire's argLine in pom.xml).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PlantServer {
    static final String DIR = "stubs/server/";
    /** Dishes and their kcal per 100 g, one per eighth of the hue circle from red (0) round to magenta. */
    static final String[][] DISHES = {{"Tomato soup", "30"}, {"Fried rice", "163"}, {"Green salad", "17"},
            {"Pea soup", "75"}, {"Fish fillet", "105"}, {"Blueberry muffin", "377"}, {"Grape jelly", "266"},
            {"Strawberry cake", "320"}};

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        List<Object> plants = (List<Object>) new Json(Files.readString(Path.of(DIR + "plants.json"))).value();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(DIR + "server.p12"), "changeit".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/computer/plantList", ex -> reply(ex, body -> {
            String name = ((String) body.get("name")).toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Object p : plants) {
                Map<?, ?> plant = (Map<?, ?>) p;
                List<Object> names = new ArrayList<>((List<?>) plant.get("commonNames"));
                names.add(plant.get("name"));
                if (names.stream().anyMatch(n -> ((String) n).toLowerCase().contains(name))) found.add(plant);
            }
            return found;
        }));
        server.createContext("/computer/baiduDish", ex -> reply(ex, body -> {
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode((String) body.get("image"))));
            } catch (IllegalArgumentException notBase64) {
                image = null;
            }
            if (image == null) return List.of(Map.of("name", "Non-cuisine", "calorie", "0"));
            long r = 0, g = 0, b = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y);
                    r += rgb >> 16 & 255;
                    g += rgb >> 8 & 255;
                    b += rgb & 255;
                }
            }
            long n = (long) image.getWidth() * image.getHeight();
            float hue = Color.RGBtoHSB((int) (r / n), (int) (g / n), (int) (b / n), null)[0];
            int first = (int) (hue * DISHES.length) % DISHES.length;
            List<Object> dishes = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                String[] dish = DISHES[(first + i) % DISHES.length];
                dishes.add(Map.of("name", dish[0], "calorie", dish[1]));
            }
            return dishes;
        }));
        server.start();
        System.out.println("PlantServer listening on https://127.0.0.1:443");
    }

    interface Route {
        List<Object> results(Map<?, ?> body) throws Exception;
    }

    /** Reads the JSON body, answers 200 with the route's results, or 400 for a body it can't use. */
    static void reply(HttpExchange ex, Route route) {
        try (ex) {
            byte[] out;
            int code = 200;
            try {
                Map<?, ?> body = (Map<?, ?>) new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value();
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("statusCode", 200);
                answer.put("status", 200);
                answer.put("results", route.results(body));
                out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                code = 400;
                out = ("{\"statusCode\":400,\"status\":400,\"message\":" + Json.write(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
            }
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A small JSON reader (objects as maps, arrays as lists, numbers as doubles) and writer. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                if (next('}')) return map;
                do {
                    skip();
                    String key = (String) value();
                    skip();
                    i++; // ':'
                    map.put(key, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                if (next(']')) return list;
                do {
                    list.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return list;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                for (char d; (d = s.charAt(i++)) != '"'; ) {
                    if (d == '\\') {
                        d = s.charAt(i++);
                        if (d == 'u') {
                            d = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                            i += 4;
                        } else {
                            d = d == 'n' ? '\n' : d == 'r' ? '\r' : d == 't' ? '\t' : d == 'b' ? '\b' : d == 'f' ? '\f' : d;
                        }
                    }
                    b.append(d);
                }
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",:]} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("null") ? null : word.equals("true") || word.equals("false") ? Boolean.valueOf(word) : Double.valueOf(word);
        }

        /** Steps over the opening bracket; true (and steps over it) when {@code close} follows at once. */
        boolean next(char close) {
            i++;
            skip();
            if (s.charAt(i) != close) return false;
            i++;
            return true;
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        static String write(Object v) {
            if (v instanceof Map) {
                StringJoiner j = new StringJoiner(",", "{", "}");
                ((Map<?, ?>) v).forEach((k, x) -> j.add(write(k) + ":" + write(x)));
                return j.toString();
            }
            if (v instanceof List) {
                StringJoiner j = new StringJoiner(",", "[", "]");
                for (Object x : (List<?>) v) j.add(write(x));
                return j.toString();
            }
            if (v instanceof String) {
                StringBuilder b = new StringBuilder("\"");
                for (char c : ((String) v).toCharArray()) {
                    b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
                }
                return b.append('"').toString();
            }
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return String.valueOf(v);
        }
    }
}
