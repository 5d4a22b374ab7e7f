/*
 * Full-screen, non-cancelable loading dialog whose text line shows one of seven string resources,
 * picked at random every seven seconds. onCreate loads the strings, creates a main-looper Handler
 * and finds the text view. startListenAnimation posts a Runnable that reposts itself on that
 * Handler, and stopAllAnimations, which dismiss also calls, removes it and blanks the text.
 * Because timerHandler is null until onCreate runs, starting the animation before the dialog is
 * created does nothing.
 */
package com.alnonia.android.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.alnonia.android.R
import kotlin.random.Random

class LoadingDialog(context: Context) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    private var spinText: TextView? = null
    private lateinit var listenAnimationTexts: Array<String>
    var timerHandler: Handler? = null
    var listenAnimRunnable: Runnable = object : Runnable {
        override fun run() {
            // Guards the random index below, since Random.nextInt(0) throws on an empty range.
            if (listenAnimationTexts.isEmpty()) return

            // Each pick is independent, so the same text can appear twice in a row.
            val index: Int = Random.nextInt(listenAnimationTexts.size)

            val text: String = listenAnimationTexts[index]
            spinText?.text = text

            // Reposting this same Runnable keeps the cycle running until removeCallbacks in
            // stopAllAnimations.
            timerHandler?.postDelayed(this, LISTEN_ANIMATION_TIMEOUT_MS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)

        listenAnimationTexts = arrayOf(
            context.getString(R.string.loading_listen_1),
            context.getString(R.string.loading_listen_2),
            context.getString(R.string.loading_listen_3),
            context.getString(R.string.loading_listen_4),
            context.getString(R.string.loading_listen_5),
            context.getString(R.string.loading_listen_6),
            context.getString(R.string.loading_listen_7),
        )


        timerHandler = Handler(Looper.getMainLooper())

        val window = window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.let { it.flags = it.flags and WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN }

        window?.attributes = lp

        val dialogBackground = ColorDrawable(context.resources.getColor(R.color.colorBgDialog))
        window?.setBackgroundDrawable(dialogBackground)

        setCancelable(false)

        spinText = findViewById(R.id.spin_kit_text)
    }

    fun startListenAnimation() {
        // Zero delay runs the first text change on the next main-loop pass rather than inside this
        // call.
        timerHandler?.postDelayed(listenAnimRunnable, 0)
    }

    fun stopAllAnimations() {
        timerHandler?.removeCallbacks(listenAnimRunnable)
        spinText?.text = ""
    }

    override fun dismiss() {
        super.dismiss()
        // Ends the repost loop once the dialog closes so the Runnable stops updating spinText.
        stopAllAnimations()
    }

    companion object {
        /**
         * Interval between text changes, in milliseconds.
         */
        const val LISTEN_ANIMATION_TIMEOUT_MS = 7000L
    }
}
