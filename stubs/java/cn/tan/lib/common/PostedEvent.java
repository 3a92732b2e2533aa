package cn.tan.lib.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for cn.tan.lib's EventBus payload: an event name and named values.
 */
public class PostedEvent {
    private String event;
    private final Map<String, Object> values = new HashMap<>();

    public PostedEvent putEvent(String event) {
        this.event = event;
        return this;
    }

    /** True when this is the event of that name. */
    public boolean getEvent(String event) {
        return event.equals(this.event);
    }

    public PostedEvent add(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }
}
