/*
 * Stand-in for the shop's server, which can't be had. It answers the app's protobuf RPC (a
 * Request.MultiRequest posted to "/", a Response.MultiResponse back) from its own state, which
 * starts from stubs/shop-data.json and changes as requests arrive. It also serves the files under
 * stubs/files at /files/..., and takes a new customer message through one plain HTTP call:
 *
 *     curl -d 'openid=o_zhang&content=...' http://localhost:8080/message   (type=1 text by default)
 *
 * Start it alone with: mvn -B -q test-compile exec:java -Dexec.mainClass=shopserver.ShopServer
 *     -Dexec.classpathScope=test [-Dexec.args=PORT]   (default port 8080)
 */
package shopserver;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.life.msp.net.pb.ConfigCheckupdateRequest.Config_CheckUpdate_Request;
import com.tencent.life.msp.net.pb.ConfigCheckupdateResponse.Config_CheckUpdate;
import com.tencent.life.msp.net.pb.MessageDealorderRequest.Message_DealOrder_Request;
import com.tencent.life.msp.net.pb.MessageDealorderResponse.Message_DealOrder;
import com.tencent.life.msp.net.pb.MessageGetprofileRequest.Message_GetProfile_Request;
import com.tencent.life.msp.net.pb.MessageGetprofileResponse.Message_GetProfile;
import com.tencent.life.msp.net.pb.MessageListmessageRequest.Message_ListMessage_Request;
import com.tencent.life.msp.net.pb.MessageListmessageResponse.Message_ListMessage;
import com.tencent.life.msp.net.pb.MessageListmessageResponse.Message_ListMessage_Groups;
import com.tencent.life.msp.net.pb.MessageListmessageResponse.Message_ListMessage_Items;
import com.tencent.life.msp.net.pb.MessageListmessageResponse.Message_ListMessage_Order;
import com.tencent.life.msp.net.pb.MessageListmessageResponse.Message_ListMessage_OrderItems;
import com.tencent.life.msp.net.pb.MessageLoginRequest.Message_Login_Request;
import com.tencent.life.msp.net.pb.MessageLoginResponse.Message_Login;
import com.tencent.life.msp.net.pb.MessagePostmessageRequest.Message_PostMessage_Request;
import com.tencent.life.msp.net.pb.MessagePostmessageResponse.Message_PostMessage;
import com.tencent.life.msp.net.pb.MessageQueryorderstatusRequest.Message_QueryOrderStatus_Request;
import com.tencent.life.msp.net.pb.MessageQueryorderstatusResponse.Message_QueryOrderStatus;
import com.tencent.life.msp.net.pb.Request;
import com.tencent.life.msp.net.pb.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {

    /** Error code of a refused single request; the app shows its message. */
    static final int ERR_REFUSED = 5;
    /** Error code of a MultiResponse whose client must be upgraded. */
    static final int ERR_FORCE_UPDATE = 999;
    static final int ORDER_NEW = 1, ORDER_ACCEPTED = 2, ORDER_CANCELED = 5;
    static final int DEAL_ACCEPT = 1, DEAL_CANCEL = 3;

    static class Account { String account, password, avatar, deviceId; }
    static class Customer { String openid, account, nickname, wxuin, appid, avatar; int mhid; }
    static class Item { String productName, realPrice; int count; }
    static class Order {
        String orderId, phoneNumber, address, realPrice, notes, couponDesc, shippingFee, deliveryTime;
        int orderTime, status, shippingFeeRule;
        List<Item> products = new ArrayList<Item>();
    }
    static class Message {
        String messageId, openid, content, url, thumbUrl, orderId, uuid;
        int type, created, imageWidth, imageHeight, playTime;
        boolean fromShop;
    }
    static class Version { int versionCode, minVersionCode; String version, url; List<String> contents; }
    static class Data {
        Version latest;
        List<Account> accounts;
        List<Customer> customers;
        List<Order> orders;
        List<Message> messages;
    }

    private final File root;
    private final Data data;
    private HttpServer server;
    private int lastCreated;
    private int messageCount;

    /** Reads the data file stubs/shop-data.json under root, the folder that holds stubs/. */
    public ShopServer(File root) throws IOException {
        this.root = root;
        Reader reader = new InputStreamReader(Files.newInputStream(new File(root, "stubs/shop-data.json").toPath()),
                StandardCharsets.UTF_8);
        try {
            data = new Gson().fromJson(reader, Data.class);
        } finally {
            reader.close();
        }
        for (Message m : data.messages) {
            lastCreated = Math.max(lastCreated, m.created);
            m.messageId = "m" + ++messageCount;
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(new File("."));
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server stand-in on http://localhost:" + port + "/");
    }

    /** Listens on loopback; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/files/")) {
                File file = new File(root, "stubs/files/" + new File(path.substring(7)).getName());
                if (!file.isFile()) {
                    send(exchange, 404, new byte[0]);
                    return;
                }
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else if (path.equals("/message") && "POST".equals(exchange.getRequestMethod())) {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                boolean added = addCustomerMessage(form);
                send(exchange, added ? 200 : 404, (added ? "ok" : "unknown customer").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/") && "POST".equals(exchange.getRequestMethod())) {
                Request.MultiRequest request;
                try {
                    request = Request.MultiRequest.parseFrom(exchange.getRequestBody());
                } catch (InvalidProtocolBufferException e) {
                    send(exchange, 400, new byte[0]);
                    return;
                }
                send(exchange, 200, answer(request, base).toByteArray());
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    synchronized Response.MultiResponse answer(Request.MultiRequest request, String base) {
        Response.MultiResponse.Builder multi = Response.MultiResponse.newBuilder().setErrCode(0);
        for (Request.SingleRequest single : request.getRequestList()) {
            Response.SingleResponse.Builder result = Response.SingleResponse.newBuilder().setErrCode(0);
            try {
                result.setResult(call(single.getMethod(), single.getArgs(), request.getDeviceId(), base, multi));
            } catch (Refusal e) {
                result.setErrCode(ERR_REFUSED).setErrMessage(e.getMessage());
            } catch (InvalidProtocolBufferException e) {
                result.setErrCode(ERR_REFUSED).setErrMessage("参数错误");
            }
            multi.addResult(result);
        }
        return multi.build();
    }

    private static class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    private ByteString call(String method, ByteString args, String deviceId, String base,
            Response.MultiResponse.Builder multi) throws Refusal, InvalidProtocolBufferException {
        switch (method) {
            case "message.login": {
                Message_Login_Request r = Message_Login_Request.parseFrom(args);
                Account account = findAccount(r.getAccount());
                boolean ok = account != null && account.password.equals(r.getPassWord());
                if (ok) {
                    account.deviceId = deviceId;
                }
                return Message_Login.newBuilder().setResult(ok).build().toByteString();
            }
            case "message.listMessage":
                return listMessage(Message_ListMessage_Request.parseFrom(args), deviceId, base).toByteString();
            case "message.postMessage":
                return postMessage(Message_PostMessage_Request.parseFrom(args), deviceId).toByteString();
            case "message.getProfile": {
                Account account = loggedIn(Message_GetProfile_Request.parseFrom(args).getAccount(), deviceId);
                return Message_GetProfile.newBuilder().setResult(absolute(base, account.avatar)).build().toByteString();
            }
            case "message.queryOrderStatus": {
                Message_QueryOrderStatus_Request r = Message_QueryOrderStatus_Request.parseFrom(args);
                loggedIn(r.getAccount(), deviceId);
                Order order = findOrder(r.getOrderId());
                return Message_QueryOrderStatus.newBuilder().setOrderId(order.orderId).setStatus(order.status).build()
                        .toByteString();
            }
            case "message.dealOrder":
                return dealOrder(Message_DealOrder_Request.parseFrom(args), deviceId).toByteString();
            case "config.checkUpdate":
                return checkUpdate(Config_CheckUpdate_Request.parseFrom(args), base, multi);
            default:
                throw new Refusal("未知方法: " + method);
        }
    }

    private Account findAccount(String name) {
        for (Account account : data.accounts) {
            if (account.account.equals(name)) {
                return account;
            }
        }
        return null;
    }

    /** The account, unless it is unknown or another device logged in to it since. */
    private Account loggedIn(String name, String deviceId) throws Refusal {
        Account account = findAccount(name);
        if (account == null) {
            throw new Refusal("账号不存在");
        }
        if (account.deviceId != null && !account.deviceId.equals(deviceId)) {
            throw new Refusal("您的账号已在其他设备登录，请重新登录");
        }
        return account;
    }

    private Customer findCustomer(String openid) {
        for (Customer customer : data.customers) {
            if (customer.openid.equals(openid)) {
                return customer;
            }
        }
        return null;
    }

    private Order findOrder(String orderId) throws Refusal {
        for (Order order : data.orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        throw new Refusal("订单不存在");
    }

    private static String absolute(String base, String url) {
        return url == null ? "" : url.startsWith("/") ? base + url : url;
    }

    /** Server time in seconds, strictly growing so that "newer than last_time" never misses one. */
    private int now() {
        lastCreated = Math.max(lastCreated + 1, (int) (System.currentTimeMillis() / 1000));
        return lastCreated;
    }

    /** Gives a new message the next id and the server time, and stores it. */
    private void add(Message m) {
        m.messageId = "m" + ++messageCount;
        m.created = now();
        data.messages.add(m);
    }

    /**
     * The account's customer messages newer than lastTime, one Items entry per message (the app
     * reads the first Groups of each), customer by customer and oldest first.
     */
    private Message_ListMessage listMessage(Message_ListMessage_Request r, String deviceId, String base) throws Refusal {
        loggedIn(r.getAccount(), deviceId);
        List<Message> found = new ArrayList<Message>();
        for (Message m : data.messages) {
            Customer customer = findCustomer(m.openid);
            if (!m.fromShop && m.created > r.getLastTime() && customer.account.equals(r.getAccount())) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparing((Message m) -> m.openid).thenComparingInt(m -> m.created));
        Message_ListMessage.Builder list = Message_ListMessage.newBuilder();
        int lastTime = r.getLastTime();
        for (Message m : found) {
            Customer c = findCustomer(m.openid);
            Message_ListMessage_Groups.Builder groups = Message_ListMessage_Groups.newBuilder()
                    .setMessageId(m.messageId).setType(m.type).setCreated(m.created)
                    .setContent(m.content == null ? "" : m.content)
                    .setUrl(absolute(base, m.url)).setThumbUrl(absolute(base, m.thumbUrl))
                    .setImageWidth(m.imageWidth).setImageHeight(m.imageHeight).setPlayTime(m.playTime);
            if (m.orderId != null) {
                groups.setOrder(orderMessage(findOrder(m.orderId)));
            }
            list.addResult(Message_ListMessage_Items.newBuilder().setNickname(c.nickname).setWxuin(c.wxuin)
                    .setOpenid(c.openid).setAppid(c.appid).setAvatar(absolute(base, c.avatar)).setMhid(c.mhid)
                    .addMessages(groups));
            lastTime = Math.max(lastTime, m.created);
        }
        return list.setTotal(found.size()).setLastTime(lastTime).build();
    }

    private static Message_ListMessage_Order orderMessage(Order o) {
        Message_ListMessage_Order.Builder order = Message_ListMessage_Order.newBuilder().setOrderId(o.orderId)
                .setOrderTime(o.orderTime).setPhoneNumber(o.phoneNumber).setAddress(o.address)
                .setRealPrice(o.realPrice).setNotes(o.notes).setCouponDesc(o.couponDesc).setStatus(o.status)
                .setShippingFee(o.shippingFee).setShippingFeeRule(o.shippingFeeRule).setDeliveryTime(o.deliveryTime);
        for (Item item : o.products) {
            order.addProducts(Message_ListMessage_OrderItems.newBuilder().setProductName(item.productName)
                    .setCount(item.count).setRealPrice(item.realPrice));
        }
        return order.build();
    }

    /** Stores the shop's message once per uuid: a resend of the same uuid answers the stored one. */
    private Message_PostMessage postMessage(Message_PostMessage_Request r, String deviceId) throws Refusal {
        loggedIn(r.getAccount(), deviceId);
        Customer customer = findCustomer(r.getOpenid());
        if (customer == null || !customer.account.equals(r.getAccount())) {
            throw new Refusal("该用户不存在");
        }
        Message stored = null;
        for (Message m : data.messages) {
            if (r.getUuid().equals(m.uuid)) {
                stored = m;
            }
        }
        if (stored == null) {
            stored = new Message();
            stored.openid = r.getOpenid();
            stored.type = r.getType();
            stored.content = r.getContent();
            stored.uuid = r.getUuid();
            stored.fromShop = true;
            add(stored);
        }
        return Message_PostMessage.newBuilder().setResult(true).setCreated(stored.created).setAccount(r.getAccount())
                .setOpenid(stored.openid).setType(stored.type).setContent(stored.content).setUuid(stored.uuid)
                .setMessageId(stored.messageId).build();
    }

    private Message_DealOrder dealOrder(Message_DealOrder_Request r, String deviceId) throws Refusal {
        loggedIn(r.getAccount(), deviceId);
        Order order = findOrder(r.getOrderId());
        if (order.status != ORDER_NEW) {
            throw new Refusal("该订单已处理");
        }
        String text;
        if (r.getType() == DEAL_ACCEPT) {
            order.status = ORDER_ACCEPTED;
            if (r.getExtra().length() > 0) {
                order.shippingFee = r.getExtra();
            }
            text = "您的订单[" + order.orderId + "]已接单"
                    + (r.hasExptecedTime() ? "，预计送达时间：" + r.getExptecedTime() : "");
        } else if (r.getType() == DEAL_CANCEL) {
            order.status = ORDER_CANCELED;
            text = "您的订单[" + order.orderId + "]已取消，原因：" + r.getExtra();
        } else {
            throw new Refusal("不支持的操作");
        }
        return Message_DealOrder.newBuilder().setStatus(order.status).setOrderId(order.orderId).setMessageContent(text)
                .build();
    }

    /** Below the minimum version the whole answer is error 999 and this result is the update URL. */
    private ByteString checkUpdate(Config_CheckUpdate_Request r, String base,
            Response.MultiResponse.Builder multi) throws Refusal {
        int client;
        try {
            client = Integer.parseInt(r.getClientVer().trim());
        } catch (NumberFormatException e) {
            throw new Refusal("版本号错误");
        }
        Version latest = data.latest;
        if (client < latest.minVersionCode) {
            multi.setErrCode(ERR_FORCE_UPDATE);
            return ByteString.copyFromUtf8(absolute(base, latest.url));
        }
        Config_CheckUpdate.Builder update = Config_CheckUpdate.newBuilder().setResult(client < latest.versionCode ? 1 : 0)
                .setVersion(latest.version).setUrl(absolute(base, latest.url));
        if (client < latest.versionCode) {
            update.addAllUpdateContentList(latest.contents);
        }
        return update.build().toByteString();
    }

    /** A new customer message from the form: openid, and type (1 text), content, url, orderId. */
    synchronized boolean addCustomerMessage(Map<String, String> form) {
        if (form.get("openid") == null || findCustomer(form.get("openid")) == null) {
            return false;
        }
        Message m = new Message();
        m.openid = form.get("openid");
        m.type = form.containsKey("type") ? Integer.parseInt(form.get("type")) : 1;
        m.content = form.get("content");
        m.url = form.get("url");
        m.thumbUrl = form.get("url");
        m.orderId = form.get("orderId");
        add(m);
        return true;
    }
}
