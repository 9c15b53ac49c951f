/*
 * Feeds the album grid one row per bucket of the fragment's bucket map. Each row shows a thumbnail
 * loaded by the fragment's ImageLoader and the bucket name. Rows are recycled through an
 * AlbumViewHolder stored as the view tag.
 */
package com.belreno.imagepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.imagepicker.GalleryImageFragment.EmoaImageAsset;
import com.belreno.mobile.R;

class AlbumAdapter extends BaseAdapter {
	final AlbumFragment fragment;
	private final Context context;
	private AbsListView.LayoutParams layoutParams;
	
	public AlbumAdapter(AlbumFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
		layoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 
				fragment.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size)
				);
	}

	@Override
	public int getCount() {
		return fragment.buckets.size();
	}
	
	public String getBucketKey(int i){
		// Positions follow the HashMap's key iteration order, which stays stable only while the
		// map is unchanged. AlbumFragment uses this same method to turn a clicked position back
		// into a bucket id.
		return (String) fragment.buckets.keySet().toArray()[i];
	}

	@Override
	public Object getItem(int position) {
		return fragment.buckets.get(getBucketKey(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		if (convertView == null){
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.album_image, null);
			holder = new AlbumViewHolder(fragment);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.photoView);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
		}else{
			holder = (AlbumViewHolder) convertView.getTag();
		}

		// Each bucket entry carries the URI of one image from that bucket, which is used as its
		// cover.
		EmoaImageAsset bucket = (EmoaImageAsset) getItem(position);

		fragment.imageLoader.loadImage(bucket.getUri(), holder.thumbnail);
		
        holder.nameView.setText(bucket.getBucketName());
		
		return convertView;
	}

}
