/*
 * Shows a full-window explanation screen and at once asks, through EasyPermissions, for the
 * permissions named in its intent extras. onCreate reads the extras before initData starts the
 * request, and system results come back through onRequestPermissionsResult into
 * onPermissionsGranted or onPermissionsDenied. Both of those call the callbacks shared in
 * HyPermissionUtils, and a full grant also returns the permissions to the caller as an activity
 * result.
 */
package com.hy.android.lib_permissions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import pub.devrel.easypermissions.EasyPermissions

open class HyPermissionRequestActivity : AppCompatActivity(),
    EasyPermissions.PermissionCallbacks {
    var rationale: String? = null
    var requestCode: Int? = null
    var perms: Array<String>? = null
    var tvTitle: TextView? = null
    var tvContent: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permissions_activity_permission_request)
        window.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Tapping outside, like tapping the iv_outside view below, finishes without setResult, so
        // the caller receives the default RESULT_CANCELED and neither shared callback runs.
        setFinishOnTouchOutside(true)
        title = ""
        initArgs()
        initView()
        initData()
    }


    private fun initArgs() {
        rationale = intent.getStringExtra("rationale")
        // The request code travels under the key "resultCode"; when that extra is missing
        // getIntExtra yields 0, so requestCode is never null here.
        requestCode = intent.getIntExtra("resultCode", 0)
        perms = intent.getStringArrayExtra("perms")
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        findViewById<View>(R.id.iv_outside)
            .setOnClickListener { finish() }
    }

    private fun initData() {
        tvTitle?.setText(intent.getStringExtra("descriptorTitle"))
        tvContent?.setText(intent.getStringExtra("descriptorContent"))
        val rationale = this.rationale
        val requestCode = this.requestCode
        val perms = this.perms
        // A null or empty rationale, or a null or empty perms array, aborts onCreate with this
        // exception.
        if (rationale.isNullOrEmpty() || requestCode == null || perms == null || perms.isEmpty()) {
            throw RuntimeException("rationale,requestCode,perms必传")
        }

        EasyPermissions.requestPermissions(
            this,
            rationale,
            requestCode,
            *perms
        )
    }

    /**
     * Returns the granted permissions to the caller under the "perms" extra, once all requested
     * ones are granted; a partial grant is left to onPermissionsDenied.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Example: requesting [A, B] and being told only [A] makes containsAll false, so nothing
        // is returned yet.
        if (!perms.containsAll(this.perms.orEmpty().asList())) return
        HyPermissionUtils.onGranted?.invoke()
        val intent = Intent()
        intent.putExtra("perms", perms.toTypedArray())
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Runs on any denial report without checking whether it is permanent, and does not finish
        // the screen; with no callback set the screen stays open until dismissed.
        HyPermissionUtils.onPermanentlyDenied?.invoke(this)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding EasyPermissions never sees the grant results, and neither
        // callback above fires.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    /**
     * Clears the shared callbacks so the caller's lambdas are not held after this screen closes;
     * a screen that is only recreated keeps them for its new instance.
     */
    override fun onDestroy() {
        if (isFinishing) {
            HyPermissionUtils.onGranted = null
            HyPermissionUtils.onPermanentlyDenied = null
        }
        super.onDestroy()
    }
}
