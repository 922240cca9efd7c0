package com.braridor;

/**
 * A named log channel for the library's views, kept under its tag.
 */
public class Logger {
    final String tag;

    Logger(String tag) {
        this.tag = tag;
    }
}
