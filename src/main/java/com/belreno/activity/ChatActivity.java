/*
 * Runs one chat conversation screen: it wires text, voice and panel inputs, loads the
 * conversation's messages into a list, and turns user actions into ServiceManager calls that send
 * text, upload images and files, and delete, collect or repost messages. Listeners on the group
 * manager and the record, unread and user caches are registered in onCreate and removed in
 * onDestroy, so their callbacks only reach a live screen. Voice notes are recorded with a
 * MediaRecorder into the audio directory and played through a shared MediaPlayer whose route
 * (speaker or earpiece) follows callMode, which the context menu mirrors into
 * AppUtils.mimeCounter. Every captured, picked, shared or reposted image is copied under a fresh
 * "{UUID}.png" name and queued for upload with a group or single-chat flag chosen from
 * convInfo.getCount().
 */
package com.belreno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.belreno.imagepicker.GalleryImageFragment;
import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.Link;
import com.belreno.mobile.protocol.LinkType;
import com.belreno.mobile.protocol.OnlineStatus;
import com.belreno.model.Conversation;
import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.model.Message2;
import com.belreno.model.ServiceEntry;
import com.belreno.model.ShareMessage;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatConstants;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.cache.CollectItem;
import com.belreno.service.BackgroundThread;
import com.belreno.service.IntCallback;
import com.belreno.service.FileListener;
import com.belreno.service.IdGenerator;
import com.belreno.service.ReloadListener;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;
import com.belreno.utils.BitmapCache;
import com.belreno.utils.EmojiUtils;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;
import com.belreno.utils.HeadImageUtils;
import com.belreno.utils.ImageCacheFactory;
import com.belreno.utils.OnHeadImagesLoadedListener;
import com.belreno.utils.RobotConfigManager;
import com.belreno.utils.WordMasker;
import com.belreno.widget.BlockingListView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements OnHeadImagesLoadedListener so showReceiverNames can request head images and be called
 * back through onHeadImagesLoaded when they are ready. Most fields are package-private, which lets
 * the helper listener and task classes in this package that are built with this activity reach
 * them.
 */
public class ChatActivity extends BaseActivity implements OnHeadImagesLoadedListener {
	/**
	 * Static, so it is shared by every instance and readable without a reference to the activity;
	 * it is set true when the long-press menu is built and false when that menu closes.
	 */
	public static boolean contextMenuOpen = false;

	ViewPager emotionPager;
	ViewPager filePager;

	ArrayList<GridView> emotionGrids;
	ArrayList<GridView> fileGrids;
	/**
	 * Four icon/name pairs, one per emotion page, assigned from EmojiUtils in onCreate before the
	 * pagers are built; initEmotionGrid reads the icon arrays.
	 */
	Integer[] emotionIcons0;
	String[] emotionNames0;

	Integer[] emotionIcons1;
	String[] emotionNames1;

	Integer[] emotionIcons2;
	String[] emotionNames2;
	Integer[] emotionIcons3;
	String[] emotionNames3;

	/**
	 * Page-0 function data is three parallel arrays: icons, keys (funcNames0, matched in
	 * initFuncGrid against values such as "file") and display labels (funcEnames0). Pages 1 and 2
	 * reuse emotion tables 1 and 2.
	 */
	private Integer[] funcIcons0;
	private String[] funcNames0;
	private String[] funcEnames0;

	private Integer[] funcIcons1;
	private String[] funcNames1;

	private Integer[] funcIcons2;
	private String[] funcNames2;

	ImageButton chattingFileButton;
	ImageButton chattingFileFocusButton;
	LinearLayout pageSelectLayout;
	private ImageButton voiceButton;
	Button voiceHandleButton;
	private LinearLayout filePageSelectLayout;
	/**
	 * Request code passed by takePhoto; the other request codes (1002 to 1005 and 8210) appear as
	 * literals in onActivityResult.
	 */
	private static final int REQUEST_PHOTO_CAPTURE = 1001;

	/**
	 * Set by onNewIntent, or read lazily from the launch intent in handleRepost when still null.
	 */
	private EmoaSimpleMsgInfo repostMsgInfo;

	com.lidroid.xutils.BitmapUtils photoLoader;

	/**
	 * Read from the launch extras; shareHandled keeps the upload-confirm dialog to at most one
	 * showing per activity instance.
	 */
	private boolean isShare;
	private boolean shareHandled;
	private String shareFileName;

	/**
	 * Created lazily by playVoice and kept apart from audioPlayer, so previewing a voice note does
	 * not disturb list playback state.
	 */
	private MediaPlayer voicePlayer;

	Logger logger;
	{
		logger = LoggerFactory.getLogger("ACTIV");
	}

	int chatType;
	/**
	 * Starts at MODE_NORMAL; setCallMode routes sound to the speaker for MODE_NORMAL and back to
	 * the earpiece for any other value.
	 */
	private int callMode = AudioManager.MODE_NORMAL;

	/**
	 * Taken from the "FN_CONV_GUID" extra and replaced by onNewIntent and by request 8210 before
	 * ChatLoader is restarted.
	 */
	String conversationGuid = "";
	/**
	 * May stay null until loaded; onActivityResult fetches it from ChatDatabase when needed. Its
	 * getCount() value 4 marks a group conversation in every upload path and also picks the
	 * options-menu icon.
	 */
	ShareMessage convInfo = null;
	List<Conversation> receivers = null;

	BlockingListView chatListView = null;

	ProgressDialog progressDialog = null;

	boolean voiceMode = false;

	/**
	 * Fixed temporary name: the camera writes here, and onActivityResult copies the picture to a
	 * unique name and deletes this file, so only one capture can be pending at a time.
	 */
	private String cameraFileName = "cameralImg.png";

	/**
	 * Item ids for the long-press menu; every item is added with order 0, so the menu shows them
	 * in the order onCreateContextMenu adds them, not in id order.
	 */
	private static final int MENU_ID_COPY = 0;
	private static final int MENU_ID_DELETE = 1;
	private static final int MENU_ID_CALLIN = 2;
	private static final int MENU_ID_RELASE = 3;
	private static final int MENU_ID_RESEND = 4;
	private static final int MENU_ID_REPOST = 5;
	private static final int MENU_ID_COLLECT = 6;
	private static final int MENU_SAVE_TO_PHOTO = 7;

	private MediaRecorder recorder = null;

	private MediaPlayer audioPlayer = null;
	/**
	 * Lets playFile tell a different file (load and start) from the same file again (pause or
	 * resume).
	 */
	private File lastPlayedFile = null;
	ImageView playingView = null;
	/**
	 * Maps a row's text view to its MessageViewHolder; toggleVoicePlayback only acts on views
	 * found here.
	 */
	Map<Object, Object> viewTagMap = new HashMap<Object, Object>();
	boolean playingFlag = true;
	/**
	 * Guid and flag of the voice row whose animation is running, updated together with playingView
	 * in toggleVoicePlayback.
	 */
	String playingGuid = "";
	boolean recordingFlag = false;

	InputMethodManager inputMethodManager;
	Button sendButton;
	EditText messageEdit;
	Handler handler = null;
	/**
	 * Created in onCreate; both run on the main thread because the Handler is built there.
	 */
	Runnable recordTimeoutRunnable = null;

	/**
	 * Together with loadingResId, lets showRecordingDialog reuse the dialog while the same image
	 * resource is requested.
	 */
	private Dialog loadingDialog = null;
	private int loadingResId = 0;

	private AudioManager audioManager = null;
	/**
	 * App to return to on Back, from the "mypackageName" and "myclassName" extras; both must be
	 * non-empty for onKeyDown to use them.
	 */
	private String targetPackageName = "";
	private String targetClassName = "";

	/**
	 * Set anew by each startRecording call to a fresh "{UUID}.amr" file in the audio directory.
	 */
	File recordFile;
	String recordFileName;
	String recordFilePath;

	final int messageId = IdGenerator.nextMessageId();

	String titleText = "";

	LinearLayout convFootLayout = null;

	/**
	 * Saved in onPause from the list's first visible row.
	 */
	int firstVisiblePos = 0;

	/**
	 * True on a fresh instance; saved under "once" so a restored instance that already loaded does
	 * not start ChatLoader again on resume.
	 */
	boolean firstLoad = true;

	private Message2 selectedMessage = null;

	/**
	 * Row index and pixel offset of the top row, captured before a collect action so the list
	 * position can be put back.
	 */
	int savedScrollPos = 0;
	int savedScrollTop = 0;

	boolean pendingFlag = false;

