/*
 * Pairs an integer event code with a list payload, mirroring EventMessage but typed as a List.
 */
package app.event;

import java.util.List;

public class ListEventMessage<T> {
    public int code;
    public List<T> data;

    public ListEventMessage(int code, List<T> data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The prefix reads EventMessage, so logged output looks the same as EventMessage's.
     */
    @Override
    public String toString() {
        return "EventMessage{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
