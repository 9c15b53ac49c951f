/*
 * Manages the client's connection to the chat server as a Netty upstream handler. It finds the
 * server address from configuration or from an HTTP address query, connects over blocking sockets,
 * and sends an RSA public key as the first packet. Each received packet is passed to a task, and
 * per-command ProtoHandlers are kept in two tables: one for before login and one for after.
 * Outgoing chat, file and group messages are built as protocol messages, written through
 * ChannelManager, and stored locally with a sent or failed state taken from the write result.
 * loggedIn, bootstrap and channelGroup hold the connection state; disconnect resets all three, and
 * any failed write in sendPacket leads to disconnect followed by the relogin task.
 */
package com.belreno.mobile.client;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.EmptyMessage2;
import com.belreno.mobile.protocol.MessageDetailPage;
import com.belreno.mobile.protocol.MessageDetailPageBuilder;
import com.belreno.mobile.protocol.LoginResult;
import com.belreno.mobile.protocol.MediaItem;
import com.belreno.mobile.protocol.MediaItemBuilder;
import com.belreno.mobile.protocol.MediaType;
import com.belreno.mobile.protocol.MessageDetail;
import com.belreno.mobile.protocol.MessageDetailBuilder;
import com.belreno.mobile.protocol.MessageDetailBatch;
import com.belreno.mobile.protocol.MessageDetailBatchBuilder;
import com.belreno.mobile.protocol.NameList2;
import com.belreno.mobile.protocol.NameList2Builder;
import com.belreno.mobile.protocol.UserDirectory;
import com.belreno.mobile.protocol.Payload;
import com.belreno.mobile.protocol.PayloadBuilder;
import com.belreno.mobile.protocol.PipelineFactory;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.Receiver;
import com.belreno.mobile.protocol.ReceiverBuilder;
import com.belreno.mobile.protocol.ReceiverType;
import com.belreno.mobile.protocol.RsaCipher;
import com.belreno.mobile.protocol.TimeQuestion;
import com.belreno.mobile.protocol.UserInfo;
import com.belreno.mobile.protocol.UserInfoBuilder;
import com.belreno.mobile.protocol.UserQuery;
import com.belreno.mobile.protocol.UserQueryBuilder;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;
import com.belreno.model.GeneralSettings;
import com.belreno.model.ShareMessage;
import com.belreno.model.LoginInfo;
import com.belreno.model.Message2;
import com.belreno.model.Recipient;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatConstants;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.AlertNotifier;
import com.belreno.service.BizTask;
import com.belreno.service.ClearMsgReceiver;
import com.belreno.service.KeepAliveService;
import com.belreno.service.OnlineStatusTask;
import com.belreno.service.PinyinConverter;
import com.belreno.service.ServiceManager;
import com.belreno.service.TaskThread;
import com.belreno.utils.AppUtils;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.WordMasker;
import com.google.a.dw;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.interfaces.RSAPublicKey;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PipelineFactory receives this instance in the constructor. messageReceived wraps each decoded
 * packet in a ProtocolHandleTask for TaskThread.runTask instead of handling it inline.
 */
public class NetworkClient extends org.jboss.netty.channel.SimpleChannelUpstreamHandler {

	final Logger log = LoggerFactory.getLogger("NETWK");

	// handlers used before the login has completed
	private HashMap<Command, ProtoHandler> nonLoggedInHandlers = new HashMap<Command, ProtoHandler>();
	// handlers used once logged in
	private HashMap<Command, ProtoHandler> loggedInHandlers = new HashMap<Command, ProtoHandler>();

	/**
	 * Non-null from the start of a connect attempt in connectServer until disconnect releases it.
	 * connectServer treats a non-null value for the same account as "already connecting or
	 * connected" and returns early.
	 */
	private org.jboss.netty.bootstrap.ClientBootstrap bootstrap = null;
	private PipelineFactory pipelineHandler = null;

	/**
	 * Every channel opened by connectServer and connectDnsServer is added here, failed ones
	 * included, so disconnect can close them all with one call and wait for them.
	 */
	private org.jboss.netty.channel.group.ChannelGroup channelGroup = new org.jboss.netty.channel.group.DefaultChannelGroup();

	/**
	 * Used to publish login results to the UI and to reach the conversation, message and group
	 * managers that are notified after local data changes.
	 */
	final ServiceManager serviceHub;

	/**
	 * Builds the pipeline factory around this handler and fills both dispatch tables. CIPHER_ACK
	 * and LOGIN_ACK are the only commands accepted before login. Neither is in the logged-in
	 * table, so one that arrives after login is logged by findHandler and gets no handler.
	 */
	public NetworkClient(ServiceManager hub) {
		serviceHub = hub;

		pipelineHandler = new PipelineFactory(this);

		nonLoggedInHandlers.put(Command.CIPHER_ACK, new LoginAckHandler2(this));
		nonLoggedInHandlers.put(Command.LOGIN_ACK, new LoginAckHandler(this));

		loggedInHandlers.put(Command.SPEED_TEST_REQ, new SpeedTestHandler(this));
		loggedInHandlers.put(Command.KEEP_ALIVE_REQ, new KeepAliveAckHandler(this));
		loggedInHandlers.put(Command.KEEP_ALIVE_ACK, new ResyncHandler(this));
		loggedInHandlers.put(Command.LOGOUT_ACK, new LogoutAckHandler(this));
		loggedInHandlers.put(Command.SEND_MSG_ACK, new SendMsgAckHandler(this));
		loggedInHandlers.put(Command.RECV_MSG_REQ, new ChatMsgHandler(this));
		loggedInHandlers.put(Command.KICKOUT_USER_EVENT, new KickoutUserHandler(this));
		loggedInHandlers.put(Command.KICKOUT_AGENT_EVENT, new KickoutAgentHandler(this));

		loggedInHandlers.put(Command.ALERT_MSG_REQ, new AlertMsgHandler(this));
		loggedInHandlers.put(Command.BROADCAST_MSG_REQ, new BroadcastMsgHandler(this));

		loggedInHandlers.put(Command.RECV_GROUPMSG_REQ, new GroupMsgHandler(this));

		loggedInHandlers.put(Command.ORG_LIST_ACK, new DeptStructHandler(this));
		loggedInHandlers.put(Command.USER_LIST_ACK, new DeptUserListHandler(this));
		loggedInHandlers.put(Command.USER_INFO_ACK, new UserInfoAckHandler(this));
		loggedInHandlers.put(Command.DEPT_INFO_ACK, new DeptInfoHandler(this));
		loggedInHandlers.put(Command.ORG_VERSION_ACK, new DeptVersionHandler(this));
		loggedInHandlers.put(Command.USER_STATE_ACK, new UserStateHandler(this));
		loggedInHandlers.put(Command.GET_USER_GROUP_ACK, new ChatMsgEventHandler(this));

		loggedInHandlers.put(Command.GET_USER_RIGHT_ACK, new GroupInfoHandler(this));
		loggedInHandlers.put(Command.GET_GROUP_ACK, new GroupQueryHandler(this));
		loggedInHandlers.put(Command.AGENT_INFO_REPORT_ACK, new AgentInfoHandler(this));
		loggedInHandlers.put(Command.NODISTURB_ACK, new SetNoDisturbHandler(this));
	}

	Map<Integer, List<String>> userIdsByCategory = new HashMap<Integer, List<String>>();

