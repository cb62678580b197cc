package com.tz.mzd.main;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stub.host.Phone;

/** The scenic merchant as a user starts: the launcher, the login, the content screen. */
final class Scenic {
    private Scenic() {
    }

    static Phone login(Phone phone) throws Exception {
        phone.start();
        phone.tap("go_login");
        phone.type("login_account", "13800000001");
        phone.type("login_password", "scenic123");
        phone.tap("login_btn");
        return phone;
    }

    /** The three title totals as shown: booked / given tickets / checked tickets. */
    static String shownTotals(Phone phone) {
        return count(phone, "deal_count_lay") + "/" + count(phone, "donate_count_lay") + "/" + count(phone, "check_count_lay");
    }

    private static CharSequence count(Phone phone, String layout) {
        return ((TextView) ((ViewGroup) phone.view(layout)).getChildAt(0)).getText();
    }

    /** The same totals asked of the backend directly for a range "yyyy.MM.dd-yyyy.MM.dd". */
    static String backendTotals(Phone phone, String range) throws Exception {
        String url = phone.backend.baseUrl() + "jingqu/homestaylist?time_type=custom&token=scenic-token-0001&page=1&size=10&time="
                + URLEncoder.encode(range, "UTF-8");
        try (InputStream in = new URL(url).openStream()) {
            JsonObject title = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("title");
            return title.get("order_total").getAsString() + "/" + title.get("ticket_total").getAsString() + "/"
                    + title.get("use_total").getAsString();
        }
    }
}
