package com.fendalor.mmhrider.view.adapter;

/**
 * Help-list adapter type of the customer service screen, which holds it only as a field.
 */
public class ExpandableListAdapter {
}
