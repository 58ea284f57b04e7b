package inject;

/** Hands out a value when asked; ActionRunnable queues or resolves these for provider sets. */
public interface ValueProvider {
    Object get();
}
