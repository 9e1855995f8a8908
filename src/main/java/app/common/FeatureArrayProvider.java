/*
 * Supplies a fixed array of API features: a() returns the array passed to the constructor on every
 * call, whichever kind was given.
 */
package app.common;

import com.google.android.gms.common.api.r_2;

public final class FeatureArrayProvider implements r_2{

  /**
   * Returned without copying, so all callers share this array and see any change made to it.
   */
  public final apifeatures.ApiFeature[] features;

  public final int kind;

  public FeatureArrayProvider(final apifeatures.ApiFeature[] features, final int kind) {
    this.kind = kind;
    this.features = features;
  }

  @Override
  public final apifeatures.ApiFeature[] a() {
    // The unused reads of ModuleFeatures.ALL make sure that class is initialized.
    switch (kind) {
      case 0:
        {
          apifeatures.ApiFeature[] unusedFeatures = ModuleFeatures.ALL;
          return features;
        }
      default:
        {
          apifeatures.ApiFeature[] unusedFeatures = ModuleFeatures.ALL;
          return features;
        }
    }
  }



}
