package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for material-dialogs (0.9.6.0 needs the old support libraries, not served here): a
 * dialog that shows the builder's custom view above a negative and a positive button. A button
 * calls its callback, then closes the dialog.
 */
public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /**
     * In this stub the fields are set directly. The library's Builder sets them through chained
     * methods such as positiveText and onPositive, and creates the dialog with build() or show().
     */
    public static class Builder {
        public final Context context;
        /** Light or dark background. */
        public Theme theme = Theme.LIGHT;
        /** The positive button's text takes the theme's accent colour. */
        public boolean positiveAccent;
        /** The negative button's text takes the theme's accent colour. */
        public boolean negativeAccent;
        /** Progress; -2 for none. */
        public int progress = -2;
        public View customView;
        /** The custom view is wrapped in a scroll view. */
        public boolean wrapCustomViewInScroll;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public SingleButtonCallback onPositiveCallback;
        public SingleButtonCallback onNegativeCallback;
        public boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public final Builder builder;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.theme == Theme.DARK ? Color.DKGRAY : Color.WHITE);
        if (builder.customView != null) {
            View content = builder.customView;
            if (builder.wrapCustomViewInScroll) {
                ScrollView scroll = new ScrollView(builder.context);
                scroll.addView(content);
                content = scroll;
            }
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(Gravity.END);
        TypedValue accent = new TypedValue();
        builder.context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true);
        addButton(buttons, builder.negativeText, builder.onNegativeCallback, DialogAction.NEGATIVE,
                builder.negativeAccent, accent.data);
        addButton(buttons, builder.positiveText, builder.onPositiveCallback, DialogAction.POSITIVE,
                builder.positiveAccent, accent.data);
        root.addView(buttons);
        setContentView(root);
        setCancelable(builder.cancelable);
    }

    private void addButton(LinearLayout bar, CharSequence text, SingleButtonCallback callback,
            DialogAction which, boolean tinted, int color) {
        if (text == null) return;
        Button button = new Button(builder.context);
        button.setText(text);
        if (tinted) button.setTextColor(color);
        button.setOnClickListener(view -> {
            if (callback != null) callback.onClick(this, which);
            // This stub always dismisses after a button tap. The library dismisses only while the
            // builder's autoDismiss is on, which is its default.
            dismiss();
        });
        bar.addView(button);
    }
}
