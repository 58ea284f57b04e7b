/*
 * Abstract CommonHelper subclass that forwards its int constructor argument unchanged to
 * CommonHelper.
 */
package app.model.descriptor;

import app.util.CommonHelper;

public abstract class AbstractDescriptorKind extends CommonHelper {
    public AbstractDescriptorKind(int i) {
        super(i);
    }
}
