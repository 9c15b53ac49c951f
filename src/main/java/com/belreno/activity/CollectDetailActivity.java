/*
 * Shows one saved (collected) item in detail. onCreate wires the views, a media player and an
 * image loader, then starts LoadDetailTask. bindDetail fills the header and draws the body as
 * plain text, rich HTML text, an image, a voice clip or a file card, depending on the item's
 * collect type. The collectItem field drives the options menu, the context menu and binding. Menu
 * actions repost the item, pass its guid to the service or save its image, the context menu copies
 * text content, and toggleVoice starts and stops audio playback.
 */
package com.belreno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.belreno.image.loader.ImageCacheConfig;
import com.belreno.image.loader.ImageLoader;
import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.model.Message2;
import com.belreno.model.cache.CollectItem;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;
import com.belreno.utils.BitmapCache;
import com.belreno.utils.DateFormatter;
import com.belreno.utils.EmojiUtils;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;
import com.belreno.utils.WordMasker;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressLint("ShowToast")
public class CollectDetailActivity extends BaseActivity {
	private final Logger logger = LoggerFactory.getLogger("ACTIV");
	/**
	 * Null when the activity starts. onCreateOptionsMenu, bindDetail and onCreateContextMenu test
	 * for that, while the menu actions and toggleVoice use it directly.
	 */
	CollectItem collectItem = null;
	/**
	 * Guid of the item to show, read from the "collectGuid" extra; it is null if the starting
	 * intent lacks that extra.
	 */
	String collectGuid;
	private ImageView headImage = null;
	private TextView nameText = null;
	private TextView collectTimeText = null;
	TextView tagText = null;
	TextView contentText = null;
	private TextView sourceText = null;
	private RelativeLayout contentLayout;
	private ImageLoader imageLoader;
	CollectDetailPopupWindow popupWindow;
	private MediaPlayer mediaPlayer = null;
	ImageView audioButton;
	private LinearLayout fileLayout;
	private TextView timeText;
	private ImageView spareImage = null;
	ScrollView scrollView = null;
	private ImageView imageContent = null;

	private View.OnClickListener clickListener = new ShowMenuClickListener(this);

	/**
	 * Collect type codes compared against collectItem.getCollectType(). The menu and context-menu
	 * code uses the same numbers as literals: 0 for text, 1 for image and 3 for audio.
	 */
	private final int TYPE_TEXT = 0;

	private final int TYPE_IMAGE = 1;

	private final int TYPE_FILE = 2;

	private final int TYPE_AUDIO = 3;

	View.OnClickListener menuClickListener = new MenuItemClickListener(this);

	Html.ImageGetter imageGetter = new DrawableImageGetter(this);

	Html.ImageGetter fallbackImageGetter = new FallbackImageGetter(this);

