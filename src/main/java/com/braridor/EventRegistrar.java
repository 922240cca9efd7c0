package com.braridor;

/**
 * Registers a screen as shown: the page view goes to Analytics (which logs it).
 */
public class EventRegistrar {
    public static void register(Object page) {
        Analytics.getInstance().logEvent("page_view", page.getClass().getSimpleName());
    }
}
