package com.braridor;

public class Logger {
    final String tag;

    Logger(String tag) {
        this.tag = tag;
    }
}
