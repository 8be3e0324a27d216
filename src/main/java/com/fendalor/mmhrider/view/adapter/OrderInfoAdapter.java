package com.fendalor.mmhrider.view.adapter;

/**
 * Goods-row adapter type of the order detail screen, which holds it only as a field.
 */
public class OrderInfoAdapter {
}
