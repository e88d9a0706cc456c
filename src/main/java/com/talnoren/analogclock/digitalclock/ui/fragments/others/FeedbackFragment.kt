/*
 * Shows the feedback screen. Creation logs a screen view and an event, and the view returned is
 * the root of an already assigned binding. Once the view is created, the panel title is set to the
 * feedback string. The form button and the back control each get a click listener that receives
 * this fragment and an integer code.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import actions.ActionClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talnoren.analogclock.digitalclock.R
import app.dialogs.HiltFeedbackFragment
import app.ui.listeners.ClickHandler
import app.binding.CheckBoxFormBinding

class FeedbackFragment : HiltFeedbackFragment() {
    /**
     * Member Data
     */
    lateinit var binding: CheckBoxFormBinding
    /**
     * UI Facing Functions
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("feedback_screen")
        logEvent("settings_feedback_on_create")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before this runs, because reading an unassigned lateinit
        // property throws UninitializedPropertyAccessException.
        return binding.rootView
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.panel.analogtv.text = getString(R.string.feedback)
        with(binding) {
            // Each listener class decides what its integer code does; this fragment only passes
            // the code through.
            button.setOnClickListener(ActionClickListener(this@FeedbackFragment, 7))
            panel.backanalog.setOnClickListener(ClickHandler(this@FeedbackFragment, 4))
        }
    }

    companion object {
        /**
         * Constants
         */
        const val DEFAULT_VALUE = 0
    }

}
