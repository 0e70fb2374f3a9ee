package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs: the dialog's light or dark background.
 */
public enum Theme {
    LIGHT,
    DARK
}
