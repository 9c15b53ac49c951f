/*
 * Feeds the selected-contacts strip of SelChatReceiversActivity. Rows are indexed by
 * owner.selectedIds, and each id is looked up in owner.selectedContacts for gender, avatar and
 * display name. Tapping an avatar removes that contact through RemoveSelectionClickListener.
 * selectedIds and selectedContacts must agree, because an id with no entry in the map gives a null
 * contact in getView.
 */
package com.belreno.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.utils.ImageUtils;

/**
 * 收件人适配器，负责已选联系人列表的显示。
 *
 */
class SelChatAdapter extends BaseAdapter {

    final SelChatReceiversActivity owner;
    
    

    public SelChatAdapter(SelChatReceiversActivity owner) {
        super();
        this.owner = owner;
    }



    //
    // 解析资源用
    //
    
    private LayoutInflater inflater = null;
    
    //
    // 实现ListAdapter接口
    //

    @Override
    public int getCount() {
        // 设置列表项的数量，该数量应该等于联系人列表的数量。
        return owner.selectedIds.size();
    }

    /**
     * Returns the selected id at that position, not the Conversation.
     */
    @Override
    public Object getItem(int position) {
        // 获取列表中某个列表项所对应的数据项。
        return owner.selectedIds.get(position);
    }

    /**
     * The position serves as the id, so ids are not stable when the selection changes.
     */
    @Override
    public long getItemId(int position) {
        // 获取列表中某个列表项的ID。
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Created lazily from the owner activity on the first call.
        if (inflater == null) {
            inflater = LayoutInflater.from(owner);
        }
        
        UserViewHolder holder;
        // New rows are inflated from usericon and keep their holder as the view tag; recycled rows
        // take the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.usericon, null);
            holder = new UserViewHolder(owner);
            holder.avatar = (ImageView) convertView.findViewById(R.id.user_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }

        Conversation contact = owner.selectedContacts.get(owner.selectedIds.get(position));

        // Gender 0 picks contact_man and any other value picks contact_woman; the choice is passed
        // to displayHeadImage with the cached image URL for the key.
        int id = (contact.getGender() == 0) 
                ? R.drawable.contact_man : R.drawable.contact_woman;
        ImageUtils.displayHeadImage(holder.avatar, 
                ImageUtils.getCachedImageUrl(contact.getKey()), id);
        holder.nameView.setText(contact.getAliasOrName());

        // The key tag is read by RemoveSelectionClickListener; a fresh listener is set on every
        // bind, so a recycled row always acts on its current contact.
        holder.avatar.setTag(contact.getKey());
        holder.avatar.setOnClickListener(new RemoveSelectionClickListener(this));
        
        
        return convertView;
    }

}
