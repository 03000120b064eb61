package com.obnevia.smartdialog.widget.listener;

/**
 * The button row of a SmartDialog, as BuildView builds it.
 */
public interface ButtonView {
}
