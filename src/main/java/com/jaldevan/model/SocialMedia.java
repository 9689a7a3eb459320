package com.jaldevan.model;

/**
 * One of the organisation's social links: its type (Facebook, YouTube, ...) and link.
 */
public class SocialMedia {
    private String type;
    private String link;

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }
}
