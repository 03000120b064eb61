package com.obnevia.smartdialog.widget.listener;

/**
 * The input field of a SmartDialog, as BuildView builds it.
 */
public interface InputView {
}
