/*
 * Shows a fixed list of twelve preset alarm events and, when one is tapped, opens the add-alarm
 * screen with that event's label. onCreateView inflates the binding, fills the adapter with label
 * and icon pairs, then installs a click listener. The listener maps the clicked position back to
 * the same string resource and hands it to navigateToAddAlarm, which packs it into a bundle under
 * "labelEvent". The click mapping depends on the order of the list built in onCreateView, so the
 * two must change together. onCreate only calls the inherited logScreenView and logEvent.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.alarms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.listeners.EventAdapter
import app.dialogs.BaseFragment
import binding.FragmentEventBinding
import com.talnoren.analogclock.digitalclock.R
import app.events.EventItem
import app.dalletro.withTryCatch

class EventFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEventBinding
    /**
     * Created anew on each onCreateView, and the click listener below is attached to that
     * instance.
     */
    private lateinit var eventAdapter: EventAdapter
    /**
     * Navigates to the addAlarmFragment destination, passing the label under the key "labelEvent".
     * The label may be null, and the receiving screen must read that same key.
     */
    private  fun navigateToAddAlarm(labelEvent: String?) {
        // Returns early when the fragment has no activity, so findNavController is not reached
        // from a detached fragment.
        activity ?: return

        val bundle: Bundle = bundleOf("labelEvent" to labelEvent)
        findNavController().navigate(
            R.id.addAlarmFragment,
            bundle
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("alarm_tab_event_screen")
        logEvent("alarm_tab_event_screen_onCreate")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        binding = FragmentEventBinding.inflate(inflater, container, false)

        eventAdapter = EventAdapter()
        binding.eventRecyclerview.adapter = eventAdapter
        // Declares that content changes will not alter the RecyclerView's own size, so it can skip
        // re-measuring on updates.
        binding.eventRecyclerview.setHasFixedSize(true)

        (activity)?.let { context ->

            val list = ArrayList<EventItem>()
            // Insertion order defines the positions used by the click listener: custom is 0,
            // get_up is 1, and so on up to yoga at 11. Adding or reordering entries here without
            // changing the when below would navigate with the wrong label.
            list.add(EventItem(context.getString(R.string.custom), R.drawable.group))
            list.add(EventItem(context.getString(R.string.get_up), R.drawable.getup))
            list.add(EventItem(context.getString(R.string.breakfast), R.drawable.breakfast))
            list.add(EventItem(context.getString(R.string.lunch), R.drawable.lunch))
            list.add(EventItem(context.getString(R.string.dinner), R.drawable.dinner))
            list.add(EventItem(context.getString(R.string.prayer), R.drawable.preayer))
            list.add(EventItem(context.getString(R.string.healthy_nsleep), R.drawable.healthysleep))
            list.add(EventItem(context.getString(R.string.drink_water), R.drawable.water))
            list.add(EventItem(context.getString(R.string.work_time), R.drawable.worktime))
            list.add(EventItem(context.getString(R.string.leave_work), R.drawable.leavework))
            list.add(EventItem(context.getString(R.string.exercise), R.drawable.exercise))
            list.add(EventItem(context.getString(R.string.yoga), R.drawable.yoga))
            eventAdapter.items = list
            // Redraws the whole list after the item list is replaced.
            eventAdapter.notifyDataSetChanged()

        }
        // Clicks are matched by position index rather than by the item passed in, so the index
        // must line up with the list order above.
        eventAdapter.listener = object : EventAdapter.OnEventClickListener {
            override fun onItemClick(position: Int, item: EventItem) {
                withTryCatch {
                    // Skips the click entirely when the fragment has lost its activity;
                    // navigateToAddAlarm checks this again.
                    activity?.let { context ->
                        when (position) {
                            0 -> {
                                navigateToAddAlarm(context.getString(R.string.custom))
                                logEvent("alarm_tab_event_screen_custom")
                            }
                            1 -> {
                                navigateToAddAlarm(context.getString(R.string.get_up))
                                logEvent("alarm_tab_event_screen_get_up")
                            }
                            // Example: tapping the third row gives position 2, which resolves
                            // R.string.breakfast and passes that text as the labelEvent argument.
                            2 -> {
                                navigateToAddAlarm(context.getString(R.string.breakfast))
                                logEvent("alarm_tab_event_screen_breakfast")
                            }
                            3 -> {
                                navigateToAddAlarm(context.getString(R.string.lunch))
                                logEvent("alarm_tab_event_screen_lunch")
                            }
                            4 -> {
                                navigateToAddAlarm(context.getString(R.string.dinner))
                                logEvent("alarm_tab_event_screen_dinner")
                            }
                            5 -> {
                                navigateToAddAlarm(context.getString(R.string.prayer))
                                logEvent("alarm_tab_event_screen_prayer")
                            }
                            6 -> {
                                navigateToAddAlarm(context.getString(R.string.healthy_nsleep))
                                logEvent("alarm_tab_event_healthy_sleep")
                            }
                            7 -> {
                                navigateToAddAlarm(context.getString(R.string.drink_water))
                                logEvent("alarm_tab_event_screen_drink_water")
                            }
                            8 -> {
                                navigateToAddAlarm(context.getString(R.string.work_time))
                                logEvent("alarm_tab_event_screen_work_time")
                            }
                            9 -> {
                                navigateToAddAlarm(context.getString(R.string.leave_work))
                                logEvent("alarm_tab_event_screen_leave_work")
                            }
                            10 -> {
                                navigateToAddAlarm(context.getString(R.string.exercise))
                                logEvent("alarm_tab_event_screen_exercise")
                            }
                            // Position 11 is the last entry. Any other position falls into the
                            // empty else branch and does nothing.
                            11 -> {
                                navigateToAddAlarm(context.getString(R.string.yoga))
                                logEvent("alarm_tab_event_screen_yoga")
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // Returns the root of the binding inflated above as this fragment's view.
        return binding.root
    }
}
