package com.garvenor.dornet.ui.mainScreens.driver

import app.dialog.AlertDialogFragment
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.NavActions
import app.R
import com.garvenor.dornet.data.api.model.PopupInfo
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.ui.auth.signup.SignUpActivity
import com.garvenor.dornet.ui.bonus.lottery.PopupActivity
import com.garvenor.dornet.ui.bonus.loyalty.LoyaltyFormsActivity
import com.garvenor.dornet.ui.list.ListActivity
import com.garvenor.dornet.ui.list.qr.QrActivity
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.signin.SignInActivityNew
import com.garvenor.dornet.ui.signin.SignInFragment
import com.garvenor.dornet.ui.viewmodels.ListViewModel
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import app.ui.binding.ConstraintRootBinding
import app.banner.FilterState
import dimen.dpToPx
import dimen.dpToPxFloat
import guide.OnboardingGuide
import app.banner.BannerDialog
import io.appmetrica.analytics.AppMetrica
import io.paperdb.Paper
import app.options.OptionsAdapter
import app.options.OptionsItem
import app.options.ServiceType
import app.rating.AppRatingPrompt
import shape.RoundedRect
import tooltip.Anchor
import tooltip.Margins
import tooltip.Tooltip
import app.util.AppUtils
import app.util.reportEvent
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import javax.inject.Inject

/**
 * Fragment that builds the home screen for either a signed-in driver or a local guest, as the
 * "is_local_user" preference decides. It overrides showMessage, onError and onBannerClosed from
 * its supertypes. The other public methods are called from its own LiveData observers and click
 * handlers.
 */
class UserFragment : HiltUserFragment(), FilterState {

