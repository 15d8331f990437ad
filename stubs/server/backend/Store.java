// Stand-in for the app's backend server (not available): the in-memory state and the generic rules by path.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A path is {@code <resource>/<verb>} or {@code <resource>/<verb>/<id>}: the resource is the path
 * less its last segment, the verb's words (split at capitals) say what is done:
 * add / save / publish / apply / bind / set / create / perfect ... store it as a new item;
 * list / page / search / detail / info / get ... and anything unknown read back;
 * update / edit / modify / change / config change items; delete / remove / cancel remove them; close ends what
 * an open started (no longer live);
 * collect / attention / praise / follow toggle; pay / recharge / withdraw / buy answer unpaid (a wrong pay password refused).
 * Sign-in (send code, login, register, refresh, logout), the OSS upload token, a company's
 * brand list and the heat service's paged lists are the only paths read by name. Seed items (seed.json) are stored under the
 * resources they name.
 */
class Store {
    static class Call {
        String path;
        String method;
        String token;
        /** The parameters of the URL's query. */
        Map<String, String> query = new LinkedHashMap<>();
        JsonElement data;
        List<Upload> files;
    }

    static class Reply {
        final int code;
        final String msg;
        final JsonElement data;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static class Upload {
        String field;
        String filename;
        String type;
        byte[] bytes;
    }

    static class Blob {
        byte[] bytes;
        String type;
    }

    private static final List<String> PAGING = Arrays.asList("page", "rows", "pageNum", "pageSize", "current", "size", "limit", "offset");
    private static final List<String> IGNORED = Arrays.asList("token", "appName", "deviceType", "userTypeEnum", "loginType",
            "latitude", "longitude");
    private static final List<String> KEYWORDS = Arrays.asList("keyword", "keyWord", "keywords", "searchKey", "searchName", "search", "kw");
    private static final List<String> READ_WORDS = Arrays.asList("get", "query", "select", "search", "list", "page", "detail", "details", "info", "my", "all", "by", "id");

    /** Where the posts (dynamics) are kept, one list for every path that names them (postsKind), and their kinds (dynamicType). */
    private static final String POSTS = "media/dynamic";
    private static final String ARTICLE = "FH0018.01";
    private static final String VIDEO = "FH0018.02";

    /** Goods order steps by verb: the status an order must be in, the one it moves to (OrderStatusCode), the time it stamps. */
    private static final Map<String, String[]> ORDER_STEPS = new HashMap<>();
    /** The statuses (OrderStatusCode) of each 生活订单 tab after 全部 (LifeOrderType). */
    private static final String[] LIFE_TABS = {"", "FH0008.02,FH0008.03", "FH0008.04", "FH0008.05", "FH0008.06"};
    /** A merchant's goods in 商品管理 by its userType: a brand's (01) under online/goods, a store's (02) under online/storeGoods. */
    private static final Map<String, String> MERCHANT_GOODS = new HashMap<>();
    /** The records a user keeps for themselves (收货地址, bank cards, 星推官's 我的商品库, 售后's refunds): any read of them answers the asker's own. */
    private static final List<String> OWN_RECORDS = Arrays.asList("mlsUser/userReceiveAddress", "mlsUser/userBankCard", "mlsUser/userGoods",
            "mlsMall/userOrderRefund");

    static {
        ORDER_STEPS.put("sendgoods", new String[]{"FH0008.02", "FH0008.03", "deliverTime"});
        ORDER_STEPS.put("confirmreceipt", new String[]{"FH0008.03", "FH0008.04", "receiveTime"});
        ORDER_STEPS.put("commentorder", new String[]{"FH0008.04", "FH0008.05", "evaluateTime"});
        ORDER_STEPS.put("cancelpay", new String[]{"FH0008.01", "FH0008.06"});
        MERCHANT_GOODS.put("01", "online/goods");
        MERCHANT_GOODS.put("02", "online/storeGoods");
    }

