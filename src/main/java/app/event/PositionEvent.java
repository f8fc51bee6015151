package app.event;

/**
 * Posted on EventBus when the server at this list position has a new test result.
 */
public class PositionEvent {
    /**
     * From serverList.indexOf, so -1 when the guid has left the list.
     */
    public final int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
