/*
 * Keeps one SQLite connection at a time, keyed by an org id and a user name. open keeps the
 * current connection when isCurrent matches that key; otherwise it closes it and calls
 * openDatabase. For existing databases, openDatabase calls AppUtils.copyUserDatabase when the
 * expected file is missing, then wraps the writable handle in a Database. getDatabase fails until
 * a connection exists, and close resets the key. The static copy flags are shared by every
 * instance.
 */
package com.belreno.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.belreno.dao.lite.Database;
import com.belreno.mobile.App;
import com.belreno.mobile.client.OrgInfoStore;
import com.belreno.model.UserAccount;
import com.belreno.utils.AppUtils;
import com.belreno.utils.FileUtils;
import com.belreno.utils.WordMasker;

import java.io.File;

public class SessionDatabase {

	private int orgId = 0;
	private String userName = "anonymous";
	private DatabaseHelper dbHelper = null;
	/**
	 * Written only when an ORG or GROUP file was missing and had to be copied; otherwise they keep
	 * their last value.
	 */
	public static boolean orgCopied = false;
	public static boolean groupCopied = false;
	private Database database = null;
	private boolean opened = false;

	public  void open(int orgId, String userName, String dbType,
			int dbVersion, boolean isDbExisted) {
		if (dbHelper != null) {
			// reopen only when the org or user changed
			if (isCurrent(orgId, userName) == false) {
				close();
				openDatabase(orgId, userName, dbType, dbVersion, isDbExisted);
			}
		} else {
			openDatabase(orgId, userName, dbType, dbVersion, isDbExisted);
		}
		// Also set when the existing connection was kept, so isOpen reports true after any call to
		// open.
		opened = true;
	}

	/**
	 * Resetting the key to 0 and "anonymous" keeps isCurrent from matching the old org and user
	 * after close.
	 */
	public  void close() {
		if (dbHelper != null) {
			orgId = 0;
			userName = "anonymous";
			database = null;
			dbHelper.close();
			dbHelper = null;
		}
		opened = false;
	}

	public  Database getDatabase() {
		if (database == null)
			throw new IllegalStateException(
					"Sqlite Database is not opened yet");
		else
			return database;
	}

	/**
	 * The org id must match exactly, while the user name comparison goes through
	 * WordMasker.equalsIgnoreCase.
	 */
	public  boolean isCurrent(int orgId, String userName) {
		return this.orgId == orgId
				&& WordMasker.equalsIgnoreCase(userName, this.userName);
	}

	private  void openDatabase(int orgId, String userName,
			String dbType, int dbVersion, boolean isDbExisted) {
		this.orgId = orgId;
		this.userName = userName;
		String dbFileName = null;
		if (isDbExisted) {
			if (dbType.equals("ORG")) {

				dbFileName = FileUtils.getDbFileName(orgId,
						userName, dbType, dbVersion);
				File dbFile = App.appContext
						.getDatabasePath(dbFileName);
				// missing org database: reset the org version and fall back to version 0
				if (!dbFile.exists()) {
					// For an ORG database whose versioned file is missing, both the copied file
					// and the file opened below use version 0. For example, a missing version 5
					// file opens the version 0 name, and the stored org version is reset to 0.
					dbVersion = 0;
					dbFileName = FileUtils.getDbFileName(orgId,
							userName, dbType, dbVersion);
					OrgInfoStore orgStore = OrgInfoStore.getInstance(
							UserAccount.getInstance().getUserName(),
							UserAccount.getInstance().getRtxNumber());

					orgStore.setOrgVersion(0);
					orgCopied = AppUtils.copyUserDatabase(orgId,
							userName, dbFileName);
				}

			}

			// GROUP and IM keep the requested version when their file is missing; only the GROUP
			// copy result is recorded.
			if (dbType.equals("GROUP")) {
				dbFileName = FileUtils.getDbFileName(orgId,
						userName, dbType, dbVersion);
				File dbFile = App.appContext
						.getDatabasePath(dbFileName);
				if (!dbFile.exists()) {
					groupCopied = AppUtils.copyUserDatabase(
							orgId, userName, dbFileName);
				}
			}

			if (dbType.equals("IM")) {
				dbFileName = FileUtils.getDbFileName(orgId,
						userName, dbType, dbVersion);
				File dbFile = App.appContext
						.getDatabasePath(dbFileName);
				if (!dbFile.exists()) {
					AppUtils.copyUserDatabase(orgId, userName,
							dbFileName);
				}
			}

		}
		// Recomputed for every path, so a new file or another dbType still gets a name, and the
		// ORG fallback version 0 carries into the name.
		dbFileName = FileUtils.getDbFileName(orgId, userName,
				dbType, dbVersion);

		dbHelper = new DatabaseHelper(App.appContext, dbFileName,
				dbType);
		dbHelper.open();
		SQLiteDatabase nativeDb = dbHelper.getWritableDatabase();
		// Every DAO reaches this handle through getDatabase, so it stays valid until close.
		database = new Database(nativeDb);
	}
	
	public boolean isOpen(){
		return this.opened;
	}

}