    private final String baseUrl;
    private final Map<String, List<JsonObject>> resources = new LinkedHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Blob> blobs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** seed.json: {"kind": {"at": ["resource", ...], "items": [{...}, ...]}, ...}; ${base} is this server's URL. */
    void loadSeed(File file) throws IOException {
        // The seed's pictures: one small grey square, served from this server.
        putBlob("seed/placeholder.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOYN28FVsQwtCQARQl5AYyis/4AAAAASUVORK5CYII="), "image/png");
        if (!file.isFile()) {
            return;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${base}", baseUrl);
        JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> kind : seed.entrySet()) {
            JsonObject k = kind.getValue().getAsJsonObject();
            for (JsonElement at : k.getAsJsonArray("at")) {
                // "users": accounts that exist before anyone signs in (a seeded buyer), signed in by their phone as any user.
                List<JsonObject> items = at.getAsString().equals("users") ? users : items(at.getAsString());
                for (JsonElement item : k.getAsJsonArray("items")) {
                    items.add(item.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    /** The items kept under resource (the seed's and those added). */
    List<JsonObject> seeded(String resource) {
        return items(resource);
    }

    synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    void putBlob(String key, byte[] bytes, String type) {
        Blob b = new Blob();
        b.bytes = bytes;
        b.type = type == null || type.isEmpty() ? guessType(key) : type;
        blobs.put(key, b);
    }

    Blob getBlob(String key) {
        return blobs.get(key);
    }

    Reply serve(Call call) {
        List<String> segs = new ArrayList<>();
        for (String s : call.path.split("/")) {
            if (!s.isEmpty()) {
                segs.add(s);
            }
        }
        if (segs.isEmpty()) {
            return new Reply(BackendServer.CODE_NOT_FOUND, "没有这个接口", null);
        }
        String pathId = null;
        if (segs.size() > 2 && isId(segs.get(segs.size() - 1))) {
            pathId = segs.remove(segs.size() - 1);
        }
        String verb = segs.get(segs.size() - 1);
        String resource = segs.size() > 1 ? join(segs.subList(0, segs.size() - 1)) : verb;
        List<String> words = words(verb);
        resource = postsOfKind(resource, words);
        String lowerPath = call.path.toLowerCase();
        String v = verb.toLowerCase();
        JsonElement data = call.data;
        JsonObject args = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();

        // ---- sign-in: the only paths known by name ----
        if (lowerPath.contains("send/code") || v.contains("sendsms") || v.contains("sendcode")) {
            String phone = first(args, "phone", "mobile", "account");
            if (phone == null) {
                return new Reply(BackendServer.CODE_BAD_REQUEST, "请输入手机号", null);
            }
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            if (Boolean.getBoolean("backend.log")) {
                System.out.println("SMS to " + phone + ": " + codes.get(phone));
            }
            return ok(null, "验证码已发送");
        }
        if (v.equals("register")) {
            return signIn(args, true);
        }
        if (v.endsWith("login") && !v.equals("checklogin")) {
            return signIn(args, false);
        }
        if (v.equals("refreshtoken")) {
            JsonObject u = refreshTokens.get(first(args, "refreshToken"));
            return u == null ? invalidToken() : ok(issueToken(u), "success");
        }
        JsonObject user = call.token == null ? null : tokens.get(call.token);
        if (call.token != null && user == null) {
            return invalidToken();
        }
        if (v.equals("logout")) {
            tokens.remove(call.token);
            return ok(null, "success");
        }
        if (v.endsWith("pwd") || v.contains("password")) {
            if (user == null) {
                user = findUser(first(args, "phone", "account"));
            }
            String code = first(args, "code", "smsCode");
            if (user == null || (code != null && !code.equals(codes.get(user.get("phone").getAsString())))) {
                return new Reply(BackendServer.CODE_BAD_REQUEST, user == null ? "用户不存在" : "验证码错误", null);
            }
            if (words.contains("pay")) {
                return payPassword(user, args);
            }
            for (Map.Entry<String, JsonElement> e : args.entrySet()) {
                if (e.getKey().toLowerCase().contains("pwd") || e.getKey().toLowerCase().contains("password")) {
                    user.add(e.getKey(), e.getValue());
                }
            }
            return ok(null, "success");
        }

        // ---- OSS upload token (ImageOssBean); the SDK then PUTs to SystemApi.OSS_ENDPOINT, this server ----
        if (v.contains("osstoken") || words.contains("sts")) {
            JsonObject t = new JsonObject();
            t.addProperty("accessKeyId", "local-" + Long.toHexString(random.nextLong()));
            t.addProperty("accessKeySecret", UUID.randomUUID().toString());
            t.addProperty("securityToken", UUID.randomUUID().toString());
            t.addProperty("bucketName", "oss");
            t.addProperty("expiration", now(System.currentTimeMillis() + 3600 * 1000L));
            return ok(t, "success");
        }
        if (call.files != null && !call.files.isEmpty()) {
            return upload(call.files, words, user);
        }
        // ---- a company's brands (brand entrance): {"brandInfoList": [...]} by audit status, unset = 1 in review ----
        if ((v.equals("selectcompanybrandinfo") || v.equals("querycompanybrand")) && user != null) {
            String want = v.equals("querycompanybrand") ? "[2]" : String.valueOf(args.get("auditStatus"));
            JsonArray list = new JsonArray();
            for (JsonObject b : items(resource + "/brand")) {
                String status = b.has("auditStatus") ? str(b.get("auditStatus")) : "1";
                if (str(b.get("companyId")).equals(first(args, "id")) && (want.equals("null") || want.equals("[]")
                        || Arrays.asList(want.replaceAll("[\\[\\]\\s]", "").split(",")).contains(status))) {
                    list.add(b);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("brandInfoList", list);
            return ok(reply, "success");
        }

        // ---- binding an outside account (mlsUser/account/bindAliAccount): the SMS code checked, the user marked bound ----
        if (words.get(0).equals("bind") && words.size() > 1 && user != null && !bound(user, words.get(1), args)) {
            return new Reply(BackendServer.CODE_BAD_REQUEST, "验证码错误", null);
        }
        // ---- invitations (mlsUser/user/invitationCode, addInvitation, invitation[/1|/2]) ----
        if (words.contains("invitation") && isUserResource(resource) && user != null) {
            return invitation(words, args, pathId, user);
        }
        // ---- goods orders: a store and its buyers see the same orders; the steps below move them on ----
        if (resource.equals("mlsMall/storeGoodsOrder")) {
            resource = "mlsMall/userGoodsOrder";
        }
        if (resource.equals("mlsMall/userGoodsOrder") && ORDER_STEPS.containsKey(v)) {
            return user == null ? invalidToken() : appraised(moveOrder(resource, ORDER_STEPS.get(v), args), v, resource, args, user);
        }
        if (resource.equals("mlsMall/userGoodsOrder") && words.contains("list")) {
            orderTab(args, lowerPath.contains("usergoodsorder") && !call.query.containsKey("status"));
            if (user != null) {
                // A buyer lists their own orders; a store (storeGoodsOrder) those of its own goods, whoever bought them.
                boolean store = lowerPath.contains("storegoodsorder");
                args.add(store ? "storeId" : "creatorId", user.get(store ? "storeId" : "id"));
            }
        }
        if (resource.equals("mlsMall/userGoodsOrder") && v.equals("createorder")) {
            newOrder(args);
        }
        if (resource.equals("mlsMall/userGoodsOrder") && v.equals("preorder")) {
            return ok(preview(args), "success");
        }
        // ---- a buyer's refund request cancelled (mlsMall/userOrderRefund/cancelRefund): named by its order, not its own id ----
        if (resource.toLowerCase().endsWith("orderrefund") && words.get(0).equals("cancel") && words.contains("refund")) {
            return user == null ? invalidToken() : cancelRefund(resource, args);
        }
        // ---- write-off (order/orderVerification/cancelAfterVerification): the store marks a code used ----
        if (words.get(0).equals("cancel") && words.contains("verification")) {
            return user == null ? invalidToken() : writeOff(resource, args);
        }
        // ---- a live's blocked words (live/addBlockWord, removeBlockWord, listBlockWord) ----
        if (words.contains("block") && words.contains("word") && user != null) {
            return blockWords(resource + "/blockWord", words, args, user);
        }
        // ---- a live room's text (mlsMedia/liveRoomMessage/add): a muted member's refused, the room's blocked words masked ----
        if (resource.toLowerCase().endsWith("liveroommessage") && kind(words).equals("add") && "text".equals(first(args, "type"))) {
            Reply refused = roomText(args, user);
            if (refused != null) {
                return refused;
            }
        }
        // ---- live mutes (live/liveMute, liveCancelMute, listMuteUser): who is muted in a room ----
        if (words.contains("mute") && user != null) {
            return mute(resource + "/muteUser", words, args, user);
        }
        // ---- a live's goods bag: 设为主推 / 设为秒杀 (mlsMedia/live/featured) are kept on the bag's entry ----
        if (v.equals("featured") && user != null) {
            return featured(resource + "/commodity", args);
        }
        // ---- a store's 修改价格/库存 (online/storeGoods/configGoodsDetail): its goods' specs priced (保存并上架: put on sale too) ----
        if (v.equals("configgoodsdetail")) {
            return user == null ? invalidToken() : specPrices(resource, args);
        }
        // Version checks (online/version/appUpdate, versionCheck) only read; a release is added.
        String kind = lowerPath.contains("version") && !words.contains("add") ? "read" : kind(words);
        boolean needsToken = !kind.equals("read")
                || words.get(0).equals("my")
                || (hasUserSegment(resource) && !words.contains("check") && !words.contains("inviter"));
        if (needsToken && user == null) {
            return invalidToken();
        }
        // ---- a merchant's reply (merchantFlag 1, heat/appraise/publishedComment) kept on what it answers; its delete ----
        Reply reply = user != null && ("1".equals(first(args, "merchantFlag")) || kind.equals("delete")) ? merchantReply(resource, args) : null;
        if (reply != null) {
            return reply;
        }
        switch (kind) {
            case "toggle":
                Reply unfollowed = unfollowElsewhere(lowerPath, args, user);
                return followState(unfollowed != null ? unfollowed : toggle(resource, args, user), lowerPath, resource, args, user);
            case "delete":
                return delete(resource, data, args, pathId);
            case "close":
                return close(resource, args);
            case "pay":
                if (wrongPayPassword(user, args)) {
                    return new Reply(BackendServer.CODE_BAD_REQUEST, "支付密码错误", null);
                }
                return new Reply(BackendServer.CODE_UNPAID, "未支付：没有完成付款", null);
            case "add":
                return add(resource, data, args, user, words);
            case "update":
                return update(resource, data, args, pathId, user, words);
            default:
                return read(resource, words, data, args, pathId, user);
        }
    }

    // ---------------------------------------------------------------- rules

    private static String kind(List<String> w) {
        String head = w.get(0);
        if ((READ_WORDS.contains(head) && !head.equals("id")) || w.contains("list") || w.contains("page")
                || w.contains("check")) {
            return "read";
        }
        // A lone "collect" is a summary (星推官 collect); collectOrCancel, attentionUser ... toggle.
        if (w.size() > 1 && (w.contains("collect") || w.contains("attention") || w.contains("praise") || w.contains("follow"))) {
            return "toggle";
        }
        if (w.contains("delete") || w.contains("remove") || w.contains("cancel") || w.contains("del") || w.contains("unbind")) {
            return "delete";
        }
        if (w.contains("close")) {
            return "close";
        }
        // "config" changes as the head word (configGoodsStatus); at the end it names what is read (lisSingleConfig).
        if (w.contains("update") || w.contains("edit") || w.contains("modify") || w.contains("change") || head.equals("config")) {
            return "update";
        }
        if (w.contains("pay") || w.contains("recharge") || w.contains("withdraw") || w.contains("buy") || w.contains("give")) {
            return "pay";
        }
        // A post's share (heat/share/dynamicShare) is kept, as its comments are.
        if (head.equals("comment") || w.equals(Arrays.asList("dynamic", "share"))) {
            return "add";
        }
        for (String a : Arrays.asList("add", "save", "publish", "apply", "bind", "set", "create", "submit", "insert",
                "receive", "recieve", "report", "open", "auth", "copy", "perfect")) {
            if (w.contains(a)) {
                return "add";
            }
        }
        return "read";
    }

    private Reply signIn(JsonObject args, boolean register) {
        String phone = first(args, "phone", "account", "mobile");
        String code = first(args, "code", "smsCode", "verifyCode");
        String password = first(args, "password");
        JsonObject user = findUser(phone);
        boolean codeOk = phone != null && code != null && code.equals(codes.get(phone));
        boolean passwordOk = !register && user != null && password != null && user.has("password")
                && password.equals(user.get("password").getAsString());
        if (!codeOk && !passwordOk) {
            return new Reply(BackendServer.CODE_BAD_REQUEST, phone == null ? "请输入手机号" : "验证码错误", null);
        }
        codes.remove(phone);
        if (user == null) {
            long id = nextId++;
            user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("userId", id);
            user.addProperty("phone", phone);
            user.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("headImgPath", "");
            if (args.has("userType")) {
                user.add("userType", args.get("userType"));
            }
            user.addProperty("createTime", now(System.currentTimeMillis()));
            users.add(user);
        }
        if (register && password != null) {
            user.addProperty("password", password);
        }
        return ok(issueToken(user), "登录成功");
    }

    private JsonObject issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        refreshTokens.put(refresh, user);
        user.addProperty("token", token);
        user.addProperty("refreshToken", refresh);
        return publicUser(user);
    }

    private Reply upload(List<Upload> files, List<String> words, JsonObject user) {
        JsonArray out = new JsonArray();
        for (Upload f : files) {
            String name = f.filename == null || f.filename.isEmpty() ? "file" : f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            long id = nextId++;
            String key = "uploads/" + id + "/" + name;
            putBlob(key, f.bytes, f.type);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("accessPath", baseUrl + "oss/" + key);
            item.addProperty("url", baseUrl + "oss/" + key);
            item.addProperty("path", key);
            item.addProperty("name", f.filename);
            item.addProperty("fileName", f.filename);
            item.addProperty("size", f.bytes.length);
            out.add(item);
        }
        return ok(words.contains("multi") || out.size() > 1 ? out : out.get(0), "上传成功");
    }

    private Reply add(String resource, JsonElement data, JsonObject args, JsonObject user, List<String> words) {
        if (postsKind(resource) == null) {
            resource = publishedKind(resource, words, args);
        }
        // A store is one record under .../stores, saved page by page (store information, business
        // hours): a save naming its storeId fills in that record; the first save answers the storeId.
        boolean store = resource.endsWith("stores");
        int storeType = intOf(args, 0, "storeType");
        if (store && first(args, "brandCode") != null && (storeType == 1 || storeType == 2) && brandOfCode(args) == null) {
            // A store entering as a brand's (品牌直营店 / 加盟店) with a code no brand carries is refused.
            return new Reply(BackendServer.CODE_BAD_REQUEST, "该品牌码不存在", null);
        }
        if (store && args.has("storeId")) {
            for (JsonObject item : items(resource)) {
                if (str(args.get("storeId")).equals(str(item.get("storeId")))) {
                    merge(item, args);
                    entered(resource, item, args, user);
                    return ok(item, "保存成功");
                }
            }
        }
        if (args.has("id") && findById(resource, str(args.get("id")), false) != null) {
            return update(resource, data, args, null, user, words);
        }
        // The entrance's brand step sent again (rewritten after a refusal) names its brand by brandId.
        JsonObject brand = resource.endsWith("user/brand") ? findById(resource, String.valueOf(first(args, "brandId")), false) : null;
        if (brand != null) {
            merge(brand, args);
            entered(resource, brand, args, user);
            return ok(brand, "保存成功");
        }
        // A save naming a record by its resource's id (the entrance's company step sent again with its companyId) fills in that record.
        String own = resource.substring(resource.lastIndexOf('/') + 1) + "Id";
        for (JsonObject item : words.contains("save") && first(args, own) != null ? items(resource) : new ArrayList<JsonObject>()) {
            if (first(args, own).equals(str(item.get(own)))) {
                merge(item, args);
                return ok(item, "保存成功");
            }
        }
        if (words.contains("copy") && args.has("idList") && user != null) {
            return copies(resource, args.getAsJsonArray("idList"), user);
        }
        if (data != null && data.isJsonPrimitive() && findById(resource, data.getAsString(), true) != null) {
            // set / bind with a bare id: the named item; setDefault makes it its owner's one default (defaultFlag).
            JsonObject named = findById(resource, data.getAsString(), true);
            if (words.contains("default")) {
                named.addProperty("defaultFlag", 1);
                oneDefault(resource, named);
            }
            return ok(named, "设置成功");
        }
        JsonObject item = data != null && data.isJsonObject() ? data.getAsJsonObject().deepCopy() : new JsonObject();
        if (data != null && !data.isJsonObject() && !data.isJsonNull()) {
            item.add("value", data);
        }
        item.addProperty("id", nextId++);
        joinOrder(item, resource);
        if (!item.has("createTime")) {
            item.addProperty("createTime", now(System.currentTimeMillis()));
        }
        if (user != null && !item.has("creatorId")) {
            item.add("creatorId", user.get("id"));
        }
        if (store && !item.has("storeId")) {
            item.addProperty("storeId", item.get("id").getAsString());
        }
        if (user != null && isGoods(resource)) {
            merchantIds(item, user);
        }
        if (resource.endsWith("user/brand") && !item.has("brandId")) {
            // A brand saved through the entrance is the brand its records name (brandId), as the seeded ones are.
            item.addProperty("brandId", str(item.get("id")));
        }
        listedPictures(item);
        postIds(item, resource, words);
        nounId(item, resource, words);
        newPost(item, resource, user);
        items(resource).add(item);
        oneDefault(resource, item);
        if (user != null && resource.endsWith("goodsLibrary") && MERCHANT_GOODS.containsKey(str(user.get("userType")))) {
            // What a merchant adds to its 商品库 is its goods in 商品管理 too (its own goodsId, as the seeded goods), on sale (shelveStatus 1) with no stock yet, its first picture as mainImg.
            JsonObject goods = item.deepCopy();
            goods.addProperty("id", nextId++);
            goods.add("goodsId", goods.get("id"));
            goods.addProperty("shelveStatus", 1);
            goods.addProperty("stock", 0);
            if (item.has("pictureList") && item.getAsJsonArray("pictureList").size() > 0) {
                goods.add("mainImg", item.getAsJsonArray("pictureList").get(0));
            }
            items(MERCHANT_GOODS.get(str(user.get("userType")))).add(goods);
        }
        if (resource.endsWith("user/company") && user != null) {
            // The entrance's company step (online/user/company/saveInformation): the reply and the
            // user's check status (online/user/information/status) carry the companyId the next steps read.
            if (!item.has("companyId")) {
                item.addProperty("companyId", str(item.get("id")));
            }
            user.add("companyId", item.get("companyId"));
        }
        entered(resource, item, args, user);
        if (words.contains("auth") && words.contains("identity") && user != null) {
            verifyIdentity(user, args);
        }
        if (resource.endsWith("/live") && words.contains("open") && user != null) {
            openLive(item, user);
        }
        return ok(resource.toLowerCase().contains("comment") ? withWriter(item, user) : item, "保存成功");
    }

    /** A record that is its owner's default (defaultFlag 1: set by setDefault, or saved so) is their one: their others are not. */
    private void oneDefault(String resource, JsonObject named) {
        for (JsonObject item : "1".equals(str(named.get("defaultFlag"))) ? items(resource) : new ArrayList<JsonObject>()) {
            if (item != named && str(item.get("creatorId")).equals(str(named.get("creatorId")))) {
                item.addProperty("defaultFlag", 0);
            }
        }
    }

    /** A resource of goods (online/goods, online/storeGoods, goods/goodsLibrary), not of goods orders. */
    private static boolean isGoods(String resource) {
        String last = resource.substring(resource.lastIndexOf('/') + 1).toLowerCase();
        return last.startsWith("goods") || last.endsWith("goods");
    }

    /**
     * Goods listed carry what they sell for as 商品管理 reads it (ShopAllGoodsFragment: realPrice ~ realMaxPrice), unless they
     * say: the lowest and the highest of their specs' prices (goodsSkus / sku), else of their price and maxPrice (goods added
     * in 商品库: guidePrice and guideMaxPrice, the price typed).
     */
    private static JsonObject sellingPrices(JsonObject goods) {
        if (goods.has("realPrice")) {
            return goods;
        }
        double low = Double.NaN;
        double high = Double.NaN;
        for (String key : new String[] {"goodsSkus", "sku"}) {
            JsonElement skus = goods.get(key);
            for (JsonElement e : skus != null && skus.isJsonArray() ? skus.getAsJsonArray() : new JsonArray()) {
                double p = e.isJsonObject() ? number(e.getAsJsonObject(), e.getAsJsonObject().has("realPrice") ? "realPrice" : "price") : Double.NaN;
                if (!Double.isNaN(p)) {
                    low = Double.isNaN(low) ? p : Math.min(low, p);
                    high = Double.isNaN(high) ? p : Math.max(high, p);
                }
            }
        }
        if (Double.isNaN(low)) {
            // Goods added in 商品库 carry the price typed as guidePrice.
            boolean own = goods.has("price");
            low = number(goods, own ? "price" : "guidePrice");
            double max = number(goods, own ? "maxPrice" : "guideMaxPrice");
            high = Double.isNaN(max) ? low : Math.max(low, max);
        }
        if (Double.isNaN(low)) {
            return goods;
        }
        JsonObject priced = goods.deepCopy();
        priced.addProperty("realPrice", str(new JsonPrimitive(low)));
        priced.addProperty("realMaxPrice", str(new JsonPrimitive(high)));
        return priced;
    }

    /** The signed-in merchant's ids on a record or a request that names none: a brand's (userType 01) businessId is its companyId, a store's (02) storeId. */
    private static void merchantIds(JsonObject o, JsonObject user) {
        boolean brand = "01".equals(str(user.get("userType")));
        String key = brand ? "businessId" : "storeId";
        String id = first(user, brand ? "companyId" : "storeId");
        if (MERCHANT_GOODS.containsKey(str(user.get("userType"))) && id != null && !o.has(key)) {
            o.addProperty(key, id);
        }
    }

    /** 商品引入 (online/storeGoods/copyGoods {idList}): a copy of each listed goods, under its own id, becomes the signed-in store's. */
    private Reply copies(String resource, JsonArray ids, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject from = findById(resource, str(id), true);
            from = from != null ? from : findById(MERCHANT_GOODS.get("01"), str(id), false); // a brand's goods it offered (brandGoods)
            if (from == null) {
                continue;
            }
            JsonObject copy = from.deepCopy();
            copy.addProperty("id", nextId++);
            copy.remove("storeId");
            if (user.has("storeName")) {
                copy.add("storeName", user.get("storeName"));
            }
            copy.add("creatorId", user.get("id"));
            copy.addProperty("createTime", now(System.currentTimeMillis()));
            merchantIds(copy, user);
            items(resource).add(copy);
            out.add(copy);
        }
        return out.size() == 0 ? new Reply(BackendServer.CODE_NOT_FOUND, "记录不存在", null) : ok(out, "引入成功");
    }

    /**
     * 修改价格/库存 {goodsId, executeType, requests: [{id, type, num, price}]}: the goods its goodsId names (their own id, as
     * their detail is read) keep on each spec (goodsSkus) a request's id names its type and num, and its price as the spec's
     * sale price (realPrice; the spec's price is its market price); executeType 2 (保存并上架) puts them on sale (shelveStatus
     * 1), 1 only saves.
     */
    private Reply specPrices(String resource, JsonObject args) {
        JsonObject goods = findById(resource, String.valueOf(first(args, "goodsId")), false);
        if (goods == null) {
            return new Reply(BackendServer.CODE_NOT_FOUND, "记录不存在", null);
        }
        JsonElement skus = goods.get("goodsSkus");
        JsonElement requests = args.get("requests");
        for (JsonElement r : requests != null && requests.isJsonArray() ? requests.getAsJsonArray() : new JsonArray()) {
            for (JsonElement s : skus != null && skus.isJsonArray() ? skus.getAsJsonArray() : new JsonArray()) {
                if (r.isJsonObject() && s.isJsonObject() && str(s.getAsJsonObject().get("id")).equals(str(r.getAsJsonObject().get("id")))) {
                    JsonObject kept = r.getAsJsonObject().deepCopy();
                    kept.add("realPrice", kept.remove("price"));
                    merge(s.getAsJsonObject(), kept);
                }
            }
        }
        if (intOf(args, 1, "executeType") == 2) {
            goods.addProperty("shelveStatus", 1);
        }
        return ok(goods, "修改成功");
    }

    /**
     * A publish verb naming a kind (heat/comment/publishReply), or a report naming what it reports
     * (mlsMedia/live/reportViolation: not a live), keeps that kind apart, under <resource>/<kind>, where the list
     * verbs naming it read; an edit (its id) stays where the item is. A kind that is the resource itself
     * (comment/publishComment) stays. (The posts are one set of their own kinds: see postsKind.)
     */
    private String publishedKind(String resource, List<String> words, JsonObject args) {
        String kind = words.size() == 2 && (words.get(0).equals("publish") || words.get(0).equals("report")) ? words.get(1) : null;
        if (kind == null || resource.toLowerCase().endsWith(kind)) {
            return resource;
        }
        String id = first(args, "id");
        for (String key : new ArrayList<>(resources.keySet())) {
            if (id != null && (key.equals(resource) || key.startsWith(resource + "/")) && findById(key, id, false) != null) {
                return key;
            }
        }
        return resource + "/" + kind;
    }

    /**
     * Pictures sent as an "images" list are listed as "imgList" too (the image-text lists read that name); a post
     * answers them in the form its service's readers take (see asPost).
     */
    private static void listedPictures(JsonObject item) {
        if (item.has("images") && item.get("images").isJsonArray()) {
            item.add("imgList", item.get("images").deepCopy());
        }
    }

    /**
     * A post published under a resource of dynamics (media/dynamic/article, mlsMedia/dynamicVideo) carries its id as
     * dynamicId and dynamicBizId, the names its detail, like, comments and delete read, and its kind as dynamicType
     * (FH0018.01 image-text, FH0018.02 video), in review (auditState); a record about another post (a comment) names that one already.
     */
    private static void postIds(JsonObject item, String resource, List<String> words) {
        String r = resource.toLowerCase();
        if (!words.get(0).equals("publish") || !r.contains("dynamic") || item.has("dynamicBizId")) {
            return;
        }
        item.add("dynamicId", item.get("id"));
        item.add("dynamicBizId", item.get("id"));
        if (!item.has("dynamicType") && (r.endsWith("article") || r.endsWith("video"))) {
            item.addProperty("dynamicType", r.endsWith("article") ? ARTICLE : VIDEO);
        }
        if (!item.has("auditState")) {
            // A new post waits for the platform's review (VideoAuditState / ImgTxtAuditState 待审核).
            item.addProperty("auditState", "FH0019.01");
        }
    }

    /** A record added as add<Noun> under a resource named for that noun (userBankCard/addBank) carries its id as <noun>Id too (bankId). */
    private static void nounId(JsonObject item, String resource, List<String> words) {
        String last = resource.substring(resource.lastIndexOf('/') + 1).toLowerCase();
        if (words.size() == 2 && words.get(0).equals("add") && last.contains(words.get(1)) && !item.has(words.get(1) + "Id")) {
            item.add(words.get(1) + "Id", item.get("id"));
        }
    }

    /**
     * A post added to the posts of a kind (mlsMedia/dynamicVideo/add, media/dynamic/publishArticle) is of that kind
     * (dynamicType), one that names no author (userId) is posted as who published it, and it is published now (publishTime).
     */
    private static void newPost(JsonObject item, String resource, JsonObject user) {
        String kind = postsKind(resource);
        if (kind == null) {
            return;
        }
        if (!item.has("dynamicType") && !kind.isEmpty()) {
            item.addProperty("dynamicType", kind);
        }
        if (!item.has("userId") && user != null) {
            item.add("userId", user.get("id"));
        }
        if (!item.has("publishTime")) {
            item.add("publishTime", item.get("createTime"));
        }
    }

    /**
     * A live opened (online/media/live/open) has the ids its anchor screen reads: liveId, roomId, the
     * anchor's userId, and streamInfo with the push and play addresses, here under this server's host.
     */
    private void openLive(JsonObject live, JsonObject user) {
        String id = str(live.get("id"));
        live.addProperty("liveId", id);
        live.addProperty("roomId", "room-" + id);
        live.add("userId", user.get("id"));
        JsonObject stream = new JsonObject();
        stream.addProperty("pushSteamUrl", baseUrl + "live/push/" + id);
        for (String kind : Arrays.asList("Rtmp", "Flv", "M3u8", "Udp")) {
            stream.addProperty("playSteamUrl" + kind, baseUrl + "live/play/" + id + "." + kind.toLowerCase());
        }
        live.add("streamInfo", stream);
        // What a viewer's list and room read of it: live now, its title as content, the anchor's card.
        JsonObject by = publisher(first(live, "brandId"), user);
        live.addProperty("live", true);
        live.addProperty("content", str(live.get("title")));
        live.addProperty("heat", "0");
        live.addProperty("nickname", first(by, "brandName", "storeName", "nickName"));
        live.addProperty("avatar", first(by, "logoImgPath", "logo", "headImgPath"));
        JsonObject card = new JsonObject();
        card.add("userId", user.get("id"));
        card.addProperty("userName", str(live.get("nickname")));
        card.add("avatar", live.get("avatar"));
        card.addProperty("live", true);
        card.addProperty("liveId", id);
        card.addProperty("attentionType", 0);
        live.add("dynamicDetailVO", card);
        // The goods handed on (goodsIds, a comma list) are the live's goods bag (mlsMedia/live/commodity), kept under the
        // room that the anchor and its viewers ask the bag by (as liveId); each with the spec its price reads.
        for (String goodsId : live.has("goodsIds") ? str(live.get("goodsIds")).split(",") : new String[0]) {
            JsonObject goods = findById("mlsMall/mallGoods", goodsId.trim(), false);
            if (goods != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", nextId++);
                entry.add("liveId", live.get("roomId"));
                entry.add("goodsId", goods.get("id"));
                entry.add("goodsName", goods.get("goodsName"));
                entry.add("cover", goods.get("cover"));
                entry.add("scribingPrice", goods.get("scribingPrice"));
                entry.addProperty("mainPush", false);
                entry.addProperty("seckillFlag", false);
                JsonObject spec = new JsonObject();
                spec.add("id", goods.get("id"));
                spec.addProperty("attributes", "");
                spec.add("price", goods.get("price"));
                spec.add("priceSpike", goods.get("price"));
                JsonArray specs = new JsonArray();
                specs.add(spec);
                entry.add("goodSpeces", specs);
                items("mlsMedia/live/commodity").add(entry);
            }
        }
    }

    /**
     * 设为主推 / 设为秒杀 (mlsMedia/live/featured: the bag entry's id, mainPush, seckillFlag) are kept on the entry of the
     * live's goods bag (bag); a main push is one a live, so it leaves the live's other entries.
     */
    private Reply featured(String bag, JsonObject args) {
        JsonObject entry = findById(bag, String.valueOf(first(args, "id")), false);
        if (entry == null) {
            return new Reply(BackendServer.CODE_NOT_FOUND, "记录不存在", null);
        }
        boolean mainPush = args.has("mainPush") && args.get("mainPush").getAsBoolean();
        for (JsonObject other : items(bag)) {
            if (mainPush && str(other.get("liveId")).equals(str(entry.get("liveId")))) {
                other.addProperty("mainPush", false);
            }
        }
        entry.addProperty("mainPush", mainPush);
        entry.addProperty("seckillFlag", args.has("seckillFlag") && args.get("seckillFlag").getAsBoolean());
        return ok(entry, "设置成功");
    }

    /**
     * The brand or store an id names that no user has (a post published as a brand or store carries its id as
     * userId), as a user's home (userIndex) reads its author: userId, userName, avatar.
     */
    private JsonObject author(String id) {
        for (List<JsonObject> list : resources.values()) {
            for (JsonObject item : list) {
                String name = first(item, "brandName", "storeName", "businessName");
                boolean named = id.equals(str(item.get("brandId"))) || id.equals(str(item.get("storeId"))) || id.equals(str(item.get("businessId")));
                if (name != null && named && id.equals(str(item.get("id")))) {
                    JsonObject card = new JsonObject();
                    card.addProperty("userId", id);
                    card.addProperty("userName", name);
                    card.addProperty("avatar", first(item, "logoImgPath", "logo", "headImgPath"));
                    card.addProperty("fansCount", intOf(item, 0, "fansCount"));
                    return card;
                }
            }
        }
        return null;
    }

    /** Whom a live is published as: the brand or store record its brandId names (online/user/brand, online/stores), else the anchor. */
    private JsonObject publisher(String id, JsonObject user) {
        for (String resource : resources.keySet()) {
            JsonObject named = resource.endsWith("/brand") || resource.endsWith("/stores") ? findById(resource, id, false) : null;
            if (named != null) {
                return named;
            }
        }
        return user;
    }

    /**
     * A close (online/media/live/close, liveId) ends what an open started: the item named by id or by the
     * resource's own id (liveId for .../live) is no longer live, so the viewers' lists of lives drop it.
     */
    private Reply close(String resource, JsonObject args) {
        String last = resource.substring(resource.lastIndexOf('/') + 1);
        JsonObject item = findById(resource, String.valueOf(first(args, "id", last + "Id")), false);
        if (item == null) {
            return new Reply(BackendServer.CODE_NOT_FOUND, "记录不存在", null);
        }
        item.addProperty("live", false);
        if (item.has("dynamicDetailVO")) {
            item.getAsJsonObject("dynamicDetailVO").addProperty("live", false);
        }
        item.addProperty("closeTime", now(System.currentTimeMillis()));
        return ok(null, "success");
    }

    /** A real-name verification (mlsUser/account/authIdentity) marks the user verified, with the name and ID the user info reads. */
    private static void verifyIdentity(JsonObject user, JsonObject args) {
        user.addProperty("completeAuth", 1);
        if (args.has("realName")) {
            user.add("realName", args.get("realName"));
        }
        if (args.has("idCard")) {
            user.add("idcard", args.get("idCard"));
        }
    }

    /**
     * The entrance marks the account its check status reads (online/user/information/status): a brand saved by a user
     * not yet approved (status 2) makes it a brand in review (userType "01", status 1, its brand, the user's company);
     * a store's last page (pageType 3) a store in review ("02", status 1, its store and storeType). The platform's
     * approval (status 2, or 3 with a remark) stays a back-office call to online/user/update. Whoever saves it, a brand is
     * the brand its records name and in review until the platform checks it (see brandSaved); a store entering with a
     * brand's code is that brand's store (see storeOfBrand).
     */
    private void entered(String resource, JsonObject item, JsonObject args, JsonObject user) {
        boolean brand = resource.endsWith("user/brand");
        if (brand) {
            brandSaved(item, args);
        } else if (resource.endsWith("stores")) {
            storeOfBrand(item);
        }
        if (user == null || "2".equals(str(user.get("status"))) || !(brand || "3".equals(first(args, "pageType")))) {
            return;
        }
        user.addProperty("userType", brand ? "01" : "02");
        user.addProperty("status", 1);
        if (brand) {
            if (!item.has("companyId") && user.has("companyId")) {
                item.add("companyId", user.get("companyId"));
            }
            item.addProperty("brandId", str(item.get("id")));
            item.addProperty("auditStatus", 1);
            user.addProperty("brandId", str(item.get("id")));
            user.addProperty("brandName", str(item.get("brandName")));
        } else {
            user.addProperty("storeId", str(item.get("storeId")));
            user.addProperty("storeType", str(item.get("storeType")));
            user.addProperty("storeName", str(item.get("storeName")));
        }
    }

    // ---------------------------------------------------------------- brands through the entrance, their codes, stores and goods

    /** Where the brands users list are (the seed's brands): the 品牌商 tab, an industry's brands, a brand's detail. */
    private static final List<String> USER_BRANDS = Arrays.asList("mlsUser/business/info", "mlsUser/userBusinessInfo");

    /** A listed brand's store counts (directStoreNum, joinStoreNum) before any store entered with its code: the seed's, or none. */
    private final Map<JsonObject, int[]> storesBefore = new java.util.IdentityHashMap<>();

    /**
     * A brand saved (online/user/brand/saveInformation, a first brand or one an approved account adds from the 品牌入驻 cell,
     * addBrand, whose brandId comes empty) is the brand its records name (brandId, its own id) and, saved by its merchant (no
     * auditStatus sent), in review (auditStatus 1) until the platform checks it; one saved approved is checked (see checked).
     */
    private void brandSaved(JsonObject brand, JsonObject args) {
        if (first(brand, "brandId") == null) {
            brand.addProperty("brandId", str(brand.get("id")));
        }
        if (!args.has("auditStatus")) {
            brand.addProperty("auditStatus", 1);
        }
        checked(brand);
    }

    /**
     * The platform's approval of a brand (auditStatus 2: the back office's check of the account, online/user/update, or of
     * the brand, online/user/brand/update) gives it its brand code (brandCode, which its stores enter with) and makes it one
     * of the brands users list (USER_BRANDS, see listing), under its own id.
     */
    private void checked(JsonObject brand) {
        if (!"2".equals(str(brand.get("auditStatus")))) {
            return;
        }
        String id = String.valueOf(first(brand, "brandId", "id"));
        if (first(brand, "brandCode") == null) {
            brand.addProperty("brandCode", "B" + id);
        }
        for (String resource : USER_BRANDS) {
            if (findById(resource, id, false) == null) {
                items(resource).add(listing(brand, id));
            }
        }
        countStores();
    }

    /**
     * An approved brand as users list it, in the seed's brands' shape (BrandModel): its name, introduction, logo, brand code,
     * the industries it chose (oneId: each id of its category tree, industryOneId the first), its 加盟费, the stores it says it
     * has (shopTotal), its company's region and address, and as its 注册时间 (registerTime, businessRegTime) the day the entrance
     * sent it; no fans, no score, not live.
     */
    private JsonObject listing(JsonObject brand, String id) {
        JsonObject b = new JsonObject();
        b.add("id", id.matches("\\d+") ? new JsonPrimitive(Long.parseLong(id)) : new JsonPrimitive(id));
        b.add("businessId", b.get("id"));
        b.addProperty("uid", id);
        b.addProperty("brandCode", first(brand, "brandCode"));
        b.addProperty("companyId", str(brand.get("companyId")));
        String name = str(brand.get("brandName"));
        b.addProperty("name", name);
        b.addProperty("businessName", name);
        String about = str(brand.get("information"));
        b.addProperty("homeDesc", about);
        b.addProperty("descriptions", about);
        String logo = str(brand.get("logoImgPath"));
        for (String k : Arrays.asList("logo", "imagePath", "imgUrl")) {
            b.addProperty(k, logo);
        }
        JsonArray industries = new JsonArray();
        industries(brand.get("category"), industries);
        b.add("oneId", industries);
        if (industries.size() > 0) {
            b.add("industryOneId", industries.get(0));
        }
        JsonObject company = null;
        for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
            for (JsonObject c : e.getKey().endsWith("user/company") ? e.getValue() : new ArrayList<JsonObject>()) {
                company = str(c.get("companyId")).equals(str(brand.get("companyId"))) ? c : company;
            }
        }
        JsonObject at = company == null ? new JsonObject() : company;
        b.addProperty("provinceName", str(at.get("contactProvinceName")));
        b.addProperty("cityName", str(at.get("contactCityName")));
        b.addProperty("areaName", str(at.get("contactAreaName")));
        b.addProperty("address", str(at.get("contactAddress")));
        b.addProperty("score", 0);
        b.addProperty("shopTotal", intOf(brand, 0, "storeCount"));
        b.addProperty("directStoreNum", 0);
        b.addProperty("joinStoreNum", 0);
        b.addProperty("joinMinFee", intOf(brand, 0, "minInvestmentExpenses"));
        b.addProperty("joinMaxFee", intOf(brand, 0, "maxInvestmentExpenses"));
        b.add("minInvestMoney", b.get("joinMinFee"));
        b.add("maxInvestMoney", b.get("joinMaxFee"));
        b.addProperty("fansCount", 0);
        b.addProperty("attentionType", 0);
        b.addProperty("isLive", false);
        b.addProperty("live", false);
        List<String> tags = new ArrayList<>();
        for (JsonElement label : brand.has("labels") && brand.get("labels").isJsonArray() ? brand.getAsJsonArray("labels") : new JsonArray()) {
            for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
                JsonObject tag = e.getKey().endsWith("/tags") ? findById(e.getKey(), str(label), false) : null;
                if (tag != null && !tags.contains(str(tag.get("name")))) {
                    tags.add(str(tag.get("name")));
                }
            }
        }
        b.addProperty("tags", String.join(",", tags));
        String sent = first(brand, "createTime");
        String day = sent == null ? now(System.currentTimeMillis()).substring(0, 10) : sent.substring(0, Math.min(10, sent.length()));
        b.addProperty("registerTime", day);
        b.addProperty("businessRegTime", day);
        b.addProperty("createTime", now(System.currentTimeMillis()));
        return b;
    }

    /** The ids of a category tree as the entrance sends it ([{id, children: [{id, children}]}]), in order, each once. */
    private static void industries(JsonElement tree, JsonArray out) {
        for (JsonElement e : tree != null && tree.isJsonArray() ? tree.getAsJsonArray() : new JsonArray()) {
            JsonObject node = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String id = first(node, "id");
            if (id != null && !out.contains(new JsonPrimitive(id))) {
                out.add(id);
            }
            industries(node.get("children"), out);
        }
    }

    /**
     * A store entering as 品牌直营店 / 加盟店 (storeType 1 / 2) with a brand's code (brandCode) is that brand's store: it names
     * the brand (brandId, businessId) as the seeded stores do, so the brand's 直营店 / 加盟店 list it, its 商品引入 offers the
     * brand's goods and the brand's listing counts it. Another type names none (a code no brand carries is refused, see add).
     */
    private void storeOfBrand(JsonObject store) {
        if (first(store, "brandCode") == null) {
            return;
        }
        String brandId = brandOfCode(store);
        if (brandId == null) {
            store.remove("brandId");
            store.remove("businessId");
        } else {
            JsonPrimitive id = brandId.matches("\\d+") ? new JsonPrimitive(Long.parseLong(brandId)) : new JsonPrimitive(brandId);
            store.add("brandId", id);
            store.add("businessId", id);
        }
        countStores();
    }

    /** The id of the brand whose code (brandCode) a store entering as 品牌直营店 / 加盟店 (storeType 1 / 2) gives; null for another type or a code no brand carries. */
    private String brandOfCode(JsonObject store) {
        String code = first(store, "brandCode");
        int type = intOf(store, 0, "storeType");
        String brandId = null;
        Map<String, List<JsonObject>> brands = code != null && (type == 1 || type == 2) ? resources : new HashMap<String, List<JsonObject>>();
        for (Map.Entry<String, List<JsonObject>> e : brands.entrySet()) {
            boolean listed = USER_BRANDS.contains(e.getKey());
            for (JsonObject b : listed || e.getKey().endsWith("user/brand") ? e.getValue() : new ArrayList<JsonObject>()) {
                if (brandId == null && code.trim().equalsIgnoreCase(str(b.get("brandCode")))) {
                    brandId = first(b, listed ? "id" : "brandId");
                }
            }
        }
        return brandId;
    }

    /**
     * A brand's 直营店 / 加盟店 (queryStores, filtered by brandStores: the stores naming one of its brands) as its rows read
     * them (StoreBean): the store's pictures as one String (storeImage, comma-joined as sent), its first as imgPath (else its
     * logo), its phone as contactPhone.
     */
    private Reply brandStoreRows(String resource, JsonObject args) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : filter(items(resource), args)) {
            if (first(store, "brandId") == null) {
                // A store of no brand (an 独立门店, or one whose code named no brand) is none of the brand's.
                continue;
            }
            JsonObject row = store.deepCopy();
            List<String> pictures = new ArrayList<>();
            JsonElement sent = store.get("storeImage");
            for (JsonElement p : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                pictures.add(str(p));
            }
            if (!pictures.isEmpty()) {
                row.addProperty("storeImage", String.join(",", pictures));
            }
            String picture = pictures.isEmpty() ? first(store, "imgPath", "logoPath", "logo", "imagePath") : pictures.get(0);
            row.addProperty("imgPath", picture == null ? "" : picture);
            if (!row.has("contactPhone")) {
                row.addProperty("contactPhone", str(store.get("phone")));
            }
            rows.add(row);
        }
        sortBy(rows, args);
        return ok(page(rows, args), "success");
    }

