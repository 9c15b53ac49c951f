/*
 * Serializable entry for one message recipient: a Conversation contact, a display name and a
 * status code. The constructor stamps lastUpdate with the current time, which getTimestamp and
 * setTimestamp expose. contact starts null, and ShareMessage skips recipients without one.
 */
package com.belreno.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class Recipient implements Serializable {
    private Conversation contact;
    private String displayName = "";
    private int status = 0;
    private Timestamp lastUpdate;

    public Recipient() {
        lastUpdate = new Timestamp(System.currentTimeMillis());
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Timestamp getTimestamp() {
        return lastUpdate;
    }

    public void setTimestamp(Timestamp lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public Conversation getContact() {
        return contact;
    }

    public void setContact(Conversation contact) {
        this.contact = contact;
    }

}
