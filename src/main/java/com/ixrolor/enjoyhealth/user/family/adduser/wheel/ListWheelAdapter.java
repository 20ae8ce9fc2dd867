/*
 * Adapts a java.util.List to WheelItemProvider so that a wheel can show the list's elements.
 */
package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import java.util.List;

/**
 * Wheel items taken from a list; each item shows as its toString().
 */
public class ListWheelAdapter implements WheelItemProvider {

    private List items;

    /**
     * The list is kept by reference, so later changes to it show up in the count and the text.
     */
    public ListWheelAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getItemText(int index) {
        // Out-of-range indexes give null, and WheelView skips null text when it measures and
        // draws.
        if (index >= 0 && index < items.size()) {
            return items.get(index).toString();
        }
        return null;
    }

    /**
     * The list keeps no selection of its own (the wheel holds it), so this is always -1.
     */
    @Override
    public int getCurrentItem() {
        return -1;
    }
}
