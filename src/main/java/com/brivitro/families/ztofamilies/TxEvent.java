/*
 * Holds one tracking event's id, code, message and timestamp, each read and replaced through a
 * getter and setter with no checks on any value.
 */
package com.brivitro.families.ztofamilies;

/**
 * A tracking event kept in TX_EVENT (TxEventDao) until it is uploaded.
 */
public class TxEvent {

    /**
     * A boxed Long, so it can hold null.
     */
    private Long id;
    private String eventCode;
    private String message;
    /**
     * Kept as text; this class neither parses nor orders it.
     */
    private String timestamp;

    public TxEvent(Long id, String eventCode, String message, String timestamp) {
        this.id = id;
        this.eventCode = eventCode;
        this.message = message;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
