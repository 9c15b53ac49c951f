/*
 * Turns ChatActivity.messageList into chat rows for a list view. getView picks the right-hand
 * layout when the sender's raw name matches the logged-in user name ignoring case, rebuilds the
 * holder when a recycled row is on the wrong side, resets every reused view, then fills in name,
 * avatar, time and title. Text messages (retry count 0) get emoji and link spans. Any other retry
 * count goes through refreshItem, which branches on max retries: 1 for a local file, 2 for a
 * missing file, anything else for a file not yet downloaded. Voice playback state and the
 * view-to-holder map are shared fields on the activity.
 */
package com.belreno.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.GeneralSettings;
import com.belreno.model.Message2;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatConstants;
import com.belreno.utils.AppUtils;
import com.belreno.utils.DateFormatter;
import com.belreno.utils.EmojiUtils;
import com.belreno.utils.FileUtils;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.LinkSpanParser;
import com.belreno.utils.RobotConfigManager;
import com.belreno.utils.WordMasker;
import com.belreno.widget.BlockingListView;

/**
 * Binds activity.messageList to chat rows. Messages from the logged-in user use chat_item_right,
 * all others chat_item_left, and holder.isLeft is true exactly for the left layout.
 */
class ChatMessageAdapter extends BaseAdapter {

    /**
     * Created lazily from context on the first getView call and reused for every row after that.
     */
    private LayoutInflater inflater = null;

    /**
     * Only used to build the inflater.
     */
    private Context context;

    /**
     * Owns the message list, the shared playback state and the click listeners this adapter wires
     * up. ContactOpenListener and ImageLoadCallback reach it through this field.
     */
    final ChatActivity activity;

