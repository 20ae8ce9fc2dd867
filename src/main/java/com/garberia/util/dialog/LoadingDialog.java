/*
 * A progress dialog that inflates its layout once in the constructor, keeps the progress bar and
 * message view, and fades the content in with an alpha animation. Touching outside does not close
 * it. setMessage sets the text from a string resource ID.
 */
package com.garberia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.util.AnimResIds;
import com.garberia.util.ItemLayoutIds;
import com.garberia.util.StyleResIds;
import com.garberia.util.ViewIds;

public final class LoadingDialog extends Dialog {
    private View contentView;
    private TextView messageView;
    private ProgressBar progressBar;
    private Context context;

    public LoadingDialog(Context context) {
        super(context, StyleResIds.dialogTheme);
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ItemLayoutIds.loadingLayout, null);
        progressBar = (ProgressBar) contentView.findViewById(ViewIds.progressBar);
        messageView = (TextView) contentView.findViewById(ViewIds.loadingMessage);
        contentView.setAnimation(AnimationUtils.loadAnimation(context, AnimResIds.enterAlpha));
        // Keeps the loading dialog up until code dismisses it, so a stray touch cannot close it
        // mid-task.
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
    }

    public final void setMessage(int messageId) {
        // If the layout has no message view, the call is ignored rather than failing.
        if (messageView != null) {
            messageView.setText(messageId);
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }
}
