/*
 * Carries an integer event code with an optional typed payload; toString renders both for logging.
 */
package app.event;

public class EventMessage<T> {
    public int code;
    public T data;

    /**
     * Leaves data null, so getData returns null for code-only events.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "EventMessage{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
