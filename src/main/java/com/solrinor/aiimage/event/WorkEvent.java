/*
 * Immutable event carrying a single boolean update flag, built through the static factory.
 */
package com.solrinor.aiimage.event;

public class WorkEvent {
    final public boolean update;

    public static WorkEvent getInstance(boolean update) {
        return new WorkEvent(update);
    }

    private WorkEvent(boolean update) {
        this.update = update;
    }
}
