/*
 * Shows every image in the fragment's list as a grid cell with its thumbnail and a selection
 * overlay, recycling cells through a GalleryViewHolder tag.
 */
package com.belreno.imagepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belreno.mobile.R;

class GalleryImageAdapter extends BaseAdapter {
	final GalleryImageFragment fragment;
	private final Context context;
	
	public GalleryImageAdapter(GalleryImageFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public int getCount() {
		return fragment.images.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder;
		
		if (convertView == null){
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.checkable_image_view, null);
			holder = new GalleryViewHolder(fragment);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.photoView);
			holder.overlayView = (ImageView) convertView.findViewById(R.id.overlayView);
			convertView.setTag(holder);
		}else{
			holder = (GalleryViewHolder) convertView.getTag();
		}
		
		// The cell is rebound on every call, because a recycled cell may still show another image.
		fragment.imageLoader.loadImage(fragment.images.get(position).getUri(), holder.thumbnail);

        // The overlay is set in both directions so a recycled cell does not keep the previous
        // image's checked state. onItemClick triggers this by notifying the adapter.
        if(fragment.images.get(position).selected)
            holder.overlayView.setVisibility(View.VISIBLE);
        else
        	holder.overlayView.setVisibility(View.GONE);
		
		return convertView;
	}

}
