/*
 * Centered dialog that asks the user to accept a privacy policy before continuing. Two of its
 * messages carry a tappable span that calls onPrivacy. The cancel and confirm buttons close the
 * dialog and then call onCancel or onConfirm. Taps outside do not close it. The listener is
 * optional, and each callback checks it for null.
 */
package com.evvolin.aromame.widget.popup;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvolin.aromame.R;

import razerdp.basepopup.BasePopupWindow;

public class UserPrivacyPopup extends BasePopupWindow {

    /**
     * onPrivacy can fire any number of times while the dialog stays open; onCancel and onConfirm
     * fire after it has been dismissed.
     */
    public interface OnOperateListener {
        void onConfirm();
        void onPrivacy();
        void onCancel();
    }

    private Context mContext;
    private TextView mTitle;
    private TextView mMessage1;
    private TextView mMessage2;
    private TextView mMessage3;
    private TextView mCancel;
    private TextView mConfirm;

    public UserPrivacyPopup(Context context, final OnOperateListener onOperateListener) {
        super(context);
        mContext = context;
        setClipChildren(false);
        setPopupGravity(Gravity.CENTER);
        // Outside taps leave the dialog open; within this class only cancel or confirm close it.
        setOutSideDismiss(false);

        mTitle = findViewById(R.id.tv_popup_title);
        mMessage1 = findViewById(R.id.tv_popup_message1);
        mMessage2 = findViewById(R.id.tv_popup_message2);
        mMessage3 = findViewById(R.id.tv_popup_message3);
        mCancel = findViewById(R.id.tv_popup_cancel);
        mConfirm = findViewById(R.id.tv_popup_confirm);

        mTitle.setText("《隐私政策》提示");

        // The text goes through Html.fromHtml and then into a SpannableString so that a span can
        // be attached.
        SpannableString spannableString1 = new SpannableString(Html.fromHtml("    依据最新法律要求，我们更新了《隐私政策》，请您务必审慎阅读、充分理解相关条款内容，特别是字体加粗标识的重要条款。"));
        // Colors characters 14 through 19 (end 20 is exclusive) in the brand color without
        // underline and makes them call onPrivacy. The offsets count in the converted text, so
        // changing the wording moves the link.
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.config_color_brand));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (onOperateListener != null) {
                    onOperateListener.onPrivacy();
                }
            }
        }, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMessage1.setText(spannableString1);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span is drawn but
        // does not respond.
        mMessage1.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the color used to highlight the span while it is pressed.
        mMessage1.setHighlightColor(ContextCompat.getColor(mContext, R.color.config_color_trans));

        SpannableString spannableString2 = new SpannableString(Html.fromHtml("    点击同意即代表您已阅读并同意《隐私政策》，如果您不同意隐私政策的内容，请您停止使用我们的服务。"));
        // Same 14 to 20 range and behavior as the first message; the offsets must be rechecked
        // whenever this wording changes.
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.config_color_brand));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (onOperateListener != null) {
                    onOperateListener.onPrivacy();
                }
            }
        }, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMessage2.setText(spannableString2);
        mMessage2.setMovementMethod(LinkMovementMethod.getInstance());
        mMessage2.setHighlightColor(ContextCompat.getColor(mContext, R.color.config_color_trans));

        mMessage3.setText("我们会尽力保护您的个人信息安全。");

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first and then reports, so the listener runs after the dialog has been
                // asked to close.
                dismiss();
                if (onOperateListener != null) {
                    onOperateListener.onCancel();
                }
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onOperateListener != null) {
                    onOperateListener.onConfirm();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // The layout must define the six ids looked up in the constructor.
        return createPopupById(R.layout.popup_user_privicy);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Default scale animation: true for showing, false for hiding.
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public void dismiss() {
        // Only delegates to the base dismiss; both button handlers call it before their callbacks.
        super.dismiss();
    }

}
