/*
 * Builds the settings tab. onCreateView inflates the layout, wires each row to a listener,
 * registers three service listeners and starts LoadUserTask, which onResume starts again.
 * LoadUserTask fills currentUser and tags its requests with requestId and sessionId.
 * UserChangeListener and ContactListListener match replies against those ids, update currentUser
 * or contactInfo, and post refreshHeaderTask or refreshStateTask to the main thread;
 * OnlineStateListener updates online the same way. refreshHeader and refreshState read this shared
 * state and do nothing once the fragment is detached.
 */
package com.belreno.activity.main_frame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.mobile.protocol.OnlineStatus;
import com.belreno.model.Conversation;
import com.belreno.model.ConversationTitles;
import com.belreno.model.UserAccount;
import com.belreno.service.BooleanListener;
import com.belreno.service.IdGenerator;
import com.belreno.service.IntCallback;
import com.belreno.service.IntListener;
import com.belreno.service.ServiceManager;
import com.belreno.utils.FileCache;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.OnHeadImagesLoadedListener;
import com.belreno.utils.RobotConfigManager;
import com.belreno.utils.StatusTextMapper;

import java.util.HashMap;

public class SettingFragment extends Fragment implements OnHeadImagesLoadedListener {
    /**
     * Reassigned on each refreshHeader call from FileCache.get on the host activity.
     */
    FileCache imageCache;
	/**
	 * Null until LoadUserTask or UserChangeListener loads it from ChatDatabase; refreshHeader and
	 * LoadUserTask.onDone skip their work while it is null.
	 */
	Conversation currentUser = null;

	private TextView titleView = null;

	private TextView nameView = null;
	private TextView stateView = null;
	private ImageView headerIcon = null;
	/**
	 * Id of the latest user-info request from LoadUserTask. UserChangeListener acts only on an
	 * event carrying this same id.
	 */
	int requestId = 0;

	/**
	 * Kept as fields so that listeners changing shared state can post them to the main looper,
	 * which keeps view updates on the main thread.
	 */
	RefreshHeaderRunnable refreshHeaderTask = new RefreshHeaderRunnable(this);
	RefreshStateRunnable refreshStateTask = new RefreshStateRunnable(this);	

	/**
	 * Fixed for the fragment's life. User-state requests carry it, and ContactListListener accepts
	 * only results with this id.
	 */
	final int sessionId = IdGenerator.nextMessageId();	
	/**
	 * Starts true, so the state line is not switched to offline before any online event arrives.
	 */
	boolean online = true;
	
	private Button actionButton = null;
	private RelativeLayout appLayout=null;
	private BooleanListener onlineListener = new OnlineStateListener(this);
	private OnClickListener collectClickListener = new CollectClickListener(this);	
	private OnClickListener generalClickListener = new GeneralSettingClickListener(
			this);

	private OnClickListener logoutClickListener = new LogoutClickListener(this);
	private OnClickListener exitClickListener = new ExitClickListener(this);
	private OnClickListener feedbackClickListener = new FeedbackClickListener(
			this);
	private OnClickListener aboutClickListener = new AboutClickListener(this);
	private OnClickListener inviteClickListener = new InviteClickListener(this);
	private OnClickListener folderClickListener = new FolderClickListener(
			this);

	/**
	 * The three service listeners are held in fields so onDestroyView can remove the very
	 * instances onCreateView added.
	 */
	private IntListener userChangeListener = new UserChangeListener(this);
	
	/**
	 * Latest status of the current user from a matched user-state result. While it is null,
	 * refreshState leaves the state text as it is.
	 */
	OnlineStatus contactInfo = null;
	private IntCallback contactListListener = new ContactListListener(this);
	
	final void refreshHeader(){
		// Detached fragments have no activity for FileCache or getString, and with no user loaded
		// there is nothing to draw.
		if (!isAdded() || currentUser == null){
			return;
		}
		int defaultImage = 0;
		// Flags 0 and 1 pick the man and woman icons as the fallback image; any other value leaves
		// defaultImage at 0.
		if (currentUser.getFlags() == 0)
			defaultImage = R.drawable.personal_man_icon;
		else if (currentUser.getFlags() == 1)
			defaultImage = R.drawable.personal_woman_icon;
		imageCache = FileCache.get(getActivity());
		// The key joins the fixed prefix, the account's RTX number and the user key with no
		// separator between the last two.
		String icon = imageCache.getString("cacheImageKey:UserId:" + UserAccount.getInstance().getRtxNumber() +currentUser.getKey() );
		ImageUtils.displayHeadImage(headerIcon, icon, defaultImage);
		// Replaces the account name set in onCreateView with the title ConversationTitles builds
		// from currentUser.
		nameView.setText(ConversationTitles.buildTitle(currentUser));
	}
	
