/*
 * Stand-in for the app's back end: the data set (data.json) and the state the stub server keeps
 * while it runs (users, SMS codes, coins, purchases, shelf, read records, read time, sign-ins,
 * comments, feedback, settings, orders). Every answer is computed from the request and this state.
 * Recharge orders stay unpaid: nothing here marks an order paid or grants VIP.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.mvp;
import static stubserver.StubServer.mvpFail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

final class BackEnd {

    /** A refused request: answered as a failed wrapper with this message. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private static final class Chapter {
        String contentId, title, editTime, content;
        int price;
        transient String bookId;
        transient int sort;
    }

    private static final class Book {
        String bookId, bookTitle, authorName, authorId, coverUrl, createTime, bookIntro;
        int categoryId1, site, writingProcess, isSole, isFree, popularValue;
        List<String> tags;
        Map<String, Double> score;
        List<Chapter> chapters;

        long words() {
            long n = 0;
            for (Chapter c : chapters) n += c.content.length();
            return n;
        }

        Chapter last() {
            return chapters.get(chapters.size() - 1);
        }
    }

    private static final class ReadRecord {
        long id;
        String bookId, contentId;
        long time;
    }

    private static final class Comment {
        long id, parentId;
        String bookId, contentId, userId, content, paragraph;
        int commentType, paragraphIndex;
        long time;
        final Set<String> likes = new HashSet<>();
    }

    private static String png(java.awt.image.BufferedImage image) {
        return java.util.Base64.getEncoder().encodeToString(pngBytes(image));
    }

    private static byte[] pngBytes(java.awt.image.BufferedImage image) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static final class User {
        String userId, deviId, phone, userName, headimgurl = "", backgroundUrl = "", personalDes = "";
        String wxOpenId, qqOpenId, alOpenId, googleId, regChannelId = "";
        boolean registered, preferenceSaved;
        Integer puzzleX;
        int sex, coins, arch, signCards, preferenceId = 1;
        final LinkedHashMap<String, Long> shelf = new LinkedHashMap<>();
        final LinkedHashMap<String, ReadRecord> records = new LinkedHashMap<>();
        final Set<String> bought = new HashSet<>();
        final Map<LocalDate, Integer> readSeconds = new HashMap<>();
        final Set<String> readRewardsTaken = new HashSet<>();
        final TreeSet<LocalDate> signDays = new TreeSet<>();
        final Set<String> signAwardsTaken = new HashSet<>();
        final Map<String, Integer> push = new LinkedHashMap<>();
        final List<Map<String, Object>> consumption = new ArrayList<>();
        /** Coins that came in (sign-in, streak, make-up and reading rewards): the wallet's 充值 tab. */
        final List<Map<String, Object>> income = new ArrayList<>();
        final List<Map<String, Object>> rewardsGiven = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<Map<String, Object>> localBooks = new ArrayList<>();
    }

    private static final class Order {
        String orderId, userId, orderType, payType;
        Map<String, Object> option;
    }

    private final String aesKey;
    /** This server's base URL: the images the data set names ("image/...") and uploads are served under it. */
    private final String baseUrl;
    private final JsonObject data;
    private final LinkedHashMap<String, Book> books = new LinkedHashMap<>();
    private final Map<String, Chapter> chapters = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    private final Random random = new Random();
    private final Map<String, Function<StubServer.Request, JsonObject>> routes = new HashMap<>();

    BackEnd(String aesKey, String baseUrl) {
        this.aesKey = aesKey;
        this.baseUrl = baseUrl;
        InputStream in = BackEnd.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) throw new IllegalStateException("/stubserver/data.json is not on the class path");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        onThisServer(data);
        for (JsonElement e : data.getAsJsonArray("books")) {
            Book b = StubServer.GSON.fromJson(e, Book.class);
            for (int i = 0; i < b.chapters.size(); i++) {
                Chapter c = b.chapters.get(i);
                c.bookId = b.bookId;
                c.sort = i + 1;
                chapters.put(c.contentId, c);
            }
            books.put(b.bookId, b);
        }
        routeDeviceAndAccount();
        routeBooks();
        routeShelfAndRecords();
        routeLocalBooks();
        routeReader();
        routeWallet();
        routeWelfare();
        routeCommentsAndGifts();
        routeSettingsAndFeedback();
        routeGeneric();
        routeFollowsAndWorks();
        routeCommunity();
    }

    synchronized JsonObject answer(StubServer.Request req) {
        Function<StubServer.Request, JsonObject> route = routes.get(req.path);
        if (route == null) return fail(404, "接口不存在: " + req.path);
        try {
            return route.apply(req);
        } catch (Refused r) {
            return fail(0, r.getMessage());
        }
    }

    synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ================================================================= images

    /** Uploaded files by their path under the base URL ("image/upload/<id>.<ext>"). */
    private final Map<String, StubServer.Upload> uploads = new HashMap<>();

    /**
     * The data set's paths on this server ("image/...", and the offered version's "download/...",
     * of which this host has no package: its download fails) become URLs under the base URL.
     */
    private JsonElement onThisServer(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("(image|download)/.*"))
            return new com.google.gson.JsonPrimitive(baseUrl + e.getAsString());
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(onThisServer(f.getValue()));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, onThisServer(e.getAsJsonArray().get(i)));
        return e;
    }

    private String uploadedUrl(StubServer.Upload file) {
        String type = file.type.toLowerCase();
        String path = "image/upload/" + ids.incrementAndGet() + (type.contains("png") ? ".png" : type.contains("gif") ? ".gif" : ".jpg");
        uploads.put(path, file);
        return baseUrl + path;
    }

    /**
     * A file under the base URL: an upload as it was uploaded, or an image the data set names,
     * drawn as a plain placeholder (image/<kind>/<name>.png): one solid shape in a colour taken
     * from the name, so that books (and gifts, banners) tell apart; a gift is a disc, the rest fill
     * their frame (covers 3:4, banners wide). Null: no such file.
     */
    synchronized StubServer.Upload file(String path) {
        if (uploads.containsKey(path)) return uploads.get(path);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("image/(cover|banner|gift|inset)/([\\w-]+)\\.(png|jpg)").matcher(path);
        if (!m.matches()) return null;
        String kind = m.group(1);
        int width = kind.equals("banner") ? 690 : kind.equals("gift") ? 96 : 240;
        int height = kind.equals("banner") ? 280 : kind.equals("gift") ? 96 : 320;
        double hue = (m.group(2).hashCode() * 0.6180339887) % 1;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((float) (hue < 0 ? hue + 1 : hue), 0.5f, 0.8f));
        if (kind.equals("gift")) g.fillOval(0, 0, width, height);
        else g.fillRect(0, 0, width, height);
        g.dispose();
        return new StubServer.Upload("image/png", pngBytes(image));
    }

    // ================================================================= offers

    /**
     * -Dstubserver.offers=true: the server makes the data set's offers ("offers"): a newer version
     * with notes, the member discount, a limited-time coin discount and a new user's start jump.
     * Off by default: none is made.
     */
    private final boolean offers = Boolean.getBoolean("stubserver.offers");
    /** When each user's limited-time coin discount began (the first time it was asked about). */
    private final Map<String, Long> coinOfferSince = new HashMap<>();

    private JsonObject offer(String name) {
        return data.getAsJsonObject("offers").getAsJsonObject(name);
    }

    /** The option of that recharge list that the offer names by that id field. */
    private Map<String, Object> offered(String list, String idField, JsonObject offer) {
        for (Map<String, Object> o : options(list))
            if (((Number) o.get(idField)).longValue() == offer.get(idField).getAsLong()) return o;
        throw new Refused("充值档位不存在");
    }

    /** Seconds left of the user's limited-time coin discount; 0 without offers or once it ran out. */
    private long coinOfferLeft(User u) {
        if (!offers) return 0;
        long since = coinOfferSince.computeIfAbsent(u.userId, k -> System.currentTimeMillis());
        return Math.max(0, offer("coinDiscount").get("seconds").getAsLong() - (System.currentTimeMillis() - since) / 1000);
    }

    private void on(Function<StubServer.Request, JsonObject> route, String... paths) {
        for (String p : paths) routes.put(p, route);
    }

    // ================================================================= users

    private User user(StubServer.Request req) {
        String id = req.str("userId");
        if (id == null || id.isEmpty() || id.equals("0")) throw new Refused("用户不存在，请重新打开应用");
        User u = users.get(id);
        // An id the app kept from an earlier run of this server becomes a visitor again.
        return u != null ? u : newUser(id, req.str("deviId"));
    }

    private User newUser(String id, String deviId) {
        User u = new User();
        u.userId = id != null ? id : String.valueOf(ids.incrementAndGet());
        u.deviId = deviId;
        u.userName = "读者" + u.userId;
        u.coins = data.get("newUserCoins").getAsInt();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("userId").getAsString().equals(u.userId)) continue;
            if (o.has("signCard")) u.signCards = o.get("signCard").getAsInt();
            if (o.has("arch")) u.arch = o.get("arch").getAsInt();
        }
        for (String k : new String[]{"signReminder", "readPageAlway", "systemNotification", "workUpdateReminder",
                "socialNotification", "turnPushNotification"}) u.push.put(k, 1);
        u.push.put("autoSubscribe", 0);
        users.put(u.userId, u);
        return u;
    }

    private User findBy(Function<User, String> field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (User u : users.values()) if (value.equals(field.apply(u))) return u;
        return null;
    }

    private boolean codeMatches(String phone, String code) {
        return phone != null && code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    private void routeDeviceAndAccount() {
        on(req -> {
            String id = req.str("userId");
            User u = id == null || id.isEmpty() || id.equals("0") ? null : users.get(id);
            if (u == null && id != null && !id.isEmpty() && !id.equals("0")) u = newUser(id, req.str("deviId"));
            if (u == null) {
                String dev = req.str("deviId", "oaid");
                for (User x : users.values()) if (!x.registered && dev != null && dev.equals(x.deviId)) u = x;
            }
            if (u == null) u = newUser(null, req.str("deviId", "oaid"));
            if (u.regChannelId.isEmpty() && req.str("channelId") != null) u.regChannelId = req.str("channelId");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.userId);
            m.put("regChannelId", u.regChannelId);
            m.put("isNew", u.preferenceSaved ? 0 : 1);
            m.put("isLogin", u.registered ? 1 : 2);
            m.put("preferenceId", u.preferenceId);
            m.put("groupId", 1000);
            m.put("language", 1);
            return ok(m);
        }, "user/check");

        on(req -> {
            User u = user(req);
            // With offers, a new user is sent where the data set's start jump says (type 1: a
            // book, whose channel becomes the user's preference) instead of picking a preference.
            JsonObject jump = offers && !u.preferenceSaved ? offer("startJump") : null;
            if (jump != null) {
                Book b = jump.get("jumpId").getAsInt() == 1 ? books.get(jump.get("jumpUrl").getAsString()) : null;
                if (b != null) u.preferenceId = b.site;
                u.preferenceSaved = true;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("state", 1);
            m.put("message", "");
            // 1: the user still has to pick a preference (the app then opens the sex choice).
            m.put("isSelectPreference", u.preferenceSaved ? 0 : 1);
            m.put("jumpUrl", jump == null ? "" : jump.get("jumpUrl").getAsString());
            m.put("jumpId", jump == null ? 0 : jump.get("jumpId").getAsInt());
            m.put("site", u.preferenceId);
            return ok(m);
        }, "jump/selectNewUserStartJump");

        on(req -> {
            User u = user(req);
            u.preferenceId = req.integer("preferenceId", u.preferenceId);
            u.preferenceSaved = true;
            return ok("保存成功");
        }, "userpreference/saveUserPreference", "userInfo/updateUserHobby");

        on(req -> {
            String phone = req.str("phone");
            if (phone == null || phone.isEmpty()) phone = user(req).phone;
            if (phone == null || !phone.matches("1\\d{10}")) throw new Refused("请输入正确的手机号");
            // The slider puzzle (user/checkImage) is passed when the reported x is within 8 px.
            User me = user(req);
            if (me.puzzleX != null && req.str("x") != null) {
                int dx = Math.abs(req.integer("x", -100) - me.puzzleX);
                me.puzzleX = null;
                if (dx > 8) throw new Refused("拼图验证失败，请重试");
            }
            // No message goes to the phone from here. The six-digit code (zero-padded by %06d, so
            // 000000 to 999999) is stored in smsCodes under the number, replacing any earlier one.
            // It is printed to standard output and can be read back through smsCode. A back end
            // that sends verification codes delivers them to the number instead.
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[stubserver] SMS code for " + phone + ": " + code);
            return ok("验证码已发送");
        }, "user/phoneCode", "user/nophoneCode", "user/voiCode");

        on(req -> {
            int width = 300, height = 200, block = 50;
            int x = block + random.nextInt(width - 2 * block), y = random.nextInt(height - block);
            user(req).puzzleX = x;
            java.awt.image.BufferedImage bg = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = bg.createGraphics();
            g.setColor(new java.awt.Color(0x5B8DD9));
            g.fillRect(0, 0, width, height);
            g.setColor(new java.awt.Color(0x26466E));
            g.fillRect(x, y, block, block);
            g.dispose();
            java.awt.image.BufferedImage piece = new java.awt.image.BufferedImage(block, block, java.awt.image.BufferedImage.TYPE_INT_RGB);
            g = piece.createGraphics();
            g.setColor(new java.awt.Color(0xF2C14E));
            g.fillRect(0, 0, block, block);
            g.dispose();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("b", png(bg));
            m.put("s", png(piece));
            m.put("x", x);
            m.put("y", y);
            m.put("width", width);
            m.put("height", height);
            return ok(m);
        }, "user/checkImage");

        on(req -> {
            int type = req.integer("type", 3);
            User me = user(req);
            User u;
            int firstLogin = 0;
            if (type == 3) {
                String phone = req.str("phone");
                if (!codeMatches(phone, req.str("code"))) return ok(loginInfo(me, -1, 0, "验证码错误"));
                smsCodes.remove(phone);
                u = findBy(x -> x.phone, phone);
                if (u == null) {
                    u = me.registered ? newUser(null, me.deviId) : me;
                    u.phone = phone;
                    u.registered = true;
                    firstLogin = 1;
                }
            } else if (type == 1 || type == 2 || type == 7) {
                String openid = req.str("openid");
                if (openid == null || openid.isEmpty()) return ok(loginInfo(me, -1, 0, "授权失败"));
                Function<User, String> field = type == 1 ? x -> x.qqOpenId : type == 2 ? x -> x.wxOpenId : x -> x.googleId;
                u = findBy(field, openid);
                if (u == null) {
                    u = me.registered ? newUser(null, me.deviId) : me;
                    if (type == 1) u.qqOpenId = openid;
                    else if (type == 2) u.wxOpenId = openid;
                    else u.googleId = openid;
                    if (req.str("nickname") != null) u.userName = req.str("nickname");
                    if (req.str("headimgurl") != null) u.headimgurl = req.str("headimgurl");
                    firstLogin = 1;
                }
                // A third-party account without a phone still has to bind one (isLogin 2).
                u.registered = u.phone != null;
            } else {
                // One-key (carrier) login needs the carrier's service, which this stand-in lacks.
                return ok(loginInfo(me, -1, 0, "一键登录不可用，请使用手机号登录"));
            }
            return ok(loginInfo(u, 1, firstLogin, "登录成功"));
        }, "user/register");

        on(req -> {
            String phone = req.str("phone");
            // Checked without a phone, the code is the one sent to the account's own number (the
            // safety check before the number is changed).
            if ((phone == null || phone.isEmpty()) && req.path.equals("user/checkCode")) phone = user(req).phone;
            boolean codeOk = codeMatches(phone, req.str("code"));
            User holder = findBy(x -> x.phone, phone);
            // Changing the account's own mobile (type 3): a free number is bound at once; one that
            // another account holds is answered -1 with that account, to be taken over by bindingPhone.
            if (codeOk && req.path.equals("user/checkBindingPhone") && req.integer("type", 0) == 3) {
                User me = user(req);
                if (holder != null && holder != me) return ok(bindState(-1, "该手机号已绑定其他账号", holder));
                me.phone = phone;
                holder = me;
            }
            Map<String, Object> m = bindState(codeOk ? 1 : 0, "验证码错误", holder);
            m.put("phone", phone);
            return ok(m);
        }, "user/checkBindingPhone", "user/checkCode");

        on(req -> {
            User me = user(req);
            String phone = req.str("phone");
            if (!codeMatches(phone, req.str("code"))) return ok(bindState(0, "验证码错误", null));
            User other = findBy(x -> x.phone, phone);
            if (other != null && other != me) return ok(bindState(2, "该手机号已绑定其他账号", other));
            smsCodes.remove(phone);
            me.phone = phone;
            me.registered = true;
            Map<String, Object> m = bindState(1, "绑定成功", me);
            m.put("phone", phone);
            return ok(m);
        }, "user/bindingPhone");

        on(req -> {
            User me = user(req);
            // The app sends only the code: it was sent to the account's own phone.
            String phone = req.str("phone") != null && !req.str("phone").isEmpty() ? req.str("phone") : me.phone;
            if (phone != null && !phone.isEmpty() && !codeMatches(phone, req.str("code")))
                return ok(bindState(-1, "验证码错误", null));
            users.remove(me.userId);
            for (Comment c : new ArrayList<>(comments)) if (c.userId.equals(me.userId)) comments.remove(c);
            if (phone != null) smsCodes.remove(phone);
            return ok(bindState(1, "账号已注销", null));
        }, "user/removeUser");

        on(req -> {
            // other_user_id: another user's personal home; empty: the caller's own.
            String other = req.str("other_user_id");
            return ok(userHead(other == null || other.isEmpty() ? user(req) : person(other)));
        }, "userInfo/getUserInfo", "userInfo/easy");

        on(req -> {
            User u = user(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("backgroundUrl", u.backgroundUrl);
            m.put("name_status", 1);
            m.put("headStatus", 1);
            m.put("headUrl", u.headimgurl);
            m.put("isApprove", 0);
            m.put("personalDes", u.personalDes);
            m.put("sex", u.sex);
            m.put("userName", u.userName);
            return ok(m);
        }, "userInfo/getPersonalData");

        on(req -> {
            User u = user(req);
            if (req.str("sex") != null) u.sex = req.integer("sex", u.sex);
            if (req.str("personalDes") != null) u.personalDes = req.str("personalDes");
            if (req.str("userName") != null) u.userName = req.str("userName");
            return ok("修改成功");
        }, "userInfo/updateUser");

        on(req -> {
            User u = user(req);
            String name = req.str("userName", "name");
            if (name == null || name.trim().isEmpty()) throw new Refused("昵称不能为空");
            u.userName = name.trim();
            return ok(u.userName);
        }, "userInfo/updateUserName");

        on(req -> {
            User u = user(req);
            if (req.files.isEmpty()) throw new Refused("请选择图片");
            u.headimgurl = uploadedUrl(req.files.get(0));
            return ok(u.headimgurl);
        }, "userInfo/updateHeadImg");

        on(req -> {
            User u = user(req);
            if (req.files.isEmpty()) throw new Refused("请选择图片");
            u.backgroundUrl = uploadedUrl(req.files.get(0));
            return ok(u.backgroundUrl);
        }, "userInfo/updateBackgroundImg", "bookrack/updateBackground");

        on(req -> {
            List<String> urls = new ArrayList<>();
            for (StubServer.Upload f : req.files) urls.add(uploadedUrl(f));
            if (urls.isEmpty()) throw new Refused("请选择图片");
            return ok(urls);
        }, "image/imagesUpload");

        on(req -> {
            User u = user(req);
            boolean readPaid = false;
            for (ReadRecord r : u.records.values()) {
                Chapter c = chapters.get(r.contentId);
                if (c != null && locked(null, c)) readPaid = true;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isRegTimeOver", 0);
            m.put("isShowPay", 1);
            m.put("isShowRecharge", 1);
            m.put("isShowVip", 1);
            m.put("isBuyVip", 0);
            m.put("isShowCoinVip", 1);
            m.put("isMemberSign", 0);
            m.put("isPaid", 0);
            m.put("isReadPayChapter", readPaid || !u.bought.isEmpty() ? 1 : 0);
            m.put("isCoinDiscount", coinOfferLeft(u) > 0 ? 1 : 0);
            return ok(m);
        }, "userInfo/userConduct");

        on(req -> {
            User u = user(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.userId);
            m.put("phone", u.phone);
            // the security screen reads each platform as a flag: "1" bound, "0" not
            m.put("wxOpenId", u.wxOpenId == null ? "0" : "1");
            m.put("qqOpenId", u.qqOpenId == null ? "0" : "1");
            m.put("alOpenId", u.alOpenId == null ? "0" : "1");
            m.put("googleId", u.googleId);
            m.put("email", null);
            return ok(m);
        }, "userSettings/getUserAccountNumberInfo");

        on(req -> {
            User u = user(req);
            int type = req.integer("type", 0);
            // as the security screen numbers them: 0 WeChat, 1 QQ, 2 Alipay
            if (type == 0) u.wxOpenId = null;
            else if (type == 1) u.qqOpenId = null;
            else if (type == 2) u.alOpenId = null;
            else throw new Refused("未知的绑定类型");
            return ok("解绑成功");
        }, "userSettings/unbindUserInfo");

        bindRoute("user/checkBindingWeChat", "user/bindingWeChat", x -> x.wxOpenId, (x, v) -> x.wxOpenId = v);
        bindRoute("user/checkBindingQq", "user/bindingQq", x -> x.qqOpenId, (x, v) -> x.qqOpenId = v);
        bindRoute("user/checkBindingAl", "user/bindingAl", x -> x.alOpenId, (x, v) -> x.alOpenId = v);

        // The string has no sign or sign_type field. The Alipay SDK takes authorization info that
        // a back end has signed with the app's private key, and this string is not signed. Only
        // target_id changes from call to call; it holds the caller's user id.
        on(req -> ok("app_id=stub&target_id=" + user(req).userId + "&scope=kuaijie"), "usercheck/getAliSign");
    }

    private void bindRoute(String checkPath, String bindPath, Function<User, String> field,
                           java.util.function.BiConsumer<User, String> set) {
        on(req -> {
            User me = user(req);
            User other = findBy(field, req.str("openid", "code"));
            if (other != null && other != me) return ok(bindState(2, "该账号已绑定其他用户", other));
            return ok(bindState(1, "可以绑定", me));
        }, checkPath);
        on(req -> {
            User me = user(req);
            // When there is no openid, the code field itself is stored as the account id. In OAuth
            // sign-in, as WeChat and Alipay use it, a code is a one-time grant that a back end
            // exchanges with the provider for the user's id. Here the code is never exchanged.
            String openid = req.str("openid", "code");
            if (openid == null) throw new Refused("授权失败");
            User other = findBy(field, openid);
            if (other != null && other != me) return ok(bindState(2, "该账号已绑定其他用户", other));
            set.accept(me, openid);
            return ok(bindState(1, "绑定成功", me));
        }, bindPath);
    }

    private Map<String, Object> loginInfo(User u, int state, int firstLogin, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("isLogin", u.registered ? 1 : 2);
        m.put("isFirstLogin", firstLogin);
        m.put("message", message);
        m.put("state", state);
        return m;
    }

    private Map<String, Object> bindState(int state, String failMessage, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", state);
        m.put("message", state == 1 ? "成功" : failMessage);
        if (u != null) {
            m.put("phone", u.phone);
            m.put("user_name", u.userName);
            m.put("coin_balance", u.coins);
            m.put("arch_balance", u.arch);
        }
        return m;
    }

    private Map<String, Object> userHead(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userName", u.userName);
        m.put("headimgurl", u.headimgurl);
        m.put("backgroundUrl", u.backgroundUrl);
        m.put("personalDes", u.personalDes);
        m.put("phone", u.phone);
        m.put("regChannelId", u.regChannelId);
        m.put("identity", worksOf(u.userId).isEmpty() ? 0 : 1);
        m.put("isApprove", 0);
        m.put("isVip", 0);
        m.put("vipRank", 0);
        m.put("fansNum", fansOf(u.userId).size());
        m.put("followNum", follows.getOrDefault(u.userId, new LinkedHashSet<>()).size());
        m.put("totalCoinReward", 0);
        m.put("isPay", 0);
        m.put("isShow", 1);
        m.put("premiumDueTime", "");
        m.put("isFeedBack", u.feedback.isEmpty() ? 0 : 1);
        return m;
    }

    // ================================================================= books

    private Book book(String bookId) {
        Book b = bookId == null ? null : books.get(bookId);
        if (b == null) throw new Refused("书籍不存在");
        return b;
    }

    private boolean free(Book b, Chapter c) {
        return c.price == 0 || (b != null ? b : books.get(c.bookId)).isFree == 1;
    }

    /** Priced, not bought: the paywall the app draws its lock page for. Null user: not bought. */
    private boolean locked(User u, Chapter c) {
        return !free(null, c) && (u == null || !u.bought.contains(c.contentId));
    }

    private int payNChapter(Book b) {
        for (Chapter c : b.chapters) if (!free(b, c)) return c.sort;
        return 0;
    }

    private int popularity(Book b) {
        int n = b.popularValue;
        for (User u : users.values()) {
            if (u.shelf.containsKey(b.bookId)) n += 10;
            if (u.records.containsKey(b.bookId)) n += 5;
        }
        return n;
    }

    private List<Book> sorted(String sortBy, Integer site) {
        List<Book> list = new ArrayList<>();
        for (Book b : books.values()) if (site == null || b.site == site) list.add(b);
        Comparator<Book> order = "words".equals(sortBy) ? Comparator.comparingLong(Book::words)
                : "new".equals(sortBy) ? Comparator.comparing(b -> b.createTime)
                : Comparator.comparingInt(this::popularity);
        list.sort(order.reversed());
        return list;
    }

    private Map<String, Object> category(int id) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("categoryId").getAsInt() == id) return StubServer.GSON.fromJson(c, StubServer.MAP);
        }
        return null;
    }

    /** One book in the fields of BookBriefResponseBean and BookStoreBookListBean together. */
    private Map<String, Object> brief(User u, Book b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bookId", b.bookId);
        m.put("bookTitle", b.bookTitle);
        m.put("coverUrl", b.coverUrl);
        m.put("authorName", b.authorName);
        m.put("userId", b.authorId);
        m.put("bookIntro", b.bookIntro);
        m.put("site", b.site);
        m.put("channelId", b.site);
        m.put("wordCount", b.words());
        m.put("writingProcess", b.writingProcess);
        m.put("categoryId1", b.categoryId1);
        m.put("categoryId2", 0);
        m.put("category", category(b.categoryId1));
        m.put("plotlabel", String.join(",", b.tags));
        m.put("isSole", b.isSole);
        m.put("isFree", b.isFree);
        m.put("isOnline", 1);
        m.put("payNChapter", payNChapter(b));
        m.put("chapterCount", b.chapters.size());
        m.put("lastChapterId", Long.parseLong(b.last().contentId));
        m.put("lastChapterTitle", b.last().title);
        m.put("lastChapterTime", b.last().editTime);
        m.put("createTime", b.createTime);
        m.put("popularValue", popularity(b));
        Map<String, Object> score = new LinkedHashMap<>(b.score);
        score.put("bookId", b.bookId);
        score.put("scoreType", 1);
        m.put("bookScore", score);
        boolean onShelf = u != null && u.shelf.containsKey(b.bookId);
        m.put("isBookshelf", onShelf ? 1 : 0);
        m.put("isCollect", onShelf ? 1 : 0);
        ReadRecord r = u == null ? null : u.records.get(b.bookId);
        m.put("contentId", r != null ? r.contentId : b.chapters.get(0).contentId);
        m.put("readChapter", r != null ? chapters.get(r.contentId).sort : 0);
        m.put("readTime", r != null ? time(r.time) : null);
        m.put("isUpdate", 0);
        return m;
    }

    /** The books whose title or author holds the words searched for, most popular first. */
    private List<Book> matching(String words) {
        List<Book> out = new ArrayList<>();
        if (words == null || words.trim().isEmpty()) return out;
        for (Book b : sorted("popular", null))
            if (b.bookTitle.contains(words.trim()) || b.authorName.contains(words.trim())) out.add(b);
        return out;
    }

    private List<Map<String, Object>> briefs(User u, List<Book> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Book b : list) out.add(brief(u, b));
        return out;
    }

    private JsonObject moduleDef(long mId) {
        for (String key : new String[]{"modules", "rankings"})
            for (JsonElement e : data.getAsJsonArray(key))
                if (e.getAsJsonObject().get("mId").getAsLong() == mId) return e.getAsJsonObject();
        throw new Refused("模块不存在");
    }

    private List<Book> moduleBooks(JsonObject def) {
        List<Book> list = new ArrayList<>();
        if (def.has("bookIds")) {
            for (JsonElement id : def.getAsJsonArray("bookIds")) list.add(books.get(id.getAsString()));
        } else if (def.has("sortBy")) {
            list = sorted(def.get("sortBy").getAsString(), null);
        }
        return list;
    }

    private void routeBooks() {
        on(req -> ok(data.getAsJsonArray("tabs")), "tab/getTabList");

        // Search (the shelf import's in-station search): hot books, title/author suggestions, results.
        on(req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Book b : sorted("popular", null)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("bookId", b.bookId);
                m.put("bookTitle", b.bookTitle);
                out.add(m);
            }
            return ok(out.subList(0, Math.min(10, out.size())));
        }, "booknest/getHotBookList");

        on(req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Book b : matching(req.str("search"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("contentId", b.bookId);
                m.put("contentName", b.bookTitle);
                m.put("searchType", 1);
                out.add(m);
            }
            return ok(out);
        }, "search/searchLevelOne");

        on(req -> page(briefs(user(req), matching(req.str("content_name"))), req.integer("pageNum", 1), req.integer("pageSize", 10)),
                "search/searchLevelTwo");

        on(req -> {
            User u = user(req);
            long tabId = req.integer("tabId", 0);
            List<Map<String, Object>> modules = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("modules")) {
                JsonObject def = e.getAsJsonObject();
                if (def.get("tabId").getAsLong() != tabId) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("mId", def.get("mId").getAsLong());
                m.put("mName", def.get("mName").getAsString());
                m.put("cardType", def.get("cardType").getAsInt());
                m.put("isShowChange", 0);
                m.put("isEspecialRecommend", def.get("isEspecialRecommend").getAsInt());
                m.put("bannerList", def.has("banners") ? def.get("banners") : null);
                List<Map<String, Object>> cats = new ArrayList<>();
                if (def.has("categoryIds"))
                    for (JsonElement id : def.getAsJsonArray("categoryIds")) cats.add(category(id.getAsInt()));
                m.put("appBookCategoryList", cats);
                List<Book> list = moduleBooks(def);
                m.put("bookPage", page(briefs(u, list), 1, 10).get("source"));
                modules.add(m);
            }
            return page(modules, req.integer("pageNum", 1), req.integer("pageSize", 10));
        }, "recommendModule/tabModule");

        on(req -> {
            User u = user(req);
            List<Book> list = moduleBooks(moduleDef(req.integer("moduleId", req.integer("mId", 0))));
            return page(briefs(u, list), req.integer("pageNum", 1), req.integer("pageSize", 10));
        }, "recommendModule/page");

        on(req -> {
            User u = user(req);
            return page(briefs(u, sorted("popular", null)), req.integer("pageNum", 1), req.integer("pageSize", 10));
        }, "recommendModule/automaticRecommend");

        on(req -> {
            User u = user(req);
            List<Book> list = new ArrayList<>();
            for (Book b : sorted("popular", req.integer("preferenceId", u.preferenceId)))
                if (!u.shelf.containsKey(b.bookId)) list.add(b);
            return ok(briefs(u, list));
        }, "recommendModule/forYouBook");

        on(req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("rankings")) {
                JsonObject r = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("mId", r.get("mId").getAsInt());
                m.put("name", r.get("name").getAsString());
                m.put("title", r.get("name").getAsString());
                m.put("preferenceId", req.integer("preferenceId", 1));
                out.add(m);
            }
            return ok(out);
        }, "recommendModule/rankingName");

        on(req -> {
            List<Map<String, Object>> male = new ArrayList<>(), female = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("categoryId", c.get("categoryId").getAsInt());
                m.put("level", c.get("level").getAsInt());
                m.put("name", c.get("name").getAsString());
                m.put("site", c.get("site").getAsInt());
                (c.get("site").getAsInt() == 1 ? male : female).add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("maleCategory", male);
            m.put("femaleCategory", female);
            return ok(m);
        }, "bookCategory/categoryList");

        on(req -> {
            User u = user(req);
            int cat = req.integer("category1", req.integer("categoryId", 0));
            int process = req.integer("writingProcess", -1);
            int min = req.integer("startWordCount", 0);
            int max = req.integer("endWordCount", Integer.MAX_VALUE);
            Integer site = req.str("preferenceId") == null || cat != 0 ? null : req.integer("preferenceId", 1);
            List<Book> list = new ArrayList<>();
            for (Book b : sorted("popular", site)) {
                if (cat != 0 && b.categoryId1 != cat) continue;
                if (process >= 0 && b.writingProcess != process) continue;
                if (b.words() < min || b.words() > max) continue;
                list.add(b);
            }
            return page(briefs(u, list), req.integer("pageNum", 1), req.integer("pageSize", 10));
        }, "bookCategory/categoryBookList", "booknest/getCategoryBookList");

        on(req -> {
            User u = user(req);
            Book b = book(req.str("bookId"));
            ReadRecord r = u.records.get(b.bookId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bookId", b.bookId);
            m.put("bookTitle", b.bookTitle);
            m.put("bookIntro", b.bookIntro);
            m.put("coverUrl", b.coverUrl);
            m.put("authorName", b.authorName);
            m.put("authorHeadImageUrl", "");
            m.put("authorPersonalDes", "");
            m.put("userId", b.authorId);
            m.put("categoryId1", b.categoryId1);
            Map<String, Object> cat = category(b.categoryId1);
            m.put("categoryName1", cat == null ? "" : cat.get("name"));
            m.put("companyName", "");
            m.put("targetCompanyName", "");
            m.put("createTime", b.createTime);
            m.put("isBookRack", u.shelf.containsKey(b.bookId) ? 1 : 0);
            m.put("isFirstRead", r == null ? 1 : 0);
            m.put("isFree", b.isFree);
            m.put("isOnline", 1);
            m.put("lastChapterTime", b.last().editTime);
            m.put("lastReadChapterId", r == null ? null : r.contentId);
            m.put("lastReadChapterSort", r == null ? 0 : chapters.get(r.contentId).sort);
            m.put("payNChapter", payNChapter(b));
            m.put("score", b.score);
            m.put("site", b.site);
            m.put("wordCount", b.words());
            m.put("writingProcess", b.writingProcess);
            return ok(m);
        }, "book/getBookDetail");

        on(req -> {
            User u = user(req);
            // the live reader sends bookId, the older reader's end page book_id
            Book b = book(req.str("bookId") != null ? req.str("bookId") : req.str("book_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Book o : sorted("popular", b.site)) if (o != b) out.add(brief(u, o));
            return ok(out);
        }, "reader/bookLastRecommend");

        on(req -> {
            User u = user(req);
            Book b = book(req.str("bookId"));
            List<Map<String, Object>> others = new ArrayList<>();
            for (Book o : sorted("popular", null)) if (o != b) others.add(brief(u, o));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", "读过这本书的人还在读");
            m.put("intro", "");
            m.put("style", 1);
            m.put("chapterDisplay", 0);
            m.put("book", others.isEmpty() ? null : others.get(0));
            m.put("bookList", others);
            return ok(Collections.singletonList(m));
        }, "reader/bookIndependentRecommend");

        on(req -> {
            Book b = book(req.str("id", "bookId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bookId", b.bookId);
            m.put("title", "《" + b.bookTitle + "》");
            m.put("text", b.bookIntro);
            m.put("imgUrl", b.coverUrl);
            m.put("url", "https://h5.example/share/book/" + b.bookId);
            m.put("titleUrl", "https://h5.example/share/book/" + b.bookId);
            m.put("shard_id", String.valueOf(ids.incrementAndGet()));
            return ok(m);
        }, "booknest/contentShare");
    }

    // ================================================================= shelf and read records

    private void addToShelf(User u, String bookId) {
        book(bookId);
        u.shelf.remove(bookId);
        u.shelf.put(bookId, System.currentTimeMillis());
    }

    private void routeShelfAndRecords() {
        on(req -> {
            addToShelf(user(req), req.str("bookId"));
            return ok("已加入书架");
        }, "reader/addBookCase");

        on(req -> {
            User u = user(req);
            Book b = book(req.str("bookId"));
            addToShelf(u, b.bookId);
            String text = "《" + b.bookTitle + "》已加入书架";
            // the older reader (form fields) reads the MVP wrapper and looks for a text beginning "success"
            return req.form ? mvp("success") : ok(text);
        }, "reader/addReadBookCase");

        on(req -> {
            User u = user(req);
            List<String> list = req.list("bookIdList");
            if (list.isEmpty()) list = req.list("bookIds");
            if (list.isEmpty()) throw new Refused("请选择书籍");
            for (String id : list) addToShelf(u, id);
            return ok("已加入书架");
        }, "reader/batchAddBookCase");

        on(req -> {
            User u = user(req);
            List<String> list = req.list("bookIds");
            if (list.isEmpty()) list = req.list("ids");
            if (list.isEmpty()) throw new Refused("请选择书籍");
            for (String id : list) u.shelf.remove(id);
            return ok("已移出书架");
        }, "reader/delBookCase");

        on(req -> {
            User u = user(req);
            List<Book> list = new ArrayList<>();
            for (String id : u.shelf.keySet()) list.add(books.get(id));
            list.sort(Comparator.comparingLong((Book b) -> lastTouched(u, b)).reversed());
            int size = req.integer("pageSize", 20);
            // The old shelf screen asks with no page size and reads the whole shelf as a list.
            JsonObject o = page(briefs(u, list), req.integer("pageNum", 1), size > 0 ? size : Math.max(list.size(), 1));
            if (size <= 0) o.add("source", o.get("rows"));
            return o;
        }, "reader/myBookshelf");

        on(req -> {
            User u = user(req);
            Chapter c = chapters.get(req.str("chapterId", "contentId"));
            if (c == null) throw new Refused("章节不存在");
            record(u, c);
            // the reader sends whole minutes and keeps the leftover seconds for the next report
            addReadSeconds(u, req.integer("readTime", 0) * 60);
            return ok("");
        }, "readRecord/addUserReadRecord");

        on(req -> {
            User u = user(req);
            Chapter c = chapters.get(req.str("contentId"));
            if (c == null) return mvpFail("章节不存在");
            record(u, c);
            addReadSeconds(u, req.integer("time", 0));
            return mvp("");
        }, "reader/saveUserBookRead");

        on(req -> {
            User u = user(req);
            List<ReadRecord> list = new ArrayList<>(u.records.values());
            list.sort(Comparator.comparingLong((ReadRecord r) -> r.time).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (ReadRecord r : list) {
                Book b = books.get(r.bookId);
                Map<String, Object> m = new LinkedHashMap<>(brief(u, b));
                m.put("id", r.id);
                m.put("bookId", r.bookId);
                m.put("contentId", r.contentId);
                m.put("cOrder", chapters.get(r.contentId).sort);
                m.put("readTime", time(r.time));
                m.put("userId", u.userId);
                m.put("source", "");
                m.put("appBook", brief(u, b));
                rows.add(m);
            }
            return page(rows, req.integer("pageNum", 1), req.integer("pageSize", 20));
        }, "userInfo/getUserReadRecord");

        on(req -> {
            User u = user(req);
            List<String> list = req.list("ids");
            if (list.isEmpty()) list = req.list("bookIds");
            if (list.isEmpty()) throw new Refused("请选择阅读记录");
            for (ReadRecord r : new ArrayList<>(u.records.values()))
                if (list.contains(String.valueOf(r.id)) || list.contains(r.bookId)) u.records.remove(r.bookId);
            return ok("删除成功");
        }, "userInfo/deleteUserReadRecord");
    }

    private long lastTouched(User u, Book b) {
        ReadRecord r = u.records.get(b.bookId);
        return Math.max(u.shelf.getOrDefault(b.bookId, 0L), r == null ? 0 : r.time);
    }

    private void record(User u, Chapter c) {
        ReadRecord r = u.records.remove(c.bookId);
        if (r == null) {
            r = new ReadRecord();
            r.id = ids.incrementAndGet();
            r.bookId = c.bookId;
        }
        r.contentId = c.contentId;
        r.time = System.currentTimeMillis();
        u.records.put(c.bookId, r);
    }

    private void addReadSeconds(User u, int seconds) {
        if (seconds > 0) u.readSeconds.merge(LocalDate.now(), seconds, Integer::sum);
    }

    // ================================================================= reader

    private Chapter chapterOf(StubServer.Request req) {
        Chapter c = chapters.get(req.str("chapterId", "contentId"));
        if (c != null) return c;
        Book b = book(req.str("bookId", "book_id"));
        int sort = Math.max(req.integer("sort", 1), 1);
        if (sort > b.chapters.size()) throw new Refused("章节不存在");
        return b.chapters.get(sort - 1);
    }

    private Map<String, Object> chapterBrief(User u, Chapter c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bookId", c.bookId);
        m.put("contentId", c.contentId);
        m.put("contentType", 1);
        m.put("sort", c.sort);
        m.put("title", c.title);
        m.put("price", free(null, c) ? 0 : c.price);
        m.put("isFree", free(null, c) ? 1 : 0);
        m.put("isBuy", u.bought.contains(c.contentId) ? 1 : 0);
        ReadRecord r = u.records.get(c.bookId);
        m.put("isRead", r != null && chapters.get(r.contentId).sort >= c.sort ? 1 : 0);
        return m;
    }

    /** Local files (TXT) the user imported into the shelf: the list, import, rename, delete. */
    private void routeLocalBooks() {
        on(req -> {
            User u = user(req);
            JsonElement list = req.body.get("localBookList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Refused("请选择书籍");
            Map<String, Object> last = null;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                String address = f.has("address") && !f.get("address").isJsonNull() ? f.get("address").getAsString() : "";
                Map<String, Object> book = null;
                for (Map<String, Object> b : u.localBooks) if (address.equals(b.get("address"))) book = b;
                if (book == null) {
                    book = new LinkedHashMap<>();
                    book.put("id", (int) ids.incrementAndGet());
                    book.put("userId", u.userId);
                    book.put("address", address);
                    book.put("createTime", (int) (System.currentTimeMillis() / 1000));
                    book.put("status", 1);
                    u.localBooks.add(book);
                }
                for (String[] k : new String[][]{{"net_name", "netName"}, {"local_name", "localName"}, {"file_type", "fileType"}, {"hash_key", "hashKey"}, {"fileSize", "fileSize"}, {"spend", "spend"}, {"book_img", "bookImg"}}) {
                    if (f.has(k[0]) && f.get(k[0]).isJsonPrimitive()) {
                        com.google.gson.JsonPrimitive v = f.get(k[0]).getAsJsonPrimitive();
                        book.put(k[1], v.isNumber() ? v.getAsBigDecimal() : v.getAsString());
                    }
                }
                book.put("editTime", (int) (System.currentTimeMillis() / 1000));
                last = book;
            }
            return ok(last);
        }, "localBook/addBook");

        on(req -> ok(new ArrayList<>(user(req).localBooks)), "localBook/bookList");

        on(req -> {
            User u = user(req);
            String name = req.str("net_name");
            if (name == null || name.isEmpty()) throw new Refused("请输入书名");
            for (Map<String, Object> b : u.localBooks) {
                if (String.valueOf(b.get("id")).equals(req.str("id"))) {
                    b.put("netName", name);
                    return ok("");
                }
            }
            throw new Refused("书籍不存在");
        }, "localBook/updateBookName");

        on(req -> {
            User u = user(req);
            List<String> idList = req.list("ids");
            if (idList.isEmpty()) throw new Refused("请选择书籍");
            u.localBooks.removeIf(b -> idList.contains(String.valueOf(b.get("id"))));
            return ok("");
        }, "localBook/deleteBook");
    }

    private void routeReader() {
        on(req -> {
            User u = user(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Chapter c : book(req.str("bookId")).chapters) {
                Map<String, Object> m = chapterBrief(u, c);
                m.remove("price");
                m.remove("contentType");
                m.put("isVip", 0);
                m.put("editTime", c.editTime);
                m.put("wordsCount", c.content.length());
                out.add(m);
            }
            return ok(out);
        }, "book/getChapterList");

        on(req -> {
            User u = user(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Chapter c : book(req.str("book_id", "bookId")).chapters) out.add(chapterBrief(u, c));
            String order = req.str("orderBy");
            // CatalogFragment sends 0 for first-to-last and 1 for last-to-first
            if ("1".equals(order) || "desc".equalsIgnoreCase(order)) Collections.reverse(out);
            return ok(out);
        }, "reader/chapterList");

        // The older reader's whole chapter list (BookService.getAllChapter), in the MVP wrapper.
        on(req -> {
            User u = user(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Chapter c : book(req.str("bookId")).chapters) {
                Map<String, Object> m = chapterBrief(u, c);
                m.put("isRead", Integer.valueOf(1).equals(m.get("isRead")));
                out.add(m);
            }
            return mvp(out);
        }, "reader/getAllChapter");

        on(req -> {
            User u = user(req);
            if (aesKey == null || aesKey.isEmpty()) throw new Refused("服务器未配置章节密钥");
            Chapter c = chapterOf(req);
            Book b = books.get(c.bookId);
            Map<String, Object> m = chapterBrief(u, c);
            // A locked chapter carries only its opening line; the app draws the lock page.
            m.put("content", locked(u, c) ? c.content.split("\n")[0] : c.content);
            m.put("wordsCount", c.content.length());
            m.put("bookPrice", 0);
            m.put("coinBalance", u.coins);
            m.put("archBalance", u.arch);
            m.put("channelId", b.site);
            m.put("createTime", c.editTime);
            m.put("volumeOrder", 1);
            m.put("volumeTitle", "正文");
            m.put("isDelete", false);
            m.put("lastChapter", c.sort > 1 ? chapterBrief(u, b.chapters.get(c.sort - 2)) : null);
            m.put("nextChapter", c.sort < b.chapters.size() ? chapterBrief(u, b.chapters.get(c.sort)) : null);
            m.put("bookInfo", brief(u, b));
            return ok(StubServer.encryptChapter(aesKey, StubServer.GSON.toJson(m)));
        }, "book/getChapterDetails");

        on(req -> {
            User u = user(req);
            Chapter c = chapterOf(req);
            Book b = books.get(c.bookId);
            Map<String, Object> m = chapterBrief(u, c);
            m.put("bookTitle", b.bookTitle);
            m.put("chapterCount", b.chapters.size());
            m.put("isRead", ((int) m.get("isRead")) == 1);
            Chapter pre = c.sort > 1 ? b.chapters.get(c.sort - 2) : null;
            Chapter next = c.sort < b.chapters.size() ? b.chapters.get(c.sort) : null;
            m.put("preContentId", pre == null ? "0" : pre.contentId);
            m.put("preOrder", pre == null ? 0 : pre.sort);
            m.put("nextContentId", next == null ? "0" : next.contentId);
            m.put("nextOrder", next == null ? 0 : next.sort);
            m.put("last_order", String.valueOf(b.chapters.size()));
            m.put("last_content_id", b.last().contentId);
            return mvp(m);
        }, "reader/contentInfo");

        on(req -> {
            User u = user(req);
            buy(u, chapterOf(req), req.integer("buyType", 1));
            return ok("购买成功");
        }, "book/buyChapter");

        on(req -> {
            User u = user(req);
            try {
                buy(u, chapterOf(req), req.integer("buyType", 1));
            } catch (Refused r) {
                return mvpFail(r.getMessage());
            }
            return mvp(u.coins);
        }, "reader/addBuyChapter");
    }

    /** buyType 1: this chapter, 2: the next ten, 3: the rest of the book; refused when coins are short. */
    private void buy(User u, Chapter from, int buyType) {
        Book b = books.get(from.bookId);
        int count = buyType == 3 ? b.chapters.size() : buyType == 2 ? 10 : 1;
        List<Chapter> toBuy = new ArrayList<>();
        int total = 0;
        for (int i = from.sort - 1; i < b.chapters.size() && i < from.sort - 1 + count; i++) {
            Chapter c = b.chapters.get(i);
            if (locked(u, c)) {
                toBuy.add(c);
                total += c.price;
            }
        }
        if (toBuy.isEmpty()) return;
        if (u.coins < total) throw new Refused("书币余额不足，请充值");
        u.coins -= total;
        for (Chapter c : toBuy) u.bought.add(c.contentId);
        Map<String, Object> rec = walletRecord(-total, "购买《" + b.bookTitle + "》" + toBuy.size() + "章", 2);
        rec.put("vipMonth", toBuy.size());
        rec.put("money", String.valueOf(total));
        u.consumption.add(0, rec);
    }

    private Map<String, Object> walletRecord(int coin, String remarks, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin", coin);
        m.put("totalValue", Math.abs(coin));
        m.put("createTime", time(System.currentTimeMillis()));
        m.put("remarks", remarks);
        m.put("propName", remarks);
        m.put("type", type);
        return m;
    }

    // ================================================================= wallet

    private List<Map<String, Object>> options(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(StubServer.GSON.fromJson(e, StubServer.MAP));
        return out;
    }

    private Map<String, Object> option(StubServer.Request req) {
        String id = req.str("rechargeId", "id");
        String vip = req.str("vipId");
        for (String key : new String[]{"coinRecharges", "vipRecharges"})
            for (Map<String, Object> o : options(key)) {
                if (id != null && id.equals(String.valueOf(((Number) o.get("rechargeId")).intValue()))) return o;
                if (vip != null && o.containsKey("vipId") && vip.equals(String.valueOf(((Number) o.get("vipId")).intValue())))
                    return o;
            }
        throw new Refused("充值档位不存在");
    }

    private void routeWallet() {
        on(req -> {
            User u = user(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coinBalance", u.coins);
            m.put("accountBalance", String.valueOf(u.coins));
            m.put("archBalance", u.arch);
            m.put("signCard", u.signCards);
            m.put("isVip", 0);
            m.put("dueTime", "");
            return ok(m);
        }, "userAccount/getUserAccountInfo");

        on(req -> {
            List<Map<String, Object>> all = options("coinRecharges");
            all.addAll(options("vipRecharges"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coinRechargesList", all);
            return ok(m);
        }, "recharge/getCoinAndVipRecharge");

        // The VIP centre's plan list: the VIP options in its own shape (vipType is the plan's sort
        // number, a one-off purchase; the first plan comes preselected).
        on(req -> {
            List<Map<String, Object>> plans = new ArrayList<>();
            for (Map<String, Object> o : options("vipRecharges")) {
                String name = (String) o.get("vipType");
                int months = name.contains("年") ? 12 : name.contains("季") ? 3 : 1;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("vipId", o.get("vipId"));
                m.put("vipName", name);
                m.put("vipType", ((Number) o.get("sort")).intValue());
                m.put("price", o.get("price"));
                m.put("linePrice", o.get("linePrice"));
                m.put("monthPrice", String.format("%.2f", Double.parseDouble((String) o.get("price")) / months));
                m.put("flag", plans.isEmpty() ? 1 : 0);
                m.put("sort", o.get("sort"));
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("discount", "0");
                gift.put("giveDays", "0");
                m.put("vipGift", gift);
                plans.add(m);
            }
            return ok(plans);
        }, "recharge/getVipPlus", "recharge/getVipPremium");

        // The member discount (offers on): the data set's VIP plan at its discount of the plan's line price.
        on(req -> {
            if (!offers) throw new Refused("暂无会员折扣");
            JsonObject offer = offer("memberDiscount");
            Map<String, Object> o = offered("vipRecharges", "vipId", offer);
            double price = Double.parseDouble((String) o.get("linePrice")), discount = offer.get("discount").getAsDouble();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vipId", o.get("vipId"));
            m.put("price", price);
            m.put("linePrice", price);
            m.put("discountPrice", Math.round(price * discount * 100) / 100.0);
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("discount", discount);
            m.put("vipGift", gift);
            return ok(m);
        }, "recharge/vipPremiumLimit");

        // The limited-time coin discount (offers on): the data set's coin option at the offer's
        // price while the user's countdown runs; isReset 1 starts the countdown again.
        on(req -> {
            User u = user(req);
            if (req.integer("isReset", 0) == 1) coinOfferSince.remove(u.userId);
            long left = coinOfferLeft(u);
            if (left == 0) throw new Refused("暂无限时优惠");
            JsonObject offer = offer("coinDiscount");
            Map<String, Object> o = offered("coinRecharges", "rechargeId", offer);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(((Number) o.get("rechargeId")).intValue()));
            m.put("coin", String.valueOf(((Number) o.get("conversionCoin")).intValue()));
            m.put("giveCoin", String.valueOf(((Number) o.get("giveCoin")).intValue()));
            m.put("price", offer.get("price").getAsString());
            m.put("linePrice", o.get("price"));
            m.put("time", left);
            return ok(m);
        }, "recharge/coinDiscount");

        on(req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("surplusTime", coinOfferLeft(user(req)));
            return ok(m);
        }, "payment/getCountdown");

        on(req -> {
            User u = user(req);
            Order o = new Order();
            o.option = option(req);
            o.orderId = "SO" + ids.incrementAndGet();
            o.userId = u.userId;
            o.orderType = req.str("orderType");
            o.payType = req.str("payType");
            orders.put(o.orderId, o);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.orderId);
            // Of WeChat Pay's app payment fields, only noncestr and timestamp are filled;
            // partnerid, prepayid and sign are empty. For a real order, a back end gets the prepay
            // id from WeChat Pay and signs these fields.
            m.put("partnerid", "");
            m.put("prepayid", "");
            m.put("noncestr", Long.toHexString(random.nextLong()));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("sign", "");
            return ok(m);
        }, "payment/createOrder", "payment/discountOrder", "cyclePay/cycleOrder");

        // Nothing pays an order here, so every check answers unpaid.
        on(req -> {
            Order o = orders.get(req.str("orderId", "orderNo"));
            if (o == null) throw new Refused("订单不存在");
            return fail(0, "订单未支付");
        }, "payment/isSuccessful", "payment/payPalNotify");

        on(req -> {
            user(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("agreementNo", "SA" + ids.incrementAndGet());
            m.put("agreementUrl", "");
            return ok(m);
        }, "cyclePay/pageSign");

        on(req -> {
            user(req);
            throw new Refused("未签约");
        }, "cyclePay/checkSign");

        on(req -> {
            user(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isSign", 0);
            return ok(m);
        }, "cyclePay/signInfo");

        on(req -> {
            user(req);
            throw new Refused("当前没有自动续费");
        }, "cyclePay/unSign");

        on(req -> page(user(req).consumption, req.integer("pageNum", 1), req.integer("pageSize", 10)),
                "incomeConsume/getConsumption", "incomeConsume/getUserBalanceDetails");
        on(req -> page(user(req).rewardsGiven, req.integer("pageNum", 1), req.integer("pageSize", 10)),
                "givereward/getUserGiveReward");
        on(req -> page(user(req).income, req.integer("pageNum", 1), req.integer("pageSize", 10)),
                "incomeConsume/getRechargeList", "incomeConsume/incomePage", "incomeConsume/getUserIncomeListByDate");

        on(req -> {
            User u = user(req);
            double rmb = Double.parseDouble(req.str("rmb") == null ? "0" : req.str("rmb"));
            if (rmb <= 0 || rmb * 100 > u.arch) throw new Refused("可提现余额不足");
            u.arch -= (int) Math.round(rmb * 100);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("state", 1);
            m.put("message", "提现申请已提交");
            return ok(m);
        }, "userAccount/userRmbExtract");
    }

    // ================================================================= welfare

    private LocalDate weekStart() {
        return LocalDate.now().with(DayOfWeek.MONDAY);
    }

    private int streak(User u) {
        int n = 0;
        LocalDate d = u.signDays.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        while (u.signDays.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private int dayReward(LocalDate d) {
        return data.getAsJsonObject("signRewards").getAsJsonArray("days").get(d.getDayOfWeek().getValue() - 1).getAsInt();
    }

    private int readMinutes(User u) {
        return u.readSeconds.getOrDefault(LocalDate.now(), 0) / 60;
    }

    private List<Map<String, Object>> readRewards(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : options("readRewards")) {
            int sort = ((Number) r.get("sort")).intValue();
            int need = ((Number) r.get("readTime")).intValue();
            boolean taken = u.readRewardsTaken.contains(LocalDate.now() + "#" + sort);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sort", sort);
            m.put("readTime", need);
            m.put("rewardCount", ((Number) r.get("rewardCount")).intValue());
            m.put("rewardType", ((Number) r.get("rewardType")).intValue());
            m.put("rewardState", taken ? 3 : readMinutes(u) >= need ? 2 : 1);
            out.add(m);
        }
        return out;
    }

    private void routeWelfare() {
        on(req -> ok(user(req).signDays.contains(LocalDate.now()) ? 1 : 0), "sign/checkUserWhetherSign");

        on(req -> {
            User u = user(req);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = weekStart().plusDays(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("day", i + 1);
                m.put("rewardNum", dayReward(d));
                m.put("rewardType", 1);
                m.put("isSign", u.signDays.contains(d) ? 1 : 0);
                days.add(m);
            }
            List<Map<String, Object>> cont = new ArrayList<>();
            for (JsonElement e : data.getAsJsonObject("signRewards").getAsJsonArray("continueDays")) {
                int day = e.getAsJsonObject().get("day").getAsInt();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("day", day);
                m.put("rewardNum", e.getAsJsonObject().get("rewardNum").getAsInt());
                m.put("rewardType", 1);
                // 1: the streak is long enough to claim; 2: claimed; 0: not yet reached
                m.put("isGet", u.signAwardsTaken.contains(weekStart() + "#" + day) ? 2 : streak(u) >= day ? 1 : 0);
                cont.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("daySigns", days);
            m.put("continueSigns", cont);
            m.put("signDayNum", streak(u));
            m.put("signCard", u.signCards);
            return ok(m);
        }, "sign/getUserSign");

        on(req -> {
            User u = user(req);
            LocalDate today = LocalDate.now();
            if (!u.signDays.add(today)) throw new Refused("今天已经签到过了");
            int reward = dayReward(today);
            u.coins += reward;
            u.income.add(0, walletRecord(reward, "签到奖励", 1));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("headimgurl", u.headimgurl);
            m.put("rewardNum", reward);
            m.put("rewardType", 1);
            m.put("signDayNum", streak(u));
            return ok(m);
        }, "sign/addUserSign");

        // counts: the days to make up, "1,5" for this week's Monday and Friday; one card a day,
        // and each day made up pays its sign reward.
        on(req -> {
            User u = user(req);
            Set<LocalDate> days = new TreeSet<>();
            for (String n : String.valueOf(req.str("counts")).split(",")) {
                LocalDate d = n.trim().matches("[1-7]") ? weekStart().plusDays(Integer.parseInt(n.trim()) - 1) : null;
                if (d == null || !d.isBefore(LocalDate.now()) || u.signDays.contains(d)) throw new Refused("只能补签本周已错过的日期");
                days.add(d);
            }
            if (u.signCards < days.size()) throw new Refused("补签卡不足");
            u.signCards -= days.size();
            for (LocalDate d : days) {
                u.signDays.add(d);
                u.coins += dayReward(d);
                u.income.add(0, walletRecord(dayReward(d), "补签奖励", 1));
            }
            return ok("补签成功");
        }, "sign/mendUserSign");

        on(req -> {
            User u = user(req);
            int day = req.integer("dayNum", 0);
            for (JsonElement e : data.getAsJsonObject("signRewards").getAsJsonArray("continueDays")) {
                if (e.getAsJsonObject().get("day").getAsInt() != day) continue;
                if (streak(u) < day) throw new Refused("连续签到天数不足");
                if (!u.signAwardsTaken.add(weekStart() + "#" + day)) throw new Refused("奖励已领取");
                int reward = e.getAsJsonObject().get("rewardNum").getAsInt();
                u.coins += reward;
                u.income.add(0, walletRecord(reward, "连续签到奖励", 1));
                return ok("领取成功，获得" + reward + "书币");
            }
            throw new Refused("没有这个奖励");
        }, "sign/getUserSignAward");

        on(req -> {
            User u = user(req);
            int signed = 0, missed = 0;
            for (LocalDate d = weekStart(); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                if (u.signDays.contains(d)) signed++;
                else if (d.isBefore(LocalDate.now())) missed++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isSign", u.signDays.contains(LocalDate.now()) ? 1 : 0);
            m.put("signNum", signed);
            m.put("isMendSign", missed > 0 ? 1 : 0);
            return ok(m);
        }, "sign/getUserSignEsay");

        on(req -> {
            User u = user(req);
            Map<String, Object> next = null;
            for (Map<String, Object> r : readRewards(u)) if ((int) r.get("rewardState") == 1 && next == null) next = r;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dayReadTime", readMinutes(u));
            m.put("surplusReadTime", next == null ? 0 : (int) next.get("readTime") - readMinutes(u));
            m.put("rewardCount", next == null ? 0 : next.get("rewardCount"));
            m.put("rewardType", next == null ? 1 : next.get("rewardType"));
            m.put("finishStatus", next == null ? 1 : 0);
            return ok(m);
        }, "readTime/getReadTimeAndSurplus");

        on(req -> {
            User u = user(req);
            addReadSeconds(u, req.integer("readTime", 0));
            return ok(readMinutes(u));
        }, "readTime/everyday", "readTime/save", "readTime/endRead");

        on(req -> ok(readRewards(user(req))), "readReward/list");

        on(req -> {
            User u = user(req);
            int sort = req.integer("sort", 0);
            for (Map<String, Object> r : readRewards(u)) {
                if ((int) r.get("sort") != sort) continue;
                if ((int) r.get("rewardState") != 2) throw new Refused((int) r.get("rewardState") == 3 ? "奖励已领取" : "阅读时长不足");
                u.readRewardsTaken.add(LocalDate.now() + "#" + sort);
                int count = (int) r.get("rewardCount");
                u.coins += count;
                u.income.add(0, walletRecord(count, "阅读时长奖励", 1));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("rewardType", String.valueOf(r.get("rewardType")));
                m.put("rewardCount", String.valueOf(count));
                return ok(m);
            }
            throw new Refused("没有这个奖励");
        }, "readReward/receive");
    }

    // ================================================================= comments and gifts

    private Map<String, Object> comment(User me, Comment c, int childNum) {
        User author = users.get(c.userId);
        Map<String, Object> who = new LinkedHashMap<>();
        who.put("userId", c.userId);
        who.put("userName", author == null ? "读者" + c.userId : author.userName);
        who.put("headimgurl", author == null ? "" : author.headimgurl);
        who.put("identity", 0);
        who.put("vipRank", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("bookId", c.bookId);
        m.put("contentId", c.contentId);
        m.put("userId", c.userId);
        m.put("content", c.content);
        m.put("paragraph", c.paragraph);
        m.put("paragraphIndex", c.paragraphIndex);
        m.put("commentType", c.commentType);
        m.put("commentVipType", 0);
        m.put("createTime", time(c.time));
        m.put("createtime", time(c.time));
        m.put("convertCreatetime", time(c.time));
        m.put("isLike", c.likes.contains(me.userId) ? 1 : 0);
        m.put("totalLikeNum", c.likes.size());
        m.put("userInfo", who);
        if (c.parentId != 0) {
            Comment parent = commentById(c.parentId);
            User pu = parent == null ? null : users.get(parent.userId);
            m.put("parentId", c.parentId);
            m.put("parentUserName", pu == null ? "" : pu.userName);
        } else {
            List<Comment> replies = replies(c.id);
            List<Map<String, Object>> children = new ArrayList<>();
            for (int i = 0; i < Math.min(childNum, replies.size()); i++) children.add(comment(me, replies.get(i), 0));
            m.put("children", children);
            m.put("totalCommentNum", replies.size());
            m.put("surplusNum", Math.max(replies.size() - childNum, 0));
        }
        return m;
    }

    private Comment commentById(long id) {
        for (Comment c : comments) if (c.id == id) return c;
        return null;
    }

    private List<Comment> replies(long parentId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.parentId == parentId) out.add(c);
        return out;
    }

    private Comment addComment(User u, StubServer.Request req) {
        String text = req.str("content");
        if (text == null || text.trim().isEmpty()) throw new Refused("评论内容不能为空");
        Comment c = new Comment();
        c.id = ids.incrementAndGet();
        c.userId = u.userId;
        c.content = text.trim();
        c.parentId = Long.parseLong(req.str("parent_id", "parentId") == null ? "0" : req.str("parent_id", "parentId"));
        Comment parent = c.parentId == 0 ? null : commentById(c.parentId);
        if (c.parentId != 0 && parent == null) throw new Refused("评论不存在");
        c.bookId = parent != null ? parent.bookId : book(req.str("bookId")).bookId;
        c.contentId = parent != null ? parent.contentId : req.str("contentId");
        c.commentType = req.integer("commentType", 2);
        c.paragraph = req.str("paragraph");
        c.paragraphIndex = req.integer("paragraphIndex", 0);
        c.time = System.currentTimeMillis();
        comments.add(0, c);
        return c;
    }

    private void routeCommentsAndGifts() {
        on(req -> {
            User u = user(req);
            String bookId = req.str("bookId");
            String contentId = req.str("contentId", "chapterId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Comment c : comments)
                if (c.parentId == 0 && c.bookId.equals(bookId) && (contentId == null || contentId.equals(c.contentId)))
                    rows.add(comment(u, c, req.integer("childNum", 2)));
            return page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10));
        }, "bookcomment/commentlists");

        on(req -> {
            User u = user(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Comment c : comments)
                if (c.parentId == 0 && c.bookId.equals(req.str("bookId"))) rows.add(comment(u, c, 2));
            return ok(rows);
        }, "bookcomment/list");

        on(req -> {
            int n = 0;
            for (Comment c : comments)
                if (c.bookId.equals(req.str("bookId")) && (req.str("contentId") == null || req.str("contentId").equals(c.contentId))) n++;
            return ok(n);
        }, "bookcomment/getComments");

        on(req -> {
            User u = user(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Comment c : replies(Long.parseLong(req.str("parent_id", "parentId") == null ? "0" : req.str("parent_id", "parentId"))))
                rows.add(comment(u, c, 0));
            JsonObject o = page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10));
            JsonObject p = o.getAsJsonObject("source");
            p.addProperty("isMore", p.get("pages").getAsInt() > p.get("current").getAsInt() ? 1 : 0);
            return o;
        }, "bookcomment/findReplyComment");

        on(req -> {
            User u = user(req);
            return ok(comment(u, addComment(u, req), 2));
        }, "reader/addComments");

        on(req -> {
            User u = user(req);
            Comment c = addComment(u, req);
            Map<String, Object> m = comment(u, c, 0);
            m.put("state", 1);
            m.put("firstParentId", c.parentId);
            return mvp(m);
        }, "reader/saveParagraph");

        on(req -> {
            String contentId = req.str("contentId");
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (Comment c : comments)
                if (c.parentId == 0 && contentId != null && contentId.equals(c.contentId)) counts.merge(c.paragraphIndex, 1, Integer::sum);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("book_id", req.str("bookId"));
                m.put("content_id", contentId);
                m.put("paragraph_index", e.getKey());
                m.put("totalNum", e.getValue());
                out.add(m);
            }
            return mvp(out);
        }, "bookcomment/chapterNum");

        on(req -> {
            User u = user(req);
            Comment c = commentById(Long.parseLong(req.str("commentId") == null ? "0" : req.str("commentId")));
            if (c == null) throw new Refused("评论不存在");
            if (!c.likes.remove(u.userId)) c.likes.add(u.userId);
            return ok(c.likes.size());
        }, "booknest/addcommentlike");

        on(req -> {
            User u = user(req);
            Comment c = commentById(Long.parseLong(req.str("commentId") == null ? "0" : req.str("commentId")));
            if (c == null) throw new Refused("评论不存在");
            if (!c.userId.equals(u.userId)) throw new Refused("只能删除自己的评论");
            comments.remove(c);
            comments.removeIf(x -> x.parentId == c.id);
            return ok("删除成功");
        }, "bookcomment/deleteBookComment");

        on(req -> page(options("gifts"), req.integer("pageNum", 1), req.integer("pageSize", 20)), "givereward/getAllGiveReward");

        on(req -> {
            User u = user(req);
            String propId = req.str("propId");
            Map<String, Object> gift = null;
            for (Map<String, Object> g : options("gifts")) if (g.get("propId").equals(propId)) gift = g;
            if (gift == null) throw new Refused("请选择礼物");
            int num = Math.max(req.integer("num", 1), 1);
            int cost = ((Number) gift.get("costCoin")).intValue() * num;
            if (u.coins < cost) throw new Refused("书币余额不足，请充值");
            u.coins -= cost;
            Map<String, Object> rec = walletRecord(-cost, "打赏" + gift.get("propName"), 3);
            rec.put("giveNum", num);
            rec.put("propName", gift.get("propName"));
            rec.put("propType", 1);
            u.rewardsGiven.add(0, rec);
            return ok("打赏成功");
        }, "givereward/saveGiveReward");
    }

    // ================================================================= settings and feedback

    private Map<String, Object> pushSettings(User u) {
        Map<String, Object> m = new LinkedHashMap<>(u.push);
        m.put("id", Math.abs(u.userId.hashCode()));
        m.put("userId", u.userId);
        return m;
    }

    private void routeSettingsAndFeedback() {
        on(req -> ok(pushSettings(user(req))), "userSettings/getSettingListByUserId");

        on(req -> {
            User u = user(req);
            for (String k : new ArrayList<>(u.push.keySet())) if (req.str(k) != null) u.push.put(k, req.integer(k, u.push.get(k)));
            return ok(pushSettings(u));
        }, "userSettings/updateSwitchSettings");

        on(req -> {
            User u = user(req);
            String text = req.str("feedback_content");
            if (text == null || text.trim().isEmpty()) throw new Refused("请填写反馈内容");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("feedbackContent", text.trim());
            m.put("feedbackImages", req.str("feedback_images"));
            m.put("replyContent", "");
            m.put("replyImages", "");
            m.put("createTime", time(System.currentTimeMillis()));
            m.put("modifyTime", m.get("createTime"));
            m.put("convertCreatetime", m.get("createTime"));
            m.put("userId", u.userId);
            Map<String, Object> who = new LinkedHashMap<>();
            who.put("userId", u.userId);
            who.put("userName", u.userName);
            who.put("headimgurl", u.headimgurl);
            m.put("userInfo", who);
            u.feedback.add(0, m);
            return ok("提交成功");
        }, "userFeedBack/sendFeedBack");

        on(req -> page(user(req).feedback, req.integer("pageNum", 1), req.integer("pageSize", 10)), "userFeedBack/feedbackList");

        on(req -> {
            // with offers, the data set's newer version (with its notes) is offered
            JsonObject v = (offers ? offer("version") : data.getAsJsonObject("version")).deepCopy();
            v.addProperty("channelId", req.str("channelId"));
            return ok(v);
        }, "version/getNewsAppVersion");
    }

    // ================================================================= the rest

    /**
     * Declared endpoints whose data this data set has none of (messages, authors' works, local
     * books, activities): computed empty answers for the calling user.
     */
    private void routeGeneric() {
        on(req -> {
            user(req);
            return ok(0);
        }, "usermessage/isReadMessage");
        on(req -> page(new ArrayList<>(), req.integer("pageNum", 1), req.integer("pageSize", 10)),
                "usermessage/getMessageList", "bookwriter/getBookCheckList");
        on(req -> {
            user(req);
            return ok(new ArrayList<>());
        }, "withdrawal/configList", "bookInfo/getRoleNameByBookId", "ad/adConfigBeanList");
        on(req -> {
            User u = user(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dueTime", "");
            m.put("isVip", 0);
            m.put("headimgurl", u.headimgurl);
            m.put("userName", u.userName);
            return ok(m);
        }, "userInfo/getVipPlus", "userInfo/getVipPremium");
    }

    // ================================================================= follows, authors' works

    /** Whom each user follows (user id to followed ids, in the order followed). */
    private final Map<String, LinkedHashSet<String>> follows = new HashMap<>();

    /** A user by id; a book's author becomes a user of that name when first asked for. */
    private User person(String id) {
        User u = users.get(id);
        if (u != null) return u;
        for (Book b : books.values())
            if (b.authorId.equals(id)) {
                u = newUser(id, null);
                u.userName = b.authorName;
                return u;
            }
        throw new Refused("用户不存在");
    }

    private List<Book> worksOf(String userId) {
        List<Book> list = new ArrayList<>();
        for (Book b : books.values()) if (b.authorId.equals(userId)) list.add(b);
        return list;
    }

    private List<String> fansOf(String userId) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<String>> e : follows.entrySet())
            if (e.getValue().contains(userId)) list.add(e.getKey());
        return list;
    }

    /** How me stands to other: "0" not followed, "1" followed, "2" each follows the other. */
    private String followState(String me, String other) {
        if (!follows.getOrDefault(me, new LinkedHashSet<>()).contains(other)) return "0";
        return follows.getOrDefault(other, new LinkedHashSet<>()).contains(me) ? "2" : "1";
    }

    private Map<String, Object> followRow(User me, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("userName", u.userName);
        m.put("headimgurl", u.headimgurl);
        m.put("personalDes", u.personalDes);
        m.put("sex", u.sex);
        m.put("userRank", 0);
        m.put("regTime", "");
        m.put("isFollow", Integer.parseInt(followState(me.userId, u.userId)));
        return m;
    }

    private void routeFollowsAndWorks() {
        on(req -> {
            User me = user(req);
            return ok(followState(me.userId, person(req.str("authorId")).userId));
        }, "userInfo/checkUserAttention");

        on(req -> {
            User me = user(req);
            User author = person(req.str("authorId"));
            if (author == me) throw new Refused("不能关注自己");
            follows.computeIfAbsent(me.userId, k -> new LinkedHashSet<>()).add(author.userId);
            return ok(followState(me.userId, author.userId));
        }, "userInfo/addfollow");

        on(req -> {
            User me = user(req);
            User author = person(req.str("authorId"));
            follows.getOrDefault(me.userId, new LinkedHashSet<>()).remove(author.userId);
            return ok(followState(me.userId, author.userId));
        }, "userInfo/unfollow");

        on(req -> {
            User me = user(req);
            String other = req.str("other_user_id");
            User u = other == null || other.isEmpty() ? me : person(other);
            List<String> ids = req.path.equals("userInfo/followlist")
                    ? new ArrayList<>(follows.getOrDefault(u.userId, new LinkedHashSet<>())) : fansOf(u.userId);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : ids) rows.add(followRow(me, person(id)));
            return page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10));
        }, "userInfo/followlist", "userInfo/fanslist");

        on(req -> {
            User me = user(req);
            String other = req.str("other_user_id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Book b : worksOf(other == null || other.isEmpty() ? me.userId : other)) {
                Map<String, Object> m = brief(me, b);
                m.put("id", b.bookId);
                m.put("state", 1);
                rows.add(m);
            }
            return page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10));
        }, "bookwriter/getBookProductionList");

        on(req -> {
            // The shelf's top banner: the most popular books not yet on the caller's shelf.
            User me = user(req);
            List<Book> list = new ArrayList<>();
            for (Book b : books.values()) if (!me.shelf.containsKey(b.bookId)) list.add(b);
            list.sort(Comparator.comparingLong((Book b) -> popularity(b)).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Book b : list.subList(0, Math.min(3, list.size()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Integer.parseInt(b.bookId));
                m.put("bookId", Integer.parseInt(b.bookId));
                m.put("state", "1");
                m.put("createTime", b.createTime);
                m.put("recommendation", b.bookIntro);
                m.put("appBook", brief(me, b));
                // the old shelf tab reads each row as a marquee line that jumps: type 1 opens the book
                m.put("info", b.bookTitle);
                m.put("imgUrl", b.coverUrl);
                m.put("jumpId", 1);
                m.put("jumpUrl", b.bookId);
                rows.add(m);
            }
            return ok(rows);
        }, "bookrack/selectBookRackBannerList");
    }

    // ================================================================= community and illustrations

    /** A post of the community tab (dynamic) or of the illustration tab (inset). */
    private static final class Post {
        String id, userId, text, pictureUrl, bookId, title, roleName, roleLabel;
        long time;
        int rewardNum;
        final Set<String> likes = new HashSet<>();
    }

    private final LinkedHashMap<String, Post> dynamics = new LinkedHashMap<>();
    private final LinkedHashMap<String, Post> insets = new LinkedHashMap<>();
    /** Top-level comment id to "d:" + dynamicId or "i:" + insetId. */
    private final Map<Long, String> postComments = new HashMap<>();
    /** Rewards given to a dynamic or inset, newest first, each with its classType and classId. */
    private final List<Map<String, Object>> classRewards = new ArrayList<>();
    private final Map<Object, Set<String>> rewardLikes = new HashMap<>();

    private Set<String> followsOf(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private Map<String, Object> personRow(String id) {
        User u = users.get(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", id);
        m.put("userName", u == null ? "读者" + id : u.userName);
        m.put("headimgurl", u == null ? "" : u.headimgurl);
        m.put("personalDes", u == null ? "" : u.personalDes);
        m.put("sex", u == null ? 0 : u.sex);
        // 1: writes a book here, 2: publishes illustrations, 3: both
        int identity = 0;
        for (Book b : books.values()) if (id.equals(b.authorId)) identity = 1;
        for (Post i : insets.values()) if (id.equals(i.userId)) identity |= 2;
        m.put("identity", identity);
        m.put("vipRank", 0);
        int fans = 0;
        for (Set<String> f : follows.values()) if (f.contains(id)) fans++;
        m.put("fansNum", fans);
        m.put("followNum", followsOf(id).size());
        return m;
    }

    private Map<String, Object> bookBrief(String bookId) {
        Book b = bookId == null ? null : books.get(bookId);
        if (b == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bookId", b.bookId);
        m.put("bookTitle", b.bookTitle);
        m.put("authorName", b.authorName);
        m.put("coverUrl", b.coverUrl);
        m.put("bookIntro", b.bookIntro);
        return m;
    }

    private int commentCount(String target) {
        int n = 0;
        for (Map.Entry<Long, String> e : postComments.entrySet())
            if (e.getValue().equals(target) && commentById(e.getKey()) != null) n += 1 + replies(e.getKey()).size();
        return n;
    }

    private Map<String, Object> dynamic(User me, Post d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dynamicId", d.id);
        m.put("userId", d.userId);
        m.put("dynamicText", d.text);
        m.put("pictureUrl", d.pictureUrl);
        m.put("state", 2);
        m.put("likeNum", d.likes.size());
        m.put("isLike", d.likes.contains(me.userId) ? 1 : 0);
        m.put("commentNum", commentCount("d:" + d.id));
        m.put("rewardNum", d.rewardNum);
        m.put("createTime", time(d.time));
        m.put("convertCreatetime", time(d.time));
        m.put("catUser", personRow(d.userId));
        Map<String, Object> b = bookBrief(d.bookId);
        if (b != null) {
            m.put("bookId", d.bookId);
            m.put("appBook", b);
        }
        return m;
    }

    private Map<String, Object> inset(User me, Post i) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("insetId", i.id);
        m.put("userId", i.userId);
        m.put("insetTitle", i.title);
        m.put("insetIntro", i.text);
        m.put("insetUrl", i.pictureUrl);
        m.put("roleName", i.roleName);
        m.put("roleLabel", i.roleLabel);
        m.put("state", 2);
        m.put("likeNum", i.likes.size());
        m.put("isLike", i.likes.contains(me.userId));
        m.put("commentNum", commentCount("i:" + i.id));
        m.put("rewardNum", i.rewardNum);
        m.put("createTime", time(i.time));
        m.put("convertCreatetime", time(i.time));
        m.put("userInfo", personRow(i.userId));
        Map<String, Object> b = bookBrief(i.bookId);
        if (b != null) {
            m.put("bookId", i.bookId);
            m.put("bookTitle", b.get("bookTitle"));
            m.put("bookInfo", b);
        }
        return m;
    }

    private Post post(Map<String, Post> posts, String id, String gone) {
        Post p = id == null ? null : posts.get(id);
        if (p == null) throw new Refused(gone);
        return p;
    }

    /** Newest first; only those whose author passes the filter (null: all). */
    private JsonObject posts(User me, Map<String, Post> posts, Set<String> authors, boolean asInset, StubServer.Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Post> all = new ArrayList<>(posts.values());
        Collections.reverse(all);
        for (Post p : all) if (authors == null || authors.contains(p.userId)) rows.add(asInset ? inset(me, p) : dynamic(me, p));
        return page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10));
    }

    /** A comment on a dynamic or inset: top-level ones are recorded against the post, replies hang on their parent. */
    private JsonObject postComment(StubServer.Request req, String target) {
        User u = user(req);
        Comment c;
        String parent = req.str("parent_id", "parentId");
        if (parent != null && !parent.equals("0")) {
            c = addComment(u, req);
        } else {
            String text = req.str("content");
            if (text == null || text.trim().isEmpty()) throw new Refused("评论内容不能为空");
            c = new Comment();
            c.id = ids.incrementAndGet();
            c.userId = u.userId;
            c.content = text.trim();
            c.bookId = "";
            c.commentType = req.integer("commentType", 3);
            c.time = System.currentTimeMillis();
            comments.add(0, c);
            postComments.put(c.id, target);
        }
        return ok(comment(u, c, 2));
    }

    private JsonObject postComments(StubServer.Request req, String target) {
        User u = user(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment c : comments)
            if (target.equals(postComments.get(c.id))) rows.add(comment(u, c, req.integer("childNum", 2)));
        return page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10));
    }

    private static String given(StubServer.Request req, String key) {
        String v = req.str(key);
        return v == null || v.isEmpty() ? null : v;
    }

    /**
     * The routes that posts (dynamics) and illustrations (insets) answer alike: list, attention list
     * (of the user's or other_user_id's follows), own list, details, like and delete. Returns the
     * lookup of the post a request names, refused with gone when it is not there.
     */
    private Function<StubServer.Request, Post> routePosts(Map<String, Post> posts, boolean asInset, String idKey, String gone,
            String notOwn, String[] lists, String[] attentionLists, String ownList, String details, String like, String delete) {
        Function<StubServer.Request, Post> find = req -> post(posts, req.str(idKey), gone);
        // The inset list's callers (the illustration recommend tab, BookNestHttpClient.getInsetList) read a plain list.
        on(req -> {
            JsonObject page = posts(user(req), posts, null, asInset, req);
            return asInset ? ok(page.get("rows")) : page;
        }, lists);
        Function<Function<String, Set<String>>, Function<StubServer.Request, JsonObject>> byAuthors = authors -> req -> {
            User u = user(req);
            String who = given(req, "other_user_id");
            return posts(u, posts, authors.apply(who == null ? u.userId : who), asInset, req);
        };
        // the inset attention list's caller (the illustration follow tab) reads a plain list too
        on(req -> {
            JsonObject page = byAuthors.apply(this::followsOf).apply(req);
            return asInset ? ok(page.get("rows")) : page;
        }, attentionLists);
        on(byAuthors.apply(Collections::singleton), ownList);
        on(req -> {
            User u = user(req);
            Post p = find.apply(req);
            return ok(asInset ? inset(u, p) : dynamic(u, p));
        }, details);
        on(req -> {
            User u = user(req);
            find.apply(req).likes.add(u.userId);
            return ok("点赞成功");
        }, like);
        on(req -> {
            User u = user(req);
            Post p = find.apply(req);
            if (!p.userId.equals(u.userId)) throw new Refused(notOwn);
            posts.remove(p.id);
            return ok("删除成功");
        }, delete);
        return find;
    }

    private void routeCommunity() {
        on(req -> {
            User u = user(req);
            String text = req.str("dynamicText"), pictures = req.str("pictureUrl");
            if ((text == null || text.trim().isEmpty()) && (pictures == null || pictures.isEmpty())) throw new Refused("请输入动态内容");
            Post d = new Post();
            d.id = String.valueOf(ids.incrementAndGet());
            d.userId = u.userId;
            d.text = text == null ? "" : text.trim();
            d.pictureUrl = pictures == null ? "" : pictures;
            d.bookId = req.str("bookId");
            d.time = System.currentTimeMillis();
            dynamics.put(d.id, d);
            return ok("发布成功");
        }, "dynamicInfo/saveDynamicInfo");

        Function<StubServer.Request, Post> findDynamic = routePosts(dynamics, false, "dynamicId", "该动态已被作者删除", "只能删除自己的动态",
                new String[]{"dynamicInfo/dynamicInfoList", "dynamicInfo/recommendList"},
                new String[]{"dynamicInfo/dynamicAttentionList", "dynamicInfo/followList"}, "userInfo/getMyDynamicList",
                "dynamicInfo/dynamicDetails", "dynamicInfo/addDynamicLike", "dynamicInfo/delDynamicInfo");

        Function<StubServer.Request, JsonObject> bookComments = routes.get("bookcomment/commentlists");
        on(req -> given(req, "dynamicId") != null ? postComments(req, "d:" + req.str("dynamicId")) : bookComments.apply(req),
                "bookcomment/commentlists");
        Function<StubServer.Request, JsonObject> bookComment = routes.get("reader/addComments");
        on(req -> {
            String id = given(req, "dynamicId");
            if (id == null) return bookComment.apply(req);
            return postComment(req, "d:" + findDynamic.apply(req).id);
        }, "reader/addComments");

        // Gifts: the giver's wallet is charged by saveGiveReward; a reward on a dynamic (classType 2)
        // or inset (classType 3) is also listed on that post.
        Function<StubServer.Request, JsonObject> giveReward = routes.get("givereward/saveGiveReward");
        on(req -> {
            JsonObject answer = giveReward.apply(req);
            int classType = req.integer("classType", 0);
            Post p = classType == 2 ? dynamics.get(req.str("classId")) : classType == 3 ? insets.get(req.str("classId")) : null;
            if (p != null && answer.get("code").getAsInt() == 1) {
                User u = user(req);
                int num = Math.max(req.integer("num", 1), 1);
                p.rewardNum += num;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("rewardId", (int) ids.incrementAndGet());
                m.put("classType", classType);
                m.put("classId", p.id);
                m.put("giveUserId", u.userId);
                m.put("userId", p.userId);
                m.put("giveNum", num);
                for (Map<String, Object> g : options("gifts")) if (g.get("propId").equals(req.str("propId"))) m.put("propName", g.get("propName"));
                m.put("createTime", time(System.currentTimeMillis()));
                classRewards.add(0, m);
            }
            return answer;
        }, "givereward/saveGiveReward");

        on(req -> {
            User u = user(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : classRewards) {
                if (!String.valueOf(r.get("classId")).equals(req.str("classId")) || (int) r.get("classType") != req.integer("classType", 0)) continue;
                Map<String, Object> m = new LinkedHashMap<>(r);
                Map<String, Object> giver = personRow((String) r.get("giveUserId"));
                m.put("giveUserInfo", giver);
                m.put("userName", giver.get("userName"));
                m.put("headimgurl", giver.get("headimgurl"));
                Set<String> likes = rewardLikes.getOrDefault(r.get("rewardId"), Collections.emptySet());
                m.put("totalLikeNum", likes.size());
                m.put("isLike", likes.contains(u.userId) ? 1 : 0);
                rows.add(m);
            }
            return page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10));
        }, "givereward/getClassRewardCount");

        on(req -> {
            User u = user(req);
            for (Map<String, Object> r : classRewards)
                if (String.valueOf(r.get("rewardId")).equals(req.str("rewardId"))) {
                    Set<String> likes = rewardLikes.computeIfAbsent(r.get("rewardId"), k -> new HashSet<>());
                    if (!likes.remove(u.userId)) likes.add(u.userId);
                    return ok(likes.size());
                }
            throw new Refused("打赏记录不存在");
        }, "givereward/addRewardLike");


        // illustrations (insets)
        on(req -> {
            User u = user(req);
            String url = req.str("insetUrl");
            if (url == null || url.isEmpty()) throw new Refused("请上传插图");
            Post i = new Post();
            i.id = String.valueOf(ids.incrementAndGet());
            i.userId = u.userId;
            i.title = req.str("insetTitle");
            i.text = req.str("insetIntro");
            i.pictureUrl = url;
            i.roleName = req.str("roleName");
            i.roleLabel = req.str("roleLabel");
            i.bookId = req.str("bookId");
            i.time = System.currentTimeMillis();
            insets.put(i.id, i);
            return ok("发布成功");
        }, "studio/saveInsetInfo");

        Function<StubServer.Request, Post> findInset = routePosts(insets, true, "insetId", "该插图已被作者删除", "只能删除自己的插图",
                new String[]{"studio/getInsetList"}, new String[]{"studio/getInsetAttentionList"}, "bookwriter/getInsetProductionList",
                "studio/insetDetails", "studio/addInsetlike", "studio/deleteInsetInfo");
        on(req -> postComments(req, "i:" + findInset.apply(req).id), "insetcomment/insetCommentList");
        on(req -> postComment(req, "i:" + findInset.apply(req).id), "insetcomment/addInsetComment");
        on(routes.get("bookcomment/findReplyComment"), "insetcomment/findInsetReplyComment");
        on(routes.get("bookcomment/deleteBookComment"), "insetcomment/deleteInsetComment");
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
