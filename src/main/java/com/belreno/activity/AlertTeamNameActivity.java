/*
 * Edits a group's name: the guid and current name come from intent extras, and the name fills an
 * edit box with the cursor at its end. Leaving through the Home button copies the edited text into
 * groupName, starts SaveTeamNameTask and closes the screen, while originalName keeps the value the
 * screen opened with.
 */
package com.belreno.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;

public class AlertTeamNameActivity extends BaseActivity
{
	EditText termNameEdit = null;
	Button clearButton = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.alter_team_name);   
         
        Intent intent = getIntent();
        groupGuid = intent.getStringExtra("groupGuid");
        groupName = intent.getStringExtra("groupName");
        originalName = groupName;
        
        AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_alter_name);
        
        termNameEdit = (EditText)findViewById(R.id.term_name_et);
        clearButton = (Button)findViewById(R.id.clear_bt);
        
        termNameEdit.setText(groupName);
        
        // Setting the selection to the text length puts the cursor after the last character
        // instead of at the start.
        Editable eitext = termNameEdit.getText();
        int len = eitext.length();
        termNameEdit.setSelection(len);
        termNameEdit.addTextChangedListener(new TeamNameTextWatcher(this));
        clearButton.setOnClickListener(new ClearNameClickListener(this));
    }    	
        
	String groupGuid = "";
	String groupName = "";
	String originalName = "";

	/**
	 * Uses termNameEdit's window token, so it can only be called after onCreate has found that
	 * view.
	 */
	final void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(termNameEdit.getWindowToken(), 0);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch(item.getItemId()){
		        
		        case android.R.id.home:
		        	// groupName is overwritten with the edited text before SaveTeamNameTask
		        	// starts; originalName still holds the value from the intent.
		        	groupName = termNameEdit.getText().toString();
		        {
		        	new SaveTeamNameTask(this).execute(new Void[]{null, null, null});
		        }
		            AlertTeamNameActivity.this.finish();
		            break;
		        default:
		            break;
		      }
		return super.onOptionsItemSelected(item);
	}
}
