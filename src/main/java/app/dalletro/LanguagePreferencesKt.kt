/*
 * Builds a Context whose resources use a chosen language. setLocale resolves the code to a Locale,
 * makes it the JVM default, and passes it to getUpdatedContext, which returns a new configuration
 * context. Callers must use the returned Context for the change to apply.
 */
package app.dalletro

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.Log
import java.util.Locale

fun setLocale(context: Context, languageCode: String):Context {
    Log.d("LanguagePreferences", "setLocale: $languageCode")
    // The value "system" reads the device's first locale from Resources.getSystem(), which this
    // app's Locale.setDefault calls do not change.
    val locale = if (languageCode == "system") {
        // Retrieve and use the system locale
        Resources.getSystem().configuration.locales.get(0)
    } else {
        Locale(languageCode)
    }
    Locale.setDefault(locale)
    Log.d("LanguagePreferences", "updateResources: $locale")
    return  getUpdatedContext(context,locale)


}



fun getUpdatedContext(context1: Context, locale: Locale): Context {

    val configuration: Configuration = context1.getResources().getConfiguration()

    configuration.setLocale(locale)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        configuration.setLayoutDirection(locale)
    }
    return context1.createConfigurationContext(configuration)

}