	/**
	 * Every view field is assigned before the player, the loader and the context menu use them,
	 * and the load task is started last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.collect_detail);
		AppUtils.setActionBarTitle(this.getSupportActionBar(),
				R.string.str_collect_detail);

		Intent dataIntent = getIntent();

		collectGuid = dataIntent.getStringExtra("collectGuid");

		this.headImage = (ImageView) this.findViewById(R.id.head);
		this.nameText = (TextView) this.findViewById(R.id.name);
		this.collectTimeText = (TextView) this.findViewById(R.id.collect_time);
		this.tagText = (TextView) this.findViewById(R.id.tag);
		this.contentText = (TextView) this.findViewById(R.id.conv_content);
		this.sourceText = (TextView) this.findViewById(R.id.collect_source);
		this.audioButton = (ImageView) this.findViewById(R.id.conv_audio);
		this.fileLayout = (LinearLayout) this
				.findViewById(R.id.conv_file_layout);
		this.timeText = (TextView) this.findViewById(R.id.time);
		this.contentLayout = (RelativeLayout) this.findViewById(R.id.content);
		this.imageContent = (ImageView) this.findViewById(R.id.conv_img);
		this.scrollView = (ScrollView) this.findViewById(R.id.srollView);

		// One player is created per screen. Its completion listener is set once here, and
		// toggleVoice reuses the same instance through reset().
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(
				this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Uses the larger screen dimension whatever the orientation; for example, a 1080x1920
		// display gives 1920 and a photo width of 960 for the loader.
		int screenWidth = 0;

		if (dm.heightPixels > dm.widthPixels) {
			screenWidth = dm.heightPixels;
		} else {
			screenWidth = dm.widthPixels;
		}

		int photoWidth = screenWidth / 2;

		// The loader gets a "thumbs" cache with a memory share of 0.25, registered through the
		// fragment manager, and fade-in is turned off.
		ImageCacheConfig imageCacheParams = new ImageCacheConfig(this, "thumbs");
		imageCacheParams.setMemoryCachePercent(0.25f);

		imageLoader = new ImageLoader(this, photoWidth);

		imageLoader.addImageCache(this.getSupportFragmentManager(), imageCacheParams);
		imageLoader.setFadeIn(false);

		// Long-pressing the body text opens the copy entry built in onCreateContextMenu.
		this.registerForContextMenu(this.contentText);

		LoadDetailTask task = new LoadDetailTask(this);
		task.execute(null, null, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		// Request code 0 carries a tag edit. The "Tag" extra matches the one
		// CollectSaveTipActivity puts in its result, and an empty tag leaves the current label
		// unchanged.
		if (reqCode == 0) {
			if (resCode == Activity.RESULT_OK) {
				String tag = data.getStringExtra("Tag");

				if (!WordMasker.isEmpty(tag)) {
					this.tagText.setText(tag);
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_collect_info, menu);
		
		MenuItem saveImgItem = menu.findItem(R.id.menu_save_img);

		// Before the item is set, the menu keeps the inflated defaults for both items.
		if(collectItem ==null){
			return super.onCreateOptionsMenu(menu);
		}
		
		// Save-image is shown only for images (type 1), and repost is hidden only for audio (type
		// 3). For example, a file item (type 2) shows repost but not save.
		if(collectItem.getCollectType()!=1){
			saveImgItem.setVisible(false);
		}else{
			saveImgItem.setVisible(true);
		}
		
		MenuItem repostItem = menu.findItem(R.id.menu_repost);
		
		
		if(collectItem.getCollectType()!=3){
			repostItem.setVisible(true);
		}else{
			repostItem.setVisible(false);
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();

			break;
		
		// Non-text items attach a FileInfo built from the stored path. Images send the path as the
		// body and other types send the text content, and the collect type travels in the retry
		// count.
		case R.id.menu_repost: {
			Message2 msg = new Message2();
			
			if(collectItem.getCollectType()!=0){
				FileInfo fileInfo = new FileInfo();
				fileInfo.setPath(collectItem.getFilePath());
				fileInfo.setType(collectItem.getCollectType());
				fileInfo.setName(FileUtils.getFileName(collectItem.getFilePath()));
				
				msg.setAttachment(fileInfo);
			}
			
			if(collectItem.getCollectType()==1){
				msg.setBody(collectItem.getFilePath());	
			}else {
				msg.setBody(collectItem.getContent());	
			}
			msg.setRetryCount(Integer.valueOf(collectItem.getCollectType()));
			ActivityNavigator.repostToConversation(this, msg);
		}
			break;
		// Passes the item's guid to insertCollectInfoById and closes the screen right away.
		case R.id.menu_del: {
			ServiceManager.getInstance().insertCollectInfoById(
					collectItem.getGuid());
		}
			finish();
			

			break;
			
		// Gets the image through loadBitmap (cache first, then decoding the file) and shows a
		// toast depending on whether saveImageToGallery returned true.
		case R.id.menu_save_img: {
			Bitmap bit = this.loadBitmap(collectItem.getFilePath());
			if(AppUtils.saveImageToGallery(bit, "")){
				Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(this, "保存失败", Toast.LENGTH_LONG).show();
			}
		}
			

			break;	
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Fills the header, then picks the body renderer. Any non-zero type goes to bindContentByType,
	 * text with rich parts becomes HTML, and otherwise the raw content is shown with emoji
	 * applied. Gender 1 selects the woman avatar; every other value gets the man avatar.
	 */
	final void bindDetail() {
		if (this.collectItem != null) {

			if (collectItem.getGender() == 1) {
				this.headImage.setImageResource(R.drawable.speak_woman);
			} else {
				this.headImage.setImageResource(R.drawable.speak_man);
			}

			this.nameText.setText(collectItem.getUserName());

			String collectTime = DateFormatter
					.formatTimeWithMinutes(collectItem.getCollectTime()
							.getTime());

			this.collectTimeText.setText(collectTime);

			this.tagText.setText(this.collectItem.getTag());

			// The source line joins the two labels with the same formatted collect time and the
			// conversation guid.
			String sourceContent = getString(R.string.str_collect_from)
					+ collectTime + "  " + getString(R.string.str_collect_by)
					+ this.collectItem.getConvGuid();

			this.sourceText.setText(sourceContent);

			if (this.collectItem.getCollectType() != 0) {
				bindContentByType();
			} else if (collectItem.getRichPart() != null
					&& collectItem.getRichPart().length != 0) {
				String html = AppUtils.buildMessageHtml(collectItem
						.getRichItems());
				this.contentText.setText(EmojiUtils.toEmojiText(
						App.appContext, html));

				this.contentText.setMovementMethod(LinkMovementMethod
						.getInstance());

				// Each URLSpan is swapped for a LinkSpan over the same range plus a blue colour
				// span; the offsets are read from the original text sp.
				CharSequence text = this.contentText.getText();
				// 让里面的内容显示成超链接形式
				if (text instanceof Spannable) {
					int end = text.length();

					Spannable sp = (Spannable) this.contentText
							.getText();
					URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
					SpannableStringBuilder style = new SpannableStringBuilder(
							text);
					// Spans are removed from the copy in a first pass, so the second pass can
					// still read their starts and ends from sp, which keeps them.
					for (URLSpan url2 : urls) {
						style.removeSpan(url2);
					}

					for (URLSpan url : urls) {
						LinkSpan myURLSpan = new LinkSpan(
								this, url.getURL());
						style.setSpan(myURLSpan, sp.getSpanStart(url),
								sp.getSpanEnd(url),
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

						style.setSpan(new ForegroundColorSpan(Color.BLUE),
								sp.getSpanStart(url), sp.getSpanEnd(url),
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

					}

					this.contentText.setText(style);
				}

				// Linkify then scans the displayed text for web addresses.
				Linkify.addLinks(this.contentText, Linkify.WEB_URLS);

			} else {
				this.contentText.setText(EmojiUtils.toEmojiText(
						App.appContext, collectItem.getContent()));
			}

		}
	}

	/**
	 * Returns the bitmap for a path through the shared BitmapCache, keyed by "collect_" plus the
	 * file name; for example, /sdcard/a/pic.jpg becomes collect_pic.jpg.
	 */
	final Bitmap loadBitmap(String path) {
		BitmapCache bcache = BitmapCache.getInstance();
		String bitKey = "collect_" + FileUtils.getFileName(path);
		Bitmap bit = bcache.get(bitKey);

		if (bit == null) {
			// On a miss, the file is decoded at full size; a failed decode (null) is not kept.
			bit = BitmapFactory.decodeFile(path);

			bcache.put(bitKey, bit);
		}

		return bit;
	}

	@SuppressLint("DefaultLocale")
	private void bindContentByType() {
		String filePath = this.collectItem.getFilePath();
		int type = this.collectItem.getCollectType();

		this.contentText.setVisibility(View.VISIBLE);

		if (type == TYPE_IMAGE) {
			this.contentText.setVisibility(View.GONE);
			this.imageContent.setVisibility(View.VISIBLE);

			File file = new File(filePath);
			Uri uri = Uri.fromFile(file);

			this.imageLoader.loadImage(uri, this.imageContent);

			this.imageContent
					.setOnClickListener(new SingleItemClickListener(this,
							filePath));

		} else if (type == TYPE_AUDIO) {
			
			// Duration is rounded up to whole units of 1000; for example, a value of 4300 gives
			// 4.3 and then 5. The bubble is seven spaces plus one per unit, and since the loop
			// appends before testing i > 40, it adds at most 42.
			double floatDuration = 0;
			int duration = 0;
			floatDuration = FileUtils.getAudioDuration(filePath);
			
			duration = (int) (Math.ceil(floatDuration / 1000)); //adjust audio playback length

			StringBuilder voiceSpanBuilder = new StringBuilder();

			voiceSpanBuilder.append("       ");

			for (int i = 0; i < duration; i++) {
				voiceSpanBuilder.append(" ");

				if (i > 40) {
					break;
				}
			}

			this.contentText.setText(voiceSpanBuilder);
			this.contentText.setBackgroundResource(R.drawable.speakingbg);

			this.audioButton.setVisibility(View.VISIBLE);

			this.timeText.setVisibility(View.VISIBLE);
			// Shows the rounded count followed by a double-quote mark, for example 5".
			this.timeText.setText(String.valueOf(duration) + "\"");

			this.contentText.setClickable(true);
			// For play the voice
			
			this.contentText.setOnClickListener(new ActionClickListener(this));
		} else if (type == TYPE_FILE) {
			TextView fileNameText = (TextView) fileLayout
					.findViewById(R.id.conv_file_name);
			TextView fileTypeText = (TextView) fileLayout
					.findViewById(R.id.conv_file_suffix);
			TextView fileSizeText = (TextView) fileLayout
					.findViewById(R.id.conv_file_size);

			String fileName = FileUtils.getFileName(filePath);
			this.fileLayout.setVisibility(View.VISIBLE);

			int imgResId = FileUtils.getFileIconRes(fileName);

			// Splits at the last dot, so report.tar.PDF gives the name report.tar and the suffix
			// .pdf. A name without a dot is shown in full with the suffix "unknown".
			if (fileName.lastIndexOf(".") != -1) {
				fileNameText.setText(fileName.substring(0,
						fileName.lastIndexOf(".")));
				fileTypeText.setText(fileName.substring(
						fileName.lastIndexOf("."), fileName.length())
						.toLowerCase());
			} else {
				fileNameText.setText(fileName);
				fileTypeText.setText("unknown");
			}

			File tempFile = new File(filePath);
			fileSizeText.setText(FileUtils.formatFileSize(tempFile.length()));

			// The icon goes in as an HTML img tag whose src is the resource id number, which
			// Html.fromHtml hands to imageGetter to build the drawable.
			StringBuilder imageTagBuidler = new StringBuilder();

			imageTagBuidler.append("<img src='" + imgResId + "'/>");

			this.contentText.setText(Html.fromHtml(
					imageTagBuidler.toString(), imageGetter, null));

			// The icon text and the whole content area each get their own click listener.
			this.contentText.setClickable(true);
			this.contentText.setOnClickListener(new OpenFileClickListener(this));
			
			this.contentLayout.setClickable(true);
			this.contentLayout.setOnClickListener(new ForwardClickListener(this));
			
		}
	}

	/**
	 * A playing clip is stopped, and the icon falls back to a still drawable. Otherwise the player
	 * is reset, loaded from the item's file, prepared synchronously and started, and the animated
	 * voice_left background runs. Failures are only printed, and because the background is set
	 * after start(), a failed load leaves the icon unchanged.
	 */
	final void toggleVoice() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();

			AnimationDrawable voiceAnimation = ((AnimationDrawable) this.audioButton
					.getBackground());

			if (voiceAnimation.isRunning()) {
				voiceAnimation.stop();
			}

			this.audioButton
					.setBackgroundResource(R.drawable.receiver_voice_node_playing);
		} else {
			try {
				if (mediaPlayer == null) {
					mediaPlayer = new MediaPlayer();
				}

				// reset() puts a used player back to idle, which setDataSource requires.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(collectItem.getFilePath());
				mediaPlayer.prepare();
				mediaPlayer.start();

				audioButton
						.setBackgroundResource(R.drawable.voice_left);
				AnimationDrawable voiceAnimation = ((AnimationDrawable) this.audioButton
						.getBackground());
				voiceAnimation.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows msg in a dialog with a single positive button.
	 */
	final void showMessage(String msg) {
		new AlertDialog.Builder(this).setMessage(msg)
				.setPositiveButton("确定",
						new EmptyDialogClickListener(this)).show();
	}

	/**
	 * Returns true when at least one installed activity resolves the intent.
	 */
	public static boolean canHandleIntent(Context context, Intent intent) {
		PackageManager pm = context.getPackageManager();

		List<ResolveInfo> infos = pm.queryIntentActivities(intent,
				PackageManager.GET_ACTIVITIES);

		boolean result = infos.size() > 0;

		return result;
	}

	/**
	 * Item id of the copy entry; being a constant final int lets it serve as a case label.
	 */
	final int menuIndex = 0;

	View contextView = null;

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		// Only text items (type 0) get the copy entry, and the pressed view is remembered for
		// onContextItemSelected.
		if (collectItem != null && collectItem.getCollectType() == 0) {
			menu.add(0, menuIndex, 0, getString(R.string.str_copy));
			contextView = v;
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		item.getMenuInfo();

		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		switch (item.getItemId()) {
		case menuIndex: {

			// Copies getContent() rather than the displayed, rendered text.
			if (contextView.getId() == R.id.conv_content) {
				cmb.setText(collectItem.getContent());
			}
		}
			break;

		}

		return super.onContextItemSelected(item);
	}

}
