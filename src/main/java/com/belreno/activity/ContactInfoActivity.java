/*
 * Shows one contact's profile and the actions on it. onCreate looks up the views, registers
 * listeners on the group and user caches and starts ContactInfoLoadTask, and onDestroy removes the
 * same listener objects. bindUser fills the text rows, shows each contact icon only when its value
 * is non-empty, tags each action view with its action code and loads the avatar. bindPresence maps
 * the online status to text. Long-pressing the mail, mobile or phone row offers a copy entry that
 * puts that row's value on the clipboard.
 */
package com.belreno.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.mobile.protocol.OnlineStatus;
import com.belreno.model.ConversationTitles;
import com.belreno.model.UserAccount;
import com.belreno.model.Conversation;
import com.belreno.service.IdGenerator;
import com.belreno.service.IntCallback;
import com.belreno.service.IntListener;
import com.belreno.service.ServiceManager;
import com.belreno.utils.FileCache;
import com.belreno.utils.AppUtils;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.OnHeadImagesLoadedListener;
import com.belreno.utils.StatusTextMapper;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactInfoActivity extends BaseActivity implements
		OnHeadImagesLoadedListener {
	/**
	 * Guid of the shown contact, taken from the "userGuid" extra; it is also part of the avatar
	 * cache key.
	 */
	String userGuid = "";

	String conversationGuid = "";
	/**
	 * Null when the activity starts. bindUser does nothing while it is null, but bindActionButton
	 * and the copy handler read it directly.
	 */
	Conversation userInfo = null;

	String deptName = null;

	OnlineStatus presence = null;

	private TextView showNameText = null;
	private TextView stateText = null;
	private TextView mailText = null;
	private TextView mobileText = null;
	private TextView phoneText = null;
	private TextView deptText = null;
	private TextView positionText = null;

	private TextView newChatText = null;
	private TextView contactActionText = null;
	private ImageView headerImage = null;

	private ImageView mailIcon = null;
	private ImageView smsIcon = null;
	private ImageView mobileCallIcon = null;
	private ImageView phoneCallIcon = null;

	/**
	 * Action codes. bindIconClick and bindActionButton store them on views as strings, for example
	 * "3" for mail.
	 */
	private final int ACTION_MOBILE_SMS = 0;
	private final int ACTION_MOBILE_CALL = 1;
	private final int ACTION_PHONE_CALL = 2;
	private final int ACTION_MAIL = 3;
	private final int ACTION_NEW_CHAT = 4;
	private final int ACTION_ADD_CONTACT = 5;
	private final int ACTION_DEL_CONTACT = 6;
	private final int ACTION_DELETE_CONVERSATION = 7;
	private final int ACTION_PHONE_CONTACT = 8;

	int selectedIndex = 0;

	private TextView deleteConversationText = null;

	/**
	 * Decides whether the shared contact button is bound as add or as delete.
	 */
	boolean isInContacts = false;

	private TextView phoneContactText = null;

	/**
	 * Each instance draws a fresh id from IdGenerator when it is constructed.
	 */
	final int sessionType = IdGenerator.nextMessageId();
	int infoRequestId;
	final private UserAccount currentUser;

	FileCache urlResolver;

	private int avatarResId = 0;

	public ContactInfoActivity() {
		currentUser = UserAccount.getInstance();
	}

	/**
	 * Rows take the Conversation getters as they stand: mail shows getDepartment(), mobile
	 * getAvatarUrl(), phone getPosition() and position getPhone(). The icons and the copy menu use
	 * the same pairing. Binding runs fields, then icons, then action buttons, then the avatar.
	 */
	final void bindUser() {
		if (this.userInfo != null) {
			this.showNameText.setText(ConversationTitles
					.buildTitle(this.userInfo));
			this.mailText.setText(getString(R.string.str_user_mail)
					+ this.userInfo.getDepartment());
			this.mobileText.setText(getString(R.string.str_user_mobile)
					+ this.userInfo.getAvatarUrl());
			this.phoneText.setText(getString(R.string.str_user_phone)
					+ this.userInfo.getPosition());
			this.positionText.setText(getString(R.string.str_user_position)
					+ this.userInfo.getPhone());

			// A null or empty department name falls back to the unknown-department label.
			if (deptName != null && deptName.length() > 0) {
				this.deptText.setText(getString(R.string.str_user_dept)
						+ this.deptName);
			} else {
				this.deptText.setText(getString(R.string.str_user_dept)
						+ getString(R.string.str_unknown_dept));
			}

			bindIconClick(ACTION_MOBILE_SMS, this.userInfo.getAvatarUrl());
			bindIconClick(ACTION_MOBILE_CALL, this.userInfo.getAvatarUrl());
			bindIconClick(ACTION_PHONE_CALL, this.userInfo.getPosition());
			bindIconClick(ACTION_MAIL, this.userInfo.getDepartment());

			bindActionButton(ACTION_NEW_CHAT);

			if (this.isInContacts) {
				bindActionButton(ACTION_DEL_CONTACT);

			} else {
				bindActionButton(ACTION_ADD_CONTACT);
			}

			bindActionButton(ACTION_DELETE_CONVERSATION);
			bindActionButton(ACTION_PHONE_CONTACT);

			// Flags 0 picks the man icon and 1 the woman icon. Any other value keeps the previous
			// id, which starts at 0.
			if (userInfo.getFlags() == 0) {
				avatarResId = com.belreno.mobile.R.drawable.personal_man_icon;
			} else if (userInfo.getFlags() == 1) {
				avatarResId = com.belreno.mobile.R.drawable.personal_woman_icon;
			}

			// The avatar key is read from FileCache under "cacheImageKey:UserId:" followed by the
			// current user's number and the contact guid, then passed with avatarResId to
			// displayHeadImage.
			String imageKey = urlResolver.getString("cacheImageKey:UserId:"
					+ UserAccount.getInstance().getRtxNumber() + userGuid);

			ImageUtils.displayHeadImage(this.headerImage, imageKey, avatarResId);

			this.headerImage.setOnClickListener(new ContactAvatarClickListener(
					this));
		}
	}

	/**
	 * Maps an action code to its icon; unknown codes return before touching any view. An empty
	 * value hides the icon, and otherwise the icon is shown, tagged with the code and given a
	 * click listener.
	 */
	private void bindIconClick(int type, String number) {
		ImageView view = null;

		switch (type) {
		case ACTION_MOBILE_SMS:
			view = this.smsIcon;

			break;
		case ACTION_MOBILE_CALL:
			view = this.mobileCallIcon;

			break;
		case ACTION_PHONE_CALL:
			view = this.phoneCallIcon;

			break;
		case ACTION_MAIL:
			view = this.mailIcon;

			break;
		default:
			return;
		}

		if (!WordMasker.isEmpty(number)) {
			view.setVisibility(View.VISIBLE);
			view.setTag(String.valueOf(type));
			view.setOnClickListener(new ContactActionClickListener(this));
		} else {
			view.setVisibility(View.GONE);
		}
	}

	void bindActionButton(int type) {
		// Compares the signed-in user's name with the contact's raw name, ignoring case. On a
		// match the button is hidden, but its tag and listener are still set. Buttons that do not
		// match are never made visible here, so they keep the layout's visibility. Needs userInfo
		// to be non-null.
		boolean equals = WordMasker.equalsIgnoreCase(currentUser.getUserName(),
				userInfo.getRawName());

		TextView view = null;

		switch (type) {
		case ACTION_NEW_CHAT:
			view = this.newChatText;

			break;
		// Add and delete share contactActionText; only its label changes, and the tag records
		// which action applies.
		case ACTION_ADD_CONTACT:
			view = this.contactActionText;

			this.contactActionText
					.setText(getString(R.string.str_add_to_contancts));

			break;
		case ACTION_DEL_CONTACT:
			view = this.contactActionText;

			this.contactActionText
					.setText(getString(R.string.str_del_from_contancts));

			break;
		case ACTION_DELETE_CONVERSATION:
			view = this.deleteConversationText;

			break;
		case ACTION_PHONE_CONTACT:
			view = this.phoneContactText;

			break;
		default:
			return;
		}

		if (equals) {
			view.setVisibility(View.GONE);
		}

		view.setTag(String.valueOf(type));
		view.setOnClickListener(new ContactActionClickListener(this));

	}

	/**
	 * Without a status, the state text keeps whatever it showed before.
	 */
	final void bindPresence() {
		if (this.presence != null) {
			String statusText = StatusTextMapper.getStatusText(this.presence);
			this.stateText.setText(statusText);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.contact_info);
		Intent intent = getIntent();

		userGuid = intent.getStringExtra("userGuid");
		conversationGuid = intent.getStringExtra("conversationGuid");

		this.showNameText = (TextView) findViewById(R.id.show_name);
		this.stateText = (TextView) findViewById(R.id.user_state);
		this.mailText = (TextView) findViewById(R.id.user_mail);
		this.mobileText = (TextView) findViewById(R.id.user_mobile);
		this.phoneText = (TextView) findViewById(R.id.user_phone);
		this.deptText = (TextView) findViewById(R.id.user_dept_detail);
		this.positionText = (TextView) findViewById(R.id.user_position_detail);
		this.newChatText = (TextView) findViewById(R.id.new_chat);
		this.contactActionText = (TextView) findViewById(R.id.add_or_delete_contant);
		this.headerImage = (ImageView) findViewById(R.id.header_icon);
		this.mailIcon = (ImageView) findViewById(R.id.user_mail_icon);
		this.smsIcon = (ImageView) findViewById(R.id.user_mobile_sms_icon);
		this.mobileCallIcon = (ImageView) findViewById(R.id.user_mobile_call_icon);
		this.phoneCallIcon = (ImageView) findViewById(R.id.user_phone_call_icon);
		this.deleteConversationText = (TextView) findViewById(R.id.delete_conversation);
		this.phoneContactText = (TextView) findViewById(R.id.phone_contant);

		AppUtils.setActionBarTitle(this.getSupportActionBar(),
				R.string.str_contact_info);

		// These three rows feed the copy menu.
		this.registerForContextMenu(this.mailText);
		this.registerForContextMenu(this.phoneText);
		this.registerForContextMenu(this.mobileText);

		this.urlResolver = FileCache.get(this);

		ServiceManager service = ServiceManager.getInstance();
		// Both listeners are removed again in onDestroy through the same fields.
		service.getGroupCache().addListener(this.contactListener);

		service.getUserCache().addListener(this.conversationStateListener);

		new ContactInfoLoadTask(this).execute(null, null, null);

	}

	@Override
	protected void onDestroy() {
		ServiceManager service = ServiceManager.getInstance();
		service.getGroupCache().removeListener(this.contactListener);

		service.getUserCache().removeListener(this.conversationStateListener);
		super.onDestroy();
	}

	/**
	 * Field initializers run at construction, so every handler exists before onCreate registers
	 * contactListener and conversationStateListener.
	 */
	ContactInfoBindRunnable infoListener = new ContactInfoBindRunnable(
			this);

	ContactInfoInitRunnable conversationListener = new ContactInfoInitRunnable(
			this);

	private IntListener contactListener = new ContactInfoChangeListener(this);

	private IntCallback conversationStateListener = new ContactInfoDataListener(
			this);

	DialogInterface.OnClickListener confirmDialogListener = new DeleteConversationDialogListener(
			this);

	DialogInterface.OnClickListener cancelDialogListener = new CancelDialogListener(
			this);

	/**
	 * Opens the system insert-contact screen prefilled with the alias or name and three work
	 * entries, added in this order: mobile from getAvatarUrl(), email from getDepartment() and
	 * phone from getPosition(). Each setType call replaces the previous type, so the intent
	 * carries the raw_contact type.
	 */
	final void addToContacts() {
		Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);

		intent.setType("vnd.android.cursor.dir/person");
		intent.setType("vnd.android.cursor.dir/contact");
		intent.setType("vnd.android.cursor.dir/raw_contact");
		intent.putExtra(ContactsContract.Intents.Insert.NAME,
				userInfo.getAliasOrName());

		ArrayList<ContentValues> data = new ArrayList<ContentValues>();

		ContentValues mobile = new ContentValues();
		mobile.put(
				ContactsContract.Data.MIMETYPE,
				ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		mobile.put(ContactsContract.CommonDataKinds.Phone.TYPE,
				ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE);
		mobile.put(ContactsContract.CommonDataKinds.Phone.NUMBER,
				userInfo.getAvatarUrl());

		ContentValues phone = new ContentValues();
		phone.put(
				ContactsContract.Data.MIMETYPE,
				ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		phone.put(ContactsContract.CommonDataKinds.Phone.TYPE,
				ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
		phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER,
				userInfo.getPosition());

		ContentValues mail = new ContentValues();
		mail.put(ContactsContract.Data.MIMETYPE,
				ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
		mail.put(ContactsContract.CommonDataKinds.Email.TYPE,
				ContactsContract.CommonDataKinds.Email.TYPE_WORK);
		mail.put(ContactsContract.CommonDataKinds.Email.DATA,
				userInfo.getDepartment());

		data.add(mobile);
		data.add(mail);
		data.add(phone);

		intent.putParcelableArrayListExtra(
				ContactsContract.Intents.Insert.DATA, data);

		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			break;

		}

		return super.onOptionsItemSelected(item);
	}

	final int menuIndex = 0;

	View contextView = null;

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Every registered row gets the copy entry, and the long-pressed view is kept for the
		// selection handler.
		menu.add(0, menuIndex, 0, getString(R.string.str_copy));
		contextView = v;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		item.getMenuInfo();

		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		switch (item.getItemId()) {
		case menuIndex: {

			// Copies the same value the row displays, chosen by the view id.
			if (contextView.getId() == R.id.user_mail) {
				cmb.setText(userInfo.getDepartment());
			} else if (contextView.getId() == R.id.user_mobile) {
				cmb.setText(userInfo.getAvatarUrl());
			} else if (contextView.getId() == R.id.user_phone) {
				cmb.setText(userInfo.getPosition());
			}
		}
			break;
		}

		return super.onContextItemSelected(item);
	}

	/**
	 * The loaded id map is not consulted; the avatar url is looked up again for userGuid and shown
	 * with avatarResId.
	 */
	@Override
	public void onHeadImagesLoaded(HashMap<String, String> ids) {
		String newKey = ImageUtils.getCachedImageUrl(userGuid);
		ImageUtils.displayHeadImage(this.headerImage, newKey, this.avatarResId);
	}



}
