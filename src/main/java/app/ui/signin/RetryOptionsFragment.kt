/*
 * Bottom sheet where the user picks or retries a verification channel (call, TG or SMS) during
 * sign-in. It observes timerState on the activity-scoped AuthViewModel, and renderState maps each
 * TimerState to the two header texts and to which of nine buttons show. Ready, Paused and Running
 * belong to the call channel, Stopped and ReadyWithTime to SMS, and Finished and FinishedWithTime
 * to TG. A click starts the view model timer with the matching state, sends a code or authorizes
 * through selectChannel, and then dismisses the sheet.
 */
package app.ui.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.resources.ResourceIdsFifth
import app.ui.binding.KeypadBinding
import app.util.setGone
import app.util.setVisible
import com.garvenor.dornet.ui.viewmodels.AuthViewModel
import com.garvenor.dornet.ui.viewmodels.AuthViewModel.TimerState
import com.garvenor.dornet.ui.viewmodels.AuthViewModel.VerificationType

class RetryOptionsFragment : HiltBottomSheetFragment() {

    private var _binding: KeypadBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding, so it may only
     * be used from onCreateView onward.
     */
    private val binding: KeypadBinding get() = _binding!!

    companion object {
    }
    /**
     * The activity is the owner, so this sheet shares timerState, phone and rememberMe with the
     * activity's other users of AuthViewModel.
     */
    val viewModel: AuthViewModel by viewModels(ownerProducer = { requireActivity() })



    /**
     * Every branch sets all nine buttons explicitly, so the result never depends on the previous
     * state. A new button must be handled in all seven branches. In each branch the "use" button
     * for the current channel is hidden and the other two are shown.
     */
    private fun renderState(state: TimerState) {
        when (state) {
            is TimerState.Ready -> {
                binding.secondText.text = getString(ResourceIdsFifth.callSecondText)
                binding.firstText.text = getString(ResourceIdsFifth.callFirstText)
                setVisible(binding.buttonRetryCall)
                setGone(binding.buttonRetryTg)
                setGone(binding.buttonRetrySms)
                setGone(binding.buttonRetrySmsTimer)
                setGone(binding.buttonRetryCallTimer)
                setGone(binding.buttonRetryTgTimer)
                setVisible(binding.buttonUseTg)
                setVisible(binding.buttonUseSms)
                setGone(binding.buttonUseCall)
            }
            is TimerState.Stopped -> {
                binding.secondText.text = getString(ResourceIdsFifth.smsSecondText)
                binding.firstText.text = getString(ResourceIdsFifth.smsFirstText)
                setGone(binding.buttonRetryCall)
                setGone(binding.buttonRetryTg)
                setVisible(binding.buttonRetrySms)
                setGone(binding.buttonRetrySmsTimer)
                setGone(binding.buttonRetryCallTimer)
                setGone(binding.buttonRetryTgTimer)
                setVisible(binding.buttonUseTg)
                setGone(binding.buttonUseSms)
                setVisible(binding.buttonUseCall)
            }
            is TimerState.Finished -> {
                binding.secondText.text = getString(ResourceIdsFifth.tgSecondText)
                binding.firstText.text = getString(ResourceIdsFifth.tgFirstText)
                setGone(binding.buttonRetryCall)
                setVisible(binding.buttonRetryTg)
                setGone(binding.buttonRetrySms)
                setGone(binding.buttonRetrySmsTimer)
                setGone(binding.buttonRetryCallTimer)
                setGone(binding.buttonRetryTgTimer)
                setGone(binding.buttonUseTg)
                setVisible(binding.buttonUseSms)
                setVisible(binding.buttonUseCall)
            }
            is TimerState.Paused -> {
                binding.secondText.text = getString(ResourceIdsFifth.callSecondText)
                binding.firstText.text = getString(ResourceIdsFifth.callFirstText)
                // state.time is passed as a format argument into the call timer string.
                binding.buttonRetryCallTimer.text = getString(ResourceIdsFifth.callTimerText, state.time)
                setGone(binding.buttonRetryCall)
                setGone(binding.buttonRetryTg)
                setGone(binding.buttonRetrySms)
                setGone(binding.buttonRetrySmsTimer)
                setVisible(binding.buttonRetryCallTimer)
                setGone(binding.buttonRetryTgTimer)
                setVisible(binding.buttonUseTg)
                setVisible(binding.buttonUseSms)
                setGone(binding.buttonUseCall)

            }
            is TimerState.Running -> {
                binding.secondText.text = getString(ResourceIdsFifth.callSecondText)
                binding.firstText.text = getString(ResourceIdsFifth.callFirstText)
                binding.buttonRetryCallTimer.text = getString(ResourceIdsFifth.callTimerText, state.time)
                setGone(binding.buttonRetryCall)
                setGone(binding.buttonRetryTg)
                setGone(binding.buttonRetrySms)
                setGone(binding.buttonRetrySmsTimer)
                setVisible(binding.buttonRetryCallTimer)
                setGone(binding.buttonRetryTgTimer)
                setVisible(binding.buttonUseTg)
                setVisible(binding.buttonUseSms)
                setGone(binding.buttonUseCall)

            }
            is TimerState.FinishedWithTime -> {
                binding.secondText.text = getString(ResourceIdsFifth.tgSecondText)
                binding.firstText.text = getString(ResourceIdsFifth.tgFirstText)
                binding.buttonRetryTgTimer.text = getString(ResourceIdsFifth.tgTimerText, state.time)
                setGone(binding.buttonRetryCall)
                setGone(binding.buttonRetryTg)
                setGone(binding.buttonRetrySms)
                setGone(binding.buttonRetrySmsTimer)
                setGone(binding.buttonRetryCallTimer)
                setVisible(binding.buttonRetryTgTimer)
                setGone(binding.buttonUseTg)
                setVisible(binding.buttonUseSms)
                setVisible(binding.buttonUseCall)

            }
            is TimerState.ReadyWithTime -> {
                binding.secondText.text = getString(ResourceIdsFifth.smsSecondText)
                binding.firstText.text = getString(ResourceIdsFifth.smsFirstText)
                binding.buttonRetrySmsTimer.text = getString(ResourceIdsFifth.smsTimerText, state.time)
                setGone(binding.buttonRetryCall)
                setGone(binding.buttonRetryTg)
                setGone(binding.buttonRetrySms)
                setVisible(binding.buttonRetrySmsTimer)
                setGone(binding.buttonRetryCallTimer)
                setGone(binding.buttonRetryTgTimer)
                setVisible(binding.buttonUseTg)
                setGone(binding.buttonUseSms)
                setVisible(binding.buttonUseCall)

            }
        }
    }

