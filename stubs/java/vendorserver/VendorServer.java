/*
 * Stand-in for the vendor server, which can't be had here. It answers POST /vendor/<path> for every
 * path of QikGrubApi with the Result JSON the app reads, keeping its state in memory, seeded from
 * stubs/vendor-seed.json. The OTP that a real server would send by SMS is printed on the console.
 * Start it with: mvn -q compile exec:java -Dexec.mainClass=vendorserver.VendorServer -Dexec.args=8080
 */
package vendorserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VendorServer {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray vendors;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final List<String> received = new ArrayList<>();
    private final HttpServer http;

    public static void main(String[] args) throws IOException {
        VendorServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/vendor-seed.json");
        System.out.println("Vendor server stand-in at http://127.0.0.1:" + server.port() + "/vendor/");
    }

    /**
     * Port 0 takes a free one; port() tells which.
     */
    public static VendorServer start(int port, String seed) throws IOException {
        return new VendorServer(port, seed);
    }

    private VendorServer(int port, String seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seed), StandardCharsets.UTF_8)) {
            vendors = gson.fromJson(reader, JsonObject.class).getAsJsonArray("vendors");
        }
        // The seed gives each order's age in days; it is placed before now.
        for (JsonElement vendor : vendors) {
            for (JsonElement order : vendor.getAsJsonObject().getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                o.addProperty("date", LocalDateTime.now().minusDays(o.remove("daysAgo").getAsInt()).format(DATE));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/vendor/", this::exchange);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Each call answered so far, as "path body", to show what the app sent.
     */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        http.stop(0);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = gson.fromJson(reader, JsonObject.class);
        }
        String path = exchange.getRequestURI().getPath().substring("/vendor/".length());
        JsonObject result = "POST".equals(exchange.getRequestMethod()) && body != null ? answer(path, body) : null;
        byte[] out = (result == null ? "{}" : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(result == null ? 404 : 200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /**
     * The Result for one call, or null for a path the app doesn't have.
     */
    synchronized JsonObject answer(String path, JsonObject body) {
        received.add(path + " " + body);
        switch (path) {
            case "login":
                return login(body);
            case "otp/generate":
            case "otp/verify":
            case "forgotpassword":
                return otp(path, body);
        }
        JsonObject vendor = sessions.get(text(body, "token"));
        if (vendor == null) {
            return result(false, "Invalid Token");
        }
        switch (path) {
            case "logout":
                sessions.remove(text(body, "token"));
                return result(true, "Logged out");
            case "online":
                vendor.add("online", body.get("online"));
                return result(true, vendor.get("online").getAsBoolean() ? "You are Online" : "You are Offline");
            case "ordertime":
                vendor.add("standardTime", body.get("standardTime"));
                return result(true, "Standard time set to " + vendor.get("standardTime").getAsInt() + " Minutes");
            case "location":
                vendor.add("location", body.get("location"));
                return result(true, "Location updated");
            case "order/open":
            case "order/closed":
                return orders(vendor, path.equals("order/open"));
            case "order/ready":
            case "order/complete":
            case "order/cancel":
                return orderAction(vendor, path, body);
            case "fetchmenu":
                JsonObject menu = result(true, "Menu");
                menu.add("menu", vendor.getAsJsonArray("menu"));
                return menu;
            case "addmenu":
            case "updatemenu":
            case "item_available":
                return menuChange(vendor, path, body);
        }
        if (path.startsWith("earnings/weekly/")) {
            return earnings(vendor, Integer.parseInt(path.substring("earnings/weekly/".length())), body.get("perPage").getAsInt());
        }
        return null;
    }

    private JsonObject login(JsonObject body) {
        JsonObject vendor = vendor(text(body, "phoneNo"));
        if (vendor == null || !vendor.get("password").getAsString().equals(text(body, "password"))) {
            return result(false, "Invalid phone number or password");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, vendor);
        JsonObject result = result(true, "Login successful");
        result.addProperty("token", token);
        for (String key : new String[]{"activated", "dynamic", "standardTime", "online", "rating"}) {
            result.add(key, vendor.get(key));
        }
        return result;
    }

    /**
     * The three steps of a forgotten password: an OTP is made for a known phone, then checked, then
     * checked again with the new password, which replaces the old one and uses the OTP up.
     */
    private JsonObject otp(String path, JsonObject body) {
        JsonObject vendor = vendor(text(body, "phoneNo"));
        if (vendor == null) {
            return result(false, "Phone number is not registered");
        }
        if (path.equals("otp/generate")) {
            int otp = 1000 + random.nextInt(9000);
            vendor.addProperty("otp", otp);
            System.out.println("OTP for " + text(body, "phoneNo") + ": " + otp);
            return result(true, "OTP sent");
        }
        if (!vendor.has("otp") || !body.has("otp") || vendor.get("otp").getAsInt() != body.get("otp").getAsInt()) {
            return result(false, "Invalid OTP");
        }
        if (path.equals("otp/verify")) {
            return result(true, "OTP verified");
        }
        vendor.add("password", body.get("password"));
        vendor.remove("otp");
        return result(true, "Password changed");
    }

    private JsonObject orders(JsonObject vendor, boolean open) {
        JsonArray list = new JsonArray();
        for (JsonElement order : vendor.getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("status").getAsString().equals("open") == open) {
                list.add(order);
            }
        }
        JsonObject result = result(true, "Orders");
        result.add(open ? "openOrders" : "closedOrders", list);
        result.add("restaurantName", vendor.get("restaurantName"));
        return result;
    }

    /**
     * Ready marks an open order; complete and cancel close it, cancel with the reason given.
     */
    private JsonObject orderAction(JsonObject vendor, String path, JsonObject body) {
        JsonObject order = find(vendor.getAsJsonArray("orders"), "orderID", body.get("orderID"));
        if (order == null || !order.get("status").getAsString().equals("open")) {
            return result(false, "Order not found");
        }
        String id = "Order #" + order.get("orderID").getAsInt();
        switch (path) {
            case "order/ready":
                order.add("orderReady", body.get("ready"));
                return result(true, id + " is ready");
            case "order/complete":
                order.addProperty("status", "completed");
                return result(true, id + " completed");
            default:
                order.addProperty("status", "cancelled");
                order.addProperty("isCancelled", true);
                order.add("instructions", body.get("message"));
                return result(true, id + " cancelled");
        }
    }

    private JsonObject menuChange(JsonObject vendor, String path, JsonObject body) {
        JsonArray menu = vendor.getAsJsonArray("menu");
        if (path.equals("addmenu")) {
            JsonObject item = new JsonObject();
            int id = 0;
            for (JsonElement each : menu) {
                id = Math.max(id, each.getAsJsonObject().get("itemID").getAsInt());
            }
            item.addProperty("itemID", id + 1);
            item.addProperty("available", true);
            menu.add(item);
            copyItem(body, item);
            return result(true, "Item added");
        }
        JsonObject item = find(menu, "itemID", body.get("itemID"));
        if (item == null) {
            return result(false, "Item not found");
        }
        if (path.equals("updatemenu")) {
            copyItem(body, item);
            return result(true, "Item updated");
        }
        item.add("available", body.get("available"));
        return result(true, item.get("available").getAsBoolean() ? "Item is available" : "Item is unavailable");
    }

    private static void copyItem(JsonObject from, JsonObject to) {
        for (String key : new String[]{"category", "name", "desc", "price", "veg"}) {
            to.add(key, from.get(key));
        }
    }

    /**
     * Today, this week (from Monday) and a row per week, newest first, from this week back to the
     * week of the oldest completed order; perPage weeks a page. Rows and totals after the cut are
     * the amounts less percentageCut per cent.
     */
    private JsonObject earnings(JsonObject vendor, int page, int perPage) {
        double keep = (100 - vendor.get("percentageCut").getAsDouble()) / 100;
        LocalDate today = LocalDate.now();
        LocalDate thisWeek = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate oldest = thisWeek;
        Map<LocalDate, Double> weeks = new HashMap<>();
        double todaySum = 0, weekSum = 0;
        for (JsonElement each : vendor.getAsJsonArray("orders")) {
            JsonObject order = each.getAsJsonObject();
            if (!order.get("status").getAsString().equals("completed")) {
                continue;
            }
            LocalDate day = LocalDateTime.parse(order.get("date").getAsString(), DATE).toLocalDate();
            LocalDate week = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            double price = order.get("price").getAsDouble();
            weeks.merge(week, price, Double::sum);
            oldest = week.isBefore(oldest) ? week : oldest;
            todaySum += day.equals(today) ? price : 0;
            weekSum += week.equals(thisWeek) ? price : 0;
        }
        long count = ChronoUnit.WEEKS.between(oldest, thisWeek) + 1;
        JsonArray before = new JsonArray(), after = new JsonArray();
        for (long i = (long) (page - 1) * perPage; i < Math.min((long) page * perPage, count); i++) {
            LocalDate week = thisWeek.minusWeeks(i);
            double amount = weeks.getOrDefault(week, 0.0);
            before.add(amountInfo(amount, week));
            after.add(amountInfo(amount * keep, week));
        }
        JsonObject result = result(true, "Earnings");
        result.addProperty("Today", round(todaySum * keep));
        result.addProperty("Week", round(weekSum * keep));
        result.add("percentageCut", vendor.get("percentageCut"));
        result.add("beforeCut", wrap("beforeInfo", before));
        result.add("afterCut", wrap("afterInfo", after));
        return result;
    }

    private static JsonObject amountInfo(double amount, LocalDate week) {
        JsonObject info = new JsonObject();
        info.addProperty("amount", round(amount));
        info.addProperty("weekDate", week.toString());
        return info;
    }

    private static JsonObject wrap(String key, JsonArray list) {
        JsonObject object = new JsonObject();
        object.add(key, list);
        return object;
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private JsonObject vendor(String phone) {
        return find(vendors, "phone", phone == null ? null : gson.toJsonTree(phone));
    }

    private static JsonObject find(JsonArray list, String key, JsonElement value) {
        for (JsonElement each : list) {
            if (value != null && each.getAsJsonObject().get(key).equals(value)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("message", message);
        return result;
    }
}
