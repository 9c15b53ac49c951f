/*
 * Shows all images of one MediaStore bucket in a grid where taps toggle selection, and returns the
 * selected images to the caller. The bucket id arrives as the bucket_id argument. onCreateView
 * queries that bucket into images, which the adapter reads directly, and shows the Done menu item
 * once any image exists. Choosing Done packs the selected EmoaImageAsset objects, which are
 * Parcelable, into the result and finishes the activity.
 */
package com.belreno.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belreno.image.loader.ImageCacheConfig;
import com.belreno.image.loader.ImageLoader;
import com.belreno.mobile.R;

import java.util.ArrayList;

public class GalleryImageFragment extends Fragment implements AdapterView.OnItemClickListener{
    ArrayList<EmoaImageAsset> images;
    private GalleryImageAdapter adapter;
    private View rootView;
    private String bucketId;
    public ImageLoader imageLoader;
	/**
	 * Read by onPrepareOptionsMenu and set to true by showDoneMenu.
	 */
	boolean doneVisible = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Requires arguments carrying bucket_id, as GalleryImagePicker provides; without any
		// arguments this call throws.
		bucketId = getArguments().getString("bucket_id");
		// Thumbnails are requested at 500 px and cached in memory only.
		imageLoader = new ImageLoader(getActivity(), 500);
		ImageCacheConfig cacheConfig = new ImageCacheConfig(getActivity(), "thumbs");
		cacheConfig.diskCacheEnabled = false;
		cacheConfig.setMemoryCachePercent(0.3f); //设置内存使用比例
		imageLoader.addImageCache(getFragmentManager(), cacheConfig);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		if (rootView == null){
			rootView = inflater.inflate(R.layout.gallery_image_fragment, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null){
			parent.removeView(rootView);
		}
		// The list is rebuilt from MediaStore every time the view is created, which drops any
		// earlier selection.
		images = new ArrayList<EmoaImageAsset>();
		String[] projection = {
		        MediaStore.Images.Media.BUCKET_ID,
		        MediaStore.Images.Media.DATA,
		        MediaStore.Images.Media._ID,
		        MediaStore.Images.Media.ORIENTATION};

		Cursor images_cursor = getActivity().getContentResolver()
		                              .query(
		                                      MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
		                                      projection,
		                                      "bucket_id=?",
		                                      new String[]{String.valueOf(bucketId)},
		                                      "datetaken desc,_id"); 
		while (images_cursor.moveToNext()) {
		    Uri imgUri = Uri.parse(images_cursor.getString(images_cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
		    images.add(new EmoaImageAsset(imgUri));
		}
		images_cursor.close();
		// Done appears only when the bucket has at least one image.
		if (!images.isEmpty())
			showDoneMenu();
		adapter = new GalleryImageAdapter(this, getActivity());
	    GridView gridView = (GridView) rootView.findViewById(R.id.gridView);
	    gridView.setAdapter(adapter);
	    gridView.setOnItemClickListener(this);
	    gridView.setOnScrollListener(new GalleryScrollListener(this));

		return rootView;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		images.get(position).toggleSelected();
		// Redraws the grid so the toggled cell's overlay changes.
		adapter.notifyDataSetChanged();
	}
	
	void finishWithSelection(){
		// RESULT_OK is set even when nothing is selected, giving an empty list. If no images were
		// loaded, the activity finishes without setting a result.
		if (images != null && !images.isEmpty()){
			Intent intent = new Intent();
			ArrayList<EmoaImageAsset> selectedImages = new ArrayList<EmoaImageAsset>();
			for (EmoaImageAsset image : images) {
				if (image.isSelected()){
					selectedImages.add(image);
				}
			}
			intent.putParcelableArrayListExtra("images", selectedImages);
			getActivity().setResult(Activity.RESULT_OK, intent);
		}
		getActivity().finish();
	}

	public void showDoneMenu(){
		doneVisible = true;
		// Invalidating makes the activity rebuild its menu, so onPrepareOptionsMenu sees the new
		// flag.
		getActivity().supportInvalidateOptionsMenu();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater menuInflater = new MenuInflater(getActivity());
		menuInflater.inflate(R.menu.menu_select_image, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Relies on menu_select_image defining actionDoneSelect, since findItem returns null for a
		// missing id.
		MenuItem item = menu.findItem(R.id.actionDoneSelect);
		if (doneVisible == true){
			item.setVisible(true);
		}else{
			item.setVisible(false);
		}
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.actionDoneSelect:
			finishWithSelection();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Image entry shared by the album and image lists, holding a URI, a selection flag and, for
	 * album rows, a bucket name. It travels in result intents as a Parcelable.
	 */
	public static class EmoaImageAsset implements Parcelable{
		private Uri uri;
		boolean selected;
		
		private String bucketName;
		
		public EmoaImageAsset() {
		}
		
		public String getBucketName() {
			return bucketName;
		}

		public void setBucketName(String bucketName) {
			this.bucketName = bucketName;
		}

		public Uri getUri() {
			return uri;
		}

		public boolean isSelected() {
			return selected;
		}
		
		public void toggleSelected(){
			selected = !selected;
		}
		
		public EmoaImageAsset(Uri uri){
			this.uri = uri;
			this.selected = false;
		}
		
    	public static final Parcelable.Creator<EmoaImageAsset> CREATOR = new Parcelable.Creator<EmoaImageAsset>() {  
            public EmoaImageAsset createFromParcel(Parcel in) {  
                return new EmoaImageAsset(in);  
            }  
              
            public EmoaImageAsset[] newArray(int size) {  
                return new EmoaImageAsset[size];  
            }  
        };
    	
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
	        // Fields are written as uri, then selected as one byte, then bucketName, and the
	        // Parcel constructor must read them back in exactly this order.
	        dest.writeParcelable(uri, flags);
	        dest.writeByte((byte) (selected ? 1 : 0));
	        dest.writeString(bucketName);
		}  
		private EmoaImageAsset(Parcel in) {
	        uri = in.readParcelable(Uri.class.getClassLoader());
	        selected = in.readByte() != 0;
	        bucketName = in.readString();
		}     	
	}

}
