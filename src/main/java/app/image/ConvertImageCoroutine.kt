/*
 * Re-encodes a cropped bitmap as JPEG, decodes it back downsampled so that neither side exceeds
 * 2100 pixels, and passes the result to a callback on the main thread. The JPEG bytes are read
 * twice, first for dimensions only and then for the real decode. Any exception means the callback
 * is never called.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.shared.state.global.runtime.holder.AppState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

suspend fun convertImage(croppedImage: Bitmap, onResult: (convertedImg: Bitmap) -> Unit) {
    val resizedImage: Bitmap? = try {
        val outputStream = ByteArrayOutputStream()
        croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        // Size in whole KiB; above 1024 KiB the stream is cleared and the bitmap re-encoded at
        // quality 80.
        val imageSize = outputStream.toByteArray().size / 1024
        if (imageSize > 1024) {
            outputStream.reset()
            croppedImage.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        }

        val imageInJpg =
            ByteArrayInputStream(outputStream.toByteArray())

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The bounds-only decode fills outWidth and outHeight without pixels, and it consumes this
        // stream, so a fresh one is built for the real decode.
        BitmapFactory.decodeStream(imageInJpg, null, options)

        options.inJustDecodeBounds = false
        val width: Int = options.outWidth
        val height: Int = options.outHeight
        val maxImageSide = 2100F

        // Downsample so that the longer side does not exceed maxImageSide
        var inSampleSize = when {
            // Example: 4200 by 3000 gives 4200 / 2100 = 2.0, truncated to 2, plus 1 = 3.
            width >= height && width > maxImageSide -> (options.outWidth / maxImageSide).toInt() + 1
            width < height && height > maxImageSide -> (options.outHeight / maxImageSide).toInt() + 1
            else -> 1
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1
        }
        options.inSampleSize = inSampleSize

        val stream = ByteArrayInputStream(outputStream.toByteArray())

        val imageRead = BitmapFactory.decodeStream(stream, null, options)
        try {
            outputStream.flush()
            outputStream.close()
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (imageRead != null) {
            AppState.copyBitmap(imageRead)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    // An image that could not be converted gives no result.
    val convertedImg: Bitmap = resizedImage ?: return

    // Only the callback is switched to the main thread; the work above runs on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        onResult(convertedImg)
    }
}
