/*
 * Robolectric tests of HyPermissionUtils.requestPermission and HyPermissionRequestActivity. A
 * request from an activity or a fragment starts the request screen for a result with the given
 * code, title and content. The screen asks the system; on a full grant it calls the granted
 * callback, returns RESULT_OK with the permissions and finishes. Any denial calls the denied
 * callback with the screen and leaves it open. Permissions already held call back at once with no
 * screen, and a screen started without permissions throws while it is created.
 */
package com.hy.android.lib_permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HyPermissionUtilsTest {
    private val camera = arrayOf(Manifest.permission.CAMERA)
    /**
     * granted counts success callbacks; denied keeps the screen passed to the denial callback.
     */
    private var granted = 0
    private var denied: HyPermissionRequestActivity? = null

    /**
     * Request code 7 must come back unchanged on both the started activity and the system
     * permission request.
     */
    private fun request(host: Activity) = HyPermissionUtils.requestPermission(
        host, "需要相机", 7, "相机权限", "用于拍照", camera, { denied = it }) { granted++ }

    /**
     * setup drives the screen through create, start and resume, so its permission request has
     * already been made.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(HyPermissionRequestActivity::class.java, intent).setup().get()

    @Test
    fun fromAnActivityTheScreenAsksAndReturnsTheGrantedPermissions() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        request(host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        val screen = open(started.intent)
        assertEquals("相机权限", screen.findViewById<TextView>(R.id.tv_title).text)
        assertEquals("用于拍照", screen.findViewById<TextView>(R.id.tv_content).text)
        assertEquals(7, shadowOf(screen).lastRequestedPermission.requestCode)
        assertArrayEquals(camera, shadowOf(screen).lastRequestedPermission.requestedPermissions)

        // Granting in the shadow application first makes the system state agree with the result
        // passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        screen.onRequestPermissionsResult(7, camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, granted)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The perms extra carries the granted permissions back to the caller.
        assertArrayEquals(camera, shadowOf(screen).resultIntent.getStringArrayExtra("perms"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRecreatedScreenStillCallsTheCallerBack() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        request(host)
        // recreate rebuilds the screen as after a configuration change; the grant must still reach
        // this test's lambdas.
        val screen = Robolectric.buildActivity(HyPermissionRequestActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
            .setup().recreate().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        screen.onRequestPermissionsResult(7, camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, granted)
    }

    @Test
    fun grantingOnlySomeOfThePermissionsIsReportedAsADenial() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Two permissions, of which only camera is granted below.
        val both = camera + Manifest.permission.RECORD_AUDIO
        HyPermissionUtils.requestPermission(host, "需要相机和麦克风", 7, "权限", "用于通话", both, { denied = it }) { granted++ }
        val screen = open(shadowOf(host).nextStartedActivityForResult.intent)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        screen.onRequestPermissionsResult(7, both, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // A partial grant counts as a denial: no success call, the denied callback gets the
        // screen, and the screen stays open.
        assertEquals(0, granted)
        assertSame(screen, denied)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun fromAFragmentTheScreenOpensAndADenialIsReported() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it has a host activity when it makes
        // the request.
        host.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        HyPermissionUtils.requestPermission(fragment, "需要相机", 7, "相机权限", "用于拍照", camera, { denied = it })
        // The fragment's request is started through its host activity, so the host's shadow
        // records it.
        val screen = open(shadowOf(host).nextStartedActivityForResult.intent)

        screen.onRequestPermissionsResult(7, camera, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertSame(screen, denied)
    }

    @Test
    fun alreadyGrantedCallsBackAtOnceAndOpensNothing() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Granted before the request, so requestPermission calls back without starting anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        request(host)
        assertEquals(1, granted)
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    /**
     * Expected to throw: the intent carries a rationale but no permission list.
     */
    @Test(expected = RuntimeException::class)
    fun aRequestWithoutPermissionsEndsOnCreate() {
        open(Intent(RuntimeEnvironment.getApplication(), HyPermissionRequestActivity::class.java).putExtra("rationale", "需要相机"))
    }
}
