package app.platform

import android.content.pm.PackageManager
import android.location.Location

import com.google.android.gms.tasks.OnSuccessListener
import com.melnotro.customer.MainActivity

import io.flutter.plugin.common.MethodChannel

/**
 * Answers a pending Dart call; kind picks the job: 0 answers a permission request from its grant
 * results (invoke), 1 answers the activity's pending location call with the last location (onSuccess).
 */
class LocationCallback(private val source: Any, private val kind: Int) : OnSuccessListener<Location?> {

    /**
     * Kind 0 only: source must be the grant results array, or the cast throws.
     */
    operator fun invoke(result: MethodChannel.Result?) {
        val grants = source as IntArray
        // Empty results count as denied; only the first permission's grant is read.
        result?.success(if (grants.isNotEmpty() && grants[0] == PackageManager.PERMISSION_GRANTED) "granted" else "denied")
    }

    /**
     * Kind 1 only: source must be MainActivity; a null location answers null.
     */
    override fun onSuccess(location: Location?) {
        (source as MainActivity).locationResult?.success(
            location?.let { mapOf("latitude" to it.latitude, "longitude" to it.longitude) }
        )
    }
}
