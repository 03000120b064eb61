/*
 * Declares the contract for building the parts of a dialog: root, title, text, progress, items,
 * input, buttons and custom views. It also has refresh counterparts for text, progress, items and
 * multiple-button text, plus accessors for the input view and the view.
 */
package com.obnevia.smartdialog;

import android.view.View;

import com.obnevia.smartdialog.widget.listener.ButtonView;
import com.obnevia.smartdialog.widget.listener.InputView;
import com.obnevia.smartdialog.widget.listener.ItemsView;

public interface BuildView {
    View buildRoot();

    View buildTitle();

    View buildText();

    View refreshText();

    View buildProgress();

    View refreshProgress();

    ItemsView buildItems();

    ItemsView refreshItems();

    InputView buildInput();

    InputView getInputView();

    ButtonView buildItemsButton();

    ButtonView buildMultipleButton();

    ButtonView refreshMultipleButtonText();

    View buildCustom();

    View getView();
}
