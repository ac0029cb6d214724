package metro.amateurapps.com.cairometro.model

import android.content.Context

/**
 * Reads the whole asset; use closes the reader even when reading throws.
 */
fun Context.readTextFromAsset(fileName: String): String{
    return this.assets.open(fileName).bufferedReader().use { it.readText() }
}
