/*
 * Builds a styled dialog on top of a MaterialDialog. StyledDialog.Builder collects settings in
 * public fields, and its constructor fills in defaults. The StyledDialog constructor reads those
 * fields once, inflates a header layout, fills its views and configures a MaterialDialog.Builder.
 * It then creates the MaterialDialog and stores it back in builder.dialog. Settings must therefore
 * be in place before construction, and show() and dismiss() only forward to that stored dialog.
 */
package app.styleddialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calnovan.coco_gamebox.R;
import com.calnovan.cocogamebox.material_dialog.enums.Duration;
import com.calnovan.cocogamebox.material_dialog.enums.Style;

public class StyledDialog extends BaseDialog {

    /**
     * Shared with the caller; after construction, its dialog field holds the MaterialDialog that
     * show() and dismiss() act on.
     */
    public final Builder builder;

    public StyledDialog(Builder builder) {
        super(builder.context, R.style.MD_Dark);
        this.builder = builder;


        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(builder.context);

        dialogBuilder.theme = Theme.LIGHT;

        // Both button accents follow colorEnabled, which the Builder defaults to true.
        dialogBuilder.positiveAccent = builder.colorEnabled;
        dialogBuilder.negativeAccent = builder.colorEnabled;

        LayoutInflater layoutInflater = LayoutInflater.from(builder.context);
        // Starts from the icon-header layout, so a style not matched below keeps it; a null style
        // makes the switch throw NullPointerException.
        int res = R.layout.style_dialog_header_icon;
        switch (builder.style) {
            case HEADER_WITH_ICON:
                res = R.layout.style_dialog_header_icon;
                break;
            case HEADER_WITH_TITLE:
                res = R.layout.style_dialog_header_title;
                break;
        }

        // Inflated with no parent, so the layout's root params are not resolved against a
        // container here.
        View customView = layoutInflater.inflate(res, null);

        // The header, icon, title and description views are used below without null checks, so
        // each chosen layout must contain those IDs; the other views are touched only when their
        // flags ask for it.
        RelativeLayout header = customView.findViewById(R.id.md_styled_header_color);
        ImageView headerIconImage = customView.findViewById(R.id.md_styled_header);
        ImageView headerTitleImage = customView.findViewById(R.id.md_styled_header_pic);
        TextView title = customView.findViewById(R.id.md_styled_dialog_title);
        TextView description = customView.findViewById(R.id.md_styled_dialog_description);
        FrameLayout customViewContent = customView.findViewById(R.id.md_styled_dialog_custom_view);
        View divider = customView.findViewById(R.id.md_styled_dialog_divider);

        // Unboxes primaryColor; the default comes from the theme's colorPrimary, and
        // setPrimaryColor replaces it with a resolved color value.
        header.setBackgroundColor(builder.primaryColor);
        headerIconImage.setScaleType(builder.scaleType);


        // A null or zero-length title hides the view instead of showing an empty line.
        if (builder.title == null || builder.title.length() == 0) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(builder.title);
        }

