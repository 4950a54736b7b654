/*
 * Shows a form that either creates a vehicle group or renames an existing one, depending on
 * whether a "group_name" argument is present. onViewCreated reads the arguments, fills the input
 * and titles for the edit case, wires the submit and cancel clicks, and observes the view model's
 * success and error streams. A submit sends the input text to editVehicleGroup or addVehicleGroup.
 * A later success event calls the registered dismiss callback and closes the screen, and an error
 * event is shown on the input field. The binding exists from onCreateView onward, and the dismiss
 * callback must be set before a success arrives.
 */
package app.clientaccess.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.resources.ResourceIdsFifth
import app.ui.binding.FormScreenBinding3
import app.util.reportEvent
import app.util.setVisible
import com.garvenor.dornet.ui.viewmodels.CarsViewModel

class VehicleGroupFragment : Hilt_VehicleGroupFragment() {

    companion object

    private var binding: FormScreenBinding3? = null
    private val viewModel: CarsViewModel by viewModels()
    /**
     * Must be assigned through setOnDismissListener before a group is added, because
     * onVehicleGroupAdded invokes it unconditionally and reading an unassigned lateinit property
     * throws.
     */
    lateinit var onDismiss: () -> Unit

    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    /**
     * Throws if used before onCreateView assigns the binding.
     */
    private val requireBinding get() = binding!!

    /**
     * Добавить или изменить группу ТС
     */
    private fun submitVehicleGroup(groupName: String?, groupId: Int?, view: View) {
        // Text made only of spaces passes this check, so only a truly empty field gets the error.
        if (requireBinding.inputField.text.toString().isNotEmpty()) {
            if (groupName != null) {
                viewModel.editVehicleGroup(requireBinding.inputField.text.toString(), groupId ?: 0)
            } else {
                reportEvent("add_motorcade")
                viewModel.addVehicleGroup(requireBinding.inputField.text.toString())
            }
        } else {
            requireBinding.inputField.error = getString(ResourceIdsFifth.emptyFieldError)
        }
    }

    private fun onVehicleGroupAdded(added: CarsViewModel.Companion.VehicleGroupAdded) {
        onDismiss.invoke()
        dismiss()
    }

    private fun showVehicleGroupError(e: CarsViewModel.Companion.OnError) {
        // Errors are shown only while the field has text, so an empty field keeps the message set
        // by submitVehicleGroup.
        if (!requireBinding.inputField.text.isNullOrEmpty()) {
            if (e.message?.contains("400") == true) {
                requireBinding.inputField.error = e.message
            } else {
                requireBinding.inputField.error = e.message
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FormScreenBinding3.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val groupName: String? = arguments?.getString("group_name")
        // getInt yields 0 when the key is missing, so groupId is null only when there are no
        // arguments at all, and then 0 is sent on edit.
        val groupId: Int? = arguments?.getInt("group_id")

        // заголовок
        if (groupName != null) {
            requireBinding.inputField.setText(groupName)
            requireBinding.messageView.text = resources.getString(ResourceIdsFifth.editGroupTitle)
            requireBinding.submitButton.text = resources.getString(ResourceIdsFifth.saveTitle)

        }
        val layoutInvoiceDefault: ConstraintLayout = requireBinding.footerPanel
        layoutInvoiceDefault.setVisible()

        // OnClick листенер для кнопки подтверждения
        requireBinding.submitButton.setOnClickListener {
            submitVehicleGroup(groupName, groupId, it)
        }

        // обработка успешного добавления группы ТС
        viewModel.onVehicleGroupAdded.observe(viewLifecycleOwner) {
            onVehicleGroupAdded(it as CarsViewModel.Companion.VehicleGroupAdded)
        }

        // обработка ошибок при добавлении группы ТС
        viewModel.onError.observe(viewLifecycleOwner) {
            showVehicleGroupError(it as CarsViewModel.Companion.OnError)
        }

        // OnClick листенер для кнопки Отмена
        requireBinding.imageView.setOnClickListener { view -> onCancelClick(view) }
    }

}
