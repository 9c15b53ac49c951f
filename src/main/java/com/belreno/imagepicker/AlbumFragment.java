/*
 * Lists image albums in a grid and sends the chosen album to GalleryImagePicker. When that picker
 * returns a result, it is handed straight to the host activity, which then finishes. Thumbnails
 * come from a memory-only ImageLoader that a scroll listener pauses during flings.
 */
package com.belreno.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belreno.image.loader.ImageCacheConfig;
import com.belreno.image.loader.ImageLoader;
import com.belreno.imagepicker.GalleryImageFragment.EmoaImageAsset;
import com.belreno.mobile.R;

import java.util.HashMap;

public class AlbumFragment extends Fragment implements AdapterView.OnItemClickListener{
    HashMap<String, EmoaImageAsset> buckets;
    private AlbumAdapter adapter;
    private View rootView;
    public ImageLoader imageLoader;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(getActivity(), getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size));
		ImageCacheConfig cacheConfig = new ImageCacheConfig(getActivity(), "thumbs");
		// Thumbnails are cached in memory only.
		cacheConfig.diskCacheEnabled = false;
		cacheConfig.setMemoryCachePercent(0.3f); //设置内存使用比例
		imageLoader.addImageCache(getFragmentManager(), cacheConfig);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		// The root view is kept across view recreation. It has to be detached from its old parent
		// before being returned, since a view can belong to only one parent.
		if (rootView == null){
			rootView = inflater.inflate(R.layout.gallery_image_fragment, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null){
			parent.removeView(rootView);
		}
		// Buckets are reloaded from MediaStore each time the view is created.
		buckets = BucketLoader.loadBuckets(getActivity());
		adapter = new AlbumAdapter(this, getActivity());
	    GridView gridView = (GridView) rootView.findViewById(R.id.gridView);
	    gridView.setAdapter(adapter);
	    gridView.setOnItemClickListener(this);
	    gridView.setOnScrollListener(new AlbumScrollListener(this));

		return rootView;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		Intent intent = new Intent(getActivity(), GalleryImagePicker.class);
		intent.putExtra("bucket_id", adapter.getBucketKey(position));
		// Request code 1 is the one onActivityResult checks for.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or missing data leaves this screen open, so another album can be
		// chosen.
		if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null){
			getActivity().setResult(Activity.RESULT_OK, data);
			getActivity().finish();
		}
	}

}
