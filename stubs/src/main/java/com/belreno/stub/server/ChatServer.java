// Stand-in for the chat server (which this project cannot have): the TCP side the app's NetworkClient talks to,
// on 127.0.0.1 through the project's own framing, protobuf codec and messages, RC4 after the RSA handshake.
// State lives in memory and in directory.txt; answers are computed from the requests.
package com.belreno.stub.server;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.CompressedFrameDecoder;
import com.belreno.mobile.protocol.CompressedFrameEncoder;
import com.belreno.mobile.protocol.ClientInfo;
import com.belreno.mobile.protocol.GroupGuidVersion;
import com.belreno.mobile.protocol.MessageDetail;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.Receiver;
import com.belreno.utils.Rc4Cipher;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;

public class ChatServer {
	final Directory dir;
	private final int wantedPort;
	final Map<String, Session> online = new ConcurrentHashMap<>();          // by lower-case user name
	final Map<String, Map<String, Object[]>> inbox = new ConcurrentHashMap<>(); // user -> guid -> {detail, group?}
	final Map<String, Integer> noDisturb = new ConcurrentHashMap<>();
	final Map<String, byte[]> orgKeys = new ConcurrentHashMap<>();           // org file key -> RC4 key
	final SecureRandom random = new SecureRandom();
	private ServerBootstrap bootstrap;
	private Channel listener;

	/**
	 * One connection, first in its pipeline: RC4 over every byte both ways once CIPHER_ACK went out (its own
	 * states, not the app's ChannelManager), and the commands at the pipeline's top.
	 */
	final class Session extends SimpleChannelHandler {
		Rc4Cipher in, out;
		Channel channel;
		Directory.User user;
		String token;

		@Override
		public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
			channel = e.getChannel();
			super.channelConnected(ctx, e);
		}

