/*
 * Holds the per-child layout parameters of a CoordinatorLayout: gravity, anchor gravity, keyline,
 * inset and dodge edges, and an optional behavior of type DisplayResourcesBeanCreator. Only the
 * Context/AttributeSet constructor reads XML attributes; it can also build the behavior by
 * reflection from a class name, caching constructors per thread, and then calls the behavior's c
 * with these params. The copy constructors take only size and margin values from their source and
 * reset every other field to its default. setBehavior is the other place a behavior gets attached,
 * and it also calls c.
 */
package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import styleable.CoordinatorAttrs;

import app.download.ui.ViewHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class EdgeMediaToCaptionBeanCreator extends ViewGroup.MarginLayoutParams {
    public View anchorView;
    public int anchorGravity;
    public boolean behaviorSet;
    public DisplayResourcesBeanCreator behavior;
    public int behaviorResId;
    public int dodgeEdges;
    public boolean dodgeFlag;
    /**
     * Reported by isDodged(0); dodgeBottom is reported by isDodged(1).
     */
    public boolean dodgeTop;
    public boolean dodgeBottom;
    public View dependencyView;
    public int gravity;
    public int insetEdge;
    public int insetLeft;
    public int insetTop;
    public int keyline;
    public final Rect tempRect;
    
    public EdgeMediaToCaptionBeanCreator() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; keyline and
        // behaviorResId use -1 for unset.
        super(-2, -2);
        this.behaviorSet = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.behaviorResId = -1;
        this.insetEdge = 0;
        this.dodgeEdges = 0;
        this.tempRect = new Rect();
    }
    
    public EdgeMediaToCaptionBeanCreator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.behaviorSet = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.behaviorResId = -1;
        this.insetEdge = 0;
        this.dodgeEdges = 0;
        this.tempRect = new Rect();
        // Attributes are read by index: 0 gravity, 1 behavior resource id, 2 anchor gravity, 3
        // behavior class name, 4 dodge edges, 5 inset edge, 6 keyline, each with the same default
        // as the no-arg constructor.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorAttrs.layoutParams);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.behaviorResId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeEdges = obtainStyledAttributes.getInt(4, 0);
        // behaviorSet records that the attribute is present even when its value is empty, in which
        // case behavior ends up null.
        this.behaviorSet = obtainStyledAttributes.hasValue(3);
        if (this.behaviorSet) {
            String string2 = obtainStyledAttributes.getString(3);
            String str = CoordinatorLayout.K;
            DisplayResourcesBeanCreator displayResourcesBeanCreator;
            if (TextUtils.isEmpty(string2)) {
                displayResourcesBeanCreator = null;
            } else {
                // Resolve relative class names against the app or the default package
                if (string2.startsWith(".")) {
                    // A leading dot is appended to the package name, e.g. ".MyBehavior" in package
                    // a.b becomes a.b.MyBehavior.
                    string2 = context.getPackageName() + string2;
                } else if (string2.indexOf(46) < 0) {
                    str = CoordinatorLayout.K;
                    if (!TextUtils.isEmpty(str)) {
                        string2 = str + '.' + string2;
                    }
                }
                try {
                    // Constructors are cached per thread in a map keyed by the resolved class
                    // name, so each class is loaded and looked up once per thread.
                    ThreadLocal threadLocal = CoordinatorLayout.M;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(string2);
                    if (constructor == null) {
                        // The class must have a public constructor with the parameter types in
                        // CoordinatorLayout.L; it is invoked below with context and attributeSet.
                        constructor = context.getClassLoader().loadClass(string2).getConstructor(CoordinatorLayout.L);
                        constructor.setAccessible(true);
                        map.put(string2, constructor);
                    }
                    Object[] objArr = new Object[2];
                    objArr[0] = context;
                    objArr[1] = attributeSet;
                    displayResourcesBeanCreator = (DisplayResourcesBeanCreator) constructor.newInstance(objArr);
                } catch (Exception e) {
                    throw new RuntimeException(ViewHelper.concatStrings("Could not inflate Behavior subclass ", string2), e);
                }
            }
            this.behavior = displayResourcesBeanCreator;
        }
        // Recycled after the last attribute read and before the behavior callback below.
        obtainStyledAttributes.recycle();
        DisplayResourcesBeanCreator displayResourcesBeanCreator2 = this.behavior;
        if (displayResourcesBeanCreator2 != null) {
            // Lets the behavior see the params it is attached to; when the attribute was absent
            // behavior is still null here and nothing is called.
            displayResourcesBeanCreator2.c(this);
        }
    }
    
    public EdgeMediaToCaptionBeanCreator(EdgeMediaToCaptionBeanCreator params) {
        super(params);
        this.behaviorSet = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.behaviorResId = -1;
        this.insetEdge = 0;
        this.dodgeEdges = 0;
        this.tempRect = new Rect();
    }
    
    public EdgeMediaToCaptionBeanCreator(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.behaviorSet = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.behaviorResId = -1;
        this.insetEdge = 0;
        this.dodgeEdges = 0;
        this.tempRect = new Rect();
    }
    
    public EdgeMediaToCaptionBeanCreator(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.behaviorSet = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.behaviorResId = -1;
        this.insetEdge = 0;
        this.dodgeEdges = 0;
        this.tempRect = new Rect();
    }
    
    /**
     * Maps 0 to dodgeTop and 1 to dodgeBottom; any other value, e.g. 2 or -1, returns false.
     */
    public final boolean isDodged(int i) {
        if (i == 0) {
            return this.dodgeTop;
        }
        if (i != 1) {
            return false;
        }
        return this.dodgeBottom;
    }
    
    public final void setBehavior(DisplayResourcesBeanCreator displayResourcesBeanCreator) {
        DisplayResourcesBeanCreator displayResourcesBeanCreator2 = this.behavior;
        // Setting the same instance again changes nothing, so c is not called twice and
        // behaviorSet keeps its value.
        if (displayResourcesBeanCreator2 != displayResourcesBeanCreator) {
            if (displayResourcesBeanCreator2 != null) {
                displayResourcesBeanCreator2.getClass();
            }
            this.behavior = displayResourcesBeanCreator;
            // behaviorSet becomes true even when the new behavior is null; c runs only for a
            // non-null one.
            this.behaviorSet = true;
            if (displayResourcesBeanCreator != null) {
                displayResourcesBeanCreator.c(this);
            }
        }
    }
}
