package com.belreno.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.belreno.model.ShareMessage;
import com.belreno.utils.WordMasker;

class CreateGroupListener implements DialogInterface.OnClickListener{

	final MutipleInfoActivity activity;
    private EditText nameEdit = null;
    ShareMessage conversation = null;
    
    public CreateGroupListener(MutipleInfoActivity activity, ShareMessage conv, EditText nameInput) {
  		this.activity = activity;
        conversation = conv;
        nameEdit = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.groupName = nameEdit.getText().toString();
		// A blank name falls back to the secondary's name, so conversation and its secondary must
		// then be non-null.
		if (WordMasker.isEmpty(activity.groupName))
		{
			activity.groupName = conversation.getSecondary().getContent().getUrl();
		}
		
		// Storage runs off the UI thread; the task reads the name back from the activity.
		CreateGroupTask worker = new CreateGroupTask(this);
	    worker.execute(new Void[] { null, null, null });
	}   

}
