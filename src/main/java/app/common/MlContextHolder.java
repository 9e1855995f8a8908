/*
 * Process-wide holder set up once by initialize, which discovers component registrars through
 * MlKitComponentDiscoveryService metadata. It then builds a component runtime that also supplies
 * the Context and the holder itself. getInstance fails until initialize has run, and getComponent
 * and getApplicationContext resolve through that runtime.
 */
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
      MlContextHolder holder = instance;
      Preconditions.checkNotNull(holder);
      return holder;
    }
  }

  /**
   * A second call throws. The instance is assigned before the runtime is built, and that same
   * object is what gets registered as the MlContextHolder component.
   */
  public static MlContextHolder initialize(Context context, Executor executor) {
    synchronized (LOCK) {
      Preconditions.checkState(instance == null, "MlKitContext is already initialized");
      MlContextHolder holder = new MlContextHolder();
      instance = holder;

      // Uses the application context when available, otherwise the context passed in.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
        context = applicationContext;
      }

      components.RegistrarDiscovery discovery = new components.RegistrarDiscovery(context, new components.ServiceMetadataSource(MlKitComponentDiscoveryService.class));
      ArrayList discoveredRegistrars = discovery.discover();

      ArrayList registrars = new ArrayList();
      ArrayList extraComponents = new ArrayList();

      com.it_nomads.fluttersecurestorage.ciphers.a_2 processor = components.RegistrarProcessors.DEFAULT;
      registrars.addAll(discoveredRegistrars);
      extraComponents.add(components.ComponentSpec.of(context, Context.class));
      extraComponents.add(components.ComponentSpec.of(holder, MlContextHolder.class));
      holder.componentRuntime = new components.ComponentRegistry(executor, registrars, extraComponents, processor);
      holder.componentRuntime.initialize(true);
      return instance;
    }
  }

  public final Object getComponent(Class cls) {
    // Fails for any holder other than the current instance.
    Preconditions.checkState(instance == this, "MlKitContext has been deleted");
    Preconditions.checkNotNull(componentRuntime);
    return componentRuntime.get(cls);
  }

  /**
   * Returns the Context registered during initialize, which is the application context when one
   * existed.
   */
  public final Context getApplicationContext() {
    return (Context) getComponent(Context.class);
  }
}
