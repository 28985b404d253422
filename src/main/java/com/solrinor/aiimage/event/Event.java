/*
 * Holds one integer event id, created only through getInstance.
 */
package com.solrinor.aiimage.event;

public class Event{
    public int EVENT_ID;

    public static Event getInstance(int id){
        return new Event(id);
    }

    private Event(int id){
        EVENT_ID = id;
    }
}
