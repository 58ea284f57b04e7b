/*
 * Keeps the owner's cached backgroundColor in step with the parent view's background colour
 * whenever the configuration changes. After a change it walks the owner's attachments, the same
 * list that each Attachment adds itself to when constructed. The parent ViewGroup given at
 * construction is the only source of the colour.
 */
package app.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.ql;

import java.util.ArrayList;

public final class BackgroundSyncView extends View {
    public final EdgeMediaPreviewLikeBeanCreator owner;
    public final ViewGroup parent;

    public BackgroundSyncView(EdgeMediaPreviewLikeBeanCreator owner, Context context, ViewGroup viewGroup) {
        super(context);
        this.owner = owner;
        this.parent = viewGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // A null or non-ColorDrawable background counts as colour 0, so a gradient background and
        // no background compare equal and cause no update.
        Drawable colorDrawable = parent.getBackground();
        int color = 0;
        if (colorDrawable instanceof ColorDrawable) {
            color = ((ColorDrawable) colorDrawable).getColor();
        }
        if (owner.backgroundColor != color) {
            owner.backgroundColor = color;
            ArrayList attachments = owner.attachments;
            // Walks attachments from last to first; any attachment whose items list is non-empty
            // ends the walk with the Throwable from ql.i for that list's last index.
            int i = attachments.size() - 1;
            while (i >= 0) {
                ArrayList items = ((Attachment) attachments.get(i)).items;
                int last = items.size() - 1;
                if (last >= 0) {
                    throw ql.i(last, items);
                }
                i = i - 1;
            }
        }
    }

}
