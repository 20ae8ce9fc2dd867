/*
 * Collects optional texts, button labels with their listeners and a custom view through chained
 * setters, then builds a MessageDialog from them. create() inflates a fresh layout on each call
 * and shows or hides every part by whether its field is null, so setters can be called in any
 * order before create() or show(). Button clicks go through PositiveClickListener and
 * NegativeClickListener, which read the listener fields from this builder on every click, so a
 * later setPositiveButton or setNegativeButton also changes what an already built dialog calls.
 */
package com.garberia.util.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.util.ItemLayoutIds;
import com.garberia.util.StyleResIds;
import com.garberia.util.ViewIds;

public final class DialogBuilder {

    /**
     * Package-private so the click listener classes can read the current listener from the builder
     * each time a button is clicked.
     */
    DialogInterface.OnClickListener negativeListener;
    DialogInterface.OnClickListener positiveListener;
    private Context context;
    private View customView;
    private TextView customTextView;
    private View contentView;
    private String negativeText;
    private String positiveText;
    private String subtitle;
    private String message;
    private String title;
    /**
     * Null means never set; only an explicit FALSE hides the custom title, so null and TRUE both
     * leave it as the layout defines.
     */
    private Boolean showCustomTitle;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final MessageDialog create() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new dialog and a new content view are made on every call, so one builder can produce
        // several independent dialogs; the contentView field always holds the latest one.
        final MessageDialog messageDialog = new MessageDialog(context, StyleResIds.dialogTheme);
        contentView = inflater.inflate(ItemLayoutIds.dialogLayout, null);
        messageDialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A part is shown whenever its text is non-null, so an empty string still keeps the view
        // visible with no text.
        if (title != null) {
            ((TextView) contentView.findViewById(ViewIds.title)).setText(title);
        } else {
            contentView.findViewById(ViewIds.title).setVisibility(View.GONE);
        }
        if (subtitle != null) {
            ((TextView) contentView.findViewById(ViewIds.subtitle)).setText(subtitle);
        } else {
            contentView.findViewById(ViewIds.subtitle).setVisibility(View.GONE);
        }
        if (message != null) {
            ((TextView) contentView.findViewById(ViewIds.message)).setText(message);
        } else {
            contentView.findViewById(ViewIds.message).setVisibility(View.GONE);
        }
        // A custom view replaces the default panel; the container is emptied first so it holds
        // only this view.
        if (customView != null) {
            contentView.findViewById(ViewIds.defaultPanel).setVisibility(View.GONE);
            contentView.findViewById(ViewIds.customPanel).setVisibility(View.VISIBLE);
            contentView.findViewById(ViewIds.customContainer).setBackgroundDrawable(null);
            ((LinearLayout) contentView.findViewById(ViewIds.customContainer)).removeAllViews();
            customTextView = (TextView) contentView.findViewById(ViewIds.customTitle);
            // The custom view fills the container both ways.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ((LinearLayout) contentView.findViewById(ViewIds.customContainer)).addView(customView, layoutParams);
            // The custom title stays as laid out unless setShowCustomTitle(false) was called.
            if (Boolean.FALSE.equals(showCustomTitle)) {
                customTextView.setVisibility(View.GONE);
            }
        } else {
            contentView.findViewById(ViewIds.customPanel).setVisibility(View.GONE);
        }
        // The button is shown only when it has a label, so a listener set together with a null
        // label is never reachable. With a label but a null listener, the button is visible but no
        // click handler is attached here.
        if (positiveText != null) {
            ((Button) contentView.findViewById(ViewIds.positiveButton)).setText(positiveText);
            if (positiveListener != null) {
                contentView.findViewById(ViewIds.positiveButton).setOnClickListener(new PositiveClickListener(this, messageDialog));
            }
        } else {
            contentView.findViewById(ViewIds.positiveButton).setVisibility(View.GONE);
        }
        if (negativeText != null) {
            ((Button) contentView.findViewById(ViewIds.negativeButton)).setText(negativeText);
            if (negativeListener != null) {
                contentView.findViewById(ViewIds.negativeButton).setOnClickListener(new NegativeClickListener(this, messageDialog));
            }
        } else {
            contentView.findViewById(ViewIds.negativeButton).setVisibility(View.GONE);
        }
        messageDialog.setContentView(contentView);
        // Touching outside the dialog cancels it, unlike LoadingDialog, which turns this off.
        messageDialog.setCanceledOnTouchOutside(true);
        return messageDialog;
    }

    /**
     * The string is resolved from the context at once; a later setTitle(String) overwrites it,
     * since both overloads share one field.
     */
    public final DialogBuilder setTitle(int titleId) {
        title = context.getString(titleId);
        return this;
    }

    /**
     * Both overloads of this setter write the same two fields, so the last call wins.
     */
    public final DialogBuilder setPositiveButton(int positiveTextId, DialogInterface.OnClickListener onClickListener) {
        positiveText = context.getString(positiveTextId);
        positiveListener = onClickListener;
        return this;
    }

    public final DialogBuilder setCustomView(View view) {
        customView = view;
        return this;
    }

    public final DialogBuilder setShowCustomTitle(Boolean showTitle) {
        showCustomTitle = showTitle;
        return this;
    }

    public final DialogBuilder setSubtitle(String subTitle) {
        subtitle = subTitle;
        return this;
    }

    public final DialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener onClickListener) {
        this.positiveText = positiveText;
        positiveListener = onClickListener;
        return this;
    }

    /**
     * Same as create() followed by showing the dialog; the shown dialog is returned so the caller
     * can dismiss it.
     */
    public final MessageDialog show() {
        MessageDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public final DialogBuilder setNegativeButton(int negativeTextId, DialogInterface.OnClickListener onClickListener) {
        negativeText = context.getString(negativeTextId);
        negativeListener = onClickListener;
        return this;
    }

    public final DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final DialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener onClickListener) {
        this.negativeText = negativeText;
        negativeListener = onClickListener;
        return this;
    }

    public final DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