		@Override
		public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
			Channels.fireMessageReceived(ctx, crypt(e.getMessage(), in), e.getRemoteAddress());
		}

		@Override
		public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) {
			Channels.write(ctx, e.getFuture(), crypt(e.getMessage(), out), e.getRemoteAddress());
		}

		private Object crypt(Object m, Rc4Cipher c) {
			if (c == null || !(m instanceof ChannelBuffer))
				return m;
			ChannelBuffer b = (ChannelBuffer) m;
			byte[] data = new byte[b.readableBytes()];
			b.readBytes(data);
			c.crypt(data);
			return ChannelBuffers.wrappedBuffer(data);
		}

		/** Writes keep their RC4 order: encoding and queueing both happen inside Channel.write, under this lock. */
		synchronized ChannelFuture send(Command c, Wire payload) {
			return channel.write(Wire.packet(c, payload));
		}

		@Override
		public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
			if (user != null)
				online.remove(user.name().toLowerCase(), this);
		}

		@Override
		public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
			System.err.println("chat server stand-in: " + e.getCause());
			e.getChannel().close();
		}
	}

	/** The top of the pipeline: each decoded packet to its command. */
	private final class Handler extends SimpleChannelHandler {
		final Session s;

		Handler(Session s) {
			this.s = s;
		}

		@Override
		public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
			ProtocolFactory p = (ProtocolFactory) e.getMessage();
			Command c = p.getCommand();
			if (c == Command.CIPHER_REQ)
				cipher(s, p);
			else if (s.out != null && c == Command.LOGIN_REQ)
				login(s, p.getLoginReq());
			else if (s.user != null)
				handle(s, c, p);
		}
	}

	/** Serves directory.txt beside this class; port 0 takes a free one (see port()). */
	public ChatServer(int port) throws java.io.IOException {
		this.dir = Directory.load(ChatServer.class.getResourceAsStream("directory.txt"));
		this.wantedPort = port;
	}

	/** Arguments or settings: TCP port (chat.port, default 5000), HTTP port (chat.httpPort, default 5080). */
	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("chat.port", "5000"));
		int httpPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("chat.httpPort", "5080"));
		ChatServer s = new ChatServer(port);
		s.start();
		HttpSide h = new HttpSide(s, httpPort);
		h.start();
		System.out.println("chat server stand-in on 127.0.0.1:" + s.port() + ", HTTP on 127.0.0.1:" + h.port());
	}

	public void start() {
		bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
		bootstrap.setPipelineFactory(() -> {
			Session s = new Session();
			ChannelPipeline p = Channels.pipeline();
			p.addLast("rc4", s);
			p.addLast("frameDecoder", new CompressedFrameDecoder());
			p.addLast("frameEncoder", new CompressedFrameEncoder());
			p.addLast("protobufDecoder", new org.jboss.netty.c.a.c.a_2(ProtocolFactory.create()));
			p.addLast("protobufEncoder", new org.jboss.netty.c.a.c.b());
			p.addLast("handler", new Handler(s));
			return p;
		});
		listener = bootstrap.bind(new InetSocketAddress("127.0.0.1", wantedPort));
	}

	public int port() {
		return ((InetSocketAddress) listener.getLocalAddress()).getPort();
	}

	public void stop() {
		listener.close().awaitUninterruptibly();
		for (Session s : online.values())
			s.channel.close().awaitUninterruptibly();
		bootstrap.releaseExternalResources();
	}

	/** CIPHER_ACK in plaintext: a fresh RC4 key under the client's RSA key (E, N); then RC4 both ways. */
	private void cipher(Session s, ProtocolFactory p) throws Exception {
		byte[] key = new byte[16];
		random.nextBytes(key);
		BigInteger exp = new BigInteger(1, p.getCipherReq().getKey().b());
		BigInteger mod = new BigInteger(1, p.getCipherReq().getValue().b());
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(mod, exp)));
		synchronized (s) {
			s.send(Command.CIPHER_ACK, new Wire().num(1, 0).bytes(2, rsa.doFinal(key)));
			s.in = new Rc4Cipher(key);
			s.out = new Rc4Cipher(key);
		}
	}

	/**
	 * LOGIN_REQ as LoginAckHandler2 fills ClientInfo: rtx in ClientType, user name in ClientVersion, password in
	 * DeviceModel (field 4), IMEI in DeviceId (field 3). LOGIN_ACK: 4 unknown user, 3 wrong password, else 0 with
	 * server time (s), a session token and the rtx number; an older login of the user is kicked out.
	 */
	private void login(Session s, ClientInfo req) {
		Directory.User u = dir.user(req.getClientVersion());
		int result = u == null ? 4 : !u.password().equals(req.getDeviceModel()) ? 3 : 0;
		Wire ack = new Wire().num(1, result).num(3, System.currentTimeMillis() / 1000);
		if (result == 0) {
			s.user = u;
			s.token = UUID.randomUUID().toString().replace("-", "");
			ack.str(5, s.token).num(6, u.rtx());
			Session old = online.put(u.name().toLowerCase(), s);
			if (old != null && old != s) {
				old.user = null;
				old.send(Command.KICKOUT_USER_EVENT, new Wire().str(1, u.name()).num(2, 3)).addListener(ChannelFutureListener.CLOSE);
			}
		}
		s.send(Command.LOGIN_ACK, ack);
	}

	private void handle(Session s, Command c, ProtocolFactory p) {
		String me = s.user.name();
		switch (c) {
		case KEEP_ALIVE_REQ -> s.send(Command.KEEP_ALIVE_ACK, new Wire().fixed(1, p.getKeepAliveReq().getLocalTime())
				.str(2, String.valueOf(System.currentTimeMillis() / 1000)));
		case LOGOUT_REQ -> s.channel.close();
		case SEND_MSG_REQ -> {
			List<String> guids = new ArrayList<>();
			for (MessageDetail m : p.getSendMsgReq().getMsgList()) {
				guids.add(m.getName());
				Set<String> to = new HashSet<>();
				for (Receiver r : m.getAttachmentList())
					if (!r.getName().equalsIgnoreCase(me) && dir.user(r.getName()) != null)
						to.add(dir.user(r.getName()).name());
				for (String u : to)
					deliver(u, m, false);
			}
			s.send(Command.SEND_MSG_ACK, new Wire().strs(1, guids));
		}
		case SEND_GROUPMSG_REQ -> {
			List<String> guids = new ArrayList<>();
			for (int i = 0; i < p.getSendGroupmsgReq().getPagesCount(); i++) {
				MessageDetail m = p.getSendGroupmsgReq().getPages(i);
				Directory.Group g = dir.groups.get(m.getTitle());
				if (g == null)
					continue;
				guids.add(m.getName());
				for (String u : g.members())
					if (!u.equalsIgnoreCase(me))
						deliver(u, m, true);
			}
			s.send(Command.SEND_GROUPMSG_ACK, new Wire().strs(1, guids));
		}
		case GET_MSG_REQ -> push(s, new ArrayList<>(box(me).values()));
		case RECV_MSG_ACK -> box(me).keySet().removeAll(p.getRecvMsgAck().getValuesList());
		case RECV_GROUPMSG_ACK -> box(me).keySet().removeAll(p.getRecvGroupmsgAck().getValuesList());
		case USER_STATE_REQ -> {
			Wire ack = new Wire().str(1, p.getUserStateReq().getName());
			for (String u : p.getUserStateReq().getItemsList())
				ack.msg(2, new Wire().str(1, u).num(2, online.containsKey(u.toLowerCase()) ? 4 : 0)); // MOBILEONLINE / OFFLINE
			s.send(Command.USER_STATE_ACK, ack.num(3, p.getUserStateReq().getVersion()));
		}
		case GET_USER_RIGHT_REQ -> {
			Wire ack = new Wire().str(1, me);
			for (Directory.Right r : dir.rights) // policy ALLOW = 2 and weight 1 enable a right; duration is its limit
				ack.msg(2, new Wire().str(1, r.name()).num(2, r.enabled() ? 2 : 1).num(3, r.enabled() ? 1 : 0).num(4, r.maxSize()));
			s.send(Command.GET_USER_RIGHT_ACK, ack);
		}
		case GET_USER_GROUP_REQ -> {
			Wire ack = new Wire().str(1, me);
			int id = 0;
			for (Directory.Group g : dir.groupsOf(me))
				ack.msg(2, new Wire().num(1, ++id).str(2, g.title()).str(3, g.guid()));
			s.send(Command.GET_USER_GROUP_ACK, ack);
		}
		case GET_GROUP_REQ -> {
			// subdirectories: the user's groups whose version the client lacks; tags: groups it holds and is not in
			Map<String, Integer> held = new LinkedHashMap<>();
			for (GroupGuidVersion v : p.getGetGroupReq().getGroupBriefList())
				held.put(v.getGroupGuid(), v.getVersion());
			Wire ack = new Wire().str(1, me);
			for (Directory.Group g : dir.groupsOf(me)) {
				Integer v = held.remove(g.guid());
				if (v == null || v != g.version())
					ack.msg(3, group(g));
			}
			s.send(Command.GET_GROUP_ACK, ack.strs(4, held.keySet()));
		}
		case GET_GROUP_RECEIVER_REQ -> {
			Directory.Group g = dir.groups.get(p.getGetGroupReceiverReq().getGroupId());
			Wire list = new Wire().str(1, p.getGetGroupReceiverReq().getGroupId());
			if (g != null)
				list.strs(2, g.members());
			s.send(Command.GET_GROUP_RECEIVER_ACK, new Wire().str(1, me).msg(2, list));
		}
		case ORG_VERSION_REQ -> {
			// a new key pair per answer; the file itself goes over HTTP (orgdownload.do / downloadorg.do)
			String fileKey = UUID.randomUUID().toString();
			byte[] rc4 = new byte[16];
			random.nextBytes(rc4);
			orgKeys.put(fileKey, rc4);
			s.send(Command.ORG_VERSION_ACK, new Wire().num(1, dir.orgVersion).str(2, fileKey).bytes(3, rc4).num(4, dir.orgId));
		}
		case NODISTURB_REQ -> {
			if (p.getNodisturbReq().j() > 0) // a request with its switch sets it; an empty one asks
				noDisturb.put(me.toLowerCase(), p.getNodisturbReq().getSwitch().a());
			s.send(Command.NODISTURB_ACK, new Wire().num(1, noDisturb.getOrDefault(me.toLowerCase(), 0)));
		}
		default -> { }
		}
	}

	private static Wire group(Directory.Group g) {
		return new Wire().str(1, g.guid()).num(2, g.version()).str(3, g.title()).strs(4, g.members());
	}

	private Map<String, Object[]> box(String user) {
		return inbox.computeIfAbsent(user.toLowerCase(), k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
	}

	/** Kept until the receiver acks it; pushed now if the receiver is online, else at its GET_MSG_REQ. */
	private void deliver(String user, MessageDetail m, boolean group) {
		Object[] item = { m, group };
		box(user).put(m.getName(), item);
		Session s = online.get(user.toLowerCase());
		if (s != null)
			push(s, List.<Object[]>of(item));
	}

	private static void push(Session s, List<Object[]> items) {
		Wire chats = new Wire(), groups = new Wire();
		boolean anyChat = false, anyGroup = false;
		for (Object[] it : items) {
			byte[] m = ((MessageDetail) it[0]).toByteArray();
			if ((Boolean) it[1]) {
				groups.bytes(1, m);
				anyGroup = true;
			} else {
				chats.bytes(1, m);
				anyChat = true;
			}
		}
		if (anyChat)
			s.send(Command.RECV_MSG_REQ, chats);
		if (anyGroup)
			s.send(Command.RECV_GROUPMSG_REQ, groups);
	}
}
