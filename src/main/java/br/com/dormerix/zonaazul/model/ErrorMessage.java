/*
 * Carries a server error reply to the code that shows it. Title and message can be set, while
 * reportable and properties have only getters, so they keep what deserialization put there.
 */
package br.com.dormerix.zonaazul.model;

import java.util.Map;

/**
 * Error body the server sends with a failed reply: a title and a message to show, whether the user
 * may report the problem, and extra properties (such as a "link").
 */
public class ErrorMessage {

    private String title;
    private String message;
    /**
     * Primitive, so a reply without it reads as false.
     */
    private boolean reportable;
    private Map<String, Object> properties;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isReportable() {
        return reportable;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
