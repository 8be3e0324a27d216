package com.fendalor.mmhrider.model.event;

/**
 * EventBus event without data. Posted by the main screen's refresh icon; the visible order list reloads.
 */
public class OnRefresh {
}
