/*
 * Runs the driver bonus screen. Once the view exists, it subscribes to BonusViewModel streams
 * shared with the activity, then starts loads whose results come back through those observers and
 * fill the bonus caption, ticket and day counters, giveaway card buttons and prize list. A
 * giveaway list picks the highest id and requests its info, result and tickets, plus a link for
 * the next id; the result and link events then bind the buy and results buttons. Users flagged
 * is_local_user get a banner, a one-time dialog and an immediate giveaway load. A default-network
 * callback registered for each view reloads giveaways and is removed in onDestroyView.
 */
package com.garvenor.dornet.ui.mainScreens.driver

import app.giveaway.PrizeAdapter
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.BannerDialog
import com.bumptech.glide.Glide
import com.garvenor.dornet.data.api.model.AvailableGiveaway
import com.garvenor.dornet.data.api.model.AvailablePrizeModel
import com.garvenor.dornet.data.api.model.BonusModel
import com.garvenor.dornet.data.api.model.GiveawayInfo
import com.garvenor.dornet.data.api.model.UserModel
import com.garvenor.dornet.ui.bonus.lottery.LotteryFormsActivity
import com.garvenor.dornet.ui.bonus.loyalty.LoyaltyFormsActivity
import com.garvenor.dornet.ui.main.MessageDialogFragment
import com.garvenor.dornet.ui.viewmodels.BonusViewModel
import com.garvenor.dornet.ui.viewmodels.MainViewModel
import com.garvenor.dornet.ui.webview.PrizeWebView
import app.ui.binding.MainScreenBinding
import com.garvenor.dornet.ui.auth.signup.ConfirmationDialog
import app.prize.PrizeWithGiveaway
import io.appmetrica.analytics.AppMetrica
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.listeners.ResultCallback
import navigation.BonusFragmentDirections
import app.promocode.PromoCodeDialogFragment
import res.R
import app.util.AppUtils
import app.util.reportEvent
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible

/** Фрагмент бонусной программы и розыгрышей. */
class BonusFragment : HiltBonusFragment(), ResultCallback {

