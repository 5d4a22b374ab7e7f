package com.alnonia.android.ui.fragment.records

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import api.v1.Services

import com.alnonia.android.databinding.ItemRecordingHistoryBinding
import com.alnonia.android.utils.Utils

/**
 * Past recordings (commands with a file). One recording plays at a time; its seek bar follows the
 * player and a drag on it seeks.
 */
class RecordingHistoryAdapter(var data: ArrayList<Services.Command>) :
    RecyclerView.Adapter<RecordingHistoryAdapter.ViewHolder>() {

    private var player: MediaPlayer? = null
    private var playingId: Long? = null
    private var isPreparing = false
    private var isPaused = false
    private val handler = Handler(Looper.getMainLooper())

    // Moves the playing row's seek bar twice a second
    private val progressUpdater = object : Runnable {
        override fun run() {
            val position = data.indexOfFirst { it.id == playingId }
            if (position >= 0) notifyItemChanged(position)
            if (player != null) handler.postDelayed(this, 500)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRecordingHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = data[position]
        val binding = holder.binding
        val isCurrent = record.id == playingId
        binding.tvDate.text = Utils.getDateFromTimestamp(record.createdAt * 1000)
        binding.tvTime.text = Utils.getTimeFromTimestamp(record.createdAt * 1000)
        binding.loadingView.visibility = if (isCurrent && isPreparing) View.VISIBLE else View.GONE
        binding.btnPlay.visibility = if (isCurrent && isPreparing) View.INVISIBLE else View.VISIBLE
        binding.btnPlay.isSelected = isCurrent && !isPreparing && !isPaused
        // No call deletes a recording, so the button behind the row stays hidden.
        binding.btnDelete.visibility = View.GONE

        val current = player
        if (isCurrent && current != null && !isPreparing && current.duration > 0) {
            binding.progressRecording.setProgress(current.currentPosition * 100f / current.duration)
            binding.tvRecordingTime.text = formatDuration(current.currentPosition / 1000L) + " / " + formatDuration(current.duration / 1000L)
        } else {
            binding.progressRecording.setProgress(0f)
            binding.tvRecordingTime.text = formatDuration(record.duration)
        }
    }

    fun updateData(records: List<Services.Command>) {
        data.clear()
        data.addAll(records)
        if (data.none { it.id == playingId }) release()
        notifyDataSetChanged()
    }

    private fun play(record: Services.Command) {
        val current = player
        if (record.id == playingId && current != null) {
            if (isPreparing) return
            if (isPaused) current.start() else current.pause()
            isPaused = !isPaused
            notifyDataSetChanged()
            return
        }
        release()
        playingId = record.id
        isPreparing = true
        isPaused = false
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build()
            )
            mediaPlayer.setDataSource(record.fileUrl)
            mediaPlayer.setOnPreparedListener {
                isPreparing = false
                it.start()
                handler.post(progressUpdater)
                notifyDataSetChanged()
            }
            mediaPlayer.setOnCompletionListener { release() }
            mediaPlayer.setOnErrorListener { _, _, _ ->
                release()
                true
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            release()
        }
        notifyDataSetChanged()
    }

    private fun seek(record: Services.Command, progress: Float, max: Float) {
        val current = player ?: return
        if (record.id != playingId || isPreparing || max <= 0f) return
        current.seekTo((current.duration * progress / max).toInt())
    }

    /**
     * Stops and frees the player; the fragment calls it when its view goes away.
     */
    fun release() {
        handler.removeCallbacks(progressUpdater)
        player?.release()
        player = null
        playingId = null
        isPreparing = false
        isPaused = false
        notifyDataSetChanged()
    }

    private fun formatDuration(seconds: Long): String {
        return String.format("%d:%02d", seconds / 60, seconds % 60)
    }

    inner class ViewHolder(val binding: ItemRecordingHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnPlay.setOnClickListener { play(data[layoutPosition]) }
            binding.progressRecording.setListener { progress, max, fromUser, isDragging ->
                // Seeks when the finger lifts, not on every step of a drag
                if (fromUser && !isDragging && layoutPosition >= 0) seek(data[layoutPosition], progress, max)
            }
        }
    }
}
