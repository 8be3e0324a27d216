package com.fendalor.mmhrider.model.event;

/**
 * EventBus event without data. Posted after an order is taken, so the lists that show it can reload.
 */
public class OrderTakeRefresh {
}