        if (builder.description == null || builder.description.length() == 0) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(builder.description);
            // When scrollable, the text is capped at maxLines (5 by default) and scrolls inside
            // the TextView; otherwise the cap is lifted with Integer.MAX_VALUE, so the full text
            // shows.
            description.setVerticalScrollBarEnabled(builder.scrollable);
            if (builder.scrollable) {
                description.setMaxLines(builder.maxLines);
                description.setMovementMethod(new ScrollingMovementMethod());
            } else {
                description.setMaxLines(Integer.MAX_VALUE);
            }
        }

        if (builder.animated) {
            // The zoom runs only for styles other than HEADER_WITH_TITLE, and it targets the
            // header picture view.
            if (builder.style != Style.HEADER_WITH_TITLE) {
                Context context = builder.context;
                Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.md_styled_zoom_in);
                final Animation zoomOut = AnimationUtils.loadAnimation(context, R.anim.md_styled_zoom_out);

                // AnimationChainListener receives the view and the zoom-out animation, so zoom-out
                // can follow zoom-in.
                zoomIn.setAnimationListener(new AnimationChainListener(headerTitleImage, zoomOut));

                headerTitleImage.startAnimation(zoomIn);
            }
        }

        // Only ever turns the divider on; otherwise it keeps the visibility set in the layout.
        if (builder.showDivider) {
            divider.setVisibility(View.VISIBLE);
        }

        // A custom view cannot be combined with a progress dialog
        if (dialogBuilder.progress > -2) {
            throw new IllegalStateException("You cannot use customView() with a progress dialog");
        }
        // A view that already has a parent cannot be attached again, so it is detached first.
        if (customView.getParent() != null && customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        dialogBuilder.customView = customView;
        // The library does not wrap the view in its own scroll container; the description handles
        // its own scrolling when scrollable is set.
        dialogBuilder.wrapCustomViewInScroll = false;

        // Button text is copied only when non-empty, so null or "" leaves that button without
        // text.
        if (builder.positiveText != null && builder.positiveText.length() != 0) {
            dialogBuilder.positiveText = builder.positiveText;
        }

        if (builder.positiveCallback != null) {
            dialogBuilder.onPositiveCallback = builder.positiveCallback;
        }

        if (builder.negativeText != null && builder.negativeText.length() != 0) {
            dialogBuilder.negativeText = builder.negativeText;
        }

        if (builder.negativeCallback != null) {
            dialogBuilder.onNegativeCallback = builder.negativeCallback;
        }

        // Defaults to true from the Builder constructor.
        dialogBuilder.cancelable = builder.cancelable;

        // The dialog must exist before its window attributes can be changed below.
        MaterialDialog dialog = new MaterialDialog(dialogBuilder);

        if (builder.windowAnimated) {
            // The enter and exit animations are chosen by duration; a null duration matches no
            // branch and leaves the window animation unchanged.
            if (builder.duration == Duration.NORMAL) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.MaterialStyledDialogs_DialogAnimationNormal;
            } else if (builder.duration == Duration.FAST) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.MaterialStyledDialogs_DialogAnimationFast;
            } else if (builder.duration == Duration.SLOW) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.MaterialStyledDialogs_DialogAnimationSlow;
            }
        }

        // Storing the dialog in the Builder is what lets show() and dismiss() reach it; building
        // again from the same Builder overwrites it.
        builder.dialog = dialog;

    }

    /**
     * Does nothing when no dialog was stored.
     */
    @UiThread
    @Override
    public void dismiss() {
        if (builder != null && builder.dialog != null) {
            builder.dialog.dismiss();
        }
    }

    /**
     * Shows the MaterialDialog built in the constructor, if one was stored.
     */
    @UiThread
    @Override
    public void show() {
        if (builder != null && builder.dialog != null) {
            builder.dialog.show();
        }
    }

    /**
     * Settings live in public fields; only some have setters, so the others are assigned directly
     * before a StyledDialog is built.
     */
    public static class Builder {
        public Context context;

        public boolean colorEnabled;
        public Integer primaryColor;
        public ImageView.ScaleType scaleType;
        public Style style;
        public CharSequence title;
        public CharSequence description;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public boolean showDivider;

        public boolean animated;
        public boolean windowAnimated;

        public boolean scrollable;
        public Integer maxLines;
        public Duration duration;

        public MaterialDialog.SingleButtonCallback positiveCallback;
        public MaterialDialog.SingleButtonCallback negativeCallback;

        public boolean pendingFlag;

        public MaterialDialog dialog;

        public boolean cancelable;

        /**
         * Defaults: icon header, header animation on, window animation off, NORMAL duration, 5 max
         * lines, cancelable, CENTER_CROP scale and the theme's colorPrimary.
         */
        public Builder(Context context) {
            this.context = context;
            this.style = Style.HEADER_WITH_ICON;
            this.animated = true;
            this.windowAnimated = false;
            this.showDivider = false;
            this.pendingFlag = false;
            this.duration = Duration.NORMAL;
            this.colorEnabled = true;
            TypedValue tv = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorPrimary, tv, true);
            this.primaryColor = tv.data;
            this.scrollable = false;
            this.maxLines = 5;
            this.cancelable = true;
            this.scaleType = ImageView.ScaleType.CENTER_CROP;
        }

        /**
         * Takes a color resource ID and resolves it to a color value at once, so a raw color value
         * must not be passed here.
         */
        public Builder setPrimaryColor(@ColorRes int primaryColor) {
            this.primaryColor = ContextCompat.getColor(context, primaryColor);
            return this;
        }

        /**
         * Constructs the dialog from the current settings and shows it at once, on the UI thread.
         */
        @UiThread
        public StyledDialog showDialog() {
            StyledDialog dialog = new StyledDialog(this);
            dialog.show();
            return dialog;
        }

        public Builder setNegativeCallback(@NonNull MaterialDialog.SingleButtonCallback negativeCallback) {
            this.negativeCallback = negativeCallback;
            return this;
        }

        public Builder setPositiveCallback(@NonNull MaterialDialog.SingleButtonCallback positiveCallback) {
            this.positiveCallback = positiveCallback;
            return this;
        }

        public Builder setDescription(@NonNull CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setNegativeText(@NonNull CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(@NonNull CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * The Boolean is unboxed into the primitive field, so passing null throws
         * NullPointerException.
         */
        public Builder setScrollable(Boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Unboxed like setScrollable; a null value throws.
         */
        public Builder setWindowAnimated(Boolean windowAnimated) {
            this.windowAnimated = windowAnimated;
            return this;
        }

        /**
         * Unboxed like setScrollable; a null value throws.
         */
        public Builder setAnimated(Boolean animated) {
            this.animated = animated;
            return this;
        }
    }


}
