/*
 * Runnable whose run method only asks the list view it was built with to lay itself out again.
 */
package louis.framework.widget;

final class RelayoutTask implements Runnable {
    final HorizontalListView listView;

    RelayoutTask(HorizontalListView view) {
        this.listView = view;
    }

    @Override
    public final void run() {
        listView.requestLayout();
    }
}
