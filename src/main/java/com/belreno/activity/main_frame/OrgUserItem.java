/*
 * Binds one person's row in the org list: name, phone, online status, avatar, and SMS and call
 * buttons, each wired to its own listener. OrgAdapter, OrgGroup and OrgDept create one per user
 * and cache it. bindView runs again each time the row is drawn, so it redoes every lookup and
 * listener.
 */
package com.belreno.activity.main_frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.mobile.protocol.OnlineStatus;
import com.belreno.model.Conversation;
import com.belreno.model.ConversationTitles;
import com.belreno.utils.ImageQuality;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.StatusTextMapper;
import com.belreno.utils.WordMasker;

class OrgUserItem implements OrgItem {
    final OrgFragment owner;
	Conversation user = null;

	/**
	 * get view type of the org user
	 */
	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public int getLayoutId() {
		return R.layout.org_user_item;
	}

	@Override
	public void bindView(View container, OrgViewHolder holder) {
		// bind view holder
		holder.userIcon = (ImageView) container.findViewById(R.id.org_user_icon);
		holder.userName = (TextView) container.findViewById(R.id.user_name_info);
		holder.userPosition = (TextView) container.findViewById(R.id.user_position_info);
		holder.smsButton = (ImageView) container.findViewById(R.id.org_user_sms);
		holder.callButton = (ImageView) container.findViewById(R.id.org_user_call);
		holder.userState = (TextView) container.findViewById(R.id.user_state);
		holder.userName.setText(ConversationTitles.buildTitle(this.user));
		
		// The lookup key is the lowercased raw name, matching how ContactDataListener stores
		// replies.
		OnlineStatus status = owner.groups.get(this.user.getRawName().toLowerCase());
		String state = StatusTextMapper.getStatusText(status);
		// A status text s is shown as [s]; an empty mapping clears the label so a recycled row
		// loses an old status.
		if(WordMasker.isEmpty(state)) {
			holder.userState.setText("");
		} else {
			holder.userState.setText("[" + state + "]");
		}
		
		// setup position field
		if(this.user.getPhone().length() > 0){
			holder.userPosition.setVisibility(View.VISIBLE);
			holder.userPosition.setText(this.user.getPhone());
		}
		else{
			holder.userPosition.setVisibility(View.GONE);
		}
		if(this.user.getFlags() == 0){
		}
		holder.userIcon.setOnClickListener(new UserInfoClickListener(this));
		ImageUtils.displayHeadImage(holder.userIcon, ImageUtils.getCachedImageUrl(user.getKey()),ImageQuality.thumb.getValue());//图标显示
		// set listener for the row
		UserClickListener listener = new UserClickListener(this);
		container.setOnClickListener(listener);
		// Clears any context menu listener the recycled row may carry.
		container.setOnCreateContextMenuListener(null);
		
		// The buttons appear only when getAvatarUrl is non-empty, the value SmsClickListener and
		// CallClickListener put in their URIs.
		if(!WordMasker.isEmpty(this.user.getAvatarUrl())){
			holder.smsButton.setVisibility(View.VISIBLE);
			holder.callButton.setVisibility(View.VISIBLE);
		}else{
			holder.smsButton.setVisibility(View.GONE);
			holder.callButton.setVisibility(View.GONE);
		}
		
		SmsClickListener SmsListener = new SmsClickListener(this);
		holder.smsButton.setOnClickListener(SmsListener);
		
		CallClickListener CallListener = new CallClickListener(this);
		holder.callButton.setOnClickListener(CallListener);
	}

	/**
	 * constructor
	 * @param owner
	 */
	public OrgUserItem(OrgFragment owner, Conversation user) {
		this.owner = owner;
		this.user = user;
	}
	
	/**
	 * 
	 * @return user data model
	 */
	public Conversation getUser() {
		return this.user;
	}
}
