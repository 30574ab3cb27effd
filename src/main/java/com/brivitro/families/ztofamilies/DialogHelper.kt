package com.brivitro.families.ztofamilies

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult

/**
 * Keeps the store's latest approval state and stops the jobs that need an open store (taking
 * parcels in, recharging) while it may not take parcels in: canProceed then shows the server's
 * tip instead. Before any state has arrived nothing is stopped.
 */
class DialogHelper private constructor() {

    companion object {
        private const val TAG = "DialogHelper"

        @JvmStatic
        val instance = DialogHelper()
    }

    private var status: NewApproveStatusResult? = null

    private var manager: FragmentManager? = null

    /** The screen that shows the tip when a new state asks for it. */
    fun init(manager: FragmentManager) {
        this.manager = manager
    }

    fun updateApproveStatus(result: NewApproveStatusResult?) {
        status = result
        if (result?.isShowTip == 1) {
            manager?.let { show(it) }
        }
    }

    /** True when the store may go on; otherwise shows the tip and returns false. */
    fun canProceed(manager: FragmentManager): Boolean {
        val current = status ?: return true
        if (current.canEnterStock == 1) {
            return true
        }
        show(manager)
        return false
    }

    /** Shows the server's tip on the store's state, when there is one. */
    fun show(manager: FragmentManager) {
        val current = status ?: return
        val message = current.tipMessage ?: current.storeFinalStatusDesc ?: return
        if (manager.isStateSaved || manager.findFragmentByTag(TAG) != null) {
            return
        }
        TipDialog.newInstance(message).show(manager, TAG)
    }

    class TipDialog : DialogFragment() {

        companion object {
            private const val MESSAGE = "message"

            fun newInstance(message: String) = TipDialog().apply {
                arguments = Bundle().apply { putString(MESSAGE, message) }
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage(requireArguments().getString(MESSAGE))
                .setPositiveButton("知道了", null)
                .create()
    }
}
