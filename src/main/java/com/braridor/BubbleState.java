/*
 * Process-wide static flags for a bubble: whether it is expanded and whether it sits on the left
 * edge. Both start false.
 */
package com.braridor;

public class BubbleState {
    private static boolean expanded;
    private static boolean onLeftEdge;

    public static void setExpanded(boolean value) {
        expanded = value;
    }

    public static boolean isExpanded() {
        return expanded;
    }

    public static void setOnLeftEdge(boolean value) {
        onLeftEdge = value;
    }

    public static boolean isOnLeftEdge() {
        return onLeftEdge;
    }
}