	/**
	 * Chooses which table findHandler uses. onLoggedIn sets it and disconnect clears it.
	 * connectServer also reads it to skip a login for an account that is already online.
	 */
	boolean loggedIn = false;

	boolean connecting = false;

	/**
	 * Target of the most recent connect. It is filled from ServerConfig or from the JSON of
	 * requestDnsServer. A failed query or parse does not clear it, so the previous host, even a
	 * configured one, is used again.
	 */
	String dnsHost = "";
	int dnsPort = 5000;

	/**
	 * Calls run on the task directly instead of runAfter, so no delay is added.
	 */
	public void queryOrgVersion() {
		queryOrgVersionTask.run();
	}

	public void syncFileOrg() {
		TaskThread.runTask(new OrgSyncTask(this, "FileOrgTask"));
	}

	void deleteCachedFile(int uid) {

		// The cache path is built from the current account's number and uid. A missing file is
		// skipped.
		String fileName = FileUtils.cacheFilePath(UserAccount.getInstance().getRtxNumber(), uid);

		File cache = new File(fileName);
		if (cache.exists()) {
			cache.delete();
		}

	}

	/**
	 * Replaces the locally stored organisation data for uid with the contents of the ack. The
	 * steps run in this order: refreshOrgMembers, then departments, department updates and users
	 * are written, then the orgs for uid are reloaded. After that, conversation listeners are
	 * notified and the search index task runs so lookups see the new users. A null ack returns
	 * before anything is touched.
	 */
	void onOrgUserListAck(UserDirectory ack, int uid, int lastVersion) {

		if (ack == null) {
			return;
		}
		List departments = ack.getDeptUserList();

		log.debug("org--user list ack, " + departments.size() + " depts");

		ChatDatabase db = ChatDatabase.getInstance();
		db.refreshOrgMembers(uid);
		db.saveDepartments(departments);
		db.updateDepartments(ack.getDeptList());
		db.saveUsers(ack.getUserInfoList());

		db.reloadOrgs(uid);
		serviceHub.getConversationManager().notifyListeners();
		buildSearchIndexTask.run();

	}

	/**
	 * Holds a copy of the account passed to the latest login. connectServer compares it with the
	 * saved UserAccount singleton, and the group send paths add its getLastSync offset to their
	 * second-based timestamps.
	 */
	UserAccount session = new UserAccount();

	public void login(UserAccount account) {
		// Clearing the flag here means a connect failure is retried through connectDnsServer. This
		// applies only when the server IP is configured, because requestDnsServer, which sets the
		// flag back to true, is then never called on this path.
		reportFailures = false;

		connectServer(account);
	}

	private long lastDnsQueryTime = 0;

