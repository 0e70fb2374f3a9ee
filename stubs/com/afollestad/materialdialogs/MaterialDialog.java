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

    /** A button's callback. */
    public interface i {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** The builder. */
    public static class a {
        public final Context context;
        /** Light or dark background. */
        public Theme F = Theme.LIGHT;
        /** The positive button's text takes the theme's accent colour. */
        public boolean G;
        /** The negative button's text takes the theme's accent colour. */
        public boolean H;
        /** Progress; -2 for none. */
        public int f0 = -2;
        /** The custom view. */
        public View p;
        /** The custom view is wrapped in a scroll view. */
        public boolean Z;
        public CharSequence m;
        public CharSequence o;
        public i v;
        public i w;
        public boolean M = true;

        public a(Context context) {
            this.context = context;
        }
    }

    public final a builder;

    public MaterialDialog(a builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.F == Theme.DARK ? Color.DKGRAY : Color.WHITE);
        if (builder.p != null) {
            View content = builder.p;
            if (builder.Z) {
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
        addButton(buttons, builder.o, builder.w, DialogAction.NEGATIVE, builder.H, accent.data);
        addButton(buttons, builder.m, builder.v, DialogAction.POSITIVE, builder.G, accent.data);
        root.addView(buttons);
        setContentView(root);
        setCancelable(builder.M);
    }

    private void addButton(LinearLayout bar, CharSequence text, i callback, DialogAction which,
            boolean tinted, int color) {
        if (text == null) return;
        Button button = new Button(builder.context);
        button.setText(text);
        if (tinted) button.setTextColor(color);
        button.setOnClickListener(view -> {
            if (callback != null) callback.onClick(this, which);
            dismiss();
        });
        bar.addView(button);
    }
}
