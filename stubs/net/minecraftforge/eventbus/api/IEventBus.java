// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

// An interface in Forge.
public class IEventBus {
  List<Consumer<Object>> listeners = new ArrayList<>();

  public void register(Object target) {
    boolean isClass = target instanceof Class<?>;
    for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
      if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
        listeners.add(event -> {
          try {
            if (method.getParameterTypes()[0].isInstance(event)) method.invoke(isClass ? null : target, event);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
          }
        });
      }
    }
  }
  /**
   * Calls listeners in registration order with no priorities or cancellation, unlike Forge.
   */
  public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
}
