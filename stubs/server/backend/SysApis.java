/*
 * Binds each SYS and PCD endpoint name to a handler through Backend.api when register() runs; each
 * handler reads the request's fields and returns JSON built from Store's seed tables and settings,
 * or throws Backend.Fail with a message. sysToken accepts a SecretKey only when its prefix matches
 * the device id, its last twelve characters match the MD5 of the rest, and its yyyyMMddHHmmss
 * stamp is within a day of now; it then records a random token in Store.sysTokens. PCDDataCompare
 * and PCDDataQuery both index PCD_TABLES: compare returns per table 0, 1 or a city code, and query
 * reads those same values back to choose no rows, all rows or one city's rows, so the two must
 * keep the same table order.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Stand-in for the backend's SYS and PCD endpoints: system tokens, GUIDs, the app version, the
 * service phone, bug reports, and the region and base-data tables from the seed.
 */
final class SysApis {

    private SysApis() {
    }

    static void register() {
        Backend.api("SYS/SysTokenGet", SysApis::sysToken);
        Backend.api("SYS/GetGUID", SysApis::guids);
        Backend.api("SYS/GetLatestAppVersion", request -> Store.table("appVersions").stream()
                .max(Comparator.comparingInt(version -> version.getIntValue("Code")))
                .orElseThrow(() -> new Backend.Fail("没有版本信息")));
        Backend.api("SYS/GetYinteInfo", request -> new JSONObject(true)
                .fluentPut("CustomerServiceTelephone", Store.settings.getString("CustomerServiceTelephone")));
        Backend.api("SYS/ReportBug", request -> {
            Store.table("bugReports").add(new JSONObject(true).fluentPut("BugTitle", request.str("BugTitle"))
                    .fluentPut("BugDetail", request.str("BugDetail")).fluentPut("DeviceID", request.header("DeviceID")));
            Backend.log("bug report " + request.str("BugTitle"));
            return null;
        });

        Backend.api("PCD/ZoneCityCatalogQuery", request -> dTable(
                cities(Store.where("cities", "IsO", 1))));
        Backend.api("PCD/ZoneCityQueryByProvince", request -> dTable(
                cities(Store.where("cities", "PZP_C", request.lng("pcd_ProvinceCode")))));
        Backend.api("PCD/ZoneCityPositioning", SysApis::positioning);
        Backend.api("PCD/PCDDataCompare", SysApis::compare);
        Backend.api("PCD/PCDDataQuery", SysApis::query);
        Backend.api("PCD/PCDDataQuery4Product", request -> {
            JSONObject data = new JSONObject(true);
            for (String[] table : new String[][] {{"BaseProduct", "baseProducts"}, {"BaseProductCatalog", "baseProductCatalogs"},
                    {"BaseProductFeatureTemp", "baseProductFeatureTemps"}, {"BaseProductCatalogExtCraftTags", "craftTags"},
                    {"BaseProductCatalogExtMakeStyle", "makeStyles"}}) {
                data.put("PCD_" + table[0], request.lng("pcd_" + table[0]) > 0 ? Store.table(table[1]) : new JSONArray());
            }
            return data;
        });
    }

