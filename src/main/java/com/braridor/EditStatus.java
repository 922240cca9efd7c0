package com.braridor;

/**
 * What EditPictureView reports to its EditProxy: a save started, a save finished (the result page
 * is opening), or the editor was left without saving.
 */
public enum EditStatus {
    EDITSAVESTART,
    EDITSAVEFINISH,
    EDITCANCEL
}
