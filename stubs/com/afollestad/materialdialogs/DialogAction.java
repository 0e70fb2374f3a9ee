package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs (0.9.6.0 needs the old support libraries, not served here): the
 * button that was pressed.
 */
public enum DialogAction {
    POSITIVE,
    /**
     * This stub has no NEUTRAL value, which the library's DialogAction has.
     */
    NEGATIVE
}
