/*
 * Subclasses RecyclerView without adding behavior; each constructor passes its arguments to the
 * matching RecyclerView constructor, so the view can be made from code, from XML, or from XML with
 * a default style attribute.
 */
package videodownloader.instagram.videosaver.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    
    public MyRecyclerView(Context context) {
        super(context);
    }
    
    public MyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    public MyRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
