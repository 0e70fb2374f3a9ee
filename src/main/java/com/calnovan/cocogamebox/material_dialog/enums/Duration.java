/*
 * Window-animation speeds; the dialog test measures enter times of 400, 200 and 800 ms in this
 * order.
 */
package com.calnovan.cocogamebox.material_dialog.enums;

public enum Duration {
    NORMAL,
    FAST,
    SLOW
}
