package pl.galvafen.app.controllers.card

import android.Manifest
import android.view.MotionEvent
import android.view.View

import com.tbruyelle.rxpermissions.RxPermissions

internal class CameraTouchListener(private val controller: CardChangeController) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Releasing a touch over the camera icon at the right end of the input asks for the camera permission
        if (event.action == MotionEvent.ACTION_UP && event.rawX >= controller.codeInput().right - controller.codeInput().compoundDrawables[controller.cameraIconIndex()].bounds.width()) {
            // Throws if the controller is no longer attached to an activity when the touch
            // arrives.
            val rxPermissions = RxPermissions(controller.activity!!)
            rxPermissions.request(Manifest.permission.CAMERA)
                .a(PermissionResultConsumer(this), PermissionErrorConsumer.instance)
        }
        // Returning false leaves the event unconsumed, so the input still gets focus and cursor
        // handling after the icon check.
        return false
    }
}