    /** Each listed brand's 直营店 / 加盟店 counts: the seed's, plus the stores that entered with its code, by their storeType. */
    private void countStores() {
        for (String resource : USER_BRANDS) {
            for (JsonObject brand : items(resource)) {
                int[] n = storesBefore.computeIfAbsent(brand, b -> new int[]{intOf(b, 0, "directStoreNum"), intOf(b, 0, "joinStoreNum")}).clone();
                for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
                    for (JsonObject s : e.getKey().endsWith("stores") ? e.getValue() : new ArrayList<JsonObject>()) {
                        int type = intOf(s, 0, "storeType");
                        if (first(s, "brandCode") != null && str(s.get("brandId")).equals(str(brand.get("id"))) && (type == 1 || type == 2)) {
                            n[type - 1]++;
                        }
                    }
                }
                brand.addProperty("directStoreNum", n[0]);
                brand.addProperty("joinStoreNum", n[1]);
            }
        }
    }

    /**
     * A brand's goods, as two callers ask them: a goods list by a listed brand's id as its storeId, no store's (a brand's
     * detail asks its 商品 so: mlsMall/mallGoods/list), and a brand store's 商品引入 (online/storeGoods/getBrandGoods: its
     * brand, the one its store record names). Either holds the goods of that brand on sale (shelveStatus 1, or unset): those
     * naming it (brandId) or, naming no brand, its company (businessId), from the brand's 商品管理 (online/goods) and, for the
     * mall, the mall's; filtered, ordered and paged as any list. Null for any other read (a store of no brand imports as before).
     */
    private Reply brandGoods(String resource, List<String> words, JsonObject args, JsonObject user) {
        String brands = MERCHANT_GOODS.get("01");
        if (!isGoods(resource) || !(words.contains("list") || words.contains("brand"))) {
            return null;
        }
        String asked = first(args, "storeId");
        String brandId = null;
        if (asked != null && findById(USER_BRANDS.get(0), asked, false) != null && !holds(items(resource), "storeId", asked)) {
            brandId = asked;
        } else if (asked == null && words.contains("brand") && user != null && "02".equals(str(user.get("userType")))) {
            for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
                for (JsonObject s : e.getKey().endsWith("stores") ? e.getValue() : new ArrayList<JsonObject>()) {
                    brandId = brandId == null && str(s.get("storeId")).equals(str(user.get("storeId"))) ? first(s, "brandId") : brandId;
                }
            }
        }
        if (brandId == null) {
            return null;
        }
        JsonObject brand = null;
        for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
            for (JsonObject b : e.getKey().endsWith("user/brand") ? e.getValue() : new ArrayList<JsonObject>()) {
                brand = brand == null && brandId.equals(str(b.get("brandId"))) ? b : brand;
            }
        }
        String company = brand == null ? null : first(brand, "companyId");
        List<JsonObject> goods = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (String from : resource.equals(MERCHANT_GOODS.get("02")) ? Arrays.asList(brands) : Arrays.asList(resource, brands)) {
            for (JsonObject g : items(from)) {
                boolean ofBrand = g.has("brandId") ? brandId.equals(str(g.get("brandId")))
                        : company != null && company.equals(str(g.get("businessId")));
                if (ofBrand && !"0".equals(str(g.get("shelveStatus"))) && !ids.contains(str(g.get("id")))) {
                    ids.add(str(g.get("id")));
                    goods.add(asSeeded(g, brand));
                }
            }
        }
        JsonObject rest = args.deepCopy();
        rest.remove("storeId");
        List<JsonObject> found = filter(goods, rest);
        sortBy(found, rest);
        return ok(page(found, rest), "success");
    }

    /**
     * Goods as users read them, in the seeded goods' shape (GoodsModel's row, the goods detail): goods a merchant added in 商品库
     * (name, guidePrice, pictureList) get their title, their pictures (imagePath, imgs [{url, type "1"}]), their price range
     * (minPrice ~ maxPrice, what they sell for: see sellingPrices), their sales (salesNum, none yet) and, naming no category,
     * their brand's industry (the first it chose, brand may be null) as levelOneName. What goods carry stays.
     */
    private static JsonObject asSeeded(JsonObject goods, JsonObject brand) {
        JsonObject g = goods.deepCopy();
        JsonObject priced = sellingPrices(goods);
        JsonArray pictures = g.has("pictureList") && g.get("pictureList").isJsonArray() ? g.getAsJsonArray("pictureList") : new JsonArray();
        JsonArray imgs = new JsonArray();
        for (JsonElement p : pictures) {
            JsonObject img = new JsonObject();
            img.add("url", p);
            img.addProperty("type", "1");
            imgs.add(img);
        }
        JsonElement industries = brand == null ? null : brand.get("category");
        boolean chosen = industries != null && industries.isJsonArray() && industries.getAsJsonArray().size() > 0
                && industries.getAsJsonArray().get(0).isJsonObject();
        Map<String, JsonElement> shape = new LinkedHashMap<>();
        shape.put("goodsId", g.get("id"));
        shape.put("title", g.get("name"));
        shape.put("imagePath", pictures.size() > 0 ? pictures.get(0) : null);
        shape.put("imgs", imgs);
        shape.put("minPrice", priced.get("realPrice"));
        shape.put("maxPrice", priced.get("realMaxPrice"));
        shape.put("salesNum", new JsonPrimitive(0));
        shape.put("levelOneName", chosen ? industries.getAsJsonArray().get(0).getAsJsonObject().get("name") : null);
        for (Map.Entry<String, JsonElement> e : shape.entrySet()) {
            if (!g.has(e.getKey()) && e.getValue() != null) {
                g.add(e.getKey(), e.getValue());
            }
        }
        return g;
    }

    /** A bind (bindAliAccount) with the SMS code sent to the user's phone marks the user bound (aliBind 1) with the account it names (aliAccount, aliRealName). */
    private boolean bound(JsonObject user, String noun, JsonObject args) {
        String code = first(args, "code", "smsCode");
        if (code == null || !code.equals(codes.get(str(user.get("phone"))))) {
            return false;
        }
        codes.remove(str(user.get("phone")));
        user.addProperty(noun + "Bind", 1);
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            if (e.getKey().startsWith(noun)) {
                user.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return true;
    }

    /**
     * A pay password (mlsUser/account/updatePayPwd): a change needs the old one, a forgotten one the verified name and ID.
     * It is kept as payPwd, which publicUser never answers; setPayPwd marks it set for the pay checks.
     */
    private static Reply payPassword(JsonObject user, JsonObject args) {
        String old = first(args, "originalPwd");
        String name = first(args, "realName");
        String pwd = first(args, "newPwd");
        if (old != null && !old.equals(str(user.get("payPwd")))) {
            return new Reply(BackendServer.CODE_BAD_REQUEST, "原支付密码错误", null);
        }
        if (name != null && (!name.equals(str(user.get("realName"))) || !String.valueOf(first(args, "idCard")).equals(str(user.get("idcard"))))) {
            return new Reply(BackendServer.CODE_BAD_REQUEST, "身份信息不符", null);
        }
        if (pwd == null) {
            return new Reply(BackendServer.CODE_BAD_REQUEST, "请输入支付密码", null);
        }
        user.addProperty("payPwd", pwd);
        user.addProperty("setPayPwd", 1);
        return ok(null, "设置成功");
    }

    /** A pay request's pay password (payPassword, payPwd) that is not the one the account set (payPwd). */
    private static boolean wrongPayPassword(JsonObject user, JsonObject args) {
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            String k = e.getKey().toLowerCase();
            if ((k.equals("paypassword") || k.equals("paypwd")) && user.has("payPwd") && !str(e.getValue()).equals(str(user.get("payPwd")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invitations: the user's own code (invitationCode, made when first asked for); a typed code of another user makes
     * that user the inviter (addInvitation); "invitation" answers the inviter, /1 the users the signed-in user invited,
     * /2 the users those invited in turn.
     */
    private Reply invitation(List<String> words, JsonObject args, String pathId, JsonObject user) {
        if (words.contains("code")) {
            return ok(invitationCard(user), "success");
        }
        if (words.contains("add")) {
            JsonObject inviter = null;
            for (JsonObject u : users) {
                inviter = str(u.get("invitationCode")).equalsIgnoreCase(String.valueOf(first(args, "invitationCode"))) ? u : inviter;
            }
            if (inviter == null || inviter == user || user.has("inviterId")) {
                return new Reply(inviter == null ? BackendServer.CODE_NOT_FOUND : BackendServer.CODE_BAD_REQUEST,
                        inviter == null ? "邀请码不存在" : inviter == user ? "不能填写自己的邀请码" : "已填写过邀请人", null);
            }
            user.add("inviterId", inviter.get("id"));
            return ok(invitationCard(inviter), "success");
        }
        if (pathId == null) {
            JsonObject inviter = findUserById(str(user.get("inviterId")));
            return ok(inviter == null ? null : invitationCard(inviter), "success");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users) {
            JsonObject inviter = findUserById(str(u.get("inviterId")));
            boolean direct = inviter == user;
            boolean indirect = inviter != null && str(inviter.get("inviterId")).equals(str(user.get("id")));
            if ("1".equals(pathId) ? direct : indirect) {
                rows.add(invitationCard(u));
            }
        }
        return ok(page(rows, args), "success");
    }

    private JsonObject invitationCard(JsonObject u) {
        if (!u.has("invitationCode")) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            u.addProperty("invitationCode", code.toString());
        }
        JsonObject c = new JsonObject();
        c.add("id", u.get("id"));
        c.add("userId", u.get("id"));
        c.add("nickName", u.get("nickName"));
        c.addProperty("avatar", str(u.get("headImgPath")));
        c.add("invitationCode", u.get("invitationCode"));
        return c;
    }

    /** A record posted about an order (a refund, a comment) shows that order's goods and store, as the real server joins them. */
    private void joinOrder(JsonObject item, String resource) {
        String orderNo = first(item, "orderNo");
        for (Map.Entry<String, List<JsonObject>> e : orderNo == null ? new ArrayList<Map.Entry<String, List<JsonObject>>>() : resources.entrySet()) {
            for (JsonObject order : e.getKey().equals(resource) ? new ArrayList<JsonObject>() : e.getValue()) {
                if (orderNo.equals(first(order, "orderNo"))) {
                    for (Map.Entry<String, JsonElement> f : order.entrySet()) {
                        if (!item.has(f.getKey()) && !Arrays.asList("id", "statusCode", "creatorId", "createTime").contains(f.getKey())) {
                            item.add(f.getKey(), f.getValue().deepCopy());
                        }
                    }
                    if (!item.has("orderId")) {
                        item.addProperty("orderId", str(order.get("id")));
                    }
                    if (resource.toLowerCase().endsWith("orderrefund")) {
                        refundOf(item, order);
                    }
                    return;
                }
            }
        }
    }

    /**
     * A refund request (mlsMall/userOrderRefund/applyOrderRefund) holds what its detail reads: the order's price, the
     * refundPrice asked, its refundType (ReturnRefundType: 2 a return with its waybill, else 1 refund only), in review
     * (RefundType FH0010.01) since applyTime; the order moves to 退款中 (OrderStatusCode FH0008.07).
     */
    private static void refundOf(JsonObject refund, JsonObject order) {
        refund.addProperty("price", first(order, "payPrice", "price"));
        refund.addProperty("refundPrice", first(refund, "refundMoney"));
        refund.addProperty("refundType", first(refund, "logisticsOrderNo") == null ? 1 : 2);
        refund.addProperty("statusCode", "FH0010.01");
        refund.addProperty("applyTime", now(System.currentTimeMillis()));
        refund.addProperty("refundExplain", first(refund, "explain"));
        // The status the order leaves for 退款中, which it goes back to when the buyer cancels the request.
        refund.addProperty("orderStatusCode", str(order.get("statusCode")));
        order.addProperty("statusCode", "FH0008.07");
    }

    /**
     * A refund request cancelled by its buyer (cancelRefund, orderId or orderNo: the order names it): the order's request
     * still open (in review, FH0010.01) is kept, closed as the buyer's (买家申请取消 FH0010.04, cancelTime), and the order
     * leaves 退款中 for the status it had before (orderStatusCode, kept when the request was made).
     */
    private Reply cancelRefund(String resource, JsonObject args) {
        String orderId = first(args, "orderId");
        String orderNo = first(args, "orderNo");
        for (JsonObject refund : items(resource)) {
            boolean ofOrder = (orderId != null && orderId.equals(str(refund.get("orderId"))))
                    || (orderNo != null && orderNo.equals(str(refund.get("orderNo"))));
            if (!ofOrder || !"FH0010.01".equals(str(refund.get("statusCode")))) {
                continue;
            }
            refund.addProperty("statusCode", "FH0010.04");
            refund.addProperty("cancelTime", now(System.currentTimeMillis()));
            for (List<JsonObject> list : resources.values()) {
                for (JsonObject order : list == items(resource) ? new ArrayList<JsonObject>() : list) {
                    boolean same = str(order.get("orderNo")).equals(str(refund.get("orderNo"))) && order.has("orderNo");
                    if (same && "FH0008.07".equals(str(order.get("statusCode")))) {
                        String before = first(refund, "orderStatusCode");
                        order.addProperty("statusCode", before == null ? "FH0008.02" : before);
                    }
                }
            }
            return ok(null, "取消成功");
        }
        return new Reply(BackendServer.CODE_NOT_FOUND, "没有待处理的退款申请", null);
    }

    private Reply update(String resource, JsonElement data, JsonObject args, String pathId, JsonObject user, List<String> words) {
        if (isUserResource(resource)) {
            merge(user, args);
            auditMessage(user, args);
            JsonObject brand = args.has("status") ? findById(resource + "/brand", str(user.get("brandId")), false) : null;
            if (brand != null) {
                // The back office's check of the account (status 2 approved, 3 refused with a remark) is its brand's check.
                brand.add("auditStatus", args.get("status"));
                brand.addProperty("rejectReason", str(args.get("remark")));
                checked(brand);
            }
            return ok(publicUser(user), "修改成功");
        }
        List<JsonObject> targets = targets(resource, data, args, pathId);
        if (targets.isEmpty()) {
            if (words.contains("edit") || words.contains("save") || words.contains("set")) {
                JsonObject copy = args.deepCopy();
                copy.remove("id");
                return add(resource, copy, copy, user, Arrays.asList("add"));
            }
            return new Reply(BackendServer.CODE_NOT_FOUND, "记录不存在", null);
        }
        for (JsonObject t : targets) {
            merge(t, args);
            listedPictures(t);
            oneDefault(resource, t);
        }
        for (JsonObject brand : resource.endsWith("user/brand") ? targets : new ArrayList<JsonObject>()) {
            checked(brand);
        }
        return ok(targets.size() == 1 ? targets.get(0) : null, "修改成功");
    }

    /** The back office's approval (status 2) or refusal (3, its reason as remark) of an account leaves it a message (online/message). */
    private void auditMessage(JsonObject user, JsonObject args) {
        String status = first(args, "status");
        if (!"2".equals(status) && !"3".equals(status)) {
            return;
        }
        String side = "02".equals(str(user.get("userType"))) ? "门店" : "品牌";
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.add("userId", user.get("id"));
        m.add("userType", user.get("userType"));
        m.addProperty("title", "2".equals(status) ? "审核通过" : "审核未通过");
        m.addProperty("content", "2".equals(status) ? "您的" + side + "入驻申请已通过审核"
                : "您的" + side + "入驻申请未通过审核，原因：" + str(args.get("remark")));
        if (args.has("remark")) {
            m.add("remark", args.get("remark"));
        }
        m.addProperty("readStatus", "0");
        m.addProperty("createTime", now(System.currentTimeMillis()));
        items("online/message").add(0, m);
    }

    private Reply delete(String resource, JsonElement data, JsonObject args, String pathId) {
        List<JsonObject> targets = targets(resource, data, args, pathId);
        for (Map.Entry<String, JsonElement> e : targets.isEmpty() ? args.entrySet() : new JsonObject().entrySet()) {
            // An xxxId the item carries as a copy of its own id (a card's bankId) names it too.
            JsonObject item = e.getKey().endsWith("Id") && e.getValue().isJsonPrimitive() ? findById(resource, str(e.getValue()), true) : null;
            if (item != null && str(e.getValue()).equals(str(item.get(e.getKey())))) {
                targets.add(item);
            }
        }
        if (targets.isEmpty()) {
            return new Reply(BackendServer.CODE_NOT_FOUND, "记录不存在", null);
        }
        for (List<JsonObject> list : family(resource)) {
            list.removeAll(targets);
        }
        return ok(null, "删除成功");
    }

    private Reply toggle(String resource, JsonObject args, JsonObject user) {
        JsonObject identity = new JsonObject();
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            if (e.getKey().toLowerCase().endsWith("id") && e.getValue().isJsonPrimitive()) {
                identity.add(e.getKey(), e.getValue());
            }
        }
        if (identity.size() == 0) {
            identity = args;
        }
        List<JsonObject> list = items(resource);
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            JsonObject item = it.next();
            boolean same = user.get("id").equals(item.get("creatorId"));
            for (Map.Entry<String, JsonElement> e : identity.entrySet()) {
                same &= item.has(e.getKey()) && str(item.get(e.getKey())).equals(str(e.getValue()));
            }
            if (same) {
                it.remove();
                return ok(new JsonPrimitive(false), "已取消");
            }
        }
        JsonObject item = args.deepCopy();
        item.addProperty("id", nextId++);
        item.add("creatorId", user.get("id"));
        item.addProperty("createTime", now(System.currentTimeMillis()));
        joinLinked(item);
        list.add(item);
        return ok(new JsonPrimitive(true), "操作成功");
    }

    /** The two follow services keep one relation: following again someone followed through the other one takes that follow back. */
    private Reply unfollowElsewhere(String lowerPath, JsonObject args, JsonObject user) {
        String other = lowerPath.endsWith("user/attention/attentionuser") ? "mlsUser/userAttention"
                : lowerPath.endsWith("userattention/attentionuser") ? "online/user/attention" : null;
        String target = first(args, "userId", "toUserId", "targetBizId");
        for (Iterator<JsonObject> it = other == null ? new ArrayList<JsonObject>().iterator() : items(other).iterator(); it.hasNext(); ) {
            JsonObject f = it.next();
            if (user.get("id").equals(f.get("creatorId")) && target != null && target.equals(first(f, "userId", "toUserId", "targetBizId"))) {
                it.remove();
                return ok(new JsonPrimitive(false), "已取消");
            }
        }
        return null;
    }

    /**
     * Following a user answers the new state, as its readers take it: online/user/attention/attentionUser
     * "0" not following, "1" following, "2" mutual; mlsUser/userAttention/attentionUser "NOT", "ATTENTION", "MUTUAL".
     */
    private Reply followState(Reply r, String lowerPath, String resource, JsonObject args, JsonObject user) {
        boolean online = lowerPath.endsWith("user/attention/attentionuser");
        if (!online && !lowerPath.endsWith("userattention/attentionuser")) {
            return r;
        }
        boolean mutual = false;
        for (JsonObject item : items(resource)) {
            mutual |= str(item.get("creatorId")).equals(first(args, "userId", "toUserId", "targetBizId"))
                    && str(user.get("id")).equals(first(item, "userId", "toUserId", "targetBizId"));
        }
        int state = !r.data.getAsBoolean() ? 0 : mutual ? 2 : 1;
        String[] names = {"NOT", "ATTENTION", "MUTUAL"};
        return ok(new JsonPrimitive(online ? String.valueOf(state) : names[state]), r.msg);
    }

    /**
     * A thing users follow (a store, a brand) read back carries whether the signed-in user follows it, as
     * its detail reads it: attentionFlag / attentionType 1 when a follow record of theirs names its id.
     */
    private JsonObject withFollowState(JsonObject item, JsonObject user) {
        item = withFans(item);
        for (String resource : user == null ? new ArrayList<String>() : Arrays.asList("mlsUser/userAttention", "online/user/attention")) {
            for (JsonObject f : items(resource)) {
                String target = String.valueOf(first(f, "userId", "toUserId"));
                if (user.get("id").equals(f.get("creatorId")) && (target.equals(str(item.get("id"))) || target.equals(str(item.get("storeId"))))) {
                    JsonObject followed = item.deepCopy();
                    followed.addProperty("attentionFlag", 1);
                    followed.addProperty("attentionType", 1);
                    return followed;
                }
            }
        }
        return item;
    }

    /**
     * A thing users follow (a store, a brand: a record carrying its fansCount, as the seed's do, or one that follow records
     * name by its id) read back counts its fans as its home does: its own fansCount on top of the follow records naming it.
     */
    private JsonObject withFans(JsonObject item) {
        int followers = followers(str(item.get("id")));
        if (!item.has("fansCount") && followers == 0) {
            return item;
        }
        JsonObject counted = item.deepCopy();
        counted.addProperty("fansCount", intOf(item, 0, "fansCount") + followers);
        return counted;
    }

    /** How many follow records (of either service) name this id (a user's, a brand's or a store's) as the one followed. */
    private int followers(String id) {
        int n = 0;
        for (String resource : Arrays.asList("mlsUser/userAttention", "online/user/attention")) {
            for (JsonObject f : items(resource)) {
                n += id.equals(String.valueOf(first(f, "userId", "toUserId"))) ? 1 : 0;
            }
        }
        return n;
    }

    /** A collect record reads back as the thing it links to (linkId / linkIds), under that thing's id. */
    private void joinLinked(JsonObject item) {
        String link = first(item, "linkId", "linkIds");
        for (List<JsonObject> list : link == null ? new ArrayList<List<JsonObject>>() : resources.values()) {
            for (JsonObject linked : list) {
                if (link.equals(str(linked.get("id")))) {
                    for (Map.Entry<String, JsonElement> f : linked.entrySet()) {
                        if (!item.has(f.getKey()) || f.getKey().equals("id")) {
                            item.add(f.getKey(), f.getValue().deepCopy());
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * A follow list reads back as the users on the other side of the records: a user's fans (userId given,
     * queryType 1 or none) are the followers, their follows (queryType 2) or the signed-in user's own list
     * (no userId) the users followed. Each row: the record with that user's id, name, avatar, fans count
     * and the signed-in user's follow state of them (0 not, 1 following, 2 mutual). A brand or store followed is named and
     * pictured from its record (author), and counts its fans as its home does (its fansCount on top of the follow records).
     */
    private Reply followList(String resource, JsonObject args, JsonObject user) {
        String userId = first(args, "userId");
        boolean fans = userId != null && !"2".equals(first(args, "queryType"));
        String owner = userId != null ? userId : user == null ? "" : str(user.get("id"));
        String type = first(args, "attentionType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : items(resource)) {
            String target = String.valueOf(first(r, "userId", "toUserId"));
            if (!owner.equals(fans ? target : str(r.get("creatorId"))) || (type != null && !type.equals(str(r.get("attentionType"))))) {
                continue;
            }
            String other = fans ? str(r.get("creatorId")) : target;
            rows.add(userRow(r.deepCopy(), other, resource, user));
        }
        return ok(page(rows, args), "success");
    }

    /** row (a follow record, or a new one) as a row of users: the user (brand, store) of this id with its name, avatar, fans count and the asker's follow state of it. */
    private JsonObject userRow(JsonObject row, String other, String resource, JsonObject user) {
        JsonObject u = findUserById(other);
        JsonObject home = u == null ? author(other) : null;
        if (u != null) {
            row.add("userId", u.get("id"));
            row.add("nickName", u.get("nickName"));
            row.add("userName", u.get("nickName"));
            row.addProperty("avatar", str(u.get("headImgPath")));
            row.addProperty("headImgPath", str(u.get("headImgPath")));
        } else if (home != null) {
            row.addProperty("userId", other);
            row.add("nickName", home.get("userName"));
            row.add("userName", home.get("userName"));
            row.addProperty("avatar", str(home.get("avatar")));
            row.addProperty("headImgPath", str(home.get("avatar")));
        }
        int fansOfOther = home == null ? 0 : intOf(home, 0, "fansCount");
        boolean iFollow = false;
        boolean followsMe = false;
        String me = user == null ? "" : str(user.get("id"));
        fansOfOther += followers(other);
        for (JsonObject f : items(resource)) {
            String to = String.valueOf(first(f, "userId", "toUserId"));
            iFollow |= to.equals(other) && str(f.get("creatorId")).equals(me);
            followsMe |= to.equals(me) && str(f.get("creatorId")).equals(other);
        }
        row.addProperty("fansNum", fansOfOther);
        row.addProperty("fansAttentionCount", fansOfOther);
        row.addProperty("attentionType", !iFollow ? 0 : followsMe ? 2 : 1);
        return row;
    }

    /** The users recommended to follow (listRecommendUser): every account but the asker's, each a row of users (userRow). */
    private Reply recommendedUsers(String resource, JsonObject args, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users) {
            if (user == null || !u.get("id").equals(user.get("id"))) {
                rows.add(userRow(new JsonObject(), str(u.get("id")), resource, user));
            }
        }
        return ok(page(rows, args), "success");
    }

    /**
     * A live's fan ranking (mlsMetadata/giftLive/gif, type true): the followers of its anchor (liveId is the
     * anchor's user id, or the room the anchor opened), as {userId, nickName, imagePath, coinAmount}; no gift
     * is ever paid here, so every coin amount is 0.
     */
    private Reply liveFans(String liveId) {
        String anchor = liveId;
        for (JsonObject room : items("mlsMedia/liveRoom")) {
            if (str(room.get("roomId")).equals(liveId) && findUserById(liveId) == null) {
                anchor = str(room.get("anchorId"));
            }
        }
        JsonArray fans = new JsonArray();
        for (String resource : Arrays.asList("mlsUser/userAttention", "online/user/attention")) {
            for (JsonObject f : items(resource)) {
                JsonObject u = findUserById(str(f.get("creatorId")));
                if (u != null && String.valueOf(first(f, "userId", "toUserId")).equals(anchor)) {
                    JsonObject row = new JsonObject();
                    row.add("userId", u.get("id"));
                    row.add("nickName", u.get("nickName"));
                    row.addProperty("imagePath", str(u.get("headImgPath")));
                    row.addProperty("coinAmount", 0);
                    fans.add(row);
                }
            }
        }
        return ok(fans, "success");
    }

    /**
     * A post read back (one with a dynamicBizId) with the praises it got here: its praiseCount (and praiseCountStr)
     * counts the praise records naming it on top of its own, praised says whether the asker gave one.
     */
    private JsonObject praises(JsonObject item, JsonObject user) {
        String post = first(item, "dynamicBizId");
        if (post == null) {
            return item;
        }
        int count = intOf(item, 0, "praiseCount");
        boolean mine = false;
        for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
            for (JsonObject p : e.getKey().toLowerCase().contains("praise") ? e.getValue() : new ArrayList<JsonObject>()) {
                if (post.equals(first(p, "dynamicBizId")) && first(p, "commentId", "bizId") == null) {
                    count++;
                    mine |= user != null && user.get("id").equals(p.get("creatorId"));
                }
            }
        }
        JsonObject copy = item.deepCopy();
        copy.addProperty("praiseCount", count);
        copy.addProperty("praiseCountStr", String.valueOf(count));
        copy.addProperty("praised", mine);
        return copy;
    }

    /**
     * A comment (or a reply) as its rows read it, as a post comes with its author: the name and avatar of who wrote it
     * (its userId is the post's author, as the user side sends it) and its time (publishTime), unless it says. A reply names
     * its comment (commentId) and carries its own id as replyId; a comment carries its id as commentId and its replies (the
     * comment records naming it, by fromUserName to its writer, toUserName) as replyVOS, counted as replyCount. Either counts
     * the praises naming its id (commentId, or bizId as the heat service's name it) as praiseCount, praised when the asker gave one,
     * and is authorPublish when its writer is its post's author.
     */
    private JsonObject withWriter(JsonObject comment, JsonObject user) {
        JsonObject by = findUserById(str(comment.get("creatorId")));
        JsonObject c = comment.deepCopy();
        if (by != null && !c.has("userName")) {
            c.addProperty("userName", str(by.get("nickName")));
        }
        if (by != null && !c.has("avatar")) {
            c.addProperty("avatar", str(by.get("headImgPath")));
        }
        if (!c.has("publishTime")) {
            c.addProperty("publishTime", posted(comment));
        }
        JsonObject post = first(comment, "dynamicBizId") == null ? null : post(first(comment, "dynamicBizId"));
        // The post's author: its userId, or the account that published it as its brand or store (creatorId).
        c.addProperty("authorPublish", post != null && comment.has("creatorId") && (str(comment.get("creatorId")).equals(str(post.get("userId")))
                || comment.get("creatorId").equals(post.get("creatorId"))));
        boolean reply = first(comment, "commentId") != null;
        String id = str(comment.get("id"));
        c.addProperty(reply ? "replyId" : "commentId", id);
        JsonArray replies = new JsonArray();
        int praises = intOf(comment, 0, "praiseCount");
        boolean praised = false;
        for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
            String kind = e.getKey().toLowerCase();
            for (JsonObject r : e.getValue()) {
                if (!reply && kind.contains("comment") && id.equals(first(r, "commentId"))) {
                    JsonObject row = withWriter(r, user);
                    row.add("fromUserName", row.get("userName"));
                    if (!row.has("toUserName") && c.has("userName")) {
                        row.add("toUserName", c.get("userName"));
                    }
                    replies.add(row);
                } else if (kind.contains("praise") && id.equals(first(r, "commentId", "bizId"))) {
                    praises++;
                    praised |= user != null && user.get("id").equals(r.get("creatorId"));
                }
            }
        }
        if (!reply) {
            c.add("replyVOS", replies);
            c.addProperty("replyCount", replies.size());
        }
        c.addProperty("praiseCount", praises);
        c.addProperty("praised", praised);
        return c;
    }

    /** When a post was published ("yyyy-MM-dd HH:mm:ss"), "" when it doesn't say. */
    private static String posted(JsonObject post) {
        String time = first(post, "publishTime", "createTime");
        return time == null ? "" : time;
    }

    /** The post of this id (its id, dynamicId or dynamicBizId), or null. */
    private JsonObject post(String id) {
        for (JsonObject p : items(POSTS)) {
            if (id.equals(str(p.get("id"))) || id.equals(str(p.get("dynamicBizId"))) || id.equals(str(p.get("dynamicId")))) {
                return p;
            }
        }
        return null;
    }

    /** A record read back by itself: a post as its readers take it (asPost), else with its praises and the asker's follow state. */
    private JsonObject shown(String resource, JsonObject item, JsonObject user) {
        return postsKind(resource) != null && items(POSTS).contains(item) ? asPost(item, user, resource) : withFollowState(praises(item, user), user);
    }

    /**
     * A post as its readers take it: with the praises (praises) and the comments it got here (commentCount counts the
     * comment records naming it on top of its own) and shares (shareCount, shareCountStr and the video list's shareNum count the shares naming it on top of its own), the asker's follow state of its author (attentionType, 0 not, 1
     * following, 2 mutual), its time (publishTimeStr), its author's name and avatar when it names none (the user, brand or store its userId
     * names), its goods (sent as ids) as the goods they name (haveGoods when it has some), and its pictures in the
     * form of the service asked: the media service (media/dynamic) reads an image-text post's "images" as one String
     * joined by commas, the user side (mlsMedia) as a list. A video carries dynamicDetailVO, the card its players read:
     * its own (seeded) or one made of the post, with the post's ids, text, play address, author, goods and counts.
     */
    private JsonObject asPost(JsonObject item, JsonObject user, String resource) {
        JsonObject p = praises(item, user);
        p = p == item ? item.deepCopy() : p;
        String bizId = first(item, "dynamicBizId");
        int comments = intOf(item, 0, "commentCount");
        int shares = intOf(item, 0, "shareCount");
        for (Map.Entry<String, List<JsonObject>> e : bizId == null ? new ArrayList<Map.Entry<String, List<JsonObject>>>() : resources.entrySet()) {
            for (JsonObject c : e.getKey().toLowerCase().contains("comment") ? e.getValue() : new ArrayList<JsonObject>()) {
                comments += bizId.equals(first(c, "dynamicBizId")) && first(c, "commentId") == null ? 1 : 0;
            }
            for (JsonObject s : e.getKey().equals("heat/share") ? e.getValue() : new ArrayList<JsonObject>()) {
                shares += bizId.equals(first(s, "dynamicBizId")) ? 1 : 0;
            }
        }
        p.addProperty("commentCount", comments);
        p.addProperty("commentCountStr", String.valueOf(comments));
        p.addProperty("shareCount", shares);
        p.addProperty("shareCountStr", String.valueOf(shares));
        p.addProperty("shareNum", shares);
        p.addProperty("publishTimeStr", posted(item));
        // The media service's image-text rows (ImageTextDetailBean) read the review state as auditStatus and the like as isPraised.
        p.add("auditStatus", item.get("auditState"));
        p.add("isPraised", p.get("praised"));
        String author = first(item, "userId");
        if (author != null) {
            p.addProperty("attentionType", attentionType(user, author));
            JsonObject by = findUserById(author) != null ? publicUser(findUserById(author)) : author(author);
            if (by != null && !p.has("userName")) {
                p.addProperty("userName", str(by.get("userName")));
            }
            if (by != null && !p.has("nickname")) {
                p.addProperty("nickname", str(by.get("userName")));
            }
            p.add("nickName", p.get("nickname"));
            if (by != null && !p.has("avatar")) {
                p.addProperty("avatar", first(by, "avatar", "headImgPath") == null ? "" : first(by, "avatar", "headImgPath"));
            }
        }
        JsonArray goods = new JsonArray();
        for (JsonElement g : item.has("goods") && item.get("goods").isJsonArray() ? item.getAsJsonArray("goods") : new JsonArray()) {
            goods.add(g.isJsonPrimitive() ? goods(str(g)) : g);
        }
        if (item.has("goods")) {
            p.add("goods", goods);
        }
        p.addProperty("haveGoods", goods.size() > 0);
        boolean video = VIDEO.equals(first(item, "dynamicType"));
        JsonElement images = item.get("images");
        if (resource.startsWith("media/") && !video && images != null && images.isJsonArray()) {
            List<String> names = new ArrayList<>();
            for (JsonElement e : images.getAsJsonArray()) {
                names.add(str(e));
            }
            p.addProperty("images", String.join(",", names));
        } else if (!resource.startsWith("media/") && images != null && images.isJsonPrimitive()) {
            JsonArray list = new JsonArray();
            for (String name : str(images).isEmpty() ? new String[0] : str(images).split(",")) {
                list.add(name);
            }
            p.add("images", list);
        }
        if (video) {
            JsonObject vo = item.has("dynamicDetailVO") ? item.getAsJsonObject("dynamicDetailVO").deepCopy() : new JsonObject();
            for (String k : Arrays.asList("dynamicBizId", "dynamicType", "userId", "userName", "avatar", "content", "playUrl", "live", "liveId")) {
                if (!vo.has(k) && p.has(k)) {
                    vo.add(k, p.get(k));
                }
            }
            for (String k : Arrays.asList("praiseCount", "praised", "commentCount", "attentionType", "goods")) {
                if (p.has(k)) {
                    vo.add(k, p.get(k));
                }
            }
            p.add("dynamicDetailVO", vo);
        }
        return p;
    }

    /** The goods of this id (the mall's, else any goods list's), or just its id when none has it. */
    private JsonObject goods(String id) {
        JsonObject found = findById("mlsMall/mallGoods", id, false);
        for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
            found = found == null && e.getKey().toLowerCase().contains("goods") ? findById(e.getKey(), id, false) : found;
        }
        if (found == null) {
            found = new JsonObject();
            found.addProperty("id", id);
            found.addProperty("goodsId", id);
        }
        return found;
    }

    /** The asker's follow state of the user (or brand, store) of this id: 0 not following, 1 following, 2 following each other. */
    private int attentionType(JsonObject user, String id) {
        if (user == null || !follows(user, id)) {
            return 0;
        }
        JsonObject other = findUserById(id);
        return other != null && follows(other, str(user.get("id"))) ? 2 : 1;
    }

    /** Whether the user follows the user (or brand, store) of this id. */
    private boolean follows(JsonObject user, String id) {
        for (String resource : Arrays.asList("mlsUser/userAttention", "online/user/attention")) {
            for (JsonObject f : items(resource)) {
                if (user != null && user.get("id").equals(f.get("creatorId")) && String.valueOf(first(f, "userId", "toUserId")).equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A viewer's card in a live (live/liveBaseUserInfo, liveUserId): name, avatar, how many they follow and
     * are followed by, whether the signed-in user follows them and whether they are muted in this live.
     */
    private Reply liveUser(JsonObject args, JsonObject user) {
        String who = String.valueOf(first(args, "liveUserId"));
        JsonObject u = findUserById(who);
        if (u == null) {
            return new Reply(BackendServer.CODE_NOT_FOUND, "用户不存在", null);
        }
        int follows = 0;
        int fans = 0;
        boolean followed = false;
        for (String resource : Arrays.asList("mlsUser/userAttention", "online/user/attention")) {
            for (JsonObject f : items(resource)) {
                String to = String.valueOf(first(f, "userId", "toUserId"));
                follows += str(f.get("creatorId")).equals(who) ? 1 : 0;
                fans += to.equals(who) ? 1 : 0;
                followed |= to.equals(who) && user != null && user.get("id").equals(f.get("creatorId"));
            }
        }
        boolean muted = false;
        for (JsonObject m : items("live/muteUser")) {
            muted |= str(m.get("userId")).equals(who) && str(m.get("liveId")).equals(str(args.get("liveId")));
        }
        JsonObject card = new JsonObject();
        card.add("userId", u.get("id"));
        card.add("nickname", u.get("nickName"));
        card.addProperty("avatar", str(u.get("headImgPath")));
        card.addProperty("profile", str(u.get("profile")));
        card.addProperty("followNum", String.valueOf(follows));
        card.addProperty("followerNum", String.valueOf(fans));
        card.addProperty("userType", str(u.get("userType")));
        card.addProperty("alrFollow", followed);
        card.addProperty("alrMute", muted);
        return ok(card, "success");
    }

    /** A live's blocked words: add / remove one (word), a list answers {"blockWords": [...]}. */
    private Reply blockWords(String resource, List<String> words, JsonObject args, JsonObject user) {
        List<JsonObject> all = items(resource);
        String word = first(args, "word");
        JsonArray list = new JsonArray();
        for (Iterator<JsonObject> it = all.iterator(); it.hasNext(); ) {
            JsonObject w = it.next();
            if (str(w.get("liveId")).equals(str(args.get("liveId"))) && str(w.get("roomId")).equals(str(args.get("roomId")))) {
                if (str(w.get("word")).equals(word) && (words.contains("remove") || words.contains("add"))) {
                    it.remove();
                } else {
                    list.add(w.get("word"));
                }
            }
        }
        if (words.contains("list")) {
            JsonObject reply = new JsonObject();
            reply.add("blockWords", list);
            return ok(reply, "success");
        }
        if (words.contains("add") && word != null) {
            JsonObject w = new JsonObject();
            w.addProperty("id", nextId++);
            w.add("liveId", args.get("liveId"));
            w.add("roomId", args.get("roomId"));
            w.addProperty("word", word);
            w.add("creatorId", user.get("id"));
            all.add(w);
        }
        return ok(null, "success");
    }

    /**
     * A text sent to a live room, as its message server takes it: refused while its sender (fromUserId, else who sends it)
     * is muted in that room (muteStill), else kept with the room's blocked words (live/blockWord of its roomId) masked, one
     * * a character, in what the others receive. Answers the refusal, or null when the text goes on to be kept.
     */
    private Reply roomText(JsonObject text, JsonObject user) {
        String room = String.valueOf(first(text, "roomId"));
        String from = first(text, "fromUserId");
        from = from != null ? from : user == null ? "" : str(user.get("id"));
        for (JsonObject m : items("live/muteUser")) {
            if (room.equals(str(m.get("roomId"))) && from.equals(str(m.get("userId"))) && muteStill(m)) {
                return new Reply(BackendServer.CODE_BAD_REQUEST, "您已被禁言", null);
            }
        }
        String message = first(text, "message");
        for (JsonObject w : message == null ? new ArrayList<JsonObject>() : items("live/blockWord")) {
            String word = str(w.get("word"));
            if (room.equals(str(w.get("roomId"))) && !word.isEmpty()) {
                StringBuilder stars = new StringBuilder();
                for (int i = 0; i < word.codePointCount(0, word.length()); i++) {
                    stars.append('*');
                }
                message = message.replace(word, stars);
            }
        }
        if (message != null) {
            text.addProperty("message", message);
        }
        return null;
    }

    /**
     * Whether a mute still lasts: for the duration it was given (its muteId names one of live/muteTime, whose seconds say
     * how long, from its createTime), or, a duration of none (本场直播), until it is lifted.
     */
    private boolean muteStill(JsonObject mute) {
        JsonObject time = findById("live/muteTime", str(mute.get("muteId")), false);
        int seconds = time == null ? 0 : intOf(time, 0, "seconds");
        if (seconds <= 0) {
            return true;
        }
        try {
            Date from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(mute.get("createTime")));
            return System.currentTimeMillis() < from.getTime() + seconds * 1000L;
        } catch (java.text.ParseException e) {
            return true;
        }
    }

    /**
     * A room's mutes: the durations (enum) to pick from; "mute" stores who (liveUserId) is muted in the live / room, "cancel" lifts it, a list
     * answers the muted users ({"data": [...], "hasNextPage"}) with their name and avatar.
     */
    private Reply mute(String resource, List<String> words, JsonObject args, JsonObject user) {
        List<JsonObject> mutes = items(resource);
        String who = first(args, "liveUserId", "userId");
        if (words.contains("enum")) {
            // liveEnumMute: the mute durations to pick from (seed.json, live/muteTime).
            return ok(page(items(resource.replace("/muteUser", "/muteTime")), args), "success");
        }
        if (words.contains("list")) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mutes) {
                if (str(m.get("liveId")).equals(str(args.get("liveId"))) && str(m.get("roomId")).equals(str(args.get("roomId")))) {
                    JsonObject u = findUserById(str(m.get("userId")));
                    JsonObject row = new JsonObject();
                    row.add("userId", m.get("userId"));
                    row.addProperty("nickname", u == null ? "" : str(u.get("nickName")));
                    row.addProperty("avatar", u == null ? "" : str(u.get("headImgPath")));
                    rows.add(row);
                }
            }
            JsonObject p = page(rows, args).getAsJsonObject();
            p.add("data", p.get("list"));
            return ok(p, "success");
        }
        mutes.removeIf(m -> str(m.get("userId")).equals(who) && str(m.get("roomId")).equals(str(args.get("roomId")))
                && str(m.get("liveId")).equals(str(args.get("liveId"))));
        if (words.contains("cancel")) {
            return ok(null, "已解除禁言");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.add("liveId", args.get("liveId"));
        m.add("roomId", args.get("roomId"));
        m.addProperty("userId", who);
        m.add("muteId", args.get("mute"));
        m.add("creatorId", user.get("id"));
        m.addProperty("createTime", now(System.currentTimeMillis()));
        mutes.add(m);
        return ok(null, "禁言成功");
    }

    private Reply read(String resource, List<String> words, JsonElement data, JsonObject args, String pathId, JsonObject user) {
        if (user != null && words.contains("apply") && words.contains("status")) {
            return applyStatus(resource, user);
        }
        if (user != null && (words.equals(Arrays.asList("wallet", "info")) || words.equals(Arrays.asList("amount")))) {
            return money(resource, words, user);
        }
        if (user != null && resource.endsWith("BrandMarketApplyRecord") && words.equals(Arrays.asList("income"))) {
            return income(resource + "/income", args, user);
        }
        JsonArray chosen = user != null && words.size() == 2 && words.get(0).equals("user") ? chosen(resource, words.get(1), user) : null;
        if (chosen != null) {
            return ok(chosen, "success");
        }
        if (resource.toLowerCase().endsWith("attention") && (words.equals(Arrays.asList("list")) || words.contains("fans"))) {
            return followList(resource, args, user);
        }
        if (resource.toLowerCase().endsWith("attention") && words.contains("recommend")) {
            return recommendedUsers(resource, args, user);
        }
        if (resource.equals("live") && words.equals(Arrays.asList("live", "base", "user", "info"))) {
            return liveUser(args, user);
        }
        if (resource.endsWith("/giftLive") && words.equals(Arrays.asList("gif"))) {
            // A live's rankings: the gift ranking is empty, as giving a gift (giveGif) is never paid here.
            return "true".equals(first(args, "type")) ? liveFans(first(args, "liveId")) : ok(new JsonArray(), "success");
        }
        if (words.equals(Arrays.asList("user", "sign")) && user != null) {
            // The signed-in user's signature (online/media/im/userSign), a string the live room's sign-in reads.
            if (!user.has("userSign")) {
                user.addProperty("userSign", UUID.randomUUID().toString().replace("-", ""));
            }
            return ok(user.get("userSign"), "success");
        }
        String own = user == null ? null : MERCHANT_GOODS.get(str(user.get("userType")));
        if (own != null && words.equals(Arrays.asList("list")) && resource.endsWith(own.substring(own.lastIndexOf('/')))) {
            // A merchant's list of its side's goods (a store's mlsMall/storeGoods too) is its 商品管理's, as merchantTab limits it.
            resource = own;
            merchantTab(args, user);
        } else if (args.has("queryStatus") && user != null) {
            merchantTab(args, user);
        }
        if (words.equals(Arrays.asList("query", "stores")) && user != null && "01".equals(str(user.get("userType")))) {
            brandStores(resource, args, user);
        }
        Reply ofBrand = words.equals(Arrays.asList("query", "stores")) && args.has("brandId") ? brandStoreRows(resource, args)
                : brandGoods(resource, words, args, user);
        if (ofBrand != null) {
            return ofBrand;
        }
        String from = subResource(resource, words);
        // The signed-in user's own status (online/user/information/status) is read from their record.
        boolean ownStatus = words.equals(Arrays.asList("status")) && hasUserSegment(resource);
        if (from == null && (isUserResource(resource) || ownStatus)) {
            JsonObject who = user;
            String userId = first(args, "userId");
            if (userId != null && findUserById(userId) != null) {
                who = findUserById(userId);
            } else if (userId != null && author(userId) != null) {
                return ok(withCounts(author(userId), userId, user), "success");
            }
            if (who == null) {
                return ok(null, "success");
            }
            return ok(withCounts(who == user ? publicUser(who) : othersView(who), str(who.get("id")), user), "success");
        }
        if (from == null) {
            from = resource;
        }
        boolean posts = postsKind(from) != null;
        String id = pathId != null ? pathId : data != null && data.isJsonPrimitive() ? data.getAsString()
                // A post's detail names it by any of its ids (media/dynamic/dynamicDetail dynamicId, mlsMedia/dynamicArticle/detail articleId).
                : posts && !isList(words, args) ? first(args, "id", "dynamicId", "dynamicBizId", "articleId", "videoId") : first(args, "id");
        if (id != null) {
            JsonObject item = posts ? post(id) : findById(from, id, true);
            if (item == null && isList(words, args)) {
                // A list of something of that id (a store's activities) that holds nothing yet.
                return ok(page(new ArrayList<>(), args), "success");
            }
            return item == null ? new Reply(BackendServer.CODE_NOT_FOUND, "记录不存在", null) : ok(shown(from, item, user), "success");
        }
        // <resource>/live (e.g. mlsUser/business/info/live): the resource's items live now, a list.
        boolean liveNow = words.equals(Arrays.asList("live")) && !resource.endsWith("/live");
        // A viewer's list of lives (hotLiveList, attentionLiveList): its userId is the viewer's.
        boolean lives = liveNow || (words.contains("live") && words.contains("list") && !words.get(0).equals("my"));
        if (lives || (resource.toLowerCase().contains("comment") && args.has("dynamicBizId"))) {
            // A post's comments are all of them whoever asks: a merchant's userId is its own (brand or store), not a writer's.
            args.remove("userId");
        }
        List<JsonObject> all = posts ? postsOf(from) : items(from);
        if ((lives && !liveNow) || (words.contains("live") && words.contains("video"))) {
            // The lives opened (online/media/live/open) and still live, newest first, are listed with the resource's
            // own, in a list of lives as in one of lives and videos (liveVideo, the home's 推荐).
            all = new ArrayList<>(all);
            for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
                for (JsonObject opened : e.getKey().endsWith("/live") && !e.getKey().equals(from) ? e.getValue() : new ArrayList<JsonObject>()) {
                    if ("true".equals(str(opened.get("live")))) {
                        all.add(0, opened);
                    }
                }
            }
        }
        double[] amount = amountRange(args);
        List<JsonObject> found = filter(all, args);
        if (amount != null) {
            found.removeIf(item -> !inAmount(item, amount));
        }
        if (lives) {
            found.removeIf(item -> !"true".equals(str(item.get("live"))) && !"true".equals(str(item.get("isLive"))));
        }
        if (isList(words, args) && (words.contains("attention") || words.contains("attentions"))) {
            // What the followed ones have (listAttentions, attentionLiveList): the records of users the asker follows.
            found.removeIf(item -> !follows(user, str(item.get("userId"))));
            if (posts) {
                // A feed of their posts (listAttentions) shows the newest first.
                found.sort((a, b) -> posted(b).compareTo(posted(a)));
            }
        }
        if ((words.get(0).equals("my") || OWN_RECORDS.contains(from)) && user != null) {
            // A "my" list (myCollects) holds the signed-in user's own records, as any read of OWN_RECORDS does.
            found.removeIf(item -> item.has("creatorId") && !user.get("id").equals(item.get("creatorId")));
        }
        if (from.endsWith("/message")) {
            // Messages are each for one user (userId, else who added it): a list of them holds the asker's.
            found.removeIf(item -> user == null || !user.get("id").equals(item.get(item.has("userId") ? "userId" : "creatorId")));
        }
        if (words.contains("count") || words.contains("total") || words.contains("num")) {
            JsonObject c = new JsonObject();
            c.addProperty("count", found.size());
            c.addProperty("total", found.size());
            countByType(c, found);
            return ok(c, "success");
        }
        // A verb that names a collection under the resource (common/reason -> common/reason) reads all of it.
        if ((!isList(words, args) || words.contains("hours")) && !liveNow && from.equals(resource)) {
            // A lookup by a code number (couponNo) that no item carries finds nothing, as a wrong code.
            String number = numberKey(args);
            if (number != null) {
                found.removeIf(item -> !first(args, number).equals(str(item.get(number))));
                if (found.isEmpty()) {
                    return new Reply(BackendServer.CODE_NOT_FOUND, "记录不存在", null);
                }
            }
            // A key like goodsId that the items don't have names the item's own id.
            for (Map.Entry<String, JsonElement> e : args.entrySet()) {
                if (e.getKey().endsWith("Id") && e.getValue().isJsonPrimitive() && !hasField(all, e.getKey())) {
                    JsonObject item = findById(from, str(e.getValue()), true);
                    if (item != null) {
                        return ok(shown(from, item, user), "success");
                    }
                }
            }
            if (words.contains("default")) {
                // A default's read (getDefaultAddress) answers the asker's default (defaultFlag 1, see oneDefault), else their first.
                found.sort((a, b) -> Boolean.compare("1".equals(str(b.get("defaultFlag"))), "1".equals(str(a.get("defaultFlag")))));
            }
            return ok(found.isEmpty() ? null : shown(from, MERCHANT_GOODS.containsValue(from) ? asSeeded(found.get(0), null) : found.get(0), user), "success");
        }
        if (posts) {
            // The posts listed as they are read (asPost); lives opened that a list of lives and videos holds stay as they are.
            List<JsonObject> kept = items(POSTS);
            for (int i = 0; i < found.size(); i++) {
                if (kept.contains(found.get(i))) {
                    found.set(i, asPost(found.get(i), user, from));
                }
            }
        }
        if (!posts) {
            // Stores and brands listed count their fans as their homes do (withFans).
            found.replaceAll(this::withFans);
        }
        if (from.toLowerCase().contains("comment")) {
            found.replaceAll(c -> withWriter(c, user));
        }
        if (isGoods(from)) {
            found.replaceAll(Store::sellingPrices);
        }
        sortBy(found, args);
        // The heat service (comments, praises) answers a list asked for by page as a page object, as its callers read.
        JsonElement listed = resource.startsWith("heat/") && args.has("page") ? page(found, args, true) : page(found, args);
        if (words.contains("join") && words.contains("store") && listed.isJsonArray()) {
            // The stores that joined an event (seckillGoodsJoinStoreList) answer {"storeList": [...], "count": n}, as JoinStoreActivity reads.
            JsonObject stores = new JsonObject();
            stores.add("storeList", listed);
            stores.addProperty("count", found.size());
            listed = stores;
        }
        if (words.contains("tree") && listed.isJsonArray()) {
            // A tree (online/area/treeList) answers {"list": [...]}, the form its callers read.
            JsonObject tree = new JsonObject();
            tree.add("list", listed);
            listed = tree;
        }
        if (words.contains("appraise") && listed.isJsonObject()) {
            // A store's appraisals (heat/appraise/listAppraise) answer their page as listResponse beside the average star (appraiseSource).
            double stars = 0;
            for (JsonObject a : found) {
                stars += intOf(a, 0, "starCount");
            }
            JsonObject appraisals = new JsonObject();
            appraisals.addProperty("appraiseSource", found.isEmpty() ? "0" : String.format("%.1f", stars / found.size()));
            appraisals.add("listResponse", listed);
            listed = appraisals;
        }
        return ok(listed, "success");
    }

    /**
     * A 金额 filter (更多直播, 推荐品牌, the brand search): the investment amount range a list is asked for, in 万元 [from, to),
     * taken off the request's fields: the range an investAmountId / investMoneyGrade names (mlsMetadata/investAmount, its
     * minAmount, maxAmount; none matches what names no range), or minInvestMoney / maxInvestMoney. Null when asked for none.
     */
    private double[] amountRange(JsonObject args) {
        String id = first(args, "investAmountId", "investMoneyGrade");
        String min = first(args, "minInvestMoney");
        String max = first(args, "maxInvestMoney");
        for (String k : Arrays.asList("investAmountId", "investMoneyGrade", "minInvestMoney", "maxInvestMoney")) {
            args.remove(k);
        }
        if (id != null) {
            JsonObject range = findById("mlsMetadata/investAmount", id, false);
            if (range == null) {
                return new double[] {Double.NaN, Double.NaN};
            }
            double to = number(range, "maxAmount");
            return new double[] {Double.isNaN(number(range, "minAmount")) ? 0 : number(range, "minAmount"), Double.isNaN(to) ? Double.MAX_VALUE : to};
        }
        if (min == null && max == null) {
            return null;
        }
        try {
            return new double[] {min == null ? 0 : Double.parseDouble(min), max == null ? Double.MAX_VALUE : Double.parseDouble(max)};
        } catch (NumberFormatException e) {
            return new double[] {Double.NaN, Double.NaN};
        }
    }

    /**
     * Whether a brand's 加盟费 (joinMinFee ~ joinMaxFee; minInvestMoney ~ maxInvestMoney, an entrance brand's
     * min / maxInvestmentExpenses) falls in the amount range [from, to): some fee of it is in the range.
     */
    private static boolean inAmount(JsonObject brand, double[] range) {
        double low = number(brand, brand.has("joinMinFee") ? "joinMinFee" : brand.has("minInvestMoney") ? "minInvestMoney" : "minInvestmentExpenses");
        double high = number(brand, brand.has("joinMaxFee") ? "joinMaxFee" : brand.has("maxInvestMoney") ? "maxInvestMoney" : "maxInvestmentExpenses");
        high = Double.isNaN(high) ? low : high;
        return !Double.isNaN(low) && low < range[1] && high >= range[0];
    }

    /**
     * A list's order as asked: {@code <field>Asc} 1 ascending, 2 descending by that field (priceAsc, saleNumAsc),
     * {@code <field>Flag} 1 descending by it (recommendFlag); records without the field come last. 0 keeps the order.
     */
    private static void sortBy(List<JsonObject> found, JsonObject args) {
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            String k = e.getKey();
            String how = e.getValue().isJsonPrimitive() ? str(e.getValue()) : "";
            String field = k.endsWith("Asc") ? k.substring(0, k.length() - 3) : k.endsWith("Flag") ? k.substring(0, k.length() - 4) : null;
            if (field == null || !hasField(found, field) || !(how.equals("1") || how.equals("2"))) {
                continue;
            }
            boolean descending = k.endsWith("Flag") || how.equals("2");
            found.sort((a, b) -> {
                double x = number(a, field);
                double y = number(b, field);
                if (Double.isNaN(x) || Double.isNaN(y)) {
                    return Double.isNaN(x) ? (Double.isNaN(y) ? 0 : 1) : -1;
                }
                return descending ? Double.compare(y, x) : Double.compare(x, y);
            });
        }
    }

    /** The record's field as a number, NaN when it has none. */
    private static double number(JsonObject o, String field) {
        try {
            return first(o, field) == null ? Double.NaN : Double.parseDouble(first(o, field));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * 商品管理's tabs (online/goods/list, online/storeGoods/list) send queryStatus: 1 all, 2 on sale, 3 off the shelf, 4 sold out;
     * the goods hold shelveStatus (1 on sale, 0 off: what configGoodsStatus sets) and stock. They list the signed-in merchant's goods
     * (a brand's: those of its company or of its brand, as the seeded goods name their brand by businessId).
     */
    private static void merchantTab(JsonObject args, JsonObject user) {
        String tab = first(args, "queryStatus");
        args.remove("queryStatus");
        if ("2".equals(tab) || "3".equals(tab)) {
            args.addProperty("shelveStatus", "2".equals(tab) ? 1 : 0);
        } else if ("4".equals(tab)) {
            args.addProperty("stock", 0);
        }
        merchantIds(args, user);
        if (args.has("businessId") && user.has("brandId")) {
            JsonArray businesses = new JsonArray();
            businesses.add(args.get("businessId"));
            businesses.add(user.get("brandId"));
            args.add("businessId", businesses);
        }
    }

    /**
     * A brand's 直营店 / 加盟店 (queryStores, storeType 0 / 1): the stores of its brands (its brandId, the brands of its company)
     * whose storeType, as the store entrance sets it (1 品牌直营店, 2 品牌加盟店, 3 独立门店), is that tab's.
     */
    private void brandStores(String resource, JsonObject args, JsonObject user) {
        JsonArray brands = new JsonArray();
        if (user.has("brandId")) {
            brands.add(str(user.get("brandId")));
        }
        for (JsonObject b : items(resource.replaceFirst("[^/]*$", "user/brand"))) {
            if (user.has("companyId") && str(user.get("companyId")).equals(str(b.get("companyId")))) {
                brands.add(str(b.get("id")));
            }
        }
        brands.add(""); // a brand of none still filters: it has no stores
        args.add("brandId", brands);
        args.addProperty("storeType", intOf(args, 0, "storeType") + 1);
    }

    /** An application's status (getUserBrandMarketApplyStatus): {status} of the user's latest one, 1 (in review) unless set, 0 for none. */
    private Reply applyStatus(String resource, JsonObject user) {
        JsonObject status = new JsonObject();
        status.addProperty("status", 0);
        for (JsonObject item : items(resource)) {
            if (user.get("id").equals(item.get("creatorId"))) {
                status.addProperty("status", item.has("status") ? intOf(item, 1, "status") : 1);
            }
        }
        return ok(status, "success");
    }

    /**
     * A 星推官's settled earnings (mlsUser/userBrandMarketApplyRecord/income): of the user's records under resource
     * (its type, amount, time) those the request's filters keep, their total (income) and count (number), and the
     * page asked for as userMarketDetailVos.
     */
    private Reply income(String resource, JsonObject args, JsonObject user) {
        List<JsonObject> found = filter(items(resource), args);
        found.removeIf(item -> !user.get("id").equals(item.get("creatorId")));
        double sum = 0;
        for (JsonObject item : found) {
            sum += Double.isNaN(number(item, "amount")) ? 0 : number(item, "amount");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("income", String.format("%.2f", sum));
        reply.addProperty("number", String.valueOf(found.size()));
        reply.add("userMarketDetailVos", page(found, args, false));
        return ok(reply, "success");
    }

    /** The user's money: their wallet (walletInfo: their record, or an empty one), or the sum of their records' amounts (amount: "0" for none). */
    private Reply money(String resource, List<String> words, JsonObject user) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("money", 0);
        wallet.addProperty("pendingMoney", 0);
        double sum = 0;
        for (JsonObject item : items(resource)) {
            if (user.get("id").equals(item.get("creatorId"))) {
                wallet = item;
                sum += item.has("amount") ? item.get("amount").getAsDouble() : 0;
            }
        }
        // The amount as the text its reader shows (GiftCurrencyActivity: data + ""), whole amounts without ".0".
        return ok(words.contains("wallet") ? wallet : new JsonPrimitive(str(new JsonPrimitive(sum))), "success");
    }

    /**
     * The things a user chose (userHobbies): one entry per id of the user's latest choice (hobby "101,102"), the item of
     * that id under a resource named for it (.../hobby); null when the resource's records hold no such field.
     */
    private JsonArray chosen(String resource, String plural, JsonObject user) {
        String field = plural.endsWith("ies") ? plural.replaceAll("ies$", "y") : plural.replaceAll("s$", "");
        if (field.equals(plural) || !hasField(items(resource), field)) {
            return null;
        }
        String ids = "";
        for (JsonObject item : items(resource)) {
            ids = user.get("id").equals(item.get("creatorId")) && item.has(field) ? str(item.get(field)) : ids;
        }
        JsonArray out = new JsonArray();
        for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
            JsonObject found = null;
            for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
                found = found == null && e.getKey().endsWith("/" + field) ? findById(e.getKey(), id.trim(), false) : found;
            }
            if (found == null) {
                found = new JsonObject();
                found.addProperty("id", id.trim());
            }
            out.add(found);
        }
        return out;
    }

    /**
     * An order list's tab sends its index as status (OrderType: 0 all, 1 to ship, 2 to receive,
     * 3 to appraise, 4 done); the orders hold it as statusCode (OrderStatusCode FH0008.02 ... .05).
     * A buyer's 生活订单 (life) sends it in the body, not the query (LifeOrderType: 1 待使用 paid and not
     * received, 2 待评价, 3 已完成, 4 已过期 lapsed unpaid, i.e. 已取消).
     */
    private static void orderTab(JsonObject args, boolean life) {
        String tab = first(args, "status");
        args.remove("status");
        if (tab != null && tab.matches("[1-4]")) {
            JsonArray codes = new JsonArray();
            for (String code : (life ? LIFE_TABS[Integer.parseInt(tab)] : "FH0008.0" + (Integer.parseInt(tab) + 1)).split(",")) {
                codes.add(code);
            }
            args.add("statusCode", codes);
        }
    }

    /**
     * A new order waits for payment under its own number, placed now (orderTime) to the address it names (receiveAddressId) as
     * that address reads then (goodsOrderReceiveInfo); it shows its first goods, count and price as the order lists read them.
     */
    private void newOrder(JsonObject args) {
        args.addProperty("orderNo", "DD" + System.currentTimeMillis() + nextId);
        args.addProperty("statusCode", "FH0008.01");
        args.addProperty("orderTime", now(System.currentTimeMillis()));
        JsonObject address = findById("mlsUser/userReceiveAddress", first(args, "receiveAddressId"), false);
        args.add("goodsOrderReceiveInfo", address == null ? null : address.deepCopy());
        int count = 0;
        double total = 0;
        JsonElement lines = args.get("goodsInfoList");
        for (JsonElement e : lines != null && lines.isJsonArray() ? lines.getAsJsonArray() : new JsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = findById("mlsMall/mallGoods", str(line.get("goodsId")), false);
            int num = intOf(line, 1, "num");
            count += num;
            if (goods == null) {
                continue;
            }
            total += goods.has("price") ? num * goods.get("price").getAsDouble() : 0;
            if (!args.has("orderGoodsBasicInfo")) {
                JsonObject basic = new JsonObject();
                basic.add("goodsId", goods.get("id"));
                basic.add("goodsName", goods.get("goodsName"));
                basic.add("goodsImagePath", goods.get("mainImg"));
                basic.add("price", goods.get("price"));
                basic.addProperty("num", num);
                basic.addProperty("goodsAttrName", specName(goods, first(line, "specsId")));
                args.add("orderGoodsBasicInfo", basic);
                args.add("storeName", goods.get("storeName"));
                args.add("storeId", goods.get("storeId"));
            }
        }
        args.addProperty("goodsNum", count);
        args.addProperty("payPrice", total);
    }

    /** The name of the goods' spec (sku attrName, or goodsSkus skuName) that an order line's specsId names; "" when it names none. */
    private static String specName(JsonObject goods, String specsId) {
        for (String key : new String[] {"sku", "goodsSkus"}) {
            JsonElement skus = goods.get(key);
            for (JsonElement s : skus != null && skus.isJsonArray() ? skus.getAsJsonArray() : new JsonArray()) {
                if (s.isJsonObject() && str(s.getAsJsonObject().get("id")).equals(specsId)) {
                    String name = first(s.getAsJsonObject(), "attrName", "skuName");
                    return name == null ? "" : name;
                }
            }
        }
        return "";
    }

    /**
     * An order's preview (PreviewOrderModel), kept nowhere: its goods lines by store in userPreOrderList, each store
     * with its goods (OrderGoodsInfoModel), their total price and no freight.
     */
    private JsonObject preview(JsonObject args) {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        JsonElement lines = args.get("goodsInfoList");
        for (JsonElement e : lines != null && lines.isJsonArray() ? lines.getAsJsonArray() : new JsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = findById("mlsMall/mallGoods", str(line.get("goodsId")), false);
            if (goods == null) {
                continue;
            }
            JsonObject store = stores.computeIfAbsent(str(goods.get("storeName")), name -> {
                JsonObject o = new JsonObject();
                o.addProperty("businessName", name);
                o.addProperty("totalFreight", 0);
                o.addProperty("totalPrice", 0);
                o.add("orderGoodsInfoList", new JsonArray());
                return o;
            });
            int num = intOf(line, 1, "num");
            JsonObject info = new JsonObject();
            info.add("goodsId", goods.get("id"));
            info.add("goodsName", goods.get("goodsName"));
            info.add("goodsImagePath", goods.get("mainImg"));
            info.addProperty("goodsAttrName", specName(goods, first(line, "specsId")));
            info.add("price", goods.get("price"));
            info.addProperty("num", num);
            store.getAsJsonArray("orderGoodsInfoList").add(info);
            store.addProperty("totalPrice", store.get("totalPrice").getAsDouble() + num * goods.get("price").getAsDouble());
        }
        JsonObject preview = new JsonObject();
        JsonArray list = new JsonArray();
        stores.values().forEach(list::add);
        preview.add("userPreOrderList", list);
        return preview;
    }

    /**
     * An order appraised (commentOrder) leaves its appraisal with the appraisal service (heat/appraise), as the store's
     * evaluations read it: bizId the order's store, the user's name and avatar, content, starCount, imageList, money and shopName the order's payPrice and storeName.
     */
    private Reply appraised(Reply moved, String verb, String resource, JsonObject args, JsonObject user) {
        if (moved.code != BackendServer.CODE_OK || !verb.equals("commentorder")) {
            return moved;
        }
        for (JsonObject order : items(resource)) {
            if (str(order.get("orderNo")).equals(first(args, "orderNo")) || str(order.get("id")).equals(first(args, "orderId"))) {
                JsonObject a = new JsonObject();
                a.addProperty("id", nextId++);
                a.addProperty("appraiserId", str(a.get("id")));
                a.addProperty("bizId", str(order.get("storeId")));
                a.add("orderId", order.get("id"));
                a.add("creatorId", user.get("id"));
                a.add("nickName", user.get("nickName"));
                a.addProperty("avatar", str(user.get("headImgPath")));
                a.addProperty("content", first(args, "content"));
                a.addProperty("starCount", first(args, "star"));
                a.add("money", order.get("payPrice"));
                a.add("shopName", order.get("storeName"));
                JsonArray pictures = new JsonArray();
                for (String path : String.valueOf(first(args, "imgPaths")).split(",")) {
                    if (!path.equals("null")) {
                        pictures.add(path);
                    }
                }
                a.add("imageList", pictures);
                a.addProperty("createTime", now(System.currentTimeMillis()));
                items("heat/appraise").add(a);
            }
        }
        return moved;
    }

    /**
     * A merchant's reply (merchantFlag 1) to the item an xxxId it doesn't carry names (appraiseId) is kept on that item as
     * merchantReplyContent with its own merchantReplyId; a delete naming that merchantReplyId (delAppraise) removes the reply alone.
     * Null when no item is answered or has that reply.
     */
    private Reply merchantReply(String resource, JsonObject args) {
        for (JsonObject item : items(resource)) {
            for (Map.Entry<String, JsonElement> e : args.entrySet()) {
                if (!e.getKey().endsWith("Id") || !e.getValue().isJsonPrimitive() || item.has(e.getKey())) {
                    continue;
                }
                if (args.has("merchantFlag") && str(e.getValue()).equals(str(item.get("id")))) {
                    item.addProperty("merchantReplyId", nextId++);
                    item.addProperty("merchantReplyContent", first(args, "content"));
                    return ok(null, "回复成功");
                }
                if (!args.has("merchantFlag") && item.has("merchantReplyId") && str(e.getValue()).equals(str(item.get("merchantReplyId")))) {
                    item.remove("merchantReplyId");
                    item.remove("merchantReplyContent");
                    return ok(null, "删除成功");
                }
            }
        }
        return null;
    }

    /**
     * A write-off: the store's code (couponNo, at the store useStore) waiting to be used (couponStatus 1) is marked used
     * (4) with its useTime and store; an order (orderSn) none of whose codes waits any more is done (orderStatus 3).
     * A code no one issued to this store is refused as wrong, a code used already as used.
     */
    private Reply writeOff(String resource, JsonObject args) {
        for (JsonObject code : items(resource)) {
            if (str(code.get("couponNo")).equals(first(args, "couponNo")) && str(code.get("storeId")).equals(first(args, "useStore"))) {
                if (!"1".equals(str(code.get("couponStatus")))) {
                    return new Reply(BackendServer.CODE_BAD_REQUEST, "4".equals(str(code.get("couponStatus"))) ? "该券码已使用" : "该券码不可使用", null);
                }
                for (String k : Arrays.asList("useTime", "useStore", "useStoreName")) {
                    code.addProperty(k, first(args, k));
                }
                code.addProperty("couponStatus", 4);
                boolean waiting = false;
                for (JsonObject other : items(resource)) {
                    waiting |= str(other.get("orderSn")).equals(str(code.get("orderSn"))) && "1".equals(str(other.get("couponStatus")));
                }
                for (List<JsonObject> list : waiting ? new ArrayList<List<JsonObject>>() : resources.values()) {
                    for (JsonObject order : list) {
                        if (order.has("orderStatus") && str(order.get("orderSn")).equals(str(code.get("orderSn")))) {
                            order.addProperty("orderStatus", 3);
                            order.addProperty("dealTime", first(args, "useTime"));
                        }
                    }
                }
                return ok(null, "核销成功");
            }
        }
        return new Reply(BackendServer.CODE_NOT_FOUND, "券码不正确", null);
    }

    /** The order (by orderNo or orderId) in the step's first status moves to its second; the rest of the call (waybill, comment) is kept on it. */
    private Reply moveOrder(String resource, String[] step, JsonObject args) {
        for (JsonObject order : items(resource)) {
            if (str(order.get("orderNo")).equals(first(args, "orderNo")) || str(order.get("id")).equals(first(args, "orderId"))) {
                if (!step[0].equals(str(order.get("statusCode")))) {
                    return new Reply(BackendServer.CODE_BAD_REQUEST, "订单状态已变更，请刷新", null);
                }
                JsonObject rest = args.deepCopy();
                rest.remove("orderNo");
                rest.remove("orderId");
                merge(order, rest);
                order.addProperty("statusCode", step[1]);
                if (step.length > 2) {
                    order.addProperty(step[2], now(System.currentTimeMillis()));
                }
                return ok(null, "操作成功");
            }
        }
        return new Reply(BackendServer.CODE_NOT_FOUND, "订单不存在", null);
    }

    // ---------------------------------------------------------------- helpers

    /** Per-type counts beside the total (goods/coupon/getCouponCount reads exchangeCount, fullMinusCount ...): {@code <type>Count}. */
    private static void countByType(JsonObject c, List<JsonObject> found) {
        for (JsonObject item : found) {
            String type = first(item, "type");
            if (type != null) {
                c.addProperty(type + "Count", (c.has(type + "Count") ? c.get(type + "Count").getAsInt() : 0) + 1);
            }
        }
    }

    /** The request's code-number key (couponNo, orderNo), if it names one. */
    private static String numberKey(JsonObject args) {
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            if (e.getKey().endsWith("No") && first(args, e.getKey()) != null) {
                return e.getKey();
            }
        }
        return null;
    }

    private static boolean isList(List<String> words, JsonObject args) {
        for (String p : PAGING) {
            if (args.has(p)) {
                return true;
            }
        }
        for (String w : Arrays.asList("list", "page", "search", "query", "select", "all", "records", "tree", "group")) {
            if (words.contains(w)) {
                return true;
            }
        }
        String last = words.get(words.size() - 1);
        // A collective noun (a live's goods bag, mlsMedia/live/commodity) names a list too.
        return last.equals("commodity") || last.endsWith("s") && !last.endsWith("ss") && !last.endsWith("us") && !last.endsWith("is")
                && !last.equals("details");
    }

    private static JsonElement page(List<JsonObject> found, JsonObject args) {
        return page(found, args, args.has("pageNum") || args.has("pageSize") || args.has("current"));
    }

    private static JsonElement page(List<JsonObject> found, JsonObject args, boolean pageObject) {
        int page = Math.max(1, intOf(args, 1, "pageNum", "page", "current"));
        int size = intOf(args, 0, "pageSize", "rows", "size", "limit");
        int total = found.size();
        // Unpaged (no size): everything on page 1, nothing on later pages.
        int from = size <= 0 ? (page > 1 ? total : 0) : Math.min(total, (page - 1) * size);
        int to = size <= 0 ? total : Math.min(total, from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : found.subList(from, to)) {
            list.add(o);
        }
        if (!pageObject) {
            return list;
        }
        int pages = size <= 0 ? (total == 0 ? 0 : 1) : (total + size - 1) / size;
        JsonObject p = new JsonObject();
        p.addProperty("total", total);
        p.addProperty("pageNum", page);
        p.addProperty("pageSize", size <= 0 ? total : size);
        p.addProperty("size", list.size());
        p.addProperty("startRow", list.size() == 0 ? 0 : from + 1);
        p.addProperty("endRow", to);
        p.addProperty("pages", pages);
        p.addProperty("prePage", page > 1 ? page - 1 : 0);
        p.addProperty("nextPage", page < pages ? page + 1 : 0);
        p.addProperty("isFirstPage", page == 1);
        p.addProperty("isLastPage", page >= pages);
        p.addProperty("hasPreviousPage", page > 1);
        p.addProperty("hasNextPage", page < pages);
        // The page numbers a pager shows around this page, at most 8, as a JSON array of numbers.
        JsonArray nums = new JsonArray();
        for (int n = Math.max(1, Math.min(page - 4, pages - 7)); n <= pages && nums.size() < 8; n++) {
            nums.add(n);
        }
        p.add("navigatepageNums", nums);
        p.add("list", list);
        return p;
    }

    /**
     * The items matching the request's fields. Not filters: paging, the asker's own fields (IGNORED, its position),
     * an empty value or an id of 0 that no item holds (the app's "all", as a category of 0). A list asked for by
     * the user it is of (authorId or queryUserId, one or a comma list) holds the records posted as that user (their
     * userId, else who published them); its userId is then who asks.
     */
    private static List<JsonObject> filter(List<JsonObject> items, JsonObject args) {
        String ofUser = null;
        for (String k : Arrays.asList("authorId", "queryUserId")) {
            ofUser = first(args, k) != null && !hasField(items, k) ? k : ofUser;
        }
        boolean byAuthor = ofUser != null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> e : args.entrySet()) {
                String k = e.getKey();
                if (PAGING.contains(k) || IGNORED.contains(k) || !e.getValue().isJsonPrimitive() && !isPlainArray(e.getValue())) {
                    continue;
                }
                String want = str(e.getValue());
                if (want.isEmpty() || want.equals("[]") || (want.equals("0") && k.endsWith("Id") && !holds(items, k, want))
                        || (byAuthor && k.equals("userId"))) {
                    continue;
                }
                if (k.equals(ofUser)) {
                    keep &= Arrays.asList(want.split(",")).contains(str(item.get(item.has("userId") ? "userId" : "creatorId")));
                } else if (KEYWORDS.contains(k) && !hasField(items, k)) {
                    keep &= item.toString().contains(want);
                } else if (k.endsWith("List") && !hasField(items, k) && hasField(items, k.substring(0, k.length() - 4))) {
                    // A list of values (belongIdList, useStoreList) matches the records' field of the singular name.
                    keep &= anyOf(item.get(k.substring(0, k.length() - 4)), e.getValue());
                } else if (hasField(items, k)) {
                    // A goods' name is its goodsName, or its name when added through 商品库.
                    String have = item.has(k) ? str(item.get(k)) : k.equals("goodsName") ? str(item.get("name")) : "";
                    String lk = k.toLowerCase();
                    keep &= lk.contains("name") || lk.contains("title") ? have.contains(want) : anyOf(item.get(k), e.getValue());
                }
            }
            if (keep) {
                out.add(item);
            }
        }
        return out;
    }

    /** An array of plain values (storeId: ["501"]), as a filter value. */
    private static boolean isPlainArray(JsonElement e) {
        if (!e.isJsonArray()) {
            return false;
        }
        for (JsonElement x : e.getAsJsonArray()) {
            if (!x.isJsonPrimitive()) {
                return false;
            }
        }
        return true;
    }

    /** A record's value matches a filter value when they share a value: either may be an array (storeId ["501"] and "501"). */
    private static boolean anyOf(JsonElement have, JsonElement want) {
        List<String> haves = new ArrayList<>();
        for (JsonElement h : have != null && have.isJsonArray() ? have.getAsJsonArray() : Arrays.asList(have)) {
            haves.add(str(h));
        }
        for (JsonElement w : want.isJsonArray() ? want.getAsJsonArray() : Arrays.asList(want)) {
            if (haves.contains(str(w))) {
                return true;
            }
        }
        return false;
    }

    /** The items an update or delete names: by path id, bare id, "id", "ids", or an xxxId the items don't carry (a post by its dynamicId too). */
    private List<JsonObject> targets(String resource, JsonElement data, JsonObject args, String pathId) {
        boolean posts = postsKind(resource) != null;
        List<String> ids = new ArrayList<>();
        if (pathId != null) {
            ids.add(pathId);
        }
        if (data != null && data.isJsonPrimitive()) {
            ids.addAll(Arrays.asList(data.getAsString().split(",")));
        }
        if (data != null && data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) {
                ids.add(str(e));
            }
        }
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            String k = e.getKey();
            if (k.equals("ids") || k.endsWith("Ids") || k.endsWith("IdList")) {
                if (e.getValue().isJsonArray()) {
                    for (JsonElement x : e.getValue().getAsJsonArray()) {
                        ids.add(str(x));
                    }
                } else if (e.getValue().isJsonPrimitive()) {
                    ids.addAll(Arrays.asList(str(e.getValue()).split(",")));
                }
            } else if ((k.equals("id") || (k.endsWith("Id") && !hasField(items(resource), k)) || (posts && (k.equals("dynamicId") || k.equals("dynamicBizId"))))
                    && e.getValue().isJsonPrimitive()) {
                ids.add(str(e.getValue()));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject item = posts ? post(id.trim()) : findById(resource, id.trim(), true);
            if (item != null && !out.contains(item)) {
                out.add(item);
            }
        }
        return out;
    }

    private JsonObject findById(String resource, String id, boolean family) {
        for (List<JsonObject> list : family ? family(resource) : Arrays.asList(items(resource))) {
            for (JsonObject item : list) {
                if (item.has("id") && str(item.get("id")).equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The resource's items, then those of the resources under it. */
    private List<List<JsonObject>> family(String resource) {
        List<List<JsonObject>> out = new ArrayList<>();
        out.add(items(resource));
        for (Map.Entry<String, List<JsonObject>> e : resources.entrySet()) {
            if (e.getKey().startsWith(resource + "/")) {
                out.add(e.getValue());
            }
        }
        return out;
    }

    /** A read verb naming a resource under this one (hobbyList -> .../hobby, searchBrandCompany -> .../company). */
    private String subResource(String resource, List<String> words) {
        StringBuilder noun = new StringBuilder();
        for (String w : words) {
            if (!READ_WORDS.contains(w)) {
                noun.append(w);
            }
        }
        String n = noun.toString();
        if (n.isEmpty()) {
            return null;
        }
        for (String key : resources.keySet()) {
            if (key.startsWith(resource + "/") && key.indexOf('/', resource.length() + 1) < 0) {
                String tail = key.substring(resource.length() + 1).toLowerCase();
                if (n.endsWith(tail) || (n + "s").equals(tail) || n.endsWith(tail.replaceAll("y$", "ies"))) {
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * The posts are one set, whatever path publishes or lists them: the media service's media/dynamic (the kinds
     * media/dynamic/article and /video) and the user side's mlsMedia/dynamic (mlsMedia/dynamicArticle, dynamicVideo)
     * all name the one list. Answers the kind a resource of posts holds: "" any, ARTICLE or VIDEO; null for any
     * other resource.
     */
    private static String postsKind(String resource) {
        switch (resource.toLowerCase()) {
            case "media/dynamic":
            case "mlsmedia/dynamic":
                return "";
            case "media/dynamic/article":
            case "mlsmedia/dynamicarticle":
                return ARTICLE;
            case "media/dynamic/video":
            case "mlsmedia/dynamicvideo":
                return VIDEO;
            default:
                return null;
        }
    }

    /** A verb naming one kind on the posts of any kind (publishVideo, userArticle) names the resource of that kind. */
    private static String postsOfKind(String resource, List<String> words) {
        boolean article = words.contains("article") || words.contains("articles");
        boolean video = words.contains("video") || words.contains("videos");
        if (!"".equals(postsKind(resource)) || article == video) {
            return resource;
        }
        boolean media = resource.startsWith("media/");
        return article ? (media ? "media/dynamic/article" : "mlsMedia/dynamicArticle") : (media ? "media/dynamic/video" : "mlsMedia/dynamicVideo");
    }

    /** The posts of a resource of posts: those of its kind (all for "", one kind else). */
    private List<JsonObject> postsOf(String resource) {
        List<JsonObject> out = new ArrayList<>();
        String kind = postsKind(resource);
        for (JsonObject p : items(POSTS)) {
            if (kind.isEmpty() || kind.equals(str(p.get("dynamicType")))) {
                out.add(p);
            }
        }
        return out;
    }

    private List<JsonObject> items(String resource) {
        // The posts are one list, whichever path names them (see postsKind); so are their comments, the user side's
        // (mlsMedia/dynamicComment) and the heat service's (heat/comment) that the merchants' post details read.
        resource = postsKind(resource) != null ? POSTS : resource.equals("mlsMedia/dynamicComment") ? "heat/comment" : resource;
        List<JsonObject> list = resources.get(resource);
        if (list == null) {
            list = new ArrayList<>();
            resources.put(resource, list);
        }
        return list;
    }

    /** The signed-in user's own record: a resource whose last segment is "user" (online/user, mlsUser/user). */
    private static boolean isUserResource(String resource) {
        return resource.equalsIgnoreCase("user") || resource.toLowerCase().endsWith("/user");
    }

    /** Paths of the signed-in user's own things: a segment "user" (online/user/..., mlsUser/user/...). */
    private static boolean hasUserSegment(String resource) {
        for (String s : resource.split("/")) {
            if (s.equalsIgnoreCase("user")) {
                return true;
            }
        }
        return false;
    }

    private JsonObject findUser(String phone) {
        for (JsonObject u : users) {
            if (phone != null && phone.equals(str(u.get("phone")))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject findUserById(String id) {
        for (JsonObject u : users) {
            if (str(u.get("id")).equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.remove("payPwd");
        // The home page (userIndex) reads the name as userName; profile edits write nickName.
        if (u.has("nickName")) {
            u.add("userName", u.get("nickName"));
        }
        return u;
    }

    /** Another user's record as others see it: without their phone, sign-in tokens or signature. */
    private static JsonObject othersView(JsonObject user) {
        JsonObject u = publicUser(user);
        for (String k : Arrays.asList("phone", "token", "refreshToken", "userSign")) {
            u.remove(k);
        }
        return u;
    }

    /**
     * A user's (or brand's, store's) record read back with its counts: fans (fansCount, the record's own on top of
     * the follow records naming it), follows (attentionCount), praises got on its posts (praiseCount), its posts of
     * each kind (videoCount, articleCount: those posted as it, as its home lists them) and whether the asker follows
     * it (attentionType, see attentionType).
     */
    private JsonObject withCounts(JsonObject card, String id, JsonObject asker) {
        JsonObject c = card.deepCopy();
        int fans = intOf(card, 0, "fansCount");
        int follows = 0;
        for (String resource : Arrays.asList("mlsUser/userAttention", "online/user/attention")) {
            for (JsonObject f : items(resource)) {
                fans += id.equals(String.valueOf(first(f, "userId", "toUserId"))) ? 1 : 0;
                follows += id.equals(str(f.get("creatorId"))) ? 1 : 0;
            }
        }
        int praised = 0;
        int videos = 0;
        int articles = 0;
        for (JsonObject p : items(POSTS)) {
            if (id.equals(str(p.get(p.has("userId") ? "userId" : "creatorId")))) {
                praised += intOf(praises(p, asker), 0, "praiseCount");
                videos += VIDEO.equals(str(p.get("dynamicType"))) ? 1 : 0;
                articles += ARTICLE.equals(str(p.get("dynamicType"))) ? 1 : 0;
            }
        }
        c.addProperty("fansCount", fans);
        c.addProperty("attentionCount", follows);
        c.addProperty("praiseCount", praised);
        c.addProperty("videoCount", videos);
        c.addProperty("articleCount", articles);
        c.addProperty("attentionType", asker != null && id.equals(str(asker.get("id"))) ? 0 : attentionType(asker, id));
        return c;
    }

    private static void merge(JsonObject into, JsonObject args) {
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            String k = e.getKey();
            if (!k.equals("id") && !k.equals("ids") && !k.equals("token") && !k.equals("refreshToken") && !k.equals("creatorId")) {
                into.add(k, e.getValue().deepCopy());
            }
        }
    }

    private static boolean holds(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (value.equals(str(o.get(key)))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasField(List<JsonObject> items, String key) {
        for (JsonObject o : items) {
            if (o.has(key)) {
                return true;
            }
        }
        return false;
    }

    private static Reply ok(JsonElement data, String msg) {
        return new Reply(BackendServer.CODE_OK, msg, data);
    }

    private static Reply invalidToken() {
        return new Reply(BackendServer.CODE_INVALID_TOKEN, "登录已失效，请重新登录", null);
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonPrimitive() && !o.get(k).getAsString().isEmpty()) {
                return o.get(k).getAsString();
            }
        }
        return null;
    }

    private static int intOf(JsonObject o, int def, String... keys) {
        String s = first(o, keys);
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** String form of a value; whole numbers lose the ".0" Gson may give them. */
    private static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (!e.isJsonPrimitive()) {
            return e.toString();
        }
        String s = e.getAsString();
        if (e.getAsJsonPrimitive().isNumber() && s.endsWith(".0")) {
            s = s.substring(0, s.length() - 2);
        }
        return s;
    }

    private static boolean isId(String s) {
        return s.matches("\\d+") || s.matches("[0-9a-fA-F-]{16,}");
    }

    /** "getDefaultAddress" -> [get, default, address]; "treeList" -> [tree, list]. */
    static List<String> words(String verb) {
        List<String> out = new ArrayList<>();
        for (String w : verb.split("(?<=[a-z0-9])(?=[A-Z])|[_\\-.]")) {
            if (!w.isEmpty()) {
                out.add(w.toLowerCase());
            }
        }
        if (out.isEmpty()) {
            out.add(verb.toLowerCase());
        }
        return out;
    }

    private static String join(List<String> segs) {
        StringBuilder b = new StringBuilder();
        for (String s : segs) {
            if (b.length() > 0) {
                b.append('/');
            }
            b.append(s);
        }
        return b.toString();
    }

    private static String now(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String guessType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) {
            return "image/png";
        }
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (k.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
