/*
 * Holds one list of service entries per process, filled by downloadRobotList and read by the type
 * filters and the name lookup. A download builds a complete new list and swaps it in, so a reader
 * sees either the old list or the new one, never a mix.
 */
package com.belreno.utils;

import com.belreno.model.ServiceEntry;
import com.belreno.model.UserAccount;
import com.belreno.service.ServiceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The robots and web apps the app server lists for the account (getApps.htm, a JSON array of
 * ServiceEntry objects). An entry's type says where it is offered: "contact" in the contact
 * list, "chat" in the chat panel, "app" on the apps page. Robots chat under their guid.
 */
public class RobotConfigManager {
	private static final RobotConfigManager instance = new RobotConfigManager();
	private final Logger logger = LoggerFactory.getLogger("UTILS");
	/**
	 * Empty until the first successful download, so before then the getters return empty lists and
	 * the lookup returns "".
	 */
	private volatile List<ServiceEntry> entries = new ArrayList<ServiceEntry>();

	public static RobotConfigManager getInstance() {
		return instance;
	}

	/** Fetches the list; on success it replaces the old one and the job executor's jobs run. */
	public void downloadRobotList() {
		// The first character of the built query is dropped before the query is appended to the
		// apps URL.
		String query = ServiceEntry.buildSessionQuery(UserAccount.getInstance()).substring(1);
		String result = AppUtils.httpGet(ServerConfig.getAppsUrl() + query);
		// A failed request keeps the old list and notifies no one.
		if (result == null) {
			return;
		}
		try {
			JSONArray array = new JSONArray(result);
			List<ServiceEntry> list = new ArrayList<ServiceEntry>();
			// One bad element aborts the whole parse, so the old list stays and listeners are not
			// told.
			for (int i = 0; i < array.length(); i++) {
				list.add(ServiceEntry.fromJson(array.getJSONObject(i)));
			}
			entries = list;
		} catch (JSONException e) {
			logger.warn("bad robot list", e);
			return;
		}
		ServiceManager.getInstance().getJobExecutor().notifyListeners();
	}

	public List<ServiceEntry> getContactRobots() {
		return byType("contact");
	}

	public List<ServiceEntry> getChatRobots() {
		return byType("chat");
	}

	public List<ServiceEntry> getMoreRobots() {
		return byType("app");
	}

	/** The name of the robot whose guid is key, or "" when key is no robot. */
	public String getRobotValueByKey(String key) {
		for (ServiceEntry entry : entries) {
			if (entry.getGuid().equals(key)) {
				return entry.getName();
			}
		}
		return "";
	}

	/**
	 * Builds a new list on each call; an entry with a null type matches nothing.
	 */
	private List<ServiceEntry> byType(String type) {
		List<ServiceEntry> result = new ArrayList<ServiceEntry>();
		for (ServiceEntry entry : entries) {
			if (type.equals(entry.getType())) {
				result.add(entry);
			}
		}
		return result;
	}
}
