/*
 * List adapter for the home screen's conversation rows, reading HomeFragment.conversations at call
 * time, so it shows whatever list the fragment holds when notifyDataSetChanged runs. Each row is a
 * SlideView around the inflated item layout, with a ViewHolder cached in its tag. The
 * conversation's count picks the icon and title; the primary message gives the preview line, time
 * and sender. The icon gets a click handler that opens the contact or group screen, depending on
 * that count.
 */
package com.belreno.activity.main_frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.activity.SlideView;
import com.belreno.model.Conversation;
import com.belreno.model.GeneralSettings;
import com.belreno.model.Message2;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.Link;
import com.belreno.mobile.protocol.LinkType;
import com.belreno.utils.DateFormatter;
import com.belreno.utils.EmojiUtils;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.RobotConfigManager;
import com.belreno.utils.WordMasker;

import java.util.List;

class ConversationAdapter extends BaseAdapter {
	final HomeFragment fragment;
	private LayoutInflater inflater = null;
	private Context context;
    public ConversationAdapter(HomeFragment fragment, Context ctx) {
		super();
		this.fragment = fragment;
		this.context = ctx;
	}

	/**
	 * The tasks that swap in a new list call notifyDataSetChanged afterwards, so the count and
	 * items stay consistent.
	 */
	public int getCount() {
		return fragment.conversations.size();
	}

	public Object getItem(int position) {
		return fragment.conversations.get(position);
	}

	/**
	 * The row id equals the position, which is what ChildHolder passes when it forwards clicks.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * When primary is true the secondary message is read, otherwise the primary one. A null item,
	 * a missing message or a retry count outside 0 to 3 gives an empty string.
	 */
	private String getMessageText(ShareMessage item, boolean primary) {
		String text = "";

		if (item == null)
			return text;

		Message2 msg = null;
		if (primary) {
			msg = item.getSecondary();
		} else {
			msg = item.getPrimary();
		}
		if (msg == null) {
			return text;
		}

		// message type: 1 image, 3 voice, 2 file, 0 text
		if (msg.getRetryCount() == 1) {
			text = fragment.getString(R.string.str_image);
		} else if (msg.getRetryCount() == 3) {
			text = fragment.getString(R.string.str_voice);
		} else if (msg.getRetryCount() == 2) {
			text = fragment.getString(R.string.str_file);
		} else if (msg.getRetryCount() == 0) {
			StringBuilder builder = new StringBuilder();
			// The names of NORMAL, LINK and SSO_LINK parts are joined without separators, so parts
			// "see " and "docs" give "see docs"; other part types are skipped, and with no parts
			// the raw body is used.
			List<Link> links = msg.getEncodedParts();
			if (links.size() > 0) {
				for (Link link : links) {
					if (link.getType() == LinkType.NORMAL) {
						builder.append(link.getName());
					} else if (link.getType() == LinkType.LINK) {
						builder.append(link.getName());
					} else if (link.getType() == LinkType.SSO_LINK) {
						builder.append(link.getName());
					}
				}
				text = builder.toString();
			} else {
				text = msg.getBody();
			}
		}
		return text;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is created on the first row and reused afterwards.
        if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}

		// Any convertView passed back here was returned by this method, so it is a SlideView.
		SlideView item = (SlideView) convertView;
        ViewHolder holder;
		// A new row wraps the item layout in a SlideView and keeps the holder in its tag, so
		// recycled rows skip the view lookups.
		if (item == null) {
			holder = new ViewHolder();
			View content = inflater.inflate(
					R.layout.conv_list_item, null);
			item = new SlideView(fragment.getActivity());
			item.setContentView(content);
			holder.icon = (ImageView) item.findViewById(R.id.conv_type_icon);
			holder.titleView = (TextView) item.findViewById(R.id.conv_title);
            holder.arrowView = (ImageView) item.findViewById(R.id.conv_new);

            holder.subtitleView = (TextView) item
                    .findViewById(R.id.conv_send_time);
            holder.countView = (TextView) item
                    .findViewById(R.id.conv_content);

			holder.container = (ViewGroup) item.findViewById(R.id.holder);
			holder.badge = (ImageView) item.findViewById(R.id.conv_nodisturb);

            // The fragment receives slide events from every row.
            item.setOnSlideListener(fragment);
			item.setTag(holder);
		} else {
			holder = (ViewHolder) item.getTag();
		}

		ShareMessage conv = (ShareMessage) fragment.conversations
				.get(position);
		// Listener and tag are set on every bind because a recycled row may belong to another
		// recipient.
		holder.container.setOnClickListener(fragment);
		holder.container.setTag(conv.getRecipient());

		String name = null;
		// State from a recycled row is reset: the badge is hidden and the slide menu closed before
		// a kind-specific case may show the badge again.
		holder.badge.setVisibility(View.GONE);
		item.closeMenu();

