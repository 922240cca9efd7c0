/*
 * Holds one global premium flag that any code can read or set.
 */
package com.alice.beauty.camera;

public class AppConfig {
    public static boolean isPremium = false;
}
