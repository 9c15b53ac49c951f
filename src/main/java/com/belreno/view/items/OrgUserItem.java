/*
 * Displays one organisation member in the search results. The row has the name with the matched
 * text in red, a phone line, a gender default avatar that a loaded head image can replace, and
 * optional SMS and call buttons. bindUser sets all of this and installs the click listeners. The
 * listeners read back this row's context and the tags on the views. onHeadImagesLoaded reads the
 * stored user, so bindUser must run before any head-image callback arrives.
 */
package com.belreno.view.items;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreno.activity.ContactInfoActivity;
import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.ConversationTitles;
import com.belreno.utils.HeadImageUtils;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.OnHeadImagesLoadedListener;
import com.belreno.utils.WordMasker;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrgUserItem extends RelativeLayout implements OnHeadImagesLoadedListener {
    /**
     * The SMS and call listeners use this context to start activities.
     */
    Context context;
    /**
     * Set by bindUser. onHeadImagesLoaded reads its key to find the cached image.
     */
    Conversation user;
    ImageView iconView;
    TextView nameText;
    TextView positionText;
    ImageView smsButton;
    ImageView callButton;
    /**
     * Fallback drawable for displayHeadImage. It is 0 until bindUser chooses the man or woman
     * icon.
     */
    private int avatarResId = 0;

    public OrgUserItem(Context context) {
        this(context, null);
    }

    public OrgUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.org_user_item, this);
        this.nameText = (TextView) findViewById(R.id.user_name_info);
        this.positionText = (TextView) findViewById(R.id.user_position_info);
        this.iconView = (ImageView) findViewById(R.id.org_user_icon);
        this.smsButton = (ImageView) findViewById(R.id.org_user_sms);
        this.callButton = (ImageView) findViewById(R.id.org_user_call);
    }

    public void bindUser(Conversation conversation, String matchedKey) {
        this.user = conversation;
        // user is assigned just above, so a callback from this request can read its key.
        HeadImageUtils.loadHeadImages(this, conversation.getKey());
        String userName = ConversationTitles.buildTitle(conversation);
        // The key is matched literally and case-sensitively, and each occurrence is wrapped in a
        // red font element. For example, title Zhang Wei with key Wei shows Wei in red.
        this.nameText.setText(Html.fromHtml(userName.replaceAll(Pattern.quote(matchedKey), Matcher.quoteReplacement(String.format("<font color='red'>%s</font>", matchedKey)))));
        // An empty phone value hides the line with GONE, so no blank gap is left.
        if (conversation.getPhone().length() > 0) {
            this.positionText.setText(conversation.getPhone());
            this.positionText.setVisibility(View.VISIBLE);
        } else {
            this.positionText.setVisibility(View.GONE);
        }
        // Flags 0 selects contact_man and any other value contact_woman. The same id is kept as
        // the fallback for the head image.
        if (conversation.getFlags() == 0) {
            this.avatarResId = R.drawable.contact_man;
            this.iconView.setImageResource(R.drawable.contact_man);
        } else {
            this.avatarResId = R.drawable.contact_woman;
            this.iconView.setImageResource(R.drawable.contact_woman);
        }
        this.iconView.setTag(conversation.getKey());
        this.iconView.setOnClickListener(new ContactClickListener(this, conversation));
        // Both buttons are tagged with the getAvatarUrl value, which the SMS and call listeners
        // use as the smsto: and tel: target. An empty value hides both buttons.
        if (!WordMasker.isEmpty(conversation.getAvatarUrl())) {
            this.smsButton.setVisibility(View.VISIBLE);
            this.smsButton.setTag(conversation.getAvatarUrl());
            this.callButton.setVisibility(View.VISIBLE);
            this.callButton.setTag(conversation.getAvatarUrl());
        } else {
            this.smsButton.setVisibility(View.GONE);
            this.callButton.setVisibility(View.GONE);
        }
        // The listeners are attached even when the buttons are hidden, and a GONE view receives no
        // clicks.
        SmsClickListener smsListener = new SmsClickListener(this);
        this.smsButton.setOnClickListener(smsListener);
        CallClickListener callListener = new CallClickListener(this);
        this.callButton.setOnClickListener(callListener);
    }

    /**
     * Only the guid decides what opens. Every call starts ContactInfoActivity with the guid as
     * userGuid.
     */
    void openContactInfo(int type, String guid) {
        Intent intent = new Intent(this.context, ContactInfoActivity.class);
        intent.putExtra("userGuid", guid);
        this.context.startActivity(intent);
    }

    @Override // com.belreno.utils.OnHeadImagesLoadedListener
    public void onHeadImagesLoaded(HashMap<String, String> headImages) {
        // The passed map is not read. The path is looked up in the image cache by the current
        // user's key, with avatarResId as the fallback.
        String headImagePath = ImageUtils.getCachedImageUrl(this.user.getKey());
        ImageUtils.displayHeadImage(this.iconView, headImagePath, this.avatarResId);
    }
}
