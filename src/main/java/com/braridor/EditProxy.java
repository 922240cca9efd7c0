/*
 * Callback that receives edit progress as EditStatus values, such as save start.
 */
package com.braridor;

public interface EditProxy {
    void onEditStatus(EditStatus status);
}