    private var _binding: MainScreenBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to the activity, so their state outlives this view and is shared
     * with other fragments of the same activity; observers below still use viewLifecycleOwner.
     */
    private val bonusViewModel: BonusViewModel by viewModels(ownerProducer = { requireActivity() })
    private val giveawayViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })
    private var adapter: PrizeAdapter? = null
    /**
     * Assigned only in applyUser; readers check isInitialized first, because the user arrives
     * asynchronously after loadUser.
     */
    private lateinit var userModel: UserModel
    /**
     * Copied from UserModel.independetDriver in applyUser; only the value 1 counts as independent.
     */
    private var independentDriver: Int = 0
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Cleared by the first showBonus call made while the network is connected.
     */
    private var firstLaunch = true
    /**
     * Kept so onDestroyView can unregister the exact instance registered for this view.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MainScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null; every use goes through a safe call, so with no manager the network callback
        // is never registered.
        connectivityManager = ContextCompat.getSystemService(
            requireActivity(),
            ConnectivityManager::class.java
        )

        // Загружаем данные пользователя
        bonusViewModel.loadUser()

        // Each observer casts the emitted state to one expected subtype, and any other subtype
        // throws ClassCastException. Errors here end in onSuccess, which logs and hides the
        // giveaway card.
        bonusViewModel.onError.observe(viewLifecycleOwner) { event ->
            onSuccess((event as BonusViewModel.Companion.ErrorMessage).message)
        }

        // Result events bind the buy button and cardSixth to the result's URL and giveaway id.
        bonusViewModel.lotteryResult.observe(viewLifecycleOwner) { event ->
            setupGiveawayButtons(event.url, event.giveawayId)
        }

        // Link events bind the results button; showAvailableGiveaways requests this link for the
        // second-highest giveaway id.
        bonusViewModel.lotteryLink.observe(viewLifecycleOwner) { event ->
            bindResultsButton(event.url, event.giveawayId)
        }

        // A second observer on the same lotteryResult stream; every emission runs both, this one
        // after setupGiveawayButtons.
        bonusViewModel.lotteryResult.observe(viewLifecycleOwner) { event ->
            showLotteryUnused(event.url)
        }

        // Показываем количество билетов
        bonusViewModel.tickets.observe(viewLifecycleOwner) { state ->
            val event = state as BonusViewModel.Companion.TicketsLoaded
            // Shows the count as text; the plural quantity parses the same text, and a non-integer
            // falls back to 0. Example: count 3 gives "3" and the plural form for 3 in the current
            // locale.
            binding.countNumberTickets.text = event.count.toString()
            binding.countLabelTickets.text = resources.getQuantityString(
                R.plurals.tickets_count,
                event.count.toString().toIntOrNull() ?: 0,
                event.count.toString().toIntOrNull() ?: 0
            )
        }

        // Показываем обратный отсчёт
        bonusViewModel.countdown.observe(viewLifecycleOwner) { state ->
            val event = state as BonusViewModel.Companion.CountdownLoaded
            // The plural quantity and the formatted argument both come from event.seconds, for
            // example 5 selects the form for 5 and inserts "5".
            binding.countNumberDays.text = resources.getQuantityString(
                R.plurals.days_count,
                event.seconds.toInt(),
                event.seconds.toString()
            )
        }

        bonusViewModel.allGiveaways.observe(viewLifecycleOwner) { state ->
            val event = state as BonusViewModel.Companion.AllGiveaways
            println("ON GIVEAWAYS LD ${event.giveaways}")
            // Fans out into four more loads for the newest giveaway, or hides the card when the
            // list is empty.
            showAvailableGiveaways(event.giveaways)
        }

        bonusViewModel.giveawayInfo.observe(viewLifecycleOwner) { event ->
            showGiveaway((event as BonusViewModel.Companion.GiveawayInfoLoaded).giveawayInfo)
        }

        // applyUser stores the user that lottery forms and prize taps need.
        bonusViewModel.user.observe(viewLifecycleOwner) { event ->
            applyUser((event as BonusViewModel.Companion.UserLoaded).userModel)
        }

        bonusViewModel.bonus.observe(viewLifecycleOwner) { event ->
            showBonus((event as BonusViewModel.Companion.BonusLoaded).bonus)
        }

        // Доступные призы
        bonusViewModel.availablePrizes.observe(viewLifecycleOwner) { event ->
            checkAvailablePrizes((event as BonusViewModel.Companion.AvailablePrizes).availablePrizes)
        }

        // The cast to List<PrizeWithGiveaway> is unchecked, so element types are not verified at
        // this point.
        bonusViewModel.prizes.observe(viewLifecycleOwner) { event ->
            @Suppress("UNCHECKED_CAST")
            showAvailableList((event as BonusViewModel.Companion.PrizesLoaded).list as List<PrizeWithGiveaway>)
        }

        // Получаем настройки SharedPreferences
        val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)

        // Local users see the referral banner instead of the two bonus cards, and giveaways load
        // straight away instead of waiting for applyUser.
        if (preferences.getBoolean("is_local_user", false)) {

            // Показываем элементы баннера
            binding.bannerLayout.setVisible()
            binding.cardBonusActive.setGone()
            binding.cardBonusCount.setGone()
            binding.availableTitle.text = resources.getString(R.string.available_title_local)

            // Устанавливаем обработчики нажатий
            binding.bannerLayout.setOnClickListener { view ->
                onBannerClick(view)
            }
            // Closing goes through the view model; the banner is hidden only when bannerLiveData
            // emits.
            binding.layoutBanner.setOnClickListener { view ->
                onBannerCloseClick(view)
            }

            // Подписка на LiveData из MainViewModel
            giveawayViewModel.bannerLiveData.observe(viewLifecycleOwner) {
                hideBanner()
            }

            // Загружаем данные розыгрышей
            bonusViewModel.loadAllGiveaways()

            // Показываем диалог, если он ещё не был показан
            if (!bonusViewModel.getInitialized()) {
                // Shown only while the view model reports it is not yet initialized;
                // setInitialized runs right after show, so later views in the same activity skip
                // it.
                val dialog = MessageDialogFragment()
                dialog.setTitle(resources.getString(R.string.first_visit_dialog_title))
                dialog.setBody(resources.getString(R.string.first_visit_dialog_message))
                dialog.show(parentFragmentManager, dialog.toString())
                bonusViewModel.setInitialized()
            }
        }

        // Also starts the prize and bonus loads and registers the network callback, so it must run
        // once for each created view.
        setupClickListeners()

        // The flag defaults to true, so the first view opens the map. commit() writes
        // synchronously, so the flag is already false when the next view reads it.
        if (preferences.getBoolean("pref_onboarding_bonus", true)) {
            openMap()
            preferences.edit().putBoolean("pref_onboarding_bonus", false).commit()
        }

        // Only informs the user; the loads above have already been issued.
        if (!AppUtils.isNetworkConnected(requireActivity().applicationContext)) {
            showErrorDialog(resources.getString(R.string.no_network_message))
        }
    }

    /** Показать диалог ошибки */
    fun showErrorDialog(message: String) {
        val dialog = BannerDialog.newInstance(message)
        dialog.show(parentFragmentManager, BannerDialog::class.java.simpleName)
    }

    /** Открыть экран розыгрыша с указанным URL и идентификатором */
    fun openGiveawayForm(giveawayUrl: String, giveawayId: String) {
        if (!::userModel.isInitialized) return
        // Reads the token from Paper's default book and falls back to a fixed literal when none is
        // stored.
        val token = Paper.book().read<String>("token") ?: "YOUR_FALLBACK_TOKEN"
        val user = userModel
        // A driverId of 0 is treated as missing, and AppUtils supplies or creates an id instead.
        val driverID = if (user.driverId != 0) {
            user.driverId.toString()
        } else {
            AppUtils.getOrCreateDriverId(requireActivity().applicationContext)
        }
        val sheetDialogFragment = Intent(requireActivity(), LotteryFormsActivity::class.java)
            .putExtra("lottery_url", giveawayUrl)
            .putExtra("giveaway_id", giveawayId)
            .putExtra("token", token)
            .putExtra("driver_id", driverID)
            .putExtra("dsphone", user.phone)
        startActivity(sheetDialogFragment)
    }

    /** Открыть форму лотереи с соответствующими данными */
    private fun openLotteryForm(whichUrl: String) {
        if (!::userModel.isInitialized) return
        val token = Paper.book().read<String>("token") ?: "YOUR_FALLBACK_TOKEN"
        val user = userModel
        val driverID = if (user.driverId != 0) {
            user.driverId.toString()
        } else {
            AppUtils.getOrCreateDriverId(requireActivity().applicationContext)
        }
        val sheetDialogFragment = Intent(requireActivity(), LotteryFormsActivity::class.java)
            .putExtra("lottery_url", whichUrl)
            .putExtra("token", token)
            .putExtra("driver_id", driverID)
        // Unlike openGiveawayForm, no giveaway id or phone is passed, only the URL, token and
        // driver id.
        startActivityForResult(sheetDialogFragment, 0)
    }

    /** Открыть форму программы лояльности */
    private fun openLoyaltyForm() {
        val token = Paper.book().read<String>("token") ?: "YOUR_FALLBACK_TOKEN"
        // Uses AppUtils' id directly, so this form opens even before applyUser has stored the
        // user.
        val driverId = AppUtils.getOrCreateDriverId(requireActivity().applicationContext)
        reportBannerEvent("banner_click", token, driverId)
        val intent = Intent(requireActivity(), LoyaltyFormsActivity::class.java)
            .putExtra("onboarding_url", LoyaltyFormsActivity.getOnboardingUrl())
            .putExtra("token", token)
            .putExtra("driver_id", driverId)
        startActivityForResult(intent, 0)
    }

    /** Проверка, является ли водитель независимым */
    private fun isIndependentDriver(): Boolean {
        // 0 or any value other than 1 means not independent.
        return this.independentDriver == 1
    }

    /** Отправка аналитического события */
    private fun reportBannerEvent(eventName: String, token: String, driverId: String) {
        AppMetrica.reportEvent(eventName, mapOf(
            "driverID" to driverId
        ))
    }

    /** Регистрация коллбэка для отслеживания сети */
    private fun registerNetworkCallback() {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Runs on a ConnectivityManager thread, not the main thread. It also fires right after
            // registration when a default network already exists, so each new view may reload
            // giveaways here.
            override fun onAvailable(network: Network) {
                bonusViewModel.loadAllGiveaways()
            }

            override fun onLost(network: Network) {
                Log.e(
                    TAG,
                    "The application no longer has a default network. The last default network was $network"
                )
            }
        }
        networkCallback = callback
        // Registers for the system default network only.
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }

    /** Назначение обработчиков нажатий */
    private fun setupClickListeners() {
        // Нажатие на кнопку с правилами
        binding.buttonTertiary.setOnClickListener { view ->
            onRulesClick(view)
        }
        // Нажатие на кнопку отказа
        binding.buttonSecondary.setOnClickListener { view ->
            onRefusalClick(view)
        }
        // Нажатие на карточку лотереи/призов
        binding.cardFourth.setOnClickListener { view ->
            onLotteryClick(view)
        }
        // Нажатие на дополнительную карточку
        binding.cardSixth.setOnClickListener { view ->
            onLotteryInfoClick(view)
        }
        binding.imageBadge.setOnClickListener { view ->
            onMapClick(view)
        }

        // Загружаем данные призов и бонуса
        bonusViewModel.loadAvailablePrizes()
        bonusViewModel.loadBonus()

        binding.cardFifth.setOnClickListener { view ->
            onProfileClick(view)
        }
        // Нажатие на кнопку соглашения
        binding.buttonPrimary.setOnClickListener { view ->
            onAgreementClick(view)
        }
        // Registered with each new view and unregistered in onDestroyView.
        registerNetworkCallback()

    }

    private fun onMapClick(view: View) {
        openMap()
    }

    /** Нажатие: баннер реферальной программы */
    private fun onBannerClick(view: View) {
        reportEvent("click_banner_referral")
        openLoyaltyForm()
    }

    /** Нажатие: закрыть баннер */
    private fun onBannerCloseClick(view: View) {
        giveawayViewModel.closeBanner()
    }

    /** Нажатие: правила */
    private fun onRulesClick(view: View) {
        reportEvent("ruls_bals")
        // Navigates to the rules destination via BonusFragmentDirections.
        findNavController().navigate(BonusFragmentDirections.actionBonusFragmentToBonusRulesFragment())
    }

    /** Нажатие: отказ */
    private fun onRefusalClick(view: View) {
        reportEvent("click_refusal_bals")
        showRefusalDialog()
    }

    /** Нажатие: участие в лотерее */
    private fun onLotteryClick(view: View) {
        openLotteryForm(LotteryFormsActivity.defaultUrl)
    }

    /** Нажатие: узнать больше */
    private fun onLotteryInfoClick(view: View) {
        openLotteryForm(LotteryFormsActivity.defaultUrl)
    }

    /** Нажатие: профиль автомобиля */
    private fun onProfileClick(view: View) {
        reportEvent("Automobile_profile_bals")
    }

    /** Нажатие: соглашение */
    private fun onAgreementClick(view: View) {
        reportEvent("Agreement_bals")
    }

    /** Показ диалога отказа */
    private fun showRefusalDialog() {
        val dialog = ConfirmationDialog.newInstance(resources.getString(R.string.refusal_dialog_title),
            object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onDialogResult(answer: Boolean) {
                    // A negative answer closes the dialog with no further action.
                    if (answer) showRefusalNotice()
                }
            })
        dialog.show(parentFragmentManager, dialog.toString())
    }

    /** Уведомление об отказе */
    private fun showRefusalNotice() {
        reportEvent("refusal_bals")
        val dialog = MessageDialogFragment()
        dialog.setTitle(resources.getString(R.string.refusal_notice_title))
        dialog.setBody(resources.getString(R.string.refusal_notice_message))
        dialog.show(parentFragmentManager, dialog.toString())
    }

    /** Проверка неиспользованных призов */
    private fun checkAvailablePrizes(prizes: List<AvailablePrizeModel>) {
        // Each unused prize triggers a load with the whole list and that prize's giveaway id.
        // Example: prizes with used 0, 1, 0 and giveaway ids 7, 8, 9 give two calls, with "7" and
        // "9". Two unused prizes with the same giveaway id repeat the same call.
        for (prize in prizes.filter { it.used == 0L }) {
            bonusViewModel.loadPrizes(prizes, prize.giveawayId.toString())
        }
    }

    /** Отображение доступных розыгрышей */
    fun showAvailableGiveaways(availableGiveaways: List<AvailableGiveaway>) {
        println("AVAILABLE GIVEAWAYS $availableGiveaways")
        if (availableGiveaways.isNotEmpty()) {
            binding.cardGiveaways.setVisible()
            // Sorting ascending and then reversing puts the highest id first. Example: ids 4, 9, 6
            // become 9, 6, 4, so info, result and tickets load for 9 and the link loads for 6; a
            // single giveaway uses its own id for all four.
            val sorted = availableGiveaways.sortedBy { it.id }.reversed()
            bonusViewModel.loadGiveawayInfo(sorted.first().id)
            bonusViewModel.loadLotteryResult(sorted.first().id)
            bonusViewModel.loadTickets(sorted.first().id)
            bonusViewModel.loadLotteryLink(
                sorted.getOrNull(1)?.id ?: sorted.first().id
            )
        } else {
            binding.cardGiveaways.setGone()
        }
    }

    /**
     * A null message reaches onSuccess as null and is logged as "null".
     */
    override fun onError(error: Throwable) = onSuccess(error.message)

    /** Обработка ошибки запроса розыгрышей */
    override fun onSuccess(obj: Any?) {
        Log.e(TAG, obj.toString())
        binding.cardGiveaways.setGone()
    }

    /** Отображение данных бонуса */
    fun showBonus(bonusModel: BonusModel) {
        binding.textCaption.text = bonusModel.bonus.bonus
        // Hides the loading overlay once the bonus text is set.
        binding.progressLayout.setGone()
        if (AppUtils.isNetworkConnected(requireActivity()) && firstLaunch) {
            firstLaunch = false
        }
    }

    /** Обработка загруженных данных пользователя */
    fun applyUser(userModel: UserModel) {
        independentDriver = userModel.independetDriver
        this.userModel = userModel
        // Every user emission replaces this listener, so the dialog uses the latest model.
        binding.layoutActions.setOnClickListener { v ->
            onMoreClick(userModel, v)
        }
        // Independent drivers trigger a giveaway load here; local users and the network callback
        // trigger it too, so it can run more than once per view.
        if (userModel.independetDriver == 1) {
            bonusViewModel.loadAllGiveaways()
        }
    }

    /** Нажатие: Дополнительно */
    private fun onMoreClick(model: UserModel, v: View) {
        reportEvent("more_bals")
        // Non-independent drivers get the promo-code dialog for their promocode and the method
        // returns. Independent drivers get a MessageDialogFragment with no title or body set here.
        if (!isIndependentDriver()) {
            val dialog = PromoCodeDialogFragment.newInstance(model.promocode)
            dialog.show(parentFragmentManager, toString())
            return
        }
        val dialog = MessageDialogFragment()
        dialog.show(parentFragmentManager, MessageDialogFragment().toString())
    }

    /** Отображение информации о розыгрыше */
    private fun showGiveaway(info: GiveawayInfo) {
        binding.textFooterTwo.text = info.name
        binding.textFooterOne.text = info.description
        // Shows the placeholder until the photo loads; DiskCacheStrategy.ALL caches both the
        // source and the cropped result.
        Glide.with(requireContext())
            .load(info.photo)
            .placeholder(R.drawable.giveaway_placeholder)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .centerCrop()
            .into(binding.imageBanner)

        // endedAt must match this pattern, read in the device's default locale and time zone. Text
        // that cannot be parsed makes parse throw ParseException.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // With a null endedAt, endDate is the current time, and currentDate is taken afterward, so
        // it is never before endDate and the finished layout shows.
        val endDate = info.endedAt?.let { simpleDateFormat.parse(it) } ?: Date()
        val currentDate = Date()

        // Three outcomes. Before the end, the active layout shows the ticket count and buy button.
        // Once ended, for example an hour earlier, it shows the day count and results button. An
        // exact millisecond match takes the else branch, which sets the same visibility as the
        // ended case.
        if (currentDate.before(endDate)) {
            binding.countTitle.setVisible()
            binding.countLabelTickets.setVisible()
            binding.countTitle.text = resources.getString(R.string.giveaway_active_title)
            binding.countNumberTickets.setVisible()
            binding.countNumberDays.setInvisible()
            binding.buttonBuyGiveawayTicket.setVisible()
            binding.buttonShowGiveawayResults.setGone()
            // The button label is the buy_ticket_price string formatted with info.ticketPrice.
            binding.buttonBuyGiveawayTicket.text = resources.getString(R.string.buy_ticket_price, info.ticketPrice)
        } else if (currentDate.after(endDate)) {
            binding.countTitle.setVisible()
            binding.countLabelTickets.setGone()
            binding.countTitle.text = resources.getString(R.string.giveaway_finished_title)
            binding.countNumberDays.setVisible()
            binding.countNumberTickets.setInvisible()
            binding.buttonShowGiveawayResults.setVisible()
            binding.buttonBuyGiveawayTicket.setGone()
        } else {
            binding.countLabelTickets.setGone()
            binding.countTitle.setVisible()
            binding.countTitle.text = resources.getString(R.string.giveaway_finished_title)
            binding.countNumberDays.setVisible()
            binding.countNumberTickets.setInvisible()
            binding.buttonShowGiveawayResults.setVisible()
            binding.buttonBuyGiveawayTicket.setGone()
        }
        binding.progressLayout.setGone()
    }

    /** Настройка кнопок покупки в лотереи */
    private fun setupGiveawayButtons(url: String, giveawayId: String) {
        // Replaces the cardSixth listener set in setupClickListeners, so after a result arrives
        // that card opens the form with this giveaway id.
        binding.buttonBuyGiveawayTicket.setOnClickListener { onBuyTicketClick(url, giveawayId) }
        binding.cardSixth.setOnClickListener { onBannerTicketClick(giveawayId) }
    }

    private fun onBuyTicketClick(url: String, giveawayId: String) {
        println("GIVEAWAY TO SHOW $url")
        openGiveawayForm(url, giveawayId)
    }

    private fun onBannerTicketClick(giveawayId: String) {
        openGiveawayForm(LotteryFormsActivity.defaultUrl, giveawayId)
    }

    /** Привязка обработчика просмотра результатов розыгрыша */
    private fun bindResultsButton(url: String, giveawayId: String) {
        // The URL comes from the lotteryLink event, not from lotteryResult.
        binding.buttonShowGiveawayResults.setOnClickListener { onShowResultsClick(url, giveawayId) }
    }

    private fun onShowResultsClick(url: String, giveawayId: String) {
        println("GIVEAWAY RESULTS TO SHOW $url")
        openGiveawayForm(url, giveawayId)
    }

    /** Отображение списка доступных призов */
    private fun showAvailableList(list: List<PrizeWithGiveaway>) {
        if (list.isNotEmpty()) {
            binding.availableTitle.setVisible()
            binding.listBonusAvailable.setVisibility(View.VISIBLE)
            // Each emission sets a new layout manager and builds a new adapter, which replaces the
            // previous one.
            binding.listBonusAvailable.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = PrizeAdapter(list, object : PrizeAdapter.OnPrizeClickListener {
                override fun onPrizeClick(prize: PrizeWithGiveaway) {
                    // As in openGiveawayForm, a tap before applyUser has stored the user does nothing.
                    if (!::userModel.isInitialized) return
                    // The withdrawal URL is chosen unless the nickname contains "lunch" or the
                    // name contains the escaped literal. Either case-sensitive match selects the
                    // QR code URL.
                    val url = if (!prize.nickname.contains("lunch") &&
                        !prize.name.contains("\u041e\u0431\u0435\u0434")
                    ) {
                        PrizeWebView.withdrawalUrl
                    } else {
                        PrizeWebView.qrCodeUrl
                    }
                    val intent = Intent(requireActivity(), PrizeWebView::class.java)
                        .putExtra("extra_url", url)
                        .putExtra("driver_phone", userModel.phone)
                        .putExtra("driver_id", userModel.driverId.toString())
                        .putExtra("extra_prize_id", prize.id.toString())
                        .putExtra("extra_giveaway_id", prize.giveawayId)
                    startActivity(intent)
                }
            })
            binding.listBonusAvailable.adapter = adapter
            binding.listBonusAvailable.isNestedScrollingEnabled = false
        } else {
            binding.listBonusAvailable.setGone()
            binding.availableTitle.setGone()
        }
    }

    /** Обработчик результата розыгрыша без реализации */
    private fun showLotteryUnused(url: String?) {
        // Реализация отсутствует
    }

    companion object {
        /**
         * Class.toString() adds a "class " prefix to the fully qualified name, which becomes the
         * log tag.
         */
        private val TAG = BonusFragment::class.java.toString()
    }

    /** Открыть карту бонусов */
    fun openMap() {
        val intent = Intent(requireActivity(), MapInfoActivity::class.java)
        // The map activity receives the "bonus" category.
        intent.putExtra("category", "bonus")
        startActivity(intent)
    }

    fun hideBanner() {
        Log.d(TAG, "Banner successfully closed")
        binding.bannerLayout.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Unregisters before super so the old view's callback stops reloading giveaways. Clearing
        // the field prevents unregistering the same callback twice, which would throw
        // IllegalArgumentException.
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        networkCallback = null
        super.onDestroyView()
    }

}
