/*
 * Renders one collected item as a list row. bindData resets the row's views and fills them either
 * with text or, through setFileView, with an image, a voice bar or a file card. Text can be plain
 * or rich HTML whose links open WebActivity. Images come through BitmapImageGetter2 and the
 * BitmapCache used by loadBitmap, and file icons come through ResourceImageGetter. Voice playback
 * uses one static MediaPlayer and a static playingIcon shared by every row. playVoice drives them
 * when VoicePlayClickListener fires, and VoiceCompletionListener resets them.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.model.cache.CollectItem;
import com.belreno.utils.AppUtils;
import com.belreno.utils.BitmapCache;
import com.belreno.utils.DateFormatter;
import com.belreno.utils.EmojiUtils;
import com.belreno.utils.FileUtils;
import com.belreno.utils.WordMasker;
import com.belreno.view.FixMovementMethod;
import com.belreno.view.TextViewFixTouchConsume;

import java.io.File;
import java.util.List;

public class CollectListItemView extends RelativeLayout {

    private Context context;
    private RelativeLayout contentLayout;

    private ImageView typeIcon;
    private TextView titleView;
    private TextView sendTimeView;
    private TextViewFixTouchConsume contentView;
    private TextView tipView;

    private TextView timeView;
    ImageView audioIcon;
    private LinearLayout fileLayout;
    
    private ImageView imgView = null;
    
	public CollectListItemView(Context context, AttributeSet set) {
		super(context, set);
		this.context = context;

		inflate(context, R.layout.collect_list_item, this);
		initViews();
	}

	public CollectListItemView(Context context) {
	    this(context, null);
	}

	/**
	 * Returning false stops the row from reporting focusable children, so a containing list still
	 * treats the row itself as clickable.
	 */
	@Override
  public boolean hasFocusable() {
      return false;
  }

  private void initViews() {
	    contentLayout = (RelativeLayout) findViewById(R.id.content);
		typeIcon = (ImageView) findViewById(R.id.conv_type_icon);
		titleView = (TextView) findViewById(R.id.conv_title);
		sendTimeView = (TextView) findViewById(R.id.conv_send_time);
		contentView = (TextViewFixTouchConsume) findViewById(R.id.conv_content);
		tipView = (TextView) findViewById(R.id.conv_tip);
		timeView = (TextView) findViewById(R.id.time);
		audioIcon = (ImageView) findViewById(R.id.conv_audio);
		fileLayout = (LinearLayout) findViewById(R.id.conv_file_layout);
		imgView = (ImageView) findViewById(R.id.conv_img);
		// player is static and created once, so every row shares it, and only the newest row's
		// completion listener stays set.
		if (player == null) {
			player = new MediaPlayer();
		}
		player.setOnCompletionListener(new VoiceCompletionListener(this));
	}

	/**
	 * Rows can be reused for other items. Every bind therefore hides the time, audio and file
	 * views and clears the content background before the item's type turns the needed ones back
	 * on. A null item leaves the row as it was.
	 */
	public void bindData(CollectItem item) {
		if (item != null) {
			// Gender 1 picks the woman icon; any other value picks the man icon.
			if (item.getGender() == 1) {
				typeIcon.setImageResource(R.drawable.speak_woman);
			} else {
				typeIcon.setImageResource(R.drawable.speak_man);
			}
			titleView.setText(item.getUserName());
			contentView.setBackgroundResource(0);
			contentView.setTag(item.getFilePath());
			timeView.setVisibility(View.GONE);
			audioIcon.setVisibility(View.GONE);
			fileLayout.setVisibility(View.GONE);
			
			if (!WordMasker.isEmpty(item.getTag())) {
				tipView.setVisibility(View.VISIBLE);
				// The tip reads as the str_tip text followed by the item's tag.
				tipView.setText(getResources().getString(R.string.str_tip) + item.getTag());
			} else {
				tipView.setVisibility(View.GONE);
			}
			
			contentView.setVisibility(View.VISIBLE);
			// Collect type 0 is text; every other type is handed to setFileView.
			if (item.getCollectType() != 0) {
                setFileView(item);
            } else {
            	// Items without rich parts show their plain content. Otherwise the rich items are
            	// built into HTML first. Both paths pass through emoji conversion.
            	if (item.getRichPart() == null || item.getRichPart().length == 0) {
            		contentView.setText(EmojiUtils.toEmojiText(App.appContext, item.getContent()));
				} else {
					String html = AppUtils.buildMessageHtml(item.getRichItems());
					contentView.setText(EmojiUtils.toEmojiText(App.appContext, html));
					
		            contentView.setMovementMethod(LinkMovementMethod.getInstance());
		            CharSequence text = contentView.getText();
		            if (text instanceof Spannable) {
		            	// replace the URL spans with spans that open the in-app browser
		            	int end = text.length();
			            Spannable sp = (Spannable) contentView.getText();
			            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			            // Edits go into a copy builder while start and end positions are read from
			            // sp, the original text. Each URLSpan is replaced by a click span and a
			            // blue colour span over the same range.
			            SpannableStringBuilder style = new SpannableStringBuilder(text);
			            for (URLSpan url : urls) {
			                style.removeSpan(url);
			            }
			            for (URLSpan url : urls) {
			                URLSpan span = url;
			                style.setSpan(new UrlClickableSpan(this, span.getURL()), sp.getSpanStart(span), sp.getSpanEnd(span),
			                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			                style.setSpan(new ForegroundColorSpan(Color.BLUE), sp.getSpanStart(span), sp.getSpanEnd(span),
			                		Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			            }
			            contentView.setText(style);
					}
		            // This runs after the span swap and replaces the LinkMovementMethod set above,
		            // so rich rows end with FixMovementMethod.
		            contentView.setMovementMethod(FixMovementMethod.getInstance());
				}
            }
			// getCollectTime must be non-null here for every bound item.
			sendTimeView.setText(DateFormatter.formatTimeWithMinutes(item.getCollectTime().getTime()));
		}
	}
	
	/**
	 * Built per row during field initialisation with this row as parent. setFileView uses them for
	 * image tags and file-icon tags.
	 */
	Html.ImageGetter imageGetter = new BitmapImageGetter2(this);
	Html.ImageGetter resourceImageGetter = new ResourceImageGetter(this);
	
	/**
	 * The cache is keyed by file name only, so two paths ending in the same name share one entry.
	 * On a miss the file is decoded with 500 and 500 as the size arguments, and the result is
	 * stored.
	 */
	Bitmap loadBitmap(String path) {
    	BitmapCache imageCache = BitmapCache.getInstance();
    	
    	String key = FileUtils.getFileName(path);
    	
    	Bitmap bp = imageCache.get(key);
    	if (bp == null) {
    		bp = FileUtils.decodeBitmap(path, 500, 500);
    		imageCache.put(key, bp);
		}
    	
    	return bp;
    }
    
    private void setFileView(CollectItem collectItem) {
		String content = collectItem.getFilePath();
		int collectType = collectItem.getCollectType();
		// Type 1 is an image. A one-tag HTML string lets BitmapImageGetter2 load and size it
		// inside the text view.
		if (collectType == 1) {
			String text = "<img src='" + content + "'/>";
			contentView.setText(Html.fromHtml(text, imageGetter, null));
		} else if (collectType == 3) {
			double duration = FileUtils.getAudioDuration(content);
            // The duration is divided by 1000 and rounded up. For example, 2500 gives 3, which
            // timeView shows as 3 followed by a double quote.
            int len = (int) Math.ceil(duration / 1000.0);
            // The bar is seven spaces plus one per second. The break once i exceeds 40 caps the
            // extra spaces at 42, so 60 seconds still yields 49 characters.
            StringBuilder blank = new StringBuilder("       ");
            for (int i = 0; i < len; i++) {
                blank.append(" ");
                if (i > 40) {
                    break;
                }
            }
            contentView.setText(blank);
            contentView.setBackgroundResource(R.drawable.speakingbg);
            audioIcon.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(String.valueOf(len) + "\"");
            contentLayout.setOnClickListener(new VoicePlayClickListener(this, content));
		} else if (collectType == 2) {
			TextView fileNameView = (TextView) fileLayout.findViewById(R.id.conv_file_name);
	        TextView fileSuffixView = (TextView) fileLayout.findViewById(R.id.conv_file_suffix);
	        TextView fileSizeView = (TextView) fileLayout.findViewById(R.id.conv_file_size);
			fileLayout.setVisibility(View.VISIBLE);
            String fileName = FileUtils.getFileName(content);
            int icon = FileUtils.getFileIconRes(fileName);
            // The name splits at its last dot, so report.PDF shows report and .pdf. A name without
            // a dot gets a fixed suffix text.
            int point = fileName.lastIndexOf(".");
            if (point != -1) {
            	fileNameView.setText(fileName.substring(0, point));
            	fileSuffixView.setText(fileName.substring(point, fileName.length()).toLowerCase());
            } else {
            	fileNameView.setText(fileName);
            	fileSuffixView.setText("unkown");
            }
            // File.length returns 0 for a missing file, which shows as a zero size.
            fileSizeView.setText(FileUtils.formatFileSize(new File(content).length()));
            
            // The icon's resource id travels as the img source string, and ResourceImageGetter
            // parses it back to an int.
            String text = "<img src='" + icon + "'/>";
			contentView.setText(Html.fromHtml(text, resourceImageGetter, null));
			
			contentLayout.setOnClickListener(new FileOpenClickListener(this, content));
		}
	}
    
    /**
     * Shows text in an alert whose single button has a do-nothing listener, so pressing it only
     * closes the dialog.
     */
    final void showMessage(String text) {
    	new AlertDialog.Builder(getContext()).setMessage(text)
        .setPositiveButton("确定", new EmptyDialogClickListener2(this)).show();
    }

    /**
     * True when at least one activity resolves the intent. FileOpenClickListener checks this
     * before calling startActivity.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent,PackageManager.GET_ACTIVITIES);
        
        return activities.size() > 0;
    }
    
    /**
     * Both statics are shared by all rows. player is the single voice player, and playingIcon is
     * the audio icon last passed to playVoice.
     */
    static ImageView playingIcon = null;
	static MediaPlayer player = null;
    
	/**
	 * Toggles playback on the shared player. If audio is playing, it is stopped and the previous
	 * icon is reset; uri then starts only when btn differs from that icon, so tapping the playing
	 * row again just stops it. If nothing is playing, uri starts at once with btn animating. A
	 * null btn does nothing; otherwise btn always becomes playingIcon.
	 */
	static void playVoice(MediaPlayer player, ImageView btn, String uri) {
		if (btn != null) {
			btn.setBackgroundResource(R.drawable.voice_left);
			AnimationDrawable anim = (AnimationDrawable) btn.getBackground();
			if (player != null && player.isPlaying()) {
                player.stop();
                // When audio is playing but playingIcon is null, playback is only stopped.
                if (playingIcon != null) {
                	AnimationDrawable anim2 = (AnimationDrawable) playingIcon.getBackground();
                	if (anim2.isRunning()) {
                		anim2.stop();
                	}
                	playingIcon.setBackgroundResource(R.drawable.receiver_voice_node_playing);

                	if (playingIcon != btn) {
                		try {
                    		if (player == null) {
        						player = new MediaPlayer();
        					}
                    		player.reset();
                    		player.setDataSource(uri);
                    		player.prepare();
                    		player.start();
        					btn.setBackgroundResource(R.drawable.voice_left);
                    		AnimationDrawable anim3 = (AnimationDrawable) btn.getBackground();
                    		anim3.start();
        				} catch (Exception e) {
    						e.printStackTrace();
    					}
                	}
				}
            } else {
            	try {
            		if (player == null) {
    					player = new MediaPlayer();
    				}
            		// reset comes before setDataSource because the player may still hold an
            		// earlier source. prepare blocks until the file is ready.
            		player.reset();
            		player.setDataSource(uri);
            		player.prepare();
            		player.start();
					btn.setBackgroundResource(R.drawable.voice_left);
            		AnimationDrawable anim4 = (AnimationDrawable) btn.getBackground();
            		anim4.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			playingIcon = btn;
		}
	}

	public TextViewFixTouchConsume getContent() {
		return contentView;
	}
}