	/**
	 * Parallel lists where index i of each describes one function-panel entry; initFuncGrid(0)
	 * appends to them rather than replacing them.
	 */
	List<Integer> iconIds = new ArrayList<Integer>();
	List<String> iconNames = new ArrayList<String>();
	List<String> iconLabels = new ArrayList<String>();

	/**
	 * Each listener is created once per activity with this instance; onCreate attaches them to
	 * views or service caches.
	 */
	View.OnClickListener sendMessageListener = new SendMessageClickListener(this);

	View.OnClickListener sendNoteListener = new SendNoteClickListener(this);

	View.OnClickListener closeListener = new CloseClickListener(this);

	private ReloadListener reloadListener = new ChatCallbackAdapter(this);

	boolean selectionFlag = false;

	boolean scrollFlag = false;

	boolean resumeFlag = false;

	private FileListener uploadListener = new UploadCallback(this);

	private FileListener downloadListener = new DownloadCallback(this);

	View.OnClickListener tagClickListener = new ChatTagClickListener(this);

	View.OnClickListener openFileListener = new OpenFileClickListener2(this);

	View.OnClickListener openFileIntentListener = new OpenFileIntentClickListener(this);

	View.OnClickListener resendListener = new FileResendClickListener(this);

	private View.OnTouchListener hidePanelsTouchListener = new HidePanelsTouchListener(this);

	private View.OnTouchListener hideKeyboardTouchListener = new HideKeyboardTouchListener(this);

	private View.OnClickListener showTextInputListener = new ToggleVoiceToTextInputListener(this);

	private View.OnClickListener showVoiceInputListener = new ShowVoiceInputListener(this);

	private MediaPlayer.OnCompletionListener playbackCompletionListener = new VoicePlaybackCompletionListener(this);

	private View.OnTouchListener voiceRecordTouchListener = new VoiceRecordTouchListener(this);

	private View.OnClickListener inputToggleListener = new InputToggleListener(this);

	private View.OnClickListener showVoiceButtonListener = new ShowVoiceButtonListener(this);

	private View.OnClickListener panelClickListener = new PanelClickListener(this);

	/**
	 * Builds the screen in a fixed order: read the share extras, find the views, copy the emoji
	 * tables, build the emotion and function pagers (which need those tables and the page
	 * indicators), create the player and handler, attach the message list to messageAdapter,
	 * register the service listeners and finally offer to upload a shared file.
	 */
	@SuppressLint("WrongViewCast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_chat);

		// The launch intent is expected to carry extras; getBoolean returns false when "isShare"
		// is absent.
		isShare = this.getIntent().getExtras().getBoolean("isShare");
		shareFileName = this.getIntent().getExtras().getString("fileName");
		Log.v("@devuser", "" + isShare);
		if (shareFileName != null) {
			Log.v("@devuser", shareFileName);

		}
		inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

		initDisplayMetrics();

		sendButton = (Button) findViewById(R.id.TextSend);
		messageEdit = (EditText) findViewById(R.id.SmileEdit);
		messageEdit.setOnTouchListener(hidePanelsTouchListener);
		convFootLayout = (LinearLayout) findViewById(R.id.conv_foot);
		pageSelectLayout = (LinearLayout) findViewById(R.id.page_select);
		page0Select = (ImageView) findViewById(R.id.page0_select);
		page1Select = (ImageView) findViewById(R.id.page1_select);
		page2Select = (ImageView) findViewById(R.id.page2_select);
		page3Select = (ImageView) findViewById(R.id.page3_select);

		filePageSelectLayout = (LinearLayout) findViewById(R.id.file_page_select);
		filePage0Select = (ImageView) findViewById(R.id.file_page0_select);
		filePage1Select = (ImageView) findViewById(R.id.file_page1_select);
		filePage2Select = (ImageView) findViewById(R.id.file_page2_select);

		// These assignments must precede initEmotionPages and initFilePages below, which read the
		// arrays.
		emotionIcons0 = EmojiUtils.EMOTION_ICONS_0;
		emotionNames0 = EmojiUtils.EMOTION_NAMES_0;
		emotionIcons1 = EmojiUtils.EMOTION_ICONS_1;
		emotionNames1 = EmojiUtils.EMOTION_NAMES_1;
		emotionIcons2 = EmojiUtils.EMOTION_ICONS_2;
		emotionNames2 = EmojiUtils.EMOTION_NAMES_2;
		emotionIcons3 = EmojiUtils.EMOTION_ICONS_3;
		emotionNames3 = EmojiUtils.EMOTION_NAMES_3;

		funcIcons0 = EmojiUtils.FUNC_ICONS_0;
		funcNames0 = EmojiUtils.FUNC_NAMES_0;
		funcEnames0 = EmojiUtils.FUNC_ENAMES_0;

		funcIcons1 = EmojiUtils.EMOTION_ICONS_1;
		funcNames1 = EmojiUtils.EMOTION_NAMES_1;

		funcIcons2 = EmojiUtils.EMOTION_ICONS_2;
		funcNames2 = EmojiUtils.EMOTION_NAMES_2;
		emotionPager = (ViewPager) findViewById(R.id.viewpager);
		filePager = (ViewPager) findViewById(R.id.fileviewpager);
		chattingFileButton = (ImageButton) findViewById(R.id.chatting_file_btn);
		chattingFileButton.setOnClickListener(showTextInputListener);
		chattingFileFocusButton = (ImageButton) findViewById(R.id.chatting_file_focuse_btn);
		chattingFileFocusButton.setOnClickListener(panelClickListener);

		voiceButton = (ImageButton) findViewById(R.id.voicebtn);
		voiceButton.setOnClickListener(inputToggleListener);
		voiceHandleButton = (Button) findViewById(R.id.voice_handle_btn);
		voiceHandleButton.setOnTouchListener(voiceRecordTouchListener);

		// The shared playback player is created up front with its completion listener; playFile
		// builds a new one if it has been released.
		audioPlayer = new MediaPlayer();
		audioPlayer.setOnCompletionListener(playbackCompletionListener);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		initEmotionPages();
		initFilePages();

		updateVoiceButton();

		handler = new Handler();
		recordTimeoutRunnable = new VoiceRecordTimeoutTask(this);

		chatListView = (BlockingListView) findViewById(R.id.listView1);

		if (chatListView != null) {
			// The list uses messageAdapter, built in the constructor over messageList, so
			// positions in the list and in messageList line up; registering for a context menu
			// enables the long-press menu built below.
			chatListView.setAdapter(messageAdapter);
			chatListView.setDivider(null);
			chatListView.setOnTouchListener(hideKeyboardTouchListener);
			chatListView.setOnScrollListener(new ChatScrollListener(this));

			registerForContextMenu(chatListView);
		}

		final ServiceManager mgr = ServiceManager.getInstance();
		// Each addListener here has a matching removeListener in onDestroy.
		mgr.getGroupManager().addListener(reloadListener);

		mgr.getRecordCache().addListener(uploadListener);
		mgr.getUnreadCache().addListener(downloadListener);

		mgr.getUserCache().addListener(convListener);

		Intent intent = getIntent();
		conversationGuid = intent.getStringExtra("FN_CONV_GUID");
		targetPackageName = intent.getStringExtra("mypackageName");
		targetClassName = intent.getStringExtra("myclassName");

		// The confirm dialog has only a positive button; SendFileConfirmListener receives both the
		// full shared path and its bare file name.
		if (isShare && !shareHandled) {
			shareHandled = true;

			final String shareFileName1 = this.shareFileName;
			String fileName = FileUtils.getFileName(shareFileName);
			new AlertDialog.Builder(ChatActivity.this).
			setMessage(R.string.str_uploadFile_confirm).
			setPositiveButton(R.string.str_uploadFile_yes,
					new SendFileConfirmListener(ChatActivity.this, shareFileName1, fileName)).show();
		}
	}

