package com.belreno.activity;

import android.support.v7.app.ActionBarActivity;

/**
 * Base of the screens that a swipe from the edge would close (GalleryImagePicker): a plain
 * appcompat activity; Up and Back close them.
 */
public class SwipeBackActivity extends ActionBarActivity {
}
