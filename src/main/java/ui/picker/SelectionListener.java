/*
 * Callback interface that receives a selected item's position as an int.
 */
package ui.picker;

public interface SelectionListener {
    void onSelected(int position);
}