    /**
     * The SecretKey is the prefix, the device id and the local time as yyyyMMddHHmmss, followed by
     * characters 8 to 19 of that text's MD5 in hex. ApiRequest signs with "www.app.example" and
     * sends DeviceID; SysTokenTask signs with "printhub.example" and sends DeviceId.
     */
    private static Object sysToken(Backend.Request request) {
        String deviceId = request.str("DeviceID", request.str("DeviceId", ""));
        String key = request.str("SecretKey", "");
        String secret = key.length() > 26 ? key.substring(0, key.length() - 12) : "";
        String stamp = secret.length() > 14 ? secret.substring(secret.length() - 14) : "";
        String signer = secret.substring(0, secret.length() - stamp.length());
        boolean signed = !deviceId.isEmpty() && (signer.equals("www.app.example" + deviceId) || signer.equals("printhub.example" + deviceId))
                && md5(secret).substring(8, 20).equalsIgnoreCase(key.substring(secret.length()));
        if (!signed || !recent(stamp)) {
            throw new Backend.Fail("SecretKey 校验失败");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.sysTokens.put(token, deviceId);
        return new JSONObject(true).fluentPut("SysToken", token).fluentPut("Expires", Store.settings.getIntValue("TokenExpires"));
    }

    /** True when the yyyyMMddHHmmss stamp is within a day of now. */
    private static boolean recent(String stamp) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            format.setLenient(false);
            return Math.abs(format.parse(stamp).getTime() - System.currentTimeMillis()) < 24L * 3600 * 1000;
        } catch (ParseException e) {
            return false;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Count new GUIDs (default 1): id, and Id86, a short form for file and folder names. */
    private static Object guids(Backend.Request request) {
        JSONArray rows = new JSONArray();
        for (long i = 0, count = Math.min(Math.max(request.lng("Count"), 1), 100); i < count; i++) {
            UUID id = UUID.randomUUID();
            String id86 = new BigInteger(id.toString().replace("-", ""), 16).toString(36);
            JSONObject guid = new JSONObject(true).fluentPut("id", id.toString()).fluentPut("Id86", id86);
            Store.table("guids").add(guid);
            rows.add(guid);
        }
        return dTable(rows);
    }

    static JSONObject dTable(List<?> rows) {
        return new JSONObject(true).fluentPut("DTable", rows);
    }

    /** ZoneCitySelect rows: the cities with their province's name and R. */
    private static List<JSONObject> cities(List<JSONObject> cities) {
        return cities.stream().sorted(Comparator.comparingInt(city -> city.getIntValue("O"))).map(city -> {
            JSONObject province = Store.find("provinces", "C", city.getString("PZP_C"));
            JSONObject row = new JSONObject(true);
            for (String field : new String[] {"C", "SD", "N", "NF", "O", "PC_C", "PZP_C"}) {
                row.put(field, city.get(field));
            }
            row.put("PZP_N", province == null ? "" : province.getString("N"));
            row.put("PZP_R", province == null ? "" : province.getString("R"));
            for (String field : new String[] {"IsC", "IsH", "Lnt", "Lat", "BZL"}) {
                row.put(field, city.get(field));
            }
            return row;
        }).collect(Collectors.toList());
    }

    /** The open city nearest to Lng/Lat; the default city when the client has no fix (0, 0). */
    private static Object positioning(Backend.Request request) {
        double lng = request.dbl("Lng");
        double lat = request.dbl("Lat");
        List<JSONObject> open = cities(Store.where("cities", "IsO", 1));
        JSONObject city = lng == 0 && lat == 0
                ? open.stream().filter(row -> row.getString("C").equals(Store.settings.getString("DefaultCity"))).findFirst().orElse(null)
                : open.stream().min(Comparator.comparingDouble(row -> distance(lng, lat, row.getDoubleValue("Lnt"), row.getDoubleValue("Lat"))))
                        .orElse(null);
        if (city == null) {
            throw new Backend.Fail("定位城市失败");
        }
        return dTable(List.of(city));
    }

    /** The distance in metres between two points (haversine). */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static final String[] PCD_TABLES = {"PCD_ZoneProvince", "PCD_ZoneCity", "PCD_ZoneCityDistrict", "PCD_ZoneCityCBD",
            "PCD_CitySubway", "PCD_CitySubwayStation", "PCD_SellerServiceFeature", "PCD_SellerServicePromise",
            "PCD_SellerMajorBusiness", "PCD_SellerQualificationType"};

    /**
     * What a client whose data is of LastCompareVersion must fetch for CityCode, in PCDDataQuery's
     * terms: 0 nothing, 1 the whole table, a city code that city's rows. The client keeps one
     * version for all cities, so the city's own tables always come.
     */
    private static Object compare(Backend.Request request) {
        long version = Store.settings.getLongValue("DataVersion");
        boolean stale = request.lng("LastCompareVersion") < version;
        long city = request.lng("CityCode");
        JSONObject data = new JSONObject(true).fluentPut("LastCompareVersion", version);
        for (int i = 0; i < PCD_TABLES.length; i++) {
            data.put(PCD_TABLES[i], i >= 1 && i <= 5 && city > 0 ? city : stale ? 1 : 0);
        }
        return data;
    }

    /** For each table: 0 none, 1 all rows, otherwise the rows of that city (stations: of its lines). */
    private static Object query(Backend.Request request) {
        String[][] tables = {{"provinces", null}, {"cities", "C"}, {"districts", "PC_C"}, {"cbds", "PC_C"}, {"subways", "PC_C"},
                {"stations", null}, {"features", null}, {"promises", null}, {"majorBusinesses", null}, {"qualificationTypes", null}};
        JSONObject data = new JSONObject(true);
        for (int i = 0; i < PCD_TABLES.length; i++) {
            long value = request.lng(PCD_TABLES[i]);
            List<JSONObject> rows = Store.table(tables[i][0]);
            if (value == 0) {
                rows = List.of();
            } else if (value != 1 && tables[i][1] != null) {
                rows = Store.where(tables[i][0], tables[i][1], value);
            } else if (value != 1 && i == 5) {
                List<String> lines = Store.where("subways", "PC_C", value).stream().map(line -> line.getString("C"))
                        .collect(Collectors.toList());
                rows = rows.stream().filter(station -> lines.contains(station.getString("PW_C"))).collect(Collectors.toList());
            }
            data.put(PCD_TABLES[i], Store.view(rows));
        }
        return data;
    }
}
