/*
 * Wraps a single `target` object, tagged with an integer `kind`, behind many unrelated callback
 * and adapter interfaces: menu callbacks, content and input-content views, MediaCodec input,
 * playback, Task continuations, a cipher factory and a camera-session failure hook. Every method
 * casts `target` to the one type it needs, so an instance works only for methods that match what
 * its constructor stored; any other call throws ClassCastException. Notification helpers read
 * parameters from a stored Bundle and accept each "gcm.n." key under its "gcm.notification." form
 * too. Other members register a window-layout listener through reflection and keep a counter in a
 * WorkDatabase.
 */
package app.notification

import account.AccountResult
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.inputmethod.InputContentInfo
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.x0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import audio.AudioEventTask
import audio.AudioRenderer
import auth.AuthException
import auth.internal.PendingSignIn
import auth.internal.RecaptchaException
import auth.internal.SignInResultImpl
import auth.internal.TotpEnrollmentSecret
import codec.CodecSink
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.j_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaij
import com.google.android.gms.internal.firebase_auth_api.zzaip
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.FirebaseAuth
import concurrent.ResultCallback
import contentinfo.ContentInfoSource
import coreview.InputContentSource
import crypto.CipherFactory
import crypto.SecureStore
import decoder.CryptoData
import delegate.PanelState
import delegate.WindowDelegate
import java.lang.reflect.Proxy
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.MissingFormatArgumentException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.NoSuchPaddingException
import kotlin.jvm.internal.ClassReference
import layoutinfo.LayoutInfoCallback
import logging.CameraLog
import menu.MenuBuilderCallback
import menu.MenuModel
import menu.MenuPresenterCallback
import org.json.JSONArray
import org.json.JSONException
import playback.PlaybackControl
import quirk.DeviceQuirks
import quirk.DeviceSizeOverrides
import registry.Registry
import render.FrameRenderer
import service.ServiceHost
import util.MediaLog
import windowlayout.ConsumerHandler
import windowlayout.ListenerSubscription

