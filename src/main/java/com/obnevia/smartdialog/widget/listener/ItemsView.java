package com.obnevia.smartdialog.widget.listener;

/**
 * The item list of a SmartDialog, as BuildView builds it.
 */
public interface ItemsView {
}
