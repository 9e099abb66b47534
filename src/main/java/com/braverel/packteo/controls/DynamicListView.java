package com.braverel.packteo.controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.braverel.packteo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.provider.ItemListListener;

/**
 * List view whose rows can be reordered by dragging their drag handle
 * (R.id.list_item_drag_handler). The rows must come from the list given to setListItems, which
 * the adapter shows. Every step of a drag swaps two neighbouring entries of that list and reports
 * them through onItemsChanged; the drop reports the whole list through onItemsSet.
 */
public class DynamicListView extends ListView {

    private List listItems;
    private ItemListListener dragHandler;
    private int draggedPosition = INVALID_POSITION;
    private final Rect handleRect = new Rect();

    public DynamicListView(Context context) {
        super(context);
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListItems(List items) {
        this.listItems = items;
    }

    public void setDragHandler(ItemListListener handler) {
        this.dragHandler = handler;
    }

    /**
     * A drag starts only on a visible drag handle of a row.
     */
    private boolean isOnDragHandle(int position, int x, int y) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        View handle = row.findViewById(R.id.list_item_drag_handler);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        handle.getDrawingRect(handleRect);
        offsetDescendantRectToMyCoords(handle, handleRect);
        return handleRect.contains(x, y);
    }

    private void notifyAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    /**
     * Moves the dragged entry one step at a time until it reaches target. Rows of another view
     * type (headers) are not passed.
     */
    private void moveDraggedTo(int target) {
        ListAdapter adapter = getAdapter();
        while (draggedPosition != target) {
            int next = target > draggedPosition ? draggedPosition + 1 : draggedPosition - 1;
            if (adapter.getItemViewType(next) != adapter.getItemViewType(draggedPosition)) {
                break;
            }
            Collections.swap(listItems, draggedPosition, next);
            if (dragHandler != null) {
                dragHandler.onItemsChanged((ArrayList) listItems, draggedPosition, next);
            }
            draggedPosition = next;
        }
        notifyAdapter();
    }

    /**
     * Near the top or bottom edge the list scrolls, so the entry can be dragged past the visible
     * rows.
     */
    private void scrollAtEdge(int y) {
        int edge = getHeight() / 8;
        if (y < edge) {
            smoothScrollBy(-edge / 2, 50);
        } else if (y > getHeight() - edge) {
            smoothScrollBy(edge / 2, 50);
        }
    }

    private void finishDrag() {
        if (draggedPosition != INVALID_POSITION) {
            draggedPosition = INVALID_POSITION;
            if (dragHandler != null) {
                dragHandler.onItemsSet((ArrayList) listItems);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listItems != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int position = pointToPosition(x, y);
            if (position != INVALID_POSITION && position < listItems.size() && isOnDragHandle(position, x, y)) {
                draggedPosition = position;
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggedPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getY();
                int target = pointToPosition((int) event.getX(), y);
                if (target != INVALID_POSITION && target < listItems.size() && target != draggedPosition) {
                    moveDraggedTo(target);
                }
                scrollAtEdge(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDrag();
                return true;
            default:
                return true;
        }
    }
}
