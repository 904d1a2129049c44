package app.media

import android.content.Context
import android.media.MediaRecorder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The constructor is internal: instances come through the companion holder (MediaRecorderHelperCreator).
 */
class MediaRecorderHelper internal constructor(context : Context) {
    /**
     * The application context is kept so this long-lived instance never holds the caller's
     * Activity.
     */
    private val applicationContext = context.applicationContext

    var playpath = "";
    private val dateFormat = "yyyy-MM-dd-HH-mm-ss-SSS"//参看SimpleDateFormat文档
    private var mediaRecorder : MediaRecorder? = null

    companion object : SingletonHolder<MediaRecorderHelper, Context>(::MediaRecorderHelper)

    fun createFile(context: Context) : File  {
        val dir = context.externalMediaDirs[0]
        /**
         * Milliseconds in the name keep two recordings started within one second from sharing a
         * file.
         */
        val time = SimpleDateFormat(dateFormat, Locale.CHINA).format(System.currentTimeMillis())
        return File(dir, "$time.aac")
    }

    fun startRecorder(){
        // An active recorder is stopped and released before it is replaced.
        if (mediaRecorder != null){
            stopRecorder()
        }
        mediaRecorder = MediaRecorder()

        // MediaRecorder needs source, format, encoder and output file set in this order before
        // prepare().
        mediaRecorder!!.apply {
            // Set audio source.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            // Set output format.
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            // Set audio encoder.
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // Set output file name.
            try {
                val file = createFile(applicationContext)
                playpath = file.absolutePath
                setOutputFile(file.absolutePath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            prepare()
            start()
        }
    }

    fun stopRecorder(){
        mediaRecorder?.let {
            try {
                it.stop()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            finally {
                it.release()
            }
        }
        // Cleared even when stop() throws (the recorder is released then too), so the next start
        // builds a fresh recorder.
        mediaRecorder = null
    }
}
