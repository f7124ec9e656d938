// Stand-in for the jh game servers (not part of this app): on 127.0.0.1 it answers the HTTP
// login (/auth/thirdlogin) and game config (/jh/gamecfg.json, which lists the asset pack jh.zip,
// packed from the data folder's jh/), runs a WebSocket game server that answers each Hall.msgReq
// with a Hall.msgRes of the same cmd (getuser with the logo changeinfo last set, getconfig with the
// data file the request names, the map cell's NPCs and an NPC's info from NpcInfo.json), and a chat
// socket (frames as com.calnevio.socket.direct writes them) that answers ping, the chat login,
// room entry and leave, the room's roles, offline messages (none kept), and relays a chat message
// to the room's other members; it refuses the rest. Tests start and stop it.
package com.fennenex.lib_ganghood.standin;

import com.calnevio.jh.Hall;
import com.calnevio.jh.PbjhMsg;
import com.calnevio.jh.PbjhScene;
import com.calnevio.jh.PbjhSys;
import com.calnevio.jh.PbjhUser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class JhServerStandIn implements AutoCloseable {
    /** The user the game server logs in. */
    public static final int USER_ID = 7;
    public static final String NICKNAME = "少侠";
    /** The one item in the bag. */
    public static final String ITEM_NAME = "金疮药";
    /** Why every purchase is refused. */
    public static final String BUY_REFUSED = "银两不足";

    private final HttpServer http;
    private final ServerSocket game;
    private final ServerSocket chat;
    /** Function ids of the chat socket requests received, in order. */
    public final List<Integer> chatRequests = new CopyOnWriteArrayList<>();
    /** Commands of the game requests received, in order. */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    /** Form bodies of the login requests received. */
    public final List<String> logins = new CopyOnWriteArrayList<>();
    /** The user's logo, as changeinfo last set it. */
    private volatile String logo = "";
    /** The config files (getconfig, by name) and the asset pack's folder: the project's root, or the jhserver.data setting. */
    private static final Path DATA = Paths.get(System.getProperty("jhserver.data", "stubs/com/fennenex/lib_ganghood/standin/data"));
    /** The room entry each chat connection made last, by its output. */
    private final Map<DataOutputStream, PbjhScene.SceneEnterQuery> rooms = new ConcurrentHashMap<>();

    public JhServerStandIn() throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        game = new ServerSocket(0, 8, local);
        chat = new ServerSocket(0, 8, local);
        http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        http.createContext("/auth/thirdlogin", exchange -> {
            logins.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, "{\"account\":{\"id\":9,\"name\":\"jh\"},\"server\":{\"host\":\"127.0.0.1\",\"port\":"
                    + game.getLocalPort() + "},\"token\":\"game-token\",\"isnew\":false,"
                    + "\"vc\":{\"code\":\"c\",\"imei\":\"i\",\"rstr\":\"r\",\"time\":1}}");
        });
        http.createContext("/jh/gamecfg.json", exchange -> reply(exchange, "{\"url\":\"\",\"data\":[{\"name\":\"jh\",\"url\":\""
                + httpUrl() + "jh.zip\",\"v\":\"1\"}]}"));
        http.createContext("/jh.zip", this::assetPack);
        http.start();
        Thread acceptor = new Thread(this::acceptLoop, "jh-standin-game");
        acceptor.setDaemon(true);
        acceptor.start();
        Thread chatAcceptor = new Thread(this::chatLoop, "jh-standin-chat");
        chatAcceptor.setDaemon(true);
        chatAcceptor.start();
    }

    /** Port of the chat socket on 127.0.0.1. */
    public int chatPort() {
        return chat.getLocalPort();
    }

    /** Base url of the HTTP api, e.g. "http://127.0.0.1:1234/". */
    public String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The asset pack: the files under the data folder's jh/, named from the data folder (jh/map/map_0.json). */
    private void assetPack(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(DATA.resolve("jh"))) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                zip.putNextEntry(new ZipEntry(DATA.relativize(f).toString().replace('\\', '/')));
                zip.write(Files.readAllBytes(f));
            }
        }
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    private void acceptLoop() {
        while (!game.isClosed()) {
            try {
                Socket socket = game.accept();
                Thread t = new Thread(() -> serve(socket), "jh-standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String key = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                long len = b1 & 0x7F;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) len];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = b0 & 0x0F;
                if (opcode == 0x8) {
                    writeFrame(out, 0x8, new byte[0]);
                    return;
                } else if (opcode == 0x9) {
                    writeFrame(out, 0xA, payload);
                } else if (opcode == 0x2) {
                    writeFrame(out, 0x2, answer(Hall.msgReq.parseFrom(payload)).toByteArray());
                }
            }
        } catch (Exception ignored) {
            // The client went away.
        }
    }

    /**
     * The reply to one game request: login and getuser give the user, itembag one item, buy an
     * error code, getconfig the content of the data file it names, usergetcurmapcell the NPCs of
     * NpcInfo.json and selectnpcinfo the one it names, others (changeinfo keeps a logo it sets) an
     * empty body.
     */
    private Hall.msgRes answer(Hall.msgReq req) throws IOException {
        commands.add(req.getCmd());
        Hall.msgRes.Builder res = Hall.msgRes.newBuilder().setCmd(req.getCmd());
        if ("login".equals(req.getCmd())) {
            res.setLogin(Hall.loginRes.newBuilder().setUser(user()));
        } else if ("getuser".equals(req.getCmd())) {
            res.setGetuser(Hall.getuserRes.newBuilder().setUser(user()));
        } else if ("changeinfo".equals(req.getCmd()) && !req.getChangeinfo().getLogo().isEmpty()) {
            logo = req.getChangeinfo().getLogo();
        } else if ("itembag".equals(req.getCmd())) {
            res.setItembag(Hall.itembagRes.newBuilder().setMaxcount(20)
                    .addItemlist(Hall.itemdata.newBuilder().setId(1).setName(ITEM_NAME).setCount(3)));
        } else if ("buy".equals(req.getCmd())) {
            res.setErrcode(Hall.errcode.newBuilder().setCode(1).setDes(BUY_REFUSED));
        } else if ("getconfig".equals(req.getCmd())) {
            res.setGetconfig(Hall.getconfigRes.newBuilder().setContent(Files.readString(DATA.resolve(req.getGetconfig().getCfgname() + ".json"))));
        } else if ("usergetcurmapcell".equals(req.getCmd())) {
            Hall.usergetcurmapcellRes.Builder cell = Hall.usergetcurmapcellRes.newBuilder();
            npcs().asMap().forEach((id, npc) -> cell.addNpclist(Hall.npcinfo.newBuilder().setId(Integer.parseInt(id))
                    .setName(npc.getAsJsonObject().get("name").getAsString()).setType(npc.getAsJsonObject().get("type").getAsString())));
            res.setUsergetcurmapcell(cell);
        } else if ("selectnpcinfo".equals(req.getCmd()) && npcs().has(String.valueOf(req.getSelectnpcinfo().getId()))) {
            JsonObject npc = npcs().getAsJsonObject(String.valueOf(req.getSelectnpcinfo().getId()));
            res.setSelectnpcinfo(Hall.selectnpcinfoRes.newBuilder().setId(req.getSelectnpcinfo().getId())
                    .setName(npc.get("name").getAsString()).setType(npc.get("type").getAsString()).setDesMes(npc.get("desMes").getAsString()));
        }
        return res.build();
    }

    /** The NPCs of the data folder's NpcInfo.json, by id: each one's name, type and description. */
    private static JsonObject npcs() throws IOException {
        return JsonParser.parseString(Files.readString(DATA.resolve("NpcInfo.json"))).getAsJsonObject();
    }

    /** The user, in the sect and room "2" of the data folder's SectInfo.json. */
    private Hall.User user() {
        return Hall.User.newBuilder().setId(USER_ID).setNickname(NICKNAME).setLevel(1).setHp(100).setMaxhp(100)
                .setSectId(2).setChatId(2).setLogo(logo).build();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    private void chatLoop() {
        while (!chat.isClosed()) {
            try {
                Socket socket = chat.accept();
                Thread t = new Thread(() -> serveChat(socket), "jh-standin-chat-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Answers each chat frame under its qid: ping and heartbeat, the login (the stand-in's user and
     * a token), room entry and leave (kept per connection), the roles that entered the room asked
     * for, no offline messages, and a chat message (pushed under fid 513 to the other connections in
     * the room it names, with a live-room mid of the sender and room); 404 for the rest.
     */
    private void serveChat(Socket socket) {
        DataOutputStream out = null;
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream())) {
            out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                ByteBuffer header = ByteBuffer.wrap(frame);
                int qid = header.getInt(6), fid = header.getInt(10);
                byte[] query = Arrays.copyOfRange(frame, 18, frame.length);
                chatRequests.add(fid);
                byte[] body = new byte[0];
                int code = 200;
                DataOutputStream self = out;
                if (fid == 64) {
                    PbjhScene.SceneEnterQuery entry = PbjhScene.SceneEnterQuery.parseFrom(query);
                    if (entry.getOpt() == PbjhScene.SceneEnterOpts.SEO_Enter) rooms.put(out, entry);
                    else rooms.remove(out);
                } else if (fid == 66) {
                    long room = PbjhScene.SceneRolesListQuery.parseFrom(query).getId();
                    PbjhScene.SceneRolesListQueryResponse.Builder roles = PbjhScene.SceneRolesListQueryResponse.newBuilder();
                    rooms.values().stream().filter(e -> e.getId() == room).forEach(e -> roles.addRoles(e.getRole()));
                    body = roles.build().toByteArray();
                } else if (fid == 49) {
                    PbjhMsg.MsgMessageToQuery msg = PbjhMsg.MsgMessageToQuery.parseFrom(query);
                    PbjhScene.SceneEnterQuery sender = rooms.get(out);
                    ByteBuffer mid = ByteBuffer.allocate(24).putLong((System.currentTimeMillis() & 0x3FFFFFFFFFFL) << 22
                            | (long) (msg.getIdtValue() & 0xFF) << 14).putLong((sender == null ? 0 : sender.getRole().getUid()) << 4).putLong(msg.getTid() << 4);
                    byte[] event = PbjhMsg.EqMsgMessageToEvent.newBuilder().setMsg(msg.getMsg().toBuilder()
                            .setMid(com.google.protobuf.ByteString.copyFrom(mid.array()))).build().toByteArray();
                    rooms.forEach((member, e) -> {
                        if (member != self && e.getId() == msg.getTid()) write(member, 2, 0, 513, 200, event);
                    });
                } else if (fid == 70) {
                    body = PbjhMsg.SceneMsgOfflineQueryResponse.getDefaultInstance().toByteArray();
                } else if (fid == 1) {
                    body = PbjhSys.SysPingQueryResponse.getDefaultInstance().toByteArray();
                } else if (fid == 48) {
                    body = PbjhUser.UserLoginQueryResponse.newBuilder().setToken("chat-token").setUser(PbjhUser.UserBasicInfo
                            .newBuilder().setUid(USER_ID).setName(NICKNAME)).build().toByteArray();
                } else if (fid != 2) {
                    code = 404;
                }
                write(out, 1, qid, fid, code, body);
            }
        } catch (IOException ignored) {
            // The client went away.
        } finally {
            if (out != null) rooms.remove(out);
        }
    }

    /** One frame: the 18-byte header (sign, version, type 1 for a reply, qid, fid, code) and the body. */
    private static void write(DataOutputStream out, int type, int qid, int fid, int code, byte[] body) {
        synchronized (out) {
            try {
                out.writeInt(18 + body.length);
                out.writeShort(0x1615);
                out.writeShort(1);
                out.writeByte(type);
                out.writeByte(0);
                out.writeInt(qid);
                out.writeInt(fid);
                out.writeInt(code);
                out.write(body);
                out.flush();
            } catch (IOException ignored) {
                // That client went away.
            }
        }
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >>> 8);
            out.write(payload.length & 0xFF);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >>> (8 * i)) & 0xFF);
        }
        out.write(payload);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        http.stop(0);
        game.close();
        chat.close();
    }
}
