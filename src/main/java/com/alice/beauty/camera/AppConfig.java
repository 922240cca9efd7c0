package com.alice.beauty.camera;

/**
 * isPremium is the purchase flag: nothing in the program sets it.
 */
public class AppConfig {
    public static boolean isPremium = false;
}