	private var _binding: ConstraintRootBinding? = null
	/**
	 * Non-null view binding accessor. It is valid from onCreateView onward and throws
	 * NullPointerException if it is read while _binding is still null.
	 */
	private val binding get() = _binding!!
	/**
	 * Last user model received, set by onUserLoaded or by the userLoadedLiveData observer.
	 * populateServices builds its tiles from it. The fuel button treats null as no user and shows
	 * a message instead of the list.
	 */
	private var userModel: UserModel? = null
	/**
	 * Zero means no driver is loaded. showPopupList and loyaltyFormsOpen then fall back to
	 * AppUtils.getOrCreateDriverId, while openQr sends the 0 unchanged.
	 */
	private var driverId: Int = 0
	/**
	 * Rating prompt supplied by field injection. setupListeners gives it a context, shows it and
	 * attaches the callback that opens the store listing.
	 */
	@Inject
	lateinit var appRater: AppRatingPrompt
	/**
	 * Becomes true only in onUserLoaded and is not reset in this class. It is read when tiles are
	 * built (isAuthorized on the guest tiles) and at tap time (the "auth_user" extra for
	 * ListActivity), so tiles built earlier keep the earlier value.
	 */
	private var authUser = false
	/**
	 * Guards the vehicleExistsLiveData observers. Several can be registered (the guest branch,
	 * bindServices and populateServices), and the first event that reaches any of them sets this
	 * flag, so the onboarding decision is made once per fragment instance.
	 */
	private var onboardingChecked = false
	/**
	 * Inverse of the last availability result, or the cached "pref_is_archived" value when
	 * offline. It is sent to ListActivity as "extra_is_archived".
	 */
	private var isArchived = false
	/**
	 * Both view models are scoped to the activity, so their LiveData and state survive a
	 * recreation of this fragment's view.
	 */
	private val driverViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })
	private val serviceViewModel: ListViewModel by viewModels(ownerProducer = { requireActivity() })

	/**
	 * Receiver registered in setupAppUpdates and unregistered in onDestroyView. Its only effect is
	 * to refetch the app config, whose result reaches onConfigLoaded through appConfigLiveData.
	 */
	private val appUpdateReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			if (intent?.action == "MY_APP_UPDATED") {
				driverViewModel.fetchAppConfig()
			}
		}
	}

	/**
	 * Shows the text in a BannerDialog. The dialog's own toString serves as its tag, so each call
	 * adds a separately tagged dialog.
	 */
	override fun showMessage(message: String) {
		val dialog = BannerDialog.newInstance(desc = message)
		dialog.show(parentFragmentManager, dialog.toString())
	}

	/**
	 * Errors from errorLiveData end here and are only logged; nothing is shown to the user.
	 */
	fun onDataError(error: Any?) {
		Log.e("UserFragment", error.toString())
	}

	override fun onError(throwable: Throwable?) {
		Log.e("UserFragment", throwable.toString())
	}

	/**
	 * Full handling of a refreshed user from userLiveData. It caches the model, records the driver
	 * id and the signed-in state, and requests the banner, the registration-number status and the
	 * popups. It also rebuilds the service grids through bindServices. The from argument is not
	 * read.
	 */
	fun onUserLoaded(userModel: UserModel, from: String) {
		// The model is written to the Paper default book under "user_model" before any other step,
		// so the cache is updated even if a later step throws.
		Paper.book().write("user_model", userModel)
		Log.i("UserFragment", "onUserLoaded(): $userModel")
		Log.e("SignIn", "start onUserLoaded")
		this.userModel = userModel
		this.driverId = userModel.driverId
		val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
		// commit = false makes the edit use apply(), so the value is written asynchronously.
		// "driver_id" holds the id as text; for example, driverId 42 is stored as "42".
		preferences.edit(commit = false) {
			putString("driver_id", this@UserFragment.driverId.toString())
		}
		// Set before bindServices, so later reads of authUser see the signed-in state. These reads
		// include the ListActivity extras and any tiles built afterwards.
		this.authUser = true

		// The banner result comes back through bannerLiveData, where the onViewCreated observer
		// chooses between showBanner and hideBanner.
		driverViewModel.fetchBanner()
		driverViewModel.fetchRegNumStatus(userModel.tractorNumber)

		val context = requireActivity().applicationContext
		// Online, onStart runs before bindServices; offline, only bindServices runs. In both cases
		// onStart is called again below, before fetchPopups.
		if (AppUtils.isNetworkConnected(context)) {
			driverViewModel.onStart()
			bindServices(userModel)
		} else {
			bindServices(userModel)
		}

		driverViewModel.onStart()
		// Popups come back through popupsLiveData, whose observer passes them to showPopupList.
		driverViewModel.fetchPopups()
	}

	/**
	 * Target of the notFoundLiveData observer. It only logs, so the screen keeps whatever state it
	 * already shows.
	 */
	fun onEmptyUser(from: String) {
		Log.i("UserFragment", "onEmptyUser(): ")
	}

	/**
	 * Called when a BlockStatus event has inBlock true. It makes the message visible and sets the
	 * blocked text and both colours on every call.
	 */
	fun showBonusMessage() {
		binding.bonusStatusMessage.setVisible()
		binding.bonusStatusText.text = resources.getString(R.string.bonus_blocked)
		binding.bonusStatusMessage.backgroundTintList =
			ColorStateList.valueOf(resources.getColor(R.color.bonus_status_background))
		binding.bonusStatusText.setTextColor(resources.getColor(R.color.bonus_status_text))
	}

	fun hideBonusMessage() {
		binding.bonusStatusMessage.setGone()
	}

	/**
	 * Only makes the banner layout visible; neither argument is read here.
	 */
	fun showBanner(bannerText: String?, buttonText: String?) {
		binding.bannerLayout.setVisible()
	}

	fun hideBanner() {
		binding.bannerLayout.setGone()
	}

	/**
	 * Only prints the menu list to standard output; languageCode is not used.
	 */
	fun onConfigLoaded(languageCode: String, menuItems: List<*>) {
		println(menuItems)
	}

	/**
	 * Launches one PopupActivity per popup, but only when all of these hold: the list has entries,
	 * the view model's popupSeen is false, and the "is_signed" preference is true. A null or empty
	 * list, an already seen state or an unsigned user leads to no launch.
	 */
	fun showPopupList(popupList: List<PopupInfo>?) {
		val isSigned = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
			.getBoolean("is_signed", false)
		if (popupList != null && !popupList.isEmpty() && !driverViewModel.popupSeen && isSigned) {
			val token = Paper.book().read<String>("token") ?: "TOKEN_PLACEHOLDER"
			// Uses the loaded driver id when it is non-zero, otherwise the id from
			// AppUtils.getOrCreateDriverId. For example, before any user loads, driverId is 0 and
			// the fallback is used.
			val driverIdValue = if (driverId != 0) {
				driverId.toString()
			} else {
				AppUtils.getOrCreateDriverId(requireActivity().applicationContext)
			}
			// Phone number from the loaded model; when no model has been loaded, the extra is an
			// empty string.
			val dsphone = if (userModel != null) userModel?.phone else ""

			// Called once for the whole list, before any launch, not once per item.
			driverViewModel.markPopupSeen()
			// For a list of two popups, two PopupActivity instances are started in list order.
			// Each start follows its dismissPopup call, which receives the popup id as a string.
			// The request code of each launch is the popup's hashCode.
			for (item in popupList) {
				val intent = Intent(requireContext(), PopupActivity::class.java)
					.putExtra("WEBVIEW_URLS", item.url)
					.putExtra("popup_id", item.id)
					.putExtra("token", token)
					.putExtra("driver_id", driverIdValue)
					.putExtra("dsphone", dsphone)
				driverViewModel.dismissPopup(item.id.toString())
				startActivityForResult(intent, item.hashCode())
			}
		}
	}

	/**
	 * Sign-up prompt with a description. It is used for guests whose vehicle already exists, and
	 * for guest taps on cafe, shower or laundry when isClient is true. Confirming opens
	 * SignUpActivity for a result. Declining starts the guest-client tour (isGuest and isClient
	 * both true) unless "is_onboarding_shown" is already set.
	 */
	fun showOnboardingDialog() {
		val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
		val message = resources.getString(R.string.sign_up_prompt)
		val details = resources.getString(R.string.client_sign_up_hint)
		val dialogFragment = AlertDialogFragment.newInstance(
			message,
			object : AlertDialogFragment.ConfirmDialogListener {
				override fun onConfirmed(result: Boolean) {
					if (result) {
						val intent = Intent(requireActivity(), SignUpActivity::class.java)
						intent.putExtra("extra-type", "extra-type-sign-up")
						startActivityForResult(intent, SignInFragment.REQUEST_CODE_SIGN_UP)
						// Returning here keeps a confirmed sign-up from also starting the tour.
						return
					}
					if (!preferences.getBoolean("is_onboarding_shown", false)) {
						this@UserFragment.showOnboarding(true, true, true)
					}
				}
			},
			description = details,
			showDescription = true,
		)
		dialogFragment.show(parentFragmentManager, AlertDialogFragment::class.java.simpleName)
	}

	/**
	 * Same prompt without the description. It is used for guests whose vehicle does not exist, and
	 * declining does nothing.
	 */
	fun showSignUpDialog() {
		val message = resources.getString(R.string.sign_up_prompt)
		val dialogFragment = AlertDialogFragment.newInstance(
			message,
			object : AlertDialogFragment.ConfirmDialogListener {
				override fun onConfirmed(result: Boolean) {
					if (result) {
						val intent = Intent(requireActivity(), SignUpActivity::class.java)
						intent.putExtra("extra-type", "extra-type-sign-up")
						startActivityForResult(intent, SignInFragment.REQUEST_CODE_SIGN_UP)
					}
				}
			},
		)
		dialogFragment.show(parentFragmentManager, AlertDialogFragment::class.java.simpleName)
	}

	/**
	 * Shown when the hotline cannot be dialled: either the device cannot make calls or no activity
	 * handles the dial intent.
	 */
	fun showBlockUser() {
		val dialog = BannerDialog.newInstance(desc = getString(R.string.dial_unavailable))
		dialog.show(parentFragmentManager, BannerDialog::class.java.simpleName)
	}

	/**
	 * Reports the open_driver analytics event and requests the user twice, through two different
	 * view model calls. The results are observed in onViewCreated. LiveData hands its latest value
	 * to an observer when that observer becomes active, so a result that arrives before the view
	 * exists is still delivered.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		reportEvent("open_driver")
		driverViewModel.fetchUser("")
		driverViewModel.fetchUserOnce("")
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		_binding = ConstraintRootBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		// Pairs with the registration in setupAppUpdates, which runs once per onViewCreated, so
		// each view instance registers and unregisters the receiver once.
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(appUpdateReceiver)
		super.onDestroyView()
	}

	/**
	 * Wires the view model events to the view; every observer uses viewLifecycleOwner and stops
	 * with the view. It then either lays out the guest header and fixed tiles or leaves the
	 * signed-in tiles to the user and availability events. Finally it resolves the archived flag
	 * and calls setupAppUpdates.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		driverViewModel.errorLiveData.observe(viewLifecycleOwner) { onDataError(it) }
		// Each observer casts the event to the MainViewModel.Event subtype it expects, and any
		// other subtype throws ClassCastException. Here, inBlock true shows the blocked bonus
		// message and false removes it with GONE.
		driverViewModel.blockStatusLiveData.observe(viewLifecycleOwner) {
			if ((it as MainViewModel.Event.BlockStatus).inBlock) {
				showBonusMessage()
			} else {
				hideBonusMessage()
			}
		}
		// AppConfigLoaded passes its default language and menu list to onConfigLoaded.
		driverViewModel.appConfigLiveData.observe(viewLifecycleOwner) { (it as MainViewModel.Event.AppConfigLoaded).let { c -> onConfigLoaded(c.defaultLanguage, c.menuList) } }
		// Observed with an empty body, so pending events change nothing on this screen.
		driverViewModel.pendingLiveData.observe(viewLifecycleOwner) { }
		// The banner is shown only when both bannerText and buttonText are non-null; if either is
		// null, the banner is hidden.
		driverViewModel.bannerLiveData.observe(viewLifecycleOwner) { event ->
			val it = event as MainViewModel.Event.BannerShown
			if (it.bannerText != null && it.buttonText != null) {
				showBanner(it.bannerText, it.buttonText)
			} else {
				hideBanner()
			}
		}
		driverViewModel.registerLiveData.observe(viewLifecycleOwner) { throw NullPointerException() }
		driverViewModel.extraLiveData.observe(viewLifecycleOwner) { throw NullPointerException() }
		driverViewModel.popupsLiveData.observe(viewLifecycleOwner) { event ->
			val it = event as MainViewModel.Event.PopupsLoaded
			println("SHOW POPUPS ${it.popups}")
			// filterNotNull drops null entries, so showPopupList receives a non-null list. A list
			// of only nulls becomes empty and shows nothing.
			showPopupList(it.popups.filterNotNull())
		}
		driverViewModel.localLiveData.observe(viewLifecycleOwner) { throw NullPointerException() }
		// UserRefreshed goes through the full onUserLoaded path.
		driverViewModel.userLiveData.observe(viewLifecycleOwner) { (it as MainViewModel.Event.UserRefreshed).let { e -> onUserLoaded(e.userModel, e.from) } }
		// UserLoaded only stores the model and rebuilds the grids. Unlike onUserLoaded, it does
		// not set authUser, driverId or preferences, and does not request the banner or popups.
		driverViewModel.userLoadedLiveData.observe(viewLifecycleOwner) { (it as MainViewModel.Event.UserLoaded).userModel.let { m -> userModel = m; bindServices(m) } }
		driverViewModel.notFoundLiveData.observe(viewLifecycleOwner) { onEmptyUser((it as MainViewModel.Event.UserNotFound).from) }
		// This preferences instance is also captured by the guest click handlers and by the
		// archived-flag observer below.
		val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
		// The signed-in driver's tiles; a local user keeps the guest tiles set below.
		if (!preferences.getBoolean("is_local_user", false)) driverViewModel.availabilityLiveData.observe(viewLifecycleOwner) { populateServices((it as MainViewModel.Event.AvailabilityLoaded).available) }
		// Guest layout, which runs only when "is_local_user" is true. No user model feeds the
		// grids here, so the header is rearranged, the sign-up button is shown and a fixed tile
		// list is built.
		if (preferences.getBoolean("is_local_user", false)) {
			binding.imageButtonUser.setGone()
			// INVISIBLE rather than GONE keeps the hotline button's bounds in the layout, and the
			// chat button is pinned to those bounds below.
			binding.buttonHotline.setInvisible()
			// clone copies the header's current constraints, so only the chat button's connections
			// change when applyTo writes them back.
			val constraintSet = ConstraintSet()
			constraintSet.clone(binding.headerLayout)
			// Pinning all four sides of the chat button to the hotline button puts chat exactly in
			// the hotline's slot.
			constraintSet.connect(binding.buttonChat.id, ConstraintSet.START, binding.buttonHotline.id, ConstraintSet.START, 0)
			constraintSet.connect(binding.buttonChat.id, ConstraintSet.TOP, binding.buttonHotline.id, ConstraintSet.TOP, 0)
			constraintSet.connect(binding.buttonChat.id, ConstraintSet.BOTTOM, binding.buttonHotline.id, ConstraintSet.BOTTOM, 0)
			constraintSet.connect(binding.buttonChat.id, ConstraintSet.END, binding.buttonHotline.id, ConstraintSet.END, 0)
			constraintSet.applyTo(binding.headerLayout)
			binding.buttonSignUp.setVisible()
			// The banner stays hidden once a guest has tapped bannerButton, which commits
			// "is_local_banner_clicked" as true in setupListeners.
			binding.bannerLayout.setVisibility(if (preferences.getBoolean("is_local_banner_clicked", false)) View.GONE else View.VISIBLE)
			binding.userNameText.text = resources.getString(R.string.guest_user_name)
			// Both the name and the info area send a guest to SignInActivityNew with the origin
			// "LOCAL". setupListeners leaves these listeners in place for guests.
			binding.userNameText.setOnClickListener {
				val intent = Intent(requireActivity(), SignInActivityNew::class.java)
				intent.putExtra("extra_origin_point", "LOCAL")
				startActivity(intent)
			}
			binding.userInfoLayout.setOnClickListener {
				val intent = Intent(requireActivity(), SignInActivityNew::class.java)
				intent.putExtra("extra_origin_point", "LOCAL")
				startActivity(intent)
			}
			val savedTractorNumber = preferences.getString("extra_tractor_number", null)
			// Captured by the cafe, shower and laundry click lambdas below and updated by the
			// vehicle observer. A tap before the first VehicleExists event therefore sees false
			// and shows the plain sign-up dialog.
			var isClient = false
			// If the vehicle exists, the guest gets the sign-up dialog with a description, whose
			// decline starts the guest-client tour. Otherwise the tour for non-client guests
			// starts directly. Both paths require "is_onboarding_shown" to be false, and
			// onboardingChecked limits the decision to the first event.
			driverViewModel.vehicleExistsLiveData.observe(viewLifecycleOwner) { event ->
				val it = event as MainViewModel.Event.VehicleExists
				isClient = it.vehicleExists
				println("Is our client? ${it.vehicleExists}")
				if (!onboardingChecked) {
					onboardingChecked = true
					if (it.vehicleExists) {
						if (!preferences.getBoolean("is_onboarding_shown", false)) {
							showOnboardingDialog()
						}
					} else if (!preferences.getBoolean("is_onboarding_shown", false)) {
						showOnboarding(true, false, true)
					}
				}
			}
			// The request is made whether or not a tractor number is saved.
			driverViewModel.fetchVehicleStatus(savedTractorNumber ?: "")
			if (savedTractorNumber != null && savedTractorNumber.isNotEmpty()) {
				try {
					// The first six characters form the name part and the rest form the region
					// part; for example, a nine-character number splits 6 + 3. A number shorter
					// than six characters makes substring throw. The catch then hides the tractor
					// info and swaps the two icon buttons.
					val namePart = savedTractorNumber.substring(0, 6)
					val regionPart = if (savedTractorNumber != null) savedTractorNumber.substring(
						6,
						savedTractorNumber.length
					) else ""
					binding.tractorNumberText.text = namePart
					binding.tractorInfo.setVisible()
					binding.tractorRegionText.text = regionPart
				} catch (e: Exception) {
					binding.tractorInfo.setInvisible()
					binding.tractorInfoIconButton.setGone()
					binding.tractorInfoIconButton2.setVisible()
					e.printStackTrace()
				}
			}
			val savedTrailerNumber = preferences.getString("extra_trailer_number", null)
			if (savedTrailerNumber != null && savedTrailerNumber.isNotEmpty()) {
				try {
					binding.trailerInfo.setVisible()
					// The region length is 5 when the number is two digits, then three capital
					// letters, then either 01–19 or a single digit 1–9; otherwise it is 6. For
					// example, "12ABC07" splits into "12ABC" and "07", "12ABC5" into "12ABC" and
					// "5", and "ABCD1234" into "ABCD12" and "34".
					val regionLength = if (savedTrailerNumber.matches("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$".toRegex())
						|| savedTrailerNumber.matches("^\\d{2}[A-Z]{3}[1-9]$".toRegex())
					) 5 else 6
					val namePart = savedTrailerNumber.substring(0, regionLength)
					val regionPart = savedTrailerNumber.substring(regionLength, savedTrailerNumber.length)
					binding.trailerNumberText.text = namePart
					binding.trailerInfo.setVisible()
					binding.trailerRegionText.text = regionPart
				} catch (e: Exception) {
					// On failure, the trailer info is hidden and the tractor icon buttons are
					// swapped, as in the tractor catch above.
					binding.trailerInfo.setInvisible()
					binding.tractorInfoIconButton.setGone()
					binding.tractorInfoIconButton2.setVisible()
					e.printStackTrace()
				}
			} else {
				// With no saved trailer number, the trailer block is set to INVISIBLE, which keeps
				// its space.
				binding.trailerInfo.setInvisible()
			}
			// Fixed guest tiles. Cafe, shower and laundry are disabled and answer a tap with a
			// sign-up dialog chosen by isClient. Parking, tire, washing, wiper and repair open
			// their category list with isNew false. Mail is disabled and shows a message.
			// isAuthorized takes authUser's value at the moment this list is built.
			val services = listOf(
				OptionsItem(
					type = ServiceType.CAFE,
					enabled = false,
					onClick = {
						reportEvent("click_cafe")
						if (isClient) {
							showOnboardingDialog()
						} else {
							showSignUpDialog()
						}
					},
				),
				OptionsItem(
					type = ServiceType.SHOWER,
					enabled = false,
					onClick = {
						reportEvent("click_shower")
						if (isClient) {
							showOnboardingDialog()
						} else {
							showSignUpDialog()
						}
					},
				),
				OptionsItem(
					type = ServiceType.LAUNDRY,
					enabled = false,
					onClick = {
						reportEvent("click_wash")
						if (isClient) {
							showOnboardingDialog()
						} else {
							showSignUpDialog()
						}
					},
				),
				OptionsItem(
					type = ServiceType.PARKING,
					enabled = true,
					isAuthorized = authUser,
					onClick = { openCategoryList("parking", false) },
				),
				OptionsItem(
					type = ServiceType.TIRE,
					enabled = true,
					isAuthorized = authUser,
					onClick = {
						reportEvent("click_tire_fitting")
						openCategoryList("tire", false)
					},
				),
				OptionsItem(
					type = ServiceType.WASHING,
					enabled = true,
					isAuthorized = authUser,
					onClick = {
						reportEvent("click_car_wash")
						openCategoryList("wash", false)
					},
				),
				OptionsItem(
					type = ServiceType.WIPER,
					enabled = true,
					isAuthorized = authUser,
					onClick = {
						reportEvent("click_washer_fluid")
						openCategoryList("shop", false)
					},
				),
				OptionsItem(
					type = ServiceType.REPAIR,
					enabled = true,
					isAuthorized = authUser,
					onClick = {
						reportEvent("click_repair_awnings")
						openCategoryList("tent", false)
					},
				),
				OptionsItem(
					type = ServiceType.MAIL,
					enabled = false,
					isAuthorized = authUser,
					onClick = {
						reportEvent("click_postal_points")
						MessageDialogFragment.newInstance(getString(R.string.mail_local_unavailable))
							.show(parentFragmentManager, MessageDialogFragment().toString())
					},
				),
			)
			// sortedBy is stable, so tiles with equal orderNumber keep the order of the list
			// above; none of these tiles sets orderNumber.
			val adapter = OptionsAdapter(services.sortedBy { it.orderNumber })
			// Guests get no section titles, and only serviceOptions is filled; this branch leaves
			// otherServiceOptions untouched.
			binding.titleServices.setGone()
			binding.titleOtherMaps.setGone()
			binding.serviceOptions.apply {
				// Three columns, vertical orientation (1), not reversed. Every grid in this class
				// uses the same layout.
				layoutManager = GridLayoutManager(requireContext(), 3, 1, false)
				setAdapter(adapter)
			}
			// Starts SignUpActivity for a result, with the same extra and request code as the
			// sign-up dialogs.
			binding.buttonSignUp?.setOnClickListener {
				reportEvent("driver_registration_main_window")
				val intent = Intent(requireActivity(), SignUpActivity::class.java)
				intent.putExtra("extra-type", "extra-type-sign-up")
				startActivityForResult(intent, SignInFragment.REQUEST_CODE_SIGN_UP)
			}
			// Guests have nothing to load, so the progress overlay is removed at once.
			binding.progressLayout.setGone()
		}

		// Offline, the last cached archive flag is used and the progress overlay is removed at
		// once. Online, the flag is refreshed and cached from the service availability (availabilityLiveData).
		if (!AppUtils.isNetworkConnected(requireActivity().applicationContext)) {
			isArchived = preferences.getBoolean("pref_is_archived", false)
			binding.progressLayout.setGone()
		} else {
			// For signed-in users, this observer runs alongside the populateServices observer on
			// the same LiveData. For guests, it is the only availability observer.
			driverViewModel.availabilityLiveData.observe(viewLifecycleOwner) {
				// available true gives isArchived false, and the reverse; for example, available =
				// false stores true under "pref_is_archived".
				this@UserFragment.isArchived = !(it as MainViewModel.Event.AvailabilityLoaded).available
				preferences.edit { putBoolean("pref_is_archived", isArchived) }
			}
		}
		// Runs after every observer above is attached. The fetchAvailability call inside it feeds
		// the availability observers registered above.
		setupAppUpdates()
	}

	/**
	 * Registers the update receiver for "MY_APP_UPDATED" with the local broadcast manager,
	 * requests availability and installs the click listeners. Each call registers the receiver
	 * once, which matches the single unregister in onDestroyView.
	 */
	fun setupAppUpdates() {
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
			appUpdateReceiver,
			IntentFilter("MY_APP_UPDATED")
		)
		driverViewModel.fetchAvailability()
		setupListeners()
	}

	/**
	 * Installs the header, car, fuel, chat, hotline and banner listeners, and the rating prompt.
	 */
	private fun setupListeners() {
		val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
		// Skipped for guests so the sign-in listeners set in onViewCreated are not replaced; a
		// view keeps only its last click listener.
		if (!preferences.getBoolean("is_local_user", false)) {
			binding.userNameText.setOnClickListener {
				reportEvent("profile_Top_panel")
				findNavController().navigate(NavActions.actionGlobalProfileFragment())
			}
			binding.userInfoLayout.setOnClickListener {
				reportEvent("profile_Top_panel")
				findNavController().navigate(NavActions.actionGlobalProfileFragment())
			}
		}
		binding.trailerTractorInfo.setOnClickListener {
			reportEvent("Automobile_Top_panel")
			findNavController().navigate(NavActions.actionToProfileCar())
		}
		binding.buttonFuel.setOnClickListener {
			// Fuel requires a loaded user model; without one, a message dialog says fuel is
			// unavailable.
			if (userModel != null) {
				val intent = Intent(requireActivity(), ListActivity::class.java)
				intent.putExtra("extra-category", "fuel")
				intent.putExtra("auth_user", authUser)
				intent.putExtra("with_roads", false)
				startActivity(intent)
			} else {
				MessageDialogFragment.newInstance(getString(R.string.fuel_unavailable))
					.show(parentFragmentManager, MessageDialogFragment().toString())
			}
		}
		binding.buttonChat.setOnClickListener {
			val action = NavActions.actionGlobalChatFragment()
			findNavController().navigate(action)
		}
		// Runs each time the view is created, because setupListeners is reached from
		// onViewCreated.
		appRater.setContext(requireContext())
		appRater.show()
		appRater.setCallback(object : AppRatingPrompt.RatingCallback {
			override fun onAppRated() {
				val intent = Intent()
				intent.action = "android.intent.action.VIEW"
				// Opens the store app's listing for this package. If no activity handles the
				// market scheme, the store's web page for the listing is opened instead. The
				// rating dialog is dismissed after either launch.
				intent.data = Uri.parse("market://details?id=" + requireContext().packageName)
				try {
					startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					startActivity(
						Intent(
							"android.intent.action.VIEW",
							Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)
						)
					)
				}
				appRater.dismissDialog()
			}
		})
		// The hotline listener is installed only when a PhoneChanged event arrives. Each event
		// replaces the listener with one that dials the new number.
		driverViewModel.phoneChangedLiveData.observe(viewLifecycleOwner) { event ->
			binding.buttonHotline?.setOnClickListener {
				reportEvent("call_hotline")
				if (AppUtils.canMakeCalls(requireContext())) {
					// ACTION_DIAL with a tel URI opens the dialer with the number filled in, so no
					// call permission is needed here.
					val intent = Intent("android.intent.action.DIAL", Uri.fromParts("tel", (event as MainViewModel.Event.PhoneChanged).number, null))
					// resolveActivity returns null when no installed app handles the dial intent,
					// and the unavailable dialog is shown instead.
					if (intent.resolveActivity(requireActivity().packageManager) != null) {
						startActivity(intent)
					} else {
						showBlockUser()
					}
				} else {
					showBlockUser()
				}
			}
		}
		binding.bannerLayout?.setOnClickListener {
			reportEvent("click_banner_referral")
			loyaltyFormsOpen()
		}
		// For guests, the closed state is committed synchronously, so the next view creation keeps
		// the banner hidden. For every user, the view model is then asked to close the banner.
		binding.bannerButton?.setOnClickListener {
			if (preferences.getBoolean("is_local_user", false)) {
				preferences.edit(commit = true) { putBoolean("is_local_banner_clicked", true) }
			}
			driverViewModel.closeBanner()
		}
	}

	/**
	 * Hides the banner layout with GONE and logs the close.
	 */
	override fun onBannerClosed() {
		Log.d("UserFragment", "Banner successfully closed")
		binding.bannerLayout.setGone()
	}

	/**
	 * Sends the event to AppMetrica, with the driver id under the "driverID" attribute.
	 */
	private fun reportBannerEvent(event: String, driverId: String) {
		AppMetrica.reportEvent(event, mapOf("driverID" to driverId))
	}

	/**
	 * Opens the loyalty forms with the token and the driver id. A driverId of 0 falls back to
	 * AppUtils.getOrCreateDriverId, and the banner_click event is reported with the same id before
	 * the launch.
	 */
	private fun loyaltyFormsOpen() {
		val token = Paper.book().read<String>("token") ?: "TOKEN_PLACEHOLDER"
		val driverIdValue = if (driverId != 0) {
			driverId.toString()
		} else {
			AppUtils.getOrCreateDriverId(requireActivity().applicationContext)
		}
		reportBannerEvent("banner_click", driverIdValue)
		val intent = Intent(requireActivity(), LoyaltyFormsActivity::class.java)
			.putExtra("token", token)
			.putExtra("driver_id", driverIdValue)
		startActivityForResult(intent, 0)
	}

	/**
	 * Opens ListActivity for cafe, shower or laundry. The category extra is always "parking", and
	 * the actual service name goes in "service" together with its id. Callers pass isNew as the
	 * "qr_onboarding" value read before this call, and the first step here commits that value as
	 * false. For example, the first tap on any of the three tiles sends is_new true, and every
	 * later tap sends false.
	 */
	private fun openListActivity(service: String, serviceId: Int, isNew: Boolean) {
		val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
		preferences.edit(commit = true) { putBoolean("qr_onboarding", false) }
		val intent = Intent(requireActivity(), ListActivity::class.java)
		intent.putExtra("extra-category", "parking")
		intent.putExtra("is_new", isNew)
		intent.putExtra("auth_user", authUser)
		intent.putExtra("service", service)
		intent.putExtra("service_id", serviceId)
		intent.putExtra("extra_is_archived", isArchived)
		// Sends the driver id from the model, or 0 when no model is loaded.
		intent.putExtra("driver_id", userModel?.driverId ?: 0)
		startActivity(intent)
	}

	/**
	 * Shared launcher for the category tiles. Disabled tiles call it without isNew, so they send
	 * false.
	 */
	private fun openCategoryList(category: String, isNew: Boolean = false) {
		val intent = Intent(requireActivity(), ListActivity::class.java)
		intent.putExtra("is_new", isNew)
		intent.putExtra("extra-category", category)
		intent.putExtra("auth_user", authUser)
		intent.putExtra("extra_is_archived", isArchived)
		startActivity(intent)
	}

	/**
	 * Dialog with the service_unavailable title and an empty body, used by the disabled cafe,
	 * shower and laundry tiles.
	 */
	private fun showServiceUnavailable() {
		val dialog = MessageDialogFragment()
		dialog.setTitle(resources.getString(R.string.service_unavailable))
		dialog.setBody("")
		dialog.show(parentFragmentManager, dialog.toString())
	}

	/**
	 * Sends the driverId field, which stays 0 until onUserLoaded runs.
	 */
	private fun openQr(serviceId: Int, description: String) {
		val intent = Intent(requireActivity(), QrActivity::class.java)
		intent.putExtra("driver_id", driverId)
		intent.putExtra("service_id", serviceId)
		intent.putExtra("description", description)
		startActivity(intent)
	}

	/**
	 * Builds the signed-in service grids from a user model. Driver services titled cafe, shower or
	 * laundry go to the active list when activated, with a status request, and to the other list
	 * when not. Each activeServices field adds one tile to one of the two lists, depending on
	 * whether it equals 1. Afterwards the grids, titles and plate texts are updated, and the
	 * vehicle status is requested for onboarding.
	 */
	private fun bindServices(model: UserModel) {
		// Observers from an earlier call are removed first, because both onUserLoaded and the
		// userLoadedLiveData observer call this method. Without this step, each call would add
		// another status observer. These observers are owned by the fragment, not by the view.
		serviceViewModel.status202LiveData.removeObservers(this)
		serviceViewModel.status200LiveData.removeObservers(this)
		serviceViewModel.status201LiveData.removeObservers(this)
		val activeOptions = ArrayList<OptionsItem>()
		val otherOptions = ArrayList<OptionsItem>()
		val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
		// A null driverServices list adds no cafe, shower or laundry tiles, and titles other than
		// these three are ignored.
		val driverServices = model.driverServices
		if (driverServices != null) {
			for (service in driverServices) {
				if (service.title == "cafe") {
					if (service.activated) {
						// Each title reads its status from its own LiveData, and the observer
						// caches availability as "pref_status_<id>"; for example, id 15 writes
						// "pref_status_15". available 0 stores false, 1 stores true, and any other
						// value leaves the stored flag unchanged.
						serviceViewModel.loadStatus(service.id, model.driverId)
						serviceViewModel.status202LiveData.observe(this) { event ->
							val result = event as ListViewModel.Companion.StatusLoaded
							when (result.available) {
								0 -> preferences.edit(commit = true) { putBoolean("pref_status_" + service.id, false) }
								1 -> {
									preferences.edit(commit = true) { putBoolean("pref_status_" + service.id, true) }
									// Only service id 202 also stores the returned description
									// under "cafe_status", as the list screen does.
									if (service.id == 202) {
										preferences.edit(commit = true) { putString("cafe_status", result.description) }
									}
								}
							}
						}
						// orderNumber values 1, 2 and 3 keep cafe, shower and laundry in that
						// order in the sorted grid. isNew is read once here. The click clears the
						// "CAFE" flag, but this tile's isNew value stays until the grid is
						// rebuilt.
						activeOptions.add(
							OptionsItem(
								orderNumber = 1,
								type = ServiceType.CAFE,
								enabled = true,
								isNew = preferences.getBoolean("CAFE", true),
								onClick = {
									reportEvent("click_cafe")
									openListActivity("cafe", service.id, preferences.getBoolean("qr_onboarding", true))
									preferences.edit(commit = true) { putBoolean("CAFE", false) }
								},
								onQRClick = {
									if (preferences.getBoolean("pref_status_" + service.id, false)) {
										// Reached only while the cached status is true. Until the
										// status observer above writes it, a value stored earlier
										// decides, with false as the default.
										reportEvent("click_cafe")
										openQr(service.id, getString(R.string.qr_description))
									}
								},
							)
						)
					} else {
						otherOptions.add(
							OptionsItem(
								orderNumber = 1,
								type = ServiceType.CAFE,
								enabled = false,
								onClick = {
									reportEvent("click_cafe")
									showServiceUnavailable()
								},
							)
						)
					}
				}
				if (service.title == "shower") {
					if (service.activated) {
						serviceViewModel.loadStatus(service.id, model.driverId)
						// The shower and laundry observers repeat the cafe logic, including the
						// id-202 check. So, whatever its title, only a service with that id writes
						// "cafe_status".
						serviceViewModel.status200LiveData.observe(this) { event ->
							val result = event as ListViewModel.Companion.StatusLoaded
							when (result.available) {
								0 -> preferences.edit(commit = true) { putBoolean("pref_status_" + service.id, false) }
								1 -> {
									preferences.edit(commit = true) { putBoolean("pref_status_" + service.id, true) }
									if (service.id == 202) {
										preferences.edit(commit = true) { putString("cafe_status", result.description) }
									}
								}
							}
						}
						// Unlike the cafe tile, the shower and laundry QR taps report their event
						// before the status check, so the event is sent even when the QR screen
						// does not open.
						activeOptions.add(
							OptionsItem(
								orderNumber = 2,
								type = ServiceType.SHOWER,
								enabled = true,
								isNew = preferences.getBoolean("SHOWER", true),
								onClick = {
									openListActivity("shower", service.id, preferences.getBoolean("qr_onboarding", true))
									preferences.edit(commit = true) { putBoolean("SHOWER", false) }
								},
								onQRClick = {
									reportEvent("click_shower")
									if (preferences.getBoolean("pref_status_" + service.id, false)) {
										openQr(service.id, getString(R.string.qr_description))
									}
								},
							)
						)
					} else {
						otherOptions.add(
							OptionsItem(
								orderNumber = 2,
								type = ServiceType.SHOWER,
								enabled = false,
								onClick = {
									reportEvent("click_shower")
									showServiceUnavailable()
								},
							)
						)
					}
				}
				if (service.title == "laundry") {
					if (service.activated) {
						serviceViewModel.loadStatus(service.id, model.driverId)
						serviceViewModel.status201LiveData.observe(this) { event ->
							val result = event as ListViewModel.Companion.StatusLoaded
							when (result.available) {
								0 -> preferences.edit(commit = true) { putBoolean("pref_status_" + service.id, false) }
								1 -> {
									preferences.edit(commit = true) { putBoolean("pref_status_" + service.id, true) }
									if (service.id == 202) {
										preferences.edit(commit = true) { putString("cafe_status", result.description) }
									}
								}
							}
						}
						activeOptions.add(
							OptionsItem(
								orderNumber = 3,
								type = ServiceType.LAUNDRY,
								enabled = true,
								isNew = preferences.getBoolean("LAUNDRY", true),
								onClick = {
									openListActivity("laundry", service.id, preferences.getBoolean("qr_onboarding", true))
									preferences.edit(commit = true) { putBoolean("LAUNDRY", false) }
								},
								onQRClick = {
									reportEvent("click_wash")
									if (preferences.getBoolean("pref_status_" + service.id, false)) {
										openQr(service.id, getString(R.string.qr_description))
									}
								},
							)
						)
					} else {
						otherOptions.add(
							OptionsItem(
								orderNumber = 3,
								type = ServiceType.LAUNDRY,
								enabled = false,
								onClick = {
									reportEvent("click_wash")
									showServiceUnavailable()
								},
							)
						)
					}
				}
			}
		}
		// A null activeServices adds none of the parking, tire, washing, wiper, repair or mail
		// tiles. Each field equal to 1 adds an enabled tile that opens its category with the
		// stored isNew flag and then commits that flag as false. Any other value adds a disabled
		// tile. For example, p = 1 and t = 0 put parking in the active grid and tire in the other
		// grid.
		val activeServices = model.activeServices
		if (activeServices != null) {
			if (activeServices.p == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.PARKING,
						enabled = true,
						isNew = preferences.getBoolean("PARKING", true),
						onClick = {
							openCategoryList("parking", preferences.getBoolean("PARKING", true))
							preferences.edit(commit = true) { putBoolean("PARKING", false) }
						},
					)
				)
			} else {
				// The disabled parking tile opens the same list with isNew false and, unlike the
				// other disabled tiles, reports no event.
				otherOptions.add(
					OptionsItem(type = ServiceType.PARKING, enabled = false, onClick = { openCategoryList("parking") })
				)
			}
			if (activeServices.t == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.TIRE,
						enabled = true,
						isNew = preferences.getBoolean("TIRE", true),
						onClick = {
							reportEvent("click_tire_fitting")
							openCategoryList("tire", preferences.getBoolean("TIRE", true))
							preferences.edit(commit = true) { putBoolean("TIRE", false) }
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.TIRE, enabled = false, onClick = {
						reportEvent("click_tire_fitting")
						openCategoryList("tire")
					})
				)
			}
			if (activeServices.w == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.WASHING,
						enabled = true,
						isNew = preferences.getBoolean("WASHING", true),
						onClick = {
							reportEvent("click_car_wash")
							openCategoryList("wash", preferences.getBoolean("WASHING", true))
							preferences.edit(commit = true) { putBoolean("WASHING", false) }
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.WASHING, enabled = false, onClick = {
						reportEvent("click_car_wash")
						openCategoryList("wash")
					})
				)
			}
			if (activeServices.s == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.WIPER,
						enabled = true,
						isNew = preferences.getBoolean("WIPER", true),
						onClick = {
							reportEvent("click_washer_fluid")
							openCategoryList("shop", preferences.getBoolean("WIPER", true))
							preferences.edit(commit = true) { putBoolean("WIPER", false) }
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.WIPER, enabled = false, onClick = {
						reportEvent("click_washer_fluid")
						openCategoryList("shop")
					})
				)
			}
			if (activeServices.r == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.REPAIR,
						enabled = true,
						isNew = preferences.getBoolean("REPAIR", true),
						onClick = {
							reportEvent("click_repair_awnings")
							openCategoryList("tent", preferences.getBoolean("REPAIR", true))
							preferences.edit(commit = true) { putBoolean("REPAIR", false) }
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.REPAIR, enabled = false, onClick = {
						reportEvent("click_repair_awnings")
						openCategoryList("tent")
					})
				)
			}
			if (activeServices.m == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.MAIL,
						enabled = true,
						isNew = preferences.getBoolean("MAIL", true),
						onClick = {
							reportEvent("click_postal_points")
							if (model.activeServices?.m?.takeIf { it == 1 } != null) {
								val intent = Intent(requireActivity(), ListActivity::class.java)
								intent.putExtra("extra-category", "mail")
								intent.putExtra("auth_user", authUser)
								intent.putExtra("is_new", preferences.getBoolean("MAIL", true))
								preferences.edit(commit = true) { putBoolean("MAIL", false) }
								requireActivity().startActivity(intent)
							} else {
								MessageDialogFragment.newInstance(getString(R.string.mail_unavailable))
									.show(parentFragmentManager, MessageDialogFragment().toString())
							}
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.MAIL, enabled = false, onClick = {
						reportEvent("click_postal_points")
						val messageDialog = MessageDialogFragment.newInstance(getString(R.string.mail_unavailable))
						messageDialog.show(parentFragmentManager, MessageDialogFragment().toString())
					})
				)
			}
		}
		// The header shows the name and surname separated by one space.
		binding.userNameText.text = "${model.name} ${model.surname}"
		val activeAdapter = OptionsAdapter(activeOptions.sortedBy { it.orderNumber })
		val otherAdapter = OptionsAdapter(otherOptions.sortedBy { it.orderNumber })
		val serviceOptions = binding.serviceOptions
		serviceOptions.layoutManager = GridLayoutManager(requireContext(), 3, 1, false)
		serviceOptions.adapter = activeAdapter
		val otherServiceOptions = binding.otherServiceOptions
		otherServiceOptions.layoutManager = GridLayoutManager(requireContext(), 3, 1, false)
		otherServiceOptions.adapter = otherAdapter
		// Section titles are only hidden in this method, never made visible, so a title hidden by
		// an earlier call stays hidden for this view.
		if (activeOptions.isEmpty()) {
			binding.titleServices.setGone()
		}
		if (otherOptions.isEmpty()) {
			binding.titleOtherMaps.setGone()
		}
		try {
			val tractorNumber = model.tractorNumber
			var regionLength = 6
			// The tractor number splits 6 + rest, as in the guest branch. The trailer uses the
			// same 5-or-6 rule: regionLength starts at 6 and drops to 5 on a regex match. A
			// tractor number shorter than six characters throws, and the catch hides both plate
			// blocks and swaps the icon buttons.
			val namePart = tractorNumber.substring(0, 6)
			val regionPart = tractorNumber.substring(6, tractorNumber.length)
			binding.tractorNumberText.text = namePart
			binding.tractorInfo.setVisible()
			binding.tractorRegionText.text = regionPart
			// An empty trailer number makes the trailer block INVISIBLE and leaves the tractor
			// part as set.
			if (model.trailerNumber.length > 0) {
				binding.trailerInfo.setVisible()
				val trailerNumber = model.trailerNumber
				if (trailerNumber.matches("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$".toRegex())
					|| trailerNumber.matches("^\\d{2}[A-Z]{3}[1-9]$".toRegex())
				) {
					regionLength = 5
				}
				val trailerNamePart = trailerNumber.substring(0, regionLength)
				val trailerRegionPart = trailerNumber.substring(regionLength, trailerNumber.length)
				binding.trailerNumberText.text = trailerNamePart
				binding.trailerInfo.setVisible()
				binding.trailerRegionText.text = trailerRegionPart
			} else {
				binding.trailerInfo.visibility = View.INVISIBLE
			}
		} catch (e: Exception) {
			binding.tractorInfo.setInvisible()
			binding.tractorInfoIconButton.setGone()
			binding.tractorInfoIconButton2.setVisible()
			binding.trailerInfo.setInvisible()
			e.printStackTrace()
		}
		// The overlay is removed after the grids are bound, whether or not the plate split failed.
		binding.progressLayout.setGone()
		// Each call adds another vehicleExists observer, and onboardingChecked lets only the first
		// event start a tour. Both branches pass the same arguments: hasDisabledServices is true
		// when the other list has tiles, and noActiveServices is true when the active list has
		// none.
		driverViewModel.vehicleExistsLiveData.observe(viewLifecycleOwner) { event ->
			if (!onboardingChecked) {
				try {
					onboardingChecked = true
					if ((event as MainViewModel.Event.VehicleExists).vehicleExists) {
						if (!PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
								.getBoolean("is_onboarding_shown", false)
						) {
							showOnboarding(false, false, !otherOptions.isEmpty(), activeOptions.isEmpty())
						}
					} else if (!preferences.getBoolean("is_onboarding_shown", false)) {
						showOnboarding(false, false, !otherOptions.isEmpty(), activeOptions.isEmpty())
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
		// Requests the vehicle status for the model's tractor number; the observer above uses the
		// resulting VehicleExists event.
		driverViewModel.fetchVehicleStatus(model.tractorNumber)
	}

	/**
	 * Builds the same grids as bindServices, but from the userModel field and on availability
	 * events. The differences: it makes no status requests, its QR taps open without checking a
	 * cached status, and show = true adds an INSPECTION tile to the active list. With userModel
	 * null, only the INSPECTION tile can be added, and the plate texts are set to null.
	 */
	private fun populateServices(show: Boolean) {
		val activeOptions = ArrayList<OptionsItem>()
		val otherOptions = ArrayList<OptionsItem>()
		val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
		println("INIT USER DATA $userModel")
		val driverServices = userModel?.driverServices
		if (driverServices != null) {
			for (service in driverServices) {
				if (service.title == "cafe") {
					if (service.activated) {
						activeOptions.add(
							OptionsItem(
								orderNumber = 1,
								type = ServiceType.CAFE,
								enabled = true,
								isNew = preferences.getBoolean("CAFE", true),
								onClick = {
									reportEvent("click_cafe")
									openListActivity("cafe", service.id, preferences.getBoolean("qr_onboarding", true))
									preferences.edit(commit = true) { putBoolean("CAFE", false) }
								},
								onQRClick = { openQr(service.id, getString(R.string.qr_description)) },
							)
						)
					} else {
						otherOptions.add(
							OptionsItem(
								orderNumber = 1,
								type = ServiceType.CAFE,
								enabled = false,
								onClick = {
									reportEvent("click_cafe")
									showServiceUnavailable()
								},
							)
						)
					}
				}
				if (service.title == "shower") {
					if (service.activated) {
						activeOptions.add(
							OptionsItem(
								orderNumber = 2,
								type = ServiceType.SHOWER,
								enabled = true,
								isNew = preferences.getBoolean("SHOWER", true),
								onClick = {
									openListActivity("shower", service.id, preferences.getBoolean("qr_onboarding", true))
									preferences.edit(commit = true) { putBoolean("SHOWER", false) }
								},
								onQRClick = {
									reportEvent("click_shower")
									openQr(service.id, getString(R.string.shower_qr_description))
								},
							)
						)
					} else {
						otherOptions.add(
							OptionsItem(
								orderNumber = 2,
								type = ServiceType.SHOWER,
								enabled = false,
								onClick = {
									reportEvent("click_shower")
									showServiceUnavailable()
								},
							)
						)
					}
				}
				if (service.title == "laundry") {
					if (service.activated) {
						// The laundry QR intent is built inline, with the same extras as openQr
						// but the laundry description.
						activeOptions.add(
							OptionsItem(
								orderNumber = 3,
								type = ServiceType.LAUNDRY,
								enabled = true,
								isNew = preferences.getBoolean("LAUNDRY", true),
								onClick = {
									openListActivity("laundry", service.id, preferences.getBoolean("qr_onboarding", true))
									preferences.edit(commit = true) { putBoolean("LAUNDRY", false) }
								},
								onQRClick = {
									val intent = Intent(requireActivity(), QrActivity::class.java)
									reportEvent("click_wash")
									intent.putExtra("driver_id", driverId)
									intent.putExtra("service_id", service.id)
									intent.putExtra("description", getString(R.string.laundry_qr_description))
									startActivity(intent)
								},
							)
						)
					} else {
						otherOptions.add(
							OptionsItem(
								orderNumber = 3,
								type = ServiceType.LAUNDRY,
								enabled = false,
								onClick = {
									reportEvent("click_wash")
									showServiceUnavailable()
								},
							)
						)
					}
				}
			}
		}
		val activeServices = userModel?.activeServices
		if (activeServices != null) {
			if (activeServices.p == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.PARKING,
						enabled = true,
						isNew = preferences.getBoolean("PARKING", true),
						onClick = {
							openCategoryList("parking", preferences.getBoolean("PARKING", true))
							preferences.edit(commit = true) { putBoolean("PARKING", false) }
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.PARKING, enabled = false, onClick = { openCategoryList("parking") })
				)
			}
			if (activeServices.t == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.TIRE,
						enabled = true,
						isNew = preferences.getBoolean("TIRE", true),
						onClick = {
							reportEvent("click_tire_fitting")
							openCategoryList("tire", preferences.getBoolean("TIRE", true))
							preferences.edit(commit = true) { putBoolean("TIRE", false) }
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.TIRE, enabled = false, onClick = {
						reportEvent("click_tire_fitting")
						openCategoryList("tire")
					})
				)
			}
			if (activeServices.w == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.WASHING,
						enabled = true,
						isNew = preferences.getBoolean("WASHING", true),
						onClick = {
							reportEvent("click_car_wash")
							openCategoryList("wash", preferences.getBoolean("WASHING", true))
							preferences.edit(commit = true) { putBoolean("WASHING", false) }
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.WASHING, enabled = false, onClick = {
						reportEvent("click_car_wash")
						openCategoryList("wash")
					})
				)
			}
			if (activeServices.s == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.WIPER,
						enabled = true,
						isNew = preferences.getBoolean("WIPER", true),
						onClick = {
							reportEvent("click_washer_fluid")
							openCategoryList("shop", preferences.getBoolean("WIPER", true))
							preferences.edit(commit = true) { putBoolean("WIPER", false) }
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.WIPER, enabled = false, onClick = {
						reportEvent("click_washer_fluid")
						openCategoryList("shop")
					})
				)
			}
			if (activeServices.r == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.REPAIR,
						enabled = true,
						isNew = preferences.getBoolean("REPAIR", true),
						onClick = {
							reportEvent("click_repair_awnings")
							openCategoryList("tent", preferences.getBoolean("REPAIR", true))
							preferences.edit(commit = true) { putBoolean("REPAIR", false) }
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.REPAIR, enabled = false, onClick = {
						reportEvent("click_repair_awnings")
						openCategoryList("tent")
					})
				)
			}
			if (activeServices.m == 1) {
				activeOptions.add(
					OptionsItem(
						type = ServiceType.MAIL,
						enabled = true,
						isNew = preferences.getBoolean("MAIL", true),
						onClick = {
							reportEvent("click_postal_points")
							if (userModel?.activeServices?.m?.takeIf { it == 1 } != null) {
								val intent = Intent(requireActivity(), ListActivity::class.java)
								intent.putExtra("extra-category", "mail")
								intent.putExtra("auth_user", authUser)
								intent.putExtra("is_new", preferences.getBoolean("MAIL", true))
								preferences.edit(commit = true) { putBoolean("MAIL", false) }
								requireActivity().startActivity(intent)
							} else {
								MessageDialogFragment.newInstance(getString(R.string.mail_unavailable))
									.show(parentFragmentManager, MessageDialogFragment().toString())
							}
						},
					)
				)
			} else {
				otherOptions.add(
					OptionsItem(type = ServiceType.MAIL, enabled = false, onClick = {
						reportEvent("click_postal_points")
						val messageDialog = MessageDialogFragment.newInstance(getString(R.string.mail_unavailable))
						messageDialog.show(parentFragmentManager, MessageDialogFragment().toString())
					})
				)
			}
		}
		// show comes from AvailabilityLoaded.available. INSPECTION has no disabled counterpart, so
		// false simply leaves the tile out.
		if (show) {
			activeOptions.add(
				OptionsItem(
					type = ServiceType.INSPECTION,
					enabled = true,
					isNew = preferences.getBoolean("INSPECTION", true),
					onClick = {
						openCategoryList("inspection", preferences.getBoolean("INSPECTION", true))
						preferences.edit(commit = true) { putBoolean("INSPECTION", false) }
					},
				)
			)
		}
		// The name is updated only when a model is loaded.
		userModel?.let { binding.userNameText.text = "${it.name} ${it.surname}" }
		val activeAdapter = OptionsAdapter(activeOptions.sortedBy { it.orderNumber })
		val otherAdapter = OptionsAdapter(otherOptions.sortedBy { it.orderNumber })
		val serviceOptions = binding.serviceOptions
		serviceOptions.layoutManager = GridLayoutManager(requireContext(), 3, 1, false)
		serviceOptions.adapter = activeAdapter
		val otherServiceOptions = binding.otherServiceOptions
		otherServiceOptions.layoutManager = GridLayoutManager(requireContext(), 3, 1, false)
		otherServiceOptions.adapter = otherAdapter
		if (activeOptions.isEmpty()) {
			binding.titleServices.setGone()
		}
		if (otherOptions.isEmpty()) {
			binding.titleOtherMaps.setGone()
		}
		try {
			val tractorNumber = userModel?.tractorNumber
			var regionLength = 6
			// A null tractor number yields null texts rather than an exception, so the tractor
			// block is still made visible.
			val namePart = tractorNumber?.substring(0, 6)
			val regionPart = tractorNumber?.substring(6, tractorNumber.length)
			binding.tractorNumberText.text = namePart
			binding.tractorInfo.setVisible()
			binding.tractorRegionText.text = regionPart
			// isNullOrEmpty covers both a missing model and an empty trailer number.
			if (!userModel?.trailerNumber.isNullOrEmpty()) {
				binding.trailerInfo.setVisible()
				val trailerNumber = userModel?.trailerNumber
				if ((trailerNumber ?: "").matches("^\\d{2}[A-Z]{3}(0[1-9]|1[0-9])$".toRegex())
					|| (trailerNumber ?: "").matches("^\\d{2}[A-Z]{3}[1-9]$".toRegex())
				) {
					regionLength = 5
				}
				val trailerNamePart = trailerNumber?.substring(0, regionLength)
				val trailerRegionPart = trailerNumber?.substring(regionLength, trailerNumber.length)
				binding.trailerNumberText.text = trailerNamePart
				binding.trailerInfo.setVisible()
				binding.trailerRegionText.text = trailerRegionPart
			} else {
				binding.trailerInfo.visibility = View.INVISIBLE
			}
		} catch (e: Exception) {
			binding.tractorInfo.setInvisible()
			binding.tractorInfoIconButton.setGone()
			binding.tractorInfoIconButton2.setVisible()
			binding.trailerInfo.setInvisible()
			e.printStackTrace()
		}
		binding.progressLayout.setGone()
		// Same one-time onboarding decision as in bindServices, using this call's lists.
		driverViewModel.vehicleExistsLiveData.observe(viewLifecycleOwner) { event ->
			if (!onboardingChecked) {
				try {
					onboardingChecked = true
					if ((event as MainViewModel.Event.VehicleExists).vehicleExists) {
						if (!PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
								.getBoolean("is_onboarding_shown", false)
						) {
							showOnboarding(false, false, !otherOptions.isEmpty(), activeOptions.isEmpty())
						}
					} else if (!preferences.getBoolean("is_onboarding_shown", false)) {
						showOnboarding(false, false, !otherOptions.isEmpty(), activeOptions.isEmpty())
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
		driverViewModel.fetchVehicleStatus(userModel?.tractorNumber ?: "")
	}

	// Builds the onboarding tour for the current user state and marks it as shown once finished
	private fun showOnboarding(
		isGuest: Boolean,
		isClient: Boolean,
		hasDisabledServices: Boolean,
		noActiveServices: Boolean = false
	) {
		// Picks one tour from the flags, checked in order. Signed-in with no active tiles: vehicle
		// info, other services, short navigation. Signed-in with disabled tiles: tractor info,
		// services, disabled services, navigation. Other signed-in cases: vehicle info, all
		// services, short navigation. Guests: the guest services step, then a sign-up step whose
		// layout depends on isClient. For example, (false, false, true, true) takes the first
		// branch because noActiveServices is tested before hasDisabledServices.
		val guide = if (!isGuest && noActiveServices) {
			OnboardingGuide.from(this)
				.addStep {
					// All steps use the same RoundedRect shape, with dp values converted to
					// pixels. They differ in target, layout, corner radius, margins and anchor
					// side.
					Tooltip.Builder()
						.target(binding.trailerTractorInfo)
						.layout(R.layout.onboarding_vehicle_info)
						.cornerRadius(0f)
						.margins(Margins(top = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Bottom.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.target(binding.disabledServicesLayout)
						.layout(R.layout.onboarding_other_services)
						.cornerRadius(0f)
						.margins(Margins(top = dpToPx(8), left = dpToPx(8), right = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Top.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.targetId(R.id.navigation_anchor)
						.layout(R.layout.onboarding_navigation_short)
						.cornerRadius(0f)
						.margins(Margins(bottom = dpToPx(8), left = dpToPx(16), right = dpToPx(16)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Top.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.setBackgroundColor(resources.getColor(R.color.onboarding_background))
		} else if (!isGuest && hasDisabledServices) {
			OnboardingGuide.from(this)
				.addStep {
					Tooltip.Builder()
						.target(binding.trailerTractorInfo)
						.layout(R.layout.onboarding_tractor_info)
						.cornerRadius(0f)
						.margins(Margins(top = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Bottom.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.target(binding.servicesLayout)
						.layout(R.layout.onboarding_services)
						.cornerRadius(8f)
						.margins(Margins(top = dpToPx(8), left = dpToPx(8), right = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Bottom.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.target(binding.disabledServicesLayout)
						.layout(R.layout.onboarding_disabled_services)
						.cornerRadius(0f)
						.margins(Margins(bottom = dpToPx(8), left = dpToPx(8), right = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Top.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.targetId(R.id.navigation_anchor)
						.layout(R.layout.onboarding_navigation)
						.cornerRadius(0f)
						.margins(Margins(bottom = dpToPx(8), left = dpToPx(16), right = dpToPx(16)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Top.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.setBackgroundColor(resources.getColor(R.color.onboarding_background))
		} else if (!isGuest && !hasDisabledServices) {
			OnboardingGuide.from(this)
				.addStep {
					Tooltip.Builder()
						.target(binding.trailerTractorInfo)
						.layout(R.layout.onboarding_vehicle_info)
						.cornerRadius(0f)
						.margins(Margins(top = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Bottom.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.target(binding.servicesLayout)
						.layout(R.layout.onboarding_all_services)
						.cornerRadius(8f)
						.margins(Margins(bottom = dpToPx(8), left = dpToPx(8), right = dpToPx(8), top = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(14f), 0f))
						.anchors(Anchor.Top.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.targetId(R.id.navigation_anchor)
						.layout(R.layout.onboarding_navigation_short)
						.cornerRadius(0f)
						.margins(Margins(bottom = dpToPx(8), left = dpToPx(16), right = dpToPx(16)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Top.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.setBackgroundColor(resources.getColor(R.color.onboarding_background))
		} else if (isGuest && !isClient) {
			// The guest tours do not call setBackgroundColor, unlike the signed-in tours.
			OnboardingGuide.from(this)
				.addStep {
					Tooltip.Builder()
						.target(binding.servicesLayout)
						.layout(R.layout.onboarding_guest_services)
						.cornerRadius(8f)
						.margins(Margins(top = dpToPx(8), left = dpToPx(8), right = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Top.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.target(binding.buttonSignUp)
						.layout(R.layout.onboarding_sign_up)
						.cornerRadius(0f)
						.margins(Margins(top = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Bottom.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
		} else if (isGuest && isClient) {
			OnboardingGuide.from(this)
				.addStep {
					Tooltip.Builder()
						.target(binding.servicesLayout)
						.layout(R.layout.onboarding_guest_services)
						.cornerRadius(8f)
						.margins(Margins(top = dpToPx(8), left = dpToPx(8), right = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Top.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.target(binding.buttonSignUp)
						.layout(R.layout.onboarding_client_sign_up)
						.cornerRadius(0f)
						.margins(Margins(top = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Bottom.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
		} else {
			OnboardingGuide.from(this)
				.addStep {
					Tooltip.Builder()
						.target(binding.disabledServicesLayout)
						.layout(R.layout.onboarding_guest_services)
						.cornerRadius(0f)
						.margins(Margins(top = dpToPx(8), left = dpToPx(8), right = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Bottom.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
				.addStep {
					Tooltip.Builder()
						.target(binding.buttonSignUp)
						.layout(R.layout.onboarding_sign_up)
						.cornerRadius(0f)
						.margins(Margins(top = dpToPx(8)))
						.shape(RoundedRect(dpToPxFloat(14f), dpToPxFloat(16f), 0f))
						.anchors(Anchor.Bottom.of(Anchor.Center) + Anchor.Arrow)
						.build()
				}
		}
		// On finish, "is_onboarding_shown" is committed synchronously. Every tour trigger in this
		// class checks that key, so the tour is not offered again. The application context is used
		// while the fragment is added; otherwise the binding root's context is used.
		guide.setOnFinishListener {
			val context = if (isAdded) {
				activity?.applicationContext
			} else {
				binding.root.context
			}
			val preferences = PreferenceManager.getDefaultSharedPreferences(context)
			preferences.edit(commit = true) { putBoolean("is_onboarding_shown", true) }
		}
		// The finish listener is attached before start(), so a finished tour is recorded.
		guide.start()
	}

	companion object
}