	/**
	 * Restores earpiece routing, then forces MODE_NORMAL so the rest of the device is not left in
	 * communication mode, records the first visible row, and hides the soft keyboard when a
	 * focused view still has a window token.
	 */
	@Override
	protected void onPause() {

		restoreAudioRoute();
		audioManager.setMode(AudioManager.MODE_NORMAL);

		com.stats.agent.StatsAgent.onPause(this);
		firstVisiblePos = chatListView.getFirstVisiblePosition();
		if (inputMethodManager.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under "once" so that onRestoreInstanceState can bring firstLoad back.
		outState.putBoolean("once", firstLoad);
		super.onSaveInstanceState(outState);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		firstLoad = savedInstanceState.getBoolean("once");
		super.onRestoreInstanceState(savedInstanceState);

	}

	/**
	 * ChatLoader runs only on the first resume of an instance; ConversationLoadTask and the
	 * unread-message request run on every resume.
	 */
	@Override
	protected void onResume() {
		resumeFlag = false;

		if (firstLoad) {
			new ChatLoader(this).start();

			firstLoad = false;
		}

		new ConversationLoadTask(this).execute();

		ServiceManager.getInstance().sendGetUnReadMsgReq();

		super.onResume();

		com.stats.agent.StatsAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Undoes each listener registration made in onCreate, then frees the recorder and the playback
	 * player.
	 */
	@Override
	protected void onDestroy() {
		final ServiceManager mgr = ServiceManager.getInstance();

		mgr.getGroupManager().removeListener(reloadListener);
		mgr.getRecordCache().removeListener(uploadListener);
		mgr.getUnreadCache().removeListener(downloadListener);

		mgr.getUserCache().removeListener(convListener);

		releaseRecorder();
		releasePlayer();

		super.onDestroy();
	}

	/**
	 * Only RESULT_OK results are handled; convInfo is loaded first because every upload path below
	 * reads its getCount() to choose the group or single-chat flag.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)

	{

		if (resultCode == Activity.RESULT_OK) {
			if (convInfo == null) {
				convInfo = ChatDatabase.getInstance().getConversation(conversationGuid);
			}

			switch (requestCode) {

			// Camera result: the photo written to the fixed temp path is copied into the image
			// directory under a name such as "{3F2A...}.png" and the temp file is deleted; without
			// convInfo the copy is kept but nothing is uploaded.
			case REQUEST_PHOTO_CAPTURE:

				String baseName = "{" + UUID.randomUUID().toString().toUpperCase() + "}.png";
				String fileSrc = FileUtils.resolvePath(cameraFileName);
				String fileTar = FileUtils.resolvePath(FileUtils.IMAGE_DIR + baseName);
				FileUtils.copyFile(fileSrc, fileTar);
				new File(fileSrc).delete();

				if (!WordMasker.isEmpty(baseName)) {
					FileInfo fileInfo = new FileInfo();
					fileInfo.setPath(fileTar);
					fileInfo.setName(baseName);
					fileInfo.setType(1);
					fileInfo.setSessionId(conversationGuid);
					fileInfo.setRank(ChatConstants.PRIORITY_SEND);

					if (convInfo != null) {
						int count = convInfo.getCount();
						// Count 4 marks a group conversation and anything else a single chat; the
						// same rule is used by every upload path in this class.
						if (count == 4) {
							fileInfo.setFlags(FileUtils.FLAG_GROUP_CHAT);
						} else {
							fileInfo.setFlags(FileUtils.FLAG_SINGLE_CHAT);
						}

						ServiceManager.getInstance().uploadFiles(new FileInfo[] { fileInfo });
					}
				}

				break;

			// Gallery result: the content Uri is turned into a file path through the MediaStore
			// DATA column and copied like a camera photo; any failure is only logged, so the user
			// sees no error.
			case 1002:

				try {
					Uri uri = intent.getData();
					if (uri != null) {
						String fileSrcPatch = getPathFromUri(uri);

						String baseName2 = "{" + UUID.randomUUID().toString().toUpperCase() + "}.png";
						String fileTar2 = FileUtils.resolvePath(FileUtils.IMAGE_DIR + baseName2);
						FileUtils.copyFile(fileSrcPatch, fileTar2);

						if (!WordMasker.isEmpty(baseName2)) {
							FileInfo fileInfo2 = new FileInfo();
							fileInfo2.setPath(fileTar2);
							fileInfo2.setName(baseName2);
							fileInfo2.setType(1);
							fileInfo2.setSessionId(conversationGuid);
							fileInfo2.setRank(ChatConstants.PRIORITY_SEND);
							if (convInfo == null) {
								logger.error("onActivityResult:PHOTO_PICKED_WITH_DATA :convInfo is null");
							} else {

								int count = convInfo.getCount();
								if (count == 4) {
									fileInfo2.setFlags(FileUtils.FLAG_GROUP_CHAT);
								} else {
									fileInfo2.setFlags(FileUtils.FLAG_SINGLE_CHAT);
								}

								ServiceManager.getInstance().uploadFiles(new FileInfo[] { fileInfo2 });
							}
						}
					}
				} catch (Exception e) {

					logger.error("send file failed" + e.getMessage());
				}

				break;

			// File picker result: path and name come back as extras and go straight to sendFile.
			case 1003:
				String filePath = intent.getStringExtra("filePath");
				String fileName = intent.getStringExtra("fileName");
				sendFile(filePath, fileName);
				break;

			case 1004:
				String content = intent.getStringExtra("content");
				if (!WordMasker.isEmpty(content)) {
					// Chat types 0, 1 and 5 send a plain message, type 4 a group reply, and any
					// other type drops the text.
					switch (chatType) {
					case 0:
					case 1:
					case 5:
						ServiceManager.getInstance().sendMsg(conversationGuid, content);
						break;
					case 4:
						ServiceManager.getInstance().replyGroupMsg(conversationGuid, content);
						break;
					default:
						break;
					}
				}
				break;

			// Image picker result: each returned asset's Uri is collected in order and the whole
			// set is uploaded in one sendImages call.
			case 1005:
				if (intent != null) {

					ArrayList<GalleryImageFragment.EmoaImageAsset> assets = intent.getParcelableArrayListExtra("images");
					Uri[] uris = new Uri[assets.size()];
					for (int i = 0; i < assets.size(); i++) {
						GalleryImageFragment.EmoaImageAsset asset = assets.get(i);
						uris[i] = asset.getUri();
					}
					sendImages(uris);
				}
				break;
			// New chat created: a blocking progress dialog is shown and kept in progressDialog,
			// the guid is replaced, and the loader starts again for the new conversation.
			case 8210:

				progressDialog = ProgressDialog.show(this, getString(R.string.str_waiting), getString(R.string.str_creating_chat), true);
				conversationGuid = intent.getStringExtra("FN_CONV_GUID");
				new ChatLoader(this).start();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Delivered when this instance is reused; repostMsgInfo is always replaced, even with null,
	 * while the conversation reloads only when a guid is given. getIntent() still returns the
	 * original launch intent here, and handleRepost reads that when repostMsgInfo is null.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		String id = intent.getStringExtra("FN_CONV_GUID");
		repostMsgInfo = intent.getParcelableExtra("repost_msginfo_key");
		if (id != null) {
			conversationGuid = id;
			new ChatLoader(this).start();
		}

	}

	/**
	 * MODE_NORMAL turns on the speaker through enableSpeakerphone; any other mode goes back to the
	 * earpiece through restoreAudioRoute.
	 */
	private void setCallMode(int newMode) {
		callMode = newMode;
		if (callMode == AudioManager.MODE_NORMAL) {
			enableSpeakerphone();
		} else {
			restoreAudioRoute();
		}
	}

	/**
	 * getRetryCount() is used here as the message kind: 0 gets Copy, 1 gets Save-to-photo, 3 is a
	 * voice note and gets one of the two audio-route items, and every kind except 3 can be
	 * reposted. Collect and Delete are always offered, and Resend only for a failed message whose
	 * kind is not 0.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

		contextMenuOpen = true;
		AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;

		Message2 msg = messageList.get(adapterInfo.position);

		if (msg.getRetryCount() == 0) {
			menu.add(0, MENU_ID_COPY, 0, getString(R.string.str_copy));
		}
		menu.add(0, MENU_ID_COLLECT, 0, getString(R.string.str_collect));

		if (msg.getRetryCount() != 3) {
			menu.add(0, MENU_ID_REPOST, 0, getString(R.string.str_repost));
		}
		if (msg.getRetryCount() == 1) {

			menu.add(0, MENU_SAVE_TO_PHOTO, 0, getString(R.string.str_save_photo));

		}
		menu.add(0, MENU_ID_DELETE, 0, getString(R.string.str_del));

		// For voice notes, callMode 1 offers the switch to MODE_NORMAL and MODE_NORMAL offers the
		// switch to 1; with any other callMode neither item appears.
		if (msg.getRetryCount() == 3 && callMode == 1) {
			menu.add(0, MENU_ID_CALLIN, 0, getString(R.string.str_mediaplayer_mode_Incall));
		}
		if (msg.getRetryCount() == 3 && callMode == AudioManager.MODE_NORMAL) {
			menu.add(0, MENU_ID_RELASE, 0, getString(R.string.str_mediaplayer_mode_normal));
		}

		if (msg.getPriority() == ChatConstants.PRIORITY_FAILED && msg.getRetryCount() != 0) {
			menu.add(0, MENU_ID_RESEND, 0, getString(R.string.str_resend));
		}

	}

	@Override
	public void onContextMenuClosed(Menu menu) {
		super.onContextMenuClosed(menu);
		contextMenuOpen = false;
	}

	/**
	 * The menu position indexes messageList directly, which relies on the adapter showing
	 * messageList in the same order; a null item or missing menu info returns false.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean retVal = false;
		if (item == null) {
			return retVal;
		}
		AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		if (adapterMenuInfo != null) {
			int position = adapterMenuInfo.position;
			Message2 msg = messageList.get(position);
			if (msg == null) {
				return retVal;
			}
			switch (item.getItemId()) {
			case MENU_ID_COPY:
				String contentString = messageList.get(position).getBody();

				((android.text.ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE)).setText(contentString);
				retVal = true;
				break;
			case MENU_ID_DELETE:
				// The service deletes the stored message first; the on-screen row is then removed
				// on the UI thread by RemoveMessageTask.
				ServiceManager.getInstance().deleteConversationsBetween(conversationGuid, msg.getGuid());

				runOnUiThread(new RemoveMessageTask(this, msg));
				retVal = true;
				break;
			case MENU_ID_CALLIN:
				// The chosen mode is also stored in AppUtils.mimeCounter, which playFile reapplies
				// before every playback.
				setCallMode(AudioManager.MODE_NORMAL);
				AppUtils.mimeCounter = callMode;
				Toast.makeText(this, R.string.str_mediaplayer_mode_Incall_tip, Toast.LENGTH_SHORT).show();
				retVal = true;
				break;
			case MENU_ID_RELASE:
				setCallMode(1);
				AppUtils.mimeCounter = callMode;
				Toast.makeText(this, R.string.str_mediaplayer_mode_normal_tip, Toast.LENGTH_SHORT).show();
				retVal = true;
				break;

			case MENU_ID_RESEND:
				// The attachment's FileInfo from copyInfo() is given resend priority and the usual
				// group or single flag, and convInfo must already be loaded.
				FileInfo fileInfo = msg.getAttachment().copyInfo();
				fileInfo.setRank(ChatConstants.PRIORITY_RESEND);
				int count = convInfo.getCount();
				if (count == 4) {
					fileInfo.setFlags(FileUtils.FLAG_GROUP_CHAT);
				} else {
					fileInfo.setFlags(FileUtils.FLAG_SINGLE_CHAT);
				}
				ServiceManager.getInstance().uploadFiles(new FileInfo[] { fileInfo });
				retVal = true;
				break;

			case MENU_ID_COLLECT:
				// For kind 0, message types 2 and 3 are saved with a bold title prepended, e.g.
				// title "Plan" and body "x" gives <font size="20px"><b>Plan</b></font><br>x; other
				// kind-0 messages save the body as it is.
				MessageViewHolder collectHolder = (MessageViewHolder) findVoiceItemView(msg.getGuid()).getTag();
				int msgtype = msg.getMsgType();
				if (msg.getRetryCount() == 0) {
					if (msgtype != 3 && msgtype != 2) {

						saveCollect(msg, "", "");
					} else {

						String title = "<font size=\"20px\"><b>" + msg.getContent().getTitle() + "</b></font><br>";

						String mb = msg.getBody();
						saveCollect(msg, "", title + mb);
					}
					Toast.makeText(this, R.string.str_collect_succ, Toast.LENGTH_SHORT).show();
				} else {

					// For attachments the scroll position is saved first; when the file is missing
					// and the message is kind 2 with getMaxRetries() 0, the row's content is
					// clicked with progress 2 and that row's handler takes over instead of the
					// dialog.
					savedScrollPos = chatListView.getFirstVisiblePosition();
					savedScrollTop = chatListView.getChildAt(0).getTop();
					if (!(new File(msg.getAttachment().getPath()).exists())) {
						if (msg.getRetryCount() == 2) {
							if (msg.getMaxRetries() == 0) {
								if (collectHolder == null) {
									retVal = true;
									break;
								}
								collectHolder.progress = 2;
								collectHolder.contentView.performClick();
								retVal = true;
								break;
							}
						}
					}
					AlertDialog.Builder builder = null;
					builder = buildCollectDialog(msg);
					builder.create().show();
				}
				retVal = true;
				break;
			case MENU_ID_REPOST:
				// Kind 2 with getMaxRetries() 0 is handed to the row's own click handler with
				// progress 1; every other message goes to ActivityNavigator.repostToConversation.
				if (msg.getRetryCount() == 2 && msg.getMaxRetries() == 0) {

					MessageViewHolder holder = (MessageViewHolder) findVoiceItemView(msg.getGuid()).getTag();

					if (holder == null) {
						retVal = true;
						break;
					}
					holder.progress = 1;
					holder.contentView.performClick();
					retVal = true;
					break;
				}

				ActivityNavigator.repostToConversation(this, msg);

				retVal = true;
				break;
			case MENU_SAVE_TO_PHOTO:

				// The download and save run on a background thread, and the toast is shown at
				// once, before that task has finished.
				BackgroundThread.runTask(new ImageDownloadTask(this, "save_to_photo", msg));
				Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();

				retVal = true;
				break;
			default:
				retVal = super.onContextItemSelected(item);
				break;
			}
		}
		return retVal;
	}

	/**
	 * Inserts a MediaStore image row with a JPEG MIME type, the given display name and the current
	 * time, streams the bytes of filepath into it, then broadcasts a media scan for the source
	 * file; any exception is printed and makes the method return false.
	 */
	public boolean saveImageToGallery(Bitmap bmp, String filenamepath, String filepath) {
		try {

			ContentValues values = new ContentValues();

			values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

			values.put(MediaStore.Images.Media.DISPLAY_NAME, filenamepath);

			Uri uri = App.appContext.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			try (OutputStream out = App.appContext.getContentResolver().openOutputStream(uri)) {
				java.nio.file.Files.copy(new File(filepath).toPath(), out); // the media store keeps its own copy
			}

			File photoFile = new File(filepath);
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(photoFile);
			mediaScanIntent.setData(contentUri);
			App.appContext.sendBroadcast(mediaScanIntent);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/** Returns the row showing the given message, or the last visible row if none matches. */
	private View findVoiceItemView(String guid) {

		View v = null;

		// Scans only the rows currently attached to the list and compares each holder's text with
		// the guid ignoring case; with no attached rows the result is null.
		for (int i = 0, size = chatListView.getChildCount(); i < size; i++) {

			v = chatListView.getChildAt(i);

			MessageViewHolder holder = (MessageViewHolder) v.getTag();

			if (WordMasker.equalsIgnoreCase(holder.text, guid)) {

				break;

			}

		}

		return v;

	}

	/**
	 * Builds the collect dialog around the message kind: 1 shows the image through
	 * bitmapImageGetter, 3 shows a voice bubble sized by its duration, and anything else shows a
	 * file card with name, suffix and size. The positive button saves through
	 * CollectDialogOkListener with the typed tag, and the negative one goes to
	 * CollectDialogDismissListener.
	 */
	AlertDialog.Builder buildCollectDialog(final Message2 msg) {
		View view = LayoutInflater.from(this).inflate(R.layout.collect_dialog, null);
		TextView content = (TextView) view.findViewById(R.id.msg_content);
		final EditText tagInput = (EditText) view.findViewById(R.id.edit_tag);
		ImageView conv_audio = (ImageView) view.findViewById(R.id.conv_audio);
		final TextView time = (TextView) view.findViewById(R.id.time);

		LinearLayout convFileLayout = (LinearLayout) view.findViewById(R.id.conv_file_layout);
		TextView convFileName = (TextView) view.findViewById(R.id.conv_file_name);
		TextView convFileSuffix = (TextView) view.findViewById(R.id.conv_file_suffix);
		TextView convFileSize = (TextView) view.findViewById(R.id.conv_file_size);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
		// An anchor of 0 removes a rule, so both alignments are cleared before the branch for this
		// kind adds the one it needs.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
		content.setOnClickListener(null);

		if (msg.getRetryCount() == 1) {
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.content);
			content.setText(Html.fromHtml("<img src='" + msg.getAttachment().getPath() + "'/>", this.bitmapImageGetter, null));
			tagInput.setHint(R.string.str_image_tag);
		} else if (msg.getRetryCount() == 3) {
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.content);
			conv_audio.setVisibility(View.VISIBLE);
			time.setVisibility(View.VISIBLE);
			content.setBackgroundResource(R.drawable.speakingbg);
			// Duration is rounded up to whole seconds, e.g. 2300 ms shows 3"; the loop appends one
			// space per second and stops after index 41, so the bubble holds at most 42 spaces.
			int d = (int) Math.ceil(ChatActivity.this.getVoiceDuration(msg.getAttachment().getPath()) / 1000.0);
			time.setText(String.valueOf(d) + "\"");
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < d; i++) {
				sb.append(" ");
				if (i > 40) {
					break;
				}
			}
			content.setText(sb);
			content.setOnClickListener(new ImageClickListener(this, msg, conv_audio));
			tagInput.setHint(R.string.str_voice_tag);
		} else {

			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.content);
			convFileLayout.setVisibility(View.VISIBLE);
			String path = msg.getAttachment().getPath();
			String fileName = FileUtils.getFileName(path);
			int res = FileUtils.getFileIconRes(fileName);
			// The name is split at its last dot, e.g. "plan.final.PDF" shows "plan.final" and
			// ".pdf"; a name without a dot is shown whole, with the fixed suffix label "unkown".
			int index = fileName.lastIndexOf(".");
			if (index != -1) {
				convFileName.setText(fileName.substring(0, index));
				convFileSuffix.setText(fileName.substring(index, fileName.length()).toLowerCase());
			} else {
				convFileName.setText(fileName);
				convFileSuffix.setText("unkown");
			}
			File file = new File(path);

			long fileSize = file.length();
			String fileStr = FileUtils.formatFileSize(fileSize);

			convFileSize.setText(fileStr);

			// The icon's resource id is passed as the img src, which contentImageGetter receives
			// as a string.
			content.setText(Html.fromHtml("<img src='" + res + "'/>", contentImageGetter, null));
			tagInput.setHint(R.string.str_file_tag);
			tagInput.setFocusable(true);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view).setNegativeButton(R.string.str_alert_no, new CollectDialogDismissListener(this, tagInput))
				.setPositiveButton(R.string.str_collect, new CollectDialogOkListener(this, msg, tagInput));

		return builder;
	}

