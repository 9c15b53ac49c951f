/*
 * Click handler for chat items whose view tag holds a marked file path string. A tag that
 * WordMasker.isEmpty judges empty does nothing. A tag with the "[tab-success]" marker is masked,
 * and the result is handed to a new ChoiceDialogTask that is started on the activity. Tags with
 * the "[tab-failed][guid]" markers are masked and cut by offsets from the end, but only the last
 * piece is kept, in a local, and this method takes no further action on them.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.utils.WordMasker;

class ChatTagClickListener implements View.OnClickListener {
	private final ChatActivity chatActivity;
	
	ChatTagClickListener(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}
	
	public void onClick(View v) {
		String filePath = (String)v.getTag();
		if(!WordMasker.isEmpty(filePath)){
			WordMasker masker = new WordMasker();
			String length = null;
	        // The "{" variant must be tested before the plain "[tab-failed][guid]" check, because
	        // every tag matching it also contains the plain marker and would otherwise take the
	        // 72-offset branch.
	        if (filePath.contains("[tab-failed][guid]{")) {
	        	masker.addWord("[tab-failed][guid]");
	        	masker.addWord("[msgGuid]");
	        	String result=masker.mask(filePath);
	        	result.substring(0, result.length()-74);
	        	result.substring(result.length()-74, result.length()-36);
	            length = result.substring(result.length()-36);
	        } else if(filePath.contains("[tab-failed][guid]")){ 
	        	masker.addWord("[tab-failed][guid]");
	        	masker.addWord("[msgGuid]");
	        	String result=masker.mask(filePath);
	        	result.substring(0, result.length()-72);
	        	result.substring(result.length()-72, result.length()-36);
	            length = result.substring(result.length()-36);
	        }
	        else if(filePath.contains("[tab-success]")){
	        	masker.addWord("[tab-success]");
	        	String path = masker.mask(filePath);
	        		ChoiceDialogTask choiceDialog = new ChoiceDialogTask(chatActivity, path);
	        		choiceDialog.start();
	        }
		}
	}
}
