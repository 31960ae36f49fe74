/*
 * Turns ItemTouchHelper drag callbacks into two listener events: onItemMove for each step of a
 * drag, and onDragFinish with the final position when the item is dropped. fromPosition and
 * toPosition carry the drag state from onMove to clearView. clearView then resets both, so the
 * next drag starts fresh.
 */
package com.ak41.mp3playerx.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.adapter.ArrangementPlaylistAdapter;

/** Vertical drag of list items, started by the adapter from a handle; the listener hears each move and the drop. */
public class TouchHelperCallback extends ItemTouchHelper.Callback {

    private ArrangementPlaylistAdapter.ItemTouchListener itemTouchListener;
    private int fromPosition = RecyclerView.NO_POSITION;
    private int toPosition = RecyclerView.NO_POSITION;

    public TouchHelperCallback(ArrangementPlaylistAdapter.ItemTouchListener listener) {
        this.itemTouchListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only up and down drags are allowed; the swipe flags are 0, so onSwiped is never
        // triggered.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press does not start a drag, so a drag begins only when it is started explicitly.
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Only the first step's origin is kept, while later steps overwrite toPosition: a drag
        // 2→3→4 ends with from 2 and to 4.
        if (fromPosition == RecyclerView.NO_POSITION) fromPosition = from;
        toPosition = to;
        if (itemTouchListener != null) itemTouchListener.onItemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A touch with no move leaves fromPosition unset, so no onDragFinish is reported.
        if (fromPosition != RecyclerView.NO_POSITION) {
            if (itemTouchListener != null) itemTouchListener.onDragFinish(toPosition);
        }
        fromPosition = RecyclerView.NO_POSITION;
        toPosition = RecyclerView.NO_POSITION;
    }
}
