package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Item touch helper for lists whose items are dragged in every direction and never swiped away.
 */
public class DragTouchHelper extends ItemTouchHelper {

    public DragTouchHelper(Callback callback) {
        super(callback);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(UP | DOWN | LEFT | RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromIndex, RecyclerView.ViewHolder target, int toIndex, int x, int y) {
            super.onMoved(recyclerView, source, fromIndex, target, toIndex, x, y);
            onItemMoved(recyclerView, source, fromIndex, target, toIndex);
        }

        /**
         * The dragged item source, at fromIndex, has passed over target, at toIndex.
         */
        public abstract void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromIndex, RecyclerView.ViewHolder target, int toIndex);
    }
}
