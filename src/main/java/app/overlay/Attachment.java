/*
 * Builds an attachment that adds itself to its owner's shared attachments list when constructed,
 * starting with an empty items list.
 */
package app.overlay;

import com.google.android.gms.internal.ads.ql;

import java.util.ArrayList;

public final class Attachment {
    public final ArrayList items;
    public final EdgeMediaPreviewLikeBeanCreator owner;
    public int count;
    public boolean enabled;

    /**
     * The passed list must be empty; a non-empty one ends construction with the Throwable that
     * ql.i returns for index 0.
     */
    public Attachment(EdgeMediaPreviewLikeBeanCreator owner, ArrayList list) {
        this.items = new ArrayList();
        if (list.size() > 0) {
            throw ql.i(0, list);
        }
        if (list.size() > 0) {
            throw ql.i(0, list);
        }
        ArrayList attachments = owner.attachments;
        if (!attachments.contains(this)) {
            attachments.add(this);
            int i = items.size() - 1;
            if (i >= 0) {
                throw ql.i(i, items);
            }
            i = items.size() - 1;
            if (i >= 0) {
                throw ql.i(i, items);
            }
        }
        this.owner = owner;
    }

}
