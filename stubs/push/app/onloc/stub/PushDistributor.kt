/*
 * Acts only when a test calls it. A real distributor answers REGISTER with a new endpoint and
 * UNREGISTER with UNREGISTERED on its own. Here those broadcasts are only recorded, and endpoints
 * come from newEndpoint.
 */
package app.onloc.stub

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import app.onloc.android.services.UnifiedPushService
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for a UnifiedPush distributor, which is another app on a real device. It installs
 * itself as a distributor package in Robolectric's package manager, plays the system's part of
 * binding the app's push service, and answers the app's registration with an endpoint and
 * messages, as broadcasts to the connector's own receiver, carrying the token the app registered.
 */
class PushDistributor(private val app: Application) {
    fun install() {
        val packages = shadowOf(app.packageManager)
        val application = ApplicationInfo().apply { packageName = PACKAGE; enabled = true }
        packages.installPackage(PackageInfo().apply { packageName = PACKAGE; applicationInfo = application })
        for (action in listOf(ACTION_REGISTER, ACTION_UNREGISTER, ACTION_LINK)) {
            val receiver = ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = PACKAGE; name = "$PACKAGE.Receiver"; applicationInfo = application; enabled = true; exported = true }
                filter = IntentFilter(action)
            }
            packages.addResolveInfoForIntent(Intent(action), receiver)
            packages.addResolveInfoForIntent(Intent(action).setPackage(PACKAGE), receiver)
        }
        val service = Robolectric.buildService(UnifiedPushService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, UnifiedPushService::class.java), service.onBind(Intent(PUSH_EVENT)))
    }

    /** The token of the app's last registration with this distributor. */
    private fun token(): String = shadowOf(app).broadcastIntents.last { it.action == ACTION_REGISTER }.getStringExtra("token")!!

    fun newEndpoint(url: String) = deliver(Intent(ACTION_NEW_ENDPOINT).putExtra("endpoint", url))

    fun message(content: ByteArray) = deliver(Intent(ACTION_MESSAGE).putExtra("bytesMessage", content))

    private fun deliver(intent: Intent) = app.sendBroadcast(
        intent.setPackage(app.packageName).putExtra("token", token()).putExtra("id", UUID.randomUUID().toString()))

    companion object {
        const val PACKAGE = "app.onloc.stub.distributor"
        private const val ACTION_REGISTER = "org.unifiedpush.android.distributor.REGISTER"
        private const val ACTION_UNREGISTER = "org.unifiedpush.android.distributor.UNREGISTER"
        private const val ACTION_LINK = "org.unifiedpush.android.distributor.LINK"
        private const val ACTION_NEW_ENDPOINT = "org.unifiedpush.android.connector.NEW_ENDPOINT"
        private const val ACTION_MESSAGE = "org.unifiedpush.android.connector.MESSAGE"
        private const val PUSH_EVENT = "org.unifiedpush.android.connector.PUSH_EVENT"
    }
}
