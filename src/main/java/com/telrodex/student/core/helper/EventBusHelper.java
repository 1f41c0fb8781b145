/*
 * Thin wrappers around the default EventBus. register and unregister check the current state
 * first, so repeated calls do nothing. sendEvent posts an Event to every subscriber, such as
 * BaseActivity's onEventBusCome.
 */
package com.telrodex.student.core.helper;

import com.telrodex.student.core.eventbus.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts events to, and registers receivers with, the app's event bus.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        // Registering the same subscriber twice would make EventBus throw, so a second register
        // does nothing.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // The check makes unregister harmless to call twice, or on an object that was never
        // registered.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