    /**
     * 构造方法
     */
    public ChatMessageAdapter(final ChatActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Read live from the activity's list on every call, so changes appear once
        // notifyDataSetChanged runs.
        return activity.messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a message's id changes when items are inserted ahead of
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // The list is cast per element, so every entry must be a Message2.
        Message2 messageInfo = (Message2) activity.messageList.get(position);
        Conversation senderUserInfo = messageInfo.getSender();
        // A message without a sender gets a placeholder whose key, raw name and alias are all
        // "unknowuser". Its flags of 0 later pick the male default avatar.
        if (senderUserInfo == null) {
            senderUserInfo = new Conversation();
            senderUserInfo.setRawName("unknowuser");
            senderUserInfo.setFlags(0);
            senderUserInfo.setKey("unknowuser");
            senderUserInfo.setAlias("unknowuser");
        }

        // 机器人名称配置,如果配置了，要改别名为配置的
        String config = RobotConfigManager.getInstance().getRobotValueByKey(senderUserInfo.getKey());
        // An empty value means no robot is configured for this key. A non-empty one replaces both
        // alias and raw name, so the self check below compares the user name against the robot
        // name.
        if (config.length() > 0) {
            senderUserInfo.setAlias(config);
            senderUserInfo.setRawName(config);
        }
        MessageViewHolder holder;
        // A fresh row is inflated for its side. Only the left layout gets statusView here, with
        // its title drawn in fake bold.
        if (convertView == null) {
            holder = new MessageViewHolder();
            if (WordMasker.equalsIgnoreCase(UserAccount.getInstance().getUserName(), senderUserInfo.getRawName())) {
                convertView = inflater.inflate(R.layout.chat_item_right, null);
                holder.isLeft = false;
            } else {
                convertView = inflater.inflate(R.layout.chat_item_left, null);
                holder.isLeft = true;
                holder.playIcon = (ImageView) convertView.findViewById(R.id.conv_voiceUnread);
                holder.statusView = (TextView) convertView.findViewById(R.id.conv_msg_title);
                holder.statusView.getPaint().setFakeBoldText(true);
            }
            holder.avatarView = (ImageView) convertView.findViewById(R.id.conv_sender_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.conv_sender);
            holder.timeView = (TextView) convertView.findViewById(R.id.conv_send_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.conv_msg_content);
            holder.countView = (TextView) convertView.findViewById(R.id.conv_audiotime);
            holder.stateView = (ImageView) convertView.findViewById(R.id.animation_Audio);
            holder.bodyLayout = (LinearLayout) convertView.findViewById(R.id.conv_file_layout);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.conv_content_layout);
            holder.pictureView = (ImageView) convertView.findViewById(R.id.conv_msg_Img);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps its holder when its side matches; otherwise a new view is
            // inflated and tagged. Example: a left row reused for the user's own message meets
            // isLeft && self and gets chat_item_right.
            holder = (MessageViewHolder) convertView.getTag();
            boolean self = WordMasker.equalsIgnoreCase(UserAccount.getInstance().getUserName(), senderUserInfo.getRawName());
            if (holder.isLeft && self) {
                holder = new MessageViewHolder();
                convertView = inflater.inflate(R.layout.chat_item_right, null);
                holder.isLeft = false;
                holder.avatarView = (ImageView) convertView.findViewById(R.id.conv_sender_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.conv_sender);
                holder.timeView = (TextView) convertView.findViewById(R.id.conv_send_time);
                holder.contentView = (TextView) convertView.findViewById(R.id.conv_msg_content);
                holder.countView = (TextView) convertView.findViewById(R.id.conv_audiotime);
                holder.stateView = (ImageView) convertView.findViewById(R.id.animation_Audio);
                holder.playIcon = (ImageView) convertView.findViewById(R.id.conv_voiceUnread);
                holder.bodyLayout = (LinearLayout) convertView.findViewById(R.id.conv_file_layout);
                holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.conv_content_layout);
                holder.pictureView = (ImageView) convertView.findViewById(R.id.conv_msg_Img);
                convertView.setTag(holder);
            } else if (!holder.isLeft && !self) {
                holder = new MessageViewHolder();
                convertView = inflater.inflate(R.layout.chat_item_left, null);
                holder.isLeft = true;
                holder.avatarView = (ImageView) convertView.findViewById(R.id.conv_sender_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.conv_sender);
                holder.timeView = (TextView) convertView.findViewById(R.id.conv_send_time);
                holder.statusView = (TextView) convertView.findViewById(R.id.conv_msg_title);
                holder.statusView.getPaint().setFakeBoldText(true);
                holder.contentView = (TextView) convertView.findViewById(R.id.conv_msg_content);
                holder.countView = (TextView) convertView.findViewById(R.id.conv_audiotime);
                holder.stateView = (ImageView) convertView.findViewById(R.id.animation_Audio);
                holder.playIcon = (ImageView) convertView.findViewById(R.id.conv_voiceUnread);
                holder.bodyLayout = (LinearLayout) convertView.findViewById(R.id.conv_file_layout);
                holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.conv_content_layout);
                holder.pictureView = (ImageView) convertView.findViewById(R.id.conv_msg_Img);
                convertView.setTag(holder);
            }
        }

        // 重置图像数据
        holder.pictureView.setVisibility(View.GONE);
        // Drops a picture listener left over from an earlier message bound to this recycled row.
        holder.pictureView.setOnClickListener(null);

        holder.contentView.setVisibility(View.VISIBLE);
        // img_size is found through rootLayout on each bind rather than cached in the holder.
        TextView img_size = (TextView) holder.rootLayout.findViewById(R.id.img_size);
        img_size.setVisibility(View.GONE);
        holder.bodyLayout.setVisibility(View.GONE);
        holder.contentView.setText("");

        // The guid keys the row against activity.playingGuid and is also stored in holder.text.
        String taskKey = messageInfo.getGuid();
        holder.message = messageInfo;
        holder.stateView.setVisibility(View.GONE);
        holder.countView.setVisibility(View.GONE);
        holder.text = taskKey;

        // The loading bar is looked up on each bind and may be absent from a layout, hence the
        // null check before hiding it.
        holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.fileloadingbar);
        if (holder.loadingBar != null) {
            holder.loadingBar.setVisibility(View.GONE);
        }
        // 录音动画
        if (holder.isLeft) {
            // The idle voice icon is set by side before the playing check below can swap in the
            // animated one.
            holder.stateView.setBackgroundResource(R.drawable.receiver_voice_node_playing);
        } else {
            holder.stateView.setBackgroundResource(R.drawable.sender_voice_node_playing);
        }

        // If this row holds the voice that is playing, the animation restarts on this view and
        // activity.playingView points here. Stopping playback then reaches the visible row.
        // The tag stores the side so the matching idle icon can be restored.
        if (!WordMasker.isEmpty(activity.playingGuid) && activity.playingGuid.equals(taskKey)) {
            if (holder.isLeft) {
                holder.stateView.setBackgroundResource(R.drawable.voice_left);
            } else {
                holder.stateView.setBackgroundResource(R.drawable.voice_right);
            }
            ((AnimationDrawable) holder.stateView.getBackground()).start();
            activity.playingView = holder.stateView;
            activity.playingView.setTag(holder.isLeft);
            activity.playingFlag = true;
        }
        holder.nameView.setText(senderUserInfo.getDisplayName());

        int defHeadResId = 0;
        // System senders keep defHeadResId 0 and get no key tag or new click listener. Others
        // choose a default by flags: 0 gives speak_man and any other value gives speak_woman.
        if (!senderUserInfo.isSystem()) {
            defHeadResId = senderUserInfo.getFlags() == 0 ? R.drawable.speak_man : R.drawable.speak_woman;
            holder.avatarView.setTag(senderUserInfo.getKey());
            // The avatar tag holds the sender key that ContactOpenListener reads. isRobot marks a
            // robot sender on each bind, as rows are reused: it gets the robot icon and no contact click.
            holder.isRobot = config.length() > 0;
            if (!holder.isRobot) {
                holder.avatarView.setOnClickListener(new ContactOpenListener(this));
            }else{
                holder.avatarView.setOnClickListener(null);
                holder.avatarView.setImageResource(R.drawable.speak_robot);
            }
        }
        // Runs for every sender, robots included, after the robot icon has been set.
        ImageUtils.displayHeadImage(holder.avatarView, ImageUtils.getCachedImageUrl(senderUserInfo.getKey()), defHeadResId);

        String messageTxt;
        System.out.println("msgInfo.getRichParts().size():" + messageInfo.getEncodedParts().size());
        // Encoded parts, when present, are turned into text by the activity; otherwise the plain
        // body is used.
        if (messageInfo.getEncodedParts().size() > 0) {
            messageTxt = activity.buildMessageText(messageInfo.getEncodedParts());
        } else {
            messageTxt = messageInfo.getBody();
        }
        // Types 2 and 3 show the content title in statusView, and any other type hides it. Right
        // rows never set statusView in getView, so for them the null checks skip all of this.
        switch (messageInfo.getMsgType()) {
            case 2:
                if (holder.statusView != null) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(messageInfo.getContent().getTitle());
                }
                break;
            case 3:
                if (holder.statusView != null) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(messageInfo.getContent().getTitle());
                }
                break;
            default:
                if (holder.statusView != null) {
                    holder.statusView.setVisibility(View.GONE);
                }
        }

        // 显示时间
        String timeContent = DateFormatter.formatTimestamp(messageInfo.getCreateTime());
        holder.timeView.setText(timeContent);

        // The sending bar is always hidden here; refreshItem may show it again.
        holder.sendingBar = (ProgressBar) convertView.findViewById(R.id.bar);
        holder.sendingBar.setVisibility(View.GONE);

        // Retry count 0 marks a plain text row. Any other value is drawn by refreshItem as an
        // attachment.
        if (messageInfo.getRetryCount().intValue() == 0) {
            holder.contentView.setText(EmojiUtils.toEmojiText(App.appContext, messageTxt));
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());

            // When the emoji text is Spannable, a copy gets LinkSpanParser spans and replaces the
            // text. LinkMovementMethod, set above, makes those spans clickable.
            CharSequence text = holder.contentView.getText();
            if (text instanceof Spannable) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                LinkSpanParser urlParser = new LinkSpanParser();
                urlParser.parseSpans(holder.contentView.getContext(), ssb);
                holder.contentView.setText(ssb);
            }
            // Clears any attachment tag that a recycled row still carries from refreshItem.
            holder.contentView.setTag(null);
        } else {
            refreshItem(holder, messageInfo);
        }

        // 绑定警告图标响应
        ImageView failedWarningImageView = (ImageView) convertView.findViewById(R.id.failed_warning_icon);
        // The warning shows only for sent messages whose priority is STATUS_FAILED and is hidden
        // for all others.
        if (messageInfo.getMode() == FileUtils.MODE_SEND && messageInfo.getPriority() == ChatConstants.STATUS_FAILED) {
            if (failedWarningImageView.getVisibility() == View.GONE) {
                failedWarningImageView.setVisibility(View.VISIBLE);
            }
        } else {
            failedWarningImageView.setVisibility(View.GONE);
        }
        // The unread marker shows only for received voice rows (retry count 3) whose isEnabled is
        // true. The lookup result also replaces holder.playIcon, so right rows carry one whenever
        // their layout has that view.
        ImageView playIcon = (ImageView) convertView.findViewById(R.id.conv_voiceUnread);
        if (playIcon != null) {
            //  添加语音未播标示
            if (messageInfo.getMode() == FileUtils.MODE_RECEIVE && messageInfo.getRetryCount().intValue() == 3 && messageInfo.isEnabled()) {
                playIcon.setVisibility(View.VISIBLE);
            } else {
                playIcon.setVisibility(View.GONE);
            }
        }
        holder.playIcon = playIcon;
        // Both specs 0 mean MeasureSpec.UNSPECIFIED, so the row is measured at its natural size
        // before it is returned.
        convertView.measure(0, 0);
        return convertView;
    }

    /**
     * Registers the holder in activity.viewTagMap under its content view, then draws the row from
     * max retries and retry count. Several branches start work at once by calling performClick on
     * the content view.
     */
    final void refreshItem(final MessageViewHolder holder, Message2 messageInfo) {
        final TextView fileNameView = (TextView) holder.bodyLayout.findViewById(R.id.conv_file_name);
        final TextView fileSuffixView = (TextView) holder.bodyLayout.findViewById(R.id.conv_file_suffix);
        final TextView fileSizeView = (TextView) holder.bodyLayout.findViewById(R.id.conv_file_size);
        final TextView img_size = (TextView) holder.rootLayout.findViewById(R.id.img_size);

        img_size.setVisibility(View.GONE);
        activity.viewTagMap.put(holder.contentView, holder);

        if (messageInfo.getMaxRetries().intValue() == 1) {
            if (holder.sendingBar != null) { // 进度条
                final ProgressBar sendingBar = holder.sendingBar;
                // The sending bar is hidden first and shown again only for sent messages in
                // STATUS_SENDING, so the GONE check below always passes.
                sendingBar.setVisibility(View.GONE);
                if (messageInfo.getMode() == FileUtils.MODE_SEND
                        && messageInfo.getPriority() == ChatConstants.STATUS_SENDING) {
                    if (sendingBar.getVisibility() == View.GONE) {
                        BlockingListView lv = activity.chatListView;
                        sendingBar.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (holder.loadingBar != null) {
                final ProgressBar loadingBar = (ProgressBar) holder.loadingBar;
                loadingBar.setVisibility(View.GONE);
            }
            holder.rootLayout.setLongClickable(true);
            // The body is treated as a local path, and httpBody is the file name taken from it.
            final String sbBody = messageInfo.getBody();
            final String httpBody = FileUtils.getFileName(sbBody);
            if (FileUtils.isFileExist(sbBody)) {
                // Retry count 1 is shown in pictureView, with the disk cache turned off before the
                // load and ImageLoadCallback resizing the result.
                if (messageInfo.getRetryCount().intValue() == 1) {
                    holder.pictureView.setVisibility(View.VISIBLE);
                    holder.contentView.setVisibility(View.GONE);
                    activity.photoLoader.configDiskCacheEnabled(false);
                    activity.photoLoader.display(holder.pictureView, sbBody, new ImageLoadCallback(this));

                    if (messageInfo.getPriority() == ChatConstants.STATUS_FAILED) {
                        // Failed items are tagged path + "[tab-failed][guid]" + session id +
                        // "[msgGuid]" + guid and get no picture or bubble click. Successful ones
                        // are tagged path + "[tab-success]".
                        holder.contentView.setTag(sbBody + "[tab-failed]" + "[guid]" + messageInfo.getSessionId() + "[msgGuid]" + messageInfo.getGuid());
                        holder.pictureView.setTag(sbBody + "[tab-failed]" + "[guid]" + messageInfo.getSessionId() + "[msgGuid]" + messageInfo.getGuid());
                        holder.pictureView.setOnClickListener(null);
                        holder.rootLayout.setOnClickListener(null);
                    } else {
                        holder.contentView.setTag(sbBody + "[tab-success]");
                        holder.pictureView.setTag(sbBody + "[tab-success]");
                        holder.pictureView.setOnClickListener(activity.tagClickListener);
                        // A tap anywhere on the bubble is forwarded to pictureView.
                        holder.rootLayout.setOnClickListener(new ImageClickListener2(this, holder));
                    }
                } else if (messageInfo.getRetryCount().intValue() == 3) {
                    double times = activity.getVoiceDuration(sbBody);
                    // Converts the duration in ms to seconds, rounding up. Example: 2300 ms gives
                    // n = 3, a count label of 3" and ten spaces of padding.
                    final int n = (int) Math.ceil(times / 1000);
                    StringBuilder s = new StringBuilder("       ");
                    // One space per second widens the bubble. The break after i = 41 caps the
                    // extra padding at 42 spaces.
                    for (int i = 0; i < n; i++) {
                        s.append(" ");
                        if (i > 40) {
                            break;
                        }
                    }
                    holder.contentView.setText(s);
                    holder.stateView.setVisibility(View.VISIBLE);
                    holder.contentView.setOnClickListener(activity.openFileListener);
                    holder.countView.setVisibility(View.VISIBLE);
                    holder.countView.setText(String.valueOf(n) + "\"");

                    if (messageInfo.getPriority() == ChatConstants.STATUS_FAILED) {
                        holder.contentView.setTag(sbBody + "[tab-failed]" + "[guid]" + messageInfo.getSessionId() + "[msgGuid]" + messageInfo.getGuid());
                    } else {
                        holder.contentView.setTag(sbBody + "[tab-success]");
                    }
                } else {
                    // Other local files get a card. "report.PDF" splits at the last dot into the
                    // name "report" and the suffix ".pdf"; without a dot the suffix is the
                    // unknown-suffix string.
                    int resId = FileUtils.getFileIconRes(httpBody);
                    holder.bodyLayout.setVisibility(View.VISIBLE);
                    int index = httpBody.lastIndexOf(".");
                    if (index != -1) {
                        fileNameView.setText(httpBody.substring(0, index));
                        fileSuffixView.setText(httpBody.substring(index, httpBody.length()).toLowerCase());
                    } else {
                        fileNameView.setText(httpBody);
                        fileSuffixView.setText(R.string.suffix_unknown);
                    }
                    fileSizeView.setText(FileUtils.formatFileSize(messageInfo.getAttachment().getSize()));
                    // The icon resource id becomes the img src, which activity.contentImageGetter
                    // resolves to a drawable.
                    StringBuffer buffer = new StringBuffer("<img src='");
                    buffer.append(resId);
                    buffer.append("'/>");
                    holder.contentView.setText(Html.fromHtml(buffer.toString(), activity.contentImageGetter, null));
                    holder.contentView.setOnClickListener(activity.openFileIntentListener);
                    // Bubble taps are forwarded to the content view and its
                    // openFileIntentListener.
                    holder.rootLayout.setOnClickListener(new FallbackClickListener(this, holder));
                    if (messageInfo.getPriority() == ChatConstants.STATUS_FAILED) {
                        holder.contentView.setTag(sbBody + "[tab-failed]" + "[guid]" + messageInfo.getSessionId() + "[msgGuid]" + messageInfo.getGuid());
                    } else {
                        holder.contentView.setTag(sbBody + "[tab-success]");
                    }
                }
            } else {
                // local file missing, load it again
                Log.v("file", "reload");
                // With the local file gone, the row is wired to resendListener with the attachment
                // as tag and clicked at once, during binding.
                holder.contentView.setOnClickListener(activity.resendListener);
                holder.contentView.setTag(messageInfo.getAttachment());
                holder.contentView.performClick();
                holder.pictureView.setVisibility(View.VISIBLE);
            }

            // Same unread rule as in getView: only received voice rows that are still enabled show
            // the marker.
            if (holder.playIcon != null) {
                if (messageInfo.getMode() == FileUtils.MODE_RECEIVE
                        && messageInfo.getRetryCount().intValue() == 3 && messageInfo.isEnabled()) {
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }
            }

        } else if (messageInfo.getMaxRetries().intValue() == 2) {
            // file no longer exists
            if (holder.loadingBar != null) {
                holder.loadingBar.setVisibility(View.GONE);
            }
            String hintMsg;
            // Retry count 1 gets the image-not-found text and any other value the file-not-found
            // text. The Integer is unboxed for the comparison.
            if (messageInfo.getRetryCount() == 1) {
                hintMsg = "图片不存在";
            } else {
                hintMsg = "文件不存在";
            }
            holder.contentView.setText(hintMsg);
            holder.contentView.setVisibility(View.VISIBLE);
            holder.pictureView.setVisibility(View.GONE);
            holder.bodyLayout.setVisibility(View.GONE);
        } else {
            // 文件尚未下载
            if (holder.loadingBar != null) {
                final ProgressBar loadingBar = (ProgressBar) holder.loadingBar;
                loadingBar.setVisibility(View.GONE);
                // The loading bar shows only for received messages with max retries 0 and a retry
                // count that is neither 1 nor 2.
                if (messageInfo.getMode() == FileUtils.MODE_RECEIVE && messageInfo.getMaxRetries() == 0 && (messageInfo.getRetryCount().intValue() != 2 && messageInfo.getRetryCount().intValue() != 1)) {
                    if (loadingBar.getVisibility() == View.GONE) {
                        loadingBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Content clicks run resendListener with the attachment as tag, and bubble taps are
            // forwarded to it.
            holder.contentView.setOnClickListener(activity.resendListener);
            holder.rootLayout.setOnClickListener(new ContentClickListener(this, holder));
            holder.contentView.setTag(messageInfo.getAttachment());
            // Pictures are fetched at once on Wi-Fi, and also off Wi-Fi when isWifiPreferred
            // returns true. Otherwise the row shows the size and a Wi-Fi placeholder icon and
            // waits for a tap.
            if (messageInfo.getRetryCount().intValue() == 1) {
                if (AppUtils.isWifiConnected()) {
                    holder.contentView.performClick();
                } else {
                    if (GeneralSettings.getInstance().isWifiPreferred()) {
                        holder.contentView.performClick();
                    } else {
                        img_size.setVisibility(View.VISIBLE);
                        img_size.setText(activity.getString(R.string.str_image_size) + FileUtils.formatFileSize(messageInfo.getAttachment().getSize()));
                        holder.pictureView.setVisibility(View.GONE);
                        holder.contentView.setVisibility(View.VISIBLE);
                        StringBuffer buffer = new StringBuffer("<img src='");
                        buffer.append(R.drawable.wifi_loading_icon);
                        buffer.append("'/>");
                        holder.contentView.setText(Html.fromHtml(buffer.toString(), activity.contentDownImageGetter, null));
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.contentView.getLayoutParams();
                        // -1 is RelativeLayout.TRUE, which centres the placeholder horizontally.
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                    }

                }
            } else if (messageInfo.getRetryCount().intValue() == 3) {
                // Voice attachments are always fetched at once.
                holder.contentView.performClick();
            } else {
                // Other files show a card with the attachment's name, size and the download icon,
                // and are fetched only when tapped.
                String s = messageInfo.getAttachment().getName();
                holder.bodyLayout.setVisibility(View.VISIBLE);
                int index = s.lastIndexOf(".");
                if (index != -1) {
                    fileNameView.setText(s.substring(0, index));
                    fileSuffixView.setText(s.substring(index, s.length()).toLowerCase());
                } else {
                    fileNameView.setText(s);
                    fileSuffixView.setText(R.string.suffix_unknown);
                }
                fileSizeView.setText(FileUtils.formatFileSize(messageInfo.getAttachment().getSize()));
                StringBuffer buffer = new StringBuffer("<img src='");
                buffer.append(R.drawable.filedownload);
                buffer.append("'/>");
                holder.contentView.setText(Html.fromHtml(buffer.toString(), activity.contentImageGetter, null));
            }
        }
    }
}
