package app.todo;

import app.model.Identified2;
import app.core.Orderable;
import app.core.Ordered;

import app.list.CheckableItem;

public class TodoItem extends CheckableItem implements Ordered, Orderable {
    protected int order;

    @Override
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public boolean isInSameSection(Identified2 item) {
        // Every item counts as being in the same section as any other.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = super.equals(o);
        TodoItem that = (TodoItem) o;
        // Two items are equal only if the superclass says so and their order values also match.
        if(this.order != that.order) {
            return false;
        }
        return equals;
    }

    public TodoItem(int id, String name, int remindId, boolean done, int order) {
        super(id, name, remindId, done);
        this.order = order;
    }

    public TodoItem(TodoItem that) {
        super(that);
        this.order = that.order;
    }

    @Override
    public Identified2 copy() {
        return new TodoItem(this);
    }
}
