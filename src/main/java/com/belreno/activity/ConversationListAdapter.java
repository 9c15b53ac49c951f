/*
 * Backs the repost screen's list of pinned conversations, one row per ShareMessage. getView reuses
 * rows through a ConversationViewHolder. It picks icon and title from the conversation's count
 * value (0 single, 1 multiple, 2 broadcast, 3 alert, 4 discussion group), writes the last message
 * as sender plus text, shows the new-message marker from getStatus and the time of the primary
 * message. Icons of group and single rows get click listeners that open group or contact details,
 * and the target guid is stored as the icon's tag.
 */
package com.belreno.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.Link;
import com.belreno.mobile.protocol.LinkType;
import com.belreno.model.Conversation;
import com.belreno.model.GeneralSettings;
import com.belreno.model.Message2;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.DateFormatter;
import com.belreno.utils.EmojiUtils;
import com.belreno.utils.RobotConfigManager;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.List;

class ConversationListAdapter extends BaseAdapter {
	final RepostToConversation activity;
	/**
	 * Starts empty so getCount is 0 before the first load; setConversations replaces the reference
	 * rather than copying the list.
	 */
	private List<ShareMessage> conversations = new ArrayList<ShareMessage>();
	private Context context;

	public ConversationListAdapter(RepostToConversation activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public void setConversations(List<ShareMessage> list) {
		// A null list is ignored, which keeps the previous rows and skips the redraw.
		if (list != null) {
			conversations = list;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public Object getItem(int position) {
		return getConversation(position);
	}

	public ShareMessage getConversation(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a one-line preview: isGet picks the secondary message, otherwise the primary. Media
	 * types give a fixed label, and text joins the names of NORMAL, LINK and SSO_LINK parts,
	 * dropping parts of any other type. Text falls back to the body when there are no parts. Any
	 * other type, or a null conversation, gives an empty string.
	 */
	private String getContentText(ShareMessage conv, boolean isGet) {
		if (conv != null) {
			Message2 message = null;
			if (isGet)
				message = conv.getSecondary();
			else
				message = conv.getPrimary();
			// 1 = image, 3 = voice, 2 = file, 0 = text
			if (message.getRetryCount() == 1)
				return activity.getString(R.string.str_image);
			if (message.getRetryCount() == 3)
				return activity.getString(R.string.str_voice);
			if (message.getRetryCount() == 2)
				return activity.getString(R.string.str_file);
			if (message.getRetryCount() == 0) {
				StringBuilder builder = new StringBuilder();
				List<Link> parts = message.getEncodedParts();
				// For example, parts [NORMAL "hi ", LINK "docs"] give "hi docs".
				if (parts.size() > 0) {
					for (Link link : parts) {
						if (link.getType() == LinkType.NORMAL)
							builder.append(link.getName());
						else if (link.getType() == LinkType.LINK)
							builder.append(link.getName());
						else if (link.getType() == LinkType.SSO_LINK)
							builder.append(link.getName());
					}
					return builder.toString();
				} else
					return message.getBody();
			}
		}
		return "";
	}

	public List<ShareMessage> getConversations() {
		return conversations;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		// The inflater is shared through the activity and created lazily from the adapter's
		// context on first use.
		if (activity.inflater == null) {
			activity.inflater = LayoutInflater.from(context);
		}
		ConversationViewHolder holder;
		// A recycled row keeps its holder in the view tag, so the findViewById lookups run only
		// once per row view.
		if (convertView == null) {
			holder = new ConversationViewHolder();
			convertView = activity.inflater.inflate(R.layout.conv_list_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.conv_type_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.conv_title);
			holder.newMessageView = (ImageView) convertView.findViewById(R.id.conv_new);
			holder.sendTimeView = (TextView) convertView.findViewById(R.id.conv_send_time);

			holder.contentView = (TextView) convertView.findViewById(R.id.conv_content);
			holder.noDisturbView = (ImageView) convertView.findViewById(R.id.conv_nodisturb);
			convertView.setTag(holder);
		} else {
			holder = (ConversationViewHolder) convertView.getTag();
		}

		String title = "";
		ShareMessage conv = conversations.get(position);

		// Reset on every bind because a recycled row may still show the marker from an earlier
		// conversation; only the multiple and discussion group cases turn it back on, and only
		// when the no-disturb setting is preferred.
		holder.noDisturbView.setVisibility(View.GONE);
		GeneralSettings settings = GeneralSettings.getInstance();
		//添加会话列表的头像（用于区分男女不同）
		switch (conv.getCount()) {
		case 3: // alert
			holder.iconView.setImageResource(R.drawable.system);
			title = activity.getString(R.string.str_alert_message);
			break;
		case 2: // broadcast
			holder.iconView.setImageResource(R.drawable.broadcast);
			title = activity.getString(R.string.str_broadcast_message);
			break;
		case 1: // multiple
			holder.iconView.setImageResource(R.drawable.multiple);
			ChatDatabase store = ChatDatabase.getInstance();
			String favoriteName = store.getFavoriteName(conv.getRecipient());
			title = favoriteName;
			// A multiple chat with no favorite name is titled with the secondary message's preview
			// text.
			if (WordMasker.isEmpty(title))
				title = getContentText(conv, true);

			if (settings.isNoDisturbPreferred()) {
				holder.noDisturbView.setVisibility(View.VISIBLE);
			}
			break;
		case 4: // discussion group
			holder.iconView.setImageResource(R.drawable.group);
			// Discussion group titles come from the extra's getPassword value and are empty when
			// there is no extra.
			if (conv.getExtra() != null)
				title = conv.getExtra().getPassword();
			else
				title = "";

			if (settings.isNoDisturbPreferred()) {
				holder.noDisturbView.setVisibility(View.VISIBLE);
			} else {
				holder.noDisturbView.setVisibility(View.GONE);
			}
			break;
		case 0: // single
			String recipient = conv.getRecipient();
			RobotConfigManager mgr = RobotConfigManager.getInstance();
			String robotKey = mgr.getRobotValueByKey(recipient);
			// A recipient with a robot value is shown as the robot and titled with that value;
			// otherwise the first recipient decides the icon, flags 0 giving the man icon and any
			// other value the woman icon.
			if (robotKey.length() > 0) {
				holder.iconView.setImageResource(R.drawable.speak_robot);
				title = robotKey;
			} else {
				List<Conversation> convs = conv.listRecipients(false);
				if (convs != null && convs.size() > 0) {
					Conversation user = convs.get(0);
					if (user != null) {
						if (user.getFlags() == 0) {
							holder.iconView.setImageResource(R.drawable.speak_man);
						} else {
							holder.iconView.setImageResource(R.drawable.speak_woman);
						}
						title = user.getDisplayName();
					}
				}
			}
			break;
		}

		// Titles default to empty, so a single chat with no recipient list, or a count outside 0
		// to 4, shows a blank title.
		holder.titleView.setText(title);
		String firstContent = getContentText(conv, false);

		// Content is written only when the primary message has a sender. The sender's display name
		// is replaced by its robot value when one exists, and the preview is passed through
		// EmojiUtils, giving for example "Ann:hello".
		if (conv != null && conv.getPrimary() != null && conv.getPrimary().getSender() != null) {
			RobotConfigManager mgr = RobotConfigManager.getInstance();
			String robotKey = mgr.getRobotValueByKey(conv.getPrimary().getSender().getDisplayName());
			if (robotKey.length() > 0) {
				holder.contentView.setText(robotKey + ":" + EmojiUtils.toEmojiText(App.appContext, firstContent));
			} else {
				holder.contentView.setText(conv.getPrimary().getSender().getDisplayName() + ":"
						+ EmojiUtils.toEmojiText(App.appContext, firstContent));
			}
		}
		holder.titleView.getPaint();

		// Any non-zero status shows the new-message marker.
		if (conversations.get(position).getStatus() != 0) {
			holder.newMessageView.setVisibility(View.VISIBLE);
		} else {
			holder.newMessageView.setVisibility(View.GONE);
		}

		// No primary message leaves the time blank; otherwise its create time is formatted with
		// minutes.
		String time = conv.getPrimary() != null ? DateFormatter.formatTimeWithMinutes(conv.getPrimary().getCreateTime().getTime()) : "";
		holder.sendTimeView.setText(time);

		// The icon tag carries the guid the click listeners read: the recipient for groups and the
		// first other name for single chats. Other types clear both tag and listener, so a
		// recycled row cannot open stale details.
		if (conv.getCount() == 4 || conv.getCount() == 1) {
			holder.iconView.setTag(conv.getRecipient());
			holder.iconView.setOnClickListener(new GroupInfoClickListener(this, conv));
		} else if (conv.getCount() == 0) {
			// A null name list means there is no contact to open, so the tag and listener are
			// cleared.
			List<String> others = conv.collectOtherNames();
			if (others == null) {
				holder.iconView.setTag(null);
				holder.iconView.setOnClickListener(null);
			} else {
				if (conv.collectOtherNames() != null && conv.collectOtherNames().size() > 0) {
					holder.iconView.setTag(conv.collectOtherNames().get(0));
				}
				holder.iconView.setOnClickListener(new ContactInfoClickListener(this, conv));
			}
		} else {
			holder.iconView.setTag(null);
			holder.iconView.setOnClickListener(null);
		}
		return convertView;
	}

}
