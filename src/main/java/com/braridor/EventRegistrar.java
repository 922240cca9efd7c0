/*
 * Logs a page_view analytics event named after the page object's simple class name.
 */
package com.braridor;

public class EventRegistrar {
    public static void register(Object page) {
        Analytics.getInstance().logEvent("page_view", page.getClass().getSimpleName());
    }
}
