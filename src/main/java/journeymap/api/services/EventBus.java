/*
 * Keeps a static list of listeners for each event class and, whenever post is called, runs them in
 * the order they subscribed.
 */
package journeymap.api.services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class EventBus {
    private static final Map<Class<?>, List<Consumer<Object>>> LISTENERS = new HashMap<>();

    public static <E> void subscribe(Class<E> type, Consumer<E> listener) {
        LISTENERS.computeIfAbsent(type, t -> new ArrayList<>()).add(event -> listener.accept(type.cast(event)));
    }

    public static void post(Object event) {
        // Lookup uses the exact runtime class, so a subclass event reaches none of its parent's
        // listeners.
        LISTENERS.getOrDefault(event.getClass(), List.of()).forEach(listener -> listener.accept(event));
    }
}
