/*
 * A themed Dialog whose setMessage writes to a status text view in the content that
 * DialogBuilder.create sets.
 */
package com.garberia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.garberia.util.ViewIds;

public final class MessageDialog extends Dialog {
    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // Updates the text in this dialog's content view.
    public void setMessage(String message) {
        // A null message leaves the current text unchanged.
        if (message != null) {
            ((TextView) findViewById(ViewIds.statusText))
                    .setText(message);
        }
    }
}
