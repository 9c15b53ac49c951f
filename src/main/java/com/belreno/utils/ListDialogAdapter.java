/*
 * Supplies ListDialog's rows, inflating a single text view for each string. Each row view keeps
 * its TextView in its tag so recycled rows skip the lookup.
 */
package com.belreno.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belreno.mobile.R;

import java.util.List;

class ListDialogAdapter extends BaseAdapter {
	final ListDialog dialog;
	private List<String> items;
	private Context context ;

	public ListDialogAdapter(ListDialog dialog,Context context,List items) {
		this.dialog=dialog;
		this.items= items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list shows as empty, so getView is never asked for a row.
		return items == null ? 0:items.size();
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position or a null list gives null instead of throwing.
		return items != null && position < items.size() && position >= 0 ?
				items.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports ID 0; clicks are resolved by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		// The TextView is stored in the tag only when the row is first inflated and is read back
		// from the tag on reuse.
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.diolog_textview,null);

			textView = (TextView)convertView.findViewById(R.id.dialog_textview);
			convertView.setTag(textView);
		}else{
			textView = (TextView) convertView.getTag();
		}
		textView.setText(items.get(position));
		return convertView;
	}
	
}
