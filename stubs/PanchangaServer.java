/*
 * Stand-in for the panchanga server that the app's ServiceInterface asks (GET pan.php?time=&date=&zone=),
 * which can't be had here. It computes the answer from its input: the sun's and the moon's longitudes
 * from low-precision published series (the moon to about 0.3 degrees), made sidereal by a Lahiri
 * ayanamsa, and from them the thithi, paksha, nakshatra, yoga, karana and rashi of that moment.
 *
 * Start: java stubs/PanchangaServer.java [PORT]   (plain JDK; listens on 127.0.0.1, port 8642 by default)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves GET /pan.php on the local machine, reading time, date and zone from the query and
 * answering with a JSON panchanga computed in details, or with status 400 and an error object when
 * a parameter is missing or malformed.
 */
public class PanchangaServer {

    static final String[] THITHIS = {"Prathama", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi", "Saptami",
            "Ashtami", "Navami", "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi"};
    static final String[] NAKSHATRAS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra", "Punarvasu",
            "Pushya", "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati", "Vishakha",
            "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha",
            "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};
    static final String[] YOGAS = {"Vishkambha", "Priti", "Ayushman", "Saubhagya", "Shobhana", "Atiganda", "Sukarma",
            "Dhriti", "Shula", "Ganda", "Vriddhi", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi", "Vyatipata",
            "Variyana", "Parigha", "Shiva", "Siddha", "Sadhya", "Shubha", "Shukla", "Brahma", "Indra", "Vaidhriti"};
    static final String[] KARANAS = {"Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"};
    static final String[] RASHIS = {"Mesha", "Vrishabha", "Mithuna", "Karka", "Simha", "Kanya", "Tula", "Vrischika",
            "Dhanu", "Makara", "Kumbha", "Meena"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/pan.php", PanchangaServer::answer);
        server.start();
        System.out.println("panchanga stand-in on http://127.0.0.1:" + port + "/pan.php");
    }

    static void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            LocalTime time = LocalTime.parse(query.get("time"), DateTimeFormatter.ofPattern("HH:mm"));
            LocalDate date = LocalDate.parse(query.get("date"), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            double zone = Double.parseDouble(query.get("zone"));
            body = details(LocalDateTime.of(date, time), zone);
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"error\":\"time (HH:mm), date (dd/MM/yyyy) and zone (hours) are needed\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The panchanga of a local moment, as the JSON object that the app reads. */
    static String details(LocalDateTime local, double zone) {
        // Days since J2000.0 (2000-01-01 12:00 UT)
        double d = local.toLocalDate().toEpochDay() - 10957.5 + (local.toLocalTime().toSecondOfDay() / 3600.0 - zone) / 24.0;
        double t = d / 36525.0;

        double g = 357.528 + 0.9856003 * d;
        double sun = 280.460 + 0.9856474 * d + 1.915 * sin(g) + 0.020 * sin(2 * g);
        double moon = 218.32 + 481267.881 * t + 6.29 * sin(135.0 + 477198.87 * t) - 1.27 * sin(259.3 - 413335.36 * t)
                + 0.66 * sin(235.7 + 890534.22 * t) + 0.21 * sin(269.9 + 954397.74 * t)
                - 0.19 * sin(357.5 + 35999.05 * t) - 0.11 * sin(186.5 + 966404.03 * t);
        double ayanamsa = 23.853 + 1.397 * t;
        double sunSidereal = fix(sun - ayanamsa);
        double moonSidereal = fix(moon - ayanamsa);
        double elongation = fix(moon - sun);

        int thithi = (int) (elongation / 12);
        String thithiName = thithi == 14 ? "Purnima" : thithi == 29 ? "Amavasya" : THITHIS[thithi % 15];
        int karana = (int) (elongation / 6);
        String karanaName = karana == 0 ? "Kimstughna" : karana >= 57 ? new String[]{"Shakuni", "Chatushpada", "Naga"}[karana - 57]
                : KARANAS[(karana - 1) % 7];

        return "{\"THITHI\":\"" + thithiName
                + "\",\"SHUKLAPAKSHA\":\"" + (thithi < 15 ? "Shukla Paksha" : "Krishna Paksha")
                + "\",\"NAKSHATRA\":\"" + NAKSHATRAS[(int) (moonSidereal * 27 / 360)]
                + "\",\"YOGA\":\"" + YOGAS[(int) (fix(sunSidereal + moonSidereal) * 27 / 360)]
                + "\",\"KARANA\":\"" + karanaName
                + "\",\"RASHI\":\"" + RASHIS[(int) (moonSidereal / 30)] + "\"}";
    }

    static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    static double fix(double degrees) {
        return degrees - Math.floor(degrees / 360.0) * 360.0;
    }
}