		GeneralSettings settings = GeneralSettings.getInstance();
		// The count selects the kind: 0 and 5 take a robot name or the first recipient, 2 and 3
		// fixed labels, 4 the extra's password field, 1 a favourite name; any other value leaves
		// the title empty.
		switch (conv.getCount()) {
		case 0:
		case 5: {
			name = "";
			String displayName = RobotConfigManager.getInstance()
					.getRobotValueByKey(conv.getRecipient());

			// A non-empty robot value marks a configured robot and replaces the person lookup.
			if (displayName.length() > 0) {
				holder.icon.setImageResource(R.drawable.speak_robot);
				name = displayName;
			} else {
				int iconId = R.drawable.speak_man;
				List<Conversation> list = conv.listRecipients(false);

				// With a null or empty recipient list, the title stays empty.
				if (list != null && list.size() > 0) {
					Conversation temp = list.get(0);
					if (temp != null) {
						// Flags 0 gives the male default icon and any other value the female one,
						// which is then passed to displayHeadImage along with the cached image
						// URL.
						if (temp.getFlags() == 0) {
							iconId = R.drawable.speak_man;
						} else {
							iconId = R.drawable.speak_woman;
						}
						name = temp.getDisplayName();
					}

					if (temp != null) {
						String url = ImageUtils.getCachedImageUrl(temp
								.getKey());
						ImageUtils.displayHeadImage(holder.icon, url,
								iconId);
					}
				}
			}
		}
			break;
		case 2:
			holder.icon.setImageResource(R.drawable.broadcast);
			name = fragment.getString(R.string.str_broadcast_message);
			break;
		case 3:
			holder.icon.setImageResource(R.drawable.system);
			name = fragment.getString(R.string.str_alert_message);
			break;
		case 4: {
			holder.icon.setImageResource(R.drawable.group);

			if (conv.getExtra() != null) {
				name = conv.getExtra().getPassword();
			} else {
				name = "";
			}
			// The no-disturb badge follows one global setting, not a per-group value.
			if (settings.isNoDisturbPreferred()) {
				holder.badge.setVisibility(View.VISIBLE);
			} else {
				holder.badge.setVisibility(View.GONE);
			}
		}
			break;
		case 1: {
			holder.icon.setImageResource(R.drawable.multiple);

			name = ChatDatabase.getInstance().getFavoriteName(
					conv.getRecipient());
			// Without a saved favourite name, the preview of the secondary message becomes the
			// title.
			if (WordMasker.isEmpty(name)) {
				name = getMessageText(conv, true);
			}

			// No else branch is needed here because the badge was already hidden above.
			if (settings.isNoDisturbPreferred()) {
				holder.badge.setVisibility(View.VISIBLE);
			}
		}
			break;
		default:
			name = "";
			break;
		}

		holder.titleView.setText(name);

		// name is reused for the preview text of the primary message.
		name = getMessageText(conv, false);
		String desc = "";
		// The preview reads "sender:text", using the robot value instead of the sender's display
		// name when one is configured; emoji codes in the text are converted for display.
		if (conv != null && conv.getPrimary() != null
				&& conv.getPrimary().getSender() != null) {
			String robot = RobotConfigManager.getInstance()
					.getRobotValueByKey(
							conv.getPrimary().getSender().getDisplayName());

			if (robot.length() > 0) {
				desc = robot + ":"
						+ EmojiUtils.toEmojiText(App.appContext, name);
			} else {
				desc = conv.getPrimary().getSender().getDisplayName() + ":"
						+ EmojiUtils.toEmojiText(App.appContext, name);
			}

			holder.countView.setText(desc);
		}

		holder.titleView.getPaint();
		// A non-zero status shows the new-message arrow.
		if (((ShareMessage) fragment.conversations.get(position)).getStatus() != 0) {
			holder.arrowView.setVisibility(View.VISIBLE);
		} else {
			holder.arrowView.setVisibility(View.GONE);
		}

		String time;
		// Each row view creates its ChildHolder once; after that, only its position is updated.
		if (holder.childHolder != null) {
			holder.childHolder.setPosition(position);
		} else {
			holder.childHolder = new ChildHolder(fragment, position);
		}

		// Without a primary message the time is blank.
		time = conv.getPrimary() != null ? DateFormatter.formatTimeWithMinutes(conv.getPrimary()
				.getCreateTime().getTime()) : "";
		holder.subtitleView.setText(time);

		// Kinds 4 and 1 open the group screen with the recipient as tag; kinds 0 and 5 open the
		// contact screen; any other kind clears the tag and listener so a recycled row drops its
		// old handler.
		if (conv.getCount() == 4
				|| conv.getCount() == 1) {
			String recipient = conv.getRecipient();
			holder.icon.setTag(recipient);
			holder.icon.setOnClickListener(new SmsClickListener2(this, conv));
		} else {
			if (conv.getCount() == 0
					|| conv.getCount() == 5) {
				List<String> recipients = conv.collectOtherNames();
				// Returning here has the same effect as reaching the end, since this is the last
				// step.
				if (recipients == null) {
					holder.icon.setTag(null);
					holder.icon.setOnClickListener(null);
					return item;
				}

				if (conv.collectOtherNames() != null
						&& conv.collectOtherNames().size() > 0) {
					holder.icon.setTag(conv.collectOtherNames().get(0));
				}
				holder.icon.setOnClickListener(new CallClickListener2(this, conv));
			} else {
				holder.icon.setTag(null);
				holder.icon.setOnClickListener(null);
			}
		}

		return item;
	}
}
