/*
 * Carries one message on the event bus: an int code that gives the meaning, plus optional data of
 * any type. BaseActivity and BaseFragment receive it and pass it to receiveEvent.
 */
package com.telrodex.student.core.eventbus;

/**
 * A message on the event bus: a code that receivers switch on, and optional data.
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * The data as text; receivers take the raw Event, so this must be declared as String.
     */
    public String getEventMessage() {
        // Returns the text form of the data and null when there is no data; for example, an Event
        // with Integer data 5 returns "5".
        return data == null ? null : data.toString();
    }
}
