/*
 * Central service object: one eagerly built instance owns the NetworkClient, the event dispatchers
 * and notifiers that views subscribe to, and the two version-check tasks. Most public methods wrap
 * a request in a task holding a back reference to this object and hand it to TaskThread.runTask or
 * BackgroundThread.runTask. Those tasks reach back into package fields such as imManager,
 * groupManager, userManager and unreadCache, and into the static lastUnreadSyncTime. startBiz and
 * stopBiz bring the worker threads up and down once each under a lock, and the publish overloads
 * forward protocol messages to the two listeners set through the setters.
 */
package com.belreno.service;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.client.NetworkClient;
import com.belreno.mobile.protocol.ErrorMessage;
import com.belreno.mobile.protocol.KickOutNotice;
import com.belreno.mobile.protocol.LoginResult;
import com.belreno.model.cache.CollectItem;
import com.belreno.utils.FileInfo;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceManager
{
	final Logger logger = LoggerFactory.getLogger("SERVI");
	/**
	 * Volatile so that the unlocked first check in startBiz and stopBiz sees the latest value; the
	 * second check inside the lock makes the final decision.
	 */
	private volatile boolean started = false;

	private LoginResultListener messageListener = null;
	private MessageListener fileListener = null;

	DataCacheDispatcher groupManager = new DataCacheDispatcher();
	ActionDispatcher userManager = new ActionDispatcher();

	private VoidEventDispatcher conversationManager = new VoidEventDispatcher();

	private IntEventDispatcher groupCache = new IntEventDispatcher();
	private IntResultDispatcher userCache = new IntResultDispatcher();

	private BooleanEventDispatcher messageManager = new BooleanEventDispatcher();

	private ResultEventDispatcher downloadManager = new ResultEventDispatcher();
	final NetworkClient imManager;
	FileInfoNotifier recordCache = new FileInfoNotifier();
	FileInfoNotifier unreadCache = new FileInfoNotifier();

	private IntegerEventDispatcher fileManager = new IntegerEventDispatcher();

	private JobExecutor jobExecutor = new JobExecutor();

	private StatusNotifier eventBus = new StatusNotifier();

	/**
	 * Field initialisers run before the constructor body, so KeepAliveTask receives this while
	 * imManager is still unassigned.
	 */
	private KeepAliveTask networkManager = new KeepAliveTask(this);

	/**
	 * Built when the class loads. The constructor reads App.appContext at that moment, so the
	 * version tasks get whatever context is set by then.
	 */
	private static ServiceManager instance = new ServiceManager();
	private VersionCheckTask serverUpdateTask;
	private VersionCheckTask2 versionCheckTask;
	private List<String> pendingIds;

	public static ServiceManager getInstance()
	{
		return instance;
	}

	public StatusNotifier getEventBus()
	{
		return eventBus;
	}

	public JobExecutor getJobExecutor()
	{
		return jobExecutor;
	}

	public ResultEventDispatcher getDownloadManager()
	{
		return downloadManager;
	}

	public void setMessageListener(LoginResultListener messageListener)
	{
		this.messageListener = messageListener;
	}

	public void setFileListener(MessageListener fileListener)
	{
		this.fileListener = fileListener;
	}

	private ServiceManager()
	{
		serverUpdateTask = new VersionCheckTask(App.appContext);
		versionCheckTask = new VersionCheckTask2(App.appContext);
		this.pendingIds = new ArrayList<String>();

		// The client gets this object as its owner and is assigned last, after the version tasks
		// and pendingIds.
		imManager = new NetworkClient(this);
	}

	public void publish(LoginResult ep)
	{
		// When no listener is set, the event is dropped, not queued.
		if (messageListener != null)
			messageListener.onEvent(ep);
	}

	public void publish(KickOutNotice ei)
	{
		// KickOutNotice and ErrorMessage both go to the MessageListener from setFileListener,
		// while LoginResult goes to the LoginResultListener from setMessageListener.
		if (fileListener != null)
			fileListener.onKickOutNotice(ei);
	}

	public void publish(ErrorMessage ed)
	{
		if (fileListener != null)
			fileListener.onErrorMessage(ed);
	}

	public VoidEventDispatcher getConversationManager()
	{
		return conversationManager;
	}

	public IntegerEventDispatcher getFileManager()
	{
		return fileManager;
	}

	public BooleanEventDispatcher getMessageManager()
	{
		return messageManager;
	}

	public FileInfoNotifier getRecordCache()
	{
		return recordCache;
	}

	public FileInfoNotifier getUnreadCache()
	{
		return unreadCache;
	}

	public void startImService()
	{
		// Only schedules the clear-messages alarm on the client; stopImService cancels it.
		imManager.scheduleClearMsgAlarm();
	}

	public void stopImService()
	{
		imManager.cancelClearMsgAlarm();
	}

	public void startBiz()
	{
		if (started)
		{
			return;
		}
		synchronized (ServiceManager.this)
		{
			if (started)
			{
				return;
			}

			started = true;
			// App.started mirrors this flag so other code can read the running state.
			App.started = true;

			logger.info("biz was started");
			// Both thread singletons are created before bootLogin, so tasks issued during login
			// find their threads in place.
			TaskThread.getInstance();
			BackgroundThread.getInstance();

			PinyinConverter.getInstance();

			imManager.bootLogin();
		}
	}

	public void stopBiz()
	{
		if (!started)
		{
			return;
		}

		synchronized (ServiceManager.this)
		{
			if (!started)
			{
				return;
			}

			started = false;
			App.started = false;
			// shutdown can block for up to 10 seconds waiting for the thread. It also clears the
			// singleton, so a later startBiz builds a new thread.
			BackgroundThread.getInstance().shutdown();

			TaskThread.getInstance().quitThread();

			logger.info("biz was stopped");
		}
	}

	public void checkUpdate()
	{
		// An update_type of 0 runs VersionCheckTask and 1 runs VersionCheckTask2; any other value
		// checks nothing.
		switch (App.appContext.getResources().getInteger(R.integer.update_type))
		{
		case 0:
			BackgroundThread.runTask(serverUpdateTask);
			break;
		case 1:
			BackgroundThread.runTask(versionCheckTask);
			break;
		}
	}

	public void sendConnectivityChange()
	{
		TaskThread.runTask(new ConnectivityChangeTask(this,
				"connectivityChange"));
	}

	public void sendLogout()
	{
		TaskThread.runTask(new LogoutTask(this, "logout"));
	}

	public void login(int priority, String targetId, String content)
	{
		// Wraps the priority, target id and content in a SendMessageTask with the task name
		// LoginTask.
		TaskThread.runTask(new SendMessageTask(this, "LoginTask", priority,
				targetId, content));
	}

	public DataCacheDispatcher getGroupManager()
	{
		return groupManager;
	}

	public ActionDispatcher getUserManager()
	{
		return userManager;
	}

	public void sendMsg(String targetId, String content)
	{
		TaskThread.runTask(new SendTextTask(this, "sendMsg", targetId, content));
	}

	public void sendFileMsg(FileInfo fileinfo)
	{
		TaskThread.runTask(new SendFileTask(this, "sendFileMsg", fileinfo));
	}

	public NetworkClient getImManager()
	{
		return imManager;
	}

	public void uploadFiles(FileInfo... fileinfos)
	{
		// Unlike the other requests, this goes straight to FileLimitTask.execute with every file
		// at once, not through a runTask call.
		new FileLimitTask(this).execute(fileinfos);
	}

	public void uploadFile(FileInfo fileinfo)
	{
		BackgroundThread.runTask(new FileCheckTask(this, "uploadFile", fileinfo));
	}

	public void downloadFile(FileInfo fileinfo)
	{
		BackgroundThread.runTask(new FileUploadTask(this, "downloadFile",
				fileinfo));
	}

	public void resetNetwork()
	{
		// Makes the keep-alive task run immediately through runNow.
		networkManager.runNow();
	}

	public void replyGroupMsg(String guid, String content)
	{
		TaskThread.runTask(new ReplyGroupMsgTask(this, "replyGroupMsg", guid,
				content));
	}

	public void replyGroupFileMsg(FileInfo fileinfo)
	{
		TaskThread.runTask(new ReplyGroupFileMsgTask(this, "replyGroupFileMsg",
				fileinfo));
	}

	public void clearConversationNewFlag(String converationGuid)
	{
		TaskThread.runTask(new ClearConversationNewFlagTask(this,
				"clearConversationNewFlag", converationGuid));
	}

	public void updateFileReceivedFlag(FileInfo fileinfo, int isRecv)
	{
		TaskThread.runTask(new UpdateFileReceivedFlagTask(this,
				"updateFileReceivedFlag", isRecv, fileinfo));
	}

	public void sendUserInfoReq(String userid, int priority)
	{
		TaskThread.runTask(new SendUserInfoReqTask(this, "sendUserInfoReq",
				userid, priority));

	}

	public void sendUserStateReq(List<String> userIds, int priority)
	{
		TaskThread.runTask(new SendUserStateReqTask(this, "sendUserStateReq",
				userIds, priority));

	}

	/**
	 * Written only by SendGetUnReadMsgReqTask. It starts at 0, so the first unread request passes
	 * the 5-second throttle.
	 */
	static long lastUnreadSyncTime;

	public void sendGetUnReadMsgReq()
	{
		TaskThread.runTask(new SendGetUnReadMsgReqTask(this,
				"sendGetUnReadMsgReq"));

	}

	public void clearLocalData()
	{
		TaskThread.runTask(new ClearLocalDataTask(this, "DeleteConversation"));
	}

	public void deleteConversation(String convGuid)
	{
		TaskThread.runTask(new DeleteConversationTask(this,
				"DeleteConversation", convGuid));
	}

	public void deleteConversationFromUser(String userid, int requestSys)
	{
		TaskThread.runTask(new DeleteConversationFromUserTask(this,
				"DeleteConversationfromUser", userid, requestSys));
	}

	public void deleteConversationsBetween(String guid1, String guid2)
	{
		TaskThread.runTask(new DeleteConversationsBetweenTask(this,
				"DeleteConversation", guid1, guid2));
	}

	public void clearMessagesBefore(Date before)
	{
		TaskThread.runTask(new ClearMessagesBeforeTask(this,
				"ClearMsgByTimeBefore", before));
	}

	public void insertCollectInfoRecord(CollectItem collectInfo,
			String fileName, String record)
	{
		// The record argument becomes the task's key and fileName becomes its value, the reverse
		// of this method's parameter order.
		TaskThread.runTask(new InsertCollectInfoRecordTask(this,
				"InsertCollectInfo", record, fileName, collectInfo));
	}

	public void insertCollectInfoById(String userId)
	{
		TaskThread.runTask(new InsertCollectInfoIdTask(this,
				"InsertCollectInfo", userId));
	}

	public void insertCollectInfoPair(String userId, String data)
	{
		TaskThread.runTask(new InsertCollectInfoPairTask(this,
				"InsertCollectInfo", userId, data));
	}

	public void createGroup(String name, String memberList)
	{
		TaskThread.runTask(new CreateGroupTask(this, "createGroup", name,
				memberList));
	}

	public IntEventDispatcher getGroupCache()
	{
		return groupCache;
	}

	public IntResultDispatcher getUserCache()
	{
		return userCache;
	}

	public void saveServerInfo(String ip, String port)
	{

		// Only the address is checked, so a null or empty port is still saved alongside a
		// non-empty address.
		if (!WordMasker.isEmpty(ip))
		{
			TaskThread.runTask(new SaveServerInfoTask(this, "SaveServerInfoTask", ip, port));
		}

	}

	public void sendNoDisturb(boolean isNoDisturb)
	{
		TaskThread.runTask(new NoDisturbTask(this, "sendNodisturb", isNoDisturb));

	}

	public void connectIm()
	{
		// Both connectIm and disconnectIm call the client directly without a task: this one calls
		// queryOrgVersion, and disconnectIm calls syncFileOrg.
		imManager.queryOrgVersion();
	}
	
	public void disconnectIm()
	{
		imManager.syncFileOrg();
	}
}
