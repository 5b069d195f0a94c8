/*
 * Each property is a Pref delegate over one key of a Store. The Store keeps a single in-memory
 * MutablePreferences per file, so once it is loaded, reads and writes are plain method calls. A
 * write changes that copy under a lock and queues the pair on a channel. One coroutine drains the
 * channel into DataStore.edit, one edit per write. Dark mode and keep screen on also feed
 * per-instance StateFlows, and PROPERTIES lists the stored properties in a fixed order for Java
 * callers.
 */
package prefs

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * App settings and flags kept in a Preferences DataStore. Reads and writes are synchronous: every
 * instance in the process shares one in-memory copy, loaded once from the file, and each write
 * updates that copy at once and is then persisted in order through DataStore.edit.
 */
@Singleton
class AppPreferences @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Looked up by file path, so every AppPreferences in the process reads and writes the same
     * Store.
     */
    private val store = storeFor(context)

    /**
     * Each helper makes a Pref for a typed key. The default is returned while the key is absent
     * and is never written.
     */
    private fun boolean(key: String, default: Boolean) = Pref(store, booleanPreferencesKey(key), default)
    private fun int(key: String, default: Int) = Pref(store, intPreferencesKey(key), default)
    private fun long(key: String, default: Long) = Pref(store, longPreferencesKey(key), default)
    private fun float(key: String, default: Float) = Pref(store, floatPreferencesKey(key), default)
    private fun string(key: String, default: String) = Pref(store, stringPreferencesKey(key), default)

    // Delegates that Java callers reach directly, with PROPERTIES[16] and PROPERTIES[30].
    @JvmField
    val adClickedFlag: ReadWriteProperty<Any?, Boolean> = boolean("KEY_AD_CLICKED", false)

    /**
     * Also backs isKeepScreenOn. A write through this delegate directly changes the stored value
     * but not keepScreenOnFlow.
     */
    @JvmField
    val flagDelegate: ReadWriteProperty<Any?, Boolean> = boolean("KEY_KEEP_SCREEN_ON", false)

    /**
     * Backs cacheFileName; reads give sample.pdf until a name is stored.
     */
    private val sampleFileName = string("KEY_SAMPLE_FILE_NAME", "sample.pdf")
    /**
     * Private delegates reused by the reminder properties below. By default the reminder is off,
     * set for 20:00, with the first notice after 1 day.
     */
    private val reminderEnabledPref = boolean("KEY_SCHEDULE_DAILY_IS_ENABLE", false)
    private val reminderHourPref = int("KEY_SCHEDULE_DAILY_NOTICE_HOUR_OF_DAY", 20)
    private val reminderMinutePref = int("KEY_SCHEDULE_DAILY_NOTICE_MINUTE", 0)
    private val firstDelayDaysPref = int("KEY_SCHEDULE_DAILY_NOTICE_FIRST_AFTER_NUMBER_OF_DAY", 1)

    /** True until the first-run flow marks it false. */
    var isFirstOpen: Boolean by boolean("KEY_FIRST_OPEN", true)

    /** Set by billing once a purchase is confirmed; unpaid until then. */
    var isUserPaidToRemoveAds: Boolean by boolean("KEY_USER_PAID_TO_REMOVE_ADS", false)

    /** Number of app launches so far. */
    var openAppCount: Int by int("KEY_USER_OPEN_APP_COUNT", 0)

    var isRated: Boolean by boolean("KEY_RATED_APP", false)

    var isOpenRateDialog: Boolean by boolean("KEY_OPEN_RATE_DIALOG", false)

    var iapShownOnStart: Boolean by boolean("KEY_WAS_SHOW_IAP_FROM_START", false)

    /** Name of the sample file kept in filesDir. */
    var cacheFileName: String by sampleFileName

    /** Comma-separated search terms. */
    var searchHistory: String by string("KEY_SEARCH_HISTORY", "")

    var sortOrder: Int by int("KEY_SORT_ORDER", 0)

    var storagePermissionDeniedCount: Int by int("KEY_NUMBER_OF_REQUEST_STORAGE_PERMISSION", 0)

    var cameraPermissionDeniedCount: Int by int("KEY_NUMBER_OF_REQUEST_CAMERA_PERMISSION", 0)

    /** Reader brightness as a fraction of full; -1 leaves the system brightness. */
    var brightness: Float by float("KEY_BRIGHTNESS", -1f)

    /**
     * Private so that writes go through setDarkMode, which keeps darkModeFlow in step.
     */
    private var darkModeEnabled: Boolean by boolean("KEY_DARK_MODE", false)

    var isDoublePage: Boolean by boolean("KEY_DOUBLE_PAGE", false)

    var isShowTooltipEdit: Boolean by boolean("KEY_SHOW_TOOLTIP_EDIT_PDF", true)

    /** Ads stay hidden while the clock (AnalyticsLogger.now, in seconds) is before this time. */
    var preventAdsUntil: Long by long("KEY_PREVENT_ADS_UNTIL", 0L)

    /**
     * Shares adClickedFlag with Java callers, so both read and write KEY_AD_CLICKED.
     */
    var isAdClicked: Boolean by adClickedFlag

    // Per ad type, the High unit is used once now passes the high time, then Medium; 0 means now.
    var bannerHighTime: Long by long("KEY_BANNER_HIGH_TIME", 0L)
    var bannerMediumTime: Long by long("KEY_BANNER_MEDIUM_TIME", 0L)
    var nativeHighTime: Long by long("KEY_NATIVE_HIGH_TIME", 0L)
    var nativeMediumTime: Long by long("KEY_NATIVE_MEDIUM_TIME", 0L)
    var interstitialHighTime: Long by long("KEY_INTERSTITIAL_HIGH_TIME", 0L)
    var interstitialMediumTime: Long by long("KEY_INTERSTITIAL_MEDIUM_TIME", 0L)
    var rewardedInterstitialHighTime: Long by long("KEY_REWARDED_INTERSTITIAL_HIGH_TIME", 0L)
    var rewardedInterstitialMediumTime: Long by long("KEY_REWARDED_INTERSTITIAL_MEDIUM_TIME", 0L)
    var rewardedHighTime: Long by long("KEY_REWARDED_HIGH_TIME", 0L)
    var rewardedMediumTime: Long by long("KEY_REWARDED_MEDIUM_TIME", 0L)
    var appOpenHighTime: Long by long("KEY_APP_OPEN_HIGH_TIME", 0L)
    var appOpenMediumTime: Long by long("KEY_APP_OPEN_MEDIUM_TIME", 0L)

    var backInMergeSuccess: Boolean by boolean("KEY_BACK_IN_MERGE_SUCCESS", false)

    /**
     * The setter stores the value first and then sets the flow. If the flow was never read, the
     * lazy below is created from the value just stored, so it starts equal to the new setting.
     */
    var isKeepScreenOn: Boolean
        get() = flagDelegate.getValue(this, ::isKeepScreenOn)
        set(value) {
            flagDelegate.setValue(this, ::isKeepScreenOn, value)
            keepScreenOnState.value = value
        }

    /**
     * Each instance has its own flow, created on first use. Only writes through this instance's
     * isKeepScreenOn reach it.
     */
    private val keepScreenOnState by lazy { MutableStateFlow(isKeepScreenOn) }

    /** The keep screen on setting, now and after each change. */
    val keepScreenOnFlow: StateFlow<Boolean> get() = keepScreenOnState

    // Daily reminder: the splash stores the schedule config, ReminderAlarm reads it.
    var isReminderEnabled: Boolean by reminderEnabledPref
    var reminderHour: Int by reminderHourPref
    var reminderMinute: Int by reminderMinutePref
    var firstDelayDays: Int by firstDelayDaysPref
    /**
     * With the defaults, the reminder repeats every 1 day and its window ends at 22:00.
     */
    var repeatDelayDays: Int by int("KEY_SCHEDULE_DAILY_NOTICE_DAY_INTERVAL", 1)
    var scheduleEndHour: Int by int("KEY_SCHEDULE_DAILY_NOTICE_END_HOUR", 22)
    var scheduleEndMinute: Int by int("KEY_SCHEDULE_DAILY_NOTICE_END_MINUTE", 0)

    /** Which reminder text to show, 1 to 10; 0 picks one at random. */
    var reminderContent: Int by int("KEY_SCHEDULE_DAILY_CONTENT_SCENARIO_VERSION", 0)

    /** Set once the splash has scheduled the daily reminder. */
    var reminderScheduled: Boolean by boolean("KEY_IS_SCHEDULE_NOTIFICATION", false)

    /** Set once the first alarm, with its initial delay, has been placed. */
    var scheduledOnce: Boolean by boolean("KEY_IS_SCHEDULE_NOTIFICATION_FIRST", false)

    /** Daily reminders are off while this is set; boot and upgrade turn them back on. */
    var isDisabled: Boolean by boolean("KEY_SCHEDULE_DAILY_IS_DISABLED", false)

    /** Whether the purchase screen was shown in this process; not persisted. */
    var iapShownThisSession: Boolean
        get() = iapShownInProcess
        set(value) {
            // Kept in the companion, so every instance sees one value, which starts false in each
            // new process.
            iapShownInProcess = value
        }

    fun isPremium(): Boolean = isUserPaidToRemoveAds

    fun isDarkMode(): Boolean = darkModeEnabled

    /**
     * Like keepScreenOnState: one per instance, created from the stored value on first use.
     */
    private val darkModeState by lazy { MutableStateFlow(darkModeEnabled) }

    /** The dark mode setting, now and after each change. */
    val darkModeFlow: StateFlow<Boolean> get() = darkModeState

    /**
     * The value is stored before the flow is set, so a first touch of darkModeState during this
     * call already reads the new value.
     */
    fun setDarkMode(enabled: Boolean) {
        darkModeEnabled = enabled
        darkModeState.value = enabled
    }

    /**
     * The stored flag is the inverse: passing true clears isDisabled, passing false sets it.
     */
    fun setEnableNotificationAfterUpgrade(enabled: Boolean) {
        isDisabled = !enabled
    }

    /** One stored value; the key name, not the property, decides where it lives. */
    private class Pref<T : Any>(
        private val store: Store,
        private val key: Preferences.Key<T>,
        private val default: T,
    ) : ReadWriteProperty<Any?, T> {
        /**
         * An absent key gives the default, and so does every key of an unreadable file, since it
         * is replaced by empty preferences.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = store.get(key) ?: default

        /**
         * The in-memory copy changes before this returns; the file follows later.
         */
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = store.put(key, value)
    }

    /**
     * The DataStore and its in-memory copy. This process is the file's only writer, so the copy
     * stays authoritative once loaded; writes reach the file in the order they were made.
     */
    private class Store(file: File) {
        /**
         * SupervisorJob keeps the writer coroutine alive if the initial read fails, and IO keeps
         * file work off the caller's thread.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        /**
         * The corruption handler swaps an unreadable file for empty preferences, so every key
         * falls back to its default.
         */
        private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            scope = scope,
            produceFile = { file },
        )
        /**
         * Guards memory and the order in which writes are queued.
         */
        private val lock = Any()
        /**
         * Null until the first get or put. After that it is the only copy any property reads.
         */
        private var memory: MutablePreferences? = null
        /**
         * Starts reading the file as soon as the Store exists. A read error is logged and taken as
         * empty preferences, so the defaults apply.
         */
        private val loading = scope.async {
            dataStore.data.catch { e ->
                Log.e(TAG, "Reading preferences failed", e)
                emit(emptyPreferences())
            }.first()
        }
        /**
         * Unlimited, so trySend in put never suspends or drops a write while the channel is open.
         */
        private val writes = Channel<Pair<Preferences.Key<*>, Any>>(Channel.UNLIMITED)

        init {
            // A single consumer applies writes one at a time, in queue order. An IOException loses
            // only that write on disk; the in-memory copy keeps the value for this process.
            scope.launch {
                for ((key, value) in writes) {
                    try {
                        dataStore.edit { it.putAny(key, value) }
                    } catch (e: IOException) {
                        Log.e(TAG, "Writing ${key.name} failed", e)
                    }
                }
            }
        }

        // The first read waits for the file once; later reads never block.
        private fun loaded(): MutablePreferences {
            // Fast path once loaded: the lock is held only to read the field.
            synchronized(lock) { memory?.let { return it } }
            // Blocks the calling thread, the main thread included, until the first snapshot
            // arrives. The lock is not held while waiting.
            val prefs = runBlocking { loading.await() }
            synchronized(lock) {
                // If another thread filled memory while this one waited, that copy wins. Starting
                // a second copy would drop writes already made to the first.
                return memory ?: prefs.toMutablePreferences().also { memory = it }
            }
        }

        fun <T> get(key: Preferences.Key<T>): T? {
            val prefs = loaded()
            // Reading under the lock keeps the read from overlapping a put on another thread.
            synchronized(lock) { return prefs[key] }
        }

        fun <T : Any> put(key: Preferences.Key<T>, value: T) {
            val prefs = loaded()
            // Updating the copy and queueing happen in one locked step, so the queue order matches
            // the in-memory order. If two threads write 1 and then 2, the file ends with 2, as
            // memory does.
            synchronized(lock) {
                prefs[key] = value
                writes.trySend(Pair(key, value))
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun MutablePreferences.putAny(key: Preferences.Key<*>, value: Any) {
            // The cast holds because put paired each key with a value of that key's own type.
            this[key as Preferences.Key<Any>] = value
        }
    }

    companion object {
        private const val TAG = "AppPreferences"
        private const val FILE_NAME = "app_preferences"

        /**
         * Keyed by absolute path and touched only inside synchronized(stores). DataStore allows
         * only one active instance per file in a process.
         */
        private val stores = HashMap<String, Store>()

        /**
         * Volatile, so a write on one thread is seen by reads on other threads.
         */
        @Volatile
        private var iapShownInProcess = false

        // One DataStore per file and process: every instance on the same file shares it.
        private fun storeFor(context: Context): Store {
            // The application context comes first, so the path does not depend on which context
            // was passed. The given context is used only when it has none.
            val file = (context.applicationContext ?: context).preferencesDataStoreFile(FILE_NAME)
            synchronized(stores) {
                return stores.getOrPut(file.absolutePath) { Store(file) }
            }
        }

        /**
         * The stored properties in a fixed order for callers that go through the delegates:
         * 16 is the ad-clicked flag and 30 the keep-screen-on flag.
         */
        @JvmField
        val PROPERTIES: Array<KProperty<*>> = arrayOf(
            AppPreferences::isFirstOpen,
            AppPreferences::isUserPaidToRemoveAds,
            AppPreferences::openAppCount,
            AppPreferences::isRated,
            AppPreferences::isOpenRateDialog,
            AppPreferences::iapShownOnStart,
            AppPreferences::cacheFileName,
            AppPreferences::searchHistory,
            AppPreferences::sortOrder,
            AppPreferences::storagePermissionDeniedCount,
            AppPreferences::cameraPermissionDeniedCount,
            AppPreferences::brightness,
            AppPreferences::isDoublePage,
            AppPreferences::isShowTooltipEdit,
            AppPreferences::preventAdsUntil,
            AppPreferences::backInMergeSuccess,
            AppPreferences::isAdClicked,
            AppPreferences::bannerHighTime,
            AppPreferences::bannerMediumTime,
            AppPreferences::nativeHighTime,
            AppPreferences::nativeMediumTime,
            AppPreferences::interstitialHighTime,
            AppPreferences::interstitialMediumTime,
            AppPreferences::rewardedInterstitialHighTime,
            AppPreferences::rewardedInterstitialMediumTime,
            AppPreferences::rewardedHighTime,
            AppPreferences::rewardedMediumTime,
            AppPreferences::appOpenHighTime,
            AppPreferences::appOpenMediumTime,
            AppPreferences::reminderContent,
            AppPreferences::isKeepScreenOn,
            AppPreferences::isReminderEnabled,
            AppPreferences::reminderHour,
            AppPreferences::reminderMinute,
            AppPreferences::firstDelayDays,
            AppPreferences::repeatDelayDays,
            AppPreferences::scheduleEndHour,
            AppPreferences::scheduleEndMinute,
            AppPreferences::reminderScheduled,
            AppPreferences::scheduledOnce,
            AppPreferences::isDisabled,
        )

        /**
         * The same array as PROPERTIES. Java callers take the ad-clicked flag at 16 and keep
         * screen on at 30, so an entry added before either one moves it.
         */
        val properties: Array<KProperty<*>>
            get() = PROPERTIES
    }
}
