/*
 * Row for one user in the department list. It fills name, status, phone, avatar and contact
 * buttons into a ViewHolder and wires taps for profile, SMS, call and chat. Status comes from
 * activity.userStates, which DeptDataCallback fills after a state request, so a row shows no
 * status until that reply arrives and the list is refreshed. SubUserItem reuses this binding with
 * a different layout.
 */
package com.belreno.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.ConversationTitles;
import com.belreno.utils.ImageQuality;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.StatusTextMapper;
import com.belreno.utils.WordMasker;

class UserItem implements RowItem
{
    final DeptActivity activity;
    Conversation user;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public int getLayoutId()
    {
        return R.layout.org_user_item;
    }
    
    public UserItem(DeptActivity activity, Conversation user)
    {
        this.activity = activity;
        this.user = user;
    }
    
    public Conversation getUser()
    {
        return user;
    }
    
    @Override
    public void bindView(View convertView, ViewHolder holder)
    {
        // Every bind looks the views up again and stores them in the holder.
        holder.userIcon = (ImageView)convertView.findViewById(R.id.org_user_icon);
        holder.nameView = (TextView)convertView.findViewById(R.id.user_name_info);
        holder.positionView = (TextView)convertView.findViewById(R.id.user_position_info);
        
        holder.smsIcon = (ImageView)convertView.findViewById(R.id.org_user_sms);
        holder.callIcon = (ImageView)convertView.findViewById(R.id.org_user_call);
        holder.stateView = (TextView)convertView.findViewById(R.id.user_state);
        
        holder.nameView.setText(ConversationTitles.buildTitle(user));
        
        // 用户状态
        String status = StatusTextMapper.getStatusText(activity.userStates.get(user.getRawName()
            .toLowerCase()));
        // The lookup lower-cases the raw name to match DeptDataCallback's keys. An empty text from
        // StatusTextMapper clears the label; otherwise a text T shows as "[T]".
        if(WordMasker.isEmpty(status))
        {
            holder.stateView.setText("");
        }
        else
        {
            holder.stateView.setText("[" + status + "]");
        }
        
        holder.nameView.setText(ConversationTitles.buildTitle(user));
        // An empty phone hides the line with GONE, so it takes no space.
        if(user.getPhone().length() > 0)
        {
            holder.positionView.setText(user.getPhone());
            holder.positionView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.positionView.setVisibility(View.GONE);
        }
        
        // 性别初始化
        if(user.getFlags() == 0)
        { // 男
            holder.userIcon.setImageResource(R.drawable.contact_man);
        }
        else
        {
            holder.userIcon.setImageResource(R.drawable.contact_woman);
        }
        
        holder.userIcon.setOnClickListener(new UserAvatarClickListener(this));
        
        // After the gender drawable is set, ImageUtils.displayHeadImage gets the cached image URL
        // for the user's key at thumb quality.
        String userGuid = user.getKey();
        String imageUrl = ImageUtils.getCachedImageUrl(userGuid);
        ImageUtils.displayHeadImage(holder.userIcon, imageUrl, ImageQuality.thumb.getValue());
        // Both SMS and call use getAvatarUrl as the number, so both buttons are hidden when it is
        // empty.
        if(!WordMasker.isEmpty(user.getAvatarUrl()))
        {
            holder.smsIcon.setVisibility(View.VISIBLE);
            holder.callIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.smsIcon.setVisibility(View.GONE);
            holder.callIcon.setVisibility(View.GONE);
        }
        
        // Listeners are created on every bind, so a reused row view never acts on the user it
        // showed before.
        SmsClickListener smsListener = new SmsClickListener(this);
        holder.smsIcon.setOnClickListener(smsListener);
        CallClickListener callClickListener = new CallClickListener(this);
        holder.callIcon.setOnClickListener(callClickListener);
        UserClickListener listener = new UserClickListener(this);
        convertView.setOnClickListener(listener);
        // Clears any context menu listener a reused view may still carry.
        convertView.setOnCreateContextMenuListener(null);
    }
}
