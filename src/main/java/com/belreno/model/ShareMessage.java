/*
 * Represents one shared conversation entry. It holds a recipient string used as a lookup key in
 * ChatDatabase, a primary Message2 whose sender and recipients define the participants, an
 * optional secondary Message2, and counters and text for display. The collect and join methods
 * walk primary's recipients and sender to build participant lists, with or without the current
 * user. getDisplayText picks a label from a favorite name, the looked-up users, or a digest of the
 * message. The collect and join methods read primary, so setPrimary must come first;
 * collectRecipientNames and collectOtherNames return null while it is unset.
 */
package com.belreno.model;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.AppUtils;
import com.belreno.utils.WordMasker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ShareMessage implements Serializable {
    private int status;
    /**
     * Key passed to ChatDatabase.searchUsers and getFavoriteName. It is not checked for null in
     * this class.
     */
    private String recipient;
    private long timestamp;
    private Message2 primary;
    private Message2 secondary;
    private String subject;
    private String summary;
    private int count;
    private String note = "";
    private LoginInfo extra;
    public String displayText = "";

    /**
     * Returns a random lowercase UUID in braces, 38 characters in all. This matches
     * ContentInfo.generateId and differs from the unbraced ids in Message2.
     */
    public static String createGuid() {
        UUID uuid = UUID.randomUUID();
        return "{" + uuid.toString().toLowerCase() + "}";
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Recipients without a contact are dropped. The sender goes last and is skipped when already
     * present by Conversation.equals. Duplicates among the recipients themselves are kept.
     */
    public List<Conversation> collectRecipients() {
        List<Conversation> recipients = new ArrayList<Conversation>();
        for (Recipient rcpt : primary.getRecipients()) {
            if (rcpt.getContact() != null) {
                recipients.add(rcpt.getContact());
            }
        }
        Conversation sender = primary.getSender();
        if (sender != null && !recipients.contains(sender)) {
            recipients.add(sender);
        }
        return recipients;
    }

    public List<String> collectRecipientNames() {
        List<String> names = new ArrayList<String>();
        // Unlike collectRecipients, a null primary gives null rather than an empty list.
        if (primary == null) {
            return null;
        }
        // Works on keys. For example, recipients a and b with sender a give [a, b]; with sender c
        // they give [a, b, c].
        for (Recipient rcpt : primary.getRecipients()) {
            if (rcpt.getContact() != null) {
                names.add(rcpt.getContact().getKey());
            }
        }
        if (primary.getSender() != null) {
            String sender = primary.getSender().getKey();
            if (!names.contains(sender)) {
                names.add(sender);
            }
        }
        return names;
    }

    /**
     * Looks up users matching the recipient string. With flag true, the current user is appended
     * unless already present. A null flag throws NullPointerException on unboxing.
     */
    public List<Conversation> listRecipients(Boolean flag) {
        List<Conversation> recipients = ChatDatabase.getInstance().searchUsers(recipient);
        if (flag) {
            Conversation mySelf = ChatDatabase.getInstance().getCurrentUser();
            if (!recipients.contains(mySelf)) {
                recipients.add(mySelf);
            }
        }
        return recipients;
    }

    /**
     * The current user's name is excluded case-insensitively, but duplicates are removed
     * case-sensitively. With current user bob, sender Bob is dropped, while recipients amy and AMY
     * are both kept.
     */
    public List<String> collectOtherNames() {
        String currentUser = UserAccount.getInstance().getUserName();
        List<String> names = new ArrayList<String>();
        if (primary == null) {
            return null;
        }
        // The sender comes first when present and not the current user.
        if (primary.getSender() != null) {
            if (primary.getSender().getKey().compareToIgnoreCase(currentUser) != 0) {
                names.add(primary.getSender().getKey());
            }
        }
        for (Recipient rcpt : primary.getRecipients()) {
            if (rcpt.getContact() != null) {
                String strValue = rcpt.getContact().getKey();
                if (strValue.compareToIgnoreCase(currentUser) != 0 && !names.contains(strValue)) {
                    names.add(strValue);
                }
            }
        }
        return names;
    }

    /**
     * Filters by key like collectOtherNames but collects display names, drops repeated display
     * names, and joins them with ';'. For example, Amy and Carl give "Amy;Carl", and no other
     * participants give an empty string.
     */
    public String joinOtherNames() {
        String currentUser = UserAccount.getInstance().getUserName();
        List<String> names = new ArrayList<String>();
        if (primary.getSender() != null) {
            if (primary.getSender().getKey().compareToIgnoreCase(currentUser) != 0) {
                names.add(primary.getSender().getDisplayName());
            }
        }
        for (Recipient rcpt : primary.getRecipients()) {
            if (rcpt.getContact() != null) {
                String strValue = rcpt.getContact().getKey();
                if (strValue.compareToIgnoreCase(currentUser) != 0 && !names.contains(rcpt.getContact().getDisplayName())) {
                    names.add(rcpt.getContact().getDisplayName());
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (builder.length() > 0) {
                builder.append(";");
            }
            builder.append(name);
        }
        return builder.toString();
    }

    public Message2 getSecondary() {
        return secondary;
    }

    public void setSecondary(Message2 secondary) {
        this.secondary = secondary;
    }

    public Message2 getPrimary() {
        return primary;
    }

    public void setPrimary(Message2 primary) {
        this.primary = primary;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public LoginInfo getExtra() {
        return extra;
    }

    public void setExtra(LoginInfo extra) {
        this.extra = extra;
    }

    public String getDisplayText() {
        // Overwrites the public displayText field on every call, so any value assigned to it
        // directly is replaced here.
        this.displayText = ChatDatabase.getInstance().getFavoriteName(recipient);
        if (WordMasker.isEmpty(displayText)) {
            // Without a secondary message, the label joins the display names of the looked-up
            // users, current user included, with ';' and skips null entries. With one,
            // AppUtils.getMessageDigest supplies it.
            if (getSecondary() == null) {
                StringBuilder sb = new StringBuilder();
                for (Conversation conv : listRecipients(true)) {
                    if (conv != null) {
                        if (sb.length() > 0) {
                            sb.append(";");
                        }
                        sb.append(conv.getDisplayName());
                    }
                }
                displayText = sb.toString();
            } else {
                displayText = AppUtils.getMessageDigest(this, true);
            }
        }
        return displayText;
    }

}
