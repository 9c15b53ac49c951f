/*
 * Serializable holder of a title, a url and an author Conversation. The author starts as a new
 * Conversation, not null.
 */
package com.belreno.model;

import java.io.Serializable;
import java.util.UUID;

public class ContentInfo implements Serializable {
    private String title = "";
    private String url = "";
    private Conversation author = new Conversation();

    /**
     * Returns a random lowercase UUID in braces, 36 characters plus the two braces, so 38 in all.
     */
    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        return "{" + uuid.toString().toLowerCase() + "}";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Conversation getAuthor() {
        return author;
    }

    public void setAuthor(Conversation author) {
        this.author = author;
    }

}
