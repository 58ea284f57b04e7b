/*
 * Abstract CommonHelper subclass whose no-argument constructor always passes 0 to CommonHelper.
 */
package app.model.descriptor;

import app.util.CommonHelper;

public abstract class AbstractDescriptorBase extends CommonHelper {
    protected AbstractDescriptorBase() {
        super(0);
    }
}