	final void refreshState(){
		if (!isAdded()){
			return;
		}

		// Offline takes priority: when online is false the offline string is shown regardless of
		// contactInfo.
		if (!online){
			stateView.setText(getString(R.string.str_state_offline));
			return;
		}

		// While online with no status yet, the previous text stays on screen.
		if (contactInfo != null){
			String status = StatusTextMapper.getStatusText(contactInfo);
			stateView.setText(status);
		}
	}

	/**
	 * Builds a one-button dialog that back presses cannot close, so only the yes button does. It
	 * returns the builder so callers can add buttons before create.
	 */
	final AlertDialog.Builder createDialog(int resId, DialogInterface.OnClickListener confirm){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(resId)
				.setCancelable(false)
				.setPositiveButton(R.string.str_alert_yes, confirm);
		return builder;
	}

	/**
	 * Adds a no button to the one-button form; this is used for the logout and exit confirmations.
	 */
	final AlertDialog.Builder createDialog(int resId, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel){
		AlertDialog.Builder builder = createDialog(resId, confirm);
		builder.setNegativeButton(R.string.str_alert_no, cancel);
		return builder;
	}

	@Override
	public void onResume(){
		super.onResume();
		
		// The app row is shown only when at least one extra robot is configured, and this is
		// re-checked on each resume.
		if(RobotConfigManager.getInstance().getMoreRobots().size()>0){
			appLayout.setVisibility(View.VISIBLE);
		}else{
			appLayout.setVisibility(View.GONE);
		}
		// Reloads on each resume. Once currentUser is set, the task only re-requests the user
		// state and refreshes the header.
		new LoadUserTask(this).start();
	}
	
	public void onPause(){
		super.onPause();
	}

	/**
	 * Removes the listeners that onCreateView registered.
	 */
	@Override
	public void onDestroyView(){
		// Removal uses the same instances held in fields, so each one matches what was added.
		ServiceManager manager = ServiceManager.getInstance();
		manager.getGroupCache().removeListener(userChangeListener);
		manager.getUserCache().removeListener(contactListListener);
		manager.getMessageManager().removeListener(onlineListener);
		super.onDestroyView();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so layout params from the container are not applied to the
		// root.
		View viewRoot = inflater.inflate(R.layout.setting, null);
		nameView = (TextView) viewRoot.findViewById(R.id.show_name);
		stateView = (TextView) viewRoot.findViewById(R.id.user_state);
		headerIcon = (ImageView) viewRoot.findViewById(R.id.header_icon);

		RelativeLayout btn = (RelativeLayout) viewRoot.findViewById(R.id.collect_layout);
		btn.setOnClickListener(this.collectClickListener);

		btn = (RelativeLayout) viewRoot.findViewById(R.id.setting_general);
		btn.setOnClickListener(this.generalClickListener);

		btn = (RelativeLayout) viewRoot.findViewById(R.id.setting_logout);
		btn.setOnClickListener(this.logoutClickListener);

		btn = (RelativeLayout) viewRoot.findViewById(R.id.setting_feedback);
		btn.setOnClickListener(this.feedbackClickListener);

		btn = (RelativeLayout) viewRoot.findViewById(R.id.setting_about);
		btn.setOnClickListener(this.aboutClickListener);

		btn = (RelativeLayout) viewRoot.findViewById(R.id.myfolder);
		btn.setOnClickListener(this.folderClickListener);

		btn = (RelativeLayout) viewRoot.findViewById(R.id.setting_invite);
		btn.setOnClickListener(this.inviteClickListener);

		actionButton = (Button) viewRoot.findViewById(R.id.setting_exit);
		actionButton.setOnClickListener(this.exitClickListener);
		
		appLayout=(RelativeLayout) viewRoot.findViewById(R.id.app);
		appLayout.setOnClickListener(new AppClickListener(this));
		
		RelativeLayout header_layout = (RelativeLayout) viewRoot.findViewById(R.id.header_layout);
		header_layout.setOnClickListener(new ContactInfoClickListener(this));		

		// Paired with the removal in onDestroyView, which ties these callbacks to the view's
		// lifetime.
		ServiceManager manager = ServiceManager.getInstance();
		manager.getGroupCache().addListener(userChangeListener);
		manager.getUserCache().addListener(contactListListener);
		manager.getMessageManager().addListener(onlineListener);

		UserAccount account = UserAccount.getInstance();
		
		// Shows the account user name until refreshHeader replaces it with a title built from
		// currentUser.
		nameView.setText(account.getUserName());		

		new LoadUserTask(this).start();
		return viewRoot;
	}

	@Override
	public void onHeadImagesLoaded(HashMap<String, String> avatarIdMap) {
		ImageUtils.displayHeadImage(headerIcon, ImageUtils.getCachedImageUrl(currentUser.getKey()));
	}
}
