/*
 * Manages clearing of chat history. A linked label shows the chosen automatic clear option, a
 * switch reflects whether automatic clearing is preferred, and three buttons each open a
 * confirmation dialog for a different clear range. The last clear time is read from private shared
 * preferences into a label on every resume, and again whenever the event bus calls the
 * RefreshCallback listener added in onCreate.
 */
package com.belreno.activity;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.GeneralSettings;
import com.belreno.service.ServiceManager;
import com.belreno.service.StatusListener;
import com.belreno.utils.AppUtils;
import com.belreno.widget.ClearConfirmDialog;

import de.ankri.views.Switch;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ClearMsgActivity extends BaseActivity implements android.view.View.OnClickListener
{
	TextView clearMsgText;
	Switch autoClearSwitch;
	/**
	 * These name the preference file and key that refreshView reads the last clear time
	 * from.
	 */
	public final String prefsName =  "last_clear_record_preference";
	public final String lastClearKey = "last_clear_record";
	/**
	 * Captured once when the activity object is built; dateFormat uses year-month-day with 24-hour
	 * time to the second.
	 */
	Date date = Calendar.getInstance().getTime();
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	Button btnFiveDays;
	Button btnMonth;
	Button btnAll;
	TextView lastOperationText;
	SharedPreferences prefs;
	
	int clearOption = 0;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clear_msgs);
		AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_clear_msgs);
		
		// Must be loaded before the label below indexes it with clearOption, which has to lie
		// within this array's bounds.
		clearOptions = getResources().getStringArray(R.array.clear_options);
		
		GeneralSettings generalSettings = GeneralSettings.getInstance();
		clearMsgText = (TextView) findViewById(R.id.clear_msg_txt);		
		this.clearOption = generalSettings.getClearMsgOptions();
		String format = this.getString(R.string.str_clear_msg);
		// The option's label from clear_options is wrapped in a link, substituted into the
		// str_clear_msg format string, and then rendered by Html.fromHtml.
		String html = String.format(format, "<a href=\">" + clearOption + "\">" + clearOptions[clearOption] + "</a>");
		clearMsgText.setText(Html.fromHtml(html));
		clearMsgText.setOnClickListener(new ClearOptionsClickListener(this));
		
		autoClearSwitch = (Switch) findViewById(R.id.switchAutoClearMsg);		
		autoClearSwitch.setChecked(generalSettings.isClearMsgPreferred());		
		autoClearSwitch.setOnCheckedChangeListener(new AutoSaveCheckListener(this));
		
		btnFiveDays = (Button)findViewById(R.id.btnFiveDaysAgo);
		btnMonth = (Button)findViewById(R.id.btnMonthAgo);
		btnAll = (Button)findViewById(R.id.btnAll);
		lastOperationText = (TextView)findViewById(R.id.tvLastOperation);		
		
		btnFiveDays.setOnClickListener(this);
		btnMonth.setOnClickListener(this);
		btnAll.setOnClickListener(this);
		// Opened in onCreate, before onResume can call refreshView on it.
		prefs = this.getSharedPreferences(prefsName, MODE_PRIVATE);
		
		ServiceManager.getInstance().getEventBus().addListener(statusListener);	
	}
	
 	/**
 	 * Field initializers run before onCreate, so this listener already exists when onCreate adds
 	 * it to the event bus; onDestroy removes it.
 	 */
 	private StatusListener statusListener = new RefreshCallback(this);
	
	final void refreshView()
	{
		// When nothing is stored under the key, the label gets the empty default.
		String strDate = prefs.getString(lastClearKey, "");
		lastOperationText.setText(strDate);
	}
	
	String[] clearOptions;
	
	@Override
	public void onClick(View v)
	{
		// Each clear button opens a ClearConfirmDialog with its own prompt and its own listener
		// class for that range; nothing is cleared in this method itself.
		switch(v.getId())
		{
			case R.id.btnFiveDaysAgo:
				new ClearConfirmDialog(this, "清除5天前的记录", new ClearFiveDaysClickListener(this)).show();
				break;
			case R.id.btnMonthAgo:
				new ClearConfirmDialog(this, "清除一个月前的记录", new ClearOneMonthClickListener(this)).show();
				break;
			case R.id.btnAll:
				new ClearConfirmDialog(this, "清除所有聊天记录", new ClearAllClickListener(this)).show();
				break;
			case R.id.btn_goback:
				finish();
				break;
		}		
	}
	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId()){
	        case android.R.id.home:
	            finish();
	            break;

	        default:
	            break;
	      }
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		refreshView();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ServiceManager.getInstance().getEventBus().removeListener(statusListener);
	}
}
