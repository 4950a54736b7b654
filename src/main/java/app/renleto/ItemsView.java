/*
 * Result callback that also receives a list of items to display.
 */
package app.renleto;

import java.util.List;

import app.listeners.ResultCallback;

public interface ItemsView extends ResultCallback
{
    void showItems(List data);
}
