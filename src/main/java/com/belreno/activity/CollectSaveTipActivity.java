/*
 * Lets the user edit a collected item's tag. The "CGUID" and "CTAG" extras pick the item and
 * prefill the field. The confirm item stores a non-empty tag through ServiceManager, returns the
 * tag as the "Tag" extra with RESULT_OK and closes.
 */
package com.belreno.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import com.belreno.mobile.R;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;
import com.belreno.utils.WordMasker;

public class CollectSaveTipActivity extends BaseActivity {

	private EditText tipEdit;

	private String collectGuid;

	private String collectTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.collect_savetip_view);
		AppUtils.setActionBarTitle(this.getSupportActionBar(),
				R.string.str_collect_detail);

		this.tipEdit = (EditText) findViewById(R.id.edt_tip);

		this.collectGuid = getIntent().getStringExtra("CGUID");
		this.collectTag = getIntent().getStringExtra("CTAG");

		this.tipEdit.setText(this.collectTag);
		this.tipEdit.requestFocus();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_config, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_config: {
			// The tag is sent back even when empty, but it is only stored when non-empty.
			String tag = tipEdit.getText().toString();

			if (!WordMasker.isEmpty(tag)) {
				ServiceManager.getInstance().insertCollectInfoPair(
						this.collectGuid, tag);
			}

			Intent intent = new Intent();
			intent.putExtra("Tag", tag);

			setResult(Activity.RESULT_OK, intent);

			finish();
		}

			break;
		// Leaving through home sets no result, so the caller receives the default cancelled
		// result.
		case android.R.id.home:
			finish();

			break;
		}

		return super.onOptionsItemSelected(item);
	}
}
