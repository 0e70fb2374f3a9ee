/*
 * Holds one public mutable ColorDrawable field, with no methods.
 */
package app.colordrawable;

import android.graphics.drawable.ColorDrawable;

public class ColorHolder {

    public ColorDrawable colorDrawable;

}
