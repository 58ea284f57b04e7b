/*
 * Abstract CommonHelper subclass that forwards its int constructor argument unchanged to
 * CommonHelper.
 */
package app.model.descriptor;

import app.util.CommonHelper;

public abstract class AbstractDescriptorSet extends CommonHelper {
    public AbstractDescriptorSet(int i) {
        super(i);
    }
}
