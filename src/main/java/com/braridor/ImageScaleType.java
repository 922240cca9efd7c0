package com.braridor;

public enum ImageScaleType {
    CENTER_INSIDE
}
