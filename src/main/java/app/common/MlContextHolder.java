package app.common;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class MlContextHolder {
  public static MlContextHolder instance;
  public static final Object LOCK = new Object();

  public components.ComponentRegistry componentRuntime;

  public static MlContextHolder getInstance() {
    synchronized (LOCK) {
      Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
      MlContextHolder ml_context_holder = instance;
      Preconditions.checkNotNull(ml_context_holder);
      return ml_context_holder;
    }
  }

  public static MlContextHolder initialize(Context context, Executor executor) {
    synchronized (LOCK) {
      // Initialization may happen only once; a second call fails the check.
      Preconditions.checkState(instance == null, "MlKitContext is already initialized");
      MlContextHolder ml_context_holder = new MlContextHolder();
      // The instance is published before the registry is built, so the holder itself can be
      // registered as a component.
      instance = ml_context_holder;

      // Prefers the application context so an activity context is not retained; falls back to the
      // given context if that is null.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
        context = applicationContext;
      }

      components.RegistrarDiscovery discovery = new components.RegistrarDiscovery(context, new components.ServiceMetadataSource(MlKitComponentDiscoveryService.class));
      ArrayList discoveredComponents = discovery.discover();

      ArrayList list = new ArrayList();
      ArrayList list2 = new ArrayList();

      com.it_nomads.fluttersecurestorage.ciphers.a_2 processor = components.RegistrarProcessors.DEFAULT;
      list.addAll(discoveredComponents);
      list2.add(components.ComponentSpec.of(context, Context.class));
      list2.add(components.ComponentSpec.of(ml_context_holder, MlContextHolder.class));
      ml_context_holder.componentRuntime = new components.ComponentRegistry(executor, list, list2, processor);
      // Passing true initializes the registry's components eagerly.
      ml_context_holder.componentRuntime.initialize(true);
      return instance;
    }
  }

  public final Object getComponent(Class cls) {
    // Fails if this holder is no longer the current instance.
    Preconditions.checkState(instance == this, "MlKitContext has been deleted");
    Preconditions.checkNotNull(componentRuntime);
    return componentRuntime.get(cls);
  }

  public final Context getApplicationContext() {
    return (Context) getComponent(Context.class);
  }
}
