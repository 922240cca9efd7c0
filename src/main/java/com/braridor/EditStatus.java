/*
 * Edit stages reported through EditProxy: save started, save finished and cancelled.
 */
package com.braridor;

public enum EditStatus {
    EDITSAVESTART,
    EDITSAVEFINISH,
    EDITCANCEL
}
