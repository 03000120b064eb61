// Stand-in for AndroidEventBus's EventBus: delivers each posted event, on the main thread, to the registered @Subscriber methods whose parameter type accepts it.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    private static final EventBus sDefault = new EventBus();

    /**
     * One entry per subscriber method of each registered object.
     */
    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return sDefault;
    }

    /**
     * Finds the @Subscriber methods of the object's class and its superclasses, private ones too.
     * An object already registered is not added twice.
     */
    public void register(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.target == subscriber) {
                return;
            }
        }
        // The platform's own classes hold no subscribers.
        for (Class<?> type = subscriber.getClass(); type != null && !type.getName().startsWith("java.")
                && !type.getName().startsWith("android."); type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, method));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.target == subscriber) {
                mSubscriptions.remove(subscription);
            }
        }
    }

    /**
     * Delivers at once when called on the main thread, otherwise through the main looper.
     */
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        for (Subscription subscription : mSubscriptions) {
            // A subscriber unregistered by an earlier delivery of this event gets nothing more.
            if (subscription.method.getParameterTypes()[0].isInstance(event) && mSubscriptions.contains(subscription)) {
                try {
                    subscription.method.invoke(subscription.target, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }

    private static class Subscription {
        final Object target;
        final Method method;

        Subscription(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }
}
