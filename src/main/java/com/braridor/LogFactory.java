package com.braridor;

public class LogFactory {
    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
