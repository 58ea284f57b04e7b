/*
 * Factory that always returns the same object; of() rejects null with NullPointerException, while
 * the constructor accepts any value.
 */
package app.di;

public final class InstanceProvider implements Factory {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static InstanceProvider of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
