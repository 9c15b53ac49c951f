/*
 * Renders one row of the conversation list or of the search results. The row has a type icon,
 * title, content line, time, a new badge and a no-disturb badge, chosen by the conversation's type
 * code from getCount. It then wires the icon to open group or contact details. bindSearchResult
 * and bindConversation share the same type switch. They differ in how the content line is built,
 * in the time fallback, and in which listener classes they attach. bindConversation also requests
 * head images, and onHeadImagesLoaded then reads lastGuid and avatarResId, so the user from the
 * most recent bind decides which image is shown.
 */
package com.belreno.view.items;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.Link;
import com.belreno.mobile.protocol.LinkType;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.ShareMessage;
import com.belreno.model.GeneralSettings;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.store.MessageState;
import com.belreno.model.store.NodeState;
import com.belreno.utils.DateFormatter;
import com.belreno.utils.EmojiUtils;
import com.belreno.utils.HeadImageUtils;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.OnHeadImagesLoadedListener;
import com.belreno.utils.RobotConfigManager;
import com.belreno.utils.WordMasker;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConversationItem extends RelativeLayout implements OnHeadImagesLoadedListener {
    /**
     * The click listeners in this package read this context to start activities.
     */
    Context context;
    ImageView typeIcon;
    TextView titleText;
    TextView contentText;
    TextView timeText;
    ImageView newIcon;
    ImageView noDisturbIcon;
    /**
     * Fallback drawable passed to displayHeadImage. It stays 0 until bindSearchResult picks the
     * man or woman icon for a single chat.
     */
    private int avatarResId = 0;
    /**
     * Key of the user whose head image bindConversation last requested. onHeadImagesLoaded looks
     * up the cached image under this key.
     */
    String lastGuid = "";

    public ConversationItem(Context context) {
        this(context, null);
    }

    /**
     * Inflates conv_list_item into this layout and caches its six child views. If any of those ids
     * is missing from the layout, the later binds fail when they touch that view.
     */
    public ConversationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.conv_list_item, this);
        this.typeIcon = (ImageView) findViewById(R.id.conv_type_icon);
        this.titleText = (TextView) findViewById(R.id.conv_title);
        this.newIcon = (ImageView) findViewById(R.id.conv_new);
        this.timeText = (TextView) findViewById(R.id.conv_send_time);
        this.contentText = (TextView) findViewById(R.id.conv_content);
        this.noDisturbIcon = (ImageView) findViewById(R.id.conv_nodisturb);
    }

    /**
     * Fills the row for a search hit. convState supplies the conversation, a hit count in
     * getIndex, and in getOwner the message to preview when there is a single hit.
     */
    public void bindSearchResult(String matchedKeyword, NodeState convState) {
        String title = "";
        ShareMessage conv = convState.getItem();
        GeneralSettings generalSettings = GeneralSettings.getInstance();
        // 0: single chat, 1: multi-user chat, 2: broadcast, 3: system alert, 4: group
        switch (conv.getCount()) {
            case 0:
                // For a single chat, a non-empty robot name looked up by recipient takes priority
                // over the recipient list for both the icon and the title.
                String robotName = RobotConfigManager.getInstance().getRobotValueByKey(conv.getRecipient());
                if (robotName.length() > 0) {
                    this.typeIcon.setImageResource(R.drawable.speak_robot);
                    title = robotName;
                } else {
                    // The first entry of listRecipients(false) supplies the title and icon. Flags
                    // 0 selects the man icon and any other value the woman icon, and the same id
                    // is stored as the image fallback. An empty or null list leaves the title
                    // empty.
                    List<Conversation> to = conv.listRecipients(false);
                    if (to != null && to.size() > 0) {
                        Conversation oneUser = to.get(0);
                        if (oneUser == null) {
                            title = "";
                        } else {
                            if (oneUser.getFlags() == 0) {
                                this.avatarResId = R.drawable.speak_man;
                                this.typeIcon.setImageResource(R.drawable.speak_man);
                            } else {
                                this.avatarResId = R.drawable.speak_woman;
                                this.typeIcon.setImageResource(R.drawable.speak_woman);
                            }
                            title = oneUser.getDisplayName();
                        }
                    }
                }
                break;
            case 1:
                this.typeIcon.setImageResource(R.drawable.multiple);
                // A stored favorite name takes priority. If it is empty, the title falls back to
                // the preview of the secondary message.
                title = ChatDatabase.getInstance().getFavoriteName(conv.getRecipient());
                if (WordMasker.isEmpty(title)) {
                    title = getPreviewText(conv, true);
                }
                // Visibility comes from the global GeneralSettings preference, not from this
                // conversation.
                if (generalSettings.isNoDisturbPreferred()) {
                    this.noDisturbIcon.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                this.typeIcon.setImageResource(R.drawable.broadcast);
                title = this.context.getString(R.string.str_broadcast_message);
                break;
            case 3:
                this.typeIcon.setImageResource(R.drawable.system);
                title = this.context.getString(R.string.str_alert_message);
                break;
            case 4:
                this.typeIcon.setImageResource(R.drawable.group);
                // The group title is the extra's getPassword value. Without an extra the title
                // stays empty.
                if (conv.getExtra() != null) {
                    title = conv.getExtra().getPassword();
                }
                if (generalSettings.isNoDisturbPreferred()) {
                    this.noDisturbIcon.setVisibility(View.VISIBLE);
                } else {
                    this.noDisturbIcon.setVisibility(View.GONE);
                }
                break;
        }
        this.titleText.setText(title);
        // More than one hit shows a count summary instead of a preview. For example, index 3 with
        // keyword ab gives 3条含有关键字ab的聊天记录.
        if (convState.getIndex() > 1) {
            String summary = String.format("%d条含有关键字%s的聊天记录", Integer.valueOf(convState.getIndex()), matchedKeyword);
            this.contentText.setText(summary);
        } else {
            // The owning message is stored as the secondary message so that getPreviewText(conv,
            // true) previews the matched message. The sender prefix, however, is taken from the
            // primary message.
            conv.setSecondary(convState.getOwner());
            String previewText = getPreviewText(conv, true);
            if (conv != null && conv.getPrimary() != null && conv.getPrimary().getSender() != null) {
                // The robot lookup here is keyed by the sender's display name. A hit replaces that
                // name in the prefix, giving robotName:preview. With no primary message or sender,
                // the content text is left unchanged.
                String robotName2 = RobotConfigManager.getInstance().getRobotValueByKey(conv.getPrimary().getSender().getDisplayName());
                if (robotName2.length() > 0) {
                    this.contentText.setText(robotName2 + ":" + EmojiUtils.toEmojiText(App.appContext, previewText));
                } else {
                    this.contentText.setText(conv.getPrimary().getSender().getDisplayName() + ":" + EmojiUtils.toEmojiText(App.appContext, previewText));
                }
            }
        }
        this.titleText.getPaint();
        // Any non-zero status shows the new badge, and zero hides it.
        if (conv.getStatus() != 0) {
            this.newIcon.setVisibility(View.VISIBLE);
        } else {
            this.newIcon.setVisibility(View.GONE);
        }
        // The time comes only from the primary message's creation time. Without a primary message
        // the time is blank.
        if (conv.getPrimary() != null) {
            String sendTime = DateFormatter.formatTimeWithMinutes(conv.getPrimary().getCreateTime().getTime());
            this.timeText.setText(sendTime);
        } else {
            this.timeText.setText("");
        }
        // Types 4 and 1 tag the icon with the recipient and open group info. Type 0 opens contact
        // info for the first other name. Any other type has its tag and listener cleared, so an
        // earlier listener on this view stops firing.
        if (conv.getCount() == 4 || conv.getCount() == 1) {
            this.typeIcon.setTag(conv.getRecipient());
            this.typeIcon.setOnClickListener(new GroupInfoFromSearchClickListener(this, conv));
        } else if (conv.getCount() == 0) {
            if (conv.collectOtherNames() != null) {
                if (conv.collectOtherNames() != null && conv.collectOtherNames().size() > 0) {
                    this.typeIcon.setTag(conv.collectOtherNames().get(0));
                }
                this.typeIcon.setOnClickListener(new ContactInfoFromSearchClickListener(this, conv));
            }
        } else {
            this.typeIcon.setTag(null);
            this.typeIcon.setOnClickListener(null);
        }
    }

    /**
     * Fills the row for a conversation matched by member names. The content line lists the names
     * from convState.getNames, with the keyword highlighted.
     */
    public void bindConversation(String matchedKeyword, MessageState convState) {
        ShareMessage conv = convState.getItem();
        GeneralSettings generalSettings = GeneralSettings.getInstance();
        String title = "";
        // 0: single chat, 1: multi-user chat, 2: broadcast, 3: system alert, 4: group
        switch (conv.getCount()) {
            case 0:
                String robotName = RobotConfigManager.getInstance().getRobotValueByKey(conv.getRecipient());
                if (robotName.length() > 0) {
                    this.typeIcon.setImageResource(R.drawable.speak_robot);
                    title = robotName;
                } else {
                    List<Conversation> to = conv.listRecipients(false);
                    if (to != null && to.size() > 0) {
                        Conversation oneUser = to.get(0);
                        if (oneUser != null) {
                            // lastGuid is recorded before the load is requested, so
                            // onHeadImagesLoaded looks up this user's cached image.
                            this.lastGuid = oneUser.getKey();
                            HeadImageUtils.loadHeadImages(this, oneUser.getKey());
                            if (oneUser.getFlags() == 0) {
                                this.typeIcon.setImageResource(R.drawable.speak_man);
                            } else {
                                this.typeIcon.setImageResource(R.drawable.speak_woman);
                            }
                            title = oneUser.getDisplayName();
                        }
                    }
                }
                break;
            case 1:
                this.typeIcon.setImageResource(R.drawable.multiple);
                // A stored favorite name takes priority. If it is empty, the title falls back to
                // the preview of the secondary message.
                title = ChatDatabase.getInstance().getFavoriteName(conv.getRecipient());
                if (WordMasker.isEmpty(title)) {
                    title = getPreviewText(conv, true);
                }
                if (generalSettings.isNoDisturbPreferred()) {
                    this.noDisturbIcon.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                this.typeIcon.setImageResource(R.drawable.broadcast);
                title = this.context.getString(R.string.str_broadcast_message);
                break;
            case 3:
                this.typeIcon.setImageResource(R.drawable.system);
                title = this.context.getString(R.string.str_alert_message);
                break;
            // The group title is the extra's getPassword value, and the no-disturb icon follows
            // the global preference in both directions.
            case 4:
                this.typeIcon.setImageResource(R.drawable.group);
                if (conv.getExtra() != null) {
                    title = conv.getExtra().getPassword();
                }
                if (generalSettings.isNoDisturbPreferred()) {
                    this.noDisturbIcon.setVisibility(View.VISIBLE);
                } else {
                    this.noDisturbIcon.setVisibility(View.GONE);
                }
                break;
        }
        this.titleText.setText(title);
        StringBuilder contentBuilder = new StringBuilder();
        List<String> list = convState.getNames();
        int max = convState.getNames().size();
        // Builds a prefix followed by comma-separated names, and every literal occurrence of the
        // keyword is wrapped in a red font element. For example, names Ann and Bob with keyword n
        // give 包含用户: then A, red n, red n, then ,Bob. An empty names list leaves the content
        // empty.
        for (int i = 0; i < max; i++) {
            if (i == 0) {
                contentBuilder.append("包含用户:");
            }
            if (i > 0) {
                contentBuilder.append(",");
            }
            // Pattern.quote makes the keyword match literally and case-sensitively.
            // Matcher.quoteReplacement stops a $ or backslash in the keyword from being read as a
            // group reference.
            contentBuilder.append(list.get(i).replaceAll(Pattern.quote(matchedKeyword), Matcher.quoteReplacement(String.format("<font color='red'>%s</font>", matchedKeyword))));
        }
        this.contentText.setText(Html.fromHtml(contentBuilder.toString()));
        this.titleText.getPaint();
        if (conv.getStatus() != 0) {
            this.newIcon.setVisibility(View.VISIBLE);
        } else {
            this.newIcon.setVisibility(View.GONE);
        }
        // The primary message is preferred and the secondary message is the fallback. When neither
        // exists, the text 未知 is shown instead of a time.
        Message2 latestPublic = conv.getPrimary();
        if (latestPublic == null) {
            latestPublic = conv.getSecondary();
        }
        if (latestPublic != null) {
            String sendTime = DateFormatter.formatTimeWithMinutes(latestPublic.getCreateTime().getTime());
            this.timeText.setText(sendTime);
        } else {
            this.timeText.setText("未知");
        }
        // Same icon wiring as in bindSearchResult, but with the listeners for the conversation
        // list.
        if (conv.getCount() == 4 || conv.getCount() == 1) {
            this.typeIcon.setTag(conv.getRecipient());
            this.typeIcon.setOnClickListener(new GroupInfoClickListener(this, conv));
        } else if (conv.getCount() == 0) {
            if (conv.collectOtherNames() != null) {
                if (conv.collectOtherNames() != null && conv.collectOtherNames().size() > 0) {
                    this.typeIcon.setTag(conv.collectOtherNames().get(0));
                }
                this.typeIcon.setOnClickListener(new ContactInfoClickListener(this, conv));
            }
        } else {
            this.typeIcon.setTag(null);
            this.typeIcon.setOnClickListener(null);
        }
    }

    /**
     * Returns the preview of the secondary message when secondary is true, otherwise of the
     * primary message. Returns an empty string for a null conversation, a null message, or a type
     * code other than 0 to 3.
     */
    private String getPreviewText(ShareMessage conv, boolean secondary) {
        if (conv == null) {
            return "";
        }
        Message2 message = secondary ? conv.getSecondary() : conv.getPrimary();
        if (message == null) {
            return "";
        }
        String preview = "";
        // 1: image, 3: voice, 2: file, 0: text
        if (message.getRetryCount().intValue() == 1) {
            preview = this.context.getString(R.string.str_image);
        } else if (message.getRetryCount().intValue() == 3) {
            preview = this.context.getString(R.string.str_voice);
        } else if (message.getRetryCount().intValue() == 2) {
            preview = this.context.getString(R.string.str_file);
        } else if (message.getRetryCount().intValue() == 0) {
            StringBuilder bodyBuilder = new StringBuilder();
            List<Link> links = message.getEncodedParts();
            // Text messages with encoded parts concatenate, in order, the names of the NORMAL,
            // LINK and SSO_LINK parts, and parts of other types are dropped. For example, NORMAL
            // see plus LINK docs gives see docs. With no parts, the raw body is used.
            if (links.size() > 0) {
                for (Link link : links) {
                    if (link.getType() == LinkType.NORMAL) {
                        bodyBuilder.append(link.getName());
                    } else if (link.getType() == LinkType.LINK) {
                        bodyBuilder.append(link.getName());
                    } else if (link.getType() == LinkType.SSO_LINK) {
                        bodyBuilder.append(link.getName());
                    }
                }
                preview = bodyBuilder.toString();
            } else {
                preview = message.getBody();
            }
        }
        return preview;
    }

    /**
     * The map passed in is not read. The image path comes from the cache under lastGuid, with
     * avatarResId as the fallback drawable.
     */
    @Override // com.belreno.utils.OnHeadImagesLoadedListener
    public void onHeadImagesLoaded(HashMap<String, String> headImages) {
        String headImagePath = ImageUtils.getCachedImageUrl(this.lastGuid);
        ImageUtils.displayHeadImage(this.typeIcon, headImagePath, this.avatarResId);
    }
}
