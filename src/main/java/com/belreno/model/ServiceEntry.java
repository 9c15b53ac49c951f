/*
 * Describes one service read from JSON. Its url always ends with a query string built from the
 * current UserAccount.
 */
package com.belreno.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceEntry {
    private String type = "";
    private int family = 0;
    private String guid = "";
    private String name = "";
    private String url = "";
    private String icon = "";
    private int sortOrder = 0;

    /**
     * A null session appears as the text "null", because %s formats null that way.
     */
    public static String buildSessionQuery(UserAccount account) {
        return String.format("?rtxNumber=%s&userName=%s&sessionKey=%s",
                account.getRtxNumber(), account.getUserName(),
                account.getSession());
    }

    /**
     * Every key is required. A missing or mistyped one throws JSONException, and no entry is
     * returned.
     */
    public static ServiceEntry fromJson(JSONObject obj) throws JSONException {
        ServiceEntry entry = new ServiceEntry();
        entry.type = obj.getString("type");
        entry.family = obj.getInt("family");
        entry.guid = obj.getString("guid");
        entry.name = obj.getString("name");
        entry.icon = obj.getString("icon");
        entry.url = obj.getString("url");
        // For family 1, one trailing '?' is removed before the query, which itself starts with
        // '?', is added. Example: "svc/page?" becomes "svc/page?rtxNumber=...".
        if (entry.family == 1) {
            if (entry.url.endsWith("?") && entry.url.length() > 0) {
                entry.url = entry.url.substring(0, entry.url.length() - 1);
            }
        }
        entry.setUrl(entry.getUrl() + buildSessionQuery(UserAccount.getInstance()));
        return entry;
    }

    public String getType() {
        return type;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getFamily() {
        return family;
    }

}
