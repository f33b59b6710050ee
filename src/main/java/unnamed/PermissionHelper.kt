/*
 * requestPermission answers right away when both location permissions are held. Otherwise it
 * answers through a one-shot launcher that is registered on the activity's result registry and
 * unregisters itself inside its own callback.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.cssq.base.BaseApplication

/**
 * Location permissions: answers at once when they are held, otherwise asks the system and answers
 * with the result (allGranted, granted, denied).
 */
object PermissionHelper {
    private val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun hasLocationPermission(): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(BaseApplication.app, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) {
        // Both permissions are reported as granted and none as denied.
        if (hasLocationPermission()) return callback(true, permissions, emptyList())
        // Declared before register so that the callback can unregister the very launcher it
        // belongs to.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly, not through registerForActivityResult, means this
        // call isn't tied to the activity's lifecycle state.
        launcher = activity.activityResultRegistry.register(
            "location_permission", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A permission missing from the result map counts as not granted.
            val granted = permissions.filter { result[it] == true }
            // Example: if only coarse location is granted, the callback gets false, [coarse] and
            // [fine].
            callback(granted.size == permissions.size, granted, permissions - granted.toSet())
        }
        launcher.launch(permissions.toTypedArray())
    }
}
