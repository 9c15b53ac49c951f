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
		String name = nameEdit.getText().toString();
		// A blank name falls back to the secondary's name; without one (no message yet) the blank
		// name is refused and nothing is stored.
		if (WordMasker.isEmpty(name))
		{
			if (conversation == null || conversation.getSecondary() == null) return;
			name = conversation.getSecondary().getContent().getUrl();
		}
		activity.groupName = name;
		
		// Storage runs off the UI thread; the task reads the name back from the activity.
		CreateGroupTask worker = new CreateGroupTask(this);
	    worker.execute(new Void[] { null, null, null });
	}   

}
