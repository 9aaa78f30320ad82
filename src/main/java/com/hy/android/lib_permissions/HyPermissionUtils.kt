/*
 * Starts permission requests for an activity or fragment host and holds the outcome callbacks that
 * HyPermissionRequestActivity later invokes. Each request first checks the permissions and, if all
 * are held, calls onGranted at once without opening any screen. Otherwise it stores both callbacks
 * in the shared fields and launches the request screen with extras whose keys must match the ones
 * that screen reads. Only one pending pair of callbacks exists, so a second request made before
 * the first screen closes replaces them.
 */
package com.hy.android.lib_permissions

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import pub.devrel.easypermissions.EasyPermissions

object HyPermissionUtils  {
    const val TAG_PERMISSION = "PermissionUtils"

    /**
     * The request screen's onDestroy sets both fields back to null once that screen is finishing.
     */
    var onGranted: (() -> Unit)? = null
    var onPermanentlyDenied: ((HyPermissionRequestActivity) -> Unit)? = null

    /**
     * 检查权限，没有则创建页面
     * @param host Activity
     * @param rationale 权限告知,展示到第三方弹窗
     * @param requestCode
     * @param descriptorTitle 描述标题
     * @param descriptorContent 描述内容
     * @param perms 权限列表
     * @param onPermanentlyDenied 权限被禁止回调,若不传入则是第三方弹窗由用户点击之后由系统弹窗，由系统弹窗那边处理
     * @param onGranted 权限通过回调
     */
    fun requestPermission(
        host: Activity,
        rationale: String,
        requestCode: Int,
        descriptorTitle: String,
        descriptorContent: String,
        perms: Array<out String>,
        onPermanentlyDenied: ((HyPermissionRequestActivity) -> Unit)? = null,
        onGranted: (() -> Unit)? = null
    ) {
        val hasPermission = hasPermissions(host,*perms)
        if (hasPermission) {
            onGranted?.invoke()
            return
        }
        HyPermissionUtils.onPermanentlyDenied = onPermanentlyDenied

        HyPermissionUtils.onGranted = onGranted

        val intent = Intent(host, HyPermissionRequestActivity::class.java)
            .also {
                it.putExtra("perms", perms)
                it.putExtra("resultCode", requestCode)
                it.putExtra("rationale", rationale)
                it.putExtra("descriptorTitle", descriptorTitle)
                it.putExtra("descriptorContent", descriptorContent)
            }
        // The same requestCode serves as the activity request code and as the "resultCode" extra
        // that the screen passes to its permission request.
        host.startActivityForResult(intent, requestCode)
    }

    fun requestPermission(
        host: Fragment,
        rationale: String,
        requestCode: Int,
        descriptorTitle: String,
        descriptorContent: String,
        perms: Array<out String>,
        onPermanentlyDenied: ((HyPermissionRequestActivity) -> Unit)? = null,
        onGranted:  (() -> Unit)? = null
    ) {
        // A fragment with no context returns silently here, and neither callback runs.
        if (host.context == null) {
            return
        }
        val hasPermission = hasPermissions(host.requireContext(),*perms)
        if (hasPermission) {
            onGranted?.invoke()
            return
        }
        HyPermissionUtils.onPermanentlyDenied = onPermanentlyDenied

        HyPermissionUtils.onGranted = onGranted

        val activity = host.activity
        // When the fragment has no activity, the callbacks are already stored but no screen is
        // launched.
        if (activity != null) {
            val intent = Intent(host.requireContext(), HyPermissionRequestActivity::class.java)
                .also {
                    it.putExtra("perms", perms)
                    it.putExtra("resultCode", requestCode)
                    it.putExtra("rationale", rationale)
                    it.putExtra("descriptorTitle", descriptorTitle)
                    it.putExtra("descriptorContent", descriptorContent)
                }
            //处理Fragment和FragmentActivity共用回调
            activity.startActivityFromFragment(host, intent, requestCode)
        }
    }

    fun hasPermissions(context: Context, vararg perms: String) : Boolean {
       return  EasyPermissions.hasPermissions(context, *perms)
    }

}
