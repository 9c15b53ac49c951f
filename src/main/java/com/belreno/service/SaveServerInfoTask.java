/*
 * Writes the server address and port into the private preferences file under the keys SERVERIP and
 * SERVERPORT.
 */
package com.belreno.service;

import android.content.SharedPreferences;

import com.belreno.mobile.App;

class SaveServerInfoTask extends BizTask
{
    final ServiceManager service;
    final String serverIp;
    final String serverPort;

    SaveServerInfoTask( ServiceManager service, String taskName, String ip, String prot )
    {
    	super( taskName );
    	this.service = service;
    	this.serverIp = ip;
    	this.serverPort = prot;
    }

    @Override
    public void execute()
    {
    	// When there is no application context, nothing is saved and no error is raised.
    	if( App.appContext != null )
    	{
    		SharedPreferences sharedPreferences = App.appContext.getSharedPreferences( "com.belreno.private",0);
    		SharedPreferences.Editor editor = sharedPreferences.edit();
    		editor.putString("SERVERIP", serverIp );
    		editor.putString("SERVERPORT", serverPort );
    		// commit writes synchronously, and its boolean result is ignored.
    		editor.commit();
    	}
    }
}
