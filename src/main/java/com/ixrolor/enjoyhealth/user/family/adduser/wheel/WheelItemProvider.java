package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

/**
 * Interface for providing items to a wheel view.
 * Implementations supply the text and count for each position.
 */
public interface WheelItemProvider {

    /**
     * Returns the total number of items available.
     *
     * @return item count
     */
    int getItemCount();

    /**
     * Returns the text representation for the item at the given index.
     *
     * @param index position (0 to getItemCount() - 1)
     * @return text representation
     */
    String getItemText(int index);

    /**
     * Position of the item that is currently selected.
     */
    int getCurrentItem();
}
