package com.vallavik.core.common.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class AppForeground {
    /**
     * Volatile so that a value written by the lifecycle callbacks is seen by readers on other
     * threads without locking.
     */
    public volatile boolean inBackground;

    public static class LifecyclerChecker implements LifecycleObserver {
        //通过注解，定义其对应的事件
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onAppBackground(){
            InstanceHolder.INSTANCE.inBackground = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onAppForeground(){
            InstanceHolder.INSTANCE.inBackground = false;
        }
    }

    /**
     * The first access to INSTANCE runs the static block once, so only one checker is ever created
     * and registered.
     */
    public static final class InstanceHolder {
        public static final AppForeground INSTANCE;
        static {
            // 同步静态块，只执行一次，因此懒加载的话能保证线程安全
            AppForeground foreground = new AppForeground();
            foreground.inBackground = false;
            // INSTANCE is set first: addObserver tells the checker of a resume that has already
            // happened at once, and the checker writes through INSTANCE.
            INSTANCE = foreground;
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecyclerChecker());
        }
    }
}