    private fun handleState(state: TimerState) {
        renderState(state)
    }

    /**
     * Each use/retry pair for a channel behaves the same. For example, onUseCallClick and
     * onRetryCallClick both pass Paused("") and CALL. The state passed to startTimer is the one
     * that renderState treats as that channel's countdown. Here that is FinishedWithTime for TG.
     */
    private fun onUseTgClick(view: View) {
        viewModel.startTimer(TimerState.FinishedWithTime(""))
        selectChannel(VerificationType.TG)
        // Dismissal comes after selectChannel, so viewModel is still read while the fragment is
        // attached.
        dismiss()
    }

    private fun onUseSmsClick(view: View) {
        // ReadyWithTime is the SMS countdown state in renderState.
        viewModel.startTimer(TimerState.ReadyWithTime(""))
        selectChannel(VerificationType.SMS)
        dismiss()
    }

    private fun onUseCallClick(view: View) {
        // Paused is one of the two call countdown states in renderState.
        viewModel.startTimer(TimerState.Paused(""))
        selectChannel(VerificationType.CALL)
        dismiss()
    }

    private fun onRetryCallClick(view: View) {
        viewModel.startTimer(TimerState.Paused(""))
        selectChannel(VerificationType.CALL)
        dismiss()
    }

    private fun onRetryTgClick(view: View) {
        viewModel.startTimer(TimerState.FinishedWithTime(""))
        selectChannel(VerificationType.TG)
        dismiss()
    }

    private fun onRetrySmsClick(view: View) {
        viewModel.startTimer(TimerState.ReadyWithTime(""))
        selectChannel(VerificationType.SMS)
        dismiss()
    }

    private fun selectChannel(channel: VerificationType) {
        // Only an explicit true takes the authorize path. False or null sends a code instead,
        // using an empty string when phone is null.
        if (viewModel.rememberMe == true) {
            viewModel.authorize(channel)
        } else {
            viewModel.sendVerificationCode(viewModel.phone ?: "", channel)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        _binding = KeypadBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // renderState never runs against a destroyed view's binding.
        viewModel.timerState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        // Listeners go on six buttons only. The three timer buttons get none, so they only display
        // the countdown.
        binding.buttonUseTg.setOnClickListener {
            onUseTgClick(it)
        }
        binding.buttonUseSms.setOnClickListener {
            onUseSmsClick(it)
        }
        binding.buttonUseCall.setOnClickListener {
            onUseCallClick(it)
        }
        binding.buttonRetryCall.setOnClickListener {
            onRetryCallClick(it)
        }
        binding.buttonRetryTg.setOnClickListener {
            onRetryTgClick(it)
        }
        binding.buttonRetrySms.setOnClickListener {
            onRetrySmsClick(it)
        }


    }
}
