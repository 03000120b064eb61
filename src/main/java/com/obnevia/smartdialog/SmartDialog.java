/*
 * Builds a centred dialog entirely in code and shows it as a DialogFragment, with every setting
 * taken from a Builder. Builder.show creates the fragment, hands it the Builder by reference and
 * shows it under the tag "SmartDialog". The lifecycle methods then read that Builder in turn:
 * onCreate sets whether it can be cancelled, onCreateDialog sets touch-outside and keyboard
 * behaviour, onCreateView adds the text parts, optional input field and button row, and onStart
 * sizes the window. Each of these steps reads mBuilder, which only Builder.show assigns.
 */
package com.obnevia.smartdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A centred dialog with a title, a subtitle, a message or an input field, and a negative and a
 * positive button, set up through its Builder. A button runs its listener and then closes the
 * dialog; the positive button of an input dialog set to close manually leaves it open.
 */
public class SmartDialog extends DialogFragment {

    /**
     * The positive button of an input dialog, given the text typed.
     */
    public interface OnInputClickListener {
        /**
         * The text is the input field's content when the button is tapped; the view is the tapped
         * button.
         */
        void onClick(String text, View view);
    }

    /**
     * Shared, not copied, with the Builder, so settings are read when each lifecycle step runs
     * rather than when show is called.
     */
    private Builder mBuilder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the platform title bar, since the title is drawn as a TextView in onCreateView
        // instead.
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(mBuilder.mCancelable);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(mBuilder.mCanceledOnTouchOutside);
        if (mBuilder.mAutoShowKeyboard) {
            // Pairs with the requestFocus call on the input field, so the keyboard opens on that
            // field as the dialog appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // White with rounded corners; onStart makes the window background transparent so these
        // corners are visible.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        // Each text part is added only when its value is non-null, always in the order title,
        // subtitle, message; an empty string still adds an empty view.
        if (mBuilder.mTitle != null) {
            TextView title = newText(context, mBuilder.mTitle, 17, "#333333");
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(dp(20), dp(20), dp(20), 0);
            root.addView(title);
        }
        if (mBuilder.mSubtitle != null) {
            TextView subtitle = newText(context, mBuilder.mSubtitle, 14, "#666666");
            subtitle.setPadding(dp(20), dp(8), dp(20), 0);
            root.addView(subtitle);
        }
        if (mBuilder.mMessage != null) {
            TextView message = newText(context, mBuilder.mMessage, 15, "#333333");
            message.setPadding(dp(20), dp(16), dp(20), 0);
            root.addView(message);
        }
        // Final so the positive button's click handler can capture it; null marks a dialog without
        // an input field.
        final EditText input;
        // An input dialog is chosen by the presence of the input listener, so setPositive alone
        // never adds a field and a hint without setPositiveInput is ignored.
        if (mBuilder.mPositiveInputListener != null) {
            input = new EditText(context);
            input.setHint(mBuilder.mInputHint);
            input.setSingleLine();
            input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(20), dp(16), dp(20), 0);
            root.addView(input, params);
            if (mBuilder.mAutoShowKeyboard) {
                input.requestFocus();
            }
        } else {
            input = null;
        }

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is one pixel thick, not one dp.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.topMargin = dp(20);
        root.addView(line, lineParams);

        LinearLayout buttons = new LinearLayout(context);
        // The row is 48 dp high; its buttons are added next, negative first.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        if (mBuilder.mNegativeText != null) {
            addButton(buttons, mBuilder.mNegativeText, "#999999", v -> {
                if (mBuilder.mNegativeListener != null) {
                    mBuilder.mNegativeListener.onClick(v);
                }
                dismiss();
            });
        }
        if (mBuilder.mPositiveText != null) {
            // A vertical divider goes in only when the negative button is already there: with both
            // buttons the row holds negative, divider, positive; with one button there is no
            // divider.
            if (buttons.getChildCount() > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addButton(buttons, mBuilder.mPositiveText, "#333333", v -> {
                // On the input path the input listener wins even if setPositive also set a plain
                // listener; the dialog stays open only when manual close is set.
                if (input != null) {
                    mBuilder.mPositiveInputListener.onClick(input.getText().toString(), v);
                    if (!mBuilder.mInputManualClose) {
                        dismiss();
                    }
                } else {
                    if (mBuilder.mPositiveListener != null) {
                        mBuilder.mPositiveListener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is a fraction of the screen width, truncated by the cast: 1080 px at the
        // default 0.8 gives 864 px. The height wraps the content.
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * mBuilder.mWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A width of 0 with weight 1 makes the buttons share the row equally; a single button fills
     * it.
     */
    private void addButton(LinearLayout buttons, String text, String color, View.OnClickListener listener) {
        TextView button = newText(buttons.getContext(), text, 16, color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private TextView newText(Context context, String text, int sp, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        return view;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        /**
         * The default fraction of the screen width, applied in onStart.
         */
        private float mWidth = 0.8f;
        private String mTitle;
        private String mSubtitle;
        private String mMessage;
        private String mNegativeText;
        private View.OnClickListener mNegativeListener;
        private String mPositiveText;
        private View.OnClickListener mPositiveListener;
        private OnInputClickListener mPositiveInputListener;
        private String mInputHint;
        private boolean mAutoShowKeyboard;
        private boolean mInputManualClose;
        /**
         * Both default to true: back press and a tap outside close the dialog unless turned off.
         */
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        /**
         * The dialog's width as a part of the screen's width (0.8 unless set).
         */
        public Builder setWidth(float width) {
            mWidth = width;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            mSubtitle = subtitle;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        /**
         * Makes it an input dialog whose positive button hands on the text typed.
         */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            // This shares mPositiveText with setPositive, so whichever setter is called last sets
            // the label; the plain listener is left as it was.
            mPositiveText = text;
            mPositiveInputListener = listener;
            return this;
        }

        public Builder setInputHint(String hint) {
            mInputHint = hint;
            return this;
        }

        /**
         * The same flag also makes onCreateView focus the input field; it does nothing visible on
         * a dialog without one.
         */
        public Builder autoInputShowKeyboard() {
            mAutoShowKeyboard = true;
            return this;
        }

        /**
         * With true, the positive button of the input dialog does not close it; the user closes it
         * with the negative button.
         */
        public Builder setInputManualClose(boolean inputManualClose) {
            // This has effect only on the input path; a plain positive button always closes the
            // dialog.
            mInputManualClose = inputManualClose;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public SmartDialog show(FragmentManager manager) {
            // A new fragment on each call; several shows from one Builder share the same settings
            // object.
            SmartDialog dialog = new SmartDialog();
            dialog.mBuilder = this;
            dialog.show(manager, "SmartDialog");
            return dialog;
        }
    }
}