	// queries the server address from the address service, at most once every five seconds
	private String requestDnsServer() {
		// Stays empty unless a 200 response arrives. Callers parse the result as JSON, so an empty
		// result fails to parse and dnsHost keeps its previous value.
		String targeturl = "";
		long now = System.currentTimeMillis();
		// reportFailures becomes true on both branches. After any call, the next failed connect is
		// published instead of retried. For example, a call 3000 ms after the previous one returns
		// at once with nothing fetched.
		if ((now - lastDnsQueryTime) < 5000) {
			reportFailures = true;
			return targeturl;
		} else {
			// The time is recorded before the request is made, so a slow or failed request still
			// blocks the next query for 5000 ms.
			lastDnsQueryTime = now;
			reportFailures = true;
		}

		HttpURLConnection conn = null;
		try {
			UserAccount user = UserAccount.getInstance();
			// The query URL is the configured address-query prefix followed by the current
			// account's number as a request parameter.
			String url = ServerConfig.getQueryAddressUrl() + "rtxNumber="
					+ user.getRtxNumber();
			URL getUrl = new URL(url);
			conn = (HttpURLConnection) getUrl.openConnection();
			// Only the connect phase has a limit (5000 ms). No read timeout is set on the
			// connection.
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

				targeturl = readStream(conn.getInputStream(), "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(App.appContext.getResources().getString(
					R.string.str_getdnsserver_false));
		} finally {
			// Runs on every path, success, non-200 or exception, so the connection is always
			// released.
			if (conn != null) {
				conn.disconnect();
			}
		}
		return targeturl;
	}

	/**
	 * Collects the whole stream in 1024-byte chunks and decodes all the bytes at once with the
	 * given charset. A multi-byte character split across two chunks therefore still decodes
	 * correctly. Both streams are closed only when reading finishes without an exception.
	 */
	public String readStream(InputStream is, String ENCODING) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = is.read(buffer)) != -1) {
			outputStream.write(buffer, 0, len);
		}
		byte[] data = outputStream.toByteArray();
		outputStream.close();
		is.close();
		return new String(data, ENCODING);

	}

	private final int DEFAULT_PORT = 5000;
	/**
	 * Decides what a failed connect or cipher request does. When true, it disconnects and
	 * publishes CONNECTING_FAILED. When false, it tries connectDnsServer.
	 */
	Boolean reportFailures = false;

	/**
	 * Copies the requested account into session, then decides whether a new connection is needed.
	 * It connects synchronously, blocking until the connect completes or times out, and then sends
	 * the cipher request. Exceptions thrown while connecting are only logged, and no login result
	 * is published for them.
	 */
	private void connectServer(UserAccount accountInfo) {

		UserAccount account = UserAccount.getInstance();

		session.copyFrom(accountInfo);

		// Returns early when the same account is already logged in, so calling login repeatedly
		// does not reconnect.
		if (loggedIn && account.isSameAccount(session)) {

			return;
		}

		// Returns early when a bootstrap already exists for the same account, meaning a connect is
		// under way or the channel is open without login.
		if (bootstrap != null && account.isSameAccount(session)) {

			return;
		}

		// A bootstrap that belongs to a different account is torn down before the singleton
		// account is overwritten below.
		if (bootstrap != null) {
			disconnect();
		}

		// The new account is saved before connecting, so it is kept even when the connect fails.
		account.copyFrom(session);
		account.save();

		// Each attempt builds a fresh blocking-I/O channel factory and bootstrap that share one
		// pipeline factory. Nagle's algorithm is off, TCP keepalive is on, and the connect gives
		// up after 10000 ms.
		org.jboss.netty.channel.socket.oio.OioClientSocketChannelFactory factory = new org.jboss.netty.channel.socket.oio.OioClientSocketChannelFactory(Executors.newCachedThreadPool());
		org.jboss.netty.bootstrap.ClientBootstrap clientBootstrap = new org.jboss.netty.bootstrap.ClientBootstrap(factory);
		clientBootstrap.setPipelineFactory(pipelineHandler);

		clientBootstrap.setOption("tcpNoDelay", true);
		clientBootstrap.setOption("keepAlive", true);
		clientBootstrap.setOption("connectTimeoutMillis", 10000);

		// Without a configured server IP, the address comes from the query. The JSON must hold
		// "host" and "port" as strings. For example, {"host":"h","port":"5000"} gives port 5000
		// through Integer.valueOf, and a missing key throws and keeps the old values.
		if (WordMasker.isEmpty(ServerConfig.getServerIp())) {
			log.debug("MobileClient login: start to get DNServer");
			String dnsServer = requestDnsServer();
			try {
				JSONObject dnsSever = new JSONObject(dnsServer);
				dnsHost = dnsSever.getString("host");
				dnsPort = Integer.valueOf(dnsSever.getString("port"));
			} catch (Exception e) {

				e.printStackTrace();
				Log.e("getDnsInfo", e.getMessage());
				log.error(e.getMessage());
			}
			// requestDnsServer always sets reportFailures, so on this path an empty host always
			// publishes CONNECTING_FAILED and returns before bootstrap is assigned.
			if (WordMasker.isEmpty(dnsHost)) {
				// we failed to get dns info or the last query was too frequent
				log.debug("MobileClient login failed: failed to get DNServer");
				if (reportFailures) {
					serviceHub.publish(LoginResult.CONNECTING_FAILED);
					return;
				}
			}
		} else {
			// A configured server IP skips the address query entirely and leaves reportFailures as
			// login set it.
			dnsHost = ServerConfig.getServerIp();
			dnsPort = ServerConfig.getServerPort();
		}

		try {

			log.debug("MobileClient login:Socket start to connect to host!");

			// Assigned before connecting. A repeated connectServer for the same account then stops
			// at the early check above.
			bootstrap = clientBootstrap;

			org.jboss.netty.channel.ChannelFuture future = clientBootstrap.connect(new InetSocketAddress(dnsHost, dnsPort));

			// Blocks the calling thread until the connect succeeds, fails, or reaches the 10000 ms
			// timeout.
			future.awaitUninterruptibly();

			org.jboss.netty.channel.Channel channel = future.getChannel();

			// Added even when the connect failed, so disconnect also closes a failed channel.
			channelGroup.add(channel);

			if (future.isSuccess()) {
				// ChannelManager only gets the channel after the cipher request has been written
				// on it directly. Packets sent through ChannelManager therefore cannot go out on
				// this channel ahead of the key.
				if (sendCipherRequest(channel)) {
					// ChannelCloseListener is told when this channel closes.
					channel.getCloseFuture().addListener(channelHandler);
					ChannelManager.getInstance().setChannel(channel);
				} else { // sending cipher request failed
					log.error("MobileClient login failed:sending cipher req failed, channel was closed");
					if (reportFailures) {
						disconnect();
						serviceHub.publish(LoginResult.CONNECTING_FAILED);
					} else {
						connectDnsServer();
					}
				}
			} else { // the connecting failed, try to connect other server
				if (reportFailures) {
					log.error("MobileClient login:failed to connect to DNServer,will disconnect");
					disconnect();
					serviceHub.publish(LoginResult.CONNECTING_FAILED); // send event to ui
				} else {
					connectDnsServer();
				}
			}
		} catch (Exception e) {
			log.error("MobileClient login failed with message:"
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Repeats the connect sequence of connectServer. It does not check the account, and it does
	 * not store the new bootstrap in the field. It always asks the address service for the host.
	 */
	final void connectDnsServer() {
		log.info("MobileClient connectDnsServer: start to connect DNServer");

		org.jboss.netty.channel.socket.oio.OioClientSocketChannelFactory factory = new org.jboss.netty.channel.socket.oio.OioClientSocketChannelFactory(Executors.newCachedThreadPool());
		org.jboss.netty.bootstrap.ClientBootstrap clientBootstrap = new org.jboss.netty.bootstrap.ClientBootstrap(factory);
		clientBootstrap.setPipelineFactory(pipelineHandler);

		clientBootstrap.setOption("tcpNoDelay", true);
		clientBootstrap.setOption("keepAlive", true);
		clientBootstrap.setOption("connectTimeoutMillis", 10000);

		// requestDnsServer sets reportFailures to true before the checks below. A failure here is
		// therefore published rather than retried, unless another thread clears the flag in
		// between. With a configured server IP and a failed query, dnsHost keeps the configured
		// value and the same host is tried again.
		String dnsServer = requestDnsServer();
		try {
			JSONObject dnsSever = new JSONObject(dnsServer);
			dnsHost = dnsSever.getString("host");
			dnsPort = Integer.valueOf(dnsSever.getString("port"));
		} catch (Exception e) {

			e.printStackTrace();
			Log.e("getDnsInfo", e.getMessage());
			log.error(e.getMessage());
		}

		org.jboss.netty.channel.ChannelFuture future = clientBootstrap.connect(new InetSocketAddress(dnsHost, dnsPort));

		future.awaitUninterruptibly(); // wait until connecting completes
		org.jboss.netty.channel.Channel channel = future.getChannel(); // get channel

		// As in connectServer, a failed channel still joins the group so disconnect closes it.
		channelGroup.add(channel);

		if (future.isSuccess()) { // if the connection success, send cipher request
			if (sendCipherRequest(channel)) {
				channel.getCloseFuture().addListener(channelHandler);
				ChannelManager.getInstance().setChannel(channel);

			} else { // send cipher req failed
				log.error("sending cipher req failed, channel was closed");
				if (reportFailures) {
					disconnect();
					serviceHub.publish(LoginResult.CONNECTING_FAILED);
				} else {
					connectDnsServer();
				}
			}
		} else { // the connecting failed, try to connect other server
			if (reportFailures) {
				log.info("MobileClient connectDnsServer: failed to connect DNServer,will disconnect");
				disconnect();
				serviceHub.publish(LoginResult.CONNECTING_FAILED); // send event to ui
			} else {
				connectDnsServer();
			}
		}
	}

	public void bootLogin() {
		// Hands a KeepAliveTask to TaskThread instead of connecting on the calling thread.
		TaskThread.runTask(new KeepAliveTask(this, "BootLogin"));
	}

	long lastSendTime;
	long lastRequestTime;

	/**
	 * Single listener instance attached to each connected channel's close future.
	 */
	private final org.jboss.netty.channel.ChannelFutureListener channelHandler = new ChannelCloseListener(
			this);

	/**
	 * Started by keepAlive, sendPacket and onNetworkChanged, and stopped at the start of
	 * disconnect.
	 */
	BizTask reloginTask = new ReloginTask(this, "ReloginTask");

	private BizTask unreadMsgTask = new SaveUnreadTask(this, "UnreadMsgTask");

	/**
	 * Scheduled 15000 ms after each successful keep-alive write, and stopped by disconnect.
	 */
	KeepAliveTimeoutTask keepAliveTask = new KeepAliveTimeoutTask(this);

	/**
	 * With no live channel, it tears down and runs relogin at once instead of writing. Otherwise
	 * it sends KEEP_ALIVE_REQ with an empty TimeQuestion and, only on a successful write,
	 * schedules the keep-alive timeout check 15000 ms later. A failed write has already run
	 * disconnect and relogin inside sendPacket, and disconnect stopped keepAliveTask, so nothing
	 * is scheduled then.
	 */
	public void keepAlive() {

		if (!ChannelManager.getInstance().isConnected()) {
			log.debug("not connected, will run relogin task");
			disconnect();
			reloginTask.run();
			return;
		}

		ProtocolMessage timeReq = ProtocolFactory.createMessage();
		timeReq.setCommand(Command.KEEP_ALIVE_REQ);
		timeReq.setPayload(TimeQuestion.newBuilder());

		org.jboss.netty.channel.ChannelFuture wf = sendPacket(timeReq.build());

		if (wf.isSuccess()) { // write keep alive package success
			keepAliveTask.schedule(15 * 1000);
		} else {
			log.debug("writing keep alive package failed, keep alive task won't run again");
		}
	}

	/**
	 * Handles four connectivity cases. With no active network, it disconnects, sets
	 * ServerConfig.initialized, broadcasts status 3 and relogs in after 5000 ms. With a network
	 * that is neither connected nor connecting, it disconnects and relogs in after 5000 ms. With a
	 * usable network and no channel, it disconnects and relogs in at once. A live channel is left
	 * untouched.
	 */
	public void onNetworkChanged() {

		ConnectivityManager connManager = (ConnectivityManager) App.appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

		if (activeNetwork == null) {
			log.debug("activeNetwork is null, disconnect and wait for 5000 milliseconds to relogin");
			disconnect();
			ServerConfig.initialized = true;
			OnlineStatusTask.broadcastStatus(3);
			reloginTask.runAfter(5 * 1000);
			return;
		}

		// Cleared in every case that has an active network, including when the channel is already
		// connected.
		ServerConfig.initialized = false;

		if (!activeNetwork.isConnectedOrConnecting()) {
			log.debug("activeNetwork is NOT connected or connecting, disconnect and wait for 5000 milliseconds to relogin");
			disconnect();

			reloginTask.runAfter(5 * 1000);
			return;
		}

		if (ChannelManager.getInstance().isConnected()) {
			log.debug("channel is connected, do nothing");
			return;
		}

		log.debug("channel is not connected, disconnect channel and relogin right now");
		disconnect();
		reloginTask.run();
	}

	/**
	 * Logs only channel state events, such as open, connect and close. It then passes every event
	 * to the superclass, which calls messageReceived for message events.
	 */
	@Override
	public void handleUpstream(org.jboss.netty.channel.ChannelHandlerContext ctx, org.jboss.netty.channel.ChannelEvent event)
			throws Exception {
		if (event instanceof org.jboss.netty.channel.ChannelStateEvent) {
			log.debug(event.toString());
		}

		super.handleUpstream(ctx, event);
	}

	/**
	 * The cast requires the pipeline to decode packets into ProtocolFactory; any other message
	 * type throws ClassCastException here. The packet and its channel are passed on to
	 * ProtocolHandleTask.
	 */
	@Override
	public void messageReceived(org.jboss.netty.channel.ChannelHandlerContext ctx,
			org.jboss.netty.channel.MessageEvent messageEvent) {
		ProtocolFactory message = (ProtocolFactory) messageEvent.getMessage();
		org.jboss.netty.channel.Channel channel = messageEvent.getChannel();

		Command cmd = message.getCommand();
		log.info("received request, cmd is " + cmd);

		TaskThread.runTask(new ProtocolHandleTask(this, "ProcessRequestTask", message, channel));

	}

	/**
	 * The relogin, send and keep-alive tasks are stopped first, then the state is marked offline
	 * and ChannelManager is reset. It then blocks until every channel in the group has closed
	 * before clearing the group. Releasing the bootstrap's external resources frees its channel
	 * factory, and setting the field to null lets connectServer start over. Last, listeners learn
	 * the client is offline and the daily clear-message alarm is cancelled.
	 */
	public void disconnect() {
		reloginTask.stop();
		sendMsgTask.stop();
		keepAliveTask.stop();

		loggedIn = false;
		ServerConfig.online = false;

		ChannelManager.getInstance().reset();

		log.debug("waiting for all channles to close correctly");
		channelGroup.close().awaitUninterruptibly();
		channelGroup.clear();
		log.debug("all channles were closed");

		if (bootstrap != null) {
			bootstrap.releaseExternalResources();
			bootstrap = null;
		}

		serviceHub.getMessageManager().notifyListeners(false);

		cancelClearMsgAlarm();
	}

	/**
	 * Marks the client online, notifies listeners, takes a wake lock and requests unread messages
	 * at once. After a 1000 ms delay it starts queryUserRightTask, sendMsgTask, queryGroupTask,
	 * buildSearchIndexTask, loadRobotTask and queryNodisturbTask, and queryOrgVersionTask only
	 * when the stored organisation data is stale. The daily clear-message alarm is registered
	 * last.
	 */
	final void onLoggedIn() {

		loggedIn = true;
		ServerConfig.online = true;

		serviceHub.getMessageManager().notifyListeners(true);

		KeepAliveService.getWakeLock(App.appContext);

		ServiceManager.getInstance().sendGetUnReadMsgReq();

		queryUserRightTask.runAfter(1 * 1000);
		sendMsgTask.runAfter(1 * 1000);

		String userName = UserAccount.getInstance().getUserName();
		int rtxNumber = UserAccount.getInstance().getRtxNumber();
		OrgInfoStore info = OrgInfoStore.getInstance(userName, rtxNumber);

		// 24 * 60 * 60 * 1000 is 86400000 ms. For example, an update time 90000000 ms in the past
		// exceeds that and triggers the version query.
		long lastSync = info.getOrgUpdateTime();

		// the organization is queried again once a day
		if (lastSync + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
			queryOrgVersionTask.runAfter(1 * 1000);
		}

		queryGroupTask.runAfter(1 * 1000);

		// Also registers the index task with the pinyin converter's ready dispatcher, so the index
		// is built again when that dispatcher fires. Each login adds it once more.
		PinyinConverter.getInstance().readyDispatcher.addListener(buildSearchIndexTask);
		buildSearchIndexTask.runAfter(1 * 1000);

		loadRobotTask.runAfter(1 * 1000);

		queryNodisturbTask.runAfter(1 * 1000);

		scheduleClearMsgAlarm();
	}

	// clears the messages every day at 2:00 (GMT+8)
	public void scheduleClearMsgAlarm() {
		// No alarm is set unless the clear-message preference is on.
		if (!GeneralSettings.getInstance().isClearMsgPreferred()) {
			return;
		}

		Intent alarmIntent = new Intent(App.appContext, ClearMsgReceiver.class);
		// Request code 0 and the same receiver class give the same PendingIntent as in
		// cancelClearMsgAlarm, which is what lets the cancel call remove this alarm.
		PendingIntent pintent = PendingIntent.getBroadcast(App.appContext, 0,
				alarmIntent, PendingIntent.FLAG_IMMUTABLE);

		AlarmManager am = (AlarmManager) App.appContext.getSystemService(Context.ALARM_SERVICE);

		// The target is worked out in wall-clock time and then moved onto the elapsed-realtime
		// clock as target - now + elapsedRealtime. For example, at 01:00 GMT+8 the 02:00 target is
		// 3600000 ms ahead, so the alarm fires at elapsedRealtime + 3600000.
		long duration = SystemClock.elapsedRealtime();

		long now = System.currentTimeMillis();
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));

		cal.setTimeInMillis(System.currentTimeMillis());

		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.HOUR_OF_DAY, 2);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		long nextAlarm = cal.getTimeInMillis();

		// If 02:00 today has already passed, for example at 10:00, one day is added so the first
		// run is tomorrow at 02:00.
		if (now > nextAlarm) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
			nextAlarm = cal.getTimeInMillis();
		}

		nextAlarm = nextAlarm - now + duration;
		// ELAPSED_REALTIME_WAKEUP wakes the device, and the alarm repeats every INTERVAL_DAY after
		// the first run.
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextAlarm,
				AlarmManager.INTERVAL_DAY, pintent);

	}

	public void cancelClearMsgAlarm() {
		log.debug("unregist alarm event");
		Intent alarmIntent = new Intent(App.appContext, ClearMsgReceiver.class);
		PendingIntent pintent = PendingIntent.getBroadcast(App.appContext, 0,
				alarmIntent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) App.appContext.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pintent);
	}

	/**
	 * Writes through ChannelManager and returns the future. isSuccess is true only for a write
	 * that has already completed successfully. Any other result disconnects and starts relogin
	 * before returning. Callers reuse the same isSuccess check to mark messages sent or failed.
	 */
	public org.jboss.netty.channel.ChannelFuture sendPacket(ProtocolFactory message) {

		org.jboss.netty.channel.ChannelFuture wf = ChannelManager.getInstance().write(message);

		if (!wf.isSuccess()) {
			disconnect();
			reloginTask.run();
		}

		return wf;
	}

	// makes up to ten attempts to create a key pair, then sends its public key
	private boolean sendCipherRequest(org.jboss.netty.channel.Channel channel) {
		// Returns true as soon as one cipher is ready and its request has been written, whether or
		// not that write succeeded. It returns false only when every attempt produced no ready
		// cipher.
		int i = 0;
		boolean result = false;
		while (i < 10) {

			RsaCipher cipher = RsaCipher.create();

			if (cipher == null || !cipher.isReady()) {
				i++;
				continue;
			}

			// The key pair is stored as ChannelManager's session before the request goes out on
			// the channel.
			ChannelManager.getInstance().setSession(cipher);

			RSAPublicKey pubkey = cipher.getPublicKey();

			// BigInteger.toByteArray gives the minimal big-endian two's-complement form. For
			// example, a 1024-bit modulus with its top bit set becomes 129 bytes, the first of
			// them zero.
			byte[] exp = pubkey.getPublicExponent().toByteArray();
			byte[] mod = pubkey.getModulus().toByteArray();

			ProtocolMessage cipherReq = ProtocolFactory.createMessage();
			cipherReq.setCommand(Command.CIPHER_REQ);
			PayloadBuilder payload = Payload.newBuilder();
			payload.setModulus(com.google.a.f.a(mod));
			payload
					.setExponent(com.google.a.f
							.a(exp));
			cipherReq.setPayload(payload);

			org.jboss.netty.channel.ChannelFuture wf = channel
					.write(cipherReq.build());

			// Waits for the write to finish before the caller attaches the close listener and
			// registers the channel.
			wf.awaitUninterruptibly();

			result = true;
			break;
		}

		return result;
	}
	/**
	 * Picks the table from loggedIn at the moment the packet is handled. It returns the handler
	 * for the packet's command, or null with a warning when that table has no entry. A
	 * RECV_MSG_REQ arriving before login is one such case.
	 */
	ProtoHandler findHandler(ProtocolFactory message) {
		HashMap<Command, ProtoHandler> usedHandlers;
		String desc = "";

		if (loggedIn) {
			desc = "logged in status";
			usedHandlers = loggedInHandlers;
		} else {
			desc = "not logged in status";
			usedHandlers = nonLoggedInHandlers;
		}

		ProtoHandler handler = null;

		if (usedHandlers.containsKey(message.getCommand())) {
			log.debug("found handler for request: " + message.getCommand() + " of "
					+ desc);
			handler = usedHandlers.get(message.getCommand());
		} else {
			log.warn("can not find appropriately handler for this command:"
					+ message.getCommand() + " of " + desc);
		}

		return handler;
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
	 * one; otherwise the constructor throws. The cache flush is posted to that thread, and the
	 * new-message alert is raised right away with result.
	 */
	void notifyIncoming(boolean result) {
		Handler handler = new Handler();
		handler.post(new CacheFlushRunnable(this));

		AlertNotifier.getInstance().notifyNewMessage(result);
	}

	/**
	 * Shared comparator that convertMessages uses to sort messages by time before building
	 * conversation entries.
	 */
	MsgTimeComparator msgTimeComparator = new MsgTimeComparator(this);

	/**
	 * Builds a SEND_MSG_REQ for the conversation sender carrying the text subject and sends it.
	 * The outcome is recorded in a text FileInfo (type 0, send mode) as RANK_SENT or RANK_FAILED.
	 */
	public void sendMessage(String sender, String subject) {

		ProtocolMessage message = buildSendMsgRequest(sender, subject);

		FileInfo fi = new FileInfo();
		fi.setSessionId(sender);
		fi.setType(0);
		fi.setSortOrder(FileUtils.MODE_SEND);

		org.jboss.netty.channel.ChannelFuture wf = sendPacket(message
				.build());

		if (wf.isSuccess()) {
			fi.setRank(ChatConstants.RANK_SENT);
		} else {
			fi.setRank(ChatConstants.RANK_FAILED);
		}

		// The message is saved locally whether or not the write succeeded; the outcome is kept
		// in the rank, which the saved message shows as its state.
		saveMessages(sender, message.getMessageList(), fi);
	}
	/**
	 * Sends a file message built from fileInfo and sets its status to SUCCESS or FAILED from the
	 * write result. Flags are set to SENT before dispatchMsgResult, so that call always takes the
	 * update branch and never inserts a new message.
	 */
	public void sendFile(FileInfo fileInfo) {

		ProtocolMessage message = buildFileSendRequest(fileInfo);

		org.jboss.netty.channel.ChannelFuture wf = sendPacket(message
				.build());

		fileInfo.setFlags(ChatConstants.SENT);

		fileInfo.setFlags(ChatConstants.SENT);

		if (wf.isSuccess()) {
			fileInfo.setStatus(ChatConstants.SUCCESS);
		} else {
			fileInfo.setStatus(ChatConstants.FAILED);
		}

		dispatchMsgResult(fileInfo.getSessionId(), message.getMessageList(),
				fileInfo);
	}
	/**
	 * Chooses by the file record's flags. NEW inserts the batch as local messages, SENT updates
	 * the stored file record and notifies group listeners, and any other flag does nothing.
	 */
	public void dispatchMsgResult(String chatNumber, MessageDetailBatch messageList,
			FileInfo fileInfo) {

		ChatDatabase db = ChatDatabase.getInstance();

		if (ChatConstants.NEW==fileInfo.getFlags()) {

			saveMessages(chatNumber, messageList, fileInfo);

		} else if (ChatConstants.SENT==fileInfo.getFlags()) {
			db.updateFileInfo(fileInfo);
			serviceHub.getGroupManager().notifyListeners();
		}
	}

	/**
	 * Turns each MessageDetail of the batch into a local Message2 sent by the current user, with
	 * recipients from its receiver list, and passes it to db.removeMessage. All of them then go to
	 * the group manager, once as conversation entries built by convertMessages and once as
	 * messages, and listeners are notified once at the end.
	 */
	private void saveMessages(String chatNumber,MessageDetailBatch messages, FileInfo fi) {

		ChatDatabase db = ChatDatabase.getInstance();
		ShareMessage conv = db.getConversation(chatNumber);
		List<Message2> localMessages = new ArrayList<Message2>();
		for (MessageDetail msg : messages.getMsgList()) {

			Message2 lm = new Message2();

			lm.setGuid(msg.getName());
			// Only a NEW file record takes the message's GUID, which links the file to this
			// message. Records with other flags keep theirs.
			if (fi.getFlags() == ChatConstants.NEW) {
				fi.setMsgGuid(msg.getName());
			}
			lm.setTitle(msg.getTitle());
			lm.setSessionId(chatNumber);

			Conversation sender = db.getCurrentUser();
			lm.setSender(sender);

			// Media handling runs only when the message carries extra data and fi is not a text
			// entry (type 0). The value stored in RetryCount maps MediaType number 0 to 1, 2 to 3,
			// and anything else to 2. This matches the FileInfo type that convertMessages derives
			// again from the stored MediaItem.
			if (msg.hasExtra()&&fi.getType()!=0) {

				MediaType type = msg.getExtra().getType();
				if (type.getNumber() == 0) {
					lm.setRetryCount(1);
				} else if (type.getNumber() == 2) {
					lm.setRetryCount(3);
				} else {
					lm.setRetryCount(2);
				}

				lm.setMaxRetries(1);
				lm.setPayload(msg.getExtra().bL());
				lm.setBody(fi.getPath());

			} else {

				// Text messages take their body from the link field. A RetryCount of 0 tells
				// convertMessages there is no attachment to rebuild.
				lm.setBody(msg.getLink());

				lm.setRetryCount(0);
			}
			lm.setMode(fi.getSortOrder());
			lm.setPriority(fi.getRank());

			UserAccount account = UserAccount.getInstance();

			// Creation time is the local clock plus the account's getLastSync offset. For example,
			// a local time of 1000000 ms with an offset of -2000 gives 998000.
			Timestamp timestamp = new Timestamp(System.currentTimeMillis() + account.getLastSync());

			lm.setCreateTime(timestamp);

			// Size holds the unadjusted local time in milliseconds. convertMessages copies it into
			// the conversation entry's timestamp.
			lm.setSize(System.currentTimeMillis());

			String senderName = msg.getBody();
			List<Receiver> list = msg.getAttachmentList();

			for (Receiver r : list) {

				Recipient m = new Recipient();
				m.setDisplayName(lm.getGuid());
				m.setStatus(ChatConstants.DELIVERED);

				m.setTimestamp(timestamp);

				account = UserAccount.getInstance();

				// A receiver of type OTHER_RECEIVER is marked SUCCESS instead of DELIVERED when
				// the message body names the current user.
				if (account.isSameUserName(senderName) && r.getType() == ReceiverType.OTHER_RECEIVER) {
					m.setStatus(ChatConstants.SUCCESS);
				}

				// the current user is not added as a recipient
				if (!account.isSameUserName(r.getName())) {

					m.setContact(db.getUserByGuid(r.getName()));
					lm.addRecipient(m);
				}
			}

			// The conversation's getCount value becomes the message type, so a conversation must
			// exist for chatNumber. convertMessages looks for type 4 to attach group details.
			int type = conv.getCount();
			lm.setMsgType(type);

			// When no stored session matches the title, a new one is built holding only the title.
			// It is not saved here.
			ContentInfo sess = db.getSession(msg.getTitle());
			if (sess == null) {
				sess = new ContentInfo();
				sess.setTitle(msg.getTitle());
			}

			lm.setContent(sess);
			db.removeMessage(lm);
			localMessages.add(lm);
		}

		List<ShareMessage> convs = this.convertMessages(localMessages, false);
		serviceHub.getGroupManager().addItems(convs);
		serviceHub.getGroupManager().addMessages(localMessages);
		serviceHub.getGroupManager().notifyListeners();

	}

	/**
	 * Builds a SEND_MSG_REQ holding one MessageDetail with a fresh GUID and a timestamp in
	 * seconds. The body depends on the conversation's getCount. For 0 or 5 it is the conversation
	 * subject, or a newly generated ContentInfo id when db.hasMessage(subject) is true. For 1 it
	 * is always the subject, and any other value throws IllegalStateException. The title is the
	 * current user's raw name, and every conversation receiver is added with type RECEIVER.
	 */
	private ProtocolMessage buildSendMsgRequest(String sender, String subject) {
		ChatDatabase db = ChatDatabase.getInstance();
		ShareMessage conv = db.getConversation(sender);

		ProtocolMessage message = ProtocolFactory.createMessage();
		message.setCommand(Command.SEND_MSG_REQ);
		MessageDetailBatchBuilder messages = MessageDetailBatch.newBuilder();
		MessageDetailBuilder msgBuilder = MessageDetail.newBuilder();

		msgBuilder.setGuid(Message2.generateGuid());

		int type = conv.getCount();

		switch (type) {
		case 0:
		case 5:
			String existing = conv.getSubject();
			if (db.hasMessage(existing)) {

				String bodyId = ContentInfo.generateId();
				msgBuilder.setBody(bodyId);
			} else {
				msgBuilder.setBody(existing);
			}
			break;
		case 1:
			msgBuilder.setBody(conv.getSubject());
			break;
		default:
			throw new IllegalStateException("wrong conversation type:" + type);
		}

		Conversation account = db.getCurrentUser();
		msgBuilder.setTitle(account.getRawName());

		msgBuilder.setSubject(subject);
		msgBuilder.setTimestamp(AppUtils.nowSeconds());

		List<String> receivers = db.getConversationReceivers(sender);
		for (String receiver : receivers) {
			ReceiverBuilder rb = Receiver.newBuilder();
			rb.setName(receiver);
			rb.setType(ReceiverType.RECEIVER);
			msgBuilder.addReceiver(rb);
		}

		messages.addMessage(msgBuilder);
		messages.setCount(0);

		message.setPayload(messages);

		return message;
	}
	/**
	 * Public entry to the file-request builder so callers outside this class can build the same
	 * packet that sendFile sends.
	 */
	public ProtocolMessage buildFileMsgRequest(FileInfo fi) {
		return buildFileSendRequest(fi);
	}

	/**
	 * Builds the same header as buildSendMsgRequest, puts the file name in subject and adds a
	 * MediaItem. FileInfo type 1 maps to IMG, 3 to AUDIO, and 2 or any other value to FILE.
	 * Duration is fixed at 1000.
	 */
	private ProtocolMessage buildFileSendRequest(FileInfo fi) {
		ChatDatabase db = ChatDatabase.getInstance();
		ShareMessage conv = db.getConversation(fi.getSessionId());

		ProtocolMessage message = ProtocolFactory.createMessage();
		message.setCommand(Command.SEND_MSG_REQ);
		MessageDetailBatchBuilder messages = MessageDetailBatch.newBuilder();
		MessageDetailBuilder msgBuilder = MessageDetail.newBuilder();

		msgBuilder.setGuid(Message2.generateGuid());

		int type = conv.getCount();

		switch (type) {
		case 0:
		case 5:

			String existing = conv.getSubject();
			if (db.hasMessage(existing)) {

				String bodyId = ContentInfo.generateId();
				msgBuilder.setBody(bodyId);
			} else {

				msgBuilder.setBody(existing);
			}
			break;
		case 1:
			msgBuilder.setBody(conv.getSubject());
			break;
		default:
			throw new IllegalStateException("wrong conversation type:" + type);
		}

		Conversation account = db.getCurrentUser();
		msgBuilder.setTitle(account.getRawName());

		msgBuilder.setSubject(fi.getName());
		MediaItemBuilder mi = MediaItem.newBuilder();

		switch (fi.getType()) {
		case 1:
			mi.setType(MediaType.IMG);
			break;
		case 3:
			mi.setType(MediaType.AUDIO);
			break;
		case 2:
			mi.setType(MediaType.FILE);
			break;
		default:
			mi.setType(MediaType.FILE);
			break;
		}

		mi.setName(fi.getName());
		mi.setPath(fi.getDirectory());
		mi.setExtra(fi.getUrl());
		// The cast keeps only the low 32 bits of the size. For example, 3000000000 becomes
		// -1294967296.
		mi.setSize((int) fi.getSize());
		mi.setDuration(1000);
		mi.setTimestamp(AppUtils.nowSeconds());

		msgBuilder.setMedia(mi);

		msgBuilder.setTimestamp(AppUtils.nowSeconds());

		List<String> receivers = db.getConversationReceivers(fi.getSessionId());
		for (String receiver : receivers) {
			ReceiverBuilder rb = Receiver.newBuilder();
			rb.setName(receiver);
			rb.setType(ReceiverType.RECEIVER);
			msgBuilder.addReceiver(rb);
		}
		messages.addMessage(msgBuilder);
		messages.setCount(0);

		message.setPayload(messages);

		return message;
	}

	/**
	 * Sends text to group groupId as a SEND_GROUPMSG_REQ. Nothing is built, sent or saved when no
	 * contact is found for groupId. The contact's getUsername goes into the body, and its
	 * getPassword is used as the group name, both in the UserInfo title and in saveSentMessage.
	 */
	public void sendGroupMessage(String groupId, String subject) {

		ChatDatabase db = ChatDatabase.getInstance();

		ProtocolMessage message = ProtocolFactory.createMessage();
		message.setCommand(Command.SEND_GROUPMSG_REQ);

		MessageDetailPageBuilder gmb = MessageDetailPage.newBuilder();
		MessageDetailBuilder msgBuilder = MessageDetail.newBuilder();
		msgBuilder.setGuid(Message2.generateGuid());

		Conversation account = db.getCurrentUser();
		msgBuilder.setTitle(account.getRawName());
		msgBuilder.setSubject(subject);

		// session.getLastSync is added to the seconds clock, and the sum is cut to int for the
		// wire timestamp.
		msgBuilder.setTimestamp((int) (AppUtils.nowSeconds() + session
				.getLastSync()));

		LoginInfo group = db.getContact(groupId);

		if (group != null) {

			msgBuilder.setBody(group.getUsername());

			String groupName = group.getPassword();

			UserInfoBuilder userInfoBuilder = UserInfo.newBuilder();
			userInfoBuilder.setTitle(groupName);
			userInfoBuilder.setSummary(account.getRawName());
			msgBuilder.setUserInfo(userInfoBuilder);

			gmb.addMessage(msgBuilder);
			gmb.setCount(0);
			message.setPayload(gmb);

			FileInfo fi=new FileInfo();
			fi.setSessionId(groupId);
			fi.setType(0);
			fi.setSortOrder(FileUtils.MODE_SEND);

			org.jboss.netty.channel.ChannelFuture wf = sendPacket(message
					.build());

			if (wf.isSuccess()) {
				fi.setRank(ChatConstants.RANK_SENT);
			} else {
				fi.setRank(ChatConstants.RANK_FAILED);
			}

			saveSentMessage(msgBuilder, groupId, groupName,fi);
		}

	}
	/**
	 * The group contact for fileInfo's session must exist, because getUsername is called on it
	 * without a check. File types other than 1, 2 and 3 leave the media type unset. The packet is
	 * written only when the status is PENDING, which then becomes SUCCESS or FAILED with flags
	 * SENT. In every case the message is then passed to saveSentMessage.
	 */
	public void sendGroupFile(FileInfo fileInfo) {
		ChatDatabase db = ChatDatabase.getInstance();

		ProtocolMessage message = ProtocolFactory.createMessage();
		message.setCommand(Command.SEND_GROUPMSG_REQ);

		MessageDetailPageBuilder gmb = MessageDetailPage.newBuilder();

		MessageDetailBuilder msgBuilder = MessageDetail.newBuilder();
		msgBuilder.setGuid(Message2.generateGuid());

		Conversation account = db.getCurrentUser();
		msgBuilder.setTitle(account.getRawName());
		msgBuilder.setSubject(fileInfo.getName());

		MediaItemBuilder mi = MediaItem.newBuilder();

		if (fileInfo.getType() == 1) {

			mi.setType(MediaType.IMG);

		} else if (fileInfo.getType() == 3) {
			mi.setType(MediaType.AUDIO);

		} else if (fileInfo.getType() == 2) {
			mi.setType(MediaType.FILE);
		}

		mi.setName(fileInfo.getName());
		mi.setPath(fileInfo.getDirectory());
		mi.setExtra(fileInfo.getUrl());
		mi.setSize((int) fileInfo.getSize());
		mi.setDuration(1000);

		mi.setTimestamp((int) (AppUtils.nowSeconds() + session.getLastSync()));

		UserAccount userAccount = UserAccount.getInstance();
		new Timestamp(System.currentTimeMillis()
				+ userAccount.getLastSync());

		msgBuilder.setMedia(mi);

		msgBuilder.setTimestamp((int) (AppUtils.nowSeconds() + session
				.getLastSync()));

		LoginInfo group = db.getContact(fileInfo.getSessionId());
		msgBuilder.setBody(group.getUsername());

		String groupName = group.getPassword();

		UserInfoBuilder userInfoBuilder = UserInfo.newBuilder();
		userInfoBuilder.setTitle(groupName);
		userInfoBuilder.setSummary(account.getRawName());
		msgBuilder.setUserInfo(userInfoBuilder);

		gmb.addMessage(msgBuilder);
		gmb.setCount(0);

		message.setPayload(gmb);
		if (fileInfo.getStatus() == ChatConstants.PENDING) {
			org.jboss.netty.channel.ChannelFuture wf = sendPacket(message
					.build());
			if (wf.isSuccess()) {
				fileInfo.setStatus(ChatConstants.SUCCESS);
			} else {
				fileInfo.setStatus(ChatConstants.FAILED);
			}
			fileInfo.setFlags(ChatConstants.SENT);
		}

		saveSentMessage(msgBuilder, fileInfo.getSessionId(), groupName,fileInfo);

	}
	/**
	 * Builds a local Message2 of type 4, the type for which convertMessages attaches the group
	 * contact, from the builder's GUID, title and media. The body is fi's path, replaced by the
	 * text subject when fi is type 0.
	 */
	private void saveSentMessage(MessageDetailBuilder msgBuilder,String sessionName, String groupName,FileInfo fi) {
		ChatDatabase db = ChatDatabase.getInstance();

		Message2 lm = new Message2();
		lm.setGuid(msgBuilder.getGuid());
		if (fi.getFlags() == ChatConstants.NEW) {
			fi.setMsgGuid(msgBuilder.getGuid());
		}
		lm.setTitle(msgBuilder.getTitle());
		lm.setSessionId(sessionName);
		lm.setPriority(fi.getRank());
		lm.setMode(fi.getSortOrder());

		Conversation sender = db.getCurrentUser();
		lm.setSender(sender);

		if (msgBuilder.hasMedia()) {

			MediaType type = msgBuilder.getMedia().getType();
			// Same MediaType-to-RetryCount mapping as in saveMessages: 0 to 1, 2 to 3, and
			// anything else to 2.
			if (type.getNumber() == 0) {
				lm.setRetryCount(1);
			} else if (type.getNumber() == 2) {
				lm.setRetryCount(3);
			} else {
				lm.setRetryCount(2);
			}

			lm.setMaxRetries(1);
			lm.setPayload(msgBuilder.getMedia().bL());
			lm.setBody(fi.getPath());

		} else {

			lm.setBody(fi.getPath());
		}

		if (fi.getType() == 0) {
			lm.setBody(msgBuilder.getSubject());
		}

		UserAccount account = UserAccount.getInstance();

		Timestamp timestamp = new Timestamp(System.currentTimeMillis() + account.getLastSync());
		lm.setCreateTime(timestamp);

		lm.setSize(System.currentTimeMillis());

		int type = 4;
		lm.setMsgType(type);

		ContentInfo sess = db.getSession(msgBuilder.getTitle());
		if (sess == null) {
			sess = new ContentInfo();
			sess.setTitle(msgBuilder.getTitle());

			// The group name is set as the URL only on a newly built session, not on one found in
			// the database.
			sess.setUrl(groupName);
		}

		lm.setContent(sess);

		// A record already flagged SENT only has its file row updated. Otherwise the message and
		// file record are stored and the group manager gets the new conversation entry and
		// message.
		if (fi.getFlags() == ChatConstants.SENT) {

			db.updateFileInfo(fi);
		} else {

			db.updateMessage(lm);
			db.updateFileInfo(fi);

			List<Message2> messages = new ArrayList<Message2>();
			messages.add(lm);
			Collections.sort(messages, new MsgTimeComparator(this));
			List<ShareMessage> convs = convertMessages(messages, false);
			serviceHub.getGroupManager().addItems(convs);
			serviceHub.getGroupManager().addMessages(messages);

			serviceHub.getGroupManager().notifyListeners();

		}
	}
	/**
	 * Started 1000 ms after login and stopped by disconnect.
	 */
	private BizTask sendMsgTask = new SendPendingMessagesTask(this, "SendMsgTask");

	BizTask queryOrgVersionTask = new QueryOrgVersionTask(this,
			"QueryOrgVersionTask");

	private BizTask queryNodisturbTask = new NoDisturbTask(this,
			"QueryNodisturbTask");

	private BizTask clearInvalidGroupTask = new ClearInvalidGroupTask(this,
			"ClearInvalidGroupTask");

	BizTask queryGroupTask = new GroupQueryTask(this, "QueryGroupTask");

	private BizTask queryUserGroupTask = new UserGroupQueryTask(this,
			"QueryUserGroupTask");

	/**
	 * Sends a USER_INFO_REQ for userId with the given query type. After login the USER_INFO_ACK
	 * reply goes to UserInfoAckHandler.
	 */
	public void queryUserInfo(String userId,int type) {
		ProtocolMessage message = ProtocolFactory.createMessage();
		message.setCommand(Command.USER_INFO_REQ);
		UserQueryBuilder request = UserQuery.newBuilder();
		request.setType(type);
		request.setAccount(userId);

		message.setUserInfo(request);

		sendPacket(message.build());
	}

	/**
	 * Sends a USER_STATE_REQ listing the accounts, with flag as the version and the current user's
	 * raw name. After login the USER_STATE_ACK reply goes to UserStateHandler.
	 */
	public void queryUserState(List<String> accounts,int flag) {

		Conversation account = ChatDatabase.getInstance().getCurrentUser();

		ProtocolMessage message = ProtocolFactory.createMessage();
		message.setCommand(Command.USER_STATE_REQ);

		NameList2Builder request = NameList2.newBuilder();
		request.setVersion(flag);

		request.setItems(accounts);
		request.setName(account.getRawName());

		message.setNameList(request);

		sendPacket(message.build());

	}

	private BizTask queryUserRightTask = new QueryUserRightTask(this,
			"QueryUserRightTask");

	/**
	 * Sends a GET_MSG_REQ with an empty payload.
	 */
	public void queryNewMessages() {
		ChatDatabase.getInstance().getCurrentUser();

		ProtocolMessage message = ProtocolFactory.createMessage();
		message.setCommand(Command.GET_MSG_REQ);

		message.setPayload(EmptyMessage2.newBuilder());

		sendPacket(message.build());

	}

	/**
	 * Runs after each organisation user-list ack and 1000 ms after login, and it is also
	 * registered with the pinyin converter's ready dispatcher.
	 */
	private BizTask buildSearchIndexTask = new BuildSearchIndexTask(this,
			"BuildSearchIndexTask");

	private BizTask loadRobotTask = new RobotRefreshTask(this, "LoadRobotTask");

	/**
	 * Returns null for a null or empty list, otherwise one ShareMessage per message in time order.
	 * The given list is sorted in place, so the caller's order changes too. hasExtra sets status 1
	 * on every entry, and type 4 entries get the group contact as extra.
	 */
	List<ShareMessage> convertMessages(List<Message2> messages,
			boolean hasExtra) {
		List<ShareMessage> result = null;

		if (messages == null || messages.size() < 1) {
			return result;
		}

		result = new ArrayList<ShareMessage>();

		Collections.sort(messages, msgTimeComparator);

		for (Message2 message : messages) {

			// rebuilds the attachment of media messages from the stored payload
			if (message.getRetryCount().intValue() != 0) {

				// A non-zero RetryCount means the payload holds a serialized MediaItem. If parsing
				// throws dw, the stack trace is printed and the message is kept without an
				// attachment.
				byte[] payload = message.getPayload();

				try {
					MediaItem mediaItem = MediaItem.parseFrom(payload);

					FileInfo file = new FileInfo();

					MediaType type = mediaItem.getType();
					// Reverses the mapping used when saving: MediaType number 0 becomes FileInfo
					// type 1, 2 becomes 3, and any other becomes 2.
					if (type.getNumber() == 0) {
						file.setType(1);
					} else if (type.getNumber() == 2) {
						file.setType(3);
					} else {
						file.setType(2);
					}
					file.setPath(message.getBody());

					file.setName(mediaItem.getName());
					file.setDirectory(mediaItem.getPath());
					file.setUrl(mediaItem.getExtra());
					file.setSize((long) mediaItem.getSize());
					file.setSessionId(message.getSessionId());

					file.setMsgGuid(message.getGuid());
					message.setAttachment(file);
				} catch (dw e) {
					e.printStackTrace();
				}

			}

			ShareMessage conv = new ShareMessage();

			conv.setRecipient(message.getSessionId());

			// The message type becomes the entry's count, and the same message fills both the
			// primary and secondary slots.
			conv.setCount(message.getMsgType());
			conv.setSecondary(message);

			conv.setPrimary(message);

			conv.setSubject(message.getTitle());
			// The entry's timestamp comes from the message size field, which holds the local send
			// time in milliseconds.
			conv.setTimestamp(message.getSize());

			if (hasExtra) {
				conv.setStatus(1);
			}

			switch (message.getMsgType()) {
			case 4:
				ChatDatabase db = ChatDatabase.getInstance();
				LoginInfo group = db.getContact(conv.getRecipient());
				conv.setExtra(group);
				break;
			}

			result.add(conv);
		}

		return result;
	}

}
