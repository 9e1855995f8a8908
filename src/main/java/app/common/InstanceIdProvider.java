/*
 * Provides a per-app instance ID that is generated once as a random UUID and kept in private
 * shared preferences. It also declares the component spec listing what the provider depends on.
 */
package app.common;

import android.content.Context;

import common.ComponentBuilder;

import java.util.UUID;

public final class InstanceIdProvider {

  public final Context context;

    public static final components.ComponentSpec COMPONENT;

    static {
     
        // The spec requires MlContextHolder and Context, and creates instances through
        // IndexedFactory(16).
        ComponentBuilder builder = components.ComponentSpec.builder(InstanceIdProvider.class);
        components.DependencySpec contextHolderDependency = components.DependencySpec.required(MlContextHolder.class);
        builder.add(contextHolderDependency);
        components.DependencySpec contextDependency = components.DependencySpec.required(Context.class);
        builder.add(contextDependency);
        builder.factory = new factories.IndexedFactory(16);
        COMPONENT = builder.build();
    }



  public InstanceIdProvider(Context context) {
    this.context = context;
  }

  /**
   * Synchronized so that two concurrent first calls on one provider cannot each store a different
   * UUID. apply updates the in-memory preferences at once, so later reads see the new ID.
   */
  public final synchronized String getInstanceId() {
    String storedId =
        context
            .getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
            .getString("ml_sdk_instance_id", null);
    if (storedId != null) {
      return storedId;
    }
    String instanceId = UUID.randomUUID().toString();
    context
        .getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
        .edit()
        .putString("ml_sdk_instance_id", instanceId)
        .apply();
    return instanceId;
  }
}
