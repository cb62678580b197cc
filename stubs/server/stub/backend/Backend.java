// Stand-in for the app's backend (ApiService): the state (accounts, SMS codes, orders, comments, notices,
// the scenic area's homestays, tickets) seeded from backend-seed.json, and one method per call.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Backend {
    static final int OK = 10001, FAIL = 10002, TOKEN = 10003, REVIEW = 10004, TICKET = 60002;
    static final long SMS_TTL = 10 * 60 * 1000L;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Order status by the OrderStatus names the app sends; "all" has no filter. */
    static final Map<String, Integer> STATUS = Map.of("waitSure", 9, "waitStay", 2, "success", 4, "cancel", 3);

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Reply {
        final int code; final String msg; final List<Object> data;
        Reply(int code, String msg, Object... data) { this.code = code; this.msg = msg; this.data = List.of(data); }
    }

    // ---- state, as in the seed file ----
    static final class Account {
        String phone, password, roles, token, name = "", avatar = "", cid = "";
        int state, sms, seller; // state: 0 details not sent, 1 under review, 2 approved, 3 refused
        Map<String, String> details = new LinkedHashMap<>();
    }
    static final class Seller { int id; String name; }
    static final class Views { int seller, n; String date; }
    static final class Order {
        String no, room, logo = "", arrival, departure, cost, guest, tel, time, received = "";
        int seller, status, type = 1; // status: 9 waiting for confirmation, 2 waiting for check-in, 4 done, 3 cancelled
    }
    static final class Comment {
        int id, seller, score, status; // status: 0 no reply yet, 2 replied (the comment row shows the reply at 2)
        String username, userimg, name, content, img = "", time, reply = "";
    }
    static final class Notice { String order, title, time; boolean read; }
    static final class Ticket { String no, name, guest, given, used = ""; int seller, num = 1; }
    static final class Seed {
        String servicePhone, version;
        List<Account> accounts; List<Seller> sellers; List<Views> views; List<Order> orders;
        List<Comment> comments; List<Notice> notices; List<Ticket> tickets;
    }
    private static final class Sms { final String code; final long expires; Sms(String c, long e) { code = c; expires = e; } }

    private final Seed s;
    private final Map<String, Sms> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Backend(Seed seed) { s = seed; }

    // ---- seed: strings such as "today", "today-3" or "today+1 18:30:00" become dates at load time ----
    private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)?(.*)");

    static Seed load(Path file) throws IOException {
        JsonElement tree = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        return new Gson().fromJson(resolve(tree), Seed.class);
    }

    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), resolve(x.getValue()));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
                return new JsonPrimitive(LocalDate.now().plusDays(days) + m.group(2));
            }
        }
        return e;
    }

    synchronized String lastSmsCode(String phone) { return lastCodes.get(phone); }

    synchronized String pushClientId(String phone) { Account a = byPhone(phone); return a == null ? null : a.cid; }

    /** route is "METHOD path" below /api/; null when no such call exists. */
    synchronized Reply call(String route, Map<String, String> p, Map<String, byte[]> files) {
        try {
            switch (route) {
                case "POST user/login": return login(p);
                case "POST user/registerCodes": return registerCode(p);
                case "POST user/forgetPasswordCodes": return forgetCode(p);
                case "POST user/motifyPasswordCodes": return changeCode(p);
                case "POST user/register": return register(p);
                case "POST user/forgetPassword": return forgetPassword(p);
                case "POST user/motifyPassword": return changePassword(p);
                case "GET user/rolesList": return roles();
                case "POST user/motifyCid": return cid(p);
                case "POST user/createZhJdgjbSeller": return sendDetails(p, files);
                case "POST jingqu/user/userinfo": return scenicUser(p);
                case "POST mingsu/UserInfos": return houseUser(p);
                case "POST mingsu/OrderLists": return orders(p);
                case "POST mingsu/OrderDetail": return orderDetail(p);
                case "POST mingsu/OrderConfirm": return confirm(p);
                case "POST mingsu/OrderCancel": return cancel(p);
                case "POST mingsu/CommentLists": return comments(p);
                case "POST mingsu/CommentDetail": return commentDetail(p);
                case "POST mingsu/CommentReply": return reply(p);
                case "POST mingsu/NewsLists": return notices(p);
                case "POST mingsu/MotifyNewsStatus": return readNotice(p);
                case "POST mingsu/UserIsSms": return smsNotice(p);
                case "GET jingqu/homestaylist": return homestays(p);
                case "GET jingqu/homestaydetails": return homestayDetails(p);
                case "GET jingqu/homestayprint": return print(p);
                case "POST jingqu/writeoff": return writeoff(p);
                default: return null;
            }
        } catch (Fail f) {
            return new Reply(f.code, f.getMessage());
        }
    }

    // ---- accounts ----
    private Reply login(Map<String, String> p) {
        String phone = need(p, "phone", "请输入账号"), password = need(p, "password", "请输入密码");
        String roles = p.getOrDefault("roles", "");
        Account a = byPhone(phone);
        if (a == null) throw new Fail(FAIL, "该账号不存在");
        if (!a.roles.equals(roles)) throw new Fail(FAIL, "账号类型不符,请选择正确的商家类型");
        if (!a.password.equals(password)) throw new Fail(FAIL, "密码错误");
        Map<String, Object> d = map("state", a.state, "tel", s.servicePhone, "token", a.token);
        if ("1".equals(roles) && a.state != 2) {
            String msg = a.state == 1 ? "资料正在审核中,请耐心等待" : a.state == 3 ? "审核未通过,请重新提交资料" : "请先提交民宿资料";
            return new Reply(REVIEW, msg, d);
        }
        return new Reply(OK, "登录成功", d);
    }

    private Reply registerCode(Map<String, String> p) {
        String phone = need(p, "phone", "请输入手机号");
        if (byPhone(phone) != null) throw new Fail(FAIL, "该手机号已注册");
        return sendCode("register", phone);
    }

    private Reply forgetCode(Map<String, String> p) {
        String phone = need(p, "phone", "请输入手机号");
        if (byPhone(phone) == null) throw new Fail(FAIL, "该手机号未注册");
        return sendCode("forget", phone);
    }

    private Reply changeCode(Map<String, String> p) {
        Account a = user(p, null);
        if (!a.phone.equals(p.get("phone"))) throw new Fail(FAIL, "手机号与当前账号不符");
        return sendCode("change", a.phone);
    }

    private Reply sendCode(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + phone, new Sms(code, System.currentTimeMillis() + SMS_TTL));
        lastCodes.put(phone, code);
        // The code is never sent as a text message: it is only printed to the console and kept in
        // lastCodes for lastSmsCode to hand out. The real verification-code calls deliver it to
        // the phone by SMS.
        System.out.println("[backend] SMS code for " + phone + " : " + code + " (" + purpose + ", valid 10 minutes)");
        return new Reply(OK, "验证码已发送", map("key", purpose));
    }

    private void checkCode(String purpose, String phone, String code) {
        Sms sms = codes.get(purpose + ":" + phone);
        if (sms == null || !sms.code.equals(code)) throw new Fail(FAIL, "验证码错误");
        codes.remove(purpose + ":" + phone);
        if (sms.expires < System.currentTimeMillis()) throw new Fail(FAIL, "验证码已过期,请重新获取");
    }

    private Reply register(Map<String, String> p) {
        String phone = need(p, "phone", "请输入手机号"), password = need(p, "password", "请输入密码");
        String captcha = need(p, "captcha", "请输入验证码");
        if (byPhone(phone) != null) throw new Fail(FAIL, "该手机号已注册");
        checkCode("register", phone, captcha);
        Account a = new Account();
        a.phone = phone; a.password = password; a.roles = "1"; a.token = newToken();
        s.accounts.add(a);
        return new Reply(OK, "注册成功", map("token", a.token));
    }

    private Reply forgetPassword(Map<String, String> p) {
        String phone = need(p, "phone", "请输入手机号"), password = need(p, "password", "请输入密码");
        String captcha = need(p, "captcha", "请输入验证码");
        Account a = byPhone(phone);
        if (a == null) throw new Fail(FAIL, "该手机号未注册");
        checkCode("forget", phone, captcha);
        a.password = password;
        return new Reply(OK, "密码已重置,请重新登录", map("token", a.token));
    }

    private Reply changePassword(Map<String, String> p) {
        Account a = user(p, null);
        String password = need(p, "password", "请输入新密码"), captcha = need(p, "captcha", "请输入验证码");
        if (!a.phone.equals(p.get("phone"))) throw new Fail(FAIL, "手机号与当前账号不符");
        checkCode("change", a.phone, captcha);
        a.password = password;
        return new Reply(OK, "密码修改成功,请重新登录", map("token", a.token));
    }

    private Reply roles() {
        return new Reply(OK, "查询成功", map("roles", List.of(
                map("name", "景区商家", "pic", "/uploads/roles/scenic.png", "id", "2"),
                map("name", "民宿商家", "pic", "/uploads/roles/homestay.png", "id", "1"))));
    }

    private Reply cid(Map<String, String> p) {
        Account a = user(p, null);
        a.cid = p.getOrDefault("cid", "");
        return new Reply(OK, "保存成功", map("key", a.cid));
    }

    private Reply sendDetails(Map<String, String> p, Map<String, byte[]> files) {
        Account a = user(p, "1");
        if (a.state == 2) throw new Fail(FAIL, "账号已审核通过,无需重复提交");
        for (String k : List.of("name", "open_time", "house_count", "guesthouse_phone", "areaid", "address"))
            a.details.put(k, need(p, k, "请填写完整的民宿信息"));
        for (String k : List.of("yy_img", "sfz_img1", "sfz_img2")) {
            byte[] img = files.get(k);
            if (img == null || img.length == 0) throw new Fail(FAIL, "请上传完整资料");
            a.details.put(k, img.length + " bytes");
        }
        a.name = a.details.get("name");
        a.state = 1;
        System.out.println("[backend] review request from " + a.phone + ": " + a.details);
        return new Reply(OK, "提交成功,请等待审核", map("tel", s.servicePhone));
    }

    private Reply scenicUser(Map<String, String> p) {
        Account a = user(p, "2");
        return new Reply(OK, "查询成功", map("user", map("phone", a.phone, "is_pay_sms", a.sms,
                "versions", s.version, "avatar", a.avatar, "seller_name", a.name)));
    }

    private Reply houseUser(Map<String, String> p) {
        Account a = user(p, "1");
        return new Reply(OK, "查询成功", map("UserInfo", map("Avatar", a.avatar, "phone", a.phone,
                "HotelName", a.name, "is_pay_sms", a.sms)));
    }

    private Reply smsNotice(Map<String, String> p) {
        Account a = user(p, "1");
        a.sms = "1".equals(p.get("status")) ? 1 : 0;
        return new Reply(OK, a.sms == 1 ? "已开启短信通知" : "已关闭短信通知", map("key", String.valueOf(a.sms)));
    }

    // ---- homestay orders ----
    private Reply orders(Map<String, String> p) {
        Account a = user(p, "1");
        if ("true".equals(p.get("statistics"))) {
            LocalDate[] r = range(p.get("StatusTime"), p.get("StartTimeOptional"), p.get("EndTimeOptional"));
            int views = s.views.stream().filter(v -> v.seller == a.seller && in(v.date, r)).mapToInt(v -> v.n).sum();
            List<Order> mine = filter(s.orders, o -> o.seller == a.seller && in(o.time, r));
            List<Ticket> tickets = filter(s.tickets, t -> t.seller == a.seller);
            return new Reply(OK, "查询成功", map("StatisticsInfo", map("Pageviews", views,
                    "TransactionNum", mine.stream().filter(Backend::deal).count(),
                    "Cancel", mine.stream().filter(o -> o.status == 3).count(),
                    "Gift", tickets.stream().filter(t -> in(t.given, r)).mapToInt(t -> t.num).sum(),
                    "use", tickets.stream().filter(t -> in(t.used, r)).mapToInt(t -> t.num).sum())));
        }
        String status = p.getOrDefault("OrderStatus", "");
        if (!status.equals("all") && !STATUS.containsKey(status)) throw new Fail(FAIL, "订单状态不正确");
        List<Order> list = filter(s.orders, o -> o.seller == a.seller && (status.equals("all") || o.status == STATUS.get(status)));
        list.sort(Comparator.comparing((Order o) -> o.time).reversed());
        List<Object> rows = page(list, p.get("page"), p.get("limit")).stream().map(o -> (Object) map(
                "roomname", o.room, "logo", o.logo, "order_no", o.no, "arrival_time", o.arrival,
                "departure_time", o.departure, "status", o.status, "isReceived", o.received.isEmpty() ? 0 : 1,
                "time", o.time, "total_cost", o.cost, "day", nights(o), "zh_status", statusName(o.status)))
                .collect(Collectors.toList());
        return new Reply(OK, "查询成功", map("order", rows));
    }

    private Reply orderDetail(Map<String, String> p) {
        Order o = order(user(p, "1"), p);
        return new Reply(OK, "查询成功", map("order", map("order_no", o.no, "roomname", o.room, "logo", o.logo,
                "arrival_time", o.arrival, "departure_time", o.departure, "status", o.status, "time", o.time,
                "total_cost", o.cost, "name", o.guest, "tel", o.tel, "dd_time", String.valueOf(epoch(LocalDateTime.now())),
                "type", o.type, "zh_status", statusName(o.status), "day", nights(o),
                // while an order waits, receivedTime is the last moment to take it: three days after it was booked
                "receivedTime", o.status == 9 ? String.valueOf(epoch(LocalDateTime.parse(o.time, STAMP).plusDays(3))) : "")));
    }

    private Reply confirm(Map<String, String> p) {
        Order o = order(user(p, "1"), p);
        if (o.status != 9) throw new Fail(FAIL, "订单当前状态为" + statusName(o.status) + ",无法处理");
        boolean accept = "true".equals(p.get("OrderType"));
        o.status = accept ? 2 : 3;
        if (accept) o.received = now();
        return new Reply(OK, accept ? "接单成功" : "已拒绝接单", map("key", o.no));
    }

    private Reply cancel(Map<String, String> p) {
        Order o = order(user(p, "1"), p);
        if (o.status != 9 && o.status != 2) throw new Fail(FAIL, "订单当前状态为" + statusName(o.status) + ",无法取消");
        o.status = 3;
        return new Reply(OK, "订单已取消", map("key", o.no));
    }

    private Order order(Account a, Map<String, String> p) {
        String no = need(p, "order_no", "缺少订单号");
        return s.orders.stream().filter(o -> o.seller == a.seller && o.no.equals(no)).findFirst()
                .orElseThrow(() -> new Fail(FAIL, "订单不存在"));
    }

    private static boolean deal(Order o) { return o.status == 2 || o.status == 4; }

    private static long nights(Order o) {
        return ChronoUnit.DAYS.between(LocalDate.parse(o.arrival), LocalDate.parse(o.departure));
    }

    private static String statusName(int status) {
        switch (status) {
            case 9: return "待确认";
            case 2: return "待入住";
            case 4: return "已完成";
            case 3: return "已取消";
            default: return "未知";
        }
    }

    // ---- comments and notices ----
    private Reply comments(Map<String, String> p) {
        Account a = user(p, "1");
        String status = p.getOrDefault("status", "");
        List<Comment> list = filter(s.comments, c -> c.seller == a.seller
                && ("false".equals(status) ? c.status == 0 : !"true".equals(status) || c.status == 2));
        list.sort(Comparator.comparing((Comment c) -> c.time).reversed());
        List<Object> rows = page(list, p.get("page"), p.get("limit")).stream().map(Backend::comment).collect(Collectors.toList());
        return new Reply(OK, "查询成功", map("comment", rows));
    }

    private Reply commentDetail(Map<String, String> p) {
        return new Reply(OK, "查询成功", map("comment", comment(comment(user(p, "1"), p))));
    }

    private Reply reply(Map<String, String> p) {
        Comment c = comment(user(p, "1"), p);
        c.reply = need(p, "Content", "回复内容不能为空");
        c.status = 2;
        return new Reply(OK, "回复成功", map("key", String.valueOf(c.id)));
    }

    private Comment comment(Account a, Map<String, String> p) {
        String id = need(p, "CommentId", "缺少评论编号");
        return s.comments.stream().filter(c -> c.seller == a.seller && String.valueOf(c.id).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(FAIL, "评论不存在"));
    }

    private static Map<String, Object> comment(Comment c) {
        return map("id", c.id, "username", c.username, "userimg", c.userimg, "name", c.name, "score", c.score,
                "content", c.content, "img", c.img, "time", c.time, "reply", c.reply, "status", c.status);
    }

    /** Unread notices of the homestay's orders, newest first. */
    private Reply notices(Map<String, String> p) {
        Account a = user(p, "1");
        List<Object> rows = new ArrayList<>();
        s.notices.stream().filter(n -> !n.read).sorted(Comparator.comparing((Notice n) -> n.time).reversed()).forEach(n ->
                s.orders.stream().filter(o -> o.seller == a.seller && o.no.equals(n.order)).findFirst().ifPresent(o ->
                        rows.add(map("username", o.guest, "phone", o.tel, "order_no", o.no, "created_at", n.time, "title", n.title))));
        return new Reply(OK, "查询成功", map("lists", rows));
    }

    private Reply readNotice(Map<String, String> p) {
        Order o = order(user(p, "1"), p);
        List<Notice> list = filter(s.notices, n -> n.order.equals(o.no));
        if (list.isEmpty()) throw new Fail(FAIL, "消息不存在");
        list.forEach(n -> n.read = true);
        return new Reply(OK, "已读", map("key", o.no));
    }

    // ---- scenic area: homestay statistics, print, ticket check ----
    /** Per homestay: booked orders, given tickets and checked tickets within the period. */
    private List<int[]> totals(LocalDate[] r) {
        List<int[]> rows = new ArrayList<>();
        for (Seller h : s.sellers) {
            int orders = (int) s.orders.stream().filter(o -> o.seller == h.id && deal(o) && in(o.time, r)).count();
            int given = s.tickets.stream().filter(t -> t.seller == h.id && in(t.given, r)).mapToInt(t -> t.num).sum();
            int used = s.tickets.stream().filter(t -> t.seller == h.id && in(t.used, r)).mapToInt(t -> t.num).sum();
            if (orders + given + used > 0) rows.add(new int[]{h.id, orders, given, used});
        }
        return rows;
    }

    private Reply homestays(Map<String, String> p) {
        user(p, "2");
        List<int[]> rows = totals(period(p));
        List<Object> list = page(rows, p.get("page"), p.get("size")).stream().map(t -> (Object) map(
                "seller_name", seller(t[0]).name, "seller_id", t[0], "order_num", String.valueOf(t[1]),
                "ticket_num", t[2], "use_num", String.valueOf(t[3]))).collect(Collectors.toList());
        return new Reply(OK, "查询成功", map("title", map("order_total", sum(rows, 1), "ticket_total", sum(rows, 2),
                "use_total", sum(rows, 3)), "list", list));
    }

    private Reply homestayDetails(Map<String, String> p) {
        user(p, "2");
        LocalDate[] r = period(p);
        Seller h;
        try { h = seller(Integer.parseInt(p.getOrDefault("seller_id", ""))); } catch (NumberFormatException e) { h = null; }
        if (h == null) throw new Fail(FAIL, "民宿不存在");
        int id = h.id;
        List<String[]> rows = new ArrayList<>(); // name, num, time
        switch (p.getOrDefault("type", "")) {
            case "1": s.orders.stream().filter(o -> o.seller == id && deal(o) && in(o.time, r))
                    .forEach(o -> rows.add(new String[]{o.room, String.valueOf(nights(o)), o.time})); break;
            case "2": s.tickets.stream().filter(t -> t.seller == id && in(t.given, r))
                    .forEach(t -> rows.add(new String[]{t.name, String.valueOf(t.num), t.given})); break;
            case "3": s.tickets.stream().filter(t -> t.seller == id && in(t.used, r))
                    .forEach(t -> rows.add(new String[]{t.name, String.valueOf(t.num), t.used})); break;
            default: throw new Fail(FAIL, "明细类型不正确");
        }
        rows.sort(Comparator.comparing((String[] x) -> x[2]).reversed());
        String name = h.name;
        List<Object> list = page(rows, p.get("page"), p.get("size")).stream().map(x -> (Object) map(
                "seller_name", name, "name", x[0], "num", Integer.parseInt(x[1]), "time", x[2])).collect(Collectors.toList());
        return new Reply(OK, "查询成功", map("name", name, "list", list));
    }

    /** Ten lines as StatisticsFragment prints them; a literal backslash-n breaks a line. */
    private Reply print(Map<String, String> p) {
        Account a = user(p, "2");
        LocalDate[] r = period(p);
        List<int[]> rows = totals(r);
        String table = rows.isEmpty() ? "暂无数据" : rows.stream()
                .map(t -> seller(t[0]).name + "  " + t[1] + "/" + t[2] + "/" + t[3]).collect(Collectors.joining("\\n"));
        List<String> lines = List.of(a.name + "民宿统计单",
                "统计时间:" + r[0] + " 至 " + r[1],
                "打印时间:" + now(),
                "合计",
                "订房成交:" + sum(rows, 1) + "单\\n赠送门票:" + sum(rows, 2) + "张\\n已核销:" + sum(rows, 3) + "张",
                "民宿名称  成交/赠票/核销",
                table,
                "--------------------------------",
                "操作员:" + a.phone,
                "感谢使用");
        return new Reply(OK, "查询成功", lines);
    }

    /** Checks a given ticket once; a second check of the same ticket fails with 60002. */
    private Reply writeoff(Map<String, String> p) {
        Account a = user(p, "2");
        String no = p.getOrDefault("ticket_no", "").trim();
        Ticket t = s.tickets.stream().filter(x -> x.no.equalsIgnoreCase(no)).findFirst().orElse(null);
        if (t == null) throw new Fail(TICKET, "核销失败:门票不存在");
        if (!t.used.isEmpty()) throw new Fail(TICKET, "核销失败:该门票已于" + t.used + "核销");
        t.used = now();
        return new Reply(OK, "核销成功", map("content", List.of(a.name + "门票核销凭证",
                "票号:" + t.no,
                "门票:" + t.name + " x" + t.num,
                "核销结果:核销成功",
                "游客:" + t.guest,
                "赠票民宿:" + seller(t.seller).name,
                "赠票时间:" + t.given,
                "核销时间:" + t.used)));
    }

    private Seller seller(int id) { return s.sellers.stream().filter(h -> h.id == id).findFirst().orElse(null); }

    private static int sum(List<int[]> rows, int i) { return rows.stream().mapToInt(t -> t[i]).sum(); }

    // ---- periods: the two dates when given (yyyy.MM.dd), else the period code ----
    private LocalDate[] period(Map<String, String> p) {
        String[] d = p.getOrDefault("time", "").split("-");
        return range(p.get("time_type"), d[0], d.length > 1 ? d[1] : "");
    }

    static LocalDate[] range(String code, String from, String to) {
        LocalDate a = date(from), b = date(to), t = LocalDate.now();
        if (a != null && b != null) return a.isAfter(b) ? new LocalDate[]{b, a} : new LocalDate[]{a, b};
        switch (code == null ? "" : code) {
            case "today": case "thisDay": case "今天": return new LocalDate[]{t, t};
            case "yesterday": case "lastDay": case "昨天": return new LocalDate[]{t.minusDays(1), t.minusDays(1)};
            case "this_week": case "thisWeek": case "这周": case "本周": t = t.with(DayOfWeek.MONDAY); return new LocalDate[]{t, t.plusDays(6)};
            case "last_week": case "lastWeek": case "上周": t = t.with(DayOfWeek.MONDAY).minusWeeks(1); return new LocalDate[]{t, t.plusDays(6)};
            case "this_month": case "thisMonth": case "本月": t = t.withDayOfMonth(1); break;
            case "last_month": case "lastMonth": case "上月": t = t.minusMonths(1).withDayOfMonth(1); break;
            case "this_year": case "thisYear": case "今年": t = t.withDayOfYear(1); return new LocalDate[]{t, t.with(TemporalAdjusters.lastDayOfYear())};
            case "last_year": case "lastYear": case "去年": t = t.minusYears(1).withDayOfYear(1); return new LocalDate[]{t, t.with(TemporalAdjusters.lastDayOfYear())};
            default: throw new Fail(FAIL, "请选择正确的时间范围");
        }
        return new LocalDate[]{t, t.with(TemporalAdjusters.lastDayOfMonth())};
    }

    private static LocalDate date(String s) {
        try { return LocalDate.parse(s.trim().replace('.', '-')); } catch (RuntimeException e) { return null; }
    }

    /** Whether a "yyyy-MM-dd[ HH:mm:ss]" value falls within the range; empty values never do. */
    private static boolean in(String when, LocalDate[] r) {
        if (when == null || when.length() < 10) return false;
        LocalDate d = LocalDate.parse(when.substring(0, 10));
        return !d.isBefore(r[0]) && !d.isAfter(r[1]);
    }

    // ---- helpers ----
    /** The token's account; roles null accepts either kind. */
    private Account user(Map<String, String> p, String roles) {
        String token = p.getOrDefault("token", "");
        if (token.isEmpty()) throw new Fail(TOKEN, "未登录,请先登录");
        return s.accounts.stream().filter(a -> a.token.equals(token) && (roles == null || a.roles.equals(roles)))
                .findFirst().orElseThrow(() -> new Fail(TOKEN, "登录已失效,请重新登录"));
    }

    private Account byPhone(String phone) {
        return s.accounts.stream().filter(a -> a.phone.equals(phone)).findFirst().orElse(null);
    }

    private static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(FAIL, msg);
        return v.trim();
    }

    private static <T> List<T> page(List<T> list, String page, String size) {
        int n = number(page, 1), limit = number(size, 10), from = (n - 1) * limit;
        return from >= list.size() || n < 1 || limit < 1 ? List.of() : list.subList(from, Math.min(list.size(), from + limit));
    }

    private static int number(String s, int fallback) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return fallback; }
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toCollection(ArrayList::new));
    }

    private String newToken() { return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()); }

    private static String now() { return LocalDateTime.now().format(STAMP); }

    private static long epoch(LocalDateTime time) { return time.atZone(java.time.ZoneId.systemDefault()).toEpochSecond(); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
