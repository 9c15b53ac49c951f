/*
 * Main activity that records the share intent extras in static fields, wires four tab labels to a
 * ViewPager of four fragments, and registers a KickOutListener with the ServiceManager until it is
 * destroyed. Tapping a label jumps the pager to the index stored in that label's tag. Any page
 * change, by tap or by swipe, comes back through onPageSelected, which marks the matching label.
 */
package com.belreno.activity.main_frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belreno.activity.BaseActivity;
import com.belreno.mobile.R;
import com.belreno.service.ServiceManager;

/**
 * Main screen: a ViewPager with the conversations, contacts, organisation and settings tabs and a
 * tab strip under it. Started with "isShare" and "fileName" when a file is shared in; the next chat
 * opened (ChatOpener) takes the shared file and sets shareHandled.
 */
public class MainActivity2 extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	/**
	 * Static, so the share state outlives this activity and can be read from other screens.
	 */
	public static boolean shareMode = false;
	public static String shareFileName;
	public static boolean shareHandled = true;

	private ViewPager pager;
	private View tabStrip;
	private TextView[] tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tabs);

		shareMode = getIntent().getBooleanExtra("isShare", false);
		shareFileName = getIntent().getStringExtra("fileName");
		// A plain launch has nothing pending, so shareHandled starts true; a share launch starts
		// false until the file is taken.
		shareHandled = !shareMode;

		tabStrip = findViewById(R.id.main_tab_strip);
		tabs = new TextView[] { (TextView) findViewById(R.id.main_tab_home), (TextView) findViewById(R.id.main_tab_contact),
				(TextView) findViewById(R.id.main_tab_org), (TextView) findViewById(R.id.main_tab_setting) };
		for (int i = 0; i < tabs.length; i++) {
			// onClick passes this index tag to setCurrentItem, so the label order must match the
			// adapter's page order.
			tabs[i].setTag(i);
			tabs[i].setOnClickListener(this);
		}
		pager = (ViewPager) findViewById(R.id.main_pager);
		// A limit of 4 keeps every tab's fragment alive while swiping, so none is rebuilt.
		pager.setOffscreenPageLimit(tabs.length);
		pager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
		pager.setOnPageChangeListener(this);
		// Called by hand because setting the adapter does not report the first page as selected.
		onPageSelected(0);
		ServiceManager.getInstance().setFileListener(new KickOutListener(this));
	}

	@Override
	protected void onDestroy() {
		// Unregistered before destruction so that kick-out notices no longer reach a finished
		// activity.
		ServiceManager.getInstance().setFileListener(null);
		super.onDestroy();
	}

	public void showTabs() {
		tabStrip.setVisibility(View.VISIBLE);
	}

	public void hideTabs() {
		tabStrip.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		pager.setCurrentItem((Integer) v.getTag());
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == position);
		}
		// each tab brings its own action bar menu
		supportInvalidateOptionsMenu();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	static class TabsAdapter extends FragmentPagerAdapter {
		TabsAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
			case 0:
				return new HomeFragment();
			case 1:
				return new ContactFragment();
			case 2:
				return new OrgFragment();
			default:
				return new SettingFragment();
			}
		}

		@Override
		public int getCount() {
			// Must equal tabs.length; positions 0 to 2 get their own fragments and 3 falls to the
			// default, SettingFragment.
			return 4;
		}
	}
}
