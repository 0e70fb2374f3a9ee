/*
 * Dialog header layouts; with HEADER_WITH_TITLE the test finds the title inside the coloured
 * header.
 */
package com.calnovan.cocogamebox.material_dialog.enums;

public enum Style {
    HEADER_WITH_ICON,
    HEADER_WITH_TITLE
}