	/**
	 * The photo loader is set up here with its disk cache turned off.
	 */
	private void initDisplayMetrics() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int heightPixels = dm.heightPixels;
		int widthPixels = dm.widthPixels;
		int length = heightPixels > widthPixels ? dm.heightPixels : dm.widthPixels;
		length = length / 2;

		photoLoader = ImageCacheFactory.getBitmapUtils(this);
		photoLoader.configDiskCacheEnabled(false);

	}

	/**
	 * A tap on a voice note that is already playing pauses it, rewinds it to 0 and swaps the
	 * animation for the static icon; otherwise the file is loaded and prepared synchronously and
	 * started with the animation. A load error is only printed, and the animation still starts.
	 */
	void playVoice(String path, final ImageView v) {
		v.setBackgroundResource(R.drawable.voice_left);

		final AnimationDrawable anim = (AnimationDrawable) v.getBackground();
		if (voicePlayer == null) {
			voicePlayer = new MediaPlayer();

		} else if (voicePlayer.isPlaying()) {
			voicePlayer.pause();
			voicePlayer.seekTo(0);

			if (anim.isRunning()) {
				anim.stop();
				v.setBackgroundResource(R.drawable.receiver_voice_node_playing);

			}

			return;
		}
		try {

			voicePlayer.reset();
			voicePlayer.setDataSource(path);
			voicePlayer.prepare();

			voicePlayer.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
		voicePlayer.setOnCompletionListener(new VoicePlayCompletionListener(this, v));

		anim.start();

	}

	/**
	 * Called back after HeadImageUtils finishes the load requested by showReceiverNames, and
	 * forwards to refresh().
	 */
	@Override
	public void onHeadImagesLoaded(HashMap<String, String> urlPathMap) {
		refresh();
	}

	public void refresh(boolean... isLoadUnread) {
	}

	/**
	 * Fills a CollectItem from the message: an empty body argument falls back to the message body,
	 * the kind from getRetryCount() becomes the collect type, and convGuid holds titleText. For
	 * non-text kinds the attachment's source path and its destination under the base file
	 * directory are both passed to insertCollectInfoRecord.
	 */
	void saveCollect(Message2 msg, String tag, String body) {
		if (msg != null) {
			CollectItem item = new CollectItem();
			item.setUserName(msg.getSender().getDisplayName());
			if (WordMasker.isEmpty(body)) {
				item.setContent(msg.getBody());
			} else {
				item.setContent(body);
			}
			item.setGuid(msg.getGuid());

			item.setRichPart(msg.toBytes());
			item.setCollectType(msg.getRetryCount());
			item.setGender(msg.getSender().getFlags());
			item.setConvGuid(titleText);
			item.setTag(tag);
			String fromPath = "";
			String toPath = "";
			if (msg.getRetryCount() != 0) {
				fromPath = msg.getAttachment().getPath();
				toPath = FileUtils.getBaseDir() + FileUtils.FILE_DIR + msg.getAttachment().getName();
				item.setFilePath(toPath);
			}
			item.setCollectTime(new Timestamp(System.currentTimeMillis()));

			ServiceManager.getInstance().insertCollectInfoRecord(item, toPath, fromPath);
		}
	}

	/**
	 * Queries the MediaStore DATA column for the Uri and reads the first row; a null cursor gives
	 * an empty string, and the cursor is closed in the finally block.
	 */
	private String getPathFromUri(Uri contentUri) {
		String filePath = "";
		String[] proj = { MediaStore.Images.Media.DATA };

		Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
		if (cursor != null) {

			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

			cursor.moveToFirst();
			filePath = cursor.getString(column_index);

			try {

				if (Integer.parseInt(Build.VERSION.SDK) < 14) {
					cursor.close();
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}

			}
		}

		return filePath;

	}

	/**
	 * Types 0 to 3 pick the matching grid and icon array; each icon becomes a map under "image"
	 * bound to R.id.image in the single-emotion layout, and taps go to EmoticonClickListener.
	 */
	void initEmotionGrid(int type) {
		GridView grid;
		Integer[] icons = null;
		if (type == 0) {
			grid = emotionGrid0;
			icons = emotionIcons0;
		} else if (type == 1) {
			grid = emotionGrid1;
			icons = emotionIcons1;
		} else if (type == 2) {
			grid = emotionGrid2;
			icons = emotionIcons2;
		} else if (type == 3) {
			grid = emotionGrid3;
			icons = emotionIcons3;
		} else {
			grid = null;
		}

		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		for (int i = 0, count = icons.length; i < count; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", icons[i]);
			list.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.singleemotion, new String[] { "image" }, new int[] { R.id.image });
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new EmoticonClickListener(this)

		);
	}

	/**
	 * Page 0 lists the fixed page-0 entries plus one robot entry per configured chat robot, using
	 * the robot icon, the robot URL as key and its name as label. Entries keyed "image-by-file" or
	 * "image-by-photo" are left out when the account may not send images, and "file" when it may
	 * not send files. ChatMenuItemClickListener gets the filtered list, so a tapped position maps
	 * to the entry actually shown.
	 */
	private void initFuncGrid(int type) {
		GridView grid;

		List<ServiceEntry> list = null;
		if (type == 0) {
			grid = fileGrid0;
			iconIds.addAll(Arrays.asList(funcIcons0));
			iconNames.addAll(Arrays.asList(funcNames0));
			iconLabels.addAll(Arrays.asList(funcEnames0));

			list = RobotConfigManager.getInstance().getChatRobots();
			for (ServiceEntry alias : list) {
				iconIds.add(R.drawable.aio_icons_robot);
				iconNames.add(alias.getUrl());
				iconLabels.add(alias.getName());
			}
		} else if (type == 1) {
			grid = fileGrid1;
			iconIds = Arrays.asList(funcIcons1);

		} else if (type == 2) {
			grid = fileGrid2;
			iconIds = Arrays.asList(funcIcons2);
		} else {
			grid = null;
		}

		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

		UserAccount account = UserAccount.getInstance();
		// The count assumes four fixed entries come before the robots, e.g. with two robots
		// indices 0 to 5 are read from the parallel lists.
		int size = list.size() + 4;

		for (int i = 0; i < size; i++) {
			Map<String, Object> map = new HashMap<String, Object>();

			if ((iconNames.get(i).equals("image-by-file") || iconNames.get(i).equals("image-by-photo"))
					&& !account.getSendImage()) {
				continue;
			}
			if (iconNames.get(i).equals("file") && !account.getSendFile()) {
				continue;
			}

			map.put("image", iconIds.get(i));
			map.put("name", iconLabels.get(i));
			map.put("ename", iconNames.get(i));

			items.add(map);
		}

		SimpleAdapter adapter = new SimpleAdapter(this, items, R.layout.funcicon, new String[] { "image", "name" }, new int[] { R.id.image, R.id.name });

		grid.setAdapter(adapter);

		grid.setOnItemClickListener(new ChatMenuItemClickListener(this, items));

	}

	/**
	 * All four emotion grids are inflated and given a transparent selector so taps show no
	 * highlight, but only grid 0 gets an adapter here; ChatViewsPagerAdapter pages over
	 * emotionGrids.
	 */
	private void initEmotionPages() {
		LayoutInflater inflater = LayoutInflater.from(this);
		emotionGrids = new ArrayList<GridView>();

		emotionGrid0 = (GridView) inflater.inflate(R.layout.emotion_grid0, null);
		initEmotionGrid(0);
		emotionGrid0.setSelector(new ColorDrawable(0));
		emotionGrids.add(emotionGrid0);

		emotionGrid1 = (GridView) inflater.inflate(R.layout.emotion_grid1, null);
		emotionGrids.add(emotionGrid1);
		emotionGrid1.setSelector(new ColorDrawable(0));

		emotionGrid2 = (GridView) inflater.inflate(R.layout.emotion_grid2, null);
		emotionGrids.add(emotionGrid2);
		emotionGrid2.setSelector(new ColorDrawable(0));

		emotionGrid3 = (GridView) inflater.inflate(R.layout.emotion_grid3, null);
		emotionGrids.add(emotionGrid3);
		emotionGrid3.setSelector(new ColorDrawable(0));

		ChatViewsPagerAdapter emotionPagerAdapter = new ChatViewsPagerAdapter(this);

		emotionPager.setAdapter(emotionPagerAdapter);
		emotionPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	/**
	 * The voice toggle is hidden when the account may not send audio, so voice mode cannot be
	 * entered.
	 */
	private void updateVoiceButton() {
		if (UserAccount.getInstance().getSendAudio()) {
			voiceButton.setVisibility(View.VISIBLE);

		} else {
			voiceButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Only one function page (fileGrid0) is built and added to fileGrids, which
	 * ChatPanelsPagerAdapter pages over.
	 */
	private void initFilePages() {
		LayoutInflater inflater = LayoutInflater.from(this);
		fileGrids = new ArrayList<GridView>();

		fileGrid0 = (GridView) inflater.inflate(R.layout.file_show_grid1, null);
		initFuncGrid(0);
		fileGrids.add(fileGrid0);
		fileGrid0.setSelector(new ColorDrawable(0));

		ChatPanelsPagerAdapter emotionPagerAdapter = new ChatPanelsPagerAdapter(this);

		filePager.setAdapter(emotionPagerAdapter);
		filePager.setOnPageChangeListener(new PageChangeListener(this));

	}

	/**
	 * Collects each receiver's key for the head-image load; a null receiver leaves its slot null
	 * in the array passed on.
	 */
	final void showReceiverNames() {
		String[] emoaNumbers = new String[receivers.size()];
		for (int i = 0; i < receivers.size(); i++) {
			if (receivers.get(i) != null) {
				emoaNumbers[i] = receivers.get(i).getKey();
			}
		}
		HeadImageUtils.loadHeadImages(this, emoaNumbers);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Return to the app that opened this chat, if one was given
		if (keyCode == KeyEvent.KEYCODE_BACK && !WordMasker.isEmpty(targetClassName) && !WordMasker.isEmpty(targetPackageName)) {
			Intent intent = new Intent();
			intent.setClassName(targetPackageName, targetClassName);
			startActivity(intent);
			// Both are cleared after use, so a second Back press falls through to the default
			// handling.
			targetPackageName = "";
			targetClassName = "";
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Playback and the row animation are both toggled by the same tap, so the icon follows the
	 * player state.
	 */
	void playVoiceFile(File file, View v) {
		playFile(file);
		toggleVoicePlayback(v);
	}

	void showAlert(String message) {
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton("确定", new AlertOkListener(this)).show();
	}

	/**
	 * True when at least one activity resolves the intent, so startActivity would not throw
	 * ActivityNotFoundException.
	 */
	public static boolean canHandleIntent(Context context, Intent intent) {
		return context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES).size() > 0;
	}

	/**
	 * Requires mounted external storage, otherwise it only shows a toast. Any playback is paused
	 * and rewound first so the microphone does not pick it up. MediaRecorder must be configured in
	 * this order (source, format, encoder, output file, prepare, start); a failure at any step is
	 * only printed.
	 */
	@SuppressLint("NewApi")
	final void startRecording() {
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "SD卡不存在，请插入SD卡！", Toast.LENGTH_SHORT).show();

		} else {
			if (audioPlayer != null) {
				if (audioPlayer.isPlaying()) {
					if (audioPlayer != null) {
						audioPlayer.pause();
						audioPlayer.seekTo(0);
					}
				}
			}

			try {

				recordFileName = "{" + UUID.randomUUID().toString().toUpperCase() + "}.amr";

				recordFilePath = FileUtils.resolvePath(FileUtils.AUDIO_DIR + recordFileName);
				recordFile = new File(recordFilePath);

				if (recorder == null) {
					recorder = new MediaRecorder();

				}
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

				recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);

				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.setAudioEncodingBitRate(8);
				recorder.setAudioChannels(1);

				recorder.setOutputFile(recordFile.getAbsolutePath());

				recorder.prepare();
				recorder.start();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * stop() throws when nothing usable was recorded, which is caught; the recorder stays
	 * allocated for reuse until releaseRecorder.
	 */
	final void stopRecording() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Reset before release, then nulled so startRecording builds a new recorder if it is called
	 * again.
	 */
	private void releaseRecorder() {
		if (recorder != null) {
			try {
				recorder.reset();
				recorder.release();
				recorder = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Nulled after release so playFile creates a fresh player when needed.
	 */
	private void releasePlayer() {
		if (audioPlayer != null) {
			try {
				audioPlayer.reset();

				audioPlayer.release();
				audioPlayer = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Acts only on views found in viewTagMap. The row is marked read (unread icon hidden, message
	 * disabled, database updated by guid), then its left or right animation is stopped if running
	 * or started if not. Starting also resets any other playing row to its static icon and records
	 * this row as the playing one.
	 */
	void toggleVoicePlayback(View v) {
		if (viewTagMap.containsKey((TextView) v)) {
			final MessageViewHolder holder = (MessageViewHolder) viewTagMap.get((TextView) v);
			if (holder.playIcon != null) {
				if (holder.playIcon.getVisibility() == View.VISIBLE) {
					holder.playIcon.setVisibility(View.GONE);
				}
			}
			holder.message.setEnabled(0);

			ChatDatabase.getInstance().markMessageRead(holder.text);

			if (holder.isLeft) {
				holder.stateView.setBackgroundResource(R.drawable.voice_left);
			} else {
				holder.stateView.setBackgroundResource(R.drawable.voice_right);
			}

			final AnimationDrawable stateVoiceAnim = (AnimationDrawable) holder.stateView.getBackground();

			if (stateVoiceAnim.isRunning()) {
				stateVoiceAnim.stop();
				if (holder.isLeft) {
					holder.stateView.setBackgroundResource(R.drawable.receiver_voice_node_playing);
				} else {
					holder.stateView.setBackgroundResource(R.drawable.sender_voice_node_playing);

				}
				playingFlag = false;
				return;
			} else {
				if (playingView != null) {
					if (!playingView.equals(holder.stateView)) {
						// The Boolean tag set below records whether that row is on the left side,
						// choosing the receiver or sender static icon.
						if ((Boolean) playingView.getTag()) {
							playingView.setBackgroundResource(R.drawable.receiver_voice_node_playing);
						} else {
							playingView.setBackgroundResource(R.drawable.sender_voice_node_playing);

						}

					}

				}
				stateVoiceAnim.start();
				playingGuid = holder.text;
				playingView = holder.stateView;
				playingView.setTag(Boolean.valueOf(holder.isLeft));
				playingFlag = true;

				return;
			}
		}
	}

	/**
	 * The stored call mode is applied first so sound goes to the chosen output. A different file
	 * stops the current one, then loads and starts the new one; the same file again pauses and
	 * rewinds when playing, or starts again when not.
	 */
	void playFile(File file) {

		setCallMode(AppUtils.mimeCounter);

		if (file != null) {

			if (!file.equals(lastPlayedFile)) {
				if (audioPlayer != null) {
					if (audioPlayer.isPlaying()) {
						audioPlayer.stop();
					}
				}

				try {
					if (audioPlayer == null) {
						audioPlayer = new MediaPlayer();
					}
					audioPlayer.reset();
					audioPlayer.setDataSource(file.getAbsolutePath());
					audioPlayer.prepare();
					audioPlayer.start();

				} catch (Exception e) {
					e.printStackTrace();
				}

				lastPlayedFile = file;
			} else {

				if (audioPlayer.isPlaying()) {
					audioPlayer.pause();
					audioPlayer.seekTo(0);
				} else {
					if (audioPlayer != null) {
						audioPlayer.start();
					}
				}
			}
		}
	}

	/**
	 * Flips between text and voice input; entering voice mode also collapses the emotion and
	 * function panels and their page indicators.
	 */
	final void toggleInputMode() {
		voiceMode = !voiceMode;
		if (!voiceMode) {
			voiceButton.setImageResource(R.drawable.setting_talking_btn);
			sendButton.setVisibility(View.VISIBLE);
			messageEdit.setVisibility(View.VISIBLE);
			messageEdit.requestFocus();
			voiceHandleButton.setVisibility(View.GONE);
		} else {
			voiceButton.setImageResource(R.drawable.setting_typeboard_btn);
			sendButton.setVisibility(View.GONE);
			messageEdit.setVisibility(View.GONE);
			voiceHandleButton.setVisibility(View.VISIBLE);

			chattingFileButton.setVisibility(View.VISIBLE);
			chattingFileFocusButton.setVisibility(View.GONE);
			filePager.setVisibility(View.GONE);
			emotionPager.setVisibility(View.GONE);
			pageSelectLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the emotion pages and their indicator while hiding the function pager, and swaps the
	 * panel button back to its unfocused form.
	 */
	final void showEmotionPanel() {
		emotionPager.setVisibility(View.VISIBLE);
		chattingFileButton.setVisibility(View.VISIBLE);
		chattingFileFocusButton.setVisibility(View.GONE);
		filePager.setVisibility(View.GONE);
		pageSelectLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Turns links into HTML: NORMAL gives plain text, LINK an anchor to its alias, and SSO_LINK an
	 * anchor whose query carries the user name, session key and RTX number. A trailing '?' on the
	 * alias is dropped before "?userName=" is added, so exactly one '?' joins them; an empty list
	 * gives "".
	 */
	String buildMessageText(List<Link> links) {
		StringBuilder sb = new StringBuilder();
		if (links.size() > 0) {
			for (Link link : links) {
				if (link.getType() == LinkType.NORMAL) {
					sb.append(link.getName());
				} else if (link.getType() == LinkType.LINK) {
					sb.append("<a style=\"color:blue;\" href='" + link.getAlias() + "'>" + link.getName());
					sb.append("</a>");
				} else if (link.getType() == LinkType.SSO_LINK) {
					String alias = link.getAlias();
					if (alias.endsWith("?")) {
						alias = alias.substring(0, alias.length() - 1);
					}

					link.getAlias().endsWith("?");

					sb.append("<a style=\"color:blue;\" href='" + alias + "?" + "userName="
							+ UserAccount.getInstance().getUserName() + "&" + "sessionKey="
							+ UserAccount.getInstance().getSession() + "&" + "rtxNumber="
							+ UserAccount.getInstance().getRtxNumber() + "'>" + link.getName());
					sb.append("</a>");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Multiplies by the display density and adds 0.5 before truncating to round, e.g. density 1.5
	 * and 15 dp gives 22.5 + 0.5 = 23 px.
	 */
	public int dpToPx(Context context, int dp) {

		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (scale * dp + 0.5f);
	}

	/**
	 * Cached by file name alone, so two paths with the same name share one entry; a miss decodes
	 * the file within 500 by 500 and stores the result.
	 */
	Bitmap loadThumbnail(String path) {
		BitmapCache cache = BitmapCache.getInstance();
		String fileName = FileUtils.getFileName(path);
		Bitmap bitmap = cache.get(fileName);
		if (bitmap == null) {
			bitmap = FileUtils.decodeBitmap(path, 500, 500);
			cache.put(fileName, bitmap);
		}
		return bitmap;
	}

	/**
	 * The camera app writes straight to the fixed temp path; when no camera app exists the error
	 * is printed and nothing happens.
	 */
	protected void takePhoto() {
		try {
			String filePath = FileUtils.resolvePath(cameraFileName);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
			startActivityForResult(intent, REQUEST_PHOTO_CAPTURE);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Request 1005 matches the image-picker branch of onActivityResult.
	 */
	final void openImagePicker() {
		ActivityNavigator.pickImages(this, 1005);
	}

	/** Estimates the length of an AMR file in milliseconds from its size and first frame header. */
	final double getVoiceDuration(String path) {
		double duration = 0.0;
		if (!WordMasker.isEmpty(path)) {
			File file = new File(path);
			// AMR-NB frame payload sizes indexed by frame type; each frame lasts 20 ms
			int[] frameSizes = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0 };
			long length = file.length();
			if (length != 0L) {
				try {
					BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
					ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
					byte[] buffer = new byte[1024];
					while (true) {
						int read = input.read(buffer);
						if (read == -1) {
							break;
						}
						output.write(buffer, 0, read);
					}
					input.close();
					output.close();
					// Byte 6 is the first frame's header, and bits 3 to 6 select the table entry.
					// The length minus the 6-byte file header, divided by a frame's payload plus
					// its header byte, gives the frame count, times 20 ms. Example: 1306 bytes
					// with entry 12 gives 1300 / 13 = 100 frames, 2000 ms. The division is on
					// longs, so a partial frame is dropped. An empty path, an empty file or a read
					// error gives 0.
					return (length - 6L) / (frameSizes[output.toByteArray()[6] >> 3 & 0xf] + 1) * 20.0;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return duration;
	}

	/**
	 * Reuses the visible dialog when the same resource is asked for again; otherwise it builds a
	 * new one with an animated image (started if it is an AnimationDrawable), the message text and
	 * no background dimming.
	 */
	void showRecordingDialog(int resId, int messageRes) {
		if (this.loadingResId != resId || loadingDialog == null) {
			dismissRecordingDialog();
			ImageView view = new ImageView(this);
			view.setImageResource(resId);
			if (view.getDrawable() instanceof AnimationDrawable) {
				((AnimationDrawable) view.getDrawable()).start();
			}
			this.loadingResId = resId;
			loadingDialog = new AlertDialog.Builder(this).setView(view).setMessage(messageRes).create();
			Window window = loadingDialog.getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.dimAmount = 0.0F;
			window.setAttributes(attributes);
			loadingDialog.show();
		}
	}

	final void dismissRecordingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Assigned once in the constructor, as Java requires for final fields without initialisers.
	 */
	final int typeOne;
	final int typeTwo;

	ImageView page0Select;
	ImageView page1Select;
	ImageView page2Select;
	ImageView page3Select;
	GridView emotionGrid0;
	GridView emotionGrid1;
	GridView emotionGrid2;
	GridView emotionGrid3;

	private ImageView filePage0Select;

	private ImageView filePage1Select;

	private ImageView filePage2Select;

	GridView fileGrid0;
	GridView fileGrid1;
	GridView fileGrid2;

	/**
	 * ImageGetters for Html.fromHtml: buildCollectDialog passes a resource id string to
	 * contentImageGetter and a file path to bitmapImageGetter.
	 */
	Html.ImageGetter contentImageGetter;

	Html.ImageGetter contentDownImageGetter;

	Html.ImageGetter bitmapImageGetter;

	/**
	 * Both 500, the same bound loadThumbnail uses when decoding.
	 */
	public final int maxImageWidth;

	public final int maxImageHeight;

	/**
	 * Builds the objects the fields need before onCreate: the image getters, messageList and the
	 * adapter over that same list, and the conversation listener. Since list and adapter share one
	 * instance, changes to messageList are what the adapter shows.
	 */
	public ChatActivity() {
		typeOne = 1;
		typeTwo = 2;
		contentImageGetter = new ContentImageGetter(this);
		contentDownImageGetter = new ContentDownImageGetter(this);
		bitmapImageGetter = new BitmapImageGetter(this);
		maxImageWidth = 500;
		maxImageHeight = 500;
		currentReceiver = null;
		messageList = new ArrayList<Message2>();
		messageAdapter = new ChatMessageAdapter(this, this);
		savedVolume = 0;
		conversationService = null;
		convListener = new ConversationUpdateListener(this);
		viewHelper = new TitleUpdateRunnable(this);
	}

	Conversation currentReceiver;

	List<Message2> messageList;

	ChatMessageAdapter messageAdapter;

	/**
	 * Voice-call volume captured by enableSpeakerphone and restored by restoreAudioRoute; 0 makes
	 * the restore use half the maximum instead.
	 */
	private int savedVolume;

	OnlineStatus conversationService;

	IntCallback convListener;

	Runnable viewHelper;

	/**
	 * Always records the current voice-call volume; only when the speaker is off does it switch
	 * the speaker on, set MODE_NORMAL and raise the music stream to its maximum.
	 */
	private void enableSpeakerphone() {
		if (audioManager != null) {
			try {

				savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

				if (!audioManager.isSpeakerphoneOn()) {
					audioManager.setSpeakerphoneOn(true);
					audioManager.setMode(AudioManager.MODE_NORMAL);

					final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Always enters communication mode; only when the speaker is on does it turn it off, point the
	 * volume keys at the voice-call stream and restore the saved volume, e.g. with none saved and
	 * a maximum of 7 it sets 3.
	 */
	public void restoreAudioRoute() {
		if (audioManager != null) {
			try {
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				if (audioManager.isSpeakerphoneOn()) {
					audioManager.setSpeakerphoneOn(false);
					audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
					if (savedVolume > 0) {
						audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, savedVolume, 0);
					} else {
						final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
						audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume / 2, 0);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Uses uri.getPath() as a file path, so it suits file Uris such as the one handleRepost
	 * builds; convInfo must be loaded for the flag.
	 */
	private void sendImageUri(Uri uri) {

		if (uri != null) {

			String fileSrc = uri.getPath();

			String baseName = "{" + UUID.randomUUID().toString().toUpperCase() + "}.png";
			String fileTar = FileUtils.resolvePath(FileUtils.IMAGE_DIR + baseName);
			FileUtils.copyFile(fileSrc, fileTar);

			if (!WordMasker.isEmpty(baseName)) {
				FileInfo fileInfo = new FileInfo();
				fileInfo.setPath(fileTar);
				fileInfo.setName(baseName);
				fileInfo.setType(1);
				fileInfo.setSessionId(conversationGuid);
				fileInfo.setRank(ChatConstants.PRIORITY_SEND);

				int count = convInfo.getCount();
				if (count == 4) {
					fileInfo.setFlags(FileUtils.FLAG_GROUP_CHAT);
				} else {
					fileInfo.setFlags(FileUtils.FLAG_SINGLE_CHAT);
				}
				ServiceManager.getInstance().uploadFiles(new FileInfo[] { fileInfo });
			}
		}

	}

	/**
	 * All images go to uploadFiles in one call; a null Uri leaves its slot null in the array that
	 * is passed on.
	 */
	private void sendImages(Uri[] uris) {
		if (uris == null || uris.length == 0) {
			return;
		}
		FileInfo[] fileInfos = new FileInfo[uris.length];
		for (int i = 0; i < uris.length; i++) {
			Uri uri = uris[i];
			if (uri != null) {

				String fileSrc = uri.getPath();

				String baseName = "{" + UUID.randomUUID().toString().toUpperCase() + "}.png";
				String fileTar = FileUtils.resolvePath(FileUtils.IMAGE_DIR + baseName);
				FileUtils.copyFile(fileSrc, fileTar);
				if (!WordMasker.isEmpty(baseName)) {
					FileInfo fileInfo = new FileInfo();
					fileInfo.setPath(fileTar);
					fileInfo.setName(baseName);
					fileInfo.setType(1);
					fileInfo.setSessionId(conversationGuid);
					fileInfo.setRank(ChatConstants.PRIORITY_SEND);

					int count = convInfo.getCount();
					if (count == 4) {
						fileInfo.setFlags(FileUtils.FLAG_GROUP_CHAT);
					} else {
						fileInfo.setFlags(FileUtils.FLAG_SINGLE_CHAT);
					}
					fileInfos[i] = fileInfo;
				}
			}
		}
		ServiceManager.getInstance().uploadFiles(fileInfos);
	}

	/**
	 * Files are uploaded as type 2 (images use 1), with their size read from disk at send time.
	 */
	private void sendFile(String filePath, String fileName) {

		if (WordMasker.isEmpty(filePath) == false && WordMasker.isEmpty(filePath) == false) {
			FileInfo fileInfo = new FileInfo();
			fileInfo.setPath(filePath);
			fileInfo.setName(fileName);
			fileInfo.setType(2);
			fileInfo.setSessionId(conversationGuid);
			fileInfo.setRank(ChatConstants.PRIORITY_SEND);

			fileInfo.setSize(Long.valueOf(new File(fileInfo.getPath()).length()).longValue());

			int count = convInfo.getCount();
			if (count == 4) {
				fileInfo.setFlags(FileUtils.FLAG_GROUP_CHAT);
			} else {
				fileInfo.setFlags(FileUtils.FLAG_SINGLE_CHAT);
			}
			ServiceManager.getInstance().uploadFiles(new FileInfo[] { fileInfo });
		}
	}

	/**
	 * Sends the reposted payload into this conversation: type 0 as text (a group reply when the
	 * count is 4), type 1 as an image at the given path, type 2 as a file. convInfo must already
	 * be loaded.
	 */
	final void handleRepost() {

		if (repostMsgInfo == null) {
			repostMsgInfo = getIntent().getParcelableExtra("repost_msginfo_key");
		}

		if (repostMsgInfo != null) {
			final ServiceManager mgr = ServiceManager.getInstance();

			switch (repostMsgInfo.getType()) {
			case 0:
				int count = convInfo.getCount();
				if (count == 4) {
					mgr.replyGroupMsg(conversationGuid, repostMsgInfo.getContent());
				} else {
					mgr.sendMsg(conversationGuid, repostMsgInfo.getContent());
				}
				break;
			case 1:

				Uri imageUri = Uri.fromFile(new File(repostMsgInfo.getContent()));

				sendImageUri(imageUri);

				break;
			case 2:

				sendFile(repostMsgInfo.getFile().getPath(), repostMsgInfo.getFile().getName());

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Sets the receivers icon by conversation count and hides the item for counts 2, 3 and 5;
	 * before convInfo is loaded the item is left unchanged.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.action_view_receivers);
		if (convInfo != null) {
			switch (convInfo.getCount()) {
			case 0:
				item.setIcon(R.drawable.navtool_tub_man);
				break;
			case 1:
				item.setIcon(R.drawable.navtool_tub_moreman);
				break;
			case 2:
				item.setVisible(false);
				break;
			case 3:
				item.setVisible(false);
				break;
			case 4:
				item.setIcon(R.drawable.navtool_tub_moreman);
				break;
			case 5:
				item.setVisible(false);
				break;
			default:
				break;

			}
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_view_receivers, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Counts 0 and 5 pass the first receiver's key as "groupGuid", counts 1 and 4 pass
	 * conversationGuid, and other counts open nothing; Home finishes the activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_view_receivers:
			Intent intent;
			switch (convInfo.getCount()) {
			case 0:
			case 5:
				String emoaNumber = receivers.get(0).getKey();
				intent = new Intent(this, MutipleInfoActivity.class);
				intent.putExtra("groupGuid", emoaNumber);
				intent.putExtra("conversationGuid", convInfo.getRecipient());
				this.startActivity(intent);
				break;
			case 1:
				intent = new Intent(this, MutipleInfoActivity.class);
				intent.putExtra("groupGuid", conversationGuid);
				intent.putExtra("conversationGuid", convInfo.getRecipient());
				this.startActivity(intent);
				break;
			case 4:
				intent = new Intent(this, MutipleInfoActivity.class);
				intent.putExtra("groupGuid", conversationGuid);
				intent.putExtra("conversationGuid", convInfo.getRecipient());
				this.startActivity(intent);
				break;
			default:
				break;
			}
			break;
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Posts an immediate scroll, then checks the last visible row before that scroll has run: if
	 * it is not the adapter's last item, RefreshRunnable runs after 500 ms, otherwise
	 * ScrollToLatestRunnable after 200 ms.
	 */
	final void scrollToBottom() {
		chatListView.post(new ScrollToBottomRunnable(this));

		int lastPosition = chatListView.getLastVisiblePosition();

		int adaptorLastPosition = messageAdapter.getCount() - 1;

		if (chatListView.getLastVisiblePosition() != messageAdapter.getCount() - 1) {
			Handler scrollHandler = new Handler(Looper.myLooper());
			scrollHandler.postDelayed(new RefreshRunnable(this), 500);
		} else {
			chatListView.postDelayed(new ScrollToLatestRunnable(this), 200);
		}
	}

}
