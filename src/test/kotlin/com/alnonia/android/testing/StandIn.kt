package com.alnonia.android.testing

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.v1.ApiServiceGrpc
import api.v1.Services
import com.alnonia.android.data.local.LocalDataManager
import com.alnonia.android.data.preference.SharedPreferenceHelper
import com.alnonia.android.di.module.AppModule
import com.alnonia.android.model.Child
import com.alnonia.stubs.backend.Main
import io.grpc.Metadata
import io.grpc.okhttp.OkHttpChannelBuilder
import io.grpc.stub.MetadataUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.PrintStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * The stand-in backend (stubs/backend) started in-process for the tests, with the app pointed at it through the
 * same system properties the README gives; the SMS codes it prints are picked up from its output.
 */
object StandIn {
    private val codes = ConcurrentHashMap<String, String>()
    private val sms = Regex("SMS to (\\S+): code (\\d+)")

    val server: Main.Server by lazy {
        System.setOut(object : PrintStream(System.out, true) {
            override fun println(x: String?) {
                x?.let { sms.find(it) }?.let { codes[it.groupValues[1]] = it.groupValues[2] }
                super.println(x)
            }
        })
        Main.Server(0, 0).start().also {
            System.setProperty("alnonia.api", "127.0.0.1:${it.port()}")
            System.setProperty("alnonia.upload", "http://127.0.0.1:${it.httpPort()}/")
        }
    }

    private val channel by lazy { OkHttpChannelBuilder.forAddress("127.0.0.1", server.port()).usePlaintext().build() }

    /** The last SMS code sent to +7[phone]. */
    fun smsCode(phone: String): String? = codes["+7$phone"]

    fun console(line: String): String = server.console(line)

    /** A blocking client of the stand-in, as the given user when a token is given. */
    fun api(token: String? = null): ApiServiceGrpc.ApiServiceBlockingStub {
        val stub = ApiServiceGrpc.newBlockingStub(channel)
        if (token == null) return stub
        val headers = Metadata().apply {
            put(Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER), "Bearer $token")
        }
        return stub.withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers))
    }

    /** A new national phone number (10 digits) nobody has used. */
    fun newPhone(): String = "9" + (1..9).joinToString("") { Random.nextInt(10).toString() }

    /** Signs up, verifies and sets the password of a new parent on the stand-in; answers the login token. */
    fun newParent(phone: String = newPhone(), password: String = "password1"): String {
        val api = api()
        api.signup(Services.SignupRequest.newBuilder().setCountryCode("+7").setPhone(phone).setTimeZone("UTC").build())
        val verified = api.verify(Services.VerifyRequest.newBuilder().setCountryCode("+7").setPhone(phone)
            .setSmsCode(smsCode(phone)).build())
        api.setPassword(Services.SetPasswordRequest.newBuilder().setToken(verified.token).setPassword(password)
            .setPasswordConfirmation(password).build())
        return api.login(Services.LoginRequest.newBuilder().setCountryCode("+7").setPhone(phone)
            .setPassword(password).build()).token
    }

    /** The login token of [phone]; signs the parent up first when the stand-in does not know it. */
    fun newParentOrLogin(phone: String, password: String): String {
        val login = api().login(Services.LoginRequest.newBuilder().setCountryCode("+7").setPhone(phone)
            .setPassword(password).build())
        return if (login.resultCode == 0L) login.token else newParent(phone, password)
    }

    /** Binds a child named [name] to the parent of [token] through the device console; answers the child's id. */
    fun bindChild(token: String, name: String): Long {
        val code = api(token).generateBindCode(Services.BindCodeRequest.getDefaultInstance()).bindCode
        return Regex("\\d+").find(console("bind $code $name"))!!.value.toLong()
    }
}

/**
 * Starts the host as a device would before a test opens a screen: the stand-in backend, and the content providers of
 * the merged manifest (Firebase's init provider, androidx.startup's WorkManager initializer ...), which Robolectric
 * does not create by itself.
 */
fun startHost() {
    StandIn.server
    installManifestProviders()
}

/** Creates the content providers of the merged manifest, as the device does when the app's process starts. */
fun installManifestProviders() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
    for (info in providers.orEmpty()) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
    }
}

/**
 * Stores a logged-in session of [phone]/[password] as the login screen leaves it (token, user, phone and password,
 * country code) and the parent's children in the local database, so that a screen can be opened directly.
 */
fun storeSession(phone: String, password: String = "password1"): String {
    val token = StandIn.newParentOrLogin(phone, password)
    val app = ApplicationProvider.getApplicationContext<Application>()
    val prefs = SharedPreferenceHelper.getInstance(app)
    val api = StandIn.api(token)
    prefs.accessToken = token
    prefs.userInfo = Child(api.getUser(Services.UserRequest.getDefaultInstance()))
    prefs.phonePassword = Pair(phone, password)
    prefs.countryCode = "+7"
    val db = AppModule.provideAppDatabase(app)
    LocalDataManager(db).insertChildren(api.getRecipients(Services.RecipientRequest.getDefaultInstance()).usersList
        .filter { it.userId != 1L }.map { Child(it) })
    db.close()
    return token
}

/** Runs the main looper until [done] holds (the stand-in answers on other threads); fails after [timeoutMs]. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}
