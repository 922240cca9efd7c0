/*
 * A color entry with an int id and a color string, both fixed at construction; only the id has a
 * getter.
 */
package com.drarerix.camera.beans.store;

public class ColorItemBean {
    private int id;
    private String color;

    public ColorItemBean(int id, String color) {
        this.id = id;
        this.color = color;
    }

    public int getId() {
        return id;
    }
}