open class TypedWrapper :
    MenuPresenterCallback,
    MenuBuilderCallback,
    ContentInfoSource,
    InputContentSource,
    CodecSink,
    PlaybackControl,
    ResultCallback<Void?>,
    SuccessContinuation<Void?, AccountResult>,
    SecureStore,
    Continuation<Any?, Any?> {

    // Selects which wrapped type is held; read by toString and the Continuation branch.
    @JvmField
    var kind: Int

    /**
     * The wrapped object every method casts to its own needed type; it is set once by a
     * constructor and never reassigned.
     */
    @JvmField
    val target: Any?

    constructor(activity: SignInHubActivity) {
        // Each typed constructor fixes its own `kind`; among these values only 10, 26 and 27
        // change behaviour elsewhere (toString and the Task continuation).
        kind = 21
        target = activity
    }

    /**
     * General form for any target/kind pairing, used directly and by the CipherFactory,
     * FrameRenderer and AudioRenderer constructors.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The host is null-checked before it is stored, so this wrapper never holds a null
     * ServiceHost.
     */
    constructor(host: ServiceHost) {
        kind = 23
        Preconditions.checkNotNull(host)
        target = host
    }

    /**
     * Kind 27 routes the Task continuation to the recaptcha branch, which runs this stored action.
     */
    constructor(action: RecaptchaAction) {
        kind = 27
        target = action
    }

    constructor(loader: ClassLoader) {
        kind = 20
        target = loader
    }

    /**
     * Kind 12 starts with a fresh AtomicBoolean set to false.
     */
    constructor() {
        kind = 12
        target = AtomicBoolean(false)
    }

    /**
     * The target is built from the kind: 8 gives an empty LinkedHashSet, 17 gives Registry(0), and
     * every other value looks up DeviceSizeOverrides through DeviceQuirks.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = if (kind != 8) {
            if (kind != 17) {
                DeviceQuirks.get(DeviceSizeOverrides::class.java)
            } else {
                Registry(0)
            }
        } else {
            LinkedHashSet<Any?>()
        }
    }

    /**
     * A null bundle throws NullPointerException("data"); otherwise a copy is stored, so later
     * changes to the caller's bundle do not reach these helpers.
     */
    constructor(bundle: Bundle?) {
        kind = 29
        if (bundle == null) {
            throw NullPointerException("data")
        }
        target = Bundle(bundle)
    }

    constructor(factory: CipherFactory) : this(factory, 25)

    /**
     * Taken when the argument's static type is Any?; a null stays null, but a non-null value that
     * is not an InputContentInfo throws ClassCastException here.
     */
    constructor(inputContentInfo: Any?) {
        kind = 11
        target = inputContentInfo as InputContentInfo?
    }

    /**
     * Kind 10 also makes toString print the ContentInfoCompat form.
     */
    constructor(info: ContentInfo) {
        kind = 10
        target = info
    }

    constructor(renderer: FrameRenderer) : this(renderer, 15)

    constructor(renderer: AudioRenderer) : this(renderer, 14)

    /**
     * Needs a ClassLoader target (kind 20); `component` must expose
     * add/removeWindowLayoutInfoListener taking a Consumer, or getMethod throws
     * NoSuchMethodException.
     */
    fun addWindowLayoutListener(
        component: Any,
        clazz: ClassReference,
        activity: Activity,
        callback: LayoutInfoCallback,
    ): ListenerSubscription {
        val handler = ConsumerHandler(clazz, callback)
        // The proxy implements java.util.function.Consumer as loaded by the stored loader, so its
        // interface type matches the parameter type `component` declares; ConsumerHandler receives
        // each call made on it.
        val proxyConsumer =
            Proxy.newProxyInstance(
                target as ClassLoader,
                arrayOf(loadConsumerClass()),
                handler,
            )
        // Register the proxy consumer through addWindowLayoutInfoListener
        component.javaClass.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            loadConsumerClass(),
        ).invoke(component, activity, proxyConsumer)
        // Keep removeWindowLayoutInfoListener so the subscription can be undone
        val removeWindowLayoutInfoListener =
            component.javaClass.getMethod(
                "removeWindowLayoutInfoListener",
                loadConsumerClass(),
            )
        // The same proxy instance is kept with the remove method, since removal has to pass
        // exactly the object that was registered.
        return ListenerSubscription(removeWindowLayoutInfoListener, component, proxyConsumer)
    }

    /**
     * Each call asks the stored ClassLoader for the class again; a loader that cannot find it
     * throws ClassNotFoundException.
     */
    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /**
     * Target must be a MediaCodec; the buffer offset is always 0, and the platform crypto info is
     * taken from `cryptoData`.
     */
    override fun queueSecureInputBuffer2(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoData.platformCryptoInfo, presentationTimeUs, flags)
    }

    /**
     * Offset is always 0, so `size` counts bytes from the start of the buffer at `index`.
     */
    override fun queueInputBuffer2(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * The key is passed as the first argument to the factory, with null as the second; algorithm
     * and padding lookup failures propagate to the caller.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getSecureValue(key: String): Any? {
        return (target as CipherFactory).newInstance(key, null)
    }

    override fun setCodecParameters(params: Bundle) {
        (target as MediaCodec).setParameters(params)
    }

    /**
     * Logs first, so the error is recorded even when no event can be posted.
     */
    fun logAudioSinkError(e: Exception) {
        MediaLog.error(
            "MediaCodecAudioRenderer",
            "Audio sink error",
            e,
        )
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        // When eventDispatcher.b is null, no AudioEventTask is posted and the logged line is the
        // only trace of the error.
        val handler = eventDispatcher.b
        if (handler != null) {
            handler.post(AudioEventTask(eventDispatcher, e, 1))
        }
    }

    /**
     * Chooses its behaviour by `kind`: 26 attaches a pending credential, 27 runs a recaptcha
     * action, and any other kind turns a response into a TotpEnrollmentSecret with a FirebaseAuth
     * target.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            26 -> {
                val pendingSignIn = target as PendingSignIn
                var resultTask: Task<*> = task
                // With no pending credential the incoming task is returned unchanged.
                if (pendingSignIn.credential != null) {
                    val successful = task.isSuccessful
                    val credential = pendingSignIn.credential
                    if (successful) {
                        val result = task.result as SignInResultImpl
                        val user = result.user
                        val additionalInfo = result.additionalInfo
                        resultTask = Tasks.forResult(SignInResultImpl(user, additionalInfo, credential))
                    } else {
                        val exception = task.exception
                        if (exception is AuthException) {
                            exception.credential = credential
                        }
                        resultTask = Tasks.forException<Any?>(exception!!)
                    }
                }
                resultTask
            }
            // On success the task result must be a RecaptchaTasksClient, and the returned task is
            // the one its executeTask gives for the stored action.
            27 -> {
                val resultTask: Task<*>
                if (task.isSuccessful) {
                    resultTask = (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
                } else {
                    val e = task.exception
                    Preconditions.checkNotNull(e)
                    // A RecaptchaException is swallowed: the continuation succeeds with an empty
                    // string, and an INFO log line is written only when that level is enabled; any
                    // other exception is passed on.
                    if (e is RecaptchaException) {
                        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                            Log.i(
                                "RecaptchaHandler",
                                "Ignoring error related to fetching recaptcha config - ${e.message}",
                            )
                        }
                        resultTask = Tasks.forResult("")
                    } else {
                        resultTask = Tasks.forException<Any?>(e!!)
                    }
                }
                resultTask
            }
            else -> {
                val resultTask: Task<*>
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Preconditions.checkNotNull(exception)
                    resultTask = Tasks.forException<Any?>(exception!!)
                } else {
                    val result = task.result as zzaij
                    // Shared secret, hash algorithm and session info must be non-empty or
                    // Preconditions throws; the code length, interval and deadline are copied
                    // without checks.
                    if (result !is zzaip) {
                        val message =
                            "Response should be an instance of StartTotpMfaEnrollmentResponse but was ${result.javaClass.name}."
                        throw IllegalArgumentException(message)
                    }
                    val sharedSecret = result.zzf()
                    Preconditions.checkNotEmpty(sharedSecret)
                    val hashAlgorithm = result.zze()
                    Preconditions.checkNotEmpty(hashAlgorithm)
                    val codeLength = result.zzc()
                    val codeInterval = result.zzb()
                    val deadline = result.zzd()
                    val sessionInfo = result.zza()
                    Preconditions.checkNotEmpty(sessionInfo)
                    resultTask = Tasks.forResult(
                        TotpEnrollmentSecret(
                            sharedSecret,
                            hashAlgorithm,
                            codeLength,
                            codeInterval,
                            deadline,
                            sessionInfo,
                            target as FirebaseAuth,
                        ),
                    )
                }
                resultTask
            }
        }
    }

    /**
     * Completion of the Void result callback needs no action here.
     */
    override fun onSuccess(result: Void?) {}

    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Only the root menu is reported, and only when the action bar is enabled, a window callback
     * exists and the delegate is not destroyed; it always returns true.
     */
    override fun onMenuPanelOpened(menu: MenuModel): Boolean {
        if (menu === menu.getRootMenu()) {
            val delegate = target as WindowDelegate
            if (delegate.actionBarEnabled) {
                val callback = delegate.getWindowCallback()
                if (callback != null && !delegate.destroyed) {
                    // 108 is passed as the fixed first argument of onMenuOpened.
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * Target must be a Toolbar; when its overflow menu is showing, change listeners are not
     * notified.
     */
    override fun dispatchMenuChange(menu: MenuModel) {
        val toolbar = target as Toolbar
        val presenter = toolbar.a.t0
        // A null toolbar.a.t0 counts as the overflow not showing.
        val isOverflowShowing = presenter != null && presenter.isOverflowMenuShowing()
        if (!isOverflowShowing) {
            val changeListeners = toolbar.G0.b
            // Each listener must be an x0_2 or the cast throws; each receives the menu through its
            // `a.t`.
            for (changeListener in changeListeners) {
                (changeListener as x0_2).a.t(menu)
            }
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem) = false

    /**
     * Panels are tracked by their root menu, so a submenu is first mapped to its root before the
     * search.
     */
    override fun closeMenuPanel(menu: MenuModel, allMenusAreClosing: Boolean) {
        var panelMenu = menu

        val rootMenu = panelMenu.getRootMenu()
        val isSubMenu = rootMenu !== panelMenu

        val delegate = (target as WindowDelegate)
        if (isSubMenu) {
            panelMenu = rootMenu
        }
        val panels = delegate.panels
        val count = panels?.size ?: 0
        var st: PanelState? = null
        // A null panel list counts as empty; `st` is cleared after every miss, so it stays
        // non-null only when a panel's menu is `panelMenu`, and if none is, nothing is closed.
        for (i in 0 until count) {
            st = panels?.get(i)
            if (st != null && st.menu === panelMenu) {
                break
            } else {
                st = null
            }
        }

        // Closing a submenu first reports the root menu to callOnPanelClosed and then always
        // closes fully with true; a root menu uses the caller's allMenusAreClosing.
        if (st != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(st.featureId, st, rootMenu)
                delegate.closePanel(st, true)
            } else {
                delegate.closePanel(st, allMenusAreClosing)
            }
        }
    }

    override fun getContentUri2(): Uri = (target as InputContentInfo).contentUri

    override fun getLinkUri2(): Uri? = (target as InputContentInfo).linkUri

    override fun getDescription(): ClipDescription = (target as InputContentInfo).description

    override fun requestPermission2() {
        (target as InputContentInfo).requestPermission()
    }

    /**
     * The playback controls have no effect for this wrapper.
     */
    override fun stop() {}
    override fun start() {}
    override fun flush() {}
    override fun shutdown() {}

    /**
     * Target must be an AtomicReference holding an AccountResult; when it is empty the task fails
     * with a j_2 built from Status.RESULT_INTERNAL_ERROR.
     */
    override fun then(result: Void?): Task<AccountResult> {
        val reference = target as AtomicReference<*>
        return if (reference.get() != null) {
            Tasks.forResult(reference.get() as AccountResult)
        } else {
            Tasks.forException(j_2(Status.RESULT_INTERNAL_ERROR))
        }
    }

    /**
     * Only kind 10 gets the ContentInfoCompat{...} text; any other kind uses Object's default.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun getInputContent(): Any = target as InputContentInfo

    /**
     * Target must be AutoCloseable; the error is logged before close so it is recorded even if
     * close throws.
     */
    override fun onOpenSessionFailed(throwable: Throwable) {
        CameraLog.error(
            "ProcessingCaptureSession",
            "open session failed ",
            throwable,
        )
        // The failed session is closed so nothing stays open.
        (target as AutoCloseable).close()
    }

    companion object {
        internal const val EXTRA_VALUE_1 = "1"
        internal const val KEY = "gcm.n."
        internal const val EXTRA_KEY = "gcm.notification."

        /**
         * Only the short "gcm.n." prefix is removed, e.g. "gcm.n.title" becomes "title", while
         * "gcm.notification.title" comes back unchanged.
         */
        @JvmStatic
        fun stripNotificationPrefix(value: String): String {
            return if (value.startsWith(KEY)) {
                value.substring(KEY.length)
            } else {
                value
            }
        }

        /**
         * True when "gcm.n.e" or its long form "gcm.notification.e" holds exactly the string "1";
         * any other value or a missing key gives false.
         */
        @JvmStatic
        fun isNotificationFlagSet(extras: Bundle): Boolean {
            return EXTRA_VALUE_1 == extras.getString(KEY + "e") || EXTRA_VALUE_1 == extras
                .getString((KEY + "e").replace(KEY, EXTRA_KEY))
        }
    }

    /**
     * Target must be a Bundle (kind 29). An exact key always wins; e.g. for "gcm.n.title", when
     * only "gcm.notification.title" exists, that long-form value is returned.
     */
    fun getNotificationValue(key: String): String? {
        val bundle = target as Bundle
        var tmpKey = key
        // The long form is tried only for "gcm.n." keys that are absent; if it is absent too, the
        // lookup uses the original key and yields null.
        if (!bundle.containsKey(tmpKey) && tmpKey.startsWith(KEY)) {
            val keyWithNewPrefix = if (tmpKey.startsWith(KEY)) {
                tmpKey.replace(KEY, EXTRA_KEY)
            } else {
                tmpKey
            }
            if (bundle.containsKey(keyWithNewPrefix)) {
                // Get the value with new key "gcm.notification."
                tmpKey = keyWithNewPrefix
            }
        }
        return bundle.getString(tmpKey)
    }

    /**
     * "gcm.n.link_android" takes precedence over "gcm.n.link"; an empty string counts as missing,
     * and null is returned when both are empty.
     */
    fun getNotificationLink(): Uri? {
        var link = getNotificationValue(KEY + "link_android")
        if (TextUtils.isEmpty(link)) {
            link = getNotificationValue(KEY + "link")
        }
        return if (!TextUtils.isEmpty(link)) {
            Uri.parse(link)
        } else {
            null
        }
    }

    /**
     * True for "1" or any case of "true"; a missing key gives null, which parseBoolean treats as
     * false.
     */
    fun getBooleanParam(notificationKey: String): Boolean {
        val param = getNotificationValue(notificationKey)
        return EXTRA_VALUE_1 == param || java.lang.Boolean.parseBoolean(param)
    }

    /**
     * Returns null for a missing or empty value; a value such as "12a" also gives null, after a
     * warning that names the key without its "gcm.n." prefix.
     */
    fun getIntegerParam(notificationKey: String): Int? {
        val param = getNotificationValue(notificationKey)
        if (!TextUtils.isEmpty(param)) {
            try {
                return param!!.toInt()
            } catch (ignored: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripNotificationPrefix(notificationKey)}($param) into an int",
                )
            }
        }
        return null
    }

    // may return null if no long array was found
    fun getVibrateTimings(): LongArray? {
        val vibrateTimingsJSONArray =
            getJsonArray(KEY + "vibrate_timings")

        // If there is no vibrate_timings key specified we return null indicating
        // no setting defined by user.
        val vibrateTimings = vibrateTimingsJSONArray ?: return null

        try {
            // At least two entries are required, e.g. "[300]" is logged and ignored, while
            // "[0,200]" yields [0, 200].
            if (vibrateTimings.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val vibrateTimingsLongs = LongArray(vibrateTimings.length())
            for (index in vibrateTimingsLongs.indices) {
                // optLong turns an entry that cannot be read as a number into 0 instead of failing
                // the whole array.
                vibrateTimingsLongs[index] = vibrateTimings.optLong(index)
            }
            return vibrateTimingsLongs
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings.",
            )
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings.",
            )
        }
        // There was some issue with vibrate timings key,
        // return null indicating no setting defined by user.
        return null
    }

    // may return null JsonArray if no json array was found
    fun getJsonArray(notificationKey: String): JSONArray? {
        val param = getNotificationValue(notificationKey)
        if (!TextUtils.isEmpty(param)) {
            try {
                return JSONArray(param)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " +
                        "${stripNotificationPrefix(notificationKey)}: $param, falling back to default",
                )
            }
        }
        return null
    }

    /**
     * Same rules as getIntegerParam, but parses "gcm.n.event_time" as a long.
     */
    fun getEventTime(): Long? {
        val param = getNotificationValue(KEY + "event_time")
        if (!TextUtils.isEmpty(param)) {
            try {
                return param!!.toLong()
            } catch (ignored: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripNotificationPrefix(KEY + "event_time")}($param) " +
                        "into a long",
                )
            }
        }
        return null
    }

    /**
     * Needs exactly three entries: a colour string, then two ints; e.g. ["#FF0000",1000,500]
     * yields [-65536, 1000, 500].
     */
    fun getLightSettings(): IntArray? {
        val lightSettings = getJsonArray(KEY + "light_settings")
        if (lightSettings != null) {
            val lightSettingsIntArray = IntArray(3)
            try {
                if (lightSettings.length() != 3) {
                    throw JSONException(
                        "lightSettings don't have all three fields",
                    )
                }
                // Color.parseColor throws IllegalArgumentException for unknown colour strings,
                // which the second catch logs along with its message.
                val lightColor = Color.parseColor(lightSettings.optString(0))
                // A colour equal to Color.BLACK is rejected through the same
                // IllegalArgumentException path.
                if (lightColor == Color.BLACK) {
                    throw java.lang.IllegalArgumentException("Transparent color is invalid")
                }
                lightSettingsIntArray[0] = lightColor
                lightSettingsIntArray[1] = lightSettings.optInt(1)
                lightSettingsIntArray[2] = lightSettings.optInt(2)
                return lightSettingsIntArray
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "LightSettings is invalid: $lightSettings. Skipping setting LightSettings",
                )
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "NotificationParams",
                    "LightSettings is invalid: $lightSettings. ${e.message}. " +
                        "Skipping setting LightSettings",
                )
            }
        }
        return null
    }

    /**
     * Looks up the key with "_loc_key" appended, e.g. "gcm.n.body_loc_key", and its long form as a
     * fallback.
     */
    fun getLocalizationKey(key: String): String? {
        return getNotificationValue(key + "_loc_key")
    }

    /**
     * Every element is stored as its string form, so the result can be spread straight into a
     * format call; null means no array was found.
     */
    fun getLocalizationArgs(key: String): Array<out Any?>? {
        val localizationArgs = getJsonArray(key + "_loc_args") ?: return null
        val res = arrayOfNulls<String>(localizationArgs.length())
        for (index in res.indices) {
            res[index] = localizationArgs.optString(index)
        }
        return res
    }

    /**
     * A literal value wins; otherwise the localization key names a string resource in
     * `packageName`, formatted with any localization args. Null is returned when neither gives
     * text.
     */
    fun getLocalizedMessage(resources: Resources, packageName: String, messageKey: String): String? {
        val message = getNotificationValue(messageKey)
        if (!TextUtils.isEmpty(message)) {
            return message
        }
        val locKey = getLocalizationKey(messageKey)
        if (!TextUtils.isEmpty(locKey)) {
            // An id of 0 means no such resource exists, so a warning is logged and null is
            // returned.
            val id = resources.getIdentifier(locKey, "string", packageName)
            if (id == 0) {
                Log.w(
                    "NotificationParams",
                    "${stripNotificationPrefix(messageKey + "_loc_key")} " +
                        "resource not found: $messageKey Default value will be used.",
                )
            } else {
                val args = getLocalizationArgs(messageKey)
                if (args == null) {
                    return resources.getString(id)
                } else {
                    try {
                        // E.g. a resource "Hi %1$s" with args ["42"] gives "Hi 42"; too few args
                        // raise MissingFormatArgumentException, which is logged and leads to null.
                        return resources.getString(id, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w(
                            "NotificationParams",
                            "Missing format argument for ${stripNotificationPrefix(messageKey)}: " +
                                "${Arrays.toString(args)} Default value will be used.",
                            e,
                        )
                    }
                }
            }
        }
        return null
    }

    // Keeps only the "google.c.a." entries and "from"
    fun filterGoogleData(): Bundle {
        // Iterates the original bundle's keys while removing from the copy, so the set being
        // looped over is never changed during the loop.
        val bundle = target as Bundle
        val stripped = Bundle(bundle)
        for (key in bundle.keySet()) {
            val keep = key.startsWith("google.c.a.") || key == "from"
            if (!keep) {
                stripped.remove(key)
            }
        }
        return stripped
    }

    // Returns the stored value and stores its successor, wrapping to 0 after Int.MAX_VALUE
    fun incrementAndGetValue(key: String): Int {
        // Target must be a WorkDatabase; the read and the write share one outer transaction, and
        // an exception skips setTransactionSuccessful, so endTransaction leaves nothing committed.
        val database = target as WorkDatabase
        database.beginTransaction()
        val value: Int
        try {
            val p = (target as WorkDatabase).preferenceDao().getLongValue(key)
            // A missing key reads as 0, so the first call returns 0 and stores 1.
            value = p?.toInt() ?: 0
            val newValue = if (value != Int.MAX_VALUE) value + 1 else 0
            val dao = (target as WorkDatabase).preferenceDao()
            val entry = Preference(key, newValue.toLong())
            val daoDatabase = database
            // assertNotMainThread rejects a call from the main thread before the preference is
            // written.
            daoDatabase.assertNotMainThread()
            daoDatabase.beginTransaction()
            try {
                dao.insertPreference(entry)
                daoDatabase.setTransactionSuccessful()
            } finally {
                daoDatabase.endTransaction()
            }
            (target as WorkDatabase).setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return value
    }
}
