// Stand-in for the Kotlin block behind a view's descendants sequence, under the name the app's
// code imports; reached only by library code that the app does not run. It lists the view and
// every view below it, parents before children.
package ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class HistoryFragment {
    public final View root;
    public final Object completion;

    public HistoryFragment(View root, Object completion) {
        this.root = root;
        this.completion = completion;
    }

    public ArrayList<View> views() {
        ArrayList<View> views = new ArrayList<>();
        add(root, views);
        return views;
    }

    private static void add(View view, ArrayList<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                add(group.getChildAt(i), views);
            }
        }
    }
}
